/*
 * Drives whole IM jobs through the PrinofenEngine singleton and PrinofenSdkService against an
 * ImServer started fresh for each test, with a second user attached as a Raw socket client. setUp
 * starts the server, points ServerConfig at it and makes the two accounts buddies. tearDown
 * destroys the engine, the service and the server, then clears the store helper. Each test signs
 * in through login(), then calls the engine or hands intents to the service with act(). pump runs
 * the main looper and delivers started-service intents until a provider query or a captured
 * broadcast shows the result. Raw sends and awaits protobuf frames to check what reached the other
 * side.
 */
package cn.com.prinofen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import cn.com.prinofen.config.BehaviorTally;
import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.logic.BaseMessageLogic;
import cn.com.prinofen.logic.BulkSMSLogic;
import cn.com.prinofen.logic.GroupLogic;
import cn.com.prinofen.logic.PGroupLogic;
import cn.com.prinofen.logic.PublicPlatformLogic;
import cn.com.prinofen.logic.UserLogic;
import cn.com.prinofen.protobuf.PBObject;
import cn.com.prinofen.protobuf.ProtocolInferface;
import cn.com.prinofen.protobuf.account.Reg2V5ReqArgs;
import cn.com.prinofen.protobuf.group.DGSendMessageReqArgs;
import cn.com.prinofen.protobuf.pgroup.PGUACMsgV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGInviteJoinGroupReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGReceiveMessageReqArgs;
import cn.com.prinofen.protobuf.receiver.BNMMSendDataReqArgs;
import cn.com.prinofen.protobuf.receiver.BNMMSendFinishReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGReceiveMessageV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPublicPlatformMsgV5ReqArgs;
import cn.com.prinofen.protobuf.message.SendOfflineV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNReceiveOfflineV5ReqArgs;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.store.PrinofenSQLiteOpenHelper;

import com.feinno.serialization.protobuf.ProtoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import standin.server.ImServer;

