// Stand-in for com.smarteist.autoimageslider.SliderView of autoimageslider, which the registry does
// not serve: a plain empty FrameLayout, so layouts naming it inflate. It shows no slides.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
