/*
 * Checks how the app starts and how intents pick a tab in the tab host. Before each test, storage
 * is reported as mounted and the telephony and contacts providers are registered. Embedded tabs
 * run through the EmbeddedTabs shadows listed in the config. The first test launches the login
 * screen twice, relying on the first launch to record that the guide was shown.
 */
package com.renverix.commhelper.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.renverix.commhelper.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;
import standin.shadow.EmbeddedTabs;

/** The start: guide on the first run, the tab host after it, and intents that pick a tab. */
@RunWith(RobolectricTestRunner.class)
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils",
        shadows = { EmbeddedTabs.Host.class, EmbeddedTabs.Spec.class, EmbeddedTabs.Tabs.class, EmbeddedTabs.Group.class,
        EmbeddedTabs.Manager.class })
public class StartTest {
    // The servers start once for the class, before any screen is built.
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    // Storage and providers are set up before each test, since the login screen and the tab host
    // are built from scratch every time.
    @Before
    public void providers() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
    }

    @Test
    public void firstStartShowsGuideSecondGoesToTabHost() {
        Commhelper_login first = Robolectric.buildActivity(Commhelper_login.class).setup().get();
        ViewPager pager = (ViewPager) first.findViewById(R.id.vp_GuideInfo);
        // On the first run the guide pager holds 3 pages, and nothing else is started.
        assertEquals(3, pager.getAdapter().getCount());
        assertNull(shadowOf(first).getNextStartedActivity());

        // A second launch in the same test sees the first run as done, so it goes straight to
        // TabHostActivity and finishes itself.
        Commhelper_login second = Robolectric.buildActivity(Commhelper_login.class).setup().get();
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(TabHostActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void tabIndexOpensThatTab() {
        // TAB_INDEX picks the starting tab; 2 must select the third tab.
        Intent intent = new Intent().putExtra("TAB_INDEX", 2);
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class, intent).setup().get();
        assertEquals(2, host.getTabHost().getCurrentTab());
    }

    @Test
    public void telViewOpensDialTabWithNumber() {
        // A VIEW intent with a tel: URI opens tab 0, and the number without the scheme fills the
        // dial input.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:10086"));
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class, intent).setup().get();
        assertEquals(0, host.getTabHost().getCurrentTab());
        // The input belongs to the tab's embedded activity, so it is looked up through
        // getCurrentActivity.
        EditText input = (EditText) host.getCurrentActivity().findViewById(R.id.text_number);
        assertNotNull(input);
        assertEquals("10086", input.getText().toString());
    }
}
