/*
 * Points ServiceConfig.serviceUrl at a local BossServer, sends a balance query through BossApi,
 * and checks the decoded JSON reply. The listener writes into a one-element array because an
 * anonymous class can only capture effectively final locals. The test polls for the reply because
 * it arrives asynchronously, and anything posted to the main looper runs only when Robolectric
 * idles that looper.
 */
package com.b.a.telecom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.b.a.telecom.net.ServiceConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.BossServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BossApiTest {
    private BossServer server;

    @After
    public void stop() {
        // Stops the server that the test itself created and stored in this field.
        server.stop();
    }

    @Test
    public void balanceQueryIsEncodedAndItsReplyDecoded() throws Exception {
        server = new BossServer();
        ServiceConfig.serviceUrl = server.url();
        final String[] reply = new String[1];
        new BossApi(RuntimeEnvironment.getApplication()).queryMsisdnStatus("13800000001",
                new ResultListener() {
                    public void onResult(String message) {
                        reply[0] = message;
                    }

                    public void onErrorCode(int code) {
                        reply[0] = "error " + code;
                    }
                });
        // Waits up to 200 rounds of 25 ms, about five seconds, and idles the main looper each
        // round so that posted callbacks run.
        for (int i = 0; i < 200 && reply[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The error path stores text like "error 500", which is not JSON, so the parse fails there
        // and the test fails.
        JSONObject res = new JSONObject(reply[0]).getJSONObject("res");
        assertEquals("0", res.getString("code"));
        assertEquals("58000", res.getJSONObject("data").getString("total_balance"));
    }
}
