/*
 * Sends POST requests to the address that CmMusicConfig.serverAddress derives from the given one,
 * carrying either a UTF-8 string body or one multipart file part. Both methods choose an
 * Authorization header in the same order: stored device key first, then a non-blank IMSI, then an
 * empty IMSI. Both also add the same Token and excode headers and the same 30-second timeouts.
 * They return the response stream only for HTTP 200 and null for any other status, and the caller
 * must read and close that stream.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.util.Log;

import com.cmsc.cmmusic.state.AppInfo2;
import com.cmsc.cmmusic.state.CmMusicConfig;
import com.cmsc.cmmusic.state.NetworkInfo2;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

final class HttpRequestHelper {

   /**
    * The body is encoded before the connection is opened so the Content-length header can be taken
    * from it. If writing fails, the stream is closed, the connection is dropped and the
    * IOException is rethrown. A non-200 status gives null, not an exception.
    */
   static InputStream postString(Context context, String address, String requestBody) throws IOException {
      byte[] body = requestBody.getBytes("UTF-8");
      address = CmMusicConfig.serverAddress(address);
      Log.i("httpConnection", "address----" + address);
      HttpURLConnection connection = (HttpURLConnection)(new URL(address)).openConnection();
      connection.setDoOutput(true);
      connection.setDoInput(true);
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(30000);
      connection.setUseCaches(false);
      connection.setRequestMethod("POST");
      // A stored device key wins even when an IMSI is present. The trimmed IMSI decides between
      // the other two forms, so an IMSI of only spaces counts as absent. A null IMSI would throw
      // NullPointerException at trim().
      if(CmmusicApi.hasDeviceKey(context)) {
         addTokenAuthHeader(context, connection);
      } else if(AppInfo2.getImsi(context).trim().length() != 0) {
         addImsiAuthHeader(context, connection);
      } else {
         addNoImsiAuthHeader(context, connection);
      }

      // This is a byte count, not a character count: a Chinese character is 3 bytes in UTF-8, so a
      // 10-character Chinese body reports 30.
      connection.setRequestProperty("Content-length", body.length + "");
      connection.setRequestProperty("Accept", "*/*");
      connection.setRequestProperty("Content-Type", "*/*");
      connection.setRequestProperty("Connection", "Keep-Alive");
      connection.setRequestProperty("Charset", "UTF-8");
      connection.setRequestProperty("Token", UserPrefs.getToken(context));
      connection.setRequestProperty("excode", AppInfo2.getExcode(context));
      Log.d("excode", "excode = " + connection.getRequestProperty("excode"));
      Log.i("httpConnection", "output before");
      OutputStream outputStream = null;
      try {
         outputStream = connection.getOutputStream();
         outputStream.write(body);
         outputStream.flush();
         Log.i("httpConnection", "output flush");
         outputStream.close();
      } catch (IOException e) {
         if(outputStream != null) {
            try {
               outputStream.close();
            } catch (IOException ignored) {
            }
         }
         connection.disconnect();
         throw e;
      }
      // This blocks until the response headers arrive, bounded by the 30-second read timeout set
      // above.
      int responseCode = connection.getResponseCode();
      Log.i("httpConnection", "responseCode-----" + responseCode);
      return HttpURLConnection.HTTP_OK == responseCode?connection.getInputStream():null;
   }

   /**
    * Streams the file as a single multipart part named "img" with an empty filename. Unlike
    * postString it sets no Content-length header, and any IOException raised while writing goes
    * straight to the caller.
    */
   static InputStream postFile(Context context, String address, File file) throws IOException {
      address = CmMusicConfig.serverAddress(address);
      Log.i("httpConnection", "address----" + address);
      HttpURLConnection connection = (HttpURLConnection)(new URL(address)).openConnection();
      connection.setDoOutput(true);
      connection.setDoInput(true);
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(30000);
      connection.setUseCaches(false);
      connection.setRequestMethod("POST");
      if(CmmusicApi.hasDeviceKey(context)) {
         addTokenAuthHeader(context, connection);
      } else if(AppInfo2.getImsi(context).trim().length() != 0) {
         addImsiAuthHeader(context, connection);
      } else {
         addNoImsiAuthHeader(context, connection);
      }

      // the same boundary is used in the header and in the body
      String boundary = UUID.randomUUID().toString();
      connection.setRequestProperty("Accept", "*/*");
      connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
      connection.setRequestProperty("Connection", "Keep-Alive");
      connection.setRequestProperty("Charset", "UTF-8");
      connection.setRequestProperty("Token", UserPrefs.getToken(context));
      connection.setRequestProperty("excode", AppInfo2.getExcode(context));
      Log.d("excode", "excode = " + connection.getRequestProperty("excode"));
      Log.i("httpConnection", "output before");
      OutputStream out = connection.getOutputStream();
      DataOutputStream dos = new DataOutputStream(out);
      StringBuffer sb = new StringBuffer();
      String end = "\r\n";
      String twoHyphens = "--";
      // The part preamble is "--", the boundary and CRLF, then the two header lines, then the
      // final bare CRLF. That blank line separates the part headers from the raw file bytes.
      sb.append(twoHyphens).append(boundary).append("\r\n").append("Content-Disposition: form-data; name=\"img\"; filename=\"\"" + end).append("Content-Type: application/octet-stream; charset=utf-8" + end).append(end);
      // getBytes() uses the platform default charset here; the UUID boundary and the fixed headers
      // are all ASCII.
      dos.write(sb.toString().getBytes());
      InputStream is = new FileInputStream(file);
      byte[] bytes = new byte[1024];

      int bytesRead;
      try {
         // Copies through a 1024-byte buffer, writing only the count each read returns. A
         // 2500-byte file goes out as 1024, 1024 and 452 bytes.
         while((bytesRead = is.read(bytes)) != -1) {
            dos.write(bytes, 0, bytesRead);
         }
      } finally {
         // Closing in finally releases the file even when a write to the connection throws.
         is.close();
      }
      // CRLF ends the part data. The delimiter that follows carries a trailing "--", which marks
      // it as the closing boundary.
      dos.write(end.getBytes());
      byte[] temp = (twoHyphens + boundary + twoHyphens + end).getBytes();
      dos.write(temp);
      dos.flush();
      dos.close();
      int responseCode = connection.getResponseCode();
      Log.i("httpConnection", "responseCode-----" + responseCode);
      return HttpURLConnection.HTTP_OK == responseCode?connection.getInputStream():null;
   }

   /**
    * IMSI form: it sends the device IMSI along with the app id, public key, network mode, package
    * name, fixed version and excode.
    */
   private static void addImsiAuthHeader(Context context, HttpURLConnection connection) {
      connection.addRequestProperty("Authorization", "OEPAUTH realm=\"OEP\",IMSI=\"" + AppInfo2.getImsi(context) + "\",appID=\"" + AppInfo2.getAppId(context) + "\",pubKey=\"" + AppInfo2.getPubKey(context) + "\",netMode=\"" + NetworkInfo2.getNetMode(context) + "\",packageName=\"" + AppInfo2.getPackageName(context) + "\",version=\"C3.6\",excode=\"" + AppInfo2.getExcode(context) + "\"");
   }

   /**
    * Same fields as the IMSI form, but the IMSI value is sent empty.
    */
   private static void addNoImsiAuthHeader(Context context, HttpURLConnection connection) {
      connection.addRequestProperty("Authorization", "OEPAUTH realm=\"OEP\",IMSI=\"\",appID=\"" + AppInfo2.getAppId(context) + "\",pubKey=\"" + AppInfo2.getPubKey(context) + "\",netMode=\"" + NetworkInfo2.getNetMode(context) + "\",packageName=\"" + AppInfo2.getPackageName(context) + "\",version=\"C3.6\",excode=\"" + AppInfo2.getExcode(context) + "\"");
   }

   /**
    * Token form: the IMSI field is replaced by the UserPrefs token, which the callers also send
    * again in the separate Token header.
    */
   private static void addTokenAuthHeader(Context context, HttpURLConnection connection) {
      connection.addRequestProperty("Authorization", "OEPAUTH realm=\"OEP\",Token=\"" + UserPrefs.getToken(context) + "\",appID=\"" + AppInfo2.getAppId(context) + "\",pubKey=\"" + AppInfo2.getPubKey(context) + "\",netMode=\"" + NetworkInfo2.getNetMode(context) + "\",packageName=\"" + AppInfo2.getPackageName(context) + "\",version=\"C3.6\",excode=\"" + AppInfo2.getExcode(context) + "\"");
   }
}
