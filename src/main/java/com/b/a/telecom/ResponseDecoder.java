/*
 * Receives each response string from the RequestManager, decodes it with MessageCodec and hands it
 * to the listener currently stored on the owning BossApi. If decoding fails, an empty string is
 * delivered to onResult.
 */
package com.b.a.telecom;

import com.b.a.telecom.net.RequestManager;
import com.zendara.sdk.telecom.net.codec.MessageCodec;

final class ResponseDecoder implements RequestManager.ResponseListener {

    private final BossApi owner;

    ResponseDecoder(BossApi owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(String response) {
        String message = "";
        try {
            message = MessageCodec.decode(response);
        } catch (Exception ignored) {
        }
        owner.listener.onResult(message);
    }

}
