/*
 * Holds direct references to the eight text views of the user_list_item layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and hand the new view to bind, which
 * looks up every child by id and builds the binding only when all of them are found. bind can also
 * be called on a view that was inflated elsewhere. Callers then read or set the public text view
 * fields and put getRoot on screen.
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
 * Instances come only from bind, which runs the private constructor after every lookup has
 * succeeded, so each field is non-null once a binding exists.
 */
public final class UserListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subBookid;

  @NonNull
  public final TextView subChapid;

  @NonNull
  public final TextView subEndAt;

  @NonNull
  public final TextView subMinuteNo;

  @NonNull
  public final TextView subStartedAt;

  @NonNull
  public final TextView subSyncedAt;

  @NonNull
  public final TextView subUserid;

  @NonNull
  public final TextView subUuid;

  private UserListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView subBookid,
      @NonNull TextView subChapid, @NonNull TextView subEndAt, @NonNull TextView subMinuteNo,
      @NonNull TextView subStartedAt, @NonNull TextView subSyncedAt, @NonNull TextView subUserid,
      @NonNull TextView subUuid) {
    this.rootView = rootView;
    this.subBookid = subBookid;
    this.subChapid = subChapid;
    this.subEndAt = subEndAt;
    this.subMinuteNo = subMinuteNo;
    this.subStartedAt = subStartedAt;
    this.subSyncedAt = subSyncedAt;
    this.subUserid = subUserid;
    this.subUuid = subUuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself rather than the parent, so
    // bind receives the LinearLayout while a given parent still supplies layout params. Attaching
    // is then done by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor, and id keeps the last id
    // tried, so the error names exactly the view that was missing. For example, if sub_chapid is
    // absent, id still holds R.id.sub_chapid when the block exits.
    missingId: {
      id = R.id.sub_bookid;
      TextView subBookid = ViewBindings.findChildViewById(rootView, id);
      if (subBookid == null) {
        break missingId;
      }

      id = R.id.sub_chapid;
      TextView subChapid = ViewBindings.findChildViewById(rootView, id);
      if (subChapid == null) {
        break missingId;
      }

      id = R.id.sub_EndAt;
      TextView subEndAt = ViewBindings.findChildViewById(rootView, id);
      if (subEndAt == null) {
        break missingId;
      }

      id = R.id.sub_minuteNo;
      TextView subMinuteNo = ViewBindings.findChildViewById(rootView, id);
      if (subMinuteNo == null) {
        break missingId;
      }

      id = R.id.sub_startedAt;
      TextView subStartedAt = ViewBindings.findChildViewById(rootView, id);
      if (subStartedAt == null) {
        break missingId;
      }

      id = R.id.sub_syncedAt;
      TextView subSyncedAt = ViewBindings.findChildViewById(rootView, id);
      if (subSyncedAt == null) {
        break missingId;
      }

      id = R.id.sub_userid;
      TextView subUserid = ViewBindings.findChildViewById(rootView, id);
      if (subUserid == null) {
        break missingId;
      }

      id = R.id.sub_uuid;
      TextView subUuid = ViewBindings.findChildViewById(rootView, id);
      if (subUuid == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new UserListItemBinding((LinearLayout) rootView, subBookid, subChapid, subEndAt,
          subMinuteNo, subStartedAt, subSyncedAt, subUserid, subUuid);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
