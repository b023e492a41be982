/*
 * Wraps an inflated reader search row so its page and text views are found once and then read as
 * fields. Either inflate overload inflates R.layout.reader_search_item and passes the row to bind,
 * which checks each required view in turn before building the holder. bind can also take a row
 * inflated elsewhere. The root FrameLayout is reachable both through getRoot and through
 * readerSearchItemLayoutRoot, which hold the same object.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class ReaderSearchItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout readerSearchItemLayoutRoot;

    @NonNull
    public final TextView readerSearchItemTextViewPage;

    @NonNull
    public final TextView readerSearchItemTextViewText;

    private ReaderSearchItemBinding(@NonNull FrameLayout rootView,
                                    @NonNull FrameLayout readerSearchItemLayoutRoot,
                                    @NonNull TextView readerSearchItemTextViewPage,
                                    @NonNull TextView readerSearchItemTextViewText) {
        this.rootView = rootView;
        this.readerSearchItemLayoutRoot = readerSearchItemLayoutRoot;
        this.readerSearchItemTextViewPage = readerSearchItemTextViewPage;
        this.readerSearchItemTextViewText = readerSearchItemTextViewText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReaderSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the row gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReaderSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the row by hand below, so bind receives the
        // row itself either way. A true attachToParent needs a non-null parent, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.reader_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReaderSearchItemBinding bind(@NonNull View rootView) {
        // Holds the last ID tried, so after a break the message below names the missing view.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException ahead of any missing-view check.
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
        // Reached only through a break. For example, if the page view is found but
        // reader_search_item_textView_text is not, id still holds that second ID and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
