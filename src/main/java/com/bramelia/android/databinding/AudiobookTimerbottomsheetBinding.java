/*
 * Wraps the timer bottom-sheet layout, a LinearLayout holding one RadioGroup and eight
 * RadioButtons, in a holder whose public final fields give direct access to each view. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * view to bind. Both paths end in bind, which looks every view up by id once and hands them to the
 * private constructor. If a required view is absent, bind throws before an instance exists, so a
 * constructed binding has every field set.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class AudiobookTimerbottomsheetBinding implements ViewBinding {
  /**
   * The inflated or bound top-level view, returned by getRoot; bind casts it to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton endofchapterbutton;

  @NonNull
  public final RadioButton min10button;

  @NonNull
  public final RadioButton min1button;

  @NonNull
  public final RadioButton min20button;

  @NonNull
  public final RadioButton min30button;

  @NonNull
  public final RadioButton min3button;

  @NonNull
  public final RadioButton min5button;

  @NonNull
  public final RadioButton timerOff;

  /**
   * Looked up last in bind, so it is only reached once all eight buttons were found.
   */
  @NonNull
  public final RadioGroup timerRadiogroup;

  private AudiobookTimerbottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton endofchapterbutton, @NonNull RadioButton min10button,
      @NonNull RadioButton min1button, @NonNull RadioButton min20button,
      @NonNull RadioButton min30button, @NonNull RadioButton min3button,
      @NonNull RadioButton min5button, @NonNull RadioButton timerOff,
      @NonNull RadioGroup timerRadiogroup) {
    this.rootView = rootView;
    this.endofchapterbutton = endofchapterbutton;
    this.min10button = min10button;
    this.min1button = min1button;
    this.min20button = min20button;
    this.min30button = min30button;
    this.min3button = min3button;
    this.min5button = min5button;
    this.timerOff = timerOff;
    this.timerRadiogroup = timerRadiogroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookTimerbottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookTimerbottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below; a given parent
    // still lets the inflater build layout params for the root. With attachToParent true, parent
    // must not be null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.audiobook_timerbottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static AudiobookTimerbottomsheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks out with it still set, so the error
    // below can name that view.
    int id;
    // Labelled block where each missing view breaks to the failure path, and only a complete set
    // reaches the return inside. Lookups run in a fixed order, so when several views are missing
    // only the first is reported, endofchapterbutton before min10button and so on.
    missingId: {
      id = R.id.endofchapterbutton;
      RadioButton endofchapterbutton = ViewBindings.findChildViewById(rootView, id);
      if (endofchapterbutton == null) {
        break missingId;
      }

      id = R.id.min10button;
      RadioButton min10button = ViewBindings.findChildViewById(rootView, id);
      if (min10button == null) {
        break missingId;
      }

      id = R.id.min1button;
      RadioButton min1button = ViewBindings.findChildViewById(rootView, id);
      if (min1button == null) {
        break missingId;
      }

      id = R.id.min20button;
      RadioButton min20button = ViewBindings.findChildViewById(rootView, id);
      if (min20button == null) {
        break missingId;
      }

      id = R.id.min30button;
      RadioButton min30button = ViewBindings.findChildViewById(rootView, id);
      if (min30button == null) {
        break missingId;
      }

      id = R.id.min3button;
      RadioButton min3button = ViewBindings.findChildViewById(rootView, id);
      if (min3button == null) {
        break missingId;
      }

      id = R.id.min5button;
      RadioButton min5button = ViewBindings.findChildViewById(rootView, id);
      if (min5button == null) {
        break missingId;
      }

      id = R.id.timer_off;
      RadioButton timerOff = ViewBindings.findChildViewById(rootView, id);
      if (timerOff == null) {
        break missingId;
      }

      id = R.id.timer_radiogroup;
      RadioGroup timerRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (timerRadiogroup == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the bound view has another
      // type, even after every lookup succeeded.
      return new AudiobookTimerbottomsheetBinding((LinearLayout) rootView, endofchapterbutton,
          min10button, min1button, min20button, min30button, min3button, min5button, timerOff,
          timerRadiogroup);
    }
    // Reached only by a break; turns the numeric id into its resource name, for example the name
    // of R.id.timer_radiogroup when only the group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
