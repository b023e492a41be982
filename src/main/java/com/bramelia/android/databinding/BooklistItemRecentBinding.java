/*
 * Binds the recent-books item layout, whose root is a FrameLayout, and exposes seven of its views.
 * Unlike the card-based item bindings, the container here is looked up as a child instead of being
 * the root itself. inflate always ends in bind, which either returns the binding or throws a
 * NullPointerException naming the first required ID that is not found.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.bramelia.android.common.Views.CoverImageView;

public final class BooklistItemRecentBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy; distinct from booklistItemContainer, which bind finds among
   * the root's children.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID below the root, so the layout must nest a FrameLayout with
   * R.id.booklist_item_container inside the root frame.
   */
  @NonNull
  public final FrameLayout booklistItemContainer;

  @NonNull
  public final ImageView booklistItemImageViewOptions;

  @NonNull
  public final ImageView booklistItemImageViewStatus;

  @NonNull
  public final CoverImageView booklistItemImageviewCover;

  @NonNull
  public final ProgressBar booklistItemProgressBarStatus;

  @NonNull
  public final ProgressBar booklistItemTextViewCover;

  /**
   * Uses a different ID prefix from the other fields, booklistRecent rather than booklist_item, so
   * it is matched against R.id.booklistRecent_audiobookLogo.
   */
  @NonNull
  public final ImageView booklistRecentAudiobookLogo;

  /**
   * Reached only from bind, after all seven child lookups have returned non-null views.
   */
  private BooklistItemRecentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout booklistItemContainer,
      @NonNull ImageView booklistItemImageViewOptions,
      @NonNull ImageView booklistItemImageViewStatus,
      @NonNull CoverImageView booklistItemImageviewCover,
      @NonNull ProgressBar booklistItemProgressBarStatus,
      @NonNull ProgressBar booklistItemTextViewCover,
      @NonNull ImageView booklistRecentAudiobookLogo) {
    this.rootView = rootView;
    this.booklistItemContainer = booklistItemContainer;
    this.booklistItemImageViewOptions = booklistItemImageViewOptions;
    this.booklistItemImageViewStatus = booklistItemImageViewStatus;
    this.booklistItemImageviewCover = booklistItemImageviewCover;
    this.booklistItemProgressBarStatus = booklistItemProgressBarStatus;
    this.booklistItemTextViewCover = booklistItemTextViewCover;
    this.booklistRecentAudiobookLogo = booklistRecentAudiobookLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static BooklistItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the explicit addView below does it when requested.
    View root = inflater.inflate(R.layout.booklist_item_recent, parent, false);
    // Needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistItemRecentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check below skips the return and lands on the error path with id set to the
    // ID that failed.
    missingId: {
      // Checked first, so a layout missing both the container and a later view reports the
      // container.
      id = R.id.booklist_item_container;
      FrameLayout booklistItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemContainer == null) {
        break missingId;
      }

      id = R.id.booklist_item_imageView_options;
      ImageView booklistItemImageViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemImageViewOptions == null) {
        break missingId;
      }

      id = R.id.booklist_item_imageView_status;
      ImageView booklistItemImageViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemImageViewStatus == null) {
        break missingId;
      }

      id = R.id.booklist_item_imageview_cover;
      CoverImageView booklistItemImageviewCover = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemImageviewCover == null) {
        break missingId;
      }

      id = R.id.booklist_item_progressBar_status;
      ProgressBar booklistItemProgressBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemProgressBarStatus == null) {
        break missingId;
      }

      id = R.id.booklist_item_textView_cover;
      ProgressBar booklistItemTextViewCover = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemTextViewCover == null) {
        break missingId;
      }

      // Last lookup; a failure here reports booklistRecent_audiobookLogo only because every
      // earlier ID was found.
      id = R.id.booklistRecent_audiobookLogo;
      ImageView booklistRecentAudiobookLogo = ViewBindings.findChildViewById(rootView, id);
      if (booklistRecentAudiobookLogo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException after all lookups
      // have succeeded.
      return new BooklistItemRecentBinding((FrameLayout) rootView, booklistItemContainer,
          booklistItemImageViewOptions, booklistItemImageViewStatus, booklistItemImageviewCover,
          booklistItemProgressBarStatus, booklistItemTextViewCover, booklistRecentAudiobookLogo);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
