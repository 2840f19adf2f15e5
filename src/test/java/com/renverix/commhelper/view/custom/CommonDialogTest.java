/*
 * Checks that a tap on the common dialog screen's left button starts the market activity. The
 * servers start once for the class, and external storage is marked mounted before the test.
 */
package com.renverix.commhelper.view.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.server.StandIns;

import android.content.Intent;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.market.MarketActivity;

/** Job 7: the common dialog screen's "now" button opens the market. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void nowOpensMarket() {
        CommonDialogActivity dialog = Robolectric.buildActivity(CommonDialogActivity.class).setup().get();
        // Under Robolectric the tap only records the started intent, which the next line reads
        // back; the market screen itself is never built.
        standin.Tap.on(dialog.findViewById(R.id.btn_DlogLeft));
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(MarketActivity.class.getName(), next.getComponent().getClassName());
    }
}
