/*
 * Shows a web page, whose URL comes from the launching intent, in a WebView with JavaScript and
 * DOM storage on, and a progress bar that follows loading. Back walks the WebView's history before
 * it closes the screen.
 */
package com.bramelia.android.booklist.Activties;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.bramelia.android.R;
import com.bramelia.android.common.Values.Constants;
import com.bramelia.android.databinding.ActivityElibBinding;

/**
 * The library's own web page, for a user whose library reply is the eLibrary redirect.
 */
public class ElibActivity extends AppCompatActivity {

    private ActivityElibBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityElibBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.elibToolbar.setTitle(Constants.ELIB_TITLE);
        binding.elibToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        binding.elibToolbar.setNavigationOnClickListener(v -> finish());

        WebView webView = binding.booklistStoreFragmentWebview;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.booklistStoreFragmentProgressBar.setProgress(newProgress);
                // The bar hides once loading reports 100 and shows again when the next page
                // starts.
                binding.booklistStoreFragmentProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        String url = getIntent().getStringExtra(Constants.Beacon_API_TAG_ELIB);
        // Without the extra the view stays blank.
        if (url != null)
            webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (binding.booklistStoreFragmentWebview.canGoBack())
            binding.booklistStoreFragmentWebview.goBack();
        else
            super.onBackPressed();
    }
}
