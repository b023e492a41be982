package com.bramelia.android.reader.Fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bramelia.android.databinding.ReaderFragmentNoteBinding;
import com.bramelia.android.databinding.ReaderHighlightMenuBinding;
import com.bramelia.android.reader.Activities.ReaderActivity;
import com.bramelia.android.reader.Models.Highlight;
import com.bramelia.android.reader.Views.ReaderWebView;

import java.util.ArrayList;

/**
 * A highlight's note: the highlighted text and the user's note on it, kept when the dialog closes.
 * Its menu (reader_highlight_menu) recolours or removes the highlight through the page's highlighter
 * script, which then reports the change back (onHighlightChanged / onHighlightRemoved) to be stored.
 */
public class DialogFragmentNote extends DialogFragment {

    private Highlight highlight;
    private ReaderWebView webView;
    private ReaderActivity activity;
    private ReaderFragmentNoteBinding binding;
    private boolean removed;

    /** May be called off the main thread (the fragments open it from their highlight store thread). */
    public static DialogFragmentNote newInstance(Highlight highlight, ReaderWebView webView) {
        DialogFragmentNote fragment = new DialogFragmentNote();
        fragment.highlight = highlight;
        fragment.webView = webView;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (ReaderActivity) requireActivity();
        binding = ReaderFragmentNoteBinding.inflate(inflater, container, false);
        if (highlight == null) {
            // recreated without its highlight (e.g. after rotation): nothing to show
            dismiss();
            return binding.getRoot();
        }
        binding.readerFragmentNoteTextview.setText(highlight.text);
        binding.readerFragmentNoteEdittext.setText(highlight.note);
        binding.readerFragmentNoteImagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v);
            }
        });
        return binding.getRoot();
    }

    private void showMenu(View anchor) {
        ReaderHighlightMenuBinding menu = ReaderHighlightMenuBinding.inflate(getLayoutInflater());
        final PopupWindow popup = new PopupWindow(menu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.readerHighlightMenuBlue.setOnClickListener(colour(popup, "blue"));
        menu.readerHighlightMenuGreen.setOnClickListener(colour(popup, "green"));
        menu.readerHighlightMenuOrange.setOnClickListener(colour(popup, "orange"));
        menu.readerHighlightMenuPurple.setOnClickListener(colour(popup, "purple"));
        menu.readerHighlightMenuRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnPage("removeHighlight(" + highlight.id + ");");
                removed = true;
                popup.dismiss();
                dismiss();
            }
        });
        popup.showAsDropDown(anchor);
    }

    private View.OnClickListener colour(final PopupWindow popup, final String colour) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnPage("changeHighlight(" + highlight.id + ", '" + colour + "');");
                popup.dismiss();
            }
        };
    }

    /**
     * Runs a highlighter function in the document that holds the highlight: the page itself, or on a
     * fixed-layout page its frame (frame2 holds the right page of a spread, whose page number is odd).
     */
    private void runOnPage(String call) {
        if (activity.book.isFixedLayout() && !activity.book.isDigiMag()) {
            String frame = activity.isSpread() && highlight.pos % 2 == 1 ? "frame2" : "frame1";
            call = "document.getElementById('" + frame + "').contentWindow." + call;
        }
        webView.loadJavaScript(call);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (highlight != null && !removed)
            storeNote(binding.readerFragmentNoteEdittext.getText().toString());
    }

    /** Puts the note on the stored highlight of that id (if the highlight is still stored). */
    private void storeNote(String note) {
        if (note.equals(highlight.note == null ? "" : highlight.note))
            return;
        highlight.note = note;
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
