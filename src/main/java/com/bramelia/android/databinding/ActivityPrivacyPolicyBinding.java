/*
 * Binds the privacy-policy screen: a FrameLayout root holding a close image and a WebView. bind
 * looks up the close image, then the WebView, and throws naming the first id it cannot find;
 * inflate inflates the layout and delegates to bind.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ppClose;

  @NonNull
  public final WebView ppWebview;

  private ActivityPrivacyPolicyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ppClose,
      @NonNull WebView ppWebview) {
    this.rootView = rootView;
    this.ppClose = ppClose;
    this.ppWebview = ppWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameters here; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pp_close;
      ImageView ppClose = ViewBindings.findChildViewById(rootView, id);
      if (ppClose == null) {
        break missingId;
      }

      id = R.id.pp_webview;
      WebView ppWebview = ViewBindings.findChildViewById(rootView, id);
      if (ppWebview == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when the children exist.
      return new ActivityPrivacyPolicyBinding((FrameLayout) rootView, ppClose, ppWebview);
    }
    // If both views are absent the message names pp_close, the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
