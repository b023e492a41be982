/*
 * Binds the views of the profile_book_item layout to typed fields, so callers reach the cover
 * image, title, reading-progress bar, card and guideline without their own lookups. Both inflate
 * methods build the layout and hand its root to bind. bind finds each required child by id, stops
 * at the first absent one, and only then builds the holder. The layout's root also fills
 * bookItemConstraintLayout, so that field and getRoot return the same object.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.card.MaterialCardView;

public final class ProfileBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bookBottomHorizontalGuideline;

  @NonNull
  public final MaterialCardView bookCardView;

  @NonNull
  public final AppCompatImageView bookCoverImageView;

  /**
   * bind does not look this up by id; it fills it with the root view itself, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bookItemConstraintLayout;

  @NonNull
  public final ContentLoadingProgressBar bookReadingProgressView;

  @NonNull
  public final TextView bookTitleTextView;

  /**
   * Private, so instances come only from bind after every view has been found; each field is final
   * and set once.
   */
  private ProfileBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bookBottomHorizontalGuideline, @NonNull MaterialCardView bookCardView,
      @NonNull AppCompatImageView bookCoverImageView,
      @NonNull ConstraintLayout bookItemConstraintLayout,
      @NonNull ContentLoadingProgressBar bookReadingProgressView,
      @NonNull TextView bookTitleTextView) {
    this.rootView = rootView;
    this.bookBottomHorizontalGuideline = bookBottomHorizontalGuideline;
    this.bookCardView = bookCardView;
    this.bookCoverImageView = bookCoverImageView;
    this.bookItemConstraintLayout = bookItemConstraintLayout;
    this.bookReadingProgressView = bookReadingProgressView;
    this.bookTitleTextView = bookTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and the inflater has no parent from which
    // to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's layout params, and the next step
    // does the attaching; when attachToParent is true the parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.profile_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBookItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported.
    // Each result is cast to its field's type, so a view of another type under the same id throws
    // ClassCastException instead.
    missingId: {
      id = R.id.bookBottomHorizontalGuideline;
      Guideline bookBottomHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bookBottomHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.bookCardView;
      MaterialCardView bookCardView = ViewBindings.findChildViewById(rootView, id);
      if (bookCardView == null) {
        break missingId;
      }

      id = R.id.bookCoverImageView;
      AppCompatImageView bookCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverImageView == null) {
        break missingId;
      }

      // This cast sits after three lookups: a missing guideline, card or cover gives the
      // NullPointerException below, while a root that is not a ConstraintLayout throws
      // ClassCastException only once those three are found.
      ConstraintLayout bookItemConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.bookReadingProgressView;
      ContentLoadingProgressBar bookReadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (bookReadingProgressView == null) {
        break missingId;
      }

      id = R.id.bookTitleTextView;
      TextView bookTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleTextView == null) {
        break missingId;
      }

      return new ProfileBookItemBinding((ConstraintLayout) rootView, bookBottomHorizontalGuideline,
          bookCardView, bookCoverImageView, bookItemConstraintLayout, bookReadingProgressView,
          bookTitleTextView);
    }
    // id still holds the id that failed; for example, a missing card leaves R.id.bookCardView,
    // whose full resource name, ending in id/bookCardView, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
