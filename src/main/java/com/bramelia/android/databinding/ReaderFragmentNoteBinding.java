/*
 * Holds typed references to a layout made of an edit text, an image button and a text view inside
 * a RelativeLayout root. The inflate methods inflate the layout, attach it if asked, and then
 * delegate to bind. Bind looks up each child by id and throws if one is missing, so the
 * constructor runs only after every lookup succeeds.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;

public final class ReaderFragmentNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText readerFragmentNoteEdittext;

  @NonNull
  public final ImageButton readerFragmentNoteImagebutton;

  /**
   * Same object as rootView: bind sets both from a single cast of the root, with no id lookup.
   */
  @NonNull
  public final RelativeLayout readerFragmentNoteLayoutRoot;

  @NonNull
  public final TextView readerFragmentNoteTextview;

  private ReaderFragmentNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText readerFragmentNoteEdittext, @NonNull ImageButton readerFragmentNoteImagebutton,
      @NonNull RelativeLayout readerFragmentNoteLayoutRoot, @NonNull TextView readerFragmentNoteTextview) {
    this.rootView = rootView;
    this.readerFragmentNoteEdittext = readerFragmentNoteEdittext;
    this.readerFragmentNoteImagebutton = readerFragmentNoteImagebutton;
    this.readerFragmentNoteLayoutRoot = readerFragmentNoteLayoutRoot;
    this.readerFragmentNoteTextview = readerFragmentNoteTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderFragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderFragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.reader_fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderFragmentNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reader_fragment_note_edittext;
      EditText readerFragmentNoteEdittext = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentNoteEdittext == null) {
        break missingId;
      }

      id = R.id.reader_fragment_note_imagebutton;
      ImageButton readerFragmentNoteImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentNoteImagebutton == null) {
        break missingId;
      }

      // No lookup is needed because the root itself carries this id, so the cast supplies it. A
      // root that is not a RelativeLayout throws a ClassCastException here, before the text view
      // is checked.
      RelativeLayout readerFragmentNoteLayoutRoot = (RelativeLayout) rootView;

      id = R.id.reader_fragment_note_textview;
      TextView readerFragmentNoteTextview = ViewBindings.findChildViewById(rootView, id);
      if (readerFragmentNoteTextview == null) {
        break missingId;
      }

      return new ReaderFragmentNoteBinding((RelativeLayout) rootView, readerFragmentNoteEdittext,
          readerFragmentNoteImagebutton, readerFragmentNoteLayoutRoot, readerFragmentNoteTextview);
    }
    // Example: if the edit text is present but the image button is missing, id still holds the
    // image button's id, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
