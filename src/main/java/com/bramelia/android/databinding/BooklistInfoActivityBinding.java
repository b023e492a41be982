/*
 * Binds the booklist_info_activity layout, whose root is a LinearLayout, to typed final fields for
 * twenty child views, most of them TextViews, plus the root itself. inflate creates the view tree
 * and hands its root to bind, and bind can also be called directly on an already inflated tree.
 * bind resolves each id in a fixed order and builds the binding only if all are found; otherwise
 * it throws, naming the first missing id. Callers read views straight from the public fields.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.bramelia.android.common.Views.CoverImageView;

/**
 * Holds references only and never adds, removes or reorders views, so the layout and this class
 * must agree on every id and view class for bind to succeed.
 */
public final class BooklistInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button booklistInfoActivityButtonGetbook;

  /**
   * Typed as ImageView although its id names an image button; ImageButton extends ImageView, so
   * either class in the layout would bind.
   */
  @NonNull
  public final ImageView booklistInfoActivityImagebuttonAddreview;

  /**
   * Typed to the project's CoverImageView, so the view under this id must be that class or a
   * subclass. A plain ImageView there fails with ClassCastException inside bind.
   */
  @NonNull
  public final CoverImageView booklistInfoActivityImageviewCover;

  @NonNull
  public final ImageView booklistInfoActivityImageviewOptions;

  @NonNull
  public final ImageView booklistInfoActivityImageviewStatus;

  @NonNull
  public final FrameLayout booklistInfoActivityLayoutCover;

  /**
   * Points to the same LinearLayout as rootView and getRoot; bind assigns it from the root instead
   * of looking it up.
   */
  @NonNull
  public final LinearLayout booklistInfoActivityLayoutRoot;

  @NonNull
  public final LinearLayout booklistInfoActivityLayoutTitles;

  @NonNull
  public final ProgressBar booklistInfoActivityProgressBarStatus;

  @NonNull
  public final RatingBar booklistInfoActivityRatingbar;

  @NonNull
  public final RecyclerView booklistInfoActivityRecyclerview;

  @NonNull
  public final NestedScrollView booklistInfoActivityScrollview;

  @NonNull
  public final TextView booklistInfoActivityTextViewSynopsis;

  @NonNull
  public final TextView booklistInfoActivityTextviewAuthor;

  @NonNull
  public final TextView booklistInfoActivityTextviewBy;

  @NonNull
  public final TextView booklistInfoActivityTextviewCategory;

  @NonNull
  public final TextView booklistInfoActivityTextviewIsbn;

  @NonNull
  public final TextView booklistInfoActivityTextviewPublisher;

  @NonNull
  public final TextView booklistInfoActivityTextviewRating;

  @NonNull
  public final TextView booklistInfoActivityTextviewTitle;

  @NonNull
  public final TextView booklistInfoActivityTextviewType;

  private BooklistInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button booklistInfoActivityButtonGetbook,
      @NonNull ImageView booklistInfoActivityImagebuttonAddreview,
      @NonNull CoverImageView booklistInfoActivityImageviewCover,
      @NonNull ImageView booklistInfoActivityImageviewOptions,
      @NonNull ImageView booklistInfoActivityImageviewStatus,
      @NonNull FrameLayout booklistInfoActivityLayoutCover,
      @NonNull LinearLayout booklistInfoActivityLayoutRoot,
      @NonNull LinearLayout booklistInfoActivityLayoutTitles,
      @NonNull ProgressBar booklistInfoActivityProgressBarStatus,
      @NonNull RatingBar booklistInfoActivityRatingbar,
      @NonNull RecyclerView booklistInfoActivityRecyclerview,
      @NonNull NestedScrollView booklistInfoActivityScrollview,
      @NonNull TextView booklistInfoActivityTextViewSynopsis,
      @NonNull TextView booklistInfoActivityTextviewAuthor,
      @NonNull TextView booklistInfoActivityTextviewBy,
      @NonNull TextView booklistInfoActivityTextviewCategory,
      @NonNull TextView booklistInfoActivityTextviewIsbn,
      @NonNull TextView booklistInfoActivityTextviewPublisher,
      @NonNull TextView booklistInfoActivityTextviewRating,
      @NonNull TextView booklistInfoActivityTextviewTitle,
      @NonNull TextView booklistInfoActivityTextviewType) {
    this.rootView = rootView;
    this.booklistInfoActivityButtonGetbook = booklistInfoActivityButtonGetbook;
    this.booklistInfoActivityImagebuttonAddreview = booklistInfoActivityImagebuttonAddreview;
    this.booklistInfoActivityImageviewCover = booklistInfoActivityImageviewCover;
    this.booklistInfoActivityImageviewOptions = booklistInfoActivityImageviewOptions;
    this.booklistInfoActivityImageviewStatus = booklistInfoActivityImageviewStatus;
    this.booklistInfoActivityLayoutCover = booklistInfoActivityLayoutCover;
    this.booklistInfoActivityLayoutRoot = booklistInfoActivityLayoutRoot;
    this.booklistInfoActivityLayoutTitles = booklistInfoActivityLayoutTitles;
    this.booklistInfoActivityProgressBarStatus = booklistInfoActivityProgressBarStatus;
    this.booklistInfoActivityRatingbar = booklistInfoActivityRatingbar;
    this.booklistInfoActivityRecyclerview = booklistInfoActivityRecyclerview;
    this.booklistInfoActivityScrollview = booklistInfoActivityScrollview;
    this.booklistInfoActivityTextViewSynopsis = booklistInfoActivityTextViewSynopsis;
    this.booklistInfoActivityTextviewAuthor = booklistInfoActivityTextviewAuthor;
    this.booklistInfoActivityTextviewBy = booklistInfoActivityTextviewBy;
    this.booklistInfoActivityTextviewCategory = booklistInfoActivityTextviewCategory;
    this.booklistInfoActivityTextviewIsbn = booklistInfoActivityTextviewIsbn;
    this.booklistInfoActivityTextviewPublisher = booklistInfoActivityTextviewPublisher;
    this.booklistInfoActivityTextviewRating = booklistInfoActivityTextviewRating;
    this.booklistInfoActivityTextviewTitle = booklistInfoActivityTextviewTitle;
    this.booklistInfoActivityTextviewType = booklistInfoActivityTextviewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost LinearLayout, the view to attach or install as content. It is the same
    // object as booklistInfoActivityLayoutRoot.
    return rootView;
  }

  @NonNull
  public static BooklistInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and carries no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root. When a parent is
    // supplied, it only provides layout parameters for that root.
    View root = inflater.inflate(R.layout.booklist_info_activity, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned view the layout root, but requires a non-null
      // parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistInfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup writes id before searching, so a break leaves id holding the first failing id
    // for the code after the block to report; views later in the order are not checked. For
    // example, if the cover and options views are present but
    // booklist_info_activity_imageview_status is absent, id ends as that value and the exception
    // names it.
    missingId: {
      id = R.id.booklist_info_activity_button_getbook;
      // findChildViewById searches only below the root and returns null on no match. Because its
      // return type is generic, a view of another class under this id throws ClassCastException at
      // this assignment instead of yielding null.
      Button booklistInfoActivityButtonGetbook = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityButtonGetbook == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_Imagebutton_addreview;
      ImageView booklistInfoActivityImagebuttonAddreview = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityImagebuttonAddreview == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_imageview_cover;
      CoverImageView booklistInfoActivityImageviewCover = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityImageviewCover == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_imageview_options;
      ImageView booklistInfoActivityImageviewOptions = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityImageviewOptions == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_imageview_status;
      ImageView booklistInfoActivityImageviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityImageviewStatus == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_layout_cover;
      FrameLayout booklistInfoActivityLayoutCover = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityLayoutCover == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so it is cast directly. This
      // step leaves id unchanged, so a later failure still reports its own id. A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout booklistInfoActivityLayoutRoot = (LinearLayout) rootView;

      id = R.id.booklist_info_activity_layout_titles;
      LinearLayout booklistInfoActivityLayoutTitles = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityLayoutTitles == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_progressBar_status;
      ProgressBar booklistInfoActivityProgressBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityProgressBarStatus == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_ratingbar;
      RatingBar booklistInfoActivityRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityRatingbar == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_recyclerview;
      RecyclerView booklistInfoActivityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityRecyclerview == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_scrollview;
      NestedScrollView booklistInfoActivityScrollview = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityScrollview == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_textView_synopsis;
      TextView booklistInfoActivityTextViewSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityTextViewSynopsis == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_textview_author;
      TextView booklistInfoActivityTextviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityTextviewAuthor == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_textview_by;
      TextView booklistInfoActivityTextviewBy = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityTextviewBy == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_textview_category;
      TextView booklistInfoActivityTextviewCategory = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityTextviewCategory == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_textview_isbn;
      TextView booklistInfoActivityTextviewIsbn = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityTextviewIsbn == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_textview_publisher;
      TextView booklistInfoActivityTextviewPublisher = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityTextviewPublisher == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_textview_rating;
      TextView booklistInfoActivityTextviewRating = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityTextviewRating == null) {
        break missingId;
      }

      id = R.id.booklist_info_activity_textview_title;
      TextView booklistInfoActivityTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityTextviewTitle == null) {
        break missingId;
      }

      // Last of the twenty lookups; reaching the return below means every required child exists
      // with a compatible class.
      id = R.id.booklist_info_activity_textview_type;
      TextView booklistInfoActivityTextviewType = ViewBindings.findChildViewById(rootView, id);
      if (booklistInfoActivityTextviewType == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field. Both casts yield the same object that is
      // stored in booklistInfoActivityLayoutRoot.
      return new BooklistInfoActivityBinding((LinearLayout) rootView,
          booklistInfoActivityButtonGetbook, booklistInfoActivityImagebuttonAddreview,
          booklistInfoActivityImageviewCover, booklistInfoActivityImageviewOptions,
          booklistInfoActivityImageviewStatus, booklistInfoActivityLayoutCover,
          booklistInfoActivityLayoutRoot, booklistInfoActivityLayoutTitles,
          booklistInfoActivityProgressBarStatus, booklistInfoActivityRatingbar,
          booklistInfoActivityRecyclerview, booklistInfoActivityScrollview,
          booklistInfoActivityTextViewSynopsis, booklistInfoActivityTextviewAuthor,
          booklistInfoActivityTextviewBy, booklistInfoActivityTextviewCategory,
          booklistInfoActivityTextviewIsbn, booklistInfoActivityTextviewPublisher,
          booklistInfoActivityTextviewRating, booklistInfoActivityTextviewTitle,
          booklistInfoActivityTextviewType);
    }
    // Reached only through a break. getResourceName maps the stored id to a package:id/entry name,
    // so a missing title view gives a message ending in id/booklist_info_activity_textview_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and both inflate methods never hand back
    // a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
