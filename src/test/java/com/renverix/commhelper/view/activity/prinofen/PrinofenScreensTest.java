/*
 * Runs the IM screens against the IM server. @BeforeClass makes ALICE and BOB friends and sets
 * BOB's nickname. Each test signs in as ALICE and logs in through the conversation screen, while
 * pump runs the main looper and hands start intents to a PrinofenSdkService built by hand. A raw
 * socket registered as BOB plays the other side: it receives what ALICE sends and sends messages
 * back. The tests cover the buddy tree and stored contact, sending, receiving and batch deletion,
 * and deleting one message by long press. tearDown resets the engine, the business singleton and
 * the initialized flag, so the next test logs in again from scratch.
 */
package com.renverix.commhelper.view.activity.prinofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.prinofen.PrinofenEngine;
import cn.com.prinofen.protobuf.ClientInfoMap;
import cn.com.prinofen.protobuf.PBObject;
import cn.com.prinofen.protobuf.ProtocolInferface;
import cn.com.prinofen.protobuf.account.Reg2V5ReqArgs;
import cn.com.prinofen.protobuf.message.SendOfflineV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNReceiveOfflineV5ReqArgs;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.PrinofenContract;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.util.prinofen.PrinofenBussness;

import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ImServer;
import standin.SignIn;
import standin.server.StandIns;
import standin.Tap;

