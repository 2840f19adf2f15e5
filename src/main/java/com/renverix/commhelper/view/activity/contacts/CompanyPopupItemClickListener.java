package com.renverix.commhelper.view.activity.contacts;

import android.view.View;
import android.widget.AdapterView;

final class CompanyPopupItemClickListener implements AdapterView.OnItemClickListener {
    final SmsSelectContactCompanyActivity activity;

    CompanyPopupItemClickListener(SmsSelectContactCompanyActivity smsSelectContactCompanyActivity) {
        this.activity = smsSelectContactCompanyActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SmsSelectContactCompanyActivity.access$5000(this.activity, position);
        // The menu popup closes after the chosen position is handled, whatever item was picked.
        this.activity.menuPopup.dismiss();
    }
}
