/*
 * Holds typed references to the views of the audiobook_maintest layout. Its root is a
 * RelativeLayout, and the bound children include an app bar with a collapsing toolbar and toolbar,
 * a cover image, two text views, a button, a chip, a CoordinatorLayout and a RecyclerView. inflate
 * creates the tree from the layout and forwards it to bind, and bind can be used alone for a tree
 * built elsewhere. bind looks up ten children in a fixed order and builds the object only if all
 * of them are found. The first missing one ends the search and is named in the thrown exception.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;

public final class AudiobookMaintestBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the only view not found by id; bind takes it from its argument and
   * casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView audiobookCover;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final Button btShowmore;

  @NonNull
  public final Chip chapAuthorTest;

  /**
   * This is the AndroidX Toolbar, not android.widget.Toolbar. The view under chap_toolbar must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar chapToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView customRecyclerView;

  @NonNull
  public final CoordinatorLayout maintestLayout;

  @NonNull
  public final TextView synopsisText;

  private AudiobookMaintestBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView audiobookCover, @NonNull TextView authorText, @NonNull Button btShowmore,
      @NonNull Chip chapAuthorTest, @NonNull Toolbar chapToolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView customRecyclerView,
      @NonNull CoordinatorLayout maintestLayout, @NonNull TextView synopsisText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.audiobookCover = audiobookCover;
    this.authorText = authorText;
    this.btShowmore = btShowmore;
    this.chapAuthorTest = chapAuthorTest;
    this.chapToolbar = chapToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.customRecyclerView = customRecyclerView;
    this.maintestLayout = maintestLayout;
    this.synopsisText = synopsisText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookMaintestBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookMaintestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only lends layout params, and adding happens
    // below when asked, so the root is added at most once.
    View root = inflater.inflate(R.layout.audiobook_maintest, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookMaintestBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      // If app_bar and audiobook_cover exist but authorText is absent, the third check breaks out
      // with id equal to R.id.authorText. In that case btShowmore through synopsisText are never
      // searched.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.audiobook_cover;
      ImageView audiobookCover = ViewBindings.findChildViewById(rootView, id);
      if (audiobookCover == null) {
        break missingId;
      }

      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.btShowmore;
      Button btShowmore = ViewBindings.findChildViewById(rootView, id);
      if (btShowmore == null) {
        break missingId;
      }

      id = R.id.chap_author_test;
      Chip chapAuthorTest = ViewBindings.findChildViewById(rootView, id);
      if (chapAuthorTest == null) {
        break missingId;
      }

      id = R.id.chap_toolbar;
      Toolbar chapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chapToolbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.customRecyclerView;
      RecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      // maintest_layout is found like any other child, so it must lie below the root rather than
      // be the root itself.
      id = R.id.maintest_layout;
      CoordinatorLayout maintestLayout = ViewBindings.findChildViewById(rootView, id);
      if (maintestLayout == null) {
        break missingId;
      }

      id = R.id.synopsisText;
      TextView synopsisText = ViewBindings.findChildViewById(rootView, id);
      if (synopsisText == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new AudiobookMaintestBinding((RelativeLayout) rootView, appBar, audiobookCover,
          authorText, btShowmore, chapAuthorTest, chapToolbar, collapsingToolbar,
          customRecyclerView, maintestLayout, synopsisText);
    }
    // Reached only through a break. The int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
