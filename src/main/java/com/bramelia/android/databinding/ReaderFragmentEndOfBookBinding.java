/*
 * Binds the reader_fragment_end_of_book layout to typed fields. The layout is a LinearLayout with
 * title, "by", author and end texts plus review and share buttons. inflate creates the layout and
 * passes its root to bind. bind requires all six children, checks them in a fixed order, and
 * throws naming the first absent id, so a holder is built only when every view exists. The root
 * has no field of its own besides rootView and is reached through getRoot.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class ReaderFragmentEndOfBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView readerFragmentEndofbookAuthorTextview;

  @NonNull
  public final TextView readerFragmentEndofbookByTextview;

  @NonNull
  public final TextView readerFragmentEndofbookEndTextview;

  @NonNull
  public final Button readerFragmentEndofbookReviewButton;

  @NonNull
  public final Button readerFragmentEndofbookShareButton;

  @NonNull
  public final TextView readerFragmentEndofbookTitleTextview;

  /**
   * Private, so the only way to get an instance is bind, after all six lookups have succeeded.
   */
  private ReaderFragmentEndOfBookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView readerFragmentEndofbookAuthorTextview,
      @NonNull TextView readerFragmentEndofbookByTextview,
      @NonNull TextView readerFragmentEndofbookEndTextview,
      @NonNull Button readerFragmentEndofbookReviewButton,
      @NonNull Button readerFragmentEndofbookShareButton,
      @NonNull TextView readerFragmentEndofbookTitleTextview) {
    this.rootView = rootView;
    this.readerFragmentEndofbookAuthorTextview = readerFragmentEndofbookAuthorTextview;
    this.readerFragmentEndofbookByTextview = readerFragmentEndofbookByTextview;
    this.readerFragmentEndofbookEndTextview = readerFragmentEndofbookEndTextview;
    this.readerFragmentEndofbookReviewButton = readerFragmentEndofbookReviewButton;
    this.readerFragmentEndofbookShareButton = readerFragmentEndofbookShareButton;
    this.readerFragmentEndofbookTitleTextview = readerFragmentEndofbookTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderFragmentEndOfBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderFragmentEndOfBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens next and requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reader_fragment_end_of_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderFragmentEndOfBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The author text is checked first and the title text last, so if both are absent the author's
    // id is the one reported. A view of another type under a listed id throws ClassCastException
    // rather than reaching the error below.
    missingId: {
      id = R.id.reader_fragment_endofbook_authorTextview;
      TextView readerFragmentEndofbookAuthorTextview = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentEndofbookAuthorTextview == null) {
        break missingId;
      }

      id = R.id.reader_fragment_endofbook_byTextview;
      TextView readerFragmentEndofbookByTextview = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentEndofbookByTextview == null) {
        break missingId;
      }

      id = R.id.reader_fragment_endofbook_endTextview;
      TextView readerFragmentEndofbookEndTextview = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentEndofbookEndTextview == null) {
        break missingId;
      }

      id = R.id.reader_fragment_endofbook_reviewButton;
      Button readerFragmentEndofbookReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentEndofbookReviewButton == null) {
        break missingId;
      }

      id = R.id.reader_fragment_endofbook_shareButton;
      Button readerFragmentEndofbookShareButton = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentEndofbookShareButton == null) {
        break missingId;
      }

      id = R.id.reader_fragment_endofbook_titleTextview;
      TextView readerFragmentEndofbookTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentEndofbookTitleTextview == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, so a missing child is always reported before a
      // root of the wrong type, which throws ClassCastException.
      return new ReaderFragmentEndOfBookBinding((LinearLayout) rootView,
          readerFragmentEndofbookAuthorTextview, readerFragmentEndofbookByTextview,
          readerFragmentEndofbookEndTextview, readerFragmentEndofbookReviewButton,
          readerFragmentEndofbookShareButton, readerFragmentEndofbookTitleTextview);
    }
    // For example, a layout lacking the share button leaves id at
    // R.id.reader_fragment_endofbook_shareButton, so the message ends in
    // id/reader_fragment_endofbook_shareButton and the title text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
