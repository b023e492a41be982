// Stand-in for com.stepstone.stepper.StepperLayout of material-stepper, which the registry does not
// serve: a plain vertical LinearLayout, so layouts naming it inflate. It shows no steps.
package com.stepstone.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StepperLayout extends LinearLayout {

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
