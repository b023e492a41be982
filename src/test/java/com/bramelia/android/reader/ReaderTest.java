/*
 * Exercises the reader through the whole app in Robolectric. Each test signs a user in; open then
 * taps the book in My Library, runs the download service if one was started, taps again, and
 * builds ReaderActivity from the intent the list screen started. Page turns are driven by
 * hand-made touch events and looper idling, and page scripts by calling the JavaScript bridge
 * directly. Tests check loaded URLs, the seek bar label, stored bookmarks and highlights, and the
 * events written to Firestore. Cases cover reflowable and fixed-layout books, a magazine, a
 * preview in lockdown, a side-loaded file, and a book whose files are gone.
 */
package com.bramelia.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramelia.android.AppDriver;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.booklist.Services.BookDownloadService;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.login.Activities.LoginActivity;
import com.bramelia.android.reader.Activities.ReaderActivity;
import com.bramelia.android.reader.Activities.ReaderPopupWebActivity;
import com.bramelia.android.reader.Fragments.DialogFragmentFont;
import com.bramelia.android.reader.Fragments.DialogFragmentNote;
import com.bramelia.android.reader.Fragments.EndOfBookFragment;
import com.bramelia.android.reader.Fragments.ReaderFragmentFixed;
import com.bramelia.android.reader.Views.ReaderWebView;
import com.bramelia.stub.BookFiles;
import com.bramelia.stub.State;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The reader, each job run from the start: sign in, tap the book in My Library to download it, tap it to read. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPagedWebView.class)
public class ReaderTest {

