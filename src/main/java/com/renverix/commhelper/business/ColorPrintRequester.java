/*
 * Builds color-print requests and starts them on one shared BusinessHttp instance. Before each
 * start the result callback on http is set again, so results go to the callback given at
 * construction, or to the one passed to batchQueryOpen. Most instance methods fill a parameter map
 * with an apicode and often the login phone number, take their defaults from createRequest, and
 * set a reqTypeInt so the callback can tell responses apart. The static methods instead call
 * NetUtils directly and parse the GBK body on the calling thread; cancelGlobalPlayPrint chains two
 * of them, first fetching the current settings and then deleting the selected one. Category
 * requests and the order request are cached between calls, and releaseRequests dismisses the
 * category cache and singleRequest.
 */
package com.renverix.commhelper.business;

import android.content.Context;
import android.text.TextUtils;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.ColorPrintDetailsListBean;
import com.renverix.commhelper.bean.colorprint.ColorPrintTypeListBean;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.bean.colorprint.ReqBatchQueryOpenStatus;
import com.renverix.commhelper.bean.colorprint.ReqColorPrintOpen;
import com.renverix.commhelper.bean.colorprint.ResColorPrintOpen;
import com.renverix.commhelper.bean.colorprint.Response.BaseCyResponse;
import com.renverix.commhelper.bean.colorprint.Response.CurCyResponse;
import com.renverix.commhelper.bean.colorprint.Response.GetCyInfoResponse;
import com.renverix.commhelper.bean.colorprint.Response.HistroyResponse;
import com.renverix.commhelper.bean.colorprint.Response.ResBatchQueryOpen;
import com.renverix.commhelper.bean.ringtone.RingBusiness;
import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SceneUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.http.NetUtils;

