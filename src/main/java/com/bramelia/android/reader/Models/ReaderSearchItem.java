package com.bramelia.android.reader.Models;

/**
 * A search result: the page (chapter index) it is on, the text searched for, and the text around it to show.
 */
public class ReaderSearchItem {
    public int pos;
    public String searched;
    /**
     * searched is kept next to the excerpt so the result list can mark it.
     */
    public String text;

    public ReaderSearchItem(int pos, String searched, String text) {
        this.pos = pos;
        this.searched = searched;
        this.text = text;
    }
}
