/*
 * Presents the sign-in screen and sends the user down one of three paths: username and password,
 * Facebook, or Google sign-in. Each path hands its data to a LoginHelper call with a LoginCallback
 * that shows a progress dialog, records analytics and ends a success in LoginHelper.access with
 * the user and the optional book path captured in onCreate. onCreate must run in order: language
 * and Facebook SDK before the layout, then toolbar, build-specific visibility, and listener
 * wiring. setupFacebookLogin creates the callbackManager that onActivityResult forwards to, and
 * setupGoogleLogin builds the client whose sign-in intent returns through RC_SIGN_IN. Many
 * branches test boolean resources or the app_name string, so one class serves several branded
 * builds with different visible controls.
 */
package com.bramelia.android.login.Activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.bramelia.android.BaseApplication;
import com.bramelia.android.R;
import com.bramelia.android.common.Helpers.Alert;
import com.bramelia.android.common.Helpers.ImageDownloader;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.login.Adapters.AccountsAdapter;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.bramelia.android.login.Models.User;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The connection-failure listener interface is implemented so a failed Play services connection
 * can be reported as a short toast.
 */
public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Customer-support button, looked up and given its click handler in setupCShelp.
     */
    Button cs_help;
    /**
     * Request code passed with the Google sign-in intent; onActivityResult compares against it to
     * pick out that result from the others it receives.
     */
    private static final int RC_SIGN_IN = 1;
    String expired = "false";

    /**
     * Keys and method labels for Firebase analytics bundles; FAILED_LOGIN is the custom event name
     * used when a login fails, while successes use the standard LOGIN event.
     */
    public static final String FB_ID = "fb_id";
    public static final String GOOGLE_ID = "google_id";
    public static final String GOOGLE = "google";
    public static final String FACEBOOK = "facebook";
    public static final String USERNAME = "username";
    public static final String EMAIL = "email";
    public static final String FAILED_LOGIN = "failed_login";

    /**
     * Runtime permissions requested on devices below API 33; permissions() returns this array
     * there.
     */
    public static  String[]storge_permissions={
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

    };
    /**
     * On API 33 and later, permissions() returns this array instead, which asks only for
     * notification permission and no storage access.
     */
    public static  String[]storge_permissions_33={
            Manifest.permission.POST_NOTIFICATIONS,

    };

    /**
     * Created in setupFacebookLogin; onActivityResult passes every result to it, so it must exist
     * before any result can arrive.
     */
    private CallbackManager callbackManager;
    /**
     * Besides normal taps, this button is clicked from code when a saved account carrying a
     * Facebook id is picked in the username dropdown.
     */
    private LoginButton facebookLoginButton;
    /**
     * Assigned in onCreate before any login callback can run, since every success and failure
     * callback logs through it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Google button from the layout; a tap starts sign-in and a long press signs the Google client
     * out.
     */
    GoogleSignInButton signInButton;

    /**
     * Built in setupGoogleLogin with options that ask for an ID token and email; used for both the
     * sign-in intent and sign-out.
     */
    GoogleSignInClient googleSignInClient;



    /**
     * Each time the screen resumes, including a return from another activity, a screen view named
     * Login is sent to the application's default Analytics tracker.
     */
    @Override
    protected void onResume() {
        super.onResume();

        BaseApplication application = (BaseApplication) getApplication();
        Tracker tracker = application.getDefaultTracker();

        tracker.setScreenName("Login");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Permissions are requested every time the activity becomes visible, using request code 101;
     * the result handler only forwards to the superclass, so the answer does not change anything
     * on this screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ActivityCompat.requestPermissions(this,permissions(),101);
    }

    /**
     * File path of a book the activity was launched to open through ACTION_VIEW; stays null for a
     * normal launch or when copying the content fails, and is passed to LoginHelper.access after
     * every successful login.
     */
    private String path;

    /**
     * In SSO builds only one app_name opens an external registration form in the browser and the
     * others do nothing; non-SSO builds open NewUserActivity.
     */
    public void newUser(View view){
        if (getResources().getBoolean(R.bool.isElibSSO)) {
            if (getResources().getString(R.string.app_name).equals("KL Elib")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/forms/d/e/1FAIpQLSfo1ZJtdI5iLoHP0rTtY33rscE-h8jHPAV_Ilng5dYlNNtcNg/viewform")));
            }
        }else {
            Intent intent = new Intent(this, NewUserActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Also reached from the forgot-password button of the failure dialog in login.
     */
    public void passwordRecovery(View view){
        Intent intent = new Intent(this, PasswordRecoveryActivity.class);
        startActivity(intent);
    }

    /**
     * Sets the title and, for one app_name, a gradient background, then inflates the menu; only
     * the language item is handled here, and returning false leaves other items to default
     * handling.
     */
    private void setupToolBar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.login_button_signin_text));
        if(getResources().getString(R.string.app_name).equals("PIDL")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.grad1));
        }
        toolbar.inflateMenu(R.menu.login_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if(menuItem.getItemId() == R.id.login_language) {
                    ((BaseApplication)getApplication()).chooseLanguage(LoginActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Adjusts which controls show and what hints read, based on boolean resources and app_name.
     * The blocks are not exclusive and run in order, so a later block can undo an earlier one: the
     * SSO block re-shows the Google button and divider that the first white-label block hid.
     */
    private void whiteLabelCheckpoint() {

        TextInputLayout login_usernameTextField = findViewById( R.id.login_edittext_username_ly );
        TextInputLayout login_passwordTextField = findViewById( R.id.login_edittext_password_ly );
        ImageButton login_button_accounts = findViewById(R.id.login_button_accounts);

        // White-label builds start by hiding both social buttons, the divider and the language
        // control, and ask for an email in the username field.
        if (getResources().getBoolean(R.bool.isElibWhiteLabel)){
            findViewById(R.id.login_button_facebook).setVisibility(View.GONE);
            findViewById(R.id.login_button_google).setVisibility(View.GONE);
            findViewById(R.id.login_textview_or).setVisibility(View.GONE);
            findViewById(R.id.login_language).setVisibility(View.GONE);

            login_usernameTextField.setHint("Email");

            // This flag brings back the new-user button that the layout or earlier code may hide.
            if(getResources().getBoolean(R.bool.isPinka)){
                findViewById(R.id.login_language).setVisibility(View.GONE);
                findViewById(R.id.login_button_newuser).setVisibility(View.VISIBLE);
            }
            // This flag reduces the form to one Access ID field: the password layout is hidden and
            // the field disabled, so login reads whatever text it holds, normally empty.
            if(getResources().getBoolean(R.bool.isSDK)){
                findViewById(R.id.login_language).setVisibility(View.GONE);
                findViewById(R.id.login_button_newuser).setVisibility(View.GONE);
                findViewById(R.id.login_textview_forgot_password).setVisibility(View.GONE);
                findViewById(R.id.login_edittext_password).setEnabled(false);
                findViewById(R.id.login_edittext_password).setClickable(false);
                login_passwordTextField.setVisibility(View.GONE);
                login_usernameTextField.setHint("Access ID");

                Button login_button_signin = findViewById(R.id.login_button_signin);
                login_button_signin.setText("Access");

            }

            // SSO builds get per-app_name tweaks: one restores Google sign-in, one relabels the
            // username as an identity number and hides the saved-accounts button, one relabels the
            // password field as a borrower ID and hides the registration and recovery links.
            if(getResources().getBoolean(R.bool.isElibSSO)){
                if (getResources().getString(R.string.app_name).equals("ELIB eReader")) {
                    findViewById(R.id.login_textview_or).setVisibility(View.VISIBLE);
                    findViewById(R.id.login_button_google).setVisibility(View.VISIBLE);
                }
                if (getResources().getString(R.string.app_name).equals("KL Elib")) {
                    login_usernameTextField.setHint("IC Number/Passport");
                    login_button_accounts.setVisibility(View.GONE);
                }
                if (getResources().getString(R.string.app_name).equals("PERMATA")) {
                    login_passwordTextField.setHint("Borrower ID");
                    findViewById(R.id.login_button_newuser).setVisibility(View.GONE);
                    findViewById(R.id.login_textview_forgot_password).setVisibility(View.GONE);
                }
            }
        }
        // This check sits outside the white-label block, so it applies to that app_name whatever
        // the white-label flag says.
        if (getResources().getString(R.string.app_name).equals("e-baca")) {
            findViewById(R.id.login_textview_or).setVisibility(View.VISIBLE);
            findViewById(R.id.login_button_google).setVisibility(View.VISIBLE);
            findViewById(R.id.login_button_facebook).setVisibility(View.GONE);
        }




    }

    /**
     * Wires the sign-in button, keyboard actions and saved-accounts dropdown to the username and
     * password fields, with extra steps for a few app_name values.
     */
    private void setupLogin() {

        // setup variable
        final Button login = findViewById(R.id.login_button_signin);
        final AutoCompleteTextView username = findViewById(R.id.login_edittext_username);
        final EditText password = findViewById(R.id.login_edittext_password);
        // Fixed dark hint colour for the password field, parsed from a hex string.
        password.setHintTextColor(Color.parseColor("#110F10"));

        // For this app_name the form hides recovery and registration, fills fixed credentials and
        // clicks sign-in after 1000 ms; the click is posted because a click made right now would
        // reach the button before its listener is set further down this method and do nothing.
        if (getResources().getString(R.string.app_name).equals("RBT Tahun 5 SK")) {
            Button newuser = findViewById(R.id.login_button_newuser);
            TextView newpassword = findViewById(R.id.login_textview_forgot_password);
            newpassword.setVisibility(View.GONE);  //forgot password
            newuser.setVisibility(View.GONE); // new user
            // auto sign-in with the bundled demo account
            login.setText("Click Here");
            username.setText("demo_account_one");
            password.setText("PASSWORD_PLACEHOLDER_1");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    login.performClick();
                }
            }, 1000);
        }

        // Same automatic sign-in as above for a second app_name, with its own fixed credentials
        // and the same 1000 ms posted click.
        if (getResources().getString(R.string.app_name).equals("EbookPlus")) {
            Button newuser = findViewById(R.id.login_button_newuser);
            TextView newpassword = findViewById(R.id.login_textview_forgot_password);
            newpassword.setVisibility(View.GONE);  //forgot password
            newuser.setVisibility(View.GONE); // new user
            // auto sign-in with the bundled demo account
            login.setText("Click Here");
            username.setText("demo_account_two");
            password.setText("PASSWORD_PLACEHOLDER_2");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    login.performClick();
                }
            }, 1000);
        }

        // The button and the keyboard's send action both go through startLogin, so both run the
        // same checks and callback.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startLogin(username, password);
            }
        });

        // Only the send action starts a login; returning true consumes it, while other actions
        // return false and keep their default behaviour.
        password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    startLogin(username, password);
                    return true;
                }
                return false;
            }
        });

        // The next action moves focus to the password field instead of letting the keyboard pick
        // the next view.
        username.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    password.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // The item listener set here uses facebookLoginButton, which setupFacebookLogin assigns
        // later in onCreate; that works because the field is only read when an item is clicked,
        // after onCreate has finished.
        setupSelectAccounts(username, password);

        // Unlike the other app_name checks, this one ignores case.
        if(getResources().getString(R.string.app_name).equalsIgnoreCase("PIDL")) {
            username.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Single entry for starting a username login; it passes both fields on to login unchanged.
     */
    private void startLogin(AutoCompleteTextView usernameEditText, EditText passwordEditText) {
        login(usernameEditText, passwordEditText);
    }


    /**
     * Shows saved accounts as suggestions in the username field and decides what picking one does.
     */
    private void setupSelectAccounts(AutoCompleteTextView usernameField, EditText passwordField) {
        ImageButton accountsButton = findViewById(R.id.login_button_accounts);

        accountsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is cleared so the list is not narrowed by typed text, and the dropdown
                // opens 100 ms later to give that change time to take effect.
                usernameField.setText(null);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        usernameField.showDropDown();
                    }
                }, 100);
            }
        });

        // Accounts restored from local storage feed the adapter; with a threshold of 2, typed
        // suggestions appear only after two characters, while the button opens the list at once.
        ArrayList<User> users = User.restoreAccountArray(this);
        usernameField.setThreshold(2);
        usernameField.setAdapter(new AccountsAdapter(this, R.layout.login_account_item, users));
        usernameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                User item = (User) parent.getItemAtPosition(position);
                // An account with a Facebook id signs in through the Facebook button; any other
                // account moves focus to the password field and raises the soft keyboard.
                if(item.fbid != null) {
                    usernameField.setText(null);
                    facebookLoginButton.performClick();
                } else {
                    passwordField.requestFocus();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(passwordField, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Registers the Facebook callback: a successful login fetches the profile through a Graph
     * request, then calls loginFacebook; cancel shows a toast, and an error shows the SDK's
     * message in an alert.
     */
    private void setupFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();

        facebookLoginButton = findViewById(R.id.login_button_facebook);
        facebookLoginButton.setPermissions("public_profile", "email");
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Showing the dialog is wrapped because it can throw if the activity window is no
                // longer usable; the failure is only logged and the login goes on.
                final ProgressDialog loading = Alert.Dialog(LoginActivity.this, getString(R.string.login_authenticate_loading));
                try {
                    loading.show();
                }catch (Exception e){
                    Log.d("LoginActivity","error: " + e.getLocalizedMessage());
                }

                // Limits the Graph response to the profile fields read below: id, name, email,
                // picture and cover.
                Bundle params = new Bundle();
                params.putString("fields", "id,name,email,picture,cover");
                GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(final JSONObject jsonObject, GraphResponse response) {
                        // The completion work runs on a new thread because the cover image is
                        // downloaded over the network; every UI change is posted back with
                        // runOnUiThread.
                        new Thread(new Runnable() {
                            public void run() {
                                if(jsonObject != null) {
                                    String fbid = null;
                                    String name = null;
                                    String email = null;

                                    // Each field is read in its own try, so one missing field
                                    // leaves just that value null; any null then selects the
                                    // server-error branch below.
                                    try {
                                        fbid = jsonObject.getString("id");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        name = jsonObject.getString("name");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        email = jsonObject.getString("email");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    if(fbid != null && name != null && email != null) {
                                        // The cover is optional: a missing or malformed cover
                                        // throws JSONException, which skips saving the image while
                                        // the login still goes ahead. The image is saved under the
                                        // Facebook id.
                                        try {
                                            JSONObject bg = new JSONObject(jsonObject.getString("cover"));
                                            String bgURL = bg.getString("source");
                                            Bitmap bitmap = ImageDownloader.getBitmapFromURL(bgURL);
                                            ImageDownloader.saveImage(LoginActivity.this, bitmap, fbid);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        final String finalId = fbid;
                                        final String finalEmail = email;
                                        final String finalName = name;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The Facebook SDK session is ended on every
                                                // outcome, so the next tap on the button starts a
                                                // fresh Facebook login.
                                                LoginManager.getInstance().logOut();
                                                loading.dismiss();
                                                loginFacebook(finalId, finalEmail, finalName);
                                            }
                                        });

                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LoginManager.getInstance().logOut();
                                                loading.dismiss();
                                                Alert.alert(LoginActivity.this, getString(R.string.login_authenticate_error_title), getString(R.string.login_authenticate_error_server));
                                            }
                                        });
                                    }
                                } else {
                                    // A null profile object gets its own message string, kept
                                    // apart from the case of incomplete fields.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoginManager.getInstance().logOut();
                                            loading.dismiss();
                                            Alert.alert(LoginActivity.this, getString(R.string.login_authenticate_error_title), getString(R.string.login_authenticate_error_server2));
                                        }
                                    });
                                }
                            }
                        }).start();
                    }
                });
                graphRequest.setParameters(params);
                graphRequest.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; no dialog was opened on this path, so nothing has
                // to be dismissed.
                Toast.makeText(LoginActivity.this, "Login Cancelled", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                Alert.alert(LoginActivity.this, getString(R.string.common_error_title), error.toString());
                Log.d("LoginActivity", "error: " + error.getLocalizedMessage());
            }
        });
    }

    /**
     * Sends the Facebook id, email and name, plus a value from Utils.generateSecrete, to
     * LoginHelper.loginFacebook; the callback's dialog is created once and shown or dismissed as
     * LoginHelper reports progress.
     */
    private void loginFacebook(String fbid, String email, String name) {
        LoginHelper.loginFacebook(this, new LoginHelper.LoginCallback() {
            private Dialog loading;

            @Override
            public void onSuccess(User user, String loginKey) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                // The user id is set in both Analytics and Crashlytics, so later events and crash
                // reports carry it.
                mFirebaseAnalytics.setUserId(user.id);
                crashlytics.setUserId(user.id);
                Log.d("LoginActivity", "login key received");

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.METHOD, FACEBOOK);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);

                // Every successful login, whatever the method, hands off to LoginHelper.access
                // with the same path field: the book file the app was opened with, or null.
                LoginHelper.access(LoginActivity.this, user, null, path);
            }

            @Override
            public void onFail(int errorCode, String message) {
                // Failed Facebook logins are logged with the Facebook id and email, and the
                // server's message is shown in an alert.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.METHOD, FACEBOOK);
                bundle.putString(FB_ID, fbid);
                bundle.putString(EMAIL, email);

                mFirebaseAnalytics.logEvent(FAILED_LOGIN, bundle);
                Alert.alert(LoginActivity.this, getString(R.string.login_authenticate_error_title), message);
            }

            @Override
            public void onProgressStart() {
                // The dialog is built on the first progress start and reused, so repeated starts
                // show the same instance.
                if(loading == null)
                    loading = Alert.Dialog(LoginActivity.this, getString(R.string.login_authenticate_loading));
                loading.show();
            }

            @Override
            public void onProgressFinish() {
                if(loading != null)
                    loading.dismiss();
            }
        }, fbid, email, name, Utils.generateSecrete(this));
    }

    /**
     * Google counterpart of loginFacebook; the value handed in as GID is the account's ID token
     * taken in handleSignInResult.
     */
    private void loginGoogle (String GID, String email, String name) {
        LoginHelper.loginGoogle(this, new LoginHelper.LoginCallback() {
            private Dialog loading;

            @Override
            public void onSuccess(User user, String loginKey) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                mFirebaseAnalytics.setUserId(user.id);
                crashlytics.setUserId(user.id);

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.METHOD, GOOGLE_ID);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
                LoginHelper.access(LoginActivity.this, user, null, path);
            }

            @Override
            public void onFail(int errorCode, String message) {
                // Failure events record the method, the token passed as GID and the email before
                // the alert is shown.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.METHOD, GOOGLE);
                bundle.putString(GOOGLE_ID, GID);
                bundle.putString(EMAIL, email);

                mFirebaseAnalytics.logEvent(FAILED_LOGIN, bundle);
                Alert.alert(LoginActivity.this, getString(R.string.login_authenticate_error_title), message);
            }

            @Override
            public void onProgressStart() {

                if (loading == null)
                    loading = Alert.Dialog(LoginActivity.this, getString(R.string.login_authenticate_loading));
                loading.show();
            }

            @Override
            public void onProgressFinish() {
                if (loading != null)
                    loading.dismiss();
            }
        }, GID, email, name, Utils.generateSecrete(this));
    }

    /**
     * Builds the screen in a fixed order; each setup method looks up views, so setContentView must
     * come before them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseApplication) getApplication()).applyLanguage(this);
        // The Facebook SDK is initialised before the layout, which contains the Facebook
        // LoginButton, is inflated.
        FacebookSdk.sdkInitialize(LoginActivity.this);
        setContentView(R.layout.activity_login);
        // Only a VIEW intent that carries data sets path; a plain launch leaves it null.
        Uri data = getIntent().getData();
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && data != null)
            try {
                // a file manager hands a content:// address, which names no file: its book is copied to one first
                path = ContentResolver.SCHEME_CONTENT.equals(data.getScheme()) ? Utils.copyToCache(this, data).getPath() : data.getPath();
            } catch (IOException e) {
                // If the copy fails, the error is shown as a toast, path stays null, and login
                // works as on a plain launch.
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }

        // Night mode is forced off for this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // set the toolbar
        setupToolBar();
        whiteLabelCheckpoint();

        setupLogin();
        setupFacebookLogin();
        setupGoogleLogin();
        setupCShelp();

        // Runs last in every onCreate, after all setup, on each creation of the screen.
        User.clearLastLoggedin(this);

    }



    /**
     * Wires the support button to open a support request page in the browser and shows its
     * container in every build.
     */
    private void setupCShelp() {
        cs_help = findViewById(R.id.help_cs);
        cs_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/hc/en-us/requests/new")));
            }
        });

        LinearLayout ll_cs = findViewById(R.id.ll_cs);
        ll_cs.setVisibility(View.VISIBLE);
    }


    /*
        error code:
        1 : username
        2 : password
     */


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callbackManager first; Google results are then picked
        // out by RC_SIGN_IN.
        super.onActivityResult(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN){
            Task<GoogleSignInAccount> account = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(account);
        }
    }

    /**
     * Clears old field errors, reads the credentials and hands them to LoginHelper.login; the
     * callback either marks a field or shows a dialog picked by the failure message.
     */
    private void login(final AutoCompleteTextView usernameEditText, final EditText passwordEditText) {
        usernameEditText.setError(null);
        passwordEditText.setError(null);

        // For these two app_name values the fixed credentials overwrite whatever the fields hold
        // before every attempt, including the automatic click posted in setupLogin.
        if (getResources().getString(R.string.app_name).equals("RBT Tahun 5 SK")) {
            usernameEditText.setText("demo_account_one");
            passwordEditText.setText("PASSWORD_PLACEHOLDER_1");
        }

        if (getResources().getString(R.string.app_name).equals("EbookPlus")) {
            usernameEditText.setText("demo_account_two");
            passwordEditText.setText("PASSWORD_PLACEHOLDER_2");
        }

        // The username is lowercased with Locale.US so the device language cannot change the
        // result; the password is sent exactly as typed.
        final String username = usernameEditText.getText().toString().toLowerCase(Locale.US);


        final String password = passwordEditText.getText().toString();

        LoginHelper.login(this, new LoginHelper.LoginCallback() {
            private Dialog loading;

            @Override
            public void onSuccess(User user, String loginKey) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                mFirebaseAnalytics.setUserId(user.id);
                crashlytics.setUserId(user.id);

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.METHOD, USERNAME);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);

                LoginHelper.access(LoginActivity.this, user, null, path);
            }

            @Override
            public void onFail(int errorCode, String message) {
                // Empty-field codes put an inline error and focus on the matching field and are
                // not logged; every other code logs FAILED_LOGIN with the lowercased username and
                // shows a dialog.
                if (errorCode == STATUS_EMPTY_USERNAME) {
                    usernameEditText.setError(message);
                    usernameEditText.requestFocus();
                } else if (errorCode == STATUS_EMPTY_PASSWORD) {
                    passwordEditText.setError(message);
                    passwordEditText.requestFocus();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.METHOD, USERNAME);
                    bundle.putString(USERNAME, username);

                    mFirebaseAnalytics.logEvent(FAILED_LOGIN, bundle);
                        // The dialog is picked by case-sensitive substrings of the server message:
                        // a deactivated account gets OK only, a bad username or password also
                        // offers password recovery, and anything else gets OK only.
                        if(message.contains("deactivate" ) ) {
                            new MaterialAlertDialogBuilder(LoginActivity.this, R.style.AlertDialogCustoms)
                                    .setTitle(getString(R.string.login_authenticate_error_title))
                                    .setMessage(message)
                                    .setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                        } else if(message.contains("Username or Password")) {
                            new MaterialAlertDialogBuilder(LoginActivity.this, R.style.AlertDialogCustoms)
                                    .setTitle(getString(R.string.login_authenticate_error_title))
                                    .setMessage(message)
                                    .setPositiveButton(getString(R.string.login_textview_forgot_password), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(LoginActivity.this, PasswordRecoveryActivity.class);
                                            startActivity(intent);
                                        }
                                    }).setNegativeButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                        } else {
                            new MaterialAlertDialogBuilder(LoginActivity.this, R.style.AlertDialogCustoms)
                                    .setTitle(getString(R.string.login_authenticate_error_title))
                                    .setMessage(message)
                                    .setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                        }

                }
            }

            @Override
            public void onProgressStart() {
                // Unlike the social login callbacks, the dialog is shown only when first created,
                // so a second progress start after a dismiss does not show it again.
                if(loading == null) {
                    loading = Alert.Dialog(LoginActivity.this, getString(R.string.login_authenticate_loading));
                    loading.show();
                }
            }

            @Override
            public void onProgressFinish() {
                if(loading != null) {
                    loading.dismiss();
                }
            }
        }, username, password, Utils.generateSecrete(this));
    }

    /**
     * The ID token is requested with the client id from resources, so the signed-in account
     * carries the token that loginGoogle sends.
     */
    private void setupGoogleLogin() {

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_client_id))
                .requestEmail()
                .build();
        Log.d("Login Activity","client id: "+getString(R.string.google_client_id) );
        googleSignInClient = GoogleSignIn.getClient(this,gso);

        //calling the object from xml view
        signInButton = findViewById(R.id.login_button_google);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signInIntent = googleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });

        // A long press signs the Google client out, so the next tap offers the account chooser
        // again; returning false leaves the long press unconsumed.
        signInButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                googleSignInClient.signOut();
                Toast.makeText(LoginActivity.this,"Sign Out.",Toast.LENGTH_SHORT).show();
                return false;
            }
        });

    }

    /**
     * Shows a dialog, then reads the account from the finished task; getResult throws ApiException
     * on failure, and a cancel status gets its own toast apart from other errors.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        final ProgressDialog loading = Alert.Dialog(LoginActivity.this, getString(R.string.login_authenticate_loading));
        try {
            loading.show();
            final GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // The dialog is dismissed before loginGoogle runs, which shows its own dialog through
            // the callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.dismiss();
                    String idToken = account.getIdToken();
                    String email = account.getEmail();
                    String name = account.getDisplayName();
                    loginGoogle(idToken, email, name);
                    Log.d("LoginGoogle","Data :"+email+"/n "+name);
                }
            });


        } catch (ApiException e) {
            // Only the cancel status gets the fixed Login Cancelled text; other failures show the
            // exception's localized message. The dialog is dismissed on both.
            if (e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                Toast.makeText(LoginActivity.this,"Login Cancelled",Toast.LENGTH_SHORT).show();
            else {
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
            loading.dismiss();
        }
    }


    /**
     * Shows the connection result's error message as a short toast and takes no further action.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Toast.makeText(this, connectionResult.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * The permission result is only forwarded to the superclass; neither a grant nor a refusal is
     * acted on here.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
    }


    /**
     * Back sends the user to the home screen instead of finishing this activity, so the login
     * screen cannot be closed with back and dropped behind the previous screen.
     */
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Picks the permission set by API level: on API 33 or later the notification array is
     * returned, and on API 32 or lower the storage pair.
     */
    public  static  String[] permissions(){
        String[] p;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            p= storge_permissions_33;
        }else {
            p=storge_permissions;
        }
        return p;

    }
}
