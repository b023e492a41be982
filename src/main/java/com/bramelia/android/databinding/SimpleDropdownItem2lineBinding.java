/*
 * Binds a two-line dropdown entry whose root is a TwoLineListItem holding text1 and text2. Either
 * inflate overload inflates R.layout.simple_dropdown_item_2line and passes the root to bind. bind
 * requires both text views and casts the root last.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class SimpleDropdownItem2lineBinding implements ViewBinding {
    @NonNull
    private final TwoLineListItem rootView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    private SimpleDropdownItem2lineBinding(@NonNull TwoLineListItem rootView,
                                           @NonNull TextView text1,
                                           @NonNull TextView text2) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
    }

    @NonNull
    @Override
    public TwoLineListItem getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleDropdownItem2lineBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, which leaves the entry detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleDropdownItem2lineBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. A true attachToParent adds the entry to parent afterwards, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.simple_dropdown_item_2line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleDropdownItem2lineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // text1 and text2 are resolved from com.bramelia.android.R, not from the platform's
            // android.R.
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // The root is cast only after both lookups, so a root that is not a TwoLineListItem
            // throws ClassCastException here.
            return new SimpleDropdownItem2lineBinding((TwoLineListItem) rootView, text1, text2);
        }
        // When text1 is missing, the lookup for text2 never runs and id still names text1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
