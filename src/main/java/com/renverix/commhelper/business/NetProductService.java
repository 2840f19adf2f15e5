package com.renverix.commhelper.business;

import android.content.Context;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.bil.BillHistoryReq;
import com.renverix.commhelper.bean.bil.resp.BillHistoryResp;
import com.renverix.commhelper.bean.netmonitor.req.BestProductReq;
import com.renverix.commhelper.bean.netmonitor.req.OrderProducePeq4GFly;
import com.renverix.commhelper.bean.netmonitor.req.OrderProduct_UserProduct;
import com.renverix.commhelper.bean.netmonitor.req.OrderPreAcceptanceReq;
import com.renverix.commhelper.bean.netmonitor.req.OrderProductReq;
import com.renverix.commhelper.bean.netmonitor.req.OrderUserRemindReq;
import com.renverix.commhelper.bean.netmonitor.req.UserBaseSumProductReq;
import com.renverix.commhelper.bean.netmonitor.req.UserProductDetailsReq;
import com.renverix.commhelper.bean.netmonitor.req.UserProductReq;
import com.renverix.commhelper.bean.netmonitor.req.UserRemindInfoReq;
import com.renverix.commhelper.bean.netmonitor.req.paramObj.OrderPreAcceptance_PrmIn;
import com.renverix.commhelper.bean.netmonitor.res.BestProductRes;
import com.renverix.commhelper.bean.netmonitor.res.OrderPreAcceptanceRes;
import com.renverix.commhelper.bean.netmonitor.res.OrderProductRes;
import com.renverix.commhelper.bean.netmonitor.res.UserBaseSumProductRes;
import com.renverix.commhelper.bean.netmonitor.res.UserProductMonthRes;
import com.renverix.commhelper.bean.netmonitor.res.UserProductRes;
import com.renverix.commhelper.bean.netmonitor.res.UserRemindInfoRes;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.UserRemindInfoData;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.http.NetUtils;
import com.renverix.commhelper.util.http.RequestTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流量产品与账单请求：已订产品(54)、产品汇总(70)、月流量(69)、推荐产品(53)与详情(55)、预受理(56)、
 * 订购(62)、组合订购(84)、产品详情(29)、提醒查询(57)与设置(49)、历史账单(71)、应用流量上传(72)。
 * context 须实现 BusinessHttp.ResultCallback；addCallback 登记的回调也收到经 context 回调的结果。
 */
public final class NetProductService {

	public BusinessHttp http;

	private Context context;

	private BusinessHttp.ResultCallback resultCallback;

	private List<RequestTask> tasks = new ArrayList<RequestTask>();

	private List<BusinessHttp.ResultCallback> callbacks = new ArrayList<BusinessHttp.ResultCallback>();

	public NetProductService(Context context) {
		this.context = context;
		this.callbacks.add((BusinessHttp.ResultCallback) context);
		this.resultCallback = new BusinessHttp.ResultCallback() {
			@Override
			public void onPreExecute(BusinessRequest br) {
				for (BusinessHttp.ResultCallback callback : new ArrayList<BusinessHttp.ResultCallback>(callbacks)) {
					callback.onPreExecute(br);
				}
			}

			@Override
			public void onSuccess(BusinessRequest br, Object result) {
				for (BusinessHttp.ResultCallback callback : new ArrayList<BusinessHttp.ResultCallback>(callbacks)) {
					callback.onSuccess(br, result);
				}
			}

			@Override
			public void onError(BusinessRequest br, Object result) {
				for (BusinessHttp.ResultCallback callback : new ArrayList<BusinessHttp.ResultCallback>(callbacks)) {
					callback.onError(br, result);
				}
			}
		};
		this.http = new BusinessHttp(context);
	}

