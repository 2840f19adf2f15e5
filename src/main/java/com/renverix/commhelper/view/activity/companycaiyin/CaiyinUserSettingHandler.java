/*
 * Applies task results to the user-setting activity on the handler's thread. A what 6 message
 * carries an EdeskGroupContact that replaces the activity's groups and rebuilds the adapter's
 * check states. A what 999 message shows a retry-network toast, and other codes are ignored.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class CaiyinUserSettingHandler extends Handler {
    final CaiyinUserSettingActivity   activity;
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 6:
                if (null != msg.obj) {
                    activity.groupContact = (EdeskGroupContact) msg.obj;
                    // Groups must be replaced before initCheckStates, which walks getCount() of
                    // the new list; notifyDataSetChanged comes last so the list redraws with both.
                    activity.groupAdapter.updateGroups(activity.groupContact);
                    activity.groupAdapter.initCheckStates();
                    activity.groupAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil2.showLong(R.string.pro_CorpAddress_nodata);
                }
                break;

            case 999:
                ToastUtil2.showShort(R.string.error_nonet_again);
                break;

            default:
                break;
        }
    }

    CaiyinUserSettingHandler(CaiyinUserSettingActivity activity) {
        this.activity = activity;
    }
}
