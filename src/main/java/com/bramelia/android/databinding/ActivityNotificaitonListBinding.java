package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * A view binding for the `activity_notificaiton_list.xml` layout file.
 */
public final class ActivityNotificaitonListBinding implements ViewBinding {
    /** The root view. */
    private final RelativeLayout rootView;

    /** The view for the `notilist_rv` id. */
    public final RecyclerView notilistRv;

    /** The view for the `toolbar_notis` id. */
    public final Toolbar toolbarNotis;

    /**
     * Private constructor for the view binding.
     * Do not call directly, instead call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     *
     * @param rootView        The root view.
     * @param notilistRv The view for the `notilist_rv` id.
     * @param toolbarNotis The view for the `toolbar_notis` id.
     */
    private ActivityNotificaitonListBinding(
            RelativeLayout rootView,
            RecyclerView notilistRv,
            Toolbar toolbarNotis) {
        // Fields are fixed at construction and never reassigned.
        this.rootView = rootView;
        this.notilistRv = notilistRv;
        this.toolbarNotis = toolbarNotis;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root given to bind, typed as RelativeLayout.
        return rootView;
    }

    /**
     * Inflates a new instance of the `activity_notificaiton_list.xml` layout file.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views
     *                 in the layout.
     *
     *                 @return The binding for the new instance.
     */
    @NonNull
    public static ActivityNotificaitonListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the caller must attach the root.
        return inflate(inflater, /* parent= */ null, /* attachToParent= */ false);
    }

    /**
     * Inflates a new instance of the `activity_notificaiton_list.xml` layout file.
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
    public static ActivityNotificaitonListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the layout root.
        View root = inflater.inflate(R.layout.activity_notificaiton_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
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
    public static ActivityNotificaitonListBinding bind(@NonNull View rootView) {
        // notilistRv
        int id = R.id.notilist_rv;
        // id tracks the view being looked up so a failure reports it.
        final RecyclerView notilistRv = ViewBindings.findChildViewById(rootView, id);
        if (notilistRv != null) {
            // toolbarNotis
            id = R.id.toolbar_notis;
            final Toolbar toolbarNotis = ViewBindings.findChildViewById(rootView, id);
            // Both the list and the toolbar must exist for a binding to be built.
            if (toolbarNotis != null) {
                // The view binding was successful.
                return new ActivityNotificaitonListBinding(
                        (RelativeLayout) rootView,
                        notilistRv,
                        toolbarNotis);
            }
        }
        // The view binding failed because one or more of the views are null.
        String missingId = rootView.getResources().getResourceName(id);
        // Names the first missing view in check order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
