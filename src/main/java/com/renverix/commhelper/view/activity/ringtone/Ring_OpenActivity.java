/*
 * Screen for opening the ringtone service with the logged-in phone number and a password. The
 * number is filled from the stored login and locked, and a RingOpenClickListener built with this
 * activity handles the open button. The reply comes back through the BusinessHttp.ResultCallback
 * methods, where return code "000001" stores the number and password, marks the ringtone operation
 * as "0" and closes the screen, and any other code shows the server's message.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingRespon;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;

public class Ring_OpenActivity extends BaseActivity implements BusinessHttp.ResultCallback {

	EditText phoneNumEdit;
	EditText passwordEdit;
	CheckBox checkBox;
	private Button openButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ring_open);

		phoneNumEdit = (EditText) findViewById(R.id.etPhoneNum_ringOpen);
		passwordEdit = (EditText) findViewById(R.id.etPassWord_ringOpen);
		checkBox = (CheckBox) findViewById(R.id.cbox_ringOpen);
		openButton = (Button) findViewById(R.id.btnOpen_ringOpen);
		phoneNumEdit.setText(PhoneInfoUtils.getLoginPhoneNum());
		// Disabled so the service is opened only for the number already stored as the login.
		phoneNumEdit.setEnabled(false);

		requestHelper = new RingtoneService(this);

		openButton.setOnClickListener(new RingOpenClickListener(this));

	}

	Dialog dialog5;
	RingtoneService requestHelper;

	/**
	 * This class reads these fields but never assigns them; onSuccess saves whatever they hold
	 * when the reply arrives.
	 */
	String phoneNum;
	String password;


	@Override
	public void onPreExecute(BusinessRequest request) {
	}

	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		RingRespon ringRespon = (RingRespon) result;
		if (ringRespon != null) {
			if (ringRespon.getReturnCode().equals("000001")) {
				PhoneInfoUtils.saveLoginPhoneNum(phoneNum);
				PhoneInfoUtils.savePasswordLocal(password);
				UserData.getInstance().setOperate_ringtone("0");
				finish();

			} else {
				CommonUtil.showToastInfo(ringRespon.getReturnInfo(), this);
			}
			// Counted for every non-null reply, whether or not the service was opened.
			StatisiticUtil.functiontSatistics(this, "myringtone_register_ringtone");
		}
	}

	@Override
	public void onError(BusinessRequest request, Object error) {

	}

	@Override
	protected void onDestroy() {
		requestHelper = null;
		dialog5 = null;
		// Sets RESULT_OK with an empty intent each time the screen is destroyed, whatever the
		// reply was.
		setResult(RESULT_OK, new Intent());
		super.onDestroy();
	}
}
