package cn.quaveza.transaction.send2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Where MMS goes: the MMSC url and the optional WAP proxy, from the current MMS APN.
 */
public final class ConnectionSettings {
    private static final Uri CURRENT_APN = Uri.parse("content://telephony/carriers/current");
    private String mmsc;
    private String proxyHost;
    private int proxyPort = -1;

    public ConnectionSettings(Context context) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(CURRENT_APN,
                    new String[] { "type", "mmsc", "mmsproxy", "mmsport" }, null, null, null);
        } catch (SecurityException e) {
            TransactionLog.log("网络设置", "无法读取APN：" + e.getMessage());
        }
        if (c == null) {
            return;
        }
        try {
            while (c.moveToNext()) {
                String type = c.getString(0);
                if (TextUtils.isEmpty(type) || type.contains("mms") || type.contains("*")) {
                    mmsc = c.getString(1);
                    proxyHost = c.getString(2);
                    if (!TextUtils.isEmpty(c.getString(3))) {
                        proxyPort = Integer.parseInt(c.getString(3).trim());
                    }
                    break;
                }
            }
        } finally {
            c.close();
        }
    }

    public ConnectionSettings(String mmsc, String proxyHost, int proxyPort) {
        this.mmsc = mmsc;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
    }

    public String getMmsc() {
        return mmsc;
    }

    public boolean isProxy() {
        return !TextUtils.isEmpty(proxyHost) && proxyPort > 0;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public int getProxyPort() {
        return proxyPort;
    }
}
