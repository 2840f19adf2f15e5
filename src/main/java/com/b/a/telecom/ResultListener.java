/*
 * Callback pair for a query: it receives either a decoded reply string or a numeric error code.
 */
package com.b.a.telecom;

public interface ResultListener {
    void onResult(String message);
    void onErrorCode(int code);
}
