/*
 * Registration screen: register() clears earlier field errors and passes the five field texts to
 * LoginHelper.newUser along with a callback. The callback holds a loading dialog from
 * onProgressStart to onProgressFinish. It puts the message of an empty-field failure on the
 * matching field and shows any other failure in a dialog. On success it closes the screen once the
 * success dialog is dismissed.
 */
package com.bramelia.android.login.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.bramelia.android.BaseApplication;
import com.bramelia.android.R;
import com.bramelia.android.common.Helpers.Alert;
import com.bramelia.android.databinding.LoginNewuserBinding;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.bramelia.android.login.Models.User;

/**
 * Registration: the form's checks and the request are LoginHelper.newUser's; this screen shows
 * each check's message on its field and the server's answer in a dialog.
 */
public class NewUserActivity extends AppCompatActivity {

    private LoginNewuserBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseApplication) getApplication()).applyLanguage(this);
        // The binding must exist before register runs, because register reads every field through
        // it.
        binding = LoginNewuserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // only the builds that send a library id let the user pick one
        boolean sendsLibrary = getResources().getBoolean(R.bool.isPNM) || getResources().getBoolean(R.bool.isElibWhiteLabel);
        binding.elibSpinner.setVisibility(sendsLibrary ? View.VISIBLE : View.GONE);
    }

    /** The register button (android:onClick). */
    public void register(View view) {
        // Clears the last attempt's errors first, so only the new attempt's failures show.
        for (EditText field : new EditText[]{binding.loginNewuserEdittextFullname, binding.loginNewuserEdittextEmail,
                binding.loginNewuserEdittextContact, binding.loginNewuserEdittextPassword, binding.loginNewuserEdittextPasswordConfirm})
            field.setError(null);

        LoginHelper.newUser(this, new LoginHelper.LoginCallback() {
            // Holds the dialog so onProgressFinish can dismiss the same one that onProgressStart
            // created.
            private Dialog loading;

            @Override
            public void onProgressStart() {
                loading = Alert.Dialog(NewUserActivity.this, getString(R.string.login_authenticate_loading));
                loading.show();
            }

            @Override
            public void onProgressFinish() {
                // The null check covers a finish reported without a preceding start.
                if (loading != null)
                    loading.dismiss();
            }

            @Override
            public void onFail(int errorType, String msg) {
                // Maps each empty-field status to its field; any other status leaves field null.
                EditText field = null;
                if (errorType == STATUS_EMPTY_PASSWORD)
                    field = binding.loginNewuserEdittextPassword;
                else if (errorType == STATUS_EMPTY_PASSWORD_CONFIRM)
                    field = binding.loginNewuserEdittextPasswordConfirm;
                else if (errorType == STATUS_EMPTY_EMAIL)
                    field = binding.loginNewuserEdittextEmail;
                else if (errorType == STATUS_EMPTY_NAME)
                    field = binding.loginNewuserEdittextFullname;
                else if (errorType == STATUS_EMPTY_CONTACT)
                    field = binding.loginNewuserEdittextContact;

                if (field != null) {
                    // Only the field of the reported status is marked; focus moves there so the
                    // error shows.
                    field.setError(msg);
                    field.requestFocus();
                } else {
                    // Failures not tied to a field appear in a dialog under the registration
                    // title.
                    Alert.alert(NewUserActivity.this, getString(R.string.login_newuser_title), msg);
                }
            }

            @Override
            public void onSuccess(User user, String msg) {
                // finish runs on dismiss rather than on show, so the message stays readable until
                // the user closes it, by button or by back.
                Alert.getAlertDialog(NewUserActivity.this, getString(R.string.login_newuser_title), msg)
                        .setOnDismissListener(dialog -> finish())
                        .show();
            }
        }, binding.loginNewuserEdittextPassword.getText().toString(),
                binding.loginNewuserEdittextPasswordConfirm.getText().toString(),
                binding.loginNewuserEdittextEmail.getText().toString(),
                binding.loginNewuserEdittextFullname.getText().toString(),
                binding.loginNewuserEdittextContact.getText().toString());
    }
}
