/*
 * Callback that, once the number list has loaded, shows which secondary number type is selected
 * and stores it in the shared multinumber preference.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.TextUtils;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.netmonitor.Share;

import java.util.List;

final class MultiNumberSelector implements SmsLoadCallback {
	final SmsChatActivity.NumberTypeHolder host;
	private final List numbers;
	
	MultiNumberSelector(SmsChatActivity.NumberTypeHolder host, List numbers) {
		this.host = host;
		this.numbers = numbers;
	}
	
	@Override
	public final void onInitFinished(int position) {
		// The type string must have at least three characters, since only its third character is
		// read.
		String numberStr = ((MultipNumber) numbers.get(position)).getNumberType();
		int typeIndex = 0;
		// 取号码类型中第三位的数字
		if (TextUtils.isDigitsOnly(numberStr.substring(2, 3))) {
			typeIndex = Integer.valueOf(numberStr.substring(2, 3)).intValue();
		}
		// A third character of 1, 2 or 3 stores the prefix string plus that digit and labels the
		// view F1, F2 or F3; for example, a type whose third character is 2 gives F2. Any other
		// value, including a non-digit that leaves typeIndex at 0, stores an empty string and
		// shows G.
		switch (typeIndex) {
		case 1:
			String multiF1 = host.activity.context.getResources().getString(R.string.mulit_number_prefix) + typeIndex;
			Share.getShareNet().edit().putString("multinumber", multiF1).commit();
			host.activity.vicenumberLayout.setVisibility(View.VISIBLE);
			host.activity.vicenumberType.setText("F1");
			break;
		case 2:
			String multiF2 = host.activity.context.getResources().getString(R.string.mulit_number_prefix) + typeIndex;
			Share.getShareNet().edit().putString("multinumber", multiF2).commit();
			host.activity.vicenumberLayout.setVisibility(View.VISIBLE);
			host.activity.vicenumberType.setText("F2");
			break;
		case 3:
			String multiF3 = host.activity.context.getResources().getString(R.string.mulit_number_prefix) + typeIndex;
			Share.getShareNet().edit().putString("multinumber", multiF3).commit();
			host.activity.vicenumberLayout.setVisibility(View.VISIBLE);
			host.activity.vicenumberType.setText("F3");
			break;
		default:
			String multi = "";
			Share.getShareNet().edit().putString("multinumber", multi).commit();
			host.activity.vicenumberLayout.setVisibility(View.VISIBLE);
			host.activity.vicenumberType.setText("G");
			break;
		}
	}
}
