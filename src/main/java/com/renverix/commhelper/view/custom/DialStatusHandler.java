/*
 * Handles the messages of a call countdown for one MultipNumber on the handler's thread. Ticks
 * write the remaining value, formatted with timeFormat, into number.time and refresh the adapter
 * so the row shows it. The final message records a dial statistic, calls the number through
 * PhoneInfoUtils with the dialog's activity and dismisses the dialog. Other what values are
 * ignored.
 */
package com.renverix.commhelper.view.custom;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.multinumber.adapter.MultipNumberAdapter;

final class DialStatusHandler extends Handler {
    final CommonDialog dialog;
    private final MultipNumberAdapter adapter;
    private final MultipNumber number;
    private final String timeFormat;

    DialStatusHandler(CommonDialog dialog, MultipNumber number, String timeFormat,
                      MultipNumberAdapter adapter) {
        this.dialog = dialog;
        this.number = number;
        this.timeFormat = timeFormat;
        this.adapter = adapter;
    }

    // 0: countdown finished, place the call; 1: countdown tick with remaining time in arg1
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                StatisiticUtil.functiontDial(dialog.activity, number.getDialType());
                PhoneInfoUtils.callPhone(dialog.activity, number.getMulitNumber());
                dialog.dismiss();
                break;
            case 1:
                // timeFormat must take one integer argument; for example, a format of "%ds" with
                // arg1 5 gives "5s".
                number.time = String.format(timeFormat, Integer.valueOf(message.arg1));
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