import com.json.util.JsonHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ColorPrintRequester {

	/**
	 * Built on the first openColorPrint call and reused afterwards, so its phone number, IMEI and
	 * city are the values read at that first call.
	 */
	private BusinessRequest	orderRequest;
	/**
	 * A callback that does nothing, holding this requester as its owner.
	 */
	BusinessHttp.ResultCallback	defaultCallback				= new EmptyResultCallback(this);
	/**
	 * Receives the results of every instance request except batchQueryOpen, which supplies its own
	 * callback.
	 */
	private BusinessHttp.ResultCallback	resultCallback;
	/**
	 * Read only by releaseRequests, which passes it to BusinessRequest.dismiss.
	 */
	private BusinessRequest	singleRequest;
	public BusinessHttp	http;
	/**
	 * Maps categoryID to its cached request; releaseRequests dismisses the entries, empties the
	 * map and sets the field to null.
	 */
	private HashMap<String, BusinessRequest> requestsByCategory = new HashMap<String, BusinessRequest>();

	/**
	 * The context must itself implement BusinessHttp.ResultCallback, otherwise this cast throws
	 * ClassCastException.
	 */
	public ColorPrintRequester(final Context context)
	{
		this.resultCallback = ((BusinessHttp.ResultCallback)context);
		this.http = new BusinessHttp(context);
	}

	public ColorPrintRequester(Context context, BusinessHttp.ResultCallback resultCallback) {
		this.resultCallback = resultCallback;
		this.http = new BusinessHttp(context);
	}
	
	/**
	 * Requests the category list with type 0; the result is parsed as ColorPrintTypeListBean and
	 * tagged 234.
	 */
	public final void loadColorPrintTypes()
	{
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", 0);
		BusinessRequest request = createRequest(params, R.string.pro_ColorPrintType, ColorPrintTypeListBean.class);
		request.reqTypeInt=	234;
		// Overrides the GBK encoding that createRequest sets.
		request.encode="UTF-8";
		// Replaces the shared server URL from createRequest with a dedicated endpoint.
		request.url= ServerConfig2.address("https://203.0.113.10:8543/caiyin/AppServer/queryCategory.do?");
		http.setResultCallback(this.resultCallback);
		http.startRequest(request);
	}

	/**
	 * Keeps one request per categoryID. reqTypeInt applies only when that category's request is
	 * first built. Later calls reuse the cached request, and the callback is set again on each start.
	 */
	public final void loadCategoryContent(String categoryID, int reqTypeInt) {
		BusinessRequest request = this.requestsByCategory.get(categoryID);
		if (request == null) {
			request = new BusinessRequest();
			request.reqTypeInt = reqTypeInt;
			request.isShowProDialog = true;
			request.url = ServerConfig2.address("https://203.0.113.10:8543/caiyin/AppServer/queryCategoryContent.do?");
			request.classResult = ColorPrintDetailsListBean.class;
			request.proDialogMsgId = R.string.pro_ColorPrintList;
			request.paramsMap = new HashMap<String, Object>();
			request.paramsMap.put("categoryID", categoryID);
			request.requestType = 0;
			this.http.setResultCallback(resultCallback);
			this.requestsByCategory.put(categoryID, request); //缓存
		}
		// A request starts only while reqState is false; it is set to true here, so repeated calls
		// for the same category start nothing until reqState becomes false again.
		if (!(request.reqState)) {
			LogUtils.v("test", "getColorPrintContent彩印的分类reqTypeInt===========" + request.reqTypeInt);
			request.reqState = true;
			this.http.setResultCallback(resultCallback);
			this.http.startRequest(request);
		}
	}

	/**
	 * Looks up the info for one phone number, tagged 201, with the number copied to reqTypeStr so
	 * the callback gets it back with the request.
	 */
	public final void queryCyInfo(String phoneNumber)
	{
		Map paramsMap = new HashMap();
		paramsMap.put("apicode", "getcyinfo");
		paramsMap.put("phoneNumber", phoneNumber);
		BusinessRequest request = createRequest(paramsMap, R.string.strLoading, GetCyInfoResponse.class);
		request.reqTypeInt = 201;
		request.reqTypeStr = phoneNumber;
		this.http.setResultCallback(this.resultCallback);
		this.http.startRequest(request);
	}

	/**
	 * Sends a favorites change for the logged-in user; cyIDs goes both into the parameters and
	 * into reqTypeStr.
	 */
	public final void manageFavoriteCy(String mngrType, String cyType, String cyIDs)
	{
		String userName = PhoneInfoUtils.getLoginPhoneNum();
		Map paramsMap = new HashMap();
		paramsMap.put("apicode", "mngrfavorite");
		paramsMap.put("userName", userName);
		paramsMap.put("mngrType", mngrType);
		paramsMap.put("cyType", cyType);
		paramsMap.put("cyIDs", cyIDs);
		BusinessRequest request = createRequest(paramsMap, R.string.strLoading, BaseCyResponse.class);
		request.reqTypeInt = 202;
		request.reqTypeStr = cyIDs;
		this.http.setResultCallback(this.resultCallback);
		this.http.startRequest(request);
	}

	/**
	 * The caller picks the class the response is parsed into; tagged 203.
	 */
	public final void queryCyBox(String boxID, Class<?> resultClass)
	{
		Map paramsMap = new HashMap();
		paramsMap.put("apicode", "cybox");
		paramsMap.put("boxID", boxID);
		BusinessRequest request = createRequest(paramsMap, R.string.strLoading, resultClass);
		request.reqTypeInt = 203;
		this.http.setResultCallback(this.resultCallback);
		this.http.startRequest(request);
	}

	/**
	 * Async form of addCyConfigBlocking, using the login phone number as userName and tagged 204.
	 */
	public final void addCyConfig(String contentType, String cyContent, String setType, String setContent, String cyID)
	{
		Map paramsMap = new HashMap();
		paramsMap.put("apicode", "addconfcp");
		paramsMap.put("contentType", contentType);
		paramsMap.put("cyContent", cyContent);
		paramsMap.put("setType", setType);
		paramsMap.put("userName", PhoneInfoUtils.getLoginPhoneNum());
		paramsMap.put("cyContent", cyContent);
		paramsMap.put("cyID", cyID);
		paramsMap.put("setContent", setContent);
		BusinessRequest request = createRequest(paramsMap, R.string.strLoading, BaseCyResponse.class);
		request.reqTypeInt = 204;
		this.http.setResultCallback(this.resultCallback);
		this.http.startRequest(request);
	}

	/**
	 * Fetches the user's current settings with setType "00", tagged 205.
	 */
	public final void queryCurrentCy(String userName)
	{
		Map paramsMap = new HashMap();
		paramsMap.put("apicode", "curcp");
		paramsMap.put("setType", "00");
		paramsMap.put("userName", userName);
		BusinessRequest request = createRequest(paramsMap, R.string.strLoading, CurCyResponse.class);
		request.reqTypeInt = 205;
		this.http.setResultCallback(this.resultCallback);
		// Must be set before startRequest, because it overrides the dialog that the request would
		// otherwise show.
		request.isShowProDialog = false;
		this.http.startRequest(request);
	}
	
	/**
	 * Builds and starts the same request as queryCurrentCy, also tagged 205 and without a progress
	 * dialog.
	 */
	public final void queryCurrentCySilently(String userName) {
		Map paramsMap = new HashMap();
		paramsMap.put("apicode", "curcp");
		paramsMap.put("setType", "00");
		paramsMap.put("userName", userName);
		BusinessRequest request = createRequest(paramsMap, R.string.strLoading, CurCyResponse.class);
		request.reqTypeInt = 205;
		this.http.setResultCallback(this.resultCallback);
		request.isShowProDialog = false;
		this.http.startRequest(request);
	}

	/**
	 * Deletes one setting by settingID for the logged-in user; the ID is kept in reqTypeStr and
	 * the str_Delete message is used for the dialog.
	 */
	public final void deleteCy(String settingID) {
		Map paramsMap = new HashMap();
		paramsMap.put("apicode", "deletecp");
		paramsMap.put("settingID", settingID);
		paramsMap.put("userName", PhoneInfoUtils.getLoginPhoneNum());
		BusinessRequest request = createRequest(paramsMap, R.string.str_Delete, BaseCyResponse.class);
		request.reqTypeInt = 206;
		request.reqTypeStr = settingID;
		request.paramsMap = paramsMap;
		this.http.setResultCallback(this.resultCallback);
		this.http.startRequest(request);
	}

	/**
	 * Requests the logged-in user's history for the given type, parsed as HistroyResponse and
	 * tagged 209.
	 */
	public final void queryHistory(String type) {
		Map paramsMap = new HashMap();
		paramsMap.put("apicode", "historycp");
		paramsMap.put("userName", PhoneInfoUtils.getLoginPhoneNum());
		paramsMap.put("type", type);
		BusinessRequest request = createRequest(paramsMap, R.string.strLoading, HistroyResponse.class);
		request.reqTypeInt = 209;
		this.http.setResultCallback(this.resultCallback);
		this.http.startRequest(request);
	}

	/**
	 * Sends opType for the logged-in user under the prinofen apicode, tagged 210.
	 */
	public final void setPrinofenOption(String opType) {
		Map paramsMap = new HashMap();
		paramsMap.put("apicode", "prinofen");
		paramsMap.put("userName", PhoneInfoUtils.getLoginPhoneNum());
		paramsMap.put("opType", opType);
		BusinessRequest request = createRequest(paramsMap, R.string.strLoading, BaseCyResponse.class);
		request.reqTypeInt = 210;
		this.http.setResultCallback(this.resultCallback);
		this.http.startRequest(request);
	}

	/**
	 * Shared defaults: the common server URL, GBK encoding and requestType 0. Callers then set
	 * reqTypeInt and may override url, encode or isShowProDialog.
	 */
	private static BusinessRequest createRequest(Map<String, Object> paramsMap,
			int proDialogStringID, Class<?> resultClass) {
		BusinessRequest request = new BusinessRequest();
		request.url = ServerConfig2.serverUrl;
		request.proDialogMsgId = proDialogStringID;
		request.encode = "GBK";
		request.paramsMap = paramsMap;
		request.classResult = resultClass;
		request.requestType = 0;
		return request;
	}

	public final void releaseRequests() {
		BusinessRequest.dismiss(this.singleRequest);
		if ((this.requestsByCategory != null)
				&& (!(this.requestsByCategory.isEmpty()))) {
			Set<Map.Entry<String, BusinessRequest>> set = this.requestsByCategory
					.entrySet();
			for (Map.Entry<String, BusinessRequest> entry : set)
				BusinessRequest.dismiss(entry.getValue());
			this.requestsByCategory.clear();
			this.requestsByCategory = null;
			if (set != null)
				set.clear();
		}
	}

	/**
	 * Does nothing for a null or empty id list. Otherwise it starts one request with no dialog and
	 * no toast, carrying preParam along on the request.
	 */
	public final void batchQueryOpen(String orderTypeIds, RingBusiness preParam,
			BusinessHttp.ResultCallback resultCallback) {
		if (TextUtils.isEmpty(orderTypeIds)) {
			return;
		}
		BusinessRequest request = new BusinessRequest();
		request.preParams = preParam;
		request.jiaMi = true;
		request.isShowProDialog = false;
		request.isShowToast = false;
		request.classResult = ResBatchQueryOpen.class;
		ReqBatchQueryOpenStatus reqBatchQueryOpen = new ReqBatchQueryOpenStatus();
		// For example "12,34" adds "12" and "34"; "12,,34" keeps an empty entry in the middle,
		// while trailing empty entries are dropped by split.
		String[] ids = orderTypeIds.split(",");
		if (ids != null) {
			for (String id : ids) {
				reqBatchQueryOpen.prmIn.data.add(id);
			}
		}
		request.paramsObject = reqBatchQueryOpen;
		// Replaces the callback on http; the other instance methods set resultCallback again
		// before they start.
		this.http.setResultCallback(resultCallback);
		this.http.startRequest(request);
	}

	/**
	 * Blocking GET of the current settings for the login phone number. A body of exactly "-1"
	 * becomes a response with result "300011" instead of being parsed; an empty body or a parse
	 * failure returns null.
	 */
	private static CurCyResponse fetchCurrentCy()
	{
		Map paramsMap = new HashMap();

		paramsMap.put("apicode", "curcp");
		paramsMap.put("setType", "00");
		paramsMap.put("userName", PhoneInfoUtils.getLoginPhoneNum());
		String query = NetUtils.mapToParams(paramsMap);
		String body = NetUtils.doGetString(ServerConfig2.serverUrl + query, "GBK");

		CurCyResponse response = null;
		if (!(TextUtils.isEmpty(body)))
		{
			if ("-1".equals(body)) {
				response = new CurCyResponse();
				response.setResult("300011");
			} else {
				try {
					response = JsonHelper.parseObject(body, CurCyResponse.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return response;
	}

	/**
	 * Blocking delete of one setting; returns null when the body is empty or cannot be parsed.
	 */
	private static BaseCyResponse deleteCyBlocking(String userName, String settingID)
	{
		Map paramsMap = new HashMap();
		paramsMap.put("apicode", "deletecp");
		paramsMap.put("settingID", settingID);
		paramsMap.put("userName", userName);
		String query = NetUtils.mapToParams(paramsMap);
		String body = NetUtils.doGetString(ServerConfig2.serverUrl + query, "GBK");

		BaseCyResponse baseCyResponse = null;
		if (!(TextUtils.isEmpty(body))) {
			try {
				baseCyResponse = JsonHelper.parseObject(body, BaseCyResponse.class);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return baseCyResponse;
	}

	/**
	 * Returns true only if every step succeeds: userName is non-null, the current settings come
	 * back with success, SceneUtil selects a bean with a non-null settingID, and the delete
	 * reports success. Any exception gives false. The fetch uses the login phone number, while the
	 * delete uses the userName argument.
	 */
	public static boolean cancelGlobalPlayPrint(String userName) {
		boolean isCanceled = false;
		if (userName != null) {
			try {
				CurCyResponse response = fetchCurrentCy();
				if ((response != null) && (response.isSuccess())) {
					CyCurBean cyCurBean = SceneUtil.selGlobalPlayPrint(response);
					if (cyCurBean != null) {
						String settingID = cyCurBean.getSettingID();
						if (settingID != null) {
							BaseCyResponse baseCyResponse = deleteCyBlocking(userName, settingID);
							if (baseCyResponse != null)
								isCanceled = baseCyResponse.isSuccess();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isCanceled;
	}

	/**
	 * Blocking form of addCyConfig for an explicit userName; returns the parsed response, or null
	 * on an empty body or a parse failure.
	 */
	public static BaseCyResponse addCyConfigBlocking(String userName, String contentType, String cyContent,
			String setType, String setContent, String cyID)
	{
		Map paramsMap = new HashMap();
		paramsMap.put("apicode", "addconfcp");
		paramsMap.put("contentType", contentType);
		paramsMap.put("cyContent", cyContent);
		paramsMap.put("setType", setType);
		paramsMap.put("userName", userName);
		paramsMap.put("cyContent", cyContent);
		paramsMap.put("cyID", cyID);
		paramsMap.put("setContent", setContent);

		String query = NetUtils.mapToParams(paramsMap);
		String body = NetUtils.doGetString(ServerConfig2.serverUrl + query, "GBK");

		BaseCyResponse baseCyResponse = null;
		if (!TextUtils.isEmpty(body)) {
			try {
				baseCyResponse = JsonHelper.parseObject(body, BaseCyResponse.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return baseCyResponse;
	}

	/**
	 * The order request is built only on the first call; later calls start the same cached object
	 * again.
	 */
	public final void openColorPrint() {
		if (orderRequest == null) {
			orderRequest = new BusinessRequest();
			orderRequest.proDialogMsgId = R.string.pro_OrderOpenColorPrint;
			orderRequest.jiaMi = true;
			//订购入参
			ReqColorPrintOpen reqColorPrintOpen = new ReqColorPrintOpen();
			reqColorPrintOpen.prmIn.packagename = CommHelperApp.appContext.getPackageName();
			reqColorPrintOpen.prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
			reqColorPrintOpen.prmIn.imei = PhoneInfoUtils.getImei();
			reqColorPrintOpen.prmIn.send_sms = "1";
			// obj_id is the login phone number, and home_city is looked up from that number.
			reqColorPrintOpen.prmIn.obj_id = reqColorPrintOpen.prmIn.fromtelphone;
			reqColorPrintOpen.prmIn.home_city =
					String.valueOf(PhoneInfoUtils.getTelCityCodeXml(reqColorPrintOpen.prmIn.obj_id));
			reqColorPrintOpen.prmIn.opr_code="1";
			reqColorPrintOpen.prmIn.inure_type="1";
			orderRequest.reqTypeInt = 2993;
			orderRequest.paramsObject = reqColorPrintOpen;
			orderRequest.classResult = ResColorPrintOpen.class;
			http.setResultCallback(resultCallback);
		}
		this.http.setResultCallback(resultCallback);
		this.http.startRequest(orderRequest);
	}

	
}
