package com.bramelia.android.audio.Repository;

import android.app.Application;

import com.bramelia.android.audio.Model.AudioBooks;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stored chapters of audio books. Room does not run on the main thread, so every call runs on one shared
 * worker thread, in the order the calls were made.
 */
public class AudioBooksRepository {
    /**
     * The executor is static, so every repository shares one thread and all their calls run in
     * submission order.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final AudioBooksDao dao;

    /** The user, book and signature are those of the download that makes it; the calls name their own book. */
    public AudioBooksRepository(Application application, String username, String bookId, String loginKey,
                                String apiSignature) {
        dao = AudioBooksDatabase.getInstance(application).audioBooksDao();
    }

    /** True when the book has no chapters stored yet, so its chapter list may be inserted. */
    public boolean hasNoChapters(String bookId) throws ExecutionException, InterruptedException {
        // get() blocks the caller until the count has run after every call queued before it.
        return worker.submit(() -> dao.count(bookId) == 0).get();
    }

    public void insertAll(List<AudioBooks> audioBooks) {
        // Returns at once; the insert runs later on the worker thread.
        worker.execute(() -> dao.insertAll(audioBooks));
    }

    public void delete(String bookId) {
        worker.execute(() -> dao.delete(bookId));
    }
}
