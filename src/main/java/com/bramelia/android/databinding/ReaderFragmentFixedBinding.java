/*
 * Binds the reader_fragment_fixed layout to typed fields. The layout is a FrameLayout holding a
 * ReaderWebView, a loading FrameLayout, two bookmark RelativeLayouts and two bookmark image views.
 * inflate builds the layout and passes its root to bind. bind finds all six children in order and
 * throws naming the first absent id, so a holder exists only when every view is present. Each
 * bookmark image and each bookmark layout has its own id and field, so callers can change either
 * one on its own.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.bramelia.android.reader.Views.ReaderWebView;

public final class ReaderFragmentFixedBinding implements ViewBinding {
  /**
   * Set from the root that bind casts to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView readerFragmentFixedImageViewBookmark;

  @NonNull
  public final ImageView readerFragmentFixedImageViewBookmarkLeft;

  @NonNull
  public final RelativeLayout readerFragmentFixedLayoutBookmark;

  @NonNull
  public final RelativeLayout readerFragmentFixedLayoutBookmarkLeft;

  @NonNull
  public final FrameLayout readerFragmentFixedLayoutLoading;

  @NonNull
  public final ReaderWebView readerFragmentFixedWebview;

  /**
   * Private, so instances come only from bind once every child view has been found.
   */
  private ReaderFragmentFixedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView readerFragmentFixedImageViewBookmark,
      @NonNull ImageView readerFragmentFixedImageViewBookmarkLeft,
      @NonNull RelativeLayout readerFragmentFixedLayoutBookmark,
      @NonNull RelativeLayout readerFragmentFixedLayoutBookmarkLeft,
      @NonNull FrameLayout readerFragmentFixedLayoutLoading,
      @NonNull ReaderWebView readerFragmentFixedWebview) {
    this.rootView = rootView;
    this.readerFragmentFixedImageViewBookmark = readerFragmentFixedImageViewBookmark;
    this.readerFragmentFixedImageViewBookmarkLeft = readerFragmentFixedImageViewBookmarkLeft;
    this.readerFragmentFixedLayoutBookmark = readerFragmentFixedLayoutBookmark;
    this.readerFragmentFixedLayoutBookmarkLeft = readerFragmentFixedLayoutBookmarkLeft;
    this.readerFragmentFixedLayoutLoading = readerFragmentFixedLayoutLoading;
    this.readerFragmentFixedWebview = readerFragmentFixedWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderFragmentFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderFragmentFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; when attachToParent is true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.reader_fragment_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderFragmentFixedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Both bookmark images are checked before both bookmark layouts, so if an image and its layout
    // are absent, the image's id is named. A view of another type under a listed id throws
    // ClassCastException instead.
    missingId: {
      id = R.id.reader_fragment_fixed_imageView_bookmark;
      ImageView readerFragmentFixedImageViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFixedImageViewBookmark == null) {
        break missingId;
      }

      id = R.id.reader_fragment_fixed_imageView_bookmarkLeft;
      ImageView readerFragmentFixedImageViewBookmarkLeft = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFixedImageViewBookmarkLeft == null) {
        break missingId;
      }

      id = R.id.reader_fragment_fixed_layout_bookmark;
      RelativeLayout readerFragmentFixedLayoutBookmark = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFixedLayoutBookmark == null) {
        break missingId;
      }

      id = R.id.reader_fragment_fixed_layout_bookmarkLeft;
      RelativeLayout readerFragmentFixedLayoutBookmarkLeft = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFixedLayoutBookmarkLeft == null) {
        break missingId;
      }

      id = R.id.reader_fragment_fixed_layout_loading;
      FrameLayout readerFragmentFixedLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFixedLayoutLoading == null) {
        break missingId;
      }

      id = R.id.reader_fragment_fixed_webview;
      // Looked up last, so a missing web view is reported only when the bookmark and loading views
      // all exist; a view under this id that is not a ReaderWebView throws ClassCastException
      // instead.
      ReaderWebView readerFragmentFixedWebview = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFixedWebview == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups, so a missing child is reported
      // before a root of the wrong type.
      return new ReaderFragmentFixedBinding((FrameLayout) rootView,
          readerFragmentFixedImageViewBookmark, readerFragmentFixedImageViewBookmarkLeft,
          readerFragmentFixedLayoutBookmark, readerFragmentFixedLayoutBookmarkLeft,
          readerFragmentFixedLayoutLoading, readerFragmentFixedWebview);
    }
    // For example, a layout without the loading view leaves id at
    // R.id.reader_fragment_fixed_layout_loading, so the message ends in
    // id/reader_fragment_fixed_layout_loading and the web view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
