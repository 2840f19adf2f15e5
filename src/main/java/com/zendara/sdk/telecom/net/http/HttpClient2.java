/*
 * Sends a form POST on a new thread and reports the result on the main thread. Reply bytes go to
 * the raw-response callback and failures go to the status listener as codes. sendPost first checks
 * the active network and reports code 0 without sending if it is not connected. post encodes the
 * pairs and, on a cmwap network, routes through a proxy from NetConfig. Failures before the body
 * is sent report 1, I/O failures while reading report 2, other errors report 3, and any non-200
 * HTTP status is passed on unchanged.
 */
package com.zendara.sdk.telecom.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.b.a.telecom.net.NetConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/** Posts a form in the background and hands the reply bytes or a status back on the main thread. */
public final class HttpClient2 {
    public interface RawResponseCallback {
        void onRawResponse(byte[] rawResponse);
    }

    private final Context context;
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RawResponseCallback rawResponseCallback;
    private StatusListener statusListener;

    public HttpClient2(Context context) {
        this.context = context;
    }

    public void setRawResponseCallback(RawResponseCallback callback) {
        this.rawResponseCallback = callback;
    }

    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    public void sendPost(final String url, final List<NameValuePair> pairs) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing or disconnected network reports onNoNetwork right away, before any thread
        // starts.
        if (info == null || !info.isConnected()) {
            status(0);
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                // The proxy is chosen when the extra info equals "cmwap", ignoring case.
                post(url, pairs, "cmwap".equalsIgnoreCase(info.getExtraInfo()));
            }
        }).start();
    }

    private void post(String url, List<NameValuePair> pairs, boolean wap) {
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            for (NameValuePair p : pairs) {
                // Pairs are joined as name=value with '&', and each part is URL-encoded in
                // NetConfig.charset. For example, a=1 and b="x y" give "a=1&b=x+y".
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(p.getName(), NetConfig.charset)).append('=')
                        .append(URLEncoder.encode(p.getValue(), NetConfig.charset));
            }
            // The port is parsed from a string, so a value that is not a number throws here and is
            // reported as code 1.
            Proxy proxy = wap ? new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(NetConfig.host, Integer.parseInt(NetConfig.port))) : Proxy.NO_PROXY;
            conn = (HttpURLConnection) new URL(url).openConnection(proxy);
            // Waits up to 20 seconds to connect and up to 30 seconds for each read.
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + NetConfig.charset);
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes(NetConfig.charset));
            out.close();
        } catch (Exception e) {
            // The finally block below does not cover this part, so the connection is closed here.
            if (conn != null) conn.disconnect();
            status(1);
            return;
        }
        try {
            // From here on, an IOException reports code 2 and any other exception reports code 3.
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                status(code);
                return;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // The body is read in 4 KB chunks until the end of the stream, so the whole reply is
            // held in memory.
            for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
            in.close();
            final byte[] data = buf.toByteArray();
            handler.post(new Runnable() {
                public void run() {
                    // The callback field is read when the Runnable runs, so a callback set after
                    // sending but before delivery still gets the bytes.
                    if (rawResponseCallback != null) rawResponseCallback.onRawResponse(data);
                }
            });
        } catch (java.io.IOException e) {
            status(2);
        } catch (Exception e) {
            status(3);
        } finally {
            // Runs on every path of this second block, including the early return for a non-200
            // status.
            conn.disconnect();
        }
    }

    private void status(final int what) {
        handler.post(new Runnable() {
            public void run() {
                // The listener is read at delivery time; if none is set, the status is dropped.
                StatusListener l = statusListener;
                if (l == null) return;
                switch (what) {
                    case 0: l.onNoNetwork(); break;
                    case 1: l.onConnectFailed(); break;
                    case 2: l.onResponseError(); break;
                    case 3: l.onUnknownError(); break;
                    // Codes 0 to 3 belong to this class, and every other value is an HTTP status;
                    // for example, 404 calls onErrorCode(404).
                    default: l.onErrorCode(what);
                }
            }
        });
    }
}
