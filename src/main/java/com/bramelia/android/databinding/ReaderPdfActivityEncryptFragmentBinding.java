/*
 * Wraps the reader_pdf_activity_encrypt_fragment layout, a ConstraintLayout root holding a
 * PDFView, a progress bar and a loading label. Both inflate overloads end in bind, which finds the
 * three views in order and throws on the first one missing.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ReaderPdfActivityEncryptFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfView2;

  @NonNull
  public final ProgressBar readerPdfFragmentProgressbar;

  @NonNull
  public final TextView readerPdfTextViewLoading;

  private ReaderPdfActivityEncryptFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PDFView pdfView2, @NonNull ProgressBar readerPdfFragmentProgressbar,
      @NonNull TextView readerPdfTextViewLoading) {
    this.rootView = rootView;
    this.pdfView2 = pdfView2;
    this.readerPdfFragmentProgressbar = readerPdfFragmentProgressbar;
    this.readerPdfTextViewLoading = readerPdfTextViewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderPdfActivityEncryptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderPdfActivityEncryptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the code below, so the parent only supplies layout params.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.reader_pdf_activity_encrypt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderPdfActivityEncryptFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves the ID of the missing view for
    // the error message. Lookups search only beneath rootView.
    missingId: {
      id = R.id.pdfView2;
      PDFView pdfView2 = ViewBindings.findChildViewById(rootView, id);
      if (pdfView2 == null) {
        break missingId;
      }

      id = R.id.reader_pdf_fragment_progressbar;
      ProgressBar readerPdfFragmentProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfFragmentProgressbar == null) {
        break missingId;
      }

      id = R.id.reader_pdf_textView_loading;
      TextView readerPdfTextViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfTextViewLoading == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root has another type.
      return new ReaderPdfActivityEncryptFragmentBinding((ConstraintLayout) rootView, pdfView2,
          readerPdfFragmentProgressbar, readerPdfTextViewLoading);
    }
    // For example, if pdfView2 is found but the progress bar is not, the message names
    // reader_pdf_fragment_progressbar and the loading label is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
