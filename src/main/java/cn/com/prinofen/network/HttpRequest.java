/*
 * Describes one HTTP call: the URL, the method, optional headers, the body, the response callback,
 * the timeouts and a retry budget. Each constructor sets the URL and the method, plus either the
 * body or the callback, and every other field is set later through its setter. Retries are counted
 * in the object itself: setRetryCount sets the limit, tickRetryCount records each attempt, and
 * isCanRetry compares the two. toString reports the size of the body rather than its bytes.
 */
package cn.com.prinofen.network;

import cn.com.prinofen.util.FileUtil;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    
    /**
     * Plain method strings for requestMethod; the class does not check the value it is given
     * against them.
     */
    public static String GET = "GET";
    public static String POST = "POST";

    public static String CHARSET_UTF8 = "UTF-8";
    public static String CHARSET_GBK = "GBK";
    public static String CHARSET_BIG5 = "BIG5";
    
    /**是否需要流*/
    private boolean needStream;
    private String url;
    private String requestMethod;
    /**
     * Stays null until the first addHeader call, so getHeaders returns null for a request that has
     * no headers.
     */
    private Map<String, String> headers;
    private byte[] body;
    private NetworkManager.OnHttpResponse onHttpResponse;
    /**
     * Both timeouts stay 0 unless a setter is called; this class attaches no meaning to 0.
     */
    private int connectTimeout;
    private int readTimeout;
    /**
     * retryCount is the limit and retryCountFlag counts the ticks; both start at 0, so isCanRetry
     * is false until a positive limit is set.
     */
    private int retryCount;
    private int retryCountFlag;
    
    public boolean isNeedStream() {
        return needStream;
    }

    public void setNeedStream(boolean needStream) {
        this.needStream = needStream;
    }

    public HttpRequest(String url, String requestMethod) {
        this.url = url;
        this.requestMethod = requestMethod;
    }
    
    public HttpRequest(String url, String requestMethod, byte[] body) {
        this.url = url;
        this.requestMethod = requestMethod;
        this.body = body;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HttpRequest [url=");
        builder.append(url);
        builder.append(", requestMethod=");
        builder.append(requestMethod);
        builder.append(", headers=");
        builder.append(headers);
        builder.append(", connectTimeout=");
        builder.append(connectTimeout);
        builder.append(", readTimeout=");
        builder.append(readTimeout);
        builder.append(", isCanRetry=");
        builder.append(isCanRetry());
        builder.append(", body=");
        // A null body is shown as size 0, and the payload itself never goes into the string.
        builder.append(FileUtil.formatSize(null == body ? 0 : body.length));
        builder.append(", onHttpResponse=");
        builder.append(onHttpResponse);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Use this constructor when the request has no body but needs a response callback.
     */
    public HttpRequest(String url, String requestMethod, NetworkManager.OnHttpResponse onHttpResponse) {
        this.url = url;
        this.requestMethod = requestMethod;
        this.onHttpResponse = onHttpResponse;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * A null key is ignored, and the map is created on the first real key. Adding the same key
     * again overwrites its value, and a null value is stored as given.
     */
    public void addHeader(String key, String value) {
        if (null != key) {
            if (null == headers) {
                headers = new HashMap<String, String>();
            }
            headers.put(key, value);
        }
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setOnHttpResponse(NetworkManager.OnHttpResponse onHttpResponse) {
        this.onHttpResponse = onHttpResponse;
    }

    public NetworkManager.OnHttpResponse getOnHttpResponse() {
        return onHttpResponse;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * For example, after setRetryCount(2), isCanRetry gives 0<2 true, then 1<2 true after one
     * tick, then 2<2 false after the second tick.
     */
    public void tickRetryCount() {
        retryCountFlag++;
    }
    
    public boolean isCanRetry() {
        return retryCountFlag < retryCount;
    }

}
