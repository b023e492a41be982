/*
 * Shows one tab of the user's library as a grid of books. newInstance puts the tab position, sort
 * and filter into the arguments, and onCreate reads them back. onViewCreated then builds the tab's
 * list from BooklistFragmentMylibrary, filters it (downloaded or category), sorts it and binds it
 * to a BooklistAdapter whose column count comes from the device width. On custom tabs with the
 * default sort and no filter, a FAB opens an add-book dialog; chosen books are appended, stored
 * for the tab and pushed to the adapter. While resumed, a receiver for download-service broadcasts
 * refreshes the grid, registered in onResume and unregistered in onPause as a pair.
 */
package com.bramelia.android.booklist.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Adapters.BooklistAdapter;
import com.bramelia.android.booklist.Helpers.BooklistItemClick;
import com.bramelia.android.booklist.Helpers.BooklistList;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.booklist.Services.BookDownloadService;
import com.bramelia.android.common.Helpers.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class BooklistFragmentMylibraryListFragment extends Fragment {
    private int position;
    private int sortBy;
    private int filterBy;
    private BooklistActivity activity;
    private BooklistAdapter booklistAdapter;
    private GridLayoutManager gridLayoutManager;
    private ArrayList<BooklistListItem> booklistListItems;


    /**
     * The three values go into the arguments bundle so they survive recreation by the system; the
     * keys must match the ones onCreate reads.
     */
    public static BooklistFragmentMylibraryListFragment newInstance(int poistion, int sortby, int filterby) {
        BooklistFragmentMylibraryListFragment f = new BooklistFragmentMylibraryListFragment();
        Bundle args = new Bundle();
        args.putInt("FRAGMENT_TAG_NUMBER", poistion);
        args.putInt("BOOKLIST_TAG_SORT", sortby);
        args.putInt("BOOKLIST_TAG_FILTER", filterby);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (BooklistActivity) getActivity();

        // Without arguments, getArguments() returns null and the exception is caught, so position,
        // sortBy and filterBy keep their default 0.
        try {
            position = getArguments().getInt("FRAGMENT_TAG_NUMBER");
            sortBy = getArguments().getInt("BOOKLIST_TAG_SORT");
            filterBy = getArguments().getInt("BOOKLIST_TAG_FILTER");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layout
        View view = inflater.inflate(R.layout.booklist_mylibrary_viewpager_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // A refresh rebuilds the adapter data from getFilteredTabList for this tab alone; the
        // filter and sort applied in setupRecyclerView are not run again on that path.
        BooklistItemClick.OnRefreshListener onRefreshListener = new BooklistItemClick.OnRefreshListener() {
            @Override
            public void onAdapterRefresh() {
                refreshRecyclerView(BooklistFragmentMylibrary.getFilteredTabList(activity, position));
            }
        };

        final BooklistItemClick booklistItemClick = new BooklistItemClick(activity, activity.user, onRefreshListener);

        BooklistAdapter.OnItemClick onItemClick = new BooklistAdapter.OnItemClick() {

            @Override
            public void onClick(BooklistListItem booklist_item, ImageView coverIageView, RecyclerView.Adapter adapter) {
                booklistItemClick.booklistItemClick(booklist_item, coverIageView);
            }

            @Override
            public void onOptionsClick(BooklistListItem booklist_item, View view, RecyclerView.Adapter adapter) {
                booklistItemClick.booklistItemOptionsClick(view, booklist_item);
            }
        };

        // The list is filtered first and sorted second; a null list skips both steps and reaches
        // the adapter as null.
        booklistListItems = BooklistFragmentMylibrary.getFilteredTabList(activity, position);

        // [filter] filterBy by offline
        if (filterBy == BooklistList.FLTER_BY_DOWNLOADED && booklistListItems != null) {
            booklistListItems = BooklistList.filterBooklistByDownloaded(activity, booklistListItems, activity.user);
        }
        // [filter] filterBy by category
        else if (filterBy != BooklistList.FLTER_BY_ALL && booklistListItems != null) {
            // The category filter takes filterBy as a decimal string, so filterBy 7 is matched as
            // "7".
            booklistListItems = BooklistList.filterBooklistByCategory(booklistListItems, "" + filterBy);
        }

        // [sort] booklistListItems
        if (sortBy != BooklistList.SORT_BY_RECENT && booklistListItems != null) {
            booklistListItems = BooklistList.sortBooklistBy(booklistListItems, sortBy);
        }

        // One column is a starting value; setColumnCount replaces it once the manager is attached.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setAutoMeasureEnabled(true);

        RecyclerView recyclerView = getView().findViewById(R.id.booklist_mylibrary_viewpager_fragment_recyclerview);
        recyclerView.setLayoutManager(gridLayoutManager);
        // setColumnCount must run after gridLayoutManager is assigned, because it returns early
        // while the field is null.
        setColumnCount();
        booklistAdapter = new BooklistAdapter(recyclerView, booklistListItems, activity.user, onItemClick);

        final FloatingActionButton fab = getView().findViewById(R.id.booklist_mylibrary_viewpager_fragment_fab);

        // FAB is only shown on custom booklist tabs with the default sort and no filter
        if (position < BooklistFragmentMylibrary.TabItem.generateBasicTabs(activity).size() || filterBy != BooklistList.FLTER_BY_ALL || sortBy != BooklistList.SORT_BY_RECENT) {
            fab.setVisibility(View.GONE);
        }
        else {
            fab.setVisibility(View.VISIBLE);

            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addBookPopup(v);
                }
            });

            // [Scroll] Hide FAB when scrolling down
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // A positive dy means scrolling down, which hides the FAB; dy of 0 or less
                    // shows it again.
                    if (dy > 0) {
                        if (fab.isShown()) {
                            fab.hide();
                        }
                    } else {
                        if (!fab.isShown()) {
                            fab.show();
                        }
                    }
                }
            });

        }
        recyclerView.setAdapter(booklistAdapter);

        // show scrollbar
        recyclerView.setVerticalScrollBarEnabled(true);

    }

    /**
     * A rotation changes the device width, so the span count is worked out again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // maintain column count
        setColumnCount();
    }

    private void addBookPopup(View view) {

        BooklistAdapter.OnItemClick onItemClick = new BooklistAdapter.OnItemClick() {

            @Override
            public void onClick(BooklistListItem booklist_item, ImageView coverIageView, RecyclerView.Adapter adapter) {
                addbook(booklist_item);
            }

            // The dialog only adds books, so option clicks do nothing there.
            @Override
            public void onOptionsClick(BooklistListItem booklist_item, View view, RecyclerView.Adapter adapter) {

            }
        };

        // The dialog gets the tab's current list, and tapping a book in it calls addbook. The tag
        // is an empty string.
        DialogFragmentAddBook.newInstance(view, booklistListItems, onItemClick).show(activity.getSupportFragmentManager(), "");

    }

    private void addbook(BooklistListItem booklist_item) {
        // contains relies on BooklistListItem.equals, so a book already on the tab is not added a
        // second time.
        if (booklistListItems == null) return;

        if (booklistListItems.contains(booklist_item)) {
            return;
        }

        booklistListItems.add(booklist_item);
        // The updated list is stored under this tab's position before the grid is refreshed.
        BooklistFragmentMylibrary.storeCustomBooklist(activity, booklistListItems, position);

        refreshRecyclerView(booklistListItems);
    }

    private void setColumnCount() {
        if (gridLayoutManager == null) return;

        // The span count is the device width divided by the cell width, truncated and at least 1.
        // A width of 1080 with cells of 300 gives 3.6, so 3 columns; a screen narrower than one
        // cell still gets 1.
        gridLayoutManager.setSpanCount((int) Math.max(1, Utils.getDeviceWidth(activity) / getResources().getDimension(R.dimen.booklist_mylibrary_cell_width)));
    }

    // for receiver

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver that onResume registered, so each pause matches one resume.
        activity.unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(BookDownloadService.NOTIFICATION);
        // Listens for BookDownloadService.NOTIFICATION while visible. The refresh afterwards shows
        // changes made while the fragment was paused.
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        refreshRecyclerView();
    }

    // [Receiver] refresh
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshRecyclerView();
        }
    };

    /**
     * Redraws with the adapter's current data, while the overload below passes in new data. Both
     * need booklistAdapter, which setupRecyclerView creates in onViewCreated.
     */
    public void refreshRecyclerView() {
        booklistAdapter.notifyDataSetChangedSpecial();
    }

    public void refreshRecyclerView(ArrayList<BooklistListItem> booklistListItems) {
        booklistAdapter.notifyDataSetChangedSpecial(booklistListItems);
    }
}
