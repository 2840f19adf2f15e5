package com.renverix.commhelper.view.activity.ads;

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
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import standin.Tap;

/** Job 5: the system message list shows the stored notices while it asks the gateway for new ads; a tapped notice opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class SysMsgTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void storedNoticeIsListed() throws Exception {
        // The notice arrives as a pass-through push message, delivered as the push service would.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent push = new Intent(com.baidu.android.pushservice.PushManager.ACTION_MESSAGE).setPackage(app.getPackageName());
        push.putExtra(com.baidu.android.pushservice.PushManager.EXTRA_MESSAGE, "{\"type\":4,\"title\":\"通知\",\"content\":\"系统维护\"}");
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        SysMsgActivity msgs = Robolectric.buildActivity(SysMsgActivity.class).setup().get();
        ListView list = (ListView) msgs.findViewById(R.id.sysMsgList);
        // The pushed notice and the two the gateway holds.
        for (int i = 0; i < 250 && list.getAdapter().getCount() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, list.getAdapter().getCount());
        Tap.item(list, 0);
        Intent next = shadowOf(msgs).getNextStartedActivity();
        SystemMsgDetailActivity detail = Robolectric.buildActivity(SystemMsgDetailActivity.class, next).setup().get();
        assertEquals("系统维护", ((TextView) detail.findViewById(R.id.msgContent)).getText().toString());
    }
}
