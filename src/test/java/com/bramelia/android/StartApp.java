/*
 * Walks the app from its launcher activity through sign-in under Robolectric and records each
 * screen it reaches. start gets LoginActivity from the driver and, when start.signin holds a
 * username:password pair, follows on to BooklistActivity once its library is loaded. show settles
 * the main looper, prints the visible view tree that print builds depth-first, and renders the
 * decor view at 1080x1920 into a PNG named after the screen.
 */
package com.bramelia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.login.Activities.LoginActivity;
import com.bramelia.stub.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the app from its launcher activity under Robolectric with the stand-in
 * server up, prints the visible screen's view tree (ids and texts) and writes a PNG of it to target/start/.
 * With -Dstart.signin=username:password it then signs in and does the same for the main screen.
 * Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Up before Robolectric creates the application, which asks the server for its settings. */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        LoginActivity login = app.launch().get();
        show(login, "login");

        String signIn = System.getProperty("start.signin");
        if (signIn != null && signIn.contains(":")) {
            // The split is at the first colon, so "alice:pa:ss" signs in as alice with password
            // "pa:ss"; a value with no colon skips sign-in altogether.
            AppDriver.signIn(login, signIn.substring(0, signIn.indexOf(':')), signIn.substring(signIn.indexOf(':') + 1));
            AppDriver.waitForStart(login);
            BooklistActivity main = AppDriver.follow(login, BooklistActivity.class).get();
            // Waiting until booklist_items is set keeps the main screen from being recorded before
            // its library has loaded.
            AppDriver.waitFor(() -> main.booklist_items != null);
            show(main, "main");
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        // Runs posted work such as fragment commits first, so the tree and the picture show the
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        print(root, "", tree);
        System.out.println("== " + activity.getClass().getSimpleName() + "\n" + tree);

        // An exact measure and layout come before draw; without them the views keep whatever size
        // they had, not the 1080x1920 of the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bitmap starts fully transparent, so the white fill gives see-through views a
        // background in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File png = new File("target/start/" + name + ".png");
        // Creates target/start when it does not exist yet, which the FileOutputStream below needs.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath());
    }

    private static void print(View view, String indent, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree, so only what is
        // visible is listed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry, such as ones generated at runtime, make this throw,
                // and the numeric id is printed instead.
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint: an empty field whose hint is "Password" prints as hint
            // "Password".
            if (text != null && text.length() > 0)
                out.append(" \"").append(text).append('"');
            else if (hint != null && hint.length() > 0)
                out.append(" hint \"").append(hint).append('"');
        }
        out.append('\n');
        // Each level of children is indented two more spaces.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
    }
}
