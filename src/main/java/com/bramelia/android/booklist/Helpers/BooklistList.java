/*
 * Fetches a user's book library from a remote endpoint, caches the raw JSON reply in a per-user
 * file and turns it into BooklistListItem objects for the UI. requestListOnline starts an async
 * POST whose callback saves a good reply and then re-reads the cache on a worker thread, so the
 * parsed list always comes from what was written to disk. Results and errors go back on the UI
 * thread through OnBooklistFetchListener. Static helpers sort and filter those lists, and they
 * store the last chosen filter and sort per user, which the toolbar menu listener reads back to
 * set its check marks.
 */
package com.bramelia.android.booklist.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.ElibActivity;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.booklist.Services.BookDownloadService;
import com.bramelia.android.common.Helpers.SendHttpPost;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.common.Values.Constants;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.bramelia.android.login.Models.User;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BooklistList {

    /**
     * Filter codes saved through storeLastFilter and matched in the menu switch below; the
     * numbering skips 11, 34 and 42, so the values are keys, not positions in any array.
     */
    public final static int FLTER_BY_ALL = 0;
    public final static int FLTER_BY_DOWNLOADED = 1;
    public final static int FLTER_BY_TEEN = 2;
    public final static int FLTER_BY_MOTIVATION = 3;
    public final static int FLTER_BY_ACCOUNTING = 4;
    public final static int FLTER_BY_GENERALACADEMEICSS = 5;
    public final static int FLTER_BY_RECIPE = 6;
    public final static int FLTER_BY_COMICS = 7;
    public final static int FLTER_BY_BUSINESS = 8;
    public final static int FLTER_BY_ENGINEERING = 9;
    public final static int FLTER_BY_CHIKLIT = 10;
    public static final int FLTER_BY_TOTS = 12;
    public static final int FLTER_BY_CLASSICS = 13;
    public static final int FLTER_BY_FAMILY = 14;
    public static final int FLTER_BY_FINANCE = 15;
    public static final int FLTER_BY_GENERALNOVEL = 16;
    public static final int FLTER_BY_HOME = 17;
    public static final int FLTER_BY_HISTORY = 18;
    public static final int FLTER_BY_RELIGION = 19;
    public static final int FLTER_BY_SCHOOL = 20;

    public final static int FLTER_BY_LANGUAGE = 21;
    public static final int FLTER_BY_LAW = 22;
    public static final int FLTER_BY_LIFESTYLE = 23;
    public static final int FLTER_BY_ROMANCE = 24;
    public static final int FLTER_BY_SCIENCE = 25;
    public static final int FLTER_BY_SPOTRS = 26;
    public static final int FLTER_BY_TRAVEL = 27;

    public static final int FLTER_BY_ART = 28;
    public static final int FLTER_BY_INDONESIAN = 29;
    public static final int FLTER_BY_AUTOBIOGRAPHY = 30;
    public static final int FLTER_BY_POLITICS = 31;
    public static final int FLTER_BY_TRUECRIME = 32;
    public static final int FLTER_BY_FRANCE = 33;

    public static final int FLTER_BY_CHILDREN = 35;
    public static final int FLTER_BY_ISLAM = 36;
    public static final int FLTER_BY_CHRISTIANITY = 37;
    public static final int FLTER_BY_MANDARIN = 38;
    public static final int FLTER_BY_PET = 39;

    public static final int FLTER_BY_PARENTING = 40;
    public static final int FLTER_BY_WEDDING = 41;

    public static final int FLTER_BY_MAGAZINE = 43;

    /**
     * The menu switch has no case for these two, so a stored 101 or 102 leaves no filter item
     * checked when the menu opens.
     */
    public final static int FLTER_BY_FICTION = 101;
    public final static int FLTER_BY_NONFICTION = 102;

    /**
     * Sort codes start at 1, so a stored 0 can mean "nothing saved yet"; restoreLastSort maps that
     * 0 to SORT_BY_RECENT.
     */
    public final static int SORT_BY_RECENT = 1;
    public final static int SORT_BY_TITLE = 2;
    public final static int SORT_BY_AUTHOR = 3;

    /**
     * Storage keys for the per-user filter, sort and downloaded-only settings; each is paired with
     * a user id when stored, so users on one device keep separate choices.
     */
    private final static String BOOKLIST_TAG_FILTER = "BOOKLIST_TAG_FILTER";
    private final static String BOOKLIST_TAG_SORT = "BOOKLIST_TAG_SORT";
    private final static String BOOKLIST_TAG_DOWNLOADEDONLY = "BOOKLIST_TAG_DOWNLOADEDONLY";

    /**
     * Must be an Activity once generateArrayList runs, because results are posted with a cast to
     * Activity and runOnUiThread.
     */
    protected Context context;
    protected User user;
    /**
     * May be null; every callback site checks it first, so a null listener just drops the events.
     */
    protected OnBooklistFetchListener onBooklistFetchListener;

    protected String link;
    /**
     * Replaced on each requestListOnline call, so cancel only reaches the most recent request.
     */
    protected SendHttpPost sendPost;
    /**
     * Cache of the last good reply: a folder named by the hash of the user id, holding a file
     * named by the hash of the id plus "_booklist.JSON", under the app directory; so for id "42"
     * both names come from "42" and "42_booklist.JSON".
     */
    protected File file;

    /**
     * Works out the cache path and the endpoint up front; nothing touches the network or disk
     * until a request method runs.
     */
    public BooklistList(Context context, final User user, OnBooklistFetchListener onBooklistFetchListener) {
        this.context = context;
        this.user = user;
        this.onBooklistFetchListener = onBooklistFetchListener;
        file = new File(Utils.getAppDirectory(context), Utils.md5Hash(user.id) + File.separator + Utils.md5Hash(user.id + "_booklist.JSON"));
        link = "https://api.booklist.example/legacy/get_library_synopsis";
    }

    /**
     * Only checks that the cache file is present, not that its contents parse; getArrayList can
     * still return null for a file that exists.
     */
    public boolean exists() {
        return file.exists();
    }

    /**
     * With no cache file this does nothing and fires no listener callback, so a caller waiting on
     * onSuccess or onFail gets neither.
     */
    public void requestListOffline() {
        if (file.exists()) {
            generateArrayList();
        }
    }

    /**
     * The task is started before onStart is fired; THREAD_POOL_EXECUTOR lets it run alongside
     * other AsyncTasks rather than waiting in the serial queue.
     */
    public void requestListOnline() {
        sendPost = makeSendHttpPost();
        sendPost.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, link);
        if (onBooklistFetchListener != null)
            onBooklistFetchListener.onStart();
    }

    /**
     * Parses the cache off the main thread and posts exactly one of onSuccess or onFail back to
     * the UI thread; it never calls onStart or onFinish itself.
     */
    private void generateArrayList() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // getArrayList catches its own parse errors and returns null; a bad cache file
                    // or reply goes to onFail.
                    final ArrayList<BooklistListItem> booklistListItems = getArrayList();
                    // Turning null into an exception sends it through the same catch, so the
                    // message shown is the update-failed string.
                    if (booklistListItems == null)
                        throw new JSONException(context.getString(R.string.booklist_update_failed_msg));
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onBooklistFetchListener != null)
                                onBooklistFetchListener.onSuccess(booklistListItems);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception, including one thrown by an item constructor, lands here and
                    // reaches the listener as its message.
                    e.printStackTrace();
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onBooklistFetchListener != null)
                                onBooklistFetchListener.onFail(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Builds one item per array element in file order. An empty array "[]" gives an empty list and
     * so onSuccess with no items, while unreadable or malformed content gives null.
     */
    protected ArrayList<BooklistListItem> getArrayList() {
        try {
            ArrayList<BooklistListItem> booklistListItems = new ArrayList<>();
            JSONArray jsonArray = getJSONArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject booklistObject = jsonArray.getJSONObject(i);
                booklistListItems.add(new BooklistListItem(context, user, booklistObject));
            }
            return booklistListItems;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the whole cache file as text and parses it as one top-level JSON array; an object or
     * empty text at the top level throws here.
     */
    protected JSONArray getJSONArray() throws JSONException {
        return new JSONArray(Utils.loadTextFile(file));
    }

    //method to cancel the running request
    public void cancel() {
        // If no online request has run yet, sendPost is null; the resulting exception is caught
        // and printed, so calling this early is harmless.
        try {
            sendPost.cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for one fetch. onStart fires from requestListOnline, onFinish when the reply
     * arrives, and then onSuccess or onFail; an offline read fires only onSuccess or onFail.
     */
    public interface OnBooklistFetchListener {
        public void onStart();

        public void onFinish();

        public void onSuccess(ArrayList<BooklistListItem> booklistListItems);

        public void onFail(String message);
    }


    /**
     * Resets the stored filter to FLTER_BY_ALL and sort to SORT_BY_RECENT on every setup, then
     * returns a listener that records each filter or sort pick and passes the click on to the
     * caller.
     */
    public static Toolbar.OnMenuItemClickListener setupOnSortMenuItemClickListener(final Context context, final String userid, final Toolbar toolbar, final OnSortMenuItemClickListener onSortMenuItemClickListener) {
        //reset stored preference to defaults
        storeLastFilter(context, userid, BooklistList.FLTER_BY_ALL);
        storeLastSort(context, userid, BooklistList.SORT_BY_RECENT);
        return new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Handle item selection
                int i = item.getItemId();
                // Opening the filter menu first syncs the check marks to the stored sort and
                // filter, so the menu shows the last choice, then hands the click to
                // onMenuItemClick.
                if (i == R.id.common_menu_filter) {
                    int lastsort = BooklistList.restoreLastSort(context, userid);

                    Menu filter = toolbar.getMenu();
                    // Reading via restoreLastSort means an unset value (0) comes back as
                    // SORT_BY_RECENT and ticks the "recent" item.
                    if (lastsort == BooklistList.SORT_BY_TITLE) {
                        filter.findItem(R.id.common_sort_menu_sortby_title).setChecked(true);
                    } else if (lastsort == BooklistList.SORT_BY_AUTHOR) {
                        filter.findItem(R.id.common_sort_menu_sortby_author).setChecked(true);
                    } else if (lastsort == BooklistList.SORT_BY_RECENT) {
                        filter.findItem(R.id.common_sort_menu_sortby_recent).setChecked(true);
                    }

                    int lastfilter = BooklistList.restoreLastFilter(context, userid);
                    // A stored code with no case here, such as FLTER_BY_FICTION, changes no check
                    // mark and falls straight through to the delegate call.
                    switch (lastfilter) {
                        case BooklistList.FLTER_BY_ALL:
                            filter.findItem(R.id.common_sort_menu_filterby_all).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_DOWNLOADED:
                            filter.findItem(R.id.common_sort_menu_filterby_downloaded).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_ACCOUNTING:
                            filter.findItem(R.id.common_sort_menu_filterby_accounting).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_ART:
                            filter.findItem(R.id.common_sort_menu_filterby_art).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_AUTOBIOGRAPHY:
                            filter.findItem(R.id.common_sort_menu_filterby_autobiography).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_BUSINESS:
                            filter.findItem(R.id.common_sort_menu_filterby_business).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_CHIKLIT:
                            filter.findItem(R.id.common_sort_menu_filterby_chicklit).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_CHILDREN:
                            filter.findItem(R.id.common_sort_menu_filterby_children).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_CHRISTIANITY:
                            filter.findItem(R.id.common_sort_menu_filterby_christianity).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_CLASSICS:
                            filter.findItem(R.id.common_sort_menu_filterby_classics).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_COMICS:
                            filter.findItem(R.id.common_sort_menu_filterby_comics).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_ENGINEERING:
                            filter.findItem(R.id.common_sort_menu_filterby_engineering).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_FAMILY:
                            filter.findItem(R.id.common_sort_menu_filterby_family).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_FINANCE:
                            filter.findItem(R.id.common_sort_menu_filterby_finance).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_FRANCE:
                            filter.findItem(R.id.common_sort_menu_filterby_france).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_GENERALACADEMEICSS:
                            filter.findItem(R.id.common_sort_menu_filterby_general_academics).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_GENERALNOVEL:
                            filter.findItem(R.id.common_sort_menu_filterby_general_novels).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_HISTORY:
                            filter.findItem(R.id.common_sort_menu_filterby_history).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_HOME:
                            filter.findItem(R.id.common_sort_menu_filterby_home).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_INDONESIAN:
                            filter.findItem(R.id.common_sort_menu_filterby_indonesian).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_ISLAM:
                            filter.findItem(R.id.common_sort_menu_filterby_islam).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_LANGUAGE:
                            filter.findItem(R.id.common_sort_menu_filterby_language).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_LAW:
                            filter.findItem(R.id.common_sort_menu_filterby_law).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_LIFESTYLE:
                            filter.findItem(R.id.common_sort_menu_filterby_lifestyle).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_MAGAZINE:
                            filter.findItem(R.id.common_sort_menu_filterby_magazine).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_MANDARIN:
                            filter.findItem(R.id.common_sort_menu_filterby_mandarin).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_MOTIVATION:
                            filter.findItem(R.id.common_sort_menu_filterby_motivation).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_PARENTING:
                            filter.findItem(R.id.common_sort_menu_filterby_parenting).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_PET:
                            filter.findItem(R.id.common_sort_menu_filterby_pet).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_POLITICS:
                            filter.findItem(R.id.common_sort_menu_filterby_politics).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_RECIPE:
                            filter.findItem(R.id.common_sort_menu_filterby_recipe).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_RELIGION:
                            filter.findItem(R.id.common_sort_menu_filterby_religion).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_ROMANCE:
                            filter.findItem(R.id.common_sort_menu_filterby_romance).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_SCHOOL:
                            filter.findItem(R.id.common_sort_menu_filterby_school).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_SCIENCE:
                            filter.findItem(R.id.common_sort_menu_filterby_science).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_SPOTRS:
                            filter.findItem(R.id.common_sort_menu_filterby_sports).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_TEEN:
                            filter.findItem(R.id.common_sort_menu_filterby_teen).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_TOTS:
                            filter.findItem(R.id.common_sort_menu_filterby_tots).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_TRAVEL:
                            filter.findItem(R.id.common_sort_menu_filterby_travel).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_TRUECRIME:
                            filter.findItem(R.id.common_sort_menu_filterby_truecrime).setChecked(true);
                            break;
                        case BooklistList.FLTER_BY_WEDDING:
                            filter.findItem(R.id.common_sort_menu_filterby_wedding).setChecked(true);
                            break;
                    }
                    return onSortMenuItemClickListener.onMenuItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_all) {
                    // Every filter branch follows the same pattern: save the code for this user,
                    // then let onSortItemClick rebuild the list; the saved value is what the next
                    // menu open reads back.
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_ALL);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_downloaded) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_DOWNLOADED);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_accounting) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_ACCOUNTING);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_art) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_ART);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_autobiography) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_AUTOBIOGRAPHY);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_business) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_BUSINESS);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_chicklit) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_CHIKLIT);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_children) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_CHILDREN);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_christianity) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_CHRISTIANITY);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_classics) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_CLASSICS);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_comics) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_COMICS);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_engineering) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_ENGINEERING);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_family) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_FAMILY);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_finance) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_FINANCE);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_france) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_FRANCE);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_general_academics) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_GENERALACADEMEICSS);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_general_novels) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_GENERALNOVEL);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_history) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_HISTORY);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_home) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_HOME);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_indonesian) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_INDONESIAN);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_islam) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_ISLAM);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_language) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_LANGUAGE);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_law) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_LAW);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_lifestyle) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_LIFESTYLE);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_magazine) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_MAGAZINE);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_mandarin) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_MANDARIN);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_motivation) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_MOTIVATION);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_parenting) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_PARENTING);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_pet) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_PET);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_politics) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_POLITICS);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_recipe) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_RECIPE);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_religion) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_RELIGION);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_romance) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_ROMANCE);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_school) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_SCHOOL);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_science) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_SCIENCE);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_sports) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_SPOTRS);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_teen) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_TEEN);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_tots) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_TOTS);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_travel) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_TRAVEL);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_truecrime) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_TRUECRIME);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_wedding) {
                    BooklistList.storeLastFilter(context, userid, BooklistList.FLTER_BY_WEDDING);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_sortby_recent) {
                    // Sort branches save only the sort code, so the stored filter is kept and both
                    // apply together.
                    BooklistList.storeLastSort(context, userid, SORT_BY_RECENT);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_sortby_title) {
                    BooklistList.storeLastSort(context, userid, SORT_BY_TITLE);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_sortby_author) {
                    BooklistList.storeLastSort(context, userid, SORT_BY_AUTHOR);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                } else if (i == R.id.common_sort_menu_filterby_downloaded) {
                    boolean isDownloadedOnly = restoreDownloadedOnly(context, userid);
                    storeDownloadedOnly(context, userid, !isDownloadedOnly);
                    return onSortMenuItemClickListener.onSortItemClick(item);
                }
                // Any item id not matched above, such as a toolbar action, goes to the general
                // onMenuItemClick handler.
                return onSortMenuItemClickListener.onMenuItemClick(item);
            }
        };
    }

    /**
     * onMenuItemClick gets the filter-menu opening and unrelated items; onSortItemClick gets picks
     * that changed a stored filter or sort.
     */
    public interface OnSortMenuItemClickListener {
        public boolean onMenuItemClick(MenuItem item);

        public boolean onSortItemClick(MenuItem item);
    }

    /**
     * Sorts a copy, so the caller's list keeps its order. Collections.sort is stable and the
     * comparator returns 0 for SORT_BY_RECENT or any unknown code, so those leave the incoming
     * order as is. Title and author compare case-insensitively and must not be null.
     */
    public static ArrayList<BooklistListItem> sortBooklistBy(ArrayList<BooklistListItem> booklistListItems, final int sortBy) {
        if (booklistListItems == null) return null;
        ArrayList<BooklistListItem> arrayList = new ArrayList<>(booklistListItems);
        Collections.sort(arrayList, new Comparator<BooklistListItem>() {
            @Override
            public int compare(BooklistListItem lhs, BooklistListItem rhs) {
                if (sortBy == BooklistList.SORT_BY_AUTHOR)
                    return lhs.getAuthor().compareToIgnoreCase(rhs.getAuthor());
                else if (sortBy == BooklistList.SORT_BY_TITLE)
                    return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
                else return 0;
            }
        });
        return arrayList;
    }

    /**
     * Keeps an item only when its saved download status is STATUS_DOWNLOADED and its book file is
     * still on disk, so a finished download whose file was deleted is dropped. Null input gives
     * null; the result is a new list.
     */
    public static ArrayList<BooklistListItem> filterBooklistByDownloaded(Context context, ArrayList<BooklistListItem> booklistListItems, User user) {
        if (booklistListItems == null) return null;
        ArrayList<BooklistListItem> arrayList = new ArrayList<>();
        for (int i = 0; i < booklistListItems.size(); i++) {
            BooklistListItem booklistListItem = booklistListItems.get(i);
            int status = BookDownloadService.restoreStatus(context, user.id, booklistListItem.getId());
            // status 2 marks a completed download
            if (booklistListItem.getId().equalsIgnoreCase("zzzzdummy") || (status == BookDownloadService.STATUS_DOWNLOADED && booklistListItem.getFile().exists()))
                arrayList.add(booklistListItem);
        }
        return arrayList;
    }

    /**
     * Category ids arrive as a JSON-like string; stripping quotes and brackets turns ["12","5"]
     * into "12,5", which splits into "12" and "5", each checked against the filters
     * case-insensitively. Tokens are not trimmed, so in "12, 5" the second token is " 5".
     */
    public static ArrayList<BooklistListItem> filterBooklistByCategory(ArrayList<BooklistListItem> booklistListItems, String... filters) {
        if (booklistListItems == null) return null;
        ArrayList<BooklistListItem> arrayList = new ArrayList<>();
        for (int i = 0; i < booklistListItems.size(); i++) {
            String cateogires = booklistListItems.get(i).getCategory_id().replace("\"", "");
            cateogires = cateogires.replace("[", "");
            cateogires = cateogires.replace("]", "");
            for (String c : cateogires.split(",")) {
                if (isIncluded(c, filters)) arrayList.add(booklistListItems.get(i));
            }
        }
        return arrayList;
    }

    /**
     * Keeps items whose language equals the selection exactly, case included; a null selection
     * matches nothing. Null input gives null.
     */
    public static ArrayList<BooklistListItem> filterBooklistByLangauge(ArrayList<BooklistListItem> booklistListItems, String languageSelected) {
        if (booklistListItems == null) return null;
        ArrayList<BooklistListItem> arrayList = new ArrayList<>();
        for (int i = 0; i < booklistListItems.size(); i++) {
            BooklistListItem booklistListItem = booklistListItems.get(i);
            if (booklistListItem.getLanguage().equals(languageSelected)) {
                arrayList.add(booklistListItem);
            }
        }
        return arrayList;
    }

    /**
     * Uses the same category splitting as filterBooklistByCategory, but keeps items whose tokens
     * are not in filters. The input list must not be null.
     */
    public static ArrayList<BooklistListItem> filterBooklistExcludeCategory(ArrayList<BooklistListItem> booklistListItems, String... filters) {
        ArrayList<BooklistListItem> arrayList = new ArrayList<>();
        for (int i = 0; i < booklistListItems.size(); i++) {
            String cateogires = booklistListItems.get(i).getCategory_id().replace("\"", "");
            cateogires = cateogires.replace("[", "");
            cateogires = cateogires.replace("]", "");
            for (String c : cateogires.split(",")) {
                if (!isIncluded(c, filters)) arrayList.add(booklistListItems.get(i));
            }
        }
        return arrayList;
    }

    /**
     * Case-insensitive substring match on title or author; an empty search text is contained in
     * every string, so it returns every item. Neither argument may be null.
     */
    public static ArrayList<BooklistListItem> filterBooklistBySearch(ArrayList<BooklistListItem> booklistListItems, String textToFilter) {
        ArrayList<BooklistListItem> arrayList = new ArrayList<>();
        for (int i = 0; i < booklistListItems.size(); i++) {
            BooklistListItem item = booklistListItems.get(i);
            if (item.getTitle().toLowerCase().contains(textToFilter.toLowerCase()) || item.getAuthor().toLowerCase().contains(textToFilter.toLowerCase()))
                arrayList.add(booklistListItems.get(i));
        }
        return arrayList;
    }

    /**
     * Linear case-insensitive scan; an empty filters array matches nothing, so the include filter
     * returns an empty list for it.
     */
    private static boolean isIncluded(String field, String[] filters) {
        for (String f : filters) {
            if (field.equalsIgnoreCase(f))
                return true;
        }
        return false;
    }

    /**
     * Rebuilds the id-to-name map from the two string arrays on every call and returns null for an
     * id not in the list.
     */
    public static String getCategoryById(Context context, String categoryId) {
        return makeCategories(context.getResources().getStringArray(R.array.catagories_en), context.getResources().getStringArray(R.array.catagories_ids_en)).get(categoryId);
    }

    /**
     * Pairs values and ids by index, so ids must be at least as long as values; with a repeated id
     * the later value wins.
     */
    private static Map<String, String> makeCategories(String[] values, String[] ids) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < values.length; i++) {
            map.put(ids[i], values[i]);
        }
        return map;
    }

    //method to get All book list
    public static ArrayList<BooklistListItem> getBooklistAll(ArrayList<BooklistListItem> booklistListItems, final int sortBy) {
        // Returns a shallow copy so the caller can reorder it freely. An empty list gives null,
        // not an empty list, and a null list throws.
        if (booklistListItems.isEmpty()) return null;
        return new ArrayList<>(booklistListItems);
    }

    //method to get Subcribed List
    public static ArrayList<BooklistListItem> filterBooklistBySubscribed(ArrayList<BooklistListItem> booklistListItems, final int Filterby) {

        // Like the other list helpers below, an empty input gives null, so callers must tell "no
        // data" apart from "no matches", which is an empty list.
        if (booklistListItems.isEmpty()) return null;
        ArrayList<BooklistListItem> arrayList = new ArrayList<>();

        for (int i = 0; i < booklistListItems.size(); i++) {
            if (booklistListItems.get(i).get_isSubscription()) {
                arrayList.add(booklistListItems.get(i));
            }
        }
        return arrayList;
    }

    //method to get borrowed list
    public static ArrayList<BooklistListItem> filterBooklistByBorrowed(ArrayList<BooklistListItem> booklistListItems, final int Filterby) {

        if (booklistListItems.isEmpty()) return null;
        ArrayList<BooklistListItem> arrayList = new ArrayList<>();

        for (int i = 0; i < booklistListItems.size(); i++) {
            // borrowed_to is compared with the text "null", so a literal "null" string marks a
            // book as not borrowed.
            if (!booklistListItems.get(i).getBorrowed_to().equals("null")) {
                // A borrowed item is kept only when it is neither a subscription nor owned; those
                // cases fall into the empty branch and are skipped.
                if (booklistListItems.get(i).get_isSubscription() || (booklistListItems.get(i).get_isOwned())) {

                } else {
                    arrayList.add(booklistListItems.get(i));
                }

            }
        }
        return arrayList;
    }


    //method to get purchased list
    public static ArrayList<BooklistListItem> filterBooklistByPurchased(ArrayList<BooklistListItem> booklistListItems, final int Filterby) {
        if (booklistListItems.isEmpty())
            return null;
        ArrayList<BooklistListItem> arrayList = new ArrayList<>();
        for (int i = 0; i < booklistListItems.size(); i++) {
            // Owned items are kept whether or not they are also subscriptions, so one item can
            // appear in both the purchased and subscribed lists.
            if (booklistListItems.get(i).get_isOwned()) {
                arrayList.add(booklistListItems.get(i));
            }
        }
        return arrayList;

    }

    /**
     * Returns whatever Storage gives for an unset key, with no mapping;
     * setupOnSortMenuItemClickListener writes FLTER_BY_ALL first, so a set value is normally
     * present.
     */
    public static int restoreLastFilter(Context context, String userId) {
        return Storage.restoreInt(context, BooklistList.BOOKLIST_TAG_FILTER, userId);
    }

    public static int restoreLastSort(Context context, String userId) {
        int lastSort = Storage.restoreInt(context, BooklistList.BOOKLIST_TAG_SORT, userId);
        if (lastSort == 0) lastSort = BooklistList.SORT_BY_RECENT;
        return lastSort;
    }

    public static void storeLastFilter(Context context, String userId, int filterBy) {
        Storage.storeInt(context, filterBy, BooklistList.BOOKLIST_TAG_FILTER, userId);
    }

    public static void storeLastSort(Context context, String userId, int sortBy) {
        Storage.storeInt(context, sortBy, BooklistList.BOOKLIST_TAG_SORT, userId);
    }

    public static boolean restoreDownloadedOnly(Context context, String userId) {
        return Storage.restoreBoolean(context, BooklistList.BOOKLIST_TAG_DOWNLOADEDONLY, userId);
    }

    public static void storeDownloadedOnly(Context context, String userId, boolean downloadedOnly) {
        Storage.storeBoolean(context, downloadedOnly, BooklistList.BOOKLIST_TAG_DOWNLOADEDONLY, userId);
    }

    //method to get offline list
    public ArrayList<BooklistListItem> getListOffline() {
        // Runs on the calling thread with no listener calls, unlike requestListOffline; null means
        // no cache or an unparseable one.
        if (file.exists()) {
            return getArrayList();
        }
        return null;
    }

    //method to get online list
    public ArrayList<BooklistListItem> getListOnline() {
        // Uses the same post body and endpoint as requestListOnline but takes the reply straight
        // back from getHttpPost; no listener callback is fired from this method.
        String result = makeSendHttpPost().getHttpPost(link);
        if (result != null) {
            // Error replies are the exact text "invalid" or any body containing a quoted "error"
            // key; these are not cached, so the last good file survives.
            if (result.equals("invalid") || result.contains("\"error\"")) {
                return null;
            } else {
                // Saving first and then reading back through getListOffline means the returned
                // list is parsed from the file just written.
                Utils.saveTextFile(result, file);
                return getListOffline();
            }
        }
        return null;
    }

    /**
     * Encodes the fields as a form query string such as
     * "user_id=..&login_key=..&offset=0&maxrows=9999", asking for one page starting at row 0 with
     * up to 9999 rows. Appending "" turns the Build fields into strings.
     */
    protected String getPostData() {
        Uri.Builder postData = new Uri.Builder()
                .appendQueryParameter("api_signature", "abcdefghijklmnopqrstuvwxyz0123456789")
                .appendQueryParameter("user_id", user.id)
                .appendQueryParameter("login_key", user.loginkey)
                .appendQueryParameter("offset", "0")
                .appendQueryParameter("maxrows", "9999")
                .appendQueryParameter("os", Build.VERSION.RELEASE + "")
                .appendQueryParameter("manufacturer", Build.MANUFACTURER + "");

        return postData.build().getEncodedQuery();
    }

    //method to request the list
    public void requestList() {
        // Always goes online; an offline fallback happens only inside the reply handling when no
        // reply comes back.
        requestListOnline();
    }

    //method to build the list request
    private SendHttpPost makeSendHttpPost() {
        // Builds the body from the current user at creation time, so a task made before a user
        // change still sends the old credentials.
        String postData = getPostData();
        SendHttpPost.AsyncResponse asyncResponse = new SendHttpPost.AsyncResponse() {
            @Override
            public void processFinish(String result, String url) {
                // onFinish fires before any branch, so the listener sees it even when a redirect
                // or failure follows.
                if (onBooklistFetchListener != null)
                    onBooklistFetchListener.onFinish();
                // A reply containing this marker is treated as a redirect rather than a library;
                // nothing is cached and no onSuccess or onFail follows.
                if (result != null && result.contains("library-portal.example")) { //redirect to elib
                    String elibUrlFromBeacon = null;
                    try {
                        // If the reply is not JSON or lacks "url", the exception is printed and
                        // the activity still starts with a null url extra.
                        elibUrlFromBeacon = new JSONObject(result).getString("url");
                        Log.d("BooklistList", elibUrlFromBeacon);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final Intent intent = new Intent(context, ElibActivity.class);
                    intent.putExtra(LoginHelper.USER_KEY, new Gson().toJson(user));
                    intent.putExtra(Constants.Beacon_API_TAG_ELIB, elibUrlFromBeacon);
                    context.startActivity(intent);
                } else if (result == null && file.exists()) {
                    requestListOffline();
                } else if (result == null) {
                    if (onBooklistFetchListener != null)
                        onBooklistFetchListener.onFail(context.getString(R.string.common_error_msg));
                } else if (result.equals("invalid") || result.contains("\"error\"")) {
                    if (onBooklistFetchListener != null)
                        onBooklistFetchListener.onFail(context.getString(R.string.booklist_update_failed_msg));
                } else {
                    // A good reply overwrites the cache, and generateArrayList then parses the
                    // file, so a reply that is not a JSON array ends in onFail after being saved.
                    Utils.saveTextFile(result, file);
                    generateArrayList();
                }
            }
        };
        return new SendHttpPost(postData, asyncResponse);
    }

}
