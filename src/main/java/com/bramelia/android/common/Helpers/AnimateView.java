package com.bramelia.android.common.Helpers;

import android.app.Activity;
import android.view.View;

/**
 * Slides views in and out: the reader's bars from the edge they sit at, and its bookmark ribbons from the top.
 * A view slid in is VISIBLE at its place; one slid out ends INVISIBLE (or GONE) back at its place.
 */
public class AnimateView {

    public static final int ANIMATION_DIRECTION_TOP = 0;
    public static final int ANIMATION_DIRECTION_BOTTOM = 1;

    /** Slides the view in from beyond the top or bottom edge (its own height away). */
    public static void showSlide(final View view, int direction, int duration) {
        if (view == null)
            return;
        // Cancelling drops a running hide without its end action, so that action cannot hide the
        // view after this show.
        view.animate().cancel();
        // The view moves out of place before it becomes visible, so it never flashes at its final
        // spot.
        view.setTranslationY(offset(view, direction));
        view.setVisibility(View.VISIBLE);
        view.animate().translationY(0).setDuration(duration).start();
    }

    /** Slides the view out past the top or bottom edge; it is then made GONE if gone, else INVISIBLE. */
    public static void hideSlide(final View view, int direction, int duration, final boolean gone) {
        if (view == null)
            return;
        view.animate().cancel();
        // The end action runs only if the slide completes; a later cancel skips it.
        view.animate().translationY(offset(view, direction)).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(gone ? View.GONE : View.INVISIBLE);
                // Resetting the translation puts the hidden view back in place for the next show.
                view.setTranslationY(0);
            }
        }).start();
    }

    /** Drops the view (a bookmark ribbon) in from above. */
    public static void showSlideTopOld(Activity activity, View view, int duration) {
        // The activity is not used.
        showSlide(view, ANIMATION_DIRECTION_TOP, duration);
    }

    /** Pulls the view (a bookmark ribbon) up out of sight. */
    public static void hideSlideTopOld(Activity activity, View view, int duration) {
        hideSlide(view, ANIMATION_DIRECTION_TOP, duration, false);
    }

    private static float offset(View view, int direction) {
        // A view not yet laid out has height 0 and so does not move. For example, a height of 120
        // gives -120 for the top and 120 for the bottom.
        return direction == ANIMATION_DIRECTION_TOP ? -view.getHeight() : view.getHeight();
    }
}
