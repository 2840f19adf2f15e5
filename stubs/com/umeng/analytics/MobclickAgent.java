// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent; the served 6.x jars lack getConfigParams and
// updateOnlineConfig). No Umeng server here: events are dropped, and the online parameters are the ones cached in
// the SDK's preference file "mobclick_agent_online_setting_<package>" (empty until something stores them).
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class MobclickAgent {

    private static SharedPreferences onlineSettings(Context context) {
        return context.getSharedPreferences("mobclick_agent_online_setting_" + context.getPackageName(),
                Context.MODE_PRIVATE);
    }

    /** The fetch finds no server, so the cached parameters stay as they are. */
    public static void updateOnlineConfig(Context context) {
    }

    public static String getConfigParams(Context context, String key) {
        return onlineSettings(context).getString(key, "");
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
