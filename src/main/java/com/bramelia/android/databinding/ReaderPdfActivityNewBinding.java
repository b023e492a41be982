/*
 * Wraps the reader_pdf_activity_new layout, a FrameLayout root holding a PDFView, an included
 * toolbar, top and bottom bars, a progress bar, and a seek bar with its label. Both inflate
 * overloads end in bind. bind searches for each view in a fixed order, wraps the toolbar view in
 * its own binding, and passes the eight results to the private constructor. Any missing view makes
 * bind throw, so a returned binding never has a null field.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ReaderPdfActivityNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PDFView pdfView1;

  /**
   * Holds the toolbar as a ToolbarBinding built from the view with ID
   * reader_pdf_activity_new_toolbar, not as the raw View.
   */
  @NonNull
  public final ToolbarBinding readerPdfActivityNewToolbar;

  @NonNull
  public final LinearLayout readerPdfActivityNewTopBar;

  @NonNull
  public final LinearLayout readerPdfNewBottomBar;

  @NonNull
  public final LinearLayout readerPdfNewBottomBarLayout;

  @NonNull
  public final ProgressBar readerPdfNewProgressbar;

  @NonNull
  public final SeekBar readerPdfseekbar;

  @NonNull
  public final TextView readerPdftextViewSeekbar;

  private ReaderPdfActivityNewBinding(@NonNull FrameLayout rootView, @NonNull PDFView pdfView1,
      @NonNull ToolbarBinding readerPdfActivityNewToolbar,
      @NonNull LinearLayout readerPdfActivityNewTopBar,
      @NonNull LinearLayout readerPdfNewBottomBar,
      @NonNull LinearLayout readerPdfNewBottomBarLayout,
      @NonNull ProgressBar readerPdfNewProgressbar, @NonNull SeekBar readerPdfseekbar,
      @NonNull TextView readerPdftextViewSeekbar) {
    this.rootView = rootView;
    this.pdfView1 = pdfView1;
    this.readerPdfActivityNewToolbar = readerPdfActivityNewToolbar;
    this.readerPdfActivityNewTopBar = readerPdfActivityNewTopBar;
    this.readerPdfNewBottomBar = readerPdfNewBottomBar;
    this.readerPdfNewBottomBarLayout = readerPdfNewBottomBarLayout;
    this.readerPdfNewProgressbar = readerPdfNewProgressbar;
    this.readerPdfseekbar = readerPdfseekbar;
    this.readerPdftextViewSeekbar = readerPdftextViewSeekbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderPdfActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderPdfActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Attachment happens below, so
    // attachToParent set to true with a null parent cannot work.
    View root = inflater.inflate(R.layout.reader_pdf_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderPdfActivityNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup jump straight to the error path with id still holding the
    // ID it was searching for. Views are searched beneath rootView, not at rootView itself.
    missingId: {
      id = R.id.pdfView1;
      PDFView pdfView1 = ViewBindings.findChildViewById(rootView, id);
      if (pdfView1 == null) {
        break missingId;
      }

      id = R.id.reader_pdf_activity_new_toolbar;
      View readerPdfActivityNewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfActivityNewToolbar == null) {
        break missingId;
      }
      // Binding the toolbar here means an included root that is not a Toolbar fails before the
      // remaining lookups run.
      ToolbarBinding binding_readerPdfActivityNewToolbar = ToolbarBinding.bind(readerPdfActivityNewToolbar);

      // The remaining five lookups run in the order of the constructor parameters after the
      // toolbar, so the first absent view among them is the one reported.
      id = R.id.reader_pdf_activity_new_topBar;
      LinearLayout readerPdfActivityNewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfActivityNewTopBar == null) {
        break missingId;
      }

      id = R.id.reader_pdf_new_bottomBar;
      LinearLayout readerPdfNewBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfNewBottomBar == null) {
        break missingId;
      }

      id = R.id.reader_pdf_new_bottomBarLayout;
      LinearLayout readerPdfNewBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfNewBottomBarLayout == null) {
        break missingId;
      }

      id = R.id.reader_pdf_new_progressbar;
      ProgressBar readerPdfNewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfNewProgressbar == null) {
        break missingId;
      }

      id = R.id.reader_pdfseekbar;
      SeekBar readerPdfseekbar = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfseekbar == null) {
        break missingId;
      }

      id = R.id.reader_pdftextView_seekbar;
      TextView readerPdftextViewSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (readerPdftextViewSeekbar == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new ReaderPdfActivityNewBinding((FrameLayout) rootView, pdfView1,
          binding_readerPdfActivityNewToolbar, readerPdfActivityNewTopBar, readerPdfNewBottomBar,
          readerPdfNewBottomBarLayout, readerPdfNewProgressbar, readerPdfseekbar,
          readerPdftextViewSeekbar);
    }
    // For example, if the first seven views exist but reader_pdftextView_seekbar does not, id
    // holds that ID and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
