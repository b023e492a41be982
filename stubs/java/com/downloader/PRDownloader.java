/*
 * Stand-in for the PRDownloader library (com.downloader.PRDownloader), which the registry does not serve. The app
 * only initialises it (its downloads go through URLConnection), so only initialize is here: it keeps the configuration.
 */
package com.downloader;

import android.content.Context;

public class PRDownloader {
    private static PRDownloaderConfig config;

    public static void initialize(Context context) {
        initialize(context, PRDownloaderConfig.newBuilder().build());
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        // Only keeps it; PRDownloader also starts its request queue here.
        PRDownloader.config = config;
    }
}
