package com.bramelia.android.profile.models;

/**
 * One review in the profile's review list. Stored as JSON in a ProfileResponse column through DataConverter.
 */
public class ReviewsItem {
}
