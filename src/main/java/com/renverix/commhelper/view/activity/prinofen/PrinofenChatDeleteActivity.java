/*
 * Lists the messages of one conversation so the user can select and delete them in bulk. onCreate
 * reads the conversation id from the "converId" extra (0 when missing) and starts ReloadRunnable
 * on a new thread. loadChatCursor runs the query, gives the row ids to the adapter and posts
 * refreshWhat to the handler. The buttons then work against that cursor: select-all toggles the
 * selection, and delete asks for confirmation.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.prinofen.adapter.PrinofenChatDeleteAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;

/**
 * 飞信聊天记录删除
 */

public class PrinofenChatDeleteActivity extends BaseActivity{
	public static Boolean deleteMode=false;
	Context context;
	private ListView listView;
	private ActivityTitle title;
	Handler handler;
	PrinofenChatDeleteAdapter adapter;
	Button batchDeleteButton,selectAllButton;
	int conversationId;//会话ID
	private String conversationData;
	/**
	 * Handler message codes: 2 is sent after a select-all toggle, and 1 once loadChatCursor has a
	 * new cursor.
	 */
	private final int selectAllWhat=2;
	public final int refreshWhat=1;
	private LoadingDialog progressDialog=null;
	
	
	/**
	 * After a select-all tap this is either 0 or the cursor's row count; the delete button
	 * confirms only when it is above 0.
	 */
	int selectedCount=0;
	int cursorCount=0;// 记录条数，用来比较
	Cursor cursor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_chat_delete);
		context=getBaseContext();
		
		batchDeleteButton=(Button)findViewById(R.id.btnBatchDelete);
		selectAllButton=(Button)findViewById(R.id.btnSelectAll);
		listView =(ListView)findViewById(R.id.linkman_msg_talk_list);
		title =(ActivityTitle)findViewById(R.id.activityTitle);
		batchDeleteButton.setOnClickListener(this);
		selectAllButton.setOnClickListener(this);
		
		conversationId = this.getIntent().getIntExtra("converId", 0);
		conversationData = this.getIntent().getStringExtra("converData");
		
		handler=new SelectCountHandler(this);
		if (adapter==null) {
			adapter=new PrinofenChatDeleteAdapter(context);
		}
		listView.setAdapter(adapter);
		
		new Thread(new ReloadRunnable(this)).start();
		listView.setOnItemClickListener(new DeleteItemClickListener(this));
	}
	
	// 查询聊天记录并通知界面刷新
	static void loadChatCursor(PrinofenChatDeleteActivity activity) {
		activity.cursor=PrinofenDBUtil.queryChatCursor(activity, activity.conversationId);
		if (activity.adapter!=null) {
			activity.adapter.loadAllIds(activity.cursor);
		}
		// Saved so onClick can tell when the cursor's size has changed since the ids were loaded
		// into the adapter.
		activity.cursorCount=activity.cursor.getCount();
		activity.handler.sendEmptyMessage(activity.refreshWhat);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBatchDelete:
			// With nothing selected or an empty list, only the msg_chat_alert toast is shown.
			if (selectedCount>0&&listView!=null&&listView.getCount()>0) {
				CommonDialog mDialog=new CommonDialog(this);
				mDialog.setTitleText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setMessage(CommonUtil.getTextResIdToStr(R.string.msg_delete_alert))
				.setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setLeftButtonListener(new ConfirmDeleteListener(this))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal))
				.show();
			}else {
				CommonUtil.showToastInfo(CommonUtil.getTextResIdToStr(R.string.msg_chat_alert), context);
			}
			break;

		case R.id.btnSelectAll:
			if (cursor!=null) {
				// Ids are reloaded when the size differs, e.g. cursorCount 10 against 8 rows, so
				// select-all covers only the current rows.
				if (cursorCount!=cursor.getCount()) {
					adapter.loadAllIds(cursor);
					cursorCount=cursor.getCount();
				}
				// With 8 rows, a selectedCount of 8 clears back to 0; any other count, such as 3,
				// selects all rows and becomes 8.
				if (selectedCount==cursor.getCount()) {
					adapter.clearSelection();
					selectedCount=0;
				}else {
					adapter.selectAll();
					selectedCount=cursor.getCount();
				}
				//发送界面更新完毕的消息
				handler.sendEmptyMessage(selectAllWhat);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A conversation left with no messages has its recent-conversation text set to a single
		// space before the cursor is closed.
		if (cursor!=null&&cursor.getCount()==0) {
			PrinofenDBUtil.updateRecentConversationWithMsg(context, conversationId, " ");
		}
		if (cursor!=null) {
			cursor.close();
		}
	}
}
