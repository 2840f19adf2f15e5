/*
 * Drives auto reply from start to finish. The settings screen stores a reply text and turns the
 * feature on, an incoming SMS is broadcast, and the test checks that the reply is sent. The screen
 * taps must come before the service is created and the broadcast is sent, because the reply
 * depends on the switch and the text they store.
 */
package com.renverix.commhelper.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.android.internal.telephony.ISms;
import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.sms.SmsAutoReplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.Collections;
import standin.Tap;

@RunWith(RobolectricTestRunner.class)
public class AutoAnserSmsServiceTest {
    @Test
    public void incomingSmsIsAnsweredWhenAutoReplyIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        // An "isms" binder is registered so SmsManager finds a service to send through.
        ShadowServiceManager.addBinderService("isms", ISms.class, () -> new Binder());
        // The reply text saved and auto reply switched on in the auto-reply screen.
        SmsAutoReplyActivity settings = Robolectric.buildActivity(SmsAutoReplyActivity.class).setup().get();
        ((EditText) settings.findViewById(R.id.custom_sms_edit)).setText("In a meeting");
        // The submit tap stores the typed text; the next two taps turn auto reply on and confirm
        // the dialog's left button.
        Tap.on(settings.findViewById(R.id.autosms_btn_sumit));
        Tap.on(settings.findViewById(R.id.zz_sms_AutoReply));
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.btn_DlogLeft));
        Robolectric.buildService(AutoAnserSmsService.class).create();

        // The incoming message is delivered as an SMS_DELIVER broadcast with one raw PDU in 3gpp
        // format, taken from SmsScreensTest.
        Intent deliver = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
        deliver.putExtra("pdus", new Object[] { com.renverix.commhelper.view.activity.sms.SmsScreensTest.bytes(
                com.renverix.commhelper.view.activity.sms.SmsScreensTest.PDU) });
        deliver.putExtra("format", "3gpp");
        app.sendBroadcast(deliver);
        // Broadcast receivers run on the main looper, so it is idled before the sent message is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The reply is expected as a multipart send to 13800138000, with the saved text as its one
        // part.
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("13800138000", sent.getDestinationAddress());
        assertEquals(Collections.singletonList("In a meeting"), sent.getParts());
    }
}
