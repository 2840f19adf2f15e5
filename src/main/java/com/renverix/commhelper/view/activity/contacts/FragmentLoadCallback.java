/*
 * Receives the outcome of loading company groups for the fragment. onFinished shows the loading
 * popup with a wait message if the popup exists and is hidden. onResult installs the loaded groups
 * in the group adapter, rebuilds the pinned top list and updates the contact count hint. It then
 * dismisses the popup and sets the top list's visibility from the order type. A null result only
 * produces an error toast, while an empty result still replaces the adapter data so old groups are
 * cleared.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.business.BaseTask;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class FragmentLoadCallback implements BaseTask.TaskCallback {

    private final ContactCompanyFragment fragment;
    /**
     * Always false from this constructor, so onFinished shows the popup whenever the popup exists
     * and is hidden.
     */
    private final boolean silent;

    FragmentLoadCallback(ContactCompanyFragment fragment) {
        this.fragment = fragment;
        this.silent = false;
    }

    @Override
    public final void onFinished() {
        if (!silent && fragment.contactPopup != null && !fragment.contactPopup.isShowing()) {
            fragment.contactPopup.setMessage("正在加载请稍候");
            fragment.contactPopup.show();
        }
    }

    @Override
    public final void onResult(EdeskGroupContact result, String message) {
        Log.e("TextUtilsTextUtilsTextUtilsTextUtilsTextUtilsTextUtilsTextUtilsTextUtils", "TextUtilsTextUtilsTextUtilsTextUtilsTextUtilsTextUtilsTextUtilsTextUtils");
        // On null, the adapter keeps its previous data; only the message toast, popup dismissal
        // and visibility steps below still run.
        if (result == null) {
            ToastUtil2.showShort(R.string.pro_CorpAddress_loaderror);
        } else {
            if (result.isEmpty()) {
                ToastUtil2.showShort(R.string.pro_CorpAddress_dataempty);
                Log.e(ContactCompanyFragment.TAG, "groups.isEmpty()");
                fragment.edeskGroup = result;
                fragment.groupAdapter.setGroup(fragment.edeskGroup);
                fragment.groupAdapter.notifyDataSetChanged();
                fragment.topGroups = fragment.buildTopGroups(fragment.edeskGroup);
                fragment.topAdapter.notifyDataSetChanged();
                // The count is reset to 0 and the hint redrawn only when it was non-zero, which
                // avoids a redundant update.
                if (fragment.contactCount != 0) {
                    fragment.contactCount = 0;
                    fragment.updateContactCountHint();
                }
            } else {
                Log.e("TextUtilsTextUtilsTextUtilsTextUtilsTextUtilsTextUtilsTextUtilsTextUtils", "TextUtilsTextUtilsTextUtilsTextUtilsTextUtilsTextUtilsTextUtilsTextUtils");
                // Fills the company name from the root org id of the current company only while it
                // is empty, so a name that is already set is kept.
                if (TextUtils.isEmpty(fragment.currentCompanyName)) {
                    fragment.currentCompanyName = fragment.dataManager.getRootOrgId(fragment.currentCompanyId);
                }
                fragment.edeskGroup = result;
                UserData.getInstance().getContactOrderType();
                fragment.groupAdapter.setGroup(fragment.edeskGroup);
                fragment.groupAdapter.notifyDataSetChanged();
                fragment.topGroups = fragment.buildTopGroups(fragment.edeskGroup);
                fragment.topAdapter.notifyDataSetChanged();
                // Counts "corpadresscontact" rows for the current EcCode. The hint is redrawn only
                // when the total differs from the cached count; for example, 120 cached and 118
                // counted updates both.
                int total = fragment.dataManager.countRowsByEcCode("corpadresscontact", fragment.currentCompanyId);
                if (total != fragment.contactCount) {
                    fragment.contactCount = total;
                    fragment.updateContactCountHint();
                }
            }
        }
        // Any non-empty message is shown after the result toasts, whatever the outcome.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil2.showShort(message);
        }
        // The set-top guide appears only when this call actually closed a visible popup.
        if (fragment.contactPopup != null && fragment.contactPopup.isShowing()) {
            fragment.contactPopup.dismiss();
            ContactCompanyFragment.showSetTopGuide(fragment);
        }
        // Order type 2 shows the top list and any other value hides it. Visibility only switches
        // between VISIBLE and INVISIBLE, so a list set to GONE stays GONE.
        if (fragment.contactOrderType == 2) {
            if (fragment.topListView.getVisibility() == View.INVISIBLE) {
                fragment.topListView.setVisibility(View.VISIBLE);
            }
        } else {
            if (fragment.topListView.getVisibility() == View.VISIBLE) {
                fragment.topListView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
