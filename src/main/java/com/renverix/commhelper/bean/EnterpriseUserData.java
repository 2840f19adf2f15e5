/*
 * Keeps per-user, per-enterprise state for the enterprise features in one lazily created object.
 * Each value is persisted through SharePreferencesOper, mostly in the "_entCache" file, and the
 * last value read or written is mirrored in a field. Most keys are a constant, then the login
 * number from PhoneInfoUtils and, for enterprise-scoped data, the company code from
 * getCurrentCompany, so setCurrentCompany has to run before company-scoped values are written or
 * read. Response objects go through JsonUtil: setters serialize and store, and getters parse the
 * stored string and return null when it is empty, unparsable or lacks the prmOut parts they check.
 * Storing a group list that has enterprise entries also replaces the Baidu push tags.
 */
package com.renverix.commhelper.bean;

import android.text.TextUtils;
import android.util.Log;

import com.json.util.JsonUtil;
import com.b.a.telecom.Logger;
import com.baidu.android.pushservice.PushManager;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.companybusiness.res.DaibanInfoRes;
import com.renverix.commhelper.bean.companybusiness.res.DaibanMemberSeqnoRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupCaiyingListRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupCounterRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupMemberRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupMsgRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupWorkTimeRes;
import com.renverix.commhelper.bean.companybusiness.res.TelephoneGroupRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.bean.companycontact.TellCallInfoBean;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.util.FileUtils;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.sms.SharePreferencesOper;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers reach it through getInstance; apart from the preference store, its state is the mirrored
 * fields, which clearEnterpriseUserData discards together with the instance.
 */
public class EnterpriseUserData {
	private static EnterpriseUserData instance = null;
	/**
	 * Preference file name for every store call except the function-list methods, which use a file
	 * named after the login number.
	 */
	private String FILE_NAME_PRE = "_entCache";
	// 文件缓存参数名
	private final String PARAM_GROUP_BEAN = "currentCompanyBean";
	/**
	 * Unlike most response keys, this one is completed with the login number only, so one cached
	 * group list covers every company of that login.
	 */
	private final String PARAM_PHONE_GROUP_RES = "telephoneGroupRes";
	private final String PARAM_PHONEBOOK_UPDATETIME = "param_phonebook_updatetime";
	private final String PARAM_ISMANAGER = "param_ismanager";
	private final String PARAM_ISLOADSMS = "param_isloadsms";
	private final String PARAM_ISECMEMBER = "param_isecmember";
	private final String PARAM_CURRENT_MANAGERNUM = "current_managernum";
	private final String PARAM_TELLCALLINFOBEAN = "param_tellcallinfobean";
	private final String PARAM_GROUPWORKTIME = "groupworktimeres";
	private final String PARAM_GROUPWEEKSETTING = "groupWeekSetting";
	private final String PARAM_ONECALL_GROUP_RES = "onecallGroupRes";
	private final String PARAM_COMPANY_ORDER_RES = "companyorderres";
	private final String PARAM_CAIYIN_LIST_RES = "groupCaiyingListRes";
	private final String PARAM_WAITING_MSG_RES = "daibanInfoRes";
	private final String PARAM_WAITING_MEMBWER_RES = "daibanMemberSeqnoRes";
	private final String PARAM_GROUPCOUNTERRES = "groupcounterres";
	private final String PARAM_TELCALLINFO = "param_telcallinfo";

	/**
	 * The stored company code is itself appended to most other keys, so selecting another company
	 * moves all company-scoped reads and writes to a separate set of entries.
	 */
	private final String EDESK_CURRENT_COMPANY = "edesk_current_company";
	// 最新一条企业公告
	private final String EDESK_CURRENT_ENTERPRISENOTICE = "edesk_current_enterprisenotice";
	// 最新一条企业公告发送时间
	private final String EDESK_CURRENT_ENTERPRISEETIME = "edesk_current_enterprisetime";
	// 获取企业失败
	private final String EDESK_CURRENT_COMPANY_REQUESTFAIL = "edesk_current_company_requestfail";
	// 当前通讯助手成员用户名称
	private final String EDESK_CURRENT_USERNAME = "edesk_current_username";
	// 通讯群组版本号
	private final String EDESK_CURRENT_GROUPVESION = "edesk_current_groupvesion";
	// 通讯录版本号
	private final String EDESK_CURRENT_CONTACTVERSION = "edesk_current_contactversion";

	/**
	 * JSON mirrors of cached responses; the lazy getters reread the store only while their own
	 * field is null.
	 */
	private String telephoneGroupRes_json = null;
	private String onecallGroupRes_json = null;
	private String companyOrderRes_json = null;
	private String caiyinlistRes_json = null;
	private String groupcounterres_json = null;
	private String telephoneGroupDatajson = null;