/** The IM jobs through PrinofenEngine and its service, against the stand-in server; Bob is a raw socket client. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImJobsTest {
    /**
     * Mobile numbers used as account names; server.user(...) maps each to a user whose id, sid and
     * profile fields the tests read and set.
     */
    private static final String ALICE = "13800138000";
    private static final String BOB = "13900139000";
    private ImServer server;
    private Application app;
    /**
     * Built lazily by pump from the first started-service intent, so it stays null in a test that
     * never starts the service; tearDown checks for that, and act() needs it already built.
     */
    private ServiceController<PrinofenSdkService> service;

    @Before
    public void setUp() throws Exception {
        server = new ImServer();
        // Both URLs are set before any login() so the engine reaches this test's server rather
        // than one left from an earlier test.
        ServerConfig.navUrl = server.navUrl();
        ServerConfig.platformRecommendUrl = server.platformRecommendUrl();
        // The buddy link makes Bob part of Alice's roster after sign-in; his nickname is what
        // loginShowsBuddyListWithPresence reads back from the contacts.
        server.befriend(ALICE, BOB);
        server.user(BOB).nickname = "Bob";
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        PrinofenEngine.getEngine().destory();
        if (service != null) {
            service.destroy();
        }
        server.stop();
        // the IM store's helper is a process-wide singleton; the next test starts like a fresh process, on its own files
        ReflectionHelpers.setStaticField(PrinofenSQLiteOpenHelper.class, "INSTANCE", null);
    }

    /**
     * Waits for done and never drops a started-service intent.
     */
    private void pump(BooleanSupplier done) throws Exception {
        pump(done, i -> false);
    }

    /** As pump, but an action the service is started with is lost on its way when lost says so. */
    private void pump(BooleanSupplier done, Predicate<Intent> lost) throws Exception {
        // A 20-second budget for the whole wait; once it passes, the assert fails the test with
        // "timed out" instead of looping forever.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the main-looper tasks queued so far so that their effects, such as provider
            // writes and callbacks, become visible to done.
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric records startService calls instead of running them, so every recorded
            // intent is drained here and delivered by hand.
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                // The first intent builds and creates the service; later intents reuse that same
                // instance.
                if (service == null) {
                    service = Robolectric.buildService(PrinofenSdkService.class, next).create();
                }
                // A lost intent is taken off the queue but never delivered, as if the action
                // vanished before reaching the service.
                if (!lost.test(next)) {
                    service.get().onStartCommand(next, 0, 1);
                }
            }
            // The short sleep leaves time for socket threads to answer between polls.
            Thread.sleep(20);
        }
    }

    /**
     * Signs Alice in and fails the test unless the login callback reports SUCCESS; the one-element
     * array lets the lambda hand its result out.
     */
    private void login() throws Exception {
        PrinofenEngine engine = PrinofenEngine.getEngine();
        engine.init(app);
        engine.registCredentialListener((mobile, uid) -> "credential");
        PrinofenEngine.Result[] result = new PrinofenEngine.Result[1];
        engine.login(ALICE, (key, r) -> result[0] = r);
        pump(() -> result[0] != null);
        assertEquals(PrinofenEngine.Result.SUCCESS, result[0]);
    }

    /**
     * Delivers an intent straight to the service without the startService round trip; it needs the
     * service built by an earlier pump, so call it only after login().
     */
    private void act(Intent intent) {
        service.get().onStartCommand(intent, 0, 1);
    }

    /**
     * Gives the first matching row's column as a string, or null when the query returns no cursor
     * or no row; arg becomes a string, so an int id such as bob matches "user_id=?" as text.
     */
    private String read(Uri uri, String column, String where, Object arg) {
        try (Cursor c = app.getContentResolver().query(uri, new String[] {column}, where, new String[] {String.valueOf(arg)}, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** A second client speaking the frames directly. */
    private static final class Raw implements AutoCloseable {
        final Socket socket;
        final int uid;

        /**
         * Registers as uid before any other frame and blocks until a frame with command 10106
         * comes back, so the server knows this socket by the time a test sends to it.
         */
        Raw(ImServer server, int uid) throws Exception {
            // socketAddress() is "host:port", split into the socket's two arguments.
            String[] hp = server.socketAddress().split(":");
            socket = new Socket(hp[0], Integer.parseInt(hp[1]));
            this.uid = uid;
            send(new Reg2V5ReqArgs());
            assertEquals(10106, next(10106).getCMD());
        }

        /**
         * Sets the frame's command from the entity's class through ClientInfoMap, so a caller
         * passes only the entity; the user id comes from this client.
         */
        void send(ProtoEntity entity) throws Exception {
            PBObject pb = new PBObject((byte) 1, true, "ANDROID", "1");
            pb.setUserId(uid);
            pb.setCMD(cn.com.prinofen.protobuf.ClientInfoMap.getCmdFromProtoEntity(entity));
            pb.setEntity(entity);
            socket.getOutputStream().write(ProtocolInferface.wrapper(pb));
        }

        /**
         * Skips every frame whose command differs, so unrelated pushes that arrive first are
         * discarded; the 20-second read timeout turns a frame that never comes into an exception
         * instead of a hang.
         */
        PBObject next(int cmd) throws Exception {
            socket.setSoTimeout(20000);
            while (true) {
                PBObject pb = ProtocolInferface.parserBody(ProtocolInferface.read(socket.getInputStream()));
                if (pb.getCMD() == cmd) {
                    return pb;
                }
            }
        }

        @Override
        public void close() throws Exception {
            socket.close();
        }
    }

    @Test
    public void loginShowsBuddyListWithPresence() throws Exception {
        int bob = server.user(BOB).id;
        // Bob is connected before Alice signs in, so the roster reports him present and
        // basicServiceStatus reads "1".
        try (Raw raw = new Raw(server, bob)) {
            login();
            pump(() -> "1".equals(read(PrinofenContract.CONTACT_URI, "basicServiceStatus", "user_id=?", bob)));
            assertEquals("Bob", read(PrinofenContract.CONTACT_URI, "nick_name", "user_id=?", bob));
            assertEquals("1", read(PrinofenContract.CONTACT_URI, "contact_status", "user_id=?", bob));
        }
        // Once the try block closes Bob's socket, the stored status must change back to "0"; it
        // arrives later as an update, hence the second pump.
        pump(() -> "0".equals(read(PrinofenContract.CONTACT_URI, "basicServiceStatus", "user_id=?", bob)));
    }

    @Test
    public void oneToOneMessagesGoBothWays() throws Exception {
        int alice = server.user(ALICE).id;
        int bob = server.user(BOB).id;
        try (Raw raw = new Raw(server, bob)) {
            login();
            PrinofenEngine.Result[] sent = new PrinofenEngine.Result[1];
            PrinofenEngine.getEngine().sendMessage(bob, "hi bob", (key, r) -> sent[0] = r);
            pump(() -> sent[0] != null);
            assertEquals(PrinofenEngine.Result.SUCCESS, sent[0]);
            // Bob's client receives the text as a frame with command 90108, whose sender id is
            // Alice.
            BNReceiveOfflineV5ReqArgs got = (BNReceiveOfflineV5ReqArgs) raw.next(90108).getEntity();
            assertEquals("hi bob", got.getContext());
            assertEquals(alice, got.getUserId());

            SendOfflineV5ReqArgs reply = new SendOfflineV5ReqArgs();
            reply.setUserId(alice);
            reply.setContent("hi alice");
            reply.setContentType("text/plain");
            reply.setMessageId("m-bob-1");
            raw.send(reply);
            // Waits until the incoming message is stored; its target column holds the other party,
            // Bob's id, not the signed-in user.
            pump(() -> read(PrinofenContract.MESSAGE_URI, "content", "msg_id=?", "m-bob-1") != null);
            assertEquals("hi alice", read(PrinofenContract.MESSAGE_URI, "content", "msg_id=?", "m-bob-1"));
            assertEquals(String.valueOf(bob), read(PrinofenContract.MESSAGE_URI, "target", "msg_id=?", "m-bob-1"));
        }
    }

    @Test
    public void discussionGroupCreateInviteAndTalk() throws Exception {
        int alice = server.user(ALICE).id;
        int bob = server.user(BOB).id;
        try (Raw raw = new Raw(server, bob)) {
            login();
            // Waits for the roster sync so Bob is stored locally before the group is created and
            // he is invited.
            pump(() -> read(PrinofenContract.CONTACT_URI, "nick_name", "user_id=?", bob) != null);
            act(new Intent(GroupLogic.ACTION_DG_CREATE).putExtra(GroupLogic.EXTRA_DG_NAME, "Team"));
            // The group's uri is known only once the server's answer is stored, so it is found
            // again by the group name.
            pump(() -> read(PrinofenContract.DISCUSSION_GROUP_URI, "group_uri", "group_name=?", "Team") != null);
            String dg = read(PrinofenContract.DISCUSSION_GROUP_URI, "group_uri", "group_name=?", "Team");
            act(new Intent(GroupLogic.ACTION_DG_INVITEJOINGROUP).putExtra(GroupLogic.EXTRA_DG_URI, dg)
                    .putIntegerArrayListExtra(GroupLogic.EXTRA_DG_SELECT_FRIENDS, new ArrayList<>(Arrays.asList(bob))));
            // Bob's invite frame, command 90153, must carry the same uri that Alice stored.
            assertEquals(dg, ((BNDGInviteJoinGroupReqArgs) raw.next(90153).getEntity()).getInviteGroupUri());

            act(new Intent(GroupLogic.ACTION_DG_SENDMESSAGE).putExtra(BaseMessageLogic.EXTRA_MESSAGE_CONTENT_TYPE, "text/plain")
                    .putExtra(BaseMessageLogic.CONVERSATION_TARGET, dg).putExtra(BaseMessageLogic.EXTRA_MESSAGE_CONTENT, "hello team"));
            // Alice's group text reaches Bob as command 90155 with Alice as sender.
            BNDGReceiveMessageReqArgs in = (BNDGReceiveMessageReqArgs) raw.next(90155).getEntity();
            assertEquals("hello team", in.getMessageContent());
            assertEquals(alice, in.getSenderUserId());

            DGSendMessageReqArgs out = new DGSendMessageReqArgs();
            out.setTargetGroupUri(dg);
            out.setContentType("text/plain");
            out.setMessageId("dg-bob-1");
            out.setMessageContent("hi all");
            raw.send(out);
            // Bob's group message is stored with the group uri as target rather than Bob's id.
            pump(() -> "hi all".equals(read(PrinofenContract.MESSAGE_URI, "content", "msg_id=?", "dg-bob-1")));
            assertEquals(dg, read(PrinofenContract.MESSAGE_URI, "target", "msg_id=?", "dg-bob-1"));
        }
    }

    @Test
    public void discussionGroupInviteStoresNewBuddyAsMember() throws Exception {
        // A third account that setUp never befriended, so it starts outside Alice's roster.
        ImServer.User carol = server.user("13700137000");
        login();
        // the roster sync that follows sign-in drops stored contacts the server's list lacks, so add after it
        pump(() -> read(PrinofenContract.CONTACT_URI, "nick_name", "user_id=?", server.user(BOB).id) != null);
        // a buddy added after sign-in is in the contacts but not yet in the member table
        act(new Intent(UserLogic.ACTION_ADDBUDDY).putExtra(UserLogic.EXTRA_ADDBUDDY_SID, String.valueOf(carol.sid)));
        // The contact row with carol's sid shows the buddy add has finished before the group is
        // made.
        pump(() -> read(PrinofenContract.CONTACT_URI, "sid", "user_id=?", carol.id) != null);
        act(new Intent(GroupLogic.ACTION_DG_CREATE).putExtra(GroupLogic.EXTRA_DG_NAME, "Team"));
        pump(() -> read(PrinofenContract.DISCUSSION_GROUP_URI, "group_uri", "group_name=?", "Team") != null);
        String dg = read(PrinofenContract.DISCUSSION_GROUP_URI, "group_uri", "group_name=?", "Team");
        act(new Intent(GroupLogic.ACTION_DG_INVITEJOINGROUP).putExtra(GroupLogic.EXTRA_DG_URI, dg)
                .putIntegerArrayListExtra(GroupLogic.EXTRA_DG_SELECT_FRIENDS, new ArrayList<>(Arrays.asList(carol.id))));
        // A stored entry for the group with sender_user_id -100 is the sign, in this test, that
        // the invite was handled.
        pump(() -> read(PrinofenContract.MESSAGE_URI, "content", "target=? and sender_user_id=-100", dg) != null);
        // The member row must carry carol's sid, which only the contacts table held before the
        // invite.
        assertEquals(String.valueOf(carol.sid), read(PrinofenContract.DISCUSSION_GROUP_MEMBER, "sid", "user_id=?", carol.id));
    }

    @Test
    public void contactInfoShowsNameAndRegionAndSavesNickname() throws Exception {
        // Name and region are set before sign-in; the nickname changes after the roster is stored,
        // so the last assertion proves the contact-info request wrote the new nickname back.
        ImServer.User b = server.user(BOB);
        b.name = "Bob Li";
        b.region = "Beijing";
        login();
        pump(() -> read(PrinofenContract.CONTACT_URI, "nick_name", "user_id=?", b.id) != null);
        b.nickname = "Bobby";
        act(new Intent(UserLogic.ACTION_GET_CONTACTINFO).putExtra(UserLogic.EXTRA_GETCONTACT_INFO_USERID, b.id));
        Intent[] info = new Intent[1];
        // Robolectric keeps every sent broadcast; the first one with the contact-info action is
        // captured for its extras.
        pump(() -> (info[0] = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> UserLogic.ACTION_GET_CONTACTINFO.equals(i.getAction())).findFirst().orElse(null)) != null);
        assertEquals("Bob Li", info[0].getStringExtra(UserLogic.EXTRA_USERINFO_NAME));
        assertEquals("Beijing", info[0].getStringExtra(UserLogic.EXTRA_USERINFO_USER_REGION));
        assertEquals("Bobby", read(PrinofenContract.CONTACT_URI, "nick_name", "user_id=?", b.id));
    }

    @Test
    public void permanentGroupJoinAndTalk() throws Exception {
        int bob = server.user(BOB).id;
        // The returned uri is what the join and send intents target.
        String pg = server.addPermanentGroup("Hikers", "weekend hikes", bob);
        try (Raw raw = new Raw(server, bob)) {
            login();
            act(new Intent(PGroupLogic.ACTION_APPLY_JOIN_GROUP).putExtra(PGroupLogic.EXTRA_GROUP_URI, pg)
                    .putExtra(PGroupLogic.EXTRA_GROUP_NICKNAME, "Alice"));
            // Waiting for command 90182 on Bob's side makes the join complete before Alice sends;
            // the frame's content is not checked.
            raw.next(90182);
            act(new Intent(PGroupLogic.ACTION_PG_SENDMESSAGE).putExtra(BaseMessageLogic.EXTRA_MESSAGE_CONTENT_TYPE, "text/plain")
                    .putExtra(BaseMessageLogic.CONVERSATION_TARGET, pg).putExtra(BaseMessageLogic.EXTRA_MESSAGE_CONTENT, "hello hikers"));
            assertEquals("hello hikers", ((BNPGReceiveMessageV5ReqArgs) raw.next(90191).getEntity()).getMessageContent());

            PGUACMsgV5ReqArgs out = new PGUACMsgV5ReqArgs();
            out.setTargetUri(pg);
            out.setContentType("text/plain");
            out.setMessageId("pg-bob-1");
            out.setContent("see you saturday");
            raw.send(out);
            // The stored message is found by sender because its stored msg_id is not asserted
            // here.
            pump(() -> "see you saturday".equals(read(PrinofenContract.MESSAGE_URI, "content", "sender_user_id=?", bob)));
            assertEquals(pg, read(PrinofenContract.MESSAGE_URI, "target", "sender_user_id=?", bob));
        }
    }

    @Test
    public void publicPlatformMessagesBothWays() throws Exception {
        ImServer.User platform = server.user("10658000");
        platform.nickname = "Weather";
        // Raw connects as the platform account itself, so it sees what Alice sends to the
        // platform.
        try (Raw raw = new Raw(server, platform.id)) {
            login();
            // Opening the conversation comes first; publicPlatformMessageRefusedIsReported shows
            // the server refuses a message without it.
            act(new Intent(PublicPlatformLogic.ACTION_OPEN_PUBLIC_PLATFORM_CONVERSATION)
                    .putExtra(BaseMessageLogic.CONVERSATION_TARGET, String.valueOf(platform.id)));
            act(new Intent(PublicPlatformLogic.ACTION_PUBLIC_PLATFORM_MESSAGE).putExtra(BaseMessageLogic.EXTRA_MESSAGE_CONTENT_TYPE, "text/plain")
                    .putExtra(BaseMessageLogic.CONVERSATION_TARGET, String.valueOf(platform.id)).putExtra(BaseMessageLogic.EXTRA_MESSAGE_CONTENT, "TQ"));
            assertEquals("TQ", ((BNPublicPlatformMsgV5ReqArgs) raw.next(90121).getEntity()).getContext());

            // The server pushes to Alice as the platform; the message is stored with the
            // platform's id as target.
            server.publish(platform.id, "Sunny, 25C");
            pump(() -> "Sunny, 25C".equals(read(PrinofenContract.MESSAGE_URI, "content", "target=?", platform.id)));
        }
    }

    @Test
    public void publicPlatformMessageRefusedIsReported() throws Exception {
        ImServer.User platform = server.user("10658000");
        login();
        // the conversation with the platform was never opened, so the server refuses the message
        act(new Intent(PublicPlatformLogic.ACTION_PUBLIC_PLATFORM_MESSAGE).putExtra(BaseMessageLogic.EXTRA_MESSAGE_CONTENT_TYPE, "text/plain")
                .putExtra(BaseMessageLogic.CONVERSATION_TARGET, String.valueOf(platform.id)).putExtra(BaseMessageLogic.EXTRA_MESSAGE_CONTENT, "TQ"));
        Intent[] result = new Intent[1];
        pump(() -> (result[0] = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> PublicPlatformLogic.ACTION_PUBLIC_PLATFORM_MESSAGE.equals(i.getAction())).findFirst().orElse(null)) != null);
        // The status is read under the extra's full key string; -1 would mean the extra is
        // missing.
        assertEquals(404, result[0].getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1));
    }

    @Test
    public void sentMessageIsTalliedAsSentNotAsFailed() throws Exception {
        int bob = server.user(BOB).id;
        login();
        // The result is thrown away: the assertions below rely on this call clearing what sign-in
        // tallied, so only the send is counted.
        BehaviorTally.getTraceLog();
        PrinofenEngine.Result[] sent = new PrinofenEngine.Result[1];
        PrinofenEngine.getEngine().sendMessage(bob, "hi bob", (key, r) -> sent[0] = r);
        pump(() -> sent[0] != null);
        Map<Long, Integer> tally = BehaviorTally.getTraceLog();
        // Keys are the tally constants widened to long; a kind that never happened is absent, so
        // it reads null rather than 0.
        assertEquals(Integer.valueOf(1), tally.get((long) BehaviorTally.SEND_TEXT_MESSAGE_OK));
        assertEquals(null, tally.get((long) BehaviorTally.SEND_TEXT_MESSAGE_ERROR_SERVER));
        assertEquals(null, tally.get((long) BehaviorTally.SEND_TEXT_MESSAGE_ERROR_LOACL));
    }

    @Test
    public void recommendFriendRequestReportsTheServerStatus() throws Exception {
        login();
        act(new Intent(PublicPlatformLogic.ACTION_GET_PUBLIC_PLATFORM_RECOMMEND_FRIEND));
        Intent[] result = new Intent[1];
        pump(() -> (result[0] = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> PublicPlatformLogic.ACTION_GET_PUBLIC_PLATFORM_RECOMMEND_FRIEND.equals(i.getAction())).findFirst().orElse(null)) != null);
        assertEquals(200, result[0].getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1));
    }

    @Test
    public void bulkSmsReachesEachBuddy() throws Exception {
        int bob = server.user(BOB).id;
        login();
        // The id and name lists are parallel, one entry for each recipient.
        act(new Intent(BulkSMSLogic.ACTION_SEND_BULK_SMS).putExtra(BaseMessageLogic.EXTRA_MESSAGE_CONTENT, "party at 8")
                .putIntegerArrayListExtra(BulkSMSLogic.EXTRA_MESSAGE_BULK_USERIDS, new ArrayList<>(Arrays.asList(bob)))
                .putStringArrayListExtra(BulkSMSLogic.EXTRA_MESSAGE_BULK_USERNAMES, new ArrayList<>(Arrays.asList("Bob"))));
        // send_status "1" marks the stored bulk message as sent.
        pump(() -> "1".equals(read(PrinofenContract.BULK_SMS_MESSAGE_URI, "send_status", "content=?", "party at 8")));
        // The server records each SMS as "mobile:text".
        assertEquals(Arrays.asList(BOB + ":party at 8"), server.sms());
    }

    @Test
    public void voiceMessageWithALostPackageArrivesWhole() throws Exception {
        int bob = server.user(BOB).id;
        // an AMR file of 110 frames: three packages of 1600, 1600 and 326 bytes
        byte[] amr = new byte[6 + 110 * 32];
        System.arraycopy("#!AMR\n".getBytes("US-ASCII"), 0, amr, 0, 6);
        for (int i = 6; i < amr.length; i++) {
            // Each 32-byte frame starts with 0x3c and the other bytes take the low byte of their
            // index, so a misplaced or shifted package shows up as a mismatch.
            amr[i] = (i - 6) % 32 == 0 ? (byte) 0x3c : (byte) i;
        }
        File file = new File(app.getFilesDir(), "voice1.amr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(amr);
        }
        try (Raw raw = new Raw(server, bob)) {
            login();
            PrinofenEngine.Result[] sent = new PrinofenEngine.Result[1];
            PrinofenEngine.getEngine().sendAudioMessage(String.valueOf(bob), file.getPath(), (key, r) -> sent[0] = r);
            boolean[] dropped = {false};
            // the second package is lost on its first way out
            pump(() -> sent[0] != null, i -> i.getIntExtra(BaseMessageLogic.MESSAGE_CONTENT_TYPE_AUDIO_SIGN_BODY, -1) == 1
                    && i.getIntExtra(BaseMessageLogic.MESSAGE_CONTENT_TYPE_AUDIO_CONTENT_INDEX, -1) == 1 && !dropped[0] && (dropped[0] = true));
            // The send still ends in SUCCESS, so the dropped package must have been sent again.
            assertEquals(PrinofenEngine.Result.SUCCESS, sent[0]);

            // Keyed by package number, so a package that arrives twice overwrites its earlier
            // copy.
            Map<Integer, byte[]> packages = new HashMap<>();
            socketLoop:
            while (true) {
                PBObject pb = ProtocolInferface.parserBody(ProtocolInferface.read(raw.socket.getInputStream()));
                switch (pb.getCMD()) {
                    case 90112:
                        BNMMSendDataReqArgs d = (BNMMSendDataReqArgs) pb.getEntity();
                        // The data field is base64 inside base64, so it is decoded twice.
                        packages.put(d.getPackageNumber(), java.util.Base64.getDecoder().decode(java.util.Base64.getDecoder().decode(d.getData())));
                        break;
                    case 90111:
                        // The finish frame ends the read and must report all three packages.
                        assertEquals(3, ((BNMMSendFinishReqArgs) pb.getEntity()).getPackageCount());
                        break socketLoop;
                    default:
                        break;
                }
            }
            // Each package is compared with its file slice, 0–1600, 1600–3200 and 3200–3526, after
            // cutting or zero-padding it to the slice length; package 2 is compared on 326 bytes.
            for (int i = 0; i < 3; i++) {
                assertArrayEquals("package " + i, Arrays.copyOfRange(amr, i * 1600, Math.min(amr.length, (i + 1) * 1600)),
                        Arrays.copyOf(packages.get(i), Math.min(1600, amr.length - i * 1600)));
            }
        }
    }
}
