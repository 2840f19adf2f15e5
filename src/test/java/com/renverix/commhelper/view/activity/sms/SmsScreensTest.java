/*
 * Drives the app's SMS screens under Robolectric: each test builds the activities a user would
 * open, acts on their views and checks provider rows, started intents, dialogs, notifications or
 * server requests. Before each test the telephony and contacts providers are registered, this app
 * is named the default SMS package, and TabHostActivity is started once while its
 * DatabaseInitThread is joined; after each, the company database is closed. Background loads are
 * met by polling in waitFor, which idles the main looper between checks; a few tests instead join
 * load threads so they can act while a result is posted but not yet handled.
 */
package com.renverix.commhelper.view.activity.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.DialupSetActivity;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.contacts.EditContactActivity;
import com.renverix.commhelper.view.activity.prinofen.PrinofenConversationActivity;

import cn.quaveza.transaction.send2.QttTransactionService;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.SendReq;

import compat.mms.provider.TelephonyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.SignIn;
import standin.Tap;
import standin.server.MmsCentre;
import standin.server.StandIns;

/** The SMS screens (issue 14), one test a job, on the provider and server stand-ins. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class SmsScreensTest {
    /** SMS-DELIVER from 13800138000, GSM 7-bit "hello". */
    public static final String PDU = "00040B813108108300F000006221612143002305E8329BFD06";

    /**
     * Turns a hex string into bytes, two digits per byte: "0A1F" gives {10, 31}. Values above 7F
     * wrap negative under the byte cast, so "FF" gives -1, and an odd last digit is dropped by the
     * halved length.
     */
    public static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /**
     * Kept for the whole class so composeToTwentyNumbersGoesThroughTheGateway can read the
     * gateway's received requests.
     */
    private static StandIns servers;
    /**
     * The application context, set again before each test.
     */
    private Context ctx;

    @BeforeClass
    public static void servers() throws Exception {
        servers = StandIns.start();
    }

    /** The process ends between tests: the company database the app keeps open is released, as its onTerminate does. */
    @After
    public void terminate() {
        com.renverix.commhelper.corpaddress.db.CorpaddressDatabase.closeInstance();
    }

    @Before
    public void providers() throws Exception {
        // Each test starts from this setup: storage mounted, telephony and contacts registered,
        // and this app named the default SMS package, unlike
        // smsTabAsksToBecomeTheSmsAppWhileAnotherAppIs, which names another package to make the
        // tab ask.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        ctx = RuntimeEnvironment.getApplication();
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(ctx.getPackageName());
        // The app starts as a user starts it: its first start copies the template database (on its own thread)
        // and lets the templates load.
        Robolectric.buildActivity(TabHostActivity.class).setup();
        // The copy thread is found by its class's simple name and joined, so no test begins before
        // the template database is in place; a thread that has already ended makes join return at
        // once.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getSimpleName().equals("DatabaseInitThread")) {
                t.join();
            }
        }
    }

    private void receive(String address, String body) {
        // The message is filed under the address's thread id, so two messages from one address
        // share a conversation.
        long thread = TelephonyProvider.ThreadStore.getOrCreateThreadIdForAddress(ctx, address);
        // Inserted into the inbox as unread, with no subject and no delivery report, as an
        // arriving message.
        Telephony.Sms.addMessageToUri(ctx.getContentResolver(), Telephony.Sms.Inbox.CONTENT_URI, address, body,
                null, System.currentTimeMillis(), false, false, thread);
    }

    /** A message the user keeps under 我的收藏 (its locked mark). */
    private void collected(String address, String body) {
        receive(address, body);
        ContentValues locked = new ContentValues();
        locked.put("locked", 1);
        // Every row with this body is locked, which is why each test gives its collected messages
        // distinct bodies.
        ctx.getContentResolver().update(Uri.parse("content://sms"), locked, "body = ?", new String[] { body });
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 100 rounds of about 50 ms, some 5 seconds in all; the main looper is idled before
        // each check so posted results are handled first, and never succeeding throws an
        // AssertionError.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The list as the tab host shows it: a child activity of TabHostActivity. */
    private SmsConversationActivity conversationList() {
        // A tab host is built first and set as the parent before setup, so the list's onCreate
        // already sees it as its parent.
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ActivityController<SmsConversationActivity> controller = Robolectric.buildActivity(SmsConversationActivity.class);
        shadowOf(controller.get()).setParent(host);
        return controller.setup().get();
    }

    /** Whether the list still loads: a load thread, or a server answer that starts one (a new thread not yet running counts). */
    private static boolean listLoading() {
        // Class names looked for in each thread's stack; AdsSaveTask is named by a string rather
        // than a class reference.
        java.util.List<String> loads = java.util.Arrays.asList(RefreshRunnable.class.getName(),
                SmsConversationActivity.ConversationLoader.class.getName(), "com.renverix.commhelper.components.ads.AdsSaveTask",
                com.renverix.commhelper.util.http.RequestTask.class.getName());
        // The && binds before ||: a thread counts if it has an empty stack and a default Thread-
        // name, or if any of its frames belongs to one of the classes above.
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> e.getValue().length == 0 && e.getKey().getName()
                .startsWith("Thread-") || java.util.Arrays.stream(e.getValue()).anyMatch(f -> loads.contains(f.getClassName())));
    }

    /** Touches a shown row down and up, as a finger taps it. */
    private static void touch(android.widget.AbsListView list, int position) {
        // The child index is the adapter position less the first shown position: position 3 with
        // position 1 first shown is child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Aims at the row's centre: a row at left 0 and 480 wide gives x 240.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Down at t and up at t + 50 at the same point, with no meta state, so the list gets one
        // short press.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Holds a shown row down as a user does: the list's long-press listener gets it. */
    private static void longPress(android.widget.AbsListView list, int position) {
        // Idles first so a pending layout has placed the rows; the assert names the position if
        // the row is missing, hidden or has no height.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue("row " + position + " is not shown", row != null && row.isShown() && row.getHeight() > 0);
        row.performLongClick();
        // Idles again so the dialog the listener shows is up before menu() reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item list of the latest menu dialog. */
    private static android.widget.ListView menu() {
        // Reads whichever dialog is latest, so it must be called right after the long press that
        // showed the menu.
        return (android.widget.ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(R.id.layout_AddView)).getChildAt(0);
    }

    private int count(String uri, String where) {
        // Queries all columns with the given where (null for every row), counts the rows and
        // closes the cursor before returning.
        Cursor c = ctx.getContentResolver().query(Uri.parse(uri), null, where, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void conversationListSearchesMenusAndBatchDeletes() throws Exception {
        // Two addresses give two conversations, which the list must show before any tap.
        receive("13800000001", "hello one");
        receive("13800000002", "hello two");
        final SmsConversationActivity list = conversationList();
        waitFor(() -> list.mainListView.getAdapter() != null && list.conversationAdapter.getCount() == 2);
        // The prinofen entry starts PrinofenConversationActivity, read back from the application's
        // next started activity.
        Tap.on(list.findViewById(R.id.layout_prinofen));
        assertEquals(PrinofenConversationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A new thread shows in the open list as its messages arrive.
        receive("13800000009", "first");
        receive("13800000009", "second");
        // Two messages from one new address add a single conversation, taking the count from 2 to
        // 3.
        waitFor(() -> list.conversationAdapter.getCount() == 3);

        list.searchInput.setText("two");
        // Only the thread holding "hello two" matches "two", so the search list has one entry;
        // clear_ibt then empties the search.
        waitFor(() -> list.searchList.getAdapter() != null && list.searchList.getAdapter().getCount() == 1);
        Tap.on(list.findViewById(R.id.clear_ibt));

        // The first conversation sits right after the header views, so its position equals the
        // header count.
        longPress(list.mainListView, list.mainListView.getHeaderViewsCount());
        assertNotNull(ShadowDialog.getLatestDialog());

        // The batch delete screen loads the same three conversations; select all, batch delete and
        // the dialog's left button remove them, and the test waits until the sms provider has no
        // rows left.
        final SmsConversationDeleteActivity delete = Robolectric.buildActivity(SmsConversationDeleteActivity.class)
                .setup().get();
        waitFor(() -> delete.conversationList.getAdapter() != null && delete.conversationList.getCount() == 3);
        Tap.on(delete.selectAllButton);
        Tap.on(delete.batchDeleteButton);
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.btn_DlogLeft));
        waitFor(() -> count("content://sms", null) == 0);
    }

    @Test
    public void tappingTheListAsAReloadEndsDoesNotCrash() throws Exception {
        receive("13800000001", "hello one");
        final SmsConversationActivity list = conversationList();
        // The first loads end, and the list listens for changes again.
        waitFor(() -> list.conversationAdapter != null && list.conversationAdapter.getCount() == 1 && !listLoading());
        shadowOf(Looper.getMainLooper()).idle();
        receive("13800000002", "hello two");
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 5 seconds for a message of what 0 on uiHandler: the reload has posted its
        // result, but the main looper, not idled in this loop, has not handled it yet.
        for (int i = 0; i < 100 && !list.uiHandler.hasMessages(0); i++) {
            Thread.sleep(50);
        }
        // The reload is done; the user taps the first conversation before the load's message is handled.
        touch(list.mainListView, list.mainListView.getHeaderViewsCount());
        // After the posted load is handled, the list holds its headers plus both conversations.
        waitFor(() -> list.mainListView.getCount() == list.mainListView.getHeaderViewsCount() + 2);
    }

    @Test
    public void tappingTheCollectionAsItReloadsOnReturnDoesNotCrash() throws Exception {
        collected("13800000001", "keep one");
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<SmsViewCollectionActivity> screen = Robolectric.buildActivity(SmsViewCollectionActivity.class).setup();
        final SmsViewCollectionActivity collection = screen.get();
        waitFor(() -> collection.listView.getCount() == 1);
        collected("13800000002", "keep two");
        // The user comes back to the screen and taps its first row as the reload ends.
        screen.pause().resume();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof SmsViewCollectionActivity.LoadCollectionThread) {
                t.join();
            }
        }
        touch(collection.listView, 0);
        // Once the main looper runs the posted result, both collected messages are shown.
        waitFor(() -> collection.listView.getCount() == 2);
    }

    @Test
    public void smartDeleteFromTheMenuBeforeTheListHasLoadedOpens() throws Exception {
        receive("13800000001", "hello one");
        final SmsConversationActivity list;
        // The list's load waits on the contacts (held here), as it takes long on a phone with many messages.
        synchronized (com.renverix.commhelper.business.ContactManager2.class) {
            list = conversationList();
            // The user sends the loading dialog away and picks the menu's first item.
            ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof com.renverix.commhelper.view.custom.LoadingDialog)
                    .findFirst().get().onBackPressed();
            Tap.on(list.findViewById(R.id.sms_menu));
            // The more menu's content view is a ListView; item 0 is the entry under test.
            Tap.item((android.widget.ListView) list.moreMenu.getContentView(), 0);
        }
        // Checked after the monitor is released, when the load can finish and give the list its
        // adapter.
        assertEquals(SmsConversationSortDeleteActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> list.mainListView.getAdapter() != null);
    }

    @Test
    public void contactPickerSearchWithNoMatchShowsNoContact() throws Exception {
        // The seed file gives the grid its contacts: "186" must match exactly one of them and
        // "1869" none.
        ContactsStandIns.seed(ctx.getContentResolver(), "/launch/seed.json");
        final SmsSelectContact pick = Robolectric.buildActivity(SmsSelectContact.class).setup().get();
        // The search box filters once the app's start has done its cleanup.
        waitFor(() -> com.renverix.commhelper.util.Constant.testFlag(16) && pick.contactGrid.getCount() > 1);
        pick.searchInput.setText("186");
        assertEquals(1, pick.contactGrid.getCount());
        pick.searchInput.setText("1869");
        assertEquals(0, pick.contactGrid.getCount());
    }

    @Test
    public void popupAskedForMoreMessagesThanAreUnreadListsTheUnreadOnes() {
        // A single row with a body, a link and the current time is inserted into the mms-sms/wpm
        // table before the unread list is asked for with 3.
        ContentValues push = new ContentValues();
        push.put("body", "new offer ");
        push.put("href", "http://example.com/offer");
        push.put("date", System.currentTimeMillis());
        ctx.getContentResolver().insert(Uri.parse("content://mms-sms/wpm"), push);
        // Three messages came while the app was away; one of them is still unread.
        assertEquals(1, SmsUtil.getUnreadSmsMmsList(3, ctx).size());
    }

    @Test
    public void smsTabAsksToBecomeTheSmsAppWhileAnotherAppIs() throws Exception {
        // Another package is named the default SMS app, so opening the list has to ask.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.mms");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Drains every intent already started, so the next one read is the one the prompt starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        conversationList();
        // Opening the SMS tab asks, beside the list's loading dialog.
        android.app.Dialog prompt = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_DlogMsg) != null && ctx.getString(R.string.sms_set_default_app)
                        .equals(((TextView) d.findViewById(R.id.tv_DlogMsg)).getText().toString()))
                .findFirst().orElse(null);
        // The prompt is the showing dialog whose tv_DlogMsg reads sms_set_default_app; other
        // dialogs, such as the loading one, are passed over.
        assertNotNull(prompt);
        // 确定 hands the choice to the system's change-default screen, naming this app.
        Tap.on(prompt.findViewById(R.id.btn_DlogLeft));
        // The started intent must carry ACTION_CHANGE_DEFAULT, with this app's package as
        // EXTRA_PACKAGE_NAME.
        Intent change = shadowOf(app).getNextStartedActivity();
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, change.getAction());
        assertEquals(ctx.getPackageName(), change.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
    }

    @Test
    public void chatOnAReceivedThreadSendsSms() throws Exception {
        receive("13800000003", "are you there");
        // turnSmsChat builds the ConversationInfo for the received thread, which reaches the chat
        // screen under CONVERSATIONINFO.
        ConversationInfo info = SmsUtil.turnSmsChat(ctx, "13800000003", "");
        final SmsChatActivity chat = Robolectric.buildActivity(SmsChatActivity.class,
                new Intent().putExtra("CONVERSATIONINFO", info)).setup().get();
        chat.msgInput.setText("yes");
        Tap.on(chat.sendButton);
        // Type 1 is the inbox in Telephony.Sms, so a row with body yes of any other type is the
        // outgoing reply; polled for up to 5 seconds without idling the main looper.
        for (int i = 0; i < 100 && count("content://sms", "type != 1 AND body = 'yes'") == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, count("content://sms", "type != 1 AND body = 'yes'"));
    }

    @Test
    public void composeToTwentyNumbersGoesThroughTheGateway() throws Exception {
        // Signed in as a number before the compose screen opens.
        SignIn.as("13900000000");
        final SmsCreateMessage compose = Robolectric.buildActivity(SmsCreateMessage.class).setup().get();
        // Twenty numbers typed into the recipient field, separated by commas.
        StringBuilder typed = new StringBuilder();
        // Numbers 13700000000 to 13700000019, the index padded to four digits, each followed by a
        // comma, the last one too.
        for (int i = 0; i < 20; i++) {
            typed.append("1370000").append(String.format("%04d", i)).append(',');
        }
        ((com.renverix.commhelper.view.custom.SearchView) compose.findViewById(R.id.etInputSearch)).getEditText()
                .setText(typed);
        compose.messageEdit.setText("bulk hello");
        // Requests the gateway already holds are skipped by starting at this index, so only those
        // made by this send count.
        final int before = servers.gateway.received.size();
        Tap.on(compose.findViewById(R.id.btnSendSMS));
        waitFor(() -> {
            for (int i = before; i < servers.gateway.received.size(); i++) {
                // Passes once any new request carries act 37.
                if (servers.gateway.received.get(i).getIntValue("act") == 37) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void templatesListTheirCategories() throws Exception {
        final SmsZZLActivity zzl = Robolectric.buildActivity(SmsZZLActivity.class).setup().get();
        // The first open fetches from the gateway: 3 categories where the bundled database has 2.
        waitFor(() -> zzl.categories != null && zzl.categories.size() == 3 && zzl.listView.getAdapter() != null);
        // The first category's item starts SmsContentActivity; its intent is replayed to build
        // that screen.
        Tap.item(zzl.listView, 0);
        Intent next = shadowOf(zzl).getNextStartedActivity();
        SmsContentActivity content = Robolectric.buildActivity(SmsContentActivity.class, next).setup().get();
        // The first template of that category is read from the content screen's list.
        assertEquals("新年快乐，万事如意！", content.contents.get(0).getContent());
    }

    @Test
    public void autoReplyAndSignatureAreStored() throws Exception {
        SmsAutoReplyActivity reply = Robolectric.buildActivity(SmsAutoReplyActivity.class).setup().get();
        // The starting state is read first, so the test holds whichever way it starts: one tap and
        // a confirm must flip it.
        boolean was = reply.autoReplyEnabled;
        Tap.on(reply.findViewById(R.id.zz_sms_AutoReply));
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.btn_DlogLeft));
        assertEquals(!was, reply.autoReplyEnabled);

        // The signature is stored under smssignature in Share.getShareNet(), and the screen
        // finishes after saving.
        SmsSignatureActivity signature = Robolectric.buildActivity(SmsSignatureActivity.class).setup().get();
        signature.contentEdit.setText("-- sent by me");
        Tap.on(signature.findViewById(R.id.btn_sms_signature));
        assertEquals("-- sent by me", com.renverix.commhelper.util.netmonitor.Share.getShareNet()
                .getString("smssignature", ""));
        assertTrue(signature.isFinishing());
    }

    @Test
    public void incomingMessageNotifiesPopsUpAndCountsAsUnread() throws Exception {
        // 短信弹出阅读 switched on in the settings screen, kept as the user leaves it.
        ActivityController<DialupSetActivity> settings = Robolectric.buildActivity(DialupSetActivity.class).setup();
        // The pause, stop and destroy after the tap run the settings screen through its leaving
        // steps.
        Tap.on(settings.get().findViewById(R.id.cbSmsPopupRead));
        settings.pause().stop().destroy();
        // An ordered SMS_RECEIVED broadcast carrying one 3gpp PDU under pdus, as the system
        // delivers a message; idling then lets the receivers run.
        ctx.sendOrderedBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] { bytes(PDU) })
                .putExtra("format", "3gpp"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The notification posted with id 1 must exist and count one.
        android.app.Notification notice = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertNotNull(notice);
        // One message arrived, so the notice counts one unread.
        assertEquals(1, notice.number);
        // The popup is a view added to the window manager that holds layoutSmsPopup.
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(ctx.getSystemService(Context.WINDOW_SERVICE))).getViews().stream()
                .anyMatch(v -> v.findViewById(R.id.layoutSmsPopup) != null));
        // The list counts it on its load thread, which must not die on the way.
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The app's default handler is swapped for one that records every uncaught throwable on
        // any thread, and put back in finally even when waitFor times out.
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            final SmsConversationActivity list = conversationList();
            waitFor(() -> list.unreadCount == 1 && list.mainListView.getAdapter() != null);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(app);
        }
        // An empty list prints as [], so any recorded crash shows in the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void holdMenuDeleteDeletesTheThread() throws Exception {
        receive("13800000001", "hello one");
        receive("13800000002", "hello two");
        final SmsConversationActivity list = conversationList();
        waitFor(() -> list.mainListView.getAdapter() != null && list.conversationAdapter.getCount() == 2);
        longPress(list.mainListView, list.mainListView.getHeaderViewsCount());
        // The item that reads 删除 (as ConversationHoldMenuListener reads it) asks, then deletes the pressed thread.
        int del = java.util.Arrays.asList(ctx.getResources().getStringArray(R.array.msg_list_items_notexist))
                .indexOf(ctx.getString(R.string.str_Delete));
        // The index comes from the menu's string array, so the tap follows the 删除 item wherever it
        // sits; the dialog's left button then confirms.
        Tap.item(menu(), del);
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.btn_DlogLeft));
        // One of the two threads is gone from both the provider and the list.
        waitFor(() -> count("content://sms", null) == 1 && list.conversationAdapter.getCount() == 1);
    }

    @Test
    public void pictureFromTheChatGoesOutAsMms() throws Exception {
        MmsCentre centre = new MmsCentre();
        try {
            // The phone's MMS access point names the carrier's MMS centre.
            ContentValues apn = new ContentValues();
            apn.put("type", "default,mms");
            apn.put("mmsc", centre.url());
            ctx.getContentResolver().insert(Uri.parse("content://telephony/carriers"), apn);
            receive("13800000004", "send me the photo");
            ConversationInfo info = SmsUtil.turnSmsChat(ctx, "13800000004", "");
            SmsChatActivity chat = Robolectric.buildActivity(SmsChatActivity.class,
                    new Intent().putExtra("CONVERSATIONINFO", info)).setup().get();
            // The add button opens the panel; its picture entry asks the gallery for an image.
            Tap.on(chat.findViewById(R.id.iBtnMore));
            Tap.on(chat.findViewById(R.id.sendMsgButtonPic));
            // The pick request is taken from the chat's started-for-result intents and answered
            // below with a file Uri.
            Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
            File pic = new File(ctx.getFilesDir(), "photo.png");
            FileOutputStream out = new FileOutputStream(pic);
            // A 16 by 16 PNG is written to the app's files as the picked image.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // RESULT_OK with the file's Uri as data answers the gallery request.
            shadowOf(chat).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
            ((TextView) chat.findViewById(R.id.etMmsTitle)).setText("photo");
            Tap.on(chat.sendButton);
            // The send starts the MMS transaction service, as the system would run it.
            Intent started = null;
            // Started services are read until one names QttTransactionService, for at most 100
            // reads; other services are passed over, and the 50 ms sleep happens only when none is
            // queued.
            for (int i = 0; i < 100 && (started == null || started.getComponent() == null
                    || !QttTransactionService.class.getName().equals(started.getComponent().getClassName())); i++) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                if (started == null) {
                    Thread.sleep(50);
                }
            }
            // The service is built from that intent and started with flags 0 and start id 1.
            Robolectric.buildService(QttTransactionService.class, started).create().startCommand(0, 1);
            waitFor(() -> centre.received().size() == 1);
            // The centre's first received body is parsed as a send request; its subject and the
            // content type of its last part are checked.
            SendReq sent = (SendReq) new PduParser(centre.received().get(0), false).parse();
            assertEquals("photo", sent.getSubject().getString());
            assertEquals("image/png", new String(sent.getBody().getPart(sent.getBody().getPartsNum() - 1).getContentType()));
        } finally {
            // The centre is stopped even when an assertion fails.
            centre.stop();
        }
    }

    @Test
    public void photoTakenFromTheChatGoesToTheCrop() throws Exception {
        // As the system does for an app that targets Android 7 or later: a file:// address handed to another app throws.
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        try {
            receive("13800000005", "take a photo");
            ConversationInfo info = SmsUtil.turnSmsChat(ctx, "13800000005", "");
            SmsChatActivity chat = Robolectric.buildActivity(SmsChatActivity.class,
                    new Intent().putExtra("CONVERSATIONINFO", info)).setup().get();
            // The add button opens the panel; its camera entry asks the camera for a photo.
            Tap.on(chat.findViewById(R.id.iBtnMore));
            Tap.on(chat.findViewById(R.id.sendMsgButtonPz));
            // The capture intent carries EXTRA_OUTPUT, the Uri the photo is written to.
            Intent capture = shadowOf(chat).getNextStartedActivityForResult().intent;
            // The camera writes the photo where it is told.
            OutputStream out = ctx.getContentResolver().openOutputStream(
                    (Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            // A 16 by 16 JPEG is written to that Uri, then RESULT_OK comes back with null data, as
            // from a camera that was given an output location.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            shadowOf(chat).receiveResult(capture, android.app.Activity.RESULT_OK, null);

            // The crop request is the next started-for-result intent after the capture.
            Intent crop = shadowOf(chat).getNextStartedActivityForResult().intent;
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            // The crop screen is another app too: it is lent the photo, not given its file.
            assertEquals("content", crop.getData().getScheme());
            // Decoding the content Uri back to a bitmap 16 pixels wide shows it holds the photo.
            InputStream in = ctx.getContentResolver().openInputStream(crop.getData());
            assertEquals(16, BitmapFactory.decodeStream(in).getWidth());
            in.close();
        } finally {
            ReflectionHelpers.callStaticMethod(StrictMode.class, "disableDeathOnFileUriExposure");
        }
    }

    @Test
    public void holdMenuCallDialsOnce() throws Exception {
        receive("13800000001", "hello one");
        final SmsConversationActivity list = conversationList();
        waitFor(() -> list.mainListView.getAdapter() != null && list.conversationAdapter.getCount() == 1);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Drains earlier started intents so the count below sees only those from the menu tap.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        longPress(list.mainListView, list.mainListView.getHeaderViewsCount());
        // The item that reads 呼叫 places one call to the pressed thread's number.
        int call = java.util.Arrays.asList(ctx.getResources().getStringArray(R.array.msg_list_items_notexist)).indexOf("呼叫");
        Tap.item(menu(), call);
        int calls = 0;
        // Reads every started intent and counts the ACTION_CALL ones, each of which must dial
        // tel:13800000001; exactly one is allowed.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CALL.equals(started.getAction())) {
                assertEquals("tel:13800000001", started.getDataString());
                calls++;
            }
        }
        assertEquals(1, calls);
    }

    @Test
    public void strangersHeadInTheChatOpensANewContactWithTheNumber() throws Exception {
        receive("13800000005", "who is this");
        ConversationInfo info = SmsUtil.turnSmsChat(ctx, "13800000005", "");
        SmsChatActivity chat = Robolectric.buildActivity(SmsChatActivity.class,
                new Intent().putExtra("CONVERSATIONINFO", info)).setup().get();
        // The number is in no contact: its head opens the contact editor with the number filled in.
        Tap.on(chat.findViewById(R.id.layout_photo));
        // EditContactActivity receives the contact under linkMan, and its first phone must hold
        // the chat's number.
        Intent edit = shadowOf(chat).getNextStartedActivity();
        assertEquals(EditContactActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("13800000005", ((ContactBean) edit.getSerializableExtra("linkMan"))
                .getPhones().get(0).getMultiNumber());
    }

    @Test
    public void batchDeleteOpenedFromAnMmsThumbnailShowsIt() throws Exception {
        receive("13800000006", "a picture follows");
        // The thread id is looked up for the same address the received message used.
        long thread = TelephonyProvider.ThreadStore.getOrCreateThreadIdForAddress(ctx, "13800000006");
        File pic = new File(ctx.getFilesDir(), "thumb.png");
        FileOutputStream out = new FileOutputStream(pic);
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // getMMSThumbIntent_LocalPic builds the intent for SmsChatDeleteActivity from the thread,
        // the picture path and the title photo.
        SmsChatDeleteActivity delete = Robolectric.buildActivity(SmsChatDeleteActivity.class, SmsUtil
                .getMMSThumbIntent_LocalPic(ctx, thread, pic.getPath(), "photo", SmsChatDeleteActivity.class)).setup().get();
        assertEquals(View.VISIBLE, delete.findViewById(R.id.layout_MMS_IMG).getVisibility());
        // The title field shows cai_man_title followed by the title given.
        assertEquals(ctx.getString(R.string.cai_man_title) + "photo",
                ((TextView) delete.findViewById(R.id.etMmsTitle)).getText().toString());
    }

    @Test
    public void smartDeleteGroupListLaysOutBeforeItHasGroups() {
        // The grouped list is laid out before grouping ends and gives it an adapter.
        ManagementListView list = new ManagementListView(ctx);
        // Only a header is set and no adapter, as before grouping ends.
        list.setHeaderView(new View(ctx));
        // Measured at exactly 480 by 800 and laid out; with no adapter, no rows are added.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void smartDeleteSwitchesToTheSortViewAndBack() throws Exception {
        // With no messages there are no groups, so coming back to the AI view groups again.
        final SmsConversationSortDeleteActivity delete = Robolectric.buildActivity(SmsConversationSortDeleteActivity.class,
                new Intent().putExtra("converData", 0)).setup().get();
        // Waits for the first grouping thread to end before switching views.
        waitFor(() -> delete.sortThread.getState() == Thread.State.TERMINATED);
        // The right title button switches to the sort view, which is ready once mainList has an
        // adapter; a second tap switches back.
        Tap.on(delete.findViewById(R.id.iBtnTitleRight));
        waitFor(() -> ((android.widget.ListView) delete.findViewById(R.id.mainList)).getAdapter() != null);
        Tap.on(delete.findViewById(R.id.iBtnTitleRight));
        // viewMode reads 2 after the second tap, and the grouping thread started again must end.
        assertEquals(2, delete.viewMode);
        waitFor(() -> delete.sortThread.getState() == Thread.State.TERMINATED);
    }
}
