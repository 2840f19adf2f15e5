/*
 * Handles taps on a call-log row: it reads the row position from the view's R.id.result tag, looks
 * up that record's number, and tells the adapter's action listener before anything else. If
 * MultiDialog returns one or more numbers for it, a chooser is shown. Otherwise, a number that
 * passes isGlobalPhoneNumber is dialed directly with an ACTION_CALL intent.
 */
package com.renverix.commhelper.view.activity.dial.calllog;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallBean;
import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.util.multinumber.MultiDialog;

import java.util.List;

final class CallButtonListener implements View.OnClickListener
{
	final CallLogAdapter adapter;

	CallButtonListener(CallLogAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		final int pos = (Integer) v.getTag(R.id.result);

		final String item = adapter.getRecords().get(pos).getNumber();

		adapter.actionListener.onItemAction(pos);

		final List<MultipNumber> list = MultiDialog
				.getMultData(adapter.context, item, true);

		if (list.size() > 0)
		{
			// 显示多号选择界面
			MultiDialog.showMulitDialog(
					adapter.context, list);
		}
		else if (PhoneNumberUtils.isGlobalPhoneNumber(item))
		{
			// 点击呼叫按钮后,发一个带号码的intent到某个能打电话的activity
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:" + item));
			adapter.context.startActivity(intent);
		}
	}

}
