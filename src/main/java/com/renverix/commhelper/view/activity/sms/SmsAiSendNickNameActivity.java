/*
 * Lets the user choose how each recipient's nickname appears in a group message. The list passed
 * in under "nick_data" is copied, shown in an SmsAiSendAdapter, and changed by three buttons:
 * restore original names, apply the SmsSmartNameFormatter, or open a custom-name dialog. The
 * formatter and the adapter are both built on the same nickList, so the adapter redraws whatever
 * either one leaves there after notifyDataSetChanged. Pressing the title's right button sends the
 * edited list back under the same "nick_data" key with RESULT_OK.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsAISendInfo;
import com.renverix.commhelper.business.SmsSmartNameFormatter;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.sms.adapter.SmsAiSendAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.io.Serializable;
import java.util.ArrayList;

public class SmsAiSendNickNameActivity extends BaseActivity {
	private ListView listView;
	SmsAiSendAdapter nickAdapter;

	/**
	 * Working copy of the caller's list; it is cleared and refilled in onCreate and returned as
	 * the result.
	 */
	ArrayList<SmsAISendInfo> nickList = new ArrayList<SmsAISendInfo>();

	private CommonDialog menuDialog;
	CommonDialog customNameDialog;
	private Handler handler;

	SmsSmartNameFormatter smartNameHelper = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_ai_sendgroupsms_nickname_layout);

		Intent intent = getIntent();
		Serializable nickDataObj = intent
				.getSerializableExtra("nick_data");
		nickList.clear();
		// A missing extra leaves the list empty; the cast expects the extra to be an ArrayList of
		// SmsAISendInfo.
		if (nickDataObj != null) {
			ArrayList<SmsAISendInfo> tmpNickList = (ArrayList<SmsAISendInfo>) nickDataObj;
			nickList.addAll(tmpNickList);
		}

		// Highlight flags are reset on entry so no item starts highlighted.
		for (SmsAISendInfo nickInfo : nickList) {
			nickInfo.setShowHigh(false);
		}
		// 昵称智能处理对象
		smartNameHelper = new SmsSmartNameFormatter(nickList);

		listView = (ListView) findViewById(R.id.mainList);
		// A BitmapDrawable with no bitmap draws nothing, so rows show no selection highlight.
		listView.setSelector(new BitmapDrawable());
		findViewById(R.id.smsNickDefaultBtn).setOnClickListener(this);
		findViewById(R.id.smsNickSmartBtn).setOnClickListener(this);
		findViewById(R.id.smsNickCustomBtn).setOnClickListener(this);

		nickAdapter = new SmsAiSendAdapter(this, nickList);
		listView.setAdapter(nickAdapter);
		handler = new SmsAiSendNickNameHandler(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.btnAISendSelect:{
			// The menu dialog is built on first press and reused afterwards.
			if (menuDialog == null) {
				menuDialog = new CommonDialog(
						this);

				menuDialog.setTitleResId(
						R.string.sms_aisend_nick);
				String[] menuItems = getResources().getStringArray(
						R.array.strs_aisend_menu);
				menuDialog.setItems(menuItems);
				menuDialog.setDialogListener(new SmsAiSendNickNameMenuListener(this));
			}
			menuDialog.show();
			break;
		}

		case R.id.smsNickDefaultBtn:
			// Default mode sets every item's smart name back to its original name and clears its
			// highlight.
			for (SmsAISendInfo nickInfo : nickList) {
				nickInfo.setSmartName(nickInfo.getOrgName());
				nickInfo.setShowHigh(false);
			}
			// The adapter is set to null in onDestroy, so the refresh is guarded.
			if (nickAdapter != null) {
				nickAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.smsNickSmartBtn:
			smartNameHelper.stripLeadingCharSmartName();
			if (nickAdapter != null) {
				nickAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.smsNickCustomBtn:
			showCustomNameDialog();
			break;
		default:
			break;
		};
	}
	final void showCustomNameDialog() {
		// The dialog is created once, so setInputText("") runs only on that first creation.
		if (customNameDialog == null) {
			customNameDialog = new CommonDialog(
					this);
			customNameDialog.setInputHintRes(R.string.sms_aisend_nick_custom_hint);
			customNameDialog.setLeftButtonResValue(R.string.confirm);
			customNameDialog.setRightButtonRes(R.string.cenal);
			customNameDialog.setTitleResId(R.string.sms_aisend_nick_custom);
			customNameDialog.centerTitle();
			customNameDialog.setLeftButtonListener(new SmsAiSendNickNameInputListener(this));
			customNameDialog.setInputText("");
		}
		customNameDialog.show();
	}

	public void onClickTitleRight(View view) {
		Intent intent = new Intent();
		// The whole working list is returned, including names changed by any of the three modes.
		intent.putExtra("nick_data", nickList);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter null checks in onClick rely on this reset.
		smartNameHelper = null;
		nickAdapter = null;
	}

}
