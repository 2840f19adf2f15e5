/*
 * Saves the id of the ring-back tone reported by getDefaultCrbt as current_ring_music_id, then
 * refreshes RingtoneMyAdapter, whose getView ticks the row with that id. A null reply or an empty
 * tone list changes nothing.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import com.cmsc.cmmusic.common.model.ToneInfo2;
import com.cmsc.cmmusic.common.model.CrbtListRsp;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

import java.util.List;

final class SetRingtoneResultCallback implements LoadTask.RingtoneCallback {
    /**
     * Held only so the adapter can be reached through callback.adapter.
     */
    final SetRingtoneCallback callback;

    SetRingtoneResultCallback(SetRingtoneCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFinish(Object object) {
        CrbtListRsp resultList = (CrbtListRsp) object;
        if (resultList != null) {
            LogUtils.i("wsx", "---设置彩铃= message1 = " + resultList.getResMsg());
            List<ToneInfo2> tis = resultList.getToneInfos();
            if (tis != null && tis.size() > 0) {
                // Only the first tone in the list is taken as the current one.
                ToneInfo2 info = tis.get(0);
                String id = info.getToneID();
                PreferenceHelper.getInstance();
                // Written before the refresh so the rebind reads the new id.
                PreferenceHelper.putString("current_ring_music_id", id);
                callback.adapter.notifyDataSetChanged();
            }
        }
    }
}
