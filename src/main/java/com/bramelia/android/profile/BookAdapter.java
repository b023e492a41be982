/*
 * RecyclerView adapter that shows reading-progress items as rows, each with a cover image, a title
 * and a progress bar. onCreateViewHolder inflates a row and caches its child views in a
 * BookHolder. onBindViewHolder fills those views from the item at the requested position. The list
 * is empty until setBookProgressList supplies one and forces a full redraw.
 */
package com.bramelia.android.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bramelia.android.R;
import com.bramelia.android.profile.models.BookProgressItem;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookHolder> {

    /**
     * Starts empty rather than null so getItemCount returns 0 before any data arrives.
     */
    private List<BookProgressItem> bookProgressList = new ArrayList<>();

    @NonNull
    @Override
    public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent still supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_book_item, parent, false);
        return new BookHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BookHolder holder, int position) {
        BookProgressItem bookProgressItem = bookProgressList.get(position);
        // Glide ties the image load to the row's context, and the new load replaces any earlier
        // one into this ImageView when a holder is recycled.
        Glide.with(holder.itemView.getContext()).load(bookProgressItem.getImg()).into(holder.bookCoverImageView);
        holder.titleTextView.setText(bookProgressItem.getTitle());
        // The double percentage is rounded to the nearest whole number before the cast, so 42.5
        // shows as 43 and 42.4 as 42.
        holder.bookProgressBar.setProgress((int)Math.round(bookProgressItem.getPercentage()));
    }

    @Override
    public int getItemCount() {
        return bookProgressList.size();
    }

    void setBookProgressList(List<BookProgressItem> bookProgressList) {
        // The caller's list is kept by reference, so later changes to it show up only when rows
        // are rebound.
        this.bookProgressList = bookProgressList;
        // Every row is redrawn because no diff is computed between the old and new lists.
        notifyDataSetChanged();
    }

    static class BookHolder extends RecyclerView.ViewHolder {
        private final TextView titleTextView;
        private final ContentLoadingProgressBar bookProgressBar;
        private final ImageView bookCoverImageView;

        /**
         * Child views are looked up once per holder so that binding does not search the layout
         * again.
         */
        BookHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.bookTitleTextView);
            bookProgressBar = itemView.findViewById(R.id.bookReadingProgressView);
            bookCoverImageView = itemView.findViewById(R.id.bookCoverImageView);
        }
    }
}
