package com.bramelia.android.profile.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * A user's profile as kept in the PROFILERESPONSE table, one row per user. The lists and objects
 * are stored as JSON and the saved date as epoch milliseconds, through DataConverter.
 */
@Entity(tableName = "PROFILERESPONSE")
public class ProfileResponse {
    @PrimaryKey
    @ColumnInfo(name = "USER_ID")
    public int userId;

    public Date savedDate;

    /**
     * Each list is one JSON text column, not a table of its own.
     */
    public List<ReviewsItem> reviews;

    public List<WeeklyReportItem> weeklyReport;

    public List<BookProgressItem> bookProgress;

    public List<HealthReportItem> healthReport;

    public Badge badge;

    public ThisWeek thisWeek;
}
