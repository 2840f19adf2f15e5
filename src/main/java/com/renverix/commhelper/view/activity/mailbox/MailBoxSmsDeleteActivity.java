/*
 * A screen for deleting conversations in bulk. On creation it loads all conversations on the main
 * thread, counts their unread messages, narrows them to mailbox messages, and binds them to the
 * list. Three helper listeners handle row clicks, select-all and delete. Once the deletion work
 * ends, it posts message 7000 to handler, which closes the progress dialog, shows a result toast
 * and finishes the screen.
 */
package com.renverix.commhelper.view.activity.mailbox;

import java.util.ArrayList;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.mailbox.adapter.MailboxConversationAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;

/**
 * 139邮箱短信批量删除
 */
public class MailBoxSmsDeleteActivity extends BaseActivity {
	/**
	 * The field is static, so its value is shared by every instance. onCreate resets it to false
	 * each time the screen opens, so a choice made during an earlier visit does not carry over.
	 */
	static boolean isAllSelected = false;
	Context context;
	ListView listView;
	Button selectAllButton;
	Button deleteButton;
	MailboxConversationAdapter adapter;
	ArrayList<ConversationInfo> conversationList;
	int selectedCount = 0;
	private LoadingDialog progress;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every other message code is ignored.
			if (msg.what == 7000) {
				if (progress != null) {
					progress.dismiss();
				}
				// The toast text is the delete label, a space, and the "success" string taken from
				// the message's data bundle.
				CommonUtil.showToastInfo(CommonUtil.getTextResIdToStr(R.string.str_Delete) + " "
						+ msg.getData().getString("success"), context);
				// The screen finishes only after the progress dialog is dismissed and the toast is
				// shown.
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mailbox_sms_delete);
		context = this;
		isAllSelected = false;
		listView = (ListView) findViewById(R.id.mailbox_sms_listView);
		selectAllButton = (Button) findViewById(R.id.btnSelectAll);
		deleteButton = (Button) findViewById(R.id.btnBatchDelete);
		// These three calls run in this order on the main thread, before the adapter is built from
		// the same list.
		conversationList = SmsUtil.getConversationList(this, SmsUtil.CONVERSATION_ALL);
		SmsUtil.countUnreadSms(conversationList, this);
		SmsUtil.getMailboxSms(conversationList);
		adapter = new MailboxConversationAdapter(this, conversationList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MailBoxSmsDeleteItemClickListener(this));
		selectAllButton.setOnClickListener(new MailBoxSmsSelectAllListener(this));
		deleteButton.setOnClickListener(new MailBoxSmsDeleteConfirmListener(this));
	}

	static void showDeleteDialog(MailBoxSmsDeleteActivity activity) {
		// The confirm button is the left one and hands control to MailBoxSmsDeleteDialogListener.
		// The right cancel button has no listener attached here.
		new CommonDialog(activity).setTitleResId(R.string.sms_delete_title).setMessageRes(R.string.sms_delete_msg)
				.setLeftButtonResValue(R.string.sure).setLeftListener(new MailBoxSmsDeleteDialogListener(activity))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();
	}

	static void showProgress(MailBoxSmsDeleteActivity activity, Context context) {
		// Each call builds a new dialog and stores it in progress, which the 7000 message later
		// dismisses.
		activity.progress = new LoadingDialog(context);
		activity.progress.setMessage(R.string.sms_delete_progress);
		activity.progress.show();
	}
}
