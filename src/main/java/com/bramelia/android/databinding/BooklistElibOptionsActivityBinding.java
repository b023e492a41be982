/*
 * Binds the e-library options layout, a LinearLayout root with one RecyclerView. Both inflate
 * overloads end in bind, which requires the recycler view by id and returns the holder.
 * loginNewuserLayout is not a child but the root itself.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class BooklistElibOptionsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView eLibRecyclerView;

  /**
   * Same object as rootView and the value of getRoot; set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout loginNewuserLayout;

  private BooklistElibOptionsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView eLibRecyclerView, @NonNull LinearLayout loginNewuserLayout) {
    this.rootView = rootView;
    this.eLibRecyclerView = eLibRecyclerView;
    this.loginNewuserLayout = loginNewuserLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooklistElibOptionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooklistElibOptionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.booklist_elib_options_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooklistElibOptionsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.eLibRecyclerView;
      RecyclerView eLibRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eLibRecyclerView == null) {
        break missingId;
      }

      // No lookup here, so this step can only fail with ClassCastException, never with the
      // missing-view error.
      LinearLayout loginNewuserLayout = (LinearLayout) rootView;

      return new BooklistElibOptionsActivityBinding((LinearLayout) rootView, eLibRecyclerView,
          loginNewuserLayout);
    }
    // Only R.id.eLibRecyclerView can be named here, since it is the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
