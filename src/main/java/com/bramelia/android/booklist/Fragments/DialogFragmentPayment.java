package com.bramelia.android.booklist.Fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import com.bramelia.android.databinding.BooklistFragmentPaymentBinding;

/**
 * The window a store page opens (window.open, e.g. a payment page), shown in its own WebView:
 * the page's WebChromeClient.onCreateWindow message is handed this WebView. Closing the window
 * from the page closes the dialog.
 */
public class DialogFragmentPayment extends DialogFragment {

    /**
     * Kept in a field, not the arguments, so it is null after recreation.
     */
    private Message resultMsg;

    public static DialogFragmentPayment newInstance(Message resultMsg) {
        DialogFragmentPayment fragment = new DialogFragmentPayment();
        fragment.resultMsg = resultMsg;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BooklistFragmentPaymentBinding binding = BooklistFragmentPaymentBinding.inflate(inflater, container, false);
        WebView webView = binding.booklistFragmentPaymentWebview;
        // Both settings apply only to the opened window's WebView, not to the page that opened it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links load inside this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                dismiss();
            }
        });
        // Setting the WebView on the transport and then sending the message hands the new window
        // to this view. This must happen only once, here.
        if (resultMsg != null) {
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(webView);
            resultMsg.sendToTarget();
        } else {
            // recreated without its window (e.g. after rotation): nothing to show
            dismiss();
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set after super.onStart has shown the dialog, so the full-screen size is not overridden.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
