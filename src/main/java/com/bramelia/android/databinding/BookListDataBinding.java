/*
 * Binds one book-list entry layout, a RelativeLayout root with a title, a type, a description and
 * an image. The inflate overloads build the view tree and hand it to bind, which finds the four
 * children by id and constructs the holder. bind can also be called on a view that is already
 * inflated, as long as its root is a RelativeLayout.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class BookListDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookListDescription;

  @NonNull
  public final ImageView bookListImage;

  @NonNull
  public final TextView bookListTitle;

  @NonNull
  public final TextView bookListType;

  private BookListDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookListDescription, @NonNull ImageView bookListImage,
      @NonNull TextView bookListTitle, @NonNull TextView bookListType) {
    this.rootView = rootView;
    this.bookListDescription = bookListDescription;
    this.bookListImage = bookListImage;
    this.bookListTitle = bookListTitle;
    this.bookListType = bookListType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented inflation: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.book_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, image, title, type. The first that comes back null ends the block
    // with id left at that view, so only that one is named in the exception.
    missingId: {
      id = R.id.book_list_description;
      TextView bookListDescription = ViewBindings.findChildViewById(rootView, id);
      if (bookListDescription == null) {
        break missingId;
      }

      id = R.id.book_list_image;
      ImageView bookListImage = ViewBindings.findChildViewById(rootView, id);
      if (bookListImage == null) {
        break missingId;
      }

      id = R.id.book_list_title;
      TextView bookListTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookListTitle == null) {
        break missingId;
      }

      id = R.id.book_list_type;
      TextView bookListType = ViewBindings.findChildViewById(rootView, id);
      if (bookListType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root of another type, after all four lookups
      // have passed.
      return new BookListDataBinding((RelativeLayout) rootView, bookListDescription, bookListImage,
          bookListTitle, bookListType);
    }
    // Resolves the stored id to its resource name, for example the name of R.id.book_list_type
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
