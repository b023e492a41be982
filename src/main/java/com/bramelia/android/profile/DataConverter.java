/*
 * Room type converters that store Dates as epoch milliseconds and store nested model objects and
 * lists as JSON text through Gson. The methods form pairs, one writing a column value and the
 * other reading it back, and each maps null to null in both directions. For list types a TypeToken
 * keeps the element type, so Gson rebuilds a List of the real model class. Otherwise Gson would
 * return generic maps.
 */
package com.bramelia.android.profile;

import androidx.room.TypeConverter;

import com.bramelia.android.profile.models.Badge;
import com.bramelia.android.profile.models.BookProgressItem;
import com.bramelia.android.profile.models.HealthReportItem;
import com.bramelia.android.profile.models.ReviewsItem;
import com.bramelia.android.profile.models.ThisWeek;
import com.bramelia.android.profile.models.WeeklyReportItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class DataConverter {

    @TypeConverter
    public Date toDate(Long timestamp) {
        // A stored value of 1000 becomes a Date one second after the epoch, and a null column
        // stays null.
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public Long toTimestamp(Date date) {
        // This is the inverse of toDate, so a round trip keeps millisecond precision.
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public String fromReviewsItemList(List<ReviewsItem> reviewItems) {
        // Returning null before calling Gson stores a missing list as a database NULL instead of
        // JSON text.
        if (reviewItems == null) {
            return (null);
        }
        // A fresh Gson is made on each call, so the converters share no state between calls.
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<ReviewsItem> type, which erasure
        // would otherwise lose.
        Type type = new TypeToken<List<ReviewsItem>>() {
        }.getType();
        return gson.toJson(reviewItems, type);
    }

    @TypeConverter
    public List<ReviewsItem> toReviewsItemList(String reviewItemsString) {
        if (reviewItemsString == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<ReviewsItem>>() {
        }.getType();
        // A stored empty array "[]" comes back as an empty list, not null.
        return gson.fromJson(reviewItemsString, type);
    }

    @TypeConverter
    public String fromWeeklyReportItemList(List<WeeklyReportItem> weeklyReportItems) {
        if (weeklyReportItems == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<WeeklyReportItem>>() {
        }.getType();
        // The element type given here must match the one in toWeeklyReportItemList, or stored JSON
        // is read back as the wrong shape.
        return gson.toJson(weeklyReportItems, type);
    }

    @TypeConverter
    public List<WeeklyReportItem> toWeeklyReportItemList(String weeklyReportItemsString) {
        if (weeklyReportItemsString == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<WeeklyReportItem>>() {
        }.getType();
        // Each element is rebuilt as a WeeklyReportItem from its JSON fields.
        return gson.fromJson(weeklyReportItemsString, type);
    }

    @TypeConverter
    public String fromBookProgressItemList(List<BookProgressItem> bookProgressItems) {
        if (bookProgressItems == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<BookProgressItem>>() {
        }.getType();
        // Progress items are stored as one JSON array per row.
        return gson.toJson(bookProgressItems, type);
    }

    @TypeConverter
    public List<BookProgressItem> toBookProgressItemList(String bookProgressItemString) {
        if (bookProgressItemString == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<BookProgressItem>>() {
        }.getType();
        // This reverses fromBookProgressItemList, and a null column yields a null list.
        return gson.fromJson(bookProgressItemString, type);
    }

    @TypeConverter
    public String fromHealthReportItemList(List<HealthReportItem> healthReportItem) {
        if (healthReportItem == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<HealthReportItem>>() {
        }.getType();
        // Health report items are serialized with the same list pattern as the other models.
        return gson.toJson(healthReportItem, type);
    }

    @TypeConverter
    public List<HealthReportItem> toHealthReportItemList(String healthReportItemString) {
        if (healthReportItemString == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<HealthReportItem>>() {
        }.getType();
        // The TypeToken supplies HealthReportItem as the element class for Gson.
        return gson.fromJson(healthReportItemString, type);
    }

    @TypeConverter
    public String fromBadge(Badge badge) {
        if (badge == null) {
            return (null);
        }
        Gson gson = new Gson();
        // For a non-generic class the TypeToken resolves to the same type as Badge.class.
        Type type = new TypeToken<Badge>() {
        }.getType();
        return gson.toJson(badge, type);
    }

    @TypeConverter
    public Badge toBadge(String badge) {
        if (badge == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<Badge>() {
        }.getType();
        // A single Badge object is read back from its JSON text.
        return gson.fromJson(badge, type);
    }

    @TypeConverter
    public String fromThisWeek(ThisWeek thisWeek) {
        if (thisWeek == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<ThisWeek>() {
        }.getType();
        // ThisWeek is stored as one JSON object rather than a list.
        return gson.toJson(thisWeek, type);
    }

    @TypeConverter
    public ThisWeek toThisWeek(String thisWeek) {
        if (thisWeek == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<ThisWeek>() {
        }.getType();
        // This reverses fromThisWeek, and a null column yields null.
        return gson.fromJson(thisWeek, type);
    }
}
