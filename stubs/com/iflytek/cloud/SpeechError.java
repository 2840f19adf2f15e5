// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served).
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** No usable network: the speech server can't be reached. */
    public static final int ERROR_NO_NETWORK = 20001;

    private final int errorCode;

    public SpeechError(int errorCode) {
        super(errorCode == ERROR_NO_NETWORK ? "无有效的网络连接" : "未知错误");
        this.errorCode = errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + ".(错误码:" + errorCode + ")" : getMessage();
    }

    @Override
    public String toString() {
        return getPlainDescription(true);
    }
}
