/*
 * Holds typed references to the views of the custom_row layout, whose root is a SwipeLayout, so
 * callers reach the row's chips, icons, progress bars and text without their own lookups. Both
 * inflate overloads build the view tree from R.layout.custom_row and pass its root to bind. bind
 * looks up each required child by id and calls the private constructor only when all are present.
 * A missing child stops bind with a NullPointerException carrying that view's resource name, and
 * the instance keeps no state beyond final fields set once.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.bramelia.android.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class CustomRowBinding implements ViewBinding {
  /**
   * Root of the row and the value of getRoot; bind casts the view it receives to SwipeLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView Delete;

  @NonNull
  public final LinearLayout bottomWraper;

  @NonNull
  public final LinearLayout bottomWrapper1;

  @NonNull
  public final Chip chapAuthor;

  @NonNull
  public final ImageView chapCompleteicon;

  @NonNull
  public final ImageView chapCoverImage;

  @NonNull
  public final ImageView chapDots;

  @NonNull
  public final ImageView chapDownloadIcon;

  @NonNull
  public final Chip chapDuration;

  @NonNull
  public final FrameLayout chapImageCover;

  @NonNull
  public final ProgressBar chapLastProgress;

  @NonNull
  public final TextView chapName;

  @NonNull
  public final CircularProgressIndicator chapProgressbar;

  /**
   * Same object as rootView: bind takes it by casting the root instead of searching children, so
   * this field and getRoot always return the same SwipeLayout.
   */
  @NonNull
  public final SwipeLayout chapRecycleritem;

  @NonNull
  public final Chip chapSize;

  @NonNull
  public final TextView chapTimeleft;

  @NonNull
  public final ImageView chapWarningicon;

  /**
   * Checks nothing itself; the non-null guarantee rests on bind having broken out on any missing
   * view before reaching this call.
   */
  private CustomRowBinding(@NonNull SwipeLayout rootView, @NonNull TextView Delete,
      @NonNull LinearLayout bottomWraper, @NonNull LinearLayout bottomWrapper1,
      @NonNull Chip chapAuthor, @NonNull ImageView chapCompleteicon,
      @NonNull ImageView chapCoverImage, @NonNull ImageView chapDots,
      @NonNull ImageView chapDownloadIcon, @NonNull Chip chapDuration,
      @NonNull FrameLayout chapImageCover, @NonNull ProgressBar chapLastProgress,
      @NonNull TextView chapName, @NonNull CircularProgressIndicator chapProgressbar,
      @NonNull SwipeLayout chapRecycleritem, @NonNull Chip chapSize,
      @NonNull TextView chapTimeleft, @NonNull ImageView chapWarningicon) {
    this.rootView = rootView;
    this.Delete = Delete;
    this.bottomWraper = bottomWraper;
    this.bottomWrapper1 = bottomWrapper1;
    this.chapAuthor = chapAuthor;
    this.chapCompleteicon = chapCompleteicon;
    this.chapCoverImage = chapCoverImage;
    this.chapDots = chapDots;
    this.chapDownloadIcon = chapDownloadIcon;
    this.chapDuration = chapDuration;
    this.chapImageCover = chapImageCover;
    this.chapLastProgress = chapLastProgress;
    this.chapName = chapName;
    this.chapProgressbar = chapProgressbar;
    this.chapRecycleritem = chapRecycleritem;
    this.chapSize = chapSize;
    this.chapTimeleft = chapTimeleft;
    this.chapWarningicon = chapWarningicon;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached until the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout's own root rather than parent,
    // which is what bind needs; parent still supplies LayoutParams, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.custom_row, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs sixteen child lookups in a fixed order; each failed one breaks out of the labeled block
   * past the return to the throw, so a binding exists only when all sixteen are found.
   */
  @NonNull
  public static CustomRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.Delete;
      // findChildViewById searches below rootView and yields null when the id is absent; a view of
      // a different class under that id fails with ClassCastException at this assignment.
      TextView Delete = ViewBindings.findChildViewById(rootView, id);
      if (Delete == null) {
        break missingId;
      }

      id = R.id.bottom_wraper;
      LinearLayout bottomWraper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWraper == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper1;
      LinearLayout bottomWrapper1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper1 == null) {
        break missingId;
      }

      id = R.id.chap_author;
      Chip chapAuthor = ViewBindings.findChildViewById(rootView, id);
      if (chapAuthor == null) {
        break missingId;
      }

      id = R.id.chap_completeicon;
      ImageView chapCompleteicon = ViewBindings.findChildViewById(rootView, id);
      if (chapCompleteicon == null) {
        break missingId;
      }

      id = R.id.chap_cover_image;
      ImageView chapCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (chapCoverImage == null) {
        break missingId;
      }

      id = R.id.chap_dots;
      ImageView chapDots = ViewBindings.findChildViewById(rootView, id);
      if (chapDots == null) {
        break missingId;
      }

      id = R.id.chap_downloadIcon;
      ImageView chapDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (chapDownloadIcon == null) {
        break missingId;
      }

      id = R.id.chap_duration;
      Chip chapDuration = ViewBindings.findChildViewById(rootView, id);
      if (chapDuration == null) {
        break missingId;
      }

      id = R.id.chap_image_cover;
      FrameLayout chapImageCover = ViewBindings.findChildViewById(rootView, id);
      if (chapImageCover == null) {
        break missingId;
      }

      id = R.id.chap_lastProgress;
      ProgressBar chapLastProgress = ViewBindings.findChildViewById(rootView, id);
      if (chapLastProgress == null) {
        break missingId;
      }

      id = R.id.chap_name;
      TextView chapName = ViewBindings.findChildViewById(rootView, id);
      if (chapName == null) {
        break missingId;
      }

      id = R.id.chap_progressbar;
      CircularProgressIndicator chapProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (chapProgressbar == null) {
        break missingId;
      }

      // Taken by casting rootView, not by a lookup, so this step sets no id and cannot reach the
      // throw; if the next lookup fails, id names chap_size.
      SwipeLayout chapRecycleritem = (SwipeLayout) rootView;

      id = R.id.chap_size;
      Chip chapSize = ViewBindings.findChildViewById(rootView, id);
      if (chapSize == null) {
        break missingId;
      }

      id = R.id.chap_timeleft;
      TextView chapTimeleft = ViewBindings.findChildViewById(rootView, id);
      if (chapTimeleft == null) {
        break missingId;
      }

      id = R.id.chap_warningicon;
      ImageView chapWarningicon = ViewBindings.findChildViewById(rootView, id);
      if (chapWarningicon == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast here is the same object as
      // chapRecycleritem.
      return new CustomRowBinding((SwipeLayout) rootView, Delete, bottomWraper, bottomWrapper1,
          chapAuthor, chapCompleteicon, chapCoverImage, chapDots, chapDownloadIcon, chapDuration,
          chapImageCover, chapLastProgress, chapName, chapProgressbar, chapRecycleritem, chapSize,
          chapTimeleft, chapWarningicon);
    }
    // Turns the numeric id into its resource name, for example
    // "com.bramelia.android:id/chap_size", so the message names the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of both inflate overloads to whoever
    // inflated or bound the row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
