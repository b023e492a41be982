/*
 * Gives typed access to the five controls of the reader_highlight_menu layout: four ImageButtons
 * and a Button inside a LinearLayout root. Both inflate methods end in bind, which checks every ID
 * in order and throws on the first missing one. Callers therefore receive either a fully populated
 * binding or an exception.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * View binding for the reader_highlight_menu layout.
 */
public final class ReaderHighlightMenuBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Views bound by this binding.
     */
    @NonNull
    public final ImageButton readerHighlightMenuBlue;

    @NonNull
    public final ImageButton readerHighlightMenuGreen;

    @NonNull
    public final ImageButton readerHighlightMenuOrange;

    @NonNull
    public final ImageButton readerHighlightMenuPurple;

    /**
     * Typed as Button, unlike the other four controls. ImageButton does not extend Button, so the
     * layout element with this ID must be a Button or a subclass of it.
     */
    @NonNull
    public final Button readerHighlightMenuRemove;

    /**
     * Private, so bind is the only path that creates an instance.
     */
    private ReaderHighlightMenuBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton readerHighlightMenuBlue, @NonNull ImageButton readerHighlightMenuGreen,
            @NonNull ImageButton readerHighlightMenuOrange, @NonNull ImageButton readerHighlightMenuPurple,
            @NonNull Button readerHighlightMenuRemove) {
        this.rootView = rootView;
        this.readerHighlightMenuBlue = readerHighlightMenuBlue;
        this.readerHighlightMenuGreen = readerHighlightMenuGreen;
        this.readerHighlightMenuOrange = readerHighlightMenuOrange;
        this.readerHighlightMenuPurple = readerHighlightMenuPurple;
        this.readerHighlightMenuRemove = readerHighlightMenuRemove;
    }

    /**
     * Inflates {@link #rootView} for this binding.
     */
    @NonNull
    public static ReaderHighlightMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the menu root detached and without parent-derived LayoutParams; the caller
        // attaches getRoot where it is needed.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link #rootView} for this binding and optionally
     * attaches it to parent.
     */
    @NonNull
    public static ReaderHighlightMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the menu's LinearLayout, which bind
        // needs as its root; parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.reader_highlight_menu, parent, false);
        // A true flag with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided views in the given layout.
     */
    @NonNull
    public static ReaderHighlightMenuBinding bind(@NonNull View rootView) {
        // After a break, id identifies the lookup that returned null.
        int id;
        missingId: {
            // Controls are checked blue, green, orange, purple, then remove. If green and remove
            // are both absent, the exception names green.
            id = R.id.reader_highlight_menu_blue;
            ImageButton readerHighlightMenuBlue = ViewBindings.findChildViewById(rootView, id);
            if (readerHighlightMenuBlue == null) {
                break missingId;
            }

            id = R.id.reader_highlight_menu_green;
            ImageButton readerHighlightMenuGreen = ViewBindings.findChildViewById(rootView, id);
            if (readerHighlightMenuGreen == null) {
                break missingId;
            }

            id = R.id.reader_highlight_menu_orange;
            ImageButton readerHighlightMenuOrange = ViewBindings.findChildViewById(rootView, id);
            if (readerHighlightMenuOrange == null) {
                break missingId;
            }

            id = R.id.reader_highlight_menu_purple;
            ImageButton readerHighlightMenuPurple = ViewBindings.findChildViewById(rootView, id);
            if (readerHighlightMenuPurple == null) {
                break missingId;
            }

            id = R.id.reader_highlight_menu_remove;
            // A view with this ID whose class is not Button throws ClassCastException on this
            // assignment rather than taking the missing-ID path.
            Button readerHighlightMenuRemove = ViewBindings.findChildViewById(rootView, id);
            if (readerHighlightMenuRemove == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if bind is given a root of another
            // class.
            return new ReaderHighlightMenuBinding((LinearLayout) rootView, readerHighlightMenuBlue,
                    readerHighlightMenuGreen, readerHighlightMenuOrange, readerHighlightMenuPurple,
                    readerHighlightMenuRemove);
        }
        // Resolves the ID to its resource name for the message, for example one ending in
        // id/reader_highlight_menu_remove.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
