/*
 * Lists saved SMS/MMS conversations. `onCreate` builds the loading dialog, using the parent
 * activity when hosted in one, routes row clicks and long clicks to listener objects, and creates
 * `ConversationHandler2`. Each `onResume` starts a `LoadCollectionThread` unless one is still
 * running. The thread fetches the list with `SmsUtil.getSmsMMSCollectionList`, creates the adapter
 * on its first run, dismisses the dialog and posts message 0 with the list to the handler.
 * `showCollectionMenu` opens an item menu whose choice goes to `CollectionMenuListener`.
 */
package com.renverix.commhelper.view.activity.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.sms.adapter.ConversationAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;

import java.util.ArrayList;

/**
 * 收藏
 *
 */
public class SmsViewCollectionActivity extends BaseActivity {
    Context context;

    ListView listView;

    ConversationAdapter adapter;

    private ArrayList<ConversationInfo> conversations;

    private LinearLayout smsLayout;

    private Handler handler;

    private LinearLayout emptyLayout;

    private LoadingDialog loadingDialog = null;

    /**
     * At most one load runs at a time: `loadCollection` starts a new thread only when none exists
     * or the last one has finished.
     */
    private LoadCollectionThread loadThread;

    /**
     * Set from the list's first visible row in `onPause`.
     */
    int firstVisiblePosition = 0;

    int unusedCounter = 0;

    private int unusedIndex = 0;

    /**
     * True from `onResume` until `onStop`.
     */
    private Boolean resumed = false;

    private final static String TAG = SmsViewCollectionActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_view_collection);
        String loadAlert = getString(R.string.sms_load_alert);
        // When hosted in a parent activity, the dialog uses the parent as its context. Otherwise
        // it uses this activity.
        Activity tmpActivity = getParent() == null ? this : getParent();
        if (loadingDialog == null) {
            // Can be cancelled with back or an outside touch, so the user can close it before
            // loading finishes.
            loadingDialog = new LoadingDialog(tmpActivity);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        if (loadAlert != null && loadAlert.trim().length() > 0) {
            loadingDialog.setMessage(loadAlert);
        }
        if (!loadingDialog.isShowing() && loadingDialog == null) {
            loadingDialog.show();
        }
        context = this.getBaseContext();
        listView = (ListView) findViewById(R.id.mainList);
        smsLayout = (LinearLayout) findViewById(R.id.smsLinearLayout);
        listView.setSelector(new BitmapDrawable());// 防止点击时背景变色

        emptyLayout = (LinearLayout) findViewById(R.id.layoutListEmpty);
        // The empty layout shows whenever the adapter has no rows.
        listView.setEmptyView(emptyLayout);
        listView.setOnItemClickListener(new ConversationItemClickListener2(this));
        listView.setOnItemLongClickListener(new ConversationItemLongClickListener2(this));
        // Created last. `LoadCollectionThread` posts to it, and the first load starts in
        // `onResume`, after `onCreate` returns.
        handler = new ConversationHandler2(this);
    }

    /**
     * 关闭等待框
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Nulled after dismissal, so only the first call dismisses anything.
            loadingDialog = null;
        }
    }

    /**
     * 新添短信
     */
    public void onClickTitleRight(View v) {
        startActivity(new Intent(this, SmsCreateMessage.class));
        StatisiticUtil.functiontSatistics(this,
                "sms_mms_new_sms");
    }

    /**
     * 收藏会话的操作菜单
     */
    final void showCollectionMenu(ConversationInfo info) {
        info.getPhoneList().get(0);
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(CommonUtil.getTextResIdToStr(R.string.sms_talk_alert_title));
        dialog.setItems(getResources().getStringArray(R.array.sms_collection_list_items))
                .setDialogListener(new CollectionMenuListener(this, info));
        dialog.show();
    }

    final void loadCollection() {
        // The `isAlive` check keeps repeated `onResume` calls from starting overlapping loads.
        if (loadThread == null || !loadThread.isAlive()) {
            loadThread = new LoadCollectionThread();
            loadThread.start();
        }
    }

    final void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Clears older notices each time the screen returns, then reloads the collection.
        SmsUtil.clearOldNotice(getParent() == null ? this : getParent());
        loadCollection();
        LogUtils.e("dev", "-------联系人新增监听1---------");
    }

    @Override
    protected void onPause() {
        super.onPause();
        firstVisiblePosition = listView.getFirstVisiblePosition();
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载短信记录数据线程
     *
     */
    final class LoadCollectionThread extends Thread {
        /**
         * Runs on a worker thread: the fetch, the `conversations` assignment and the first adapter
         * creation all happen here.
         */
        @Override
        public final void run() {
            try {
                Activity tmpActivity = getParent() == null ? SmsViewCollectionActivity.this : getParent();
                conversations = SmsUtil.getSmsMMSCollectionList(tmpActivity);
                // Later loads pass the new list to the adapter on the UI thread, with the message.
                if (adapter == null) {
                    adapter = new ConversationAdapter(
                            tmpActivity, conversations);
                }
                dismissLoading();
                // Posts `what` 0 with the freshly loaded list as `obj`.
                handler.obtainMessage(0, conversations).sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
