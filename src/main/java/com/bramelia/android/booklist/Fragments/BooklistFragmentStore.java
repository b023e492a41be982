/*
 * Shows the online store inside a WebView. Factory methods pick a start page (plain, a book id, a
 * search term or a promo redirect); private constructors keep the choice in the arguments, and
 * onCreateView restores it before setupWebview builds a signed login URL and loads it. When the
 * app name resource equals one particular value, three buttons instead choose among three store
 * hosts before loading. onViewCreated then replaces the activity toolbar's menu with refresh,
 * back, forward and search entries that drive the WebView and the store search. Followed links
 * ending in reading_list/<number> refresh the online list and then open that book, and pop-up
 * windows go to a payment dialog.
 */
package com.bramelia.android.booklist.Fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelia.android.BaseApplication;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Adapters.BooklistAdapter;
import com.bramelia.android.booklist.Adapters.SearchAdapter;
import com.bramelia.android.booklist.Helpers.BooklistItemClick;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.common.Helpers.SendHttpPost;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Timer;
import java.util.TimerTask;

/**
 * use webview to display store
 */
public class BooklistFragmentStore extends Fragment {

    /**
     * Set in onCreateView and used for the user's login data, the fragment manager and the toolbar
     * link.
     */
    private BooklistActivity activity;
    View rootview;
    LinearLayout ebaca_layout;
    ImageView sk_btn, smk_btn, penkhas_btn;
    private WebView webView;
    private ProgressBar progressBar;
    private String toSearch;
    private String bookId;
    /**
     * Filled only by newInstanceWithPromo, or restored from the arguments.
     */
    String redirectType, redirectTo;
    private Toolbar toolbar;
    String userAgent;
    /**
     * store holds the host of the last button pressed in the three-button layout.
     */
    private String store, libraryLink;


    /**
     * The system needs this public no-argument constructor to recreate the fragment; onCreateView
     * then restores the fields from the arguments.
     */
    public BooklistFragmentStore() {
    }

    public static BooklistFragmentStore newInstance() {
        BooklistFragmentStore f = new BooklistFragmentStore();
        return f;
    }

    /**
     * These constructors set the fields and keep them in the arguments, which the system restores
     * when it recreates the fragment; onCreateView reads them back.
     */
    private BooklistFragmentStore(String bookId) {
        this.bookId = bookId;
        keepInArguments();
    }

    public static BooklistFragmentStore newInstanceWithSpecificBookID(String bookId) {
        BooklistFragmentStore f = new BooklistFragmentStore(bookId);
        return f;
    }


    /**
     * The boolean only gives this constructor a signature different from the (String, String)
     * redirect constructor; its value is never read.
     */
    private BooklistFragmentStore(String string, boolean isSearch) {
        toSearch = string;
        keepInArguments();
    }

    private BooklistFragmentStore(String redirectType, String redirectTo) {
        this.redirectType = redirectType;
        this.redirectTo = redirectTo;
        keepInArguments();
    }

