/*
 * Sends a broadcast with the push library's message action and extra, limited to this app's
 * package. It then checks that exactly one notification is posted and that the content text is
 * stored under the latestJiTuanNotice preference. Idling the main looper lets the receiver run
 * before the checks.
 */
package com.renverix.commhelper.baidupush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.android.pushservice.PushManager;
import com.renverix.commhelper.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pass-through push message, delivered as the push service would, becomes a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Test
    public void systemNoticeIsNotifiedAndKept() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage restricts delivery to receivers in this app.
        Intent push = new Intent(PushManager.ACTION_MESSAGE).setPackage(app.getPackageName());
        // The content field of this JSON is the value expected in the preferences below.
        push.putExtra(PushManager.EXTRA_MESSAGE, "{\"type\":3,\"title\":\"Notice\",\"content\":\"Office closed\"}");
        app.sendBroadcast(push);
        // The receiver runs only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        assertEquals("Office closed", SharedPreferencesUtils.getInstance(app).getValueString("latestJiTuanNotice"));
    }
}
