/*
 * Binds the recording-list screen: a RelativeLayout root with a RecyclerView, a TextView and a
 * Toolbar. bind looks up the three children in that order and returns an instance only if all
 * exist; otherwise it throws naming the first missing id. inflate inflates the layout and hands
 * its root to bind.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class ActivityRecordingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRecordings;

  @NonNull
  public final TextView textViewNoRecordings;

  /**
   * The toolbar is held directly as a Toolbar view, found by its id like the other children.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityRecordingListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewRecordings, @NonNull TextView textViewNoRecordings,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewRecordings = recyclerViewRecordings;
    this.textViewNoRecordings = textViewNoRecordings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_recording_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingListBinding bind(@NonNull View rootView) {
    // Left holding the last id tried, which after a break is the one not found.
    int id;
    missingId: {
      id = R.id.recyclerViewRecordings;
      RecyclerView recyclerViewRecordings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecordings == null) {
        break missingId;
      }

      id = R.id.textViewNoRecordings;
      TextView textViewNoRecordings = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecordings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only once all three lookups succeed.
      return new ActivityRecordingListBinding((RelativeLayout) rootView, recyclerViewRecordings,
          textViewNoRecordings, toolbar);
    }
    // If the list and toolbar are both absent, the message names recyclerViewRecordings, which is
    // checked first, as a resource name like package:id/recyclerViewRecordings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
