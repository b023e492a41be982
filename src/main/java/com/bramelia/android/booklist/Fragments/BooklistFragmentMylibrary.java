/*
 * Shows the signed-in user's library as a tabbed pager inside the hosting booklist activity, where
 * each tab is a list page whose books are picked by matching the tab's title. The tab list is
 * stored per user under one key and falls back to tabs chosen by build flags. Each custom tab
 * added after those basic tabs keeps its own stored book list, keyed by the tab title. While
 * resumed, the fragment registers a fetch listener on the activity, and its callbacks toggle the
 * progress bar, rebuild the pages and set search up again. The shared activity toolbar drives
 * refresh, sort and filter, adding and removing custom tabs, the beacon screen and account
 * actions.
 */
package com.bramelia.android.booklist.Fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bramelia.android.BaseApplication;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BeaconActivity;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Adapters.BooklistAdapter;
import com.bramelia.android.booklist.Adapters.SearchAdapter;
import com.bramelia.android.booklist.Helpers.BooklistItemClick;
import com.bramelia.android.booklist.Helpers.BooklistList;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.booklist.Services.BeaconService;
import com.bramelia.android.common.Helpers.Alert;
import com.bramelia.android.common.Helpers.Storage;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class BooklistFragmentMylibrary extends Fragment {
    /**
     * Static so the static helpers and the static pager adapter can reach the host. It is only
     * assigned in onCreateView, so any static caller that reads it needs this fragment's view to
     * have been created first.
     */
    private static BooklistActivity activity;
    private MyLibraryAdapter myLibraryAdapter;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    private ViewPager viewPager;
    /**
     * Cached by setupToolbar and null until then, which is why the page listener checks it before
     * toggling visibility.
     */
    private MenuItem removeTabMenuItem;
    private FloatingActionButton fab;
    private FloatingActionButton fab2;
    private FloatingActionButton fab3;

    View v;

    @Override
    public void onResume() {
        super.onResume();
        // Fetches started while this screen is visible report through this listener, and onPause
        // removes it again. handleLoading then shows the spinner only if no list has been loaded
        // yet.
        activity.onBooklist_fetchListener = booklistInterface;
        handleLoading(null);
        // Sends a screen-view hit with custom dimension 1 set to the user id, 2 set to null and 3
        // set to the app name.
        Tracker mTracker = ((BaseApplication) activity.getApplication()).getDefaultTracker();
        mTracker.setScreenName("My Library");
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, activity.user.id)
                .setCustomDimension(2, null)
                .setCustomDimension(3, getString(R.string.app_name))
                .build());
    }

    @Override
    public void onPause() {
        super.onPause();
        activity.onBooklist_fetchListener = null;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupViewPager needs getView(), which exists only from here on, and it
        // creates the progress bar that handleLoading and onResume use. setupSearch reads the
        // search item from the menu that setupToolbar inflates, so it must run after it.
        setupViewPager();
        setupToolbar();
        setupSearch();
    }

    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Returns true only when an active network exists and reports itself connected. Because the
     * context comes from getActivity(), the fragment must be attached when this is called.
     */
    private boolean isNetworkAvailable() {
        Context context = getActivity();

        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Picks the books for tab mPosition by comparing its stored title. It returns null while no
     * list has been fetched. Example: in a build that is not isBramelia, with the purchased and
     * borrowed flags set, the tabs are [purchased, borrowed], so position 1 goes to
     * filterBooklistByBorrowed. A title that matches no basic tab name falls through to that tab's
     * stored custom list. The isBramelia check reads the static field rather than the parameter.
     */
    public static ArrayList<BooklistListItem> getFilteredTabList(BooklistActivity activity, int mPosition) {
        if (activity.booklist_items == null)
            return null;
        String title = restoreTabs(activity).get(mPosition).title;
        // In this build only the "My Books" title yields a list, and every other title returns
        // null.
        if (BooklistFragmentMylibrary.activity.getResources().getBoolean(R.bool.isBramelia)) {
            if (title.equals("My Books")) {
                return BooklistList.getBooklistAll(activity.booklist_items, mPosition);
            } else
                return null;
        } else {
            if (title.equals(activity.getResources().getString(R.string.booklist_tab_purchased))) {
                return BooklistList.filterBooklistByPurchased(activity.booklist_items, mPosition);
            } else if (title.equals(activity.getResources().getString(R.string.booklist_tab_borrowed))) {
                return BooklistList.filterBooklistByBorrowed(activity.booklist_items, mPosition);
            } else if (title.equals(activity.getResources().getString(R.string.booklist_tab_review))) {
                return BooklistList.filterBooklistByBorrowed(activity.booklist_items, mPosition);
            } else if (title.equals(activity.getResources().getString(R.string.booklist_tab_subscribed))) {
                return BooklistList.filterBooklistBySubscribed(activity.booklist_items, mPosition);
            } else {
                return restoreCustomBooklist(activity, mPosition);
            }
        }
    }

    boolean isFABOpen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the host is a BooklistActivity. It also refreshes the static reference
        // used by every static helper below.
        activity = (BooklistActivity) getActivity();
        v = inflater.inflate(R.layout.booklist_mylibrary_fragment, container, false);
        fab = v.findViewById(R.id.fab_mylibfrag);
        fab2 = v.findViewById(R.id.fab2);
        fab3 = v.findViewById(R.id.fab3);
        mSwipeRefreshLayout = v.findViewById(R.id.library_sl);

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The spinner shows only while a fetch runs; a fetch callback hides it again.
                        if (isNetworkAvailable()) {
                            activity.booklist.requestListOnline();
                            progressBar.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getContext(),"No internet connection", Toast.LENGTH_SHORT).show();
                        }
                        // The swipe indicator is dismissed at once in both branches, so the
                        // progress bar alone shows whether a fetch is running.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

        // The main button is shown only for three specific app names. Any other build hides all
        // three buttons, while the named builds leave fab2 and fab3 as the layout sets them.
        switch (getResources().getString(R.string.app_name)) {
            case "Book Capital":
                fab.setVisibility(View.VISIBLE);
                break;
            case "PNM e-Reader":
                fab.setVisibility(View.VISIBLE);
                break;
            case "brameLia":
                fab.setVisibility(View.VISIBLE);
                break;
            default:
                fab.setVisibility(View.GONE);
                fab2.setVisibility(View.GONE);
                fab3.setVisibility(View.GONE);
                break;
        }

        return v;
    }

    private void setupSearch() {
        // The search view comes from the toolbar menu, so setupToolbar must have run. onSuccess
        // calls this again after every fetch so search is set up with the activity's latest
        // booklist_items.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.booklist_mylibrary_menu_search));
        BooklistItemClick booklistItemClick = new BooklistItemClick(activity, activity.user, null);
        BooklistAdapter.OnItemClick onItemClick = new BooklistAdapter.OnItemClick() {

            @Override
            public void onClick(BooklistListItem booklist_item, ImageView imageView, RecyclerView.Adapter adapter) {
                if (booklist_item.getId().equalsIgnoreCase("search")) {
                    getResources().getBoolean(R.bool.allowStore);
                } else {
                    // Tapping a result opens that book's info view, passing the tapped cover image
                    // view along.
                    booklistItemClick.openBookInfo(booklist_item, imageView);
                }
            }

            @Override
            public void onOptionsClick(BooklistListItem booklist_item, View v, RecyclerView.Adapter adapter) {

            }
        };

        SearchAdapter.setupSearch(getActivity(), searchView, activity.booklist_items, onItemClick);
    }

    /**
     * Three states: an error with no list hides the spinner and pager; no error and no list means
     * loading, so the spinner is shown and the pager hidden; once any list exists the pager is
     * shown whatever the error. Example: onFail after an earlier successful load keeps the pager
     * visible. INVISIBLE rather than GONE keeps the pager's layout space.
     */
    private void handleLoading(String error) {
        if (error != null && activity.booklist_items == null) {
            progressBar.setVisibility(View.GONE);
            viewPager.setVisibility(View.INVISIBLE);
        } else if (error == null && activity.booklist_items == null) {
            progressBar.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    private void setupViewPager() {
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        myLibraryAdapter = new MyLibraryAdapter(getChildFragmentManager());
        viewPager = getView().findViewById(R.id.booklist_mylibrary_fragment_viewpager);
        viewPager.setAdapter(myLibraryAdapter);

        TabLayout tabLayout = getView().findViewById(R.id.tabs);
        // The tab labels come from MyLibraryAdapter.getPageTitle, which reads the stored tab
        // titles.
        tabLayout.setupWithViewPager(viewPager);

        // Must be assigned before handleLoading, which reads it on the next line.
        progressBar = getView().findViewById(R.id.booklist_mylibrary_fragment_progressbar);
        handleLoading(null);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                handleRemoveTabMenu(position);
            }

            private void handleRemoveTabMenu(int position) {
                if (removeTabMenuItem == null)
                    return;
                // Basic tabs take the first positions, so a position at or past their count is a
                // custom tab and only then can it be removed. Example: with two basic tabs,
                // position 2 shows the remove item and position 1 hides it.
                removeTabMenuItem.setVisible(position >= TabItem.generateBasicTabs(activity).size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private final BooklistList.OnBooklistFetchListener booklistInterface = new BooklistList.OnBooklistFetchListener() {
        @Override
        public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            progressBar.setVisibility(View.GONE);

        }

        @Override
        public void onSuccess(final ArrayList<BooklistListItem> booklist_items) {
            // The pager is rebuilt only if the network is up when this callback runs; otherwise
            // the existing pages stay as they are.
            if (isNetworkAvailable()) {
                refreshViewPager();
            }
            progressBar.setVisibility(View.GONE);
            setupSearch();
        }

        @Override
        public void onFail(String error) {
            // The error is toasted only if the spinner was showing, which means a fetch was
            // visibly in progress on this screen.
            if (progressBar.getVisibility() == View.VISIBLE) {
                Toast.makeText(getContext(),error, Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.GONE);
            }
            // Lets handleLoading hide the pager when the failure left no list at all.
            handleLoading(error);
        }
    };

    private void refreshViewPager() {
        handleLoading(null);
        // Because getItemPosition returns POSITION_NONE, this recreates every page, and getItem
        // reads the current sort and filter.
        myLibraryAdapter.notifyDataSetChanged();

        Drawable drawable = toolbar.getMenu().findItem(R.id.common_menu_filter).getIcon();
        // mutate() gives this icon its own drawable state, so the tint does not carry over to
        // other users of the same drawable resource.
        drawable.mutate();
        // The filter icon is tinted red whenever the saved sort is not recent or the saved filter
        // is not all, marking a non-default view.
        if (BooklistList.restoreLastSort(activity, activity.user.id) == BooklistList.SORT_BY_RECENT && BooklistList.restoreLastFilter(activity, activity.user.id) == BooklistList.FLTER_BY_ALL)
            drawable.clearColorFilter();
        else
            drawable.setColorFilter(getResources().getColor(android.R.color.holo_red_light), PorterDuff.Mode.SRC_ATOP);
    }

    private void addTabPrompt() {
        AlertDialog.Builder alert = Alert.basicDialog(activity, R.style.AlertDialogText, null, null);
        alert.setTitle(activity.getString(R.string.booklist_mylibrary_addtab_title));
        alert.setCancelable(true);

        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are in pixels, not dp.
        lparams.setMargins(40, 20, 20, 10);
        EditText input = new EditText(new ContextThemeWrapper(activity, R.style.AlertDialogCustom));
        input.setHint(R.string.booklist_mylibrary_addtab_hint);
        input.setBackgroundResource(R.drawable.empty);
        input.setSingleLine();
        // A single line of at most 10 characters keeps tab titles short, since titles also form
        // the storage key for each custom list.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});


        TextInputLayout inputLayout = new TextInputLayout(activity);
        inputLayout.addView(input);
        container.addView(inputLayout, lparams);


        alert.setView(container);

        alert.setNegativeButton(Html.fromHtml("<font color='#FF5252'>Cancel"), null);

        alert.setPositiveButton(Html.fromHtml("<font color='#FF5252'>New Collection"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                String value = input.getText().toString();

                // An empty title is rejected with a snackbar and nothing is stored.
                if (value.length() < 1) {
                    Snackbar.make(getView(), R.string.booklist_mylibrary_addtab_failed_empty, Snackbar.LENGTH_SHORT).show();
                    return;
                }

                ArrayList<TabItem> tabItems = restoreTabs(activity);

                // Titles are compared without case against the stored tabs, because each custom
                // list is stored under a key built from its title.
                for (TabItem tabItem : tabItems) {
                    if (tabItem.title.equalsIgnoreCase(value)) {
                        Snackbar.make(getView(), R.string.booklist_mylibrary_addtab_failed_exist, Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The new tab's id is the list size before adding. Example: with three tabs, a new
                // tab gets id 3 and is appended at position 3.
                tabItems.add(new TabItem(tabItems.size(), input.getText().toString()));
                storeTabs(activity, tabItems);

                myLibraryAdapter.notifyDataSetChanged();
                // getCount re-reads storage, so the last index is the tab just added.
                viewPager.setCurrentItem(myLibraryAdapter.getCount() - 1, true);
            }
        });
        alert.show();
    }

    private void removeTabPrompt(final int mPosition) {
        // Positions below the basic tab count are never removed, so the dialog is not even shown
        // for them.
        if (mPosition < TabItem.generateBasicTabs(activity).size())
            return;

        AlertDialog.Builder alert = Alert.basicDialog(activity, R.style.AlertDialogText, getString(R.string.booklist_tab_remove), getString(R.string.booklist_tab_remove_msg) + " " + restoreTabs(activity).get(mPosition).title + " " + getString(R.string.booklist_tab_remove_msg2));

        alert.setPositiveButton(getString(R.string.common_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ArrayList<TabItem> tabItems = restoreTabs(activity);
                // Must run before the removal: clearCustomBooklist looks up the title by position
                // in the stored tabs, and once the shortened list is stored that position would
                // name the next tab.
                clearCustomBooklist(activity, mPosition);
                tabItems.remove(mPosition);
                storeTabs(activity, tabItems);
                refreshViewPager();
            }
        });

        alert.setNegativeButton(getString(R.string.common_cancel), null);

        alert.show();
    }

    public static ArrayList<TabItem> restoreTabs(BooklistActivity activity) {
        // Tabs are stored per user id. If nothing is stored, the basic tabs are built fresh each
        // call and are not saved until storeTabs runs.
        ArrayList<TabItem> tabItems = Storage.restoreArrayList(activity, new TypeToken<ArrayList<TabItem>>() {
        }, "BOOKLIST_TAG_TABS", activity.user.id);
        if (tabItems != null)
            return tabItems;
        return TabItem.generateBasicTabs(activity);
    }

    public static void storeTabs(BooklistActivity activity, ArrayList<TabItem> tabItems) {
        // Replaces the whole stored tab list for this user.
        Storage.storeArrayList(activity, tabItems, "BOOKLIST_TAG_TABS", activity.user.id);
    }

    private void setupToolbar() {
        // The toolbar belongs to the activity and is shared with other screens, so its menu is
        // cleared before this screen's menu is inflated.
        toolbar = getActivity().findViewById(R.id.toolbar);
        if (toolbar.getMenu() != null)
            toolbar.getMenu().clear();
        toolbar.setTitle(getString(R.string.booklist_drawer_mylibrary));
        toolbar.inflateMenu(R.menu.booklist_mylibrary_menu);
        if (getResources().getBoolean(R.bool.enable_beacon)) {
            toolbar.getMenu().findItem(R.id.booklist_mylibrary_menu_beacon).setVisible(true);
        }
        // BooklistList wraps this handler: sort and filter choices go to onSortItemClick, and
        // other items reach onMenuItemClick.
        toolbar.setOnMenuItemClickListener(BooklistList.setupOnSortMenuItemClickListener(activity, activity.user.id, toolbar, new BooklistList.OnSortMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // On a custom tab, the "recent" sort item and the "all" filter item are
                    // relabelled as custom; on basic tabs they keep their usual titles.
                    case R.id.common_menu_filter:
                        MenuItem sortByRecent = toolbar.getMenu().findItem(R.id.common_sort_menu_sortby_recent);
                        if (viewPager.getCurrentItem() >= TabItem.generateBasicTabs(activity).size())
                            sortByRecent.setTitle(getString(R.string.common_custom));
                        else
                            sortByRecent.setTitle(getString(R.string.booklist_home_recent_title));

                        MenuItem filterByAll = toolbar.getMenu().findItem(R.id.common_sort_menu_filterby_all);
                        if (viewPager.getCurrentItem() >= TabItem.generateBasicTabs(activity).size())
                            filterByAll.setTitle(getString(R.string.common_custom));
                        else
                            filterByAll.setTitle(getString(R.string.common_filterby_all));
                        break;
                    case R.id.booklist_mylibrary_menu_refresh:
                        // Same flow as the swipe refresh: fetch online and show the spinner, or
                        // report no connection.
                        if (isNetworkAvailable()) {
                            activity.booklist.requestListOnline();
                            progressBar.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getContext(),"No internet connection", Toast.LENGTH_SHORT).show();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);

                        break;
                    case R.id.booklist_mylibrary_menu_addtab:
                        addTabPrompt();
                        break;
                    case R.id.booklist_mylibrary_menu_removetab:
                        removeTabPrompt(viewPager.getCurrentItem());
                        break;
                    case R.id.booklist_mylibrary_menu_beacon:
                        // Without BLE support, a notice is shown and true is returned, so the
                        // beacon screen never opens.
                        if (!BeaconService.hasBLE(getActivity())) {
                            new MaterialAlertDialogBuilder(getActivity(), R.style.AlertDialogCustoms)
                                    .setTitle(getActivity().getString(R.string.common_sorry))
                                    .setMessage(getActivity().getString(R.string.common_notsupported))
                                    .setPositiveButton(getActivity().getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();
                            return true;
                        }
                        Intent intent = new Intent(getActivity(), BeaconActivity.class);
                        // The beacon screen receives the user as JSON under LoginHelper.USER_KEY.
                        intent.putExtra(LoginHelper.USER_KEY, new Gson().toJson(activity.user));
                        startActivity(intent);
                        break;
                    case R.id.booklist_mylibrary_menu_logout:
                        LoginHelper.logoutAlert(activity);
                        break;
                    case R.id.booklist_mylibrary_menu_deactivate:
                        LoginHelper.deactivateAlert(activity, activity.user);
                        break;
                }
                // Every menu item is reported as handled.
                return true;
            }

            @Override
            public boolean onSortItemClick(MenuItem item) {

                // getItem reads the last stored sort and filter, so rebuilding the pages applies
                // the choice just made, and the filter icon tint is updated too.
                refreshViewPager();
                return true;
            }
        }));
        activity.linkToolbar(toolbar);

        // Looked up from the menu just inflated, since clearing the menu drops any earlier item
        // reference.
        removeTabMenuItem = toolbar.getMenu().findItem(R.id.booklist_mylibrary_menu_removetab);
    }

    /**
     * Static, so it reaches the host through the static activity field. Each page is created with
     * its position plus the stored sort and filter.
     */
    public static class MyLibraryAdapter extends FragmentStatePagerAdapter {
        public MyLibraryAdapter(FragmentManager fm) {
            super(fm);
        }

        // Always rebuild pages so tab changes are picked up
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return BooklistFragmentMylibraryListFragment.newInstance(position, BooklistList.restoreLastSort(activity, activity.user.id), BooklistList.restoreLastFilter(activity, activity.user.id));
        }

        @Override
        public int getCount() {
            // The count and titles are read from storage on every call, so a stored change shows
            // up after notifyDataSetChanged.
            return restoreTabs(activity).size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return restoreTabs(activity).get(position).title;
        }
    }

    /**
     * id is fixed for basic tabs (2 purchased, 1 borrowed, 0 subscribed, or 0 for "My Books"). A
     * custom tab's id is the list size when it was added. The title is what filters and custom
     * storage match on.
     */
    public static class TabItem {
        public int id;
        public String title;

        public TabItem(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public static ArrayList<TabItem> generateBasicTabs(Context context) {
            ArrayList<TabItem> tabItems = new ArrayList<>();
            // isBramelia builds get only "My Books". Others add purchased, borrowed and subscribed
            // in that order, each only if its flag is set, so the list can be empty. Its size is
            // the boundary between basic and custom positions.
            if (context.getResources().getBoolean(R.bool.isBramelia)) {
                tabItems.add(new TabItem(0, "My Books"));
            } else {

                if (context.getResources().getBoolean(R.bool.enable_purchased_tap))
                    tabItems.add(new TabItem(2, context.getResources().getString(R.string.booklist_tab_purchased)));
                if (context.getResources().getBoolean(R.bool.enable_borrowed_tap))
                    tabItems.add(new TabItem(1, context.getResources().getString(R.string.booklist_tab_borrowed)));
                if (context.getResources().getBoolean(R.bool.enable_subscribe_tap))
                    tabItems.add(new TabItem(0, context.getResources().getString(R.string.booklist_tab_subscribed)));
            }
            return tabItems;
        }

    }

    public static ArrayList<BooklistListItem> restoreCustomBooklist(BooklistActivity activity, final int mPosition) {
        // The key is "BOOKLIST_TAG_TABS" followed by the tab title, per user. Example: a tab
        // titled "Fav" uses the key BOOKLIST_TAG_TABSFav. If nothing is stored, an empty list is
        // returned instead of null.
        ArrayList<BooklistListItem> booklist_items = Storage.restoreArrayList(activity, new TypeToken<ArrayList<BooklistListItem>>() {
        }, "BOOKLIST_TAG_TABS" + restoreTabs(activity).get(mPosition).title, activity.user.id);
        if (booklist_items != null)
            return booklist_items;
        return new ArrayList<>();
    }

    public static void storeCustomBooklist(BooklistActivity activity, ArrayList<BooklistListItem> booklist_items, final int mPosition) {
        // Overwrites the list for the tab now at mPosition; mPosition must be a valid index into
        // the stored tabs.
        Storage.storeArrayList(activity, booklist_items, "BOOKLIST_TAG_TABS" + restoreTabs(activity).get(mPosition).title, activity.user.id);
    }

    public static void clearCustomBooklist(BooklistActivity activity, final int mPosition) {
        // Removes the stored list for the tab's title. removeTabPrompt calls this before the tab
        // itself is dropped.
        Storage.clearStorageItem(activity, "BOOKLIST_TAG_TABS" + restoreTabs(activity).get(mPosition).title, activity.user.id);
    }
}
