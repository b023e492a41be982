/*
 * Room DAO that reads and writes cached ProfileResponse rows keyed by user id.
 */
package com.bramelia.android.profile;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.bramelia.android.profile.models.ProfileResponse;

import java.util.Date;

@Dao
public interface ProfileDao {
    /**
     * Room re-runs this query and emits a new value through LiveData whenever the table changes.
     */
    @Query("SELECT * FROM PROFILERESPONSE WHERE USER_ID=:userId")
    LiveData<ProfileResponse> getUserProfile(int userId);

    /**
     * This is a synchronous lookup matching both user and saved date, so the Date parameter needs
     * a Date type converter and must not run on the main thread.
     */
    @Query("SELECT * FROM PROFILERESPONSE WHERE USER_ID =:userId AND savedDate=:savedDate")
    ProfileResponse hasUser(int userId, Date savedDate);

    @Insert
    void save(ProfileResponse profileResponse);

    @Update
    void update(ProfileResponse profileResponse);

    @Delete
    void delete(ProfileResponse profileResponse);
}
