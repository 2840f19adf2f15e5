/*
 * Drives one button that switches the Prinofen setting on the server and shows its current state.
 * onCreate hands the click to FeiXinClickListener and paints the button from UserData. Every reply
 * to onSuccess is treated as a toggle result, flipping the stored flag on success and repainting.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.colorprint.Response.BaseCyResponse;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;

/**
 * Toggles the Prinofen flag through the server and mirrors the result on one button.
 */
public class FeiXinActivity extends BaseActivity implements BusinessHttp.ResultCallback {
	private Button feixinButton;
	ColorPrintRequester requestHelper;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feixin_activity);
		feixinButton = (Button) findViewById(R.id.feixin_start);
		feixinButton.setOnClickListener(new FeiXinClickListener(this));
		// Reads only UserData and the button, so it can run before context and requestHelper are
		// set.
		refreshButtonText();
		context = this;
		requestHelper = new ColorPrintRequester(context);
	}

	private void refreshButtonText() {
		if (UserData.getInstance().isOpenPrinofen()) {
			feixinButton.setText(getString(R.string.feixin_no));
			// Only the open state sets a text color; the other branch keeps whatever color the
			// button already has.
			feixinButton.setTextColor(getResources().getColor(R.color.black));
		} else {

			feixinButton.setText(getString(R.string.feixin_off));
		}
	}

	@Override
	public void onSuccess(BusinessRequest request, Object data) {
		BaseCyResponse response = (BaseCyResponse) data;
		if (response.isSuccess()) {
			// Writes the opposite of the current state: open becomes "0", closed becomes "1".
			String status = UserData.getInstance().isOpenPrinofen() ? "0" : "1";
			UserData.getInstance().setPrinofenFlag(status);
			refreshButtonText();
		}
		// Toasted on failure and success alike.
		CommonUtil.showToastInfo(response.getErrorMsg(), context);
	}

	@Override
	protected void onDestroy() {
		requestHelper = null;
		context = null;
		super.onDestroy();
	}
}
