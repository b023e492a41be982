/*
 * Holds typed references to a layout containing a LinearLayout, a Material TabLayout and an
 * AndroidX ViewPager, all under a RelativeLayout root. Inflating goes through bind, which looks up
 * the three children in order and builds the binding only if all are present. Otherwise it throws
 * naming the first missing resource.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bramelia.android.R;
import com.google.android.material.tabs.TabLayout;

public final class ReaderFragmentTocBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout readerFragmentTocLayout;

  @NonNull
  public final TabLayout readerFragmentTocTabs;

  /**
   * TabLayout and ViewPager come from libraries, so the layout must declare those exact classes or
   * subclasses under these ids; a mismatch fails with a ClassCastException when the lookup result
   * is assigned.
   */
  @NonNull
  public final ViewPager readerFragmentTocViewpager;

  private ReaderFragmentTocBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout readerFragmentTocLayout, @NonNull TabLayout readerFragmentTocTabs,
      @NonNull ViewPager readerFragmentTocViewpager) {
    this.rootView = rootView;
    this.readerFragmentTocLayout = readerFragmentTocLayout;
    this.readerFragmentTocTabs = readerFragmentTocTabs;
    this.readerFragmentTocViewpager = readerFragmentTocViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderFragmentTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderFragmentTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.reader_fragment_toc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderFragmentTocBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reader_fragment_toc_layout;
      LinearLayout readerFragmentTocLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentTocLayout == null) {
        break missingId;
      }

      id = R.id.reader_fragment_toc_tabs;
      TabLayout readerFragmentTocTabs = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentTocTabs == null) {
        break missingId;
      }

      id = R.id.reader_fragment_toc_viewpager;
      ViewPager readerFragmentTocViewpager = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentTocViewpager == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrongly typed root.
      return new ReaderFragmentTocBinding((RelativeLayout) rootView, readerFragmentTocLayout,
          readerFragmentTocTabs, readerFragmentTocViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
