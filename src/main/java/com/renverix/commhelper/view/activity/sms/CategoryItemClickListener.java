/*
 * Opens the content list for a tapped category from a dialog. The category at the clicked position
 * supplies the title and code extras, the content screen starts with request code 1, and the
 * dialog is closed.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.sms.SmsCategory;
import com.renverix.commhelper.view.custom.CommonDialog;

final class CategoryItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final SmsChatDeleteActivity activity;
	private final CommonDialog dialog;
	
	CategoryItemClickListener(SmsChatDeleteActivity activity, CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.activityContext, SmsContentActivity.class);
		intent.putExtra("title", activity.materialCategories.get(position).getName());
		intent.putExtra("code", activity.materialCategories.get(position).getCode());
		// SmsContentItemClickListener sends the chosen code and content back as the result of this
		// request.
		activity.startActivityForResult(intent, 1);
		dialog.dismiss();
	}
}
