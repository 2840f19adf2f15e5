/*
 * Builds and sends group-business server calls through one shared BusinessHttp, with results
 * delivered to the Context given to the constructor, which must implement
 * BusinessHttp.ResultCallback. Each public request method creates its own BusinessRequest the
 * first time it runs and keeps it in a field. Settings made inside that first-time block (jiaMi,
 * the dialog message and, for some, a url through ServerConfig2.address) then persist across
 * calls. On every call the method builds a fresh payload, sets a fixed act number (or, in one
 * case, reqTypeInt) and the caller's arguments, and names the expected response class. It then
 * re-registers the callback on http and starts the request. No method returns a result, so callers
 * must wait for the callback.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.constant.ServerConfig2;

import android.content.Context;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companybusiness.req.BillHistoryQueryReq;
import com.renverix.commhelper.bean.companybusiness.req.CaiyingContentReq;
import com.renverix.commhelper.bean.companybusiness.req.CaiyingContentSettingReq;
import com.renverix.commhelper.bean.companybusiness.req.DaibanInfoReq;
import com.renverix.commhelper.bean.companybusiness.req.DaibanMemberSeqnoReq;
import com.renverix.commhelper.bean.companybusiness.req.DeleteCaiyingContentReq;
import com.renverix.commhelper.bean.companybusiness.req.GeneralADCTokenRequest;
import com.renverix.commhelper.bean.companybusiness.req.GrouPersonCountReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupBillReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupCaiyingListReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupCaiyingPlayTimesReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupCounterReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupIntegralReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupLogoReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupLogoUpReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupMsgReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupRingToneSettingListsReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupSettingWeekReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupWeekSettingReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupWorkTimeReq;
import com.renverix.commhelper.bean.companybusiness.req.GroupWorkTimeSettingDataInfo;
import com.renverix.commhelper.bean.companybusiness.req.GroupWorkTimeSettingReq;
import com.renverix.commhelper.bean.companybusiness.req.MemberProductReq;
import com.renverix.commhelper.bean.companybusiness.req.OpenGroupMemberBusinessReq;
import com.renverix.commhelper.bean.companybusiness.req.ProductinfosListReq;
import com.renverix.commhelper.bean.companybusiness.req.ReworkCaiyingContentReq;
import com.renverix.commhelper.bean.companybusiness.req.RingBannerListsReq;
import com.renverix.commhelper.bean.companybusiness.req.SettingGroupCaiyingReq;
import com.renverix.commhelper.bean.companybusiness.req.TelephoneGroupReq;
import com.renverix.commhelper.bean.companybusiness.res.BillHistoryQueryRes;
import com.renverix.commhelper.bean.companybusiness.res.CaiyingContentRes;
import com.renverix.commhelper.bean.companybusiness.res.CaiyingContentSettingRes;
import com.renverix.commhelper.bean.companybusiness.res.DaibanInfoRes;
import com.renverix.commhelper.bean.companybusiness.res.DaibanMemberSeqnoRes;
import com.renverix.commhelper.bean.companybusiness.res.DeleteCaiyingContentRes;
import com.renverix.commhelper.bean.companybusiness.res.GeneralADCTokenResponse;
import com.renverix.commhelper.bean.companybusiness.res.GroupBillRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupCaiyingListRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupCaiyingPlayTimesRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupCounterRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupIntegralRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupLogoRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupLogoUpRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupMsgRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupPersonCountRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupRingToneSettingListsRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupSettingWeekRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupWeekSettingRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupWorkTimeRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupWorkTimeSetttingRes;
import com.renverix.commhelper.bean.companybusiness.res.MemberProductRes;
import com.renverix.commhelper.bean.companybusiness.res.OpenGroupMemberBusinessRes;
import com.renverix.commhelper.bean.companybusiness.res.ProductinfosListRes;
import com.renverix.commhelper.bean.companybusiness.res.ReworkCaiyingContentRes;
import com.renverix.commhelper.bean.companybusiness.res.RingBannerListsRes;
import com.renverix.commhelper.bean.companybusiness.res.SettingGroupCaiyingRes;
import com.renverix.commhelper.bean.companybusiness.res.TelephoneGroupRes;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.UMTagUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

import java.util.ArrayList;

/**
 * Holds one reusable BusinessRequest per server call, so the object identity and its first-time
 * settings stay fixed while the payload inside is swapped on each call.
 */
