/*
 * Drives the book download service end to end. Each test signs in through the real login screen
 * against StubServer, opens My Library and taps a book. It then takes the start intent the
 * activity issued for BookDownloadService and feeds it to a service built by Robolectric, which
 * gets one startCommand per intent. finish waits until the service has called stopSelf with the
 * last start id and then destroys it. Results are read from the status saved per user and book,
 * the notification posted under the book's id, the files on disk and the requests the server
 * logged.
 */
package com.bramelia.android.booklist.Services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bramelia.android.AppDriver;
import com.bramelia.android.R;
import com.bramelia.android.audio.Repository.AudioBooksDatabase;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.login.Activities.LoginActivity;
import com.bramelia.android.reader.Activities.ReaderActivity;
import com.bramelia.stub.State;
import com.bramelia.stub.StubServer;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/** Downloads started by tapping a book in My Library after sign-in, with the service run as the system would. */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadTest {
    /**
     * Created again on each sign-in; its server field is the StubServer whose logged requests and
     * state the assertions read.
     */
    private AppDriver app;
    /**
     * The booklist screen reached after sign-in; the helpers read its window, its booklist_items
     * and its signed-in user.
     */
    private BooklistActivity main;

    /**
     * Starts the server once for the whole class, before any test; every test reaches it through
     * app.server.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private void signIn(String username, String password) throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000); // room for books (none by default)
        app = new AppDriver();
        LoginActivity login = app.launch().get();
        AppDriver.signIn(login, username, password);
        // The login must have handed off to the next screen before follow can bring up
        // BooklistActivity from it.
        AppDriver.waitForStart(login);
        main = AppDriver.follow(login, BooklistActivity.class).get();
        // booklist_items is filled after the screen starts; waiting until it is non-null keeps
        // book() and the My Library rows from being read while the list is empty.
        AppDriver.waitFor(() -> main.booklist_items != null);
        main.gotoMyLibrary();
        // Drains queued main-thread work so My Library's views exist before tap searches them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the book's row (or its options icon) in My Library, turning its tabs until the book shows. */
    private void tap(String title, int part) {
        View root = main.getWindow().getDecorView();
        ViewPager tabs = main.findViewById(R.id.booklist_mylibrary_fragment_viewpager);
        ArrayList<View> found = new ArrayList<>();
        // Selects tabs one by one without animation and stops at the first tab where some view
        // shows the title; if no tab shows it, found stays empty and get(0) throws.
        for (int tab = 0; found.isEmpty() && tab < tabs.getAdapter().getCount(); tab++) {
            tabs.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            // A fixed 1080 by 4000 layout gives the pager's current page a size, so its rows exist
            // and can be found by their text.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            root.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        }
        // The match may be a text view nested inside the row; climbing parents to
        // booklist_item_container makes part resolve within this book's row only, not another
        // book's.
        View row = found.get(0);
        while (row.getId() != R.id.booklist_item_container)
            row = (View) row.getParent();
        row.findViewById(part).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The download started by tapping the book (other services the libraries start passed over). */
    private Intent download(String title) {
        tap(title, R.id.booklist_item_layout_book);
        Intent started;
        // getNextStartedService hands back started services in order, so this loop drops the
        // services the tap started for other components and returns the first start of
        // BookDownloadService.
        while (!new ComponentName(main, BookDownloadService.class).equals((started = shadowOf(main).getNextStartedService()).getComponent()))
            ;
        return started;
    }

    private ServiceController<BookDownloadService> start(Intent... intents) {
        // The service is created with the first intent; each intent is then delivered with start
        // id i + 1, so ids run 1..n in the order given, which is what finish compares against.
        ServiceController<BookDownloadService> service = Robolectric.buildService(BookDownloadService.class, intents[0]).create();
        for (int i = 0; i < intents.length; i++)
            service.withIntent(intents[i]).startCommand(0, i + 1);
        return service;
    }

    /** Waits until the service has handled its last start request, then ends it. */
    private void finish(ServiceController<BookDownloadService> service, int starts) {
        // The service's last stopSelf id equal to the number of starts means it has stopped for
        // every request; destroy then runs its teardown, and idle delivers what it posted to the
        // main thread.
        AppDriver.waitFor(() -> shadowOf(service.get()).getStopSelfId() == starts);
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean linkAsked(String bookId) {
        // True once the server has logged a request to the legacy download path carrying this
        // book_id.
        return app.server.requests.stream().anyMatch(r -> r.path.equals("/legacy/book/download/") && bookId.equals(r.param("book_id")));
    }

    private BooklistListItem book(String id) {
        // Looks the book up by id in the screen's current list; get() throws if no book has that
        // id.
        return main.booklist_items.stream().filter(b -> b.getId().equals(id)).findFirst().get();
    }

    private int status(String id) {
        // Status is stored per user id and book id, so it is read back with the signed-in user's
        // id.
        return BookDownloadService.restoreStatus(main, main.user.id, id);
    }

    private Notification notification(int id) {
        // Download notifications are posted under the book's numeric id, for example book "101"
        // under 101; this gives null when none was posted.
        return shadowOf(main.getSystemService(NotificationManager.class)).getNotification(id);
    }

    private static String text(Notification n) {
        // String.valueOf turns a notification with no text into "null", so the comparisons never
        // throw.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void anEpubArrivesUnzippedWithItsKeyAndThenOpens() throws Exception {
        signIn("alice", "garden12");
        ServiceController<BookDownloadService> service;
        synchronized (app.server.state) { // holds the link request
            service = start(download("The River Garden"));
            AppDriver.waitFor(() -> linkAsked("101"));
            // While the lock is held the download is under way: its status is DOWNLOADING and its
            // notification shows the downloading text.
            assertEquals(BookDownloadService.STATUS_DOWNLOADING, status("101"));
            assertEquals(main.getString(R.string.common_downloading), text(notification(101)));
        }
        // Called after the synchronized block, so the stalled link request can finish before the
        // wait for stopSelf.
        finish(service, 1);

        assertEquals(BookDownloadService.STATUS_DOWNLOADED, status("101"));
        assertEquals(main.getString(R.string.booklist_download_ready), text(notification(101)));
        // An EPUB ends up unzipped: the book's file is a directory that holds
        // META-INF/container.xml.
        assertTrue(new File(book("101").getFile(), "META-INF/container.xml").isFile());
        // The key saved for the book must equal the one the server holds for book 101 in
        // book_keys.
        assertEquals(app.server.state.find("book_keys", "book_id", "101").get("key").getAsString(), book("101").getBookKey(main, main.user));
        // Completion is also announced by a broadcast whose action is
        // BookDownloadService.NOTIFICATION.
        assertTrue(shadowOf(main.getApplication()).getBroadcastIntents().stream().anyMatch(i -> BookDownloadService.NOTIFICATION.equals(i.getAction())));

        // Tapping a downloaded book opens ReaderActivity instead of starting a download; the book
        // and the user travel as JSON extras.
        tap("The River Garden", R.id.booklist_item_layout_book);
        Intent reader = AppDriver.nextStarted(main);
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("101", new Gson().fromJson(reader.getStringExtra(ReaderActivity.TAG_BOOK), BooklistListItem.class).getId());
        assertEquals(main.user.loginkey, new Gson().fromJson(reader.getStringExtra(ReaderActivity.TAG_USER), main.user.getClass()).loginkey);
    }

    @Test
    public void aPdfIsKeptAsServedAndAnAudioBookKeepsItsChapters() throws Exception {
        signIn("alice", "garden12");
        // Both books are queued in one service with start ids 1 and 2, so finish waits for id 2.
        finish(start(download("Field Notes"), download("Night Stories")), 2);

        assertEquals(BookDownloadService.STATUS_DOWNLOADED, status("103"));
        // A PDF gets no book key, and its file holds the same bytes as the one the server sent.
        assertNull(book("103").getBookKey(main, main.user));
        assertArrayEquals(Files.readAllBytes(State.DATA.resolve("books/field-notes.pdf")), Files.readAllBytes(book("103").getFile().toPath()));
        assertEquals(BookDownloadService.STATUS_DOWNLOADED, status("104"));
        // Polled until three chapter rows are stored for audio book 104.
        AppDriver.waitFor(() -> CompletableFuture.supplyAsync(() -> AudioBooksDatabase.getInstance(main).audioBooksDao().count("104")).join() == 3);
        BookDownloadService.deletelocalAudioBook("104"); // the chapter store is one per process: leave it as found
    }

    @Test
    public void anAudioBookWhoseChapterListIsRefusedStaysDownloaded() throws Exception {
        signIn("alice", "garden12");
        // The original handler is kept both to serve the first request and to be put back
        // afterwards.
        StubServer.Handler link = app.server.handler("/legacy/book/download/");
        AtomicInteger asked = new AtomicInteger();
        app.server.route("/legacy/book/download/", r -> { // the book's link, then an error for its chapter list
            // The first request is answered normally; every later one gets a 503 with an error
            // body.
            if (asked.incrementAndGet() == 1)
                return link.handle(r);
            StubServer.Response busy = StubServer.Response.text("{\"error\":\"busy\"}");
            busy.status = 503;
            return busy;
        });
        try {
            finish(start(download("Night Stories")), 1);
            // The chapter list is asked for after the service has stopped, so the test waits for
            // that second request.
            AppDriver.waitFor(() -> asked.get() == 2);
            // Twenty rounds of 25 ms sleeps each drain the main looper again, giving the error
            // reply about half a second to be handled before status is read.
            for (int i = 0; i < 20; i++) { // the reply comes back to the main thread
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Restored in finally, so later tests in this class get the normal handler even when a
            // wait above fails.
            app.server.route("/legacy/book/download/", link);
        }
        assertEquals(BookDownloadService.STATUS_DOWNLOADED, status("104"));
    }

    @Test
    public void aLinkRequestNobodyAnswersFailsItsOwnBookNotTheOneQueuedBehindIt() throws Exception {
        signIn("alice", "garden12");
        // Both intents are taken while the server still answers; it goes offline only before the
        // service runs them.
        Intent first = download("The River Garden"), second = download("Picture Atlas");
        app.server.offline = true;
        finish(start(first, second), 2);
        // Both books go back to IDLE, and book 101's notification carries the common error
        // message.
        AppDriver.waitFor(() -> status("101") == BookDownloadService.STATUS_IDLE && status("102") == BookDownloadService.STATUS_IDLE);
        assertEquals(main.getString(R.string.common_error_msg), text(notification(101)));
    }

    @Test
    public void refusalsFailOrSignOutAndACancelLeavesTheBookIdle() throws Exception {
        signIn("alice", "garden12");
        // The second book, 105, is refused by the server: its notification shows the server's
        // message as sent, and its status goes back to IDLE.
        finish(start(download("The River Garden"), download("Harbour Lights")), 2);
        assertEquals("Your loan of this book ended on 2026-01-31.", text(notification(105)));
        assertEquals(BookDownloadService.STATUS_IDLE, status("105"));
        // Book 101, queued before the refused one, keeps its unzipped directory.
        assertTrue("the book before the refused one stays", book("101").getFile().isDirectory());

        ServiceController<BookDownloadService> service;
        synchronized (app.server.state) { // cancelled from the book's options while its link is asked for
            service = start(download("Picture Atlas"));
            AppDriver.waitFor(() -> linkAsked("102"));
            // Opens the row's options menu while the link request is stalled and picks its cancel
            // item.
            tap("Picture Atlas", R.id.booklist_item_layout_options);
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.booklist_item_menu_cancel, 0);
        }
        finish(service, 1);
        // After the cancel the book is IDLE, has no notification and no file on disk.
        assertEquals(BookDownloadService.STATUS_IDLE, status("102"));
        assertNull(notification(102));
        assertFalse(book("102").getFile().exists());

        app.server.state.devices(app.server.state.find("users", "username", "alice")).remove(0); // deactivated elsewhere
        // With no active device, the refusal message contains "not active" and the app starts the
        // login screen.
        finish(start(download("Field Notes")), 1);
        assertTrue(text(notification(103)).contains("not active"));
        Intent signIn = AppDriver.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
    }
}
