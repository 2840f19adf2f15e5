/*
 * Shows one recommended product package and takes its order through a pre-acceptance step before
 * the actual order. onCreate reads the package and two flags from the Intent, setupViews fills the
 * views and picks which effective-time radio button is offered, and the pre-acceptance parameters
 * are built last. The order click checks the already-ordered and free-claim markers in
 * preferences, then submits pre-acceptance through NetProductService. onSuccess dispatches on the
 * response type: detail responses refill the views, pre-acceptance responses either open a confirm
 * dialog built from the mutex entries or order at once, and order responses show a toast. The
 * freeProductKey preference gathers "&"+phone+dealId markers so the free-claim deal 1000210034 is
 * refused on repeat.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.MarketActivityHelper;
import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.business.NetProductService;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.marketactivity.res.param.ResMarketList_prmOut_data;
import com.renverix.commhelper.bean.netmonitor.req.BestProduct;
import com.renverix.commhelper.bean.netmonitor.req.OrderProduct_UserProduct;
import com.renverix.commhelper.bean.netmonitor.req.paramObj.OrderPreAcceptance_PrmIn;
import com.renverix.commhelper.bean.netmonitor.res.BestProductRes;
import com.renverix.commhelper.bean.netmonitor.res.OrderPreAcceptanceRes;
import com.renverix.commhelper.bean.netmonitor.res.OrderProductRes;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.OrderPreMutexData;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;

/** @Description 惠享产品包 
 */
public class BestProductDetailActivity extends BaseActivity{
	
	private static final String logTag = BestProductDetailActivity.class.getSimpleName();
	/** 最优产品包实体 */
	BestProduct bestProduct;

	/**
	 * Made in onCreate and used for every request here (detail, pre-acceptance, order); its
	 * requests are cancelled in onDestroy.
	 */
	NetProductService orderPresenter;

	/** 是否已经订购了最优产品包 */
	private boolean hasProduct;
	/** 是否显示订购按钮 */
	private boolean showOrder;
	/** 预受理 */
	private OrderPreAcceptance_PrmIn preAcceptParam;
	/** 手机号 */
	String loginPhone;
	
	/**
	 * Preference key whose value is a chain of "&"+phone+dealId segments; lookups use contains, so
	 * a marker counts wherever it sits in the chain.
	 */
	public static String freeProductKey = "free_product";	
	/**
	 * Holds the last value read from freeProductKey in onClickBestPruden; each write appends to
	 * it, so a write in onSuccess keeps earlier markers only if this field was read first.
	 */
	private String cachedOrderInfo;

	/**
	 * 营销活动数据
	 */
	private ResMarketList_prmOut_data marketData;
	/**
	 * 使用时间类型，ThisMonth表示当月生效
	 */
	RadioGroup useTimeGroup;
	/**
	 * 短信提示
	 */
	CheckBox sendSmsCheckBox;
	/**	提示 */
	private CheckBox explainCheckBox;
	
