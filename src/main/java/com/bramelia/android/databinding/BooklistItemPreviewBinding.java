/*
 * Binds the preview variant of a book-list item, a MaterialCardView root with thirteen exposed
 * views. It looks up the same children as BooklistItemBinding plus one extra image,
 * booklistItemLogo. inflate always funnels into bind, which checks each required ID in turn and
 * constructs the binding only when all are present; otherwise it throws with the missing ID's
 * resource name. The resulting object is immutable and shares its views with the inflated
 * hierarchy.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.bramelia.android.common.Views.CoverImageView;
import com.google.android.material.card.MaterialCardView;

public final class BooklistItemPreviewBinding implements ViewBinding {
  /**
   * The card at the top of the layout; booklistItemContainer refers to this same object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView booklistItemAudiobookLogo;

  /**
   * Filled by casting the root, not by a child lookup, so it always equals getRoot().
   */
  @NonNull
  public final MaterialCardView booklistItemContainer;

  @NonNull
  public final ImageView booklistItemImageViewOptions;

  @NonNull
  public final ImageView booklistItemImageViewStatus;

  @NonNull
  public final CoverImageView booklistItemImageviewCover;

  @NonNull
  public final LinearLayout booklistItemLayoutBook;

  @NonNull
  public final LinearLayout booklistItemLayoutOptions;

  @NonNull
  public final LinearLayout booklistItemLayoutTitles;

  /**
   * The view that sets this layout apart from the plain item binding; without a view carrying
   * R.id.booklist_item_Logo in the preview layout, bind throws.
   */
  @NonNull
  public final ImageView booklistItemLogo;

  @NonNull
  public final ProgressBar booklistItemProgressBarStatus;

  @NonNull
  public final TextView booklistItemTextViewAuthor;

  @NonNull
  public final ProgressBar booklistItemTextViewCover;

  @NonNull
  public final TextView booklistItemTextViewTitle;

  /**
   * Private so that instances only come from bind, where each argument has already been checked
   * for null.
   */
  private BooklistItemPreviewBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView booklistItemAudiobookLogo,
      @NonNull MaterialCardView booklistItemContainer,
      @NonNull ImageView booklistItemImageViewOptions,
      @NonNull ImageView booklistItemImageViewStatus,
      @NonNull CoverImageView booklistItemImageviewCover,
      @NonNull LinearLayout booklistItemLayoutBook,
      @NonNull LinearLayout booklistItemLayoutOptions,
      @NonNull LinearLayout booklistItemLayoutTitles,
      @NonNull ImageView booklistItemLogo,
      @NonNull ProgressBar booklistItemProgressBarStatus,
      @NonNull TextView booklistItemTextViewAuthor, @NonNull ProgressBar booklistItemTextViewCover,
      @NonNull TextView booklistItemTextViewTitle) {
    this.rootView = rootView;
    this.booklistItemAudiobookLogo = booklistItemAudiobookLogo;
    this.booklistItemContainer = booklistItemContainer;
    this.booklistItemImageViewOptions = booklistItemImageViewOptions;
    this.booklistItemImageViewStatus = booklistItemImageViewStatus;
    this.booklistItemImageviewCover = booklistItemImageviewCover;
    this.booklistItemLayoutBook = booklistItemLayoutBook;
    this.booklistItemLayoutOptions = booklistItemLayoutOptions;
    this.booklistItemLayoutTitles = booklistItemLayoutTitles;
    this.booklistItemLogo = booklistItemLogo;
    this.booklistItemProgressBarStatus = booklistItemProgressBarStatus;
    this.booklistItemTextViewAuthor = booklistItemTextViewAuthor;
    this.booklistItemTextViewCover = booklistItemTextViewCover;
    this.booklistItemTextViewTitle = booklistItemTextViewTitle;
  }

  /**
   * Returns the root card, typed as MaterialCardView rather than plain View.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static BooklistItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attachToParent is forced to
    // false here and handled separately.
    View root = inflater.inflate(R.layout.booklist_item_preview, parent, false);
    // Requires parent to be non-null when true; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view added above stays in parent even if bind then throws.
    return bind(root);
  }

  @NonNull
  public static BooklistItemPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every null check jumps to the end of this block; falling through to the return means all
    // thirteen views were resolved.
    missingId: {
      id = R.id.booklist_item_audiobookLogo;
      ImageView booklistItemAudiobookLogo = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemAudiobookLogo == null) {
        break missingId;
      }

      // A cast, not a lookup: the root must be a MaterialCardView, or a ClassCastException is
      // thrown here.
      MaterialCardView booklistItemContainer = (MaterialCardView) rootView;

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

      id = R.id.booklist_item_layout_book;
      LinearLayout booklistItemLayoutBook = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemLayoutBook == null) {
        break missingId;
      }

      id = R.id.booklist_item_layout_options;
      LinearLayout booklistItemLayoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemLayoutOptions == null) {
        break missingId;
      }

      id = R.id.booklist_item_layout_titles;
      LinearLayout booklistItemLayoutTitles = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemLayoutTitles == null) {
        break missingId;
      }

      // The only lookup this binding adds to those of BooklistItemBinding; its position in the
      // sequence decides which ID is reported when more than one view is missing.
      id = R.id.booklist_item_Logo;
      ImageView booklistItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemLogo == null) {
        break missingId;
      }

      id = R.id.booklist_item_progressBar_status;
      ProgressBar booklistItemProgressBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemProgressBarStatus == null) {
        break missingId;
      }

      id = R.id.booklist_item_textView_author;
      TextView booklistItemTextViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemTextViewAuthor == null) {
        break missingId;
      }

      id = R.id.booklist_item_textView_cover;
      ProgressBar booklistItemTextViewCover = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemTextViewCover == null) {
        break missingId;
      }

      id = R.id.booklist_item_textView_title;
      TextView booklistItemTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemTextViewTitle == null) {
        break missingId;
      }

      // The root is cast again for the first constructor argument; the same object was already
      // passed as the container.
      return new BooklistItemPreviewBinding((MaterialCardView) rootView,
          booklistItemAudiobookLogo, booklistItemContainer, booklistItemImageViewOptions,
          booklistItemImageViewStatus, booklistItemImageviewCover, booklistItemLayoutBook,
          booklistItemLayoutOptions, booklistItemLayoutTitles, booklistItemLogo,
          booklistItemProgressBarStatus, booklistItemTextViewAuthor, booklistItemTextViewCover,
          booklistItemTextViewTitle);
    }
    // id still holds the last ID tried. For example, if only the logo is absent, the message names
    // booklist_item_Logo, since the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the full resource name, so the exception pinpoints
    // which view is missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
