package com.bramelia.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bramelia.android.AppDriver;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Services.BookDownloadService;
import com.bramelia.android.login.Activities.LoginActivity;
import com.bramelia.android.reader.Activities.ReaderActivity;
import com.bramelia.android.reader.Fragments.DialogFragmentNote;
import com.bramelia.android.reader.Fragments.DialogFragmentToc;
import com.bramelia.android.reader.Fragments.ReaderFragmentReflowable;
import com.bramelia.android.reader.Views.ReaderWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWebView;

/**
 * The reader's dialogs and pop-up screens, each from the start: sign in, download the book from My
 * Library, open it, then the action. The page scripts do not run here: the tests call the bridges
 * the scripts would call, and read the scripts the dialogs ask the page to run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReaderDialogsTest.ShadowLaidOutWebView.class)
public class ReaderDialogsTest {

    /** Here a web view lays nothing out: this one reports a chapter laid out in three screens' columns, as a device does. */
    @Implements(WebView.class)
    public static class ShadowLaidOutWebView extends ShadowWebView {
        @Implementation
        protected int computeHorizontalScrollRange() {
            return 3 * 1080;
        }
    }

    private BooklistActivity main;

    /** Signs alice in, downloads the book (tap in My Library) and opens it (tap again). */
    private ReaderActivity open(String title) throws Exception {
        if (main == null) {
            // a device with room for books
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
            AppDriver app = new AppDriver();
            LoginActivity login = app.launch().get();
            AppDriver.signIn(login, "alice", "garden12");
            AppDriver.waitForStart(login);
            main = AppDriver.follow(login, BooklistActivity.class).get();
            AppDriver.waitFor(() -> main.booklist_items != null);
            AppDriver.click(main, R.id.booklist_nav_mylibrary);
        }
        AppDriver.waitFor(() -> row(main.getWindow().getDecorView(), title) != null);
        row(main.getWindow().getDecorView(), title).performClick();
        Intent download;
        while ((download = shadowOf(main).getNextStartedService()).getExtras() == null)
            ;
        Robolectric.buildService(BookDownloadService.class, download).create().startCommand(0, 1);
        AppDriver.waitFor(() -> BookDownloadService.restoreStatus(main, "1", bookId(title)) == BookDownloadService.STATUS_DOWNLOADED);
        row(main.getWindow().getDecorView(), title).performClick();
        ReaderActivity reader = AppDriver.follow(main, ReaderActivity.class).get();
        AppDriver.waitFor(() -> reader.viewPager != null && reader.viewPager.getAdapter() != null);
        return reader;
    }

    private String bookId(String title) {
        for (int i = 0; i < main.booklist_items.size(); i++)
            if (main.booklist_items.get(i).getTitle().equals(title))
                return main.booklist_items.get(i).getId();
        throw new AssertionError(title);
    }

    /** The book row (booklist_item_layout_book) showing that title. */
    private static View row(View view, String title) {
        if (view.getId() == R.id.booklist_item_layout_book
                && ((TextView) view.findViewById(R.id.booklist_item_textView_title)).getText().toString().equals(title))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), title);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static <T extends Fragment> T shown(ReaderActivity reader, Class<T> type) {
        AppDriver.waitFor(() -> find(reader, type) != null);
        return find(reader, type);
    }

    private static <T extends Fragment> T find(ReaderActivity reader, Class<T> type) {
        for (Fragment fragment : reader.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment) && fragment.isResumed() && (!(fragment instanceof ReaderFragmentReflowable) || fragment.getUserVisibleHint()))
                return type.cast(fragment);
        return null;
    }

    /** The bridge the visible chapter's scripts call. */
    private static ReaderWebView.JavaScriptInterface bridge(ReaderActivity reader) {
        return (ReaderWebView.JavaScriptInterface) shadowOf(chapterView(reader)).getJavascriptInterface("JSInterface");
    }

    /** The visible chapter's web view. */
    private static ReaderWebView chapterView(ReaderActivity reader) {
        return shown(reader, ReaderFragmentReflowable.class).requireView().findViewById(R.id.reader_fragment_reflowable_webview);
    }

    /** Clicks the entry of the contents dialog's tab. */
    private static void pick(ReaderActivity reader, int tab, int entry) {
        reader.findViewById(R.id.reader_imageButton_toc).performClick();
        DialogFragmentToc toc = shown(reader, DialogFragmentToc.class);
        ViewPager pages = toc.requireView().findViewById(R.id.reader_fragment_toc_viewpager);
        pages.setCurrentItem(tab, false);
        AppDriver.waitFor(() -> pages.getChildCount() > 0);
        String empty = reader.getString(new int[]{R.string.reader_toc_contents_empty, R.string.reader_toc_bookmarks_empty,
                R.string.reader_toc_highlights_empty}[tab]);
        ExpandableListView list = null;
        for (int i = 0; i < pages.getChildCount(); i++)
            if (((TextView) pages.getChildAt(i).findViewById(R.id.reader_fragment_toc_fragment_emptyview_textview)).getText().toString().equals(empty))
                list = pages.getChildAt(i).findViewById(R.id.reader_fragment_toc_fragment_listview);
        ExpandableListView entries = list;
        entries.performItemClick(null, entry, entries.getItemIdAtPosition(entry));
        AppDriver.waitFor(() -> find(reader, DialogFragmentToc.class) == null);
    }

    @Test
    public void contentsGoToAChapterABookmarkAndAHighlight() throws Exception {
        ReaderActivity reader = open("The River Garden");

        pick(reader, 0, 2);
        assertEquals(2, reader.viewPager.getCurrentItem());
        // the ribbon's script hands over the text on screen, then a selection is highlighted
        bridge(reader).bookmark("Autumn Seeds. Nadia planted the willow rods");
        bridge(reader).onAfterHighlight("willow rods", 1700000000000L, "[{\"id\":1700000000000}]");
        shown(reader, DialogFragmentNote.class).dismiss();
        assertEquals(1, reader.book.restoreBookmarks(reader, "1").size());

        pick(reader, 0, 0);
        assertEquals(0, reader.viewPager.getCurrentItem());
        pick(reader, 1, 0);
        assertEquals(2, reader.viewPager.getCurrentItem());
        pick(reader, 0, 1);
        assertEquals(1, reader.viewPager.getCurrentItem());
        pick(reader, 2, 0);
        assertEquals(2, reader.viewPager.getCurrentItem());
    }
}
