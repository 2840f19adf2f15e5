package com.renverix.commhelper.view.activity.contacts;

import android.text.TextUtils;
import android.util.Log;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.business.BaseTask;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class SmsSelectCompanyLoadCallback implements BaseTask.TaskCallback {
    final SmsSelectContactCompanyActivity activity;
    private final boolean silent;

    SmsSelectCompanyLoadCallback(SmsSelectContactCompanyActivity smsSelectContactCompanyActivity, boolean silent) {
        this.activity = smsSelectContactCompanyActivity;
        this.silent = silent;
    }

    @Override
    public final void onResult(EdeskGroupContact t, String err) {
        // On failure the previous companyGroup is kept and shown again.
        if (t == null) {
            ToastUtil2.showShort(R.string.pro_CorpAddress_loaderror);
            this.activity.companyAdapter.setGroupContact(this.activity.companyGroup);
            this.activity.companyAdapter.notifyDataSetChanged();
        } else if (t.isEmpty()) {
            ToastUtil2.showShort(R.string.pro_CorpAddress_dataempty2);
            Log.e(SmsSelectContactCompanyActivity.TAG, "groups.isEmpty()");
            this.activity.companyGroup = t;
            this.activity.companyAdapter.setGroupContact(this.activity.companyGroup);
            this.activity.companyAdapter.notifyDataSetChanged();
            // The count hint is refreshed only when the total actually changes.
            if (this.activity.totalContacts != 0) {
                this.activity.totalContacts = 0;
                this.activity.updateContactCountHint();
            }
        } else {
            // With no path yet, the root org of the company code is used and the bar navigates to
            // groupName.
            if (TextUtils.isEmpty(this.activity.companyPath)) {
                this.activity.companyPath = this.activity.dataManager.getRootOrgId(this.activity.companyCode);
                this.activity.navigateTo(this.activity.groupName);
            }
            this.activity.companyGroup = t;
            UserData.getInstance().getCompanyContactOrderType();
            this.activity.companyAdapter.setGroupContact(this.activity.companyGroup);
            this.activity.companyAdapter.notifyDataSetChanged();
            // The total comes from the corpadresscontact table for this company code, not from t.
            int count = this.activity.dataManager.countRowsByEcCode("corpadresscontact", this.activity.companyCode);
            if (count != this.activity.totalContacts) {
                this.activity.totalContacts = count;
                this.activity.updateContactCountHint();
            }
            if (this.activity.refreshing) {
                SmsSelectContactCompanyActivity.resetRefreshing(this.activity);
                SmsSelectContactCompanyActivity.noAction();
            }
        }
        // A non-empty error message is shown in every branch, even when data arrived.
        if (!TextUtils.isEmpty(err)) {
            ToastUtil2.showShort(err);
        }
        // Any open popup dialog is dismissed after a result of any kind.
        if (this.activity.popupDialog != null && this.activity.popupDialog.isShowing()) {
            this.activity.popupDialog.dismiss();
            SmsSelectContactCompanyActivity.showSetTopGuide(this.activity);
        }
        SmsSelectContactCompanyActivity.updateHeaderForOrderType(this.activity);
    }

    @Override
    public final void onFinished() {
        // Unless the callback is silent, the loading popup is shown if it is not already showing.
        if (!this.silent && this.activity.popupDialog != null && !this.activity.popupDialog.isShowing()) {
            this.activity.popupDialog.setMessage("\u6b63\u5728\u52a0\u8f7d\u8bf7\u7a0d\u5019");
            this.activity.popupDialog.show();
        }
    }
}
