/*
 * Static wrapper over the PreferenceHelper singleton's string storage; getConfig returns null for
 * absent keys, which NetHelper uses to skip restore steps.
 */
package cn.quaveza.network;

import com.renverix.commhelper.components.PreferenceHelper;

public final class SettingsStore {

    /**
     * @return 得到一个制定表名里面的键值
     */
    public static String getConfig(String key) {
        return PreferenceHelper.getInstance().getStringWithDefault(key, null);
    }

    /**
     * 添加制定表名里面的键值
     */
    public static void setConfig(String key, String value) {
        PreferenceHelper.getInstance().putString(key, value);
    }
}
