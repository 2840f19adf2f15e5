/*
 * Builds McloudAboutActivity, taps the first view whose text contains 下载 and checks that the
 * started intent is ACTION_VIEW with an http address.
 */
package com.renverix.commhelper.view.activity.mcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Tap;

/** The cloud page's download button opens the client's download address. */
@RunWith(RobolectricTestRunner.class)
public class McloudAboutTest {
    @Test
    public void downloadOpensTheClient() {
        McloudAboutActivity about = Robolectric.buildActivity(McloudAboutActivity.class).setup().get();
        ArrayList<View> download = new ArrayList<View>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains 下载, ignoring case. The first
        // match in the tree order is the one tapped.
        about.getWindow().getDecorView().findViewsWithText(download, "下载", View.FIND_VIEWS_WITH_TEXT);
        Tap.on(download.get(0));
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString(), next.getDataString().startsWith("http"));
    }
}
