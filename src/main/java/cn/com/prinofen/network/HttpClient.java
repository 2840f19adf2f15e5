/*
 * Sends one HTTP or HTTPS request per call to send, through HttpURLConnection. It returns the
 * status code, the header fields, and either the whole body as bytes or the live input stream. A
 * per-request timeout of zero falls back to the instance default, and the setters change those
 * defaults and the accept headers for later sends. parseURL splits the URL text before the
 * connection opens, and HTTPS connections get a PlatformHostnameVerifier. Request and response are
 * both logged, and the finally block releases streams and the connection unless the caller asked
 * for the stream.
 */
package cn.com.prinofen.network;

import android.text.TextUtils;

import cn.com.prinofen.LogF;
import cn.com.prinofen.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public class HttpClient {
    public static final int DEFAULT_BUFFER_SIZE = 8192;
    public static final int DEFAULT_CONNECT_TIMEOUT = 10000;
    public static final int DEFAULT_READ_TIMEOUT = 60000;
    private static final String SCHENE_NAME_HTTPS = "https";
    /**
     * This is the platform line separator, used only to break lines in the log text.
     */
    private final String fCR = System.getProperties().getProperty("line.separator");
    private final String fTag = "HttpClient";
    private String mAcceptCharset;
    private String mAcceptLanguage;
    /**
     * The buffer size sets both the chunk buffer and the maximum bytes taken per read when a body
     * is collected into memory.
     */
    private int mBufferSize = 8192;
    private int mConnectTimeout = 10000;
    private final HostnameVerifier mHostnameVerifier;
    private int mReadTimeout = 60000;

    public HttpClient() {
        this.mHostnameVerifier = new PlatformHostnameVerifier(this);
        // http.keepAlive is a JVM-wide system property. Creating any HttpClient therefore turns
        // off connection reuse for every HttpURLConnection made afterwards, not just this
        // client's.
        System.setProperty("http.keepAlive", "false");
    }

    public void setDefaultAcceptLanguage(String acceptLanguage) {
        this.mAcceptLanguage = acceptLanguage;
    }

    public void setDefaultAcceptCharset(String acceptCharset) {
        this.mAcceptCharset = acceptCharset;
    }

    public void setDefaultConnectTimeout(int connectTimeout) {
        this.mConnectTimeout = connectTimeout;
    }

    public void setDefaultReadTimeout(int readTimeout) {
        this.mReadTimeout = readTimeout;
    }

    public void setDefaultBufferSize(int bufferSize) {
        this.mBufferSize = bufferSize;
    }

    public HttpResponse send(HttpRequest request) throws IOException {
        byte[] body = null;
        byte[] response = null;
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        boolean streamReturned = false;
        try {
            // The URL is built by parseURL rather than by new URL(String), so the host, port and
            // path are split by the rules there.
            URL url = parseURL(request.getUrl());
            if ("https".equals(url.getProtocol().toLowerCase())) {
                HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                conn.setHostnameVerifier(this.mHostnameVerifier);
                httpURLConnection = conn;
            } else {
                httpURLConnection = (HttpURLConnection) url.openConnection();
            }
            // A zero timeout in the request means the default is used. For example, a request
            // connect timeout of 0 gives 10000 ms, while 5000 gives 5000 ms.
            httpURLConnection.setConnectTimeout(request.getConnectTimeout() == 0 ? this.mConnectTimeout : request.getConnectTimeout());
            httpURLConnection.setReadTimeout(request.getReadTimeout() == 0 ? this.mReadTimeout : request.getReadTimeout());
            httpURLConnection.setRequestMethod(request.getRequestMethod());
            httpURLConnection.setDoInput(true);
            // The body is sent only for POST; for other methods body stays null and nothing is
            // written.
            if (HttpRequest.POST.equals(httpURLConnection.getRequestMethod())) {
                httpURLConnection.setDoOutput(true);
                body = request.getBody();
                // Content-Length is set only for a non-empty body. An empty array is still written
                // below, but without that header.
                if (body != null && body.length > 0) {
                    httpURLConnection.setRequestProperty("Content-Length", String.valueOf(body.length));
                }
            }
            if (!TextUtils.isEmpty(this.mAcceptCharset)) {
                httpURLConnection.setRequestProperty("Accept-Charset", this.mAcceptCharset);
            }
            if (!TextUtils.isEmpty(this.mAcceptLanguage)) {
                httpURLConnection.setRequestProperty("Accept-Language", this.mAcceptLanguage);
            }
            // Request headers are applied after the accept headers. Since setRequestProperty
            // replaces an existing value, a request header named Accept-Charset or Accept-Language
            // overrides the default.
            Map<String, String> headers = request.getHeaders();
            if (!(headers == null || headers.isEmpty())) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    httpURLConnection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            StringBuffer requestLog = new StringBuffer();
            requestLog.append("send.url = ").append(httpURLConnection.getURL().toString()).append(", requestMethod = ").append(httpURLConnection.getRequestMethod()).append(", connectTimeout = ").append(httpURLConnection.getConnectTimeout()).append(", readTimeout = ").append(httpURLConnection.getReadTimeout());
            // getRequestProperties is read before getOutputStream or getResponseCode connects,
            // because HttpURLConnection throws IllegalStateException for it once connected.
            Map<String, List<String>> requestProperties = httpURLConnection.getRequestProperties();
            if (!requestProperties.isEmpty()) {
                requestLog.append(this.fCR);
            }
            for (Map.Entry<String, List<String>> entry : requestProperties.entrySet()) {
                requestLog.append("    ");
                if (entry.getKey() != null) {
                    requestLog.append(entry.getKey()).append(": ");
                }
                // Several values of one header are appended back to back, with no separator, in
                // the log.
                for (String value : entry.getValue()) {
                    requestLog.append(value);
                }
                requestLog.append(this.fCR);
            }
            if (body != null) {
                requestLog.append(this.fCR);
                StringBuilder bodyLine = new StringBuilder("bytes.length = ").append(FileUtil.formatSize(body.length)).append(", bytes = ");
                String value;
                // The logged body is decoded with the accept charset when one is set and usable,
                // otherwise with the platform default.
                if (TextUtils.isEmpty(this.mAcceptCharset)) {
                    value = new String(body);
                } else {
                    try {
                        value = new String(body, this.mAcceptCharset);
                    } catch (UnsupportedEncodingException e) {
                        value = new String(body);
                    }
                }
                requestLog.append(bodyLine.append(value).toString());
            }
            LogF.d(this.fTag, requestLog.toString());
            requestLog.setLength(0);
            if (body != null) {
                // getOutputStream opens the connection. The body is written once in full and
                // closed before the response is requested.
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(body);
                outputStream.flush();
                outputStream.close();
            }
            HttpResponse httpResponse = new HttpResponse();
            // getResponseCode completes the exchange and blocks until the status line arrives,
            // within the read timeout.
            int responseCode = httpURLConnection.getResponseCode();
            httpResponse.setResponseCode(responseCode);
            // Only codes below 400 read a body. For 4xx and 5xx neither bytes nor a stream is set,
            // so the caller sees only the code and headers.
            if (400 > responseCode) {
                inputStream = httpURLConnection.getInputStream();
                // In stream mode the body is not read here. The open stream is handed to the
                // caller, who must close it.
                if (request.isNeedStream()) {
                    httpResponse.setInputStream(inputStream);
                } else {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[this.mBufferSize];
                    while (true) {
                        // Reads repeat until read returns -1 at end of stream. Each read copies up
                        // to mBufferSize bytes into the in-memory output.
                        int read = inputStream.read(buffer, 0, this.mBufferSize);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    byteArrayOutputStream.flush();
                    response = byteArrayOutputStream.toByteArray();
                    httpResponse.setBytes(response);
                }
            }
            Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
            StringBuffer responseLog = new StringBuffer();
            responseLog.append("send.responseCode = ").append(responseCode).append(", url = ").append(httpURLConnection.getURL().toString());
            if (!headerFields.isEmpty()) {
                responseLog.append(this.fCR);
            }
            for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                responseLog.append("    ");
                if (entry.getKey() != null) {
                    responseLog.append(entry.getKey()).append(": ");
                }
                for (String value : entry.getValue()) {
                    responseLog.append(value);
                }
                responseLog.append(this.fCR);
            }
            if (response != null) {
                responseLog.append(this.fCR);
                // Unlike the request log, the response text is decoded with the platform default
                // charset, not the accept charset.
                String responseText = new String(response);
                if (headerFields != null && headerFields.containsKey("Content-Type")) {
                    // Only textual bodies are written to the log
                    for (String contentType : headerFields.get("Content-Type")) {
                        if (!contentType.startsWith("text/") || contentType == null || contentType.length() == 0) {
                            // For example, a Content-Type of "application/json" logs the
                            // placeholder instead of the body. With several Content-Type values,
                            // the first one not starting with "text/" decides.
                            responseText = "[..................]";
                            break;
                        }
                    }
                }
                responseLog.append("result.length = " + FileUtil.formatSize(response.length) + ", result = " + responseText);
            }
            LogF.d(this.fTag, responseLog.toString());
            responseLog.setLength(0);
            httpResponse.setHeaderFields(headerFields);
            // This is true only when a stream was requested and actually opened, which means the
            // code was below 400. A 404 in stream mode is cleaned up normally.
            streamReturned = request.isNeedStream() && inputStream != null;
            return httpResponse;
        } finally {
            // A streamed response is closed by whoever reads it
            if (!streamReturned) {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }
    }

    private URL parseURL(String url) throws MalformedURLException {
        URL parsed = null;
        if (url != null) {
            url = url.trim();
            int indexOfScheme = url.indexOf("://");
            // Searches for the first slash, '?' or '#' after "://"; with none the whole rest is
            // the host and the file becomes "".
            int indexOfPort = url.indexOf("/", indexOfScheme + 3);
            for (char c : new char[] {'?', '#'}) {
                int index = url.indexOf(c, indexOfScheme + 3);
                if (index >= 0 && (indexOfPort < 0 || index < indexOfPort)) {
                    indexOfPort = index;
                }
            }
            if (indexOfPort < 0) {
                indexOfPort = url.length();
            }
            if (indexOfScheme > 0 && indexOfPort > 0) {
                String scheme = url.substring(0, indexOfScheme);
                String host = url.substring(indexOfScheme + 3, indexOfPort);
                int port = -1;
                if (host.contains(":")) {
                    try {
                        // 58 is the char code of ':', so the port is whatever follows the last
                        // colon. A non-numeric tail leaves the host unchanged, colon included, and
                        // the port at -1, which URL treats as the scheme default.
                        port = Integer.parseInt(host.substring(host.lastIndexOf(58) + 1));
                        host = host.substring(0, host.lastIndexOf(58));
                    } catch (NumberFormatException e) {
                    }
                }
                String file = url.substring(indexOfPort);
                // A file that starts with '?' or '#' gets a leading '/' so the URL path stays
                // well-formed.
                if (file.length() > 0 && file.charAt(0) != '/') {
                    file = "/" + file;
                }
                parsed = new URL(scheme, host, port, file);
            }
        }
        if (parsed == null) {
            parsed = new URL(url);
        }
        return parsed;
    }
}
