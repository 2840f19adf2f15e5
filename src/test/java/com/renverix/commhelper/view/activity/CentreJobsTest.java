/*
 * Runs the mailbox, information centre, More, settings, feedback, about and update screens as a
 * user would, using servers started once per class. Each test builds its screens with Robolectric,
 * taps through Tap helpers, then checks the intents started, the WebView URLs, the provider rows
 * or the gateway requests. Tests that wait on background work poll with Tap.until. The information
 * centre test first patches the activity thread and package manager so that embedded tab
 * activities can start.
 */
package com.renverix.commhelper.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.increment.DownService;
import com.renverix.commhelper.view.activity.mailbox.MailBoxSmsDeleteActivity;
import com.renverix.commhelper.view.activity.mailbox.MailboxAboutActivity;
import com.renverix.commhelper.view.activity.mailbox.MailboxActivity;
import com.renverix.commhelper.view.activity.mailbox.MailboxSMSActivity;
import com.renverix.commhelper.view.activity.prinofen.PrinofenConversationActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.SignIn;
import standin.Tap;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;

/** Issue 14 jobs 7-10 through the screens: mailbox, information centre and More, settings, app update. */
@RunWith(RobolectricTestRunner.class)
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class CentreJobsTest {
    /**
     * The started servers are kept here so the feedback test can read the requests the gateway
     * received.
     */
    private static StandIns servers;
    private Application app;

    @BeforeClass
    public static void servers() throws Exception {
        servers = StandIns.start();
    }

    /**
     * Before each test, external storage is reported as mounted, and the telephony providers are
     * registered so the SMS URIs used here resolve.
     */
    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        TelephonyStandIns.register();
    }

    private static void clickDialogLeft() {
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.btn_DlogLeft));
    }

    private int mailCount() {
        // Mailbox messages are counted as SMS rows whose address starts with 106581391; closing
        // the cursor is handled by try-with-resources.
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms"), null, "address like '106581391%'", null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void mailboxListReadDeleteAbout() throws Exception {
        // One unread inbox message from a mailbox address, whose body carries a URL, is the single
        // item the list is expected to show.
        ContentValues v = new ContentValues();
        v.put("address", "1065813910001");
        v.put("body", "New mail http://y.10086.cn/m/1");
        v.put("read", 0);
        v.put("type", 1);
        v.put("date", System.currentTimeMillis());
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), v);

        MailboxSMSActivity list = Robolectric.buildActivity(MailboxSMSActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.mailbox_sms_listView);
        // The list fills asynchronously, so the test waits until the adapter holds exactly that
        // one message.
        Tap.until(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 1);
        Tap.item(listView, 0);
        // Tapping the item opens a dialog; its left button starts MailboxActivity with the URL
        // taken from the body.
        clickDialogLeft();
        Intent read = shadowOf(list).getNextStartedActivity();
        assertEquals(MailboxActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("http://y.10086.cn/m/1", read.getStringExtra(MailboxActivity.MAIL_URL));
        MailboxActivity mail = Robolectric.buildActivity(MailboxActivity.class, read).setup().get();
        assertEquals("http://y.10086.cn/m/1", shadowOf((WebView) mail.findViewById(R.id.mailbox_webView)).getLastLoadedUrl());

        MailBoxSmsDeleteActivity delete = Robolectric.buildActivity(MailBoxSmsDeleteActivity.class).setup().get();
        Tap.on(delete.findViewById(R.id.btnSelectAll));
        Tap.on(delete.findViewById(R.id.btnBatchDelete));
        clickDialogLeft();
        // The batch delete finishes the screen when it is done, so the count is checked only after
        // finishing.
        Tap.until(() -> delete.isFinishing());
        assertEquals(0, mailCount());

        MailboxAboutActivity about = Robolectric.buildActivity(MailboxAboutActivity.class).setup().get();
        Tap.on(about.findViewById(R.id.download));
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/download/android/300001502369"));
    }

    @Test
    public void informationCentreTabsMoreAndRecommend() throws Exception {
        // Must run before the centre is built, because its tabs start embedded activities.
        allowEmbeddedActivities();
        // INFO_TAB_INDEX 2 opens the centre on its mailbox tab.
        Intent toMail = new Intent(app, InfomationCenterActivity.class).putExtra("INFO_TAB_INDEX", 2);
        InfomationCenterActivity centre = Robolectric.buildActivity(InfomationCenterActivity.class, toMail).setup().get();
        assertTrue(centre.getLocalActivityManager().getCurrentActivity() instanceof MailboxSMSActivity);
        Tap.on(centre.findViewById(R.id.rb_menu_prinofen));
        assertTrue(centre.getLocalActivityManager().getCurrentActivity() instanceof PrinofenConversationActivity);
        // The SMS tab does not embed a screen; it starts TabHostActivity on tab 2, and joining
        // class name and extra lets one assertion check both.
        Tap.on(centre.findViewById(R.id.rb_menu_sms));
        Intent toSms = shadowOf(centre).getNextStartedActivity();
        assertEquals(TabHostActivity.class.getName() + " 2", toSms.getComponent().getClassName() + " " + toSms.getIntExtra("TAB_INDEX", -1));

        assertNotNull(Robolectric.buildActivity(MoreActivity.class).setup().get());

        // The host comes from the system property named by StandIns.SETTING, so the page is served
        // by the started servers.
        String url = "http://" + System.getProperty(StandIns.SETTING) + "/recommend.html";
        Intent recommend = new Intent(app, RecommendAppActivity.class).putExtra("appurl", url).putExtra("ads_title", "Apps");
        RecommendAppActivity apps = Robolectric.buildActivity(RecommendAppActivity.class, recommend).setup().get();
        assertEquals(url, shadowOf((WebView) apps.findViewById(R.id.webStatement)).getLastLoadedUrl());
    }

    @Test
    public void settingsStatementAboutAndFeedbackToGateway() throws Exception {
        DialupSetActivity settings = Robolectric.buildActivity(DialupSetActivity.class).setup().get();
        Tap.on(settings.findViewById(R.id.dialup_statement));
        // assertStarted also builds each started screen, so a screen that fails to create fails
        // here.
        assertStarted(settings, StatementActivity.class);
        Tap.on(settings.findViewById(R.id.dialup_about));
        assertStarted(settings, AboutActivity.class);
        Tap.on(settings.findViewById(R.id.dialup_feedback));
        Intent toFeedback = assertStarted(settings, FeedbackActivity.class);

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, toFeedback).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_feedback_content)).setText("works well");
        // The size before the submit marks where the feedback request will land in the received
        // list.
        int before = servers.gateway.received.size();
        Tap.on(feedback.findViewById(R.id.feedback_submit));
        // The success toast appears only after the gateway has replied, so waiting for it
        // guarantees the request was recorded.
        Tap.until(() -> app.getString(R.string.msg_feed_ok).equals(ShadowToast.getTextOfLatestToast()));
        // The feedback request is sent with act 14, and the typed text goes in prmIn.content.
        assertEquals(14, servers.gateway.received.get(before).getIntValue("act"));
        assertEquals("works well", servers.gateway.received.get(before).getJSONObject("prmIn").getString("content"));
    }

    @Test
    public void signedInUserTapsTheBetaLinkInAbout() throws Exception {
        SignIn.as("13800000005");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Idling lets the about text and its layout be set before spans are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = about.findViewById(R.id.tvAboutContent);
        Spanned shown = (Spanned) text.getText();
        ClickableSpan link = shown.getSpans(0, shown.length(), ClickableSpan.class)[0];
        // The tap lands on the middle character of the first link; a span from 10 to 20 gives
        // offset 15.
        int at = (shown.getSpanStart(link) + shown.getSpanEnd(link)) / 2;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(at);
        // Layout coordinates are shifted by the TextView's total padding to get view-relative
        // touch points.
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make a tap on the link.
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask != null && ask.isShowing());
        // The link opens a dialog asking to download the beta build, with the dialogDwonBetaApk
        // text.
        assertEquals(about.getString(R.string.dialogDwonBetaApk), ((TextView) ask.findViewById(R.id.tv_DlogMsg)).getText().toString());
    }

    @Test
    public void updateCheckFindsNewerVersionAndStartsDownload() throws Exception {
        DialupSetActivity settings = Robolectric.buildActivity(DialupSetActivity.class).setup().get();
        Tap.on(settings.findViewById(R.id.dialup_update));
        // The update check runs in the background, so the test waits until a showing dialog has
        // its left button.
        Tap.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_DlogLeft) != null);
        clickDialogLeft();
        Intent down = shadowOf(app).getNextStartedService();
        // Other services may be started too; started services are taken off the queue until
        // DownService turns up.
        while (!DownService.class.getName().equals(down.getComponent().getClassName())) {
            down = shadowOf(app).getNextStartedService();
        }
        // The installed version (1) is one the stand-in holds, so it offers a patch, which HelloJni applies.
        assertTrue(down.getStringExtra("uri_key").endsWith(".patch"));
        Robolectric.buildService(DownService.class, down).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        // The install screen starts only when the download and patch are done, so the test waits
        // for the first started activity.
        Tap.until(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertTrue(install[0].getData().getPath().endsWith("_hc.apk"));
        // The merged APK is opened as a zip, and its release.txt must hold the new version string.
        try (ZipFile merged = new ZipFile(install[0].getData().getPath())) {
            assertEquals("3.0.0 (300)", new String(merged.getInputStream(merged.getEntry("assets/release.txt")).readAllBytes(), "UTF-8"));
        }
    }

    /** The tabs start through ActivityThread.startActivityNow, which on this SDK asks for the system context and
     *  the SDK sandbox package; Robolectric's package-manager proxy has no answer for the latter. */
    private void allowEmbeddedActivities() throws Exception {
        // The system context is pointed at the app's base context so startActivityNow can get one.
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mSystemContext", app.getBaseContext());
        Class<?> ipm = Class.forName("android.content.pm.IPackageManager");
        Object apm = app.getBaseContext().getPackageManager();
        // The real package-manager binder is kept so that every call the proxy does not answer
        // still reaches it.
        Object pm = ReflectionHelpers.getField(apm, "mPM");
        ReflectionHelpers.setField(apm, "mPM", Proxy.newProxyInstance(ipm.getClassLoader(), new Class<?>[] {ipm},
                (proxy, method, args) -> {
                    // Only the sandbox package name is answered here; every other method is
                    // forwarded unchanged.
                    if (method.getName().equals("getSdkSandboxPackageName")) {
                        return "com.android.sdksandbox";
                    }
                    try {
                        return method.invoke(pm, args);
                    } catch (InvocationTargetException e) {
                        // The reflective call's wrapper is removed so callers see the original
                        // exception.
                        throw e.getCause();
                    }
                }));
    }

    /**
     * Takes the next started intent, checks that its target is the given screen, builds that
     * screen through setup, and returns the intent for further use.
     */
    private static Intent assertStarted(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(screen.asSubclass(Activity.class), next).setup();
        return next;
    }
}
