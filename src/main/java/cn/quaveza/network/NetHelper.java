/*
 * Switches the device to an MMS APN and later puts the previous network back, passing state
 * between the two through SettingsStore keys. trySwitchWapNetwork saves the prior data state and
 * APN id, then sets the auto-change flag. recoverOldNetWork acts only while that flag reads true
 * and always clears it, so it must run after a switch, and a second call does nothing. Two quick
 * checks read the current connection info.
 */
package cn.quaveza.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renverix.commhelper.util.ApnUtils;
import com.renverix.commhelper.util.LogUtils;

public final class NetHelper {

    /**
     * 判断WIFI网络是否连接
     */
    public static boolean isMobileConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State state = wifiInfo == null ? null : wifiInfo.getState();
        if ((state == NetworkInfo.State.CONNECTED) || (state == NetworkInfo.State.CONNECTING))
            isConnected = true;
        return isConnected;
    }

    /**
     * True only when the mobile network's extra info equals "cmnet" exactly, case included.
     */
    public static boolean isCmnetApn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        String tmpApn = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getExtraInfo();
        if (tmpApn != null) {
            if ("cmnet".equals(tmpApn)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 恢复原来默认的网络配置
     */
    public static boolean recoverOldNetWork(Context context) {
        // Stays false only when an exception escapes the steps below, such as a stored APN id
        // Integer.valueOf cannot parse; missing keys just skip their step and still yield true.
        boolean flag = false;
        String tmp = null;
        try {
            tmp = SettingsStore.getConfig("com_renverix_mms_isAutoChangeNet");
            if (tmp != null) {
                if (Boolean.valueOf(tmp)) {

                    ConnectivityManager cm = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

                    tmp = SettingsStore.getConfig("com_renverix_mms_gprs_is_enabel");
                    if (tmp != null) {

                        boolean isEnabel = Boolean.valueOf(tmp);
                        tmp = SettingsStore.getConfig("com_renverix_mms_current_apn_id");
                        if (tmp != null) {

                            int defapiId = Integer.valueOf(tmp);
                            ApnUtils.setDefaultAPN(context, defapiId);
                        }
                        MobileDataToggle.setMobileData(isEnabel, cm);

                    }
                }
            }
            flag = true;
        } catch (Exception e) {
            LogUtils.e("NetHelper", "recoverOldNetWork erroe");
            e.printStackTrace();
        } finally {
            // Runs even after a failure, so the saved state is used at most once per switch.
            SettingsStore.setConfig("com_renverix_mms_isAutoChangeNet", Boolean.FALSE.toString());
        }
        return flag;
    }

    /**
     * 切换彩信专用网络
     */
    public static boolean trySwitchWapNetwork(Context ctx) {
        try {
            LogUtils.i("atest", "NetHelper trySwitchWapNetwork");
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            switchToMmsApn(ctx, cm);
        } catch (Exception e) {
            LogUtils.e("NetHelper", "trySwitchWapNetwork error");
            e.printStackTrace();
        }
        // Always true, whatever switchToMmsApn returned or threw.
        return true;
    }

    /**
     * 改变到彩信专用的网络
     */
    private static boolean switchToMmsApn(Context ctx, ConnectivityManager connectivityManager) {
        // Ends false when no MMS APN exists, otherwise the result of setDefaultAPN, or true when
        // that APN is already the default.
        boolean result = true;

        // 记录原来的Gprs默认配置
        boolean isGprsEnabel = MobileDataToggle.setMobileData(true, connectivityManager);
        SettingsStore.setConfig("com_renverix_mms_gprs_is_enabel", isGprsEnabel + "");

        // 记录原来的APN默认配置
        int currentAPnid = ApnUtils.getCurrentApnId(ctx);
        SettingsStore.setConfig("com_renverix_mms_current_apn_id", currentAPnid + "");

        // 得到彩信专用网络APN
        int mmsApnid = ApnUtils.getMmsApnNameApnId(ctx);

        // Prior states are already saved here; the flag lets recoverOldNetWork restore them
        // even when no MMS APN exists.
        if (mmsApnid == -1) {
            SettingsStore.setConfig("com_renverix_mms_isAutoChangeNet", Boolean.TRUE.toString());
            result = false;
        } else {
            // 记录当前的网络是被修改过的
            SettingsStore.setConfig("com_renverix_mms_isAutoChangeNet", Boolean.TRUE.toString());
            if (currentAPnid != mmsApnid) {
                // 改变APN的配置
                result = ApnUtils.setDefaultAPN(ctx, mmsApnid);
            }
            MobileDataToggle.setMobileData(true, connectivityManager);
            // notifyAll needs the monitor of connectivityManager, so it is held here; the 400 ms
            // sleep also happens while holding it, delaying the return.
            synchronized (connectivityManager) {
                try {
                    connectivityManager.notifyAll();
                    Thread.sleep(400);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
