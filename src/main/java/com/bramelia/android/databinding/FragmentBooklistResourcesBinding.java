/*
 * Binds the fragment_booklist_resources layout, whose root is a NestedScrollView. bind first takes
 * the root itself as mainContent. It then finds six required children, two ImageViews and four
 * TextViews, by id in a fixed order. The first absent child ends the labeled block and is reported
 * through a NullPointerException with its resource name. Both inflate overloads end in bind, so
 * this check runs for each binding made.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class FragmentBooklistResourcesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView and getRoot: bind assigns it from the root by cast, not by a child
   * lookup.
   */
  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final ImageView rsPnm;

  @NonNull
  public final TextView rsPnmText;

  @NonNull
  public final TextView rsPnmText2;

  @NonNull
  public final ImageView rsSophia;

  @NonNull
  public final TextView rsSophiaText;

  @NonNull
  public final TextView rsSophiaText2;

  private FragmentBooklistResourcesBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView mainContent, @NonNull ImageView rsPnm, @NonNull TextView rsPnmText,
      @NonNull TextView rsPnmText2, @NonNull ImageView rsSophia, @NonNull TextView rsSophiaText,
      @NonNull TextView rsSophiaText2) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.rsPnm = rsPnm;
    this.rsPnmText = rsPnmText;
    this.rsPnmText2 = rsPnmText2;
    this.rsSophia = rsSophia;
    this.rsSophiaText = rsSophiaText;
    this.rsSophiaText2 = rsSophiaText2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooklistResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooklistResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself, the view bind expects; addView below
    // attaches it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_booklist_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooklistResourcesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view that was not found.
    int id;
    missingId: {
      // A cast rather than a lookup, so it sets no id and cannot reach the throw; a root that is
      // not a NestedScrollView fails here with ClassCastException.
      NestedScrollView mainContent = (NestedScrollView) rootView;

      id = R.id.rs_pnm;
      // From here each lookup first stores its id, so on a miss the throw reports that exact view;
      // rs_pnm is checked first and is the one named when all six children are absent.
      ImageView rsPnm = ViewBindings.findChildViewById(rootView, id);
      if (rsPnm == null) {
        break missingId;
      }

      id = R.id.rs_pnm_text;
      TextView rsPnmText = ViewBindings.findChildViewById(rootView, id);
      if (rsPnmText == null) {
        break missingId;
      }

      id = R.id.rs_pnm_text2;
      TextView rsPnmText2 = ViewBindings.findChildViewById(rootView, id);
      if (rsPnmText2 == null) {
        break missingId;
      }

      id = R.id.rs_sophia;
      ImageView rsSophia = ViewBindings.findChildViewById(rootView, id);
      if (rsSophia == null) {
        break missingId;
      }

      id = R.id.rs_sophia_text;
      TextView rsSophiaText = ViewBindings.findChildViewById(rootView, id);
      if (rsSophiaText == null) {
        break missingId;
      }

      id = R.id.rs_sophia_text2;
      TextView rsSophiaText2 = ViewBindings.findChildViewById(rootView, id);
      if (rsSophiaText2 == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded; the root appears twice in the new binding, as
      // rootView and as mainContent.
      return new FragmentBooklistResourcesBinding((NestedScrollView) rootView, mainContent, rsPnm,
          rsPnmText, rsPnmText2, rsSophia, rsSophiaText, rsSophiaText2);
    }
    // Resolves the failed id to its name, for example "com.bramelia.android:id/rs_sophia_text2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
