/*
 * Shows the book's contents, bookmarks and highlights as tabs in a full-screen dialog. TabsAdapter
 * builds one ExpandableListView per tab and gives it the TocAdapter subclass for that tab:
 * contents come from the book's nav points, and bookmarks and highlights are read afresh from the
 * user's store whenever a tab page is built. Every group or child click goes to the list adapter's
 * onClick, which moves the reader (through goTo or activity.goToPage) and dismisses the dialog.
 * pageLabel numbers the rows of all three lists the same way.
 */
package com.bramelia.android.reader.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;

import com.bramelia.android.R;
import com.bramelia.android.databinding.ReaderFragmentTocBinding;
import com.bramelia.android.databinding.ReaderFragmentTocFragmentBinding;
import com.bramelia.android.databinding.ReaderFragmentTocFragmentHighlightitemBinding;
import com.bramelia.android.databinding.ReaderFragmentTocFragmentItemBinding;
import com.bramelia.android.reader.Activities.ReaderActivity;
import com.bramelia.android.reader.Models.Bookmark;
import com.bramelia.android.reader.Models.Highlight;
import com.bramelia.android.reader.Models.NavPoint;

import java.util.ArrayList;

/**
 * The book's contents, the user's bookmarks and highlights (with their notes), one tab each.
 * Picking an entry goes to its chapter or page, and to the place in it, and closes the dialog.
 */
public class DialogFragmentToc extends DialogFragment {

    /**
     * Tab positions; they must match the order of the titles and empty arrays in TabsAdapter.
     */
    private static final int TAB_CONTENTS = 0;
    private static final int TAB_BOOKMARKS = 1;
    private static final int TAB_HIGHLIGHTS = 2;

    /**
     * Set in onCreateView before any adapter is made; ContentsAdapter's field initialisers read
     * it.
     */
    private ReaderActivity activity;

