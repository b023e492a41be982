/*
 * Binds the views of the audiobook_speedbottomsheet layout: a LinearLayout root, a RadioGroup and
 * six RadioButtons. The inflate overloads create the tree and pass it to bind, and bind can
 * equally take a tree inflated elsewhere. bind looks up the seven children by id, ordered by id
 * name, and throws for the first one that is absent. The fields only hold references; no listener
 * or checked state is set here.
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

public final class AudiobookSpeedbottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton fastbutton1;

  @NonNull
  public final RadioButton fastbutton2;

  @NonNull
  public final RadioButton fastbutton3;

  @NonNull
  public final RadioButton normalbutton;

  /**
   * Bound as its own field. The RadioButton fields are found by their own ids, not through this
   * group.
   */
  @NonNull
  public final RadioGroup radiogroupspeed;

  @NonNull
  public final RadioButton slowbutton1;

  @NonNull
  public final RadioButton slowbutton2;

  private AudiobookSpeedbottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton fastbutton1, @NonNull RadioButton fastbutton2,
      @NonNull RadioButton fastbutton3, @NonNull RadioButton normalbutton,
      @NonNull RadioGroup radiogroupspeed, @NonNull RadioButton slowbutton1,
      @NonNull RadioButton slowbutton2) {
    this.rootView = rootView;
    this.fastbutton1 = fastbutton1;
    this.fastbutton2 = fastbutton2;
    this.fastbutton3 = fastbutton3;
    this.normalbutton = normalbutton;
    this.radiogroupspeed = radiogroupspeed;
    this.slowbutton1 = slowbutton1;
    this.slowbutton2 = slowbutton2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookSpeedbottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookSpeedbottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies layout params, and adding happens
    // below when attachToParent asks for it.
    View root = inflater.inflate(R.layout.audiobook_speedbottomsheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookSpeedbottomsheetBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      // If fastbutton1 and fastbutton2 exist but fastbutton3 is absent, the block is left with id
      // equal to R.id.fastbutton3, and the remaining four ids are never searched.
      id = R.id.fastbutton1;
      RadioButton fastbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (fastbutton1 == null) {
        break missingId;
      }

      id = R.id.fastbutton2;
      RadioButton fastbutton2 = ViewBindings.findChildViewById(rootView, id);
      if (fastbutton2 == null) {
        break missingId;
      }

      id = R.id.fastbutton3;
      RadioButton fastbutton3 = ViewBindings.findChildViewById(rootView, id);
      if (fastbutton3 == null) {
        break missingId;
      }

      id = R.id.normalbutton;
      RadioButton normalbutton = ViewBindings.findChildViewById(rootView, id);
      if (normalbutton == null) {
        break missingId;
      }

      id = R.id.radiogroupspeed;
      RadioGroup radiogroupspeed = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupspeed == null) {
        break missingId;
      }

      id = R.id.slowbutton1;
      RadioButton slowbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (slowbutton1 == null) {
        break missingId;
      }

      id = R.id.slowbutton2;
      RadioButton slowbutton2 = ViewBindings.findChildViewById(rootView, id);
      if (slowbutton2 == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new AudiobookSpeedbottomsheetBinding((LinearLayout) rootView, fastbutton1,
          fastbutton2, fastbutton3, normalbutton, radiogroupspeed, slowbutton1, slowbutton2);
    }
    // Reached only through a break. The int id becomes its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
