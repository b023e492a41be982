package com.bramelia.android.reader.Models;

/**
 * A highlight of one user in a book: pos is the chapter (reflowable) or the page (fixed layout), progress the place
 * in the chapter, id the page script's id of the highlight and text the highlighted text. JSON is the page script's
 * list of every highlight of that chapter or page, the same on each of them. note is the user's note on it.
 */
public class Highlight {
    public int pos;
    public float progress;
    public long id;
    public String text;
    /**
     * This is the same on each highlight of the chapter or page, so any one of them can restore
     * all of them.
     */
    public String JSON;
    /**
     * The constructor does not set note, so it is null until the user writes one.
     */
    public String note;

    public Highlight(int pos, float progress, long id, String text, String JSON) {
        this.pos = pos;
        this.progress = progress;
        this.id = id;
        this.text = text;
        this.JSON = JSON;
    }
}
