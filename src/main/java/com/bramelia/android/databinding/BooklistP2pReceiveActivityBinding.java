/*
 * Binds the booklist_p2p_receive_activity layout, whose LinearLayout root holds one status
 * TextView. inflate builds the view tree and passes its root to bind, which resolves the status
 * view by id before constructing the binding. getRoot then gives the caller the root to display.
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

public final class BooklistP2pReceiveActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root in bind, so it is never null once the binding exists.
   */
  @NonNull
  public final TextView booklistP2pReceiverActivityTextviewStatus;

  private BooklistP2pReceiveActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView booklistP2pReceiverActivityTextviewStatus) {
    this.rootView = rootView;
    this.booklistP2pReceiverActivityTextviewStatus = booklistP2pReceiverActivityTextviewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistP2pReceiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no parent and therefore no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistP2pReceiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs. With
    // attachToParent true the root is added to parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.booklist_p2p_receive_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistP2pReceiveActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.booklist_p2p_receiver_activity_textview_status;
      TextView booklistP2pReceiverActivityTextviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (booklistP2pReceiverActivityTextviewStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the status
      // view lookup has already succeeded.
      return new BooklistP2pReceiveActivityBinding((LinearLayout) rootView,
          booklistP2pReceiverActivityTextviewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
