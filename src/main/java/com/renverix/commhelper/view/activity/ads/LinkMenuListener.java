/*
 * Handles a choice from the long-press menu built by MsgLongClickListener, acting on the message
 * held by its SystemMsgDetailActivity. Positions 0, 1 and 2 forward, copy and delete the message,
 * and any position from 3 up is a link taken from items: a "tel:" entry starts a phone call and
 * anything else opens in a viewer. The dialog is dismissed after every choice.
 */
package com.renverix.commhelper.view.activity.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.sms.SmsCreateMessage;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class LinkMenuListener implements CommonDialog.OnDialogButtonListener {
	final MsgLongClickListener listener;
	private final String[] items;

	LinkMenuListener(MsgLongClickListener listener, String[] items) {
		this.listener = listener;
		this.items = items;
	}
	
	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		if (0 == which) {// 转发
			Intent sendMsgIntent = new Intent(listener.activity,
					SmsCreateMessage.class);

			Bundle extras = new Bundle();
			extras.putString("key.sms.bundle",
					listener.activity.msg.getContent());
			sendMsgIntent.putExtras(extras);
			sendMsgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			listener.activity.startActivity(sendMsgIntent);
			
			StatisiticUtil.functiontSatistics(listener.activity, "sys_msg_forward");
		}

		if (1 == which) {// 复制
			// The legacy text ClipboardManager is taken from the application context and receives
			// the plain message content.
			ClipboardManager cmb = (ClipboardManager) CommHelperApp.appContext
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(listener.activity.msg.getContent());

			ToastUtil2.showShort(listener.activity.getString(R.string.copy_ok));
			
			StatisiticUtil.functiontSatistics(listener.activity, "sys_msg_copy");
		}

		if (2 == which) {// 删除
			SmsUtil.deleteSystemMessage(listener.activity.msg.getId(), listener.activity);
			StatisiticUtil.functiontSatistics(listener.activity, "sys_msg_deleted");
		}

		if (-1 < which && 3 <= which) {// 超链接
			// items has the same order as the dialog entries, so which indexes the clicked link
			// directly. A "tel:" link dials at once through ACTION_CALL rather than opening the
			// dialer.
			if (items[which].substring(0, 4).equals("tel:")) {
				Uri uri = Uri.parse(items[which]);
				Intent intent = new Intent(Intent.ACTION_CALL, uri);
				listener.activity.startActivity(intent);
				StatisiticUtil.functiontSatistics(listener.activity, "sys_msg_link_dial");
			} else {
				Uri uri = Uri.parse(items[which]);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				listener.activity.startActivity(intent);
				StatisiticUtil.functiontSatistics(listener.activity, "sys_msg_link_website");
			}
		}
		dialog.dismiss();
	}
}
