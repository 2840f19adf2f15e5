/*
 * Runs the screen for deleting SMS/MMS conversations in bulk. onCreate shows a cancelable loading
 * dialog, wires the list and button listeners, and starts a background load thread. onResume, and
 * the content observer on any change, both post message 1 to refreshHandler. The static helpers
 * take the activity as an explicit argument so outside helper classes can read and change its
 * fields. Selection lives in the static selectedConversations and selectAll, which every instance
 * shares and which are reset in onCreate and on the first Back press.
 */
package com.renverix.commhelper.view.activity.sms;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.sms.adapter.ConversationDeleteAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.DirMenuPopup;
import com.renverix.commhelper.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 短信会话批量删除界面
 */
public class SmsConversationDeleteActivity extends BaseActivity {

    Button batchDeleteButton;
    Button selectAllButton;
    ContentResolver contentResolver;
    /**
     * Maps the list position, as a decimal string, to the conversation _id, also as a string;
     * loadConversationIds rebuilds it.
     */
    Map<String, String> conversationIds;
    /**
     * 记录选择内容
     */
    public static Map<String, String> selectedConversations = new HashMap<String, String>();
    /**
     * Static, so the value outlives any one activity instance; onCreate sets it back to false.
     */
    public static Boolean selectAll = false;
    private Handler refreshHandler;
    /**
     * 会话ListView适配器
     */
    ConversationDeleteAdapter conversationAdapter;
    /**
     * 弹出菜单
     */
    private DirMenuPopup pendingDialog;
    private LinearLayout smsLayout;
    /**
     * Loading...
     */
    LoadingDialog progressDialog;
    /**
     * List position that refreshConversationList scrolls back to after each reload; it starts at
     * 0.
     */
    int selectionIndex;
    int counter;
    ListView conversationList;
    Context context;
    /**
     * 短信更改观察者
     */
    ConversationObserver observer;

    Handler handler;

    /**
     * The observer and handler are built here, before onCreate, so the observer's Handler binds to
     * the thread that constructs the activity.
     */
    public SmsConversationDeleteActivity() {
        observer = new ConversationObserver();
        progressDialog = null;
        selectionIndex = 0;
        conversationIds = new HashMap<String, String>();
        counter = 0;
        handler = new DeleteResultHandler(this);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sms_conversation_batch_delete);
        // The dialog stays up until refreshConversationList dismisses it, or until the user
        // cancels it by Back or an outside touch.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }
        if (!progressDialog.isShowing())
            progressDialog.show();
        context = getBaseContext();
        contentResolver = getContentResolver();
        conversationList = (ListView) findViewById(R.id.mainList);
        // An empty BitmapDrawable as the selector hides the default row highlight.
        conversationList.setSelector(new BitmapDrawable());
        smsLayout = (LinearLayout) findViewById(R.id.smsLinearLayout);
        batchDeleteButton = (Button) findViewById(R.id.btnBatchDelete);
        selectAllButton = (Button) findViewById(R.id.btnSelectAll);

        // These static fields keep values from an earlier instance, so they are cleared before any
        // listener can read them.
        selectedConversations.clear();
        selectAll = false;

        conversationList.setOnItemClickListener(new DeleteItemClickListener2(this));
        batchDeleteButton.setOnClickListener(new DeleteButtonClickListener(this));
        selectAllButton.setOnClickListener(new SelectAllClickListener(this));
        refreshHandler = new DeleteActivityHandler(this);

