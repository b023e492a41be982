package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * A view binding for the `activity_list.xml` layout file.
 */
public final class ActivityListBinding implements ViewBinding {
    /** The root view. */
    private final LinearLayout rootView;

    /** The view for the `textView` id. */
    public final TextView textView;

    /**
     * Private constructor for the view binding.
     * Do not call directly, instead call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     *
     * @param rootView        The root view.
     * @param textView The view for the `textView` id.
     */
    private ActivityListBinding(
            LinearLayout rootView,
            TextView textView) {
        // Fields are set once and never reassigned.
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind, typed as LinearLayout.
        return rootView;
    }

    /**
     * Inflates a new instance of the `activity_list.xml` layout file.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views
     *                 in the layout.
     *
     *                 @return The binding for the new instance.
     */
    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no LayoutParams are applied from a container.
        return inflate(inflater, /* parent= */ null, /* attachToParent= */ false);
    }

    /**
     * Inflates a new instance of the `activity_list.xml` layout file.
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
    public static ActivityListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the layout root.
        View root = inflater.inflate(R.layout.activity_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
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
    public static ActivityListBinding bind(@NonNull View rootView) {
        // textView
        int id = R.id.textView;
        // The single required view; when it is absent, id already holds its id for the message.
        final TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // The view binding was successful.
            return new ActivityListBinding(
                    (LinearLayout) rootView,
                    textView);
        }
        // The view binding failed because one or more of the views are null.
        String missingId = rootView.getResources().getResourceName(id);
        // Always names textView's id, since it is the only view checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