    public static DialogFragmentToc newInstance(View anchor) {
        return new DialogFragmentToc();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (ReaderActivity) requireActivity();
        ReaderFragmentTocBinding binding = ReaderFragmentTocBinding.inflate(inflater, container, false);
        binding.readerFragmentTocViewpager.setAdapter(new TabsAdapter());
        binding.readerFragmentTocTabs.setupWithViewPager(binding.readerFragmentTocViewpager);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both are checked because a DialogFragment can run without a dialog or window; when they
        // exist the dialog fills the screen.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /** The page label of a place: the page of a fixed-layout book, the synthetic page of a reflowable one. */
    private String pageLabel(int pos, float progress) {
        // A fixed-layout place at pos 4 is labelled 5. For a reflowable one the page is
        // getAccSyntheticPages(pos) plus progress times getTotalPages(pos), cut to an integer: 40
        // + (int) (0.55 × 10) = 45, labelled 46.
        int page = pos;
        if (!activity.book.isFixedLayout())
            page = activity.book.getAccSyntheticPages(pos) + (int) (progress * activity.book.getTotalPages(pos));
        return String.valueOf(page + 1);
    }

    private void goTo(int pos, float progress) {
        // pos is turned into the pager's page by getCurrentPage before moving there; progress says
        // how far into it to go.
        activity.goToPage(activity.getCurrentPage(pos), progress);
        dismiss();
    }

    private class TabsAdapter extends PagerAdapter {

        /**
         * Both arrays are indexed by the TAB_ positions, and getCount follows titles.length.
         */
        private final int[] titles = {R.string.reader_toc_contents, R.string.reader_toc_bookmarks, R.string.reader_toc_highlights};
        private final int[] empty = {R.string.reader_toc_contents_empty, R.string.reader_toc_bookmarks_empty, R.string.reader_toc_highlights_empty};

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new page is built each time the pager asks, so bookmarks and highlights are read
            // again from storage and show changes made since.
            ReaderFragmentTocFragmentBinding page = ReaderFragmentTocFragmentBinding.inflate(getLayoutInflater(), container, false);
            final ExpandableListView list = page.readerFragmentTocFragmentListview;
            page.readerFragmentTocFragmentEmptyviewTextview.setText(empty[position]);
            // The empty view replaces the list while its adapter has no groups, showing the tab's
            // own empty text.
            list.setEmptyView(page.readerFragmentTocFragmentEmptyview);
            // No default arrow; ContentsAdapter draws its own indicator.
            list.setGroupIndicator(null);
            if (position == TAB_CONTENTS) {
                list.setAdapter(new ContentsAdapter(list));
            } else if (position == TAB_BOOKMARKS) {
                list.setAdapter(new BookmarksAdapter(activity.book.restoreBookmarks(activity, activity.user.id)));
            } else {
                list.setAdapter(new HighlightsAdapter(activity.book.restoreHighlights(activity, activity.user.id)));
            }
            // Returning true consumes the click, so the list never expands or collapses a group on
            // a tap; -1 as the child tells onClick that the group entry itself was picked. Groups
            // open only through ContentsAdapter's indicator.
            list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    ((TocAdapter) parent.getExpandableListAdapter()).onClick(groupPosition, -1);
                    return true;
                }
            });
            list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    ((TocAdapter) parent.getExpandableListAdapter()).onClick(groupPosition, childPosition);
                    return true;
                }
            });
            // The page is added to the container and the same view returned as its key, which
            // isViewFromObject compares and destroyItem removes.
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /** A list of entries without children unless it says otherwise; a click on one goes there. */
    private abstract class TocAdapter extends BaseExpandableListAdapter {

        /**
         * child is -1 when a group row was clicked.
         */
        abstract void onClick(int group, int child);

        @Override
        public int getChildrenCount(int groupPosition) {
            // Flat by default: bookmark and highlight lists report no children, so getChild and
            // getChildView are never reached for them.
            return 0;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions, so they are not stable.
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return null;
        }

        /**
         * Reuses a recycled row when one is passed in, otherwise inflates a new one.
         */
        ReaderFragmentTocFragmentItemBinding item(View convertView, ViewGroup parent) {
            return convertView == null
                    ? ReaderFragmentTocFragmentItemBinding.inflate(getLayoutInflater(), parent, false)
                    : ReaderFragmentTocFragmentItemBinding.bind(convertView);
        }
    }

    /** The contents: the book's entries, each with the entries under it (at any depth) as its children. */
    private class ContentsAdapter extends TocAdapter {

        private final ExpandableListView list;
        /**
         * Field initialisers run before the constructor body and read activity, which onCreateView
         * has already set.
         */
        private final ArrayList<NavPoint> groups = activity.book.getNavPoints();
        /**
         * children.get(i) holds every entry under groups.get(i), flattened into one level.
         */
        private final ArrayList<ArrayList<NavPoint>> children = new ArrayList<>();

        ContentsAdapter(ExpandableListView list) {
            this.list = list;
            for (NavPoint group : groups) {
                ArrayList<NavPoint> below = new ArrayList<>();
                addAll(group.children, below);
                children.add(below);
            }
        }

        /**
         * Depth-first, each entry before its own children: a group A holding B (which holds C) and
         * D gets the children B, C, D.
         */
        private void addAll(ArrayList<NavPoint> points, ArrayList<NavPoint> into) {
            for (NavPoint point : points) {
                into.add(point);
                addAll(point.children, into);
            }
        }

        @Override
        void onClick(int group, int child) {
            NavPoint point = child < 0 ? groups.get(group) : children.get(group).get(child);
            // An entry with no content goes nowhere and leaves the dialog open.
            if (point.content == null)
                return;
            activity.goToPage(point);
            dismiss();
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return children.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return children.get(groupPosition).get(childPosition);
        }

        @Override
        public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
            ReaderFragmentTocFragmentItemBinding item = bindPoint(groups.get(groupPosition), convertView, parent);
            // INVISIBLE rather than GONE keeps the indicator's space, so rows line up with or
            // without children.
            item.readerFragmentTocFragmentItemImageViewIndicator.setVisibility(
                    children.get(groupPosition).isEmpty() ? View.INVISIBLE : View.VISIBLE);
            // Turned upside down while the group is open.
            item.readerFragmentTocFragmentItemImageViewIndicator.setRotation(isExpanded ? 180 : 0);
            item.readerFragmentTocFragmentItemImageViewIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The only place a contents group is expanded or collapsed, since group clicks
                    // are consumed for navigation.
                    if (isExpanded)
                        list.collapseGroup(groupPosition);
                    else
                        list.expandGroup(groupPosition);
                }
            });
            return item.getRoot();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ReaderFragmentTocFragmentItemBinding item = bindPoint(children.get(groupPosition).get(childPosition), convertView, parent);
            item.readerFragmentTocFragmentItemImageViewIndicator.setVisibility(View.INVISIBLE);
            return item.getRoot();
        }

        private ReaderFragmentTocFragmentItemBinding bindPoint(NavPoint point, View convertView, ViewGroup parent) {
            ReaderFragmentTocFragmentItemBinding item = item(convertView, parent);
            item.readerFragmentTocFragmentItemTextViewTitle.setText(point.label);
            String page = "";
            try {
                // Progress 0 labels the entry with its chapter's first page.
                page = pageLabel(activity.book.getChapterPosFromContent(point.content.getName()), 0);
            } catch (Exception e) {
                // an entry that points to no chapter has no page
            }
            item.readerFragmentTocFragmentItemTextViewPage.setText(page);
            return item;
        }
    }

    private class BookmarksAdapter extends TocAdapter {

        private final ArrayList<Bookmark> bookmarks;

        BookmarksAdapter(ArrayList<Bookmark> bookmarks) {
            this.bookmarks = bookmarks;
        }

        @Override
        void onClick(int group, int child) {
            // The bookmark's percent is passed as the progress into its page.
            goTo(bookmarks.get(group).pos, bookmarks.get(group).percent);
        }

        @Override
        public int getGroupCount() {
            return bookmarks.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return bookmarks.get(groupPosition);
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            Bookmark bookmark = bookmarks.get(groupPosition);
            ReaderFragmentTocFragmentItemBinding item = item(convertView, parent);
            item.readerFragmentTocFragmentItemImageViewIndicator.setVisibility(View.INVISIBLE);
            item.readerFragmentTocFragmentItemTextViewTitle.setText(bookmark.text);
            // Labelled with the same page numbering as the contents.
            item.readerFragmentTocFragmentItemTextViewPage.setText(pageLabel(bookmark.pos, bookmark.percent));
            return item.getRoot();
        }
    }

    private class HighlightsAdapter extends TocAdapter {

        private final ArrayList<Highlight> highlights;

        HighlightsAdapter(ArrayList<Highlight> highlights) {
            this.highlights = highlights;
        }

        @Override
        void onClick(int group, int child) {
            // A highlight's stored progress places the reader where it sits in its page.
            goTo(highlights.get(group).pos, highlights.get(group).progress);
        }

        @Override
        public int getGroupCount() {
            return highlights.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return highlights.get(groupPosition);
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            Highlight highlight = highlights.get(groupPosition);
            // Highlights use their own row layout, with a text, a note and a page.
            ReaderFragmentTocFragmentHighlightitemBinding item = convertView == null
                    ? ReaderFragmentTocFragmentHighlightitemBinding.inflate(getLayoutInflater(), parent, false)
                    : ReaderFragmentTocFragmentHighlightitemBinding.bind(convertView);
            item.readerFragmentTocFragmentHighlightitemLabel.setText(highlight.text);
            item.readerFragmentTocFragmentHighlightitemNote.setText(highlight.note);
            // GONE, so a highlight without a note takes no line.
            item.readerFragmentTocFragmentHighlightitemNote.setVisibility(
                    highlight.note == null || highlight.note.isEmpty() ? View.GONE : View.VISIBLE);
            item.readerFragmentTocFragmentHighlightitemPage.setText(pageLabel(highlight.pos, highlight.progress));
            return item.getRoot();
        }
    }
}
