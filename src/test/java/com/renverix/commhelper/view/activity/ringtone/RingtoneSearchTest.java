/*
 * Checks searches of two ringtone services through the screens' own widgets. The query is set
 * straight on the AutoCompleteTextView, the search button is tapped, and the test waits until the
 * expandable result adapter has a group before reading child 0 of group 0. The last test skips the
 * network: it fills the adapter from a JSON result and calls getChildView directly to test row
 * reuse. Waiting reuses RingtoneJobsTest.waitFor.
 */
package com.renverix.commhelper.view.activity.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.renverix.commhelper.R;
import com.alibaba.fastjson.JSON;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.QueryAllToneRes;
import com.renverix.commhelper.view.activity.ringtone.adapter.ExpandableRingtoneAdapter;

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
        // The query is typed only after the keyword row has filled in.
        RingtoneJobsTest.waitFor(() -> keywords.getChildCount() > 0);

        ((AutoCompleteTextView) search.findViewById(R.id.autotv_searchresult2)).setText("晴");
        Tap.on(search.findViewById(R.id.search_button));
        RingtoneJobsTest.waitFor(() -> search.resultAdapter.getGroupCount() > 0);
        // A one-character query that returns a longer tone name shows that the regional search
        // matches on part of a name.
        assertEquals("晴天", ((ToneInfo) search.resultAdapter.getChild(0, 0)).getToneName());
    }

    @Test
    public void nationwideSearchFindsAChineseWord() throws Exception {
        RingToneActivity home = Robolectric.buildActivity(RingToneActivity.class).setup().get();
        // The home's search button starts the nationwide search screen, which is built here from
        // the recorded intent.
        Tap.on(home.findViewById(R.id.ibtnSearch));
        Intent next = shadowOf(home).getNextStartedActivity();
        NationwideRingSearchActivity search = Robolectric.buildActivity(NationwideRingSearchActivity.class, next).setup().get();
        ((AutoCompleteTextView) search.findViewById(R.id.autotv_searchresult2)).setText("晴天");
        Tap.on(search.findViewById(R.id.search_button));
        RingtoneJobsTest.waitFor(() -> search.adapter.getGroupCount() > 0);
        // The nationwide adapter yields song objects, read with getChildSong rather than getChild.
        assertEquals("晴天", search.adapter.getChildSong(0, 0).getSongName());
    }

    /** The result list reuses a row that showed a tone box for a tone: for a user who is no super VIP its order label
     *  no longer orders the tone box. */
    @Test
    public void reusedToneRowDoesNotOrderTheToneBox() throws Exception {
        Ring_SearchActivity search = Robolectric.buildActivity(Ring_SearchActivity.class).setup().get();
        ExpandableRingtoneAdapter results = search.resultAdapter;
        // Group 0 holds the one tone and group 1 holds the one tone box.
        results.setResult(JSON.parseObject("{\"toneInfos\":[{\"toneID\":\"810001\",\"toneName\":\"晴天\",\"singerName\":\"林一\","
                + "\"price\":\"200\",\"toneValidDay\":\"2027-12-31\"}],\"toneBoxInfos\":[{\"toneBoxID\":\"BOX1\","
                + "\"toneBoxName\":\"铃音盒\",\"spName\":\"林一\",\"price\":\"500\",\"validDay\":\"2027-12-31\"}]}", QueryAllToneRes.class));
        ViewGroup list = search.findViewById(R.id.exlv_search);
        // Passing null as the convert view makes the adapter create a fresh row, here for the tone
        // box.
        View row = results.getChildView(1, 0, false, null, list);
        // Passing that row as the convert view for the tone must return the same View, so the
        // checks below run on a reused row.
        assertEquals(row, results.getChildView(0, 0, false, row, list));
        // performClick returns false when no click listener is set, so the reused row's order
        // label has none for this user.
        assertFalse(row.findViewById(R.id.banner_tv_order).performClick());
        // No recorded activity confirms that no order screen was started.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
