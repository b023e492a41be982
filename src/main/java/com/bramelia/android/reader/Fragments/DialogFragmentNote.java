package com.bramelia.android.reader.Fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bramelia.android.databinding.ReaderFragmentNoteBinding;
import com.bramelia.android.databinding.ReaderHighlightMenuBinding;
import com.bramelia.android.reader.Activities.ReaderActivity;
import com.bramelia.android.reader.Models.Highlight;
import com.bramelia.android.reader.Views.ReaderWebView;

import java.util.ArrayList;

/**
 * A tapped or new highlight: its menu (reader_highlight_menu) recolours or removes it, and below it
 * the highlighted text and the user's note on it (reader_fragment_note), stored as the dialog closes.
 * Recolouring and removing go through the page's highlighter script (TextHighlighter.js), which
 * reports the change back (onHighlightChanged / onHighlightRemoved) for the fragment to store.
 */
public class DialogFragmentNote extends DialogFragment {

    private Highlight highlight;
    private ReaderWebView webView;
    private ReaderActivity activity;
    private ReaderFragmentNoteBinding binding;
    /**
     * Set when the highlight is removed, so that onDismiss does not store a note for it.
     */
    private boolean removed;

    /** The fragments open it on the main thread, once a new highlight is stored or one is tapped. */
    public static DialogFragmentNote newInstance(Highlight highlight, ReaderWebView webView) {
        DialogFragmentNote fragment = new DialogFragmentNote();
        // These fields are not kept in arguments, so a recreated fragment has a null highlight and
        // dismisses itself.
        fragment.highlight = highlight;
        fragment.webView = webView;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (ReaderActivity) requireActivity();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ReaderHighlightMenuBinding menu = ReaderHighlightMenuBinding.inflate(inflater, root, false);
        binding = ReaderFragmentNoteBinding.inflate(inflater, root, false);
        root.addView(menu.getRoot());
        root.addView(binding.getRoot());
        if (highlight == null) {
            // recreated without its highlight (e.g. after rotation): nothing to show
            dismiss();
            return root;
        }
        menu.readerHighlightMenuBlue.setOnClickListener(colour("blue"));
        menu.readerHighlightMenuGreen.setOnClickListener(colour("green"));
        menu.readerHighlightMenuOrange.setOnClickListener(colour("orange"));
        menu.readerHighlightMenuPurple.setOnClickListener(colour("purple"));
        menu.readerHighlightMenuRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page script removes the highlight and reports the removal back. Nothing is
                // stored here.
                runOnPage("removeHighlight(" + highlight.id + ");");
                removed = true;
                dismiss();
            }
        });
        binding.readerFragmentNoteTextview.setText(highlight.text);
        binding.readerFragmentNoteEdittext.setText(highlight.note);
        // the note is stored as the dialog closes
        binding.readerFragmentNoteImagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    private View.OnClickListener colour(final String colour) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour is passed as a quoted string literal, and the id as a number.
                runOnPage("changeHighlight(" + highlight.id + ", '" + colour + "');");
            }
        };
    }

    /**
     * Runs a highlighter function in the document that holds the highlight: the page itself, or on a
     * fixed-layout page its frame (frame2 holds the right page of a spread, whose page number is odd).
     */
    private void runOnPage(String call) {
        // A DigiMag fixed-layout book runs the call on the page itself, with no frame.
        if (activity.book.isFixedLayout() && !activity.book.isDigiMag()) {
            // For example, pos 5 in a spread is the right page, so the call goes to frame2.
            // Outside a spread it always goes to frame1.
            String frame = activity.isSpread() && highlight.pos % 2 == 1 ? "frame2" : "frame1";
            call = "document.getElementById('" + frame + "').contentWindow." + call;
        }
        webView.loadJavaScript(call);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The highlight check covers a dialog that was dismissed at creation.
        if (highlight != null && !removed)
            storeNote(binding.readerFragmentNoteEdittext.getText().toString());
    }

    /** Puts the note on the stored highlight of that id (if the highlight is still stored). */
    private void storeNote(String note) {
        // A missing note counts as "", so an empty box over no note stores nothing.
        if (note.equals(highlight.note == null ? "" : highlight.note))
            return;
        highlight.note = note;
        // The stored list is read again and written back only if it still holds this id. A
        // highlight removed meanwhile is not brought back.
        ArrayList<Highlight> highlights = activity.book.restoreHighlights(activity, activity.user.id);
        for (Highlight stored : highlights) {
            if (stored.id == highlight.id) {
                stored.note = note;
                activity.book.storeHighlights(activity, activity.user.id, highlights);
                break;
            }
        }
    }
}
