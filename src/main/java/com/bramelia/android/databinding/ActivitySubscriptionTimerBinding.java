/*
 * Binds a screen with a RelativeLayout root, a Button and a ListView. bind finds sub_delBtn, then
 * usersLV, and returns an instance only if both exist; otherwise it throws naming the first
 * missing id. inflate inflates the layout and hands its root to bind.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class ActivitySubscriptionTimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button subDelBtn;

  @NonNull
  public final ListView usersLV;

  private ActivitySubscriptionTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button subDelBtn, @NonNull ListView usersLV) {
    this.rootView = rootView;
    this.subDelBtn = subDelBtn;
    this.usersLV = usersLV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only; attachToParent true needs it non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_subscription_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionTimerBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it identifies the absent view.
    int id;
    missingId: {
      id = R.id.sub_delBtn;
      Button subDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (subDelBtn == null) {
        break missingId;
      }

      id = R.id.usersLV;
      ListView usersLV = ViewBindings.findChildViewById(rootView, id);
      if (usersLV == null) {
        break missingId;
      }

      // Cast after both lookups; a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new ActivitySubscriptionTimerBinding((RelativeLayout) rootView, subDelBtn, usersLV);
    }
    // With both views absent, only sub_delBtn is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
