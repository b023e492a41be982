package com.bramelia.android.reader.Models;

/**
 * One page of a reflowable book as the seek bar counts them: the chapter it is in and where in the chapter it
 * starts, as a fraction (see Book for how a chapter's pages are counted).
 */
public class SyntheticPage {
    public int currentChapter;
    /**
     * This is in [0, 1); the third of four pages starts at 0.5.
     */
    public float currentProgress;

    public SyntheticPage(int currentChapter, float currentProgress) {
        this.currentChapter = currentChapter;
        this.currentProgress = currentProgress;
    }
}
