/*
 * Hosts the signed-in user's main screen. It reads the user from the launching intent, sending a
 * missing user to login instead, may side-load a book file named in the intent, then requests the
 * library list offline and then online. One BooklistList callback keeps each non-null list in
 * booklist_items and forwards every event to whichever tab has set onBooklist_fetchListener, so a
 * tab that attaches late still finds the last list. Bottom navigation swaps the content fragment,
 * and the current tab hands over its toolbar through linkToolbar so tab switches and Back can
 * collapse its search.
 */
package com.bramelia.android.booklist.Activties;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bramelia.android.BaseApplication;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Fragments.BooklistFragmentHome;
import com.bramelia.android.booklist.Fragments.BooklistFragmentMylibrary;
import com.bramelia.android.booklist.Fragments.BooklistFragmentStore;
import com.bramelia.android.booklist.Fragments.BooklistFragmentSubscription;
import com.bramelia.android.booklist.Helpers.BooklistItemClick;
import com.bramelia.android.booklist.Helpers.BooklistList;
import com.bramelia.android.booklist.Helpers.BooklistListLocal;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.databinding.BooklistActivityBinding;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.bramelia.android.login.Models.User;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The main screen: Home, My Library, Store and Subscription under a bottom navigation, sharing
 * one toolbar that each tab sets up. It holds the signed-in user and the library list, which it
 * loads from the cache first and then from the server, handing the list's callbacks on to the
 * tab that listens.
 */
public class BooklistActivity extends AppCompatActivity {

    public User user;
    /**
     * Last non-null list from either request; null until one arrives, so readers such as
     * openBookById must check.
     */
    public ArrayList<BooklistListItem> booklist_items;
    public BooklistList booklist;
    /**
     * Set by the visible tab; while null, events are dropped once booklist_items is updated.
     */
    public BooklistList.OnBooklistFetchListener onBooklist_fetchListener;

