/*
 * Gives typed access to the views of the reader_fragment_toc_fragment_highlightitem layout: three
 * TextViews and a RelativeLayout beneath a FrameLayout root. The constructor is private, so
 * callers get an instance only through inflate or bind. bind resolves all four IDs in a fixed
 * order and throws on the first one it cannot find.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * View binding for the reader_fragment_toc_fragment_highlightitem layout.
 */
public final class ReaderFragmentTocFragmentHighlightitemBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Views bound by this binding.
     */
    @NonNull
    public final TextView readerFragmentTocFragmentHighlightitemLabel;

    @NonNull
    public final TextView readerFragmentTocFragmentHighlightitemNote;

    @NonNull
    public final TextView readerFragmentTocFragmentHighlightitemPage;

    /**
     * A RelativeLayout inside the layout, distinct from the FrameLayout that getRoot returns. Code
     * that needs the outermost view must use getRoot, not this field.
     */
    @NonNull
    public final RelativeLayout readerFragmentTocFragmentHighlightitemRoot;

    private ReaderFragmentTocFragmentHighlightitemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView readerFragmentTocFragmentHighlightitemLabel,
            @NonNull TextView readerFragmentTocFragmentHighlightitemNote,
            @NonNull TextView readerFragmentTocFragmentHighlightitemPage,
            @NonNull RelativeLayout readerFragmentTocFragmentHighlightitemRoot) {
        this.rootView = rootView;
        this.readerFragmentTocFragmentHighlightitemLabel = readerFragmentTocFragmentHighlightitemLabel;
        this.readerFragmentTocFragmentHighlightitemNote = readerFragmentTocFragmentHighlightitemNote;
        this.readerFragmentTocFragmentHighlightitemPage = readerFragmentTocFragmentHighlightitemPage;
        this.readerFragmentTocFragmentHighlightitemRoot = readerFragmentTocFragmentHighlightitemRoot;
    }

    /**
     * Inflates {@link #rootView} for this binding.
     */
    @NonNull
    public static ReaderFragmentTocFragmentHighlightitemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes produce no LayoutParams, and the root is
        // left unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link #rootView} for this binding and optionally
     * attaches it to parent.
     */
    @NonNull
    public static ReaderFragmentTocFragmentHighlightitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when attachToParent is true, and addView below does
        // the attaching. This way the returned root is this layout's FrameLayout rather than
        // parent.
        View root = inflater.inflate(R.layout.reader_fragment_toc_fragment_highlightitem, parent, false);
        // A null parent here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided views in the given layout.
     */
    @NonNull
    public static ReaderFragmentTocFragmentHighlightitemBinding bind(@NonNull View rootView) {
        // Keeps the ID last tried, so a break leaves it pointing at the view that was not found.
        int id;
        missingId: {
            // Lookups run label, note, page, root, so when several views are absent only the first
            // in this order is reported.
            id = R.id.reader_fragment_toc_fragment_highlightitem_label;
            TextView readerFragmentTocFragmentHighlightitemLabel = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentTocFragmentHighlightitemLabel == null) {
                break missingId;
            }

            id = R.id.reader_fragment_toc_fragment_highlightitem_note;
            TextView readerFragmentTocFragmentHighlightitemNote = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentTocFragmentHighlightitemNote == null) {
                break missingId;
            }

            id = R.id.reader_fragment_toc_fragment_highlightitem_page;
            TextView readerFragmentTocFragmentHighlightitemPage = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentTocFragmentHighlightitemPage == null) {
                break missingId;
            }

            id = R.id.reader_fragment_toc_fragment_highlightitem_root;
            // Only rootView's descendants are searched, so this RelativeLayout must sit below the
            // FrameLayout and cannot be the layout root itself.
            RelativeLayout readerFragmentTocFragmentHighlightitemRoot = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentTocFragmentHighlightitemRoot == null) {
                break missingId;
            }

            // The FrameLayout cast means bind rejects any root of another class with
            // ClassCastException.
            return new ReaderFragmentTocFragmentHighlightitemBinding((FrameLayout) rootView,
                    readerFragmentTocFragmentHighlightitemLabel, readerFragmentTocFragmentHighlightitemNote,
                    readerFragmentTocFragmentHighlightitemPage, readerFragmentTocFragmentHighlightitemRoot);
        }
        // getResourceName gives the ID's full name in package:type/entry form, so the message
        // names the missing view. For example, it ends in
        // id/reader_fragment_toc_fragment_highlightitem_note when the note view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
