/*
 * Stores the call window's dragged vertical position as an int under "telphoneview_y" in the
 * private preferences file; commit writes synchronously.
 */
package com.melvenia.phone.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceWriter {

    /**
     * 记录呼叫窗口上下拖动的坐标
     */
    public static void saveViewPosition(Context ctx, int position) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("caiyinphonepreference",
                                                 Context.MODE_PRIVATE).edit();
        editor.putInt("telphoneview_y", position);
        editor.commit();
    }

}
