package com.bramelia.android.reader.Fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bramelia.android.databinding.ReaderFragmentEndOfBookBinding;
import com.bramelia.android.reader.Activities.ReaderActivity;

/**
 * The reader's last page, after the book's last chapter or page: the book's title and author under the end line.
 */
public class EndOfBookFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ReaderFragmentEndOfBookBinding binding = ReaderFragmentEndOfBookBinding.inflate(inflater, container, false);
        // The cast assumes this page is only shown inside ReaderActivity, and that its book is
        // loaded before the view is made.
        ReaderActivity activity = (ReaderActivity) getActivity();

        binding.readerFragmentEndofbookTitleTextview.setText(activity.book.getTitle());
        binding.readerFragmentEndofbookAuthorTextview.setText(activity.book.getAuthor());
        // Book.text gives "" for a book with no creator, so the empty check covers that case. It
        // hides the "by" line too, rather than leaving it alone.
        if (TextUtils.isEmpty(activity.book.getAuthor())) {
            binding.readerFragmentEndofbookByTextview.setVisibility(View.GONE);
            binding.readerFragmentEndofbookAuthorTextview.setVisibility(View.GONE);
        }
        // nothing in the app sends a review or shares a book from the reader, so these have no use here
        binding.readerFragmentEndofbookReviewButton.setVisibility(View.GONE);
        binding.readerFragmentEndofbookShareButton.setVisibility(View.GONE);

        return binding.getRoot();
    }
}
