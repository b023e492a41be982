package com.bramelia.android.booklist.Models;

/**
 * One promotion: the address of its image.
 */
public class Data {
    /**
     * Nothing here sets it, so it may be null.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
