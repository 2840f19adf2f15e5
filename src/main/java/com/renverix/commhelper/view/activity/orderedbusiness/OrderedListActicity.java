/*
 * Shows the ordered-business list of group members for the current company. onCreate may first
 * show a hint dialog, then reads the company, user name and login number, binds an adapter to
 * memberInfoList and starts a quiet member query. The query result arrives in onSuccess, which
 * refills that same list and refreshes the adapter. onSuccess also answers an open-business
 * response with a pending-review toast.
 */
package com.renverix.commhelper.view.activity.orderedbusiness;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.GroupMemberService;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.GroupMemberRes;
import com.renverix.commhelper.bean.companybusiness.res.OpenGroupMemberBusinessRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMemberInfoData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupSpeakInfoData;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.orderedbusiness.adapter.GroupMemberAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.Map;

/**
 * 企业分组成员列表
 */
public class OrderedListActicity extends BaseActivity {

    public static String ERRAND_PACKAGE = "com.renverix.errand";
    public static String FSS_PACKAGE = "com.renverix.fss";
    public static String IOFFICE_PACKAGE = "com.leadtone.ioffice";
    private ListView listView;
    private GroupMemberAdapter adapter; // 成员列表
    private Context context;
    private String companyName;
    private String currentUsername;
    private String loginPhoneNum;
    private GroupMemberRes memberRes;
    private GroupMemberService orderLoader;
    /**
     * Read from the enableE_channel extra; 0, which is also the default when the extra is absent,
     * makes onCreate show the hint dialog.
     */
    private int enableEChannelFlag;
    CommonDialog dialog4;

    private ArrayList<Map<String, String>> itemMaps = new ArrayList<Map<String, String>>();
    private ArrayList<String> stringItems = new ArrayList<String>();
    private String  isAdminManager = null;
    private String  placeholderO = null;// 占位符号
    private String  placeholderP = null;
    private String  placeholderQ = null;
    ArrayList<GroupSpeakInfoData> speakInfoList = null;
    /**
     * Handed to the adapter in onCreate and afterwards only cleared and refilled, never
     * reassigned, so the adapter keeps the instance that changes.
     */
    ArrayList<GroupMemberInfoData> memberInfoList = new ArrayList<GroupMemberInfoData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txzsqy_order_list);
        context = this;
        enableEChannelFlag = getIntent().getIntExtra("enableE_channel", 0);
        if (enableEChannelFlag == 0) {
            // Reuses an existing dialog instance rather than building another.
            if (dialog4 == null) {
                dialog4 = new CommonDialog(this);
            }
            dialog4.setLeftButtonText("确定").setMessage(getString(R.string.msg_ordered_hint))
                    .setDialogListener(new DismissListener(this));
            dialog4.show();
        }

        isAdminManager = getIntent().getStringExtra("isAdminManager");

        companyName = EnterpriseUserData.getInstance().getCurrentCompany();
        currentUsername = EnterpriseUserData.getInstance().getCurrentUsername();
        loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
        listView = (ListView) findViewById(R.id.orderedListView);
        adapter = new GroupMemberAdapter(this, memberInfoList);
        listView.setAdapter(adapter);

        // The adapter is already bound, so whenever the query result arrives in onSuccess the list
        // can refresh at once.
        orderLoader = new GroupMemberService(context);
        orderLoader.queryGroupMembersQuiet(companyName, loginPhoneNum);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(BusinessRequest cmd, Object res) {
        // Dispatches on the result class of the finished request; the two checks are independent
        // and any other result type is ignored.
        if (GroupMemberRes.class.equals(cmd.classResult)) {
            memberRes = (GroupMemberRes) res;
            // Clearing first replaces old rows instead of appending; a null orderlist leaves the
            // list empty, which shows the no-orders toast.
            memberInfoList.clear();
            if (memberRes.prmOut.orderlist != null) {
                memberInfoList.addAll(memberRes.prmOut.orderlist);
            }
            if(memberInfoList.isEmpty()){
            	ToastUtil2.showLong("无订购业务");
            }
            adapter.notifyDataSetChanged();
        }
        if (OpenGroupMemberBusinessRes.class.equals(cmd.classResult)) {
            ToastUtil2.showLong("已提交申请,请等待后台审核");
        }
    }
}
