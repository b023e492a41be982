/* TEMPORARY SCAFFOLD on branch integration only, so the app compiles before the reader helpers land their real class.
 * Whoever writes the real class: delete this file (and scaffold/ when empty). Never merged into main. */
package com.bramelia.android.common.Helpers;
import android.app.Activity; import android.view.View; import com.github.amlcurran.showcaseview.ShowcaseView;
public class Guide { public static ShowcaseView showViewGuide(Activity a, View v, String t, View.OnClickListener l) { return null; } }
