/*
 * Binds the option screen, whose root is a LinearLayout, and its two buttons btnNovel and
 * btnRecord. inflate inflates the layout and hands the root to bind. bind casts the root first,
 * then looks up each button, and throws with the id of the first one it cannot find.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final MaterialButton btnNovel;

  @NonNull
  public final MaterialButton btnRecord;

  private ActivityOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull MaterialButton btnNovel,
      @NonNull MaterialButton btnRecord) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.btnNovel = btnNovel;
    this.btnRecord = btnRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the add is done here rather than by the
    // inflater.
    View root = inflater.inflate(R.layout.activity_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before the buttons are checked.
      LinearLayout LinearLayout1 = (LinearLayout) rootView;

      id = R.id.btnNovel;
      MaterialButton btnNovel = ViewBindings.findChildViewById(rootView, id);
      if (btnNovel == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      MaterialButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      return new ActivityOptionBinding((LinearLayout) rootView, LinearLayout1, btnNovel, btnRecord);
    }
    // id still holds the button that failed, so if both are absent only btnNovel is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
