/*
 * Provides HTTP helpers for a contacts sync client. Request addresses come from static URL fields,
 * which setBaseUrl and setSyncUrl can rewrite at runtime. Bodies are POSTed through doRequest
 * (HttpURLConnection) or doRequestEx (a fresh Apache HttpClient), and responses may be gunzipped.
 * Login replies, given as JSON, XML or a contact-count query, are turned into Auth values or
 * numbers. Each request registers a cancel Runnable with the caller's ConnObservable for as long
 * as it is running, and detaches it in a finally block. Hashing, user-agent and random-digit
 * helpers round out the class.
 */
package com.chinamobile.icloud.im.sync.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.chinamobile.icloud.im.aoe.util.AOEHelperUtils;
import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.model.JSONObjectFactory;
import com.chinamobile.icloud.im.sync.platform.ContactManager;
import com.chinamobile.icloud.im.sync.platform.SyncContactJsonProducer;
import com.chinamobile.icloud.im.sync.platform.VCardParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

public final class HttpUtils {

	/**
	 * Host and port come from the "commhelper.server" system property, with a local default.
	 * setBaseUrl replaces this value, but the final constants below were concatenated from its
	 * first value when the class was initialized and keep that value.
	 */
	public static  String BASE_URL = "http://" + System.getProperty("commhelper.server", "127.0.0.1:8094") + "/";
	private static final String BASE_URL_OUTER = "http://api.contacts.example/";
	private static final String BASE_URL_OUTER_TEST = "http://test-api.contacts.example:9080/";
	private static final String BASE_URL_INNER_TEST = "http://10.9.20.73/";
	private static final String BASE_URL_OLDER = "http://203.0.113.35/";
	public static final String API_URI = "http://203.0.113.35//139api.php?apiVersion=2.0";

	/**
	 * Fixed once at class initialization, so a later setBaseUrl does not change it.
	 */
	public static final String BASE_URL_MCLOUD = BASE_URL
			+ "mcloud/jsonrpc_api.php";

	private static final String SYNC_URL_1 = BASE_URL
			+ "mcloud/jsonrpc_api.php";

	private static final String LOGIN_URL_1 = BASE_URL
			+ "mcloud/jsonrpc_api.php";

	private static final String LOGIN_URI_INNER = BASE_URL
			+ "mcloud/jsonrpc_api.php";

	private static final String SYNC_URL_QA = BASE_URL
			+ "qa/mcloud/jsonrpc_api.php";

	private static final String SYNC_URL_DEV = BASE_URL
			+ "dev/mcloud/jsonrpc_api.php";

	private static final String RPC_URL_DEV = BASE_URL
			+ "dev/mcloud/jsonrpc_api.php";

	private static final String RPC_URL_QA = BASE_URL
			+ "qa/mcloud/jsonrpc_api.php";

	private static final String RPC_LOGIN_MCLOUD_URI = BASE_URL
			+ "dev/mcloud/jsonrpc_api.php";

	/**
	 * Starts as SYNC_URL_1 and is overwritten by both setBaseUrl and setSyncUrl.
	 */
	private static String SYNC_URL = SYNC_URL_1;

	/**
	 * Base of the query string built by authenticateToken. setBaseUrl rewrites it; setSyncUrl does
	 * not.
	 */
	public static String AUTH_URI = SYNC_URL_1;

	public static final String SYNC_URI_OLDER = "http://203.0.113.35//m139/client_index.php?apiVersion=2.0";

	/**
	 * The five %s slots take, in order: from, version, action, session parameter name and session
	 * value. queryCloundContactCnt fills them, and no setter rewrites this template.
	 */
	public static String QUERY_URI = "http://" + System.getProperty("commhelper.server", "127.0.0.1:8094") + "/mcontact_api.php?from=%s&platform=mcontact&client_id=4&version=%s&action=%s&%s=%s";
	public static final String QUERYACTION = "queryContactCount";
	/**
	 * The single %s receives the URL-encoded JSON-RPC payload built by the username/password
	 * authenticate.
	 */
	private static String LOGIN_URI = BASE_URL
			+ "c/jsonrpc_api.php?%s";

	public static final String URL_MCLOUD = "dev/mcloud/jsonrpc_api.php";

