package com.renverix.commhelper.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;
import com.renverix.commhelper.util.sms.SharePreferencesOper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AutoAnserSmsServiceTest {
    @Test
    public void incomingSmsIsAnsweredWhenAutoReplyIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowServiceManager.addBinderService("isms", ISms.class, () -> new Binder());
        PreferenceHelper.getInstance();
        PreferenceHelper.putBoolean("sms_autoReply", true);
        SharePreferencesOper.putSPValue(app, "str_CurrentAutoSms", Context.MODE_PRIVATE, "str_CurrentAutoSms", "In a meeting");
        Robolectric.buildService(AutoAnserSmsService.class).create();

        Intent deliver = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
        deliver.putExtra("pdus", new Object[] { com.renverix.commhelper.view.activity.sms.SmsScreensTest.bytes(
                com.renverix.commhelper.view.activity.sms.SmsScreensTest.PDU) });
        deliver.putExtra("format", "3gpp");
        app.sendBroadcast(deliver);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("13800138000", sent.getDestinationAddress());
        assertEquals(Collections.singletonList("In a meeting"), sent.getParts());
    }
}
