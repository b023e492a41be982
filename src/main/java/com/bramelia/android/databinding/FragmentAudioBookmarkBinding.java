/*
 * Binds the fragment_audio_bookmark layout: inflate builds it under a LinearLayout root, and bind
 * finds its single required child, the bookmark_chapName TextView, throwing a NullPointerException
 * with that id's resource name when it is absent.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class FragmentAudioBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookmarkChapName;

  private FragmentAudioBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookmarkChapName) {
    this.rootView = rootView;
    this.bookmarkChapName = bookmarkChapName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this call return the layout's root, which bind needs; attaching, if
    // asked, follows as a separate addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, any failure from the labeled block names bookmark_chapName.
   */
  @NonNull
  public static FragmentAudioBookmarkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.bookmark_chapName;
      TextView bookmarkChapName = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkChapName == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentAudioBookmarkBinding((LinearLayout) rootView, bookmarkChapName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