    private BooklistActivityBinding binding;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseApplication) getApplication()).applyLanguage(this);
        binding = BooklistActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        user = new Gson().fromJson(getIntent().getStringExtra(LoginHelper.USER_KEY), User.class);
        // A missing extra ends setup here, so nothing below runs for this instance.
        if (user == null) {
            LoginHelper.loginActivity(this);
            return;
        }

        booklist = new BooklistList(this, user, new BooklistList.OnBooklistFetchListener() {
            @Override
            public void onStart() {
                if (onBooklist_fetchListener != null)
                    onBooklist_fetchListener.onStart();
            }

            @Override
            public void onFinish() {
                if (onBooklist_fetchListener != null)
                    onBooklist_fetchListener.onFinish();
            }

            @Override
            public void onSuccess(ArrayList<BooklistListItem> booklistListItems) {
                if (booklistListItems != null)
                    booklist_items = booklistListItems;
                if (onBooklist_fetchListener != null)
                    onBooklist_fetchListener.onSuccess(booklistListItems);
            }

            @Override
            public void onFail(String message) {
                if (onBooklist_fetchListener != null)
                    onBooklist_fetchListener.onFail(message);
            }
        });

        String siteload = getIntent().getStringExtra("SITELOAD_TAG");
        // Runs before setupNavigation, so the stored tab list already holds the local tab before
        // any tab is built.
        if (siteload != null)
            sideLoad(siteload);

        // Offline first, then online; both report through the callback above, so a later list
        // replaces an earlier one.
        booklist.requestListOffline();
        booklist.requestListOnline();

        LoginHelper.premiumChecker(user, this);
        // The password field picks the subscription check: the literal "FB" goes to the FB
        // checker, null to the Google one, any other value to the plain one.
        if ("FB".equals(user.password))
            new LoginHelper().subscriptionCheckerFB(user, this);
        else if (user.password == null)
            new LoginHelper().subscriptionCheckerGoogle(user, this);
        else
            new LoginHelper().subscriptionChecker(user, this);

        setupNavigation();
    }

    private void setupNavigation() {
        // the store tab shows when the build allows it and the server's settings turn it on
        binding.bottomNavigation.getMenu().findItem(R.id.booklist_nav_store)
                .setVisible(getResources().getBoolean(R.bool.allowStore) && Storage.restoreInt(this, "isStore", null) == 1);
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.booklist_nav_home)
                show(new BooklistFragmentHome());
            else if (id == R.id.booklist_nav_mylibrary)
                show(new BooklistFragmentMylibrary());
            else if (id == R.id.booklist_nav_store)
                show(BooklistFragmentStore.newInstance());
            else if (id == R.id.booklist_nav_subscription)
                show(new BooklistFragmentSubscription());
            return true;
        });
        // Selecting Home fires the listener set above, which puts the first fragment in place; it
        // must come after setOnItemSelectedListener.
        binding.bottomNavigation.setSelectedItemId(R.id.booklist_nav_home);
    }

    private void show(Fragment fragment) {
        // Collapses a search the outgoing tab left open before its fragment goes.
        if (toolbar != null)
            toolbar.collapseActionView();
        // Each selection builds a new fragment, so returning to a tab builds it afresh.
        getSupportFragmentManager().beginTransaction().replace(R.id.booklist_activity_content, fragment).commit();
    }

    /** Shows the store tab with the given page. */
    private void showStore(BooklistFragmentStore fragment) {
        // Only checks the store item, without selecting it, so the listener does not swap this
        // page for a plain store fragment.
        binding.bottomNavigation.getMenu().findItem(R.id.booklist_nav_store).setChecked(true);
        show(fragment);
    }

    /** Side-loads the book file the app was opened with; it goes to the local tab of My Library. */
    private void sideLoad(String path) {
        try {
            BooklistListLocal.sideLoad(this, path, user);
            BooklistFragmentMylibrary.TabItem local = BooklistListLocal.getTabItem(this);
            ArrayList<BooklistFragmentMylibrary.TabItem> tabs = BooklistFragmentMylibrary.restoreTabs(this);
            // Tabs are matched by title; the local tab is added and stored only when none has its
            // title, so opening several files adds no duplicates.
            boolean listed = false;
            for (BooklistFragmentMylibrary.TabItem tab : tabs)
                listed |= tab.title.equals(local.title);
            if (!listed) {
                tabs.add(local);
                BooklistFragmentMylibrary.storeTabs(this, tabs);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // an exception with no message is named by its class
            Toast.makeText(this, e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /** The toolbar the current tab has set up. */
    public void linkToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void gotoMyLibrary() {
        binding.bottomNavigation.setSelectedItemId(R.id.booklist_nav_mylibrary);
    }

    public void gotoStore() {
        binding.bottomNavigation.setSelectedItemId(R.id.booklist_nav_store);
    }

    public void openBookInStore(String bookId) {
        showStore(BooklistFragmentStore.newInstanceWithSpecificBookID(bookId));
    }

    public void searchStore(String word) {
        showStore(BooklistFragmentStore.newInstanceWithSpecificSearchWord(word));
    }

    /** Opens a book of the library by its id; may be called from any thread. */
    public void openBookById(final String bookId) {
        // Search and click handling run on the UI thread; before any list has loaded the call does
        // nothing, and ids match case-insensitively.
        runOnUiThread(() -> {
            if (booklist_items == null)
                return;
            for (BooklistListItem item : booklist_items)
                if (item.getId().equalsIgnoreCase(bookId)) {
                    // Same handling as a tap in the list, with null for the cover view and for the
                    // status callback.
                    new BooklistItemClick(this, user, null).booklistItemClick(item, null);
                    return;
                }
        });
    }

    @Override
    public void onBackPressed() {
        // an open search closes first
        if (toolbar != null && toolbar.hasExpandedActionView())
            toolbar.collapseActionView();
        else
            super.onBackPressed();
    }
}
