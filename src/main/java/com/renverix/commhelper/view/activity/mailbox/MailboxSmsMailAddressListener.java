/*
 * Dialog callback that opens the mailbox for a tapped list row. It reads the row's content
 * TextView. When that text exists and is non-empty, it stores MailboxUtil.getFirstMail139Address's
 * result in the activity's mailAddress, then calls openMail.
 */
package com.renverix.commhelper.view.activity.mailbox;

import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.mailbox.MailboxUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class MailboxSmsMailAddressListener implements CommonDialog.OnDialogButtonListener {
	private final View itemView;
	final MailboxSMSActivity activity;
	
	MailboxSmsMailAddressListener(MailboxSMSActivity activity, View view) {
		super();
		this.activity = activity;
		this.itemView = view;
	}
	
	@Override
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		TextView textView = (TextView) this.itemView.findViewById(R.id.linkman_msg_mainlist_item_content);
		if (!(textView == null || textView.getText().toString().equals(""))) {
			this.activity.mailAddress = MailboxUtil.getFirstMail139Address(textView);
			LogUtils.d("maildebug", "----------139邮箱内容3-----onItemClick-------" + textView.getText());
			LogUtils.d("maildebug", "----------139邮箱内容Url3-----onItemClick-------" + this.activity.mailAddress);
		}
		// openMail runs even when the text was missing or empty, and in that case it uses whatever
		// mailAddress the activity already held.
		this.activity.openMail();
	}
}