public final class GroupBusinessRequests {

	/**
	 * Single transport shared by every request method; it is public, so outside code can reach it,
	 * and each method re-sets its callback before starting, so a callback set elsewhere is
	 * replaced on the next request made here.
	 */
	public BusinessHttp http;
	private Context context;
	/**
	 * The constructor's Context cast to the callback type; passed to http before each request, so
	 * results of all calls made here reach this one object.
	 */
	private BusinessHttp.ResultCallback resultCallback;
	/**
	 * This and each BusinessRequest field below start null and are built on the first call of the
	 * matching method, then reused. Values set inside the null check keep their first value for
	 * the life of this object, while paramsObject and classResult are replaced on every call.
	 */
	private BusinessRequest telephoneGroupRequest;
	private BusinessRequest groupMsgRequest;
	private BusinessRequest groupCounterRequest;
	private BusinessRequest groupWeekSettingRequest;
	private BusinessRequest groupSettingWeekRequest;
	private BusinessRequest groupWorkTimeRequest;
	private BusinessRequest groupWorkTimeSettingRequest;
	private BusinessRequest groupCaiyingListRequest;
	private BusinessRequest caiyingContentRequest;
	private BusinessRequest deleteCaiyingContentRequest;
	private BusinessRequest reworkCaiyingContentRequest;
	private BusinessRequest settingGroupCaiyingRequest;
	private BusinessRequest groupCaiyingPlayTimesRequest;
	private BusinessRequest caiyingContentSettingRequest;
	private BusinessRequest productInfosListRequest;
	private BusinessRequest groupPersonCountRequest;
	private BusinessRequest ringBannerListsRequest;
	private BusinessRequest groupRingToneSettingListsRequest;
	private BusinessRequest openGroupMemberBusinessRequest;
	private BusinessRequest billHistoryQueryRequest;
	private BusinessRequest groupLogoRequest;
	private BusinessRequest memberProductRequest;
	private BusinessRequest groupLogoUpRequest;
	private BusinessRequest daibanInfoRequest;
	private BusinessRequest daibanMemberSeqnoRequest;
	private BusinessRequest generalADCTokenRequest;
	private BusinessRequest groupIntegralRequest;
	private BusinessRequest groupBillRequest;


	/**
	 * Precondition: the Context must also implement BusinessHttp.ResultCallback. The same Context
	 * is kept for the area-code lookup in requestTelephoneGroup and handed to the BusinessHttp
	 * created here.
	 */
	public GroupBusinessRequests(Context context) {
		// The cast runs first, so a Context that does not implement the callback throws
		// ClassCastException before context or http are assigned.
		resultCallback = (BusinessHttp.ResultCallback) context;
		this.context = context;
		// One BusinessHttp for the whole life of this object; every request method routes through
		// it.
		http = new BusinessHttp(context);
	}

	/**
	 * Sends act 101 only when the number is non-empty and its city code passes the area check.
	 * Otherwise it returns without sending anything and no callback follows, so a caller must not
	 * wait for a result when the number is empty or outside the listed areas.
	 */
	public final void requestTelephoneGroup(String fromtelphone) {

		if(!TextUtils.isEmpty(fromtelphone)){
			// City code for the number from PhoneInfoUtils, an int turned into text below for the
			// area check.
			int telCityCode = PhoneInfoUtils.getTelCityCodeXml(fromtelphone);
			String openGroupAreaCode = UMTagUtil.getOpenGroupAreaCode(context);
			// "999" matches every area; otherwise the number's city code must be listed
			boolean isInclude  = ("999").equals(openGroupAreaCode) || openGroupAreaCode.contains(telCityCode+"");
			if (isInclude) {
				if (telephoneGroupRequest == null) {
					telephoneGroupRequest = new BusinessRequest();
					telephoneGroupRequest.jiaMi = true;
					telephoneGroupRequest.proDialogMsgId = R.string.msg_loading_telephoneGroup_state;
				}
				// Set on every call rather than only at creation, so this lookup always runs
				// without the progress dialog even though a dialog message is stored above.
				telephoneGroupRequest.isShowProDialog = false;
				TelephoneGroupReq req = new TelephoneGroupReq();
				// Each method writes its own fixed act number on the payload, for example 101 here
				// and 102 in requestGroupMsg; these numbers are the only thing that tells the
				// payload types apart by operation in this class.
				req.act = 101;
				req.prmIn.fromtelphone = fromtelphone;
				// A new payload replaces the previous one on the reused request, so arguments from
				// an earlier call never carry over into this one.
				telephoneGroupRequest.paramsObject = req;
				// Pairs this request with TelephoneGroupRes; every method sets its own response
				// class at this step.
				telephoneGroupRequest.classResult = TelephoneGroupRes.class;
				// The same two steps, setting the callback and then starting, end every request
				// method in this class.
				http.setResultCallback(resultCallback);
				http.startRequest(telephoneGroupRequest);
			}
		}
	}

