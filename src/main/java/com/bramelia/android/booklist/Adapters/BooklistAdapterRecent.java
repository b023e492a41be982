/*
 * Feeds a RecyclerView of recently opened books, one cover cell per BooklistListItem in the list
 * it holds. Each bind draws the cover, with a text view as fallback, and shows the audiobook logo
 * only for audio items. It asks BooklistAdapter.showStatus to set the download status icon and
 * progress bar, and wires the cover and the options icon to the shared OnItemClick callbacks,
 * passing this adapter along. The list is replaced as a whole through notifyDataSetChanged(list),
 * which swaps the reference and redraws every cell.
 */
package com.bramelia.android.booklist.Adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.common.Views.CoverImageView;
import com.bramelia.android.databinding.BooklistItemRecentBinding;
import com.bramelia.android.login.Models.User;

import java.util.ArrayList;

/**
 * The recently opened books of Home: covers only, with the download status and options icon.
 */
public class BooklistAdapterRecent extends RecyclerView.Adapter<BooklistAdapterRecent.ViewHolder> {

    /**
     * Used only for its Context when showing status, since the adapter keeps no Context of its
     * own.
     */
    private final RecyclerView recyclerView;
    private ArrayList<BooklistListItem> booklist_items;
    private final User user;
    private final BooklistAdapter.OnItemClick onItemClick;

    public BooklistAdapterRecent(RecyclerView recyclerView, ArrayList<BooklistListItem> booklist_items, User user, BooklistAdapter.OnItemClick onItemClick) {
        this.recyclerView = recyclerView;
        this.booklist_items = booklist_items;
        this.user = user;
        this.onItemClick = onItemClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final BooklistItemRecentBinding binding;

        ViewHolder(BooklistItemRecentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(BooklistItemRecentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured as final so the click lambdas report the book bound here; a recycled holder is
        // bound again and gets new listeners, so a stale book is never reported.
        final BooklistListItem item = booklist_items.get(position);
        BooklistItemRecentBinding b = holder.binding;
        b.booklistItemImageviewCover.setImageFromBooklistItem(item, b.booklistItemTextViewCover, CoverImageView.FLAG_SCALE);
        b.booklistRecentAudiobookLogo.setVisibility(item.isAudio() ? View.VISIBLE : View.GONE);
        // Status is recomputed on every bind, so a redraw after a download changes state shows the
        // new icon or progress.
        BooklistAdapter.showStatus(recyclerView.getContext(), user, item, b.booklistItemImageViewStatus, b.booklistItemProgressBarStatus);
        b.booklistItemImageviewCover.setOnClickListener(v -> onItemClick.onClick(item, b.booklistItemImageviewCover, this));
        b.booklistItemImageViewOptions.setOnClickListener(v -> onItemClick.onOptionsClick(item, v, this));
    }

    @Override
    public int getItemCount() {
        return booklist_items.size();
    }

    /**
     * The caller's list is held by reference, not copied, so later changes to that list show on
     * the next redraw; every cell is rebound, with no per-item change tracking.
     */
    public void notifyDataSetChanged(ArrayList<BooklistListItem> booklist_items) {
        this.booklist_items = booklist_items;
        notifyDataSetChanged();
    }
}
