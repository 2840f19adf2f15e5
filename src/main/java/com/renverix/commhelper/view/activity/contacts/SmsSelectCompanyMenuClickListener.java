package com.renverix.commhelper.view.activity.contacts;

import android.view.View;
import android.widget.AdapterView;

final class SmsSelectCompanyMenuClickListener implements AdapterView.OnItemClickListener {
    final SmsSelectContactCompanyActivity activity;

    SmsSelectCompanyMenuClickListener(SmsSelectContactCompanyActivity smsSelectContactCompanyActivity) {
        this.activity = smsSelectContactCompanyActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SmsSelectContactCompanyActivity.handleMenuItem(this.activity, position);
        // The menu popup closes after the chosen position is handled, whatever item was picked.
        this.activity.menuPopup.dismiss();
    }
}
