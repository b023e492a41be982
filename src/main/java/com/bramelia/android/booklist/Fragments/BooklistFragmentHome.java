/*
 * Builds the home screen of the book list: a toolbar with search and a beacon entry, a grid of
 * recently opened books, and a horizontal row of recommended books. The host activity is cast once
 * in onCreateView and then supplies the user, the book items, the fetch request and the navigation
 * calls for every later step. onViewCreated wires the toolbar, the recent list and the search in
 * that order, so the shared booklistItemClick and the recent adapter exist before onResume first
 * reloads the recent list. The recent list is reloaded on each resume, on each download broadcast
 * while resumed, on a swipe while online, and when an item action asks for it.
 */
package com.bramelia.android.booklist.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BeaconActivity;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Adapters.BooklistAdapter;
import com.bramelia.android.booklist.Adapters.BooklistAdapterRecent;
import com.bramelia.android.booklist.Adapters.SearchAdapter;
import com.bramelia.android.booklist.Helpers.BooklistItemClick;
import com.bramelia.android.booklist.Helpers.BooklistList;
import com.bramelia.android.booklist.Helpers.BooklistListRecommended;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.booklist.Services.BeaconService;
import com.bramelia.android.booklist.Services.BookDownloadService;
import com.bramelia.android.common.Helpers.Utils;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BooklistFragmentHome extends Fragment {

    /**
     * Root inflated in onCreateView; onViewCreated receives this same object, so reading child
     * views from it or from the parameter gives the same result.
     */
    View v;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private Toolbar toolbar;
    private RecyclerView recenrListRecyclerView;
    private BooklistItemClick booklistItemClick;
    /**
     * Host cast to BooklistActivity in onCreateView; any other host activity makes that cast throw
     * ClassCastException.
     */
    private BooklistActivity activity;
    /**
     * Registered only between onResume and onPause, so broadcasts with the download service's
     * action reload the recent grid only while the fragment is visible.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            refreshRecentBooklist();
        }
    };

    public BooklistFragmentHome() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        activity = (BooklistActivity) getActivity();

        // setDefaultNightMode is an application-wide AppCompat setting, so forcing light mode here
        // also affects other screens created afterwards.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        v = inflater.inflate(R.layout.booklist_home_fragment, container, false);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated has created booklistItemClick and the recent adapter, which
        // refreshRecentBooklist needs.
        refreshRecentBooklist();
        IntentFilter filter = new IntentFilter(BookDownloadService.NOTIFICATION);
        // The exported flag lets the receiver accept this action from outside the app as well as
        // from inside it.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration from onResume, which keeps the two calls paired; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        activity.unregisterReceiver(receiver);
        activity.onBooklist_fetchListener = null;
    }

    /**
     * Needs the toolbar menu inflated by setupToolbar, and booklistItemClick from setupRecentList,
     * so it has to run after both.
     */
    private void setupSearch(){
        MenuItem searchMenuItem = toolbar.getMenu().findItem(R.id.booklist_home_menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        SearchAdapter.setupSearch(getActivity(), searchView, activity.booklist_items, new BooklistAdapter.OnItemClick(){

            @Override
            public void onClick(BooklistListItem booklist_item, ImageView coverIageView, RecyclerView.Adapter adapter) {
                // A result whose id is "search", in any letter case, means search the store for
                // the typed title, and this happens only when the allowStore flag is true; any
                // other result opens that book's info.
                if (booklist_item.getId().equalsIgnoreCase("search")) {
                    if (!getResources().getBoolean(R.bool.allowStore))
                        return;
                    activity.searchStore(booklist_item.getTitle());
                } else {
                    if (booklistItemClick != null) {
                        booklistItemClick.openBookInfo(booklist_item, coverIageView);
                    }
                }

            }

            @Override
            public void onOptionsClick(BooklistListItem booklist_item, View V, RecyclerView.Adapter adapter) {

            }
        });
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshLayout = v.findViewById(R.id.home_sl);

        setupToolbar();

        setupRecentList();

        setupSearch();

        setupBanner();

        setupBestsellersGridView();

        // A swipe with no connection does nothing. The spinner is stopped at once in either case,
        // without waiting for the online request to finish.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkAvailable()) {
                refreshRecentBooklist();
                activity.booklist.requestListOnline();
            }
            mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    private void setupBanner() {
        ImageView bannerImageView = getActivity().findViewById(R.id.booklist_home_banner);
    }

    /**
     * With no active network the active network info is null, which is reported as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void setupToolbar() {
        String appname = getResources().getString(R.string.app_name);
        // Lower-casing makes the later "kpm" check ignore letter case, so the beacon item is
        // hidden for that app name whatever its casing.
        appname = appname.toLowerCase();

        toolbar = getActivity().findViewById(R.id.toolbar);
        // The toolbar belongs to the activity, so items from an earlier menu are cleared before
        // this fragment's menu is inflated; otherwise they would stack up.
        if (toolbar.getMenu() != null) toolbar.getMenu().clear();
        toolbar.setTitle(getString(R.string.booklist_drawer_home));
        toolbar.inflateMenu(R.menu.booklist_home_menu);

        Menu menu = toolbar.getMenu();
        MenuItem beacon = menu.findItem(R.id.booklist_home_menu_beacon);
        beacon.setVisible(!"kpm".equals(appname));

        toolbar.setOnMenuItemClickListener(menuItem -> {
            int id = menuItem.getItemId();
            Log.d("BooklistFragmentHome", "onNavigationItemSelected: " + getResources().getString(R.string.app_name));
            if (id == R.id.booklist_home_menu_beacon) {
                // Without BLE support, an alert is shown and the click is consumed; the OK button
                // has no action beyond closing the alert.
                if (BeaconService.hasBLE(getActivity()) == false) {
                    new MaterialAlertDialogBuilder(getActivity(), R.style.AlertDialogCustoms)
                            .setTitle(getString(R.string.common_sorry))
                            .setMessage(getString(R.string.common_notsupported))
                            .setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                    return true;
                }
                Intent intent = new Intent(getActivity(), BeaconActivity.class);
                // The user is passed to the beacon screen as JSON under this extra key, so the
                // receiving side must read it with the same key.
                intent.putExtra(LoginHelper.USER_KEY, new Gson().toJson(activity.user));
                startActivity(intent);
            }
            // Every item id is reported as handled, including ids other than the beacon.
            return true;
        });

        // Hands the configured toolbar to the host activity once title, menu and click handling
        // are set.
        activity.linkToolbar(toolbar);
    }

    private void setupRecentList(){
        // getView() is non-null here because this runs from onViewCreated, after onCreateView
        // returned the root.
        Button btnAll = getView().findViewById(R.id.booklist_home_fragment_button_recent);
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.gotoMyLibrary();
            }
        });

        getView().findViewById(R.id.booklist_home_fragment_layout_emptyRecent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.gotoMyLibrary();
            }
        });

        recenrListRecyclerView = getView().findViewById(R.id.booklist_home_fragment_recyvlerView_recent);
        recenrListRecyclerView.setNestedScrollingEnabled(false);
        recenrListRecyclerView.setHasFixedSize(true);

        recenrListRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Three columns fit only when the device width is greater than three cell widths, taken in
        // pixels from getDimension. For example, with a 300px cell, a width of 1080 is greater
        // than 900 and gives 3 columns, while a width of 800 gives 2.
        int span_count = Utils.getDeviceWidth(activity) > (3 * getResources().getDimension(R.dimen.booklist_recent_cell_width)) ? 3 : 2;
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, span_count);
        mLayoutManager.setAutoMeasureEnabled(true);
        recenrListRecyclerView.setLayoutManager(mLayoutManager);

        BooklistItemClick.OnRefreshListener onRefreshListener = new BooklistItemClick.OnRefreshListener() {
            @Override
            public void onAdapterRefresh() {
                refreshRecentBooklist();
            }
        };

        // The refresh listener lets item actions handled by booklistItemClick reload this grid
        // through refreshRecentBooklist.
        booklistItemClick = new BooklistItemClick(activity, activity.user, onRefreshListener);
        BooklistAdapter.OnItemClick onItemClick = new BooklistAdapter.OnItemClick() {
            @Override
            public void onClick(BooklistListItem booklist_item, ImageView coverIageView, RecyclerView.Adapter adapter) {
                booklistItemClick.booklistItemClick(booklist_item, coverIageView);
            }

            @Override
            public void onOptionsClick(BooklistListItem booklist_item, View V, RecyclerView.Adapter adapter) {
                booklistItemClick.booklistItemOptionsClick(V, booklist_item);
            }
        };
        // The adapter starts with an empty list and gets its items from refreshRecentBooklist.
        BooklistAdapterRecent adapter = new BooklistAdapterRecent(recenrListRecyclerView, new ArrayList<BooklistListItem>(), this.activity.user, onItemClick);

        recenrListRecyclerView.setAdapter(adapter);
    }

    private void refreshRecentBooklist(){
        // The cast relies on setupRecentList having installed a BooklistAdapterRecent. The
        // empty-state layout is shown exactly when the restored list has no items, and it opens My
        // Library on click.
        ArrayList<BooklistListItem> items = booklistItemClick.restoreRecentList();
        ((BooklistAdapterRecent)(recenrListRecyclerView.getAdapter())).notifyDataSetChanged(items);
        View empty_layout = getView().findViewById(R.id.booklist_home_fragment_layout_emptyRecent);
        if (items.isEmpty()) empty_layout.setVisibility(View.VISIBLE);
        else empty_layout.setVisibility(View.GONE);
        // setHasFixedSize(true) stops adapter changes from resizing the RecyclerView, so a layout
        // is requested to let its height follow the new item count.
        recenrListRecyclerView.requestLayout();
    }

    private void setupBestsellersGridView(){
        Button btnAll = getView().findViewById(R.id.booklist_home_fragment_button_recommended);
        // Users who are not premium get no "all" button, and taps on recommended books do nothing
        // for them.
        if (activity.user.is_premium){
            btnAll.setVisibility(View.VISIBLE);
        }else{
            btnAll.setVisibility(View.GONE);
        }

        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.gotoStore();
            }
        });

        final RecyclerView mRecyclerView = getView().findViewById(R.id.booklist_home_fragment_recyclerView_recommended);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);


        final BooklistAdapter.OnItemClick onItemClick = new BooklistAdapter.OnItemClick() {
            @Override
            public void onClick(BooklistListItem booklist_item, ImageView coverIageView, RecyclerView.Adapter adapter) {
                if (activity.user.is_premium) {
                    activity.openBookInStore(booklist_item.getId());
                }
            }

            @Override
            public void onOptionsClick(BooklistListItem booklist_item, View V, RecyclerView.Adapter adapter) {

            }
        };

        // Both requests below report to this listener. Each success builds a new adapter, so
        // whichever result arrives last is what the row shows.
        BooklistList.OnBooklistFetchListener onBooklistFetchListener = new BooklistList.OnBooklistFetchListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ArrayList<BooklistListItem> booklist_items) {
                // A result can come back after the view is destroyed, and then it is dropped so
                // findViewById is never called on a null view.
                if (getView() == null) return;
                // The recommended section is revealed only after a successful fetch.
                getView().findViewById(R.id.booklist_home_fragment_layout_recommended).setVisibility(View.VISIBLE);
                BooklistAdapter adapter = new BooklistAdapter(mRecyclerView, booklist_items, activity.user, onItemClick, true, true);
                mRecyclerView.setAdapter(adapter);
            }

            @Override
            public void onFail(String errorMessage) {
                System.out.println("I am on Fail");
            }

            @Override
            public void onFinish() {
            }
        };

        // Only the offline request runs before the online one; their results are handled by
        // onBooklistFetchListener.
        BooklistListRecommended recommendedList = new BooklistListRecommended(activity, this.activity.user, onBooklistFetchListener);
        recommendedList.requestListOffline();
        recommendedList.requestListOnline();

    }
}
