/*
 * Binds the booklist_review layout: a LinearLayout root holding two EditText fields, for details
 * and title, and a RatingBar. inflate delegates to bind, which resolves the three views by id and
 * only then builds the binding. As a result, the fields a caller reads are always present.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * Helper class to reduce the long code involved in findviewbyid
 */

public final class BooklistReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so its text can be edited by the user, not only displayed.
   */
  @NonNull
  public final EditText booklistReviewDetailsTextview;

  /**
   * Its rating is read or set through the standard RatingBar methods; the lookup in bind
   * guarantees it is non-null.
   */
  @NonNull
  public final RatingBar booklistReviewRatingbar;

  @NonNull
  public final EditText booklistReviewTitleTextview;

  private BooklistReviewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText booklistReviewDetailsTextview, @NonNull RatingBar booklistReviewRatingbar,
      @NonNull EditText booklistReviewTitleTextview) {
    this.rootView = rootView;
    this.booklistReviewDetailsTextview = booklistReviewDetailsTextview;
    this.booklistReviewRatingbar = booklistReviewRatingbar;
    this.booklistReviewTitleTextview = booklistReviewTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root. Attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.booklist_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run details, then rating bar, then title, and the first missing one is the id
      // reported. For example, if only the title is missing, the first two lookups succeed and the
      // exception names the title id.
      id = R.id.booklist_review_detailsTextview;
      EditText booklistReviewDetailsTextview = ViewBindings.findChildViewById(rootView, id);
      if (booklistReviewDetailsTextview == null) {
        break missingId;
      }

      id = R.id.booklist_review_ratingbar;
      RatingBar booklistReviewRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (booklistReviewRatingbar == null) {
        break missingId;
      }

      id = R.id.booklist_review_titleTextview;
      EditText booklistReviewTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (booklistReviewTitleTextview == null) {
        break missingId;
      }

      return new BooklistReviewBinding((LinearLayout) rootView, booklistReviewDetailsTextview,
          booklistReviewRatingbar, booklistReviewTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
