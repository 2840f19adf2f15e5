package com.renverix.commhelper.view.activity.ringtone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.ToneInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Tap;
import standin.server.StandIns;

/** Job 2: searching the regional ringtone service from the search screen, and the nationwide one from the ringtone home. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class RingtoneSearchTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void keywordSearchListsMatchingTones() throws Exception {
        Ring_SearchActivity search = Robolectric.buildActivity(Ring_SearchActivity.class).setup().get();
        ViewGroup keywords = search.findViewById(R.id.search_keywords);
        RingtoneJobsTest.waitFor(() -> keywords.getChildCount() > 0);

        ((AutoCompleteTextView) search.findViewById(R.id.autotv_searchresult2)).setText("晴");
        Tap.on(search.findViewById(R.id.search_button));
        RingtoneJobsTest.waitFor(() -> search.resultAdapter.getGroupCount() > 0);
        assertEquals("晴天", ((ToneInfo) search.resultAdapter.getChild(0, 0)).getToneName());
    }

    @Test
    public void nationwideSearchFindsAChineseWord() throws Exception {
        RingToneActivity home = Robolectric.buildActivity(RingToneActivity.class).setup().get();
        Tap.on(home.findViewById(R.id.ibtnSearch));
        Intent next = shadowOf(home).getNextStartedActivity();
        NationwideRingSearchActivity search = Robolectric.buildActivity(NationwideRingSearchActivity.class, next).setup().get();
        ((AutoCompleteTextView) search.findViewById(R.id.autotv_searchresult2)).setText("晴天");
        Tap.on(search.findViewById(R.id.search_button));
        RingtoneJobsTest.waitFor(() -> search.adapter.getGroupCount() > 0);
        assertEquals("晴天", search.adapter.getChildSong(0, 0).getSongName());
    }
}
