/*
 * Runs a home screen with four icon grids inside an accordion, a company picker, bill and points
 * figures, and a popup list of contacts to call, and keeps them in step with the logged-in
 * account. onCreate builds each grid's CenterItem list from parallel resource arrays and icon
 * tables, wires the listeners, then calls onAccountChanged. That method either requests the
 * company group list or takes it from the EnterpriseUserData cache. Network results come back
 * through onSuccess, which dispatches on the result class: company lists are cached and handed to
 * a background builder, group messages are cached and turned by handleGroupMsg into the callable
 * contact list, and home info fills the points view. selectCompany is the hub that records the
 * chosen company in EnterpriseUserData, sets the manage button and starts the company contact
 * sync.
 */
package com.renverix.commhelper.view.activity.center;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.telecom.BossApi;
import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.companybusiness.UserManagerInfo;
import com.renverix.commhelper.bean.companybusiness.res.GroupMsgRes;
import com.renverix.commhelper.bean.companybusiness.res.TelephoneGroupRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMsgData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMsg_PrmOut;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.bean.integralhall.res.GetHomeInfoRes;
import com.renverix.commhelper.business.CompanyContactSync;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.center.adapter.EditAppIconAdapter;
import com.renverix.commhelper.view.activity.center.listener.CenterActionListener;
import com.renverix.commhelper.view.activity.center.model.CenterItem;
import com.renverix.commhelper.view.activity.center.widget.AccordionView;
import com.renverix.commhelper.view.activity.center.widget.CenterDrawer;
import com.renverix.commhelper.view.activity.contacts.DirectoryActivity;
import com.renverix.commhelper.view.activity.integralhall.request.IntegralHallApi;
import com.renverix.commhelper.view.activity.manager.CenterManagerActivity;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.AdsView;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.MyGridView;
import com.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CenterFreshActivity extends BaseActivity implements View.OnClickListener, CenterActionListener
{
	
	/**
	 * Reused by onClick each time the manage screen is opened.
	 */
	Intent intent;
	ArrayList<TelephoneGroupData> companyList;
	boolean deleteMode;
	Map<String, Object> userInfoMap;
	/**
	 * Filled in onAccountChanged and loadCompanyInfo, and lazily in selectCompany when still
	 * empty.
	 */
	String loginPhoneNum;
	private CenterDrawer menuHelper;
	private ImageView moreButton;
	private ImageView settingButton;
	private ActivityTitle activityTitle;
	private TextView companyNameView;
	private Button manageButton;
	private RelativeLayout companySelectLayout;//单位选择
	private AccordionView accordionView;//手风琴
	private MyGridView firstGridView = null;
	private EditAppIconAdapter firstGridAdapter;
	private MyGridView secondGridView = null;
	private EditAppIconAdapter secondGridAdapter;
	private MyGridView thirdGridView = null;
	private RelativeLayout thirdGridLayout;
	private EditAppIconAdapter thirdGridAdapter;
	private MyGridView fourthGridView = null;
	private EditAppIconAdapter fourthGridAdapter;
	private AdsView adsView;

	protected SlidingMenu slidingMenu;
	private TelephoneGroupData selectedGroup;
	String companyCode;
	UserData userData = UserData.getInstance();
	/**
	 * Static, so the value read by onAccountChanged is still there for onResume; 10 is the one
	 * state for which bill, points and ring data are requested, and any other value shows the
	 * not-logged-in text.
	 */
	public static int loginState = 0;
	private Vibrator vibrator;
	private List<CenterItem> firstItems = new ArrayList<CenterItem>();
	public List<CenterItem> secondItems = new ArrayList<CenterItem>();
	private List<CenterItem> thirdItems = new ArrayList<CenterItem>();
	private List<CenterItem> fourthItems = new ArrayList<CenterItem>();

	/**
	 * Icon tables run parallel to the name and app-id resource arrays, so each must have at least
	 * as many entries as its name array or the build loop in onCreate throws
	 * ArrayIndexOutOfBoundsException.
	 */
	int[] firstIcons = 
		{ 
		R.drawable.center_icon_call,
			R.drawable.center_icon_my_product,
			R.drawable.center_icon_my_bill,
		R.drawable.center_icon_my_changjing
		
		};

	String firstNames[] = null;
	String firstAppIds[] = null;
	String secondAppIds[] = null;
	String thirdAppIds[] = null;
	String fourthAppIds[] = null;
	int[] secondIcons = 
		{ 
		R.drawable.center_icon_theme,
			R.drawable.center_icon_colorring,
			R.drawable.center_icon_colorprint,
		R.drawable.center_icon_mul_number,
		R.drawable.blue_icon04
		};

	int[] thirdIcons = 
		{ 
			R.drawable.center_icon_group_colorprint,
		};
	int[] fourthIcons = 
		{ 
			R.drawable.center_icon_caiyun,
			R.drawable.center_icon_twocity,
			R.drawable.center_icon_choose_sms,
			R.drawable.center_icon_mail139,
		};

	String secondNames[] = null;
	String thirdNames[] = null;
	String fourthNames[] = null;
	/**
	 * Ad clicks from adsView are routed to this listener, which holds a reference back to this
	 * activity.
	 */
	SmsLoadCallback adsCallback = new CenterFreshEntryClickListener(this);

	private TextView integralView;
	private IntegralHallApi integralPresenter;
	TextView currentBillView;
	TextView commonBillView;
	TextView firstCellView;
	TextView secondCellView;
	private TextView thirdCellView;
	/**
	 * The most recent company-list response, taken from the cache or from onSuccess.
	 */
	TelephoneGroupRes groupsResponse = null;
	GroupBusinessRequests groupRequester = null;
	/**
	 * Each entry maps the key "uinfo" to a UserManagerInfo; showUserListMenu displays these
	 * entries and callUser dials the one at a given position.
	 */
	ArrayList<Map<String, Object>> userInfoList = null;
	private boolean pendingRefresh = false;
	EdeskGroupContact groupContact;
	boolean duplicateParentState = false;
	/**
	 * selectCompany replaces a null or empty keytype with "0" before handleGroupMsg parses this
	 * value as an int.
	 */
	private String keyType = "";//0代表非关键成员
	String userLevel = "";
	private String userName = "";
	private GroupMsg_PrmOut oneCallGroupParams;
	private GroupMsgRes oneCallGroupRes;
	String groupId;
	/**
	 * selectCompany sets this to 2 when the company changes, and the contact sync runs for any
	 * value other than 1.
	 */
	int requestType = 2;//读取通讯录时根据请求还是读取缓存数据
	ArrayList<GroupMsgData> keyMembers = null;
	private int enableEChannel = 0;
	/**
	 * Set by handleGroupMsg to 1, 2, 3 or 4 according to which contact-list branch was taken.
	 */
	private int managerType = 0;
	ActionPopupMenu companyPopup;
	ArrayList<UserManagerInfo> managerList = new ArrayList<UserManagerInfo>();

	public static String enterpriseUrl = ServerConfig2.address("http://203.0.113.10/portal/enterprise/index.html");
	public static List<CenterItem> itemList = new ArrayList<CenterItem>();
	/**
	 * -1 means no saved company was found in the current list, so the first company is used.
	 */
	public static int selectedCompanyIndex = -1;
	public static String ioofficePackage = "com.leadtone.ioffice";
	ActionPopupMenu userListPopup;
	/**
	 * Filled from the paymsisdn field of the last group message handled.
	 */
	public static String payPhoneNum = "";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.center_activity_fresh);
		

		// Index i of a name array, its app-id array and its icon table together describe item i of
		// that grid.
		firstNames = getResources().getStringArray(R.array.itme_name);
		firstAppIds = getResources().getStringArray(R.array.itme_name_appid);

		secondNames = getResources().getStringArray(R.array.center_list_array);
		secondAppIds = getResources().getStringArray(R.array.center_list_array_appid2);
		
		thirdNames = getResources().getStringArray(R.array.center_list_array3);
		thirdAppIds = getResources().getStringArray(R.array.center_list_array_appid3);
		
		fourthNames = getResources().getStringArray(R.array.center_list_array4);
		fourthAppIds = getResources().getStringArray(R.array.center_list_array_appid4);

		// Each loop is bounded by its name array, and the last argument is the position as text,
		// so the third item of a grid gets "2".
		for (int i = 0; i < firstNames.length; i++)
		{
			CenterItem item = new CenterItem(firstAppIds[i], firstNames[i], firstIcons[i], String.valueOf(i));
			firstItems.add(item);
		}
		
		for (int i = 0; i < secondNames.length; i++)
		{
			CenterItem item = new CenterItem(secondAppIds[i], secondNames[i], secondIcons[i], String.valueOf(i));
			secondItems.add(item);
		}
		
		for (int i = 0; i < thirdNames.length; i++)
		{
			CenterItem item = new CenterItem(thirdAppIds[i],thirdNames[i], thirdIcons[i], String.valueOf(i));
			thirdItems.add(item);
		}
		
		for (int i = 0; i < fourthNames.length; i++)
		{
			CenterItem item = new CenterItem(fourthAppIds[i],fourthNames[i], fourthIcons[i], String.valueOf(i));
			fourthItems.add(item);
		}
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		activityTitle = (ActivityTitle) findViewById(R.id.activityTitle);//中间部分
		firstCellView = (TextView) findViewById(R.id.cell);
		secondCellView = (TextView) findViewById(R.id.cell1);
		thirdCellView = (TextView) findViewById(R.id.cell2);
		currentBillView = (TextView) findViewById(R.id.currentBill);
		commonBillView = (TextView) findViewById(R.id.commonBillContent);
		integralView = (TextView) findViewById(R.id.integral_tv);//积分
		moreButton = (ImageView) findViewById(R.id.top_more);//打开抽屉的符号
		settingButton = (ImageView) findViewById(R.id.top_set);//设置按钮
		companyNameView = (TextView) findViewById(R.id.tv_ecname);//公司名称
		manageButton = (Button) findViewById(R.id.toManageView);
		manageButton.setOnClickListener(this);
		companySelectLayout = (RelativeLayout) findViewById(R.id.companySelect);
		companyNameView.setOnClickListener(this);

		accordionView = (AccordionView) findViewById(R.id.accordion_view);
		accordionView.setBackgroundColor(getResources().getColor(R.color.black));
		
		// Every include holds a layout whose grid has the same id, so each lookup is scoped to its
		// own include container rather than to the whole accordion.
		RelativeLayout includeOne = (RelativeLayout) accordionView.findViewById(R.id.include1);
		firstGridView = (MyGridView) includeOne.findViewById(R.id.gridview);
		firstGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		//初始化第一个gridview
		firstGridAdapter = new EditAppIconAdapter(this, firstItems);
		firstGridView.setAdapter(firstGridAdapter);
		
		RelativeLayout includeTwo = (RelativeLayout) accordionView.findViewById(R.id.include2);
		secondGridView = (MyGridView) includeTwo.findViewById(R.id.gridview);
		secondGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		//初始化第二个gridview
		secondGridAdapter = new EditAppIconAdapter(this, secondItems);
		secondGridView.setAdapter(secondGridAdapter);
		
		
		thirdGridLayout = (RelativeLayout) accordionView.findViewById(R.id.include3);
		thirdGridView = (MyGridView) thirdGridLayout.findViewById(R.id.gridview);
		thirdGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		//初始化第三个gridview
		thirdGridAdapter = new EditAppIconAdapter(this, thirdItems);
		thirdGridView.setAdapter(thirdGridAdapter);
		
		RelativeLayout includeFour = (RelativeLayout) accordionView.findViewById(R.id.include4);
		fourthGridView = (MyGridView) includeFour.findViewById(R.id.gridview);
		fourthGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		//初始化第四个gridview
		fourthGridAdapter = new EditAppIconAdapter(this, fourthItems);
		fourthGridView.setAdapter(fourthGridAdapter);
		
		//设置gridview条目点击响应器
		bindGridItemClick(firstGridView,firstGridAdapter);
		bindGridItemClick(secondGridView,secondGridAdapter);
		bindGridItemClick(thirdGridView,thirdGridAdapter);
		bindGridItemClick(fourthGridView,fourthGridAdapter);
		
		//第一个菜单显得更新
		accordionView.refreshLayout();
		//打开侧滑抽屉
		moreButton.setOnClickListener(new SecondaryMenuToggleListener2(this));
		//打开侧滑拉环设置界面
		settingButton.setOnClickListener(new DialupSetClickListener(this));
		//下方广告位
		adsView = (AdsView) findViewById(R.id.marketAdsView);
		adsView.setClickListener(adsCallback);
		
		// getParent() is the hosting activity when this screen runs inside an activity group.
		menuHelper = new CenterDrawer(getParent(), this);
		slidingMenu = menuHelper.createSlidingMenu();
		if (integralPresenter == null)
		{
			integralPresenter = new IntegralHallApi(this);
		}
		
		// onDestroy removes both this activity and menuHelper from this same observer list.
		PhoneInfoUtils.observer.add(this);
		// Must exist before onAccountChanged below, which may call requestTelephoneGroup on it.
		groupRequester = new GroupBusinessRequests(this);
		onAccountChanged();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		PhoneInfoUtils.observer.remove(this);
		PhoneInfoUtils.observer.remove(menuHelper);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Log.e("--------------", "onresume");
		// On every return to the screen while logged in, points and ring data are asked for again;
		// integralPresenter was created in onCreate.
		if (loginState == 10)
		{
			integralPresenter.requestHomeInfo(false);
			String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
			menuHelper.startRingRequest(loginPhoneNum);
		}
		activityTitle.applyTheme();
	}
	
	/**
	 * Each grid gets its own listener holding its adapter, so a click can be resolved to the
	 * CenterItem of that grid.
	 */
	private void bindGridItemClick(MyGridView gridView,EditAppIconAdapter adapter){
		gridView.setOnItemClickListener(new ServiceGridItemClickListener(this,adapter,gridView));
	}

	/**
	 * The popup is created once and reused; its item clicks go to PopupItemClickListener2.
	 */
	void showUserListMenu(View anchor)
	{
		if (userListPopup == null)
		{
			userListPopup = new ActionPopupMenu(this);
			userListPopup.setItemClickListener(new PopupItemClickListener2(this));
		}
		// 没有联系人时默认显示10086
		if (userInfoList == null || userInfoList != null && userInfoList.size() == 0)
		{
			// The fallback entry is stored in userInfoList itself, so a later callUser(0) reads
			// its telnum and dials 10086.
			Map<String, Object> map = new HashMap<String, Object>();
			UserManagerInfo info = new UserManagerInfo();
			info.role = "10086";
			info.telnum = "10086";
			info.username = "10086";
			map.put("uinfo", info);
			userInfoList = new ArrayList<Map<String, Object>>();
			userInfoList.add(map);
		}
		userListPopup.showUserList(anchor, userInfoList);
		userListPopup.update();
	}

	/**
	 * Reads the UserManagerInfo under "uinfo" at the given position of userInfoList and starts an
	 * ACTION_CALL intent, which places the call directly instead of opening the dialer.
	 */
	void callUser(int index)
	{
		String telnum = ((UserManagerInfo) userInfoList.get(index).get("uinfo")).telnum;
		LogUtils.e("AccordionWidgetDemoActivity", "telstr" + telnum);
		Uri uri = Uri.parse("tel:" + telnum);
		Intent callIntent = new Intent();
		callIntent.setAction("android.intent.action.CALL");
		callIntent.setData(uri);
		startActivity(callIntent);
	}

	@Override
	public final void onAccountChanged()
	{
		// Company address data is cached before the company state is rebuilt.
		DirectoryActivity.cacheCompanyAddress();
		groupsResponse = EnterpriseUserData.getInstance().getphoneGroupRes();
		// With no cached response and a known login number, the list is fetched and processing
		// continues in onSuccess; otherwise loadCompanyInfo works from the cache or hides the
		// company row.
		if (groupsResponse == null && !TextUtils.isEmpty(PhoneInfoUtils.getLoginPhoneNum()))
		{
			groupRequester.requestTelephoneGroup(PhoneInfoUtils.getLoginPhoneNum());
		}
		else 
		{
			loadCompanyInfo();
		}
		loginState = PhoneInfoUtils.getLoginSate();
		LogUtils.e("onSettingChanged", "检查登录状态=checkLoginState()================" + loginState);

		// Logged in: the number is stored, the balance query reports to BalanceResultCallback and
		// points are requested; results arrive asynchronously.
		if (loginState == 10)
		{
			loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
			BossApi bossApi = new BossApi(this);
			bossApi.queryMsisdnStatus(PhoneInfoUtils.getLoginPhoneNum(), new BalanceResultCallback(this));
			integralPresenter.requestHomeInfo(false);
		}
		else
		{
			// Not logged in: all three figures show the not-logged-in text and their cells are
			// hidden.
			currentBillView.setText("未登录");
			commonBillView.setText("未登录");
			integralView.setText("未登录");
			thirdCellView.setVisibility(View.GONE);
			firstCellView.setVisibility(View.GONE);
			secondCellView.setVisibility(View.GONE);
		}
	}
	
	
	final void loadCompanyInfo()
	{
		Log.e("initCompanyBusinessinitCompanyBusiness", "initCompanyBusiness" + PhoneInfoUtils.getLoginPhoneNum() + UserData.getInstance().isHasLoadCompanyInfo());
		// A fresh empty list, so selectCompany and handleGroupMsg can clear and refill it.
		userInfoList = new ArrayList<Map<String, Object>>();
		// The company row is shown only when a login number exists and the loaded-company-info
		// flag is set; otherwise the else branch hides it.
		if (!TextUtils.isEmpty(PhoneInfoUtils.getLoginPhoneNum()) && UserData.getInstance().isHasLoadCompanyInfo())
		{
			// The literal text "null" is treated like a missing number and hides the company row.
			if (PhoneInfoUtils.getLoginPhoneNum().equals("null"))
			{
				accordionView.refreshLayout();
				companySelectLayout.setVisibility(View.GONE);
				companyNameView.setVisibility(View.GONE);
			}
			else
			{
				Log.e("dddd", "dddd" + PhoneInfoUtils.getLoginPhoneNum());
				if (UserData.getInstance().isHasLoadCompanyInfo())
				{
					companyNameView.setVisibility(View.VISIBLE);
					companySelectLayout.setVisibility(View.VISIBLE);
					//默认显示
					accordionView.refreshLayout();
					companyList = null;
					loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
					Log.e("PhoneInfoUtils.isLoginSuccess()PhoneInfoUtils.isLoginSuccess()", new StringBuilder(String.valueOf(PhoneInfoUtils.isLoginSuccess())).toString());
					if (PhoneInfoUtils.isLoginSuccess())
					{
						// 获取单位群组列表
						groupsResponse = EnterpriseUserData.getInstance().getphoneGroupRes();
						// 缓存为空时从网络获取
						if (groupsResponse == null)
						{
							Log.e("+++++++++++++++getNetGroupInfo", "重新获取数据");
							groupRequester.requestTelephoneGroup(loginPhoneNum);
						}
						else
						{
							Log.e("+++++++++++++++getNetGroupInfo", "从缓存取数据");
							// The company list comes from the cached response; no request is made
							// on this path.
							companyList = groupsResponse.prmOut.eclist;
							String curCompany = EnterpriseUserData.getInstance().getCurrentCompany();
							TelephoneGroupData curCompanyBean = EnterpriseUserData.getInstance().getCurrentCompanyBean();
							if (TextUtils.isEmpty(curCompany))
							{
							}
							if (curCompanyBean == null)
							{
								selectedCompanyIndex = -1;
							}
							// contains/indexOf use TelephoneGroupData equality. When the saved
							// bean is in the list, its position is reselected; with no saved bean,
							// or one no longer in the list, the index is -1 and the first company
							// is chosen.
							if (companyList != null && companyList.contains(curCompanyBean))
								selectedCompanyIndex = companyList.indexOf(curCompanyBean);
							else
								selectedCompanyIndex = -1;
							// The name of the first company is shown at once, then selectCompany
							// overwrites it; with a saved bean at position 2, selectCompany(2)
							// shows that company's name instead.
							if (companyList != null && companyList.size() > 0)
							{
								companyNameView.setText(companyList.get(0).ecname);
								if (selectedCompanyIndex == -1)
									selectCompany(0);
								else
									selectCompany(selectedCompanyIndex);
							}
						}
					}
				}
			}
		}else
		{
			accordionView.refreshLayout();
			companySelectLayout.setVisibility(View.GONE);
			companyNameView.setVisibility(View.GONE);
		}
	}
	
	
	
	/**
	 * index must lie within companyList; callers pass 0, a position found by indexOf, or a choice
	 * from the company popup.
	 */
	void selectCompany(int index)
	{
		final TelephoneGroupData bean = companyList.get(index);
		selectedGroup = bean;
		companyNameView.setDuplicateParentStateEnabled(duplicateParentState);
		companyNameView.setText(bean.ecname);
		userName = bean.username;
		String mKeyType = bean.keytype;
		// A missing or empty keytype becomes "0", so handleGroupMsg can always parse keyType as a
		// number.
		if (mKeyType == null || mKeyType.equals(""))
		{
			keyType = "0";
		}
		else
		{
			keyType = bean.keytype;
		}
		userLevel = bean.userLevel;
		// UserLevel用户级别 0－手机用户；1－手机管理员；2－企业用户；3－企业管理员；4－
		// 跨企业用户 9—100095特殊权限
		Log.e("AccordionWidgetDemoActivity", "userLevel" + userLevel);
		// Kept as text; handleGroupMsg compares it with "true" and "false".
		isEcMember = bean.IsEcMember;
		if (isEcMember != null)
		{
			// 设置是否是EC成员
			EnterpriseUserData.getInstance().setIsEcmember(isEcMember);
		}
		// 存用户当前选择的单位和单位code
		companyCode = bean.eccode;
		// Read before setCurrentCompany below overwrites it, so the comparison further down can
		// detect that the user switched company.
		String currentCompany = EnterpriseUserData.getInstance().getCurrentCompany();
		if (TextUtils.isEmpty(loginPhoneNum))
		{
			loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
		}
		 Log.e("xxxxxxxxxxxxxxxxxxxxxxxxxxx", currentCompany + "<------>"+companyCode);
		if (PhoneInfoUtils.isLoginSuccess())
		{
			// On a switch, the old contacts are dropped and the group message is requested, with
			// the answer handled in onSuccess; for the same company, the cached response is
			// replayed at once through handleGroupMsg.
			if (!companyCode.equals(currentCompany))
			{
				Log.e("---------2222--------", "重新加载");
				userInfoList.clear();
				requestType = 2;
				groupRequester.requestGroupMsg(companyCode);
			}
			else
			{
				oneCallGroupRes = EnterpriseUserData.getInstance().getOneCallGroupRes();
				Log.e("---------2222--------", "从缓存取102");
				if (oneCallGroupRes != null)
				{
					oneCallGroupParams = oneCallGroupRes.prmOut;
					handleGroupMsg(oneCallGroupRes);
				}

			}
		}
		EnterpriseUserData.getInstance().setCurrentCompany(companyCode);
		// 如果是管理员，则显示管理按钮，否则隐藏
		EnterpriseUserData.getInstance().setIsManager(false);
		if (userLevel != null)
		{
			// Only level "1" shows the manage button and marks the user as manager.
			if ("1".equals(userLevel))
			{
				manageButton.setVisibility(View.VISIBLE);
				EnterpriseUserData.getInstance().setIsManager(true);
			}
			else
			{
				manageButton.setVisibility(View.GONE);
			}
		}
		//设置当前单位
		EnterpriseUserData.getInstance().setCurrentCompanyBean(bean);
		EnterpriseUserData.getInstance().setCurrentUsername(userName);
		// 开始读取单位通讯录
		if (requestType != 1)
		{
			CompanyContactSync task = new CompanyContactSync(CenterFreshActivity.this, requestType, companyCode, "-1",
					new CorpAddressLoadListener(CenterFreshActivity.this), PhoneInfoUtils.getLoginPhoneNum());
			task.execute();
		}
	}
	
	/**
	 * result must be a GroupMsgRes with a non-null prmOut; both callers check this before calling.
	 * The method rebuilds managerList and then userInfoList from it.
	 */
	private void handleGroupMsg(Object result)
	{
		String adminPhone = null;
		String managePhone = null;
		String currentCompany = EnterpriseUserData.getInstance().getCurrentCompany();
		
		oneCallGroupRes = (GroupMsgRes) result;
		oneCallGroupParams = oneCallGroupRes.prmOut;
		keyMembers = oneCallGroupParams.keymembers;
		 userInfoList.clear();
		managerList.clear();
		// 设置管理员电话
		if (oneCallGroupParams.ecadmin_phone != null)
		{
			adminPhone = oneCallGroupParams.ecadmin_phone;
		}
		else
		{
			adminPhone = null;
		}
		// 设置经理电话
		if (oneCallGroupParams.ecmanaget_phone != null)
		{
			managePhone = oneCallGroupParams.ecmanaget_phone;
		}
		else
		{
			managePhone = null;
		}
		// 设置是否有能推出的业务
		enableEChannel = oneCallGroupParams.enableE_channel;
		// 获取计费号码
		payPhoneNum = oneCallGroupParams.paymsisdn;
		Log.e("yun", "获取付费号码===" + payPhoneNum);

		int type = 0;
		// Key types 1, 2, 3, 6 and 8 count as key members (type 1); 0 and any other number count
		// as type 0.
		switch (Integer.parseInt(keyType)){
		case 0://非关键成员
			type = 0;
			break;
		case 1://一般手机
		case 6://开发局领导
		case 8://一般固话用户
		case 2://市场、客服关键人员
		case 3://集团关键成员
			type = 1;
			break;
		 default:
			 type = 0;
			 break;
		}
		// Example: keyType "3" with both phones present gives managerType 1 and the list system
		// admin, customer manager, 10086; when a phone is null, its entry is left out.
		if (type != 0)
		{
			managerType = 1;
			// 企业员工为关键成员包含三种形式
			if (adminPhone != null)
			{
				UserManagerInfo userInfo = new UserManagerInfo("系统管理员 ", adminPhone);
				managerList.add(userInfo);
			}
			if (managePhone != null)
			{
				UserManagerInfo userInfo = new UserManagerInfo("客户经理", managePhone);
				managerList.add(userInfo);
			}
			UserManagerInfo userInfo = new UserManagerInfo("10086", "10086");
			managerList.add(userInfo);
		}
		else if ("1".equals(userLevel))
		{
			managerType = 2;
			// 管理员只显示本人客户经理和10086
			if (managePhone != null)
			{
				UserManagerInfo userInfo = new UserManagerInfo("客户经理", managePhone);
				managerList.add(userInfo);
			}
			UserManagerInfo userInfo = new UserManagerInfo("10086", "10086");
			managerList.add(userInfo);
		}
		else
		{
			// 企业员工,只是关键成员
			if ("false".equals(isEcMember))
			{
				managerType = 4;
				if (adminPhone != null)
				{
					UserManagerInfo userInfo = new UserManagerInfo("系统管理员 ", adminPhone);
					managerList.add(userInfo);
				}
				UserManagerInfo userInfo = new UserManagerInfo("10086", "10086");
				managerList.add(userInfo);
			}
			// 企业员工,既是关键成员,又是普通成员
			if ("true".equals(isEcMember))
			{
				managerType = 3;
				if (adminPhone != null)
				{
					UserManagerInfo userInfo = new UserManagerInfo("系统管理员 ", adminPhone);
					managerList.add(userInfo);
				}
				if (managePhone != null)
				{
					UserManagerInfo userInfo = new UserManagerInfo("客户经理", managePhone);
					managerList.add(userInfo);
				}
				UserManagerInfo userInfo = new UserManagerInfo("10086", "10086");
				managerList.add(userInfo);
			}
		}
		// userInfoList was already cleared above, so clearing the last map only empties an entry
		// that is no longer listed.
		if (userInfoMap != null)
		{
			userInfoMap.clear();
		}
		Log.e("list size()", managerList.size() + "");
		// Each manager is wrapped in a new map under "uinfo", the key that callUser and the popup
		// read.
		for (int i = 0; i < managerList.size(); i++)
		{
			userInfoMap = new HashMap<String, Object>();
			Log.e("list uinfo", managerList.get(i).role);
			userInfoMap.put("uinfo", managerList.get(i));
			userInfoList.add(userInfoMap);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tv_ecname:
			// The picker opens only when at least one company is loaded.
			if (companyList != null && companyList.size() > 0)
			{
				showGroupSelectMenu(companyNameView);
			}
			break;

		case R.id.toManageView:
			intent = new Intent();
			intent.setClass(this, CenterManagerActivity.class);
			startActivity(intent);

			break;

		default:
			break;
		}
		// Every click is also passed on to BaseActivity.onClick after the switch.
		super.onClick(v);
	}

	/**
	 * The popup is created once; a choice is handled by GroupPopupItemClickListener.
	 */
	private void showGroupSelectMenu(View anchor)
	{
		Log.d("showGroupSelect", "showGroupSelect");
		if (companyPopup == null)
		{
			companyPopup = new ActionPopupMenu(CenterFreshActivity.this);
			companyPopup.setItemClickListener(new GroupPopupItemClickListener(this));
		}
		companyPopup.showCompanyList(anchor, companyList);
		companyPopup.update();
	}
	
	/**
	 * Set from the selected company bean and read by handleGroupMsg to choose the contact-list
	 * branch.
	 */
	private String isEcMember;
	/**
	 * Three independent checks on process.classResult route each response type; a result matching
	 * none of them is ignored.
	 */
	@Override
	public void onSuccess(BusinessRequest process, Object result)
	{
		
	
		if (TelephoneGroupRes.class.equals(process.classResult))
		{
			Log.e("-------------", "2222");
			EnterpriseUserData.getInstance().setIsRequestSuccess(false);
			groupsResponse = (TelephoneGroupRes) result;
			companyList = groupsResponse.prmOut != null ? groupsResponse.prmOut.eclist : null;
			// A missing prmOut or an empty company list is not cached, and the company row is
			// hidden; going back through loadCompanyInfo would find no cache and ask again.
			if (groupsResponse.prmOut == null || ListUtils.isEmpty(companyList))
			{
				accordionView.refreshLayout();
				companySelectLayout.setVisibility(View.GONE);
				companyNameView.setVisibility(View.GONE);
			}
			else{
				EnterpriseUserData.getInstance().setPhoneGroupRes(groupsResponse);
				Log.e("-------------", "QQQQQQQQQQQQQQQQQQQ");
				// While the loaded-company-info flag is unset, a dialog asks the user to confirm
				// or postpone, with one listener for each button.
				if (!UserData.getInstance().isHasLoadCompanyInfo())
				{
					CommonDialog dialog = new CommonDialog(this);
					dialog.setMessageRes(R.string.pro_open_groupcentertitle).setLeftButtonResValue(R.string.pro_open_groupcenter)
							.setRightButtonRes(R.string.pro_delay_groupcenter).setLeftButtonListener(new CompanyInfoConfirmListener(this))
							.setRightButtonListener(new AlarmSettingDialogListener(this)).show();
				}
				
				// Each non-empty company list starts a new thread running CompanyListBuilder with
				// this activity.
				new Thread(new CompanyListBuilder(this)).start();
			}
		}
		if (GroupMsgRes.class.equals(process.classResult))
		{
			Log.e("3333333333", "3333333333");
			oneCallGroupRes = (GroupMsgRes) result;
			oneCallGroupParams = oneCallGroupRes.prmOut;
			if (oneCallGroupParams != null)
			{
				keyMembers = oneCallGroupParams.keymembers;
			}
			// Only responses that carry prmOut are cached as the current group message and turned
			// into the contact list; others change only the fields set above.
			if (oneCallGroupRes != null && oneCallGroupRes.prmOut != null)
			{
				Log.e("AccordionWidgetDemoActivity", "保存102");
				EnterpriseUserData.getInstance().setOnecallGroupRes(oneCallGroupRes);
				
				handleGroupMsg(result );
			}
			else
			{
				Log.e("AccordionWidgetDemoActivity", "bu保存102");
			}
		}
		if (process.classResult == GetHomeInfoRes.class)
		{
			GetHomeInfoRes ret = (GetHomeInfoRes) result;
			// A numeric value such as "120" is shown as "120" and its cell is made visible; a
			// missing or empty value shows the not-found text and hides the cell, and text that is
			// not a whole number makes parseInt throw NumberFormatException.
			if (ret.prmOut != null && ret.prmOut.integral != null && !ret.prmOut.integral.equals(""))
			{
				int integral = Integer.parseInt(ret.prmOut.integral);
				integralView.setText(new StringBuilder(String.valueOf(integral)).toString());
				thirdCellView.setVisibility(View.VISIBLE);
			}
			else
			{
				integralView.setText("未查到积分");
				thirdCellView.setVisibility(View.GONE);
			}
		}
	}

	
	
}
