/*
 * Task callback that loads the company directory into ContactCompanyActivity. onFinished shows a
 * loading popup unless the load is silent. onResult fills the group adapter and refreshes the
 * member total, and it may chain a background load while refreshing. It then shows any message,
 * closes the popup and updates the header for the sort order.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.text.TextUtils;
import android.util.Log;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.business.BaseTask;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class CompanyLoadCallback implements BaseTask.TaskCallback {

    private final ContactCompanyActivity activity;
    private final boolean silent;

    CompanyLoadCallback(ContactCompanyActivity activity, boolean silent) {
        this.activity = activity;
        this.silent = silent;
    }

    @Override
    public final void onFinished() {
        // The popup is shown only when the load is not silent, the popup exists and it is not
        // already showing, so repeated calls don't show it again.
        if (!silent
                && activity.optionsPopup != null
                && !activity.optionsPopup.isShowing()) {
            activity.optionsPopup.setMessage("正在加载请稍候");
            activity.optionsPopup.show();
        }
    }

    @Override
    public final void onResult(EdeskGroupContact result, String message) {
        // A null result means the load failed; only the error toast and the common steps after
        // this block run.
        if (result == null) {
            ToastUtil2.showShort(R.string.pro_CorpAddress_loaderror);
        } else {
            // An empty result still replaces the adapter's group so old rows clear, and the total
            // is set to zero only if it isn't zero already.
            if (result.isEmpty()) {
                ToastUtil2.showShort(R.string.pro_CorpAddress_dataempty);
                Log.e(ContactCompanyActivity.TAG, "groups.isEmpty()");
                activity.companyGroup = result;
                activity.groupAdapter.setGroup(activity.companyGroup);
                activity.groupAdapter.notifyDataSetChanged();
                if (activity.totalCount!= 0) {
                    activity.totalCount= 0;
                    activity.updateTotalCount();
                }
            } else {
                // The root org ID and the navigation are set only the first time, while
                // companyFullName is still empty.
                if (TextUtils.isEmpty(activity.companyFullName)) {
                    activity.companyFullName = activity.companyDataManager.getRootOrgId(activity.eccode);
                    activity.showNavigation(activity.currentCompanyName);
                }
                activity.companyGroup = result;
                UserData.getInstance().getCompanyContactOrderType();
                activity.groupAdapter.setGroup(activity.companyGroup);
                activity.groupAdapter.notifyDataSetChanged();
                int total = activity.companyDataManager.countRowsByEcCode("corpadresscontact", activity.eccode);
                // The total is counted from the database rows for this ec code, and
                // updateTotalCount runs only when that count changed.
                if (total != activity.totalCount) {
                    activity.totalCount = total;
                    activity.updateTotalCount();
                }
                // When a refresh is in progress, the refresh is ended and another background load
                // is started.
                if (activity.refreshing) {
                    ContactCompanyActivity.finishRefreshing(activity);
                    activity.loadDataInBackground();
                }
            }
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtil2.showShort(message);
        }
        if (activity.optionsPopup != null && activity.optionsPopup.isShowing()) {
            activity.optionsPopup.dismiss();
            ContactCompanyActivity.showSetTopGuide(activity);
        }
        ContactCompanyActivity.updateHeaderByOrderType(activity);
    }
}
