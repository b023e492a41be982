package com.bramelia.android.common.Helpers;

import android.app.Activity;
import android.view.View;

/**
 * Hides and shows the system bars of a full-screen screen and tells a listener, which hides and shows the screen's
 * own bars with them.
 *
 * Flags: 0x2 hides the status bar (full screen), 0x4 with it also the navigation bar; 6 is both.
 */
public class UiHider {

    public interface OnVisibilityChangeListener {
        void onVisibilityChange(boolean visible);
    }

    private static final int FLAG_FULLSCREEN = 0x2;
    /**
     * Includes FLAG_FULLSCREEN's bit, so hiding the navigation bar (6) always hides the status bar
     * too.
     */
    public static final int FLAG_HIDE_NAVIGATION = FLAG_FULLSCREEN | 0x4;

    private final View anchorView;
    private final int flags;
    private boolean visible = true;
    private OnVisibilityChangeListener onVisibilityChangeListener;

    public UiHider(Activity activity, View anchorView, int flags) {
        this.anchorView = anchorView;
        this.flags = flags;
    }

    /** Lays the screen out under the system bars, so hiding them does not move it, and follows their changes. */
    public void setup() {
        anchorView.setSystemUiVisibility(showFlags());
        anchorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int vis) {
                // the system shows its bars again by itself (a swipe from the edge)
                if (!visible && (vis & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                    setVisible(true);
            }
        });
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        this.onVisibilityChangeListener = listener;
    }

    public void hide() {
        // The listener is told only after the system flags are set.
        anchorView.setSystemUiVisibility(hideFlags());
        setVisible(false);
    }

    public void toggle() {
        if (visible) {
            hide();
        } else {
            anchorView.setSystemUiVisibility(showFlags());
            setVisible(true);
        }
    }

    private void setVisible(boolean visible) {
        // The state is set before the listener runs, so a listener that calls toggle() sees the
        // new state.
        this.visible = visible;
        if (onVisibilityChangeListener != null)
            onVisibilityChangeListener.onVisibilityChange(visible);
    }

    private int showFlags() {
        int vis = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if ((flags & FLAG_FULLSCREEN) != 0)
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Both bits must be set; 0x4 on its own leaves the navigation bar alone.
        if ((flags & FLAG_HIDE_NAVIGATION) == FLAG_HIDE_NAVIGATION)
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        return vis;
    }

    private int hideFlags() {
        // Keeps showFlags' layout flags so the content does not move as the bars go; LOW_PROFILE
        // dims whatever stays.
        int vis = showFlags() | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        if ((flags & FLAG_FULLSCREEN) != 0)
            vis |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        if ((flags & FLAG_HIDE_NAVIGATION) == FLAG_HIDE_NAVIGATION)
            vis |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        return vis;
    }
}
