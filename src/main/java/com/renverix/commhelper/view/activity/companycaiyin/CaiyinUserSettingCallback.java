/*
 * Receives the group-contact task result: a null or empty result shows a no-data toast, and any
 * other result is wrapped in a Message and sent to the activity's handler.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.os.Message;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.business.BaseTask;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class CaiyinUserSettingCallback implements BaseTask.TaskCallback {
    final CaiyinUserSettingActivity   activity;
    
    @Override
    public void onFinished() {

    }

    @Override
    public void onResult(EdeskGroupContact result, String jsonData) {
        Message msg;
        if (null == result) {
            ToastUtil2.showShort(R.string.pro_CorpAddress_nodata);
        } else if(result.isEmpty()){
            ToastUtil2.showShort(R.string.pro_CorpAddress_nodata);
        } else {
            msg = new Message();
            msg.obj = result;
            // The value 6 must match the case in CaiyinUserSettingHandler that reads msg.obj as an
            // EdeskGroupContact.
            msg.what = 6;
            activity.handler.sendMessage(msg);
        }
    }

    CaiyinUserSettingCallback(CaiyinUserSettingActivity activity) {
        this.activity = activity;
    }
}
