package com.bramelia.android.common.Helpers;

import android.app.Activity;
import android.view.View;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

/** First-run guides: a showcase around a view with a line of text, gone on a touch outside. */
public class Guide {

    /** Shows the guide at once; the listener (may be null) hears when it is hidden. */
    public static ShowcaseView showViewGuide(Activity activity, View target, String text, OnShowcaseEventListener listener) {
        ShowcaseView.Builder builder = new ShowcaseView.Builder(activity)
                .withMaterialShowcase()
                .setTarget(new ViewTarget(target))
                .setContentText(text)
                .hideOnTouchOutside();
        if (listener != null)
            builder.setShowcaseEventListener(listener);
        // build() both creates and shows the showcase. The returned view can be used to hide it
        // early.
        return builder.build();
    }
}
