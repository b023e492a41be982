package com.bramelia.android.booklist.Helpers;

import android.content.Context;

import com.bramelia.android.R;
import com.bramelia.android.booklist.Fragments.BooklistFragmentMylibrary;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.booklist.Services.BookDownloadService;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.login.Models.User;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * This Class is used for offline books
 * To Save books
 * To remove books
 */
public class BooklistListLocal {


    /**
     * The local tab uses the fixed id 999, and its localized title is part of the storage key, so
     * changing the string resource makes earlier side-loaded lists unreachable.
     */
    public static BooklistFragmentMylibrary.TabItem getTabItem(Context context) {
        return new BooklistFragmentMylibrary.TabItem(999, context.getResources().getString(R.string.booklist_tab_local));
    }

    /**
     * Method used:
     * To Save a local book into the local booklist
     *
     * @param contect
     * @param bookPath path of the book file
     * @param user
     * @throws Exception
     */
    public static void sideLoad(Context contect, String bookPath, User user) throws Exception {

        // Building the item copies or unzips the file into app storage first; an unsupported
        // extension throws here, before any status or list is written.
        BooklistListItem listitem = new BooklistListItem(contect, user, bookPath);
        // Records status 2 for this book under the user, so the download service treats it as
        // present without downloading it.
        BookDownloadService.storeStatus(contect, BookDownloadService.STATUS_DOWNLOADED, user.id, listitem.getId());
        BooklistFragmentMylibrary.TabItem tabItem = BooklistListLocal.getTabItem(contect);
        ArrayList<BooklistListItem> items = Storage.restoreArrayList(contect, new TypeToken<ArrayList<BooklistListItem>>() {
        }, "BOOKLIST_TAG_TABS" + tabItem.title, user.id);
        // Nothing stored yet for this user means an empty list, so the first side-loaded book
        // starts it.
        if (items == null) {
            items = new ArrayList<>();
        }
        // Duplicates are not checked, but each side-load gets a new time-based id, so the same
        // file added twice gives two entries.
        items.add(listitem);
        Storage.storeArrayList(contect, items, "BOOKLIST_TAG_TABS" + tabItem.title, user.id);
        new BooklistItemClick(contect, user, null).addToRecentList(listitem);
    }

    /**
     * Method Used to Remove books from Booklist
     *
     * @param contect
     * @param user
     * @param booklistListItem
     */
    public static void removeSideLoad(Context contect, User user, BooklistListItem booklistListItem) {

        BooklistFragmentMylibrary.TabItem tabItem = BooklistListLocal.getTabItem(contect);
        // Reads, edits and writes back the whole list with no locking, so two calls running at
        // once can lose an update.
        ArrayList<BooklistListItem> items = Storage.restoreArrayList(contect, new TypeToken<ArrayList<BooklistListItem>>() {
        }, "BOOKLIST_TAG_TABS" + tabItem.title, user.id);
        if (items == null) {
            items = new ArrayList<>();
        }
        // Removal matches on id through BooklistListItem.equals; the copied book files on disk
        // stay where they are.
        items.remove(booklistListItem);
        Storage.storeArrayList(contect, items, "BOOKLIST_TAG_TABS" + tabItem.title, user.id);
    }
}
