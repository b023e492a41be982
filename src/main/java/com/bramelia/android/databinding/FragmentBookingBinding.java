/*
 * Binds the fragment_booking layout, a FrameLayout root holding a SwipeRefreshLayout and a
 * RecyclerView. Both inflate overloads create the view tree and hand its root to bind. bind finds
 * the two required children by id in order and fails with a NullPointerException naming the first
 * one missing.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class FragmentBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout bookingRefresh;

  @NonNull
  public final RecyclerView booklistFragmentBookingRecyclerview;

  private FragmentBookingBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout bookingRefresh,
      @NonNull RecyclerView booklistFragmentBookingRecyclerview) {
    this.rootView = rootView;
    this.bookingRefresh = bookingRefresh;
    this.booklistFragmentBookingRecyclerview = booklistFragmentBookingRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind; with attachToParent
    // true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view that was not found.
    int id;
    missingId: {
      // Looked up first, so when both children are absent the message names booking_refresh.
      id = R.id.booking_refresh;
      SwipeRefreshLayout bookingRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bookingRefresh == null) {
        break missingId;
      }

      id = R.id.booklist_fragment_booking_recyclerview;
      // Searched from rootView rather than from inside bookingRefresh, so this view is found
      // wherever it sits below the root.
      RecyclerView booklistFragmentBookingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (booklistFragmentBookingRecyclerview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type fails here with
      // ClassCastException.
      return new FragmentBookingBinding((FrameLayout) rootView, bookingRefresh,
          booklistFragmentBookingRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
