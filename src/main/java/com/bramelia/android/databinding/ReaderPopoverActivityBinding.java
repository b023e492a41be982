/*
 * Wraps the reader_popover_activity layout, a FrameLayout root holding a progress bar and a
 * PoppupWebView. Both inflate overloads end in bind, which finds the two views in order and throws
 * if either is missing.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.bramelia.android.reader.Views.PoppupWebView;

public final class ReaderPopoverActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar readerPopupProgressbar;

  @NonNull
  public final PoppupWebView readerPopupWebview;

  private ReaderPopoverActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar readerPopupProgressbar, @NonNull PoppupWebView readerPopupWebview) {
    this.rootView = rootView;
    this.readerPopupProgressbar = readerPopupProgressbar;
    this.readerPopupWebview = readerPopupWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderPopoverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderPopoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params only. The attach below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reader_popover_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderPopoverActivityBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being searched for, so a break reports the first missing view. Views are
    // searched beneath rootView only.
    missingId: {
      id = R.id.reader_popup_progressbar;
      ProgressBar readerPopupProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (readerPopupProgressbar == null) {
        break missingId;
      }

      id = R.id.reader_popup_webview;
      PoppupWebView readerPopupWebview = ViewBindings.findChildViewById(rootView, id);
      if (readerPopupWebview == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new ReaderPopoverActivityBinding((FrameLayout) rootView, readerPopupProgressbar,
          readerPopupWebview);
    }
    // For example, if the progress bar exists but reader_popup_webview does not, the message names
    // reader_popup_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