	/** 另登记一个结果回调 */
	public final void addCallback(BusinessHttp.ResultCallback callback) {
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	private BusinessRequest newRequest(Object params, Class<?> resultClass, boolean showDialog) {
		BusinessRequest request = new BusinessRequest();
		request.jiaMi = true;
		request.paramsObject = params;
		request.classResult = resultClass;
		request.isShowProDialog = showDialog;
		return request;
	}

	private void start(BusinessRequest request, BusinessHttp.ResultCallback callback) {
		http.setResultCallback(callback);
		RequestTask task = http.startRequest(request);
		if (task != null) {
			tasks.add(task);
		}
	}

	/** 已订流量产品 */
	public final void queryFlowProduct(String mobile, boolean showDialog) {
		UserProductReq req = new UserProductReq();
		req.prmIn.mobile = mobile;
		start(newRequest(req, UserProductRes.class, showDialog), resultCallback);
	}

	public final void loadUserProducts(String mobile, boolean showDialog) {
		queryFlowProduct(mobile, showDialog);
	}

	/** 套餐内流量汇总 */
	public final void querySumInfo(String mobile) {
		UserBaseSumProductReq req = new UserBaseSumProductReq();
		req.prmIn.mobile = mobile;
		start(newRequest(req, UserBaseSumProductRes.class, false), resultCallback);
	}

	public final void loadUserSumProduct(String mobile) {
		querySumInfo(mobile);
	}

	/** 近几个月的流量 */
	public final void queryMonthFlow(String mobile) {
		UserBaseSumProductReq req = new UserBaseSumProductReq();
		req.act = 69;
		req.prmIn.mobile = mobile;
		start(newRequest(req, UserProductMonthRes.class, false), resultCallback);
	}

	/** 推荐流量产品，home_city 由回调的 onPreExecute 填入 */
	public final void queryBestFlow() {
		BestProductReq req = new BestProductReq();
		req.prmIn.imei = PhoneInfoUtils.getImei();
		req.prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
		req.prmIn.packagename = context.getPackageName();
		start(newRequest(req, BestProductRes.class, false), resultCallback);
	}

	/** 产品详情，结果以 reqTypeInt2 = 55 交给 callback */
	public final void loadProductDetail(long dealId, BusinessHttp.ResultCallback callback) {
		BestProductReq req = new BestProductReq();
		req.act = 55;
		req.prmIn.deal_id = dealId;
		req.prmIn.imei = PhoneInfoUtils.getImei();
		req.prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
		req.prmIn.packagename = context.getPackageName();
		BusinessRequest request = newRequest(req, BestProductRes.class, true);
		request.reqTypeInt2 = 55;
		start(request, callback);
	}

	/** 订购预受理 */
	public final void submitPreAcceptance(OrderPreAcceptance_PrmIn params) {
		OrderPreAcceptanceReq req = new OrderPreAcceptanceReq();
		req.prmIn = params;
		start(newRequest(req, OrderPreAcceptanceRes.class, true), resultCallback);
	}

	/**
	 * 订购流量产品
	 *
	 * @param sendSms 1 发送短信通知
	 * @param inureType 1 当月生效，3 下月生效
	 */
	public final void orderProduct(String mobile, long dealId, int sendSms, int inureType) {
		OrderProductReq req = new OrderProductReq();
		req.prmIn.obj_id = mobile;
		req.prmIn.home_city = PhoneInfoUtils.getTelCityCodeXml(mobile);
		req.prmIn.product_id = dealId;
		req.prmIn.send_sms = sendSms;
		req.prmIn.inure_type = inureType;
		req.prmIn.imei = PhoneInfoUtils.getImei();
		req.prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
		req.prmIn.packagename = context.getPackageName();
		start(newRequest(req, OrderProductRes.class, true), resultCallback);
	}

	/**
	 * 组合订购（下月生效的套餐与其互斥产品一并受理）
	 */
	public final void placeOrder(String mobile, ArrayList<OrderProduct_UserProduct> products) {
		OrderProducePeq4GFly req = new OrderProducePeq4GFly();
		req.prmIn.object_info.obj_id = mobile;
		req.prmIn.object_info.home_city = PhoneInfoUtils.getTelCityCodeXml(mobile);
		req.prmIn.user_product_list.user_product.addAll(products);
		start(newRequest(req, OrderProductRes.class, true), resultCallback);
	}

	/**
	 * 按产品ID查询产品详情，结果(BestProductRes)以 reqTypeInt = reqType 交给 callback
	 */
	public final void queryProductDetails(ArrayList<Long> dealIds, int reqType, BusinessHttp.ResultCallback callback) {
		UserProductDetailsReq req = new UserProductDetailsReq();
		req.prmIn.product_idAy = dealIds;
		BusinessRequest request = newRequest(req, BestProductRes.class, true);
		request.reqTypeInt = reqType;
		start(request, callback);
	}

	/** 流量提醒设置查询 */
	public final void loadRemindInfo(String mobile) {
		UserRemindInfoReq req = new UserRemindInfoReq();
		req.prmIn.msisdn = mobile;
		req.prmIn.home_city = PhoneInfoUtils.getTelCityCodeXml(mobile);
		start(newRequest(req, UserRemindInfoRes.class, true), resultCallback);
	}

	/**
	 * 设置或取消流量提醒
	 *
	 * @param oprType "1" 设置，"2" 取消
	 */
	public final void submitOrderRemind(String mobile, String oprType, UserRemindInfoData[] data) {
		OrderUserRemindReq req = new OrderUserRemindReq();
		req.prmIn.opr_type = oprType;
		req.prmIn.object_info.obj_id = mobile;
		req.prmIn.object_info.home_city = PhoneInfoUtils.getTelCityCodeXml(mobile);
		req.prmIn.notify_info.addAll(Arrays.asList(data));
		start(newRequest(req, BaseResBean.class, true), resultCallback);
	}

	/** 历史账单，reqTypeStr 为月份，reqTypeInt2 为页位置 */
	public final void loadBillHistory(String mobile, String month, int position) {
		BillHistoryReq req = new BillHistoryReq();
		req.prmIn.msisdn = mobile;
		req.prmIn.fromtelphone = mobile;
		req.prmIn.home_city = String.valueOf(PhoneInfoUtils.getTelCityCodeXml(mobile));
		req.prmIn.imei = PhoneInfoUtils.getImei();
		req.prmIn.packagename = context.getPackageName();
		req.prmIn.query_month = month;
		BusinessRequest request = newRequest(req, BillHistoryResp.class, false);
		request.reqTypeStr = month;
		request.reqTypeInt2 = position;
		start(request, resultCallback);
	}

	/** 取消未完成的请求 */
	public final void cancelRequests() {
		for (RequestTask task : tasks) {
			task.cancel(true);
		}
		tasks.clear();
	}

	public final void release() {
		cancelRequests();
	}

	/**
	 * 同步上传各应用的累计流量（FlowDao.queryAppTotals 的结果），并关闭游标
	 *
	 * @return 网关返回成功时为 true
	 */
	public static boolean uploadTraffic(Cursor cursor) {
		if (cursor == null) {
			return false;
		}
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		try {
			while (cursor.moveToNext()) {
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("packna", cursor.getString(cursor.getColumnIndex("packna")));
				item.put("apprec", cursor.getLong(cursor.getColumnIndex("apprec2")));
				item.put("appsend", cursor.getLong(cursor.getColumnIndex("appsend2")));
				items.add(item);
			}
		} finally {
			cursor.close();
		}
		Map<String, Object> prmIn = new HashMap<String, Object>();
		prmIn.put("msisdn", PhoneInfoUtils.getLoginPhoneNum());
		prmIn.put("items", items);
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("version", 1);
		body.put("act", 72);
		body.put("prmIn", prmIn);
		String result = NetUtils.doHttpPost(new BusinessRequest().url, JSON.toJSONString(body), false);
		if (result == null) {
			return false;
		}
		try {
			BaseResBean res = JSON.parseObject(result, BaseResBean.class);
			return res != null && res.isRequstOk();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
