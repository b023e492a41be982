/*
 * Holds the views of one account entry: an image and a name label under a FrameLayout root.
 * inflate creates the view tree and hands it to bind. bind looks up the two children in a fixed
 * order and either returns a holder or throws NullPointerException naming the first ID it could
 * not find.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class LoginAccountItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loginAccountsItemImageView;

  @NonNull
  public final TextView loginAccountsItemName;

  private LoginAccountItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView loginAccountsItemImageView, @NonNull TextView loginAccountsItemName) {
    this.rootView = rootView;
    this.loginAccountsItemImageView = loginAccountsItemImageView;
    this.loginAccountsItemName = loginAccountsItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new view detached while still using parent for layout params. The
    // addView below attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAccountItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. On a miss, the break skips the constructor call, and this
    // value picks the name used in the error message.
    int id;
    missingId: {
      id = R.id.login_accounts_item_imageView;
      ImageView loginAccountsItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountsItemImageView == null) {
        break missingId;
      }

      // Checked only after the image view is found, so if both are missing the error names the
      // image view's ID.
      id = R.id.login_accounts_item_name;
      TextView loginAccountsItemName = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountsItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new LoginAccountItemBinding((FrameLayout) rootView, loginAccountsItemImageView,
          loginAccountsItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
