/*
 * Drives the reader's dialogs through the whole app in Robolectric, from sign-in and download to
 * an open book. Because JUnit makes a new instance for each test, main is null when a test starts:
 * the first open signs in, and later opens in the same test reuse that list screen. Helpers find
 * the resumed fragment of a type, the visible chapter's web view and its JavaScript bridge, and
 * the list behind a tab of the contents dialog. Tests call bridge methods in place of page
 * scripts, then check the last script evaluated, the pager position and what the book has stored.
 */
package com.bramelia.android.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bramelia.android.AppDriver;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Services.BookDownloadService;
import com.bramelia.android.login.Activities.LoginActivity;
import com.bramelia.android.reader.Activities.ReaderActivity;
import com.bramelia.android.reader.Activities.ReaderImageActivity;
import com.bramelia.android.reader.Activities.ReaderPopupWebActivity;
import com.bramelia.android.reader.Fragments.DialogFragmentFont;
import com.bramelia.android.reader.Fragments.DialogFragmentNote;
import com.bramelia.android.reader.Fragments.DialogFragmentToc;
import com.bramelia.android.reader.Fragments.ReaderFragmentFixed;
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

import java.io.File;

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
        /**
         * 3 * 1080 = 3240 pixels, three screens at a width of 1080, so the reader treats each
         * chapter as three columns wide.
         */
        @Implementation
        protected int computeHorizontalScrollRange() {
            return 3 * 1080;
        }
    }

    /**
     * Set by the first open in a test and kept for later opens, which skip sign-in and go straight
     * to the My Library rows.
     */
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
        // My Library fills its rows after the tab is chosen, so this waits until the row with that
        // title exists.
        AppDriver.waitFor(() -> row(main.getWindow().getDecorView(), title) != null);
        // Downloads only when the stored status for user "1" and this book is not downloaded, so a
        // second open in the same test goes straight to the reader.
        if (BookDownloadService.restoreStatus(main, "1", bookId(title)) != BookDownloadService.STATUS_DOWNLOADED) {
            row(main.getWindow().getDecorView(), title).performClick();
            Intent download;
            // Drains started services until the first one whose intent carries extras, which is
            // taken as the download request.
            while ((download = shadowOf(main).getNextStartedService()).getExtras() == null)
                ;
            // Robolectric does not run started services by itself, so the service is built from
            // that intent and its command is started by hand with flags 0 and start id 1.
            Robolectric.buildService(BookDownloadService.class, download).create().startCommand(0, 1);
            AppDriver.waitFor(() -> BookDownloadService.restoreStatus(main, "1", bookId(title)) == BookDownloadService.STATUS_DOWNLOADED);
        }
        // With the book on the device, a tap on its row starts the reader instead of a download.
        row(main.getWindow().getDecorView(), title).performClick();
        ReaderActivity reader = AppDriver.follow(main, ReaderActivity.class).get();
        // The pager only gets its adapter once the book is loaded, so this waits for both before
        // handing the reader back.
        AppDriver.waitFor(() -> reader.viewPager != null && reader.viewPager.getAdapter() != null);
        return reader;
    }

    private String bookId(String title) {
        // A linear search of the loaded list items by exact title; a missing title fails the test
        // with that title.
        for (int i = 0; i < main.booklist_items.size(); i++)
            if (main.booklist_items.get(i).getTitle().equals(title))
                return main.booklist_items.get(i).getId();
        throw new AssertionError(title);
    }

    /** The book row (booklist_item_layout_book) showing that title. */
    private static View row(View view, String title) {
        // Depth-first search: a view matches by its row id and title text, children are searched
        // in order, and the first match wins; null when none is found.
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

    /**
     * Waits until a matching fragment shows, then looks it up again because the wait does not
     * return it.
     */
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
        // Looked up under the name JSInterface, the name the page scripts call.
        return (ReaderWebView.JavaScriptInterface) shadowOf(chapterView(reader)).getJavascriptInterface("JSInterface");
    }

    /** The visible chapter's web view. */
    private static ReaderWebView chapterView(ReaderActivity reader) {
        return shown(reader, ReaderFragmentReflowable.class).requireView().findViewById(R.id.reader_fragment_reflowable_webview);
    }

    /**
     * Runs the toolbar's menu action with that id, as a tap on the item would.
     */
    private static void menu(ReaderActivity reader, int item) {
        ((Toolbar) reader.findViewById(R.id.reader_toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /** Opens the contents dialog on that tab (contents, bookmarks, highlights): its list. */
    private static ExpandableListView tocList(ReaderActivity reader, int tab) {
        // Each tab's page is told apart by its empty-view text, since the pager's child order need
        // not match tab positions; indices 0, 1 and 2 pick the contents, bookmarks and highlights
        // strings.
        reader.findViewById(R.id.reader_imageButton_toc).performClick();
        DialogFragmentToc toc = shown(reader, DialogFragmentToc.class);
        ViewPager pages = toc.requireView().findViewById(R.id.reader_fragment_toc_viewpager);
        pages.setCurrentItem(tab, false);
        String empty = reader.getString(new int[]{R.string.reader_toc_contents_empty, R.string.reader_toc_bookmarks_empty,
                R.string.reader_toc_highlights_empty}[tab]);
        // The pager builds its pages after the dialog shows, so at least one must exist before
        // they are searched.
        AppDriver.waitFor(() -> pages.getChildCount() > 0);
        for (int i = 0; i < pages.getChildCount(); i++)
            if (((TextView) pages.getChildAt(i).findViewById(R.id.reader_fragment_toc_fragment_emptyview_textview)).getText().toString().equals(empty))
                return pages.getChildAt(i).findViewById(R.id.reader_fragment_toc_fragment_listview);
        throw new AssertionError("no tab " + tab);
    }

    /** Picks the entry of the contents dialog's tab. */
    private static void pick(ReaderActivity reader, int tab, int entry) {
        ExpandableListView list = tocList(reader, tab);
        // Clicks the group at that flat position with its own id. The dialog closes after a pick,
        // so waiting for it to go confirms the jump ran.
        list.performItemClick(null, entry, list.getItemIdAtPosition(entry));
        AppDriver.waitFor(() -> find(reader, DialogFragmentToc.class) == null);
    }

    @Test
    public void contentsGoToAChapterABookmarkAndAHighlight() throws Exception {
        ReaderActivity reader = open("The River Garden");

        // Entry 2 of the contents goes to chapter index 2, where the bookmark and highlight below
        // are made.
        pick(reader, 0, 2);
        assertEquals(2, reader.viewPager.getCurrentItem());
        // the ribbon's script hands over the text on screen, then a selection is highlighted
        bridge(reader).bookmark("Autumn Seeds. Nadia planted the willow rods");
        bridge(reader).onAfterHighlight("willow rods", 1700000000000L, "[{\"id\":1700000000000}]");
        // A new highlight opens its note dialog; it is dismissed so the contents button can be
        // used again.
        shown(reader, DialogFragmentNote.class).dismiss();
        // Waits until the bookmark is stored for user "1", so the bookmarks tab has an entry.
        AppDriver.waitFor(() -> reader.book.restoreBookmarks(reader, "1").size() == 1);

        // Entry 0 of the contents goes back to index 0. The bookmark and the highlight then both
        // lead to index 2, and contents entry 1 goes to index 1 between them, so each jump is seen
        // to move the pager.
        pick(reader, 0, 0);
        assertEquals(0, reader.viewPager.getCurrentItem());
        pick(reader, 1, 0);
        assertEquals(2, reader.viewPager.getCurrentItem());
        pick(reader, 0, 1);
        assertEquals(1, reader.viewPager.getCurrentItem());
        pick(reader, 2, 0);
        assertEquals(2, reader.viewPager.getCurrentItem());
    }

    @Test
    public void textSettingsRestyleThePageAndStay() throws Exception {
        ReaderActivity reader = open("The River Garden");

        menu(reader, R.id.reader_menu_textSettings);
        View font = shown(reader, DialogFragmentFont.class).requireView();
        // One step bigger sets the text zoom to 110, and the black theme sets the page background
        // to the theme's colour.
        font.findViewById(R.id.reader_fragment_font_imageView_size_bigger).performClick();
        font.findViewById(R.id.reader_fragment_font_button_themeBlack).performClick();
        int black = reader.getColor(R.color.reader_theme_black_background);
        AppDriver.waitFor(() -> ((ColorDrawable) shown(reader, ReaderFragmentReflowable.class).requireView().getBackground()).getColor() == black);
        assertEquals(110, chapterView(reader).getSettings().getTextZoom());

        // Finishing and opening the book again shows that the size and theme are stored, not only
        // applied to the open page.
        reader.finish();
        ReaderActivity again = open("The River Garden");
        assertEquals(black, ((ColorDrawable) shown(again, ReaderFragmentReflowable.class).requireView().getBackground()).getColor());
        assertEquals(110, chapterView(again).getSettings().getTextZoom());
    }

    @Test
    public void aNoteIsAddedShownInTheContentsAndItsHighlightDeleted() throws Exception {
        ReaderActivity reader = open("The River Garden");
        // Used both as the highlight's id and inside its marks JSON, the way the page reports
        // them.
        long id = 1700000000000L;

        // a selection highlighted: its note dialog opens
        bridge(reader).onAfterHighlight("Spring Water", id, "[{\"id\":" + id + "}]");
        View note = shown(reader, DialogFragmentNote.class).requireView();
        ((EditText) note.findViewById(R.id.reader_fragment_note_edittext)).setText("where it starts");
        note.findViewById(R.id.reader_fragment_note_imagebutton).performClick();
        AppDriver.waitFor(() -> find(reader, DialogFragmentNote.class) == null);

        // The first group row of the highlights tab shows the note just saved.
        ExpandableListView highlights = tocList(reader, 2);
        View row = highlights.getExpandableListAdapter().getGroupView(0, false, null, highlights);
        assertEquals("where it starts", ((TextView) row.findViewById(R.id.reader_fragment_toc_fragment_highlightitem_note)).getText().toString());
        shown(reader, DialogFragmentToc.class).dismiss();

        // a tap on the highlight opens it again; removing it asks the page's highlighter, which answers
        bridge(reader).onSelectHighlight(id);
        note = shown(reader, DialogFragmentNote.class).requireView();
        assertEquals("where it starts", ((EditText) note.findViewById(R.id.reader_fragment_note_edittext)).getText().toString());
        note.findViewById(R.id.reader_highlight_menu_remove).performClick();
        // Removal only asks the page to remove the highlight; it stays stored until
        // onHighlightRemoved answers with the marks that are left, here none.
        assertEquals("removeHighlight(" + id + ");", shadowOf(chapterView(reader)).getLastEvaluatedJavascript());
        bridge(reader).onHighlightRemoved(id, "[]");
        AppDriver.waitFor(() -> reader.book.restoreHighlights(reader, "1").isEmpty());
    }

    @Test
    public void searchFindsAWordAndGoesToIt() throws Exception {
        ReaderActivity reader = open("Picture Atlas");

        // The query is typed into the expanded search view, and results arrive as suggestions: two
        // hits, the first on page 3.
        MenuItem search = ((Toolbar) reader.findViewById(R.id.reader_toolbar)).getMenu().findItem(R.id.reader_menu_search);
        search.expandActionView();
        SearchView searchView = (SearchView) search.getActionView();
        searchView.setQuery("lakes", false);
        AppDriver.waitFor(() -> searchView.getSuggestionsAdapter().getCount() == 2);
        View result = searchView.getSuggestionsAdapter().getView(0, null, searchView);
        assertEquals(reader.getString(R.string.reader_search_page, 3),
                ((TextView) result.findViewById(R.id.reader_search_item_textView_page)).getText().toString());

        ((AutoCompleteTextView) searchView.findViewById(androidx.appcompat.R.id.search_src_text))
                .getOnItemClickListener().onItemClick(null, result, 0, 0);
        // page 3 is on the second spread
        assertEquals(1, reader.viewPager.getCurrentItem());
        // The query is kept so the page can mark it once shown.
        assertEquals("lakes", reader.highlightText);
    }

    @Test
    public void anImageOpensTheImageScreenAndAPopupLinkThePopup() throws Exception {
        ReaderActivity reader = open("The River Garden");
        // Shows chapter index 1, whose folder holds images/garden.png.
        reader.goToPage(1, false);
        File image = new File(reader.book.getChapterFile(1).getParentFile(), "images/garden.png");
        // The bridge gets the image's file URL. The image screen decodes the file, and a width of
        // 120 pixels shows it loaded that image.
        bridge(reader).showImage("file://" + image.getPath());
        AppDriver.waitForStart(reader);
        ReaderImageActivity imageScreen = AppDriver.follow(reader, ReaderImageActivity.class).get();
        ImageView imageView = imageScreen.findViewById(R.id.reader_viewimage_imageView);
        assertEquals(120, ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth());
        reader.finish();

        ReaderActivity atlas = open("Picture Atlas");
        WebView page = shown(atlas, ReaderFragmentFixed.class).requireView().findViewById(R.id.reader_fragment_fixed_webview);
        String link = "https://vimeo.example/atlas/hills-flyover";
        ((ReaderFragmentFixed.JavaScriptInterface) shadowOf(page).getJavascriptInterface("JSInterface")).onLinkClick(link);
        AppDriver.waitForStart(atlas);
        ReaderPopupWebActivity popup = AppDriver.follow(atlas, ReaderPopupWebActivity.class).get();
        assertEquals(link, shadowOf((WebView) popup.findViewById(R.id.reader_popup_webview)).getLastLoadedUrl());
        // and nothing else: the link stays in the pop-up
        assertNull(AppDriver.nextStarted(atlas));
    }

    @Test
    public void theNoteOfARightHandPageActsOnTheSecondFrame() throws Exception {
        ReaderActivity reader = open("Picture Atlas");
        WebView spread = shown(reader, ReaderFragmentFixed.class).requireView().findViewById(R.id.reader_fragment_fixed_webview);

        // highlighted in the second frame (page 2 of the first spread)
        ((ReaderFragmentFixed.JavaScriptInterfaceSpread) shadowOf(spread).getJavascriptInterface("JSInterfaceSpread"))
                .onAfterHighlight("three hills", 7L, "[{\"id\":7}]");
        shown(reader, DialogFragmentNote.class).requireView().findViewById(R.id.reader_highlight_menu_green).performClick();
        // The colour change is sent into frame2's window, and the stored highlight is placed at
        // index 1, the right-hand page.
        assertEquals("document.getElementById('frame2').contentWindow.changeHighlight(7, 'green');",
                shadowOf(spread).getLastEvaluatedJavascript());
        assertEquals(1, reader.book.restoreHighlights(reader, "1").get(0).pos);
    }
}
