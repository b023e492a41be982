/*
 * Signs in through AppDriver, then drives the Store and Subscription tabs through the bottom
 * navigation, the toolbar menu and the WebView's clients, reading results from Robolectric's
 * WebView shadow and from the requests StubServer records. signedStart checks the login part of a
 * loaded URL against the server's state (the session's user, a time about 1000 seconds ahead and
 * an MD5 signature) and then rebuilds that part on the store host. Each test can thus compare the
 * whole URL, including the suffix its entry point appends.
 */
package com.bramelia.android.booklist.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.bramelia.android.AppDriver;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Services.BookDownloadService;
import com.bramelia.stub.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;

/** The Store and Subscription tabs, from the launcher and sign-in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Set by signIn; signedStart and the request checks read it, so every test signs in first.
     */
    private StubServer server;

    private BooklistActivity signIn(String username, String password) throws Exception {
        AppDriver app = new AppDriver();
        server = app.server;
        // Android creates the manifest's providers at process start; Robolectric only on first use
        Robolectric.setupContentProvider(PicassoProvider.class);
        return app.signInToMain(username, password);
    }

    private static void select(BooklistActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // Idling runs what selecting the item posted, such as a fragment change, before the tab's
        // views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String storeUrl(BooklistActivity main) {
        // The page may be loaded from posted work, so the looper is idled before the last loaded
        // URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) main.findViewById(R.id.booklist_store_fragment_webview)).getLastLoadedUrl();
    }

    /**
     * Runs the item as if it were chosen, without opening the overflow; no idle follows, so only
     * effects made during the call are seen.
     */
    private static void menu(BooklistActivity main, int id) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /** The store's sign-in part: store_link/loginapi/mobile/<login key>/<now + 1000 s>/<md5(time + encrypt key)>. */
    private String signedStart(String username, String url) throws Exception {
        String[] part = url.split("/");
        assertEquals(username, server.state.userOfSession(part[5]).get("username").getAsString());
        long time = Long.parseLong(part[6]);
        // The time is in seconds and expected to be now plus 1000, with 5 seconds allowed for the
        // run between building the URL and this check.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 + 1000 - time) < 5);
        String key = server.state.find("users", "username", username).get("encrypt_key").getAsString();
        // The digest covers the decimal time text followed by the user's encrypt_key, as UTF-8
        // bytes.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((part[6] + key).getBytes("UTF-8"));
        // BigInteger with signum 1 keeps the digest positive and %032x restores leading zeros,
        // giving 32 lowercase hex digits.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), part[7]);
        // Segments after the signature are left off so callers append what their entry point adds;
        // the fixed host makes the equality check cover host and path as well.
        return "https://store-one.example/loginapi/mobile/" + part[5] + "/" + part[6] + "/" + part[7];
    }

    @Test
    public void storeTabLoadsTheSignedSignInUrl() throws Exception {
        BooklistActivity main = signIn("alice", "garden12");
        select(main, R.id.booklist_nav_store);
        String url = storeUrl(main);
        assertEquals(signedStart("alice", url), url);
    }

    @Test
    public void storeEntryPointsLoadTheirPages() throws Exception {
        BooklistActivity main = signIn("alice", "garden12");
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);

        // Home's search row: the last suggestion carries the typed words to the store
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.booklist_home_menu_search).getActionView();
        search.setQuery("garden", false);
        AutoCompleteTextView text = search.findViewById(androidx.appcompat.R.id.search_src_text);
        // Calls the suggestion list's click listener for its last row directly, as a tap on that
        // row would.
        text.getOnItemClickListener().onItemClick(null, null, text.getAdapter().getCount() - 1, 0);
        assertEquals(R.id.booklist_nav_store, nav.getSelectedItemId());
        String url = storeUrl(main);
        // A search swaps mobile for msearch and appends the typed words.
        assertEquals(signedStart("alice", url).replace("/mobile/", "/msearch/") + "/garden", url);

        main.openBookInStore("102");
        url = storeUrl(main);
        assertEquals(signedStart("alice", url) + "/102", url);

        // The two promo arguments come out in reverse order in the URL, reading-month before
        // package.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.booklist_activity_content,
                BooklistFragmentStore.newInstanceWithPromo("package", "reading-month")).commit();
        url = storeUrl(main);
        assertEquals(signedStart("alice", url) + "/reading-month/package", url);
    }

    @Test
    public void storePageActsOnToolbarLinksAndWindows() throws Exception {
        BooklistActivity main = signIn("alice", "garden12");
        select(main, R.id.booklist_nav_store);
        WebView web = main.findViewById(R.id.booklist_store_fragment_webview);

        menu(main, R.id.booklist_store_menu_refresh);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // Two history entries give back and forward a page to go to.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("https://store-one.example/book/101");
        menu(main, R.id.booklist_store_menu_back);
        menu(main, R.id.booklist_store_menu_forward);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(1, shadowOf(web).getGoForwardInvocations());

        // a reading_list link refreshes the library, then opens (here: downloads) that book
        int requests = server.requests.size();
        // Returning false lets the WebView go on loading the link while the app reacts to it.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://store-one.example/reading_list/101"));
        // A one-slot array lets the polling lambda keep the started service intent.
        Intent[] started = new Intent[1];
        AppDriver.waitFor(() -> (started[0] = shadowOf(main).getNextStartedService()) != null);
        // Only requests made after the link are searched, starting from the count taken before it.
        assertTrue(server.requests.subList(requests, server.requests.size()).stream()
                .anyMatch(r -> r.path.equals("/legacy/get_library_synopsis")));
        assertEquals(BookDownloadService.class.getName(), started[0].getComponent().getClassName());
        // The extra holds the book serialized as text, which contains the quoted id.
        assertTrue(started[0].getStringExtra(BookDownloadService.TAG_BOOK).contains("\"101\""));

        // a window the page opens is shown in the payment dialog's own WebView
        WebView.WebViewTransport transport = web.new WebViewTransport();
        // The message carries the transport the way a WebView hands one to onCreateWindow; true
        // means the chrome client took the new window.
        Message message = new Handler(Looper.getMainLooper()).obtainMessage(0, transport);
        assertTrue(shadowOf(web).getWebChromeClient().onCreateWindow(web, false, true, message));
        shadowOf(Looper.getMainLooper()).idle();
        // The payment dialog is added under an empty tag.
        DialogFragmentPayment payment = (DialogFragmentPayment) main.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(payment);
        // The transport now holds the dialog's WebView, so the window the page opened renders
        // inside the dialog.
        assertSame(payment.getDialog().findViewById(R.id.booklist_fragment_payment_webview), transport.getWebView());
    }

    @Test
    public void subscriptionTabGivesPremiumUsersTheSubscribePage() throws Exception {
        BooklistActivity main = signIn("alice", "garden12");
        select(main, R.id.booklist_nav_subscription);
        WebView web = main.findViewById(R.id.booklist_subscription_fragment_webview);
        // alice gets the web page; bob, in the next test, gets the image instead.
        assertEquals(View.VISIBLE, web.getVisibility());
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(signedStart("alice", url) + "/subscribe/page", url);
        menu(main, R.id.booklist_store_menu_refresh);
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void subscriptionTabGivesOthersThePromoImage() throws Exception {
        BooklistActivity main = signIn("bob", "harbour34");
        select(main, R.id.booklist_nav_subscription);
        ImageView image = main.findViewById(R.id.booklist_subscription_fragment_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.booklist_subscription_fragment_webview).getVisibility());
        // Picasso hands its decoded images over in 200 ms batches: let the clock run
        AppDriver.waitFor(() -> {
            // Each poll moves the main looper's clock on by 250 ms, past one batch, and runs what
            // falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return image.getDrawable() != null;
        });
        // The bitmap decoded from the promo image is 64 px wide.
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/promos/subscribe.png")));
        // with no web view there, the toolbar's items do nothing
        for (int item : new int[]{R.id.booklist_store_menu_back, R.id.booklist_store_menu_forward, R.id.booklist_store_menu_refresh})
            menu(main, item);
    }
}
