/*
 * Sends MMS PDUs over HTTP and checks whether a network matches the MMS network type. doPost and
 * doGet each first call establishRoute, which resolves the proxy host (when the settings use a
 * proxy) or the URL's host, packs the address into an int with resolveHost and asks
 * ConnectivityManager for a route over the type from getMobileMmsType. Any failure there is
 * printed, and the request still goes to MmsRequestSender.send with the proxy settings.
 * getMobileMmsType reads ConnectivityManager.TYPE_MOBILE_MMS by reflection and falls back to 0
 * where the field is absent, and isNetworkUsable compares a NetworkInfo type against that same
 * value.
 */
package cn.quaveza.transaction.send2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import cn.quaveza.android.mms.transport.MmsRequestSender;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This class implements MMS http request method.
 */
public final class MmsHttpTransport extends TransportBase {
    /**
     * {@inheritDoc}
     */
	@Override    
    public final byte[] doPost(
    	    final Context context,
    	    final ConnectionSettings connectSettings,
    	    final long transactionId,
    	    final byte[] pdu,final String url) throws IOException {
    	try {
			  establishRoute(context, url, connectSettings);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }		
    	// Integer division logs whole kilobytes, so a 1500-byte PDU is logged as 1k and anything
    	// under 1024 bytes as 0k.
    	TransactionLog.log("网络操作", "请求的大小为："+pdu.length/1024+"k");
		return MmsRequestSender.send(context, transactionId,
				url, pdu, 1,
				connectSettings.isProxy(),
				connectSettings.getProxyHost(),
				connectSettings.getProxyPort());
    }

    /**
     * {@inheritDoc}
     */
    @Override    
    public final byte[] doGet(final Context context,
        final ConnectionSettings connectSettings, final String url)
        throws IOException {
    	try {
			  establishRoute(context, url, connectSettings);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
    	// Unlike doPost, this passes transaction id -1, no body and the literal 2 to the sender,
    	// where doPost passes the real id, the PDU and 1.
    	return MmsRequestSender.send(context, -1L,url, null, 2, connectSettings.isProxy(),connectSettings
                .getProxyHost(), connectSettings.getProxyPort());
        }
	/**
     * {@inheritDoc}
     */
    @Override    
    public final boolean isNetworkUsable(final NetworkInfo networkInfo) {
        final int subIndependentType = getMobileMmsType();
        // A null NetworkInfo is never usable; otherwise only an exact match with the MMS type
        // counts.
        if (networkInfo == null) {
            return false;
        }
        final int metDataType = networkInfo.getType();
        return (metDataType == subIndependentType);
    }

    private static int getMobileMmsType() {
    	final String sdkVersion = Build.VERSION.SDK;
        // The field is read reflectively so the class still works where the platform lacks
        // TYPE_MOBILE_MMS; in that case 0 is used both for routing and for isNetworkUsable.
        if (ReflectionUtil.hasField(ConnectivityManager.class,
  			  	  "TYPE_MOBILE_MMS")) {
    	  return ((Integer)ReflectionUtil.getField(
    			  ConnectivityManager.class, "TYPE_MOBILE_MMS"))
    			  		.intValue();
      } else {
    	  return 0;
    	}
    }

    /**
     * {@inheritDoc}
     */
    @Override    
    protected final String getFeatureName() {
        return "enableMMS";
    }
    
    /**
     * Requests a route to the proxy or the MMSC host over the MMS network type.
     *
     * @param context
     * @param url
     * @param connectSettings
     * @throws IOException
     */
    private static void establishRoute(final Context context, final String url,
        final ConnectionSettings connectSettings) throws IOException {
    	 ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(
                 Context.CONNECTIVITY_SERVICE);
    	 int mobileMmsType = getMobileMmsType();
    	 
        // With a proxy, the route is requested to the proxy host only; without one, it goes to the
        // host parsed from the URL.
        if (connectSettings.isProxy()) {
            final int inetAddr = resolveHost(connectSettings.getProxyHost());
            if (inetAddr == -1) {
                throw new IOException("Cannot establish route for " + url
                    + ": Unknown host");
            }
			if (!connectivityManager.requestRouteToHost(
					mobileMmsType,	inetAddr)) {
				throw new IOException("Cannot establish route to proxy "
						+ inetAddr);
			}
        } else {
            final Uri uri = Uri.parse(url);
            final int inetAddr = resolveHost(uri.getHost());
            if (inetAddr == -1) {
                throw new IOException("Cannot establish route for " + url
                    + ": Unknown host");
            }
            if (!connectivityManager.requestRouteToHost(
            		mobileMmsType, inetAddr)) {
                throw new IOException("Cannot establish route to " + inetAddr
                    + " for " + url);
            }
        }
    }

    /**
     * Returns -1 when the name cannot be resolved, and both branches of establishRoute treat -1 as
     * an unknown host.
     */
    private static int resolveHost(final String hostName) {
        InetAddress inetAddr;
        try {
            inetAddr = InetAddress.getByName(hostName);
        } catch (final UnknownHostException e) {
            return -1;
        }
        final byte[] addrBytes = inetAddr.getAddress();
        // Packs the address with the first byte in the lowest bits, the order
        // requestRouteToHost(int, int) takes: bytes 1, 2, 3, 4 give 0x04030201.
        return ((addrBytes[3] & 0xff) << 24) | ((addrBytes[2] & 0xff) << 16)
            | ((addrBytes[1] & 0xff) << 8) | (addrBytes[0] & 0xff);
    }
}
