/*
 * Drives Facebook and Google sign-in through LoginActivity without reaching either provider. Each
 * provider's activity result is handed back with shadowOf(login).receiveResult, and
 * ShadowGraphRequest answers the Graph "me" request from the static me field that each test sets
 * first. A fresh AppDriver and LoginActivity are made before each test, while the stub server
 * starts once for the class. Success is judged by the BooklistActivity intent the login screen
 * starts, the User JSON that intent carries, and the user record the stub server keeps.
 */
package com.bramelia.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.bramelia.android.AppDriver;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.login.Activities.LoginActivity;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.bramelia.android.login.Models.User;
import com.bramelia.stub.StubServer;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * Facebook and Google sign-in. Neither's servers can be reached: the Facebook sign-in activity's result and the Graph
 * "me" reply, and the Google sign-in activity's result, are the input the tests make.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SocialLoginTest.ShadowGraphRequest.class, instrumentedPackages = "com.facebook")
public class SocialLoginTest {

    /** Answers the Graph "me" request with the reply the test gives, as Facebook's server would. */
    @Implements(GraphRequest.class)
    public static class ShadowGraphRequest {
        /**
         * Static because the test sets the reply before any shadow instance exists. It stays set
         * across tests, so each Facebook test must set it before the Graph call is made.
         */
        static JSONObject me;
        /**
         * Robolectric injects the GraphRequest this shadow stands in for, so its path and callback
         * can be read.
         */
        @RealObject
        private GraphRequest real;

