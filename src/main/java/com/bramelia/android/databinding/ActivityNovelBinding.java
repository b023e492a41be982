package com.bramelia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramelia.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for the `activity_novel.xml` layout file.
 */
public final class ActivityNovelBinding implements ViewBinding {
    /** The root view. */
    private final RelativeLayout rootView;

    /** The view for the `novelChapter` id. */
    public final TextInputEditText novelChapter;

    /** The view for the `novelChapterLayout` id. */
    public final TextInputLayout novelChapterLayout;

    /** The view for the `novelImage` id. */
    public final ImageButton novelImage;

    /** The view for the `novelStory` id. */
    public final TextInputEditText novelStory;

    /** The view for the `novelStoryTitle` id. */
    public final TextInputLayout novelStoryTitle;

    /** The view for the `novelTitle` id. */
    public final TextInputEditText novelTitle;

    /** The view for the `novelTitleLayout` id. */
    public final TextInputLayout novelTitleLayout;

    /** The view for the `novel_toolbar` id. */
    public final ToolbarBinding novelToolbar;

    /** The view for the `rec` id. */
    public final RecyclerView rec;

    /**
     * Private constructor for the view binding.
     * Do not call directly, instead call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     *
     * @param rootView        The root view.
     * @param novelChapter The view for the `novelChapter` id.
     * @param novelChapterLayout The view for the `novelChapterLayout` id.
     * @param novelImage The view for the `novelImage` id.
     * @param novelStory The view for the `novelStory` id.
     * @param novelStoryTitle The view for the `novelStoryTitle` id.
     * @param novelTitle The view for the `novelTitle` id.
     * @param novelTitleLayout The view for the `novelTitleLayout` id.
     * @param novelToolbar The view for the `novel_toolbar` id.
     * @param rec The view for the `rec` id.
     */
    private ActivityNovelBinding(
            RelativeLayout rootView,
            TextInputEditText novelChapter,
            TextInputLayout novelChapterLayout,
            ImageButton novelImage,
            TextInputEditText novelStory,
            TextInputLayout novelStoryTitle,
            TextInputEditText novelTitle,
            TextInputLayout novelTitleLayout,
            ToolbarBinding novelToolbar,
            RecyclerView rec) {
        // Fields are set once; novelToolbar holds a nested binding rather than a bare view.
        this.rootView = rootView;
        this.novelChapter = novelChapter;
        this.novelChapterLayout = novelChapterLayout;
        this.novelImage = novelImage;
        this.novelStory = novelStory;
        this.novelStoryTitle = novelStoryTitle;
        this.novelTitle = novelTitle;
        this.novelTitleLayout = novelTitleLayout;
        this.novelToolbar = novelToolbar;
        this.rec = rec;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root given to bind, typed as RelativeLayout.
        return rootView;
    }

    /**
     * Inflates a new instance of the `activity_novel.xml` layout file.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views
     *                 in the layout.
     *
     *                 @return The binding for the new instance.
     */
    @NonNull
    public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no container LayoutParams are applied.
        return inflate(inflater, /* parent= */ null, /* attachToParent= */ false);
    }

    /**
     * Inflates a new instance of the `activity_novel.xml` layout file.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views
     *                 in the layout.
     * @param parent The optional parent to which the new layout is attached to through
     *               LayoutParams. If the value is non-null and attachToParent is
     *               true, the new layout will be attached to this ViewGroup.
     * @param attachToParent Whether the new shuold be attached to the parent argument.
     *
     *                       @return The binding for the new instance.
     */
    @NonNull
    public static ActivityNovelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root itself.
        View root = inflater.inflate(R.layout.activity_novel, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the provided View object to the layout file.
     * Throws a NullPointerException if the layout file does not contain the expected views.
     *
     * @param rootView The root view of the layout file.
     *
     *                 @throws NullPointerException If one of the views is null.
     */
    @NonNull
    public static ActivityNovelBinding bind(@NonNull View rootView) {
        // novelChapter
        int id = R.id.novelChapter;
        // Checks run in a fixed order; id is reassigned before each lookup so a failure names that
        // view.
        final TextInputEditText novelChapter = ViewBindings.findChildViewById(rootView, id);
        if (novelChapter != null) {
            // novelChapterLayout
            id = R.id.novelChapterLayout;
            final TextInputLayout novelChapterLayout = ViewBindings.findChildViewById(rootView, id);
            if (novelChapterLayout != null) {
                // novelImage
                id = R.id.novelImage;
                final ImageButton novelImage = ViewBindings.findChildViewById(rootView, id);
                if (novelImage != null) {
                    // novelStory
                    id = R.id.novelStory;
                    final TextInputEditText novelStory = ViewBindings.findChildViewById(rootView, id);
                    if (novelStory != null) {
                        // novelStoryTitle
                        id = R.id.novelStoryTitle;
                        final TextInputLayout novelStoryTitle = ViewBindings.findChildViewById(rootView, id);
                        if (novelStoryTitle != null) {
                            // novelTitle
                            id = R.id.novelTitle;
                            final TextInputEditText novelTitle = ViewBindings.findChildViewById(rootView, id);
                            if (novelTitle != null) {
                                // novelTitleLayout
                                id = R.id.novelTitleLayout;
                                final TextInputLayout novelTitleLayout = ViewBindings.findChildViewById(rootView, id);
                                if (novelTitleLayout != null) {
                                    // novelToolbar
                                    id = R.id.novel_toolbar;
                                    // Looked up as a plain View because it is the root of an
                                    // included layout and gets its own binding below.
                                    final View novelToolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (novelToolbar != null) {
                                        // ToolbarBinding.bind casts the included layout's root
                                        // and throws ClassCastException if it is not a Toolbar,
                                        // before rec is checked.
                                        final ToolbarBinding novelToolbarBinding =
                                                ToolbarBinding.bind(novelToolbar);
                                        // rec
                                        id = R.id.rec;
                                        // id now moves on from the toolbar, so a missing rec is
                                        // reported under its own id.
                                        final RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
                                        // Reached only when all nine views, including the nested
                                        // toolbar, were bound.
                                        if (rec != null) {
                                            // The view binding was successful.
                                            return new ActivityNovelBinding(
                                                    (RelativeLayout) rootView,
                                                    novelChapter,
                                                    novelChapterLayout,
                                                    novelImage,
                                                    novelStory,
                                                    novelStoryTitle,
                                                    novelTitle,
                                                    novelTitleLayout,
                                                    novelToolbarBinding,
                                                    rec);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The view binding failed because one or more of the views are null.
        String missingId = rootView.getResources().getResourceName(id);
        // Names the first missing view in check order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
