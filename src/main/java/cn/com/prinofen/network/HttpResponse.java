package cn.com.prinofen.network;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Result of one HTTP request: the status code (or a negative NativeStatusCode when nothing was
 * received), the body bytes or the live stream, and the header fields.
 */
public class HttpResponse {
    private int responseCode;
    private byte[] bytes;
    private InputStream inputStream;
    private Map<String, List<String>> headerFields;

    public HttpResponse() {
    }

    public HttpResponse(byte[] bytes, int responseCode, Map<String, List<String>> headerFields) {
        this.bytes = bytes;
        this.responseCode = responseCode;
        this.headerFields = headerFields;
    }

    public int getResponseCode() { return responseCode; }
    public void setResponseCode(int responseCode) { this.responseCode = responseCode; }
    public byte[] getBytes() { return bytes; }
    public void setBytes(byte[] bytes) { this.bytes = bytes; }
    public InputStream getInputStream() { return inputStream; }
    public void setInputStream(InputStream inputStream) { this.inputStream = inputStream; }
    public Map<String, List<String>> getHeaderFields() { return headerFields; }
    public void setHeaderFields(Map<String, List<String>> headerFields) { this.headerFields = headerFields; }
}
