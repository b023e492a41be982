package com.bramelia.android.profile.models;

/**
 * The profile's badge. Stored as JSON in a ProfileResponse column through DataConverter.
 */
public class Badge {
}
