/*
 * Runs the personal center screen, showing remaining data flow, the current bill, remaining call
 * minutes, an enterprise selector, a configurable function panel and a sliding side drawer.
 * onCreate binds the views and creates two presenters, HomeDataPresenter for personal data and
 * GroupPresenter for enterprise data, each with its own listener. handleDataUpdate takes a numeric
 * update type, refreshes the matching views, and in several cases starts the next load: case 1
 * asks for the group list, case 3 applies the selected group, whose applyCompany asks for group
 * messages, and case 4 asks for the company order. Every BusinessHttp callback is forwarded to
 * both presenters. The chosen enterprise is also written into the shared EnterpriseUserData and
 * UserData singletons, and the pay number is kept in a static field.
 */
package com.renverix.commhelper.view.activity.center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.CorpAddressCache;
import com.renverix.commhelper.business.GroupPresenter;
import com.renverix.commhelper.business.HomeDataPresenter;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.companybusiness.UserManagerInfo;
import com.renverix.commhelper.bean.companybusiness.res.GroupMsgRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMsgData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMsg_PrmOut;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.bean.netmonitor.res.UserBaseSumProductRes;
import com.renverix.commhelper.bean.netmonitor.res.UserProduct;
import com.renverix.commhelper.bean.netmonitor.res.UserProductRes;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.UserBaseProductSumInfoItem;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.UserBaseSumProductResData;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.http.NetUtils;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;
import com.renverix.commhelper.util.sms.SharePreferencesOper;
import com.renverix.commhelper.view.activity.bill.BillHistoryActivity;
import com.renverix.commhelper.view.activity.center.listener.CenterActionListener;
import com.renverix.commhelper.view.activity.center.widget.CenterDrawer;
import com.renverix.commhelper.view.activity.manager.CenterManagerActivity;
import com.renverix.commhelper.view.activity.netmonitor.NetBossActivity;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.AdsView;
import com.renverix.commhelper.view.custom.CircleProgressBar;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.renverix.commhelper.view.widget.FunctionAdapterBase;
import com.renverix.commhelper.view.widget.MyFunctionSelectView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的管理
 */
