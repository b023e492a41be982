/*
 * Binds a recording list row made of a play image, a seek bar and two text views inside a
 * RelativeLayout root. Callers inflate R.layout.recording_item_layout through either inflate
 * overload, or pass an existing row to bind. bind checks the four views in a fixed order and
 * throws on the first one missing, so a returned binding has every field set.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class RecordingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final SeekBar seekBarr;

  @NonNull
  public final TextView textViewRecordingChapterr;

  @NonNull
  public final TextView textViewRecordingname;

  private RecordingItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPlay, @NonNull SeekBar seekBarr,
      @NonNull TextView textViewRecordingChapterr,
      @NonNull TextView textViewRecordingname) {
    this.rootView = rootView;
    this.imageViewPlay = imageViewPlay;
    this.seekBarr = seekBarr;
    this.textViewRecordingChapterr = textViewRecordingChapterr;
    this.textViewRecordingname = textViewRecordingname;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, which leaves the row outside
    // any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means bind gets the row's own root either
    // way. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.recording_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingItemLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that could not be found.
    int id;
    missingId: {
      // Checks run in the order play image, seek bar, chapter text, name text. If the seek bar and
      // the name text were both absent, only the seek bar would be reported.
      id = R.id.imageViewPlay;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.seekBarr;
      SeekBar seekBarr = ViewBindings.findChildViewById(rootView, id);
      if (seekBarr == null) {
        break missingId;
      }

      id = R.id.textViewRecordingChapterr;
      TextView textViewRecordingChapterr = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordingChapterr == null) {
        break missingId;
      }

      id = R.id.textViewRecordingname;
      TextView textViewRecordingname = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordingname == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup has passed.
      return new RecordingItemLayoutBinding((RelativeLayout) rootView, imageViewPlay, seekBarr,
          textViewRecordingChapterr, textViewRecordingname);
    }
    // Turns the numeric id, such as that of seekBarr, into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
