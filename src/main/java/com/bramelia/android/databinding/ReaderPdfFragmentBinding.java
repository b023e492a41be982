/*
 * Wraps the reader_pdf_fragment layout, whose root is a PDFFrameLayout holding a bookmark image
 * inside a bookmark layout, a PDF container and a loading label. Both inflate overloads end in
 * bind, which finds the four children in order, throws on the first missing one, and otherwise
 * builds the binding.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.bramelia.android.reader.Views.PDFFrameLayout;

public final class ReaderPdfFragmentBinding implements ViewBinding {
  /**
   * Typed as PDFFrameLayout, so getRoot hands callers that type without a further cast.
   */
  @NonNull
  private final PDFFrameLayout rootView;

  @NonNull
  public final ImageView readerPdfFragmentImageViewBookmark;

  @NonNull
  public final RelativeLayout readerPdfFragmentLayoutBookmark;

  @NonNull
  public final LinearLayout readerPdfFragmentPdflayout;

  @NonNull
  public final TextView readerPdfFragmentTextviewLoading;

  private ReaderPdfFragmentBinding(@NonNull PDFFrameLayout rootView,
      @NonNull ImageView readerPdfFragmentImageViewBookmark,
      @NonNull RelativeLayout readerPdfFragmentLayoutBookmark,
      @NonNull LinearLayout readerPdfFragmentPdflayout,
      @NonNull TextView readerPdfFragmentTextviewLoading) {
    this.rootView = rootView;
    this.readerPdfFragmentImageViewBookmark = readerPdfFragmentImageViewBookmark;
    this.readerPdfFragmentLayoutBookmark = readerPdfFragmentLayoutBookmark;
    this.readerPdfFragmentPdflayout = readerPdfFragmentPdflayout;
    this.readerPdfFragmentTextviewLoading = readerPdfFragmentTextviewLoading;
  }

  @Override
  @NonNull
  public PDFFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderPdfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderPdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the code below. The parent only supplies layout params, and
    // attachToParent set to true requires it to be non-null.
    View root = inflater.inflate(R.layout.reader_pdf_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderPdfFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves the missing view's ID for the
    // message after the block. The searches look beneath rootView only.
    missingId: {
      id = R.id.reader_pdf_fragment_imageView_bookmark;
      ImageView readerPdfFragmentImageViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfFragmentImageViewBookmark == null) {
        break missingId;
      }

      id = R.id.reader_pdf_fragment_layout_bookmark;
      RelativeLayout readerPdfFragmentLayoutBookmark = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfFragmentLayoutBookmark == null) {
        break missingId;
      }

      id = R.id.reader_pdf_fragment_pdflayout;
      LinearLayout readerPdfFragmentPdflayout = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfFragmentPdflayout == null) {
        break missingId;
      }

      id = R.id.reader_pdf_fragment_textview_loading;
      TextView readerPdfFragmentTextviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (readerPdfFragmentTextviewLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a PDFFrameLayout, even when all four
      // children were found.
      return new ReaderPdfFragmentBinding((PDFFrameLayout) rootView,
          readerPdfFragmentImageViewBookmark, readerPdfFragmentLayoutBookmark,
          readerPdfFragmentPdflayout, readerPdfFragmentTextviewLoading);
    }
    // For example, if the bookmark image is found but reader_pdf_fragment_layout_bookmark is not,
    // the message ends with that resource name and the last two lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
