/*
 * Runs BooklistList's static tab filters, sorts, category filter and search over one fixed
 * five-book library, without Robolectric, and compares each result's order as a string of ids.
 */
package com.bramelia.android.booklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bramelia.android.booklist.Helpers.BooklistList;
import com.bramelia.android.booklist.Models.BooklistListItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules My Library's tabs, sort, filters and search rest on. */
public class BooklistListRulesTest {

    /**
     * Only id, title, author, categories, borrow date and the subscription and owned flags vary;
     * categories are a JSON array string and borrowedTo is a date or the text "null".
     */
    private static BooklistListItem item(String id, String title, String author, String categories, String borrowedTo,
                                         boolean subscription, boolean owned) {
        return new BooklistListItem(id, title, author, "", "", "", "", "", categories, "", "null", borrowedTo, "epub", "English", "N",
                "/none", "/none", subscription, owned, false, "false", "0");
    }

    /**
     * Titles and authors mix upper and lower case, and the authors of books 1 and 5 differ only in
     * case, so the sort and search checks see how case is handled.
     */
    private final ArrayList<BooklistListItem> library = new ArrayList<>(Arrays.asList(
            item("1", "river", "Mira", "[\"3\",\"7\"]", "null", false, true),
            item("2", "Atlas", "daniel", "[\"5\"]", "2099-12-31", false, true),
            item("3", "notes", "Siti", "[\"7\"]", "2099-12-31", false, false),
            item("4", "Night", "hana", "[\"3\"]", "null", true, false),
            item("5", "Harbour", "mira", "[\"3\"]", "2099-01-01", true, false)));

    /**
     * Ids are one character each, so "25431" reads as the order 2, 5, 4, 3, 1.
     */
    private static String ids(ArrayList<BooklistListItem> items) {
        StringBuilder ids = new StringBuilder();
        for (BooklistListItem item : items)
            ids.append(item.getId());
        return ids.toString();
    }

    @Test
    public void tabsTakeOwnedBorrowedAndSubscribedBooks() {
        assertEquals("12", ids(BooklistList.filterBooklistByPurchased(library, 0)));
        // a borrowed book that is also owned or subscribed is not shown as borrowed
        assertEquals("3", ids(BooklistList.filterBooklistByBorrowed(library, 0)));
        assertEquals("45", ids(BooklistList.filterBooklistBySubscribed(library, 0)));
        // An empty library yields null, not an empty list.
        assertNull(BooklistList.filterBooklistByPurchased(new ArrayList<>(), 0));
    }

    @Test
    public void sortingIgnoresCaseAndRecentKeepsTheOrder() {
        // Lower-cased titles atlas, harbour, night, notes, river give 2, 5, 4, 3, 1.
        assertEquals("25431", ids(BooklistList.sortBooklistBy(library, BooklistList.SORT_BY_TITLE)));
        // Authors daniel, hana, mira, mira, siti give 2, 4, then 1 before 5, which tie when case
        // is ignored and keep their library order.
        assertEquals("24153", ids(BooklistList.sortBooklistBy(library, BooklistList.SORT_BY_AUTHOR)));
        assertEquals("12345", ids(BooklistList.sortBooklistBy(library, BooklistList.SORT_BY_RECENT)));
    }

    @Test
    public void categoryAndSearchFilters() {
        // Category 7 holds books 1 and 3; asking for 3 and 7 follows the library order, with book
        // 1's two matches side by side.
        assertEquals("13", ids(BooklistList.filterBooklistByCategory(library, "7")));
        // a book in two of the categories asked for comes once per category
        assertEquals("11345", ids(BooklistList.filterBooklistByCategory(library, "3", "7")));
        assertEquals("15", ids(BooklistList.filterBooklistBySearch(library, "MIRA")));
        // Search matches inside words too: "tla" finds only Atlas.
        assertEquals("2", ids(BooklistList.filterBooklistBySearch(library, "tla")));
    }
}
