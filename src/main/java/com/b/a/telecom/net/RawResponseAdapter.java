/*
 * Bridges the HTTP client's raw byte callback to RequestManager.handleResponse. An encoding or
 * JSON exception has its stack trace printed instead of reaching the client.
 */
package com.b.a.telecom.net;

import com.zendara.sdk.telecom.net.http.HttpClient2;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

final class RawResponseAdapter implements HttpClient2.RawResponseCallback {

    private final RequestManager manager;

    RawResponseAdapter(RequestManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onRawResponse(byte[] rawResponse) {
        try {
			manager.handleResponse(rawResponse);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
}
