package compat.mms.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.telephony.SmsManager;

import com.android.internal.telephony.ISms;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.components.SendMulSmsService;
import com.renverix.commhelper.components.SmsReceiverService;
import com.renverix.commhelper.util.sms.SmsMessageSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

import standin.provider.TelephonyStandIns;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsSentBoxTest {
    @Test
    public void smsSentThroughTheEngineLandsInTheSentBox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyStandIns.register();
        // Registers a plain Binder under the "isms" service name, so a lookup of that service gets
        // a non-null binder.
        ShadowServiceManager.addBinderService("isms", ISms.class, () -> new Binder());
        long thread = TelephonyProvider.ThreadStore.getOrCreateThreadIdForAddress(app, "13800138000");
        // The sender gets the thread id created above, and the sent-box query later filters on it.
        new SmsMessageSender(app, new String[] { "13800138000" }, "hi", thread).sendMessage(-1);
        // Idles the looper, then runs the service start the sender recorded as SmsReceiverService.
        runStartedService(app);

        ShadowSmsManager.TextMultipartParams sent = null;
        // Polls up to 100 times with 50 ms sleeps until the SmsManager shadow has recorded a
        // multipart send. If none arrives, sent stays null and the next line throws a
        // NullPointerException.
        for (int i = 0; i < 100 && sent == null; i++, Thread.sleep(50)) {
            sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        }
        // Fires the first part's sent PendingIntent with RESULT_OK, the report a successful send
        // would give; the resulting service start is run next.
        sent.getSentIntents().get(0).send(app, Activity.RESULT_OK, null);
        runStartedService(app);

        int rows = 0;
        // Filters on both body and thread id, and stops once a row appears or after about five
        // seconds.
        for (int i = 0; i < 100 && rows == 0; i++, Thread.sleep(50)) {
            Cursor c = app.getContentResolver().query(Uri.parse("content://sms/sent"),
                    new String[] { "body", "thread_id" }, "body = 'hi' AND thread_id = " + thread, null, null);
            rows = c.getCount();
            c.close();
        }
        assertEquals(1, rows);
    }

    @Test
    public void bulkSmsIsStoredForTheListedNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Points CommHelperApp's static context at this application before the service starts.
        CommHelperApp.appContext = app;
        TelephonyStandIns.register();
        long thread = TelephonyProvider.ThreadStore.getOrCreateThreadIdForAddress(app, "13800138000");
        Intent start = new Intent(app, SendMulSmsService.class).putExtra("body", "hi all")
                .putExtra("address", new String[] { "13800138000" }).putExtra("thread_id", thread);
        ServiceController<SendMulSmsService> service =
                Robolectric.buildService(SendMulSmsService.class, start).create().startCommand(0, 1);
        // Runs posted main-looper work so the service's writes finish before the query.
        shadowOf(Looper.getMainLooper()).idle();

        Cursor c = app.getContentResolver().query(Uri.parse("content://sms"),
                new String[] { "address" }, "body = 'hi all'", null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("13800138000", c.getString(0));
        c.close();
        // Destroys the service so it does not outlive the test.
        service.destroy();
    }

    /**
     * Idles the main looper, takes the next recorded service start and runs it as
     * SmsReceiverService; a start must have been recorded, or building the service gets a null
     * intent.
     */
    private static void runStartedService(Application app) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(SmsReceiverService.class, started).create().startCommand(0, 1);
    }
}
