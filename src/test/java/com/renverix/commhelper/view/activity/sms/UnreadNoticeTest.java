/*
 * Checks two ways unread SMS reach the user under Robolectric: the tab host's SMS badge, and the
 * notification posted when a mailbox SMS arrives. The servers start once for the class. Before
 * each test, providers marks external storage mounted, registers the telephony and contacts
 * providers, seeds them from a JSON resource and sets the tab host as the top task. The config
 * also instruments PhoneInfoUtils and installs the EmbeddedTabs shadows, so the tab host can be
 * built and tapped inside the test.
 */
package com.renverix.commhelper.view.activity.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.TabHostActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTelephony;

import standin.Tap;
import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;
import standin.shadow.EmbeddedTabs;

/** Unread SMS as the user sees them: the SMS tab's badge, and the mailbox notice of an incoming mail SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils",
        shadows = { EmbeddedTabs.Host.class, EmbeddedTabs.Spec.class, EmbeddedTabs.Tabs.class, EmbeddedTabs.Group.class,
        EmbeddedTabs.Manager.class })
public class UnreadNoticeTest {
    /** SMS-DELIVER from the 139 mailbox 1065813910001, UCS-2 "您有一封新邮件". */
    private static final String MAIL_PDU = "00040D81015618930100F10008625002010300000E60A867094E005C0165B090AE4EF6";

    // Application context, set again by providers before each test; both tests use it for
    // providers, system services and broadcasts.
    private Context ctx;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void providers() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        ctx = RuntimeEnvironment.getApplication();
        // The badge test's expected count of three relies on the unread data seeded here from the
        // classpath resource.
        ContactsStandIns.seed(ctx.getContentResolver(), "/launch/seed.json");
        // The phone's task list: the app's tab host on top.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(ctx, TabHostActivity.class);
        // The shadowed ActivityManager returns this single task, so any code that reads the
        // running tasks sees the tab host as the top activity.
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
    }

    @Test
    public void smsTabBadgeShowsTheUnreadCount() throws Exception {
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        // The SMS tab is opened through a tap, as a user would, before the badge is read.
        Tap.on(host.findViewById(R.id.tvSms));
        TextView badge = host.findViewById(R.id.tabhost_sms_count);
        // The seeded unread SMS and the two system notices the gateway holds.
        Tap.until(() -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString()));
        // Tap.until has already waited for the text to read 3; this assert still fails with the
        // text actually shown if it does not.
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void incomingMailboxSmsPostsTheMailboxNotice() throws Exception {
        // The app is the phone's SMS app, so it stores what arrives.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(ctx.getPackageName());
        // The tab host is set up before the SMS arrives, matching the top task that providers
        // recorded.
        Robolectric.buildActivity(TabHostActivity.class).setup();
        // The PDU goes out as an ordered SMS_RECEIVED broadcast carrying the "pdus" and "format"
        // extras, with MAIL_PDU passed through SmsScreensTest.bytes first.
        ctx.sendOrderedBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] { SmsScreensTest.bytes(MAIL_PDU) }).putExtra("format", "3gpp"), null);
        // Runs the queued main-looper work so the receiver, and anything it posts, finishes before
        // the notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only checks that a notification with id 3 was posted; its title and text are not
        // inspected.
        assertNotNull(shadowOf(manager).getNotification(3));
    }
}
