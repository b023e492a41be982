/*
 * Shows the subscription screen inside BooklistActivity. onCreateView inflates the layout and then
 * takes one of two paths: premium users get a signed subscription page in a WebView, and everyone
 * else gets a promo image fetched over Retrofit. Either way, setupToolbar then rebuilds the
 * activity's shared toolbar. The WebView callbacks read the toolbar and progressBar fields, and
 * the toolbar's click handler reads webView, which stays null in the promo path.
 */
package com.bramelia.android.booklist.Fragments;

import android.graphics.Bitmap;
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
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Models.Data;
import com.bramelia.android.booklist.Models.Promo;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.network.Api;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BooklistFragmentSubscription extends Fragment {

    /** class instances */
    private BooklistActivity activity;

    /** constants */
    private static final String TAG = "FragmentSubscription";

    /** widgets */
    private WebView webView;
    /**
     * Set in setupToolbar; the WebView client reads it later to enable or disable the back and
     * forward items.
     */
    private Toolbar toolbar;
    private ProgressBar progressBar;
    ImageView sub_image;
    View rootview;
    String userAgent;
    /**
     * Holds a copy of the last promo list received; it is assigned only inside the Retrofit
     * callback.
     */
    ArrayList<Data> promos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The cast requires the host to be BooklistActivity, and the code below reads
        // activity.user without a null check.
        activity = (BooklistActivity) getActivity();
        rootview = inflater.inflate(R.layout.fragment_booklist_subscription,
                container, false);

        // Premium users get the subscription web page; everyone else only sees a promo image. In
        // the promo path webView stays null, and the toolbar's actions do nothing there.
        if (activity.user.is_premium)
        {
            setupWebview(rootview);
            }
        else
        {
            fetchImages();
        }

        setupToolbar();

        return rootview;
    }

    /**
     * Makes the image view visible before the request finishes, so it stays empty if the call
     * fails or returns nothing. A new Retrofit instance is built on every call.
     */
    private void fetchImages() {

        sub_image = rootview.findViewById(R.id.booklist_subscription_fragment_image);
        sub_image.setVisibility(View.VISIBLE);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://apiv2.e-sentral.com/legacy/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);

        Call<Promo> call = api.getPromoImage();
        call.enqueue(new Callback<Promo>()
        {
            @Override
            public void onResponse(Call<Promo> call, Response<Promo> response) {

                // error responses carry no body
                if (response.body() == null) {
                    return;
                }
                promos = new ArrayList<>(response.body().getPromoList());
                if (promos.isEmpty()) {
                    return;
                }

                // Only the first promo is shown; with three promos, indexes 1 and 2 are ignored.
                String new_url = promos.get(0).getUrl();
                // NO_CACHE and NO_STORE skip reading and writing Picasso's memory cache, and
                // NetworkPolicy.NO_CACHE skips the disk cache, so the image is downloaded again on
                // every visit.
                Picasso.get().load(new_url)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(sub_image);


                Log.d("BooklistPromoFragment", "result: " + promos.get(0).getUrl());


            }

            @Override
            public void onFailure(Call<Promo> call, Throwable t) {
                // Failures are only logged, so the user sees a blank image view.
                Log.d("BooklistPromoFragment", "error: " + t.getLocalizedMessage());
            }
        });


    }


    private void setupWebview(View rootView) {

        /** webview */
        webView = rootView.findViewById(R.id.booklist_subscription_fragment_webview);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // support opening windows
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        userAgent = System.getProperty("http.agent");
        // The suffix is appended without a separator, so "brameLia" follows the system agent
        // string directly.
        webView.getSettings().setUserAgentString(userAgent + "brameLia");

        /** progressbar */
        progressBar = rootView.findViewById(R.id.booklist_subscription_fragment_progressBar);
        // 100 matches the 0–100 range WebChromeClient reports; starting at 1 shows a sliver before
        // the first progress event.
        progressBar.setMax(100);
        progressBar.setProgress(1);

        /** client */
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
                // Returning the default (false) lets this WebView load every link itself.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // enable/disable back icon
                try {
                    // Runs after each page becomes visible, so the toolbar items match the
                    // history. Any exception, such as the toolbar not yet set or the item missing
                    // from the menu, is ignored.
                    toolbar.findViewById(R.id.booklist_store_menu_back)
                            .setEnabled(view.canGoBack());
                } catch (Exception ex) {
                }
                // enable/disable forward icon
                try {
                    toolbar.findViewById(R.id.booklist_store_menu_forward)
                            .setEnabled(view.canGoForward());
                } catch (Exception ex) {
                }
            }

        });

        /** chrome */
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Hands the window-creation message to DialogFragmentPayment; returning true tells
                // WebView a new window is being handled.
                DialogFragmentPayment.newInstance(resultMsg)
                        .show(activity.getSupportFragmentManager(), "");
                return true;
            }
        });

        /** process the url */
        String timestamp = "" + ((System.currentTimeMillis() / 1000) + 1000);
        String loginkey = activity.user.loginkey;
        // The checksum is the MD5 of the timestamp string followed by the user's encryptkey. The
        // same timestamp goes into the URL so the server can recompute it. The timestamp is the
        // current epoch seconds plus 1000; for example, 5,000,250 ms gives 5000 + 1000 = "6000".
        String checksum = Utils.md5Hash(timestamp + activity.user.encryptkey);
        // Builds store_link + /loginapi/mobile/{loginkey}/{timestamp}/{checksum}/subscribe/page.
        String url = getActivity().getResources().getString(R.string.store_link)
                + "/loginapi/mobile/"
                + loginkey + "/"
                + timestamp + "/"
                + checksum + "/"
                + "subscribe/page";
        webView.loadUrl(url);
        // Logs only the page path, which keeps the login key and checksum out of the log.
        Log.d(TAG, "URL: subscribe/page");
    }

    private void setupToolbar() {
        // The toolbar belongs to the activity and is shared, so items left by a previous fragment
        // are cleared before this menu is inflated.
        toolbar = getActivity().findViewById(R.id.toolbar);
        if (toolbar.getMenu() != null) {
            toolbar.getMenu().clear();
        }
        toolbar.setTitle(getString(R.string.subscription));

        toolbar.inflateMenu(R.menu.promo_menu_whitelabel);
        toolbar.setOnMenuItemClickListener(item -> {
            // In the promo path every menu click is consumed and does nothing.
            if (webView == null)
                return true;
            switch (item.getItemId()) {
                case R.id.booklist_store_menu_refresh: {
                    webView.reload();
                    return true;
                }

                case R.id.booklist_store_menu_back: {
                    // If back or forward navigates, the break leads to return false. If there is
                    // nothing to navigate to, the click returns true.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        return true;
                    }
                    break;
                }
                case R.id.booklist_store_menu_forward: {
                    if (webView.canGoForward()) {
                        webView.goForward();
                    } else {
                        return true;
                    }
                    break;
                }
            }
            // Reached after a successful back or forward and for any other item id, reporting the
            // click as not handled.
            return false;
        });
        // Hands the configured toolbar back to the activity.
        activity.linkToolbar(toolbar);
    }
}
