/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics, not served whole): each hit it is sent is kept,
 * with the screen name set at the time, in `sent`.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    /** The hits sent, oldest first. */
    public final List<Map<String, String>> sent = new ArrayList<>();
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> kept = new HashMap<>(hit);
        kept.put("&tid", trackingId);
        if (screenName != null)
            kept.put("&cd", screenName);
        sent.add(kept);
    }
}
