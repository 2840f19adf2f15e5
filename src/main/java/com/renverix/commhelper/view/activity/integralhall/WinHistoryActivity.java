/*
 * Lists the user's prize wins and lets them claim one. onCreate sends a win-history request and
 * binds an adapter to an empty list. onSuccess refills the list, reports claim results and, once a
 * verification code arrives, sends the order. claimPrize checks login and then asks LoginRequester
 * for a code, passing along an OrderReq_PrmIn.
 */
package com.renverix.commhelper.view.activity.integralhall;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.integralhall.WinHistoryInfo;
import com.renverix.commhelper.bean.integralhall.req.OrderReq_PrmIn;
import com.renverix.commhelper.bean.integralhall.res.OrderRes;
import com.renverix.commhelper.bean.integralhall.res.WinHistoryRes;
import com.renverix.commhelper.bean.integralhall.vaild.RespGetVaildCode;
import com.renverix.commhelper.business.LoginRequester;
import com.renverix.commhelper.components.ActionDispatcher;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.integralhall.adapter.WinHistoryAdapter;
import com.renverix.commhelper.view.activity.integralhall.request.IntegralHallApi;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class WinHistoryActivity extends BaseActivity{
	private ListView listView;
	/**
	 * Backing list shared with the adapter and read by position in WinHistoryItemClickHandler; it
	 * is cleared and refilled in place, so the adapter keeps the same reference.
	 */
	List<WinHistoryInfo> winHistoryList;
	private WinHistoryAdapter adapter;
	private IntegralHallApi presenter;
	LoginRequester orderHelper;
	Context context ;
	ActionDispatcher itemCallback = new WinHistoryItemClickHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_winhistory);
		this.context = this;
		if (null== presenter) {
			presenter = new IntegralHallApi(this);
		}
		listView =(ListView) findViewById(R.id.winhistory_lv);
		presenter.requestWinHistory("0");
		orderHelper = new LoginRequester(this);

		winHistoryList = new ArrayList<WinHistoryInfo>();
		adapter = new WinHistoryAdapter(this, winHistoryList,itemCallback);
		listView.setAdapter(adapter);
	}

	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		if(request.classResult == WinHistoryRes.class ){
			WinHistoryRes res =(WinHistoryRes) result;
			if(res.prmOut.resp_code == 0 ){
				// An empty result keeps the current rows and only shows a toast.
				if(res.prmOut.data.size() > 0){
					winHistoryList.clear();
					for(int i = 0;i< res.prmOut.data.size();i++){
						winHistoryList.add(res.prmOut.data.get(i));
					}
					adapter.notifyDataSetChanged();
				}else{
					ToastUtil2.showShort("没有中奖记录");
				}
			}else{
				ToastUtil2.showShort(res.prmOut.resp_desc);
			}
		}else if(request.classResult == OrderRes.class){
			OrderRes res = (OrderRes) result;
			if(res.prmOut.resp_code.equals("0")){  //申请成功
				OrderReq_PrmIn params = (OrderReq_PrmIn) request.preParams;
				// When operate_type is "0", the message uses the product name from the stored
				// request params; any other value shows the fixed credit message.
				if(res.prmOut.operate_type.equals("0")){
					showConfirmDialog(this, "温馨提示", "恭喜您领取"+params.productName);
				}else{
					showConfirmDialog(this, "温馨提示", "恭喜您领取0.1元话费");
				}
				// Reloads the list after a successful claim so the claimed entry's new state is
				// shown.
				presenter.requestWinHistory("0");
			}else if(res.prmOut.resp_code.equals("-100")){			// 重新登录
				orderHelper.showReloginDialog(this);
			}else{       //  提示错误描述
				showConfirmDialog(this, "温馨提示", res.prmOut.resp_desc);
			}
		}
		// This check is independent of the class checks above; a type-153 result is cast to
		// RespGetVaildCode, and on success its code is forwarded to requestOrder with the saved
		// order params.
		if(153 == request.reqTypeInt){
			RespGetVaildCode signInfo = (RespGetVaildCode)result;
			// Exceptions inside, such as from a null prmOut or data, are caught and ignored, so a
			// malformed response shows nothing.
			try {
				if (signInfo.prmOut.resp_code.equals("0"))
				{
					if (!TextUtils.isEmpty(signInfo.prmOut.data.getVerifyCode())) {
						if (request.preParams != null) {
							OrderReq_PrmIn preParams = (OrderReq_PrmIn) request.preParams;
							presenter.requestOrder(preParams,preParams.operate_type,preParams.product_id,preParams.sale_id,preParams.bingoTime ,signInfo.prmOut.data.getVerifyCode());
						}
					}
				}else if(signInfo.prmOut.resp_code.equals("-100")){			// 重新登录
					orderHelper.showReloginDialog(this);
				}else {
					ToastUtil2.showShort("领取失败，请稍后重试！");
				}
			} catch (Exception e) {
			}

		}
	}

	static void claimPrize(WinHistoryActivity activity, String operateType, WinHistoryInfo item) {
		// Without a stored auth code for the logged-in number, the user is sent to log in again
		// instead of claiming.
		if (PhoneInfoUtils.hasAuthCodeXml(PhoneInfoUtils.getLoginPhoneNum()) == false)
		{
			activity.orderHelper.showReloginDialog(activity); //手机未登录
		}
		else
		{
			OrderReq_PrmIn params = new OrderReq_PrmIn();
			params.operate_type = operateType;
			params.product_id = item.product_id;
			params.sale_id = item.sale_id;
			params.bingoTime = item.bingotime;
			params.productName = item.product_name;
			// The order is not placed here; params go along so a later response can carry them as
			// preParams, which onSuccess casts back to OrderReq_PrmIn.
			activity.orderHelper.validCodeWithParams(PhoneInfoUtils.getLoginPhoneNum(), item.product_id, params, activity);
		}
	}
}
