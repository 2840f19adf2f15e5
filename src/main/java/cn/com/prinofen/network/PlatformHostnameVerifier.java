/*
 * Hostname verifier that HttpClient sets on every HTTPS connection it opens; each check returns
 * whatever the platform's default verifier decides.
 */
package cn.com.prinofen.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class PlatformHostnameVerifier implements HostnameVerifier {
    final HttpClient client;

    PlatformHostnameVerifier(HttpClient client) {
        this.client = client;
    }

    /**
     * The default verifier is looked up on each call, so a later
     * HttpsURLConnection.setDefaultHostnameVerifier affects later handshakes through this object.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Delegates host name checks to the platform's default verifier
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
