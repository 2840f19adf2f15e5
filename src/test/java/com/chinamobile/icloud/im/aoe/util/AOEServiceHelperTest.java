/*
 * Serves a JDK HttpServer on a loopback port as the JSON-RPC endpoint and points the static
 * HttpUtils.BASE_URL at it. It then feeds AOEServiceHelper two register callbacks carrying
 * different tokens. The server records each request's params object and answers each with
 * result_code 1. The test waits for three posts and requires at least one of them to carry the
 * second token. The base URL and the server are restored in finally because BASE_URL is shared
 * static state.
 */
package com.chinamobile.icloud.im.aoe.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.chinamobile.icloud.im.sync.util.HttpUtils;
import com.cmcc.aoe.sdk.AoiCallback;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AOE push registration: what the device reports to the sync server's JSON-RPC endpoint. */
@RunWith(RobolectricTestRunner.class)
public class AOEServiceHelperTest {
    @Test
    public void bindCarriesTheTokenTheSdkGaveLast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A copy-on-write list is used because the server's handler thread adds to it while the
        // test thread reads its size and iterates over it.
        List<JSONObject> posts = new CopyOnWriteArrayList<JSONObject>();
        // Port 0 lets the system pick a free port, which is read back below through
        // getAddress().getPort().
        HttpServer rpc = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        rpc.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                in.transferTo(body);
            }
            try {
                // A body that is not JSON or has no params object raises a RuntimeException on the
                // handler thread, so that post is never recorded.
                posts.add(new JSONObject(body.toString("UTF-8")).getJSONObject("params"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            byte[] ok = "{\"jsonrpc\":\"2.0\",\"result\":{\"result_code\":1}}".getBytes(StandardCharsets.UTF_8);
            // The declared length equals the bytes written, so the client receives a complete
            // response.
            ex.sendResponseHeaders(200, ok.length);
            ex.getResponseBody().write(ok);
            ex.close();
        });
        rpc.start();
        String base = HttpUtils.BASE_URL;
        HttpUtils.BASE_URL = "http://127.0.0.1:" + rpc.getAddress().getPort() + "/";
        try {
            // The callback bodies are empty because the test calls the helper's onRegister
            // directly.
            AOEServiceHelper helper = AOEServiceHelper.getInstance(app, new AoiCallback() {
                public void onInit(int resultCode) { }
                public void onRegister(int resultCode, String aoiToken) { }
                public Object onNotifyData(int resultCode, byte[] data) { return null; }
                public void onPostData(int resultCode, byte[] data) { }
            });
            // the push SDK registers, and later hands out a renewed token
            helper.onRegister(0, "token-1");
            helper.onRegister(0, "token-2");
            // Waits up to 200 rounds of 50 ms, about ten seconds, and stops as soon as three posts
            // have arrived.
            for (int i = 0; i < 200 && posts.size() < 3; i++) {
                Thread.sleep(50);
            }
            assertEquals(3, posts.size());
            boolean sentNew = false;
            for (JSONObject p : posts) {
                // The |= keeps the flag true once any post carries the renewed token, whatever its
                // position in the list.
                sentNew |= "token-2".equals(p.optString("aoi_token"));
            }
            assertTrue("no bind with the renewed token: " + posts, sentNew);
        } finally {
            HttpUtils.BASE_URL = base;
            rpc.stop(0);
        }
    }
}
