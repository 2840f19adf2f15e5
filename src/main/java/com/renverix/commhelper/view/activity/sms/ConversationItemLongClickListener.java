/*
 * Chooses the hold menu for a long-pressed conversation: a single-recipient conversation gets one
 * of two contact menus, and a multi-recipient one gets only the delete menu.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.ConversationInfo;

final class ConversationItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SmsConversationActivity activity;

    ConversationItemLongClickListener(SmsConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = this.activity.mainListView.getAdapter().getItem(position);
        ConversationInfo item = (ConversationInfo) o;
        if (!item.isMulti()) {
            // Exactly one matched contact selects the existing-contact menu; zero or several
            // select the new-contact menu.
            if (item.getLinkManCount() == 1) {
                SmsConversationActivity.showExistContactMenu(this.activity, item);
            } else {
                SmsConversationActivity.showNewContactMenu(this.activity, item);
            }
        }
else {
            SmsConversationActivity.showDeleteMenu(this.activity, item);
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
