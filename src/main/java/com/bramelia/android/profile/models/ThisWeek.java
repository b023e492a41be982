package com.bramelia.android.profile.models;

/**
 * The profile's figures for this week. Stored as JSON in a ProfileResponse column through DataConverter.
 */
public class ThisWeek {
}