public class MyCenterActivity extends FragmentActivity implements
		View.OnClickListener, BusinessHttp.ResultCallback, CenterActionListener {

	/** 企业页面地址 */
	public static String managementUrl = ServerConfig2.address("http://203.0.113.1/IVBSYS/enterprise_bestsoft/index.html");
	public static int mode = 0;
	/** app包名 */
	public static String ioofficePackage = "com.leadtone.ioffice";

	public static int selectedIndex = -1;

	/** 付费号码 */
	public static String payPhoneNum = "";

	/** 流量进度 */
	CircleProgressBar netProgress;
	/** 剩余流量数字 */
	TextView balanceFloatText;
	/** 当前账单 */
	TextView balanceText;
	/**
	 * Shows the remaining call minutes as "<n>分", set by showSumInfo, or the please-login text
	 * after case 5 of handleDataUpdate.
	 */
	TextView balanceMinuteText;
	/**
	 * Created on the first tap of the call button and reused afterwards, so its item listener is
	 * attached only once.
	 */
	ActionPopupMenu callListPopup;

	/** 当前选中的企业 */
	TelephoneGroupData currentGroup;
	/** 是否企业成员 */
	String isEcMember;
	/** 当前企业代码 */
	String companyCode;
	/** 群组列表信息 */
	GroupMsgRes groupMsgRes;
	/**
	 * The prmOut of the latest group message result; case 4 reads the admin phone, the manager
	 * phone, the pay number and the key members from it.
	 */
	GroupMsg_PrmOut groupMsgOut;
	/** 当前群组列表选择器 */
	ActionPopupMenu groupSelectPopup;

	/**
	 * Loads the personal data. The three HTTP callbacks test only this field for null before
	 * forwarding to both presenters.
	 */
	public HomeDataPresenter productManager;
	/**
	 * Null when the user belongs to no group. With more than one entry, the down arrow shows and
	 * tapping the enterprise name opens the group selector.
	 */
	ArrayList<TelephoneGroupData> groupList;
	/**
	 * Holds the last map built for callItems in case 4; a new map is created for each contact
	 * entry.
	 */
	Map<String, Object> uinfoMap;
	private ImageView topMoreIcon;// 打开滑动菜单

	private Button toManageButton;// 管理人员可跳转
	private Button oncallButton;// 拨打管理员电话
	/** 企业列表选择 */ImageView downIcon;
	/** 广告条 */
	private AdsView adsView;
	/** 滚动面板 */
	PullToRefreshScrollView scrollView;
	/** 企业名称选择 */
	TextView ecNameText;
	/** 顶部标题 */
	private ActivityTitle activityTitle;
	/** 企业选择布局 */
	RelativeLayout companySelectLayout;
	/** 功能选择面板 */
	MyFunctionSelectView functionSelectView;
	/**
	 * Reset to the user's own selected functions each time a company is applied, then case 12
	 * appends the company functions to it.
	 */
	FunctionAdapterBase functionAdapter;
	/**
	 * Loads the group list, group messages, company order, company functions and group contacts,
	 * and holds the selected group.
	 */
	GroupPresenter companyManager;
	/** 侧面板 */
	CenterDrawer centerWidget;
	/**
	 * Registered in onCreate for four actions and unregistered in onDestroy; the two calls must
	 * stay paired.
	 */
	private BroadcastReceiver msgReceiver;
	/** 广告条点击事件 */
	SmsLoadCallback adsListener = new MyCenterEntryClickListener(this);

	/** 可拨打的电话列表 */
	ArrayList<Map<String, Object>> callItems = null;
	/**
	 * Passed to ecNameText.setDuplicateParentStateEnabled in applyCompany; no shown code changes
	 * it, so it stays false.
	 */
	boolean duplicateParentState = false;
	/**
	 * Set to "0" when the group's keytype is null or empty. Case 4 parses it with
	 * Integer.parseInt, so a non-numeric value throws NumberFormatException there.
	 */
	String keyType = "";
	/** "1"为管理员 */
	String userLevel = "";
	/** 用户名 */
	String userName = "";
	int tabIndex = 2;
	/**
	 * Copied from groupMsgOut.keymembers in case 4.
	 */
	ArrayList<GroupMsgData> keyMembers = null;
	/**
	 * Copied from groupMsgOut.enableE_channel in case 4.
	 */
	int enableEChannel = 0;
	/** 联系人类型，由 keytype、userLevel 和 IsEcMember 决定 */
	int managerType = 0;

	/**
	 * Cleared and rebuilt in case 4. Its order decides the order of the entries in the call popup.
	 */
	ArrayList<UserManagerInfo> managerInfos = new ArrayList<UserManagerInfo>();

	/**
	 * Every result is forwarded to the function panel, which onCreate gave request code 1000 and
	 * the FunctionManageActivity class name.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (functionSelectView != null)
			functionSelectView.onFunctionsResult(requestCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.e("onCreateonCreate", "onCreateonCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycenter_activity);
		// Adds this activity to PhoneInfoUtils.observer; onDestroy removes it again.
		PhoneInfoUtils.observer.add(this);
		functionSelectView = (MyFunctionSelectView) findViewById(R.id.myfunctionselect);
		activityTitle = (ActivityTitle) findViewById(R.id.activityTitle);
		// 流量概览面板
		netProgress = (CircleProgressBar) findViewById(R.id.net_progress);
		/** 流量概览面板数字 */
		balanceFloatText = (TextView) findViewById(R.id.tvBalanceFloat);
		balanceText = (TextView) findViewById(R.id.tvBalance);
		/** 通话时长 */
		balanceMinuteText = (TextView) findViewById(R.id.tvBalanceMinute);
		companySelectLayout = (RelativeLayout) findViewById(R.id.companySelect);
		ecNameText = (TextView) findViewById(R.id.tv_ecname);
		ecNameText.setOnClickListener(this);
		toManageButton = (Button) findViewById(R.id.toManageView);
		oncallButton = (Button) findViewById(R.id.oncall);
		downIcon = (ImageView) findViewById(R.id.downicon);
		toManageButton.setOnClickListener(this);
		oncallButton.setOnClickListener(this);
		topMoreIcon = (ImageView) findViewById(R.id.top_more);
		/** 下拉滚动面板 */
		scrollView = (PullToRefreshScrollView) findViewById(R.id.parentScrollView);
		// Pulling the scroll view down calls PullRefreshListener, which is bound to this activity.
		scrollView.setOnRefreshListener(new PullRefreshListener(this));
		functionSelectView.setScrollView(scrollView);
		FunctionLauncher functionLauncher = new FunctionLauncher(this);
		functionSelectView.setOnFunctionSelectedListener(functionLauncher);
		// Both presenters must exist before the loadAll call below and before any HTTP callback
		// arrives, because the callbacks forward to them.
		productManager = new HomeDataPresenter(this,new MyCenterIntListenerA(this));// 此处注入listener
		companyManager = new GroupPresenter(this,new MyCenterIntListenerB(this));// 此处注入listener

		// Starts the panel with the functions the user selected; company functions are added later
		// in case 12.
		functionAdapter = new MyCenterFunctionAdapter(this, UserData
				.getInstance().getUserSelectFunction());

		functionSelectView.setActivityInfo(this, 1000,
				"com.renverix.commhelper.view.activity.center.FunctionManageActivity");
		functionSelectView.initView(functionAdapter, true);

		// getParent() returns the hosting activity only when this one is embedded in another;
		// otherwise the drawer receives null.
		centerWidget = new CenterDrawer(getParent(), this);
		centerWidget.setCenterActivity(this);
		slidingMenu = centerWidget.createSlidingMenu();
		// 打开滑动菜单
		topMoreIcon.setOnClickListener(new SecondaryMenuToggleListener(this));

		// Loading starts only when a login phone number is present. The corporate address database
		// instance is closed first so that it is reopened for the current number.
		if (!TextUtils.isEmpty(PhoneInfoUtils.getLoginPhoneNum())) {
			CorpaddressDatabase.closeInstance();
			productManager.loadAll();
		}
		adsView = (AdsView) findViewById(R.id.marketAdsView);
		adsView.setClickListener(adsListener);
		// The four actions are handled in MyBroadcastReceiver; all four lead to a call on
		// centerWidget.
		msgReceiver = new MyBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(THEME_ACTION);// 主题
		intentFilter.addAction(ACTION_MODE_CHANAGE);
		intentFilter.addAction(ACTION_SETTING_CHANAGE);
		intentFilter.addAction(ACTION_SETTING_GROUP);
		registerReceiver(msgReceiver, intentFilter);
	}

	/** 根据数据类型刷新页面 */
	static void handleDataUpdate(MyCenterActivity activity, int type) {
		// Case 1 shows the bill and loads the group list. Case 2 sets the nickname. Case 3 applies
		// the selected group or hides the company UI. Case 4 builds the call contacts. Case 5
		// resets everything after logout. Case 9 shows points. Cases 10 and 11 fill the flow and
		// minute panels. Case 12 adds the company functions. Any other type does nothing.
		switch (type) {
		case 1:
			Log.e("查询账单成功", "查询账单成功");
			activity.balanceText.setText(UserData.getInstance().getCurrentCommonBill());
			// Chains the group list load after the bill, so case 3 normally follows case 1.
			activity.companyManager.loadGroupList(PhoneInfoUtils.getLoginPhoneNum());
			break;
		case 2:
			activity.centerWidget.setUserNickname(UserData.getInstance().getUserNickName());
			break;
		case 3: {
			TelephoneGroupData groupData = activity.companyManager.getSelectedGroup();
			activity.groupList = activity.companyManager.getGroupList();
			// A null list means no enterprise: the else branch restores the personal functions and
			// hides the switch, the selector and the name.
			if (activity.groupList != null) {
				activity.centerWidget.groupEquipmentSwitch.setVisibility(View.VISIBLE);
				// The flag is read per login phone number and defaults to true, so the dialog is
				// offered until the stored value is false.
				boolean showOpenTip = SharePreferencesOper.getSPValue(CommHelperApp.appContext,
						PhoneInfoUtils.getLoginPhoneNum(), 2, "toastOpenCompany", true);
				// While company info has not been loaded, this case ends here, either by asking
				// through the dialog or by applying the group directly, so the arrow and selector
				// setup below is skipped.
				if (!UserData.getInstance().isHasLoadCompanyInfo()) {
					if (showOpenTip) {
						new CommonDialog(activity)
								.setMessageRes(R.string.pro_open_groupcentertitle)
								.setLeftButtonResValue(R.string.pro_open_groupcenter)
								.setRightButtonRes(R.string.pro_delay_groupcenter)
								.setLeftListener(new GroupEquipmentDialogListener(activity, groupData))
								.setRightListener(new CompanyOpenListener(activity, groupData)).show();
					} else {
						activity.applyCompany(groupData);
						activity.refreshCompanyInfo();
					}
					break;
				}
				// Only a list with at least two groups gets the down arrow, matching the size
				// check in onClick that opens the selector.
				if (activity.groupList.size() > 1) {
					activity.downIcon.setVisibility(View.VISIBLE);
				} else {
					activity.downIcon.setVisibility(View.GONE);
				}
				activity.companySelectLayout.setVisibility(View.VISIBLE);
				activity.ecNameText.setVisibility(View.VISIBLE);
				activity.applyCompany(groupData);
				activity.centerWidget.onSettingChanged("settings_type_group_equipment");
			} else {
				activity.functionAdapter.setFunctions(UserData.getInstance().getUserSelectFunction());
				activity.functionSelectView.refresh();
				activity.centerWidget.groupEquipmentSwitch.setVisibility(View.GONE);
				activity.companySelectLayout.setVisibility(View.GONE);
				activity.ecNameText.setVisibility(View.GONE);
			}
			break;
		}
		case 4: {
			// A null result stops this case, leaving callItems and managerInfos from the previous
			// group in place.
			activity.groupMsgRes = activity.companyManager.getGroupMsgRes();
			if (activity.groupMsgRes == null) {
				break;
			}
			activity.groupMsgOut = activity.groupMsgRes.prmOut;
			activity.keyMembers = activity.groupMsgOut.keymembers;
			// A fresh list replaces callItems, so the popup never mixes contacts from two groups.
			activity.callItems = new ArrayList<Map<String, Object>>();
			activity.managerInfos.clear();
			String adminPhone = activity.groupMsgOut.ecadmin_phone;
			String managerPhone = activity.groupMsgOut.ecmanaget_phone;
			EnterpriseUserData.getInstance().setCurrentEcmanagerNum(managerPhone);
			activity.enableEChannel = activity.groupMsgOut.enableE_channel;
			// Stored in the static payPhoneNum, where any class can read it.
			payPhoneNum = activity.groupMsgOut.paymsisdn;
			Log.e("yun", "获取付费号码===" + payPhoneNum);
			// Reads currentGroup, which applyCompany sets. The role values therefore come from the
			// last applied group, repeating what applyCompany already stored.
			activity.keyType = activity.currentGroup.keytype != null
					&& !activity.currentGroup.keytype.equals("") ? activity.currentGroup.keytype : "0";
			activity.userName = activity.currentGroup.username;
			activity.userLevel = activity.currentGroup.userLevel;
			Log.e("AccordionWidgetDemoActivity", "userLevel" + activity.userLevel);
			activity.isEcMember = activity.currentGroup.IsEcMember;
			if (activity.isEcMember != null) {
				EnterpriseUserData.getInstance().setIsEcmember(activity.isEcMember);
			}
			activity.companyCode = activity.currentGroup.eccode;
			boolean isKeyMember;
			// Keytypes 1, 2, 3, 6 and 8 count as key members; every other number, including the
			// default "0", does not.
			switch (Integer.parseInt(activity.keyType)) {
			case 1:
			case 2:
			case 3:
			case 6:
			case 8:
				isKeyMember = true;
				break;
			default:
				isKeyMember = false;
				break;
			}
			// Example: keyType "2" with both phones present gives managerType 1 and three entries
			// in this order: admin, manager, "10086". A missing phone only drops its own entry.
			if (isKeyMember) {
				activity.managerType = 1;
				if (adminPhone != null) {
					activity.managerInfos.add(new UserManagerInfo("系统管理员 ", adminPhone));
				}
				if (managerPhone != null) {
					activity.managerInfos.add(new UserManagerInfo("客户经理", managerPhone));
				}
				activity.managerInfos.add(new UserManagerInfo("10086", "10086"));
			} else if ("1".equals(activity.userLevel)) {
				activity.managerType = 2;
				if (managerPhone != null) {
					activity.managerInfos.add(new UserManagerInfo("客户经理", managerPhone));
				}
				activity.managerInfos.add(new UserManagerInfo("10086", "10086"));
			} else {
				if ("false".equals(activity.isEcMember)) {
					activity.managerType = 4;
					if (adminPhone != null) {
						activity.managerInfos.add(new UserManagerInfo("系统管理员 ", adminPhone));
					}
					activity.managerInfos.add(new UserManagerInfo("10086", "10086"));
				}
				if ("true".equals(activity.isEcMember)) {
					activity.managerType = 3;
					if (adminPhone != null) {
						activity.managerInfos.add(new UserManagerInfo("系统管理员 ", adminPhone));
					}
					if (managerPhone != null) {
						activity.managerInfos.add(new UserManagerInfo("客户经理", managerPhone));
					}
					activity.managerInfos.add(new UserManagerInfo("10086", "10086"));
				}
			}
			if (activity.uinfoMap != null) {
				activity.uinfoMap.clear();
			}
			Log.e("list size()", String.valueOf(activity.managerInfos.size()));
			// Each contact goes into its own map under the key "uinfo", the key that callManager
			// and the call popup read.
			for (int index = 0; index < activity.managerInfos.size(); index++) {
				activity.uinfoMap = new HashMap<String, Object>();
				Log.e("list uinfo", activity.managerInfos.get(index).role);
				activity.uinfoMap.put("uinfo", activity.managerInfos.get(index));
				activity.callItems.add(activity.uinfoMap);
			}
			// Loads the company order only after the contacts are built.
			activity.companyManager.loadCompanyOrder();
			break;
		}
		case 5:
			// Logout path: both presenters are reset, the panels show zero or the please-login
			// text, and the company UI is hidden.
			activity.productManager.reset();
			activity.companyManager.reset();
			activity.functionAdapter.setFunctions(UserData.getInstance().getUserSelectFunction());
			activity.functionSelectView.refresh();
			activity.companySelectLayout.setVisibility(View.GONE);
			activity.netProgress.setProgress(0);
			activity.balanceFloatText.setText("0M");
			activity.balanceMinuteText.setText(activity.getString(R.string.please_login));
			activity.balanceText.setText(activity.getString(R.string.please_login));
			activity.centerWidget.groupEquipmentSwitch.setVisibility(View.GONE);
			break;
		case 9: {
			// Shows the points count from productManager in the drawer.
			int count = activity.productManager.getIntegral();
			activity.centerWidget.setIntegral(count);
			break;
		}
		case 10:
			activity.showFlowProducts(UserData.getInstance().getUserFlowProduct());
			break;
		case 11:
			activity.showSumInfo(UserData.getInstance().getUserSumInfoList());
			break;
		case 12: {
			// Appends the company functions to the personal ones already in the adapter, so an
			// applyCompany in between resets them first.
			List<FunctionInfo> functions = activity.companyManager.getFunctionList();
			activity.functionAdapter.addCompanyFunctions(functions);
			activity.functionSelectView.refresh();
			break;
		}
		default:
			break;
		}
	}

	/** 页面上方头像设置 */
	public final void setTopAvatar(Bitmap avatar) {
		// A null avatar restores the default top_user image. A bitmap also clears the icon
		// background so only the picture shows.
		if (avatar != null) {
			topMoreIcon.setImageBitmap(avatar);
			topMoreIcon.setBackgroundDrawable(null);
		} else {
			topMoreIcon.setImageResource(R.drawable.top_user);
		}
	}

	// 显示剩余通话分钟数
	private void showSumInfo(Object object) {

		// Any exception in the block below, such as a null prmOut, a null sum_type or a
		// non-numeric count, is caught and ignored, and the minute text keeps its old value.
		UserBaseSumProductRes userSumProductRes = (UserBaseSumProductRes) object;
		try {
			UserBaseSumProductResData data = userSumProductRes.prmOut.data;
			int used = 0;
			ArrayList<UserBaseProductSumInfoItem> items = new ArrayList<UserBaseProductSumInfoItem>();
			// Only items with sum_type "1" or "2" count. Despite its name, used adds up
			// preferential minus used; for example, items 100/30 and 50/50 give 70 + 0 = 70, shown
			// as "70分".
			if (!ListUtils.isEmpty(userSumProductRes.prmOut.data.suminfo_Item)) {
				for (UserBaseProductSumInfoItem item : userSumProductRes.prmOut.data.suminfo_Item) {
					if (!item.sum_type.equals("1") && !item.sum_type.equals("2")) {
						continue;
					}
					items.add(item);
					int allValue = Integer.valueOf(item.preferential);
					int usedValue = Integer.valueOf(item.used);
					used += (allValue - usedValue);
					LogUtils.d("dealWithUserSunInfoRes", allValue + ":"
							+ usedValue);
				}
			}

			balanceMinuteText.setText(used + "分");
		} catch (Exception e) {

		}
	}

	// 显示流量概览
	final void showFlowProducts(Object object) {
		// Builds one list of flow entries from the product result, sums their totals and used
		// amounts, and shows the remainder on the progress ring and in the text.
		UserProductRes productRes;
		ArrayList<UserProduct> productList;
		UserProduct refuelProduct;
		int usedValue;
		int allValue;

		productList = new ArrayList<UserProduct>();
		productRes = (UserProductRes) object;
		// A null result, a null prmOut or an empty item list returns early and leaves the panel as
		// it was.
		if (productRes == null || productRes.prmOut == null
				|| ListUtils.isEmpty(productRes.prmOut.items)) {
			return;
		}

		refuelProduct = null;
		for (UserProduct item : productRes.prmOut.items) {
			// Sum types 7 and 8 are skipped and add nothing to the totals.
			if (item.sum_type == 7 || item.sum_type == 8) {
				continue;
			} else if (item.sum_type == 11) {
				int nameId = R.string.share_name3;
				// The deal id is compared as text; a match selects share_name1 for the label, and
				// any other id keeps share_name3.
				if (String.valueOf(item.deal_id).equals("300603001")) {
					nameId = R.string.share_name1;
				}
				if (item.roam_sum_flow > 0) {
					UserProduct product = item.clone();
					product.sum_flow = item.roam_sum_flow;
					product.used_flow = item.net_flow;
					product.deal_name = getString(nameId, item.deal_name);
					productList.add(product);
				}
				if (item.yd_total_fee_sum > 0) {
					UserProduct product = item.clone();
					product.sum_flow = item.yd_total_fee_sum;
					product.used_flow = item.yd_fee_sum;
					product.deal_name = getString(R.string.share_name2,
							item.deal_name);
					productList.add(product);
				}
				if (item.bd_flow > 0) {
					UserProduct product = item.clone();
					product.sum_flow = item.bd_flow;
					product.used_flow = item.bd_used_flow;
					product.deal_name = getString(R.string.share_name_bd,
							item.deal_name);
					productList.add(product);
				}
			} else if (item.deal_name.contains("加油")) {// 合并所有加油包
				if (refuelProduct == null) {
					refuelProduct = new UserProduct();
					refuelProduct.deal_id = 34344092342L;
					refuelProduct.deal_name = getString(R.string.bestRefuelTag);
				}
				refuelProduct.sum_flow += item.sum_flow;
				refuelProduct.used_flow += item.used_flow;
			} else {
				productList.add(item);
			}
		}

		// The merged entry goes after all other entries, and only if at least one matching item
		// was found.
		if (refuelProduct != null) {
			productList.add(refuelProduct);
		}

		usedValue = 0;
		allValue = 0;
		for (UserProduct product : productList) {
			usedValue += product.used_flow;
			allValue += product.sum_flow;
		}
		// Example: totals of 2048 and 548 used give a ring maximum of 2048 and a progress of 1500,
		// and the text shows 1500 formatted by TrafficMonitoring.
		int remain = allValue - usedValue;// 计算现在还剩流量

		/** ****************************流量概览面板***********************************/
		netProgress.setMax(allValue);
		netProgress.setProgress(remain);
		balanceFloatText.setText(TrafficMonitoring.getFromatGprsNotG(
				remain, 2));
	}

	/**
	 * Removes both this activity and the drawer from PhoneInfoUtils.observer and unregisters the
	 * receiver registered in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PhoneInfoUtils.observer.remove(this);
		PhoneInfoUtils.observer.remove(centerWidget);
		unregisterReceiver(msgReceiver);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * These are the actions the receiver listens for. ACTION_SETTING_GROUP has the same text that
	 * case 3 passes to centerWidget.onSettingChanged.
	 */
	private static final String THEME_ACTION = "set_theme_action";
	private static final String ACTION_MODE_CHANAGE = "com.renverix.commhelper.model_change_finish";
	private static final String ACTION_SETTING_CHANAGE = "com.renverix.settings.change";
	private static final String ACTION_SETTING_GROUP = "settings_type_group_equipment";
	/**
	 * Created by centerWidget.createSlidingMenu in onCreate.
	 */
	protected SlidingMenu slidingMenu;

	/**
	 * An inner, non-static class, so it can reach centerWidget. Both settings actions pass their
	 * "type" extra to onSettingChanged, so the drawer decides by type.
	 */
	public class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();

			if (THEME_ACTION.equals(action)) {
				centerWidget.onThemeChanged();
			} else if (ACTION_MODE_CHANAGE.equals(action)) {
				centerWidget.refreshSceneName();
			} else if (ACTION_SETTING_CHANAGE.equals(action)) {
				String type = intent.getStringExtra("type");
				centerWidget.onSettingChanged(type);
			} else if (ACTION_SETTING_GROUP.equals(action)) {
				String type = intent.getStringExtra("type");
				centerWidget.onSettingChanged(type);
			}

		}

	}

	/**
	 * The title theme is applied again on every resume, so a theme chosen on another screen shows
	 * on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		activityTitle.applyTheme();

	};

	/** 拨打联系人列表中指定位置的电话 */
	static void callManager(MyCenterActivity activity, int position) {
		// Reads the UserManagerInfo stored under "uinfo" at that position and starts ACTION_CALL
		// with a tel: URI. This dials directly instead of opening the dialer, which Android allows
		// only with the CALL_PHONE permission. The position must be a valid index into callItems.
		String telnum = ((UserManagerInfo) activity.callItems.get(position).get("uinfo")).telnum;
		LogUtils.e("AccordionWidgetDemoActivity", "telstr" + telnum);
		Uri uri = Uri.parse("tel:" + telnum);
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(uri);
		activity.startActivity(intent);
	}

	/**
	 * With a login number, closes the address database instance, reloads the corporate address
	 * cache and reloads all personal data; without one, stops the loading in progress.
	 */
	@Override
	public final void onAccountChanged() {
		Log.e("开始请求彩铃彩印负号账单", "开始请求彩铃彩印负号账单"+"开始请求彩铃彩印负号账单");
		if (!TextUtils.isEmpty(PhoneInfoUtils.getLoginPhoneNum())) {
			// 取集团群组通讯录
			CorpaddressDatabase.closeInstance();
			CorpAddressCache.getInstance()
					.loadAsync();
			productManager.loadAll();
		} else {
			productManager.abortLoading();
		}
	}

	/**
	 * A static route to the private applyCompany for callers that hold an activity reference.
	 */
	static void selectCompany(MyCenterActivity activity, TelephoneGroupData telephoneGroupData) {
		activity.applyCompany(telephoneGroupData);
	}

	/**
	 * Makes a group current: updates the role fields, stores the company in EnterpriseUserData,
	 * requests its group messages, resets the function panel, sets the buttons, and may load the
	 * company contacts.
	 */
	private void applyCompany(TelephoneGroupData telephoneGroupData) {
		currentGroup = telephoneGroupData;
		ecNameText.setDuplicateParentStateEnabled(duplicateParentState);
		ecNameText.setText(telephoneGroupData.ecname);// 企业名称
		userName = telephoneGroupData.username;
		// As in case 4, a null or empty keytype becomes "0".
		keyType = !(telephoneGroupData.keytype == null || telephoneGroupData.keytype
				.equals("")) ? telephoneGroupData.keytype : "0";
		userLevel = telephoneGroupData.userLevel;
		Log.e("AccordionWidgetDemoActivity", "userLevel" + userLevel);
		isEcMember = telephoneGroupData.IsEcMember;
		if (isEcMember != null) {
			EnterpriseUserData.getInstance().setIsEcmember(isEcMember);// 在这里设置他是不是企业成员
		}
		companyCode = telephoneGroupData.eccode;

		EnterpriseUserData.getInstance().setCurrentCompany(companyCode);// 设置用户当前企业。在这里设置用户切换到当前企业
		// Requests the group messages for this company; handleDataUpdate case 4 builds the call
		// contacts from them.
		companyManager.loadGroupMsg(companyCode);

		// 重置企业功能菜单
		functionAdapter.setFunctions(UserData.getInstance()
				.getUserSelectFunction());
		functionSelectView.refresh();// 刷新VIEW

		// Both branches show the call button; only userLevel "1" shows the manage button and marks
		// the user as manager.
		EnterpriseUserData.getInstance().setIsManager(false);
		// A null userLevel leaves both buttons as they were, though the manager flag has already
		// been reset to false.
		if (userLevel != null) {
			if ("1".equals(userLevel)) {// "1"表示此用户是当前选中公司管理员
				EnterpriseUserData.getInstance().setIsManager(true);
				toManageButton.setVisibility(View.VISIBLE);
				oncallButton.setVisibility(View.VISIBLE);
			} else {
				oncallButton.setVisibility(View.VISIBLE);
				toManageButton.setVisibility(View.GONE);
			}

		}
		// 设置当前用户所在企业
		EnterpriseUserData.getInstance().setCurrentCompanyBean(
				telephoneGroupData);
		EnterpriseUserData.getInstance().setCurrentUsername(userName);// 保存当前用户名
		// 取集团群组通讯录
		if (UserData.getInstance().isHasLoadCompanyInfo()
				&& !CorpaddressDatabase.getInstance().isCompanyLoaded(
						companyCode)) {// 当前企业通讯录尚未加载
			// When the connection state is not 1, a dialog asks before loading; when it is 1, the
			// contacts are requested directly.
			if (NetUtils.getNetConnectState(CommHelperApp.appContext) != 1) {
				new CommonDialog(this)
						.setMessageRes(R.string.pro_load_companycontact)
						.setTitleResId(R.string.pro_load_title)
						.setLeftButtonResValue(R.string.pro_load)
						.setRightButtonRes(R.string.pro_delay)
						.setLeftListener(new TelephoneGroupClickListener(this, telephoneGroupData))
						.setRightListener(new ConfirmDialogListener(this)).show();
			} else {
				companyManager.queryGroupContacts(telephoneGroupData.eccode,
						PhoneInfoUtils.getLoginPhoneNum());// 请求企业通讯录
			}
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_ecname:

			// The selector opens only for two or more groups and is created once, with its item
			// listener, on the first use.
			if (groupList != null && groupList.size() > 1) {
				TextView anchor = ecNameText;
				Log.d("showGroupSelect", "showGroupSelect");
				if (groupSelectPopup == null) {
					groupSelectPopup = new ActionPopupMenu(this, (byte) 0);
					groupSelectPopup.setOnItemClickListener(new ManagerItemClickListener(this));
				}
				groupSelectPopup.showGroups(anchor, groupList);
				groupSelectPopup.update();
			}

			break;
		// Opens CenterManagerActivity. The button is visible only for userLevel "1", as
		// applyCompany sets.
		case R.id.toManageView:
			intent = new Intent();
			intent.setClass(this, CenterManagerActivity.class);
			startActivity(intent);
			break;
		case R.id.oncall:
			if (callListPopup == null) {
				callListPopup = new ActionPopupMenu(this, (byte) 0);
				callListPopup.setOnItemClickListener(new PopupItemClickListener(this));

			}
			// A null or empty list is replaced with a single "10086" entry, so the popup always
			// has at least one number to call.
			if (callItems == null || callItems != null && callItems.size() == 0) {// 没有可拨打的联系人时默认拨打10086
				Map<String, Object> uinfoMap1 = new HashMap<String, Object>();
				UserManagerInfo userInfo = new UserManagerInfo();
				userInfo.role = "10086";
				userInfo.telnum = "10086";
				userInfo.username = "10086";
				uinfoMap1.put("uinfo", userInfo);
				callItems = new ArrayList<Map<String, Object>>();
				callItems.add(uinfoMap1);
			}
			callListPopup.showCallItems(v, callItems);
			callListPopup.update();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back in edit mode only leaves edit mode; back outside edit mode sends the user to the
		// launcher instead of finishing. Other keys get the default handling.
		if (functionSelectView.isEditing() && keyCode == KeyEvent.KEYCODE_BACK) {
			functionSelectView.exitEditMode();

		} else if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Shows the home screen in a new task, so this activity stays in the back stack.
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Returning true consumes the back key, so the default back handling, which finishes the
		// activity, never runs.
		return true;
	}

	/**
	 * The same request and data go to both presenters, productManager first.
	 */
	@Override
	public void onSuccess(BusinessRequest request, Object data) {
		if (productManager != null) {
			productManager.onSuccess(request, data);
			companyManager.onSuccess(request, data);
		}
	}

	@Override
	public void onError(BusinessRequest request, Object reason) {
		if (productManager != null) {
			productManager.onError(request, reason);
			companyManager.onError(request, reason);
		}
	}

	@Override
	public void onPreExecute(BusinessRequest request) {
		if (productManager != null) {
			productManager.onPreExecute(request);
			companyManager.onPreExecute(request);
		}
	}

	/**
	 * With company info loaded, marks the selected group's eccode as current and shows the
	 * selector; otherwise clears the current company and hides the selector.
	 */
	public final void refreshCompanyInfo() {
		TelephoneGroupData groupData;
		if (UserData.getInstance().isHasLoadCompanyInfo()) {
			groupData = companyManager.getSelectedGroup();
			EnterpriseUserData.getInstance().setCurrentCompany(groupData.eccode);
			ecNameText.setVisibility(View.VISIBLE);
			companySelectLayout.setVisibility(View.VISIBLE);
		} else {
			EnterpriseUserData.getInstance().setCurrentCompany("");
			companySelectLayout.setVisibility(View.GONE);

		}
	}

	/**
	 * 我的应用区域跳转
	 * 
	 * @param view
	 */
	public void toBusinessDetail(View view) {

		// Without a successful login, only a toast appears; with one, the tapped view id chooses
		// the target screen.
		if (!PhoneInfoUtils.isLoginSuccess()) {
			ToastUtil2.showShort("尚未登录,请先登录");
		} else {
			Intent intent = null;

			switch (view.getId()) {
			case R.id.my_bill_layout:
				intent = new Intent(this, BillHistoryActivity.class);// 我的账单
				break;
			case R.id.net_progress_layout:
				intent = new Intent(this, NetBossActivity.class);// 流量
				// The flow layout passes pageIndex 1, while the voice layout opens the same
				// activity without that extra.
				intent.putExtra("pageIndex", 1);
				break;
			case R.id.voice_balance_layout:
				intent = new Intent(this, NetBossActivity.class);
				break;
			default:
				break;
			}
			startActivity(intent);
		}
	}

}
