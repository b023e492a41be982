/*
 * Backs a SearchView's suggestion dropdown with a CursorAdapter whose cursor holds nothing but row
 * indexes into an in-memory results list. setupSearch wires the adapter and listeners: each text
 * change reruns search over the given books, or over the BooklistActivity's library when none were
 * given, which rebuilds results and swaps in a new cursor. A tapped suggestion is looked up in
 * results by its position and passed to the OnItemClick. bindView maps each cursor row back to its
 * result and draws either a book or the store-search row, so results and the cursor must be
 * rebuilt together.
 */
package com.bramelia.android.booklist.Adapters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

import com.bramelia.android.R;
import com.bramelia.android.booklist.Activties.BooklistActivity;
import com.bramelia.android.booklist.Helpers.BooklistList;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.common.Views.CoverImageView;
import com.bramelia.android.databinding.SearchItemBinding;

import java.util.ArrayList;

/**
 * Search as you type in a toolbar SearchView: the books whose title or author holds the words,
 * and a last row with the id "search" whose title is the words themselves (to search the store).
 */
public class SearchAdapter extends CursorAdapter {

    /**
     * Filled only by search; the cursor's single _id column is an index into this list, so
     * clearing one without replacing the other would make rows point at the wrong book.
     */
    private final ArrayList<BooklistListItem> results = new ArrayList<>();

    private SearchAdapter(Context context) {
        super(context, null, 0);
    }

    /**
     * @param booklist_items the books to search; while null, the library the main screen holds
     */
    public static void setupSearch(final Activity activity, final SearchView searchView, final ArrayList<BooklistListItem> booklist_items,
                                   final BooklistAdapter.OnItemClick onItemClick) {
        final SearchAdapter adapter = new SearchAdapter(activity);
        searchView.setSuggestionsAdapter(adapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Read on every change rather than once, so a library the activity loads after
                // setup is still searched.
                ArrayList<BooklistListItem> books = booklist_items;
                if (books == null && activity instanceof BooklistActivity)
                    books = ((BooklistActivity) activity).booklist_items;
                adapter.search(books, newText);
                return true;
            }
        });
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // Position equals the results index because search adds cursor row i for results
                // entry i, with the store-search row last.
                onItemClick.onClick(adapter.results.get(position), null, null);
                return true;
            }
        });
    }

    private void search(ArrayList<BooklistListItem> books, String words) {
        results.clear();
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        // Blank or whitespace-only text leaves results empty, so the cursor gets no rows and no
        // suggestions show; for example "  " trims to "" and skips this block.
        if (!words.trim().isEmpty()) {
            if (books != null)
                results.addAll(BooklistList.filterBooklistBySearch(books, words.trim()));
            // Added even when books is null or nothing matched, so any non-blank text offers the
            // store-search row as the final suggestion.
            results.add(new BooklistListItem("search", words.trim(), "", "", "", "", "", "", "", "", "null", "null", "", "", "N",
                    "", "", false, false, false, "false", "0"));
        }
        for (int i = 0; i < results.size(); i++)
            cursor.addRow(new Object[]{i});
        // changeCursor also closes the previous cursor, so the old rows cannot be bound after
        // this.
        changeCursor(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return SearchItemBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        SearchItemBinding binding = SearchItemBinding.bind(view);
        // Column 0 is the results index written in search.
        BooklistListItem item = results.get(cursor.getInt(0));
        // The id "search" marks the synthetic row; it gets the system search icon and the words
        // inside the store-search string instead of a cover.
        if (item.getId().equalsIgnoreCase("search")) {
            binding.searchItemTextViewTitle.setText(context.getString(R.string.booklist_search_store, item.getTitle()));
            binding.searchItemTextViewAuthor.setText("");
            binding.searchItemImageViewCover.setImageResource(android.R.drawable.ic_menu_search);
        } else {
            binding.searchItemTextViewTitle.setText(item.getTitle());
            binding.searchItemTextViewAuthor.setText(item.getAuthor());
            binding.searchItemImageViewCover.setImageFromBooklistItem(item, null, CoverImageView.FLAG_SCALE);
        }
    }
}
