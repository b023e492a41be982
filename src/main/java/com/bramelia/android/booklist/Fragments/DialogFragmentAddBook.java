/*
 * Builds an AlertDialog around an expanded SearchView that searches a filtered copy of the
 * activity's library. onCreateDialog copies each library book not already in currentTabList, hands
 * that copy to SearchAdapter.setupSearch, and wraps the caller's OnItemClick so that a chosen book
 * is forwarded and the dialog closes. Choosing the store-search row is ignored and leaves the
 * dialog open.
 */
package com.bramelia.android.booklist.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Adapters.BooklistAdapter;
import com.bramelia.android.booklist.Adapters.SearchAdapter;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.databinding.BooklistMylibraryCustomlistSearchviewBinding;

import java.util.ArrayList;

/**
 * Picks a book of the library for a custom tab: search the library by title or author and tap a
 * book; books already on the tab are left out.
 */
public class DialogFragmentAddBook extends DialogFragment {

    /**
     * While null, no book is filtered out and the whole library is offered.
     */
    private ArrayList<BooklistListItem> currentTabList;
    private BooklistAdapter.OnItemClick onItemClick;

    public static DialogFragmentAddBook newInstance(View anchor, ArrayList<BooklistListItem> currentTabList, BooklistAdapter.OnItemClick onItemClick) {
        DialogFragmentAddBook fragment = new DialogFragmentAddBook();
        fragment.currentTabList = currentTabList;
        fragment.onItemClick = onItemClick;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host must be a BooklistActivity, since its booklist_items is the library; any other
        // activity makes this cast throw ClassCastException.
        BooklistActivity activity = (BooklistActivity) requireActivity();
        BooklistMylibraryCustomlistSearchviewBinding binding = BooklistMylibraryCustomlistSearchviewBinding.inflate(getLayoutInflater());
        // A non-null list is always passed, even if empty, so setupSearch searches only this
        // filtered copy and never falls back to the full library, which it does only for null.
        ArrayList<BooklistListItem> library = new ArrayList<>();
        if (activity.booklist_items != null)
            for (BooklistListItem item : activity.booklist_items)
                if (currentTabList == null || !currentTabList.contains(item))
                    library.add(item);
        // Not iconified, so the search field opens expanded and ready for typing rather than as an
        // icon.
        binding.getRoot().setIconified(false);
        SearchAdapter.setupSearch(activity, binding.getRoot(), library, new BooklistAdapter.OnItemClick() {
            @Override
            public void onClick(BooklistListItem booklist_item, ImageView coverImageView, RecyclerView.Adapter adapter) {
                // The store-search row is not a library book, so tapping it does nothing and the
                // dialog stays open.
                if (booklist_item.getId().equalsIgnoreCase("search"))
                    return;
                if (onItemClick != null)
                    onItemClick.onClick(booklist_item, coverImageView, adapter);
                // Dismisses even when no callback was given, so a pick always closes the dialog.
                dismiss();
            }

            @Override
            public void onOptionsClick(BooklistListItem booklist_item, View view, RecyclerView.Adapter adapter) {
            }
        });
        return new AlertDialog.Builder(activity, R.style.AlertDialogCustoms)
                .setTitle(R.string.booklist_addbook_title)
                .setView(binding.getRoot())
                .create();
    }
}
