/*
 * Maps the views of the audiobook_player layout, rooted in a FrameLayout, to typed fields. These
 * cover two images, chapter and title text, a ConstraintLayout, a loading container, speed and
 * timer buttons and an ExoPlayer PlayerControlView. Both inflate overloads create the tree and end
 * in bind, which may also be given a tree built elsewhere. bind searches for nine children in turn
 * and constructs the binding only when all of them are found; otherwise it throws, naming the
 * first missing id. The fields are final and set once, so a binding keeps pointing at the views of
 * the tree it was made from.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.exoplayer2.ui.PlayerControlView;

public final class AudiobookPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is taken from the argument of bind by cast rather than found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioplayerBgcover;

  @NonNull
  public final TextView audioplayerChapName;

  @NonNull
  public final ConstraintLayout audioplayerConstraintlayout;

  @NonNull
  public final ImageView audioplayerCover;

  @NonNull
  public final LinearLayout audioplayerLoadingbar;

  @NonNull
  public final Button audioplayerSpeedbutton;

  @NonNull
  public final ImageButton audioplayerTimerbutton;

  @NonNull
  public final TextView audioplayerTitleName;

  /**
   * The ExoPlayer control view. A view under the controls id that is some other class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final PlayerControlView controls;

  private AudiobookPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView audioplayerBgcover, @NonNull TextView audioplayerChapName,
      @NonNull ConstraintLayout audioplayerConstraintlayout, @NonNull ImageView audioplayerCover,
      @NonNull LinearLayout audioplayerLoadingbar, @NonNull Button audioplayerSpeedbutton,
      @NonNull ImageButton audioplayerTimerbutton, @NonNull TextView audioplayerTitleName,
      @NonNull PlayerControlView controls) {
    this.rootView = rootView;
    this.audioplayerBgcover = audioplayerBgcover;
    this.audioplayerChapName = audioplayerChapName;
    this.audioplayerConstraintlayout = audioplayerConstraintlayout;
    this.audioplayerCover = audioplayerCover;
    this.audioplayerLoadingbar = audioplayerLoadingbar;
    this.audioplayerSpeedbutton = audioplayerSpeedbutton;
    this.audioplayerTimerbutton = audioplayerTimerbutton;
    this.audioplayerTitleName = audioplayerTitleName;
    this.controls = controls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only lets the inflater build layout params for the
    // root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.audiobook_player, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookPlayerBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      // id is updated before each search, so after a break it names the view that was absent. The
      // searches stop at the first miss.
      id = R.id.audioplayer_bgcover;
      ImageView audioplayerBgcover = ViewBindings.findChildViewById(rootView, id);
      if (audioplayerBgcover == null) {
        break missingId;
      }

      id = R.id.audioplayer_chapName;
      TextView audioplayerChapName = ViewBindings.findChildViewById(rootView, id);
      if (audioplayerChapName == null) {
        break missingId;
      }

      id = R.id.audioplayer_constraintlayout;
      ConstraintLayout audioplayerConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (audioplayerConstraintlayout == null) {
        break missingId;
      }

      id = R.id.audioplayer_cover;
      ImageView audioplayerCover = ViewBindings.findChildViewById(rootView, id);
      if (audioplayerCover == null) {
        break missingId;
      }

      id = R.id.audioplayer_loadingbar;
      LinearLayout audioplayerLoadingbar = ViewBindings.findChildViewById(rootView, id);
      if (audioplayerLoadingbar == null) {
        break missingId;
      }

      id = R.id.audioplayer_speedbutton;
      Button audioplayerSpeedbutton = ViewBindings.findChildViewById(rootView, id);
      if (audioplayerSpeedbutton == null) {
        break missingId;
      }

      id = R.id.audioplayer_timerbutton;
      ImageButton audioplayerTimerbutton = ViewBindings.findChildViewById(rootView, id);
      if (audioplayerTimerbutton == null) {
        break missingId;
      }

      id = R.id.audioplayer_titleName;
      TextView audioplayerTitleName = ViewBindings.findChildViewById(rootView, id);
      if (audioplayerTitleName == null) {
        break missingId;
      }

      // Checked last, so a layout missing both audioplayer_cover and controls reports only
      // audioplayer_cover.
      id = R.id.controls;
      PlayerControlView controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      // The cast happens after every child is found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new AudiobookPlayerBinding((FrameLayout) rootView, audioplayerBgcover,
          audioplayerChapName, audioplayerConstraintlayout, audioplayerCover,
          audioplayerLoadingbar, audioplayerSpeedbutton, audioplayerTimerbutton,
          audioplayerTitleName, controls);
    }
    // Reached only through a break. getResourceName converts the int id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
