/*
 * Holds the image view and zoom container of the reader's image layout after checking that both
 * exist under the root. The inflate overloads inflate R.layout.reader_viewimage and pass the root
 * to bind. bind looks up the image view, then the ZoomableFrameLayout, and casts the root to
 * FrameLayout only after both succeed.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.bramelia.android.common.Views.ZoomableFrameLayout;

public final class ReaderViewimageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView readerViewimageImageView;

    @NonNull
    public final ZoomableFrameLayout readerViewimageLayoutZoomView;

    private ReaderViewimageBinding(@NonNull FrameLayout rootView,
                                   @NonNull ImageView readerViewimageImageView,
                                   @NonNull ZoomableFrameLayout readerViewimageLayoutZoomView) {
        this.rootView = rootView;
        this.readerViewimageImageView = readerViewimageImageView;
        this.readerViewimageLayoutZoomView = readerViewimageLayoutZoomView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReaderViewimageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReaderViewimageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand when asked. A true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.reader_viewimage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReaderViewimageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so if both views are absent the error names only the
            // image view.
            id = R.id.reader_viewimage_imageView;
            ImageView readerViewimageImageView = ViewBindings.findChildViewById(rootView, id);
            if (readerViewimageImageView == null) {
                break missingId;
            }

            id = R.id.reader_viewimage_layout_zoomView;
            ZoomableFrameLayout readerViewimageLayoutZoomView = ViewBindings.findChildViewById(rootView, id);
            if (readerViewimageLayoutZoomView == null) {
                break missingId;
            }

            // The FrameLayout cast comes after both lookups, so a root of another type passes the
            // checks and then fails here with ClassCastException.
            return new ReaderViewimageBinding((FrameLayout) rootView, readerViewimageImageView,
                    readerViewimageLayoutZoomView);
        }
        // id still holds the ID whose lookup returned null, and getResourceName turns it into the
        // readable name used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
