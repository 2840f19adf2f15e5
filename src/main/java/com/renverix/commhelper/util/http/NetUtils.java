/*
 * Static HTTP helpers: network-state checks, blocking GET and POST calls built on
 * HttpURLConnection or the Apache HttpClient, and opening a URL in the browser. Most request
 * methods first call disableConnectionReuseIfNecessary and use the 15 second TIMEOUT, while
 * doHttpPost sets its own 30 s and 15 s limits. They treat only HTTP 200 as success and turn other
 * codes and caught exceptions into null; doGetStream instead lets IOException reach the caller.
 * doGetString sends https URLs on to doGetString2, and doPostString flattens a map with
 * mapToParams before calling doPost.
 */
package com.renverix.commhelper.util.http;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.renverix.commhelper.util.DesUtil;
import com.renverix.commhelper.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * 网络相关类
 */
@SuppressWarnings("deprecation")
public class NetUtils {
	
	public static final String TAG = "NetUtils";

	/**
	 * 超时时间 单位：毫秒
	 */
	private static final int TIMEOUT = 1000 * 15;

	/**
	 * UTF-8编码
	 */
	public static final String ENCODE_UTF_8 = "UTF-8";

	/**
	 * GBK编码
	 */
	public static final String ENCODE_GBK = "GBK";

	/**
	 * GB2312编码
	 */
	public static final String ENCODE_GB2312 = "GBK";

	/**
	 * Private so the class is only used through its static members.
	 */
	private NetUtils() {
	}

	/**
	 * 是否连接网络。
	 * 
	 * @param context 上下文
	 * @return 是否连接网络。连接返回true
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which the null check turns
		// into false.
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A network that is still connecting already counts as connected here.
		return info != null && info.isConnectedOrConnecting();
	}

	/** 网络连接状态：未连接 */
	public static final int STATE_CONNECT_NONE = 0;

	/** 网络连接状态：已连接Wifi网络 */
	public static final int STATE_CONNECT_WIFI = 1;

	/** 网络连接状态：已连接移动网络 */
	public static final int STATE_CONNECT_MOBILE = 2;

	/**
	 * 网络是否连接状态。
	 * 
	 * @param context 上下文
	 * @return 0=未连接网络，1=已连接WIFI，2=已连接移动网络
	 */
	public static int getNetConnectState(Context context) {
		int connectState = STATE_CONNECT_NONE;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Wi-Fi is checked first, so with both Wi-Fi and mobile up the result is
		// STATE_CONNECT_WIFI. Unlike isConnected(Context), a network that is only connecting
		// yields STATE_CONNECT_NONE.
		NetworkInfo netWorkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (netWorkInfo != null && netWorkInfo.isConnected()) {
			connectState = STATE_CONNECT_WIFI;
		} else {
			netWorkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (netWorkInfo != null && netWorkInfo.isConnected()) {
				connectState = STATE_CONNECT_MOBILE;
			}
		}
		return connectState;
	}

	/**
	 * GET请求，返回输入流。
	 * <p>
	 * <i><b>在子线程中执行</b></i>
	 * </p>
	 * 
	 * @param url 请求地址
	 * @return 返回输入流对象。请求失败时，返回null
	 * @throws IOException
	 */
	public static InputStream doGetStream(String url) throws IOException {
		disableConnectionReuseIfNecessary();
		// Exceptions from opening or connecting propagate to the caller instead of producing null.
		HttpURLConnection urlConn = (HttpURLConnection) new URL(url).openConnection();
		urlConn.setReadTimeout(TIMEOUT);
		urlConn.setConnectTimeout(TIMEOUT);
		urlConn.setRequestMethod("GET");
		urlConn.setDoInput(true);
		urlConn.connect();
		// On a non-200 code the connection is closed here. On success it stays open, and the
		// caller owns the returned stream and has to close it.
		if (urlConn.getResponseCode() != HttpStatus.SC_OK) {
			urlConn.disconnect();
			return null;
		}
		return urlConn.getInputStream();

	}

	// Get请求，支持https
	public static String doGetString2(String url, String encode) {
		disableConnectionReuseIfNecessary();
		HttpURLConnection urlConnection = null;
		try {
			String body;
			URL u = new URL(url);
			// Both branches feed the same setup below. The https branch only logs and casts, so
			// the platform's default SSL socket factory and hostname verifier apply.
			if (u.getProtocol().toLowerCase().equals("https")) {
				LogUtils.d(TAG, "doGetString2()=HTTPS请求URL=====" + url);
				HttpsURLConnection https = (HttpsURLConnection) u.openConnection();
				urlConnection = https;
			} else {
				HttpURLConnection http = (HttpURLConnection) u.openConnection();
				http.setDoOutput(true);
				urlConnection = http;
			}
			urlConnection.setReadTimeout(TIMEOUT);
			urlConnection.setConnectTimeout(TIMEOUT);
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoInput(true);
			// 只对通讯层成功返回时的报文内容(即返回码为200时附带的报文内容)进行处理,如果返回其它请求码,返回空报文内容
			urlConnection.setRequestProperty("Content-Type", "text/xml");
			urlConnection.connect();
			// A non-200 code returns null without reading the body; the finally block still
			// disconnects.
			if (urlConnection.getResponseCode() != HttpStatus.SC_OK) {
				return null;
			} else {
				// convertToString closes the stream and drops line breaks from the body.
				body = convertToString(urlConnection.getInputStream(), encode);
				return body;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e(TAG, "doGetString()=请求异常=====" + e.toString());
			return null;
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
				urlConnection = null;
			}
		}
	}

