/*
 * Binds the beacon switch layout, a LinearLayout root with one SwitchCompat child that callers
 * reach through beaconDrawerSwitch. Both inflate overloads and a direct bind of an existing view
 * finish in bind, which returns a binding only when the switch is found.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class BeaconSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat beaconDrawerSwitch;

  private BeaconSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat beaconDrawerSwitch) {
    this.rootView = rootView;
    this.beaconDrawerSwitch = beaconDrawerSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeaconSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeaconSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true and attaches by hand; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.beacon_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeaconSwitchBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the failure path can report is R.id.beacon_drawer_switch.
    missingId: {
      id = R.id.beacon_drawer_switch;
      SwitchCompat beaconDrawerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (beaconDrawerSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BeaconSwitchBinding((LinearLayout) rootView, beaconDrawerSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
