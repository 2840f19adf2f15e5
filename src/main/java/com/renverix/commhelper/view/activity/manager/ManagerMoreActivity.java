/*
 * Lists the products offered to the group that it has not ordered yet. onCreate binds an adapter
 * to displayedApps, asks for the product list and reads the cached order reply. onSuccess flattens
 * the product classes into displayedApps, drops duplicates and ordered products, sorts the rest
 * and redraws the list once.
 */
package com.renverix.commhelper.view.activity.manager;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.GroupMemberRes;
import com.renverix.commhelper.bean.companybusiness.res.ProductinfosListRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.AppDetailData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.AppDetailList;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMemberInfoData;
import com.renverix.commhelper.util.ComparatorAppDetail;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.center.adapter.AppManageAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ManagerMoreActivity extends BaseActivity {
    private ActivityTitle titleBar;
    private ListView moreListView;

    private GroupMemberRes companyOrderRes;
    private GroupBusinessRequests requestManager;

    private ProductinfosListRes productInfosRes;
    private ArrayList<AppDetailList> appClassLists = new ArrayList<AppDetailList>();
    private ArrayList<AppDetailData> displayedApps = new ArrayList<AppDetailData>();//展示的数据
    private ArrayList<AppDetailData> classApps = new ArrayList<AppDetailData>();
    private AppManageAdapter appAdapter = null;
    /**
     * Starts empty and keeps that value when no order reply is cached, so every product then
     * passes the ordered check.
     */
    private List<GroupMemberInfoData> orderedMembers = new ArrayList<GroupMemberInfoData>();  //已经订购过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manager_more);

        requestManager = new GroupBusinessRequests(this);
        moreListView = (ListView) findViewById(R.id.manager_more_list);
        titleBar = (ActivityTitle) findViewById(R.id.manager_more_title);

        appAdapter = new AppManageAdapter(this, displayedApps);
        moreListView.setAdapter(appAdapter);
        requestManager.requestProductInfosList("1", "2");
        companyOrderRes = EnterpriseUserData.getInstance().getCompanyOrderRes();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        titleBar.applyTheme();
    }

    @Override
    public void onSuccess(BusinessRequest request, Object result) {
        if (ProductinfosListRes.class.equals(request.classResult)) {
            productInfosRes = (ProductinfosListRes) result;
            // displayedApps is cleared in place because the adapter holds this same list object;
            // appClassLists is then replaced by the reply's class list, or by an empty list when
            // prmOut or allApp is missing.
            if(appClassLists != null || displayedApps != null) {
                appClassLists.clear();
                displayedApps.clear();
            }
            appClassLists = (productInfosRes.prmOut != null && productInfosRes.prmOut.allApp != null)
                    ? productInfosRes.prmOut.allApp.appClassList : new ArrayList<AppDetailList>();
            if(productInfosRes.prmOut != null && !ListUtils.isEmpty(appClassLists)) {
                for(int classCount = 0; classCount < appClassLists.size(); classCount++) {
                    classApps = appClassLists.get(classCount).appList;
                    String className = appClassLists.get(classCount).appclassname;
                    Log.e("tag", className);
                    for(int appCount = 0; appCount < classApps.size(); appCount++) {
                        AppDetailData detail = classApps.get(appCount);
                        Log.e("tag" + className, detail.apptitle + detail.ecbosscode);
                        // Products already added from an earlier class are skipped by
                        // AppDetailData equality; a product is also skipped when the order list
                        // contains an entry equal to a probe whose only field set is bizCode,
                        // taken from the product's ecbosscode.
                        if(!displayedApps.contains(detail)) {
                            GroupMemberInfoData groupInfo = new GroupMemberInfoData();
                            groupInfo.bizCode = detail.ecbosscode;
                            if (companyOrderRes != null) {
                                orderedMembers = companyOrderRes.prmOut.orderlist;
                            }
                            if (orderedMembers == null || !orderedMembers.contains(groupInfo)) {
                                displayedApps.add(detail);
                            }
                        }
                    }
                }

                // Sorting happens only after all classes are merged, so the order across classes
                // comes from ComparatorAppDetail alone.
                ComparatorAppDetail c = new ComparatorAppDetail();
                Collections.sort(displayedApps, c);
                appAdapter.notifyDataSetChanged();
            } else {
                // Also reached when the reply carries no class list or an empty one.
                ToastUtil2.showShort("获取产品列表为空");
            }
        }
    }

    @Override
    public void onPreExecute(BusinessRequest request) {
        super.onPreExecute(request);
    }

    @Override
    public void onError(BusinessRequest request, Object result) {
        super.onError(request, result);
    }
}
