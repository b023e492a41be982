/*
 * Turns taps on a book into actions, based on the download status that BookDownloadService stores
 * per user and book id and on whether the book's file exists. A tap on a downloaded book records
 * it in the recent list and then either starts ReaderActivity with the book and user as JSON or,
 * for PDF and audio, shows a toast. A book mid-download only shows a toast, and any other book is
 * sent to BookDownloadService. The options popup chooses its entries from the same status and from
 * whether the book is local. Each tap except the unsupported-format one, and each menu choice,
 * ends by calling the OnRefreshListener so the caller can redraw.
 */
package com.bramelia.android.booklist.Helpers;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistInfoActivity;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.booklist.Services.BookDownloadService;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.common.Values.Constants;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.bramelia.android.login.Models.User;
import com.bramelia.android.reader.Activities.ReaderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * What tapping a book does: a book on the device opens (an EPUB or DigiMag book in the reader),
 * any other starts its download; and the book's options menu. Keeps the user's recently opened
 * books, newest first.
 */
public class BooklistItemClick {

    /**
     * Lets the owning screen redraw its adapter after a tap or a menu action may have changed a
     * book's status.
     */
    public interface OnRefreshListener {
        void onAdapterRefresh();
    }

    private final Context context;
    private final User user;
    private final OnRefreshListener onRefreshListener;

    public BooklistItemClick(Context context, User user, OnRefreshListener onRefreshListener) {
        this.context = context;
        this.user = user;
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * remove drops the first entry equal to the book, so a reopened book moves to index 0 instead
     * of being listed twice; the list is stored under the user's id.
     */
    public void addToRecentList(BooklistListItem booklist_item) {
        ArrayList<BooklistListItem> recent = restoreRecentList();
        recent.remove(booklist_item);
        recent.add(0, booklist_item);
        Storage.storeArrayList(context, recent, Constants.BOOKLIST_TAG_RECENTLIST, user.id);
    }

    public ArrayList<BooklistListItem> restoreRecentList() {
        ArrayList<BooklistListItem> recent = Storage.restoreArrayList(context, new TypeToken<ArrayList<BooklistListItem>>() {
        }, Constants.BOOKLIST_TAG_RECENTLIST, user.id);
        // A missing stored list reads as empty, so callers never get null.
        return recent == null ? new ArrayList<>() : recent;
    }

    /**
     * Both the stored status and the file must agree: a status left at DOWNLOADED after its file
     * vanished counts as not downloaded, so the next tap downloads again.
     */
    private boolean isDownloaded(BooklistListItem booklist_item) {
        return BookDownloadService.restoreStatus(context, user.id, booklist_item.getId()) == BookDownloadService.STATUS_DOWNLOADED
                && booklist_item.getFile().exists();
    }

    public void booklistItemClick(BooklistListItem booklist_item, ImageView coverImageView) {
        // Read once for the DOWNLOADING test; for example, a status of DOWNLOADED with no file
        // passes neither of the first two tests and starts a fresh download.
        int status = BookDownloadService.restoreStatus(context, user.id, booklist_item.getId());
        if (isDownloaded(booklist_item)) {
            // Recorded before the format check, so PDF and audio books enter the recent list even
            // though they don't open, and the return below skips the refresh.
            addToRecentList(booklist_item);
            if (booklist_item.isPDF() || booklist_item.isAudio()) {
                Toast.makeText(context, R.string.booklist_open_unsupported, Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(context, ReaderActivity.class);
            intent.putExtra(ReaderActivity.TAG_BOOK, new Gson().toJson(booklist_item));
            intent.putExtra(ReaderActivity.TAG_USER, new Gson().toJson(user));
            context.startActivity(intent);
        } else if (status == BookDownloadService.STATUS_DOWNLOADING) {
            Toast.makeText(context, R.string.common_downloading, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, BookDownloadService.class);
            intent.putExtra(LoginHelper.USER_KEY, new Gson().toJson(user));
            intent.putExtra(BookDownloadService.TAG_BOOK, new Gson().toJson(booklist_item));
            context.startService(intent);
        }
        refresh();
    }

    /** The book's actions: its info, and cancelling, removing or deleting the copy on the device. */
    public void booklistItemOptionsClick(View anchor, final BooklistListItem booklist_item) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.inflate(R.menu.booklist_item_options_menu);
        Menu menu = popup.getMenu();
        boolean downloading = BookDownloadService.restoreStatus(context, user.id, booklist_item.getId()) == BookDownloadService.STATUS_DOWNLOADING;
        // Cancel shows only while a download runs, remove only for a downloaded book that isn't
        // local, and remove-local only for local books; info keeps its inflated visibility.
        menu.findItem(R.id.booklist_item_menu_cancel).setVisible(downloading);
        menu.findItem(R.id.booklist_item_menu_remove).setVisible(isDownloaded(booklist_item) && !booklist_item.isLocal());
        menu.findItem(R.id.booklist_item_menu_remove_local).setVisible(booklist_item.isLocal());
        popup.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.booklist_item_menu_info) {
                openBookInfo(booklist_item, null);
            } else if (id == R.id.booklist_item_menu_cancel) {
                BookDownloadService.cancelDownload(booklist_item.getId());
            } else if (id == R.id.booklist_item_menu_remove) {
                // Deletes the file and resets the status to IDLE, so both checks in isDownloaded
                // agree the book is gone.
                Utils.deleteDirectory(booklist_item.getFile());
                BookDownloadService.storeStatus(context, BookDownloadService.STATUS_IDLE, user.id, booklist_item.getId());
            } else if (id == R.id.booklist_item_menu_remove_local) {
                BooklistListLocal.removeSideLoad(context, user, booklist_item);
            }
            // Runs after every choice, including info and any other id.
            refresh();
            return true;
        });
        popup.show();
    }

    public void openBookInfo(BooklistListItem booklist_item, ImageView coverImageView) {
        Intent intent = new Intent(context, BooklistInfoActivity.class);
        // Uses the same extra keys as the download service, so the info screen reads the book and
        // user as JSON.
        intent.putExtra(BookDownloadService.TAG_BOOK, new Gson().toJson(booklist_item));
        intent.putExtra(LoginHelper.USER_KEY, new Gson().toJson(user));
        context.startActivity(intent);
    }

    private void refresh() {
        if (onRefreshListener != null)
            onRefreshListener.onAdapterRefresh();
    }
}
