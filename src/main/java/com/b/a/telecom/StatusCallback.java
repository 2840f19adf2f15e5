/*
 * Delivers each status event to the listener most recently stored on the owning BossApi. No
 * network gives 1004, a connection failure gives 1002, a response error gives 1006 and an unknown
 * error gives 1001; a transport code passes through unchanged.
 */
package com.b.a.telecom;

import com.zendara.sdk.telecom.net.http.StatusListener;

/**
 * Maps transport status events to numeric error codes for the result listener.
 */
final class StatusCallback implements StatusListener {

    private final BossApi owner;

    StatusCallback(BossApi owner) {
        this.owner = owner;
    }

    @Override
    public final void onNoNetwork() {
        owner.listener.onErrorCode(1004);
    }

    @Override
    public final void onConnectFailed() {
        owner.listener.onErrorCode(1002);
    }

    @Override
    public final void onErrorCode(int code) {
        owner.listener.onErrorCode(code);
    }

    @Override
    public final void onResponseError() {
        owner.listener.onErrorCode(1006);
    }

    @Override
    public final void onUnknownError() {
        owner.listener.onErrorCode(1001);
    }

}