	/**
	 * setCaiyinlistRes, setDaibanInfoRes, setDaibanMemberSeqnoRes and the later keys in
	 * initPhoneGroupInfo read this field directly instead of calling getCurrentCompany, so it must
	 * already hold the selected company.
	 */
	private String edesk_current_company = null;
	private String current_managernum = null;
	private boolean current_ismanager = false;
	private boolean current_isloadsms = false;
	private String current_nomanager = null;
	private String current_isecmember = null;
	private String current_noecmember = null;
	/**
	 * Holds whatever setIsRequestSuccess was given or getIsRequestSuccess last read.
	 */
	private boolean edesk_current_101requestfail = false;
	private String edesk_current_group_version = null;
	private String edesk_current_contact_version = null;
	private String edesk_current_username = null;
	private String groupWorkTime_json = null;
	private String groupWeekSetting = null;

	private String phonebookupdatetime = null;

	// 待办
	private String waitingmsg_json = null;
	private String daibanmemberseqno_json = null;

	private final String MANAGERSELECTFUNCTION = "managerselectfunction";
	private String gerManagerSelectFunctionJson;

	private final String USERSELECTCOMPANYFUNCTION = "userselectcompanyfunction";
	private String getUserSelectFunctionJson;

	private final String MANAGERCOMPANYSELECTFUNCTION = "managercompanyselectfunction";
	private String getmanagercompanyselectFunctionJson;
	// 是否有修改彩印的权限
	public static boolean caiyinModifyPermission = false;

	private String telCallInfo_json = null;
	/**
	 * Reused tag buffer; setBaiduPushTag empties and refills it on each call.
	 */
	private List<String> tagList = new ArrayList<String>();
	private String enterpriseNotice = "";
	/**
	 * Holds the eccode after setRecentEnterpriseTime but the stored time after
	 * getRecentEnterpriseTime.
	 */
	private String enterpriseEccode = "";

	/**
	 * Builds a new object on the first call and again after clearEnterpriseUserData has dropped
	 * the old one.
	 */
	public static EnterpriseUserData getInstance() {
		if (instance == null) {
			instance = new EnterpriseUserData();
		}
		return instance;
	}

	/**
	 * Resets the mirrored fields and drops the singleton. The preference store is not touched, so
	 * later getters read the old values back for the same login and company.
	 */
	public void clearEnterpriseUserData() {
		telephoneGroupRes_json = null;
		telephoneGroupDatajson = null;
		onecallGroupRes_json = null;
		caiyinlistRes_json = null;
		companyOrderRes_json = null;
		groupcounterres_json = null;
		edesk_current_company = null;
		current_managernum = null;
		current_nomanager = null;
		current_isecmember = null;
		current_noecmember = null;
		current_ismanager = false;
		current_nomanager = null;
		edesk_current_username = null;
		groupWorkTime_json = null;
		groupWeekSetting = null;
		waitingmsg_json = null;
		daibanmemberseqno_json = null;
		telCallInfo_json = null;
		edesk_current_101requestfail = false;
		// Code still holding this object keeps using it; only later getInstance calls get a fresh
		// one whose fields start null.
		instance = null;
	}

