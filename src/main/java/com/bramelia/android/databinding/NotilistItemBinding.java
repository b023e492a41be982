/*
 * Binds a notification list row: a LinearLayout root holding a cover image inside a FrameLayout, a
 * name label, and two Chip views for price and time. inflate builds the tree and hands it to bind.
 * bind checks five children in a fixed order and throws NullPointerException naming the first one
 * missing. bottomWrapper1 is the root itself, so it and getRoot() return the same view.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.chip.Chip;

public final class NotilistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout, not to a separate child.
   */
  @NonNull
  public final LinearLayout bottomWrapper1;

  @NonNull
  public final ImageView notilistCoverImage;

  @NonNull
  public final FrameLayout notilistImageCover;

  @NonNull
  public final TextView notilistName;

  @NonNull
  public final Chip notilistPrice;

  @NonNull
  public final Chip notilistTime;

  private NotilistItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomWrapper1,
      @NonNull ImageView notilistCoverImage, @NonNull FrameLayout notilistImageCover,
      @NonNull TextView notilistName, @NonNull Chip notilistPrice, @NonNull Chip notilistTime) {
    this.rootView = rootView;
    this.bottomWrapper1 = bottomWrapper1;
    this.notilistCoverImage = notilistCoverImage;
    this.notilistImageCover = notilistImageCover;
    this.notilistName = notilistName;
    this.notilistPrice = notilistPrice;
    this.notilistTime = notilistTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotilistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotilistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params. If attachToParent
    // is true, addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.notilist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotilistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup. A root that is not a LinearLayout therefore fails
      // here with ClassCastException, not with the missing-ID error.
      LinearLayout bottomWrapper1 = (LinearLayout) rootView;

      id = R.id.notilist_cover_image;
      ImageView notilistCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (notilistCoverImage == null) {
        break missingId;
      }

      id = R.id.notilist_image_cover;
      FrameLayout notilistImageCover = ViewBindings.findChildViewById(rootView, id);
      if (notilistImageCover == null) {
        break missingId;
      }

      id = R.id.notilist_name;
      TextView notilistName = ViewBindings.findChildViewById(rootView, id);
      if (notilistName == null) {
        break missingId;
      }

      id = R.id.notilist_price;
      // The lookup is typed as Chip. A view with this ID of another class makes the assignment
      // throw ClassCastException rather than break out.
      Chip notilistPrice = ViewBindings.findChildViewById(rootView, id);
      if (notilistPrice == null) {
        break missingId;
      }

      id = R.id.notilist_time;
      Chip notilistTime = ViewBindings.findChildViewById(rootView, id);
      if (notilistTime == null) {
        break missingId;
      }

      return new NotilistItemBinding((LinearLayout) rootView, bottomWrapper1, notilistCoverImage,
          notilistImageCover, notilistName, notilistPrice, notilistTime);
    }
    // id still holds the last ID tried, so if only notilist_time is absent, the message ends with
    // that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
