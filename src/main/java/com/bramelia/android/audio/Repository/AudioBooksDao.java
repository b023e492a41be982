/*
 * Room queries on the audio_books table, each keyed by book id: count a book's chapters, insert a
 * chapter list, and delete all of one book's chapters.
 */
package com.bramelia.android.audio.Repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bramelia.android.audio.Model.AudioBooks;

import java.util.List;

@Dao
public interface AudioBooksDao {
    @Query("SELECT COUNT(*) FROM audio_books WHERE book_id = :bookId")
    int count(String bookId);

    @Insert
    void insertAll(List<AudioBooks> audioBooks);

    @Query("DELETE FROM audio_books WHERE book_id = :bookId")
    void delete(String bookId);
}
