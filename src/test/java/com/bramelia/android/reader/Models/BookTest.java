/*
 * Checks the book model against the source folders of two seeded books, one reflowable and one
 * fixed-layout, opened for a user parsed from JSON by Gson. Each test builds Book objects through
 * source and compares their title, author, publisher and ISBN with the seed row through
 * assertSameAsSeed. The tests then probe chapters, contents entries, synthetic pages or stored
 * reading state. The stored-state test depends on keys being separate for each user id and each
 * book, so one book and user can never see another's bookmarks, highlights or places.
 */
package com.bramelia.android.reader.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bramelia.android.login.Models.User;
import com.bramelia.stub.State;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BookTest {

    /**
     * Robolectric's application context, used to build each Book and for every store and restore
     * call, so stored state lives in this test application's storage.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Gives a user with id "1", the same id the stored-state test passes as a string.
     */
    private final User user = new Gson().fromJson("{\"id\":\"1\",\"encryptkey\":\"a1q7m0r7z6d3i4g2\"}", User.class);

    /** A book of the stand-in server, read from its plain source folder. */
    private Book source(String name) throws Exception {
        // Each call builds a new Book over the folder books/<name> in the seed data, so two calls
        // with one name give two objects reading the same files.
        return new Book(context, new File(State.DATA.toFile(), "books/" + name).getPath(), user, null);
    }

    private static void assertSameAsSeed(String bookId, Book book) throws Exception {
        // A fresh State is reset before the lookup, so the row read comes from the seeded values
        // and not from any state this instance held.
        State state = new State();
        state.reset();
        // The books row whose book_id matches; its title, a_name, p_name and isbn fields must
        // equal the model's four getters.
        JsonObject seed = state.find("books", "book_id", bookId);
        assertEquals(seed.get("title").getAsString(), book.getTitle());
        assertEquals(seed.get("a_name").getAsString(), book.getAuthor());
        assertEquals(seed.get("p_name").getAsString(), book.getPublisher());
        assertEquals(seed.get("isbn").getAsString(), book.getIsbn());
    }

    @Test
    public void readsAReflowableBooksPackageAndNcxContents() throws Exception {
        Book book = source("river-garden");

        assertSameAsSeed("101", book);
        assertEquals("cover.png", book.getCover().getName());
        assertTrue(book.getCover().isFile());
        assertFalse(book.isFixedLayout());
        assertFalse(book.isRightToLeft());
        // Three spine chapters; getChapterFile takes a zero-based index, so index 1 is
        // chapter2.xhtml.
        assertEquals(3, book.getChaptersCount());
        assertEquals("chapter2.xhtml", book.getChapterFile(1).getName());
        assertTrue(book.getChapterFile(1).isFile());

        // The contents are nested: the second top-level entry has children, and its first child's
        // content file maps back to chapter index 1.
        ArrayList<NavPoint> toc = book.getNavPoints();
        assertEquals(3, toc.size());
        assertEquals("The Long Bank", toc.get(1).label);
        NavPoint willow = toc.get(1).children.get(0);
        assertEquals("The Willow Bed", willow.label);
        assertEquals(1, book.getChapterPosFromContent(willow.content.getName()));

        // a link in a chapter as the web view reports it
        assertEquals(2, book.getChapterPosFromContent("file://" + book.getChapterFile(2).getPath() + "#seeds"));
        // links that are no chapter throw: the callers open them outside instead
        assertThrows(Exception.class, () -> book.getChapterPosFromContent("https://river-survey.example/maps/willow-bed"));
        assertThrows(Exception.class, () -> book.getChapterPosFromContent("file://" + book.getCover().getPath()));
    }

    @Test
    public void readsAFixedLayoutBooksRenditionAndNavContents() throws Exception {
        Book book = source("picture-atlas");

        assertSameAsSeed("102", book);
        assertEquals("atlas-cover.png", book.getCover().getName());
        assertTrue(book.isFixedLayout());
        // Spread and orientation are read with the context and come back as plain ints; 3 and 2
        // are what this book's settings yield.
        assertEquals(3, book.getSpread(context));
        assertEquals(2, book.getOrientation(context));
        assertFalse(book.isRightToLeft());
        assertEquals(4, book.getChaptersCount());

        ArrayList<NavPoint> toc = book.getNavPoints();
        assertEquals(3, toc.size());
        assertEquals("The Lakes", toc.get(1).children.get(0).label);
        assertEquals("page4.xhtml", toc.get(2).content.getName());
    }

    @Test
    public void countsSyntheticPagesByChapterSize() throws Exception {
        // chapter files of 622, 2104 and 1147 bytes: 1, 3 and 2 pages of 1024 bytes
        Book book = source("river-garden");

        // Pages per chapter are the size divided by 1024, rounded up: 622 gives 1, 2104 gives 3
        // and 1147 gives 2, six in all.
        assertEquals(6, book.getSyntheticPages().size());
        assertEquals(3, book.getTotalPages(1));
        // getAccSyntheticPages(i) counts the pages before chapter i: 0, then 1, then 1 + 3 = 4.
        assertEquals(0, book.getAccSyntheticPages(0));
        assertEquals(1, book.getAccSyntheticPages(1));
        assertEquals(4, book.getAccSyntheticPages(2));
        // Pages 1 to 3 belong to chapter 1, so page 3 is its third page and starts 2/3 of the way
        // in; page 4 opens chapter 2 at progress 0.
        SyntheticPage third = book.getSyntheticPages().get(3);
        assertEquals(1, third.currentChapter);
        assertEquals(2 / 3f, third.currentProgress, 0.0001f);
        assertEquals(2, book.getSyntheticPages().get(4).currentChapter);
        assertEquals(0f, book.getSyntheticPages().get(4).currentProgress, 0f);
        // ReaderActivity.updateSeekbar takes an exception here as "past the last chapter"
        assertThrows(Exception.class, () -> book.getAccSyntheticPages(3));
    }

    @Test
    public void keepsPlacesBookmarksAndHighlightsPerUserAndBook() throws Exception {
        Book river = source("river-garden");
        Book atlas = source("picture-atlas");
        // The restored list is extended and stored back, so the round trip below shows the fields
        // survive storage.
        ArrayList<Bookmark> bookmarks = river.restoreBookmarks(context, "1");
        bookmarks.add(new Bookmark(1, 0.5f, "The path along the bank"));
        river.storeBookmarks(context, "1", bookmarks);
        ArrayList<Highlight> highlights = river.restoreHighlights(context, "1");
        // Chapter 2, 25% into it, a long id, the selected text and the marks JSON as the page
        // would report them.
        highlights.add(new Highlight(2, 0.25f, 1700000000123L, "willow rods", "[{\"id\":1}]"));
        river.storeHighlights(context, "1", highlights);
        river.storeLastVisitedPage(context, "1", 2);
        river.storeLastVisitedPageInChapter(context, "1", 0.75f);

        Bookmark bookmark = river.restoreBookmarks(context, "1").get(0);
        assertEquals(1, bookmark.pos);
        assertEquals(0.5f, bookmark.percent, 0f);
        Highlight highlight = river.restoreHighlights(context, "1").get(0);
        assertEquals(1700000000123L, highlight.id);
        assertEquals("[{\"id\":1}]", highlight.JSON);
        assertEquals(2, river.restoreLastVisitedPage(context, "1"));
        assertEquals(0.75f, river.restoreLastVisitedPageInChapter(context, "1"), 0f);

        // Another user id on the same book and the same user on the other book find nothing; an
        // unset page reads 0 and an unset place in a chapter reads 0f.
        assertTrue(river.restoreBookmarks(context, "2").isEmpty());
        assertTrue(atlas.restoreHighlights(context, "1").isEmpty());
        assertEquals(0, atlas.restoreLastVisitedPage(context, "1"));
        assertEquals(0f, river.restoreLastVisitedPageInChapter(context, "2"), 0f);
    }
}
