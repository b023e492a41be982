/*
 * Holds the views of a novel list entry: chapter, story and title labels plus an image under a
 * RelativeLayout root. Either inflate overload produces the view tree and passes it to bind. bind
 * resolves the four children in the order chapter, image, story, title, and either constructs the
 * holder or throws NullPointerException naming the first absent ID.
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

public final class NovelListDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView novelListChapter;

  @NonNull
  public final ImageView novelListImage;

  @NonNull
  public final TextView novelListStory;

  @NonNull
  public final TextView novelListTitle;

  private NovelListDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView novelListChapter, @NonNull ImageView novelListImage,
      @NonNull TextView novelListStory, @NonNull TextView novelListTitle) {
    this.rootView = rootView;
    this.novelListChapter = novelListChapter;
    this.novelListImage = novelListImage;
    this.novelListStory = novelListStory;
    this.novelListTitle = novelListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so parent only contributes layout params. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.novel_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelListDataBinding bind(@NonNull View rootView) {
    // If only novelListStory is absent, id holds that ID when the break fires, so the error
    // message ends with the resource name of novelListStory.
    int id;
    missingId: {
      // Each lookup searches below rootView. The first null skips all later lookups.
      id = R.id.novelListChapter;
      TextView novelListChapter = ViewBindings.findChildViewById(rootView, id);
      if (novelListChapter == null) {
        break missingId;
      }

      id = R.id.novelListImage;
      ImageView novelListImage = ViewBindings.findChildViewById(rootView, id);
      if (novelListImage == null) {
        break missingId;
      }

      id = R.id.novelListStory;
      TextView novelListStory = ViewBindings.findChildViewById(rootView, id);
      if (novelListStory == null) {
        break missingId;
      }

      id = R.id.novelListTitle;
      TextView novelListTitle = ViewBindings.findChildViewById(rootView, id);
      if (novelListTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new NovelListDataBinding((RelativeLayout) rootView, novelListChapter, novelListImage,
          novelListStory, novelListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
