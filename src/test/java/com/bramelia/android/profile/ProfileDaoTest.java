/*
 * Runs one profile through save, read, lookup by date, update and delete on ProfileDao, using an
 * in-memory Room database. Reads go through LiveData observed forever into the list seen. After
 * each change the main looper is idled so the observer gets the new value, and the latest value is
 * always the last entry in seen.
 */
package com.bramelia.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.Room;

import com.bramelia.android.profile.models.Badge;
import com.bramelia.android.profile.models.ProfileResponse;
import com.bramelia.android.profile.models.ThisWeek;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileDaoTest {

    @Test
    public void aProfileIsSavedReadFoundUpdatedAndDeleted() {
        // allowMainThreadQueries and an executor that runs each query inline keep all Room work on
        // the test thread, so nothing has to be awaited.
        ProfileDao dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ProfileDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build().profileDao();
        DataConverter converter = new DataConverter();
        ProfileResponse profile = new ProfileResponse();
        profile.userId = 7;
        profile.savedDate = new Date(1700000000000L);
        profile.bookProgress = converter.toBookProgressItemList("[{\"img\":\"c.png\",\"title\":\"Book\",\"percentage\":42.5}]");
        // "[{},{}]" gives two empty review items. weeklyReport is an empty list and healthReport
        // stays null, so the reads below check the empty, filled and null cases.
        profile.reviews = converter.toReviewsItemList("[{},{}]");
        profile.weeklyReport = new ArrayList<>();
        profile.badge = new Badge();
        profile.thisWeek = new ThisWeek();
        dao.save(profile);

        List<ProfileResponse> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, and seen collects every value the LiveData
        // sends.
        dao.getUserProfile(7).observeForever(seen::add);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileResponse read = seen.get(seen.size() - 1);
        assertEquals("Book", read.bookProgress.get(0).getTitle());
        assertEquals(42.5, read.bookProgress.get(0).getPercentage(), 0);
        assertEquals(2, read.reviews.size());
        assertEquals(0, read.weeklyReport.size());
        assertNull(read.healthReport);
        assertNotNull(read.badge);
        assertNotNull(read.thisWeek);

        // hasUser matches the saved date to the millisecond: the same instant finds the row, and
        // one millisecond later finds nothing.
        assertNotNull(dao.hasUser(7, new Date(1700000000000L)));
        assertNull(dao.hasUser(7, new Date(1700000000001L)));

        // The read object keeps userId 7, so update replaces that row, and the old date no longer
        // matches.
        read.savedDate = new Date(1800000000000L);
        dao.update(read);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Date(1800000000000L), seen.get(seen.size() - 1).savedDate);
        assertNull(dao.hasUser(7, new Date(1700000000000L)));

        dao.delete(read);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the row is deleted, the LiveData for user 7 sends null.
        assertNull(seen.get(seen.size() - 1));
    }
}
