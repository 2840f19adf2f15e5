/*
 * Shows the company's pending messages and tracks which ones have been read. Rows come from the
 * DaibanInfoRes cached in EnterpriseUserData or, when nothing is cached, from a request whose
 * result reaches onSuccess; that result is cached, shown and stored in the local notice table as
 * unread rows. The package's helper classes share the package-private fields: worker threads
 * report through the handler, while the click and scroll listeners and onDestroy mark notice rows
 * read.
 */
package com.renverix.commhelper.view.activity.orderedbusiness;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.prinofen.Account;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.ads.ResNfAdsItem;
import com.renverix.commhelper.bean.companybusiness.res.DaibanInfoRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.DaibanInfoData;
import com.renverix.commhelper.market.AdsDbHelper;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.orderedbusiness.adapter.WaitingMsgAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.renverix.commhelper.components.SmsLoadCallback;

import java.util.ArrayList;

/**
 * 企业待办信息列表
 *
 *
 */
public class WaitingMsgListActivity extends BaseActivity implements SmsLoadCallback {
    private static final String TAG = WaitingMsgListActivity.class.getSimpleName();
    static boolean isFirstLoad = true;

    private GroupBusinessRequests notifyLoader;
    private ArrayList<DaibanInfoData> msgList = new ArrayList<DaibanInfoData>();
    WaitingMsgAdapter adapter = null;//ListAdapter
    Context context;
    boolean isActive = true;

    private LinearLayout loginPromptLayout;
    private String loginPhoneNum;
    ListView listView;

    LoadingDialog loadingDialog;

    /**
     * Rows currently given to the adapter; each update swaps in a copy of msgList, or null.
     */
    private ArrayList<DaibanInfoData> adapterData = new ArrayList<DaibanInfoData>();
    /**
     * Notice rows from the local table; the click and scroll listeners reload it before marking
     * entries read.
     */
    ArrayList<ResNfAdsItem> adsItems;
	AdsDbHelper adsItemStore;
	Cursor adsCursor;
    /**
     * Created with the activity, so its messages run on the thread that built the activity rather
     * than on the worker threads that send them.
     */
    Handler handler = new WaitingMsgHandler( this );
    
    /**
     * 创建并初始化activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_waitingmsg_activity);
        context = this;
        // initViews must come first because it creates notifyLoader and the notice store, and the
        // adapter must exist before refreshData, since a cached response goes straight to
        // updateMsgList and adapter.setItems.
        initViews();
        // 初始化ListAdapter
        adapter = new WaitingMsgAdapter(this, adapterData);
        listView.setAdapter(adapter);
        refreshData();
        listView.setOnScrollListener(new WaitingMsgScrollListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When logged out the login prompt shows and the held rows are dropped; when logged in,
        // views, request object and notice store are rebuilt and data reloaded on every return to
        // the screen.
        if (!PhoneInfoUtils.isLoginSuccess()) {
            loginPromptLayout.setVisibility(View.VISIBLE);
            adapterData.clear();

            try {
                if (!PhoneInfoUtils.isLoginSuccess()) {
                    loginPromptLayout.setVisibility(View.VISIBLE);
                    adapterData.clear();
                } else {
                    loginPromptLayout.setVisibility(View.GONE);
                    context = this;
                    initViews();
                    refreshData();
                }
            } catch (Exception e) {
            }
        } else {
            loginPromptLayout.setVisibility(View.GONE);
            context = this;
            initViews();
            refreshData();
        }
    }

    /**
     * destroy the activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("yun","onDestroy");
    	// Every notice still at status 0 is marked read when the activity is destroyed; a null
    	// list marks nothing.
    	adsItems = adsItemStore.listAdsByType(ResNfAdsItem.TYPE_WAITINGMSG_NOTICE);
		if(adsItems!=null){
			for (int i = 0; i < adsItems.size(); i++) {
				ResNfAdsItem adsItem =  adsItems.get(i);
				if(adsItem.getStatus()==0){
					adsItemStore.markReadByMessageId(adsItem.getMessage_id());
					Log.e("yun","onDestroy 111");
				}
			}
		}else{
			return;
		}
    }

    /**
     * 刷新信息列表
     */
    private void refreshData() {
        try{
	        loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
	        // Runs only with a non-empty login number and a successful login; otherwise the shown
	        // list is left as it is.
	        if(!TextUtils.isEmpty(loginPhoneNum) && PhoneInfoUtils.isLoginSuccess()){
	            DaibanInfoRes waitingMsg = EnterpriseUserData.getInstance().daibanInfoRes();
	            // With no cached response and no current company only a toast appears; with a
	            // company, the result arrives later in onSuccess.
	            if (waitingMsg == null) {
	                String compname = EnterpriseUserData.getInstance().getCurrentCompany();
	                String username = EnterpriseUserData.getInstance().getCurrentUsername();
	                if (TextUtils.isEmpty(compname)) {
	                    ToastUtil2.showShort("当前无集团号");
	                    return;
	                }else{
	                    notifyLoader.requestDaibanInfo(compname, username);
	                }
	            } else {
	                updateMsgList(waitingMsg);
	            }
	        }
        }catch(Exception e){
        	e.printStackTrace();
        }
        
    }

