package com.bramelia.android.reader.BTDI;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The media page a DigiMag link of the "RBT Tahun 5 SK" flavour opens (ReaderFragmentFixed), in a
 * WebView: the extra "url" is the page or video. The extra "event" (light, wind, shake, ar, vr) names
 * the link's subject; the page needs nothing of it. Closing the screen ends what it plays.
 */
public class TestWebView extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);

        // The page loaded from "url" may need scripts and DOM storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Media starts playing without a tap on it.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, links open inside this WebView rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView stops what it is playing when the screen closes.
        webView.destroy();
        super.onDestroy();
    }
}
