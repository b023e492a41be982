/* TEMPORARY SCAFFOLD on branch integration only, so the app compiles before the reader helpers land their real class.
 * Whoever writes the real class: delete this file (and scaffold/ when empty). Never merged into main. */
package com.bramelia.android.common.Helpers;
import android.app.Activity; import android.view.View;
public class UiHider { public interface OnVisibilityChangeListener { void onVisibilityChange(boolean visible); }
public UiHider(Activity a, View v, int f) {} public void setup() {} public void hide() {} public void toggle() {}
public void setOnVisibilityChangeListener(OnVisibilityChangeListener l) {} }
