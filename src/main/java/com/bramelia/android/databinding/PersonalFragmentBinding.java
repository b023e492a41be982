/*
 * Binds the personal-details form: a ScrollView root with three TextInputEditText fields for
 * contact, full name and IC, and three TextInputLayout views for full name, IC and phone. inflate
 * builds the tree from the personal_fragment layout and hands it to bind. bind resolves the six
 * views by ID and either returns a holder or throws NullPointerException naming the first absent
 * one. Some IDs here are also looked up in the new-user form, but each lookup only searches below
 * the rootView it is given.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PersonalFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText loginNewuserEdittextContact;

  @NonNull
  public final TextInputEditText loginNewuserEdittextFullname;

  @NonNull
  public final TextInputEditText loginNewuserEdittextIc;

  @NonNull
  public final TextInputLayout registerFullnameTextinputlayout;

  @NonNull
  public final TextInputLayout registerIcTextinputlayout;

  @NonNull
  public final TextInputLayout registerPhoneTextinputlayout;

  private PersonalFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText loginNewuserEdittextContact,
      @NonNull TextInputEditText loginNewuserEdittextFullname,
      @NonNull TextInputEditText loginNewuserEdittextIc,
      @NonNull TextInputLayout registerFullnameTextinputlayout,
      @NonNull TextInputLayout registerIcTextinputlayout,
      @NonNull TextInputLayout registerPhoneTextinputlayout) {
    this.rootView = rootView;
    this.loginNewuserEdittextContact = loginNewuserEdittextContact;
    this.loginNewuserEdittextFullname = loginNewuserEdittextFullname;
    this.loginNewuserEdittextIc = loginNewuserEdittextIc;
    this.registerFullnameTextinputlayout = registerFullnameTextinputlayout;
    this.registerIcTextinputlayout = registerIcTextinputlayout;
    this.registerPhoneTextinputlayout = registerPhoneTextinputlayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the view detached while parent provides layout params. The following
    // addView attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalFragmentBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The three edit texts are checked before the three input layouts. If one of each is
      // missing, the edit text's ID is the one reported.
      id = R.id.login_newuser_edittext_contact;
      TextInputEditText loginNewuserEdittextContact = ViewBindings.findChildViewById(rootView, id);
      if (loginNewuserEdittextContact == null) {
        break missingId;
      }

      id = R.id.login_newuser_edittext_fullname;
      TextInputEditText loginNewuserEdittextFullname = ViewBindings.findChildViewById(rootView, id);
      if (loginNewuserEdittextFullname == null) {
        break missingId;
      }

      id = R.id.login_newuser_edittext_ic;
      TextInputEditText loginNewuserEdittextIc = ViewBindings.findChildViewById(rootView, id);
      if (loginNewuserEdittextIc == null) {
        break missingId;
      }

      id = R.id.register_fullname_textinputlayout;
      TextInputLayout registerFullnameTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (registerFullnameTextinputlayout == null) {
        break missingId;
      }

      id = R.id.register_ic_textinputlayout;
      TextInputLayout registerIcTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (registerIcTextinputlayout == null) {
        break missingId;
      }

      id = R.id.register_phone_textinputlayout;
      // This is the last check; getting past it means all six views were found.
      TextInputLayout registerPhoneTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneTextinputlayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new PersonalFragmentBinding((ScrollView) rootView, loginNewuserEdittextContact,
          loginNewuserEdittextFullname, loginNewuserEdittextIc, registerFullnameTextinputlayout,
          registerIcTextinputlayout, registerPhoneTextinputlayout);
    }
    // Only reached through a break. The exception message is the fixed prefix followed by the
    // resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
