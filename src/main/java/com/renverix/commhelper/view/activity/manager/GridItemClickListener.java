/*
 * Handles taps on a grid of center items in two modes, chosen by the activity's enabled flag. In
 * edit mode the last cell ends editing and any other cell is removed from the adapter. Otherwise
 * the tapped item's code selects a request or a screen, using company, user and pay-phone values
 * that the listener first stores in the activity's fields.
 */
package com.renverix.commhelper.view.activity.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.activity.bill.GroupBillHistoryActivity;
import com.renverix.commhelper.view.activity.center.MyCenterActivity;
import com.renverix.commhelper.view.activity.center.adapter.EditAppIconAdapter;
import com.renverix.commhelper.view.activity.center.model.CenterItem;
import com.renverix.commhelper.view.custom.MyGridView;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    final CenterManageActivity activity;
    private final EditAppIconAdapter gridAdapter;
    private final MyGridView gridView;

    GridItemClickListener(CenterManageActivity activity, EditAppIconAdapter gridAdapter, MyGridView gridView) {
        this.activity = activity;
        this.gridAdapter = gridAdapter;
        this.gridView = gridView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // A fresh Intent replaces the activity's cropIntent on every tap, in either mode.
        activity.cropIntent = new Intent();
        if (activity.enabled) {
            // 点击最后一项时退出编辑状态，否则移除点击项
            if (i == adapterView.getCount() - 1) {
                activity.enabled = false;
                gridAdapter.setDeleteMode(activity.enabled);
            } else {
                gridAdapter.removeItem(i);
                gridAdapter.setDeleteMode(activity.enabled);
                gridAdapter.notifyDataSetChanged();
            }
        } else {
            adapterView.getCount();
            // Every code is tested separately; a code with no branch, or with an empty one such as
            // 1002 or 1008, leaves the tap without effect.
            String bizCode = ((CenterItem) gridView.getItemAtPosition(i)).getCode();
            if (bizCode.equals("1000")) {
                activity.groupBusinessRequests.requestProductInfosList("2", "9");
            }
            if (bizCode.equals("1001")) {
                activity.currentCompany = EnterpriseUserData.getInstance().getCurrentCompany();
                activity.pendingName = EnterpriseUserData.getInstance().getCurrentUsername();
                activity.groupBusinessRequests.requestGroupPersonCount(activity.currentCompany, activity.pendingName);
            }
            if (bizCode.equals("1002")) {
            }
            if (bizCode.equals("1003")) {
                // Codes 1003 and 1004 need the pay-phone number held in a static field of
                // MyCenterActivity; when it is empty, only a toast is shown.
                if (TextUtils.isEmpty(MyCenterActivity.payPhoneNum)) {
                    ToastUtil2.showShort("集团付费号码为空");
                } else {
                    activity.pendingCode = MyCenterActivity.payPhoneNum;
                    Log.d("GroupRingToneSettingListsRes", activity.pendingCode);
                    activity.groupBusinessRequests.requestRingBannerLists(activity.pendingCode);
                }
            }
            if (bizCode.equals("1004")) {
                if (TextUtils.isEmpty(MyCenterActivity.payPhoneNum)) {
                    ToastUtil2.showShort("集团付费号码为空");
                } else {
                    activity.pendingCode = MyCenterActivity.payPhoneNum;
                    String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
                    Log.d("GroupRingToneSettingListsRes", activity.pendingCode + ":" + loginPhoneNum);
                    // For 1004 a new request manager replaces the activity's one before sending,
                    // and later taps use that new instance.
                    activity.groupBusinessRequests = new GroupBusinessRequests(activity);
                    activity.groupBusinessRequests.requestGroupRingToneSettingLists(activity.pendingCode, loginPhoneNum);
                }
            }
            if (bizCode.equals("1005")) {
                //集团账单
                activity.currentCompany = EnterpriseUserData.getInstance().getCurrentCompany();
                // Code 1005 stores a fixed period string in pendingId and opens the bill history
                // screen without putting it in the Intent.
                activity.pendingId = "201412";
                activity.startActivity(new Intent(activity, GroupBillHistoryActivity.class));
            }
            if (bizCode.equals("1006")) {
                activity.currentCompany = EnterpriseUserData.getInstance().getCurrentCompany();
                activity.groupBusinessRequests.requestGroupLogo(activity.currentCompany);
            }
            if (bizCode.equals("1007")) {
                activity.pendingName = EnterpriseUserData.getInstance().getCurrentUsername();
                activity.groupBusinessRequests.requestMemberProduct("AFJ0009934", activity.pendingName);
            }
            if (bizCode.equals("1008")) {
            }
        }
    }
}
