/*
 * Binds the booking list layout, a RelativeLayout root with a single Button exposed as randomText.
 * Both inflate overloads build the tree and pass it to bind, which requires that button and
 * returns the holder.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class BookingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button randomText;

  private BookingListBinding(@NonNull RelativeLayout rootView, @NonNull Button randomText) {
    this.rootView = rootView;
    this.randomText = randomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand; attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingListBinding bind(@NonNull View rootView) {
    int id;
    // One lookup only, so the exception below can only name R.id.randomText.
    missingId: {
      id = R.id.randomText;
      Button randomText = ViewBindings.findChildViewById(rootView, id);
      if (randomText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new BookingListBinding((RelativeLayout) rootView, randomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
