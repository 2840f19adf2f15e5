/*
 * Shows one SMS/MMS conversation as a list in which the user picks messages for bulk deletion.
 * onCreate resolves the conversation from the intent and loads its messages into the adapter. It
 * then starts a background read-status updater and may preselect everything or a selection passed
 * in by the caller. onClick pages through the list, selects the visible rows, or opens a
 * confirmation dialog whose listener acts on the selection. Each selection change updates
 * selectedCount and posts refreshMessage to uiHandler.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.sms.adapter.SmsMessageAdapter2;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class SmsChatAiDeleteActivity extends BaseActivity {
	
	private Button prevPageButton, nextPageButton, selectCurrentButton;
	Button selectDeleteButton;
	private TextView nameView, phoneView;
	ListView msgListView;
	Handler uiHandler;
	SmsMessageAdapter2 adapter;
	
	ConversationInfo conversationInfo;
	/**
	 * What code posted to uiHandler after every selection change, both from onCreate and from the
	 * select-visible button.
	 */
	private final int refreshMessage = 2;
	private Context baseContext;
	public static Boolean isDeleteMode = false;
	private LoadingDialog dialog6 = null;
	/**
	 * Holds the count returned by the adapter's selectRange or setSelectedMap; the delete button's
	 * label shows it and a confirmation is offered only when it is above zero.
	 */
	int selectedCount = 0;
	/**
	 * Computed lazily on the first click, from the rows visible at that moment, then reused for
	 * every later page step.
	 */
	public int pageSize = 0;
	int selectStartPosition = -1;
	
	final void scrollToEnd() {
		// On an empty list this passes -1 to setSelection.
		msgListView.setSelection(msgListView.getCount() - 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.sms_chat_ai_delete);
		prevPageButton = (Button) findViewById(R.id.sms_contact_prevpage);
		nextPageButton = (Button) findViewById(R.id.sms_contact_nextpage);
		selectCurrentButton = (Button) findViewById(R.id.sms_contact_selectCurren);
		selectDeleteButton = (Button) findViewById(R.id.sms_contact_selectDelete);
		
		prevPageButton.setOnClickListener(this);
		nextPageButton.setOnClickListener(this);
		selectCurrentButton.setOnClickListener(this);
		selectDeleteButton.setOnClickListener(this);
		
		nameView = (TextView) findViewById(R.id.tvLinkmanName);
		phoneView = (TextView) findViewById(R.id.tvPhone);
		baseContext = getBaseContext();
		msgListView = (ListView) findViewById(R.id.linkman_msg_talk_list);
		if (this.getIntent().getBooleanExtra("fromMMSThumb", false)) {
			// Thread-id path; a missing threadId extra falls back to -1.
			conversationInfo = SmsUtil.turnSmsChat(this, this.getIntent().getLongExtra("threadId", -1), "");
		}else {
			conversationInfo = (ConversationInfo)this.getIntent().getExtras().getSerializable("CONVERSATIONINFO");
		}
		// An id of -1 means the passed conversation has no thread yet, so it is looked up again by
		// its first phone number while keeping the display name.
		if (conversationInfo.getId() == -1) {
			ArrayList<String> phoneList = conversationInfo.getPhoneList();
			if (phoneList != null && phoneList.size() > 0) {
				conversationInfo = SmsUtil.turnSmsChat(this, phoneList.get(0), conversationInfo.getDisplayName());
			}
		}
		nameView.setText(conversationInfo.getModifyDisplayName());
		// Comma-separated phone numbers, or null when there are none
		ArrayList<String> phoneList = conversationInfo.getPhoneList();
		String phoneText;
		if (phoneList != null && phoneList.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (String phone : phoneList) {
				builder.append(phone).append(",");
			}
			// Drops the trailing comma, e.g. ["123","456"] builds "123,456," and becomes
			// "123,456".
			phoneText = builder.substring(0, builder.length() - 1);
		} else {
			phoneText = null;
		}
		phoneView.setText(phoneText);
		uiHandler = new AiDeleteHandler(this);
		ArrayList<MessageItem> list = SmsUtil.getSmsMmsListByThreadId(baseContext, conversationInfo.getId(), conversationInfo.isHasAttachment(), conversationInfo.getCount());
		if (adapter == null){
			adapter = new SmsMessageAdapter2(this, list, conversationInfo.isMulti());
		}else {
			adapter.setItems(list);
		}
		msgListView.setAdapter(adapter);
		// Runs off the UI thread; uiHandler is created above, so it exists before the updater
		// starts.
		new Thread(new AiReadStatusUpdater(this)).start();
		msgListView.setOnItemClickListener(new AiDeleteItemClickListener(this));
		
		// Extra value 1 selects every message and 2 restores a selection map from the caller; any
		// other value leaves nothing selected.
		int defaultSelect = this.getIntent().getIntExtra("CONVER_HAS_SELECTALL", -1);
		if (defaultSelect == 1) {
			// With no messages the range becomes 0 to -1.
			selectedCount = adapter.selectRange(0, adapter.getCount() - 1);
			uiHandler.sendEmptyMessage(refreshMessage);
		} else if (defaultSelect == 2) {
			Object selectData = this.getIntent().getExtras().get("CONVER_HAS_SELECT_DATA");
			if (selectData != null) {
				selectedCount = adapter.setSelectedMap((HashMap) selectData);
				uiHandler.sendEmptyMessage(refreshMessage);
			}
		}
		selectDeleteButton.setText(getString(R.string.sms_contact_selectSumit, selectedCount));
	}
	
	@Override
	public void onClick(View v) {
		if (pageSize == 0)
			pageSize = Math.abs(msgListView.getFirstVisiblePosition() - msgListView.getLastVisiblePosition());
		switch (v.getId()) {
		case R.id.sms_contact_prevpage:
			int first = msgListView.getFirstVisiblePosition();
			// Clamps at the top, e.g. first 5 with pageSize 7 scrolls to row 0 instead of a
			// negative position.
			if ((first - pageSize) <= 0) first = 0;
			else first = (first - pageSize);
			msgListView.setSelection(first);
			break;
		case R.id.sms_contact_nextpage:
			int last = msgListView.getLastVisiblePosition();
			if (last >= adapter.getCount()) last = adapter.getCount(); 
			// Putting the last visible row at the top advances by about one screen, with that row
			// kept in view.
			msgListView.setSelection(last);
			break;
		case R.id.sms_contact_selectCurren:
			int first0 = msgListView.getFirstVisiblePosition();
			int last0 = msgListView.getLastVisiblePosition();
			// Remembers where the latest visible-range selection began.
			selectStartPosition = first0;
			selectedCount = adapter.selectRange(first0, last0);
			uiHandler.sendEmptyMessage(refreshMessage);
			break;
		case R.id.sms_contact_selectDelete:
			// Without a selection or messages only a toast is shown and no dialog opens.
			if (selectedCount > 0 && msgListView != null && msgListView.getCount() > 0) {
				new CommonDialog(this)
				.setTitleText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setMessage(CommonUtil.getTextResIdToStr(R.string.msg_ai_delete_alert))
				.setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setLeftButtonListener(new AiDeleteConfirmListener(this))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal))
				.show();
			}else {
				CommonUtil.showToastInfo(CommonUtil.getTextResIdToStr(R.string.msg_conversation_alert), baseContext);
			}
			break;
		default:
			break;
		}
	}

}
