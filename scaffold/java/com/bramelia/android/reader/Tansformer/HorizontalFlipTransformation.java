/* TEMPORARY SCAFFOLD on branch integration only, so the app compiles before the reader helpers land their real class.
 * Whoever writes the real class: delete this file (and scaffold/ when empty). Never merged into main. */
package com.bramelia.android.reader.Tansformer;
import android.view.View; import androidx.viewpager.widget.ViewPager;
public class HorizontalFlipTransformation implements ViewPager.PageTransformer { public void setEnableScale(boolean b) {} public void setScaleAmountPercent(float f) {}
public void transformPage(View page, float position) {} }
