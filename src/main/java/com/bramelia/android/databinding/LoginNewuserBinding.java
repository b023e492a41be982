/*
 * Binds the new-user form: a LinearLayout root holding a spinner and five text fields for contact,
 * email, full name, password and password confirmation. Callers inflate through either overload,
 * or hand an existing root to bind, and then read the public fields directly. bind resolves the
 * six children in a fixed order and stops at the first absent one, throwing NullPointerException
 * with its resource name. The layout field needs no lookup because it is the root itself.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class LoginNewuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner elibSpinner;

  @NonNull
  public final EditText loginNewuserEdittextContact;

  @NonNull
  public final EditText loginNewuserEdittextEmail;

  @NonNull
  public final EditText loginNewuserEdittextFullname;

  @NonNull
  public final EditText loginNewuserEdittextPassword;

  @NonNull
  public final EditText loginNewuserEdittextPasswordConfirm;

  /**
   * The same object as rootView, not a child view; bind fills it from the cast root.
   */
  @NonNull
  public final LinearLayout loginNewuserLayout;

  private LoginNewuserBinding(@NonNull LinearLayout rootView, @NonNull Spinner elibSpinner,
      @NonNull EditText loginNewuserEdittextContact, @NonNull EditText loginNewuserEdittextEmail,
      @NonNull EditText loginNewuserEdittextFullname,
      @NonNull EditText loginNewuserEdittextPassword,
      @NonNull EditText loginNewuserEdittextPasswordConfirm,
      @NonNull LinearLayout loginNewuserLayout) {
    this.rootView = rootView;
    this.elibSpinner = elibSpinner;
    this.loginNewuserEdittextContact = loginNewuserEdittextContact;
    this.loginNewuserEdittextEmail = loginNewuserEdittextEmail;
    this.loginNewuserEdittextFullname = loginNewuserEdittextFullname;
    this.loginNewuserEdittextPassword = loginNewuserEdittextPassword;
    this.loginNewuserEdittextPasswordConfirm = loginNewuserEdittextPasswordConfirm;
    this.loginNewuserLayout = loginNewuserLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginNewuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNewuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attach is false. The explicit addView below
    // does the attaching, and would fail on a null parent if attachToParent were true.
    View root = inflater.inflate(R.layout.login_newuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginNewuserBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. For example, if the spinner and contact field are
    // found but email is not, id holds the email field's ID at the break, so the message names
    // exactly that view.
    int id;
    missingId: {
      // Lookups run in declaration order. Any null breaks out at once, so the remaining views are
      // never checked.
      id = R.id.elib_spinner;
      Spinner elibSpinner = ViewBindings.findChildViewById(rootView, id);
      if (elibSpinner == null) {
        break missingId;
      }

      id = R.id.login_newuser_edittext_contact;
      EditText loginNewuserEdittextContact = ViewBindings.findChildViewById(rootView, id);
      if (loginNewuserEdittextContact == null) {
        break missingId;
      }

      id = R.id.login_newuser_edittext_email;
      EditText loginNewuserEdittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginNewuserEdittextEmail == null) {
        break missingId;
      }

      id = R.id.login_newuser_edittext_fullname;
      EditText loginNewuserEdittextFullname = ViewBindings.findChildViewById(rootView, id);
      if (loginNewuserEdittextFullname == null) {
        break missingId;
      }

      id = R.id.login_newuser_edittext_password;
      EditText loginNewuserEdittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginNewuserEdittextPassword == null) {
        break missingId;
      }

      id = R.id.login_newuser_edittext_password_confirm;
      EditText loginNewuserEdittextPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (loginNewuserEdittextPasswordConfirm == null) {
        break missingId;
      }

      // No lookup or null check is done here: the root is reused, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout loginNewuserLayout = (LinearLayout) rootView;

      return new LoginNewuserBinding((LinearLayout) rootView, elibSpinner,
          loginNewuserEdittextContact, loginNewuserEdittextEmail, loginNewuserEdittextFullname,
          loginNewuserEdittextPassword, loginNewuserEdittextPasswordConfirm, loginNewuserLayout);
    }
    // Only reached through a break. getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
