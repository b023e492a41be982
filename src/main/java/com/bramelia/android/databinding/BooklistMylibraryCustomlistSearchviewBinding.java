/*
 * Binds a layout whose whole content is a single SearchView, so bind performs no child lookups. It
 * only checks that the root is non-null and casts it.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.bramelia.android.R;

public final class BooklistMylibraryCustomlistSearchviewBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  /**
   * The root is the only view held; the layout exposes nothing else.
   */
  private BooklistMylibraryCustomlistSearchviewBinding(@NonNull SearchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistMylibraryCustomlistSearchviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistMylibraryCustomlistSearchviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params, with attaching done only by the
    // check below.
    View root = inflater.inflate(R.layout.booklist_mylibrary_customlist_searchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistMylibraryCustomlistSearchviewBinding bind(@NonNull View rootView) {
    // The only validation in bind; a null root fails here with the parameter name as the message,
    // rather than later on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompat SearchView throws a ClassCastException here.
    return new BooklistMylibraryCustomlistSearchviewBinding((SearchView) rootView);
  }
}
