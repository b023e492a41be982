/*
 * Binds the reader_activity layout to typed fields. The layout is a FrameLayout holding top bars,
 * back, plus and table-of-contents buttons, a seek bar with its label, bottom bars, a
 * ReaderViewPager and an included toolbar. inflate builds the layout and gives its root to bind,
 * which looks the children up one at a time in a fixed order and stops at the first absent id. The
 * toolbar is kept as a nested ToolbarBinding built over its subtree, not as a plain view. The root
 * fills both rootView and readerLayoutRoot.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.bramelia.android.reader.Views.ReaderViewPager;

public final class ReaderActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton readerBackButtonEbookPlus;

  @NonNull
  public final ImageButton readerImageButtonToc;

  @NonNull
  public final LinearLayout readerLayoutBottomBar;

  @NonNull
  public final LinearLayout readerLayoutBottomBarLayout;

  /**
   * Same object as rootView, because bind casts the root instead of finding it by id.
   */
  @NonNull
  public final FrameLayout readerLayoutRoot;

  @NonNull
  public final LinearLayout readerLayoutTopBar;

  @NonNull
  public final ConstraintLayout readerLayoutTopBarEbookPlus;

  @NonNull
  public final ImageButton readerPlusButtonEbookPlus;

  @NonNull
  public final SeekBar readerSeekbar;

  @NonNull
  public final TextView readerTextViewSeekbar;

  /**
   * A nested binding built by ToolbarBinding.bind from the view found under reader_toolbar, so the
   * toolbar's contents are reached through it rather than through a view field.
   */
  @NonNull
  public final ToolbarBinding readerToolbar;

  @NonNull
  public final ReaderViewPager readerViewpager;

  /**
   * Private, so instances exist only after bind has found every view and bound the toolbar.
   */
  private ReaderActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton readerBackButtonEbookPlus, @NonNull ImageButton readerImageButtonToc,
      @NonNull LinearLayout readerLayoutBottomBar,
      @NonNull LinearLayout readerLayoutBottomBarLayout, @NonNull FrameLayout readerLayoutRoot,
      @NonNull LinearLayout readerLayoutTopBar,
      @NonNull ConstraintLayout readerLayoutTopBarEbookPlus,
      @NonNull ImageButton readerPlusButtonEbookPlus, @NonNull SeekBar readerSeekbar,
      @NonNull TextView readerTextViewSeekbar, @NonNull ToolbarBinding readerToolbar,
      @NonNull ReaderViewPager readerViewpager) {
    this.rootView = rootView;
    this.readerBackButtonEbookPlus = readerBackButtonEbookPlus;
    this.readerImageButtonToc = readerImageButtonToc;
    this.readerLayoutBottomBar = readerLayoutBottomBar;
    this.readerLayoutBottomBarLayout = readerLayoutBottomBarLayout;
    this.readerLayoutRoot = readerLayoutRoot;
    this.readerLayoutTopBar = readerLayoutTopBar;
    this.readerLayoutTopBarEbookPlus = readerLayoutTopBarEbookPlus;
    this.readerPlusButtonEbookPlus = readerPlusButtonEbookPlus;
    this.readerSeekbar = readerSeekbar;
    this.readerTextViewSeekbar = readerTextViewSeekbar;
    this.readerToolbar = readerToolbar;
    this.readerViewpager = readerViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; when attachToParent is true
    // the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.reader_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Views are checked in a fixed order and the first absent one ends the search, so later ids
    // are never looked up. Each found view is cast to its field type, so a view of another type
    // under a listed id throws ClassCastException.
    missingId: {
      id = R.id.reader_backButtonEbookPlus;
      ImageButton readerBackButtonEbookPlus = ViewBindings.findChildViewById(rootView, id);
      if (readerBackButtonEbookPlus == null) {
        break missingId;
      }

      id = R.id.reader_imageButton_toc;
      ImageButton readerImageButtonToc = ViewBindings.findChildViewById(rootView, id);
      if (readerImageButtonToc == null) {
        break missingId;
      }

      id = R.id.reader_layout_bottomBar;
      LinearLayout readerLayoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (readerLayoutBottomBar == null) {
        break missingId;
      }

      id = R.id.reader_layout_bottomBarLayout;
      LinearLayout readerLayoutBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerLayoutBottomBarLayout == null) {
        break missingId;
      }

      // This cast sits between lookups: a missing back button, table-of-contents button or either
      // bottom bar is reported first, and a root that is not a FrameLayout throws
      // ClassCastException only after those four are found.
      FrameLayout readerLayoutRoot = (FrameLayout) rootView;

      id = R.id.reader_layout_topBar;
      LinearLayout readerLayoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (readerLayoutTopBar == null) {
        break missingId;
      }

      id = R.id.reader_layout_topBarEbookPlus;
      ConstraintLayout readerLayoutTopBarEbookPlus = ViewBindings.findChildViewById(rootView, id);
      if (readerLayoutTopBarEbookPlus == null) {
        break missingId;
      }

      id = R.id.reader_plusButtonEbookPlus;
      ImageButton readerPlusButtonEbookPlus = ViewBindings.findChildViewById(rootView, id);
      if (readerPlusButtonEbookPlus == null) {
        break missingId;
      }

      id = R.id.reader_seekbar;
      SeekBar readerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (readerSeekbar == null) {
        break missingId;
      }

      id = R.id.reader_textView_seekbar;
      TextView readerTextViewSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (readerTextViewSeekbar == null) {
        break missingId;
      }

      id = R.id.reader_toolbar;
      // Taken as a plain View, because only its subtree is used, through the nested binding below.
      View readerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (readerToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind casts the toolbar's root to Toolbar and can throw before
      // reader_viewpager is ever checked.
      ToolbarBinding binding_readerToolbar = ToolbarBinding.bind(readerToolbar);

      // Checked last, after the toolbar's binding has succeeded, so a missing view pager is only
      // reported when every other view is present.
      id = R.id.reader_viewpager;
      ReaderViewPager readerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (readerViewpager == null) {
        break missingId;
      }

      return new ReaderActivityBinding((FrameLayout) rootView, readerBackButtonEbookPlus,
          readerImageButtonToc, readerLayoutBottomBar, readerLayoutBottomBarLayout, readerLayoutRoot,
          readerLayoutTopBar, readerLayoutTopBarEbookPlus, readerPlusButtonEbookPlus, readerSeekbar,
          readerTextViewSeekbar, binding_readerToolbar, readerViewpager);
    }
    // For example, a layout without the seek bar leaves id at R.id.reader_seekbar, so the message
    // ends in id/reader_seekbar, and the label, toolbar and view pager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
