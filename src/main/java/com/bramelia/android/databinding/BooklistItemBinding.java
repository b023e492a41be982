/*
 * Wraps an inflated book-list item layout whose root is a MaterialCardView and holds typed
 * references to twelve of its views, so callers need no repeated findViewById lookups. Both
 * inflate overloads pass the inflated root to bind. bind resolves each child by resource ID and
 * then either builds the binding through the private constructor or throws, naming the first ID it
 * could not find. Every reference is final and non-null once built, and each one points into the
 * inflated hierarchy itself.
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

public final class BooklistItemBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; bind casts this same object for booklistItemContainer too, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView booklistItemAudiobookLogo;

  /**
   * Not a separate child: bind fills it with the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final MaterialCardView booklistItemContainer;

  @NonNull
  public final ImageView booklistItemImageViewOptions;

  @NonNull
  public final ImageView booklistItemImageViewStatus;

  /**
   * Declared with the project's CoverImageView type, so the view carrying this ID in the layout
   * must be of that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CoverImageView booklistItemImageviewCover;

  @NonNull
  public final LinearLayout booklistItemLayoutBook;

  @NonNull
  public final LinearLayout booklistItemLayoutOptions;

  @NonNull
  public final LinearLayout booklistItemLayoutTitles;

  @NonNull
  public final ProgressBar booklistItemProgressBarStatus;

  @NonNull
  public final TextView booklistItemTextViewAuthor;

  @NonNull
  public final ProgressBar booklistItemTextViewCover;

  @NonNull
  public final TextView booklistItemTextViewTitle;

  private BooklistItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView booklistItemAudiobookLogo,
      @NonNull MaterialCardView booklistItemContainer,
      @NonNull ImageView booklistItemImageViewOptions,
      @NonNull ImageView booklistItemImageViewStatus,
      @NonNull CoverImageView booklistItemImageviewCover,
      @NonNull LinearLayout booklistItemLayoutBook,
      @NonNull LinearLayout booklistItemLayoutOptions,
      @NonNull LinearLayout booklistItemLayoutTitles,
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
    this.booklistItemProgressBarStatus = booklistItemProgressBarStatus;
    this.booklistItemTextViewAuthor = booklistItemTextViewAuthor;
    this.booklistItemTextViewCover = booklistItemTextViewCover;
    this.booklistItemTextViewTitle = booklistItemTextViewTitle;
  }

  /**
   * Returns the card that bind received, already narrowed to MaterialCardView so callers can use
   * card-specific methods without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * so the item gets its params only when it is later added somewhere.
   */
  @NonNull
  public static BooklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that match the parent's
    // type, while attaching is left to the explicit check below.
    View root = inflater.inflate(R.layout.booklist_item, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a lookup fails the view has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static BooklistItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below with id still set to
    // the ID being searched, and only a full pass reaches the return.
    missingId: {
      id = R.id.booklist_item_audiobookLogo;
      ImageView booklistItemAudiobookLogo = ViewBindings.findChildViewById(rootView, id);
      if (booklistItemAudiobookLogo == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up; a root that is not a
      // MaterialCardView throws a ClassCastException here, before the remaining lookups run.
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

      // The root cast here repeats the one used for the container, so rootView and
      // booklistItemContainer end up as the same object.
      return new BooklistItemBinding((MaterialCardView) rootView, booklistItemAudiobookLogo,
          booklistItemContainer, booklistItemImageViewOptions, booklistItemImageViewStatus,
          booklistItemImageviewCover, booklistItemLayoutBook, booklistItemLayoutOptions,
          booklistItemLayoutTitles, booklistItemProgressBarStatus, booklistItemTextViewAuthor,
          booklistItemTextViewCover, booklistItemTextViewTitle);
    }
    // Turns the numeric id into its full resource name. For example, if the logo and options image
    // are found but the status image is not, id still holds R.id.booklist_item_imageView_status,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout that lacks a view is reported immediately with its ID,
    // rather than later as an unexplained null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
