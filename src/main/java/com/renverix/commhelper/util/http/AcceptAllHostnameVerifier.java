/*
 * Hostname verifier that passes every check to the platform's default HttpsURLConnection verifier
 * and returns its answer unchanged.
 */
package com.renverix.commhelper.util.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnameVerifier implements HostnameVerifier{
	public final boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
