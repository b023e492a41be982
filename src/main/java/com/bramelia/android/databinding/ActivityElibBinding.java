package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * A view binding for the `activity_elib.xml` layout file.
 */
public final class ActivityElibBinding implements ViewBinding {
    /** The root view. */
    private final RelativeLayout rootView;

    /** The view for the `booklist_store_fragment_progressBar` id. */
    public final ProgressBar booklistStoreFragmentProgressBar;

    /** The view for the `booklist_store_fragment_webview` id. */
    public final WebView booklistStoreFragmentWebview;

    /** The view for the `elib_toolbar` id. */
    public final Toolbar elibToolbar;

    /**
     * Private constructor for the view binding.
     * Do not call directly, instead call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     *
     * @param rootView        The root view.
     * @param booklistStoreFragmentProgressBar The view for the `booklist_store_fragment_progressBar` id.
     * @param booklistStoreFragmentWebview The view for the `booklist_store_fragment_webview` id.
     * @param elibToolbar The view for the `elib_toolbar` id.
     */
    private ActivityElibBinding(
            RelativeLayout rootView,
            ProgressBar booklistStoreFragmentProgressBar,
            WebView booklistStoreFragmentWebview,
            Toolbar elibToolbar) {
        // Fields are set once and never reassigned after bind succeeds.
        this.rootView = rootView;
        this.booklistStoreFragmentProgressBar = booklistStoreFragmentProgressBar;
        this.booklistStoreFragmentWebview = booklistStoreFragmentWebview;
        this.elibToolbar = elibToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view passed to bind, typed as RelativeLayout.
        return rootView;
    }

    /**
     * Inflates a new instance of the `activity_elib.xml` layout file.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views
     *                 in the layout.
     *
     *                 @return The binding for the new instance.
     */
    @NonNull
    public static ActivityElibBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root has no container LayoutParams until the caller attaches it.
        return inflate(inflater, /* parent= */ null, /* attachToParent= */ false);
    }

    /**
     * Inflates a new instance of the `activity_elib.xml` layout file.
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
    public static ActivityElibBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the result is the layout root itself; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_elib, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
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
    public static ActivityElibBinding bind(@NonNull View rootView) {
        // booklistStoreFragmentProgressBar
        int id = R.id.booklist_store_fragment_progressBar;
        // id is updated before every lookup so a failure reports the exact view that was absent.
        final ProgressBar booklistStoreFragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (booklistStoreFragmentProgressBar != null) {
            // booklistStoreFragmentWebview
            id = R.id.booklist_store_fragment_webview;
            final WebView booklistStoreFragmentWebview = ViewBindings.findChildViewById(rootView, id);
            if (booklistStoreFragmentWebview != null) {
                // elibToolbar
                id = R.id.elib_toolbar;
                final Toolbar elibToolbar = ViewBindings.findChildViewById(rootView, id);
                // Only when the progress bar, web view and toolbar are all present does a binding
                // get built.
                if (elibToolbar != null) {
                    // The view binding was successful.
                    return new ActivityElibBinding(
                            (RelativeLayout) rootView,
                            booklistStoreFragmentProgressBar,
                            booklistStoreFragmentWebview,
                            elibToolbar);
                }
            }
        }
        // The view binding failed because one or more of the views are null.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing id in check order; later missing views go unreported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
