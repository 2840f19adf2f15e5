/*
 * Process-wide singleton that holds the running service between register() and unregister(), both
 * synchronized. hasNetwork() uses no stored state and only asks ConnectivityManager whether the
 * active network is connected.
 */
package cn.quaveza.transaction.send2;

import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds the running transaction service and answers whether a network is up.
 */
final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private Service service;

    static ServiceManager get() {
        return INSTANCE;
    }

    synchronized void register(Service service) {
        this.service = service;
    }

    synchronized void unregister() {
        this.service = null;
    }

    boolean hasNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when there is no default network, and that counts as
        // no network.
        return info != null && info.isConnected();
    }
}
