/*
 * Binds the profile_review_item layout, a card with a review title and body, to typed fields.
 * inflate builds the layout and passes its root to bind. bind checks the three children in a fixed
 * order and, on the first absent one, throws naming its id. The root itself fills
 * reviewItemConstraintLayout, so that field and getRoot share one object.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.card.MaterialCardView;

public final class ProfileReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookReviewBodyTextView;

  @NonNull
  public final MaterialCardView bookReviewCardView;

  @NonNull
  public final TextView bookReviewTitleTextView;

  /**
   * Same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout reviewItemConstraintLayout;

  private ProfileReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookReviewBodyTextView, @NonNull MaterialCardView bookReviewCardView,
      @NonNull TextView bookReviewTitleTextView,
      @NonNull ConstraintLayout reviewItemConstraintLayout) {
    this.rootView = rootView;
    this.bookReviewBodyTextView = bookReviewBodyTextView;
    this.bookReviewCardView = bookReviewCardView;
    this.bookReviewTitleTextView = bookReviewTitleTextView;
    this.reviewItemConstraintLayout = reviewItemConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileReviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Order matters for the report: if both text views are absent, the body's id is the one named,
    // because it is checked first.
    missingId: {
      id = R.id.bookReviewBodyTextView;
      TextView bookReviewBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookReviewBodyTextView == null) {
        break missingId;
      }

      id = R.id.bookReviewCardView;
      MaterialCardView bookReviewCardView = ViewBindings.findChildViewById(rootView, id);
      if (bookReviewCardView == null) {
        break missingId;
      }

      id = R.id.bookReviewTitleTextView;
      TextView bookReviewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookReviewTitleTextView == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of the wrong type
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout reviewItemConstraintLayout = (ConstraintLayout) rootView;

      return new ProfileReviewItemBinding((ConstraintLayout) rootView, bookReviewBodyTextView,
          bookReviewCardView, bookReviewTitleTextView, reviewItemConstraintLayout);
    }
    // For example, a layout without the title leaves id at R.id.bookReviewTitleTextView, so the
    // message ends in id/bookReviewTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
