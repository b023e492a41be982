/*
 * Binds the library fragment layout, whose root is a RelativeLayout, and exposes nine views,
 * including the app bar, tabs, view pager, refresh layout and three floating action buttons.
 * inflate hands the inflated root to bind. bind looks up eight children by ID in a fixed order,
 * reuses the root itself for mainContent, and builds the binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException with the first missing resource name.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.bramelia.android.booklist.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class BooklistMylibraryFragmentBinding implements ViewBinding {
  /**
   * The top RelativeLayout; mainContent holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final ProgressBar booklistMylibraryFragmentProgressbar;

  @NonNull
  public final CustomViewPager booklistMylibraryFragmentViewpager;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  @NonNull
  public final FloatingActionButton fabMylibfrag;

  @NonNull
  public final SwipeRefreshLayout librarySl;

  /**
   * Not looked up: bind assigns the root itself here, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  private BooklistMylibraryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout bar, @NonNull ProgressBar booklistMylibraryFragmentProgressbar,
      @NonNull CustomViewPager booklistMylibraryFragmentViewpager,
      @NonNull FloatingActionButton fab2, @NonNull FloatingActionButton fab3,
      @NonNull FloatingActionButton fabMylibfrag, @NonNull SwipeRefreshLayout librarySl,
      @NonNull RelativeLayout mainContent, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.bar = bar;
    this.booklistMylibraryFragmentProgressbar = booklistMylibraryFragmentProgressbar;
    this.booklistMylibraryFragmentViewpager = booklistMylibraryFragmentViewpager;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fabMylibfrag = fabMylibfrag;
    this.librarySl = librarySl;
    this.mainContent = mainContent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistMylibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static BooklistMylibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booklist_mylibrary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistMylibraryFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed check breaks to the error path below with id set to the failing ID; only a full
    // pass reaches the constructor.
    missingId: {
      // First in the lookup order, so if several views are missing, the app bar is the one
      // reported.
      id = R.id.bar;
      AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.booklist_mylibrary_fragment_progressbar;
      ProgressBar booklistMylibraryFragmentProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (booklistMylibraryFragmentProgressbar == null) {
        break missingId;
      }

      id = R.id.booklist_mylibrary_fragment_viewpager;
      // The layout's view with this ID must be the project's CustomViewPager type or a subclass,
      // or the assignment throws a ClassCastException.
      CustomViewPager booklistMylibraryFragmentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (booklistMylibraryFragmentViewpager == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fab3;
      FloatingActionButton fab3 = ViewBindings.findChildViewById(rootView, id);
      if (fab3 == null) {
        break missingId;
      }

      id = R.id.fab_mylibfrag;
      FloatingActionButton fabMylibfrag = ViewBindings.findChildViewById(rootView, id);
      if (fabMylibfrag == null) {
        break missingId;
      }

      id = R.id.library_sl;
      SwipeRefreshLayout librarySl = ViewBindings.findChildViewById(rootView, id);
      if (librarySl == null) {
        break missingId;
      }

      // A cast rather than a lookup, placed in the sequence between library_sl and tabs; a root of
      // another type throws a ClassCastException here.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so rootView and mainContent refer to the
      // same object.
      return new BooklistMylibraryFragmentBinding((RelativeLayout) rootView, bar,
          booklistMylibraryFragmentProgressbar, booklistMylibraryFragmentViewpager, fab2, fab3,
          fabMylibfrag, librarySl, mainContent, tabs);
    }
    // id holds the ID being searched when the break happened. For example, if fab2 is found but
    // fab3 is not, the message names fab3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