	/**
	 * GET请求，返回字符串
	 * 
	 * @param url		请求地址
	 * @param encode	编码 ,eg:GBK
	 * @return	返回字符串。请求失败时，返回null
	 */
	public static String doGetString(String url, String encode) {
		LogUtils.d(TAG, "doGetString()=请求地址=====" + url);
		try {
			// The URL is parsed only to choose the path: https goes to doGetString2 and anything
			// else to HttpClient below. A malformed URL returns null before any request is made.
			URL u = new URL(url);
			if ("https".equals(u.getProtocol().toLowerCase())) {
				return doGetString2(url, encode);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			LogUtils.e(TAG, "doGetString()=Https请求异常=====" + e.toString());
			return null;
		}
		disableConnectionReuseIfNecessary();
		HttpClient httpclient = null;
		try {
			HttpGet httpGet = new HttpGet(url);
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT);
			// Each call builds its own client with these parameters, and the finally block shuts
			// it down again.
			httpclient = new DefaultHttpClient(httpParameters);
			HttpResponse response = httpclient.execute(httpGet);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// EntityUtils uses the charset the response declares and falls back to encode only
				// when none is given.
				String strResult = EntityUtils.toString(response.getEntity(), encode);
				LogUtils.d(TAG, "doGetString()strResult=======响应内容=========" + strResult);
				LogUtils.d(TAG, "doGetString()convertToString=响应编码格式=====" + encode);
				LogUtils.d(TAG, "doGetString()convertToString=响应报文=========" + strResult);
				return strResult;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			LogUtils.e(TAG, "doGetString()=请求异常=====" + e.toString());
		} catch (IOException e) {
			e.printStackTrace();
			LogUtils.e(TAG, "doGetString()=请求异常=====" + e.toString());
		} finally {
			if (httpclient != null) {
				// Shutting down the connection manager releases the connections this client
				// opened.
				httpclient.getConnectionManager().shutdown();
			}
		}
		// Reached after a non-200 status or a caught exception.
		return null;
	}

