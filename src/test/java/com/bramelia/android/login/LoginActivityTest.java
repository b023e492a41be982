/*
 * Exercises the sign-in screen and the screens it opens. Each test launches a fresh LoginActivity
 * through AppDriver against a StubServer that is started once for the class. Tests type into or
 * click the real views, drain the main looper, and read results from field errors, the latest
 * shown AlertDialog, the intents the activity started and the server's logged requests. Failures
 * are produced by setting app.server.offline, or by swapping a route's handler and putting it back
 * in a finally block. awaitDialog takes the previously seen dialog, so each step waits for a newly
 * shown dialog instead of reading the old one again.
 */
package com.bramelia.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bramelia.android.AppDriver;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.login.Activities.LoginActivity;
import com.bramelia.android.login.Activities.NewUserActivity;
import com.bramelia.android.login.Activities.PasswordRecoveryActivity;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.bramelia.android.login.Models.User;
import com.bramelia.stub.StubServer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** The sign-in screen's jobs, started from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private AppDriver app;
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    /**
     * Each test gets its own driver and a launched LoginActivity; the controller is kept so that
     * the language test can read the activity through it.
     */
    @Before
    public void launch() throws Exception {
        app = new AppDriver();
        controller = app.launch();
        login = controller.get();
    }

    @Test
    public void screenShowsEveryControlOfThePlainBuild() {
        Toolbar toolbar = login.findViewById(R.id.toolbar);
        assertEquals("Sign in", toolbar.getTitle().toString());
        assertNotNull(toolbar.getMenu().findItem(R.id.login_language));
        for (int id : new int[]{R.id.login_edittext_username_ly, R.id.login_edittext_password_ly, R.id.login_button_accounts,
                R.id.login_button_signin, R.id.login_button_facebook, R.id.login_button_google, R.id.login_textview_or,
                R.id.login_button_newuser, R.id.login_textview_forgot_password, R.id.ll_cs, R.id.help_cs})
            assertTrue(login.getResources().getResourceEntryName(id), login.findViewById(id).isShown());
    }

    @Test
    public void rightPairReachesMainScreenWithTheUserStored() {
        AppDriver.signIn(login, "alice", "garden12");
        AppDriver.waitForStart(login);
        Intent main = AppDriver.nextStarted(login);
        // A right pair starts BooklistActivity with the user as JSON under LoginHelper.USER_KEY.
        assertEquals(BooklistActivity.class.getName(), main.getComponent().getClassName());
        User user = new Gson().fromJson(main.getStringExtra(LoginHelper.USER_KEY), User.class);
        assertEquals("alice", user.username);
        // The user's loginkey is also saved, so reading it back by username gives the same key;
        // the login screen then finishes.
        assertEquals(user.loginkey, User.restoreUser(login, "alice").loginkey);
        assertTrue(login.isFinishing());
    }

    @Test
    public void failuresShowOnTheirFieldOrInTheDialogTheMessagePicks() throws Exception {
        // An empty username or password is caught on its field, and each gets the same required
        // message.
        AppDriver.signIn(login, "", "garden12");
        assertEquals(login.getString(R.string.login_authenticate_error_field), error(R.id.login_edittext_username));
        AppDriver.signIn(login, "alice", "");
        assertEquals(login.getString(R.string.login_authenticate_error_field), error(R.id.login_edittext_password));

        AppDriver.signIn(login, "alice", "wrong");
        // A wrong password shows a dialog whose positive button offers password recovery and whose
        // negative button is shown.
        AlertDialog wrong = awaitDialog(null);
        assertEquals("Invalid Username or Password", message(wrong));
        assertEquals("Forgot password?", wrong.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(wrong.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

        // bob's only device is taken by another phone
        app.server.state.newSession(app.server.state.find("users", "username", "bob"), "other-phone");
        AppDriver.signIn(login, "bob", "harbour34");
        // The device-limit dialog mentions deactivating and has only an OK button.
        AlertDialog full = awaitDialog(wrong);
        assertTrue(message(full).contains("deactivate"));
        assertEquals("OK", full.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(full.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

        // With no server answer, the dialog shows the common error message.
        app.server.offline = true;
        AppDriver.signIn(login, "alice", "garden12");
        AlertDialog unanswered = awaitDialog(full);
        assertEquals(login.getString(R.string.common_error_msg), message(unanswered));

        // the sign-in is answered, the check of its key that follows is not
        StubServer.Handler signIn = app.server.handler("/legacy/login");
        app.server.offline = false;
        // The wrapper answers the sign-in and then turns the server off, so only the request that
        // follows it goes unanswered.
        app.server.route("/legacy/login", r -> {
            StubServer.Response reply = signIn.handle(r);
            app.server.offline = true;
            return reply;
        });
        try {
            AppDriver.signIn(login, "alice", "garden12");
            assertEquals(login.getString(R.string.common_error_msg), message(awaitDialog(unanswered)));
            // The second failure leaves the login screen open instead of finishing it.
            assertFalse(login.isFinishing());
        } finally {
            app.server.route("/legacy/login", signIn);
        }
    }

    @Test
    public void savedAccountFillsTheUsernameAndMovesToThePassword() throws Exception {
        AppDriver.signIn(login, "alice", "garden12");
        AppDriver.waitForStart(login);

        // A second launch offers the account saved by the first sign-in.
        LoginActivity again = app.launch().get();
        AutoCompleteTextView username = pickFirstSavedAccount(again);
        assertEquals("alice", username.getText().toString());
        assertTrue(again.findViewById(R.id.login_edittext_password).hasFocus());
    }

    /** Opens the saved accounts' drop-down, checks the first row shows a name, and picks it. */
    static AutoCompleteTextView pickFirstSavedAccount(LoginActivity login) {
        AutoCompleteTextView username = login.findViewById(R.id.login_edittext_username);
        AppDriver.click(login, R.id.login_button_accounts);
        // 100 ms of looper time lets the accounts drop-down come up before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(username.isPopupShowing());
        // The adapter's first row is built directly, so the account name it shows can be checked.
        View row = username.getAdapter().getView(0, null, (android.view.ViewGroup) username.getParent());
        assertFalse(((TextView) row.findViewById(R.id.login_accounts_item_name)).getText().toString().isEmpty());
        // Selecting and completing row 0 fills the username as picking it would; the caller then
        // checks that focus moved to the password.
        username.setListSelection(0);
        username.performCompletion();
        return username;
    }

    @Test
    public void chosenLanguageShowsTheScreenInItAndStaysForTheNextStart() {
        // Opens the language menu and picks the second entry in its list.
        AppDriver.click(login, R.id.login_language);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Idle lets the new language take effect, so the toolbar, the button and the hint are read
        // again through the controller.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Log masuk", ((Toolbar) controller.get().findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Log masuk", ((TextView) controller.get().findViewById(R.id.login_button_signin)).getText().toString());
        assertEquals("Kata laluan", ((TextInputLayout) controller.get().findViewById(R.id.login_edittext_password_ly)).getHint().toString());

        // A fresh launch shows the new-user button in the same language, so the choice was stored.
        LoginActivity next = app.launch().get();
        assertEquals("Pengguna baharu", ((TextView) next.findViewById(R.id.login_button_newuser)).getText().toString());
    }

    @Test
    public void eachFormCheckOfRegistrationShowsItsMessageOnItsField() {
        NewUserActivity form = openRegistration();
        String required = form.getString(R.string.login_authenticate_error_field);
        String range = form.getString(R.string.login_newuser_error_range);
        // full name, email, contact, password, confirm; the field that gets the error and its message
        Object[][] cases = {
                {"Dina", "dina@mail.example", "011", "", "", R.id.login_newuser_edittext_password, required},
                {"Dina", "dina@mail.example", "011", "abc", "abc", R.id.login_newuser_edittext_password, range},
                {"Dina", "dina@mail.example", "011", "abcd", "", R.id.login_newuser_edittext_password_confirm, required},
                {"Dina", "dina@mail.example", "011", "abcd", "abcdefghijklmnopqrstu", R.id.login_newuser_edittext_password_confirm, range},
                {"Dina", "dina@mail.example", "011", "abcd", "abce", R.id.login_newuser_edittext_password_confirm,
                        form.getString(R.string.login_authenticate_error_password)},
                {"Dina", "", "011", "abcd", "abcd", R.id.login_newuser_edittext_email, required},
                {"Dina", "dina.mail.example", "011", "abcd", "abcd", R.id.login_newuser_edittext_email,
                        form.getString(R.string.login_newuser_error_email)},
                {"", "dina@mail.example", "011", "abcd", "abcd", R.id.login_newuser_edittext_fullname, required},
                {"Dina", "dina@mail.example", "", "abcd", "abcd", R.id.login_newuser_edittext_contact, required},
        };
        // Each case refills all five fields on the same form and presses register, then checks
        // only the named field's error; for example, "abc" (3 letters) and a 21-letter confirm
        // both get the range message, while "abcd" passes.
        for (Object[] c : cases) {
            fill(form, (String) c[0], (String) c[1], (String) c[2], (String) c[3], (String) c[4]);
            assertEquals(c[6], error(form, (Integer) c[5]));
        }
        // No case gets past the form's checks, so the server logs no register request.
        assertTrue(app.server.requests.stream().noneMatch(r -> r.path.contains("register")));
    }

    @Test
    public void registeredUserCanThenSignIn() {
        NewUserActivity form = openRegistration();
        // The server is off, so the common error message shows and the form stays open.
        app.server.offline = true; // no answer: the form says so and stays
        fill(form, "Dina Rahman", "dina@mail.example", "0112233445", "river78", "river78");
        AlertDialog unanswered = awaitDialog(null);
        assertEquals(form.getString(R.string.common_error_msg), message(unanswered));
        // Dismissed before the retry, so awaitDialog(unanswered) waits for the new reply.
        unanswered.dismiss();
        app.server.offline = false;
        fill(form, "Dina Rahman", "dina@mail.example", "0112233445", "river78", "river78");
        AlertDialog done = awaitDialog(unanswered);
        assertEquals("Registration complete. You can now sign in.", message(done));
        done.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the success dialog closes the form.
        assertTrue(form.isFinishing());

        // The new account signs in with its email as the username.
        AppDriver.signIn(login, "dina@mail.example", "river78");
        AppDriver.waitForStart(login);
        assertEquals(BooklistActivity.class.getName(), AppDriver.nextStarted(login).getComponent().getClassName());
    }

    private NewUserActivity openRegistration() {
        AppDriver.click(login, R.id.login_button_newuser);
        NewUserActivity form = AppDriver.follow(login, NewUserActivity.class).get();
        // The view elib_spinner must be hidden on the registration form.
        assertEquals(View.GONE, form.findViewById(R.id.elib_spinner).getVisibility());
        return form;
    }

    /** Fills the registration form and presses its register button. */
    private static void fill(NewUserActivity form, String name, String email, String contact, String password, String confirm) {
        ((EditText) form.findViewById(R.id.login_newuser_edittext_fullname)).setText(name);
        ((EditText) form.findViewById(R.id.login_newuser_edittext_email)).setText(email);
        ((EditText) form.findViewById(R.id.login_newuser_edittext_contact)).setText(contact);
        ((EditText) form.findViewById(R.id.login_newuser_edittext_password)).setText(password);
        ((EditText) form.findViewById(R.id.login_newuser_edittext_password_confirm)).setText(confirm);
        ArrayList<View> buttons = new ArrayList<>();
        // The register button is found by its label text, then pressed, and the looper is drained
        // so the checks or the reply get handled.
        form.getWindow().getDecorView().findViewsWithText(buttons, form.getString(R.string.login_newuser_button), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordRecoveryShowsTheServersAnswerAndClosesWhenDismissed() {
        AppDriver.click(login, R.id.login_textview_forgot_password);
        PasswordRecoveryActivity recovery = AppDriver.follow(login, PasswordRecoveryActivity.class).get();
        EditText username = recovery.findViewById(R.id.recovery_password_edittext_username);

        // An unknown name gets an "Error" dialog, and the recovery screen stays open after it is
        // dismissed.
        username.setText("nobody");
        AppDriver.click(recovery, R.id.password_recovery_button);
        AlertDialog unknown = awaitDialog(null);
        assertEquals("Error", title(unknown));
        assertEquals("No account goes by nobody", message(unknown));
        unknown.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recovery.isFinishing());

        // A known name gets "Success" with the address the link went to, and dismissing that
        // dialog closes the screen.
        username.setText("carol");
        AppDriver.click(recovery, R.id.password_recovery_button);
        AlertDialog sent = awaitDialog(unknown);
        assertEquals("Success", title(sent));
        assertEquals("A link to reset your password was sent to carol@mail.example", message(sent));
        sent.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recovery.isFinishing());
    }

    @Test
    public void customerSupportOpensItsPageAndBackGoesHome() {
        // Support opens a web page through ACTION_VIEW.
        AppDriver.click(login, R.id.help_cs);
        Intent page = AppDriver.nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://support.example/hc/en-us/requests/new", page.getDataString());

        // Back starts the home screen instead of finishing the login.
        login.onBackPressed();
        Intent home = AppDriver.nextStarted(login);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(login.isFinishing());
    }

    private String error(int id) {
        return error(login, id);
    }

    /**
     * Gives null when the field has no error set.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Waits for a shown dialog other than the previous one. */
    static AlertDialog awaitDialog(AlertDialog previous) {
        // Any shown AlertDialog counts when previous is null; otherwise it must be a different
        // dialog from previous.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog dialog) {
        // Reads the dialog's body text from the standard android message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String title(AlertDialog dialog) {
        // Reads the title from the appcompat alertTitle view.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }
}
