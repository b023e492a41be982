/*
 * Binds the recording screen: a chronometer, two text views, play, record and stop images, two
 * LinearLayouts, a RecyclerView, a nested toolbar binding, the chapter input and its layout, an
 * image button and a seek bar. bind checks these fourteen ids in a fixed order. It returns an
 * instance only when all of them are present; otherwise it throws naming the first absent one.
 * inflate inflates the layout and passes its root to bind, so the fields of every returned object
 * are non-null.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Constructed only by bind because the constructor is private; all fields are final.
 */
public final class ActivityRecordingBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot for use as the screen's content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer chronometerTimer;

  @NonNull
  public final TextView decibal;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final ImageView imageViewRecord;

  @NonNull
  public final ImageView imageViewStop;

  @NonNull
  public final LinearLayout linearLayoutPlay;

  @NonNull
  public final LinearLayout linearLayoutRecorder;

  @NonNull
  public final RecyclerView optionrec;

  /**
   * Holds a ToolbarBinding built from the included view, not the view itself, so the toolbar's
   * children are reachable.
   */
  @NonNull
  public final ToolbarBinding recordToolbar;

  @NonNull
  public final TextInputEditText recordingChapter;

  @NonNull
  public final TextInputLayout recordingChapterLayout;

  @NonNull
  public final ImageButton recordingImages;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView warning;

  /**
   * Argument order follows the field order; bind passes the references in exactly this sequence.
   */
  private ActivityRecordingBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer chronometerTimer, @NonNull TextView decibal,
      @NonNull ImageView imageViewPlay, @NonNull ImageView imageViewRecord,
      @NonNull ImageView imageViewStop, @NonNull LinearLayout linearLayoutPlay,
      @NonNull LinearLayout linearLayoutRecorder, @NonNull RecyclerView optionrec,
      @NonNull ToolbarBinding recordToolbar, @NonNull TextInputEditText recordingChapter,
      @NonNull TextInputLayout recordingChapterLayout, @NonNull ImageButton recordingImages,
      @NonNull SeekBar seekBar, @NonNull TextView warning) {
    this.rootView = rootView;
    this.chronometerTimer = chronometerTimer;
    this.decibal = decibal;
    this.imageViewPlay = imageViewPlay;
    this.imageViewRecord = imageViewRecord;
    this.imageViewStop = imageViewStop;
    this.linearLayoutPlay = linearLayoutPlay;
    this.linearLayoutRecorder = linearLayoutRecorder;
    this.optionrec = optionrec;
    this.recordToolbar = recordToolbar;
    this.recordingChapter = recordingChapter;
    this.recordingChapterLayout = recordingChapterLayout;
    this.recordingImages = recordingImages;
    this.seekBar = seekBar;
    this.warning = warning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout parameters without
    // adding the view; the add follows only when asked.
    View root = inflater.inflate(R.layout.activity_recording, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still names the view that was missing.
    int id;
    // A break from anywhere in this block skips the return and reaches the throw.
    missingId: {
      id = R.id.chronometerTimer;
      // Null means no view with this id was found under rootView.
      Chronometer chronometerTimer = ViewBindings.findChildViewById(rootView, id);
      if (chronometerTimer == null) {
        break missingId;
      }

      id = R.id.decibal;
      TextView decibal = ViewBindings.findChildViewById(rootView, id);
      if (decibal == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.imageViewRecord;
      ImageView imageViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecord == null) {
        break missingId;
      }

      id = R.id.imageViewStop;
      ImageView imageViewStop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStop == null) {
        break missingId;
      }

      id = R.id.linearLayoutPlay;
      LinearLayout linearLayoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlay == null) {
        break missingId;
      }

      id = R.id.linearLayoutRecorder;
      LinearLayout linearLayoutRecorder = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRecorder == null) {
        break missingId;
      }

      id = R.id.optionrec;
      // optionrec is only looked up as a RecyclerView; bind sets no adapter or layout manager on
      // it.
      RecyclerView optionrec = ViewBindings.findChildViewById(rootView, id);
      if (optionrec == null) {
        break missingId;
      }

      id = R.id.record_toolbar;
      View recordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recordToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind throws if the toolbar's root is not a Toolbar, before the remaining
      // views below are checked.
      ToolbarBinding binding_recordToolbar = ToolbarBinding.bind(recordToolbar);

      id = R.id.recordingChapter;
      TextInputEditText recordingChapter = ViewBindings.findChildViewById(rootView, id);
      if (recordingChapter == null) {
        break missingId;
      }

      id = R.id.recordingChapterLayout;
      TextInputLayout recordingChapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingChapterLayout == null) {
        break missingId;
      }

      id = R.id.recordingImages;
      ImageButton recordingImages = ViewBindings.findChildViewById(rootView, id);
      if (recordingImages == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all fourteen lookups, so a wrong root type throws
      // ClassCastException only once every child was found.
      return new ActivityRecordingBinding((RelativeLayout) rootView, chronometerTimer, decibal,
          imageViewPlay, imageViewRecord, imageViewStop, linearLayoutPlay, linearLayoutRecorder,
          optionrec, binding_recordToolbar, recordingChapter, recordingChapterLayout,
          recordingImages, seekBar, warning);
    }
    // Resolves the failing id to its resource name, of the form package:id/decibal when decibal is
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // With both decibal and warning absent, the message names only decibal, because it is checked
    // second while warning is checked last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
