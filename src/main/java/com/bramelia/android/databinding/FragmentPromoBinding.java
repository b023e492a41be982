/*
 * Binds the fragment_promo layout, a ScrollView root whose one required child is the WebView
 * booklist_promo_img; inflate builds the tree, and bind checks that child and throws a
 * NullPointerException with its resource name when it is missing.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class FragmentPromoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WebView booklistPromoImg;

  private FragmentPromoBinding(@NonNull ScrollView rootView, @NonNull WebView booklistPromoImg) {
    this.rootView = rootView;
    this.booklistPromoImg = booklistPromoImg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, which bind casts to ScrollView;
    // adding it to parent afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view that was not found.
    int id;
    missingId: {
      id = R.id.booklist_promo_img;
      // Searched among the root's descendants; null here sends control past the return to the
      // throw.
      WebView booklistPromoImg = ViewBindings.findChildViewById(rootView, id);
      if (booklistPromoImg == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, after the WebView was
      // found.
      return new FragmentPromoBinding((ScrollView) rootView, booklistPromoImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
