/*
 * Shows a password recovery form and sends the request in one of two ways, chosen by resource
 * flags. onCreate loads the layout, then sets up the toolbar and the form. In the single sign-on
 * build with a specific app name, the form reveals extra identity and email fields, plus a note
 * whose email address and phone numbers are tappable and open an email or dialer app. Pressing the
 * button hands the typed username to requestChangingPassword. That method either opens a prefilled
 * chat message in a messaging app, or posts the username to the server's forgot-password endpoint
 * and shows the reply in a dialog. After a successful server reply, the screen closes once its
 * dialog is dismissed.
 */
package com.bramelia.android.login.Activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.bramelia.android.R;
import com.bramelia.android.common.Helpers.Alert;
import com.bramelia.android.common.Helpers.SendHttpPost;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordRecoveryActivity extends AppCompatActivity  {

    /**
     * Holds the username on the server path, but the full name in the single sign-on build, where
     * its hint and input type are changed.
     */
    private EditText usernameTextView;
    /**
     * The identity number and email fields are only made visible and read in the single sign-on
     * branches; elsewhere they stay as the layout defines them.
     */
    private EditText ic;
    private EditText email;
    private Button passwordRecoveryButton;
    private TextView fp_note;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_recovery);
        // Default night mode is a process-wide setting, so turning it off here keeps the light
        // theme for every activity in the app, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        setupToolBar();
        setupPasswordRecovery();
    }

    /**
     setup the toolbar
     */
    private void setupToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getTitle());
        // The close icon acts as back, so the screen is left without sending anything.
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     setup the password recovery form and button
     */
    private void setupPasswordRecovery() {
        usernameTextView = findViewById(R.id.recovery_password_edittext_username);
        ic = findViewById(R.id.recovery_password_edittext_ic);
        email = findViewById(R.id.recovery_password_edittext_email);

        passwordRecoveryButton = findViewById(R.id.password_recovery_button);
        fp_note = findViewById(R.id.fp_note);

        // This check tests only the sign-on flag and the app name, while requestChangingPassword
        // also requires the white-label flag. When that flag is false, the extra fields appear but
        // the request goes to the server with the username alone.
        if (getResources().getBoolean(R.bool.isElibSSO) && getResources().getString(R.string.app_name).equals("KL Elib")) {
            ic.setVisibility(View.VISIBLE);
            email.setVisibility(View.VISIBLE);
            fp_note.setVisibility(View.VISIBLE);

            usernameTextView.setHint("Your fullname");
            // Combining the text class with the person-name variation gives a keyboard suited to
            // names; the email field below does the same with the email variation.
            usernameTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);

            ic.setHint("Your IC/Passport number");
            ic.setInputType(InputType.TYPE_CLASS_TEXT);

            email.setHint("Your email address");
            email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

            // The span indices further down are counted against this exact string, so any change
            // to the text means recounting them.
            fp_note.setText("Any enquiries can be emailed to library.enquiries@contact.example or contact +601200000000 / +60300000000");
            SpannableString styledText = new SpannableString(fp_note.getText());

            // Create a ClickableSpan for the email address
            ClickableSpan emailSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Open email app with pre-filled email address
                    sendEmail("library.enquiries@contact.example");
                }
            };

            // Create a ClickableSpan for the phone number
            ClickableSpan phone1Span = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Open phone call with pre-filled phone number
                    dialPhoneNumber("+601200000000");
                }
            };

            ClickableSpan phone2Span = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Open phone call with pre-filled phone number
                    dialPhoneNumber("+60300000000");
                }
            };

            // Define the start and end indices of the email address and phone number in the text
            int emailStartIndex = 32;
            // Worked from the note text: the prefix before the address is 32 characters, and the
            // 33-character address ends at 65. The 12 characters of separator text bring the first
            // number to 77, and its 13 characters end at 90. The 3-character separator gives 93,
            // and the 12-character second number ends at 105, the full text length. End indices
            // are exclusive, and an index past the text length makes setSpan throw
            // IndexOutOfBoundsException.
            int emailEndIndex = 65;
            int phone1StartIndex = 77;
            int phone1EndIndex = 90;
            int phone2StartIndex = 93;
            int phone2EndIndex = 105;

            // Apply the ClickableSpans to their respective text ranges
            styledText.setSpan(emailSpan, emailStartIndex, emailEndIndex, 0);
            styledText.setSpan(phone1Span, phone1StartIndex, phone1EndIndex, 0);
            styledText.setSpan(phone2Span, phone2StartIndex, phone2EndIndex, 0);

            // Set the modified SpannableString to the TextView
            fp_note.setText(styledText);
            // Make the links clickable
            fp_note.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The username is read when the button is clicked, so whatever is in the field at that
        // moment is sent.
        passwordRecoveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestChangingPassword(usernameTextView.getText().toString(), PasswordRecoveryActivity.this);
            }
        });
    }

    /**
     * ACTION_SENDTO with a mailto URI matches only apps that handle email. When none is installed,
     * startActivity throws ActivityNotFoundException, which becomes a short toast instead of a
     * crash.
     */
    private void sendEmail(String emailAddress) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + emailAddress));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app found to handle the email action", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
     * permission is needed. A missing dialer is reported by toast, as in sendEmail.
     */
    private void dialPhoneNumber(String phoneNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app found to handle the dial action", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     request for changing password, via WhatsApp for the white-label library app, otherwise via the server
     */
    private void requestChangingPassword(String username, final Context context) {
        // Both the sign-on and white-label flags must be set for the messaging path. If the app
        // name then does not match, clicking the button does nothing at all.
        if (getResources().getBoolean(R.bool.isElibSSO) && getResources().getBoolean(R.bool.isElibWhiteLabel)) {
            if (getResources().getString(R.string.app_name).equals("KL Elib")) {
                PackageManager pm = getApplicationContext().getPackageManager();
                Intent waIntent = new Intent(Intent.ACTION_VIEW);
                try {
                    // Uri.encode escapes the whole message, including newlines and the spaces in
                    // the typed values, so it can sit in the text query parameter without breaking
                    // the URL. The identity and email fields are read at this moment.
                    String text = "https://api.whatsapp.com/send?phone=" + ("+601200000000") +  "&text=" + Uri.encode("PKL Membership Password Recovery"
                            + "\nName : "+ username + "\nIC / Passport Number : " + ic.getText().toString() + "\nEmail: " + email.getText().toString());
                    // Setting the package limits the intent to that one app. resolveActivity
                    // returns null when the app is not installed, and in that case the click
                    // silently does nothing.
                    waIntent.setPackage("com.whatsapp");
                    waIntent.setData(Uri.parse(text));
                    if (waIntent.resolveActivity(pm) != null) {
                        startActivity(waIntent);
                    }

                } catch (Exception e) {
                    // Any exception while building or starting the intent is shown as a long toast
                    // with its message.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // The body is a form-encoded query built by Uri.Builder; for example, a username of a
            // b becomes login=a%20b.
            final String postData = new Uri.Builder()
                    .appendQueryParameter("login", username)
                    .build()
                    .getEncodedQuery();

            // The progress dialog is shown just before the request starts and is dismissed first
            // thing in the callback, whatever the outcome.
            final ProgressDialog Dialog = Alert.Dialog(context, context.getString(R.string.empty));
            SendHttpPost.AsyncResponse asyncResponse = new SendHttpPost.AsyncResponse() {
                @Override
                public void processFinish(final String result, String weburlString) {
                    Dialog.dismiss();

                    Log.d("PasswordRecoveryActivit", "result : " + postData);

                    // A null result means no response body was obtained, so only the generic error
                    // is shown.
                    if (result == null) {
                        Alert.alert(context, context.getString(R.string.common_error_title), context.getString(R.string.common_error_msg));
                    } else {

                        // This is a plain substring test on the raw body, not a JSON field check,
                        // so any reply containing that word takes the error branch and the screen
                        // stays open.
                        if (result.contains("errors")) {

                            String status = "";
                            String message = "";
                            try {
                                JSONObject dataObject = new JSONObject(result);
                                // getString throws JSONException when a key is missing, so a reply
                                // without status or message falls back to the generic title and
                                // text.
                                status = dataObject.getString("status");
                                message = dataObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                status = context.getString(R.string.common_error_title);
                                message = context.getString(R.string.common_error_msg);
                            }

                            // show the error returned by the server
                            new MaterialAlertDialogBuilder(context, R.style.AlertDialogCustoms)
                                    .setTitle(status)
                                    .setMessage(message)
                                    .setPositiveButton(context.getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // do nothing
                                        }
                                    })
                                    .show();

                        } else {
                            String status = "";
                            String message = "";
                            try {
                                JSONObject dataObject = new JSONObject(result);
                                status = dataObject.getString("status");
                                message = dataObject.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // not the server's answer: the request is not known to have gone through
                                Alert.alert(context, context.getString(R.string.common_error_title), context.getString(R.string.common_error_msg));
                                return;
                            }

                            // Only a parsed status and message reach here, and dismissing this
                            // dialog in any way finishes the activity.
                            AlertDialog.Builder alertDialog = Alert.getAlertDialog(context, status, message);
                            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                            alertDialog.show();
                        }
                    }
                }
            };

            // THREAD_POOL_EXECUTOR lets the request run in parallel with other AsyncTasks instead
            // of waiting in the default serial queue.
            Dialog.show();
            new SendHttpPost(postData, asyncResponse).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "https://api.bookstore.example/index.php/auth/api_forgot_password");
        }

    }
}
