/*
 * Binds the beacon screen layout, whose CoordinatorLayout root holds the app bar, toolbar,
 * progress bar, list, switch and empty-state text. Both inflate overloads end in bind, which looks
 * each child view up by id and passes it to the private constructor, or throws if one is missing.
 * The root is exposed twice, through getRoot and the fragmentBaseLayoutRoot field, which refer to
 * the same object.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class BeaconActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar beaconActivityProgressbar;

  @NonNull
  public final RecyclerView beaconActivityRecyclerview;

  @NonNull
  public final SwitchCompat beaconActivitySwitch;

  @NonNull
  public final TextView beaconActivityTextviewEmpty;

  /**
   * Same object as rootView; bind sets it from a cast of the root rather than a child lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout fragmentBaseLayoutRoot;

  @NonNull
  public final Toolbar toolbar;

  private BeaconActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ProgressBar beaconActivityProgressbar,
      @NonNull RecyclerView beaconActivityRecyclerview,
      @NonNull SwitchCompat beaconActivitySwitch,
      @NonNull TextView beaconActivityTextviewEmpty,
      @NonNull CoordinatorLayout fragmentBaseLayoutRoot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.beaconActivityProgressbar = beaconActivityProgressbar;
    this.beaconActivityRecyclerview = beaconActivityRecyclerview;
    this.beaconActivitySwitch = beaconActivitySwitch;
    this.beaconActivityTextviewEmpty = beaconActivityTextviewEmpty;
    this.fragmentBaseLayoutRoot = fragmentBaseLayoutRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeaconActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeaconActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below; with attachToParent true a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.beacon_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeaconActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the failure path with id still holding that view's
    // id. This order decides which id is reported when several are absent: appbar first, toolbar
    // last.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.beacon_activity_progressbar;
      ProgressBar beaconActivityProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (beaconActivityProgressbar == null) {
        break missingId;
      }

      id = R.id.beacon_activity_recyclerview;
      RecyclerView beaconActivityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (beaconActivityRecyclerview == null) {
        break missingId;
      }

      id = R.id.beacon_activity_switch;
      SwitchCompat beaconActivitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (beaconActivitySwitch == null) {
        break missingId;
      }

      id = R.id.beacon_activity_textview_empty;
      TextView beaconActivityTextviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (beaconActivityTextviewEmpty == null) {
        break missingId;
      }

      // Casts the root here, between lookups, without touching id; a root that is not a
      // CoordinatorLayout fails with ClassCastException rather than the missing-view error.
      CoordinatorLayout fragmentBaseLayoutRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new BeaconActivityBinding((CoordinatorLayout) rootView, appbar,
          beaconActivityProgressbar, beaconActivityRecyclerview, beaconActivitySwitch,
          beaconActivityTextviewEmpty, fragmentBaseLayoutRoot, toolbar);
    }
    // Reached only by a break; resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
