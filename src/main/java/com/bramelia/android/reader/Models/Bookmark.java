package com.bramelia.android.reader.Models;

/**
 * A bookmark of one user in a book: pos is the chapter (reflowable) or the page (fixed layout), percent the place
 * in the chapter as a fraction (0 for fixed layout) and text what was on screen, as the bookmark list shows it.
 */
public class Bookmark {
    public int pos;
    public float percent;
    public String text;

    public Bookmark(int pos, String text) {
        // A fixed-layout bookmark marks a whole page, so it has no place within it.
        this(pos, 0f, text);
    }

    public Bookmark(int pos, float percent, String text) {
        this.pos = pos;
        this.percent = percent;
        this.text = text;
    }
}
