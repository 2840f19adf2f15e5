/*
 * Tests PrinofenSdkService and ReceiverLogic without ImServer. One test reads the login frame from
 * a plain ServerSocket, and another answers every login with status 402 from a background thread.
 * Two feed a push frame straight into ReceiverLogic and read it back from the content provider.
 * Two start the provider or the engine with Robolectric's receiver export-flag check on.
 * startService initialises the engine, lets sendAction start the service and builds the service
 * from the recorded intent; tearDown destroys the engine after each test.
 */
package cn.com.prinofen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;

import cn.com.prinofen.logic.AccountLogic;
import cn.com.prinofen.logic.ReceiverLogic;
import cn.com.prinofen.network.SocketResponse;
import cn.com.prinofen.protobuf.ClientInfoMap;
import cn.com.prinofen.protobuf.PBObject;
import cn.com.prinofen.protobuf.ProtocolInferface;
import cn.com.prinofen.protobuf.account.Reg2V5ReqArgs;
import cn.com.prinofen.protobuf.account.Reg2V5RspArgs;
import cn.com.prinofen.protobuf.receiver.BNReceiveOfflineV5ReqArgs;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.store.PrinofenSdkProvider;

import com.feinno.serialization.protobuf.ProtoEntity;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinofenEngineTest {

    @After
    public void tearDown() {
        PrinofenEngine.getEngine().destory();
    }

    /**
     * The action only makes the engine issue startService; callers still deliver it themselves
     * with onStartCommand once the socket address is set.
     */
    private PrinofenSdkService startService(Application app, Intent action) {
        PrinofenEngine.getEngine().init(app);
        PrinofenEngine.getEngine().registCredentialListener((mobile, uid) -> "credential");
        PrinofenEngine.getEngine().sendAction(action, intent -> { });
        Intent started = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(PrinofenSdkService.class, started).create().get();
    }

    @Test
    public void loginRequestIsFramedAndDecodesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 picks a free port on the loopback address, with a backlog of one connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Intent login = new Intent(AccountLogic.ACTION_LOGIN)
                    .putExtra(AccountLogic.EXTRA_USERID, 123).putExtra(AccountLogic.EXTRA_USER_NAME, "13800138000");
            PrinofenSdkService service = startService(app, login);
            // The address must be set before the login intent is delivered, or the service has
            // nowhere to connect.
            service.setNetworkManagerUserIdAndSocketAddress(123, "127.0.0.1:" + server.getLocalPort());
            service.onStartCommand(login, 0, 1);

            // accept throws after 20 seconds if the service never connects, failing the test.
            server.setSoTimeout(20000);
            try (Socket socket = server.accept()) {
                ProtocolInferface.ProtocolEntity frame = ProtocolInferface.read(socket.getInputStream());
                PBObject pb = ProtocolInferface.parserBody(frame);
                assertEquals(ClientInfoMap.getCmdFromProtoEntity(new Reg2V5ReqArgs()), pb.getCMD());
                assertEquals(123, pb.getUserId());
                Reg2V5ReqArgs args = (Reg2V5ReqArgs) pb.getEntity();
                assertEquals("4f", args.getEvents());
                // The credential domain equals the host part of the address handed to the service.
                assertEquals("127.0.0.1", args.getCredentialDomains());
                byte[] body = ProtoEntity.builderOf(args).toByteArray();
                // The re-serialised body must match the final bytes of the frame, so the frame is
                // a header followed by the protobuf body with nothing after it.
                assertArrayEquals(body, Arrays.copyOfRange(frame.data, frame.data.length - body.length, frame.data.length));
            }
        }
    }

    @Test
    public void loginAnsweredWithServerTimeRetriesOnceThenReportsTheStatus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger requests = new AtomicInteger();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // each login request opens a new connection
            Thread answerer = new Thread(() -> {
                while (true) try (Socket socket = server.accept()) {
                    // A null read ends one connection; the outer loop then accepts the next one.
                    for (ProtocolInferface.ProtocolEntity frame; (frame = ProtocolInferface.read(socket.getInputStream())) != null; ) {
                        PBObject req = ProtocolInferface.parserBody(frame);
                        requests.incrementAndGet();
                        Reg2V5RspArgs rsp = new Reg2V5RspArgs();
                        rsp.setStatusCode(402);
                        rsp.setServerTime("2024-01-01 12:00:00");
                        PBObject out = new PBObject((byte) 1, false, "SERVER", "1");
                        out.setCMD(req.getCMD());
                        out.setMsgId(req.getMsgId());
                        out.setUserId(req.getUserId());
                        out.setEntity(rsp);
                        socket.getOutputStream().write(ProtocolInferface.wrapper(out));
                    }
                } catch (Exception e) {
                    // An exception after the ServerSocket is closed ends the thread; any other
                    // exception goes back to accept.
                    if (server.isClosed()) {
                        return;
                    }
                }
            });
            // A daemon thread does not keep the JVM running once the test ends.
            answerer.setDaemon(true);
            answerer.start();
            int[] status = {-1};
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    status[0] = intent.getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1);
                }
            }, new IntentFilter(AccountLogic.ACTION_LOGIN));
            Intent login = new Intent(AccountLogic.ACTION_LOGIN)
                    .putExtra(AccountLogic.EXTRA_USERID, 123).putExtra(AccountLogic.EXTRA_USER_NAME, "13800138000");
            PrinofenSdkService service = startService(app, login);
            service.setNetworkManagerUserIdAndSocketAddress(123, "127.0.0.1:" + server.getLocalPort());
            service.onStartCommand(login, 0, 1);
            long end = System.currentTimeMillis() + 20000;
            // Polls for the login broadcast, running the main looper so the broadcast is delivered
            // to the receiver above.
            while (status[0] == -1) {
                assertTrue("no login result after " + requests.get() + " requests", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(402, status[0]);
            // Two requests: the first 402 answer with a server time prompts one retry, and the
            // second answer is reported as the login status.
            assertEquals(2, requests.get());
        }
    }

    @Test
    public void pushedOfflineMessageLandsInProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The service is built from a logout action; no socket is set up in this test.
        PrinofenSdkService service = startService(app, new Intent(AccountLogic.ACTION_LOGOUT));
        ContentValues user = new ContentValues();
        user.put("_id", 123);
        app.getContentResolver().insert(PrinofenContract.USER_URI, user);
        // The stored user row and Account's id give the incoming push a signed-in owner whose
        // store it lands in.
        Account.setUserId(123);
        shadowOf(Looper.getMainLooper()).idle();

        BNReceiveOfflineV5ReqArgs push = new BNReceiveOfflineV5ReqArgs();
        push.setUserId(456);
        push.setMessageId("m-1");
        push.setContentType("text/plain");
        push.setContext("hello");
        PBObject out = new PBObject((byte) 1, false, "SERVER", "1");
        out.setCMD(90108);
        out.setEntity(push);
        // Round-trips through wrapper, read and parserBody so ReceiverLogic gets the entity
        // exactly as the codec decodes it.
        PBObject in = ProtocolInferface.parserBody(
                ProtocolInferface.read(new ByteArrayInputStream(ProtocolInferface.wrapper(out))));

        // Calls the receiver directly, as the network layer would on a socket frame.
        new ReceiverLogic(service).onSocketResponse(new SocketResponse(in.getCMD(), in.getEntity()));

        try (Cursor c = app.getContentResolver().query(PrinofenContract.MESSAGE_URI,
                new String[] {"content", "target"}, "msg_id=?", new String[] {"m-1"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("hello", c.getString(0));
            // target holds the sender's id, 456.
            assertEquals(456, c.getInt(1));
        }
    }

    @Test
    public void providerStartsWhereReceiversMustSayWhoMaySend() {
        PrinofenEngine.getEngine().init(RuntimeEnvironment.getApplication()); // for tearDown
        // Android 14 refuses, for an app that targets it, a receiver of the app's own actions that names no export flag.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            // Creating the provider registers its receivers; with the flag on, a registration that
            // names no export flag throws and fails the test.
            Robolectric.buildContentProvider(PrinofenSdkProvider.class).create();
        } finally {
            // Cleared in finally so the check never leaks into other tests.
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    @Test
    public void engineActionsStartWhereReceiversMustSayWhoMaySend() {
        // Android 14 refuses, for an app that targets it, a receiver of the app's own actions that names no export flag.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            PrinofenEngine.getEngine().init(RuntimeEnvironment.getApplication());
            // A null callback is passed because only the receiver registrations made along the way
            // are under test.
            PrinofenEngine.getEngine().login("13800138000", null);
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    @Test
    public void pushedTextIsStoredAsTheSenderTypedIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrinofenSdkService service = startService(app, new Intent(AccountLogic.ACTION_LOGOUT));
        ContentValues user = new ContentValues();
        user.put("_id", 123);
        app.getContentResolver().insert(PrinofenContract.USER_URI, user);
        Account.setUserId(123);
        shadowOf(Looper.getMainLooper()).idle();

        // "1 &lt; 2" travels with its ampersand escaped once more; a stray closing tag must not repeat the text before it.
        String[][] cases = {{"1 &amp;lt; 2", "1 &lt; 2"}, {"x</OBJECT>y<OBJECT TYPE=\"CE\">:)</OBJECT>", "x</OBJECT>y:)"}};
        // Each case gets its own message id, t-0 and t-1, so its stored row is found apart from
        // the others.
        for (int i = 0; i < cases.length; i++) {
            BNReceiveOfflineV5ReqArgs push = new BNReceiveOfflineV5ReqArgs();
            push.setUserId(456);
            push.setMessageId("t-" + i);
            push.setContentType("text/plain");
            push.setContext(cases[i][0]);
            PBObject out = new PBObject((byte) 1, false, "SERVER", "1");
            out.setCMD(90108);
            out.setEntity(push);
            PBObject in = ProtocolInferface.parserBody(
                    ProtocolInferface.read(new ByteArrayInputStream(ProtocolInferface.wrapper(out))));

            new ReceiverLogic(service).onSocketResponse(new SocketResponse(in.getCMD(), in.getEntity()));

            try (Cursor c = app.getContentResolver().query(PrinofenContract.MESSAGE_URI,
                    new String[] {"content"}, "msg_id=?", new String[] {"t-" + i}, null)) {
                assertTrue(c.moveToFirst());
                assertEquals(cases[i][1], c.getString(0));
            }
        }
    }
}
