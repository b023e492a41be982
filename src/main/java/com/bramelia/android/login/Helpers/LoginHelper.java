/*
 * Drives sign-in, registration, sign-out and account-status refreshes against remote endpoints,
 * and reports results through a LoginCallback or by moving between screens. Each network call
 * builds a form-encoded body with Uri.Builder and hands it to SendHttpPost together with a
 * response handler, so results arrive later in processFinish or a lambda. Successful password,
 * Facebook and Google replies are parsed into a User by extractUser or extractUserFB. access
 * stores a User, checks its login key, starts a Firebase session if none exists and opens the main
 * screen with the User serialized as JSON. A rejected key or inactive device goes through kick2,
 * which signs out, deletes the stored user and returns to the login screen.
 */
package com.bramelia.android.login.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bramelia.android.BaseApplication;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.common.Helpers.Alert;
import com.bramelia.android.common.Helpers.SendHttpPost;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.data.JwtResponse;
import com.bramelia.android.login.Activities.LoginActivity;
import com.bramelia.android.login.Models.ELibrary;
import com.bramelia.android.login.Models.User;
import com.bramelia.android.network.Api;
import com.bramelia.android.network.Retrofit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginHelper {

    /** The Intent extra the signed-in user travels under, as Gson JSON. */
    public static final String USER_KEY = "https://apiv2.e-sentral.com/legacy/login";

    private static Context context;

    /**
     * Logs in with username and password
     *
     * @param username to be submitted
     * @param password to be submitted
     * @param secrete to be submitted
     */
    public static void login(final Context context, final LoginCallback callback,
                             final String username, final String password, String secrete) {

        // Stays empty when the package lookup below fails, and is then sent as an empty
        // app_version value.
        String version = "";

        // The field checks run before onProgressStart, so an empty field gets onFail with no
        // progress start or finish around it. Only the exact empty string is caught: a username of
        // spaces passes.
        if (username.equals("")) {
            callback.onFail(LoginCallback.STATUS_EMPTY_USERNAME, context.getString(R.string.login_authenticate_error_field));
            return;
        }

        if (password.equals("")) {
            callback.onFail(LoginCallback.STATUS_EMPTY_PASSWORD, context.getString(R.string.login_authenticate_error_field));
            return;
        }

        callback.onProgressStart();

        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (info != null)
            version = info.versionName;

        SendHttpPost.AsyncResponse asyncResponse;

        String queryUsernameTag = "username";
        String queryPasswordTag = "password";

        // With the SSO flag set and that one app name, the same two values go out under the keys
        // email and borrower_id. For example, username "ann" is sent as email=ann.
        if (context.getResources().getBoolean(R.bool.isElibSSO) && context.getResources().getString(R.string.app_name).equals("PERMATA")) {
            queryUsernameTag = "email";
            queryPasswordTag = "borrower_id";
        }

        // getEncodedQuery gives the URL-encoded form body that SendHttpPost posts. For example, a
        // username of "a b" becomes username=a%20b.
        String requestLink = new Uri.Builder()
                .appendQueryParameter("api_signature","abcdefghijklmnopqrstuvwxyz0123456789")
                .appendQueryParameter(queryUsernameTag, username)
                .appendQueryParameter(queryPasswordTag, password)
                .appendQueryParameter("device_id", secrete)
                .appendQueryParameter("os","android")
                .appendQueryParameter("app_version", version)
                .build().getEncodedQuery();

        asyncResponse = new SendHttpPost.AsyncResponse() {
            @Override
            public void processFinish(String result, String url) {

                User user;

                // Progress is ended first, before the null check, so every reply closes the
                // progress state opened above before either onFail or onSuccess runs.
                callback.onProgressFinish();

                Log.d("LoginHelper", "result received");

                if (result == null) {
                    callback.onFail(LoginCallback.STATUS_FAIL, context.getString(R.string.common_error_msg));
                    return;
                }

                // extractUser throws if any required field is missing. The server's own message is
                // then read from the same body and used instead.
                try {
                    user = extractUser(new JSONObject(result), password, null);
                    callback.onSuccess(user, "");
                } catch (Exception e) {
                    e.printStackTrace();

                    String errorMsg = "";

                    try {
                        // If the body is not JSON or has no message key, errorMsg stays empty and
                        // onFail gets an empty string.
                        errorMsg = new JSONObject(result).getString("message");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    callback.onFail(LoginCallback.STATUS_FAIL, errorMsg);
                }
            }
        };

        // With the SSO flag set, a request goes out only when the app name matches one of the two
        // names below. If neither matches, nothing is sent and onProgressFinish is never called.
        if (context.getResources().getBoolean(R.bool.isElibSSO)){
            if (context.getResources().getString(R.string.app_name).equals("KL Elib")){
                String api = "https://apiv2.ebooks.example/legacy/klelib_login";
                SendHttpPost task = new SendHttpPost(requestLink, asyncResponse);
                // THREAD_POOL_EXECUTOR lets this request run alongside other AsyncTasks instead of
                // queuing behind them on the default serial executor.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);
                Log.d("LoginHelper", "requestLink (klelib) sent");
            }
            if (context.getResources().getString(R.string.app_name).equals("PERMATA")){
                String api = "https://apiv2.ebooks.example/legacy/uitmelib_login";
                SendHttpPost task = new SendHttpPost(requestLink, asyncResponse);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);
                Log.d("LoginHelper", "requestLink (PERMATA) sent");
            }
        } else {
            String api = "https://apiv2.ebooks.example/legacy/login";
            SendHttpPost task = new SendHttpPost(requestLink, asyncResponse);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);
            Log.d("LoginHelper", "requestLink sent");
            Log.d("LoginHelper", "API : "+api);
        }
    }

    /**
     * Logs in with a Facebook account
     *
     * @param fbid of the account (this act as the password of this account)
     * @param email of the account
     * @param name of the account
     * @param secrete to be submitted
     */
    public static void loginFacebook(final Context context, final LoginCallback callback,
                                     final String fbid, String email, String name, String secrete) {

        // Records the sign-in method as 1 for Facebook. loginGoogle writes 2, and password login
        // writes nothing here.
        Storage.store_methodLogin(context,1, "methodLogin");
        String version = "";

        callback.onProgressStart();

        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (info != null)
            version = info.versionName;

        SendHttpPost.AsyncResponse asyncResponse;

        String requestLink = new Uri.Builder()
                .appendQueryParameter("api_signature","abcdefghijklmnopqrstuvwxyz0123456789")
                .appendQueryParameter("user_fbid", fbid)
                .appendQueryParameter("user_email", email)
                .appendQueryParameter("user_fullname", name)
                .appendQueryParameter("device_id", secrete)
                .appendQueryParameter("os","android")
                .appendQueryParameter("app_version", version)
                .build().getEncodedQuery();

        asyncResponse = new SendHttpPost.AsyncResponse() {
            @Override
            public void processFinish(String result, String url) {

                User user;

                callback.onProgressFinish();

                Log.d("LoginHelper", "result received");

                if (result == null){
                    callback.onFail(LoginCallback.STATUS_FAIL, context.getString(R.string.common_error_msg));
                } else {

                    try {
                        // The stored password becomes the fixed marker "FB" and the Facebook id is
                        // kept in the User. On failure the message is the exception's own text,
                        // not a server message field.
                        user = extractUserFB(new JSONObject(result), "FB", fbid);
                        callback.onSuccess(user, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFail(LoginCallback.STATUS_FAIL, e.getMessage());
                    }
                }
            }
        };

        String api = "https://apiv2.ebooks.example/legacy/verifyFblogin";
        SendHttpPost task = new SendHttpPost(requestLink, asyncResponse);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);
        Log.d("LoginHelper", "requestLink sent");
        Log.d("LoginHelper", "API : "+api);
    }

    /**
     * Logs in with a Google token
     *
     * @param gid of the account (this act as the password of this account)
     * @param email of the account
     * @param name of the account
     * @param secrete to be submitted
     */
    public static void loginGoogle(final Context context, final LoginCallback callback,
                                     final String gid, String email, String name, String secrete) {

        // Records the sign-in method as 2 for Google, next to the 1 written by loginFacebook.
        Storage.store_methodLogin(context,2, "methodLogin");
        String version = "";

        callback.onProgressStart();

        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (info != null)
            version = info.versionName;

        SendHttpPost.AsyncResponse asyncResponse;

        // Unlike the other sign-in bodies, this one carries no api_signature. The token alone
        // identifies the account.
        String requestLink = new Uri.Builder()
                .appendQueryParameter("token_id", gid)
                .appendQueryParameter("device_id", secrete)
                .appendQueryParameter("os","android")
                .appendQueryParameter("app_version", version)
                .build().getEncodedQuery();

        asyncResponse = new SendHttpPost.AsyncResponse() {
            @Override
            public void processFinish(String result, String url) {

                User user;

                callback.onProgressFinish();

                Log.d("LoginHelper", "result received");

                if (result == null){
                    callback.onFail(LoginCallback.STATUS_FAIL, context.getString(R.string.common_error_msg));
                } else {

                    try {
                        // The password is null and the Google token goes into the slot extractUser
                        // passes as the Facebook id. subscriptionCheckerGoogle later reads it back
                        // from user.fbid as token_id.
                        user = extractUser(new JSONObject(result), null, gid);
                        callback.onSuccess(user, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onFail(LoginCallback.STATUS_FAIL, e.getMessage());
                    }
                }
            }
        };

        String api = "https://apiv2.ebooks.example/legacy/google_api_verify_token";
        SendHttpPost task = new SendHttpPost(requestLink, asyncResponse);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);
        Log.d("LoginHelper", "requestLink sent");
        Log.d("LoginHelper", "API : "+api);
    }

    /**
     * To extract the user data from the API
     *
     * @param resultJSON to be parsed
     * @param password of the user
     * @return user object
     * @throws Exception when JSON exception happen
     */
    private static User extractUser(JSONObject resultJSON, String password, String presetFaceBookID) throws Exception {
        // getString throws JSONException when a key is absent, so one missing field fails the
        // whole parse and sends the caller to its catch block.
        String id = resultJSON.getString("id");
        String username = resultJSON.getString("username");
        String loginkey = resultJSON.getString("login_key");
        String encryptkey = resultJSON.getString("encrypt_key");
        String name = resultJSON.getString("fullname");
        String email = resultJSON.getString("email");
        String contactno = resultJSON.getString("contact_no");
        // The flag is read as a string, so both a JSON true and the string "true" (any case) give
        // true. Anything else, such as "1" or "yes", gives false.
        boolean subscribed = Boolean.parseBoolean(resultJSON.getString("subscribed"));
        boolean is_premium = Boolean.parseBoolean(resultJSON.getString("is_premium"));
        // getInt also accepts a numeric string, so "12" and 12 both yield 12. A non-numeric value
        // throws and fails the parse.
        int premium_age = resultJSON.getInt("premium_age");

        JSONArray library = resultJSON.getJSONArray("lib");
        ArrayList<ELibrary> eLibArrayList = parseToArrayList(library);

        return (new User(id, password, username, contactno,
                email, encryptkey, loginkey, name, presetFaceBookID, eLibArrayList, subscribed, is_premium, premium_age));
    }

    /**
     * Reads the same fields as extractUser. The only difference is that the caller's password
     * argument is stored as given, which loginFacebook sets to "FB".
     */
    private static User extractUserFB(JSONObject resultJSON, String presetPassword, String presetFaceBookID) throws Exception {
        String id = resultJSON.getString("id");
        String username = resultJSON.getString("username");
        String loginkey = resultJSON.getString("login_key");
        String encryptkey = resultJSON.getString("encrypt_key");
        String name = resultJSON.getString("fullname");
        String email = resultJSON.getString("email");
        String contactno = resultJSON.getString("contact_no");
        boolean subscribed = Boolean.parseBoolean(resultJSON.getString("subscribed"));
        boolean is_premium = Boolean.parseBoolean(resultJSON.getString("is_premium"));
        Integer premium_age = resultJSON.getInt("premium_age");

        JSONArray library = resultJSON.getJSONArray("lib");
        ArrayList<ELibrary> eLibArrayList = parseToArrayList(library);

        return (new User(id, presetPassword, username, contactno,
                email, encryptkey, loginkey, name, presetFaceBookID, eLibArrayList, subscribed, is_premium, premium_age));
    }

    /**
     * To parse array of Elibrary to ArrayList<ELibrary>
     *
     * @param eLibJsonArray json array contain elib data
     * @return ArrayList<ELibrary>
     */
    private static ArrayList<ELibrary> parseToArrayList(JSONArray eLibJsonArray) {
        // A malformed entry is logged and skipped rather than failing the whole list. For example,
        // three entries where the second lacks "url" give a list of two. An empty array gives an
        // empty list.
        ArrayList<ELibrary> eLibArrayList = new ArrayList<ELibrary>();
        int count = eLibJsonArray.length();

        for (int i = 0; i<count; i++) {
            try {
                String libId = eLibJsonArray.getJSONObject(i).getString("lib_id");
                String libName = eLibJsonArray.getJSONObject(i).getString("name");
                String libUrl = eLibJsonArray.getJSONObject(i).getString("url");

                eLibArrayList.add(new ELibrary(libId, libName, libUrl));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return eLibArrayList;
    }

    /**
     * To pop up the alert dialog for logout
     * @param context context of the caller
     */
    public static void logoutAlert(final Context context) {
        // Only the positive button leads to logout. The negative button's empty handler just lets
        // the dialog close.
        new MaterialAlertDialogBuilder(context, R.style.AlertDialogCustoms)
                .setTitle(context.getString(R.string.login_logout_title))
                .setMessage(context.getString(R.string.login_logout_msg))
                .setPositiveButton(context.getString(R.string.common_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        logout(context);
                    }
                })

                .setNegativeButton(context.getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /** Clear the last logged-in user and return to LoginActivity
     *
     * @param context to obtain the shared preference
     */
    public static void logout(Context context ){
        // Clears the last-logged-in record and the analytics and Crashlytics user ids before
        // navigating, so no later event is tagged with the old user.
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

        User.clearLastLoggedin(context);
        FirebaseAnalytics.getInstance(context).setUserId(null);
        crashlytics.setUserId(null);

        // The cast requires that callers pass an Activity, not just any Context.
        loginActivity((Activity) context);
    }

    /**
     * Asks for confirmation first. Only the OK button calls deactivate with the same user.
     */
    public static void deactivateAlert(final Context context, final User user) {
        new MaterialAlertDialogBuilder(context, R.style.AlertDialogCustoms)
                .setTitle(context.getString(R.string.login_deactivate_title))
                .setMessage(context.getString(R.string.login_deactivate_msg))
                .setPositiveButton(context.getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {

                        deactivate(context, user);
                    }
                })
                .setNegativeButton(context.getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Posts the user's login key to the logout endpoint. Local cleanup depends only on getting
     * some non-null reply; the reply's content is never inspected.
     */
    public static void deactivate(final Context context, final User user) {
        SendHttpPost.AsyncResponse asyncResponse;

        String api = "https://api.ebooks.example/index.php/api/logout";
        String requestLink = new Uri.Builder()
                .appendQueryParameter("login_key", user.loginkey)
                .build().getEncodedQuery();

        asyncResponse = new SendHttpPost.AsyncResponse() {
            @Override
            public void processFinish(String result, String url) {

                // With no reply the user gets an error alert and stays stored and signed in.
                if (result == null){
                    Alert.alert(context, context.getString(R.string.common_error_title),
                            context.getString(R.string.common_error_msg));
                } else {
                    // Signs out of Firebase and deletes the stored user, then calls logout, which
                    // also clears the last-logged-in record and opens the login screen.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            //crashlytics
                            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

                            FirebaseAnalytics.getInstance(context).setUserId(null);
                            crashlytics.setUserId(null);

                            //firebase_auth
                            FirebaseAuth mAuth = FirebaseAuth.getInstance();
                            mAuth.signOut();

                            User.deleteUser(context, user);

                            logout(context);
                        }
                    }).start();
                }
            }
        };

        SendHttpPost task = new SendHttpPost(requestLink, asyncResponse);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);
    }

    /**
     * Registers a new user
     *
     * @param password    to be submitted
     * @param email       to be submitted
     * @param fullname    to be submitted
     * @param contact_no  to be submitted
     */
    public static void newUser(final Context context, final LoginCallback callback, String password,
                               String confirmpassword, String email, String fullname, String contact_no) {

        // The checks run in order and the first failure wins, so only one message is shown at a
        // time.
        if (password.equals("")) {
            callback.onFail(LoginCallback.STATUS_EMPTY_PASSWORD, context.getString(R.string.login_authenticate_error_field));
            return;
        }
        // Accepts lengths 4 to 20 inclusive: "abc" (3) fails and a 20-character password passes.
        // The range failure is reported under STATUS_EMPTY_PASSWORD with its own range message.
        if (password.length() < 4 || password.length() > 20) {
            callback.onFail(LoginCallback.STATUS_EMPTY_PASSWORD, context.getString(R.string.login_newuser_error_range));
            return;
        }
        if (confirmpassword.equals("")) {
            callback.onFail(LoginCallback.STATUS_EMPTY_PASSWORD_CONFIRM, context.getString(R.string.login_authenticate_error_field));
            return;
        }
        if (confirmpassword.length() < 4 || confirmpassword.length() > 20) {
            callback.onFail(LoginCallback.STATUS_EMPTY_PASSWORD_CONFIRM, context.getString(R.string.login_newuser_error_range));
            return;
        }
        // Only compared once both values have passed the empty and length checks, so a short
        // confirmation reports the range error rather than a mismatch.
        if (!password.equals(confirmpassword)) {
            callback.onFail(LoginCallback.STATUS_EMPTY_PASSWORD_CONFIRM, context.getString(R.string.login_authenticate_error_password));
            return;
        }
        if (email.equals("")) {
            callback.onFail(LoginCallback.STATUS_EMPTY_EMAIL, context.getString(R.string.login_authenticate_error_field));
            return;
        }
        // Only checks for an '@' anywhere, so "a@" passes and "ab.com" fails.
        if(!email.contains("@"))
        {
            callback.onFail(LoginCallback.STATUS_EMPTY_EMAIL, context.getString(R.string.login_newuser_error_email));
            return;
        }
        if (fullname.equals("")) {
            callback.onFail(LoginCallback.STATUS_EMPTY_NAME, context.getString(R.string.login_authenticate_error_field));
            return;
        }
        if (contact_no.equals("")) {
            callback.onFail(LoginCallback.STATUS_EMPTY_CONTACT, context.getString(R.string.login_authenticate_error_field));
            return;
        }

        callback.onProgressStart();

        SendHttpPost.AsyncResponse asyncResponse;

        Uri.Builder bodyBuilder = new Uri.Builder();

        // The email is sent twice, as both username and email.
        bodyBuilder.appendQueryParameter("username", email);
        bodyBuilder.appendQueryParameter("email", email);
        bodyBuilder.appendQueryParameter("password", password);

        // In this branch fullname and contact_no are validated above but not sent; they are added
        // only in the else branch.
        if(context.getResources().getBoolean(R.bool.isPNM) || context.getResources().getBoolean(R.bool.isElibWhiteLabel) )
        {
            Log.d("Login Helper", "handling true: "+ context.getResources().getString(R.string.app_name));

            // library_id must be appended before the hash line, because the hash covers the query
            // built so far. Each "=" is replaced by the three characters quote-colon-quote, so
            // "email=a&password=b" becomes email":"a&password":"b before hashing.
            bodyBuilder.appendQueryParameter("library_id", context.getResources().getString(R.string.libraryID));
            // hash of the key plus the query reshaped into a JSON-like form
            bodyBuilder.appendQueryParameter("hash", Utils.md5Hash("YOUR_API_KEY"
                    + bodyBuilder.build().getEncodedQuery().replace("=","\":\"").replace("[","{").replace("]","}")));
        }
        else
        {
            bodyBuilder.appendQueryParameter("api_signature","abcdefghijklmnopqrstuvwxyz0123456789");
            bodyBuilder.appendQueryParameter("fullname", fullname);
            bodyBuilder.appendQueryParameter("contact_no", contact_no);
        }

        asyncResponse = new SendHttpPost.AsyncResponse() {
            @Override
            public void processFinish(String result, String url) {
                // Progress ends before any check, so a null reply still closes it before the error
                // is reported.
                callback.onProgressFinish();

                if (result == null) {
                    callback.onFail(LoginCallback.STATUS_FAIL, context.getString(R.string.common_error_msg));
                    return;
                }

                Log.d("LoginHelper(result):", result);

                // A plain substring test on the raw body. This block and the success block below
                // are separate ifs, so each is tested on its own, and a body with neither word
                // gets no onFail or onSuccess.
                if (result.contains("error")) {

                    String errorMsg = "";

                    if(context.getResources().getBoolean(R.bool.isPNM) || context.getResources().getBoolean(R.bool.isElibWhiteLabel))
                    {
                        try {
                            errorMsg = new JSONObject(result).getString("message");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                    else
                    {
                        try {
                            errorMsg = new JSONObject(result).getString("error");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    callback.onFail(LoginCallback.STATUS_FAIL, errorMsg);
                }

                // The success text is read from message or success depending on the flavor, and is
                // passed as onSuccess's second argument together with whatever User.restoreUser
                // returns for fullname.
                if (result.contains("success")) {

                    String errorMsg = "";

                    if(context.getResources().getBoolean(R.bool.isPNM) || context.getResources().getBoolean(R.bool.isElibWhiteLabel))
                    {
                        try {
                            errorMsg = new JSONObject(result).getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try {
                            errorMsg = new JSONObject(result).getString("success");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    callback.onSuccess(User.restoreUser(context, fullname), errorMsg);
                }
            }
        };

        // Unlike the other calls here, this uses execute, the default serial AsyncTask executor.
        // The endpoint comes from a string resource instead of a literal.
        SendHttpPost task = new SendHttpPost(bodyBuilder.build().getEncodedQuery(), asyncResponse);
        task.execute(context.getString(R.string.api_newuser));
    }

    /**
     * Stores the user and goes to the main activity
     *
     * @param activity   context of the caller
     * @param user       user object of the current user
     * @param extrasProp combine data of intent extras and deep linking
     * @param viewTaget  viewTaget from notification
     */
    public static void access(Activity activity, User user, Bundle extrasProp, String viewTaget) {

        // The user is stored before the key check. If the key is rejected, kick2 deletes that
        // stored user again.
        user.storeUser(activity.getApplicationContext());
        loginChecker(activity, user, extrasProp, viewTaget);
        Log.d("LoginHelper(loginKey)", "loginKey stored");
        Log.d("LoginHelper(userId)", "userId: "+user.id);
    }

    /**
     * True only when an active network exists and reports itself connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * To verify the loginkey
     *
     * @param activity   context of the caller
     * @param user       user object of the current user
     * @param extrasProp combine data of intent extras and deep linking
     * @param view       view from notification
     */
    private static void loginChecker(Activity activity, User user, Bundle extrasProp, String view) {
        SendHttpPost.AsyncResponse asyncResponse;

        String api = "https://apiv2.ebooks.example/legacy/logincheck";
        String requestLink = new Uri.Builder()
                .appendQueryParameter("api_signature","abcdefghijklmnopqrstuvwxyz0123456789")
                .appendQueryParameter("login_key", user.loginkey)
                .build().getEncodedQuery();

        asyncResponse = (result, url) -> {
            if (result == null) {
                // no answer: the sign-in screen stays, with the error
                Alert.alert(activity, activity.getString(R.string.common_error_title), activity.getString(R.string.common_error_msg));
            } else if (result.contains("not valid") || result.contains("Server Error")) {
                // Both phrases are matched as substrings of the raw reply. Either one means the
                // stored key is unusable, so the user is signed out and sent back to log in.
                LoginHelper.kick2(user,activity,"Problem with loginkey. Kindly login again.");
            } else {
                // signInToFirebase only starts an asynchronous request, so the main screen opens
                // without waiting for the Firebase session.
                user.storeUser(activity.getApplicationContext());

                signInToFirebase(user, activity);

                setNotificationRoute(activity, user, extrasProp, view);
            }
        };

        SendHttpPost task = new SendHttpPost(requestLink, asyncResponse);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);

    }

    /** redirect to the main activity
     *
     * @param activity context of the caller
     * @param user user object of the current user
     * @param extrasProp combine data of intent extras and deep linking
     * @param view view from notification
     */
    private static void setNotificationRoute(final Activity activity, User user, Bundle extrasProp, String view) {

        // The target screen class comes from the application object. Extras from a notification or
        // deep link are copied only when present.
        Intent intent = new Intent(activity, ((BaseApplication) activity.getApplication()).mainClass);

        if (extrasProp!=null) {

            intent.putExtras(extrasProp);
        }

        startActivity(activity, intent, user, view);
    }

    private static void signInToFirebase(User user, Activity activity) {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = mAuth.getCurrentUser();

        // An existing Firebase session is kept as is, and no new token is requested.
        if (firebaseUser != null) {
            return;
        }

        Api api = Retrofit.getClient().create(Api.class);

        // Sends the login key as a multipart form, unlike the URL-encoded bodies used by
        // SendHttpPost elsewhere.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("api_signature", "abcdefghijklmnopqrstuvwxyz0123456789")
                .addFormDataPart("login_key", user.loginkey)
                .build();

        Call<JwtResponse> call = api.loginFirebase(multipartBody);
        call.enqueue(new Callback<JwtResponse>() {
            @Override
            public void onResponse(Call<JwtResponse> call, Response<JwtResponse> response) {
                // A non-successful HTTP status is ignored here. With a successful status but no
                // body, only a message containing "user not valid" triggers kick2.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        JwtResponse data = response.body();
                        Log.d("LoginHelper(Response)", "response JWT received");

                        signInWithCustomToken(data.getToken(), mAuth, user, activity);
                    } else {
                        if (response.message().contains("user not valid")) {
                            kick2(user,activity,"Problem with loginkey. Kindly login again.");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JwtResponse> call, Throwable t) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(t);
                crashlytics.log(t.getMessage());
            }
        });
    }

    private static void signInWithCustomToken(String customToken, FirebaseAuth mAuth, User user, Activity activity) {
        // A missing or empty token means the key was not accepted, so the user is signed out and
        // returned to the login screen.
        if (customToken == null || customToken.isEmpty()){
            Log.d("LoginHelper", "signInWithCustomToken: customToken is null or empty! " + customToken);
            kick2(user,activity,"Problem with loginkey. Kindly login again.");
        } else {
            // Every listener only logs or reports. A failed Firebase sign-in does not sign the
            // user out or undo the navigation already started.
            mAuth.signInWithCustomToken(customToken)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()){
                            Log.d("LoginHelper", "signInWithCustomToken: success");
                        } else {
                            Log.d("LoginHelper", "signInWithCustomToken: failure", task.getException());
                        }
                    })
                    .addOnFailureListener(e -> {
                        Log.d("LoginHelper", "signInWithCustomToken: failed :" + e.getMessage());

                        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                        crashlytics.recordException(e);
                        crashlytics.log(e.getMessage());
                    })
                    .addOnCanceledListener(() -> Log.d("LoginHelper", "signInWithCustomToken: canceled"));
        }
    }

    private static void startActivity(Activity activity, Intent intent, User user, String view) {

        // The main screen receives the User as Gson JSON under USER_KEY, a freshly generated
        // secrete, and the notification view tag, which may be null.
        intent.putExtra(USER_KEY, new Gson().toJson(user));
        intent.putExtra("SECRETE", Utils.generateSecrete(activity));
        intent.putExtra("SITELOAD_TAG", view);

        // CLEAR_TASK only works together with NEW_TASK. Together they empty the current task, so
        // Back from the main screen cannot return to the login screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(intent);
        // Finishing the caller removes it even if the flags above did not.
        activity.finish();
    }

    /**
     * Return to LoginActivity from everywhere
     *
     * @param activity context of the caller
     * @param user user object of the current user
     */
    public static void kick2(final User user, final Activity activity, String msg) {
        // Signs out of Firebase, deletes the stored user and clears the analytics and Crashlytics
        // ids before navigating, the same cleanup deactivate does, but here it runs at once on the
        // caller's thread.
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        //firebase_auth
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        mAuth.signOut();
        User.deleteUser(activity, user);
        FirebaseAnalytics.getInstance(activity).setUserId(null);
        crashlytics.setUserId(null);

        // Only CLEAR_TOP is set, so activities above an existing login screen in the task are
        // removed, but the task itself is kept.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Return to LoginActivity from everywhere
     *
     * @param activity context of the caller
     */
    public static void loginActivity(Activity activity) {
        // Pure navigation: unlike kick2, it signs nothing out and deletes no stored user.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Sends an empty body and reads one value from the JSON array reply into storage under
     * isStore.
     */
    public static void settingsChecker(Context baseApplication) {

        SendHttpPost.AsyncResponse asyncResponse;

        String api = "https://apisettings.ebooks.example/api/settings/bramelia_android";
        String requestLink = "";

        asyncResponse = (result, url) -> {
            if (result != null) {
                try {
                    // Reads the integer at index 2, the third element. For example, [0, 0, 1]
                    // stores 1. An array with fewer than three elements or a non-numeric third
                    // element throws JSONException, and nothing is stored.
                    JSONArray jsonArray = new JSONArray(result);

                    Storage.store_isStore(baseApplication, jsonArray.getInt(2) , "isStore");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("LoginHelperrr", "error: " +e.getLocalizedMessage());
                }

            }
        };

        SendHttpPost task = new SendHttpPost(requestLink, asyncResponse);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);
    }



    /**
     * Logs in again to refresh the subscription status
     *
     * @param booklistActivity this to know the caller
     * @param user this is to obtain the username and password
     */
    public void subscriptionChecker(User user, BooklistActivity booklistActivity) {

        SendHttpPost.AsyncResponse asyncResponse;

        String api = "https://apiv2.ebooks.example/legacy/login";
        // Sends the stored username and password to the same login endpoint that login uses for
        // the non-SSO case, but without the os and app_version fields.
        String requestLink = new Uri.Builder()
                .appendQueryParameter("api_signature","abcdefghijklmnopqrstuvwxyz0123456789")
                .appendQueryParameter("username", user.username)
                .appendQueryParameter("password", user.password)
                .appendQueryParameter("device_id", Utils.generateSecrete(booklistActivity))
                .build().getEncodedQuery();

        // Only subscribed is kept, stored as its raw string under subscribedChecker. A reply that
        // fails to parse or has no subscribed field is caught and logged, and the stored value is
        // left unchanged.
        asyncResponse = (result, url) -> {
            try {
                JSONObject object = new JSONObject(result);
                String sub = object.getString("subscribed");
                Storage.storeSubscribe(booklistActivity, sub, "subscribedChecker");
                Log.d("BooklistActivityyy", "sub: "+sub);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        SendHttpPost task = new SendHttpPost(requestLink, asyncResponse);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);
    }

    /**
     * user.fbid holds the Google token here, because loginGoogle passed the token into that slot
     * of the User.
     */
    public void subscriptionCheckerGoogle(User user, BooklistActivity booklistActivity) {

        SendHttpPost.AsyncResponse asyncResponse;
        String api ="https://apiv2.ebooks.example/legacy/google_api_verify_token";
        String requestLink = new Uri.Builder()
                .appendQueryParameter("token_id", user.fbid)
                .appendQueryParameter("device_id", Utils.generateSecrete(booklistActivity))
                .build().getEncodedQuery();

        asyncResponse = (result, url) -> {
            try {
                JSONObject object = new JSONObject(result);
                String sub = object.getString("subscribed");
                Storage.storeSubscribe(booklistActivity, sub, "subscribedChecker");
                Log.d("BooklistActivityyy", "sub: "+sub);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        SendHttpPost task = new SendHttpPost(requestLink, asyncResponse);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);
    }

    public void subscriptionCheckerFB(User user, BooklistActivity booklistActivity) {

        SendHttpPost.AsyncResponse asyncResponse;

        // a Facebook account has no password (the stored one is the "FB" marker): it signs in by its id
        String api = "https://apiv2.ebooks.example/legacy/verifyFblogin";
        String requestLink = new Uri.Builder()
                .appendQueryParameter("api_signature","abcdefghijklmnopqrstuvwxyz0123456789")
                .appendQueryParameter("user_fbid", user.fbid)
                .appendQueryParameter("user_email", user.email)
                .appendQueryParameter("user_fullname", user.name)
                .appendQueryParameter("device_id", Utils.generateSecrete(booklistActivity))
                .build().getEncodedQuery();

        asyncResponse = (result, url) -> {
            try {
                JSONObject object = new JSONObject(result);
                String sub = object.getString("subscribed");
                Storage.storeSubscribe(booklistActivity, sub, "subscribedChecker");
                Log.d("BooklistActivityyy", "sub: "+sub);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        SendHttpPost task = new SendHttpPost(requestLink, asyncResponse);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);
    }

    /**
     * Status codes passed as onFail's first argument. In the network paths, onProgressStart comes
     * before the request and onProgressFinish comes first in the reply handler. Validation
     * failures call onFail alone.
     */
    public interface LoginCallback {
        int STATUS_EMPTY_USERNAME = 1;
        int STATUS_EMPTY_PASSWORD = 2;
        int STATUS_FAIL = 3;
        int STATUS_EMPTY_EMAIL = 4;
        int STATUS_EMPTY_NAME = 5;
        int STATUS_EMPTY_CONTACT = 6;
        int STATUS_EMPTY_PASSWORD_CONFIRM = 7;
        int STATUS_SUCCESS = 8;

        void onProgressStart();
        void onProgressFinish();
        void onFail(int errorType, String msg);
        void onSuccess(User user, String msg);
    }


    /**
     * Refreshes the premium flag and age for this user from the login key, and signs the user out
     * when the reply says the device is not active.
     */
    public static void premiumChecker(User user, Context context) {

        SendHttpPost.AsyncResponse asyncResponse;

        String api = "https://apiv2.ebooks.example/legacy/premium_status";
        String requestLink = new Uri.Builder()
                .appendQueryParameter("api_signature","abcdefghijklmnopqrstuvwxyz0123456789")
                .appendQueryParameter("login_key", user.loginkey)
                .build().getEncodedQuery();


        asyncResponse = (result, url) -> {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getBoolean and getInt throw if either key is missing. In that case neither
                    // value is stored, because the two stores come after both reads.
                    boolean isPremium = jsonObject.getBoolean("is_premium");
                    int age = jsonObject.getInt("premium_age");

                    // Both values are stored under keys tied to user.id, so each account keeps its
                    // own premium state.
                    Storage.storeBoolean(context, isPremium, "is_premium", user.id);
                    Storage.storeInt(context, age, "premium_age", user.id);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("LoginHelper", "error: " +e.getLocalizedMessage());
                }

            }

            // Runs even if the JSON parse above failed, so a plain-text reply with this phrase
            // still triggers kick2. The cast means context must be an Activity.
            if(result != null && result.contains("Your device is not active")){
                kick2(user,(Activity) context,"Problem with loginkey. Kindly login again.");
            }
        };



        SendHttpPost task = new SendHttpPost(requestLink, asyncResponse);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api);
    }

}
