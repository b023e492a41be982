/* TEMPORARY SCAFFOLD on branch integration only, so the app compiles before the reader helpers land their real class.
 * Whoever writes the real class: delete this file (and scaffold/ when empty). Never merged into main. */
package com.bramelia.android.common.Helpers;
import android.app.Activity; import android.view.View;
public class AnimateView { public static final int ANIMATION_DIRECTION_TOP = 0; public static final int ANIMATION_DIRECTION_BOTTOM = 1;
public static void showSlide(View v, int d, int t) {} public static void hideSlide(View v, int d, int t, boolean b) {}
public static void showSlideTopOld(Activity a, View v, int t) {} public static void hideSlideTopOld(Activity a, View v, int t) {} }
