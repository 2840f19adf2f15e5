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
        activity.intent = new Intent();
        if (activity.deleteMode) {
            // 点击最后一项时退出编辑状态，否则移除点击项
            if (i == adapterView.getCount() - 1) {
                activity.deleteMode = false;
                gridAdapter.setDeleteMode(activity.deleteMode);
            } else {
                gridAdapter.removeItem(i);
                gridAdapter.setDeleteMode(activity.deleteMode);
                gridAdapter.notifyDataSetChanged();
            }
        } else {
            adapterView.getCount();
            String bizCode = ((CenterItem) gridView.getItemAtPosition(i)).getCode();
            if (bizCode.equals("1000")) {
                activity.requestManager.requestProductInfosList("2", "9");
            }
            if (bizCode.equals("1001")) {
                activity.companyName = EnterpriseUserData.getInstance().getCurrentCompany();
                activity.username = EnterpriseUserData.getInstance().getCurrentUsername();
                activity.requestManager.requestGroupPersonCount(activity.companyName, activity.username);
            }
            if (bizCode.equals("1002")) {
            }
            if (bizCode.equals("1003")) {
                if (TextUtils.isEmpty(MyCenterActivity.payPhoneNum)) {
                    ToastUtil2.showShort("集团付费号码为空");
                } else {
                    activity.payPhone = MyCenterActivity.payPhoneNum;
                    Log.d("GroupRingToneSettingListsRes", activity.payPhone);
                    activity.requestManager.requestRingBannerLists(activity.payPhone);
                }
            }
            if (bizCode.equals("1004")) {
                if (TextUtils.isEmpty(MyCenterActivity.payPhoneNum)) {
                    ToastUtil2.showShort("集团付费号码为空");
                } else {
                    activity.payPhone = MyCenterActivity.payPhoneNum;
                    String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
                    Log.d("GroupRingToneSettingListsRes", activity.payPhone + ":" + loginPhoneNum);
                    activity.requestManager = new GroupBusinessRequests(activity);
                    activity.requestManager.requestGroupRingToneSettingLists(activity.payPhone, loginPhoneNum);
                }
            }
            if (bizCode.equals("1005")) {
                //集团账单
                activity.companyName = EnterpriseUserData.getInstance().getCurrentCompany();
                activity.billMonth = "201412";
                activity.startActivity(new Intent(activity, GroupBillHistoryActivity.class));
            }
            if (bizCode.equals("1006")) {
                activity.companyName = EnterpriseUserData.getInstance().getCurrentCompany();
                activity.requestManager.requestGroupLogo(activity.companyName);
            }
            if (bizCode.equals("1007")) {
                activity.username = EnterpriseUserData.getInstance().getCurrentUsername();
                activity.requestManager.requestMemberProduct("AFJ0009934", activity.username);
            }
            if (bizCode.equals("1008")) {
            }
        }
    }
}
