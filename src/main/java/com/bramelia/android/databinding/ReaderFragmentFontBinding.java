/*
 * Holds typed references to every control in one reader settings layout: buttons, image views,
 * layouts, seek bars, spinners and text views under a ScrollView root. A caller gets an instance
 * through one of the two inflate methods or by passing an already inflated tree to bind. Both
 * paths end in bind, which looks up each required child by id in a fixed order and passes them all
 * to the private constructor. The instance keeps only final references, so it reflects the view
 * tree as it was when bound. If any child is missing, construction stops with an exception that
 * names that view's resource.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class ReaderFragmentFontBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind gets it by casting the view it was given, so
   * a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button readerFragmentFontButtonThemeBlack;

  @NonNull
  public final Button readerFragmentFontButtonThemeSepia;

  @NonNull
  public final Button readerFragmentFontButtonThemeWhite;

  @NonNull
  public final ImageView readerFragmentFontImageViewAlign;

  @NonNull
  public final ImageView readerFragmentFontImageViewFace;

  @NonNull
  public final ImageView readerFragmentFontImageViewSizeBigger;

  @NonNull
  public final ImageView readerFragmentFontImageViewSizeSmaller;

  @NonNull
  public final ImageView readerFragmentFontImageViewSpaceBigger;

  @NonNull
  public final ImageView readerFragmentFontImageViewSpaceSmaller;

  /**
   * Found by id beneath the root rather than being the root itself, unlike the ScrollView held in
   * rootView.
   */
  @NonNull
  public final LinearLayout readerFragmentFontLayoutRoot;

  @NonNull
  public final RelativeLayout readerFragmentFontLayoutThemeBlack;

  @NonNull
  public final RelativeLayout readerFragmentFontLayoutThemeSepia;

  @NonNull
  public final RelativeLayout readerFragmentFontLayoutThemeWhite;

  /**
   * Both seek bars are stored exactly as found; nothing here sets their range or progress, so
   * those come from the layout or from the code using this binding.
   */
  @NonNull
  public final SeekBar readerFragmentFontSeekBarSize;

  @NonNull
  public final SeekBar readerFragmentFontSeekbarSpace;

  @NonNull
  public final Spinner readerFragmentFontSpinnerAlign;

  @NonNull
  public final Spinner readerFragmentFontSpinnerFace;

  @NonNull
  public final TextView readerFragmentFontTextViewSize;

  @NonNull
  public final TextView readerFragmentFontTextViewSpace;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ReaderFragmentFontBinding(@NonNull ScrollView rootView,
      @NonNull Button readerFragmentFontButtonThemeBlack,
      @NonNull Button readerFragmentFontButtonThemeSepia,
      @NonNull Button readerFragmentFontButtonThemeWhite,
      @NonNull ImageView readerFragmentFontImageViewAlign,
      @NonNull ImageView readerFragmentFontImageViewFace,
      @NonNull ImageView readerFragmentFontImageViewSizeBigger,
      @NonNull ImageView readerFragmentFontImageViewSizeSmaller,
      @NonNull ImageView readerFragmentFontImageViewSpaceBigger,
      @NonNull ImageView readerFragmentFontImageViewSpaceSmaller,
      @NonNull LinearLayout readerFragmentFontLayoutRoot,
      @NonNull RelativeLayout readerFragmentFontLayoutThemeBlack,
      @NonNull RelativeLayout readerFragmentFontLayoutThemeSepia,
      @NonNull RelativeLayout readerFragmentFontLayoutThemeWhite,
      @NonNull SeekBar readerFragmentFontSeekBarSize, @NonNull SeekBar readerFragmentFontSeekbarSpace,
      @NonNull Spinner readerFragmentFontSpinnerAlign, @NonNull Spinner readerFragmentFontSpinnerFace,
      @NonNull TextView readerFragmentFontTextViewSize, @NonNull TextView readerFragmentFontTextViewSpace) {
    this.rootView = rootView;
    this.readerFragmentFontButtonThemeBlack = readerFragmentFontButtonThemeBlack;
    this.readerFragmentFontButtonThemeSepia = readerFragmentFontButtonThemeSepia;
    this.readerFragmentFontButtonThemeWhite = readerFragmentFontButtonThemeWhite;
    this.readerFragmentFontImageViewAlign = readerFragmentFontImageViewAlign;
    this.readerFragmentFontImageViewFace = readerFragmentFontImageViewFace;
    this.readerFragmentFontImageViewSizeBigger = readerFragmentFontImageViewSizeBigger;
    this.readerFragmentFontImageViewSizeSmaller = readerFragmentFontImageViewSizeSmaller;
    this.readerFragmentFontImageViewSpaceBigger = readerFragmentFontImageViewSpaceBigger;
    this.readerFragmentFontImageViewSpaceSmaller = readerFragmentFontImageViewSpaceSmaller;
    this.readerFragmentFontLayoutRoot = readerFragmentFontLayoutRoot;
    this.readerFragmentFontLayoutThemeBlack = readerFragmentFontLayoutThemeBlack;
    this.readerFragmentFontLayoutThemeSepia = readerFragmentFontLayoutThemeSepia;
    this.readerFragmentFontLayoutThemeWhite = readerFragmentFontLayoutThemeWhite;
    this.readerFragmentFontSeekBarSize = readerFragmentFontSeekBarSize;
    this.readerFragmentFontSeekbarSpace = readerFragmentFontSeekbarSpace;
    this.readerFragmentFontSpinnerAlign = readerFragmentFontSpinnerAlign;
    this.readerFragmentFontSpinnerFace = readerFragmentFontSpinnerFace;
    this.readerFragmentFontTextViewSize = readerFragmentFontTextViewSize;
    this.readerFragmentFontTextViewSpace = readerFragmentFontTextViewSpace;
  }

  /**
   * Declared to return ScrollView rather than plain View, so callers can use scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ReaderFragmentFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderFragmentFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params that suit
    // that parent, and leaves attaching to the check below. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.reader_fragment_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind handles the detached root and the newly attached root the same way, because its lookups
    // only search beneath root and attaching to parent does not widen them.
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout, not only one produced by inflate. Each child
   * is looked up by resource id under rootView, in declaration order, and the first lookup that
   * returns null ends the search. No binding is ever partly built, because the constructor is
   * reached only when all nineteen children exist.
   */
  @NonNull
  public static ReaderFragmentFontBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reader_fragment_font_button_themeBlack;
      Button readerFragmentFontButtonThemeBlack = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontButtonThemeBlack == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_button_themeSepia;
      Button readerFragmentFontButtonThemeSepia = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontButtonThemeSepia == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_button_themeWhite;
      Button readerFragmentFontButtonThemeWhite = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontButtonThemeWhite == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_imageView_align;
      ImageView readerFragmentFontImageViewAlign = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontImageViewAlign == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_imageView_face;
      ImageView readerFragmentFontImageViewFace = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontImageViewFace == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_imageView_size_bigger;
      ImageView readerFragmentFontImageViewSizeBigger = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontImageViewSizeBigger == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_imageView_size_smaller;
      ImageView readerFragmentFontImageViewSizeSmaller = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontImageViewSizeSmaller == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_imageView_space_bigger;
      ImageView readerFragmentFontImageViewSpaceBigger = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontImageViewSpaceBigger == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_imageView_space_smaller;
      ImageView readerFragmentFontImageViewSpaceSmaller = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontImageViewSpaceSmaller == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_layout_root;
      LinearLayout readerFragmentFontLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontLayoutRoot == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_layout_themeBlack;
      RelativeLayout readerFragmentFontLayoutThemeBlack = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontLayoutThemeBlack == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_layout_themeSepia;
      RelativeLayout readerFragmentFontLayoutThemeSepia = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontLayoutThemeSepia == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_layout_themeWhite;
      RelativeLayout readerFragmentFontLayoutThemeWhite = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontLayoutThemeWhite == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_seekBar_size;
      SeekBar readerFragmentFontSeekBarSize = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontSeekBarSize == null) {
        break missingId;
      }

      // Example: if every view checked above is present but the space seek bar is absent, this
      // lookup returns null. The id still holds this seek bar's id, so the exception names its
      // resource and not an earlier one.
      id = R.id.reader_fragment_font_seekbar_space;
      SeekBar readerFragmentFontSeekbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontSeekbarSpace == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_spinner_align;
      Spinner readerFragmentFontSpinnerAlign = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontSpinnerAlign == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_spinner_face;
      Spinner readerFragmentFontSpinnerFace = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontSpinnerFace == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_textView_size;
      TextView readerFragmentFontTextViewSize = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontTextViewSize == null) {
        break missingId;
      }

      id = R.id.reader_fragment_font_textView_space;
      TextView readerFragmentFontTextViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentFontTextViewSpace == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type that also
      // lacks a child reports the missing child first.
      return new ReaderFragmentFontBinding((ScrollView) rootView,
          readerFragmentFontButtonThemeBlack, readerFragmentFontButtonThemeSepia,
          readerFragmentFontButtonThemeWhite, readerFragmentFontImageViewAlign,
          readerFragmentFontImageViewFace, readerFragmentFontImageViewSizeBigger,
          readerFragmentFontImageViewSizeSmaller, readerFragmentFontImageViewSpaceBigger,
          readerFragmentFontImageViewSpaceSmaller, readerFragmentFontLayoutRoot,
          readerFragmentFontLayoutThemeBlack, readerFragmentFontLayoutThemeSepia,
          readerFragmentFontLayoutThemeWhite, readerFragmentFontSeekBarSize,
          readerFragmentFontSeekbarSpace, readerFragmentFontSpinnerAlign, readerFragmentFontSpinnerFace,
          readerFragmentFontTextViewSize, readerFragmentFontTextViewSpace);
    }
    // Reached only through break, so id holds the id of the view that failed. getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block. A layout that lacks a required
    // view fails at bind time instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
