/*
 * Checks on the Robolectric application that hasNoChapters answers per book id: after insertAll
 * stores two chapters for 104 it is false for 104 but still true for 101, and delete of 104 makes
 * it true again.
 */
package com.bramelia.android.audio.Repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bramelia.android.audio.Model.AudioBooks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AudioBooksRepositoryTest {

    @Test
    public void chaptersMayBeInsertedOnlyWhileTheBookHasNoneStored() throws Exception {
        AudioBooksRepository repository = new AudioBooksRepository(RuntimeEnvironment.getApplication(), "alice", "104", "key", "sig");
        assertTrue(repository.hasNoChapters("104"));

        repository.insertAll(Arrays.asList(new AudioBooks("104", "One", "https://h/1.mp3", "104/1.mp3", 0, 0, null, 0L, "1"),
                new AudioBooks("104", "Two", "https://h/2.mp3", "104/2.mp3", 0, 0, null, 0L, "2")));
        assertFalse(repository.hasNoChapters("104"));
        assertTrue(repository.hasNoChapters("101"));

        repository.delete("104");
        assertTrue(repository.hasNoChapters("104"));
    }
}
