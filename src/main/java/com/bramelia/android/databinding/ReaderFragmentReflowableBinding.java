/*
 * Holds typed references to a layout that combines a custom web view with a progress text view,
 * two bookmark image views and their layouts, and a loading FrameLayout, all under a FrameLayout
 * root. The inflate methods inflate the layout, attach it if asked, and delegate to bind. Bind
 * looks up all seven children by id in a fixed order and constructs the binding only when every
 * one is found. Otherwise it throws an exception naming the first missing resource.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.bramelia.android.reader.Views.ReaderWebView;

public final class ReaderFragmentReflowableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ereaderProgressbarTextView;

  @NonNull
  public final ImageView readerFragmentReflowableImageViewBookmark;

  @NonNull
  public final ImageView readerFragmentReflowableImageViewBookmarkLeft;

  @NonNull
  public final RelativeLayout readerFragmentReflowableLayoutBookmark;

  @NonNull
  public final RelativeLayout readerFragmentReflowableLayoutBookmarkLeft;

  @NonNull
  public final FrameLayout readerFragmentReflowableLayoutLoading;

  /**
   * Typed as ReaderWebView, so the view declared under this id must be that class or a subclass.
   * The generic lookup result is cast on assignment, so a view of another type raises a
   * ClassCastException and not the missing-view error.
   */
  @NonNull
  public final ReaderWebView readerFragmentReflowableWebview;

  /**
   * Private, reached only from bind after all seven children have been found.
   */
  private ReaderFragmentReflowableBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ereaderProgressbarTextView,
      @NonNull ImageView readerFragmentReflowableImageViewBookmark,
      @NonNull ImageView readerFragmentReflowableImageViewBookmarkLeft,
      @NonNull RelativeLayout readerFragmentReflowableLayoutBookmark,
      @NonNull RelativeLayout readerFragmentReflowableLayoutBookmarkLeft,
      @NonNull FrameLayout readerFragmentReflowableLayoutLoading,
      @NonNull ReaderWebView readerFragmentReflowableWebview) {
    this.rootView = rootView;
    this.ereaderProgressbarTextView = ereaderProgressbarTextView;
    this.readerFragmentReflowableImageViewBookmark = readerFragmentReflowableImageViewBookmark;
    this.readerFragmentReflowableImageViewBookmarkLeft = readerFragmentReflowableImageViewBookmarkLeft;
    this.readerFragmentReflowableLayoutBookmark = readerFragmentReflowableLayoutBookmark;
    this.readerFragmentReflowableLayoutBookmarkLeft = readerFragmentReflowableLayoutBookmarkLeft;
    this.readerFragmentReflowableLayoutLoading = readerFragmentReflowableLayoutLoading;
    this.readerFragmentReflowableWebview = readerFragmentReflowableWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root has no layout params from a container and is
   * left unattached.
   */
  @NonNull
  public static ReaderFragmentReflowableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderFragmentReflowableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater produce layout params suited to
    // it. The addView that follows needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reader_fragment_reflowable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven ids in a fixed order, starting with the progress text view, and stops at the
   * first one with no matching view under rootView. The root is cast to FrameLayout only after
   * every lookup passes.
   */
  @NonNull
  public static ReaderFragmentReflowableBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ereader_progressbar_textView;
      TextView ereaderProgressbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (ereaderProgressbarTextView == null) {
        break missingId;
      }

      id = R.id.reader_fragment_reflowable_imageView_bookmark;
      ImageView readerFragmentReflowableImageViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentReflowableImageViewBookmark == null) {
        break missingId;
      }

      id = R.id.reader_fragment_reflowable_imageView_bookmarkLeft;
      ImageView readerFragmentReflowableImageViewBookmarkLeft = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentReflowableImageViewBookmarkLeft == null) {
        break missingId;
      }

      id = R.id.reader_fragment_reflowable_layout_bookmark;
      RelativeLayout readerFragmentReflowableLayoutBookmark = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentReflowableLayoutBookmark == null) {
        break missingId;
      }

      id = R.id.reader_fragment_reflowable_layout_bookmarkLeft;
      RelativeLayout readerFragmentReflowableLayoutBookmarkLeft = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentReflowableLayoutBookmarkLeft == null) {
        break missingId;
      }

      id = R.id.reader_fragment_reflowable_layout_loading;
      FrameLayout readerFragmentReflowableLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentReflowableLayoutLoading == null) {
        break missingId;
      }

      // Example: if only the web view is missing, the six earlier checks pass, this lookup returns
      // null, and the exception names the web view's resource.
      id = R.id.reader_fragment_reflowable_webview;
      ReaderWebView readerFragmentReflowableWebview = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentReflowableWebview == null) {
        break missingId;
      }

      return new ReaderFragmentReflowableBinding((FrameLayout) rootView, ereaderProgressbarTextView,
          readerFragmentReflowableImageViewBookmark, readerFragmentReflowableImageViewBookmarkLeft,
          readerFragmentReflowableLayoutBookmark, readerFragmentReflowableLayoutBookmarkLeft,
          readerFragmentReflowableLayoutLoading, readerFragmentReflowableWebview);
    }
    // Reached only through break, so id is the last id assigned, which is the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
