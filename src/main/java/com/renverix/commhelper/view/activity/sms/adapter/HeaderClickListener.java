/*
 * A tap anywhere on the pinned group header asks the list view to toggle the group currently shown
 * at the top.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;

final class HeaderClickListener implements View.OnClickListener {
    final SmsAiDeleteAdapter adapter;

    HeaderClickListener(SmsAiDeleteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listView.toggleGroupAtTop();
    }
}
