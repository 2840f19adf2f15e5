/*
 * Lists an enterprise's caiyin content entries with search, swipe menus and an add button.
 * onCreate wires the views and fires the data requests through refreshData, and results come back
 * through onSuccess. The list response fills allContents, then filteredContents. showContents
 * turns the chosen list into the row maps in listData and tells the adapter to redraw. Delete and
 * edit responses re-request the list. Returning from CaiyinCustomActivity with result code 101
 * runs refreshData again.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.CaiyingContentSettingRes;
import com.renverix.commhelper.bean.companybusiness.res.DeleteCaiyingContentRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupCaiyingListRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupCounterRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.Groupcaiyinglist;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.companycaiyin.a.AuditListAdapter;
import com.renverix.commhelper.view.activity.companycaiyin.swipemenulistview.SwipeMenuListView;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 彩印内容列表展示
 */
public class CaiyinContentManageActivity extends BaseActivity implements View.OnClickListener{
	/**主业务类*/
	GroupBusinessRequests dataManager;
	/**
	 * Swipe-enabled list whose menu creator and its menu, swipe and row listeners are set up in
	 * onCreate.
	 */
	private SwipeMenuListView listView;
	/**列表适配器*/
	private AuditListAdapter adapter;
	/**右上角新增按钮*/
	private ImageButton rightButton;
	/**搜索框*/
	private AutoCompleteTextView searchText;
	/**搜索框监听器*/
	private TextWatcher searchWatcher = new SearchTextWatcher(this);
	/**数据集合，对应整张列表*/
	ArrayList<Groupcaiyinglist> allContents = new ArrayList<Groupcaiyinglist>();
	/**数据集合，用于实现搜索功能，保存搜索结果*/
	ArrayList<Groupcaiyinglist> filteredContents = new ArrayList<Groupcaiyinglist>();
	/**保存用于列表显示的数据，每一项对应列表每一行，显示内容*/
	ArrayList<Map<String, String>> listData = null;
	/**
	 * Not read or written anywhere in this class.
	 */
	private String keyword = null;
	/**当前点击的列表的位置*/
	public int selectedPosition = 0;
	private Context context;
	/**用户所属企业名称*/
	String companyName;
	String username;
	public ImageButton clearButton;
	private GroupCaiyingListRes caiyinListRes;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.txzsqy_cy_contentmanage);
		this.context = this;
		dataManager = new GroupBusinessRequests(this.context);
		searchText = (AutoCompleteTextView) findViewById(R.id.autotv_searchresult2);
		searchText.clearFocus();
		searchText.addTextChangedListener(searchWatcher);
		clearButton = (ImageButton) findViewById(R.id.clear_ibt);
		clearButton.setOnClickListener(this);
		listData = new ArrayList<Map<String, String>>();

		ActivityTitle at = (ActivityTitle) findViewById(R.id.cyContentManageTitle);
		this.rightButton = at.getRightButton();
		this.rightButton.setOnClickListener(this);
		listView = (SwipeMenuListView)findViewById(R.id.cmn_list_view);
		
		companyName = EnterpriseUserData.getInstance().getCurrentCompany();
		username = EnterpriseUserData.getInstance().getCurrentUsername();
		// Both requests go out before the adapter exists, and their results are handled later in
		// onSuccess.
		refreshData();
		// 新建列表适配器，并更新列表和监听器
		adapter = new AuditListAdapter(this, listData);
		listView.setAdapter(adapter);
		//侧滑菜单创建器
		ContentSwipeMenuCreator lmc = new ContentSwipeMenuCreator(this);
		listView.setMenuCreator(lmc);
		//菜单点击监听器
		listView.setOnMenuItemClickListener(new ContentMenuItemClickListener(this)); 
		//设置滑动监听器
		listView.setOnSwipeListener(new ContentSwipeListener(this));
		//设置列表单项点击监听器
		listView.setOnItemClickListener(new ContentItemClickListener(this));
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	/**按内容过滤列表，关键字为空时显示全部*/
	void filterContents(String text) {
		// Matching is a case-sensitive substring test on content only, so entries with a null
		// content never match a non-empty keyword.
		filteredContents.clear();
		if (text != null && text.length() > 0) {
			for (Groupcaiyinglist gc : allContents) {
				if (gc.content != null && gc.content.contains(text)) {
					filteredContents.add(gc);
				}
			}
		} else {
			filteredContents.addAll(allContents);
		}
		showContents(filteredContents);
	}
	private void refreshData() {
		dataManager.requestGroupCounter(companyName,EnterpriseUserData.getInstance().getCurrentUsername());
		dataManager.requestGroupCaiyingList(companyName);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iBtnTitleRight:
			Intent intent = new Intent(this,CaiyinCustomActivity.class);
			intent.putExtra("EXTRAS_KEY", 12);
			// 以获取返回值的方式启动，用于刷新界面
			startActivityForResult(intent, 100);
			// 无break，继续清空搜索框
		case R.id.clear_ibt:
			searchText.setText(null);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Builds one map per entry under the cy_* keys and reuses the listData object handed to the
	 * adapter. Example: orgs {"a","b"} give cy_orgs "a,b,", with a trailing comma. An empty orgs
	 * array gives null.
	 */
	final void showContents(ArrayList<Groupcaiyinglist> al) {
		String content = null;
		String contentid = null;
		String status = null;
		String reason = null;
		String orgsSTRING = null;
		String[] orgs = null;
		boolean isenable;
		if (listData != null) {
			listData.clear();
		} else {
			listData = new ArrayList<Map<String, String>>();
		}
		for (Groupcaiyinglist gc : al) {
			content = gc.content;
			String auditcontent = gc.auditcontent;
			contentid = gc.contentid;
			status = gc.status;
			reason = gc.reason;
			orgs = gc.orgs;
			orgsSTRING = "";
			if (orgs.length == 0) {
				orgsSTRING = null;
			} else {
				for (int i = 0; i < orgs.length; i++) {
					orgsSTRING = orgsSTRING + orgs[i] + ",";
					Log.e("orgsSTRING+++++++++++++++", orgsSTRING);
				}
			}

			isenable = gc.isenable;
			// Status "0", "1" and "2" map to pending, rejected and approved; any other status
			// leaves cy_state null.
			String state = null;
			if ("0".equals(status)) {
				state = "审核中";
			}
			if ("1".equals(status)) {
				state = "审核不通过";
			}
			if ("2".equals(status)) {
				state = "审核通过";
			}
			Map<String, String> data = new HashMap<String, String>();
			// Approved rows show the live content, and every other status shows the content under
			// audit.
			if(status.equals("2")){
				data.put("cy_content", content);//显示审核通过的
			}else{
				data.put("cy_content", auditcontent);
			}			
			data.put("cy_contentid", contentid);
			data.put("cy_auditcontent", gc.auditcontent);
			data.put("cy_orgs", orgsSTRING);
			data.put("cy_state", state);
			// Stored as "1" or "0" because every map value is a String.
			data.put("cy_isenable", isenable ? "1" : "0");
			listData.add(data);
		}
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// CaiyinCustomActivity finishes with code 101 and a non-null intent after each submit,
		// whether it succeeded or failed, so the list refreshes either way.
		if(data!=null){
			switch (resultCode) {
			case 101:
				/**刷新列表*/
				refreshData();
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onSuccess(BusinessRequest business, Object resultObj) {
		// 列表数据展示
		if (GroupCaiyingListRes.class.equals(business.classResult)) {
			caiyinListRes = (GroupCaiyingListRes) resultObj;
			// When prmOut is null, allContents keeps its earlier entries but the toast below still
			// fires.
			if (caiyinListRes.prmOut != null) {
				allContents = caiyinListRes.prmOut.contents != null ? caiyinListRes.prmOut.contents : new ArrayList<Groupcaiyinglist>();
			}
			// On an empty result only a toast is shown, and the rows already on screen stay as
			// they were.
			if (caiyinListRes.prmOut == null || ListUtils.isEmpty(allContents)) {
				ToastUtil2.showLong("无数据，请添加");
			} else {
				// Only a non-empty list is cached in the shared user data.
				EnterpriseUserData.getInstance().setCaiyinlistRes(caiyinListRes);
				// A fresh load resets filteredContents to the whole list and ignores any keyword
				// still in the search box.
				filteredContents.clear();
				filteredContents.addAll(allContents);
				// 刷新列表
				showContents(filteredContents);
			}
		}

		// 删除模块
		if (DeleteCaiyingContentRes.class.equals(business.classResult)) {

			DeleteCaiyingContentRes deleteRes = (DeleteCaiyingContentRes) resultObj;
			if (deleteRes.prmOut == null) {
				ToastUtil2.showLong("删除失败");
			} else {
				// Any response code ending in "1" is treated as a failure. Otherwise the list is
				// fetched again so the deleted row disappears.
				if (deleteRes.prmOut.resp_code.endsWith("1")) {
					ToastUtil2.showLong("删除失败");
				} else {
					ToastUtil2.showLong("删除成功");
					dataManager.requestGroupCaiyingList(companyName);
				}

			}
		}

		// 修改模块
		if (CaiyingContentSettingRes.class.equals(business.classResult)) {

			CaiyingContentSettingRes settingRes = (CaiyingContentSettingRes) resultObj;
			if (settingRes.prmOut == null) {
				ToastUtil2.showLong("修改出错");
			} else {
				dataManager.requestGroupCaiyingList(companyName);
			}
		}
		//群计数获取结果
		if (GroupCounterRes.class.equals(business.classResult)) {
			GroupCounterRes counterRes = (GroupCounterRes) resultObj;
			// The counter result is cached only when its managerobjlist is non-empty. A null
			// response or a null prmOut counts as empty.
			if(!ListUtils.isEmpty(counterRes!=null&&counterRes.prmOut!=null?counterRes.prmOut.managerobjlist:null))
				EnterpriseUserData.getInstance().setGroupCounterRes(counterRes);
		}
		super.onSuccess(business, resultObj);
	}

	/**侧滑菜单项宽度，65dp换算为像素*/
	int getMenuItemWidth() {
		// Converts 65 dp using the screen density, for example 130 px at density 2.0.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65.0F, getResources().getDisplayMetrics());
	}
}
