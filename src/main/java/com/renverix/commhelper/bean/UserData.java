/*
 * Holds per-login user state in one lazily created instance, backing most values with
 * SharedPreferences through SharePreferencesOper, usually in a preference file named by the login
 * phone number. The constructor and several getters call initUserFlowAndBill, which reloads every
 * bill, flow and JSON cache field from preferences at once, so any getter that finds its own
 * unloaded marker (empty, negative, null or "unload") refreshes all of them. Setters write the
 * field and the preference together. The JSON setters serialize response objects with JsonUtil,
 * and the matching getters parse them back, returning null for empty or invalid data. Contact
 * order, selected functions, bill history and starred ids use differently built preference names,
 * and many failures are caught and ignored, leaving the earlier value.
 */
package com.renverix.commhelper.bean;

import android.text.TextUtils;

import com.json.util.JsonUtil;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.bil.resp.BillHistoryRespData;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.bean.netmonitor.res.BestProductRes;
import com.renverix.commhelper.bean.netmonitor.res.UserBaseSumProductRes;
import com.renverix.commhelper.bean.netmonitor.res.UserProductMonthRes;
import com.renverix.commhelper.bean.netmonitor.res.UserProductRes;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.UserProductMonthData;
import com.renverix.commhelper.bean.ringtone.GetRineToneInfo;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.FileUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;
import com.renverix.commhelper.util.sms.SharePreferencesOper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 用户信息
 */
public class UserData {
	public final static String GETRINGTONEINFO = "getringtoneinfo"; // 个性铃声信息存放
	private final static String CONTACTORDERTYPE = "contactOrderType"; // 电话簿排序
	private final static String COMPANYCONTACTORDERTYPE = "companycontactordertype"; //单位排序

	/**
	 * Created by the first getInstance call; clearUserData only resets fields and does not replace
	 * this instance.
	 */
	private static UserData instance = null;

	/**
	 * JSON text of the ringtone list; getRineToneInfo reloads it from preferences on every call.
	 */
	private String getRineToneInfo;

	/**
	 * Returned by the two order getters only when nothing is stored; the setters write preferences
	 * and never change these fields.
	 */
	private int contactOrderType = 1;
	private int companyContactOrderType = 2;

	/**
	 * Instance field initializers, including the PARAM_ keys declared further down, run before
	 * this body, so the load below sees the keys set and its results are not overwritten by the
	 * initial values.
	 */
	private UserData() {
		initUserFlowAndBill();
	}

	public String getMemberLevel() {
		return memberLevel;
	}

	/**
	 * Only the exact string "3" sets isSuperVIP; any other value, null included, clears it.
	 */
	public void setMemberLevel(String memberLevel) {
		//成员等级，3：超级会员
		if("3".equals(memberLevel)){
			this.isSuperVIP = true;
		}else{
			this.isSuperVIP = false;
		}
		this.memberLevel = memberLevel;
	}

