/*
 * Receives the reply from setDefaultCrbt on behalf of RingtoneMyAdapter. On success it asks
 * getDefaultCrbt for the tone now in effect and passes that reply to SetRingtoneResultCallback,
 * which stores its id. Any other code shows a request error toast.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import com.cmsc.cmmusic.common.model.Result;
import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * Handles the reply to setDefaultCrbt. It proceeds only when getResCode() equals "000000".
 */
final class SetRingtoneCallback implements LoadTask.RingtoneCallback {
    /**
     * Kept so the chained callback can reach the adapter's context and refresh it.
     */
    final RingtoneMyAdapter adapter;

    SetRingtoneCallback(RingtoneMyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onFinish(Object object) {
        Result result = (Result) object;
        LogUtils.i("wsx", "---设置彩铃= message0 = " + result.getResMsg());
        if ("000000".equals(result.getResCode())) {
            // The current tone is read back from the service rather than taken from the requested
            // id.
            NationRingtoneUtil.getDefaultCrbt(adapter.context, null, new SetRingtoneResultCallback(this));
        } else {
            ToastUtil2.showShort(R.string.toast_req_exception);
        }
    }
}
