/*
 * Renders BookAdapter inside a real RecyclerView that is measured and laid out by hand, and checks
 * that each parsed progress item gets a row with its title and its progress value.
 */
package com.bramelia.android.profile;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelia.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookAdapterTest {

    @Test
    public void eachBookGetsARowWithItsTitleAndRoundedProgress() {
        // the list sits in a screen with the app's theme, which MaterialCardView needs
        Context screen = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        BookAdapter adapter = new BookAdapter();
        list.setAdapter(adapter);
        adapter.setBookProgressList(new DataConverter().toBookProgressItemList(
                "[{\"img\":\"a.png\",\"title\":\"First\",\"percentage\":42.5},{\"img\":\"b.png\",\"title\":\"Second\",\"percentage\":10.4}]"));

        // Without a measure and layout pass the RecyclerView creates no child rows. The exact 480
        // by 1600 size gives room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("Second", ((TextView) second.findViewById(R.id.bookTitleTextView)).getText().toString());
        // 10.4 shows as 10 and 42.5 as 43, so the percentage is rounded to the nearest whole
        // number, with a half going up, rather than cut off.
        assertEquals(10, ((ContentLoadingProgressBar) second.findViewById(R.id.bookReadingProgressView)).getProgress());
        assertEquals(43, ((ContentLoadingProgressBar) list.getChildAt(0).findViewById(R.id.bookReadingProgressView)).getProgress());
    }
}