	/**
	 * Act 102 with only the eccode. isShowProDialog is never set in this method, so the dialog
	 * flag is whatever the BusinessRequest holds when created.
	 */
	public final void requestGroupMsg(String eccode) {
		if (groupMsgRequest == null) {
			groupMsgRequest = new BusinessRequest();
			groupMsgRequest.jiaMi = true;
			groupMsgRequest.proDialogMsgId = R.string.msg_loading_GroupMsg;
		}
		GroupMsgReq req = new GroupMsgReq();
		req.act = 102;
		req.prmIn.eccode = eccode;
		groupMsgRequest.paramsObject = req;
		groupMsgRequest.classResult = GroupMsgRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupMsgRequest);
	}

	/**
	 * Act 105; both eccode and username go into a payload built fresh on each call.
	 */
	public final void requestGroupCounter(String eccode, String username) {
		if (groupCounterRequest == null) {
			groupCounterRequest = new BusinessRequest();
			groupCounterRequest.jiaMi = true;
			groupCounterRequest.proDialogMsgId = R.string.msg_loading_GroupCounter;
		}
		GroupCounterReq req = new GroupCounterReq();
		req.act = 105;
		req.prmIn.eccode = eccode;
		req.prmIn.username = username;
		groupCounterRequest.paramsObject = req;
		groupCounterRequest.classResult = GroupCounterRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupCounterRequest);
	}

	/**
	 * Act 106. Unlike most methods, isMain decides the dialog on every call, so the one reused
	 * request can show the dialog on one call and hide it on the next.
	 */
	public final void requestGroupWeekSetting(String eccode, boolean isMain) {
		if (groupWeekSettingRequest == null) {
			groupWeekSettingRequest = new BusinessRequest();
			groupWeekSettingRequest.jiaMi = true;
			groupWeekSettingRequest.proDialogMsgId = R.string.msg_loading_groupWeekSetting_state;
		}
		groupWeekSettingRequest.isShowProDialog = isMain;
		GroupWeekSettingReq req = new GroupWeekSettingReq();
		req.act = 106;
		req.prmIn.eccode = eccode;
		groupWeekSettingRequest.paramsObject = req;
		groupWeekSettingRequest.classResult = GroupWeekSettingRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupWeekSettingRequest);
	}

	/**
	 * Act 107 sends the workday text with eccode and opruser; the workday string is passed through
	 * unchanged, so its format is set by the caller.
	 */
	public final void requestGroupSettingWeek(String eccode, String workday, String opruser) {
		if (groupSettingWeekRequest == null) {
			groupSettingWeekRequest = new BusinessRequest();
			groupSettingWeekRequest.jiaMi = true;
			groupSettingWeekRequest.proDialogMsgId = R.string.msg_loading_groupWeekSettingMsg_state;
		}
		GroupSettingWeekReq req = new GroupSettingWeekReq();
		req.act = 107;
		req.prmIn.workday = workday;
		req.prmIn.eccode = eccode;
		req.prmIn.opruser = opruser;
		groupSettingWeekRequest.paramsObject = req;
		groupSettingWeekRequest.classResult = GroupSettingWeekRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupSettingWeekRequest);
	}

	/**
	 * Act 108; like requestGroupWeekSetting, it takes its dialog choice from the isShow argument
	 * on each call rather than fixing it at creation.
	 */
	public final void requestGroupWorkTime(String eccode, boolean isShow) {
		if (groupWorkTimeRequest == null) {
			groupWorkTimeRequest = new BusinessRequest();
			groupWorkTimeRequest.jiaMi = true;
			groupWorkTimeRequest.proDialogMsgId = R.string.msg_loading_GroupWorkTime;
		}
		groupWorkTimeRequest.isShowProDialog = isShow;
		GroupWorkTimeReq req = new GroupWorkTimeReq();
		req.act = 108;
		req.prmIn.eccode = eccode;
		groupWorkTimeRequest.paramsObject = req;
		groupWorkTimeRequest.classResult = GroupWorkTimeRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupWorkTimeRequest);
	}

	/**
	 * Act 109 sends the whole cotptimes list. The list reference itself is stored in the payload,
	 * so changing the caller's list afterwards changes what the payload object holds.
	 */
	public final void requestGroupWorkTimeSetting(String eccode, ArrayList<GroupWorkTimeSettingDataInfo> cotptimes, String opruser) {
		if (groupWorkTimeSettingRequest == null) {
			groupWorkTimeSettingRequest = new BusinessRequest();
			groupWorkTimeSettingRequest.jiaMi = true;
			groupWorkTimeSettingRequest.proDialogMsgId = R.string.msg_loading_groupworktimeSetting_state;
		}
		GroupWorkTimeSettingReq req = new GroupWorkTimeSettingReq();
		req.act = 109;
		req.prmIn.eccode = eccode;
		req.prmIn.opruser = opruser;
		req.prmIn.cotptimes = cotptimes;
		groupWorkTimeSettingRequest.paramsObject = req;
		groupWorkTimeSettingRequest.classResult = GroupWorkTimeSetttingRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupWorkTimeSettingRequest);
	}

	/**
	 * Act 112, the first of the caiying calls (112 to 115 and 117 to 119). Each of these sends the
	 * eccode and names its own response class.
	 */
	public final void requestGroupCaiyingList(String eccode) {
		if (groupCaiyingListRequest == null) {
			groupCaiyingListRequest = new BusinessRequest();
			groupCaiyingListRequest.jiaMi = true;
			groupCaiyingListRequest.proDialogMsgId = R.string.msg_loading_groupcaiyinglist;
		}
		GroupCaiyingListReq req = new GroupCaiyingListReq();
		req.act = 112;
		req.prmIn.eccode = eccode;
		groupCaiyingListRequest.paramsObject = req;
		groupCaiyingListRequest.classResult = GroupCaiyingListRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupCaiyingListRequest);
	}

	/**
	 * Act 113 sends new content with its orgs array. Both are stored by reference, and nothing
	 * here checks them for null or empty values before sending.
	 */
	public final void requestCreateCaiyingContent(String eccode, String opruser, String content, String[] orgs) {
		if (caiyingContentRequest == null) {
			caiyingContentRequest = new BusinessRequest();
			caiyingContentRequest.jiaMi = true;
			caiyingContentRequest.proDialogMsgId = R.string.msg_creating_caiyingcontent;
		}
		CaiyingContentReq req = new CaiyingContentReq();
		req.act = 113;
		req.prmIn.eccode = eccode;
		req.prmIn.opruser = opruser;
		req.prmIn.content = content;
		req.prmIn.orgs = orgs;
		caiyingContentRequest.paramsObject = req;
		caiyingContentRequest.classResult = CaiyingContentRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(caiyingContentRequest);
	}

	/**
	 * Act 114 identifies the content by contentid; eccode and opruser travel with it, as in the
	 * other write calls of this group.
	 */
	public final void requestDeleteCaiyingContent(String eccode, String opruser, String contentid) {
		if (deleteCaiyingContentRequest == null) {
			deleteCaiyingContentRequest = new BusinessRequest();
			deleteCaiyingContentRequest.jiaMi = true;
			deleteCaiyingContentRequest.proDialogMsgId = R.string.msg_deleting_caiyingcontent;
		}
		DeleteCaiyingContentReq req = new DeleteCaiyingContentReq();
		req.act = 114;
		req.prmIn.eccode = eccode;
		req.prmIn.opruser = opruser;
		req.prmIn.contentid = contentid;
		deleteCaiyingContentRequest.paramsObject = req;
		deleteCaiyingContentRequest.classResult = DeleteCaiyingContentRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(deleteCaiyingContentRequest);
	}

	/**
	 * Act 115 carries contentid together with the new content and orgs, combining the fields of
	 * the delete and create calls.
	 */
	public final void requestReworkCaiyingContent(String eccode, String opruser, String contentid, String content, String[] orgs) {
		if (reworkCaiyingContentRequest == null) {
			reworkCaiyingContentRequest = new BusinessRequest();
			reworkCaiyingContentRequest.jiaMi = true;
			reworkCaiyingContentRequest.proDialogMsgId = R.string.msg_reworking_caiyingcontent;
		}
		ReworkCaiyingContentReq req = new ReworkCaiyingContentReq();
		req.act = 115;
		req.prmIn.eccode = eccode;
		req.prmIn.opruser = opruser;
		req.prmIn.contentid = contentid;
		req.prmIn.content = content;
		req.prmIn.orgs = orgs;
		reworkCaiyingContentRequest.paramsObject = req;
		reworkCaiyingContentRequest.classResult = ReworkCaiyingContentRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(reworkCaiyingContentRequest);
	}

	/**
	 * Act 117 links an orgid and a contentid. oprcode is passed through as text, and its values
	 * are not checked here.
	 */
	public final void requestSettingGroupCaiying(String eccode, String orgid, String contentid, String opruser, String oprcode) {
		if (settingGroupCaiyingRequest == null) {
			settingGroupCaiyingRequest = new BusinessRequest();
			settingGroupCaiyingRequest.jiaMi = true;
			settingGroupCaiyingRequest.proDialogMsgId = R.string.msg_loading_settinggroupcaiying;
		}
		SettingGroupCaiyingReq req = new SettingGroupCaiyingReq();
		req.act = 117;
		req.prmIn.eccode = eccode;
		req.prmIn.orgid = orgid;
		req.prmIn.contentid = contentid;
		req.prmIn.oprcode = oprcode;
		req.prmIn.opruser = opruser;
		settingGroupCaiyingRequest.paramsObject = req;
		settingGroupCaiyingRequest.classResult = SettingGroupCaiyingRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(settingGroupCaiyingRequest);
	}

	/**
	 * Act 118; queryDate is sent exactly as the caller formats it.
	 */
	public final void requestGroupCaiyingPlayTimes(String eccode, String queryDate) {
		if (groupCaiyingPlayTimesRequest == null) {
			groupCaiyingPlayTimesRequest = new BusinessRequest();
			groupCaiyingPlayTimesRequest.jiaMi = true;
			groupCaiyingPlayTimesRequest.proDialogMsgId = R.string.msg_loading_groupcaiyingplaytimes;
		}
		GroupCaiyingPlayTimesReq req = new GroupCaiyingPlayTimesReq();
		req.act = 118;
		req.prmIn.eccode = eccode;
		req.prmIn.queryDate = queryDate;
		groupCaiyingPlayTimesRequest.paramsObject = req;
		groupCaiyingPlayTimesRequest.classResult = GroupCaiyingPlayTimesRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupCaiyingPlayTimesRequest);
	}

	/**
	 * Act 119 sends isable as a boolean. It is the only boolean field among the caiying payloads
	 * built here.
	 */
	public final void requestCaiyingContentSetting(String eccode, String contentid, String opruser, boolean isable) {
		if (caiyingContentSettingRequest == null) {
			caiyingContentSettingRequest = new BusinessRequest();
			caiyingContentSettingRequest.jiaMi = true;
			caiyingContentSettingRequest.proDialogMsgId = R.string.msg_loading_caiyingcontentsetting;
		}
		CaiyingContentSettingReq req = new CaiyingContentSettingReq();
		req.act = 119;
		req.prmIn.eccode = eccode;
		req.prmIn.contentid = contentid;
		req.prmIn.isable = isable;
		req.prmIn.opruser = opruser;
		caiyingContentSettingRequest.paramsObject = req;
		caiyingContentSettingRequest.classResult = CaiyingContentSettingRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(caiyingContentSettingRequest);
	}

	/**
	 * Act 201, the first call here that fixes its own url when its request object is first built.
	 */
	public final void requestProductInfosList(String requestType, String appid) {
		if (productInfosListRequest == null) {
			productInfosListRequest = new BusinessRequest();
			productInfosListRequest.jiaMi = true;
			productInfosListRequest.url = ServerConfig2.address("http://203.0.113.1:8180/IVBSYS/spring/ivb");
			// The dialog text is chosen only at creation, from the first call's requestType and
			// appid. Later calls keep that first choice: a first call with ("1", any appid) fixes
			// msg_queryroductinfos for good. If neither test matches on the first call, no message
			// id is set in this method.
			if("1".equals(requestType)){
				productInfosListRequest.proDialogMsgId = R.string.msg_queryroductinfos;
			}else if("2".equals(appid)){
				productInfosListRequest.proDialogMsgId = R.string.msg_query_roduct_detail;
			}
		}
		ProductinfosListReq req = new ProductinfosListReq();
		req.act = 201;
		req.prmIn.requestType = requestType;
		req.prmIn.appid = appid;
		productInfosListRequest.paramsObject = req;
		productInfosListRequest.classResult = ProductinfosListRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(productInfosListRequest);
	}


	/**
	 * Act 202. The dialog is off and the url is fixed at creation, and later calls change neither.
	 */
	public final void requestGroupPersonCount(String eccode, String opruser) {
		if (groupPersonCountRequest == null) {
			groupPersonCountRequest = new BusinessRequest();
			groupPersonCountRequest.jiaMi = true;
			groupPersonCountRequest.isShowProDialog = false;
			groupPersonCountRequest.url = ServerConfig2.address("http://203.0.113.2/IVBSYS/spring/ivb");
			groupPersonCountRequest.proDialogMsgId = R.string.msg_loading_personcount;
		}
		GrouPersonCountReq req = new GrouPersonCountReq();
		req.act = 202;
		req.prmIn.eccode = eccode;
		req.prmIn.opruser = opruser;
		groupPersonCountRequest.paramsObject = req;
		groupPersonCountRequest.classResult = GroupPersonCountRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupPersonCountRequest);
	}

	/**
	 * Act 204 is keyed by the pay phone number alone, with no eccode.
	 */
	public final void requestRingBannerLists(String payPhoneNumber) {
		if (ringBannerListsRequest == null) {
			ringBannerListsRequest = new BusinessRequest();
			ringBannerListsRequest.jiaMi = true;
			ringBannerListsRequest.url = ServerConfig2.address("http://203.0.113.2/IVBSYS/spring/ivb");
			ringBannerListsRequest.proDialogMsgId = R.string.msg_loading_ringbannerLists;
		}
		RingBannerListsReq req = new RingBannerListsReq();
		req.act =  204;
		req.prmIn.payPhoneNumber = payPhoneNumber;
		ringBannerListsRequest.paramsObject = req;
		ringBannerListsRequest.classResult = RingBannerListsRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(ringBannerListsRequest);
	}

	/**
	 * Act 205. The eccode argument is written to payPhoneNumber and accessNumer to mobileNumber,
	 * so the parameter names differ from the payload field names they fill.
	 */
	public final void requestGroupRingToneSettingLists(String eccode, String accessNumer) {
		if (groupRingToneSettingListsRequest == null) {
			groupRingToneSettingListsRequest = new BusinessRequest();
			groupRingToneSettingListsRequest.jiaMi = true;
			groupRingToneSettingListsRequest.url = ServerConfig2.address("http://203.0.113.2/IVBSYS/spring/ivb");
			groupRingToneSettingListsRequest.proDialogMsgId = R.string.msg_loading_group_ringtone_setting_lists;
		}
		GroupRingToneSettingListsReq req = new GroupRingToneSettingListsReq();
		req.act = 205;
		req.prmIn.payPhoneNumber = eccode;
		req.prmIn.mobileNumber = accessNumer;
		groupRingToneSettingListsRequest.paramsObject = req;
		groupRingToneSettingListsRequest.classResult = GroupRingToneSettingListsRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupRingToneSettingListsRequest);
	}

	/**
	 * Act 210 passes five caller strings straight into the payload; none is checked for null or
	 * empty here.
	 */
	public final void requestOpenGroupMemberBusiness(String eccode, String mobile,String bizcode, String dealid, String effType) {
		if (openGroupMemberBusinessRequest == null) {
			openGroupMemberBusinessRequest = new BusinessRequest();
			openGroupMemberBusinessRequest.jiaMi = true;
			openGroupMemberBusinessRequest.url = ServerConfig2.address("http://203.0.113.2/IVBSYS/spring/ivb");
			openGroupMemberBusinessRequest.proDialogMsgId = R.string.request_open_group_member_business;
		}
		OpenGroupMemberBusinessReq req = new OpenGroupMemberBusinessReq();
		req.act = 210;
		req.prmIn.eccode = eccode;
		req.prmIn.mobile = mobile;
		req.prmIn.bizcode = bizcode;
		req.prmIn.dealid = dealid;
		req.prmIn.effType = effType;
		openGroupMemberBusinessRequest.paramsObject = req;
		openGroupMemberBusinessRequest.classResult = OpenGroupMemberBusinessRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(openGroupMemberBusinessRequest);
	}

	/**
	 * Act 206. yearmonth goes into the payload and is also copied onto reqTypeStr, and reqTypeInt2
	 * is stored on the request object outside the payload.
	 */
	public final void requestBillHistory(String eccode, String yearmonth,  int reqTypeInt2) {
		if (billHistoryQueryRequest == null) {
			billHistoryQueryRequest = new BusinessRequest();
			billHistoryQueryRequest.jiaMi = true;
			billHistoryQueryRequest.url = ServerConfig2.address("http://203.0.113.2/IVBSYS/spring/ivb");
			billHistoryQueryRequest.proDialogMsgId = R.string.msg_loading_billhistoryquery;
		}
		BillHistoryQueryReq req = new BillHistoryQueryReq();
		req.act = 206;
		req.prmIn.eccode = eccode;
		req.prmIn.yearmonth = yearmonth;
		billHistoryQueryRequest.paramsObject = req;
		billHistoryQueryRequest.classResult = BillHistoryQueryRes.class;
		// These sit on the reused request object, so the next call of this method overwrites both.
		billHistoryQueryRequest.reqTypeStr = yearmonth;
		billHistoryQueryRequest.reqTypeInt2 = reqTypeInt2;
		http.setResultCallback(resultCallback);
		http.startRequest(billHistoryQueryRequest);
	}

	/**
	 * Act 207 runs without the dialog, fixed at creation, while still storing a dialog message id.
	 */
	public final void requestGroupLogo(String eccode) {
		if (groupLogoRequest == null) {
			groupLogoRequest = new BusinessRequest();
			groupLogoRequest.jiaMi = true;
			groupLogoRequest.url = ServerConfig2.address("http://203.0.113.2/IVBSYS/spring/ivb");
			groupLogoRequest.isShowProDialog = false;
			groupLogoRequest.proDialogMsgId = R.string.msg_loading_querygrouplogo;
		}
		GroupLogoReq req = new GroupLogoReq();
		req.act = 207;
		req.prmIn.eccode = eccode;
		groupLogoRequest.paramsObject = req;
		groupLogoRequest.classResult = GroupLogoRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupLogoRequest);
	}


	/**
	 * Act 208 sends img as a string in the payload; its encoding is left to the caller.
	 */
	public final void requestGroupLogoUp(String eccode,String img) {
		if (groupLogoUpRequest == null) {
			groupLogoUpRequest = new BusinessRequest();
			groupLogoUpRequest.jiaMi = true;
			groupLogoUpRequest.url = ServerConfig2.address("http://203.0.113.2/IVBSYS/spring/ivb");
			groupLogoUpRequest.proDialogMsgId = R.string.msg_loading_querygrouplogoup;
		}
		GroupLogoUpReq req = new GroupLogoUpReq();
		req.act = 208;
		req.prmIn.eccode = eccode;
		req.prmIn.img = img;
		groupLogoUpRequest.paramsObject = req;
		groupLogoUpRequest.classResult = GroupLogoUpRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupLogoUpRequest);
	}

	/**
	 * Act 203 is keyed by productcode and opruser rather than by eccode.
	 */
	public final void requestMemberProduct(String productcode, String opruser) {
		if (memberProductRequest == null) {
			memberProductRequest = new BusinessRequest();
			memberProductRequest.jiaMi = true;
			memberProductRequest.url = ServerConfig2.address("http://203.0.113.2/IVBSYS/spring/ivb");
			memberProductRequest.proDialogMsgId = R.string.msg_loading_MemberProduct;
		}
		MemberProductReq req = new MemberProductReq();
		req.act = 203;
		req.prmIn.productcode = productcode;
		req.prmIn.opruser = opruser;
		memberProductRequest.paramsObject = req;
		memberProductRequest.classResult = MemberProductRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(memberProductRequest);
	}

	/**
	 * Act 121 carries a 1xx number but, unlike the other 1xx calls here, fixes its own url at
	 * creation.
	 */
	public final void requestDaibanInfo(String eccode, String opruser) {
		if (daibanInfoRequest == null) {
			daibanInfoRequest = new BusinessRequest();
			daibanInfoRequest.jiaMi = true;
			daibanInfoRequest.url = ServerConfig2.address("http://203.0.113.2/IVBSYS/spring/ivb");
			daibanInfoRequest.proDialogMsgId = R.string.msg_daibaninfo;
		}
		DaibanInfoReq req = new DaibanInfoReq();
		req.act = 121;
		req.prmIn.eccode = eccode;
		req.prmIn.opruser = opruser;
		daibanInfoRequest.paramsObject = req;
		daibanInfoRequest.classResult = DaibanInfoRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(daibanInfoRequest);
	}

	/**
	 * Act 212 sends status and message together with a seqno, all three passed through as given.
	 */
	public final void requestDaibanMemberSeqno(String seqno, String status, String message) {
		if (daibanMemberSeqnoRequest == null) {
			daibanMemberSeqnoRequest = new BusinessRequest();
			daibanMemberSeqnoRequest.jiaMi = true;
			daibanMemberSeqnoRequest.url = ServerConfig2.address("http://203.0.113.2/IVBSYS/spring/ivb");
			daibanMemberSeqnoRequest.proDialogMsgId = R.string.msg_daibanmemberseqno;
		}
		DaibanMemberSeqnoReq req = new DaibanMemberSeqnoReq();
		req.act = 212;
		req.prmIn.seqno = seqno;
		req.prmIn.status = status;
		req.prmIn.message = message;
		daibanMemberSeqnoRequest.paramsObject = req;
		daibanMemberSeqnoRequest.classResult = DaibanMemberSeqnoRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(daibanMemberSeqnoRequest);
	}
	/**
	 * Takes username before eccode, the reverse of requestGroupCounter's argument order. No url is
	 * set at creation, unlike the 2xx-numbered calls around it.
	 */
	public final void requestGeneralADCToken(String username, String eccode) {
		if (generalADCTokenRequest == null) {
			generalADCTokenRequest = new BusinessRequest();
			generalADCTokenRequest.jiaMi = true;
			generalADCTokenRequest.proDialogMsgId = R.string.msg_getadcToken;
		}
		// This local variable has the same name as the field and hides it for the rest of the
		// method, so the field is reached only through this.
		GeneralADCTokenRequest generalADCTokenRequest = new GeneralADCTokenRequest();
		generalADCTokenRequest.prmIn.username = username;
		generalADCTokenRequest.prmIn.eccode = eccode;
		this.generalADCTokenRequest.paramsObject = generalADCTokenRequest;
		// Here 213 goes on reqTypeInt of the BusinessRequest, and no act number is written on the
		// payload, unlike every other method in this class.
		this.generalADCTokenRequest.reqTypeInt = 213;
		this.generalADCTokenRequest.classResult = GeneralADCTokenResponse.class;
		http.setResultCallback(resultCallback);
		http.startRequest(this.generalADCTokenRequest);
	}

	/**
	 * Act 214. The dialog is switched off at creation and no dialog message id is set.
	 */
	public final void requestGroupIntegral(String eccode) {
		if (groupIntegralRequest == null) {
			groupIntegralRequest = new BusinessRequest();
			groupIntegralRequest.jiaMi = true;
			groupIntegralRequest.url = ServerConfig2.address("http://203.0.113.2/IVBSYS/spring/ivb");
			groupIntegralRequest.isShowProDialog = false;
		}
		GroupIntegralReq req = new GroupIntegralReq();
		req.act = 214;
		req.prmIn.eccode = eccode;
		groupIntegralRequest.paramsObject = req;
		groupIntegralRequest.classResult = GroupIntegralRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupIntegralRequest);
	}

	/**
	 * Act 215, built like requestGroupIntegral: url set and dialog off at creation, with no
	 * message id.
	 */
	public final void requestGroupBill(String eccode) {
		if (groupBillRequest == null) {
			groupBillRequest = new BusinessRequest();
			groupBillRequest.jiaMi = true;
			groupBillRequest.url = ServerConfig2.address("http://203.0.113.2/IVBSYS/spring/ivb");
			groupBillRequest.isShowProDialog = false;
		}
		GroupBillReq req = new GroupBillReq();
		req.act = 215;
		req.prmIn.eccode = eccode;
		groupBillRequest.paramsObject = req;
		groupBillRequest.classResult = GroupBillRes.class;
		http.setResultCallback(resultCallback);
		http.startRequest(groupBillRequest);
	}
}
