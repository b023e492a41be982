/*
 * Gives typed access to the views of the reader_fragment_toc_fragment layout: a FrameLayout root
 * holding a LinearLayout, an ImageView, a TextView and an ExpandableListView. Both inflate methods
 * end in bind, and bind can also be called on a view already inflated from this layout. bind looks
 * up all four views and throws before construction if any is absent, so a binding that exists
 * never holds a null field.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * View binding for the reader_fragment_toc_fragment layout.
 */
public final class ReaderFragmentTocFragmentBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Views bound by this binding.
     */
    @NonNull
    public final LinearLayout readerFragmentTocFragmentEmptyview;

    @NonNull
    public final ImageView readerFragmentTocFragmentEmptyviewImageview;

    @NonNull
    public final TextView readerFragmentTocFragmentEmptyviewTextview;

    @NonNull
    public final ExpandableListView readerFragmentTocFragmentListview;

    /**
     * Only bind calls this, and only after every lookup has succeeded.
     */
    private ReaderFragmentTocFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout readerFragmentTocFragmentEmptyview,
            @NonNull ImageView readerFragmentTocFragmentEmptyviewImageview,
            @NonNull TextView readerFragmentTocFragmentEmptyviewTextview,
            @NonNull ExpandableListView readerFragmentTocFragmentListview) {
        this.rootView = rootView;
        this.readerFragmentTocFragmentEmptyview = readerFragmentTocFragmentEmptyview;
        this.readerFragmentTocFragmentEmptyviewImageview = readerFragmentTocFragmentEmptyviewImageview;
        this.readerFragmentTocFragmentEmptyviewTextview = readerFragmentTocFragmentEmptyviewTextview;
        this.readerFragmentTocFragmentListview = readerFragmentTocFragmentListview;
    }

    /**
     * Inflates {@link #rootView} for this binding.
     */
    @NonNull
    public static ReaderFragmentTocFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link #rootView} for this binding and optionally
     * attaches it to parent.
     */
    @NonNull
    public static ReaderFragmentTocFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
        // from parent. The inflater then returns the inflated root instead of parent, so bind gets
        // this layout's root.
        View root = inflater.inflate(R.layout.reader_fragment_toc_fragment, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided views in the given layout.
     */
    @NonNull
    public static ReaderFragmentTocFragmentBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so after a break it holds the ID of the first view
        // not found.
        int id;
        // A break leaves this labeled block, skips the constructor and reaches the throw below.
        missingId: {
            id = R.id.reader_fragment_toc_fragment_emptyview;
            // findChildViewById searches rootView's descendants and its result is cast to the
            // variable's type on assignment, so a view with this ID but another class throws
            // ClassCastException instead of breaking out.
            LinearLayout readerFragmentTocFragmentEmptyview = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentTocFragmentEmptyview == null) {
                break missingId;
            }

            id = R.id.reader_fragment_toc_fragment_emptyview_imageview;
            ImageView readerFragmentTocFragmentEmptyviewImageview = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentTocFragmentEmptyviewImageview == null) {
                break missingId;
            }

            id = R.id.reader_fragment_toc_fragment_emptyview_textview;
            TextView readerFragmentTocFragmentEmptyviewTextview = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentTocFragmentEmptyviewTextview == null) {
                break missingId;
            }

            id = R.id.reader_fragment_toc_fragment_listview;
            ExpandableListView readerFragmentTocFragmentListview = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentTocFragmentListview == null) {
                break missingId;
            }

            // Requires the root passed to bind to be a FrameLayout, otherwise this throws
            // ClassCastException.
            return new ReaderFragmentTocFragmentBinding((FrameLayout) rootView, readerFragmentTocFragmentEmptyview,
                    readerFragmentTocFragmentEmptyviewImageview, readerFragmentTocFragmentEmptyviewTextview,
                    readerFragmentTocFragmentListview);
        }
        // Example: if only the list view is absent, id holds
        // R.id.reader_fragment_toc_fragment_listview and the message ends in
        // id/reader_fragment_toc_fragment_listview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same view that was passed to bind.
        return rootView;
    }
}
