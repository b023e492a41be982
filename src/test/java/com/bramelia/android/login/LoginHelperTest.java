/*
 * Checks that LoginHelper.login reads every field of the stub server's login reply into a User,
 * and that the main screen sends the user back to sign-in once the server no longer knows the
 * session. The stub server starts once for the whole class, so both tests talk to the same server.
 * The private login helper makes the callback-based call blocking: it stores the signed-in user in
 * a one-element array and waits until that slot is filled.
 */
package com.bramelia.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bramelia.android.AppDriver;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.login.Activities.LoginActivity;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.bramelia.android.login.Models.User;
import com.bramelia.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the sign-in flows rest on: reading the login reply, and the session checks after it. */
@RunWith(RobolectricTestRunner.class)
public class LoginHelperTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void loginReplyIsReadIntoTheUser() throws Exception {
        // Only the constructor's effects are wanted here; the driver itself is not kept.
        new AppDriver();
        User alice = login("alice", "garden12");
        assertEquals("1", alice.id);
        assertEquals("Alice Tan", alice.name);
        assertEquals("alice@mail.example", alice.email);
        assertEquals("0123456789", alice.contact);
        assertEquals("a1q7m0r7z6d3i4g2", alice.encryptkey);
        // Only the login key's presence is checked, not its value.
        assertNotNull(alice.loginkey);
        // The password given to login is kept on the User as it was typed.
        assertEquals("garden12", alice.password);
        assertNull(alice.fbid);
        assertTrue(alice.subscribed);
        assertTrue(alice.is_premium);
        assertEquals(12, alice.premium_age);
        // Alice has no e-libraries and Carol has one, so the reply is read both as an empty list
        // and as a filled list.
        assertTrue(alice.eLibrariesArrayList.isEmpty());

        User carol = login("carol", "portal56");
        assertFalse(carol.subscribed);
        assertFalse(carol.is_premium);
        assertEquals("7", carol.eLibrariesArrayList.get(0).lib_id);
        assertEquals("City eLibrary", carol.eLibrariesArrayList.get(0).name);
        assertEquals("https://library-portal.example/elib", carol.eLibrariesArrayList.get(0).url);
    }

    private static User login(String username, String password) {
        // A one-element array lets the anonymous callback hand back its result, because a captured
        // local must be effectively final.
        User[] user = new User[1];
        LoginHelper.login(RuntimeEnvironment.getApplication(), new LoginHelper.LoginCallback() {
            public void onProgressStart() {
            }

            public void onProgressFinish() {
            }

            // Any failure turns into an AssertionError that carries the error type and message,
            // thrown from inside the callback.
            public void onFail(int errorType, String msg) {
                throw new AssertionError(errorType + " " + msg);
            }

            public void onSuccess(User signedIn, String msg) {
                user[0] = signedIn;
            }
        }, username, password, "device-1");
        // login answers through the callback, so the helper waits until onSuccess has filled the
        // slot.
        AppDriver.waitFor(() -> user[0] != null);
        return user[0];
    }

    @Test
    public void mainScreenWhoseSessionTheServerNoLongerKnowsGoesBackToSignIn() throws Exception {
        AppDriver app = new AppDriver();
        LoginActivity login = app.launch().get();
        AppDriver.signIn(login, "alice", "garden12");
        AppDriver.waitForStart(login);
        // Emptying the stub's sessions after a successful sign-in leaves the app holding a login
        // key that the server no longer knows.
        app.server.state.sessions.clear();

        // The main screen is built from what the sign-in screen started. Its session check should
        // then start LoginActivity, finish itself and show the login-key toast.
        BooklistActivity main = AppDriver.follow(login, BooklistActivity.class).get();
        AppDriver.waitForStart(main);
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("Problem with loginkey. Kindly login again.", ShadowToast.getTextOfLatestToast());
    }
}
