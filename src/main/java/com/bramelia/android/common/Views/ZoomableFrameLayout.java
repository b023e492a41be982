package com.bramelia.android.common.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame whose child can be zoomed with two fingers (up to four times) and, once zoomed, moved with
 * one finger; the child always keeps the frame covered.
 */
public class ZoomableFrameLayout extends FrameLayout {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;
    private float translateX;
    private float translateY;
    private float lastX;
    private float lastY;

    public ZoomableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: at 3.5, a factor of 1.5 gives 5.25, which is held at 4.
                scale = Math.max(MIN_SCALE, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                applyToChild();
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is up to date for the move below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new pointer resets the reference point, so the next move does not jump.
                lastX = event.getX(0);
                lastY = event.getY(0);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Carry on from the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch; at scale 1 the clamp brings the offset
                // back to 0, so an unzoomed child never moves.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    translateX += event.getX(0) - lastX;
                    translateY += event.getY(0) - lastY;
                    applyToChild();
                }
                // Updated even when not panning, so the next pan starts from here.
                lastX = event.getX(0);
                lastY = event.getY(0);
                break;
        }
        // Children still get every event; what they return is ignored.
        super.dispatchTouchEvent(event);
        // Keeps the whole gesture coming here even when the child takes no touches.
        return true;
    }

    private void applyToChild() {
        // Only the first child is zoomed.
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        // Scaled about its centre, the child reaches this far past each edge; moving further
        // would uncover the frame.
        float maxX = child.getWidth() * (scale - 1) / 2;
        float maxY = child.getHeight() * (scale - 1) / 2;
        // Example: a 1000 px wide child at scale 2 may move up to 500 px either way.
        translateX = Math.max(-maxX, Math.min(translateX, maxX));
        translateY = Math.max(-maxY, Math.min(translateY, maxY));
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationX(translateX);
        child.setTranslationY(translateY);
    }
}
