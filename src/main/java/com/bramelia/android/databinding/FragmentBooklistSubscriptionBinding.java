/*
 * Binds the fragment_booklist_subscription layout, a RelativeLayout root whose required
 * descendants are an ImageView, a ProgressBar and a WebView. The inflate overloads build the view
 * tree from the layout resource and pass the root to bind. bind looks each child up by id in that
 * order and constructs the binding only when all three are found. Otherwise the first missing id,
 * turned into its resource name, is thrown in a NullPointerException.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class FragmentBooklistSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView booklistSubscriptionFragmentImage;

  @NonNull
  public final ProgressBar booklistSubscriptionFragmentProgressBar;

  @NonNull
  public final WebView booklistSubscriptionFragmentWebview;

  /**
   * Private, so bind is the single place that checks the three views before an instance exists.
   */
  private FragmentBooklistSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView booklistSubscriptionFragmentImage,
      @NonNull ProgressBar booklistSubscriptionFragmentProgressBar,
      @NonNull WebView booklistSubscriptionFragmentWebview) {
    this.rootView = rootView;
    this.booklistSubscriptionFragmentImage = booklistSubscriptionFragmentImage;
    this.booklistSubscriptionFragmentProgressBar = booklistSubscriptionFragmentProgressBar;
    this.booklistSubscriptionFragmentWebview = booklistSubscriptionFragmentWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooklistSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container LayoutParams and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooklistSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts to
    // RelativeLayout; addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booklist_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooklistSubscriptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.booklist_subscription_fragment_image;
      ImageView booklistSubscriptionFragmentImage = ViewBindings.findChildViewById(rootView, id);
      if (booklistSubscriptionFragmentImage == null) {
        break missingId;
      }

      id = R.id.booklist_subscription_fragment_progressBar;
      ProgressBar booklistSubscriptionFragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (booklistSubscriptionFragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.booklist_subscription_fragment_webview;
      // The last lookup; reaching the return below means the image, progress bar and web view were
      // all found.
      WebView booklistSubscriptionFragmentWebview = ViewBindings.findChildViewById(rootView, id);
      if (booklistSubscriptionFragmentWebview == null) {
        break missingId;
      }

      return new FragmentBooklistSubscriptionBinding((RelativeLayout) rootView,
          booklistSubscriptionFragmentImage, booklistSubscriptionFragmentProgressBar,
          booklistSubscriptionFragmentWebview);
    }
    // Reports the resource name, for example
    // "com.bramelia.android:id/booklist_subscription_fragment_webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
