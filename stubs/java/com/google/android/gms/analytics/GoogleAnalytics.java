/*
 * Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics, not served whole): hands out trackers
 * that keep what they are sent instead of reporting it.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;
    private final Map<String, Tracker> trackers = new HashMap<>();

    /**
     * The context is ignored, unlike Google Analytics, which initialises from it.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new GoogleAnalytics();
        return instance;
    }

    public synchronized Tracker newTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new Tracker(trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }
}
