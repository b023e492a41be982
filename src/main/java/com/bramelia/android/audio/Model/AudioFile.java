package com.bramelia.android.audio.Model;

import java.io.Serializable;

/**
 * Where a chapter's audio is: the URL it is fetched from and its path on the device.
 */
public class AudioFile implements Serializable {
    /**
     * The field names are the JSON keys Gson maps by name; renaming them breaks parsing.
     */
    private String remote_path;
    private String path;

    public String getRemote_path() {
        return remote_path;
    }

    public String getPath() {
        return path;
    }
}
