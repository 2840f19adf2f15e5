/*
 * A request built either from the extras of a service intent or from just a type and a uri.
 * Missing extras leave the type and proxy port at -1 and the strings null.
 */
package cn.quaveza.transaction.send2;

import android.os.Bundle;

/**
 * One request to the transaction service: its type, the message uri and, optionally, the MMSC and
 * proxy to use.
 */
final class TransactionRequest {
    private final int type;
    private final String uri;
    private String mmsc;
    private String proxyHost;
    private int proxyPort = -1;
    private String extraParam;

    TransactionRequest(Bundle extras) {
        type = extras.getInt("type", -1);
        uri = extras.getString("uri");
        mmsc = extras.getString("mmsc");
        proxyHost = extras.getString("proxy_address");
        proxyPort = extras.getInt("proxy_port", -1);
        extraParam = extras.getString("IS_NOT_AUTO_DOWN");
    }

    /**
     * This constructor sets no MMSC, proxy or extra: those stay null, and the port keeps its -1
     * initializer.
     */
    TransactionRequest(int type, String uri) {
        this.type = type;
        this.uri = uri;
    }

    int getType() {
        return type;
    }

    String getUri() {
        return uri;
    }

    String getMmsc() {
        return mmsc;
    }

    String getProxyHost() {
        return proxyHost;
    }

    int getProxyPort() {
        return proxyPort;
    }

    String getExtraParam() {
        return extraParam;
    }
}
