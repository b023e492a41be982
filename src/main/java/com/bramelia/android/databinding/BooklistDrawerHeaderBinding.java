/*
 * Binds the drawer header layout, a LinearLayout root holding an image button, a circular profile
 * image and two text views. Both inflate overloads inflate the tree and finish in bind. bind finds
 * the four children by id in a fixed order and passes them to the private constructor, and any
 * absent child ends in an exception naming it. Fields are final and set once, so a binding stays
 * tied to the views it was built from.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BooklistDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton booklistDrawerHeaderImagebutton;

  /**
   * Typed as CircleImageView from the de.hdodenhof library; the lookup in bind is generic, so a
   * view with this id but another class gives ClassCastException at the assignment.
   */
  @NonNull
  public final CircleImageView booklistDrawerHeaderImageviewProfile;

  @NonNull
  public final TextView booklistDrawerHeaderTextviewEmail;

  @NonNull
  public final TextView booklistDrawerHeaderTextviewName;

  private BooklistDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton booklistDrawerHeaderImagebutton,
      @NonNull CircleImageView booklistDrawerHeaderImageviewProfile,
      @NonNull TextView booklistDrawerHeaderTextviewEmail,
      @NonNull TextView booklistDrawerHeaderTextviewName) {
    this.rootView = rootView;
    this.booklistDrawerHeaderImagebutton = booklistDrawerHeaderImagebutton;
    this.booklistDrawerHeaderImageviewProfile = booklistDrawerHeaderImageviewProfile;
    this.booklistDrawerHeaderTextviewEmail = booklistDrawerHeaderTextviewEmail;
    this.booklistDrawerHeaderTextviewName = booklistDrawerHeaderTextviewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented inflation: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.booklist_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image button, profile image, email text, name text; the first that returns null
    // breaks out with id still holding its id.
    missingId: {
      id = R.id.booklist_drawer_header_imagebutton;
      ImageButton booklistDrawerHeaderImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (booklistDrawerHeaderImagebutton == null) {
        break missingId;
      }

      id = R.id.booklist_drawer_header_imageview_profile;
      CircleImageView booklistDrawerHeaderImageviewProfile = ViewBindings.findChildViewById(rootView, id);
      if (booklistDrawerHeaderImageviewProfile == null) {
        break missingId;
      }

      id = R.id.booklist_drawer_header_textview_email;
      TextView booklistDrawerHeaderTextviewEmail = ViewBindings.findChildViewById(rootView, id);
      if (booklistDrawerHeaderTextviewEmail == null) {
        break missingId;
      }

      id = R.id.booklist_drawer_header_textview_name;
      TextView booklistDrawerHeaderTextviewName = ViewBindings.findChildViewById(rootView, id);
      if (booklistDrawerHeaderTextviewName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BooklistDrawerHeaderBinding((LinearLayout) rootView,
          booklistDrawerHeaderImagebutton, booklistDrawerHeaderImageviewProfile,
          booklistDrawerHeaderTextviewEmail, booklistDrawerHeaderTextviewName);
    }
    // Turns the stored id into its resource name, for example that of
    // R.id.booklist_drawer_header_textview_name when only the name view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
