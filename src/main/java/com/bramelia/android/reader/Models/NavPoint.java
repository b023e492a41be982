package com.bramelia.android.reader.Models;

import java.io.File;
import java.util.ArrayList;

/**
 * An entry of a book's table of contents: its label, the chapter file it points to (without the place in it) and
 * the entries under it.
 */
public class NavPoint {
    public String label;
    /**
     * This is null for a nav heading with no link.
     */
    public File content;
    /**
     * Never null; an entry with no sub-entries has an empty list.
     */
    public ArrayList<NavPoint> children = new ArrayList<>();

    public NavPoint(String label, File content) {
        this.label = label;
        this.content = content;
    }
}
