/*
 * Binds the splash screen layout: a FrameLayout root with one required ImageView. inflate inflates
 * R.layout.splashscreen_activity and hands the root to bind. bind throws a NullPointerException
 * naming the ID if the image view is absent.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class SplashscreenActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageVieww;

  private SplashscreenActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageVieww) {
    this.rootView = rootView;
    this.imageVieww = imageVieww;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root to parent after inflation, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.splashscreen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashscreenActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is searched for below the root, so the root itself cannot satisfy this ID.
      id = R.id.imageVieww;
      ImageView imageVieww = ViewBindings.findChildViewById(rootView, id);
      if (imageVieww == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup, so a root of another type throws
      // ClassCastException here.
      return new SplashscreenActivityBinding((FrameLayout) rootView, imageVieww);
    }
    // id can only hold R.id.imageVieww here, since it is the only ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
