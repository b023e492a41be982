/*
 * Room database of the audio_books table, built once per process and handed out by getInstance;
 * audioBooksDao gives its queries.
 */
package com.bramelia.android.audio.Repository;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bramelia.android.audio.Model.AudioBooks;

/**
 * The device's store of audio book chapters, one database for the whole app.
 */
@Database(entities = {AudioBooks.class}, version = 1, exportSchema = false)
public abstract class AudioBooksDatabase extends RoomDatabase {
    private static AudioBooksDatabase instance;

    public abstract AudioBooksDao audioBooksDao();

    public static synchronized AudioBooksDatabase getInstance(Context context) {
        // The application context keeps the singleton from holding an activity; synchronized stops
        // two threads from building two databases.
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AudioBooksDatabase.class, "audio_books.db")
                    .build();
        }
        return instance;
    }
}
