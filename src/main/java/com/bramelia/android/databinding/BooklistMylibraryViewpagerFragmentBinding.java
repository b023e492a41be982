/*
 * Wraps the inflated booklist_mylibrary_viewpager_fragment layout, a FrameLayout root holding a
 * floating action button and a RecyclerView, as one object with typed fields. Both inflate
 * overloads lead into bind, and bind is the only place a binding is constructed, so every instance
 * has all its views resolved and non-null. Callers either inflate fresh views or bind to a root
 * they already hold, and the final fields are never reassigned after construction.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Helper class to reduce the long code involved in findviewbyid
 */

public final class BooklistMylibraryViewpagerFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton booklistMylibraryViewpagerFragmentFab;

  @NonNull
  public final RecyclerView booklistMylibraryViewpagerFragmentRecyclerview;

  /**
   * Private so that bind, which checks the views exist first, stays the only way to build one.
   */
  private BooklistMylibraryViewpagerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton booklistMylibraryViewpagerFragmentFab,
      @NonNull RecyclerView booklistMylibraryViewpagerFragmentRecyclerview) {
    this.rootView = rootView;
    this.booklistMylibraryViewpagerFragmentFab = booklistMylibraryViewpagerFragmentFab;
    this.booklistMylibraryViewpagerFragmentRecyclerview = booklistMylibraryViewpagerFragmentRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistMylibraryViewpagerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistMylibraryViewpagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params, and attaching is done below so that bind
    // always receives the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.booklist_mylibrary_viewpager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistMylibraryViewpagerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.booklist_mylibrary_viewpager_fragment_fab;
      FloatingActionButton booklistMylibraryViewpagerFragmentFab = ViewBindings.findChildViewById(rootView, id);
      if (booklistMylibraryViewpagerFragmentFab == null) {
        break missingId;
      }

      id = R.id.booklist_mylibrary_viewpager_fragment_recyclerview;
      RecyclerView booklistMylibraryViewpagerFragmentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (booklistMylibraryViewpagerFragmentRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout, even
      // though both children were found.
      return new BooklistMylibraryViewpagerFragmentBinding((FrameLayout) rootView,
          booklistMylibraryViewpagerFragmentFab, booklistMylibraryViewpagerFragmentRecyclerview);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
