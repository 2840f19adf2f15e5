/*
 * Lets the user pick conversations and delete them in a batch. onCreate resets the shared
 * selection, wires the row and button listeners, starts a ConversationDeleteLoader thread and
 * snapshots the recent threads. Message 1 is posted to handler on every resume and by
 * ConversationDeleteObserver. The static helpers take the activity as a parameter and drive the
 * confirm dialog and the progress dialog. selectedThreads and deleteMode are static, so every
 * instance shares them, and a reset in one instance clears them for all.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.prinofen.adapter.PrinofenConversationDeleteAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.DirMenuPopup;
import com.renverix.commhelper.view.custom.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 飞信会话删除
 */
public class PrinofenConversationDeleteActivity extends BaseActivity {
	public static Map<String, String> selectedThreads = new HashMap<String, String>();
	public static Boolean deleteMode = false;
	Context context;
	private LinearLayout smsLayout;
	private ContentResolver resolver;
	ListView listView;
	Handler handler;
	PrinofenConversationDeleteAdapter adapter;
	private DirMenuPopup dirMenuPopup;

	// 按钮与控制
	Button batchDeleteButton, selectAllButton;
	// 数据库更新观察者
	private ConversationDeleteObserver observer = new ConversationDeleteObserver();

	// 等待对话框
	LoadingDialog progressDialog = null;
	private int pendingCount = 0;

	// recent thread list
	Map<String, String> recentThreads = new HashMap<String, String>();
	// last thread count
	int threadCount = 0;
	int selectedCount = 0;
	// last cursor
	Cursor cursor = null;

	// result handler
	Handler resultHandler = new DeleteResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_conversation_batch_delete);
		this.context = this.getBaseContext();
		resolver = getContentResolver();
		listView = (ListView) findViewById(R.id.mainList);
		// An empty BitmapDrawable as the selector means pressed rows show no highlight.
		listView.setSelector(new BitmapDrawable());
		smsLayout = (LinearLayout) findViewById(R.id.smsLinearLayout);
		batchDeleteButton = (Button) findViewById(R.id.btnBatchDelete);
		selectAllButton = (Button) findViewById(R.id.btnSelectAll);

		adapter = new PrinofenConversationDeleteAdapter(context);
		listView.setAdapter(adapter);
		// Static state outlives the previous instance, so it is cleared before any row can be
		// tapped.
		selectedThreads.clear();
		deleteMode = false;
		listView.setOnItemClickListener(new ConversationItemClickListener(this));

		// 点击删除按钮
		batchDeleteButton.setOnClickListener(new DeleteButtonClickListener(this));

		// 点击全选按钮
		selectAllButton
				.setOnClickListener(new SelectAllClickListener(this));

		handler = new ConversationDeleteHandler(this);
		// The loader runs on its own thread, while loadRecentThreads queries on the UI thread
		// straight after.
		new Thread(new ConversationDeleteLoader(this)).start();
		// 获取最新的会话表保存起来
		loadRecentThreads();
	}

	// 获取会话表最新的转数加载到MAP中
	final Map<String, String> loadRecentThreads() {
		// The clear empties the old map, which the field then stops referencing; the map from
		// PrinofenDBUtil is both stored and returned.
		recentThreads.clear();
		recentThreads = PrinofenDBUtil.getRecentThreadUserId(this);
		return recentThreads;
	}

	// 删除确认框
	static void showDeleteDialog(PrinofenConversationDeleteActivity activity) {
		new CommonDialog(activity)
				.setTitleText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setMessage(CommonUtil.getTextResIdToStr(R.string.msg_delete_alert))
				.setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setLeftButtonListener(new BatchDeleteConfirmListener(activity))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal))
				.show();
	}

	// 显示删除等待框
	static void showDeleteProgress(PrinofenConversationDeleteActivity activity, Activity owner) {
		// Each call builds a fresh dialog on owner and overwrites the field, so
		// dismissDeleteProgress only reaches the latest one.
		activity.progressDialog = new LoadingDialog(owner);
		activity.progressDialog.setMessage(R.string.sms_delete_progress);
		activity.progressDialog.show();
	}

	// 关闭删除等待框
	static void dismissDeleteProgress(PrinofenConversationDeleteActivity activity) {
		// The field is not reset after dismiss, so a second call dismisses the same dialog again.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		SmsUtil.clearOldNotice(this);
		// Sends the handler message 1 on every resume, the same code the observer sends.
		handler.sendEmptyMessage(1);
		if (dirMenuPopup != null && dirMenuPopup.isShowing()) {
			dirMenuPopup.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (cursor != null) {
			cursor.close();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press-down clears the shared selection before normal handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			selectedThreads.clear();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds its Handler during field initialization on the constructing thread; each change only
	 * posts message 1 to handler.
	 */
	private final class ConversationDeleteObserver extends ContentObserver {
		public ConversationDeleteObserver() {
			super(new Handler());
		}

		@Override
		public final void onChange(boolean selfChange) {
			handler.sendEmptyMessage(1);
		}
	}

}
