/*
 * Binds the registration screen, whose whole layout root is a StepperLayout, with no child
 * lookups. bind checks only that the root is non-null and of that type, and inflate inflates the
 * layout and delegates to bind.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramelia.android.R;
import com.stepstone.stepper.StepperLayout;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final StepperLayout rootView;

  /**
   * The same object as rootView; both are set from the one root in bind.
   */
  @NonNull
  public final StepperLayout stepperLayout;

  private ActivityRegistrationBinding(@NonNull StepperLayout rootView,
      @NonNull StepperLayout stepperLayout) {
    this.rootView = rootView;
    this.stepperLayout = stepperLayout;
  }

  @Override
  @NonNull
  public StepperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // A null root throws here before the cast, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    StepperLayout stepperLayout = (StepperLayout) rootView;

    return new ActivityRegistrationBinding((StepperLayout) rootView, stepperLayout);
  }
}
