package com.bramelia.android.reader;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView lays nothing out, so its content is no wider than nothing; this one reports a page three
 * screens wide, as a chapter laid out in three columns is, so that the reader's paging has pages to turn.
 */
@Implements(WebView.class)
public class ShadowPagedWebView extends ShadowWebView {

    @RealObject
    private WebView webView;

    @Implementation
    protected int computeHorizontalScrollRange() {
        // Before the view is measured its width is 0, so this range is 0 too; the three screens
        // appear only after layout.
        return 3 * webView.getMeasuredWidth();
    }
}