/** Issue 12 IM jobs through the prinofen screens against the stand-in IM server. */
@RunWith(RobolectricTestRunner.class)
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class PrinofenScreensTest {
    /**
     * Used both to sign in and to look up the server's user record.
     */
    private static final String ALICE = "13800138000";
    private static final String BOB = "13900139000";
    private static ImServer server;
    private Application app;
    private ServiceController<PrinofenSdkService> service;

    @BeforeClass
    public static void servers() throws Exception {
        server = StandIns.start().im;
        server.befriend(ALICE, BOB);
        // The buddy tree shows this nickname, and the first test searches for it.
        server.user(BOB).nickname = "Bob";
    }

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        SignIn.as(ALICE);
    }

    @After
    public void tearDown() {
        // These three resets must all happen. If the initialized flag stayed true, login() in the
        // next test would return before the new login finished.
        PrinofenEngine.getEngine().destory();
        ReflectionHelpers.setStaticField(PrinofenBussness.class, "bussness", null);
        CommHelperApp.initialized = false;
        if (service != null) {
            service.destroy();
        }
    }

    private void pump(BooleanSupplier done) throws Exception {
        // A 20-second deadline; once it passes, the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                // Only start intents for the IM service are driven; all others are drained from
                // the queue and skipped.
                if (next.getComponent() == null || !PrinofenSdkService.class.getName().equals(next.getComponent().getClassName())) {
                    continue;
                }
                if (service == null) {
                    service = Robolectric.buildService(PrinofenSdkService.class, next).create();
                }
                // Flags 0 and start id 1 on every call, whether the service is new or reused.
                service.get().onStartCommand(next, 0, 1);
            }
            Thread.sleep(20);
        }
    }

    /**
     * Returns the conversation screen only after the app reports IM is initialized, so callers can
     * rely on a finished login.
     */
    private PrinofenConversationActivity login() throws Exception {
        PrinofenConversationActivity list = Robolectric.buildActivity(PrinofenConversationActivity.class).setup().get();
        Tap.on(list.findViewById(R.id.btnLogin));
        pump(() -> CommHelperApp.initialized);
        return list;
    }

    /**
     * Counts message rows matching a single-argument selection, e.g. ("msg_id=?", "m-bob-1") is 1
     * once that message is stored; a null cursor counts as 0.
     */
    private int messages(String where, String arg) {
        try (Cursor c = app.getContentResolver().query(PrinofenContract.MESSAGE_URI, null, where, new String[] {arg}, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    @Test
    public void loginShowsBuddyGroupsWithBob() throws Exception {
        int bob = server.user(BOB).id;
        PrinofenConversationActivity list = login();
        Tap.on(list.findViewById(R.id.tvOpenSmsAlert));
        Intent toGroups = shadowOf(list).getNextStartedActivity();
        assertEquals(PrinofenGroupActivity.class.getName(), toGroups.getComponent().getClassName());
        PrinofenGroupActivity groups = Robolectric.buildActivity(PrinofenGroupActivity.class, toGroups).setup().get();
        // childAdapter is read directly and may still be null at first, hence the null check
        // before counting groups.
        pump(() -> groups.childAdapter != null && groups.childAdapter.getGroupCount() > 0);
        ExpandableListView tree = groups.findViewById(R.id.groupList);
        String[] found = new String[1];
        // Each pass expands every group and builds every child view with a null convertView, so
        // rows are checked without depending on layout. found is a one-element array because the
        // lambda can only capture effectively final locals.
        pump(() -> {
            for (int g = 0; g < groups.childAdapter.getGroupCount(); g++) {
                tree.expandGroup(g);
                for (int c = 0; c < groups.childAdapter.getChildrenCount(g); c++) {
                    TextView row = (TextView) groups.childAdapter.getChildView(g, c, false, null, tree).findViewById(R.id.group_name);
                    if ("Bob".equals(row.getText().toString())) {
                        found[0] = row.getText().toString();
                    }
                }
            }
            return found[0] != null;
        });
        // Besides the screen, the contact provider must hold exactly one row for BOB's user id.
        try (Cursor c = app.getContentResolver().query(PrinofenContract.CONTACT_URI, new String[] {"user_id"}, "user_id=?",
                new String[] {String.valueOf(bob)}, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void chatSendReceiveHistoryAndDelete() throws Exception {
        int alice = server.user(ALICE).id;
        int bob = server.user(BOB).id;
        // Registered before ALICE logs in, and closed by try-with-resources when the test ends.
        try (Socket raw = rawClient(bob)) {
            login();
            Intent toChat = new Intent(app, PrinofenChatActivity.class).putExtra("target", bob).putExtra("contactName", "Bob");
            PrinofenChatActivity chat = Robolectric.buildActivity(PrinofenChatActivity.class, toChat).setup().get();
            ((EditText) chat.findViewById(R.id.etMsgContent)).setText("hi bob");
            Tap.on(chat.findViewById(R.id.btnSendSMS));
            // The success toast is the only sign the send finished before reading the raw socket.
            pump(() -> "飞信发送成功".equals(ShadowToast.getTextOfLatestToast()));
            // Skips frames until command 90108, which carries the delivered message to BOB;
            // getContext holds its text.
            BNReceiveOfflineV5ReqArgs got = (BNReceiveOfflineV5ReqArgs) next(raw, 90108).getEntity();
            assertEquals("hi bob", got.getContext());

            SendOfflineV5ReqArgs reply = new SendOfflineV5ReqArgs();
            reply.setUserId(alice);
            reply.setContent("hi alice");
            reply.setContentType("text/plain");
            // A fixed id, so messages() can wait for exactly this reply to be stored.
            reply.setMessageId("m-bob-1");
            send(raw, bob, reply);
            pump(() -> messages("msg_id=?", "m-bob-1") == 1);
            // Reloads the chat's cursor by hand so the stored reply reaches the adapter.
            PrinofenChatActivity.loadChatCursor(chat);
            // At least 2 rows: ALICE's sent message and BOB's reply.
            pump(() -> chat.chatAdapter.getCount() >= 2);

            // converId is BOB's user id, the conversation whose messages are listed for deletion.
            Intent toDelete = new Intent(app, PrinofenChatDeleteActivity.class).putExtra("converId", bob);
            PrinofenChatDeleteActivity delete = Robolectric.buildActivity(PrinofenChatDeleteActivity.class, toDelete).setup().get();
            pump(() -> delete.cursor != null && delete.cursor.getCount() >= 2);
            Tap.on(delete.findViewById(R.id.btnSelectAll));
            Tap.on(delete.findViewById(R.id.btnBatchDelete));
            // Confirms the batch delete in the dialog's left button.
            Tap.on(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_DlogLeft));
            // Done once no stored message has BOB's id as its target.
            pump(() -> messages("target=?", String.valueOf(bob)) == 0);
        }
    }

    @Test
    public void longPressDeleteRemovesThePressedMessage() throws Exception {
        int alice = server.user(ALICE).id;
        int bob = server.user(BOB).id;
        try (Socket raw = rawClient(bob)) {
            login();
            // Both messages are stored before the chat is built, so its first load holds two rows.
            receive(raw, alice, bob, "lp-1");
            receive(raw, alice, bob, "lp-2");
            Intent toChat = new Intent(app, PrinofenChatActivity.class).putExtra("target", bob).putExtra("contactName", "Bob");
            PrinofenChatActivity chat = Robolectric.buildActivity(PrinofenChatActivity.class, toChat).setup().get();
            pump(() -> chat.chatAdapter.getCount() == 2);
            ListView list = chat.findViewById(R.id.prinofen_chat_list);
            shadowOf(Looper.getMainLooper()).idle();
            // getChildAt takes a child index, so subtracting the first visible position maps
            // adapter position 1, the second message "lp-2", to its view.
            list.getChildAt(1 - list.getFirstVisiblePosition()).performLongClick();
            shadowOf(Looper.getMainLooper()).idle();
            // a message arrives, and the chat reloads as its own status and resume threads do
            receive(raw, alice, bob, "lp-3");
            PrinofenChatActivity.loadChatCursor(chat);
            pump(() -> chat.chatAdapter.getCount() == 3);
            // Picks option 2 in the dialog's list. The assertions then check that only "lp-2", the
            // message pressed before the reload, was removed.
            Tap.item((ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_AddView)).getChildAt(0), 2);
            assertEquals(1, messages("msg_id=?", "lp-1"));
            assertEquals(0, messages("msg_id=?", "lp-2"));
            assertEquals(1, messages("msg_id=?", "lp-3"));
        }
    }

    /**
     * Sends one message from the raw client as bob to alice with the text "text " plus id, and
     * waits until it is stored.
     */
    private void receive(Socket raw, int alice, int bob, String id) throws Exception {
        SendOfflineV5ReqArgs in = new SendOfflineV5ReqArgs();
        in.setUserId(alice);
        in.setContent("text " + id);
        in.setContentType("text/plain");
        in.setMessageId(id);
        send(raw, bob, in);
        pump(() -> messages("msg_id=?", id) == 1);
    }

    /**
     * Returns only after the 10106 reply, so the socket is registered before use; the caller must
     * close it.
     */
    private static Socket rawClient(int uid) throws Exception {
        String[] hp = server.socketAddress().split(":");
        Socket socket = new Socket(hp[0], Integer.parseInt(hp[1]));
        send(socket, uid, new Reg2V5ReqArgs());
        next(socket, 10106);
        return socket;
    }

    private static void send(Socket socket, int uid, ProtoEntity entity) throws Exception {
        PBObject pb = new PBObject((byte) 1, true, "ANDROID", "1");
        pb.setUserId(uid);
        pb.setCMD(ClientInfoMap.getCmdFromProtoEntity(entity));
        pb.setEntity(entity);
        socket.getOutputStream().write(ProtocolInferface.wrapper(pb));
    }

    /**
     * Loops until a frame with the given command arrives and discards the rest; the 20-second read
     * timeout makes a silent socket throw instead of blocking forever.
     */
    private static PBObject next(Socket socket, int cmd) throws Exception {
        socket.setSoTimeout(20000);
        while (true) {
            PBObject pb = ProtocolInferface.parserBody(ProtocolInferface.read(socket.getInputStream()));
            if (pb.getCMD() == cmd) {
                return pb;
            }
        }
    }
}
