/*
 * Receives the result of a ringtone list load, casts it to CrbtListRsp and hands its tone list to
 * CenterActivity.onDefaultCrbtLoaded.
 */
package com.renverix.commhelper.view.activity.center;

import com.cmsc.cmmusic.common.model.ToneInfo2;
import com.renverix.commhelper.R;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

import java.util.List;

final class RingtoneListCallback implements LoadTask.RingtoneCallback {
    final CenterActivity activity;

    RingtoneListCallback(CenterActivity centerActivity) {
        this.activity = centerActivity;
    }

    @Override
    public final void onFinish(Object obj) {
        // A null result casts without error and reaches the refresh branch; an object of another
        // type throws ClassCastException here.
        com.cmsc.cmmusic.common.model.CrbtListRsp crbtListRsp = (com.cmsc.cmmusic.common.model.CrbtListRsp) obj;
        List<ToneInfo2> toneInfos;
        // A null response shows the refresh title tagged "is_fresh"; otherwise the list from getToneInfos()
        // is passed on unchecked.
        if (crbtListRsp == null) {
            this.activity.showRingtone(this.activity.getString(R.string.refreshTitile), "is_fresh");
        } else {
            toneInfos = crbtListRsp.getToneInfos();

            this.activity.onDefaultCrbtLoaded(toneInfos);
        }
    }

}
