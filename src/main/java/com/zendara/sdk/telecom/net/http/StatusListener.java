/*
 * Interface with one callback per failure kind; onErrorCode receives an int.
 */
package com.zendara.sdk.telecom.net.http;

public interface StatusListener {
    void onNoNetwork();

    void onConnectFailed();

    void onErrorCode(int code);

    void onResponseError();

    void onUnknownError();
}
