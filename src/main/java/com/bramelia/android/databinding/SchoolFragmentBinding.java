/*
 * Binds the school selection form, which has a label, a container and a spinner for each of state,
 * district and school inside a CoordinatorLayout root. Either inflate overload inflates
 * R.layout.school_fragment and calls bind. bind casts the root first and then checks nine child
 * IDs one at a time. The first missing ID stops the search and is reported in a
 * NullPointerException. The root is reachable both through getRoot and as myCoordinatorLayout, the
 * same object under two names.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class SchoolFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout myCoordinatorLayout;

  @NonNull
  public final TextView registerDistrictLabel;

  @NonNull
  public final LinearLayout registerDistrictLinearlayout;

  @NonNull
  public final Spinner registerDistrictSpinner;

  @NonNull
  public final TextView registerSchoolLabel;

  @NonNull
  public final Spinner registerSchoolSpinner;

  @NonNull
  public final LinearLayout registerSchoolTextinputlayout;

  @NonNull
  public final TextView registerStateLabel;

  @NonNull
  public final LinearLayout registerStateLinearlayout;

  @NonNull
  public final Spinner registerStateSpinner;

  private SchoolFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout myCoordinatorLayout,
      @NonNull TextView registerDistrictLabel,
      @NonNull LinearLayout registerDistrictLinearlayout,
      @NonNull Spinner registerDistrictSpinner,
      @NonNull TextView registerSchoolLabel,
      @NonNull Spinner registerSchoolSpinner,
      @NonNull LinearLayout registerSchoolTextinputlayout,
      @NonNull TextView registerStateLabel,
      @NonNull LinearLayout registerStateLinearlayout,
      @NonNull Spinner registerStateSpinner) {
    this.rootView = rootView;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.registerDistrictLabel = registerDistrictLabel;
    this.registerDistrictLinearlayout = registerDistrictLinearlayout;
    this.registerDistrictSpinner = registerDistrictSpinner;
    this.registerSchoolLabel = registerSchoolLabel;
    this.registerSchoolSpinner = registerSchoolSpinner;
    this.registerSchoolTextinputlayout = registerSchoolTextinputlayout;
    this.registerStateLabel = registerStateLabel;
    this.registerStateLinearlayout = registerStateLinearlayout;
    this.registerStateSpinner = registerStateSpinner;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach, so the form gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the parent must be non-null, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.school_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it still points at the first one found
    // missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails here with
      // ClassCastException, ahead of any missing-view check.
      CoordinatorLayout myCoordinatorLayout = (CoordinatorLayout) rootView;

      // IDs are checked district first, then school, then state. So if register_district_label is
      // present but register_district_linearlayout is absent, the error names the linearlayout
      // even when later views are missing too.
      id = R.id.register_district_label;
      TextView registerDistrictLabel = ViewBindings.findChildViewById(rootView, id);
      if (registerDistrictLabel == null) {
        break missingId;
      }

      id = R.id.register_district_linearlayout;
      LinearLayout registerDistrictLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (registerDistrictLinearlayout == null) {
        break missingId;
      }

      id = R.id.register_district_spinner;
      Spinner registerDistrictSpinner = ViewBindings.findChildViewById(rootView, id);
      if (registerDistrictSpinner == null) {
        break missingId;
      }

      id = R.id.register_school_label;
      TextView registerSchoolLabel = ViewBindings.findChildViewById(rootView, id);
      if (registerSchoolLabel == null) {
        break missingId;
      }

      id = R.id.register_school_spinner;
      Spinner registerSchoolSpinner = ViewBindings.findChildViewById(rootView, id);
      if (registerSchoolSpinner == null) {
        break missingId;
      }

      // The view under this ID is assigned to a LinearLayout variable, so it must be a
      // LinearLayout or a subclass of it.
      id = R.id.register_school_textinputlayout;
      LinearLayout registerSchoolTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (registerSchoolTextinputlayout == null) {
        break missingId;
      }

      id = R.id.register_state_label;
      TextView registerStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (registerStateLabel == null) {
        break missingId;
      }

      id = R.id.register_state_linearlayout;
      LinearLayout registerStateLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (registerStateLinearlayout == null) {
        break missingId;
      }

      id = R.id.register_state_spinner;
      Spinner registerStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (registerStateSpinner == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as myCoordinatorLayout.
      return new SchoolFragmentBinding((CoordinatorLayout) rootView, myCoordinatorLayout,
          registerDistrictLabel, registerDistrictLinearlayout, registerDistrictSpinner,
          registerSchoolLabel, registerSchoolSpinner, registerSchoolTextinputlayout,
          registerStateLabel, registerStateLinearlayout, registerStateSpinner);
    }
    // getResourceName converts the saved numeric id into the full resource name placed after the
    // fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
