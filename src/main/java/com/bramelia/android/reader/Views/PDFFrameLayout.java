package com.bramelia.android.reader.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of one page of the PDF reader (reader_pdf_fragment).
 */
public class PDFFrameLayout extends FrameLayout {

    /**
     * Layout inflation calls this two-argument constructor for the view in XML.
     */
    public PDFFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
