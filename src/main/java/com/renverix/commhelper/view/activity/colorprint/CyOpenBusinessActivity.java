/*
 * Offers the color print service to the user and processes the reply to opening it. When UserData
 * says printing is not yet open, onCreate looks up a promotion stored under key "2". If one
 * exists, it shows its hotdesc and switches the button to promotion text. The button is handed to
 * CyOpenBusinessClickListener, and showExpensesDialog builds the fee confirmation whose answer
 * goes to CyOpenBusinessDialogListener. onSuccess reports the behavior, then reads resp_code: "0"
 * records the opening in UserData and closes the screen, and anything else toasts resp_desc.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.colorprint.ResColorPrintOpen;
import com.renverix.commhelper.bean.marketactivity.res.param.ResMarketList_prmOut_data;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.HashMap;

public class CyOpenBusinessActivity extends BaseActivity implements BusinessHttp.ResultCallback {
	private Button openButton;
	CheckBox checkBox;
	ColorPrintRequester requestHelper;
	UserData userData;
	/**
	 * Stays null when printing is already open or no promotion is stored under key "2".
	 */
	private ResMarketList_prmOut_data marketInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
		setContentView(R.layout.cy_open);
		userData = UserData.getInstance();
		requestHelper = new ColorPrintRequester(this);
		checkBox = (CheckBox) this
				.findViewById(R.id.cbox_cyOpen);
		openButton = (Button) this.findViewById(R.id.btnNotPrintBusiness);
		if (!userData.isOpenPrint()) {
			HashMap<String, ResMarketList_prmOut_data> marketInfos = AwardDbHelper
					.getInstance().queryPresents("2");
			if (null != marketInfos) {
				marketInfo = marketInfos.get("2");
				if (null != marketInfo) {
					TextView tvMarket = (TextView) findViewById(R.id.tvMarket);
					tvMarket.setVisibility(View.VISIBLE);
					tvMarket.setText(marketInfo.hotdesc);
					openButton.setText("开通彩印业务即送话费");
				}
			}
		}
		openButton.setOnClickListener(new CyOpenBusinessClickListener(this));
	}

	// 确认开通彩印业务资费的对话框
	static void showExpensesDialog(CyOpenBusinessActivity activity) {
		// Static and package-visible, taking the activity as an argument; the left button is yes
		// and the right is cancel.
		CommonDialog dialog = new CommonDialog(activity);
		dialog.setLeftButtonRes(R.string.yes);
		dialog.setRightButtonRes(R.string.cenal);
		dialog.setDialogListener(new CyOpenBusinessDialogListener(activity));
		dialog.setMessageRes(R.string.printBusinessExpenses);
		dialog.show();
	}

	@Override
	public void onSuccess(BusinessRequest request, Object data) {
		// Any exception in here ends handling with a short failure message.
		try {
			// Reported before the reply is read, so the behavior is reported whether or not the
			// open succeeded.
			MarketRequestManager.reportBehavior(requestHelper.http,
					"2", null, null);
			ResColorPrintOpen resColorPrintOpen = (ResColorPrintOpen) data;
			// "0" is the only success value; any other code, including null, falls through to the
			// server's description.
			if ("0".equals(resColorPrintOpen.prmOut.resp_code)) {
				userData.setOperate_print("0");
				finishWithSuccess();
			} else {
				ToastUtil2.showShort(resColorPrintOpen.prmOut.resp_desc);
			}
		} catch (Exception e) {
			ToastUtil2.showShort("开通彩印失败，请稍后重试");
		}

	}

	@Override
	protected void onDestroy() {
		requestHelper = null;
		super.onDestroy();
	}

	final void finishWithSuccess() {
		ToastUtil2.showShort("您已开通彩印成功!");
		finish();
	}

}
