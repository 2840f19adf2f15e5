/*
 * Passes the tapped row position of the more menu to the activity's onInitFinished as its code,
 * then dismisses the menu.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final SmsConversationActivity activity;

    PopupItemClickListener(SmsConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.onInitFinished(position);
        this.activity.moreMenu.dismiss();
    }
}