    /**
     * All four keys are always written, with null for modes not chosen, so the reads in
     * onCreateView give null for them.
     */
    private void keepInArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("bookId", bookId);
        arguments.putString("toSearch", toSearch);
        arguments.putString("redirectType", redirectType);
        arguments.putString("redirectTo", redirectTo);
        setArguments(arguments);
    }


    public static BooklistFragmentStore newInstanceWithSpecificSearchWord(String string) {
        BooklistFragmentStore f = new BooklistFragmentStore(string, true);
        return f;
    }

    /**
     * type becomes redirectType and slug becomes redirectTo; setupWebview appends them to the URL
     * as slug, then type.
     */
    public static BooklistFragmentStore newInstanceWithPromo(String type, String slug) {
        BooklistFragmentStore f = new BooklistFragmentStore(type, slug);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity must be set before setupWebview, which reads activity.user for the login key
        // and encrypt key.
        activity = (BooklistActivity) getActivity();
        rootview = inflater.inflate(R.layout.booklist_store_fragment, container, false);
        // The page to open comes from the arguments the constructors set.
        if (getArguments() != null) {
            bookId = getArguments().getString("bookId");
            toSearch = getArguments().getString("toSearch");
            redirectType = getArguments().getString("redirectType");
            redirectTo = getArguments().getString("redirectTo");
        }

        setupWebview(rootview);



        return rootview;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupSearch looks up the search item in the toolbar menu, so setupToolbar must inflate
        // that menu first.
        setupToolbar();
        setupSearch();
    }

    /**
     * Posts the user's login key. A reply without "not valid" or "Server Error" sets up the
     * WebView again; any other reply logs the user out with a message.
     */
    private void loginChecker(View view) {

        // pass to server for logincheck
        String postParameter = (new Uri.Builder()).appendQueryParameter("api_signature", "YOUR_API_SIGNATURE")
                .appendQueryParameter("login_key", activity.user.loginkey)
                .build().getEncodedQuery();

        new SendHttpPost(postParameter, new SendHttpPost.AsyncResponse() {
            @Override
            public void processFinish(String str, String url) {
                if (!str.contains("not valid") && !str.contains("Server Error")) {
                    setupWebview(view);
                    Log.d("BooklistFragmentStore", "code: " + str);
                } else {
                    // logout user

                    LoginHelper.kick2(activity.user, getActivity(), "Problem with loginkey. Kindly login again.");
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "https://api.example/legacy/logincheck");

        Log.d("BooklistFragmentStore", "API : " + "https://api.example/legacy/logincheck");
    }

    // [GA] call screeenview
    @Override
    public void onResume() {
        super.onResume();

        Tracker t = ((BaseApplication) activity.getApplication()).getDefaultTracker();
        t.setScreenName("Store");
        // Custom dimension 1 carries the user id, dimension 2 is sent as null and dimension 3 is
        // the app name.
        t.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(1, activity.user.id).setCustomDimension(2, null).setCustomDimension(3, getString(R.string.app_name)).build());
    }

    private void setupToolbar() {

        toolbar = getActivity().findViewById(R.id.toolbar);
        // Removes the items of whatever fragment last used the shared toolbar, so the store menu
        // is not added on top of them.
        if (toolbar.getMenu() != null) toolbar.getMenu().clear();
        toolbar.setTitle("Library");
        toolbar.inflateMenu(R.menu.booklist_store_menu);


        // setOnMenuItemClickListener
        toolbar.setOnMenuItemClickListener(item -> {
            // Refresh returns true. Back and forward with history navigate and then reach the
            // final return false; without history they return true. Any other item returns false.
            switch (item.getItemId()) {

                case R.id.booklist_store_menu_refresh:
                    webView.reload();
                    return true;

                case R.id.booklist_store_menu_back:

                    if (webView.canGoBack()) webView.goBack();
                    else return true;
                    break;
                case R.id.booklist_store_menu_forward:

                    if (webView.canGoForward()) webView.goForward();
                    else return true;
                    break;
                default:
                    return false;
            }
            return false;
        });

        // link toolbar to activity
        activity.linkToolbar(toolbar);
    }

    private void setupSearch() {


        BooklistItemClick booklistItemClick = new BooklistItemClick(activity, activity.user, null);
        // The search view comes from the menu item inflated in setupToolbar and searches
        // activity.booklist_items.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.booklist_store_menu_search));
        SearchAdapter.setupSearch(getActivity(), searchView, activity.booklist_items, new BooklistAdapter.OnItemClick() {
            @Override
            public void onClick(BooklistListItem booklist_item, ImageView coverIageView, RecyclerView.Adapter adapter) {
                // An item whose id is "search" stands for free-text search, and its title is
                // passed to the activity as the query; other items open the book's info page.
                if (booklist_item.getId().equalsIgnoreCase("search")) {
                    activity.searchStore(booklist_item.getTitle());
                } else {
                    if (booklistItemClick != null)
                        booklistItemClick.openBookInfo(booklist_item, coverIageView);
                }
            }

            @Override
            public void onOptionsClick(BooklistListItem booklist_item, View view, RecyclerView.Adapter adapter) {

            }
        });
    }

    /**
     * True only when there is an active network that reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void setupWebview(View view) {
        webView = view.findViewById(R.id.booklist_store_fragment_webview);
        ebaca_layout = view.findViewById(R.id.ebaca_layout);
        sk_btn = view.findViewById(R.id.sk_btn);
        smk_btn = view.findViewById(R.id.smk_btn);
        penkhas_btn = view.findViewById(R.id.penkhas_btn);

        // Turning on multiple windows together with automatic window opening routes script-opened
        // windows to onCreateWindow below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        progressBar = view.findViewById(R.id.booklist_store_fragment_progressBar);
        progressBar.setMax(100);
        // The bar runs from 0 to 100 and starts at 1; onProgressChanged updates it and
        // onPageFinished hides it.
        progressBar.setProgress(1);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The framework's default for this request-based overload forwards to the String
                // overload below, which holds the reading_list handling.
                return super.shouldOverrideUrlLoading(view, request);
            }

                // open a book when a reading_list/<id> link is followed
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Takes the last two segments of the URL. ".../reading_list/123" gives urlWS
                    // "reading_list" and urlId "123"; split drops trailing empty strings, so
                    // ".../reading_list/123/" gives the same pair.
                    String[] parts = url.split("/");
                    String urlWS = parts[parts.length - 2];
                    String urlId = parts[parts.length - 1];

                    Log.d("FragmentSubscription", "URL2: " + urlWS + ", " + urlId);

                    if (urlWS.equals("reading_list")) {
                        if (!urlId.isEmpty()) {
                            // Only numeric ids open a book, so ".../reading_list/abc" is ignored.
                            boolean result = isInteger(urlId);

                            // Refreshes the online list, then opens the book after a 1.5 second
                            // delay so the fetch has time to finish. The TimerTask runs on a
                            // background thread, which ends with it.
                            if (result) {
                                activity.booklist.requestListOnline();
                                Timer timer = new Timer();
                                TimerTask task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        activity.openBookById(urlId);
                                        timer.cancel();
                                    }
                                };
                                timer.schedule(task, 1500);
                            }
                        }
                    }
                    // Returning the superclass result lets the WebView still load the link itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }


            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                try {
                    // After each page commits, the back and forward items are enabled to match the
                    // WebView's history.
                    toolbar.findViewById(R.id.booklist_store_menu_back).setEnabled(view.canGoBack());
                } catch (Exception e) {
                    // ignore if the toolbar item is unavailable
                }

                try {
                    toolbar.findViewById(R.id.booklist_store_menu_forward).setEnabled(view.canGoForward());
                } catch (Exception e) {
                    // ignore if the toolbar item is unavailable
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                // The pop-up's resultMsg goes to DialogFragmentPayment, and returning true tells
                // the WebView the new window is handled.
                DialogFragmentPayment.newInstance(resultMsg).show(activity.getSupportFragmentManager(), "");

                return true;
            }
        });


        // This app name shows the three store buttons and hides the WebView until one of them is
        // pressed.
        if (getResources().getString(R.string.app_name).equals("e-baca")) {
            webView.setVisibility(View.GONE);
            ebaca_layout.setVisibility(View.VISIBLE);


            sk_btn.setOnClickListener(view12 -> {
                webView.setVisibility(View.VISIBLE);
                ebaca_layout.setVisibility(View.GONE);

                // The timestamp is the current time in seconds plus 1000; at 5000 seconds it is
                // "6000". The signature is the MD5 of that string followed by the user's
                // encryptkey, and the URL path is loginkey/timestamp/signature.
                String timestamp = "" + ((System.currentTimeMillis() / 1000) + 1000);
                String loginkey = activity.user.loginkey;
                String signature = Utils.md5Hash(timestamp + activity.user.encryptkey);
                store = "https://store-one.example";
                String url = store + "/loginapi/mobile/" + loginkey + "/" + timestamp + "/" + signature;

                webView.loadUrl(url);
                Log.d("BooklistFragmentStore", "URL: " + store);

            });

            smk_btn.setOnClickListener(view1 -> {
                webView.setVisibility(View.VISIBLE);
                ebaca_layout.setVisibility(View.GONE);

                String timestamp = "" + ((System.currentTimeMillis() / 1000) + 1000);
                String loginkey = activity.user.loginkey;
                String signature = Utils.md5Hash(timestamp + activity.user.encryptkey);
                // Same signed URL as the first button, against the second host.
                store = "https://store-two.example";
                String url = store + "/loginapi/mobile/" + loginkey + "/" + timestamp + "/" + signature;

                webView.loadUrl(url);
                Log.d("BooklistFragmentStore", "URL: " + store);
            });

            penkhas_btn.setOnClickListener(view13 -> {
                webView.setVisibility(View.VISIBLE);
                ebaca_layout.setVisibility(View.GONE);

                String timestamp = "" + ((System.currentTimeMillis() / 1000) + 1000);
                String loginkey = activity.user.loginkey;
                String signature = Utils.md5Hash(timestamp + activity.user.encryptkey);
                // Same signed URL again, against the third host.
                store = "https://store-three.example";
                String url = store + "/loginapi/mobile/" + loginkey + "/" + timestamp + "/" + signature;

                webView.loadUrl(url);
                Log.d("BooklistFragmentStore", "URL: " + store);
            });

        } else {
            // Builds the same signed login URL against the store_link resource; the branches below
            // may extend or replace it.
            String timestamp = "" + ((System.currentTimeMillis() / 1000) + 1000);
            String loginkey = activity.user.loginkey;
            String signature = Utils.md5Hash(timestamp + activity.user.encryptkey);
            String url = getString(R.string.store_link) + "/loginapi/mobile/" + loginkey + "/" + timestamp + "/" + signature;

            Log.d("BooklistFragmentStore", "URL: " + getString(R.string.store_link));

            // special - to search
            if (toSearch != null) {
                // A search term wins over a book id and a redirect. These app flavors append the
                // encoded term to the mobile login path, while the others use the msearch path.
                // Uri.encode turns "a b" into "a%20b".
                if((getResources().getBoolean(R.bool.isPNM)) || (getResources().getBoolean(R.bool.isElibWhiteLabel))){
                    url = getString(R.string.store_link) + "/loginapi/mobile/" + loginkey + "/" + timestamp + "/" + signature + "/" + Uri.encode(toSearch);
                }else {
                    url = getString(R.string.store_link) + "/loginapi/msearch/" + loginkey + "/" + timestamp + "/" + signature + "/" + Uri.encode(toSearch);
                }
            }

            // special - to open a specific book
            else if (bookId != null) {
                // A book id is added as one more path segment after the signature.
                url = url + "/" + bookId;
            }
            // special - promotion redirect
            else if (redirectTo != null && redirectType != null) {
                // A promo adds redirectTo, then redirectType; both must be non-null.
                url = url + "/" + redirectTo + "/" + redirectType;
            }

            webView.loadUrl(url);
        }
    }


    /**
     * True for any text Integer.parseInt accepts, including negatives such as "-5". Empty text or
     * a value beyond the int range returns false.
     */
    public boolean isInteger(String s)
    {
        try
        {
            Integer.parseInt(s);
            return true;
        }
        catch( NumberFormatException e)
        {
            return false;
        }
    }

}