	/**
	 * The preference name is the login phone number with "1" appended, which is separate from the
	 * file used by the flow and bill fields.
	 */
	public void setContactOrderType(int orderType) {
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum() + "1",
				2, CONTACTORDERTYPE, orderType);
	}

	/**
	 * Reads the stored value on each call, falling back to contactOrderType (1) when nothing has
	 * been saved.
	 */
	public int getContactOrderType() {
		return SharePreferencesOper.getSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum() + "1",
				2, CONTACTORDERTYPE, contactOrderType);
	}
	
	public void setCompanyContactOrderType(int orderType) {
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum() + "1",
				2, COMPANYCONTACTORDERTYPE, orderType);
	}

	/**
	 * Same storage as getContactOrderType, but falls back to 2.
	 */
	public int getCompanyContactOrderType() {
		return SharePreferencesOper.getSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum() + "1",
				2, COMPANYCONTACTORDERTYPE, companyContactOrderType);
	}

	public String getOperate_ringtone() {
		return operate_ringtone;
	}

	public void setOperate_ringtone(String operate_ringtone) {
		this.operate_ringtone = operate_ringtone;
	}

	public String getOperate_print() {
		return operate_print;
	}

	public void setOperate_print(String operate_print) {
		this.operate_print = operate_print;
	}

	public String getPrinofenFlag() {
		return prinofenFlag;
	}

	/**
	 * prinofenFlag must be non-null, since equals is called on it; only "1" gives true.
	 */
	public boolean isOpenPrinofen() {
		return prinofenFlag.equals("1") ? true : false;
	}

	/**
	 * Any value other than "-1" counts as queried, so "0" or an unknown code also returns true.
	 */
	public boolean isQueryPrinofen() {
		return prinofenFlag.equals("-1") ? false : true;
	}

	public void setPrinofenFlag(String prinofenFlag) {
		this.prinofenFlag = prinofenFlag;
	}

	/**
	 * The ringtone and print predicates each test one of "1", "0" and "2"; any other value makes
	 * all three false, and a null field would throw.
	 */
	public boolean isValidRingTone() {
		return operate_ringtone.equals("1") ? true : false;
	}

	public boolean isValidPrint() {
		return operate_print.equals("1") ? true : false;
	}

	public boolean isOpenRingTone() {
		return operate_ringtone.equals("0") ? true : false;
	}

	public boolean isOpenPrint() {
		return operate_print.equals("0") ? true : false;
	}

	public boolean notOpenRingTone() {
		return operate_ringtone.equals("2") ? true : false;
	}

	public boolean notOpenPrint() {
		return operate_print.equals("2") ? true : false;
	}

	/**
	 * Each read falls back to the shown default when its key is absent; if one read throws, the
	 * catch leaves the fields not yet reached with their earlier values.
	 */
	private void initUserFlowAndBill() {

		try {
			currentBill = SharePreferencesOper
					.getSPValue(CommHelperApp.appContext,
							PhoneInfoUtils.getLoginPhoneNum(), 2,
							PARAM_CURRENT_BILL, "");
			currentCommonBill = SharePreferencesOper
					.getSPValue(CommHelperApp.appContext,
							PhoneInfoUtils.getLoginPhoneNum(), 2,
							PARAM_CURRENT_COMMON_Bill, "");
			currentUserOwn = SharePreferencesOper
					.getSPValue(CommHelperApp.appContext,
							PhoneInfoUtils.getLoginPhoneNum(), 2,
							PARAM_CURRENT_USER_OWN, "");

			// The defaults -1 and -1.0 keep getSupFlow and getFloatProductUsePro reloading until a
			// value is stored.
			supFlow = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2, "supFlow", -1L);

			floatProductUsePro = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2, "floatProductUsePro",
					-1.0f);

			hasType6 = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_HAS_TYPE6,
					false);

			hasType9 = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_HAS_TYPE9,
					false);

			// The stored default is "" rather than "unload", so after this load the getters keyed
			// on type6Time stop reloading even when nothing was saved.
			type6Time = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_TYPE6_TIME, "");

			type9Money = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_TYPE9_MONEY, "");
			userMonthJson = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_USER_MONTH_JSON, "");
			
			userFlowProduct = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_USER_FLOW_USER_PRODUCT, "");
			userBestFlow = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_USER_BEST_FLOW, "");
			userSumInfo = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_USER_SUMINFO_LIST, "");
		} catch (Exception e) {
			
		}

	}

	/**
	 * On the first call this builds the instance, whose constructor runs the preference load;
	 * later calls return the same object.
	 */
	public static UserData getInstance() {
		if (null == instance) {
			instance = new UserData();
		}

		return instance;
	}

	public boolean isSuperVIP() {
		return isSuperVIP;
	}

	/*
	 * 用户信息 账户是否开通飞信
	 * 
	 * @feild prinofenFlag 1表示开通，-1表示未查询，默认为未查询
	 */
	private String prinofenFlag = "-1";

	/*
	 * 用户信息 铃音下载、打印操作
	 * 
	 * @feild operate_ringtone 是否支持 operate_print 是否支持 0：开通，1：有效，2：未开通
	 */
	private String operate_ringtone = "1";
	private String operate_print = "1";

	/*
	 * 用户信息 成员等级，3：超级会员
	 * 
	 * @feild memberLevel
	 */
	private String memberLevel = "-1";

	/*
	 * 用户信息 用户选择的功能列表
	 * 
	 * @feild getUserSelectFunctionJson
	 */
	private String getUserSelectFunctionJson;

	/**
	 * Resets memory only; the preferences keep their values. supFlow, floatProductUsePro and the
	 * bill strings reload from them on next read, but the JSON caches set to "" do not. type6Time,
	 * type9Money, hasType6, hasType9 and userFlowProduct return to their unloaded state and reload
	 * on next read.
	 */
	public void clearUserData() {
		prinofenFlag = "-1";
		operate_ringtone = "1";
		operate_print = "1";
		memberLevel = "-1";
		isSuperVIP = false;

		hasType6 = false;
		hasType9 = false;
		type6Time = "unload";
		type9Money = "unload";
		userFlowProduct = null;

		supFlow = -1;
		floatProductUsePro = -1.0f;

		currentBill = "";
		currentCommonBill = "";
		currentUserOwn = "";
		hasLoadCompanyInfo = false;

		userSumInfo = "";
		userBestFlow = "";
		userMonthJson = "";

		CorpaddressDatabase.closeInstance();
	}

	/**
	 * 保存个性铃声获取的个性铃声信息
	 * 
	 * @param getRineToneInfo
	 */
	@SuppressWarnings("rawtypes")
	public void setGetRineToneInfo(List<GetRineToneInfo> getRineToneInfo) {
		// Saves before caching; if serializing or saving throws, the cached string keeps its old
		// value and nothing is written.
		try {
			String jsonString = JsonUtil.toJson(getRineToneInfo);
			SharePreferencesOper.putSPValue(CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2, GETRINGTONEINFO,
					jsonString);
			this.getRineToneInfo = jsonString;
		} catch (Exception e) {

		}
	}

	public void initGetRineToneInfo() {
		getRineToneInfo = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2, GETRINGTONEINFO, "");
	}

	// 获取个性铃声信息
	@SuppressWarnings({ "unchecked", "static-access", "rawtypes" })
	public List<GetRineToneInfo> getRineToneInfo() {
		// Reloads from preferences first, so the result always reflects the saved copy; returns
		// null when nothing is saved or the JSON cannot be parsed.
		initGetRineToneInfo();
		List<GetRineToneInfo> infos = null;
		if (!TextUtils.isEmpty(getRineToneInfo)) {
			try {
				infos = JsonUtil.fromJsonList(getRineToneInfo,
						GetRineToneInfo.class);
			} catch (Exception e) {

			}
		}
		return infos;
	}

	public void setUserSelectFunction(List<FunctionInfo> userSelectFunction) {
		try {
			String jsonString = JsonUtil.toJson(userSelectFunction);
			// The key joins the login phone, the current company from EnterpriseUserData and "1",
			// so each company keeps its own function list.
			SharePreferencesOper.putSPValue(CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum()
							+ EnterpriseUserData.getInstance()
									.getCurrentCompany() + "1",
					2, USERSELECTFUNCTION, jsonString);
			getUserSelectFunctionJson = jsonString;
		} catch (Exception e) {

		}
	}

	// 获取用户功能列表
	public List<FunctionInfo> getUserSelectFunction() {
		List<FunctionInfo> infos = null;
		try {
			getUserSelectFunctionJson = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum()
							+ EnterpriseUserData.getInstance()
									.getCurrentCompany() + "1",
					2, USERSELECTFUNCTION, "");

			// With nothing saved, the default list is parsed from the assets file functionlist; a
			// failure in either branch prints the trace and returns null.
			if (!TextUtils.isEmpty(getUserSelectFunctionJson)) {
				infos = JsonUtil.fromJsonList(
						getUserSelectFunctionJson, FunctionInfo.class);
			} else {
				// 用assets文件读取出来
				String jsonString = FileUtils.readTxtFile(CommHelperApp
						.appContext.getAssets().open("functionlist"));
				infos = JsonUtil.fromJsonList(jsonString,
						FunctionInfo.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return infos;
	}

	private final static String USERSELECTFUNCTION = "userselectfunction";

	// 企业通讯录数据
	/*
	 * 是否加载完单位数据
	 * 
	 * @feild hasLoadCompanyInfo
	 */
	private boolean hasLoadCompanyInfo;

	public boolean isHasLoadCompanyInfo() {
		try {
			// Rereads the preference on each call, so the field only mirrors the last read; a
			// failure reports false.
			hasLoadCompanyInfo = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2,
					"hasLoadCompanyInfo", false);
		} catch (Exception e) {

			hasLoadCompanyInfo = false;
		}
		return hasLoadCompanyInfo;
	}

	public void setHasLoadCompanyInfo(boolean hasLoadCompanyInfo) {
		this.hasLoadCompanyInfo = hasLoadCompanyInfo;
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2,
				"hasLoadCompanyInfo", hasLoadCompanyInfo);
	}
	/*
	 * 是否开启企业电话簿
	 * 默认开通
	 * 
	 * @feild hasOpenCompanyContact
	 */
	private boolean hasOpenCompanyContact = true;
	
	public boolean isHasOpenCompanyContact() {
		try {
			// Absent key or failure both give true, matching the field's default.
			hasOpenCompanyContact = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2,
					"hasOpenCompanyContact", true);
		} catch (Exception e) {

			hasOpenCompanyContact = true;
		}
		return hasOpenCompanyContact;
	}

	public void setHasOpenCompanyContact(boolean hasOpenCompanyContact) {
		this.hasOpenCompanyContact = hasOpenCompanyContact;
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2,
				"hasOpenCompanyContact", hasOpenCompanyContact);
	}

	public long getSupFlow() {
		// A negative value marks the field unloaded. The reload replaces every field that
		// initUserFlowAndBill loads, JSON caches included; with nothing stored the value stays -1,
		// so each call reloads again.
		if (supFlow < 0) {
			initUserFlowAndBill();
		}
		return supFlow;
	}

	public void setSupFlow(long supFlow) {
		this.supFlow = supFlow;
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2, "supFlow", supFlow);
	}

	public float getFloatProductUsePro() {
		if (floatProductUsePro < 0) {
			initUserFlowAndBill();
		}
		return floatProductUsePro;
	}

	public void setFloatProductUsePro(float floatProductUsePro) {
		this.floatProductUsePro = floatProductUsePro;
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2,
				"floatProductUsePro", floatProductUsePro);

	}

	public String getCurrentBill() {
		// An empty or null bill triggers a full reload; if it is still empty, the localized
		// refreshTitile string is returned instead of an amount.
		if (currentBill == null || currentBill.equals("")) {
			initUserFlowAndBill();
		}
		if (currentBill == null || currentBill.equals("")) {
			return StringOperate.getString(R.string.refreshTitile);
		}
		return TrafficMonitoring.convertToGenerBill(currentBill);
	}

	public void setCurrentBill(String currentBill) {
		this.currentBill = currentBill;
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_CURRENT_BILL,
				currentBill);
	}

	public String getCurrentCommonBill() {
		if (currentCommonBill == null || currentCommonBill.equals("")) {
			initUserFlowAndBill();
		}
		if (currentCommonBill == null || currentCommonBill.equals("")) {
			return StringOperate.getString(R.string.refreshTitile);
		}
		// A common bill of "0" with a non-zero own amount shows the own amount after " - "; for
		// example common "0" and own "12" gives " - " followed by convertToGenerBill("12").
		// currentUserOwn loads with default "", so it is non-null after a load unless set to null.
		if (currentCommonBill.equals("0") && !currentUserOwn.equals("0")) {
			return " - " + TrafficMonitoring.convertToGenerBill(currentUserOwn);
		}
		return TrafficMonitoring.convertToGenerBill(currentCommonBill);
	}

	public void setCurrentCommonBill(String currentCommonBill) {
		this.currentCommonBill = currentCommonBill;
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2,
				PARAM_CURRENT_COMMON_Bill, currentCommonBill);

	}

	public void setCurrentUserOwn(String currentUserOwn) {
		this.currentUserOwn = currentUserOwn;
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2,
				PARAM_CURRENT_USER_OWN, currentUserOwn);
	}

	public boolean isHasType6() {
		try {
			// type6Time also serves as the load marker for hasType9 and type9Money; "unload" is
			// its value at construction and after clearUserData.
			if (type6Time == null || type6Time.equals("unload")) {
				initUserFlowAndBill();
			}
		} catch (Exception e) {
		 
		}
		return hasType6;
	}

	public void setHasType6(boolean hasType6) {
		this.hasType6 = hasType6;
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_HAS_TYPE6, hasType6);
	}

	public boolean isHasType9() {
		try {
			// Tests type6Time, not a type9 field, so it reloads only while type6Time is unloaded.
			if (type6Time == null || type6Time.equals("unload")) {
				initUserFlowAndBill();
			}
		} catch (Exception e) {

		}
		return hasType9;
	}

	public void setHasType9(boolean hasType9) {
		this.hasType9 = hasType9;
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_HAS_TYPE9, hasType9);
	}

	public String getType6Time() {
		if (type6Time == null || type6Time.equals("unload")) {
			initUserFlowAndBill();
		}
		return type6Time;
	}

	public void setType6Time(String type6Time) {
		this.type6Time = type6Time;
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_TYPE6_TIME,
				type6Time);

	}

	public String getType9Money() {
		if (type6Time == null || type6Time.equals("unload")) {
			initUserFlowAndBill();
		}
		return type9Money;
	}

	public void setType9Money(String type9Money) {
		this.type9Money = type9Money;
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_TYPE9_MONEY,
				type9Money);

	}
	public UserProductMonthRes getUserMonthQueryData() {
		// Only null triggers a reload; the empty string left by clearUserData is not reloaded here
		// and yields null below.
		if (userMonthJson == null) {
			initUserFlowAndBill();
		}
		UserProductMonthRes userProductMonthRes = null;
		if (!TextUtils.isEmpty(userMonthJson)) {
			try {
				String month = SharePreferencesOper.getSPValue(CommHelperApp.appContext,
						PhoneInfoUtils.getLoginPhoneNum(), 2,
						PARAM_USER_MONTH_START, "");
		        // The cache is used only for the month recorded by setUserMonthJson; when that
		        // month is missing or differs from DateUtils.getMonth(), null is returned without
		        // parsing.
		        if (month == null || !month.equals(DateUtils.getMonth())) {
		        	return userProductMonthRes;
				}
				userProductMonthRes = JsonUtil
						.fromJson(userMonthJson,
								UserProductMonthRes.class);
			} catch (Exception ex) {

			}

			// A parse failure or a missing or empty data list also gives null.
			if (userProductMonthRes != null
					&& userProductMonthRes.prmOut != null
					&& userProductMonthRes.prmOut.data != null
					&& userProductMonthRes.prmOut.data.size() != 0) {
				return userProductMonthRes;
			}
			return null;
		}
		return userProductMonthRes;
	}
	public void setUserMonthJson(UserProductMonthRes userMonthQueryData) {
		String jsonString = "";
		try {
			jsonString = JsonUtil.toJson(userMonthQueryData);
			// The last data element's formatted month is saved as the cache month. An empty list
			// makes get(-1) throw and a null argument throws at prmOut; either way the catch
			// blanks the JSON, which is then saved, clearing the cache. Without a data list the
			// JSON is saved but the old month stays.
			if (userMonthQueryData.prmOut != null
					&& userMonthQueryData.prmOut.data != null) {
				ArrayList<UserProductMonthData> data = userMonthQueryData.prmOut.data;
				UserProductMonthData userProductMonthData = data.get(data.size() - 1);
				String month =userProductMonthData.getFormatMonth();
				SharePreferencesOper.putSPValue(CommHelperApp.appContext,
						PhoneInfoUtils.getLoginPhoneNum(), 2,
						PARAM_USER_MONTH_START, month);
			}
		} catch (Exception e) {
			jsonString = "";
		}
		userMonthJson = jsonString;
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2, PARAM_USER_MONTH_JSON,
				userMonthJson);
	}
	// 本地流量变量
	private final String PARAM_CURRENT_BILL = "currentBill";
	private final String PARAM_CURRENT_COMMON_Bill = "currentCommonBill";
	private final String PARAM_CURRENT_USER_OWN = "currentUserOwn";
	private final String PARAM_HAS_TYPE6 = "hasType6";
	private final String PARAM_HAS_TYPE9 = "hasType9";
	private final String PARAM_TYPE6_TIME = "type6Time";
	private final String PARAM_TYPE9_MONEY = "type9Money";
	private final String PARAM_USER_MONTH_JSON = "userMonthJson";
	private final String PARAM_USER_MONTH_START = "userMonthJsonStart";
	/**
	 * Written by setUserFlowProduct and read by getLastUpdateFlowTime.
	 */
	private final String PARAM_USER_FLOW_UPDATE_TIME = "PARAM_USER_FLOW_UPDATE_TIME";
	/**
	 * The same text is also passed as the preference file name, so starred ids are not separated
	 * by login phone.
	 */
	private final String PARAM_USER_STARREDDATA = "PARAM_USER_STARREDDATA";
	/**
	 * Suffixed with the month and stored in the file named by the phone number plus "_bill".
	 */
	private final String PARAM_USER_BillHistory = "PARAM_USER_BillHistory";

	private final String PARAM_USER_BEST_FLOW = "PARAM_USER_BEST_FLOW";
	private final String PARAM_USER_SUMINFO_LIST = "PARAM_USER_SUMINFO_LIST";
	private final String PARAM_USER_FLOW_USER_PRODUCT = "PARAM_USER_FLOW_USER_PRODUCT";
	private String currentBill = "";
	private String currentCommonBill = "";
	private String currentUserOwn = "";
	private boolean hasType6 = false; // 是否是集团用户
	private boolean hasType9 = false; // 是否是个人用户
	/**
	 * "unload" marks type6Time and type9Money as not yet loaded from preferences.
	 */
	private String type6Time = "unload";
	private String type9Money = "unload";

	/**
	 * -1 means not loaded; the two getters reload while the value is negative.
	 */
	private long supFlow = -1;
	private float floatProductUsePro = -1;
	/**
	 * null means never loaded, while "" means loaded with nothing cached.
	 */
	private String userMonthJson = null;
	private final String USERNICKNAME = "userNickName";

	public String getUserNickName() {		
		return SharePreferencesOper.getSPValue(
				CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2,
				USERNICKNAME, "");
	}
	
	public void setUserNickName(String nickName) {
		SharePreferencesOper.putSPValue(CommHelperApp.appContext,
				PhoneInfoUtils.getLoginPhoneNum(), 2,
				USERNICKNAME, nickName);
		
	}
	/**
	 * Reloads only on null. Returns null for empty, unparsable or data-less JSON, but unlike the
	 * month data it accepts an empty data list.
	 */
	public UserBaseSumProductRes getUserSumInfoList() {
		if (userSumInfo == null) {
			initUserFlowAndBill();
		}

		UserBaseSumProductRes produtRes = null;
		if (!TextUtils.isEmpty(userSumInfo)) {
			try {
				produtRes = JsonUtil.fromJson(
						userSumInfo, UserBaseSumProductRes.class);
			} catch (Exception ex) {
				return null;
			}

			if (produtRes != null && produtRes.prmOut != null
					&& produtRes.prmOut.data != null) {
				return produtRes;
			}
			return null;
		}
		return produtRes;
	}
	/**
	 * Same null-versus-empty meaning as userMonthJson.
	 */
	private String userBestFlow = null;
	private String userSumInfo= null;
	public void setUserSumInfo(UserBaseSumProductRes produtRes) {

		String jsonString = "";
		try {
			jsonString = JsonUtil.toJson(produtRes);
			// Saves only when the data list is non-null; otherwise the earlier cache and
			// preference stay as they were, and a serialization failure is ignored.
			if (produtRes != null && produtRes.prmOut != null
					&& produtRes.prmOut.data != null) {
				SharePreferencesOper.putSPValue(CommHelperApp
						.appContext, PhoneInfoUtils
						.getLoginPhoneNum(), 2, PARAM_USER_SUMINFO_LIST,
						jsonString);
				userSumInfo = jsonString;
			}
		} catch (Exception e) {

		}
	}
	public BestProductRes getUserBestFlow() {
		if (userBestFlow == null) {
			initUserFlowAndBill();
		}

		BestProductRes produtRes = null;
		if (!TextUtils.isEmpty(userBestFlow)) {
			try {
				produtRes = JsonUtil.fromJson(
						userBestFlow, BestProductRes.class);
			} catch (Exception ex) {
				return null;
			}

			// Same rules as the sum info methods, but the check is on prmOut.items.
			if (produtRes != null && produtRes.prmOut != null
					&& produtRes.prmOut.items != null) {
				return produtRes;
			}
			return null;
		}
		return produtRes;
	}
	public void setUserBestFlow(BestProductRes produtRes) {

		String jsonString = "";
		try {
			jsonString = JsonUtil.toJson(produtRes);
			if (produtRes != null && produtRes.prmOut != null
					&& produtRes.prmOut.items != null) {
				SharePreferencesOper.putSPValue(CommHelperApp
						.appContext, PhoneInfoUtils
						.getLoginPhoneNum(), 2, PARAM_USER_BEST_FLOW,
						jsonString);
				userBestFlow = jsonString;
			}
		} catch (Exception e) {

		}
	}
	/**
	 * 用户订购的产品
	 */
	public UserProductRes getUserFlowProduct() {
		if (userFlowProduct == null) {
			initUserFlowAndBill();
		}

		UserProductRes produtRes = null;
		if (!TextUtils.isEmpty(userFlowProduct)) {
			try {
				produtRes = JsonUtil.fromJson(
						userFlowProduct, UserProductRes.class);
			} catch (Exception ex) {
				return null;
			}

			if (produtRes != null && produtRes.prmOut != null
					&& produtRes.prmOut.items != null) {
				return produtRes;
			}
			return null;
		}
		return produtRes;
	}
	private String userFlowProduct;
	private boolean isSuperVIP;
	public void setUserFlowProduct(UserProductRes produtRes) {

		String jsonString = "";
		try {
			jsonString = JsonUtil.toJson(produtRes);
			// Besides the JSON, records the time from DateUtils.getNetWidgetTime, which
			// getLastUpdateFlowTime later returns.
			if (produtRes != null && produtRes.prmOut != null
					&& produtRes.prmOut.items != null) {
				SharePreferencesOper.putSPValue(CommHelperApp
						.appContext, PhoneInfoUtils
						.getLoginPhoneNum(), 2, PARAM_USER_FLOW_UPDATE_TIME,
						DateUtils.getNetWidgetTime());
				SharePreferencesOper.putSPValue(CommHelperApp
						.appContext, PhoneInfoUtils
						.getLoginPhoneNum(), 2, PARAM_USER_FLOW_USER_PRODUCT,
						jsonString);
				userFlowProduct = jsonString;
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * 用户月账单
	 */
	public void setUserBillHistoryAndMonth(String month,BillHistoryRespData billHistoryRespData) {
		String jsonString = "";
		try {
			jsonString = JsonUtil.toJson(billHistoryRespData);
			// Only a non-empty month_recon_slip list is saved, so an empty response never
			// overwrites an earlier one for that month.
			if (billHistoryRespData != null && billHistoryRespData.month_recon_slip != null
					&& billHistoryRespData.month_recon_slip.size()>0) {
				SharePreferencesOper.putSPValue(CommHelperApp
						.appContext, PhoneInfoUtils
						.getLoginPhoneNum()+"_bill", 2, PARAM_USER_BillHistory+ month,
						jsonString);
				
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * 用户月账单
	 */
	public BillHistoryRespData getUserBillHistoryByMonth(String month) {
		BillHistoryRespData billHistoryRespData = null;
		// Reads from the phone-plus-"_bill" file with the month appended to the key, so the month
		// text must match the one used when saving.
		String jsonString = SharePreferencesOper.getSPValue(CommHelperApp
				.appContext, PhoneInfoUtils
				.getLoginPhoneNum()+"_bill", 2, PARAM_USER_BillHistory+ month,
				"");
		
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				billHistoryRespData =  JsonUtil.fromJson(
						jsonString, BillHistoryRespData.class);
			} catch (Exception ex) {
				return null;
			}

			if (billHistoryRespData != null && billHistoryRespData.month_recon_slip != null
					&& billHistoryRespData.month_recon_slip.size()!=0) {
				return billHistoryRespData;
			}
			return null;
		}
		return billHistoryRespData;
	}
	
	public String getLastUpdateFlowTime() {
		String lastUpdateFlowTime = "";
		try {
			lastUpdateFlowTime = SharePreferencesOper.getSPValue(
					CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(), 2,
					PARAM_USER_FLOW_UPDATE_TIME, "");
			String nowMonthCn = DateUtils.getNowMonthCn();
			// When the stored text contains a full-width colon followed by the current month
			// string from DateUtils.getNowMonthCn, that month string is replaced by "今天" (today);
			// replace swaps every occurrence, not only the one after the colon. A failure returns
			// whatever had been read, or "".
			if (!TextUtils.isEmpty(lastUpdateFlowTime) && nowMonthCn != null
					&& lastUpdateFlowTime.contains("：" + nowMonthCn)) {
				lastUpdateFlowTime = lastUpdateFlowTime.replace(nowMonthCn,
						"今天");
			}
		} catch (Exception e) {

		}
		return lastUpdateFlowTime;
	}

	/**
	 * 点赞数据
	* @return List<Long>    返回类型
	 */
	public List<Long> getStarredOrder() {
		List<Long> stared = null;
		try {
			String sitesStr = SharePreferencesOper.getSPValue(CommHelperApp
					.appContext, "PARAM_USER_STARREDDATA", 2,
					PARAM_USER_STARREDDATA, "");
			// Empty or unparsable text can leave a null list, which is replaced below by an empty
			// one, so callers never get null.
			stared = JsonUtil.fromJsonList(sitesStr, Long.class);
		} catch (Exception e) {
		}
		if (stared == null) {
			stared = new ArrayList<Long>();
		}
		return stared;
	}

	/**
	 * 更新本地点赞文件，允许多退少补
	* @param sites
	 */
	public void setStarredOrder(List<Long> sites) {
		List<Long> stared = getStarredOrder();
		// sites must be non-null. The merge depends on sizes alone: a shorter saved list gains the
		// ids from sites in their order, a longer one drops ids absent from sites, and equal sizes
		// leave it unchanged. For example saved [1,2] with sites [2,3,4] becomes [1,2,3,4], saved
		// [1,2,3] with [3] becomes [3], and saved [1,2] with [3,4] stays [1,2].
		int size = sites.size();
		int staredSize = stared.size();
		if (staredSize < size) {
			for (long site : sites) {
				if (!stared.contains(site)) {
					stared.add(site);
				}
			}
		} else if (staredSize > size) {
			// Removing through the iterator avoids a ConcurrentModificationException during the
			// loop.
			for (Iterator<Long> it = stared.iterator(); it.hasNext();) {
				if (!sites.contains(it.next())) {// 不包含则删除
					it.remove();
				}
			}
		}

		// The list is saved even when neither branch changed it.
		String jsonString;
		try {
			jsonString = JsonUtil.toJson(stared);
			SharePreferencesOper.putSPValue(CommHelperApp.appContext,
					"PARAM_USER_STARREDDATA", 2, PARAM_USER_STARREDDATA,
					jsonString);
		} catch (Exception e) {
		}
	}
}
