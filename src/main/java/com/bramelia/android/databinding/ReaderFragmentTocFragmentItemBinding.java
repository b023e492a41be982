/*
 * Gives typed access to the views of the reader_fragment_toc_fragment_item layout: an ImageView
 * and two TextViews under a RelativeLayout root. inflate creates the views and hands the root to
 * bind. bind finds each child by ID and throws at the first one missing; otherwise it builds the
 * binding, whose getRoot returns that same root.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * View binding for the reader_fragment_toc_fragment_item layout.
 */
public final class ReaderFragmentTocFragmentItemBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Views bound by this binding.
     */
    @NonNull
    public final ImageView readerFragmentTocFragmentItemImageViewIndicator;

    @NonNull
    public final TextView readerFragmentTocFragmentItemTextViewPage;

    @NonNull
    public final TextView readerFragmentTocFragmentItemTextViewTitle;

    /**
     * Reached only from bind, once all three views have been found.
     */
    private ReaderFragmentTocFragmentItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView readerFragmentTocFragmentItemImageViewIndicator,
            @NonNull TextView readerFragmentTocFragmentItemTextViewPage,
            @NonNull TextView readerFragmentTocFragmentItemTextViewTitle) {
        this.rootView = rootView;
        this.readerFragmentTocFragmentItemImageViewIndicator = readerFragmentTocFragmentItemImageViewIndicator;
        this.readerFragmentTocFragmentItemTextViewPage = readerFragmentTocFragmentItemTextViewPage;
        this.readerFragmentTocFragmentItemTextViewTitle = readerFragmentTocFragmentItemTextViewTitle;
    }

    /**
     * Inflates {@link #rootView} for this binding.
     */
    @NonNull
    public static ReaderFragmentTocFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link #rootView} for this binding and optionally
     * attaches it to parent.
     */
    @NonNull
    public static ReaderFragmentTocFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's RelativeLayout instead of parent,
        // while parent still supplies the root's LayoutParams. Attaching is done separately below.
        View root = inflater.inflate(R.layout.reader_fragment_toc_fragment_item, parent, false);
        // Requires a non-null parent when true; a null parent throws NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided views in the given layout.
     */
    @NonNull
    public static ReaderFragmentTocFragmentItemBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so the failure path below can name exactly which ID was not
        // found.
        int id;
        missingId: {
            id = R.id.reader_fragment_toc_fragment_item_imageView_indicator;
            ImageView readerFragmentTocFragmentItemImageViewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentTocFragmentItemImageViewIndicator == null) {
                break missingId;
            }

            id = R.id.reader_fragment_toc_fragment_item_textView_page;
            TextView readerFragmentTocFragmentItemTextViewPage = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentTocFragmentItemTextViewPage == null) {
                break missingId;
            }

            id = R.id.reader_fragment_toc_fragment_item_textView_title;
            // If title is the only missing view, the first two lookups pass, id is left at the
            // title ID, and the break skips the constructor.
            TextView readerFragmentTocFragmentItemTextViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentTocFragmentItemTextViewTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after all three
            // lookups have passed.
            return new ReaderFragmentTocFragmentItemBinding((RelativeLayout) rootView,
                    readerFragmentTocFragmentItemImageViewIndicator, readerFragmentTocFragmentItemTextViewPage,
                    readerFragmentTocFragmentItemTextViewTitle);
        }
        // Turns the numeric ID into its resource name so the exception message shows a name
        // instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout given to bind, typed more narrowly than View.
        return rootView;
    }
}
