/*
 * Sends GET, POST, PUT and DELETE requests through an Apache HttpClient and returns each reply as
 * a list whose first entry is the status code as text and whose second entry, present only when
 * the body is non-empty, is the whole body. Construction builds the client once, using the timeout
 * fields and the Context, and adds a carrier proxy when Wi-Fi is off. Form parameters collected by
 * addParam or setParams are held on the instance and read by the three POST methods. Each reply
 * passes through handleResponseHeaders, which can broadcast an update notice and store a time
 * value. Every execute method clears the client in its finally block, so an instance serves one
 * request.
 */
package com.melvenia.control.http;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;

import com.melvenia.control.exception.ControlException;
import com.melvenia.control.util.UTCCode;
import com.melvenia.control.util.client.Setting;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

public class HttpHelper {

	static final String TAG = "CaiYinSDK";

	/**
	 * Connect and read timeouts in milliseconds, 40000 by default; createHttpClient reads them, so
	 * they must hold their final values before it runs.
	 */
	private int connectTimeout = 40000;
	private int socketTimeout = 40000;
	private Context mContext = null;
	/**
	 * Built in the constructor and set to null after any execute call; a second call on the same
	 * instance reaches a null client, and the resulting NullPointerException surfaces as error
	 * code 5, or raw from executePutFile.
	 */
	private HttpClient httpClient = null;
	/**
	 * Form fields for the POST methods; nothing clears them, so they stay in place for every later
	 * POST on this instance.
	 */
	private ArrayList<NameValuePair> params = null;


	public HttpHelper(Context context) {
		mContext = context;
		httpClient = createHttpClient();
	}

	/**
	 * The timeouts are assigned before createHttpClient runs because that method copies them into
	 * the client parameters, and mContext must already be set for its Wi-Fi and APN lookups.
	 */
	public HttpHelper(Context context, int connect, int socket) {
		mContext = context;
		this.connectTimeout = connect;
		this.socketTimeout = socket;
		httpClient = createHttpClient();
	}

	/**
	 * Creates the list on first use; duplicate keys are kept as separate pairs, so adding "a"
	 * twice sends a=1&a=2.
	 */
	public void addParam(String key, String value) {
		if (params == null) {
			params = new ArrayList<NameValuePair>();
		}
		params.add(new BasicNameValuePair(key, value));
	}

	public void setParams(ArrayList<NameValuePair> paramss) {
		if (params == null) {
			params = new ArrayList<NameValuePair>();
		}
		params = paramss ;
	}

	/**
	 * get方式获取内容
	 */
	public List<String> executeGet(String url, Map<String, String> heads)

	throws ControlException {
		// Index 0 always receives the status, and index 1 is added only when the body is
		// non-empty, so a 204 reply yields ["204"].
		List<String> messHeadAndBody = new ArrayList<String>();
		BufferedReader buffRead = null;
		try {

			// A fresh context per call keeps no state from earlier GETs; the other methods call
			// execute without one.
			HttpContext localContext = new BasicHttpContext();
			HttpGet httpGet = new HttpGet(url);
			if(heads!=null)
			{
				Set<String> keys =  heads.keySet();
				for(String key: keys)
				{
					// setHeader replaces any header of the same name already on the request, so
					// each map entry gives exactly one header.
					httpGet.setHeader(key, heads.get(key));
				}
			}
			HttpResponse response = httpClient.execute(httpGet, localContext);
			// 获取Date，X-Notify头部内容
			handleResponseHeaders(response);
			messHeadAndBody.add(0, "" + response.getStatusLine().getStatusCode());
			InputStream is = response.getEntity().getContent();
			buffRead = new BufferedReader(new InputStreamReader(is));
			StringBuilder appendStr = new StringBuilder();
			String str = null;
			// readLine strips line terminators, so a body of "a\nb" comes back as "ab"; the reader
			// uses the platform default charset, not any charset declared by the reply.
			while ((str = buffRead.readLine()) != null) {
				appendStr.append(str);
			}
			if (!appendStr.toString().equals("")) {
				messHeadAndBody.add(1, appendStr.toString());
			}
			return messHeadAndBody;
		} catch (ClientProtocolException e) {
			throw createException(2,
			"协议异常（重定向）");
		} catch (IllegalStateException e) {
			throw createException(3,
			"重复请求操作异常");
		} catch (IOException e) {
			throw createException(4, "网络异常");
		} catch (RuntimeException e) {
			throw createException(5, "程序异常");
		} finally {
			// Clearing the client here runs on success and failure alike, which is what limits the
			// instance to a single request.
			httpClient = null;
			if (buffRead != null)
				try {
					buffRead.close();
				} catch (IOException e) {
					throw createException(4, "网络异常");
				}
		}
	}

