/*
 * Gives typed access to the views of the reader_pdf_activity layout under a FrameLayout root.
 * These include seek bar, loading, top bar, bottom bar and bookmark views plus an included
 * toolbar. bind looks up twelve plain views by ID and binds the toolbar through ToolbarBinding, so
 * that field is a nested binding rather than a view. A missing view makes bind throw before
 * construction, and because the lookups run in a fixed order, only the first absent ID is
 * reported.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * View binding for the reader_pdf_activity layout.
 */
public final class ReaderPdfActivityBinding implements ViewBinding {
    /**
     * The root view of this binding.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Views bound by this binding.
     */
    @NonNull
    public final ImageView readerFragmentFixedImageViewBookmark;

    /**
     * Its ID, like the bookmark ImageView's, has the reader_fragment_fixed prefix rather than
     * reader_pdf. Both must still exist in this layout, or bind throws.
     */
    @NonNull
    public final RelativeLayout readerFragmentFixedLayoutBookmark;

    @NonNull
    public final LinearLayout readerPdfBottomBar;

    @NonNull
    public final LinearLayout readerPdfBottomBarLayout;

    @NonNull
    public final ImageButton readerPdfImageButtonToc;

    @NonNull
    public final ImageView readerPdfImageviewLoadingCover;

    @NonNull
    public final FrameLayout readerPdfLayoutLoading;

    @NonNull
    public final LinearLayout readerPdfPdflayout;

    @NonNull
    public final ProgressBar readerPdfProgressbarLoading;

    @NonNull
    public final SeekBar readerPdfSeekbar;

    @NonNull
    public final TextView readerPdfTextViewSeekbar;

    /**
     * Holds the included toolbar's binding, not a View. The toolbar's views are reached through
     * this binding and its root through getRoot().
     */
    @NonNull
    public final ToolbarBinding readerPdfToolbar;

    @NonNull
    public final LinearLayout readerPdfTopBar;