	public static final String URL_SYNC = "mcloud/jsonrpc_api.php";

	public static final String URL_SYNC_QA = "qa/mcloud/jsonrpc_api.php";

	public static final String URL_SYNC_DEV = "dev/mcloud/jsonrpc_api.php";

	public static final String URL_RPC = "mcloud/jsonrpc_api.php";

	public static final String URL_RPC_QA = "qa/mcloud/jsonrpc_api.php";

	public static final String URL_RPC_DEV = "dev/mcloud/jsonrpc_api.php";

	/**
	 * Target of loginRequset. Both setBaseUrl and setSyncUrl overwrite it.
	 */
	public static String SYNC_URI = SYNC_URL;

	/**
	 * The Constant PREVIOUS_VERSION.
	 */
	private static final double PREVIOUS_VERSION = 3.1;

	/**
	 * Shared interceptor that rejects any request issued on the main looper thread.
	 */
	static final HttpRequestInterceptor sThreadCheckInterceptor = new ThreadCheckInterceptor();

	public static final String PARAM_UID = "userId";
	public static final String PARAM_TYPE = "authType";
	public static final String PARAM_USERNAME = "username";
	public static final String PARAM_PASSWORD = "password";
	public static final String PARAM_MOBILE = "mobile";
	public static final String PARAM_QUERY = "query";
	/**
	 * Uses the same key as PARAM_PASSWORD, so a token travels under the "password" name.
	 */
	public static final String PARAM_TOKEN = "password";

	/**
	 * Size of the copy buffer and of the BufferedOutputStream wrappers: 4096 bytes.
	 */
	private static final int IO_BUFFER_SIZE = 4 * 1024;

	/** 网络请求超时 */
	public static final int HTTP_REQUEST_TIMEOUT_MS = 60 * 1000;

	/**
	 * Socket read timeout for the HttpClient path, 120 s. The HttpURLConnection path uses the 60 s
	 * value for both connect and read.
	 */
	public static final int SO_TIMEOUT_MS = 120 * 1000;

