package com.bramelia.android.booklist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the My Library tabs (booklist_mylibrary_fragment).
 */
public class CustomViewPager extends ViewPager {

    /**
     * Only the XML constructor, so it is meant to be inflated from a layout.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
