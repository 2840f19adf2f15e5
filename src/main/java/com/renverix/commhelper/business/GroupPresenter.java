/*
 * Loads enterprise group data and reports progress as steps to the listener shared with
 * HomeDataPresenter: 3 for the group list, 4 for group messages and 12 for the company function
 * list. Each load first checks the EnterpriseUserData cache. On a hit it reports its step at once;
 * on a miss it asks GroupBusinessRequests or GroupMemberService. Replies reach onSuccess and
 * onError, which match them by result class, update the fields and the cache, and report the same
 * step. Callers read results through the getters once the step arrives, and reset clears the
 * loaded state.
 */
package com.renverix.commhelper.business;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.GroupMemberRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupMsgRes;
import com.renverix.commhelper.bean.companybusiness.res.TelephoneGroupRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.AppDetailData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMemberInfoData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.center.FunctionLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final public class GroupPresenter implements BusinessHttp.ResultCallback {

    /**
     * Receives every step this presenter reports; GroupHandler also calls it for step 3.
     */
    HomeDataPresenter.HomeDataListener listener;

    private GroupBusinessRequests groupNetLoader = null;

    /**
     * 企业已订购业务的查询
     */
    private GroupMemberService orderLoader = null;

    /**
     * 缓存的企业通讯录对象
     */
    private TelephoneGroupRes groupRes = null;
    /**
     * 选中的群组
     */
    private TelephoneGroupData ecgroupdata = null;
    /**
     * 选中群组的索引
     */
    private int groupindex = 0;

    /**
     * Created on the constructing thread, so its messages are handled on that thread's looper.
     * This is how a network group-list reply gets step 3 reported there.
     */
    Handler handler = new GroupHandler(this);

    private Activity activity;

    /**
     * 群组信息数据代理
     */
    private ArrayList<TelephoneGroupData> groupList;
    private GroupMsgRes groupMsgRes;
    private GroupMemberRes memberRes;
    private List<FunctionInfo> functionList;

    /**
     * 业务编码到业务描述的映射表
     */
    public Map<String, String> bizDescriptions = new HashMap<>();

    private int loadState = 2;

    public GroupPresenter(Activity activity, HomeDataPresenter.HomeDataListener listener) {
        this.activity = activity;
        this.listener = listener;
        groupNetLoader = new GroupBusinessRequests(activity);
        orderLoader = new GroupMemberService(activity);
    }

    /**
     * Clears the selection and loaded results but not the EnterpriseUserData cache, so the next
     * load still reuses cached replies. bizDescriptions also survives.
     */
    public final void reset() {
        this.groupindex = 0;
        this.groupMsgRes = null;
        this.groupList = null;

        this.groupRes = null;
        this.ecgroupdata = null;
        this.memberRes = null;
        this.functionList = null;
    }

    public final ArrayList<TelephoneGroupData> getGroupList() {
        return groupList;
    }

    public final void setSelectedIndex(int index) {
        this.groupindex = index;
    }

    public final TelephoneGroupData getSelectedGroup() {
        if (groupList == null)
            return null;
        // groupindex must lie within the list from the last load. An index kept from a larger
        // earlier list throws IndexOutOfBoundsException. The chosen group is also kept in
        // ecgroupdata.
        ecgroupdata = groupList.get(groupindex);
        return ecgroupdata;
    }

    public final GroupMsgRes getGroupMsgRes() {
        return groupMsgRes;
    }

    public final List<FunctionInfo> getFunctionList() {
        return functionList;
    }

    public final void loadGroupList(String cityID) {
        // A null or empty city ID returns without reporting anything, so the listener gets no step
        // 3.
        if (TextUtils.isEmpty(cityID))
            return;
        this.groupRes = EnterpriseUserData.getInstance().getphoneGroupRes();
        if (this.groupRes == null) {
            Log.e("+++++++++++++++getNetGroupInfo", "重新获取数据");
            this.groupNetLoader.requestTelephoneGroup(cityID);
        } else {
            Log.e("+++++++++++++++getNetGroupInfo", "从缓存取数据");
            // On the cached path, step 3 is reported directly on the caller's thread rather than
            // through the handler.
            this.groupList = groupRes.prmOut.eclist;
            this.listener.onStep(3);
        }
    }

    /**
     * 请求群组信息
     * @param groupid
     */
    public final void loadGroupMsg(String groupid) {
        // The cache holds a single reply with no group key, so a cached reply is reused whatever
        // groupid is passed.
        this.groupMsgRes = EnterpriseUserData.getInstance()
                .getOneCallGroupRes();
        if (this.groupMsgRes == null) {
            Log.e("+++++++++++++++groupMsgRes", "重新获取数据");
            this.groupNetLoader.requestGroupMsg(groupid);
        } else {
            Log.e("+++++++++++++++groupMsgRes", "重新获取数据");
            this.listener.onStep(4);
        }
    }
    
    /**
     * 请求所有企业功能
     */
    public final void loadCompanyOrder() {
        
        this.memberRes = EnterpriseUserData.getInstance().getCompanyOrderRes();
        if (this.memberRes == null) {
            // On a cache miss the query goes out quietly with the current company and the login
            // number. Step 12 then comes from onSuccess or onError.
            this.orderLoader.queryGroupMembersQuiet(EnterpriseUserData
                    .getInstance().getCurrentCompany(),
                    PhoneInfoUtils.getLoginPhoneNum());
        } else {
            // 组织业务列表
            this.buildFunctionList();
            this.listener.onStep(12);
        }
    }
    
    public final void queryGroupContacts( String groupid,String uuid){
        CompanyContactSync mCompanyCintactGrogTask = null;
        // Builds and executes a new CompanyContactSync on each call. Its result goes to
        // GroupContactCallback, which only toasts when no data arrives.
        mCompanyCintactGrogTask = new CompanyContactSync(activity, 2, groupid, "-1",
                new GroupContactCallback(this), uuid);
        mCompanyCintactGrogTask.execute();
    }

    @Override
    public final void onSuccess(BusinessRequest request, Object responseBean) {

        // This response is kept as the cached group list and step 3 is posted through the handler,
        // so the step runs on the handler's thread.
        if (TelephoneGroupRes.class.equals(request.classResult)) {
            this.groupRes = (TelephoneGroupRes) responseBean;
            // A reply without prmOut leaves groupList null and clears the cache instead of storing
            // that reply, so the next loadGroupList requests the list again.
            this.groupList = groupRes.prmOut == null ? null : groupRes.prmOut.eclist;
            EnterpriseUserData.getInstance().setPhoneGroupRes(groupList == null ? null : groupRes);
            this.handler.sendEmptyMessage(0);
        }
        
        // Unlike the group list, step 4 is reported directly, not through the handler.
        if (GroupMsgRes.class.equals(request.classResult)) {
            this.groupMsgRes = (GroupMsgRes) responseBean;
            // A reply without prmOut is dropped, so getGroupMsgRes returns null after step 4 and
            // the cache keeps whatever it held before.
            if (this.groupMsgRes == null || this.groupMsgRes.prmOut == null) {
                this.groupMsgRes = null;
            } else {
                EnterpriseUserData.getInstance().setOnecallGroupRes(this.groupMsgRes);
            }
            this.listener.onStep(4);
        }
        
        if (GroupMemberRes.class.equals(request.classResult)) {
            memberRes = (GroupMemberRes) responseBean;
            // A response without prmOut is not cached and leaves an empty function list. Otherwise
            // buildFunctionList needs prmOut.orderlist to be non-null.
            if (memberRes == null || memberRes.prmOut == null) {
                memberRes = null;
                functionList = new ArrayList<FunctionInfo>();
            } else {
                EnterpriseUserData.getInstance().setCompanyOrder(memberRes);
                // 数据就绪后生成业务列表
                buildFunctionList();
            }
            this.listener.onStep(12);
        }

    }

    private void buildFunctionList() {
        // Descriptions load once from two parallel string arrays, pairing index i of the codes
        // with index i of the descriptions. For example, codes {A, B} and descriptions {x, y} give
        // A→x and B→y.
        if (bizDescriptions.size() == 0) {
            String[] strDesc = activity.getResources().getStringArray(R.array.five_tong_describe);
            String[] bizCodes = activity.getResources().getStringArray(R.array.five_tong_bizcode);
            for (int i = 0; i < bizCodes.length; i++) {
                bizDescriptions.put(bizCodes[i], strDesc[i]);
            }
        }
        List<GroupMemberInfoData> list = this.memberRes.prmOut.orderlist;
        functionList = new ArrayList<FunctionInfo>();
        for (int i = 0; i < list.size(); i++) {
            GroupMemberInfoData info = list.get(i);
            // Only orders whose bizCode is a key of FunctionLauncher.bizCodePackages become
            // entries; the rest are skipped. Each kept order needs a non-null appDetailInfo, which
            // is read right below.
            if (FunctionLauncher.bizCodePackages.containsKey(info.bizCode)) {
                AppDetailData detail = info.appDetailInfo;
                FunctionInfo fInfo = new FunctionInfo();
                fInfo.functionId = info.bizCode;
                fInfo.functionDescribe = bizDescriptions.get(info.bizCode);
                fInfo.functionName = info.dealName;
                fInfo.functionType = 1;
                fInfo.dealID = info.dealID;
                fInfo.menberBizCode = info.memberBizCode;
                fInfo.functionLittleIcon = detail.apkiconurl;
                fInfo.functionDetail = detail.details;
                fInfo.priceDesc = detail.pricedesc;
                fInfo.productcode = detail.productcode;
                fInfo.apkurl = detail.apkurl;
                fInfo.functionstate = true;
                // Ordered entries open the ringtone screen for 3519 or the caiyin screen for 3690,
                // and other ordered codes get no intentClass here. Unordered entries open the app
                // detail screen.
                if (!TextUtils.isEmpty(info.isOrder) && info.isOrder.equals("1")) {
                    fInfo.isOrder = true;
                    if (fInfo.functionId.equals("3519")) {// 彩铃  
                        fInfo.intentClass = "com.renverix.commhelper.view.activity.ringtone.GroupMemberRingToneListActivity";
                    } else if (fInfo.functionId.equals("3690")) {// 彩印
                        fInfo.intentClass = "com.renverix.commhelper.view.activity.companycaiyin.CaiyinGroupActivity";
                    }
                } else {
                    fInfo.intentClass = "com.renverix.commhelper.view.activity.group.AppDetailActivity";
                }
                functionList.add(fInfo);
            }
        }
    }

    @Override
    public final void onPreExecute(BusinessRequest request) {

    }

    /**
     * A failed request reports its step with no data, so the listener is not left waiting.
     */
    @Override
    public final void onError(BusinessRequest request, Object errorMsg) {
        if (TelephoneGroupRes.class.equals(request.classResult)) {
            this.groupRes = null;
            this.groupList = null;
            // The group-list failure also goes through the handler, so step 3 arrives on the same
            // thread as after a success. The cache is left unchanged.
            this.handler.sendEmptyMessage(0);
        }
        if (GroupMsgRes.class.equals(request.classResult)) {
            this.groupMsgRes = null;
            this.listener.onStep(4);
        }
        if (GroupMemberRes.class.equals(request.classResult)) {
            this.memberRes = null;
            // An empty list rather than null, so getFunctionList does not return null after a
            // failed load reports step 12.
            this.functionList = new ArrayList<FunctionInfo>();
            this.listener.onStep(12);
        }
    }

}
