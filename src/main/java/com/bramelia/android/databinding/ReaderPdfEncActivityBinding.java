/*
 * Wraps the reader_pdf_enc_activity layout, a FrameLayout root holding top and bottom bars, a
 * table-of-contents button, a loading area with a cover image and progress bar, a seek bar with
 * its label, an included toolbar and a ViewPager. Both inflate overloads end in bind. bind looks
 * up the eleven child views in alphabetical field order and hands them to the private constructor.
 * The first missing view stops bind with an exception, so a returned binding has every field set.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bramelia.android.R;

public final class ReaderPdfEncActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout readerPdfBottomBar;

  @NonNull
  public final LinearLayout readerPdfBottomBarLayout;

  @NonNull
  public final ImageButton readerPdfImageButtonToc;

  @NonNull
  public final ImageView readerPdfImageviewLoadingCover;

  /**
   * Typed as FrameLayout because bind looks up reader_pdf_layout_loading with that type; the cover
   * image and loading progress bar are separate fields, found by their own IDs.
   */
  @NonNull
  public final FrameLayout readerPdfLayoutLoading;

  @NonNull
  public final ProgressBar readerPdfProgressbarLoading;

  @NonNull
  public final SeekBar readerPdfSeekbar;

  @NonNull
  public final TextView readerPdfTextViewSeekbar;

  /**
   * A nested binding built from the included toolbar view, not the raw View found under
   * reader_pdf_toolbar.
   */
  @NonNull
  public final ToolbarBinding readerPdfToolbar;

  @NonNull
  public final LinearLayout readerPdfTopBar;

  @NonNull
  public final ViewPager readerPdfViewpager;

  private ReaderPdfEncActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout readerPdfBottomBar, @NonNull LinearLayout readerPdfBottomBarLayout,
      @NonNull ImageButton readerPdfImageButtonToc, @NonNull ImageView readerPdfImageviewLoadingCover,
      @NonNull FrameLayout readerPdfLayoutLoading, @NonNull ProgressBar readerPdfProgressbarLoading,
      @NonNull SeekBar readerPdfSeekbar, @NonNull TextView readerPdfTextViewSeekbar,
      @NonNull ToolbarBinding readerPdfToolbar, @NonNull LinearLayout readerPdfTopBar,
      @NonNull ViewPager readerPdfViewpager) {
    this.rootView = rootView;
    this.readerPdfBottomBar = readerPdfBottomBar;
    this.readerPdfBottomBarLayout = readerPdfBottomBarLayout;
    this.readerPdfImageButtonToc = readerPdfImageButtonToc;
    this.readerPdfImageviewLoadingCover = readerPdfImageviewLoadingCover;
    this.readerPdfLayoutLoading = readerPdfLayoutLoading;
    this.readerPdfProgressbarLoading = readerPdfProgressbarLoading;
    this.readerPdfSeekbar = readerPdfSeekbar;
    this.readerPdfTextViewSeekbar = readerPdfTextViewSeekbar;
    this.readerPdfToolbar = readerPdfToolbar;
    this.readerPdfTopBar = readerPdfTopBar;
    this.readerPdfViewpager = readerPdfViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderPdfEncActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderPdfEncActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params. The manual attach below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reader_pdf_enc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderPdfEncActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves the ID of the view that failed. The search
    // covers descendants of rootView but not rootView itself.
    missingId: {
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

      id = R.id.reader_pdf_toolbar;
      View readerPdfToolbar = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfToolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found, before the top bar and view pager lookups, so
      // anything ToolbarBinding.bind throws skips those two searches.
      ToolbarBinding binding_readerPdfToolbar = ToolbarBinding.bind(readerPdfToolbar);

      id = R.id.reader_pdf_topBar;
      LinearLayout readerPdfTopBar = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfTopBar == null) {
        break missingId;
      }

      id = R.id.reader_pdf_viewpager;
      ViewPager readerPdfViewpager = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfViewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new ReaderPdfEncActivityBinding((FrameLayout) rootView, readerPdfBottomBar,
          readerPdfBottomBarLayout, readerPdfImageButtonToc, readerPdfImageviewLoadingCover,
          readerPdfLayoutLoading, readerPdfProgressbarLoading, readerPdfSeekbar,
          readerPdfTextViewSeekbar, binding_readerPdfToolbar, readerPdfTopBar, readerPdfViewpager);
    }
    // For example, if every view up to the seek bar label is found but reader_pdf_toolbar is not,
    // the message names reader_pdf_toolbar and the top bar and view pager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
