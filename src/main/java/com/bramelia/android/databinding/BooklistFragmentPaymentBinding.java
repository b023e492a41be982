/*
 * Wraps the booklist_fragment_payment layout, whose root is a FrameLayout holding one required
 * WebView. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * the WebView up by id and returns a binding holding both views, or throws a NullPointerException
 * naming the missing id rather than returning a partial binding.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class BooklistFragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView booklistFragmentPaymentWebview;

  private BooklistFragmentPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull WebView booklistFragmentPaymentWebview) {
    this.rootView = rootView;
    this.booklistFragmentPaymentWebview = booklistFragmentPaymentWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.booklist_fragment_payment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistFragmentPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.booklist_fragment_payment_webview;
      WebView booklistFragmentPaymentWebview = ViewBindings.findChildViewById(rootView, id);
      if (booklistFragmentPaymentWebview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new BooklistFragmentPaymentBinding((FrameLayout) rootView,
          booklistFragmentPaymentWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
