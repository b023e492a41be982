package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * A view binding for the `activity_guide_page.xml` layout file.
 */
public final class ActivityGuidePageBinding implements ViewBinding {
    /** The root view. */
    private final ConstraintLayout rootView;

    /** The view for the `guide_close` id. */
    public final ImageButton guideClose;

    /** The view for the `guide_imageSlider` id. */
    public final SliderView guideImageSlider;

    /**
     * Private constructor for the view binding.
     * Do not call directly, instead call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     *
     * @param rootView        The root view.
     * @param guideClose The view for the `guide_close` id.
     * @param guideImageSlider The view for the `guide_imageSlider` id.
     */
    private ActivityGuidePageBinding(
            ConstraintLayout rootView,
            ImageButton guideClose,
            SliderView guideImageSlider) {
        // References are fixed at construction and never replaced.
        this.rootView = rootView;
        this.guideClose = guideClose;
        this.guideImageSlider = guideImageSlider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, typed as ConstraintLayout.
        return rootView;
    }

    /**
     * Inflates a new instance of the `activity_guide_page.xml` layout file.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views
     *                 in the layout.
     *
     *                 @return The binding for the new instance.
     */
    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the caller must add the root to a container.
        return inflate(inflater, /* parent= */ null, /* attachToParent= */ false);
    }

    /**
     * Inflates a new instance of the `activity_guide_page.xml` layout file.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views
     *                 in the layout.
     * @param parent The optional parent to which the new layout is attached to through
     *               LayoutParams. If the value is non-null and attachToParent is
     *               true, the new layout will be attached to this ViewGroup.
     * @param attachToParent Whether the new shuold be attached to the parent argument.
     *
     *                       @return The binding for the new instance.
     */
    @NonNull
    public static ActivityGuidePageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout root so bind can search under it.
        View root = inflater.inflate(R.layout.activity_guide_page, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided View object to the layout file.
     * Throws a NullPointerException if the layout file does not contain the expected views.
     *
     * @param rootView The root view of the layout file.
     *
     *                 @throws NullPointerException If one of the views is null.
     */
    @NonNull
    public static ActivityGuidePageBinding bind(@NonNull View rootView) {
        // guideClose
        int id = R.id.guide_close;
        // Lookups search the root's descendants; id is kept current so the error names the failing
        // view.
        final ImageButton guideClose = ViewBindings.findChildViewById(rootView, id);
        if (guideClose != null) {
            // guideImageSlider
            id = R.id.guide_imageSlider;
            final SliderView guideImageSlider = ViewBindings.findChildViewById(rootView, id);
            // Both views must exist; a cast failure on the root throws ClassCastException rather
            // than the NullPointerException below.
            if (guideImageSlider != null) {
                // The view binding was successful.
                return new ActivityGuidePageBinding(
                        (ConstraintLayout) rootView,
                        guideClose,
                        guideImageSlider);
            }
        }
        // The view binding failed because one or more of the views are null.
        String missingId = rootView.getResources().getResourceName(id);
        // Names the first missing view, since the checks stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
