/*
 * Binds the booklist_store_fragment layout: a RelativeLayout root whose six children are a
 * ProgressBar, a WebView, a LinearLayout and three ImageViews. inflate creates the tree and hands
 * its root to bind, which resolves all six children by id in a fixed order. The binding is
 * constructed only when each child is found. The fields are final and public, so callers read them
 * directly once they hold a binding.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

/**
 * Helper class to reduce the long code involved in findviewbyid
 */

public final class BooklistStoreFragmentBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot; bind casts the passed view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar booklistStoreFragmentProgressBar;

  /**
   * Found by id under the root in bind, not created here.
   */
  @NonNull
  public final WebView booklistStoreFragmentWebview;

  /**
   * Looked up as a LinearLayout, so the view with this id must have that type. Otherwise the
   * assignment from the generic findChildViewById fails at runtime with ClassCastException; the
   * same holds for every typed lookup in bind.
   */
  @NonNull
  public final LinearLayout ebacaLayout;

  @NonNull
  public final ImageView penkhasBtn;

  @NonNull
  public final ImageView skBtn;

  @NonNull
  public final ImageView smkBtn;

  /**
   * Takes six children plus the root; bind passes them in the same order it looks them up.
   */
  private BooklistStoreFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar booklistStoreFragmentProgressBar,
      @NonNull WebView booklistStoreFragmentWebview, @NonNull LinearLayout ebacaLayout,
      @NonNull ImageView penkhasBtn, @NonNull ImageView skBtn, @NonNull ImageView smkBtn) {
    this.rootView = rootView;
    this.booklistStoreFragmentProgressBar = booklistStoreFragmentProgressBar;
    this.booklistStoreFragmentWebview = booklistStoreFragmentWebview;
    this.ebacaLayout = ebacaLayout;
    this.penkhasBtn = penkhasBtn;
    this.skBtn = skBtn;
    this.smkBtn = smkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.booklist_store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistStoreFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checks run progress bar, WebView, ebacaLayout, penkhasBtn, skBtn, smkBtn. For example, if
      // skBtn and smkBtn are both absent, the first four lookups pass and the exception names
      // sk_btn.
      id = R.id.booklist_store_fragment_progressBar;
      ProgressBar booklistStoreFragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (booklistStoreFragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.booklist_store_fragment_webview;
      WebView booklistStoreFragmentWebview = ViewBindings.findChildViewById(rootView, id);
      if (booklistStoreFragmentWebview == null) {
        break missingId;
      }

      id = R.id.ebaca_layout;
      LinearLayout ebacaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ebacaLayout == null) {
        break missingId;
      }

      id = R.id.penkhas_btn;
      ImageView penkhasBtn = ViewBindings.findChildViewById(rootView, id);
      if (penkhasBtn == null) {
        break missingId;
      }

      id = R.id.sk_btn;
      ImageView skBtn = ViewBindings.findChildViewById(rootView, id);
      if (skBtn == null) {
        break missingId;
      }

      id = R.id.smk_btn;
      ImageView smkBtn = ViewBindings.findChildViewById(rootView, id);
      if (smkBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise ClassCastException is thrown after all six
      // lookups have succeeded.
      return new BooklistStoreFragmentBinding((RelativeLayout) rootView,
          booklistStoreFragmentProgressBar, booklistStoreFragmentWebview, ebacaLayout, penkhasBtn,
          skBtn, smkBtn);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
