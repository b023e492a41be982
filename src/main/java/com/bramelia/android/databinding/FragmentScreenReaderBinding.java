/*
 * Binds the fragment_screen_reader layout, a ConstraintLayout root holding five ImageButtons, a
 * LinearLayout, a nested ConstraintLayout and two TextViews. The inflate overloads create the tree
 * and pass its root to bind, which performs nine id lookups and also takes the root itself as
 * ttsOverlay. When any lookup comes back null, control leaves the labeled block and a
 * NullPointerException names that id. Otherwise the private constructor stores the eleven
 * references.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class FragmentScreenReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final ImageButton fastBack;

  @NonNull
  public final ImageButton fastForward;

  @NonNull
  public final ImageButton nextChapter;

  @NonNull
  public final ImageButton playPause;

  @NonNull
  public final ImageButton prevChapter;

  @NonNull
  public final ConstraintLayout timeline;

  @NonNull
  public final TextView titleView;

  /**
   * Same object as rootView: bind assigns it from the root by cast, so getRoot and this field
   * always return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ttsOverlay;

  @NonNull
  public final TextView ttsTextView;

  private FragmentScreenReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout controls, @NonNull ImageButton fastBack,
      @NonNull ImageButton fastForward, @NonNull ImageButton nextChapter,
      @NonNull ImageButton playPause, @NonNull ImageButton prevChapter,
      @NonNull ConstraintLayout timeline, @NonNull TextView titleView,
      @NonNull ConstraintLayout ttsOverlay, @NonNull TextView ttsTextView) {
    this.rootView = rootView;
    this.controls = controls;
    this.fastBack = fastBack;
    this.fastForward = fastForward;
    this.nextChapter = nextChapter;
    this.playPause = playPause;
    this.prevChapter = prevChapter;
    this.timeline = timeline;
    this.titleView = titleView;
    this.ttsOverlay = ttsOverlay;
    this.ttsTextView = ttsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root that bind casts to ConstraintLayout; with
    // attachToParent true, addView attaches it, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_screen_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any View but expects the root of fragment_screen_reader; a view with no controls
   * descendant fails at the first lookup, which then names controls.
   */
  @NonNull
  public static FragmentScreenReaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view that was not found.
    int id;
    // Nine child lookups run in this order, and the first absent one is named in the exception.
    // Reordering them changes which id is reported when several are missing.
    missingId: {
      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.fast_back;
      ImageButton fastBack = ViewBindings.findChildViewById(rootView, id);
      if (fastBack == null) {
        break missingId;
      }

      id = R.id.fast_forward;
      ImageButton fastForward = ViewBindings.findChildViewById(rootView, id);
      if (fastForward == null) {
        break missingId;
      }

      id = R.id.next_chapter;
      ImageButton nextChapter = ViewBindings.findChildViewById(rootView, id);
      if (nextChapter == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.prev_chapter;
      ImageButton prevChapter = ViewBindings.findChildViewById(rootView, id);
      if (prevChapter == null) {
        break missingId;
      }

      id = R.id.timeline;
      // Found by id among descendants; findChildViewById searches only below the root, so this
      // cannot resolve to the root ConstraintLayout itself.
      ConstraintLayout timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup and no id update, so if the following lookup
      // fails, id names tts_textView; a non-ConstraintLayout root fails here with
      // ClassCastException.
      ConstraintLayout ttsOverlay = (ConstraintLayout) rootView;

      id = R.id.tts_textView;
      TextView ttsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ttsTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, so every field passed here is non-null.
      return new FragmentScreenReaderBinding((ConstraintLayout) rootView, controls, fastBack,
          fastForward, nextChapter, playPause, prevChapter, timeline, titleView, ttsOverlay,
          ttsTextView);
    }
    // Resolves the failed id to its name, for example "com.bramelia.android:id/play_pause".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
