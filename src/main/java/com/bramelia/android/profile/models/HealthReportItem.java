package com.bramelia.android.profile.models;

/**
 * One entry of the profile's health report. Stored as JSON in a ProfileResponse column through DataConverter.
 */
public class HealthReportItem {
}