	public List<String> executePost(String url, Map<String, String> heads)
	throws ControlException {
		List<String> messHeadAndBody = new ArrayList<String>();

		HttpPost httpPost = new HttpPost(url);

		if(heads!=null)
		{
			Set<String> keys =  heads.keySet();
			for(String key: keys)
			{
				httpPost.setHeader(key, heads.get(key));
			}
		}
		BufferedReader buffReader = null;
		try {
			// With no params, the POST goes out without an entity.
			if (params != null) {
				// Fields are URL-encoded as UTF-8, so key "name", value "a b" is sent as name=a+b.
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
						HTTP.UTF_8);
				httpPost.setEntity(entity);
			}
			// Redirects are off in createHttpClient, so a 302 comes back as "302" at index 0 and
			// is not followed.
			HttpResponse response = httpClient.execute(httpPost);
			// 获取Date，X-Notify头部内容
			handleResponseHeaders(response);
			messHeadAndBody.add(0, "" + response.getStatusLine().getStatusCode());
			InputStream is = response.getEntity().getContent();
			buffReader = new BufferedReader(new InputStreamReader(is));
			StringBuilder appendStr = new StringBuilder();
			String str = null;
			while ((str = buffReader.readLine()) != null) {
				appendStr.append(str);
			}
			if(!appendStr.toString().equals("")){
				messHeadAndBody.add(1, appendStr.toString());
			}
			return messHeadAndBody;
		} catch (ClientProtocolException e) {
			throw createException(2, "协议异常（重定向）");
		} catch (IllegalStateException e) {
			throw createException(3, "重复请求操作异常");
		} catch (IOException e) {
			throw createException(4, "网络异常");
		} catch (RuntimeException e) {
			throw createException(5, "程序异常");
		} finally {
			httpClient = null;
			if (buffReader != null)
				try {
					buffReader.close();
				} catch (IOException e) {
					throw createException(4, "网络异常");
				}
		}
	}

	public List<String> executePostFile(File postFile,String url,HashMap<String, String> heads) throws ControlException {
		List<String> messHeadAndBody = new ArrayList<String>();
		BufferedReader buffReader = null;
		try{
			HttpPost httpPost = new HttpPost(url);
			if(heads!=null)
			{
				Set<String> keys =  heads.keySet();
				for(String key: keys)
				{
					httpPost.setHeader(key, heads.get(key));
				}
			}

			// When params are set, the form entity below replaces this file entity and the file is
			// not sent; without params the raw file bytes form the body.
			FileEntity entity = new FileEntity(postFile, "binary/octet-stream"); 
			httpPost.setEntity(entity);
			// 发送params
			if (params != null) { 
				UrlEncodedFormEntity entityFromer = new UrlEncodedFormEntity(params, HTTP.UTF_8);
				httpPost.setEntity(entityFromer);
			}
			HttpResponse response = httpClient.execute(httpPost);
			// 获取Date，X-Notify头部内容
			handleResponseHeaders(response);

			messHeadAndBody.add(0, "" + response.getStatusLine().getStatusCode());
			InputStream is = response.getEntity().getContent();
			buffReader = new BufferedReader(new InputStreamReader(is));
			StringBuilder appendStr = new StringBuilder();
			String str = null;
			while ((str = buffReader.readLine()) != null) {
				appendStr.append(str);
			}
			if(!appendStr.toString().equals("")){
				messHeadAndBody.add(1, appendStr.toString());
			}
			return messHeadAndBody;
		} catch (UnsupportedEncodingException e) { 
			throw createException(17, "网络请求编码错误");
		} catch (ClientProtocolException e) {
			throw createException(2, "协议异常（重定向）");
		} catch (IllegalStateException e) {
			throw createException(3, "重复请求操作异常");
		} catch (IOException e) {
			throw createException(4, "网络异常");
		} catch (RuntimeException e) {
			throw createException(5, "程序异常");
		} finally {
			httpClient = null;
			if (buffReader != null)
				try {
					buffReader.close();
				} catch (IOException e) {
					throw createException(4, "网络异常");
				}
		}
	}

	public List<String> executePostBody(String postBody,String url,HashMap<String, String> heads)throws ControlException {
		List<String> messHeadAndBody = new ArrayList<String>();
		BufferedReader buffReader = null;
		HttpPost httpPost = new HttpPost(url);
		if(heads!=null)
		{
			Set<String> keys =  heads.keySet();
			for(String key: keys)
			{
				httpPost.setHeader(key, heads.get(key));
			}
		}
		try { 
			// An encoding failure here is an IOException and, with no dedicated catch in this
			// method, reports code 4.
			StringEntity stringEntity = new StringEntity(postBody,"UTF-8");     
			httpPost.setEntity(stringEntity);
			// As in executePostFile, instance params, when present, replace the string body as the
			// request entity.
			if (params != null) {
				UrlEncodedFormEntity entityFromer = new UrlEncodedFormEntity(params, HTTP.UTF_8);
				httpPost.setEntity(entityFromer);
			}
			HttpResponse response = httpClient.execute(httpPost);
			handleResponseHeaders(response);
			messHeadAndBody.add(0, "" + response.getStatusLine().getStatusCode());
			InputStream is = response.getEntity().getContent();
			buffReader = new BufferedReader(new InputStreamReader(is));
			StringBuilder appendStr = new StringBuilder();
			String str = null;
			while ((str = buffReader.readLine()) != null) {
				appendStr.append(str);
			}
			if(!appendStr.toString().equals("")){
				messHeadAndBody.add(1, appendStr.toString());
			}
			return messHeadAndBody;
		} catch (ClientProtocolException e) {
			throw createException(2, "协议异常（重定向）");
		} catch (IllegalStateException e) {
			throw createException(3, "重复请求操作异常");
		} catch (IOException e) {
			throw createException(4, "网络异常");
		} catch (RuntimeException e) {
			throw createException(5, "程序异常");
		} finally {
			httpClient = null;
			if (buffReader != null)
				try {
					buffReader.close();
				} catch (IOException e) {
					throw createException(4, "网络异常");
				}
		}
	}
	
	/**
	 * Takes its form fields from entityParams and ignores the instance params.
	 */
	public List<String> executePut(String url, ArrayList<NameValuePair> entityParams,HashMap<String, String> heads)
	throws ControlException {
		List<String> messHeadAndBody = new ArrayList<String>();
		BufferedReader buffReader = null;
		try {
			HttpPut httpPut = new HttpPut(url);
			if(heads!=null)
			{
				Set<String> keys =  heads.keySet();
				for(String key: keys)
				{
					httpPut.setHeader(key, heads.get(key));
				}
			}
			// A null entityParams sends the PUT with no body.
			if (entityParams != null) {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
						entityParams, HTTP.UTF_8);
				httpPut.setEntity(entity);
			}
			HttpResponse response = httpClient.execute(httpPut);
			// 获取Date，X-Notify头部内容
			handleResponseHeaders(response);
			messHeadAndBody.add(0, "" + response.getStatusLine().getStatusCode());
			InputStream is = response.getEntity().getContent();
			buffReader = new BufferedReader(new InputStreamReader(is));
			StringBuilder appendStr = new StringBuilder();
			String str = null;
			while ((str = buffReader.readLine()) != null) {
				appendStr.append(str);
			}
			if(!appendStr.toString().equals("")){
				messHeadAndBody.add(1, appendStr.toString());
			}
			return messHeadAndBody;
		} catch (ClientProtocolException e) {
			throw createException(2, "协议异常（重定向）");
		} catch (IllegalStateException e) {
			throw createException(3, "重复请求操作异常");
		} catch (IOException e) {
			throw createException(4, "网络异常");
		} catch (RuntimeException e) {
			throw createException(5, "程序异常");
		} finally {
			httpClient = null;
			if (buffReader != null)
				try {
					buffReader.close();
				} catch (IOException e) {
					throw createException(4, "网络异常");
				}
		}
	}

	public List<String> executePutBody(String postBody, String url,ArrayList<NameValuePair> entityParams,HashMap<String, String> heads)
	throws ControlException {
		List<String> messHeadAndBody = new ArrayList<String>();
		BufferedReader buffReader = null;
		HttpPut httpPut = new HttpPut(url);
		if(heads!=null)
		{
			Set<String> keys =  heads.keySet();
			for(String key: keys)
			{
				httpPut.setHeader(key, heads.get(key));
			}
		}
		try {
			// If entityParams is non-null, its form entity overrides this string body.
			StringEntity stringEntity = new StringEntity(postBody,"UTF-8");     
			httpPut.setEntity(stringEntity);
			if (entityParams != null) {
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
						entityParams, HTTP.UTF_8);
				httpPut.setEntity(entity);
			}
			HttpResponse response = httpClient.execute(httpPut);
			// 获取Date，X-Notify头部内容
			handleResponseHeaders(response);
			messHeadAndBody.add(0, "" + response.getStatusLine().getStatusCode());
			InputStream is = response.getEntity().getContent();
			buffReader = new BufferedReader(new InputStreamReader(is));
			StringBuilder appendStr = new StringBuilder();
			String str = null;
			while ((str = buffReader.readLine()) != null) {
				appendStr.append(str);
			}
			if(!appendStr.toString().equals("")){
				messHeadAndBody.add(1, appendStr.toString());
			}
			return messHeadAndBody;
		} catch (ClientProtocolException e) {
			throw createException(2, "协议异常（重定向）");
		} catch (IllegalStateException e) {
			throw createException(3, "重复请求操作异常");
		} catch (IOException e) {
			throw createException(4, "网络异常");
		} catch (RuntimeException e) {
			throw createException(5, "程序异常");
		} finally {
			httpClient = null;
			if (buffReader != null)
				try {
					buffReader.close();
				} catch (IOException e) {
					throw createException(4, "网络异常");
				}
		}
	}

	/**
	 * Unlike the other execute methods, failures are not wrapped in ControlException; the original
	 * exception is printed and rethrown, so callers handle IOException and RuntimeException
	 * themselves.
	 */
	public List<String> executePutFile(File postFile, String url,ArrayList<NameValuePair> entityParams,HashMap<String, String> heads) 
	throws ConnectTimeoutException, SocketTimeoutException, ClientProtocolException, IOException, RuntimeException {
		BufferedReader buffReader = null;
		List<String> messHeadAndBody = new ArrayList<String>();
		HttpPut httpPut = new HttpPut(url);
		if(heads!=null)
		{
			Set<String> keys =  heads.keySet();
			for(String key: keys)
			{
				httpPut.setHeader(key, heads.get(key));
			}
		}
		// Built outside the try, so a failure creating the entity skips the catch block's stack
		// trace and propagates directly.
		FileEntity entity = new FileEntity(postFile, "binary/octet-stream"); 
		try{
			httpPut.setEntity(entity);
			// A non-null entityParams replaces the file entity with a form entity.
			if (entityParams != null) {
				UrlEncodedFormEntity entityFromer = new UrlEncodedFormEntity(
						entityParams, HTTP.UTF_8);
				httpPut.setEntity(entityFromer);
			}
			HttpResponse response = httpClient.execute(httpPut);
			// 获取Date，X-Notify头部内容
			handleResponseHeaders(response);

			messHeadAndBody.add(0, "" + response.getStatusLine().getStatusCode());
			InputStream is = response.getEntity().getContent();

			buffReader = new BufferedReader(new InputStreamReader(is));

			StringBuilder appendStr = new StringBuilder();
			String str = null;
			while ((str = buffReader.readLine()) != null) {
				appendStr.append(str);
			}
			if (!appendStr.toString().equals("")) {
				messHeadAndBody.add(1, appendStr.toString());
			}
			return messHeadAndBody;
		} catch (Exception e) {
			// 出错时抛给调用方
			e.printStackTrace();
			// The catch parameter is effectively final, so the rethrow keeps the declared checked
			// types instead of plain Exception.
			throw e;
		}  finally {
			httpClient = null;
			if (buffReader != null)
				try {
					buffReader.close();
				} catch (IOException e) {
					throw e;
				}
		}
	}

	public List<String> executeDelete(String url,HashMap<String, String> heads)throws ControlException {
		List<String> messHeadAndBody = new ArrayList<String>();
		BufferedReader buffReader = null;
		HttpDelete httpDel = new HttpDelete(url);
		if(heads!=null)
		{
			Set<String> keys =  heads.keySet();
			for(String key: keys)
			{
				httpDel.setHeader(key, heads.get(key));
			}
		}
		try {
			HttpResponse response = httpClient.execute(httpDel);
			handleResponseHeaders(response);
			messHeadAndBody.add(0, "" + response.getStatusLine().getStatusCode());
			// A DELETE reply may carry no entity; returning here gives just the status, as in
			// ["204"], and skips the stream read that would otherwise fail on null.
			if (response.getEntity() == null) {
				return messHeadAndBody;
			}
			InputStream is = response.getEntity().getContent();
			buffReader = new BufferedReader(new InputStreamReader(is));
			StringBuilder appendStr = new StringBuilder();
			String str = null;
			while ((str = buffReader.readLine()) != null) {
				appendStr.append(str);
			}
			if(!appendStr.toString().equals("")){
				messHeadAndBody.add(1, appendStr.toString());
			}
			return messHeadAndBody;
		} catch (ClientProtocolException e) {
			throw createException(2,
			"协议异常（重定向）");
		} catch (IllegalStateException e) {
			throw createException(3,
			"重复请求操作异常");
		} catch (IOException e) {
			throw createException(4, "网络异常");
		} catch (RuntimeException e) {
			throw createException(5, "程序异常");
		} finally {
			httpClient = null;
			if (buffReader != null)
				try {
					buffReader.close();
				} catch (IOException e) {
					throw createException(4, "网络异常");
				}
		}

	}
	
	
	/**
	 * Wraps a message and numeric code in ControlException; callers tell failures apart by that
	 * code, which is 2, 3, 4, 5 or 17 in this class.
	 */
	private ControlException createException(int errorCode, String msg) {
		ControlException e = new ControlException(msg);
		e.setErrorCode(errorCode);
		return e;
	}

	/**
	 * 处理HttpResponse头部通知升级相关内容
	 */
	private void handleResponseHeaders(HttpResponse response) {
		// Only the first X-Notify header is read; an empty value or "NONE" sends no broadcast.
		Header[] xNotifyHeaders = response.getHeaders("X-Notify");
		if(xNotifyHeaders != null && xNotifyHeaders.length > 0){
			// Any other value goes to the receivers of the update action unchanged, together with
			// a fixed "gototab" extra.
			if(!xNotifyHeaders[0].getValue().equals("") && !xNotifyHeaders[0].getValue().equals("NONE")) {
				Intent broads = new Intent(
				"com.melvenia.phone.updateapk");
				broads.putExtra("gototab", "update");
				broads.putExtra("X-Notify", xNotifyHeaders[0].getValue());
				mContext.sendBroadcast(broads);
			}
		}
		/**************************************************************************
		 * 全局校时
		 *************************************************************************/
		Header[] xDateHeaders = response.getHeaders("Date");
		// The first Date header, unless empty or "NONE", is converted by UTCCode.utc2Local and the
		// result handed to Setting.saveDistanceTime; this runs for every reply, whatever its
		// status.
		if(xDateHeaders != null && xDateHeaders.length > 0){
			if(!xDateHeaders[0].getValue().equals("") && !xDateHeaders[0].getValue().equals("NONE")) {
				Setting.saveDistanceTime(UTCCode.utc2Local(xDateHeaders[0].getValue()));
			}
		}
	}


	/**
	 * Builds the client from the current timeout fields, a socket buffer of 8192 bytes, no
	 * automatic redirects and the system user agent, then routes through the preferred APN proxy
	 * when Wi-Fi is disabled.
	 */
	private HttpClient createHttpClient() {
        BasicHttpParams basicHttpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(basicHttpParams, connectTimeout);
        HttpConnectionParams.setSoTimeout(basicHttpParams, socketTimeout);
		HttpConnectionParams.setSocketBufferSize(basicHttpParams, 8192);
		
		
		
		// With redirecting off, 3xx replies reach the caller's status entry rather than being
		// followed.
		HttpClientParams.setRedirecting(basicHttpParams, false);
		String userAgent = getUserAgent();
		HttpProtocolParams.setUserAgent(basicHttpParams, userAgent);
		
		
		
		DefaultHttpClient httpClient = new DefaultHttpClient(basicHttpParams);
		// mContext must already be set, since it supplies the Wi-Fi service here and the content
		// resolver below.
		WifiManager wifiManager = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
		// Only when Wi-Fi is off is the mobile proxy considered; with Wi-Fi on, the client
		// connects directly.
		if (!wifiManager.isWifiEnabled()) {
			// 获取默认代理
			Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");
			Cursor mCursor = null;
			try {
				mCursor = mContext.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
				// Only the first row of the preferred APN query is used; an empty result or null
				// cursor leaves the client without a proxy.
				if (mCursor != null && mCursor.moveToFirst()) {
					String proxyStr = mCursor.getString(mCursor.getColumnIndex("proxy"));
					if (proxyStr != null && proxyStr.trim().length() > 0) {
						int port = mCursor.getInt(mCursor.getColumnIndex("port"));
						HttpHost proxy = new HttpHost(proxyStr, port);
						httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The cursor is closed on every path, including after a failed read.
				if (mCursor != null) {
					mCursor.close();
				}
			}
		}
		return httpClient;
	}


	private String getUserAgent() {
		String userAgent = "";
		try {
			// The value of the http.agent system property becomes the User-Agent; if reading it
			// throws, the empty default is kept.
			userAgent = System.getProperty("http.agent");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userAgent;
	}
}