	/**	提示 */
	private CommonDialog productDialog; 
	/**	
	 * 过滤后的预受理数据
	 * */
	ArrayList<OrderPreMutexData> mutexDataList = new ArrayList<OrderPreMutexData>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.net_best_product_detail);
		// Must exist before setupViews, which may call loadProductDetail on it.
		orderPresenter = new NetProductService(this);

		bestProduct = (BestProduct) getIntent().getSerializableExtra("bestProduct");
		hasProduct = getIntent().getBooleanExtra("is_have_product", false);
		// Without the extra the order layout stays visible (default true).
		showOrder = getIntent().getBooleanExtra("is_show_order", true);
		
		// setupViews assigns loginPhone at its end, so the pre-acceptance fields below that use
		// the phone must come after this call.
		setupViews();
		
		//预受理参数
		preAcceptParam = new OrderPreAcceptance_PrmIn();
		preAcceptParam.msisdn = loginPhone;
		preAcceptParam.deal_id = String.valueOf(bestProduct.deal_id);
		// The home city is derived from the login phone, not taken from the Intent.
		preAcceptParam.home_city = String.valueOf(PhoneInfoUtils.getTelCityCodeXml(loginPhone));
	}

	private void setupViews() {
		// For packages whose name contains "加油", market data stored under key "4" supplies a
		// subtitle; when the map or entry is missing, tvMarket is left as the layout has it.
		if (bestProduct.deal_id_name.contains("加油")) {
			AwardDbHelper.getInstance();
			
			HashMap<String, ResMarketList_prmOut_data> marketMap = AwardDbHelper.queryPresents("4");
			if (marketMap != null) {
				marketData = marketMap.get("4");
				//显示小标题
				if (marketData != null) {
					TextView marketTv = ((TextView) findViewById(R.id.tvMarket));
					marketTv.setVisibility(View.VISIBLE);
					marketTv.setText(marketData.hotdesc);
				}
			}
		}
		
		
		// 标题
		if (null != bestProduct) {
			((ActivityTitle) findViewById(R.id.activityTitleName))
					.setTitle(bestProduct.deal_id_name);
			
			if (!showOrder) {
				findViewById(R.id.layoutOrder).setVisibility(View.GONE);
			}
			
			sendSmsCheckBox = ((CheckBox) findViewById(R.id.cbSendSMS));
			explainCheckBox = ((CheckBox) findViewById(R.id.cbSeeExplain));
			useTimeGroup = (RadioGroup) findViewById(R.id.rgUseTime);
			
			((TextView) findViewById(R.id.tvProductDetail)).setText(this.bestProduct.deal_id_desc);
			LogUtils.d(logTag, "套餐类型====="+bestProduct.deal_type);
			LogUtils.d(logTag, "套餐ID======="+bestProduct.deal_id+"==");
			// The free-claim deal id is tested before deal_type, so it always gets the
			// next-month-only layout whatever its type.
			if(1000210034L == bestProduct.deal_id){//免费领取50M活动，下月生效
				RadioButton rbNextMonth = (RadioButton) findViewById(R.id.rbNextMonth);
				rbNextMonth.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				rbNextMonth.setChecked(true);
				findViewById(R.id.rbThisMonth).setVisibility(View.GONE);
				findViewById(R.id.tvProduct_Annotation).setVisibility(View.GONE);
			}else if (bestProduct.deal_type == 1003) {// 下月生效
				RadioButton rbNextMonth = (RadioButton) findViewById(R.id.rbNextMonth);
				rbNextMonth.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				rbNextMonth.setChecked(true);
				findViewById(R.id.rbThisMonth).setVisibility(View.GONE);
				findViewById(R.id.tvProduct_Annotation).setVisibility(View.GONE);
				
				//无详情时获取套餐详情
				if (TextUtils.isEmpty(bestProduct.deal_id_desc)) {
					// The detail response comes back in onSuccess, which fills deal_id_desc and
					// runs setupViews again.
					orderPresenter.loadProductDetail(bestProduct.deal_id, this);
				}
			}else if (bestProduct.deal_type == 200
					|| bestProduct.deal_id_name.contains("加油")) {// 当月生效
				RadioButton rbThisMonth = (RadioButton) findViewById(R.id.rbThisMonth);
				findViewById(R.id.rbNextMonth).setVisibility(View.GONE);
				rbThisMonth.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				findViewById(R.id.tvProduct_Annotation).setVisibility(View.GONE);
			}
		}
		
		// Re-read on every setupViews call, including the one made after a detail response.
		loginPhone = PhoneInfoUtils.getLoginPhoneNum();
	}

	/**
	 * 点击套餐
	 * 
	 * @param v
	 */
	public void onClickBestPruden(View v) {
		// An already-ordered package only shows a toast; for the free-claim deal it also makes
		// sure the marker is stored.
		if (hasProduct) {//已订购
			if(1000210034L == bestProduct.deal_id){
				ToastUtil2.showLong("你已参与过该营销活动，不可重复订购！");
				PreferenceHelper.getInstance();
				cachedOrderInfo = PreferenceHelper.getStringOrEmpty(freeProductKey);
				// A marker is added only when it is not already in the chain. Example: empty
				// value, phone P, deal D gives "&PD", and later checks for "PD" match it.
				if(TextUtils.isEmpty(cachedOrderInfo) || !cachedOrderInfo.contains(PhoneInfoUtils.getLoginPhoneNum()+bestProduct.deal_id )){ 
					PreferenceHelper.getInstance();
					PreferenceHelper.putString(freeProductKey,cachedOrderInfo+"&"+PhoneInfoUtils.getLoginPhoneNum()+bestProduct.deal_id);
				}
			}else{
				ToastUtil2.showLong("您已经订购了该套餐，无需再次订购！");
			}
			
		} else {
			//检查免费领取50M活动是否已经订购过
			if(1000210034L == bestProduct.deal_id){
				PreferenceHelper.getInstance();
				cachedOrderInfo = PreferenceHelper.getStringOrEmpty(freeProductKey);
				// && binds tighter than ||, so either a stored marker or isHasType6() alone blocks
				// the free-claim order.
				if(!TextUtils.isEmpty(cachedOrderInfo) && cachedOrderInfo.contains(PhoneInfoUtils.getLoginPhoneNum()+bestProduct.deal_id )||UserData.getInstance().isHasType6()){ 
					ToastUtil2.showLong("你已参与过该营销活动，将于次月生效,不可重复订购！");
					return;
				}
			}
			if (null != bestProduct) {// 订购
				// Ordering needs the explain check box ticked; otherwise a prompt dialog is shown.
				if (explainCheckBox.isChecked()) {
					StatisiticUtil.functiontSatistics(this,
							"netmonitor_pre_order");

					// 1：当月生效，3：下月生效
					int inureType = 1;
					// Any id other than rbThisMonth, including -1 when nothing is checked, gives
					// inure type 3.
					int checkedId = this.useTimeGroup.getCheckedRadioButtonId();
					if (checkedId == R.id.rbThisMonth) {
						inureType = 1;
					} else {
						inureType = 3;
					}
					
					// 预受理
					preAcceptParam.inure_type = String.valueOf(inureType);
					// Next-month packages (type 1003) are sent as deal_type "1", every other type
					// as "2".
					if (bestProduct.deal_type == 1003) {
						preAcceptParam.deal_type = "1";
					}else{
						preAcceptParam.deal_type = "2";
					}
					orderPresenter.submitPreAcceptance(preAcceptParam);
					
				} else {
					// Built once and reused on later clicks.
					if (productDialog == null) {
						productDialog = new CommonDialog(this);
						productDialog.setLeftButtonResValue(R.string.sure);
						productDialog.setMessage("请您选中已了解该套餐情况!");
					}
					
					productDialog.show();
				}
			} else {
				ToastUtil2.showShort("推荐套餐数据异常!");
			}
		}
	}
	/**
	 * 过滤预受理信息：三条时只保留生效的和生效、失效时间相同的，两条时全部保留
	 * */
	private ArrayList<OrderPreMutexData> filterMutexData(ArrayList<OrderPreMutexData> mutexData){
		// Fills and returns the shared mutexDataList field, which buildUserProducts later reads,
		// so every call drops the previous result.
		mutexDataList.clear();
		
		// Of three entries, those kept are the CHANGE_INURE one and any whose non-empty inure time
		// equals its expire time. Example: one inure, one expire with differing times, one with
		// equal times leaves two. Sizes other than 2 or 3 leave the list empty.
		if (mutexData.size() == 3) {
			for (OrderPreMutexData mutexObj : mutexData) {
				//新生效的套餐
				if (OrderPreMutexData.CHANGE_INURE.equals(mutexObj.change_flag)) {
					mutexDataList.add(mutexObj);
				}else{
					if(!TextUtils.isEmpty(mutexObj.inure_time_org)&&mutexObj.inure_time_org.equals(mutexObj.expire_time_org)){
						mutexDataList.add(mutexObj);
					}
				}
			}
		}else if(mutexData.size() == 2){
			mutexDataList.addAll(mutexData);
		}
		
		return mutexDataList;
	}

	/**
	 * 由过滤后的预受理数据生成订购的产品列表，只有恰好两条时才生成，否则返回null
	 * */
	ArrayList<OrderProduct_UserProduct> buildUserProducts(){
		// Stays null unless the filtered list holds exactly two entries.
		ArrayList<OrderProduct_UserProduct> userProducts = null;
		if (mutexDataList != null && mutexDataList.size() == 2) {
			userProducts = new ArrayList<OrderProduct_UserProduct>();
			for (OrderPreMutexData mutexObj : mutexDataList) {
				OrderProduct_UserProduct product = new OrderProduct_UserProduct();
				product.inure_time = mutexObj.inure_time_org;
				product.expire_time = mutexObj.expire_time_org;
				// Long.parseLong throws NumberFormatException when service_id is not numeric.
				product.product_id = Long.parseLong(mutexObj.service_id);
				product.inure_type = 3;
				// The newly effective entry is marked opr_code 1 and the other 3; every product
				// gets inure_type 3.
				if (OrderPreMutexData.CHANGE_INURE.equals(mutexObj.change_flag)) {
					product.opr_code = 1;
				}else{
					product.opr_code = 3;
				}
				userProducts.add(product);
			}
			return userProducts;
		}
		return userProducts;
	}

	@Override
	public void onSuccess(BusinessRequest request, Object response) {
		// Order result; toasts and statistics are the only UI effect.
		if (response instanceof OrderProductRes) {// 订购推荐产品包
			StatisiticUtil.functiontSatistics(this, "netmonitor_boss_gprs_order");
			OrderProductRes orderRes = (OrderProductRes) response;
			if (orderRes.prmOut != null) {
				if(1000210034L == bestProduct.deal_id){ //免费领取50M流量活动
					PreferenceHelper.getInstance();
					// Codes 0 and 4 both mean the phone has now taken part, so the marker is
					// stored before the toast is picked.
					if (orderRes.prmOut.resp_code == 0 || orderRes.prmOut.resp_code == 4) {
						PreferenceHelper.putString(freeProductKey,cachedOrderInfo+"&"+PhoneInfoUtils.getLoginPhoneNum()+bestProduct.deal_id);
					}
					
					switch (orderRes.prmOut.resp_code) {
					case 0:
						ToastUtil2.showLong(R.string.toast_orderbest_success);
						break;
					case 3:
						ToastUtil2.showLong("免费领取50M流量活动已结束！");
						break;
					case 4:
						ToastUtil2.showLong("该手机或者该号码已参加过该活动！");
						break;
					default:
						ToastUtil2.showLong(R.string.toast_orderbest_fail);
						break;
					}
				}else if (orderRes.prmOut.resp_code == 0) {
					ToastUtil2.showLong(R.string.toast_orderbest_success);
					// Behaviour reporting runs only for successful orders of deals other than the
					// free-claim one.
					MarketRequestManager.reportBehavior(orderPresenter.http, "4",String.valueOf(this.bestProduct.deal_id),null);
				} else {
					ToastUtil2.showLong(R.string.toast_orderbest_fail);
				}
			}
		} else if (request.reqTypeInt2 == 55 || response instanceof BestProductRes) {// 获取产品包详情	

			BestProductRes bestProductRes = (BestProductRes) response;
			// Any exception, such as a null prmOut, is swallowed and the view keeps its old text.
			try {
				if (!ListUtils.isEmpty(bestProductRes.prmOut.data)) {
					this.bestProduct.deal_id_desc = bestProductRes.prmOut.data.get(0).deal_id_desc; 
					this.bestProduct.deal_id_name = bestProductRes.prmOut.data.get(0).deal_id_name;
					// Re-runs the whole view setup, including the market lookup and radio layout,
					// so the new name and description show.
					setupViews();
				}
			} catch (Exception e) {
			}

		}else if (response instanceof OrderPreAcceptanceRes) {
			//预受理
			OrderPreAcceptanceRes orderPreRes = (OrderPreAcceptanceRes) response;
			if (orderPreRes.prmOut.isSuccess) {
				ArrayList<OrderPreMutexData> mutexData = orderPreRes.prmOut.data;
				// Next-month packages need at least two mutex entries, and the message is built
				// from the filtered list rather than the raw one.
				if (bestProduct.deal_type == 1003) {
					if (mutexData == null || mutexData.size() < 2) {
						ToastUtil2.showShort("受理失败!");
					}else{
						String message = buildOrderMessage(filterMutexData(mutexData));
						//提示对话框
						showConfirmDialog(message);
					}
				}else{
					if (mutexData != null && mutexData.size() > 0) {
						String message = buildOrderMessage(mutexData);
						showConfirmDialog(message);
					}else {
						//预受理无信息，直接订购
						int inureType = 1;
						int checkedId = this.useTimeGroup.getCheckedRadioButtonId();
						if (checkedId == R.id.rbThisMonth) {
							inureType = 1;
						} else {
							inureType = 3;
						}
						orderPresenter.orderProduct(loginPhone, bestProduct.deal_id,sendSmsCheckBox.isChecked() ? 1 : 0,inureType);
						StatisiticUtil.functiontSatistics(this, "netmonitor_boss_gprs_order");
					}
				}
			}else {
				//免费领取50M流量活动 标记该手机已参与过此活动
				if(1000210034L == bestProduct.deal_id && orderPreRes.prmOut.resp_code==410013){
					PreferenceHelper.getInstance();
					PreferenceHelper.putString(freeProductKey,cachedOrderInfo+"&"+PhoneInfoUtils.getLoginPhoneNum()+bestProduct.deal_id);
				}
				
				String message = orderPreRes.prmOut.resp_desc;
				// Built once with its listener; only the message changes between failures, and an
				// empty resp_desc falls back to a string resource.
				if (resultDialog == null) {
					resultDialog = new CommonDialog(this);
					resultDialog.setLeftButtonResValue(R.string.yes);
					resultDialog.setDialogListener(new BestProductCancelListener(this));
				}
				if (TextUtils.isEmpty(message)) {
					resultDialog.setMessageRes(R.string.dialog_netNotOrder);
				}else{
					resultDialog.setMessage(message);
				}
				resultDialog.show();
			}
		}
	}

	/**
	 * 创建订单消息提示
	 * */
	private String buildOrderMessage(ArrayList<OrderPreMutexData> orderData){
		// Each entry adds one sentence: the entry whose service_id matches deal_id reads
		// "您办理的套餐(name)将于<inure time>", any other "您之前的套餐(name)将于<expire time>".
		StringBuffer message = new StringBuffer();
		for (OrderPreMutexData object : orderData) {
			//哪个是新订购的
			if (object.service_id.equals(String.valueOf(bestProduct.deal_id))) {
				message.append("您办理的套餐(");
				String extraType = MarketActivityHelper.getFreeFlowTitle(this);
				// For the free-claim deal a non-null free-flow title replaces service_name in the
				// message.
				if(extraType != null && object.service_id.equals(String.valueOf(1000210034l))){//免费领取50M特殊处理
					message.append(extraType).append(")将于").append(object.getInure_time());
				}else{
					message.append(object.service_name).append(")将于").append(object.getInure_time());
				}
				 
			}else {
				message.append("您之前的套餐(");
				message.append(object.service_name).append(")将于").append(object.getExpire_time());
			}
			
			
			// The suffix and line break are added only for the two expire flags or CHANGE_INURE.
			// Example: a new entry with CHANGE_INURE ends "…将于T生效\r\n"; an entry with another flag
			// gets neither, so the next sentence follows on the same line.
			if (OrderPreMutexData.CHANGE_EXPIRE.equals(object.change_flag)||OrderPreMutexData.CHANGE_EXPIRE_BASE.equals(object.change_flag)) {
				message.append("失效"+"\r\n");
			}else if (OrderPreMutexData.CHANGE_INURE.equals(object.change_flag)) {
				message.append("生效"+"\r\n");
			}
		}
		return message.toString();
	}
	/** 确认订购对话框 */
	private CommonDialog confirmDialog;
	/** 预受理提示窗口 */
	private CommonDialog resultDialog;
	/**
	 * 弹出提示多条信息对话框信息
	 * @param message 提示信息
	 * */
	private void showConfirmDialog(String message) {
		// Created once; its listener is set here, so later calls only replace the message.
		if (confirmDialog == null) {
			confirmDialog = new CommonDialog(this);
			confirmDialog.setRightButtonText("确定开通");
			confirmDialog.setRightButtonRes(R.string.cenal);
			confirmDialog.setDialogListener(new BestProductOrderListener(this));
		}
		// With an empty message a generic confirmation question is shown instead.
		if (TextUtils.isEmpty(message)) {
			confirmDialog.setMessage("确认订购吗?");
		}else{
			confirmDialog.setMessage(message);
		}

		confirmDialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Pending requests are cancelled before the activity is torn down.
		orderPresenter.cancelRequests();
		super.onDestroy();
	}
	
}
