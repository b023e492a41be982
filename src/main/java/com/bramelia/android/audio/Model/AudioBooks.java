package com.bramelia.android.audio.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chapter of a downloaded audio book as the device keeps it: where its audio is and how far it was played.
 */
@Entity(tableName = "audio_books")
public class AudioBooks {
    /**
     * A new object has id 0, which Room takes as unset and replaces with a generated id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Each chapter of a book has its own row with the same book id; count and delete select rows
     * by it.
     */
    @ColumnInfo(name = "book_id")
    public String bookId;
    public String title;
    @ColumnInfo(name = "remote_path")
    public String remotePath;
    public String path;
    /** 1 once the chapter's audio is on the device. */
    public int downloaded;
    /** How far the chapter was played, in percent. */
    public int progress;
    /** When the chapter was last played, or null. */
    @ColumnInfo(name = "last_played")
    public String lastPlayed;
    /** The chapter's length in milliseconds, 0 until known. */
    public long duration;
    @ColumnInfo(name = "chapter_id")
    public String chapterId;

    /**
     * The id is not set here, so it stays 0 until Room assigns one.
     */
    public AudioBooks(String bookId, String title, String remotePath, String path, int downloaded, int progress,
                      String lastPlayed, long duration, String chapterId) {
        this.bookId = bookId;
        this.title = title;
        this.remotePath = remotePath;
        this.path = path;
        this.downloaded = downloaded;
        this.progress = progress;
        this.lastPlayed = lastPlayed;
        this.duration = duration;
        this.chapterId = chapterId;
    }
}
