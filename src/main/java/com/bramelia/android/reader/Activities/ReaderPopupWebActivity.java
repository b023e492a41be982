/*
 * Pop-up page for a book's link. onCreate makes the window full size, sets up a WebView with
 * JavaScript, DOM storage, file access and media autoplay, shows a progress bar while each page
 * loads, and loads the "TAG_LINK" URL. onDestroy destroys the WebView before the activity goes.
 */
package com.bramelia.android.reader.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.bramelia.android.databinding.ReaderPopoverActivityBinding;

/**
 * A link of a book shown over the page in a pop-up web view (a video, or a DigiMag's pop-up page):
 * the extra "TAG_LINK" is its URL. Closing the pop-up ends what it plays.
 */
public class ReaderPopupWebActivity extends AppCompatActivity {

    private ReaderPopoverActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReaderPopoverActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Makes the window fill the screen, whatever size the activity's theme would give it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        WebView webView = binding.readerPopupWebview;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // Lets media start as soon as the page loads, without a tap inside the pop-up.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Without a chrome client the WebView does not handle JavaScript dialogs or full-screen
        // video requests.
        webView.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient also keeps link navigation inside this WebView instead of
        // handing it to a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.readerPopupProgressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.readerPopupProgressbar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("TAG_LINK"));
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the view still belongs to this activity.
        binding.readerPopupWebview.destroy();
        super.onDestroy();
    }
}
