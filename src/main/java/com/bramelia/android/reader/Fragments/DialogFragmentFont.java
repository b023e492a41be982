/*
 * Lets the user change a reflowable book's text settings. The user's FontSettings are loaded from
 * the book, and two seek bars, two spinners and three theme buttons all write into that one
 * object. showValues only refreshes the shown percentages and theme marks, while apply also stores
 * the whole object and has the reader rebuild its pages. A dragged bar applies once, when
 * released; the step buttons, spinners and theme buttons apply on each change.
 */
package com.bramelia.android.reader.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bramelia.android.R;
import com.bramelia.android.databinding.ReaderFragmentFontBinding;
import com.bramelia.android.reader.Activities.ReaderActivity;
import com.bramelia.android.reader.Models.FontSettings;

/**
 * The text settings of reflowable books: text size, line spacing, alignment, font face and theme.
 * Each change is stored for the user (Book.storeFontSettings) and the pages are rebuilt with it.
 */
public class DialogFragmentFont extends DialogFragment {

    /** Text size in percent: SIZE_MIN + SIZE_STEP * the size seek bar's progress. */
    private static final int SIZE_MIN = 50;
    /**
     * With SIZE_MIN and SIZE_STEP this gives the bar (200 - 50) / 10 = 15 steps, from 50% to 200%.
     */
    private static final int SIZE_MAX = 200;
    private static final int SIZE_STEP = 10;
    /** Line spacing in percent: SPACE_MIN + SPACE_STEP * the spacing seek bar's progress. */
    private static final int SPACE_MIN = 100;
    /**
     * (250 - 100) / 10 = 15 steps, from 100% to 250%.
     */
    private static final int SPACE_MAX = 250;
    private static final int SPACE_STEP = 10;

    private ReaderActivity activity;
    private ReaderFragmentFontBinding binding;
    /**
     * The single object every control changes; each store writes all of its fields at once.
     */
    private FontSettings fontSettings;

    public static DialogFragmentFont newInstance(View anchor) {
        return new DialogFragmentFont();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (ReaderActivity) requireActivity();
        // Loaded for the current user each time the view is created.
        fontSettings = activity.book.getFontSettings(activity, activity.user.id);
        binding = ReaderFragmentFontBinding.inflate(inflater, container, false);

        binding.readerFragmentFontSeekBarSize.setMax((SIZE_MAX - SIZE_MIN) / SIZE_STEP);
        // The progress is set before the listener is attached, so onStep is not called here.
        // Integer division rounds down: a stored 125% puts the bar at step 7 (120%), while
        // fontSettings keeps 125 until the bar moves.
        binding.readerFragmentFontSeekBarSize.setProgress((fontSettings.size - SIZE_MIN) / SIZE_STEP);
        binding.readerFragmentFontSeekBarSize.setOnSeekBarChangeListener(new Steps() {
            @Override
            void onStep(int progress) {
                fontSettings.size = SIZE_MIN + SIZE_STEP * progress;
            }
        });
        // The buttons move the same bar, so its listener updates the value before apply stores it.
        binding.readerFragmentFontImageViewSizeSmaller.setOnClickListener(step(binding.readerFragmentFontSeekBarSize, -1));
        binding.readerFragmentFontImageViewSizeBigger.setOnClickListener(step(binding.readerFragmentFontSeekBarSize, 1));

        binding.readerFragmentFontSeekbarSpace.setMax((SPACE_MAX - SPACE_MIN) / SPACE_STEP);
        // A stored 150% gives (150 - 100) / 10 = step 5.
        binding.readerFragmentFontSeekbarSpace.setProgress((fontSettings.space - SPACE_MIN) / SPACE_STEP);
        binding.readerFragmentFontSeekbarSpace.setOnSeekBarChangeListener(new Steps() {
            @Override
            void onStep(int progress) {
                fontSettings.space = SPACE_MIN + SPACE_STEP * progress;
            }
        });
        binding.readerFragmentFontImageViewSpaceSmaller.setOnClickListener(step(binding.readerFragmentFontSeekbarSpace, -1));
        binding.readerFragmentFontImageViewSpaceBigger.setOnClickListener(step(binding.readerFragmentFontSeekbarSpace, 1));

        // The spinner position is the stored value itself: align and face are indexes into these
        // string arrays.
        setupSpinner(binding.readerFragmentFontSpinnerAlign, R.array.reader_font_align, fontSettings.align, new Choice() {
            @Override
            boolean choose(int position) {
                // A report of the position already in use, such as the one selected at setup,
                // changes nothing and stores nothing.
                if (fontSettings.align == position)
                    return false;
                fontSettings.align = position;
                return true;
            }
        });
        setupSpinner(binding.readerFragmentFontSpinnerFace, R.array.reader_font_face, fontSettings.face, new Choice() {
            @Override
            boolean choose(int position) {
                if (fontSettings.face == position)
                    return false;
                fontSettings.face = position;
                return true;
            }
        });

        binding.readerFragmentFontButtonThemeWhite.setOnClickListener(theme(FontSettings.THEME_WHITE));
        binding.readerFragmentFontButtonThemeSepia.setOnClickListener(theme(FontSettings.THEME_SEPIA));
        binding.readerFragmentFontButtonThemeBlack.setOnClickListener(theme(FontSettings.THEME_BLACK));

        // Fills the labels and theme marks from the loaded values before any change.
        showValues();
        return binding.getRoot();
    }

