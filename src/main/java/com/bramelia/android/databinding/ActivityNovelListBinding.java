/*
 * Holds typed references to the novel-update screen's views: the title, chapter and story inputs
 * with their layouts, an image button, an update button and a nested toolbar binding. inflate
 * builds the view tree and passes its root to bind. bind looks up each child by id in a fixed
 * order. It either returns a fully filled instance or throws naming the first id it did not find,
 * so no field is null after construction.
 */
package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Built only through bind, since the constructor is private; every field is final.
 */
public final class ActivityNovelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText updateNovelChapter;

  @NonNull
  public final TextInputLayout updateNovelChapterLayout;

  @NonNull
  public final ImageButton updateNovelImage;

  @NonNull
  public final TextInputEditText updateNovelStory;

  @NonNull
  public final TextInputLayout updateNovelStoryLayout;

  @NonNull
  public final TextInputEditText updateNovelTitle;

  @NonNull
  public final TextInputLayout updateNovelTitleLayout;

  /**
   * A nested binding rather than a View, so the toolbar's own children are reachable through it.
   */
  @NonNull
  public final ToolbarBinding updateNovelToolbar;

  @NonNull
  public final MaterialButton updateNovelUpdate;

  private ActivityNovelListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText updateNovelChapter,
      @NonNull TextInputLayout updateNovelChapterLayout, @NonNull ImageButton updateNovelImage,
      @NonNull TextInputEditText updateNovelStory,
      @NonNull TextInputLayout updateNovelStoryLayout,
      @NonNull TextInputEditText updateNovelTitle, @NonNull TextInputLayout updateNovelTitleLayout,
      @NonNull ToolbarBinding updateNovelToolbar, @NonNull MaterialButton updateNovelUpdate) {
    this.rootView = rootView;
    this.updateNovelChapter = updateNovelChapter;
    this.updateNovelChapterLayout = updateNovelChapterLayout;
    this.updateNovelImage = updateNovelImage;
    this.updateNovelStory = updateNovelStory;
    this.updateNovelStoryLayout = updateNovelStoryLayout;
    this.updateNovelTitle = updateNovelTitle;
    this.updateNovelTitleLayout = updateNovelTitleLayout;
    this.updateNovelToolbar = updateNovelToolbar;
    this.updateNovelUpdate = updateNovelUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root suitable layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_novel_list, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks with it still set, so the error names
    // that view.
    int id;
    missingId: {
      id = R.id.updateNovel_chapter;
      // Null when no view with this id exists under rootView, which triggers the break.
      TextInputEditText updateNovelChapter = ViewBindings.findChildViewById(rootView, id);
      if (updateNovelChapter == null) {
        break missingId;
      }

      id = R.id.updateNovel_chapter_layout;
      TextInputLayout updateNovelChapterLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateNovelChapterLayout == null) {
        break missingId;
      }

      id = R.id.updateNovel_image;
      ImageButton updateNovelImage = ViewBindings.findChildViewById(rootView, id);
      if (updateNovelImage == null) {
        break missingId;
      }

      id = R.id.updateNovel_story;
      TextInputEditText updateNovelStory = ViewBindings.findChildViewById(rootView, id);
      if (updateNovelStory == null) {
        break missingId;
      }

      id = R.id.updateNovel_story_layout;
      TextInputLayout updateNovelStoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateNovelStoryLayout == null) {
        break missingId;
      }

      id = R.id.updateNovel_title;
      TextInputEditText updateNovelTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateNovelTitle == null) {
        break missingId;
      }

      id = R.id.updateNovel_title_layout;
      TextInputLayout updateNovelTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateNovelTitleLayout == null) {
        break missingId;
      }

      id = R.id.updateNovel_toolbar;
      View updateNovelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (updateNovelToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the update button is checked, so a toolbar root that is not
      // a Toolbar fails here first.
      ToolbarBinding binding_updateNovelToolbar = ToolbarBinding.bind(updateNovelToolbar);

      id = R.id.updateNovel_update;
      MaterialButton updateNovelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (updateNovelUpdate == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a RelativeLayout
      // throws ClassCastException here, not the missing-id error.
      return new ActivityNovelListBinding((RelativeLayout) rootView, updateNovelChapter,
          updateNovelChapterLayout, updateNovelImage, updateNovelStory, updateNovelStoryLayout,
          updateNovelTitle, updateNovelTitleLayout, binding_updateNovelToolbar, updateNovelUpdate);
    }
    // Converts the numeric id to its resource name, of the form package:id/updateNovel_chapter
    // when the chapter field is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // If both the chapter and story fields are absent, only updateNovel_chapter is named, since it
    // is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
