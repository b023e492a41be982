/*
 * Binds the password-recovery screen: a LinearLayout root with a note, three message labels, a
 * button, and three AutoCompleteTextView inputs for email, IC and username. Callers inflate or
 * bind, then use the public fields. bind walks the eight children in declaration order, and the
 * first absent one ends the walk with a NullPointerException carrying its resource name. Each bind
 * call searches the tree again, and the results live only in the final fields of the returned
 * holder.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class PasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fpNote;

  @NonNull
  public final TextView loginTextviewRecoveryMsg;

  @NonNull
  public final TextView loginTextviewRecoveryMsg2;

  @NonNull
  public final TextView loginTextviewRecoveryMsg3;

  @NonNull
  public final Button passwordRecoveryButton;

  @NonNull
  public final AutoCompleteTextView recoveryPasswordEdittextEmail;

  @NonNull
  public final AutoCompleteTextView recoveryPasswordEdittextIc;

  @NonNull
  public final AutoCompleteTextView recoveryPasswordEdittextUsername;

  private PasswordRecoveryBinding(@NonNull LinearLayout rootView, @NonNull TextView fpNote,
      @NonNull TextView loginTextviewRecoveryMsg, @NonNull TextView loginTextviewRecoveryMsg2,
      @NonNull TextView loginTextviewRecoveryMsg3, @NonNull Button passwordRecoveryButton,
      @NonNull AutoCompleteTextView recoveryPasswordEdittextEmail,
      @NonNull AutoCompleteTextView recoveryPasswordEdittextIc,
      @NonNull AutoCompleteTextView recoveryPasswordEdittextUsername) {
    this.rootView = rootView;
    this.fpNote = fpNote;
    this.loginTextviewRecoveryMsg = loginTextviewRecoveryMsg;
    this.loginTextviewRecoveryMsg2 = loginTextviewRecoveryMsg2;
    this.loginTextviewRecoveryMsg3 = loginTextviewRecoveryMsg3;
    this.passwordRecoveryButton = passwordRecoveryButton;
    this.recoveryPasswordEdittextEmail = recoveryPasswordEdittextEmail;
    this.recoveryPasswordEdittextIc = recoveryPasswordEdittextIc;
    this.recoveryPasswordEdittextUsername = recoveryPasswordEdittextUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and parent is used just for layout params. Attaching
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRecoveryBinding bind(@NonNull View rootView) {
    // Records the ID under lookup. After a break, this is the ID reported in the error, for
    // example the username field's ID if the other seven views were found.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several views are missing: the
      // earliest in this sequence wins.
      id = R.id.fp_note;
      TextView fpNote = ViewBindings.findChildViewById(rootView, id);
      if (fpNote == null) {
        break missingId;
      }

      id = R.id.login_textview_recovery_msg;
      TextView loginTextviewRecoveryMsg = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewRecoveryMsg == null) {
        break missingId;
      }

      id = R.id.login_textview_recovery_msg2;
      TextView loginTextviewRecoveryMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewRecoveryMsg2 == null) {
        break missingId;
      }

      id = R.id.login_textview_recovery_msg3;
      TextView loginTextviewRecoveryMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (loginTextviewRecoveryMsg3 == null) {
        break missingId;
      }

      id = R.id.password_recovery_button;
      // The lookup is typed as Button. A view with this ID of another class fails the implicit
      // cast with ClassCastException instead of the missing-ID error.
      Button passwordRecoveryButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordRecoveryButton == null) {
        break missingId;
      }

      id = R.id.recovery_password_edittext_email;
      AutoCompleteTextView recoveryPasswordEdittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPasswordEdittextEmail == null) {
        break missingId;
      }

      id = R.id.recovery_password_edittext_ic;
      AutoCompleteTextView recoveryPasswordEdittextIc = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPasswordEdittextIc == null) {
        break missingId;
      }

      id = R.id.recovery_password_edittext_username;
      AutoCompleteTextView recoveryPasswordEdittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPasswordEdittextUsername == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PasswordRecoveryBinding((LinearLayout) rootView, fpNote, loginTextviewRecoveryMsg,
          loginTextviewRecoveryMsg2, loginTextviewRecoveryMsg3, passwordRecoveryButton,
          recoveryPasswordEdittextEmail, recoveryPasswordEdittextIc, recoveryPasswordEdittextUsername);
    }
    // getResourceName converts the int ID into its package:type/entry form, which is appended to
    // the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
