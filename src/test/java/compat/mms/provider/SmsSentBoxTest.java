package compat.mms.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.provider.TelephonyStandIns;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsSentBoxTest {
    @Test
    public void queuedSmsLandsInTheSentBoxOfItsThread() {
        Context ctx = RuntimeEnvironment.getApplication();
        TelephonyStandIns.register();
        long thread = TelephonyProvider.ThreadStore.getOrCreateThreadIdForAddress(ctx, "13800138000");
        Uri queued = TelephonyProvider.SmsStore.addMessageToUri(ctx.getContentResolver(),
                Uri.parse("content://sms/queued"), "13800138000", "hi", System.currentTimeMillis(), false, thread);
        // What the sending service does on the sent report.
        assertTrue(Telephony.Sms.moveMessageToFolder(ctx, queued, Telephony.Sms.MESSAGE_TYPE_SENT, 0));

        Cursor c = ctx.getContentResolver().query(Uri.parse("content://sms/sent"),
                new String[] { "body", "thread_id" }, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("hi", c.getString(0));
        assertEquals(thread, c.getLong(1));
        c.close();
    }
}