	/**
	 * doRequest always sends POST, so this sends an empty-bodied POST. It returns the reply
	 * decoded as UTF-8, or null when no data came back or any exception was thrown.
	 */
	public static String HttpGet(Context context, String urlstr,
			ConnObservable connObservable) {
		try {
			byte[] data = doRequest(context, urlstr, connObservable, null,
					false);
			if (data != null) {
				return new String(data, "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * isSupport becomes doRequest's needsChunked flag, which adds a "Compress: gzip" request
	 * header.
	 */
	public static String HttpPost(Context context, String urlstr,
			ConnObservable connObservable, ContentProducer contentProducer,
			boolean isSupport) {
		try {
			byte[] data = doRequest(context, urlstr, connObservable,
					contentProducer, isSupport);
			if (data != null) {
				return new String(data, "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Uses a fresh ConnObservable, so no outside caller can cancel this request. No compression
	 * header is sent.
	 */
	public static String HttpPost(Context context, String urlstr, String body) {
		try {
			byte[] data = doRequest(context, urlstr, new ConnObservable(),
					new StringBodyProducer(body), false);
			if (data != null) {
				return new String(data, "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Each char is narrowed to its low 8 bits before hashing. Returns "" if the MD5 algorithm is
	 * unavailable.
	 */
	public static String MD5(String encryptString) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		char[] chars = encryptString.toCharArray();
		byte[] bytes = new byte[chars.length];
		for (int index = 0; index < chars.length; index++)
			bytes[index] = (byte) chars[index];
		byte[] encryptedBytes = md.digest(bytes);
		StringBuffer stringBuffer = new StringBuffer();
		for (int index = 0; index < encryptedBytes.length; index++) {
			int value = encryptedBytes[index] & 0xFF;
			// Pads single-digit bytes: 0x05 gives "5" from toHexString, so "0" is prepended to
			// make "05". The result is always 32 lowercase hex characters.
			if (value < 16)
				stringBuffer.append("0");
			stringBuffer.append(Integer.toHexString(value));
		}
		return stringBuffer.toString();
	}

	/**
	 * Hashes the string's bytes in the platform default charset and returns 40 lowercase hex
	 * characters, or "" if SHA-1 is unavailable.
	 */
	public static String Sha1(String str) {
		MessageDigest mdTemp;
		try {
			mdTemp = MessageDigest.getInstance("SHA-1");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		mdTemp.update(str.getBytes());
		byte[] md = mdTemp.digest();
		int j = md.length;
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < j; i++) {
			int value = md[i] & 0xFF;
			if (value < 16)
				stringBuffer.append("0");
			stringBuffer.append(Integer.toHexString(value));
		}
		return stringBuffer.toString();
	}

	/**
	 * The login JSON carries the device UUID and a fixed client name and version. loginRequset
	 * posts it to SYNC_URI.
	 */
	public static Auth authenticate(Context context, int type, String username,
			String password, ConnObservable connectionObservable) {
		JSONObject jsonObject = JSONObjectFactory.getInstance()
				.createLoginJSONObject(type, username, password,
						AOEHelperUtils.getUUID(context), "wwwmcontacts",
						"v3.1.1");
		return loginRequset(context, jsonObject, connectionObservable);
	}


	public static Auth authenticate(Context context, String username,
			String password, ConnObservable connectionObservable) {
		// The password is first turned into a hex string; that string's bytes are then
		// Base64-encoded below.
		String pass = HexDump.toHexString(password.getBytes());

		// The two %s slots are filled in order: the Base64 password, then the username as the
		// mobile field. The device UUID is concatenated in before formatting.
		String params = "{\"jsonrpc\":\"2.0\",\"method\":\"auth/weibo\",\"params\":{\"from\":\"wwwmcontact\",\"version\":\"v2.2.2\",\"aoi_token\":\"12323\",\"device_id\":\""
				+ AOEHelperUtils.getUUID(context)
				+ "\",\"pass\":\"%s\",\"mobile\":\"%s\"},\"id\":\"1\"}";
		String params64 = Base64.encodeToString(
				pass.getBytes(), Base64.NO_WRAP);

		String dataString = null;
		try {
			// The whole formatted JSON is URL-encoded into LOGIN_URI's query. The catch covers an
			// encoding failure as well as the request itself.
			dataString = HttpGet(
					context,
					String.format(LOGIN_URI, URLEncoder.encode(
							String.format(params, params64, username), "UTF-8")),
					connectionObservable);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Auth auth = new Auth();
		if (dataString != null) {
			// initAuth parses the raw reply into auth; a null reply marks the Auth as not
			// authenticated.
			ContactManager.getInstance().initAuth(auth, dataString, true);
		} else {
			auth.setAuth(false);
		}

		return auth;
	}

	/**
	 * Sends authType 7, the mobile number and the token, with a fixed prefix, as form-encoded
	 * query parameters on AUTH_URI.
	 */
	public static Auth authenticateToken(Context context, String username,
			String token, ConnObservable connectionObservable) {

		List<NameValuePair> reqParams = new ArrayList<NameValuePair>();

		reqParams
				.add(new BasicNameValuePair("authType", String.valueOf(7)));
		reqParams.add(new BasicNameValuePair("mobile", username));

		reqParams.add(new BasicNameValuePair("password", "FETIONTOKEN_" + token));
		String dataString = HttpGet(context, AUTH_URI
				+ "?" + URLEncodedUtils.format(reqParams, "UTF-8"),
				connectionObservable);

		Auth auth = new Auth();
		if (dataString != null) {
			ContactManager.getInstance().initAuth(auth, dataString, true);
			// Result code 1 alone decides the auth flag, replacing whatever initAuth set.
			if (auth.getResult_code() == 1) {
				auth.setAuth(true);
			} else {
				auth.setAuth(false);
			}
		} else {
			auth.setAuth(false);
		}
		return auth;
	}

	/**
	 * Maps the legacy ISO 639 codes that Java may report to the current ones (iw→he, in→id,
	 * ji→yi). Any other value passes through unchanged.
	 */
	private static String convertObsoleteLanguageCodeToNew(String language) {
		if (language == null) {
			return null;
		}
		if ("iw".equals(language)) {
			return "he";
		} else if ("in".equals(language)) {
			return "id";
		} else if ("ji".equals(language)) {
			return "yi";
		}
		return language;
	}

	/**
	 * Copies until read returns -1. Neither stream is flushed or closed here; callers do that.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[IO_BUFFER_SIZE];
		int read;
		while ((read = in.read(b)) != -1) {
			out.write(b, 0, read);
		}
	}

	/**
	 * Same as the full overload, with no extra request headers.
	 */
	public static byte[] doRequest(Context context, String actionUrl,
			ConnObservable connObservable,
			ContentProducer contentProducer, boolean needsChunked)
			throws ClientProtocolException, IOException, Exception {
		return doRequest(context, actionUrl, connObservable, contentProducer,
				needsChunked, null);
	}

	/**
	 * Flow: open the connection, set headers and timeouts, connect, attach the cancel hook, write
	 * the body, read the reply (gunzipping it when the server says so), then detach and disconnect
	 * in finally. Exceptions, including HTTP error statuses raised by getInputStream, reach the
	 * caller.
	 */
	public static byte[] doRequest(Context context, String actionUrl,
			ConnObservable connObservable, ContentProducer contentProducer,
			boolean needsChunked, HashMap<String, String> proterties)
			throws ClientProtocolException, IOException, Exception {
		HttpURLConnection conn = null;
		InputStream bis = null;
		OutputStream dos = null;
		conn = (HttpURLConnection) getURLConnection(context, actionUrl);

		// When ConnObservable fires, this disconnects the connection from another thread, which
		// aborts a blocked write or read.
		AutoHideRunnable autoHideRunnable = new AutoHideRunnable(conn);
		byte[] dataByte = null;
		try {
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "GB2312");
			conn.setRequestProperty("content-type", "text/html");
			// Caller headers are set after the defaults, so a matching key replaces a default
			// value.
			if (proterties != null) {
				for (String key : proterties.keySet()) {
					conn.setRequestProperty(key, proterties.get(key));
				}
			}

			conn.setConnectTimeout(HTTP_REQUEST_TIMEOUT_MS);
			conn.setReadTimeout(HTTP_REQUEST_TIMEOUT_MS);
			// This only asks the server for gzip; whether the reply is decompressed depends on the
			// response header checked below.
			if (needsChunked) {
				conn.setRequestProperty("Compress", "gzip");
			}
			conn.connect();
			// From here until the finally block, a cancel on connObservable disconnects this
			// connection.
			connObservable.attach(autoHideRunnable);
			dos = conn.getOutputStream();
			// Output
			if (contentProducer != null) {
				contentProducer.writeTo(dos);
				// The sync producer is closed right after it has written, so its resources are
				// released before the reply is awaited.
				if (contentProducer instanceof SyncContactJsonProducer) {
					((SyncContactJsonProducer) contentProducer).close();
				}
			}
			bis = conn.getInputStream();
			boolean isSupportChunked = false;
			String compress = conn.getHeaderField("Compress");
			// Decompression happens only when the server's Compress header is exactly "gzip"
			// (case-sensitive); otherwise the raw bytes are returned.
			if (compress != null && compress.equals("gzip")) {
				isSupportChunked = true;
				Log.e("ContactManager", "Compress:" + compress);
			}
			if (isSupportChunked && bis != null) {
				GZIPInputStream in = null;
				in = new
						GZIPInputStream(new BufferedInputStream(bis));
				ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
				OutputStream out = new BufferedOutputStream(dataStream,
						IO_BUFFER_SIZE);
				copy(in, out);
				out.flush();
				dataByte = dataStream.toByteArray();
				in.close();
			} else {
				ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
				OutputStream out = new BufferedOutputStream(dataStream,
						IO_BUFFER_SIZE);
				copy(bis, out);
				out.flush();
				dataByte = dataStream.toByteArray();
				out.close();
			}
			// The request stream is closed only after a successful read. On an exception, the
			// disconnect in finally releases it instead.
			dos.close();
		} finally {
			// Always runs: the hook is removed so a later cancel cannot touch this finished
			// connection, and then the connection is released.
			connObservable.detach(autoHideRunnable);
			if (conn != null) {
				conn.disconnect();
			}
		}
		return dataByte;
	}

	/**
	 * Builds a new HttpClient for every call. Only a 200 response is read; any other status
	 * returns null. When isSupport is true, the body is gunzipped without checking response
	 * headers, so a plain body fails with an IOException.
	 */
	public static byte[] doRequestEx(Context context, String actionUrl,
			ConnObservable connObservable, ContentProducer contentProducer,
			boolean isSupport) throws ClientProtocolException, IOException {
		HttpClient client = getHttpClient(context);
		HttpPost post = new HttpPost(actionUrl);
		byte[] dataByte = null;
		InputStream is = null;
		OutputStream out = null;
		if (isSupport) {
			post.addHeader("COMPRESS", "GZIP");
		}
		post.addHeader("User-Agent", Build.MODEL);
		// The abort hook is attached before execute, so a cancel also covers the connect and send
		// phases.
		RequestAbortRunnable abortRunnable = new RequestAbortRunnable(post,
				client);
		connObservable.attach(abortRunnable);
		try {
			if (contentProducer != null) {
				// EntityTemplate streams the producer's output as the client sends the request,
				// without a known length.
				post.setEntity(new EntityTemplate(contentProducer));
			}
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					try {
						is = entity.getContent();
						if (isSupport) {
							GZIPInputStream in = new GZIPInputStream(
									new BufferedInputStream(is));
							ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
							out = new BufferedOutputStream(dataStream,
									IO_BUFFER_SIZE);
							copy(in, out);
							out.flush();
							dataByte = dataStream.toByteArray();

						} else {
							ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
							out = new BufferedOutputStream(dataStream,
									IO_BUFFER_SIZE);
							copy(is, out);
							out.flush();
							dataByte = dataStream.toByteArray();
						}
					} finally {
						if (is != null) {
							is.close();
						}
						if (out != null) {
							out.close();
						}
						// Consuming the entity releases the pooled connection back to the manager.
						entity.consumeContent();
					}
				}
			}
		} finally {
			connObservable.detach(abortRunnable);
			// The request is aborted and the per-call connection manager is shut down, so the
			// client cannot be used again after this method returns.
			post.abort();
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
		return dataByte;
	}

	/**
	 * Fetches the image, decodes it into a Bitmap and re-encodes it as JPEG at quality 95. On any
	 * failure, including an undecodable stream that yields a null Bitmap, the exception is
	 * reported to ContactManager and null is returned.
	 */
	public static byte[] downloadAvatar(String actionUrl) {
		try {
			URL url = new URL(actionUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect();

			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				Bitmap bFile = BitmapFactory.decodeStream(
						conn.getInputStream(), null, options);

				// The initial capacity is the raw ARGB size, for example 100×100 px gives 40000
				// bytes, so the JPEG output normally fits without the buffer regrowing.
				ByteArrayOutputStream os = new ByteArrayOutputStream(
						bFile.getWidth() * bFile.getHeight() * 4);
				bFile.compress(Bitmap.CompressFormat.JPEG, 95, os);
				os.flush();
				os.close();
				bFile.recycle();

				byte[] updateBuf = os.toByteArray();
				return updateBuf;
			} finally {
				conn.disconnect();
			}

		} catch (Exception e) {
			ContactManager.getInstance().onThrowException(e);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 生成随机字符串.
	 * 
	 * @param length
	 *            字符串长度
	 * @return 随机字符串
	 */
	public static String generateString(int length) {
		// Produces decimal digits only, each from 0 to 9. A length of zero or less gives "".
		StringBuffer stringBuffer = new StringBuffer();
		Random random = new Random();
		for (int i = 0; i < length; i++) {
			stringBuffer.append(random.nextInt(10));
		}
		return stringBuffer.toString();
	}

	/**
	 * Builds a browser-style agent string. For example, release "4.4", locale zh_CN, model M and
	 * build id B give "Android 4.4; zh-cn; M Build/B" inside the Mozilla template.
	 */
	public static String getCurrentUserAgent() {
		Locale locale = Locale.getDefault();
		StringBuffer buffer = new StringBuffer();
		String version = Build.VERSION.RELEASE;
		if (version.length() > 0) {
			if (Character.isDigit(version.charAt(0))) {
				buffer.append(version);
			} else {
				// A release string that does not start with a digit is replaced by 3.1.
				buffer.append(PREVIOUS_VERSION);
			}
		} else {
			buffer.append("1.0");
		}
		buffer.append("; ");
		String language = locale.getLanguage();
		if (language != null) {
			final String l = convertObsoleteLanguageCodeToNew(language);
			buffer.append(l);
			String country = locale.getCountry();
			if (country != null) {
				buffer.append("-");
				buffer.append(country.toLowerCase());
			}
		} else {
			buffer.append("en");
		}
		buffer.append(";");
		// The device model is included only on release builds, where CODENAME is "REL".
		if ("REL".equals(Build.VERSION.CODENAME)) {
			final String model = Build.MODEL;
			if (model.length() > 0) {
				buffer.append(" ");
				buffer.append(model);
			}
		}
		final String id = Build.ID;
		if (id.length() > 0) {
			buffer.append(" Build/");
			buffer.append(id);
		}
		// The first %s takes the assembled buffer; the second takes "Mobile ".
		return String
				.format("Mozilla/5.0 (Linux; U; Android %s)AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 %s Safari/534.30",
						buffer, "Mobile ");
	}

	/**
	 * Each call creates a new thread-safe connection manager. Stale checking is off, the connect
	 * timeout is 60 s and the socket timeout 120 s, redirects are not followed, and only plain
	 * http on port 80 is registered. The retry handler never retries.
	 */
	public static HttpClient getHttpClient(Context context) {
		HttpParams parameters = new BasicHttpParams();
		HttpConnectionParams.setStaleCheckingEnabled(parameters, false);
		HttpConnectionParams.setConnectionTimeout(parameters,
				HTTP_REQUEST_TIMEOUT_MS);
		HttpConnectionParams.setSoTimeout(parameters, SO_TIMEOUT_MS);
		HttpConnectionParams.setSocketBufferSize(parameters, 8192);
		HttpClientParams.setRedirecting(parameters, false);
		HttpProtocolParams.setUserAgent(parameters, getCurrentUserAgent());
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		ClientConnectionManager manager = new ThreadSafeClientConnManager(
				parameters, schemeRegistry);
		HttpClient client = new ThreadSafeHttpClient(manager, parameters);
		HttpRequestRetryHandler httpRequestRetryHandler = new RetryHandler();
		((AbstractHttpClient) client)
				.setHttpRequestRetryHandler(httpRequestRetryHandler);
		return client;
	}

	/**
	 * Returns null, after printing the stack trace, when the URL is malformed or the connection
	 * cannot be opened.
	 */
	public static URLConnection getURLConnection(Context context,
			String actionUrl) {

		URL url;
		URLConnection conn = null;
		try {
			url = new URL(actionUrl);
			conn = url.openConnection();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return conn;
	}

	/**
	 * Returns true only when the active network's extra info equals "cmwap" ignoring case. With no
	 * active network, it returns false.
	 */
	public static boolean isCmwap(Context cxt) throws Exception {
		ConnectivityManager connectivityManager = (ConnectivityManager) cxt
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null) {
			String extraInfo = networkInfo.getExtraInfo();
			if (!TextUtils.isEmpty(extraInfo)
					&& extraInfo.toLowerCase().equals("cmwap")) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Any exception, including a null or non-JSON reply or missing result fields, is printed. The
	 * Auth is then returned holding only the fields set before the failure, so an empty session
	 * marks a failed login.
	 */
	private static Auth loginRequset(Context context, JSONObject jsonObject,
			ConnObservable connectionObservable) {
		Auth user = new Auth();
		try {
			// This holds the JSON request body, not an address.
			String url = jsonObject.toString();
			String dataString = HttpPost(context, SYNC_URI, url);
			JSONObject jsonRet = new JSONObject(dataString);

			user.setSession(jsonRet.getJSONObject("result").getString("session"));
			user.setUserId(jsonRet.getJSONObject("result").getString(
					"user_id"));
			user.setDeviceId(AOEHelperUtils.getUUID(context));
			user.setChannelId("wwwcontacts");
			user.setToken("0000000000000000000000000000");

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user;
	}

	public static int queryCloundContactCnt(Context context, Auth user) {
		try {
			String sessionName = "";
			String session = "";

			// The "session" parameter is used when a session exists; otherwise the query falls
			// back to "mcontact_session".
			if (TextUtils.isEmpty(user.getSession())) {
				sessionName = "mcontact_session";
				session = user.getmContact_session();
			} else {
				sessionName = "session";
				session = user.getSession();
			}

			String url = String.format(QUERY_URI, ContactManager.getInstance().getFrom(),
					ContactManager.getInstance().getVersion(), QUERYACTION, sessionName, session);
			URL mUrl = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) mUrl
					.openConnection();
			if (connection != null) {
				connection.setConnectTimeout(HTTP_REQUEST_TIMEOUT_MS);
				connection.setReadTimeout(HTTP_REQUEST_TIMEOUT_MS);
				BufferedReader bin = null;
				try {
				connection.connect();
				bin = new BufferedReader(new InputStreamReader(
						connection.getInputStream()));
				String line = null;
				StringBuilder sb = new StringBuilder();
				// readLine drops line breaks, so the reply is parsed as one joined line.
				while ((line = bin.readLine()) != null) {
					sb.append(line);
				}
				bin.close();
				JSONObject jsonObj = VCardParser.getJsonObj(sb.toString());
				// A missing "result" key makes getString throw, and the outer catch turns that
				// into -1. For example, {"result":"1","contact_count":"25"} returns 25.
				int resultCode = jsonObj.getString("result") == null ? 0
						: Integer.parseInt(jsonObj.getString("result"));
				if (resultCode == 1) {
					String count = jsonObj.optString("contact_count");
					// An empty count counts as 0; a non-numeric count throws and ends as -1.
					return Integer
							.valueOf(TextUtils.isEmpty(count) ? "0" : count
									.toString());
				} else {
					return -1;
				}
				} finally {
					if (bin != null) {
						bin.close();
					}
					connection.disconnect();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * 解析XML内容,将登录信息填入auth.
	 * 
	 * @param xml
	 *            XML内容
	 * @param auth
	 *            接收解析结果的对象
	 */
	public static void transformXmlToDom(String xml, Auth auth) {

		try {
			// Strips every U+FEFF byte-order-mark character, not just a leading one, before
			// parsing.
			String match = "\\ufeff";
			int flag = Pattern.UNICODE_CASE;
			Pattern mPattern = Pattern.compile(match, flag);
			Matcher matcher = mPattern.matcher(xml);
			xml = matcher.replaceAll("");
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// 禁止DOCTYPE,防止外部实体注入;不支持时至少不展开实体引用
			try {
				// With this feature set, any DOCTYPE becomes a parse error. If the parser does not
				// support the feature, it falls back to leaving entity references unexpanded.
				factory.setFeature(
						"http://apache.org/xml/features/disallow-doctype-decl",
						true);
			} catch (ParserConfigurationException e) {
				factory.setExpandEntityReferences(false);
			}
			DocumentBuilder builder;
			builder = factory.newDocumentBuilder();
			Document doc = builder.parse(new InputSource(new StringReader(xml
					.trim())));
			Element root = doc.getDocumentElement();
			// Parse or walk failures are reported to ContactManager, and auth keeps whatever
			// fields were set before the failure.
			stepThrough(root, auth);
		} catch (Exception e) {
			ContactManager.getInstance().onThrowException(e);
			e.printStackTrace();
		}
	}

	/**
	 * The url must end with "/", because paths are appended directly. A null url is ignored.
	 * QUERY_URI and the final constants are left unchanged; for a base X/, the sync address
	 * becomes X/mcloud/jsonrpc_api.php.
	 */
	public static void setBaseUrl(String url){
		if (url != null) {
			BASE_URL = url;
			SYNC_URL = SYNC_URI = AUTH_URI = url + URL_SYNC;
			LOGIN_URI = url + "c/jsonrpc_api.php?%s";
		}
	}

	public static void setSyncUrl(String url){

			// Only the sync targets change; AUTH_URI and LOGIN_URI keep their values. A null url
			// is stored as is.
			SYNC_URL = url;
			SYNC_URI = url;
	}


	/**
	 * Walks the tree depth first. Each plain text child is assigned by its parent element's tag
	 * name, so whitespace text counts too, and a later text child overwrites an earlier one. CDATA
	 * sections are recursed into and yield nothing. An "error" or "error_response" element marks
	 * the Auth as failed and stores its text as the message.
	 */
	private static void stepThrough(Node node, Auth object) {
		String tagName = node.getNodeName();
		Node child = node.getFirstChild();
		while (child != null) {
			if (child.getNodeType() != Node.TEXT_NODE) {
				stepThrough(child, object);
			} else {
				if (tagName.equals("phonenumber")) {
					object.setUsername(((Text) child).getData());
				} else if (tagName.equals("session")) {
					object.setSession(((Text) child).getData());
				} else if (tagName.equals("user_id_139")) {
					object.setUserId(((Text) child).getData());
				} else if (tagName.equals("session_key")) {
					object.setSessionkey(((Text) child).getData());
				} else if (tagName.equals("error_response")) {
					object.setAuth(false);
					object.setMessage(((Text) child).getData());
				} else if (tagName.equals("error")) {
					object.setAuth(false);
					object.setMessage(((Text) child).getData());
				}
			}
			child = child.getNextSibling();
		}
	}

	/**
	 * http请求,获取联系人云数据.
	 * 
	 * @param urlStr
	 *            地址
	 * @param contentProducer
	 *            提交内容
	 * @return 返回网页内容,无数据时返回null
	 */
	public static String syncContacts(Context context, String urlStr,
			ConnObservable connObservable, ContentProducer contentProducer)
			throws ClientProtocolException, IOException, Exception {
		// Only a SyncContactJsonProducer can turn compression on; any other producer, or null,
		// sends without it.
		boolean isSupport = false;
		if (contentProducer instanceof SyncContactJsonProducer) {
			isSupport = ((SyncContactJsonProducer) contentProducer)
					.getCompressStatus();
		} else {
			isSupport = false;
		}

		// Unlike HttpPost, this lets exceptions propagate to the caller.
		byte[] data = doRequest(context, urlStr, connObservable,
				contentProducer, isSupport);
		if (data != null) {
			return new String(data, "UTF-8");
		}
		return null;
	}

	/** 禁止在主线程发起请求. */
	private static class ThreadCheckInterceptor implements HttpRequestInterceptor {
		@Override
		public void process(HttpRequest request, HttpContext context)
				throws HttpException, IOException {
			// Threads without a Looper pass the check; only the main looper thread is rejected.
			if (Looper.myLooper() != null
					&& Looper.myLooper() == Looper.getMainLooper()) {
				throw new RuntimeException(
						"This thread forbids HTTP requests");
			}
		}
	}

	/** 以字符串作为请求体. */
	private static class StringBodyProducer implements ContentProducer {
		private final String body;

		StringBodyProducer(String body) {
			this.body = body;
		}

		@Override
		public void writeTo(OutputStream out) throws IOException {
			// The body is always encoded as UTF-8.
			out.write(body.getBytes("UTF-8"));
		}
	}

	/** 取消时断开连接. */
	private static class AutoHideRunnable implements Runnable {
		private final HttpURLConnection conn;

		AutoHideRunnable(HttpURLConnection conn) {
			this.conn = conn;
		}

		@Override
		public void run() {
			// Disconnecting from the cancelling thread makes the request thread's pending stream
			// call fail, and doRequest rethrows that failure.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** 取消时中止请求并关闭连接管理器. */
	private static class RequestAbortRunnable implements Runnable {
		private final HttpPost post;
		private final HttpClient client;

		RequestAbortRunnable(HttpPost post, HttpClient client) {
			this.post = post;
			this.client = client;
		}

		@Override
		public void run() {
			// Aborting unblocks execute or a body read. Shutting down then closes every connection
			// held by this call's manager.
			post.abort();
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
	}

	/**
	 * Adds no behaviour; it only passes the thread-safe manager and the params to
	 * DefaultHttpClient.
	 */
	private static class ThreadSafeHttpClient extends DefaultHttpClient {
		ThreadSafeHttpClient(ClientConnectionManager manager, HttpParams params) {
			super(manager, params);
		}
	}

	/** 不重试. */
	private static class RetryHandler implements HttpRequestRetryHandler {
		@Override
		public boolean retryRequest(IOException exception, int executionCount,
				HttpContext context) {
			// Always false, so any IOException from execute reaches the caller on the first
			// attempt.
			return false;
		}
	}
}
