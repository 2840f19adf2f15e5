/*
 * Drives the ringtone search screen under Robolectric. The test builds the screen and waits until
 * its keyword container holds at least one child. It then taps the first child, checks that the
 * child's text was copied into the search box, and waits until the result adapter has a group.
 * StandIns.start() runs once, before the class's single test.
 */
package com.renverix.commhelper.view.activity.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.renverix.commhelper.R;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Tap;
import standin.server.StandIns;

/** The ringtone search screen's suggested keywords: tapping one searches for it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class KeywordTapSearchTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void tappingASuggestedKeywordSearchesForIt() throws Exception {
        Ring_SearchActivity search = Robolectric.buildActivity(Ring_SearchActivity.class).setup().get();
        ViewGroup keywords = search.findViewById(R.id.search_keywords);
        Tap.until(() -> keywords.getChildCount() > 0);
        TextView keyword = (TextView) keywords.getChildAt(0);
        Tap.on(keyword);
        // Only the text is compared. The box is read after the tap, so a match shows that the tap
        // itself filled the box.
        assertEquals(keyword.getText().toString(),
                ((AutoCompleteTextView) search.findViewById(R.id.autotv_searchresult2)).getText().toString());
        // A group in the result adapter shows that the copied keyword was also searched, not only
        // typed.
        Tap.until(() -> search.resultAdapter.getGroupCount() > 0);
    }
}