    /**
     * A fresh launcher per test; main is set by signIn and must be set before open, tapBook or
     * book are used.
     */
    private AppDriver app;
    private BooklistActivity main;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock on by that many milliseconds and runs the tasks that fall
        // due, so delayed work posted by the reader happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void signIn(LoginActivity login, String username, String password) {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000); // room for books
        AppDriver.signIn(login, username, password);
        AppDriver.waitForStart(login);
        main = AppDriver.follow(login, BooklistActivity.class).get();
        AppDriver.waitFor(() -> main.booklist_items != null);
    }

    /** Taps the book in My Library: a book not on the device downloads (its service run), the next tap opens it. */
    private ReaderActivity open(String title) {
        tapBook(title);
        Intent download;
        // Drains started services until the download service's intent. A null result means no
        // download was started because the book is already on the device, and the first tap has
        // already opened it.
        while ((download = shadowOf(main).getNextStartedService()) != null && !new ComponentName(main, BookDownloadService.class).equals(download.getComponent()))
            ; // services the libraries start
        if (download != null) {
            Robolectric.buildService(BookDownloadService.class, download).create().startCommand(0, 1);
            // Waits for this user's status for this book to read downloaded, then taps again to
            // open the reader.
            AppDriver.waitFor(() -> BookDownloadService.restoreStatus(main, main.user.id, book(title).getId()) == BookDownloadService.STATUS_DOWNLOADED);
            tapBook(title);
        }
        // Builds the reader by hand from the next activity intent started by the list screen.
        return reader(AppDriver.nextStarted(main));
    }

    private static ReaderActivity reader(Intent intent) {
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        AppDriver.waitFor(() -> reader.viewPager != null);
        idle(800); // the reader goes to the stored page after 800 ms
        return reader;
    }

    private BooklistListItem book(String title) {
        for (BooklistListItem item : main.booklist_items)
            if (item.getTitle().equals(title))
                return item;
        throw new AssertionError("no book " + title);
    }

    private void tapBook(String title) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.booklist_nav_mylibrary);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager tabs = main.findViewById(R.id.booklist_mylibrary_fragment_viewpager);
        // Tries each tab in turn. The list is measured and laid out at 1080 wide and up to 4000
        // tall so that its rows are bound as children before they are searched; the first row with
        // the title is tapped.
        for (int tab = 0; tab < tabs.getAdapter().getCount(); tab++) {
            tabs.setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = ((Fragment) tabs.getAdapter().instantiateItem(tabs, tab)).getView()
                    .findViewById(R.id.booklist_mylibrary_viewpager_fragment_recyclerview);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++)
                if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.booklist_item_textView_title)).getText().toString())) {
                    list.getChildAt(i).findViewById(R.id.booklist_item_layout_book).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
        }
        throw new AssertionError(title + " not in My Library");
    }

    private static Fragment page(ReaderActivity reader, int position) {
        // Uses the adapter's instantiateItem to get the page fragment at that position of the
        // pager.
        return (Fragment) reader.pagerAdapter.instantiateItem(reader.viewPager, position);
    }

    /** The web view of the pager's page at that position. */
    private static ReaderWebView webView(ReaderActivity reader, int position) {
        View page = page(reader, position).getView();
        View reflowable = page.findViewById(R.id.reader_fragment_reflowable_webview);
        // Reflowable and fixed pages use different web view ids; whichever is present is returned.
        return (ReaderWebView) (reflowable != null ? reflowable : page.findViewById(R.id.reader_fragment_fixed_webview));
    }

    /** The page's side of the bridge: what its scripts call. */
    private static ReaderWebView.JavaScriptInterface script(ReaderWebView webView) {
        return (ReaderWebView.JavaScriptInterface) shadowOf(webView).getJavascriptInterface("JSInterface");
    }

    /** What the page's script does once the chapter is laid out. */
    private static void pageFinished(ReaderWebView webView) {
        // Idles afterwards so the work the callback posts, such as the label update, runs.
        script(webView).onPageFinished();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap in the right-hand strip, which turns the page forward. */
    private static void tapRight(ReaderActivity reader) {
        // Five pixels in from the right edge at half height, inside the right-hand strip; the up
        // event comes 50 ms after the down.
        float x = reader.viewPager.getWidth() - 5, y = reader.viewPager.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the page turn and what it posts finish before the test checks the pager.
        idle(400);
    }

    private static void tap(ReaderActivity reader, float x, float y, long at) {
        reader.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String label(ReaderActivity reader) {
        return ((TextView) reader.findViewById(R.id.reader_textView_seekbar)).getText().toString();
    }

    /** How many in-app web pages the reader has started since last asked. */
    private static int popups(ReaderActivity reader) {
        int started = 0;
        // Drains every started activity and counts only the pop-up screens, so a first call also
        // clears earlier starts and later calls count only new ones.
        for (Intent next; (next = shadowOf(reader).getNextStartedActivity()) != null; )
            if (next.getComponent() != null && next.getComponent().getClassName().equals(ReaderPopupWebActivity.class.getName()))
                started++;
        return started;
    }

    private static String text(InputStream in) throws Exception {
        // Try-with-resources closes the stream; the bytes are read in full and decoded as UTF-8.
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aDownloadedBookOpensAtItsChapterPagesOnAndKeepsItsPlace() throws Exception {
        signIn(app.launch().get(), "alice", "garden12");
        ReaderActivity reader = open("The River Garden");

        Toolbar toolbar = reader.findViewById(R.id.reader_toolbar);
        assertEquals("The River Garden", toolbar.getTitle());
        assertEquals("Mira Hassan", toolbar.getSubtitle());
        ReaderWebView chapter1 = webView(reader, 0);
        assertEquals("file:///" + reader.book.getChapterFile(0).getPath(), shadowOf(chapter1).getLastLoadedUrl());
        // what the web view is given for that file is the chapter decrypted
        assertEquals(new String(Files.readAllBytes(State.DATA.resolve("books/river-garden/OEBPS/chapter1.xhtml")), StandardCharsets.UTF_8),
                text(reader.openFileInput("chapter1.xhtml")));

        pageFinished(chapter1);
        assertEquals("1 / 7", label(reader)); // 6 pages and the end
        // Two taps stay in chapter index 0 and the third moves the pager to index 1. That
        // chapter's first synthetic page is page 2, since chapter 0 has one page.
        tapRight(reader);
        tapRight(reader);
        assertEquals(0, reader.viewPager.getCurrentItem());
        tapRight(reader);
        assertEquals(1, reader.viewPager.getCurrentItem());
        pageFinished(webView(reader, 1));
        assertEquals("2 / 7", label(reader));

        // Back finishes the reader; opening again must bring the pager back to chapter index 1 and
        // load that chapter's file.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        ReaderActivity again = open("The River Garden");
        assertEquals(1, again.viewPager.getCurrentItem());
        assertEquals("file:///" + again.book.getChapterFile(1).getPath(), shadowOf(webView(again, 1)).getLastLoadedUrl());
    }

    @Test
    public void afterTheBarsHideAndComeBackTheTopBarsButtonsTakeTaps() throws Exception {
        signIn(app.launch().get(), "alice", "garden12");
        ReaderActivity reader = open("The River Garden");
        float x = reader.viewPager.getWidth() / 2f, y = reader.viewPager.getHeight() / 2f;
        // Hides the bars and lets their animation run before the double tap.
        reader.mSystemUiHider.hide();
        idle(1000);
        long now = SystemClock.uptimeMillis();
        tap(reader, x, y, now);
        tap(reader, x, y, now + 150); // a double tap shows the bars again
        idle(1000);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.reader_layout_topBar).getVisibility());

        // The settings button is tapped at its centre in window coordinates through
        // dispatchTouchEvent, the same path page taps take, so the font dialog opening shows the
        // button got the tap.
        View settings = reader.findViewById(R.id.reader_menu_textSettings);
        int[] at = new int[2];
        settings.getLocationInWindow(at);
        tap(reader, at[0] + settings.getWidth() / 2f, at[1] + settings.getHeight() / 2f, SystemClock.uptimeMillis());
        idle(100);
        assertTrue(reader.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragmentFont));
    }

    @Test
    public void aFixedLayoutBookShowsTwoPagesSideBySide() throws Exception {
        signIn(app.launch().get(), "alice", "garden12");
        ReaderActivity atlas = open("Picture Atlas");

        assertTrue(page(atlas, 0) instanceof ReaderFragmentFixed);
        assertEquals(3, atlas.pagerAdapter.getCount()); // pages 1-2, 3-4, the end
        ReaderWebView spread = webView(atlas, 0);
        // The host page is loaded with a base URL after opening, so this waits until that load has
        // happened.
        AppDriver.waitFor(() -> shadowOf(spread).getLastLoadDataWithBaseURL() != null);
        String host = shadowOf(spread).getLastLoadDataWithBaseURL().data;
        // The host page holds two frames, frame1 and frame2, pointing at chapter 0 and chapter 1,
        // the two pages of the first spread.
        assertTrue(host.contains("id='frame1'") && host.contains(atlas.book.getChapterFile(0).getPath() + "'"));
        assertTrue(host.contains("id='frame2'") && host.contains(atlas.book.getChapterFile(1).getPath() + "'"));

        // a video link the page follows opens one in-app page
        popups(atlas);
        // Calls the web view client as the page would when following the link.
        shadowOf(spread).getWebViewClient().shouldOverrideUrlLoading(spread, "https://vimeo.com/76979871");
        assertEquals(1, popups(atlas));
    }

    @Test
    public void aDigiMagShowsItsPagesOneByOne() throws Exception {
        signIn(app.launch().get(), "farah", "atlas78");
        ReaderActivity magazine = open("Atlas Monthly");

        assertTrue(page(magazine, 0) instanceof ReaderFragmentFixed);
        // Five pager items for this magazine, each holding a single page.
        assertEquals(5, magazine.pagerAdapter.getCount());
        ReaderWebView page1 = webView(magazine, 0);
        // Waits until page 0 is loaded from its file path.
        AppDriver.waitFor(() -> ("file:///" + magazine.book.getChapterFile(0).getPath()).equals(shadowOf(page1).getLastLoadedUrl()));
        // The magazine's decrypted first page equals page1.xhtml of the picture-atlas source
        // folder.
        assertEquals(new String(Files.readAllBytes(State.DATA.resolve("books/picture-atlas/OEBPS/page1.xhtml")), StandardCharsets.UTF_8),
                text(magazine.openFileInput("page1.xhtml")));

        // an "-esen" link the page follows opens one in-app page
        popups(magazine);
        shadowOf(page1).getWebViewClient().shouldOverrideUrlLoading(page1, "file:///android_asset/quiz-esen.html");
        assertEquals(1, popups(magazine));
    }

    @Test
    public void aBookWhoseFilesCannotBeReadClosesTheReaderWithTheError() throws Exception {
        signIn(app.launch().get(), "alice", "garden12");
        BooklistListItem garden = book("The River Garden");
        // Makes an empty book folder, and the status is stored as downloaded, so the tap opens the
        // reader instead of starting a download.
        garden.getFile().mkdirs(); // on the device as downloaded, but its files are gone
        BookDownloadService.storeStatus(main, BookDownloadService.STATUS_DOWNLOADED, main.user.id, garden.getId());
        tapBook("The River Garden");
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, AppDriver.nextStarted(main)).setup().get();
        // The reader finishes on its own; the latest toast begins with "Error : ".
        AppDriver.waitFor(reader::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error : "));
    }

    @Test
    public void eachPageReadIsRecorded() throws Exception {
        // The collection's documents map is read before sign-in, so only the events this test adds
        // are checked.
        CollectionReference events = FirebaseFirestore.getInstance().collection("event_page-read");
        int before = events.documents.size();
        signIn(app.launch().get(), "alice", "garden12");
        ReaderActivity atlas = open("Picture Atlas");
        tapRight(atlas);

        // The entries after the first before values are those added during this test.
        List<Map<String, Object>> added = new ArrayList<>(events.documents.values()).subList(before, events.documents.size());
        // One event when the first spread shows and one after the tap. page_no is the first page
        // of the spread shown, 1 then 3, and total_pages is "5".
        assertEquals(2, added.size());
        Map<String, Object> first = added.get(0);
        assertEquals(atlas.getString(R.string.app_name), first.get("app"));
        assertEquals("Android", first.get("os"));
        assertEquals("1", first.get("user_id"));
        assertEquals("102", first.get("book_id"));
        assertEquals("1", first.get("page_no"));
        assertEquals("5", first.get("total_pages"));
        assertTrue(first.get("event_timestamp") instanceof Timestamp);
        assertEquals("3", added.get(1).get("page_no")); // the next spread starts on page 3
    }

    @Test
    public void aBookmarkAndAHighlightAreKeptUntilRemoved() throws Exception {
        signIn(app.launch().get(), "alice", "garden12");
        ReaderActivity reader = open("The River Garden");
        ReaderWebView chapter1 = webView(reader, 0);
        pageFinished(chapter1);
        // The ribbon image shows whether the chapter has a bookmark; a tap on its layout asks the
        // page for its visible text.
        View ribbon = page(reader, 0).getView().findViewById(R.id.reader_fragment_reflowable_imageView_bookmark);
        page(reader, 0).getView().findViewById(R.id.reader_fragment_reflowable_layout_bookmark).performClick();
        assertTrue(shadowOf(chapter1).getLastEvaluatedJavascript().endsWith("window.JSInterface.bookmark(getVisibleText());"));
        // Answers as the page script would, with the text on screen; the bookmark is then stored
        // and the ribbon shown.
        script(chapter1).bookmark("The river ran slowly past the garden wall");
        AppDriver.waitFor(() -> reader.book.restoreBookmarks(reader, "1").size() == 1 && ribbon.getVisibility() == View.VISIBLE);
        // what the page's highlight() reports for a marked word; its note opens
        String marks = "[{\"id\":1700000000001,\"text\":\"river\",\"color\":\"blue\",\"start\":4,\"end\":9}]";
        script(chapter1).onAfterHighlight("river", 1700000000001L, marks);
        // A new highlight opens its note dialog, which is added with an empty tag.
        AppDriver.waitFor(() -> reader.getSupportFragmentManager().findFragmentByTag("") instanceof DialogFragmentNote);

        reader.onBackPressed();
        ReaderActivity again = open("The River Garden");
        ReaderWebView chapter1Again = webView(again, 0);
        pageFinished(chapter1Again);
        // After reopening, the page asks for the stored marks and gets the JSON back unchanged.
        assertEquals(marks, script(chapter1Again).onLoadHighlightFromJSON());
        View ribbonAgain = page(again, 0).getView().findViewById(R.id.reader_fragment_reflowable_imageView_bookmark);
        assertEquals(View.VISIBLE, ribbonAgain.getVisibility());

        // A second tap on the ribbon removes the bookmark; onHighlightRemoved with "[]" clears the
        // highlight, and the ribbon goes invisible.
        page(again, 0).getView().findViewById(R.id.reader_fragment_reflowable_layout_bookmark).performClick();
        script(chapter1Again).onHighlightRemoved(1700000000001L, "[]");
        AppDriver.waitFor(() -> again.book.restoreHighlights(again, "1").isEmpty() && ribbonAgain.getVisibility() == View.INVISIBLE);
        assertEquals(0, again.book.restoreBookmarks(again, "1").size());
    }

    @Test
    public void thePageAfterTheLastIsTheEndOfTheBook() throws Exception {
        signIn(app.launch().get(), "alice", "garden12");
        ReaderActivity atlas = open("Picture Atlas");
        tapRight(atlas);
        tapRight(atlas);

        // Two taps pass pages 1-2 and 3-4 and reach index 2, the end page showing the book's
        // title.
        assertEquals(2, atlas.viewPager.getCurrentItem());
        Fragment end = page(atlas, 2);
        assertTrue(end instanceof EndOfBookFragment);
        assertEquals("Picture Atlas", ((TextView) end.getView().findViewById(R.id.reader_fragment_endofbook_titleTextview)).getText().toString());
        // The end page is the last item, so a further tap leaves the pager at index 2.
        tapRight(atlas);
        assertEquals(2, atlas.viewPager.getCurrentItem());
    }

    @Test
    public void aPreviewStopsAtItsLimitAndLockdownKeepsLinksIn() throws Exception {
        signIn(app.launch().get(), "bob", "harbour34");
        // the stand-in server sends no preview copy, so the book is put on the device as a download leaves it
        BooklistListItem preview = book("The River Garden");
        File zip = new File(main.getCacheDir(), "preview.zip");
        // Builds the book's zip from the river-garden folder with the user's encryption key and
        // unzips it where the list item expects the book.
        Files.write(zip.toPath(), BookFiles.epubZip("river-garden", "preview-key", main.user.encryptkey));
        Utils.unzip(zip.getPath(), preview.getFile().getPath());
        // Stores the book key under "preview-key", keyed by user id followed by book id.
        Storage.storeString(main, "preview-key", preview.getId(), main.user.id + preview.getId());
        BookDownloadService.storeStatus(main, BookDownloadService.STATUS_DOWNLOADED, main.user.id, preview.getId());
        main.openBookById(preview.getId()); // a preview is in no tab of My Library; the store's pages open it so
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent gets TAG_LOCKDOWN set to true before the reader is built.
        ReaderActivity reader = reader(AppDriver.nextStarted(main).putExtra(ReaderActivity.TAG_LOCKDOWN, true));

        // The preview's seek bar stops at 2, the contents button is gone, and the text settings
        // item opens no dialog.
        assertEquals(2, ((SeekBar) reader.findViewById(R.id.reader_seekbar)).getMax());
        assertEquals(View.GONE, reader.findViewById(R.id.reader_imageButton_toc).getVisibility());
        ((Toolbar) reader.findViewById(R.id.reader_toolbar)).getMenu().performIdentifierAction(R.id.reader_menu_textSettings, 0);
        idle(100);
        assertTrue(reader.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragmentFont));

        ReaderWebView chapter1 = webView(reader, 0);
        pageFinished(chapter1);
        // In lockdown an outside link starts nothing, checked after 400 ms of idling.
        script(chapter1).onLinkClick("https://www.example.org/gardens");
        idle(400);
        assertNull(AppDriver.nextStarted(reader));
    }

    @Test
    public void aSideLoadedBookOpensTheSameWayWithNoKey() throws Exception {
        // Writes an unencrypted epub, with no key, to the cache, and starts sign-in with a VIEW
        // intent for that file, so after sign-in the book is in My Library.
        File epub = new File(RuntimeEnvironment.getApplication().getCacheDir(), "river-garden.epub");
        Files.write(epub.toPath(), BookFiles.epubZip("river-garden", null, null));
        signIn(Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(epub))).setup().get(), "farah", "atlas78");
        ReaderActivity reader = open("The River Garden");

        // No book key, and no decrypted chapter in private files; the chapter loads straight from
        // its folder.
        assertNull(reader.getBookKey());
        ReaderWebView chapter1 = webView(reader, 0);
        AppDriver.waitFor(() -> ("file:///" + reader.book.getChapterFile(0).getPath()).equals(shadowOf(chapter1).getLastLoadedUrl()));
        assertFalse(Arrays.asList(reader.fileList()).contains("chapter1.xhtml")); // nothing decrypted
        assertEquals("The River Garden", ((Toolbar) reader.findViewById(R.id.reader_toolbar)).getTitle());

        // a side-loaded book is a preview of 12 pages; this one has 6, and a seek to the bar's end goes to its end
        SeekBar bar = reader.findViewById(R.id.reader_seekbar);
        bar.setProgress(12);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called by hand,
        // then idled so the jump runs.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle(400);
        assertEquals(6, bar.getMax());
        assertTrue(page(reader, reader.viewPager.getCurrentItem()) instanceof EndOfBookFragment);
    }
}
