package com.bramelia.android.reader.Models;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bramelia.android.R;

/**
 * A user's text settings for reflowable books (kept by Book.getFontSettings / storeFontSettings): text size and
 * line spacing in percent, alignment, font face and theme, with the CSS values the reader's page style is made of.
 */
public class FontSettings {
    /**
     * The alignment, theme and face values are indexes into the arrays below. Their order must
     * match, and a value out of range throws.
     */
    public static final int ALIGN_START = 0;
    public static final int ALIGN_JUSTIFY = 1;

    public static final int THEME_WHITE = 0;
    public static final int THEME_SEPIA = 1;
    public static final int THEME_BLACK = 2;

    /** The font faces by index, as CSS font-family values. */
    public static final String[] FACES = {"serif", "sans-serif", "monospace"};

    private static final int[] BACKGROUNDS = {R.color.reader_theme_white_background,
            R.color.reader_theme_sepia_background, R.color.reader_theme_black_background};
    private static final int[] FONTS = {R.color.reader_theme_white_font,
            R.color.reader_theme_sepia_font, R.color.reader_theme_black_font};

    /** Text zoom in percent (WebSettings.setTextZoom). */
    public int size = 100;
    public int align = ALIGN_START;
    /** Line height in percent. */
    public int space = 150;
    public int face = 0;
    public int theme = THEME_WHITE;

    public String getAlignJS() {
        // Any value other than ALIGN_JUSTIFY gives "start".
        return align == ALIGN_JUSTIFY ? "justify" : "start";
    }

    public String getSpaceJS() {
        // For example, 150 gives "150%".
        return space + "%";
    }

    public String getFaceJS() {
        return FACES[face];
    }

    public int getThemeBackground(Context context) {
        return ContextCompat.getColor(context, BACKGROUNDS[theme]);
    }

    public int getThemeFont(Context context) {
        return ContextCompat.getColor(context, FONTS[theme]);
    }

    public String getThemeBackgroundJS(Context context) {
        // The mask drops alpha and %06X pads with zeros: 0xFF0000FF gives "#0000FF".
        return String.format("#%06X", 0xFFFFFF & getThemeBackground(context));
    }

    public String getThemeFontJS(Context context) {
        return String.format("#%06X", 0xFFFFFF & getThemeFont(context));
    }
}
