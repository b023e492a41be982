package com.bramelia.android.audio.Model;

import java.util.List;

/**
 * The chapter list of an audio book, as the server sends it.
 */
public class AudioBook {
    /**
     * Null when the reply has no sections field.
     */
    private List<Sections> sections;

    public List<Sections> getSections() {
        return sections;
    }
}
