// Stand-in for com.github.barteksc.pdfviewer.PDFView of android-pdf-viewer, which the registry does
// not serve: a plain empty view, so layouts naming it inflate. It renders no PDF.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