        /**
         * 消息加载
         */
        new SelectionLoadThread(this).start();

    }

    /**
     * 查询全部会话ID，以列表位置为键保存
     */
    static Map<String, String> loadConversationIds(SmsConversationDeleteActivity activity) {
        // Clearing first keeps positions from a longer earlier result out of the map.
        activity.conversationIds.clear();
        Uri uri = Uri.parse("content://mms-sms/conversations/").buildUpon().appendQueryParameter("simple", "true")
                .build();
        String[] projection = {"_id", "date", "message_count", "recipient_ids", "snippet", "snippet_cs", "read", "error",
                "has_attachment", "type"};
        // Sorted newest first, so position 0 is the latest conversation; for example ids 9, 4, 7
        // in that date order give {"0":"9","1":"4","2":"7"}. Only _id is read from the projection.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, "date Desc");
        if (cursor != null && cursor.moveToFirst()) {
            int position = 0;
            do {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                activity.conversationIds.put(String.valueOf(position), String.valueOf(id));
                position++;
            } while (cursor.moveToNext());
        }
        // The cursor is closed on both paths, including an empty result where moveToFirst is
        // false.
        if (cursor != null) {
            cursor.close();
        }
        return activity.conversationIds;
    }

    /**
     * 弹出删除确认对话框
     */
    static void showDeleteConfirmDialog(SmsConversationDeleteActivity activity) {
        new CommonDialog(activity).setTitleText(CommonUtil.getTextResIdToStr(R.string.sure))
                .setMessage(CommonUtil.getTextResIdToStr(R.string.msg_delete_alert))
                .setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
                .setLeftButtonListener(new DeleteConfirmListener2(activity))
                .setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();
    }

    /**
     * 显示删除进度
     */
    static void showDeleteProgress(SmsConversationDeleteActivity activity, Activity owner) {
        // A new dialog replaces the field on each call, so dismissProgress closes only the latest
        // one.
        activity.progressDialog = new LoadingDialog(owner);
        activity.progressDialog.setMessage(R.string.sms_delete_progress);
        activity.progressDialog.show();
    }

    static void dismissProgress(SmsConversationDeleteActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * 重新加载会话列表并刷新界面
     */
    static void refreshConversationList(SmsConversationDeleteActivity activity) {
        ArrayList<ConversationInfo> conversations = SmsUtil.getConversationList(activity, -1L);
        SmsUtil.countUnreadMms(conversations, activity);
        SmsUtil.countUnreadSms(conversations, activity);
        SmsUtil.updateContact(conversations, activity);
        // The adapter is created once and then reused with new data, so any selection state it
        // holds survives a refresh.
        if (activity.conversationAdapter == null) {
            activity.conversationAdapter = new ConversationDeleteAdapter(activity, conversations);
        } else {
            activity.conversationAdapter.setConversations(conversations);
        }
        activity.conversationList.setAdapter(activity.conversationAdapter);
        activity.conversationList.setSelection(activity.selectionIndex);
        // This dismisses the initial loading dialog or a delete-progress dialog, whichever the
        // field holds now.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * 删除选中会话，删除期间暂停监听会话变化
     */
    static void deleteSelectedConversations(SmsConversationDeleteActivity activity) {
        if (activity.conversationAdapter != null) {
            // The observer is unregistered while the adapter deletes, so each row change does not
            // fire a refresh. Registering it again afterwards with notifyForDescendants true lets
            // later changes under the conversations URI trigger refreshes.
            activity.contentResolver.unregisterContentObserver(activity.observer);
            activity.conversationAdapter.deleteSelected();
            activity.contentResolver.registerContentObserver(Uri.parse("content://mms-sms/conversations?simple=true"), true,
                    activity.observer);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        SmsUtil.clearOldNotice(this);
        // Message 1 is the same message the observer posts, so returning to the screen reloads the
        // list.
        refreshHandler.sendEmptyMessage(1);
        if (pendingDialog != null && pendingDialog.isShowing())
            pendingDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no onChange reaches refreshHandler after
        // teardown.
        contentResolver.unregisterContentObserver(observer);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event, with repeat count 0, clears the shared selection; the key is
        // still passed to super so the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            SmsConversationDeleteActivity.selectedConversations.clear();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 短信会话内容监听观察者
     */
    private final class ConversationObserver extends ContentObserver {

        public ConversationObserver() {
            super(new Handler());
        }

        @Override
        public final void onChange(boolean selfChange) {
            refreshHandler.sendEmptyMessage(1);
        }
    }
}
