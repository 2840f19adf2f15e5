/*
 * Builds and shows the long-press menu for a system message: three fixed actions followed by the
 * links found in the message text. The same array is handed to LinkMenuListener.
 */
package com.renverix.commhelper.view.activity.ads;

import android.text.TextUtils;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.ArrayList;
import java.util.List;

final class MsgLongClickListener implements View.OnLongClickListener {
	final SystemMsgDetailActivity activity;
	private final String title;

	MsgLongClickListener(SystemMsgDetailActivity activity, String title) {
		this.activity = activity;
		this.title = title;
	}

	@Override
	public final boolean onLongClick(View v) {

		List<String> list_menu = new ArrayList<String>();

		// These three entries must stay at positions 0 to 2, because LinkMenuListener treats
		// indexes 3 and up as links.
		list_menu.add(CommonUtil.getTextResIdToStr(R.string.system_msg_forward));
		list_menu.add(CommonUtil.getTextResIdToStr(R.string.system_msg_copy));
		list_menu.add(CommonUtil.getTextResIdToStr(R.string.system_msg_delete));

		if (!TextUtils.isEmpty(activity.contentView.getText())) {
			list_menu.addAll(SystemMsgDetailActivity
					.extractLinks(activity.contentView));
		}
		String[] items = list_menu.toArray(new String[list_menu
		                          					.size() - 1]);

		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitleText(title);
		dialog.setItems(items);
		dialog.setDialogListener(new LinkMenuListener(this, items));
		dialog.show();
		// Returning true consumes the long press, so the view does no further long-click handling.
		return true;
	}
}
