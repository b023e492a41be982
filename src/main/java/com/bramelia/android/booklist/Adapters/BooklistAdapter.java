/*
 * Binds a list of books to a RecyclerView in one of two row layouts, chosen at construction by the
 * preview flag, and passes taps on a row or its options area to the caller's OnItemClick together
 * with this adapter, so the caller can refresh it. A row's download state comes from the static
 * showStatus, which the info screen also calls, so both follow the same rule.
 * notifyDataSetChangedSpecial can swap the list; a null list becomes an empty one, so
 * booklist_items is never null.
 */
package com.bramelia.android.booklist.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.booklist.Services.BookDownloadService;
import com.bramelia.android.common.Views.CoverImageView;
import com.bramelia.android.databinding.BooklistItemBinding;
import com.bramelia.android.databinding.BooklistItemPreviewBinding;
import com.bramelia.android.login.Models.User;

import java.util.ArrayList;

/**
 * The grid of books of a list: cover, title, author, whether the book is on the device (or
 * downloading), and its options icon.
 */
public class BooklistAdapter extends RecyclerView.Adapter<BooklistAdapter.ViewHolder> {

    public interface OnItemClick {
        void onClick(BooklistListItem booklist_item, ImageView coverImageView, RecyclerView.Adapter adapter);

        void onOptionsClick(BooklistListItem booklist_item, View view, RecyclerView.Adapter adapter);
    }

    /**
     * Kept only as the Context source for showStatus.
     */
    private final RecyclerView recyclerView;
    private ArrayList<BooklistListItem> booklist_items;
    private final User user;
    private final OnItemClick onItemClick;
    private final boolean preview;
    private final boolean hideOptions;

    public BooklistAdapter(RecyclerView recyclerView, ArrayList<BooklistListItem> booklist_items, User user, OnItemClick onItemClick) {
        this(recyclerView, booklist_items, user, onItemClick, false, false);
    }

    /**
     * @param preview     rows of books shown from the store (booklist_item_preview)
     * @param hideOptions no options icon or download status, for books not in the library
     */
    public BooklistAdapter(RecyclerView recyclerView, ArrayList<BooklistListItem> booklist_items, User user, OnItemClick onItemClick,
                           boolean preview, boolean hideOptions) {
        this.recyclerView = recyclerView;
        this.booklist_items = booklist_items == null ? new ArrayList<>() : booklist_items;
        this.user = user;
        this.onItemClick = onItemClick;
        this.preview = preview;
        this.hideOptions = hideOptions;
    }

    /**
     * Holds the views both layouts have under the same roles, so onBindViewHolder works without
     * knowing which layout was inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final View book;
        final CoverImageView cover;
        final ProgressBar coverProgress;
        final android.widget.TextView title;
        final android.widget.TextView author;
        final ImageView status;
        final ProgressBar statusProgress;
        final View options;
        final ImageView audioLogo;

        ViewHolder(ViewBinding binding, View book, CoverImageView cover, ProgressBar coverProgress, android.widget.TextView title,
                   android.widget.TextView author, ImageView status, ProgressBar statusProgress, View options, ImageView audioLogo) {
            super(binding.getRoot());
            this.book = book;
            this.cover = cover;
            this.coverProgress = coverProgress;
            this.title = title;
            this.author = author;
            this.status = status;
            this.statusProgress = statusProgress;
            this.options = options;
            this.audioLogo = audioLogo;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every holder of one adapter uses the same layout, since preview is fixed and
        // getItemViewType is not overridden.
        if (preview) {
            BooklistItemPreviewBinding b = BooklistItemPreviewBinding.inflate(inflater, parent, false);
            return new ViewHolder(b, b.booklistItemLayoutBook, b.booklistItemImageviewCover, b.booklistItemTextViewCover, b.booklistItemTextViewTitle,
                    b.booklistItemTextViewAuthor, b.booklistItemImageViewStatus, b.booklistItemProgressBarStatus, b.booklistItemLayoutOptions, b.booklistItemAudiobookLogo);
        }
        BooklistItemBinding b = BooklistItemBinding.inflate(inflater, parent, false);
        return new ViewHolder(b, b.booklistItemLayoutBook, b.booklistItemImageviewCover, b.booklistItemTextViewCover, b.booklistItemTextViewTitle,
                b.booklistItemTextViewAuthor, b.booklistItemImageViewStatus, b.booklistItemProgressBarStatus, b.booklistItemLayoutOptions, b.booklistItemAudiobookLogo);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BooklistListItem item = booklist_items.get(position);
        holder.title.setText(item.getTitle());
        holder.author.setText(item.getAuthor());
        holder.cover.setImageFromBooklistItem(item, holder.coverProgress, CoverImageView.FLAG_SCALE);
        holder.audioLogo.setVisibility(item.isAudio() ? View.VISIBLE : View.GONE);
        // The options listener below is still set, but a view that is GONE gets no taps.
        if (hideOptions) {
            holder.options.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
            holder.statusProgress.setVisibility(View.GONE);
        } else {
            showStatus(recyclerView.getContext(), user, item, holder.status, holder.statusProgress);
        }
        // Set on every bind because holders are reused for other positions; each lambda captures
        // this row's item.
        holder.book.setOnClickListener(v -> onItemClick.onClick(item, holder.cover, this));
        holder.options.setOnClickListener(v -> onItemClick.onOptionsClick(item, v, this));
    }

    @Override
    public int getItemCount() {
        return booklist_items.size();
    }

    /** The statuses may have changed: draws every row again. */
    public void notifyDataSetChangedSpecial() {
        notifyDataSetChanged();
    }

    public void notifyDataSetChangedSpecial(ArrayList<BooklistListItem> booklist_items) {
        // Keeps the caller's list itself rather than a copy, so later changes to it show after the
        // next notify.
        this.booklist_items = booklist_items == null ? new ArrayList<>() : booklist_items;
        notifyDataSetChanged();
    }

    /**
     * A spinner while the book downloads, the download mark while it is not on the device, and
     * nothing once it is there.
     */
    public static void showStatus(Context context, User user, BooklistListItem item, ImageView status, ProgressBar progress) {
        // The status is stored per user id and book id.
        int state = BookDownloadService.restoreStatus(context, user.id, item.getId());
        // A stored downloaded status counts only while the book's file exists, e.g. downloaded
        // with the file deleted shows the download mark again.
        boolean downloaded = state == BookDownloadService.STATUS_DOWNLOADED && item.getFile().exists();
        // Any state other than downloading hides the spinner.
        progress.setVisibility(state == BookDownloadService.STATUS_DOWNLOADING ? View.VISIBLE : View.GONE);
        status.setVisibility(!downloaded && state != BookDownloadService.STATUS_DOWNLOADING ? View.VISIBLE : View.GONE);
    }
}
