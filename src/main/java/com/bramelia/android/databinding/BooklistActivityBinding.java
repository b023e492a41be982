/*
 * Binds the book-list activity layout, a RelativeLayout root holding an app bar, a fragment
 * container and a bottom navigation bar. Inflating through either overload or binding an existing
 * view ends in bind, which finds the three children by id and builds the holder. The container
 * field and getRoot both give the root itself.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BooklistActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FragmentContainerView booklistActivityContent;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Same object as rootView; bind takes it from a cast of the root, not a lookup, so it never
   * triggers the missing-view error.
   */
  @NonNull
  public final RelativeLayout container;

  private BooklistActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout,
      @NonNull FragmentContainerView booklistActivityContent,
      @NonNull BottomNavigationView bottomNavigation, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.booklistActivityContent = booklistActivityContent;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.booklist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go app bar, fragment container, bottom navigation; the first null breaks out with id
    // left at that view for the message.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.booklist_activity_content;
      FragmentContainerView booklistActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (booklistActivityContent == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all three
      // lookups succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      return new BooklistActivityBinding((RelativeLayout) rootView, appbarLayout,
          booklistActivityContent, bottomNavigation, container);
    }
    // Reached only through a break; names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
