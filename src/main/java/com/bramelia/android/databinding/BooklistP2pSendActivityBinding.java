/*
 * Binds the booklist_p2p_send_activity layout: a LinearLayout root with a RecyclerView and a
 * status TextView. Callers get a binding from inflate, which inflates the layout and delegates to
 * bind, or from bind directly with a root they already hold. bind checks the RecyclerView and then
 * the TextView in that order, stops at the first one absent and reports its resource name.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * Helper class to reduce the long code involved in findviewbyid
 */

public final class BooklistP2pSendActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first in bind, so it is the one named in the exception whenever it is missing,
   * whatever the state of the status view.
   */
  @NonNull
  public final RecyclerView booklistP2pSendActivityRecyclerview;

  @NonNull
  public final TextView booklistP2pSenderActivityTextviewStatus;

  /**
   * Private; bind passes the views in the same order it looks them up.
   */
  private BooklistP2pSendActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView booklistP2pSendActivityRecyclerview,
      @NonNull TextView booklistP2pSenderActivityTextviewStatus) {
    this.rootView = rootView;
    this.booklistP2pSendActivityRecyclerview = booklistP2pSendActivityRecyclerview;
    this.booklistP2pSenderActivityTextviewStatus = booklistP2pSenderActivityTextviewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistP2pSendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistP2pSendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching manually afterwards means bind always
    // receives the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.booklist_p2p_send_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistP2pSendActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.booklist_p2p_send_activity_recyclerview;
      RecyclerView booklistP2pSendActivityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (booklistP2pSendActivityRecyclerview == null) {
        break missingId;
      }

      id = R.id.booklist_p2p_sender_activity_textview_status;
      TextView booklistP2pSenderActivityTextviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (booklistP2pSenderActivityTextviewStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or a ClassCastException is thrown instead of the
      // missing-view exception.
      return new BooklistP2pSendActivityBinding((LinearLayout) rootView,
          booklistP2pSendActivityRecyclerview, booklistP2pSenderActivityTextviewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
