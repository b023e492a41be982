package com.bramelia.android.reader.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the reader's pages; swiping can be switched off while a page is still loading.
 */
public class ReaderViewPager extends ViewPager {

    /**
     * Swiping is on by default.
     */
    private boolean disableTouch = false;

    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableTouch(boolean disableTouch) {
        this.disableTouch = disableTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled the pager takes no gesture from its page, which keeps all touches.
        return !disableTouch && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This also ignores touches that reach the pager itself, so a swipe started while disabled
        // never scrolls. The touch goes back down as unhandled.
        return !disableTouch && super.onTouchEvent(event);
    }
}
