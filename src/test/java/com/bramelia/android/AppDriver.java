package com.bramelia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.login.Activities.LoginActivity;
import com.bramelia.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would, under Robolectric, against the stand-in server: start it from
 * the launcher, sign in, follow the activities it starts, and wait for its background work.
 */
public class AppDriver {

    public final StubServer server;

    public AppDriver() throws Exception {
        server = StubServer.start();
        server.reset();
    }

    /** Runs the main looper until the condition holds (background requests post back to it). */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 seconds, checking every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs everything already posted before each check, so replies posted from background
            // threads are seen. It runs once even when the condition already holds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            try {
                // The sleep gives background threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher activity, created, started and resumed. */
    public ActivityController<LoginActivity> launch() {
        // The launcher's own intent gives the activity the same action and categories as a start
        // from the home screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup();
    }

    /** The next activity of this app the given one started (the system's permission requests passed over). */
    public static Intent nextStarted(Activity from) {
        Intent next;
        // Robolectric records permission requests as started activities with no component. They
        // are consumed here so they do not hide the app's next activity.
        while ((next = shadowOf(from).getNextStartedActivity()) != null && next.getComponent() == null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()))
            ;
        // This is null when nothing else was started.
        return next;
    }

    /** Signs in from the launcher and waits for the main screen's library. */
    public BooklistActivity signInToMain(String username, String password) {
        LoginActivity login = launch().get();
        signIn(login, username, password);
        waitForStart(login);
        BooklistActivity main = follow(login, BooklistActivity.class).get();
        // Waits until the library list exists, not merely until the activity is resumed.
        waitFor(() -> main.booklist_items != null);
        return main;
    }

    /** The activity the given one started, built from its intent and resumed; fails when another or none was started. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        // Compares class names, so a subclass of the expected type is rejected.
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Waits until the activity has started another one of this app. */
    public static void waitForStart(Activity from) {
        waitFor(() -> {
            Intent next;
            // Peeks so that the app's intent stays queued for follow. Only permission requests in
            // front of it are removed.
            while ((next = shadowOf(from).peekNextStartedActivity()) != null && next.getComponent() == null
                    && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()))
                shadowOf(from).getNextStartedActivity();
            return next != null;
        });
    }

    /** Signs in on the sign-in screen with the username and password, and waits for the reply. */
    public static void signIn(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.login_edittext_username)).setText(username);
        ((EditText) login.findViewById(R.id.login_edittext_password)).setText(password);
        // signInToMain follows this with waitForStart so the server's reply can arrive.
        login.findViewById(R.id.login_button_signin).performClick();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs what the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
