/*
 * Gives typed access to the views of the audiobook_main layout, whose root is a LinearLayout. The
 * inflate overloads create the tree and pass its root to bind, and bind can also be called on an
 * existing tree. bind finds seven required children by id, one after another. Only when every one
 * is present does it call the private constructor; otherwise it throws with the name of the first
 * absent id.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public final class AudiobookMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audiobookCover;

  @NonNull
  public final RecyclerView customRecyclerView;

  @NonNull
  public final ImageButton expandCollapse;

  /**
   * Typed as the library's ExpandableTextView. The view under expand_text_view must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final TextView expandableText1;

  @NonNull
  public final FrameLayout rootRL;

  private AudiobookMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView audiobookCover,
      @NonNull RecyclerView customRecyclerView, @NonNull ImageButton expandCollapse,
      @NonNull ExpandableTextView expandTextView, @NonNull TextView expandableText,
      @NonNull TextView expandableText1, @NonNull FrameLayout rootRL) {
    this.rootView = rootView;
    this.audiobookCover = audiobookCover;
    this.customRecyclerView = customRecyclerView;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.expandableText1 = expandableText1;
    this.rootRL = rootRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens below when asked.
    View root = inflater.inflate(R.layout.audiobook_main, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id holds the one that failed. For example, a
      // layout lacking only rootRL passes the first six checks and reports rootRL.
      id = R.id.audiobook_cover;
      ImageView audiobookCover = ViewBindings.findChildViewById(rootView, id);
      if (audiobookCover == null) {
        break missingId;
      }

      id = R.id.customRecyclerView;
      RecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.expandable_text1;
      TextView expandableText1 = ViewBindings.findChildViewById(rootView, id);
      if (expandableText1 == null) {
        break missingId;
      }

      id = R.id.rootRL;
      FrameLayout rootRL = ViewBindings.findChildViewById(rootView, id);
      if (rootRL == null) {
        break missingId;
      }

      // The root is cast, not looked up, and only after all seven children are found. A root that
      // is not a LinearLayout throws ClassCastException at this point.
      return new AudiobookMainBinding((LinearLayout) rootView, audiobookCover, customRecyclerView,
          expandCollapse, expandTextView, expandableText, expandableText1, rootRL);
    }
    // Reached only by a break. A missing view surfaces as NullPointerException carrying the
    // resource name, not as an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
