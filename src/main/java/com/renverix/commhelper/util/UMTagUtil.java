/*
 * Reads the app's channel tag from manifest meta-data and fetches online parameters through
 * MobclickAgent. Most getters supply a fallback when a parameter is empty or the lookup fails. The
 * shortcut check returns the inverse of a PackgerUtil result.
 */
package com.renverix.commhelper.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.renverix.commhelper.CommHelperApp;
import com.umeng.analytics.MobclickAgent;

public class UMTagUtil {

    public static final String BEST_4G_ONLINE = "best_product_4g";
    public static final String BEST_FLOW_ONLINE = "best_flow_info";
    public static final String TAG_XIAOMI = "xiaomi";

    // 返回指定友盟标签
    public static String getUmenTag(Context context) {
        String tag = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);

            // The tag comes from the UMENG_CHANNEL meta-data entry; if the package lookup fails,
            // the initial "" is returned.
            tag = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return tag;
    }

    /**
     * 判断装完之后是否需要插入快捷方式
     */
    public static boolean isAddshortcutByUMTag(Context context) {
        // Returns true exactly when PackgerUtil.getLauncherPackageName reports false.
        return !PackgerUtil.getLauncherPackageName(context);
    }

    /**
     * 获取友盟在线参数中的特殊机型
     *
     * @param context 上下文
     * @return 获得的value
     */
    public static String getSpecilaDevice(Context context) {
        String value = "";
        try {
            value = MobclickAgent.getConfigParams(context, "specialDevices");
            // Empty or null results and any exception all collapse to "", so callers never receive
            // null from this method.
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * 获取开通用户群的区号
     *
     * @param context 上下文
     * @return 获得的value
     */
    public static String getOpenGroupAreaCode(Context context) {
        // "595;" is the fallback both when the parameter is missing and when the lookup throws.
        String value = "595;";
        try {
            value = MobclickAgent.getConfigParams(context, "openGroupAreaCode");
            if (TextUtils.isEmpty(value)) {
                value = "595;";
            }
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * 获取友盟在线参数中的liangjie_url
     */
    public static String getLiangJieUrl() {
        // Unlike the other getters, this one has no fallback value and no exception handling.
        return MobclickAgent.getConfigParams(CommHelperApp.appContext,
                "liangjie_url");
    }

}
