package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * Holds the views of the reader_search_item layout; every field is set once in the constructor and
 * is never null.
 */
public final class ReaderSearchItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout readerSearchItemLayoutRoot;

    @androidx.annotation.NonNull
    public final TextView readerSearchItemTextViewPage;

    @androidx.annotation.NonNull
    public final TextView readerSearchItemTextViewText;

    private ReaderSearchItemBinding(@androidx.annotation.NonNull FrameLayout rootView,
                                    @androidx.annotation.NonNull FrameLayout readerSearchItemLayoutRoot,
                                    @androidx.annotation.NonNull TextView readerSearchItemTextViewPage,
                                    @androidx.annotation.NonNull TextView readerSearchItemTextViewText) {
        this.rootView = rootView;
        this.readerSearchItemLayoutRoot = readerSearchItemLayoutRoot;
        this.readerSearchItemTextViewPage = readerSearchItemTextViewPage;
        this.readerSearchItemTextViewText = readerSearchItemTextViewText;
    }

    @androidx.annotation.NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ReaderSearchItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReaderSearchItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind() always receives the inflated layout root, not
        // the parent it would otherwise return.
        View root = inflater.inflate(R.layout.reader_search_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ReaderSearchItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The root itself is exposed as readerSearchItemLayoutRoot, so both fields name the
            // same FrameLayout; the cast fails if the layout root changes type.
            FrameLayout readerSearchItemLayoutRoot = (FrameLayout) rootView;

            id = R.id.reader_search_item_textView_page;
            TextView readerSearchItemTextViewPage = ViewBindings.findChildViewById(rootView, id);
            if (readerSearchItemTextViewPage == null) {
                break missingId;
            }

            id = R.id.reader_search_item_textView_text;
            TextView readerSearchItemTextViewText = ViewBindings.findChildViewById(rootView, id);
            if (readerSearchItemTextViewText == null) {
                break missingId;
            }

            return new ReaderSearchItemBinding((FrameLayout) rootView, readerSearchItemLayoutRoot,
                    readerSearchItemTextViewPage, readerSearchItemTextViewText);
        }
        // id still holds the last looked-up ID, which is the first one not found, so the message
        // names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