    /**
     * Called only from bind once all thirteen lookups, including the toolbar binding, have
     * succeeded.
     */
    private ReaderPdfActivityBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView readerFragmentFixedImageViewBookmark,
            @NonNull RelativeLayout readerFragmentFixedLayoutBookmark,
            @NonNull LinearLayout readerPdfBottomBar,
            @NonNull LinearLayout readerPdfBottomBarLayout,
            @NonNull ImageButton readerPdfImageButtonToc,
            @NonNull ImageView readerPdfImageviewLoadingCover,
            @NonNull FrameLayout readerPdfLayoutLoading,
            @NonNull LinearLayout readerPdfPdflayout,
            @NonNull ProgressBar readerPdfProgressbarLoading,
            @NonNull SeekBar readerPdfSeekbar,
            @NonNull TextView readerPdfTextViewSeekbar,
            @NonNull ToolbarBinding readerPdfToolbar,
            @NonNull LinearLayout readerPdfTopBar) {
        this.rootView = rootView;
        this.readerFragmentFixedImageViewBookmark = readerFragmentFixedImageViewBookmark;
        this.readerFragmentFixedLayoutBookmark = readerFragmentFixedLayoutBookmark;
        this.readerPdfBottomBar = readerPdfBottomBar;
        this.readerPdfBottomBarLayout = readerPdfBottomBarLayout;
        this.readerPdfImageButtonToc = readerPdfImageButtonToc;
        this.readerPdfImageviewLoadingCover = readerPdfImageviewLoadingCover;
        this.readerPdfLayoutLoading = readerPdfLayoutLoading;
        this.readerPdfPdflayout = readerPdfPdflayout;
        this.readerPdfProgressbarLoading = readerPdfProgressbarLoading;
        this.readerPdfSeekbar = readerPdfSeekbar;
        this.readerPdfTextViewSeekbar = readerPdfTextViewSeekbar;
        this.readerPdfToolbar = readerPdfToolbar;
        this.readerPdfTopBar = readerPdfTopBar;
    }

    /**
     * Inflates {@link #rootView} for this binding.
     */
    @NonNull
    public static ReaderPdfActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, no LayoutParams from one, and no
        // attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link #rootView} for this binding and optionally
     * attaches it to parent.
     */
    @NonNull
    public static ReaderPdfActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own FrameLayout, which bind
        // requires. If a parent is given, it provides the root's LayoutParams.
        View root = inflater.inflate(R.layout.reader_pdf_activity, parent, false);
        // attachToParent true with parent null throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided views in the given layout.
     */
    @NonNull
    public static ReaderPdfActivityBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the ID of the first view that was
        // not found.
        int id;
        missingId: {
            // Each lookup searches rootView's descendants. A view found with the right ID but a
            // different class throws ClassCastException at the assignment instead of breaking out.
            id = R.id.reader_fragment_fixed_imageView_bookmark;
            ImageView readerFragmentFixedImageViewBookmark = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentFixedImageViewBookmark == null) {
                break missingId;
            }

            id = R.id.reader_fragment_fixed_layout_bookmark;
            RelativeLayout readerFragmentFixedLayoutBookmark = ViewBindings.findChildViewById(rootView, id);
            if (readerFragmentFixedLayoutBookmark == null) {
                break missingId;
            }

            id = R.id.reader_pdf_bottomBar;
            LinearLayout readerPdfBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (readerPdfBottomBar == null) {
                break missingId;
            }

            id = R.id.reader_pdf_bottomBarLayout;
            LinearLayout readerPdfBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (readerPdfBottomBarLayout == null) {
                break missingId;
            }

            id = R.id.reader_pdf_imageButton_toc;
            ImageButton readerPdfImageButtonToc = ViewBindings.findChildViewById(rootView, id);
            if (readerPdfImageButtonToc == null) {
                break missingId;
            }

            id = R.id.reader_pdf_imageview_loadingCover;
            ImageView readerPdfImageviewLoadingCover = ViewBindings.findChildViewById(rootView, id);
            if (readerPdfImageviewLoadingCover == null) {
                break missingId;
            }

            id = R.id.reader_pdf_layout_loading;
            FrameLayout readerPdfLayoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (readerPdfLayoutLoading == null) {
                break missingId;
            }

            id = R.id.reader_pdf_pdflayout;
            LinearLayout readerPdfPdflayout = ViewBindings.findChildViewById(rootView, id);
            if (readerPdfPdflayout == null) {
                break missingId;
            }

            id = R.id.reader_pdf_progressbar_loading;
            ProgressBar readerPdfProgressbarLoading = ViewBindings.findChildViewById(rootView, id);
            if (readerPdfProgressbarLoading == null) {
                break missingId;
            }

            id = R.id.reader_pdf_seekbar;
            SeekBar readerPdfSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (readerPdfSeekbar == null) {
                break missingId;
            }

            id = R.id.reader_pdf_textView_seekbar;
            TextView readerPdfTextViewSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (readerPdfTextViewSeekbar == null) {
                break missingId;
            }

            // Only the include's root ID is checked here; the views inside the toolbar are looked
            // up by ToolbarBinding.bind, not by this method.
            id = R.id.reader_pdf_toolbar;
            View readerPdfToolbar = ViewBindings.findChildViewById(rootView, id);
            if (readerPdfToolbar == null) {
                break missingId;
            }
            // ToolbarBinding.bind casts the toolbar's root to Toolbar; another root type throws
            // from that call, not from the missing-ID path here.
            ToolbarBinding binding_readerPdfToolbar = ToolbarBinding.bind(readerPdfToolbar);

            // This resource name ends in an underscore. It is checked after the toolbar is bound,
            // so an exception from ToolbarBinding.bind means this check never runs.
            id = R.id.reader_pdf_topBar_;
            LinearLayout readerPdfTopBar = ViewBindings.findChildViewById(rootView, id);
            if (readerPdfTopBar == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if bind was given a root of another
            // class. The toolbar argument is the nested binding, not the View found above.
            return new ReaderPdfActivityBinding((FrameLayout) rootView, readerFragmentFixedImageViewBookmark,
                    readerFragmentFixedLayoutBookmark, readerPdfBottomBar, readerPdfBottomBarLayout,
                    readerPdfImageButtonToc, readerPdfImageviewLoadingCover, readerPdfLayoutLoading,
                    readerPdfPdflayout, readerPdfProgressbarLoading, readerPdfSeekbar, readerPdfTextViewSeekbar,
                    binding_readerPdfToolbar, readerPdfTopBar);
        }
        // Example: if the seek bar and the top bar are both absent, the break happens at
        // R.id.reader_pdf_seekbar. The message then names reader_pdf_seekbar, never
        // reader_pdf_topBar_.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout given to bind, the outermost view of this binding.
        return rootView;
    }
}
