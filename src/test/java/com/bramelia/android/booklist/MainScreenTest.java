/*
 * Signs in through a fresh AppDriver per test, or drives LoginActivity with an intent of its own,
 * and works BooklistActivity's bottom navigation, toolbar menu, dialogs, lists and started
 * activities against StubServer, observing through Robolectric shadows. Most helpers idle the main
 * looper after acting, so posted fragment transactions and callbacks have run before anything is
 * asserted. Private listeners of SearchView and SwipeRefreshLayout are fetched by reflection and
 * called as the widgets would call them. Books count as on the device once their file path exists
 * and a downloaded status is stored, with no real download.
 */
package com.bramelia.android.booklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bramelia.android.AppDriver;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BeaconActivity;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Activties.BooklistInfoActivity;
import com.bramelia.android.booklist.Activties.ElibActivity;
import com.bramelia.android.booklist.Fragments.BooklistFragmentHome;
import com.bramelia.android.booklist.Fragments.BooklistFragmentMylibrary;
import com.bramelia.android.booklist.Fragments.BooklistFragmentMylibraryListFragment;
import com.bramelia.android.booklist.Fragments.BooklistFragmentStore;
import com.bramelia.android.booklist.Helpers.BooklistItemClick;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.booklist.Services.BookDownloadService;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.login.Activities.LoginActivity;
import com.bramelia.stub.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The main screen's jobs, from the launcher: sign in, then the library, Home and My Library. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Replaced by every signIn call; tests read its server's request log and offline flag.
     */
    private AppDriver app;

    private BooklistActivity signIn(String username, String password) throws Exception {
        app = new AppDriver();
        return app.signInToMain(username, password);
    }

    private static BooklistListItem book(BooklistActivity main, String id) {
        // Needs booklist_items to be loaded; a null list throws NullPointerException here.
        for (BooklistListItem item : main.booklist_items)
            if (item.getId().equals(id))
                return item;
        // A missing id fails the test with that id rather than returning null.
        throw new AssertionError("no book " + id);
    }

    /** Puts the book on the device as a finished download would leave it. */
    private static void downloaded(BooklistActivity main, String id) throws Exception {
        BooklistListItem item = book(main, id);
        // The path is created as a directory, which is enough for the exists() checks made on it.
        item.getFile().mkdirs();
        // The status is keyed by the signed-in user's id and the book id.
        BookDownloadService.storeStatus(main, BookDownloadService.STATUS_DOWNLOADED, main.user.id, id);
    }

    private static Fragment shown(BooklistActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets a tab change that was just asked for finish, so the new fragment is
        // the one returned.
        return main.getSupportFragmentManager().findFragmentById(R.id.booklist_activity_content);
    }

    private static ArrayList<String> titlesOnPage(BooklistActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.booklist_mylibrary_fragment_viewpager);
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        // instantiateItem gives the page's fragment, and finishUpdate follows it as ViewPager
        // itself does, so work the adapter defers to it is done before getView is read.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        pager.getAdapter().finishUpdate(pager);
        RecyclerView list = fragment.getView().findViewById(R.id.booklist_mylibrary_viewpager_fragment_recyclerview);
        // RecyclerView creates rows only for the space it has, so a 1080 px width with a 4000 px
        // ceiling lets the rows of these short lists be laid out and counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.booklist_item_textView_title)).getText().toString());
        return titles;
    }

    private static void menu(BooklistActivity main, int item) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(item, 0);
        // Unlike a bare performIdentifierAction, this idles so a dialog or fragment the item opens
        // is ready.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * which is one of AlertDialog's BUTTON_ constants; only the latest dialog shown is pressed,
     * and it must be an appcompat AlertDialog.
     */
    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLibraryIsFetchedAndCachedSoTheNextStartShowsItWithoutTheServer() throws Exception {
        BooklistActivity main = signIn("alice", "garden12");
        assertTrue(shown(main) instanceof BooklistFragmentHome);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        // alice's bottom navigation has four items.
        assertEquals(4, navigation.getMenu().size());
        // alice's library holds five books.
        assertEquals(5, main.booklist_items.size());
        assertTrue(app.server.requests.stream().anyMatch(r -> r.path.endsWith("get_library_synopsis")));

        // With the server offline, the second activity, built from the first one's intent, can
        // only get its list from what the first start cached.
        app.server.offline = true;
        BooklistActivity again = Robolectric.buildActivity(BooklistActivity.class, main.getIntent()).setup().get();
        // The cached list is not there at once, so this polls until it is set.
        AppDriver.waitFor(() -> again.booklist_items != null);
        assertEquals(5, again.booklist_items.size());
        assertEquals("The River Garden", book(again, "101").getTitle());
    }

    @Test
    public void homeShowsTheRecentBooksSearchesAndLeadsToMyLibrary() throws Exception {
        BooklistActivity main = signIn("alice", "garden12");
        View empty = main.findViewById(R.id.booklist_home_fragment_layout_emptyRecent);
        // Nothing has been opened yet, so the empty placeholder shows.
        assertEquals(View.VISIBLE, empty.getVisibility());

        // opening two books puts the last one opened first
        downloaded(main, "103");
        downloaded(main, "104");
        BooklistItemClick click = new BooklistItemClick(main, main.user, null);
        click.booklistItemClick(book(main, "103"), null);
        click.booklistItemClick(book(main, "104"), null);
        assertEquals("104", click.restoreRecentList().get(0).getId());
        // Leaving Home and coming back rebuilds it, so it reads the recent list again.
        navigate(main, R.id.booklist_nav_mylibrary);
        navigate(main, R.id.booklist_nav_home);
        RecyclerView recent = main.findViewById(R.id.booklist_home_fragment_recyvlerView_recent);
        assertEquals(2, recent.getAdapter().getItemCount());
        // With two recent books the placeholder is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.booklist_home_fragment_layout_emptyRecent).getVisibility());

        // search by author, then the book's info screen
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Expanding the item opens the search row, as a tap on its icon would.
        toolbar.getMenu().findItem(R.id.booklist_home_menu_search).expandActionView();
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.booklist_home_menu_search).getActionView();
        search.setQuery("Mira", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, search.getSuggestionsAdapter().getCount()); // two books by her, and the store row
        // Clearing earlier starts lets nextStarted return the activity the suggestion opens.
        shadowOf(main).clearNextStartedActivities();
        // Calls SearchView's private suggestion listener for row 0, one of her books, as a tap on
        // that row would.
        field(search, SearchView.class, "mOnSuggestionListener", SearchView.OnSuggestionListener.class).onSuggestionClick(0);
        Intent info = AppDriver.nextStarted(main);
        assertEquals(BooklistInfoActivity.class.getName(), info.getComponent().getClassName());

        // pull to refresh asks for the list again; "all" goes to My Library
        int asked = (int) app.server.requests.stream().filter(r -> r.path.endsWith("get_library_synopsis")).count();
        SwipeRefreshLayout pull = main.findViewById(R.id.home_sl);
        // Calls the private refresh listener directly, as the layout does when the list is pulled
        // down.
        field(pull, SwipeRefreshLayout.class, "mListener", SwipeRefreshLayout.OnRefreshListener.class).onRefresh();
        // Passes once a synopsis request beyond the count taken before the pull has been recorded.
        AppDriver.waitFor(() -> app.server.requests.stream().filter(r -> r.path.endsWith("get_library_synopsis")).count() > asked);
        AppDriver.click(main, R.id.booklist_home_fragment_button_recent);
        assertTrue(shown(main) instanceof BooklistFragmentMylibrary);
    }

    @Test
    public void theBeaconScreenNeedsBluetoothLeAndListsTheBeaconsFound() throws Exception {
        BooklistActivity main = signIn("alice", "garden12");
        menu(main, R.id.booklist_home_menu_beacon);
        // Without the BLE feature, the menu item shows a dialog with the not-supported text.
        assertEquals(main.getString(R.string.common_notsupported),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Clearing earlier starts makes the beacon screen the next started activity to follow.
        shadowOf(main).clearNextStartedActivities();
        menu(main, R.id.booklist_home_menu_beacon);
        BeaconActivity beacons = AppDriver.follow(main, BeaconActivity.class).get();
        // No beacons yet, so the empty message shows.
        assertEquals(View.VISIBLE, beacons.findViewById(R.id.beacon_activity_textview_empty).getVisibility());

        // a beacon in range is listed while the switch is on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) beacons.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        adapter.enable();
        // One scan result for a fixed device address at -60 dBm is queued on the shadow scanner
        // for the scan the switch starts.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), null, -60, 0));
        ((CompoundButton) beacons.findViewById(R.id.beacon_activity_switch)).setChecked(true);
        // Idles so the scan callback and the list update posted to the main thread run.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = beacons.findViewById(R.id.beacon_activity_recyclerview);
        // The one result is listed and the empty message is hidden.
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals(View.GONE, beacons.findViewById(R.id.beacon_activity_textview_empty).getVisibility());
    }

    @Test
    public void myLibraryTabsSortFilterAndCustomTabs() throws Exception {
        BooklistActivity main = signIn("alice", "garden12");
        navigate(main, R.id.booklist_nav_mylibrary);
        assertEquals(2, titlesOnPage(main, 0).size()); // purchased: 101, 102
        assertEquals(2, titlesOnPage(main, 1).size()); // borrowed: 103, and 105 whose loan ended
        assertEquals(1, titlesOnPage(main, 2).size()); // subscribed: 104

        menu(main, R.id.common_sort_menu_sortby_title);
        assertEquals("Picture Atlas", titlesOnPage(main, 0).get(0));
        menu(main, R.id.common_sort_menu_filterby_comics); // category 7
        assertEquals("[The River Garden]", titlesOnPage(main, 0).toString());
        menu(main, R.id.common_sort_menu_filterby_all);
        // Marking 102 downloaded after the filter reset lets the downloaded filter show only it.
        downloaded(main, "102");
        menu(main, R.id.common_sort_menu_filterby_downloaded);
        assertEquals("[Picture Atlas]", titlesOnPage(main, 0).toString());
        menu(main, R.id.common_sort_menu_filterby_all);
        // Back to all books in recent order, so the custom-tab steps below start from the default
        // view.
        menu(main, R.id.common_sort_menu_sortby_recent);

        // a custom tab: an empty name is refused, then a name, then the same name again
        for (String name : new String[]{"", "Keep", "keep"}) {
            // Each pass opens the add-tab prompt, types the name into its EditText and confirms.
            menu(main, R.id.booklist_mylibrary_menu_addtab);
            Dialog prompt = ShadowDialog.getLatestDialog();
            EditText input = find(prompt.getWindow().getDecorView(), EditText.class);
            input.setText(name);
            clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        }
        // Three fixed tabs plus Keep make four: the empty name is refused, and keep repeats Keep
        // when case is ignored.
        assertEquals(4, BooklistFragmentMylibrary.restoreTabs(main).size());
        // A new tab starts empty.
        assertEquals(0, titlesOnPage(main, 3).size());

        // the button adds a book of the library to it
        Fragment page = (Fragment) ((ViewPager) main.findViewById(R.id.booklist_mylibrary_fragment_viewpager)).getAdapter()
                .instantiateItem(main.findViewById(R.id.booklist_mylibrary_fragment_viewpager), 3);
        // The page's button opens a dialog holding a SearchView over the library.
        page.getView().findViewById(R.id.booklist_mylibrary_viewpager_fragment_fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SearchView search = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SearchView.class);
        search.setQuery("Atlas", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 of the suggestions for Atlas is Picture Atlas, which is added to the tab.
        field(search, SearchView.class, "mOnSuggestionListener", SearchView.OnSuggestionListener.class).onSuggestionClick(0);
        assertEquals("[Picture Atlas]", titlesOnPage(main, 3).toString());

        // and the tab goes again
        menu(main, R.id.booklist_mylibrary_menu_removetab);
        // Confirming removal takes the custom tab away, leaving the three fixed ones.
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, BooklistFragmentMylibrary.restoreTabs(main).size());
    }

    @Test
    public void myLibraryShownAgainHasOnlyItsOwnPagesAndARefreshWithNoNetworkLeavesNoSpinner() throws Exception {
        BooklistActivity main = signIn("alice", "garden12");
        navigate(main, R.id.booklist_nav_mylibrary);
        navigate(main, R.id.booklist_nav_home);
        navigate(main, R.id.booklist_nav_mylibrary);
        // the pages went with the screen that held them
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BooklistFragmentMylibraryListFragment));
        // Page 0 still shows the two purchased books after coming back.
        assertEquals(2, titlesOnPage(main, 0).size());

        // With no active network the app sees no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View spinner = main.findViewById(R.id.booklist_mylibrary_fragment_progressbar);
        SwipeRefreshLayout pull = main.findViewById(R.id.library_sl);
        // The pull refresh, like the refresh menu item below, must leave the spinner hidden when
        // there is no connection.
        field(pull, SwipeRefreshLayout.class, "mListener", SwipeRefreshLayout.OnRefreshListener.class).onRefresh();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, spinner.getVisibility());
        menu(main, R.id.booklist_mylibrary_menu_refresh);
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void aBooksOptionsAndInfoScreen() throws Exception {
        BooklistActivity main = signIn("alice", "garden12");
        BooklistItemClick click = new BooklistItemClick(main, main.user, null);
        // The toolbar serves only as the anchor of the options popup.
        View anchor = main.findViewById(R.id.toolbar);

        // a book on the device can be removed from it
        downloaded(main, "101");
        click.booklistItemOptionsClick(anchor, book(main, "101"));
        // Remove is offered because 101 was marked downloaded above.
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.booklist_item_menu_remove).isVisible());
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.booklist_item_menu_remove, 0);
        // Removing sets the status back to idle and deletes the book's file.
        assertEquals(BookDownloadService.STATUS_IDLE, BookDownloadService.restoreStatus(main, main.user.id, "101"));
        assertTrue(!book(main, "101").getFile().exists());

        // the info screen shows the book and its categories
        click.booklistItemOptionsClick(anchor, book(main, "101"));
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.booklist_item_menu_info, 0);
        BooklistInfoActivity info = AppDriver.follow(main, BooklistInfoActivity.class).get();
        assertEquals("The River Garden", ((TextView) info.findViewById(R.id.booklist_info_activity_textview_title)).getText().toString());
        // The categories are shown as names joined with a comma and a space.
        assertEquals("Motivation, Comics", ((TextView) info.findViewById(R.id.booklist_info_activity_textview_category)).getText().toString());
        // As the file was removed above, the info screen offers to download the book.
        assertEquals(main.getString(R.string.booklist_info_download),
                ((TextView) info.findViewById(R.id.booklist_info_activity_button_getbook)).getText().toString());
    }

    @Test
    public void anELibraryUserGetsTheLibrarysPage() throws Exception {
        app = new AppDriver();
        LoginActivity login = app.launch().get();
        AppDriver.signIn(login, "carol", "portal56");
        AppDriver.waitForStart(login);
        BooklistActivity main = AppDriver.follow(login, BooklistActivity.class).get();
        // carol's start does not stop at BooklistActivity: it goes on to ElibActivity, whose start
        // is waited for here.
        AppDriver.waitForStart(main);
        ElibActivity elib = AppDriver.follow(main, ElibActivity.class).get();
        // The e-library page is loaded into a WebView that reuses the store fragment's id.
        assertEquals("https://library-portal.example/elib/carol",
                shadowOf((android.webkit.WebView) elib.findViewById(R.id.booklist_store_fragment_webview)).getLastLoadedUrl());
    }

    @Test
    public void aBookFileTheAppIsOpenedWithLandsInTheLocalTab() throws Exception {
        app = new AppDriver();
        File epub = new File(RuntimeEnvironment.getApplication().getCacheDir(), "atlas.epub");
        Files.write(epub.toPath(), com.bramelia.stub.BookFiles.epubZip("picture-atlas", null, null));
        assertEquals("[Picture Atlas]", localTabAfterOpening(Uri.fromFile(epub)));
    }

    /** Starts the app with the book's address, signs in, and gives the titles of My Library's tab for the device. */
    private static String localTabAfterOpening(Uri book) {
        // The launcher activity is built with an ACTION_VIEW intent for the book, as when another
        // app opens a file with this one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_VIEW, book)).setup().get();
        AppDriver.signIn(login, "alice", "garden12");
        AppDriver.waitForStart(login);
        BooklistActivity main = AppDriver.follow(login, BooklistActivity.class).get();
        AppDriver.waitFor(() -> main.booklist_items != null);
        navigate(main, R.id.booklist_nav_mylibrary);
        // The device tab is the fourth, after the three fixed ones.
        assertEquals(main.getString(R.string.booklist_tab_local), BooklistFragmentMylibrary.restoreTabs(main).get(3).title);
        return titlesOnPage(main, 3).toString();
    }

    @Test
    public void homeShowsTheServersRecommendedShelfAndOnlyAPremiumUserGoesOnToTheStore() throws Exception {
        BooklistActivity main = signIn("alice", "garden12");
        RecyclerView shelf = main.findViewById(R.id.booklist_home_fragment_recyclerView_recommended);
        // The shelf's adapter is set only after the server answers, so this polls for it.
        AppDriver.waitFor(() -> shelf.getAdapter() != null);
        // A 4000 px wide measure lets the horizontal shelf lay out its three books.
        shelf.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        shelf.layout(0, 0, 4000, 1000);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < shelf.getChildCount(); i++)
            titles.add(((TextView) shelf.getChildAt(i).findViewById(R.id.booklist_item_textView_title)).getText().toString());
        assertEquals("[The River Garden, Picture Atlas, Night Stories]", titles.toString());
        // The button shows for alice, a premium user, and is gone for bob below.
        assertEquals(View.VISIBLE, main.findViewById(R.id.booklist_home_fragment_button_recommended).getVisibility());
        // Tapping the second book opens the Store tab in the content area.
        shelf.getChildAt(1).findViewById(R.id.booklist_item_layout_book).performClick();
        assertTrue(shown(main) instanceof BooklistFragmentStore);

        BooklistActivity other = signIn("bob", "harbour34");
        AppDriver.waitFor(() -> ((RecyclerView) other.findViewById(R.id.booklist_home_fragment_recyclerView_recommended)).getAdapter() != null);
        assertEquals(View.GONE, other.findViewById(R.id.booklist_home_fragment_button_recommended).getVisibility());
    }

    /** A file manager's side of a content:// address: the file's bytes and its display name. */
    public static class FileManager extends ContentProvider {
        /**
         * Set by the test before the provider is registered; every query and openFile call serves
         * this one file, whatever the URI.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            // The single row gives the file's name, Pond Notes.epub, under DISPLAY_NAME, whatever
            // projection was asked for.
            cursor.addRow(new Object[]{file.getName()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opened read-only; the mode argument is not used.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        public String getType(Uri uri) { return "application/epub+zip"; }
        /**
         * Writes are turned down by returning null or zero rows.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void anEpubWithNoCoverFromAFileManagerLandsInTheLocalTab() throws Exception {
        app = new AppDriver();
        FileManager.file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Pond Notes.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(FileManager.file))) {
            // A minimal EPUB: the mimetype, a container pointing at content.opf, and a package
            // with title, creator and publisher and one chapter in its manifest and spine, with no
            // cover item.
            String[][] entries = {{"mimetype", "application/epub+zip"},
                    {"META-INF/container.xml", "<container xmlns='urn:oasis:names:tc:opendocument:xmlns:container'><rootfiles>"
                            + "<rootfile full-path='content.opf'/></rootfiles></container>"},
                    {"content.opf", "<package xmlns='http://www.idpf.org/2007/opf'><metadata xmlns:dc='http://purl.org/dc/elements/1.1/'>"
                            + "<dc:title>Pond Notes</dc:title><dc:creator>Ana</dc:creator><dc:publisher>Self</dc:publisher></metadata>"
                            + "<manifest><item id='c1' href='c1.xhtml' media-type='application/xhtml+xml'/></manifest>"
                            + "<spine><itemref idref='c1'/></spine></package>"},
                    {"c1.xhtml", "<html xmlns='http://www.w3.org/1999/xhtml'><body><p>Frogs.</p></body></html>"}};
            for (String[] entry : entries) {
                // Entries go in the order listed, so mimetype comes first in the archive.
                zip.putNextEntry(new ZipEntry(entry[0]));
                zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        Robolectric.setupContentProvider(FileManager.class, "com.files.example");
        assertEquals("[Pond Notes]", localTabAfterOpening(Uri.parse("content://com.files.example/document/42")));
    }

    @Test
    public void logoutAndDeactivateEachEndOnTheSignInScreen() throws Exception {
        BooklistActivity main = signIn("alice", "garden12");
        navigate(main, R.id.booklist_nav_mylibrary);
        menu(main, R.id.booklist_mylibrary_menu_logout);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(main).getComponent().getClassName());

        BooklistActivity again = signIn("alice", "garden12");
        navigate(again, R.id.booklist_nav_mylibrary);
        menu(again, R.id.booklist_mylibrary_menu_deactivate);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // The LoginActivity start after deactivation is waited for, as it does not come during the
        // click.
        AppDriver.waitForStart(again);
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(again).getComponent().getClassName());
        // the device is no longer active on the server
        assertEquals("invalid", com.bramelia.android.common.Helpers.SendHttpPost.sendHttpPost(
                "https://api.booklist.example/legacy/get_library_synopsis", "api_signature=abcdefghijklmnopqrstuvwxyz0123456789&user_id=1&login_key="
                        + again.user.loginkey, null).msg);
    }

    private static void navigate(BooklistActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // Idles so the fragment change the selection posts has run before the caller looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A listener the view keeps privately, as the widget itself would call it. */
    private static <T> T field(Object view, Class<?> type, String name, Class<T> listener) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        // The field is private to the widget library, so setAccessible is needed; if the library
        // renames it, getDeclaredField throws NoSuchFieldException.
        field.setAccessible(true);
        return listener.cast(field.get(view));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first in child order, root included, and returns the first view of the
        // type, or null when there is none.
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
