package com.bramelia.android.profile;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.bramelia.android.profile.models.ProfileResponse;

/**
 * Room database of the saved profiles; DataConverter stores their dates, lists and objects.
 */
@Database(entities = {ProfileResponse.class}, version = 1, exportSchema = false)
@TypeConverters(DataConverter.class)
public abstract class ProfileDatabase extends RoomDatabase {
    // Room generates the DAO; changing ProfileResponse's columns needs a higher version and a
    // migration.
    public abstract ProfileDao profileDao();
}
