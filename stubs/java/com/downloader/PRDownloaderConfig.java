/*
 * Stand-in for the PRDownloader library's configuration (com.downloader.PRDownloaderConfig), which the registry does
 * not serve: the builder with the one setting the app makes.
 */
package com.downloader;

/**
 * Only the database setting; the library's builder also takes timeouts, user agent and HTTP
 * client.
 */
public class PRDownloaderConfig {
    /** Whether unfinished downloads are kept in a database to resume them later; off unless set. */
    private final boolean databaseEnabled;

    private PRDownloaderConfig(Builder builder) {
        databaseEnabled = builder.databaseEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean databaseEnabled;

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