    /**
     * 企业待办消息列表界面,初始化信息列表中的各个控件
     */
    private void initViews() {
        listView = (ListView) findViewById(R.id.mylistview);
        //企业待办
        notifyLoader = new GroupBusinessRequests(context);
        loginPromptLayout = (LinearLayout) findViewById(R.id.layoutWaitingMsgLoginPrompt);
        
        // A new store is opened on each call, and adsItems is loaded at once so the listeners
        // start from current rows.
        adsItemStore = new AdsDbHelper(); 
        adsItems = adsItemStore.listAdsByType(ResNfAdsItem.TYPE_WAITINGMSG_NOTICE);

        listView.setOnItemClickListener(new WaitingMsgItemClickListener(this));

    }

    /**
     * 登录提示按钮点击
     *
     * @param v
     */
    public void onClickLoginWaitingMsg(View v) {
        // The prompt is hidden when a company is set and Prinofen is online, or when the login state
        // is 10.
        if (!TextUtils.isEmpty(EnterpriseUserData.getInstance().getCurrentCompany()) && Account.isOnline()) {
            loginPromptLayout.setVisibility(View.GONE);
        } else {
            // A known login number with state 10 also rebuilds views and reloads data at once;
            // every other case shows an alert whose left button leads to the tab screen.
            if (!TextUtils.isEmpty(PhoneInfoUtils.getLoginPhoneNum())) {
                int loginState = PhoneInfoUtils.getLoginSate();
                // 10 表示飞信登录成功
                if (loginState == 10) {
                    loginPromptLayout.setVisibility(View.GONE);
                    context = this;
                    initViews();
                    refreshData();
                    return;
                }
            }
            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitleAndMessage(R.string.prinofen_login_title, R.string.waitingmsg_login_alert);
            dialog.setLeftListener(new GoToTabListener(this)).show();
        }
    }

    /**
     * 列表加载数据
     *
     * @param cmd
     * @param res
     */
    @Override
    public void onSuccess(BusinessRequest cmd, Object res) {
        if (DaibanInfoRes.class.equals(cmd.classResult)) {
            DaibanInfoRes result = (DaibanInfoRes) res;
            // msgList is null when prmOut is missing; that or an empty list only shows a toast, so
            // nothing is cached and the shown list stays unchanged.
            msgList = result.prmOut != null ? result.prmOut.msglist : null;
            if (result.prmOut == null || ListUtils.isEmpty(msgList)) {
                ToastUtil2.showLong("无数据");
                return;
            }
            
            // Caching first lets refreshData and handler message 1 reuse this response without
            // another request.
            EnterpriseUserData.getInstance().setDaibanInfoRes((DaibanInfoRes) res);
            updateMsgList(res);
            
            //插入数据库
            ArrayList<ResNfAdsItem> dataList = new ArrayList<ResNfAdsItem>();
            AdsDbHelper mAdsItemStore = new AdsDbHelper();
            String status = String.valueOf(0); //设置成未读
            int i = 0;
            //将查询到的items遍历插入到数据库中
    		for(DaibanInfoData item:msgList){
    			// Ids are each item's position in this response, so three items get ids 0, 1 and
    			// 2; every row starts at status 0, unread.
    			String message_id=  String.valueOf(i);
    			ResNfAdsItem adsItem = new ResNfAdsItem(ResNfAdsItem.TYPE_WAITINGMSG_NOTICE, item.seqno, item.type,
		            		item.createtime, message_id, 0);
		            dataList.add(adsItem);
		            i++;
    		}
    			mAdsItemStore.insertWaitingItems(dataList);
    			// The reload runs on a worker thread and reports back through handler message 1.
    			new Thread(new ReloadRunnable(this)).start();
            
        }
    }

    /**
     * Static bridge that lets WaitingMsgHandler reach the private updateMsgList.
     */
    static void callUpdateMsgList(WaitingMsgListActivity activity, Object res) {
        activity.updateMsgList(res);
    }

    private void updateMsgList(Object res) {
        // res must be a DaibanInfoRes with non-null prmOut. The old row list is emptied before a
        // copy of msglist replaces it; a null msglist hands the adapter null.
        msgList = ((DaibanInfoRes) res).prmOut.msglist;
        if (adapterData != null) {
            adapterData.clear();
        }
        adapterData = msgList != null ? new ArrayList<DaibanInfoData>(msgList) : null;
        adapter.setItems(adapterData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onInitFinished(int result) {
        // loadingDialog is set before the delay thread starts, so message 0 about one second later
        // has a dialog to dismiss; views and data are then rebuilt without waiting.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(R.string.pro_WaitingMsg);
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        // 等待1秒,默认显示loadingDialog
        new DismissDelayThread(this).start();

        context = this;
        initViews();
        refreshData();
    }
}
