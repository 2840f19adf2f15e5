/*
 * Owns one HttpClient2 per instance. Outgoing posts go straight to it. Raw reply bytes come back
 * through a RawResponseAdapter into handleResponse, which decodes them with the configured charset
 * and passes the string to the registered ResponseListener.
 */
package com.b.a.telecom.net;

import android.content.Context;

import com.zendara.sdk.telecom.net.cache.ResponseCache;
import com.zendara.sdk.telecom.net.http.HttpClient2;
import com.zendara.sdk.telecom.net.http.StatusListener;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;

public final class RequestManager {
	private HttpClient2 httpClient;
	private Context context;
	private long timestamp;
	private String keyPrefix;
	private String keySuffix;
	private ByteSource byteSource;
	private ResponseListener responseListener;

	public RequestManager(Context context) {
		this.httpClient = new HttpClient2(context);
		this.context = context;
	}

    public static interface ResponseListener {
        void onResponse(String response);
    }

    /**
     * Registering the listener also installs the raw-response adapter on the HTTP client, so no
     * reply reaches handleResponse until this is called.
     */
    public final void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
        RawResponseAdapter adapter = new RawResponseAdapter(this);
        httpClient.setRawResponseCallback(adapter);
    }

    protected final void handleResponse(byte[] rawResponse)
            throws UnsupportedEncodingException, JSONException {
        // If no listener is registered, the call below throws and the catch prints the trace, so
        // nothing is delivered or cached.
        ResponseListener handler = responseListener;
        try {
            byte[] rawResponseCopy = rawResponse;
            // A non-null byteSource replaces the received bytes entirely.
            if (byteSource != null) {
                rawResponseCopy = byteSource.getBytes();
            }
            String responseStr = new String(rawResponseCopy, NetConfig.charset);
            // Delivery happens before caching, so an exception thrown by the listener also skips
            // the cache writes.
            handler.onResponse(responseStr);
            // Cache the response and its timestamp under the combined key when a timestamp is set
            if (0 != timestamp) {
                ResponseCache cache = ResponseCache.getInstance(context);
                cache.put(keyPrefix + keySuffix, responseStr);
                cache.put(keyPrefix + keySuffix, timestamp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public final void sendPost(String url, List<NameValuePair> pairs) {
		httpClient.sendPost(url, pairs);
	}

	public final void setStatusCallback(StatusListener statusCallback) {
		httpClient.setStatusListener(statusCallback);
	}
}
