/*
 * Shows one book, taken as JSON from the launching intent together with the user, and keeps its
 * download state current. showStatus redraws the status icon and switches the main button between
 * read and download. It runs at creation, on each resume, when BooklistItemClick reports a change,
 * and on each download broadcast while the screen is in the foreground. The main button and
 * options icon hand the book to the same BooklistItemClick handler the main screen uses.
 */
package com.bramelia.android.booklist.Activties;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bramelia.android.BaseApplication;
import com.bramelia.android.R;
import com.bramelia.android.booklist.Adapters.BooklistAdapter;
import com.bramelia.android.booklist.Helpers.BooklistItemClick;
import com.bramelia.android.booklist.Helpers.BooklistList;
import com.bramelia.android.booklist.Models.BooklistListItem;
import com.bramelia.android.booklist.Services.BookDownloadService;
import com.bramelia.android.common.Views.CoverImageView;
import com.bramelia.android.databinding.BooklistInfoActivityBinding;
import com.bramelia.android.login.Helpers.LoginHelper;
import com.bramelia.android.login.Models.User;
import com.google.gson.Gson;

/**
 * A book's info screen: cover, title, author, publisher, ISBN, categories, type and synopsis,
 * with the button that reads or downloads it and its options.
 */
public class BooklistInfoActivity extends AppCompatActivity {

    private BooklistInfoActivityBinding binding;
    private BooklistListItem booklist_item;
    private User user;

    /**
     * Registered only between onResume and onPause; the broadcast's contents are ignored and the
     * state is read again through showStatus.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showStatus();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseApplication) getApplication()).applyLanguage(this);
        binding = BooklistInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both extras are required; the code below dereferences the book and user without checks.
        booklist_item = new Gson().fromJson(getIntent().getStringExtra(BookDownloadService.TAG_BOOK), BooklistListItem.class);
        user = new Gson().fromJson(getIntent().getStringExtra(LoginHelper.USER_KEY), User.class);
        final BooklistItemClick click = new BooklistItemClick(this, user, this::showStatus);

        binding.booklistInfoActivityTextviewTitle.setText(booklist_item.getTitle());
        binding.booklistInfoActivityTextviewAuthor.setText(booklist_item.getAuthor());
        binding.booklistInfoActivityTextviewPublisher.setText(booklist_item.getPublisher());
        binding.booklistInfoActivityTextviewIsbn.setText(booklist_item.getIsbn());
        binding.booklistInfoActivityTextviewType.setText(booklist_item.getEpub_type());
        binding.booklistInfoActivityTextViewSynopsis.setText(booklist_item.getSynopsis());
        StringBuilder categories = new StringBuilder();
        // Category ids come as an array-like string; quotes and brackets are stripped and the rest
        // split on commas, e.g. ["3","7"] gives 3 and 7, each looked up by name, and ids with no
        // known name are skipped.
        for (String id : booklist_item.getCategory_id().replace("\"", "").replace("[", "").replace("]", "").split(",")) {
            String name = BooklistList.getCategoryById(this, id);
            if (name != null)
                categories.append(categories.length() == 0 ? "" : ", ").append(name);
        }
        binding.booklistInfoActivityTextviewCategory.setText(categories);
        binding.booklistInfoActivityImageviewCover.setImageFromBooklistItem(booklist_item, null, CoverImageView.FLAG_SCALE);
        // no reviews or ratings come with a book of the list
        binding.booklistInfoActivityRatingbar.setVisibility(View.GONE);
        binding.booklistInfoActivityTextviewRating.setVisibility(View.GONE);
        binding.booklistInfoActivityImagebuttonAddreview.setVisibility(View.GONE);
        binding.booklistInfoActivityRecyclerview.setVisibility(View.GONE);

        binding.booklistInfoActivityButtonGetbook.setOnClickListener(v -> click.booklistItemClick(booklist_item, binding.booklistInfoActivityImageviewCover));
        binding.booklistInfoActivityImageviewOptions.setOnClickListener(v -> click.booklistItemOptionsClick(v, booklist_item));
        showStatus();
    }

    private void showStatus() {
        BooklistAdapter.showStatus(this, user, booklist_item, binding.booklistInfoActivityImageviewStatus, binding.booklistInfoActivityProgressBarStatus);
        // Downloaded only when the stored status and the file on disk agree, so a deleted file
        // turns the button back to download.
        boolean downloaded = BookDownloadService.restoreStatus(this, user.id, booklist_item.getId()) == BookDownloadService.STATUS_DOWNLOADED
                && booklist_item.getFile().exists();
        binding.booklistInfoActivityButtonGetbook.setText(downloaded ? R.string.booklist_info_read : R.string.booklist_info_download);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers download changes made while the screen was paused and the receiver was off.
        showStatus();
        registerReceiver(receiver, new IntentFilter(BookDownloadService.NOTIFICATION), Context.RECEIVER_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }
}
