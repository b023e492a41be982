/*
 * Binds the booklist_review_item layout, a LinearLayout root holding details, title and user
 * TextViews and a RatingBar. inflate hands the root to bind, which first exposes the root itself
 * as booklistItemRoot and then looks up the four children in order. The binding is constructed
 * only when all four are found, and the same LinearLayout is reachable through both getRoot and
 * booklistItemRoot.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * Helper class to reduce the long code involved in findviewbyid
 */

public final class BooklistReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout booklistItemRoot;

  @NonNull
  public final TextView booklistReviewItemDetailsTextview;

  @NonNull
  public final RatingBar booklistReviewItemRatingBar;

  @NonNull
  public final TextView booklistReviewItemTitleTextview;

  @NonNull
  public final TextView booklistReviewItemUserTextview;

  /**
   * Takes the root twice, once as rootView and once as booklistItemRoot, both coming from the same
   * view in bind.
   */
  private BooklistReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout booklistItemRoot,
      @NonNull TextView booklistReviewItemDetailsTextview,
      @NonNull RatingBar booklistReviewItemRatingBar,
      @NonNull TextView booklistReviewItemTitleTextview,
      @NonNull TextView booklistReviewItemUserTextview) {
    this.rootView = rootView;
    this.booklistItemRoot = booklistItemRoot;
    this.booklistReviewItemDetailsTextview = booklistReviewItemDetailsTextview;
    this.booklistReviewItemRatingBar = booklistReviewItemRatingBar;
    this.booklistReviewItemTitleTextview = booklistReviewItemTitleTextview;
    this.booklistReviewItemUserTextview = booklistReviewItemUserTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller adds getRoot to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root, which bind casts. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.booklist_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistReviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child is detected. The root needs no id check
      // because it is the view passed in.
      LinearLayout booklistItemRoot = (LinearLayout) rootView;

      // The order is details, rating bar, title, user. For example, with both the rating bar and
      // the user view missing, the rating bar id is reported because it is checked first.
      id = R.id.booklist_review_item_detailsTextview;
      TextView booklistReviewItemDetailsTextview = ViewBindings.findChildViewById(rootView, id);
      if (booklistReviewItemDetailsTextview == null) {
        break missingId;
      }

      id = R.id.booklist_review_item_ratingBar;
      RatingBar booklistReviewItemRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (booklistReviewItemRatingBar == null) {
        break missingId;
      }

      id = R.id.booklist_review_item_titleTextview;
      TextView booklistReviewItemTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (booklistReviewItemTitleTextview == null) {
        break missingId;
      }

      id = R.id.booklist_review_item_userTextview;
      TextView booklistReviewItemUserTextview = ViewBindings.findChildViewById(rootView, id);
      if (booklistReviewItemUserTextview == null) {
        break missingId;
      }

      // All four children are non-null here. rootView is cast again, to the same object already
      // held in booklistItemRoot.
      return new BooklistReviewItemBinding((LinearLayout) rootView, booklistItemRoot,
          booklistReviewItemDetailsTextview, booklistReviewItemRatingBar,
          booklistReviewItemTitleTextview, booklistReviewItemUserTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
