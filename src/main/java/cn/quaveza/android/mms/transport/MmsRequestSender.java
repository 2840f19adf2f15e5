package cn.quaveza.android.mms.transport;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * HTTP exchange with the MMSC: method 1 posts a PDU, 2 gets one; the answer's body.
 */
public final class MmsRequestSender {
    public static byte[] send(Context context, long token, String url, byte[] pdu, int method,
            boolean isProxySet, String proxyHost, int proxyPort) throws IOException {
        if (url == null) {
            throw new IOException("No MMSC url");
        }
        HttpURLConnection conn = (HttpURLConnection) (isProxySet
                ? new URL(url).openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort)))
                : new URL(url).openConnection());
        try {
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            conn.setRequestProperty("Accept", "*/*, application/vnd.wap.mms-message, application/vnd.wap.sic");
            if (method == 1) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/vnd.wap.mms-message");
                conn.setFixedLengthStreamingMode(pdu.length);
                OutputStream out = conn.getOutputStream();
                out.write(pdu);
                out.close();
            } else {
                conn.setRequestMethod("GET");
            }
            int status = conn.getResponseCode();
            if (status != 200) {
                throw new IOException("HTTP error: " + status + " " + conn.getResponseMessage());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toByteArray();
        } finally {
            conn.disconnect();
        }
    }
}
