package com.renverix.commhelper.view.activity.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Telephony;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.TabHostActivity;

import compat.mms.provider.TelephonyProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import standin.SignIn;
import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;

/** Issue 29 job 12: after a system notice is pushed, the SMS tab counts it with the notices the gateway holds (two). */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class SysNoticeCountTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void smsTabCountsSystemNotices() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        SignIn.as("13800138000");
        Application app = RuntimeEnvironment.getApplication();
        // The notice arrives as a pass-through push message, delivered as the push service would.
        app.sendBroadcast(new Intent(PushManager.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushManager.EXTRA_MESSAGE, "{\"type\":4,\"title\":\"通知\",\"content\":\"话费优惠活动开始\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The phone holds a conversation, so the SMS list and its header show.
        Telephony.Sms.addMessageToUri(app.getContentResolver(), Telephony.Sms.Inbox.CONTENT_URI, "13800138001", "你好", null,
                System.currentTimeMillis(), true, false, TelephonyProvider.ThreadStore.getOrCreateThreadIdForAddress(app, "13800138001"));

        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ActivityController<SmsConversationActivity> tab = Robolectric.buildActivity(SmsConversationActivity.class);
        shadowOf(tab.get()).setParent(host);
        SmsConversationActivity sms = tab.setup().get();
        TextView count = (TextView) sms.findViewById(R.id.head_sysSms_count);
        for (int i = 0; i < 250 && !"3".equals(count.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("3", count.getText().toString());
        assertTrue(count.isShown());
    }
}
