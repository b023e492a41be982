package com.bramelia.android.reader.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the reader's pop-over window (reader_popover_activity).
 */
public class PoppupWebView extends WebView {

    /**
     * Layout inflation calls this two-argument constructor for the view in XML.
     */
    public PoppupWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
