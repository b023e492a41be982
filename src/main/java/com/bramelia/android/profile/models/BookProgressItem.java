package com.bramelia.android.profile.models;

/**
 * One book in the profile's reading-progress list: its cover, its title and how much of it has
 * been read, in percent.
 */
public class BookProgressItem {
    private String img;
    private String title;
    /**
     * In percent, so 50.0 means half of the book.
     */
    private double percentage;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public double getPercentage() {
        return percentage;
    }
}
