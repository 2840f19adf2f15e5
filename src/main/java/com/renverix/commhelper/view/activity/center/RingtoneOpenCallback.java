/*
 * Handles the check of whether the ringtone service is open. Result code "100100" sets
 * operate_ringtone to "2" and shows the strUnOpenRing message tagged "not_open". Any other code
 * sets it to "0" and starts loading the default ringtone list.
 */
package com.renverix.commhelper.view.activity.center;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;

final class RingtoneOpenCallback implements LoadTask.RingtoneCallback {
    final CenterActivity activity;

    RingtoneOpenCallback(CenterActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onFinish(Object obj) {
        com.cmsc.cmmusic.common.model.CrbtOpenCheckRsp crbtOpenCheckRsp = (com.cmsc.cmmusic.common.model.CrbtOpenCheckRsp) obj;

        // 是否开通该项业务
        if (crbtOpenCheckRsp != null) {
            if ("100100".equals(crbtOpenCheckRsp.getResCode())) {

                this.activity.userData.setOperate_ringtone("2");

                this.activity.showRingtone(this.activity.getString(R.string.strUnOpenRing), "not_open");
            } else {
                this.activity.userData.setOperate_ringtone("0");
                this.activity.loadDefaultCrbt();
            }

        }
    }

}
