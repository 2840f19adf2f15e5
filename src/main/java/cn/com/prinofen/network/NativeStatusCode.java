/*
 * Negative status codes for failures raised on the client side instead of by a server, and a check
 * that tells them apart from real response codes.
 */
package cn.com.prinofen.network;

public class NativeStatusCode {
    /**发送请求时队列已满，请求发送失败*/
    public static final int NC_REQUEST_QUEUE_FULLED = -104;
    /**发送请求失败*/
    public static final int NC_REQUEST_SEND_FAILED = -102;
    /**网络未连接失败转化到错误响应*/
    public static final int NC_NETWORK_DISCONNECTED = -101;
    /**网络请求超时转化到错误响应*/
    public static final int NC_NETWORK_TIMEOUT = -100;

    /**
     * Only these four values match; -103 and any other code return false.
     */
    public static boolean isNativeStatusCode(int statusCode) {
        return NC_NETWORK_TIMEOUT == statusCode
                || NC_NETWORK_DISCONNECTED == statusCode
                || NC_REQUEST_SEND_FAILED == statusCode
                || NC_REQUEST_QUEUE_FULLED == statusCode;
    }
}
