/*
 * Records that ring tone initialisation succeeded. The result is cast to a table of strings, and
 * the ring_tone_is_init flag is saved as true in shared preferences only when its code entry is
 * "0".
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

import java.util.Hashtable;

final class RingToneInitCallback implements LoadTask.RingtoneCallback {
    final RingToneActivity activity;

    RingToneInitCallback(RingToneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish(Object result) {
        Hashtable<String, String> returnInfo = (Hashtable<String, String>) result;
        if (null != returnInfo) {
            LogUtils.d("huhui", returnInfo.get("code") + "--code---" + returnInfo.get("desc"));
            // Any other code, or a null table, leaves the flag as it was; false is never written
            // here.
            if ("0".equals(returnInfo.get("code"))) {
                SharedPreferencesUtils.getInstance(activity).submitBoolean("ring_tone_is_init", true);
            }
        }
    }
}