    /** Shows the size and spacing in percent and marks the theme in use. */
    private void showValues() {
        binding.readerFragmentFontTextViewSize.setText(getString(R.string.reader_font_percent, fontSettings.size));
        binding.readerFragmentFontTextViewSpace.setText(getString(R.string.reader_font_percent, fontSettings.space));
        binding.readerFragmentFontLayoutThemeWhite.setSelected(fontSettings.theme == FontSettings.THEME_WHITE);
        binding.readerFragmentFontLayoutThemeSepia.setSelected(fontSettings.theme == FontSettings.THEME_SEPIA);
        binding.readerFragmentFontLayoutThemeBlack.setSelected(fontSettings.theme == FontSettings.THEME_BLACK);
    }

    /** Stores the settings and rebuilds the pages with them. */
    private void apply() {
        showValues();
        // Stored for this user before the reader rebuilds its pages.
        activity.book.storeFontSettings(activity, activity.user.id, fontSettings);
        activity.refreshViewPager();
    }

    private View.OnClickListener theme(final int theme) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontSettings.theme = theme;
                apply();
            }
        };
    }

    /** Moves the seek bar one step, as a drag of it would. */
    private View.OnClickListener step(final SeekBar seekBar, final int by) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new step is clamped to the bar's range, so at either end a click does
                // nothing: at step 15, +1 gives min(15, 16) = 15, equal to the current progress,
                // and the method returns without storing.
                int progress = Math.max(0, Math.min(seekBar.getMax(), seekBar.getProgress() + by));
                if (progress == seekBar.getProgress())
                    return;
                // setProgress calls onProgressChanged, which runs onStep and showValues, so
                // fontSettings holds the new value before apply stores it.
                seekBar.setProgress(progress);
                apply();
            }
        };
    }

    /** A seek bar whose value is shown while it moves and applied when it is let go. */
    private abstract class Steps implements SeekBar.OnSeekBarChangeListener {

        abstract void onStep(int progress);

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for drags and for setProgress alike, so the shown value always follows the bar.
            onStep(progress);
            showValues();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // One store and page rebuild per drag, not one per step passed.
            apply();
        }
    }

    private abstract static class Choice {
        /** Takes the choice; false when it is the one in use. */
        abstract boolean choose(int position);
    }

    private void setupSpinner(Spinner spinner, int entries, int selected, final Choice choice) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, entries, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The initial position is selected without animation before the listener is attached.
        spinner.setSelection(selected, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a real change is applied.
                if (choice.choose(position))
                    apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