	public void initPhoneGroupInfo() {

		// This key has no company part: login P gives telephoneGroupRes+P.
		telephoneGroupRes_json = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2,
				(PARAM_PHONE_GROUP_RES + PhoneInfoUtils.getLoginPhoneNum()), "");
		// getCurrentCompany here reloads edesk_current_company from the store, and the next four
		// keys read that field directly. Moving this read below them would build those keys from a
		// stale field, or from "null" on a fresh instance. Example: login P and company E1 give
		// onecallGroupRes+P+E1 and groupCaiyingListRes+P+E1.
		onecallGroupRes_json = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_ONECALL_GROUP_RES
						+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()), "");
		caiyinlistRes_json = SharePreferencesOper
				.getSPValue(
						CommHelperApp.appContext, FILE_NAME_PRE, 2,
						(PARAM_CAIYIN_LIST_RES
								+ PhoneInfoUtils.getLoginPhoneNum() + edesk_current_company), "");
		waitingmsg_json = SharePreferencesOper
				.getSPValue(
						CommHelperApp.appContext, FILE_NAME_PRE, 2,
						(PARAM_WAITING_MSG_RES
								+ PhoneInfoUtils.getLoginPhoneNum() + edesk_current_company), "");
		daibanmemberseqno_json = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, PARAM_WAITING_MEMBWER_RES
						+ PhoneInfoUtils.getLoginPhoneNum()
						+ edesk_current_company, "");
		// Same key that setCompanyOrder writes; getCompanyOrderRes rereads it itself instead of
		// using this mirror.
		companyOrderRes_json = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, PARAM_COMPANY_ORDER_RES
						+ PhoneInfoUtils.getLoginPhoneNum()
						+ edesk_current_company, "");
	}

	// 获取群组工作时间的缓存
	public void initGroupWorktime() {
		// This builds its key with getCurrentCompany(), as setGroupWorkTime does, so the two
		// keys match without the company field being preloaded.
		groupWorkTime_json = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_GROUPWORKTIME
						+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()), "");
	}

	// 获取群组计数信息的缓存
	public void initGroupCounterRes() {
		// Must match the key in setGroupCounterRes; both append getCurrentCompany().
		groupcounterres_json = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_GROUPCOUNTERRES
						+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()), "");
	}

	// 获取当前企业信息的缓存
	public void initTelephoneGroupDatajson() {
		// Same key as setCurrentCompanyBean; getCurrentCompanyBean calls this only while the
		// mirror is null.
		telephoneGroupDatajson = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_GROUP_BEAN
						+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()), "");
	}

	// 获取通话信息缓存
	public void initTellCallInfoBean(String phoneNum) {
		// The key is prefix, called number, login, company, for example
		// param_tellcallinfobean+N+P+E1; setTellCallInfoBean builds it in the same order from the
		// bean's number.
		telCallInfo_json = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_TELLCALLINFOBEAN + phoneNum
						+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()), "");
	}

	/**
	 * Stores one call record per called number under the current login and company, and mirrors
	 * its JSON. A null bean, or a serialization or store error, ends in the empty catch and
	 * nothing is written.
	 */
	public void setTellCallInfoBean(TellCallInfoBean tellCallInfoBean) {
		try {
			String json = JsonUtil.toJson(tellCallInfoBean);
			SharePreferencesOper.putSPValue(CommHelperApp.appContext, FILE_NAME_PRE, 2,
					(PARAM_TELLCALLINFOBEAN + tellCallInfoBean.number
							+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()),
					json);
			telCallInfo_json = json;
		} catch (Exception e) {
		}
	}

	/**
	 * Always rereads the store for phoneNum, because the mirror holds only the last record written
	 * or read, which may be for another number. Returns null when nothing is stored for that
	 * number or the JSON does not parse.
	 */
	public TellCallInfoBean getTelCallInfo(String phoneNum) {
		initTellCallInfoBean(phoneNum);
		Log.e("ddddddddddddddddddddddddd", phoneNum +"ddd");
		TellCallInfoBean tellCallInfo = null;
		if (!TextUtils.isEmpty(telCallInfo_json)) {
			try {
				tellCallInfo = JsonUtil.fromJson(telCallInfo_json,
						TellCallInfoBean.class);
			} catch (Exception e) {
				tellCallInfo = null;
			}
		}
		return tellCallInfo;
	}

	/**
	 * Reloads all six cached strings on every call, then returns the group list only when it
	 * parsed and has both prmOut and prmOut.eclist; otherwise it returns null.
	 */
	public TelephoneGroupRes getphoneGroupRes() {
		initPhoneGroupInfo();
		TelephoneGroupRes telephoneGroupRes = null;
		if (!TextUtils.isEmpty(telephoneGroupRes_json)) {
			try {
				telephoneGroupRes = JsonUtil.fromJson(telephoneGroupRes_json,
						TelephoneGroupRes.class);
				if (telephoneGroupRes != null
						&& telephoneGroupRes.prmOut != null
						&& telephoneGroupRes.prmOut.eclist != null) {
					return telephoneGroupRes;
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return telephoneGroupRes;
	}

	/**
	 * The answer is written whether or not it has an eclist, so an answer without one replaces the
	 * cached list and getphoneGroupRes then returns null. Only an answer that has an eclist also
	 * updates the push tags. A null argument ends in the empty catch with nothing written.
	 */
	public void setPhoneGroupRes(TelephoneGroupRes telephoneGroupRes) {
		try {
			String json = JsonUtil.toJson(telephoneGroupRes);
			if (telephoneGroupRes.prmOut != null
					&& telephoneGroupRes.prmOut.eclist != null) {

				SharePreferencesOper.putSPValue(
						CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_PHONE_GROUP_RES
								+ PhoneInfoUtils.getLoginPhoneNum()), json);
				telephoneGroupRes_json = json;

				setBaiduPushTag(telephoneGroupRes.prmOut.eclist);
			} else {
				SharePreferencesOper.putSPValue(
						CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_PHONE_GROUP_RES
								+ PhoneInfoUtils.getLoginPhoneNum()), json);
				telephoneGroupRes_json = json;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Replaces the tags with one per eccode, in list order and with duplicates kept. A list that
	 * ListUtils reports empty leaves tagList cleared and makes no PushManager call. Errors from
	 * the push library are swallowed.
	 */
	private void setBaiduPushTag(ArrayList<TelephoneGroupData> eclist) {
		tagList.clear();
		try {
			if (!ListUtils.isEmpty(eclist)) {
				for (TelephoneGroupData bean : eclist) {
					tagList.add(bean.eccode);
				}
				PushManager.setTags(CommHelperApp.appContext, tagList);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reloads through initPhoneGroupInfo on every call; only prmOut is needed, and a missing
	 * prmOut or a parse error gives null.
	 */
	public GroupMsgRes getOneCallGroupRes() {
		initPhoneGroupInfo();
		GroupMsgRes groupMsgRes = null;
		if (!TextUtils.isEmpty(onecallGroupRes_json)) {
			try {
				groupMsgRes = JsonUtil.fromJson(onecallGroupRes_json,
						GroupMsgRes.class);

				if (groupMsgRes != null && groupMsgRes.prmOut != null) {
					return groupMsgRes;
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return groupMsgRes;
	}

	/**
	 * Only answers with prmOut are written; otherwise the earlier cache and its mirror stay as
	 * they were.
	 */
	public void setOnecallGroupRes(GroupMsgRes groupMsgRes) {
		try {
			String json = JsonUtil.toJson(groupMsgRes);
			if (groupMsgRes.prmOut != null && groupMsgRes.prmOut != null) {
				SharePreferencesOper.putSPValue(
						CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_ONECALL_GROUP_RES
								+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()), json);
				onecallGroupRes_json = json;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Stores the member answer under the company-scoped order key; answers without prmOut are
	 * ignored.
	 */
	public void setCompanyOrder(GroupMemberRes groupMemberRes) {
		try {
			String json = JsonUtil.toJson(groupMemberRes);
			if (groupMemberRes.prmOut != null && groupMemberRes.prmOut != null) {
				SharePreferencesOper.putSPValue(
						CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_COMPANY_ORDER_RES
								+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()), json);
				companyOrderRes_json = json;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reads the store directly with getCurrentCompany instead of relying on initPhoneGroupInfo, so
	 * it follows a company change made since the last load. Returns null when nothing is stored,
	 * parsing fails or prmOut is missing.
	 */
	public GroupMemberRes getCompanyOrderRes() {
		companyOrderRes_json = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, PARAM_COMPANY_ORDER_RES
						+ PhoneInfoUtils.getLoginPhoneNum()
						+ getCurrentCompany(), "");
		GroupMemberRes groupMemberRes = null;
		if (!TextUtils.isEmpty(companyOrderRes_json)) {
			try {
				groupMemberRes = JsonUtil.fromJson(companyOrderRes_json,
						GroupMemberRes.class);

				if (groupMemberRes != null && groupMemberRes.prmOut != null) {
					return groupMemberRes;
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return groupMemberRes;
	}

	/**
	 * The key uses the edesk_current_company field, not getCurrentCompany(). It matches the key
	 * read in initPhoneGroupInfo only when this instance has already loaded the company through
	 * setCurrentCompany or getCurrentCompany.
	 */
	public void setCaiyinlistRes(GroupCaiyingListRes groupCaiyingListRes) {
		try {
			String json = JsonUtil.toJson(groupCaiyingListRes);
			if (groupCaiyingListRes.prmOut != null) {
				SharePreferencesOper.putSPValue(
						CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_CAIYIN_LIST_RES
								+ PhoneInfoUtils.getLoginPhoneNum() + edesk_current_company), json);
				caiyinlistRes_json = json;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reads the store only while waitingmsg_json is null. After that, each call parses the copy in
	 * memory, which setDaibanInfoRes keeps up to date. A stored answer without prmOut, or one that
	 * does not parse, gives null.
	 */
	public DaibanInfoRes daibanInfoRes() {
		if (waitingmsg_json == null) {
			initPhoneGroupInfo();
		}
		DaibanInfoRes daibanInfoRes = null;
		if (!TextUtils.isEmpty(waitingmsg_json)) {
			try {
				Logger.debug("缓存的json", waitingmsg_json);
				daibanInfoRes = JsonUtil.fromJson(waitingmsg_json,
						DaibanInfoRes.class);

				if (daibanInfoRes != null && daibanInfoRes.prmOut != null) {
					return daibanInfoRes;
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return daibanInfoRes;
	}

	/**
	 * Writes only answers with prmOut, under a key built from the company field in the same way as
	 * setCaiyinlistRes.
	 */
	public void setDaibanInfoRes(DaibanInfoRes daibanInfoRes) {
		try {
			String json = JsonUtil.toJson(daibanInfoRes);
			if (daibanInfoRes.prmOut != null) {
				SharePreferencesOper.putSPValue(
						CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_WAITING_MSG_RES
								+ PhoneInfoUtils.getLoginPhoneNum() + edesk_current_company), json);
				waitingmsg_json = json;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Same lazy pattern as daibanInfoRes, applied to the member-sequence answer.
	 */
	public DaibanMemberSeqnoRes daibanMemberSeqnoRes() {
		if (daibanmemberseqno_json == null) {
			initPhoneGroupInfo();
		}
		DaibanMemberSeqnoRes daibanMemberSeqnoRes = null;
		if (!TextUtils.isEmpty(daibanmemberseqno_json)) {
			try {
				Logger.debug("缓存的json", daibanmemberseqno_json);
				daibanMemberSeqnoRes = JsonUtil.fromJson(daibanmemberseqno_json,
						DaibanMemberSeqnoRes.class);

				if (daibanMemberSeqnoRes != null
						&& daibanMemberSeqnoRes.prmOut != null) {
					return daibanMemberSeqnoRes;
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return daibanMemberSeqnoRes;
	}

	/**
	 * Keeps the earlier cache when prmOut is null; the key uses the company field, which must
	 * already be loaded.
	 */
	public void setDaibanMemberSeqnoRes(
			DaibanMemberSeqnoRes daibanMemberSeqnoRes) {
		try {
			String json = JsonUtil.toJson(daibanMemberSeqnoRes);
			if (daibanMemberSeqnoRes.prmOut != null) {
				SharePreferencesOper.putSPValue(
						CommHelperApp.appContext, FILE_NAME_PRE, 2,
						PARAM_WAITING_MEMBWER_RES
								+ PhoneInfoUtils.getLoginPhoneNum()
								+ edesk_current_company, json);
				daibanmemberseqno_json = json;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Company-scoped through getCurrentCompany(); answers without prmOut are ignored.
	 */
	public void setGroupCounterRes(GroupCounterRes groupCounterRes) {
		try {
			String json = JsonUtil.toJson(groupCounterRes);
			if (groupCounterRes.prmOut != null) {
				SharePreferencesOper.putSPValue(
						CommHelperApp.appContext, FILE_NAME_PRE, 2,
						(PARAM_GROUPCOUNTERRES
								+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()),
						json);
				groupcounterres_json = json;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Uses its own loader instead of initPhoneGroupInfo, and only while the mirror is null. After
	 * a company switch, this returns the in-memory copy until setGroupCounterRes replaces it or a
	 * new instance is created.
	 */
	public GroupCounterRes getGroupCounterRes() {
		if (groupcounterres_json == null) {
			initGroupCounterRes();
		}
		GroupCounterRes groupCounterRes = null;
		if (!TextUtils.isEmpty(groupcounterres_json)) {
			try {
				Logger.debug("缓存的json", groupcounterres_json);
				groupCounterRes = JsonUtil.fromJson(groupcounterres_json,
						GroupCounterRes.class);

				if (groupCounterRes != null && groupCounterRes.prmOut != null) {
					return groupCounterRes;
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return groupCounterRes;
	}

	/**
	 * Loads through initPhoneGroupInfo only while its mirror is null; prmOut is needed for a
	 * result.
	 */
	public GroupCaiyingListRes getCaiyingListRes() {
		if (caiyinlistRes_json == null) {
			initPhoneGroupInfo();
		}
		GroupCaiyingListRes groupCaiyingListRes = null;
		if (!TextUtils.isEmpty(caiyinlistRes_json)) {
			try {
				Logger.debug("缓存的json", caiyinlistRes_json);
				groupCaiyingListRes = JsonUtil.fromJson(caiyinlistRes_json,
						GroupCaiyingListRes.class);

				if (groupCaiyingListRes != null
						&& groupCaiyingListRes.prmOut != null) {
					return groupCaiyingListRes;
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return groupCaiyingListRes;
	}

	// 获取群组工作时间的缓存
	public GroupWorkTimeRes getGroupWorkTime() {
		// Reads the store once per instance while the mirror is null. A result needs
		// prmOut.WeekTime as well as prmOut, which are the same parts setGroupWorkTime requires.
		if (groupWorkTime_json == null) {
			initGroupWorktime();
		}
		GroupWorkTimeRes timeRes = null;
		if (!TextUtils.isEmpty(groupWorkTime_json)) {
			try {
				timeRes = JsonUtil.fromJson(groupWorkTime_json,
						GroupWorkTimeRes.class);

				if (timeRes != null && timeRes.prmOut != null
						&& timeRes.prmOut.WeekTime != null) {
					return timeRes;
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return timeRes;
	}

	/**
	 * Writes only when prmOut and its WeekTime are present, so entries written here carry the
	 * parts getGroupWorkTime checks.
	 */
	public void setGroupWorkTime(GroupWorkTimeRes timeRes) {
		try {
			String json = JsonUtil.toJson(timeRes);
			if (timeRes.prmOut != null && timeRes.prmOut.WeekTime != null) {
				SharePreferencesOper.putSPValue(
						CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_GROUPWORKTIME
								+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()), json);
				groupWorkTime_json = json;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The manager number is scoped to the login only, not to the company.
	 */
	public void setCurrentEcmanagerNum(String phoneNum) {
		current_managernum = phoneNum;
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_CURRENT_MANAGERNUM
						+ PhoneInfoUtils.getLoginPhoneNum()),
				current_managernum);
	}

	/**
	 * Passes the field as the default for the read, so the value last set on this instance is what
	 * the read falls back on.
	 */
	public String getCurrentManagerNum() {
		current_managernum = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_CURRENT_MANAGERNUM
						+ PhoneInfoUtils.getLoginPhoneNum()),
				current_managernum);
		return current_managernum;
	}

	/**
	 * Sets the company that every company-scoped key is built from, stored per login so each login
	 * remembers its own choice. Entries cached under an earlier company stay in the store and are
	 * read again when that company is selected.
	 */
	public void setCurrentCompany(String EccodeID) {
		edesk_current_company = EccodeID;
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (EDESK_CURRENT_COMPANY
						+ PhoneInfoUtils.getLoginPhoneNum()),
				edesk_current_company);
	}

	/**
	 * Rereads the stored choice on every call and refreshes edesk_current_company, which
	 * initPhoneGroupInfo and several setters use directly; the field's current value is the
	 * default.
	 */
	public String getCurrentCompany() {
		edesk_current_company = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (EDESK_CURRENT_COMPANY
						+ PhoneInfoUtils.getLoginPhoneNum()),
				edesk_current_company);
		return edesk_current_company;
	}

	/**
	 * Flag stored per login and company.
	 */
	public void setIsSmsLoad(boolean b) {
		current_isloadsms = b;
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_ISLOADSMS
						+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()),
				current_isloadsms);
	}

	public boolean getIsSmsLoad() {
		current_isloadsms = SharePreferencesOper
				.getSPValue(CommHelperApp.appContext, FILE_NAME_PRE, 2,
						(PARAM_ISLOADSMS + PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()),
						current_isloadsms);
		return current_isloadsms;
	}

	public void setIsManager(boolean b) {
		current_ismanager = b;
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_ISMANAGER
						+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()),
				current_ismanager);
	}

	/**
	 * Unlike the other getters, this one passes false as the default instead of the field.
	 */
	public boolean getIsManager() {
		current_ismanager = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_ISMANAGER
						+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()), false);
		return current_ismanager;
	}

	/**
	 * Stores the given string under the member key for the current login and company; the getter
	 * uses the field as its default.
	 */
	public void setIsEcmember(String phoneNum) {
		current_isecmember = phoneNum;
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_ISECMEMBER
						+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()),
				current_isecmember);
	}

	public String getIsEcmember() {
		current_isecmember = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_ISECMEMBER
						+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()),
				current_isecmember);
		return current_isecmember;
	}

	/**
	 * Timestamps are kept per login and pageType, not per company, with null passed as the
	 * default.
	 */
	public String getPhonebookUpdateDate(String pageType) {
		phonebookupdatetime = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_PHONEBOOK_UPDATETIME
						+ PhoneInfoUtils.getLoginPhoneNum() + pageType),
				null);
		return phonebookupdatetime;
	}

	public void setPhonebookUpdateDate(String pageType, String time) {
		phonebookupdatetime = time;
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_PHONEBOOK_UPDATETIME
						+ PhoneInfoUtils.getLoginPhoneNum() + pageType),
				phonebookupdatetime);
	}

	/**
	 * Stored per login and company; getGroupWeekSetting reads the same key with the field as its
	 * default.
	 */
	public void setGroupWeekSetting(String groupWeekSetting) {
		this.groupWeekSetting = groupWeekSetting;
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_GROUPWEEKSETTING
						+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()),
				this.groupWeekSetting);
	}

	public String getGroupWeekSetting() {
		groupWeekSetting = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_GROUPWEEKSETTING
						+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()),
				this.groupWeekSetting);
		return groupWeekSetting;
	}

	/**
	 * Writes b under a key scoped to the login only; getIsRequestSuccess reads it back with false
	 * as the default.
	 */
	public void setIsRequestSuccess(boolean b) {
		edesk_current_101requestfail = b;
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (EDESK_CURRENT_COMPANY_REQUESTFAIL
						+ PhoneInfoUtils.getLoginPhoneNum()),
				edesk_current_101requestfail);
	}

	public boolean getIsRequestSuccess() {
		edesk_current_101requestfail = SharePreferencesOper
				.getSPValue(CommHelperApp.appContext, FILE_NAME_PRE, 2,
						(EDESK_CURRENT_COMPANY_REQUESTFAIL + PhoneInfoUtils
								.getLoginPhoneNum()), false);
		return edesk_current_101requestfail;
	}

	/**
	 * The bean is stored under the company selected at call time. On any serialization or store
	 * error the mirror becomes "" instead of null, so getCurrentCompanyBean does not reload from
	 * the store and returns null until a later successful call or a new instance.
	 */
	public void setCurrentCompanyBean(TelephoneGroupData bean) {
		try {
			String json = JsonUtil.toJson(bean);
			SharePreferencesOper.putSPValue(
					CommHelperApp.appContext, FILE_NAME_PRE, 2, (PARAM_GROUP_BEAN
							+ PhoneInfoUtils.getLoginPhoneNum() + getCurrentCompany()),
					json);
			telephoneGroupDatajson = json;
		} catch (Exception e) {
			telephoneGroupDatajson = "";
		}
	}

	/**
	 * Loads lazily like the other getters, but the parse is not inside a try, so an exception from
	 * JsonUtil.fromJson reaches the caller instead of becoming null.
	 */
	public TelephoneGroupData getCurrentCompanyBean() {
		if (telephoneGroupDatajson == null) {
			initTelephoneGroupDatajson();
		}
		TelephoneGroupData telephoneGroupData = null;
		if (!TextUtils.isEmpty(telephoneGroupDatajson)) {
			telephoneGroupData = JsonUtil.fromJson(telephoneGroupDatajson,
					TelephoneGroupData.class);
			if (telephoneGroupData == null) {
				return null;
			}
		}
		return telephoneGroupData;
	}

	/**
	 * Keyed by eccode alone, not by login number; a missing entry gives the placeholder text
	 * passed as the default.
	 */
	public String getRecentEnterpriseNotice(String eccode) {
		enterpriseNotice = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (EDESK_CURRENT_ENTERPRISENOTICE
						+ eccode), "暂无公告");
		return enterpriseNotice;
	}

	/**
	 * Mirrors and stores the notice under the same eccode-only key that getRecentEnterpriseNotice
	 * reads.
	 */
	public void setRecentEnterpriseNotice(String eccode, String notice) {
		enterpriseNotice = notice;
		Log.e("currentCompany ----------------当前选择的",notice);
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (EDESK_CURRENT_ENTERPRISENOTICE
						+ eccode), enterpriseNotice);
	}

	/**
	 * Returns the stored send time for eccode, with "" as the default.
	 */
	public String getRecentEnterpriseTime(String eccode) {
		enterpriseEccode = SharePreferencesOper.getSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (EDESK_CURRENT_ENTERPRISEETIME
						+ eccode), "");
		return enterpriseEccode;
	}

	/**
	 * Stores time under a key built from eccode; the field keeps the eccode, not the time.
	 */
	public void setRecentEnterpriseTime(String eccode, String time) {
		enterpriseEccode = eccode;
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (EDESK_CURRENT_ENTERPRISEETIME
						+ enterpriseEccode), time);
	}

	/**
	 * Group version is stored per login only; setGroupVersion writes the same key, and the field
	 * serves as the default.
	 */
	public String getGroupVersion() {
		edesk_current_group_version = SharePreferencesOper
				.getSPValue(CommHelperApp.appContext, FILE_NAME_PRE, 2,
						(EDESK_CURRENT_GROUPVESION + PhoneInfoUtils
								.getLoginPhoneNum()), edesk_current_group_version);
		return edesk_current_group_version;
	}

	public void setGroupVersion(String version) {
		edesk_current_group_version = version;
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (EDESK_CURRENT_GROUPVESION
						+ PhoneInfoUtils.getLoginPhoneNum()),
				edesk_current_group_version);
	}

	/**
	 * Same scheme as getGroupVersion, for the contact version.
	 */
	public String getContactVersion() {
		edesk_current_contact_version = SharePreferencesOper
				.getSPValue(CommHelperApp.appContext, FILE_NAME_PRE, 2,
						(EDESK_CURRENT_CONTACTVERSION + PhoneInfoUtils
								.getLoginPhoneNum()), edesk_current_contact_version);
		return edesk_current_contact_version;
	}

	public void setContactVersion(String version) {
		edesk_current_contact_version = version;
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (EDESK_CURRENT_CONTACTVERSION
						+ PhoneInfoUtils.getLoginPhoneNum()),
				edesk_current_contact_version);
	}

	/**
	 * Username is stored per login only, not per company.
	 */
	public void setCurrentUsername(String username) {
		edesk_current_username = username;
		SharePreferencesOper.putSPValue(
				CommHelperApp.appContext, FILE_NAME_PRE, 2, (EDESK_CURRENT_USERNAME
						+ PhoneInfoUtils.getLoginPhoneNum()),
				edesk_current_username);
	}

	public String getCurrentUsername() {
		edesk_current_username = SharePreferencesOper
				.getSPValue(CommHelperApp.appContext, FILE_NAME_PRE, 2,
						(EDESK_CURRENT_USERNAME + PhoneInfoUtils
								.getLoginPhoneNum()), edesk_current_username);
		return edesk_current_username;
	}

	/**
	 * Reads from a preference file named after the login number, keyed by the constant plus the
	 * current company. Returns null when nothing is stored or the list fails to parse, with the
	 * error printed.
	 */
	public List<FunctionInfo> getUserSelecteCompanyFunction() {
		// 成员选择的企业功能项
		List<FunctionInfo> functionList = null;
		try {
			getUserSelectFunctionJson = SharePreferencesOper
					.getSPValue(CommHelperApp.appContext,
							PhoneInfoUtils.getLoginPhoneNum(),
							2,
							(USERSELECTCOMPANYFUNCTION + (EnterpriseUserData
									.getInstance().getCurrentCompany())), "");
			if (!TextUtils.isEmpty(getUserSelectFunctionJson)) {
				functionList = JsonUtil.toList(
						getUserSelectFunctionJson, FunctionInfo.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return functionList;
	}

	/**
	 * Writes the member's choice to the same file and key that getUserSelecteCompanyFunction
	 * reads; errors are swallowed with no write.
	 */
	public void setUserSelectCompanyFunction(
			List<FunctionInfo> userFunctionList) {
		try {
			String json = JsonUtil.toJson(userFunctionList);
			SharePreferencesOper.putSPValue(CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(),
					2,
					(USERSELECTCOMPANYFUNCTION + (EnterpriseUserData
							.getInstance().getCurrentCompany())), json);
			getUserSelectFunctionJson = json;
		} catch (Exception e) {
		}
	}
	
	/**
	 * Stores the manager's company function choice in the login-named file, beside the member's
	 * choice.
	 */
	public void setManagerCompanySelectFunction(
			List<FunctionInfo> userFunctionList) {
		try {
			String json = JsonUtil.toJson(userFunctionList);
			SharePreferencesOper.putSPValue(CommHelperApp.appContext,
					PhoneInfoUtils.getLoginPhoneNum(),
					2,
					(MANAGERCOMPANYSELECTFUNCTION + (EnterpriseUserData
							.getInstance().getCurrentCompany())), json);
			getmanagercompanyselectFunctionJson = json;
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns null when nothing is stored or the list does not parse; unlike
	 * getManagerSelectFunction, it has no default list.
	 */
	public List<FunctionInfo> getManagerCompanyCompanyFunction() {
		// 管理员选择的企业功能项
		List<FunctionInfo> functionList = null;
		try {
			getmanagercompanyselectFunctionJson = SharePreferencesOper
					.getSPValue(CommHelperApp.appContext,
							PhoneInfoUtils.getLoginPhoneNum(),
							2,
							(MANAGERCOMPANYSELECTFUNCTION + (EnterpriseUserData
									.getInstance().getCurrentCompany())), "");
			if (!TextUtils.isEmpty(getmanagercompanyselectFunctionJson)) {
				functionList = JsonUtil.toList(
						getmanagercompanyselectFunctionJson, FunctionInfo.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return functionList;
	}

	/**
	 * Here the company goes into the file name instead of the key: login P and company E1 give
	 * file P+E1+"1" with key managerselectfunction.
	 */
	public void setManagerSelectFunction(List<FunctionInfo> userFunctionList) {
		try {
			String json = JsonUtil.toJson(userFunctionList);
			SharePreferencesOper
					.putSPValue(CommHelperApp.appContext,
							(PhoneInfoUtils.getLoginPhoneNum() + (EnterpriseUserData
									.getInstance().getCurrentCompany()) + "1"),
							2, MANAGERSELECTFUNCTION,
							json);
			gerManagerSelectFunctionJson = json;
		} catch (Exception e) {
		}
	}

	/**
	 * Falls back to the bundled managerfunctionlist asset when nothing is stored, without writing
	 * it back, so each call reads the asset again until setManagerSelectFunction saves a list. Any
	 * failure, including a missing asset, returns null.
	 */
	public List<FunctionInfo> getManagerSelectFunction() {
		// 管理员选择的功能项，无缓存时读取默认列表
		List<FunctionInfo> managerFunctionInfoList = null;
		try {
			gerManagerSelectFunctionJson = SharePreferencesOper
					.getSPValue(CommHelperApp.appContext,
							(PhoneInfoUtils.getLoginPhoneNum() + (EnterpriseUserData
									.getInstance().getCurrentCompany()) + "1"),
							2, MANAGERSELECTFUNCTION,
							"");
			if (!TextUtils.isEmpty(gerManagerSelectFunctionJson)) {
				managerFunctionInfoList = JsonUtil.toList(
						gerManagerSelectFunctionJson, FunctionInfo.class);
			} else {
				String json = FileUtils.readTxtFile(CommHelperApp.appContext
						.getAssets().open("managerfunctionlist"));
				managerFunctionInfoList = JsonUtil.toList(json,
						FunctionInfo.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
			managerFunctionInfoList = null;
		}
		return managerFunctionInfoList;
	}
}
