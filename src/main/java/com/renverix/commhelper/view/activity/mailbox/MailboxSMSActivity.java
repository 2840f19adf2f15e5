/*
 * A list of mailbox conversations. Loading starts by sending message 0 to MailboxSmsHandler.
 * loadConversations builds the list on a worker thread, stores it in loaded and sends message 1.
 * updateViews copies that result into the list backing the adapter on the main thread. If
 * conversations exist and the "isOpenSmsAlert" preference is false, it sends message 2, which is
 * the alert step. Tapping a row asks for confirmation before the mail is opened. A long press
 * hands the row to the delete listener. The menu marks everything read or opens the bulk delete
 * screen.
 */
package com.renverix.commhelper.view.activity.mailbox;

import java.util.ArrayList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.business.MailSmsAlertManager;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.mailbox.adapter.MailboxConversationAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 139邮箱短信列表（信息中心的邮箱页）
 */
public class MailboxSMSActivity extends BaseActivity {
	ListView listView;
	View emptyView;
	MailboxConversationAdapter adapter;
	/**
	 * The adapter holds this same list object. It is final and refilled in place so the adapter
	 * never has to be given a new list.
	 */
	final ArrayList<ConversationInfo> conversations = new ArrayList<ConversationInfo>();
	/**
	 * Passes the result from the worker thread to the main thread. It is written before message 1
	 * is sent and cleared once updateViews has copied it.
	 */
	private ArrayList<ConversationInfo> loaded;
	String mailAddress;
	MailSmsAlertManager smsAlert;
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mailbox_sms_activity);
		listView = (ListView) findViewById(R.id.mailbox_sms_listView);
		emptyView = findViewById(R.id.empty);
		adapter = new MailboxConversationAdapter(this, conversations);
		smsAlert = new MailSmsAlertManager(this);
		handler = new MailboxSmsHandler(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				new CommonDialog(MailboxSMSActivity.this).setTitleResId(R.string.mailbox_dialog_title)
						.setMessageRes(R.string.mailbox_open_msg).setLeftButtonResValue(R.string.sure)
						.setLeftListener(new MailboxSmsMailAddressListener(MailboxSMSActivity.this, view))
						.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The delete listener is called directly with which 0 and a new CommonDialog that
				// is never shown. The row is looked up in conversations by the clicked position.
				new MailboxSmsDeleteConversationListener(MailboxSMSActivity.this, conversations.get(position))
						.onDialogButtonClick(new CommonDialog(MailboxSMSActivity.this), 0);
				return true;
			}
		});
		handler.sendEmptyMessage(0);
	}

	final void prepareLoad() {
		// Hides the empty view while loading runs, so it does not flash before the result arrives.
		emptyView.setVisibility(View.GONE);
	}

	static void loadConversations(final MailboxSMSActivity activity) {
		new Thread() {
			@Override
			public void run() {
				// These run off the main thread: load every conversation, count unread messages,
				// narrow the list to mailbox messages, then set the titles.
				ArrayList<ConversationInfo> list = SmsUtil.getConversationList(activity, SmsUtil.CONVERSATION_ALL);
				SmsUtil.countUnreadSms(list, activity);
				SmsUtil.getMailboxSms(list);
				SmsUtil.setMailboxTitle(list);
				activity.loaded = list;
				activity.handler.sendEmptyMessage(1);
			}
		}.start();
	}

	final void updateViews() {
		// loaded is null when no new result is waiting. The current list then stays as it is, and
		// only the empty view and the alert check run again.
		if (loaded != null) {
			conversations.clear();
			conversations.addAll(loaded);
			loaded = null;
		}
		emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
		// The alert prompt is only requested when the preference has not been set to true. A
		// missing preference counts as false.
		if (!conversations.isEmpty() && !PreferenceHelper.getBoolean("isOpenSmsAlert", false)) {
			handler.sendEmptyMessage(2);
		}
	}

	static void showSmsAlertDialog(MailboxSMSActivity activity) {
		new CommonDialog(activity).setTitleResId(R.string.mailbox_dialog_title).setMessageRes(R.string.mailbox_sms_alert_msg)
				.setLeftButtonResValue(R.string.sure).setLeftListener(new MailboxSmsAlertDialogListener(activity))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();
	}

	final void openMail() {
		// mailAddress is null unless something has set it. In that case MailboxActivity falls back
		// to its default page.
		Intent intent = new Intent(this, MailboxActivity.class);
		if (mailAddress != null) {
			intent.putExtra(MailboxActivity.MAIL_URL, mailAddress);
		}
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, R.id.menu_mailbox_read, 0, R.string.mailbox_read_all);
		menu.add(0, R.id.menu_mailbox_batch_delete, 1, R.string.str_Delete);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_mailbox_read) {
			// "Mark all read" calls the unread listener's onInitFinished directly with 0.
			new MailboxSmsUnreadListener(this).onInitFinished(0);
		} else if (item.getItemId() == R.id.menu_mailbox_batch_delete) {
			startActivity(new Intent(this, MailBoxSmsDeleteActivity.class));
		}
		return true;
	}
}