	/**
	 * charsetName is the charset used to decode. The reader also closes the given stream.
	 */
	public static String convertToString(InputStream inputStream, String charsetName) throws IOException {
		StringBuilder buffer = new StringBuilder();
		BufferedReader bufferedReader = null;
		try {
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charsetName));
			// readLine strips line terminators and nothing is added back, so a body "a\nb" comes
			// back as "ab".
			for (String line = null; (line = bufferedReader.readLine()) != null;) {
				buffer.append(line);
			}
		} finally {
			if (bufferedReader != null) {
				bufferedReader.close();
			}
		}
		LogUtils.d(TAG, "doGetString()convertToString=响应编码=====" + charsetName);
		LogUtils.d(TAG, "doGetString()convertToString=响应报文=====" + buffer.toString());

		return buffer.toString();
	}

	/**
	 * 以POST方式提交数据，返回响应结果
	 * 
	 * @param url			请求地址
	 * @param map			参数map
	 * @return 返回响应报文。请求失败时返回null
	 */
	public static String doPostString(String url, Map<String, Object> map) {
		// A null or empty map gives "" from mapToParams, which doPost answers with null before
		// connecting.
		return doPost(url, mapToParams(map));
	}

	/**
	 * Map转换成params(类似key=value格式，并以&连接多个字段)
	 */
	public static String mapToParams(Map<String, Object> map) {
		StringBuilder params = new StringBuilder();
		// Example: {"a":1,"b":2} gives "a=1&b=2" in the map's key order. Keys and values (in their
		// string form) are URL-encoded.
		if (map != null && map.size() > 0) {
			try {
				for (String key : map.keySet()) {
					params.append(URLEncoder.encode(key, ENCODE_UTF_8)).append("=").append(URLEncoder.encode(String.valueOf(map.get(key)), ENCODE_UTF_8)).append("&");
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				LogUtils.e(TAG, "mapToJson()==map转换JSON异常====" + e.toString());
				params.toString();
			}
			// Drops the trailing '&' after the last pair; the size check above keeps an empty map
			// from reaching this.
			params.deleteCharAt(params.length() - 1);
		}
		return params.toString();
	}

	/**
	 * 以POST方式提交数据，返回响应结果
	 * 
	 * @param url			请求地址
	 * @param param			参数json
	 * @return 返回响应报文。请求失败时返回null
	 */
	public static String doPost(String url, String param) {
		// A null or empty url or body returns null without opening a connection.
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
			return null;
		}
		disableConnectionReuseIfNecessary();
		LogUtils.d(TAG, "doPost()=请求URL=====" + url);
		LogUtils.d(TAG, "doPost()=请求报文=====" + param);
		StringBuilder body = new StringBuilder();
		HttpURLConnection conn = null;
		OutputStream out = null;
		BufferedReader rd = null;

		try {

			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setReadTimeout(TIMEOUT);
			conn.setConnectTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.connect();
			// The body is written as UTF-8 bytes with no Content-Type set here. The stream is
			// closed before getResponseCode, which then waits for the server's reply.
			out = conn.getOutputStream();
			out.write(param.getBytes(ENCODE_UTF_8));
			out.flush();
			out.close();

			if (conn.getResponseCode() != HttpStatus.SC_OK) {
				return null;
			}

			InputStream inp = conn.getInputStream();
			// The response is always decoded as UTF-8 whatever the server declares, and line
			// breaks are dropped as in convertToString.
			rd = new BufferedReader(new InputStreamReader(inp, ENCODE_UTF_8));
			for (String line = null; (line = rd.readLine()) != null;) {
				body.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e(TAG, "doPost()=请求异常=====" + e.toString());
			return null;
		} finally {
			if (rd != null) {
				try {
					rd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		LogUtils.v(TAG, "doPost()=响应报文=====" + body.toString());
		// An empty 200 response returns "" rather than null.
		return body.toString();
	}

	// 在2.2版本之前，直接禁用掉连接池的功能
	public static void disableConnectionReuseIfNecessary() {
		if (hasHttpConnectionBug()) {
			// The system property is process-wide, so it turns off keep-alive for every later
			// HttpURLConnection, not just the current request.
			System.setProperty("http.keepAlive", "false");
		}
	}

	public static boolean hasHttpConnectionBug() {
		// True only on API levels below FROYO (8).
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO;
	}

	/**
	 * Posts param as a UTF-8 body with a JSON content type through Apache HttpClient. When
	 * isDecode is true the body is DES-encrypted before sending and the response is returned as
	 * read. Otherwise the response text is re-decoded as UTF-8. Empty input, a non-200 status or
	 * any exception gives null.
	 */
	public static String doHttpPost(String url, String param, boolean isDecode) {
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
			return null;
		}
		String results = null;
		HttpResponse response = null;
		try {
			HttpParams httpParameters = new BasicHttpParams();
			// 设置连接超时和 Socket 超时
			HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
			HttpConnectionParams.setSoTimeout(httpParameters, 15000);

			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost post = new HttpPost(url);
			post.addHeader("Content-Type", "application/json");

			if (isDecode) {
				param = new DesUtil("<DES_KEY>").encrypt(param);
			}
			LogUtils.d(TAG, "doHttpPost()请求报文=" + param);
			StringEntity entity = new StringEntity(param, ENCODE_UTF_8);
			post.setEntity(entity);
			response = httpClient.execute(post);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// Without a charset argument EntityUtils falls back to ISO-8859-1 when the
				// response names none, and that charset maps each byte to exactly one char.
				results = EntityUtils.toString(response.getEntity());
				if (isDecode) {
					LogUtils.d(TAG, "doHttpPost()响应报文=" + results);
				} else {
					// Getting the ISO-8859-1 bytes back restores the raw response bytes, which are
					// then read as UTF-8. For example, the two bytes of "é" first read as "Ã©" and
					// become "é" again.
					results = new String(results.getBytes("ISO-8859-1"), "utf8");
					LogUtils.d(TAG, "doHttpPost()响应报文=ISO-8859-1=" + results);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			results = null;
		}
		return results;
	}

	/**
	 * 调用系统浏览器打开网页。
	 * 
	 * @param context 上下文
	 * @param url 打开的网址
	 */
	public static void openUrl(Context context, String url) {
		// ACTION_VIEW lets the system choose an app for the URI; startActivity throws
		// ActivityNotFoundException when no app can handle it.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		context.startActivity(intent);
	}

	static HostnameVerifier DO_NOT_VERIFY = new AcceptAllHostnameVerifier();

	static TrustManager[] xtmArray = new TrustAllManager[] { new TrustAllManager() };

	static final class TrustAllManager implements X509TrustManager {
		public final X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}

		public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		}

		public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		}
	}

	private static void trustAllHosts() {
		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, xtmArray, new java.security.SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e(TAG, "trustAllHosts================" + e.toString());
		}
	}

}
