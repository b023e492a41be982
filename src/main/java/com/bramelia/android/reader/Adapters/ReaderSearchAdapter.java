/*
 * Feeds the SearchView's suggestion list from a scan of the whole book held in memory. setupSearch
 * makes the adapter and attaches it to the view. The view's filter passes each new query to
 * runQueryOnBackgroundThread, which builds a MatrixCursor of matches, and newView and bindView
 * draw its rows. readChapters pulls the chapters' text once, on the first non-empty query, and
 * that text is reused for every later one. A tapped row is turned back into a ReaderSearchItem by
 * itemAt and handed to the caller's callback.
 */
package com.bramelia.android.reader.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

import com.bramelia.android.R;
import com.bramelia.android.databinding.ReaderSearchItemBinding;
import com.bramelia.android.reader.Activities.ReaderActivity;
import com.bramelia.android.reader.Helpers.BookDecrypter;
import com.bramelia.android.reader.Models.Book;
import com.bramelia.android.reader.Models.ReaderSearchItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Search of the book's text from the reader's toolbar SearchView: as the user types, every place
 * of the words in the book is listed under it (its page and the text around it); picking one hands
 * it to the OnItemClick. The chapters' text is read (decrypted when the book is) on the first search.
 */
public class ReaderSearchAdapter extends CursorAdapter {

    public interface OnItemClick {
        void onClick(ReaderSearchItem item);
    }

    /** Characters of text shown before and after the words found. */
    private static final int AROUND = 40;

    /**
     * CursorAdapter needs the _id column. The other columns are read by index (pos is 1, searched
     * is 2, text is 3) in itemAt and bindView, so reordering this array means changing those
     * indexes too.
     */
    private static final String[] COLUMNS = {"_id", "pos", "searched", "text"};

    private final ReaderActivity activity;
    /**
     * Null until the first non-empty search, then one entry per chapter, indexed like the pos
     * column.
     */
    private ArrayList<String> chapterTexts;

    private ReaderSearchAdapter(ReaderActivity activity) {
        // Starts with no cursor, since the first query supplies one; flags 0 registers no content
        // observer and no auto-requery.
        super(activity, null, 0);
        this.activity = activity;
    }

    public static void setupSearch(final ReaderActivity activity, final SearchView searchView, final OnItemClick onItemClick) {
        final ReaderSearchAdapter adapter = new ReaderSearchAdapter(activity);
        searchView.setSuggestionsAdapter(adapter);
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                // False leaves the SearchView's own handling of a keyboard selection in place.
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                onItemClick.onClick(adapter.itemAt(position));
                // True marks the click as handled, so the SearchView runs no suggestion action of
                // its own after the callback.
                searchView.clearFocus();
                return true;
            }
        });
    }

    /** The result in that row. */
    private ReaderSearchItem itemAt(int position) {
        Cursor cursor = getCursor();
        // position is the row index the SearchView reported, so the adapter's current cursor is
        // moved there before its columns are read.
        cursor.moveToPosition(position);
        return new ReaderSearchItem(cursor.getInt(1), cursor.getString(2), cursor.getString(3));
    }

    /** Runs on the filter's thread as the SearchView's text changes. */
    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // The query is trimmed, so one of only spaces counts as empty and returns an empty cursor
        // without reading the book.
        String searched = constraint == null ? "" : constraint.toString().trim();
        if (searched.isEmpty())
            return cursor;
        if (chapterTexts == null)
            chapterTexts = readChapters(activity.book);
        String words = searched.toLowerCase(Locale.ROOT);
        for (int pos = 0; pos < chapterTexts.size(); pos++) {
            String text = chapterTexts.get(pos);
            String lower = text.toLowerCase(Locale.ROOT);
            // Each next search starts after the end of the last match, so matches never overlap:
            // "aa" in "aaaa" gives rows at 0 and 2, not at 0, 1 and 2.
            for (int at = lower.indexOf(words); at >= 0; at = lower.indexOf(words, at + words.length())) {
                // The context is AROUND characters on each side, clipped to the text. In a
                // 500-character chapter a 5-letter match at 100 shows characters 60 to 145 with
                // "…" at both ends; a match at 10 starts at 0 and gets no leading "…".
                int start = Math.max(0, at - AROUND);
                int end = Math.min(text.length(), at + words.length() + AROUND);
                String around = (start > 0 ? "…" : "") + text.substring(start, end).trim() + (end < text.length() ? "…" : "");
                // _id is the row count so far, so ids run 0, 1, 2… across all chapters.
                cursor.addRow(new Object[]{cursor.getCount(), pos, searched, around});
            }
        }
        return cursor;
    }

    /** The plain text of each chapter, in spine order ("" for a chapter that cannot be read). */
    private ArrayList<String> readChapters(Book book) {
        ArrayList<String> texts = new ArrayList<>();
        // A null key means the chapter files are read as they are, with no decryption.
        String bookKey = activity.getBookKey();
        for (int i = 0; i < book.getChaptersCount(); i++) {
            String text = "";
            try {
                File chapter = book.getChapterFile(i);
                String html;
                if (bookKey != null) {
                    BookDecrypter.decryptOnlyHtml(activity, chapter, bookKey, activity.user.encryptkey);
                    // After decrypting, the text is read from the app's private files under the
                    // chapter's file name.
                    html = read(activity.openFileInput(chapter.getName()));
                } else {
                    html = read(new FileInputStream(chapter));
                }
                // The head is dropped so what it holds is not searched or shown as context.
                html = html.replaceAll("(?is)<head[\\s>].*?</head>", "");
                // Runs of whitespace, newlines included, become single spaces, so a phrase can
                // match across a line break of the source and the context stays on one line.
                text = Html.fromHtml(html).toString().replaceAll("\\s+", " ").trim();
            } catch (Exception e) {
                // A failed chapter keeps "", so the list stays aligned with chapter indexes.
                e.printStackTrace();
            }
            texts.add(text);
        }
        return texts;
    }

    private static String read(InputStream in) throws Exception {
        // The stream is closed whatever happens. Bytes are decoded only after all are read, so a
        // UTF-8 character split across two buffers still decodes whole.
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return ReaderSearchItemBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ReaderSearchItemBinding binding = ReaderSearchItemBinding.bind(view);
        // pos is zero-based and shown one-based, so chapter 0 reads as page 1.
        binding.readerSearchItemTextViewPage.setText(context.getString(R.string.reader_search_page, cursor.getInt(1) + 1));
        binding.readerSearchItemTextViewText.setText(cursor.getString(3));
    }
}
