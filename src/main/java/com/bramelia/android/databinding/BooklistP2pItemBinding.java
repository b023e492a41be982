/*
 * Binds the booklist_p2p_item layout, a LinearLayout root with two TextViews (one for an address,
 * one for a name), into a single object. The three-argument inflate builds the view tree and hands
 * its root to bind. bind looks up each TextView by id and only then calls the private constructor,
 * so a returned binding never holds a null view.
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

/**
 * Helper class to reduce the long code involved in findviewbyid
 */

public final class BooklistP2pItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView booklistP2pItemAddressTextview;

  @NonNull
  public final TextView booklistP2pItemNameTextview;

  /**
   * Reached only from bind, after both lookups succeed.
   */
  private BooklistP2pItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView booklistP2pItemAddressTextview,
      @NonNull TextView booklistP2pItemNameTextview) {
    this.rootView = rootView;
    this.booklistP2pItemAddressTextview = booklistP2pItemAddressTextview;
    this.booklistP2pItemNameTextview = booklistP2pItemNameTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistP2pItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistP2pItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root itself. With
    // attachToParent true the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.booklist_p2p_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistP2pItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The address view is checked first, so if both views are missing the exception names the
      // address id.
      id = R.id.booklist_p2p_item_addressTextview;
      TextView booklistP2pItemAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (booklistP2pItemAddressTextview == null) {
        break missingId;
      }

      id = R.id.booklist_p2p_item_nameTextview;
      TextView booklistP2pItemNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (booklistP2pItemNameTextview == null) {
        break missingId;
      }

      return new BooklistP2pItemBinding((LinearLayout) rootView, booklistP2pItemAddressTextview,
          booklistP2pItemNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
