/*
 * Binds the booklist_home_fragment layout, whose root is a SwipeRefreshLayout, to typed references
 * for a banner image, two buttons, three LinearLayouts and two RecyclerViews. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up each required child by id in
 * a fixed order and constructs the binding only once every one is found. The root is exposed
 * twice, through getRoot and through homeSl, as the same object. A missing child aborts with a
 * NullPointerException naming the first id that could not be found.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class BooklistHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView booklistHomeBanner;

  @NonNull
  public final Button booklistHomeFragmentButtonRecent;

  @NonNull
  public final Button booklistHomeFragmentButtonRecommended;

  @NonNull
  public final LinearLayout booklistHomeFragmentLayoutEmptyRecent;

  @NonNull
  public final LinearLayout booklistHomeFragmentLayoutRecommended;

  @NonNull
  public final RecyclerView booklistHomeFragmentRecyclerViewRecommended;

  @NonNull
  public final RecyclerView booklistHomeFragmentRecyvlerViewRecent;

  @NonNull
  public final LinearLayout booklistHomeLl;

  /**
   * Refers to the same SwipeRefreshLayout as rootView, because bind casts the root instead of
   * searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout homeSl;

  private BooklistHomeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView booklistHomeBanner, @NonNull Button booklistHomeFragmentButtonRecent,
      @NonNull Button booklistHomeFragmentButtonRecommended,
      @NonNull LinearLayout booklistHomeFragmentLayoutEmptyRecent,
      @NonNull LinearLayout booklistHomeFragmentLayoutRecommended,
      @NonNull RecyclerView booklistHomeFragmentRecyclerViewRecommended,
      @NonNull RecyclerView booklistHomeFragmentRecyvlerViewRecent,
      @NonNull LinearLayout booklistHomeLl, @NonNull SwipeRefreshLayout homeSl) {
    this.rootView = rootView;
    this.booklistHomeBanner = booklistHomeBanner;
    this.booklistHomeFragmentButtonRecent = booklistHomeFragmentButtonRecent;
    this.booklistHomeFragmentButtonRecommended = booklistHomeFragmentButtonRecommended;
    this.booklistHomeFragmentLayoutEmptyRecent = booklistHomeFragmentLayoutEmptyRecent;
    this.booklistHomeFragmentLayoutRecommended = booklistHomeFragmentLayoutRecommended;
    this.booklistHomeFragmentRecyclerViewRecommended = booklistHomeFragmentRecyclerViewRecommended;
    this.booklistHomeFragmentRecyvlerViewRecent = booklistHomeFragmentRecyvlerViewRecent;
    this.booklistHomeLl = booklistHomeLl;
    this.homeSl = homeSl;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. The returned view is
    // therefore the layout's root and not the parent, and that root is what bind casts to
    // SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.booklist_home_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, as addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the one that failed.
    // For example, if the banner and recent button are found but the recommended button is not, id
    // ends as R.id.booklist_home_fragment_button_recommended and later views are never looked up.
    missingId: {
      id = R.id.booklist_home_banner;
      // findChildViewById searches the views below the root and returns null when nothing matches.
      // Its generic return type means a view of another class under this id throws
      // ClassCastException instead.
      ImageView booklistHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (booklistHomeBanner == null) {
        break missingId;
      }

      id = R.id.booklist_home_fragment_button_recent;
      Button booklistHomeFragmentButtonRecent = ViewBindings.findChildViewById(rootView, id);
      if (booklistHomeFragmentButtonRecent == null) {
        break missingId;
      }

      id = R.id.booklist_home_fragment_button_recommended;
      Button booklistHomeFragmentButtonRecommended = ViewBindings.findChildViewById(rootView, id);
      if (booklistHomeFragmentButtonRecommended == null) {
        break missingId;
      }

      id = R.id.booklist_home_fragment_layout_emptyRecent;
      LinearLayout booklistHomeFragmentLayoutEmptyRecent = ViewBindings.findChildViewById(rootView, id);
      if (booklistHomeFragmentLayoutEmptyRecent == null) {
        break missingId;
      }

      id = R.id.booklist_home_fragment_layout_recommended;
      LinearLayout booklistHomeFragmentLayoutRecommended = ViewBindings.findChildViewById(rootView, id);
      if (booklistHomeFragmentLayoutRecommended == null) {
        break missingId;
      }

      id = R.id.booklist_home_fragment_recyclerView_recommended;
      RecyclerView booklistHomeFragmentRecyclerViewRecommended = ViewBindings.findChildViewById(rootView, id);
      if (booklistHomeFragmentRecyclerViewRecommended == null) {
        break missingId;
      }

      id = R.id.booklist_home_fragment_recyvlerView_recent;
      RecyclerView booklistHomeFragmentRecyvlerViewRecent = ViewBindings.findChildViewById(rootView, id);
      if (booklistHomeFragmentRecyvlerViewRecent == null) {
        break missingId;
      }

      id = R.id.booklist_home_ll;
      LinearLayout booklistHomeLl = ViewBindings.findChildViewById(rootView, id);
      if (booklistHomeLl == null) {
        break missingId;
      }

      // The root is not among the searched children, so it is cast rather than looked up. A root
      // that is not a SwipeRefreshLayout throws ClassCastException here, after all child lookups
      // have succeeded.
      SwipeRefreshLayout homeSl = (SwipeRefreshLayout) rootView;

      return new BooklistHomeFragmentBinding((SwipeRefreshLayout) rootView, booklistHomeBanner,
          booklistHomeFragmentButtonRecent, booklistHomeFragmentButtonRecommended,
          booklistHomeFragmentLayoutEmptyRecent, booklistHomeFragmentLayoutRecommended,
          booklistHomeFragmentRecyclerViewRecommended, booklistHomeFragmentRecyvlerViewRecent,
          booklistHomeLl, homeSl);
    }
    // getResourceName turns the failing numeric id into a name of the form package:id/entry, so
    // the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
