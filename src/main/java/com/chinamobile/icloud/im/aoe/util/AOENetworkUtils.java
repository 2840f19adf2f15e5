/*
 * Sends a JSON body by HTTP POST and reads the whole reply as UTF-8 text, returning null on any
 * status other than 200 or on any exception; the connection is disconnected on every exit through
 * the finally block.
 */
package com.chinamobile.icloud.im.aoe.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AOENetworkUtils {
    /** Posts the body and returns the reply, or null when the request fails. */
    public static String doPost(Context context, String url, String data) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Thirty seconds to connect and thirty seconds for each read.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // Output must be enabled before getOutputStream is called, or the body cannot be
            // written.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(data.getBytes("UTF-8"));
            out.close();
            // Any other status, such as 404 or 500, gives null without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // Copies the reply in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(b)) != -1; ) {
                buf.write(b, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
