package com.renverix.commhelper.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Telephony;

import com.renverix.commhelper.components.SmsReceiverService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.provider.TelephonyStandIns;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsDeliverTest {
    /** SMS-DELIVER from 13800138000, GSM 7-bit "hello". */
    public static final String PDU = "00040B813108108300F000006221612143002305E8329BFD06";

    public static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    public void deliveredSmsIsStoredInTheInbox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyStandIns.register();
        Intent deliver = new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
        deliver.putExtra("pdus", new Object[] { bytes(PDU) });
        deliver.putExtra("format", "3gpp");
        app.sendBroadcast(deliver);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SmsReceiverService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(SmsReceiverService.class, started).create().startCommand(0, 1);

        String[] row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            Cursor c = app.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                    new String[] { "address", "body" }, null, null, null);
            if (c.moveToFirst()) {
                row = new String[] { c.getString(0), c.getString(1) };
            }
            c.close();
            Thread.sleep(50);
        }
        assertTrue(row != null);
        assertEquals("13800138000", row[0]);
        assertEquals("hello", row[1]);
    }
}
