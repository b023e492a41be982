/*
 * Wraps the reader_pdf_activity_encrypt layout, whose FrameLayout root holds a ViewPager, top and
 * bottom bars, an included toolbar, and a seek bar with its label, in typed final fields. Both
 * inflate overloads end in bind. bind looks up each required view in a fixed order and builds the
 * binding through the private constructor. If any view is absent it throws rather than returning a
 * partial binding, so a returned instance always has every field set.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bramelia.android.R;

public final class ReaderPdfActivityEncryptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout readerPdfActivityEncBottomBar;

  /**
   * A nested binding for the included toolbar rather than the raw View; bind builds it from the
   * view found under reader_pdf_activity_enc_toolbar.
   */
  @NonNull
  public final ToolbarBinding readerPdfActivityEncToolbar;

  @NonNull
  public final LinearLayout readerPdfActivityEncTopBar;

  @NonNull
  public final LinearLayout readerPdfBottomBarLayout;

  @NonNull
  public final SeekBar readerPdfseekbar2;

  @NonNull
  public final TextView readerPdftextViewSeekbar2;

  private ReaderPdfActivityEncryptBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager pager, @NonNull LinearLayout readerPdfActivityEncBottomBar,
      @NonNull ToolbarBinding readerPdfActivityEncToolbar,
      @NonNull LinearLayout readerPdfActivityEncTopBar,
      @NonNull LinearLayout readerPdfBottomBarLayout, @NonNull SeekBar readerPdfseekbar2,
      @NonNull TextView readerPdftextViewSeekbar2) {
    this.rootView = rootView;
    this.pager = pager;
    this.readerPdfActivityEncBottomBar = readerPdfActivityEncBottomBar;
    this.readerPdfActivityEncToolbar = readerPdfActivityEncToolbar;
    this.readerPdfActivityEncTopBar = readerPdfActivityEncTopBar;
    this.readerPdfBottomBarLayout = readerPdfBottomBarLayout;
    this.readerPdfseekbar2 = readerPdfseekbar2;
    this.readerPdftextViewSeekbar2 = readerPdftextViewSeekbar2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderPdfActivityEncryptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderPdfActivityEncryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies its layout params. Because the root is attached by hand below, attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.reader_pdf_activity_encrypt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderPdfActivityEncryptBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching beneath rootView, not at rootView itself. A
    // break therefore leaves id naming the first view that was not found.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.reader_pdf_activity_enc_bottomBar;
      LinearLayout readerPdfActivityEncBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfActivityEncBottomBar == null) {
        break missingId;
      }

      id = R.id.reader_pdf_activity_enc_toolbar;
      View readerPdfActivityEncToolbar = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfActivityEncToolbar == null) {
        break missingId;
      }
      // Runs right after the toolbar view is found and before the top bar lookup, so anything
      // ToolbarBinding.bind throws ends bind before the later views are searched.
      ToolbarBinding binding_readerPdfActivityEncToolbar = ToolbarBinding.bind(readerPdfActivityEncToolbar);

      id = R.id.reader_pdf_activity_enc_topBar;
      LinearLayout readerPdfActivityEncTopBar = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfActivityEncTopBar == null) {
        break missingId;
      }

      id = R.id.reader_pdf__bottomBarLayout;
      LinearLayout readerPdfBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfBottomBarLayout == null) {
        break missingId;
      }

      id = R.id.reader_pdfseekbar2;
      SeekBar readerPdfseekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfseekbar2 == null) {
        break missingId;
      }

      id = R.id.reader_pdftextView_seekbar2;
      TextView readerPdftextViewSeekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (readerPdftextViewSeekbar2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of another type throws
      // ClassCastException here even though every lookup succeeded.
      return new ReaderPdfActivityEncryptBinding((FrameLayout) rootView, pager,
          readerPdfActivityEncBottomBar, binding_readerPdfActivityEncToolbar,
          readerPdfActivityEncTopBar, readerPdfBottomBarLayout, readerPdfseekbar2,
          readerPdftextViewSeekbar2);
    }
    // Reached only through a break. For example, if the pager and the bottom bar are found but the
    // toolbar is not, id is R.id.reader_pdf_activity_enc_toolbar, and the message ends with that
    // resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