        /**
         * Replaces the network call. Only "me" requests that have a callback are answered, and
         * they are answered at once on the calling thread. Every request gets null back instead of
         * a task.
         */
        @Implementation
        public GraphRequestAsyncTask executeAsync() {
            if ("me".equals(real.getGraphPath()) && real.getCallback() != null)
                real.getCallback().onCompleted(new GraphResponse(real, null, me.toString(), me));
            return null;
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private AppDriver app;
    private LoginActivity login;

    @Before
    public void launch() throws Exception {
        // Runs before each test, so every test starts from a newly launched LoginActivity.
        app = new AppDriver();
        login = app.launch().get();
    }

    /** Presses the Facebook button and hands back the Facebook activity's result: a token for the given user. */
    private static void facebookSignIn(LoginActivity login, String fbUserId) {
        AppDriver.click(login, R.id.login_button_facebook);
        // The Facebook button must start FacebookActivity; the login request the SDK placed in
        // that intent is read back below.
        Intent started = AppDriver.nextStarted(login);
        assertEquals(FacebookActivity.class.getName(), started.getComponent().getClassName());
        LoginClient.Request request = started.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token reuses the request's permissions and the configured application id, so the SDK
        // accepts it as the answer to that request.
        AccessToken token = new AccessToken("token-" + fbUserId, FacebookSdk.getApplicationId(), fbUserId, request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // RESULT_OK with a token result under the key the SDK reads lets LoginActivity go on as
        // after a real Facebook sign-in, up to the Graph "me" call that the shadow answers.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)));
    }

    @Test
    public void facebookSignInEndsOnTheMainScreenAndIsSavedWithItsImage() throws Exception {
        // The email in the Graph reply becomes the username, as checked below, and the cover
        // source gives the saved account its image.
        ShadowGraphRequest.me = new JSONObject().put("id", "fb-1001").put("name", "Evan Ong").put("email", "evan@mail.example")
                .put("cover", new JSONObject().put("source", "https://media-downloads.example/covers/101.png"));
        facebookSignIn(login, "fb-1001");
        AppDriver.waitForStart(login);
        Intent main = AppDriver.nextStarted(login);
        assertEquals(BooklistActivity.class.getName(), main.getComponent().getClassName());
        // The signed-in user reaches the main screen as Gson JSON under USER_KEY.
        User user = new Gson().fromJson(main.getStringExtra(LoginHelper.USER_KEY), User.class);
        assertEquals("evan@mail.example", user.username);
        assertEquals("fb-1001", user.fbid);
        // the main screen refreshes the subscription through the Facebook sign-in
        app.server.state.find("users", "fbid", "fb-1001").addProperty("subscribed", true);
        // The main screen is built from the exact intent the login screen started, then taken
        // through create, start and resume.
        BooklistActivity screen = Robolectric.buildActivity(BooklistActivity.class, main).setup().get();
        // Waits until the screen stores "true" under subscribedChecker, which can only come from
        // the server change made just above.
        AppDriver.waitFor(() -> "true".equals(Storage.restoreString(screen, "subscribedChecker", null)));

        // the saved Facebook account shows its image, and picking it starts the Facebook sign-in
        LoginActivity again = app.launch().get();
        AutoCompleteTextView username = again.findViewById(R.id.login_edittext_username);
        // getView(0) renders the first saved-account row without opening the dropdown, so its
        // image view can be checked.
        View row = username.getAdapter().getView(0, null, (ViewGroup) username.getParent());
        assertEquals(View.VISIBLE, row.findViewById(R.id.login_accounts_item_imageView).getVisibility());
        // Picking the saved Facebook account must start FacebookActivity again instead of filling
        // in a password.
        LoginActivityTest.pickFirstSavedAccount(again);
        assertEquals(FacebookActivity.class.getName(), AppDriver.nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void graphReplyWithoutEmailShowsTheServerErrorAlert() throws Exception {
        // The reply has no email, so the sign-in stops short of the main screen and shows the
        // server-error alert.
        ShadowGraphRequest.me = new JSONObject().put("id", "fb-1002").put("name", "Gina Ho");
        facebookSignIn(login, "fb-1002");
        assertEquals(login.getString(R.string.login_authenticate_error_server),
                LoginActivityTest.message(LoginActivityTest.awaitDialog(null)));
    }

    @Test
    public void googleAccountComingBackSignsInToTheMainScreen() throws Exception {
        // sub is the value the stub server stores as google_sub, which the last assertion looks
        // up.
        String payload = new JSONObject().put("sub", "g-2002").put("email", "fay@mail.example").put("name", "Fay Lee").toString();
        // The token has three dot-separated parts. Only the middle part carries the claims, as
        // URL-safe Base64 with no padding and no line breaks, like a JWT payload.
        String idToken = "eyJhbGciOiJSUzI1NiJ9." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".signature";
        // the account as the library keeps it (GoogleSignInAccount's own JSON form)
        GoogleSignInAccount account = GoogleSignInAccount.zab(new JSONObject().put("id", "g-2002").put("tokenId", idToken)
                .put("email", "fay@mail.example").put("displayName", "Fay Lee").put("expirationTime", "4102444800")
                .put("obfuscatedIdentifier", "g-2002").put("grantedScopes", new org.json.JSONArray()).toString());

        AppDriver.click(login, R.id.login_button_google);
        Intent signIn = AppDriver.nextStarted(login);
        // The account is handed back under the extra the sign-in result is read from, as if the
        // Google activity had succeeded.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        AppDriver.waitForStart(login);
        Intent main = AppDriver.nextStarted(login);
        assertEquals(BooklistActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("fay@mail.example", new Gson().fromJson(main.getStringExtra(LoginHelper.USER_KEY), User.class).username);
        // The stub server must now hold a user found by the Google subject.
        assertTrue(app.server.state.find("users", "google_sub", "g-2002") != null);
    }

    @Test
    public void cancelledGoogleSignInShowsTheToast() {
        AppDriver.click(login, R.id.login_button_google);
        Intent signIn = AppDriver.nextStarted(login);
        // A cancelled result that carries a status must end in the "Login Cancelled" toast, with
        // no screen started.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", new Status(12501)));
        assertEquals("Login Cancelled", ShadowToast.getTextOfLatestToast());
    }
}
