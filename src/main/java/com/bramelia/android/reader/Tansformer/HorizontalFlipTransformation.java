package com.bramelia.android.reader.Tansformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns reader pages like a card flipped about its vertical axis: each page stays in place while the pager scrolls,
 * the leaving page turns away and the coming one turns in, each shown only for its half of the turn. With scaling
 * on, a page shrinks by up to the given percent at the middle of the turn.
 */
public class HorizontalFlipTransformation implements ViewPager.PageTransformer {

    private boolean enableScale = false;
    private float scaleAmountPercent = 0f;

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
    }

    public void setScaleAmountPercent(float scaleAmountPercent) {
        this.scaleAmountPercent = scaleAmountPercent;
    }

    @Override
    public void transformPage(View page, float position) {
        // keep the page where it is: the pager's scroll is undone, the turn shows the movement
        page.setTranslationX(-position * page.getWidth());
        // The camera distance is in pixels, hence the density factor. Twenty widths away keeps the
        // turning page from looming and being clipped.
        page.setCameraDistance(page.getWidth() * 20f * page.getResources().getDisplayMetrics().density);

        // At ±0.5 the page is edge-on (180 × 0.5 = 90°); past that it would show its back.
        if (position <= -0.5f || position >= 0.5f) {
            page.setVisibility(View.INVISIBLE);
            return;
        }
        page.setVisibility(View.VISIBLE);
        page.setRotationY(180f * position);

        // At 20 percent: position 0.25 gives 1 − 0.2 × 0.25 × 2 = 0.9, and 0.5 gives 0.8.
        float scale = enableScale ? 1f - scaleAmountPercent / 100f * Math.abs(position) * 2f : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
