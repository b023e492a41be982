package com.bramelia.android.audio.Model;

import java.io.Serializable;

/**
 * One chapter of an audio book, as the chapter list lists it under "sections".
 */
public class Sections implements Serializable {
    /**
     * The snake_case names match the server's JSON keys, so they must not be renamed.
     */
    private String title;
    private String chapter_id;
    private AudioFile audio_file;

    public String getTitle() {
        return title;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public AudioFile getAudio_file() {
        return audio_file;
    }
}
