/*
 * Binds a search result row showing a cover image, a title and an author inside a FrameLayout
 * root. The inflate overloads inflate R.layout.search_item and call bind. bind looks up the cover,
 * then casts the root, then looks up the author and the title. Any missing view ends the search
 * with a NullPointerException that names it. The root is reachable both through getRoot and as
 * searchItemLayoutRoot.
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
import com.bramelia.android.common.Views.CoverImageView;

public final class SearchItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CoverImageView searchItemImageViewCover;

    /**
     * Same object as the root, because bind assigns the cast root to this field as well.
     */
    @NonNull
    public final FrameLayout searchItemLayoutRoot;

    @NonNull
    public final TextView searchItemTextViewAuthor;

    @NonNull
    public final TextView searchItemTextViewTitle;

    private SearchItemBinding(@NonNull FrameLayout rootView,
                              @NonNull CoverImageView searchItemImageViewCover,
                              @NonNull FrameLayout searchItemLayoutRoot,
                              @NonNull TextView searchItemTextViewAuthor,
                              @NonNull TextView searchItemTextViewTitle) {
        this.rootView = rootView;
        this.searchItemImageViewCover = searchItemImageViewCover;
        this.searchItemLayoutRoot = searchItemLayoutRoot;
        this.searchItemTextViewAuthor = searchItemTextViewAuthor;
        this.searchItemTextViewTitle = searchItemTextViewTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the row gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. A true attachToParent then adds the row by hand and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cover is checked before the root is cast, so a missing cover is reported even
            // when the root is not a FrameLayout.
            id = R.id.search_item_imageView_cover;
            CoverImageView searchItemImageViewCover = ViewBindings.findChildViewById(rootView, id);
            if (searchItemImageViewCover == null) {
                break missingId;
            }

            // The cast sits between lookups. If the cover is found but the root is of another
            // type, this throws ClassCastException before the author and title are checked.
            FrameLayout searchItemLayoutRoot = (FrameLayout) rootView;

            // The author is checked before the title, so when both are missing only
            // search_item_textView_author is named.
            id = R.id.search_item_textView_author;
            TextView searchItemTextViewAuthor = ViewBindings.findChildViewById(rootView, id);
            if (searchItemTextViewAuthor == null) {
                break missingId;
            }

            id = R.id.search_item_textView_title;
            TextView searchItemTextViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchItemTextViewTitle == null) {
                break missingId;
            }

            return new SearchItemBinding((FrameLayout) rootView, searchItemImageViewCover,
                    searchItemLayoutRoot, searchItemTextViewAuthor, searchItemTextViewTitle);
        }
        // id holds the last ID assigned before the break, and getResourceName gives its name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
