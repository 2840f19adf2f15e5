/*
 * Runs the smart-delete screen for SMS conversations in two views chosen by viewMode: 2 is the AI
 * grouped list (aiListView with aiAdapter) and 1 is the sorted list (listView with sortAdapter).
 * onCreate shows a progress hint and starts sortThread, the grouping thread built in the
 * constructor. The title's right button swaps views and reuses loaded data or starts a new
 * grouping or sorting thread. Selection changes update selectedCount and post message 2 to
 * handler, and both delete buttons open the same confirmation dialog. After deletion,
 * removeDeletedConversations uses selectionState and selectedMessages to prune smartGroups, then
 * clears both maps.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.sms.SmsIntelligentGroupBean;
import com.renverix.commhelper.components.ActionDispatcher;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.sms.adapter.ConversationAiDeleteAdapter;
import com.renverix.commhelper.view.activity.sms.adapter.SmsAiDeleteAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 排序删除界面
 */

public class SmsConversationSortDeleteActivity extends BaseActivity {

    /**
     * 页面显示
     */
    public static boolean sortDeleteActive = false;
    /**
     * Context
     */
    Context context;
    /**
     * 会话的总数
     */
    int conversationCount;
    int lastPosition;
    /**
     * 已选择 数量
     */
    int selectedCount;
    /**
     * 信息分组 数量
     */
    int groupCount;
    /**
     * 会话总数
     */
    int totalCount;
    /**
     * 会话ID-选中状态
     */
    Map<Integer, Integer> selectionState;
    /**
     * AI分组已存储
     */
    public HashMap<Integer, HashMap<Long, Integer>> selectedMessages;

    Handler handler;
    /**
     * When false and data already exists, switching views reuses that data; when true, the view's
     * data is loaded again.
     */
    boolean isLoaded;
    /**
     * A Thread can be started only once, so onClickTitleRight builds a fresh one before starting
     * it again; startGroupingThread starts whichever instance the field holds.
     */
    Thread sortThread;
    /**
     * The conversation whose detail-selection result onActivityResult expects; if it is null, that
     * result is ignored.
     */
    ConversationInfo currentConversation;
    ActionDispatcher changeListener;
    ListView listView;
    ConversationAiDeleteAdapter sortAdapter;
    private Button prevPageButton;
    private Button nextPageButton;
    private Button selectCurrentButton;
    Button selectDeleteButton;
    private LoadingDialog loadingDialog;
    LoadingDialog blockingDialog;
    /**
     * Rows per page for the paging buttons, worked out on the first click and reused after that.
     */
    private int visibleStep;

    int viewMode;

    ManagementListView aiListView;
    ArrayList<SmsIntelligentGroupBean> smartGroups;

    Button batchDeleteButton;
    Button selectAllButton;

    View headerLayout;

    View aiDeleteLayout;
    /**
     * 普通布局删除
     */
    private View sortToolbar;
    /**
     * AI模式
     */
    private View aiToolbar;
    SmsAiDeleteAdapter aiAdapter;
    private ActivityTitle activityTitle;

    public SmsConversationSortDeleteActivity() {
        loadingDialog = null;
        blockingDialog = null;
        lastPosition = 0;
        selectedCount = 0;
        groupCount = 0;
        totalCount = 0;
        selectionState = new HashMap<Integer, Integer>();
        selectedMessages = new HashMap<Integer, HashMap<Long, Integer>>();
        isLoaded = false;
        // Built here with the grouping task so onCreate only has to start it.
        sortThread = new Thread(new GroupCountRunnable(this));
        currentConversation = null;
        changeListener = new SortDeleteCallback(this);
        visibleStep = 0;
        viewMode = 2;
        smartGroups = null;
    }

    static void resetGroupCount(SmsConversationSortDeleteActivity activity) {
        activity.groupCount = 0;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SmsConversationSortDeleteActivity.sortDeleteActive = false;
        setContentView(R.layout.sms_sort_deleted);
        // The total conversation count from the intent, 0 if absent, fills the "0 of N" classify
        // hint.
        conversationCount = getIntent().getIntExtra("converData", 0);
        showLoading(getString(R.string.msgClassifyHint, 0, conversationCount));

        activityTitle = (ActivityTitle) findViewById(R.id.activityTitle);
        activityTitle.setTitleRes(R.string.msg_smart_delete);
        activityTitle.setBackClickListener(new CloseClickListener(this));

        context = getBaseContext();
        listView = (ListView) findViewById(R.id.mainList);
        listView.setSelector(new BitmapDrawable());

        prevPageButton = (Button) findViewById(R.id.sms_contact_prevpage);
        nextPageButton = (Button) findViewById(R.id.sms_contact_nextpage);
        selectCurrentButton = (Button) findViewById(R.id.sms_contact_selectCurren);
        selectDeleteButton = (Button) findViewById(R.id.sms_contact_selectDelete);

        selectDeleteButton.setText(getString(R.string.sms_contact_selectSumit, 0));
        sortToolbar = findViewById(R.id.sms_sort_toolbar);

        aiListView = (ManagementListView) findViewById(R.id.sms_ai_delete_exlist);
        batchDeleteButton = (Button) findViewById(R.id.btnBatchDelete);
        selectAllButton = (Button) findViewById(R.id.btnSelectAll);
        aiToolbar = findViewById(R.id.sms_ai_toolbar);

        aiDeleteLayout = findViewById(R.id.ai_delete_layout);
        headerLayout = findViewById(R.id.layout_header);

        aiListView.setHeaderView(headerLayout);

        // All six buttons go to the single onClick below, which dispatches on the view id.
        prevPageButton.setOnClickListener(this);
        nextPageButton.setOnClickListener(this);
        selectCurrentButton.setOnClickListener(this);
        selectDeleteButton.setOnClickListener(this);
        batchDeleteButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        // The handler is set before sortThread starts, so it already exists when the thread runs.
        handler = new SortDeleteHandler(this);
        SmsUtil.clearOldNotice(this);

        /**
         * 开线程进行智能分组
         */
        sortThread.start();
    }

    static void showLoadingHint(SmsConversationSortDeleteActivity activity, String hint) {
        activity.showLoading(hint);
    }

    private void showLoading(String hint) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setOnCancelListener(new CancelDialogListener(this));
        }
        // A null or blank hint keeps the message the dialog already shows.
        if (hint != null && hint.trim().length() > 0) {
            loadingDialog.setMessage(hint);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 删除后更新智能分组：移除已整体删除的会话和空分组，其余会话扣减已删除条数
     */
    static void removeDeletedConversations(SmsConversationSortDeleteActivity activity, boolean deleteLocked) {
        // In each group, a conversation whose state is 1 is removed. When deleteLocked is false
        // and it has locked messages, it is kept instead with its count set to lockedTotal, e.g.
        // count 10 with lockedTotal 2 becomes 2. A partly selected conversation loses only its
        // deleted messages: with count 10 and map {a:1, b:3, c:2}, it drops to 7 when deleteLocked
        // is true (every entry) or to 8 when it is false (states 1 and 3).
        ArrayList<ConversationInfo> removedConversations = new ArrayList<>();
        ArrayList<SmsIntelligentGroupBean> emptyGroups = new ArrayList<>();
        if (activity.smartGroups != null && activity.smartGroups.size() != 0) {
            for (SmsIntelligentGroupBean bean : activity.smartGroups) {
                // One list is reused for every group, so it is cleared before each group's pass.
                removedConversations.clear();
                for (ConversationInfo info : bean.getSmsGroupConversationList()) {
                    if (deleteLocked) {
                        if (activity.selectionState.containsKey(info.getId())) {
                            if (activity.selectionState.get(Integer.valueOf(info.getId())).intValue() == 1) {
                                removedConversations.add(info);
                                continue;
                            }
                            info.setCount(info.getCount() - activity.selectedMessages.get(info.getId()).size());
                        }
                        continue;
                    }
                    if (activity.selectionState.containsKey(info.getId())) {
                        System.out.println("jdoe " + info.getLockedTotal());
                        if (activity.selectionState.get(Integer.valueOf(info.getId())).intValue() == 1) {
                            if (info.getLockedTotal() > 0) {
                                info.setCount(info.getLockedTotal());
                                continue;
                            }
                            removedConversations.add(info);
                            continue;
                        }
                        info.setCount(info.getCount()
                                - countSelected(activity.selectedMessages.get(Integer.valueOf(info.getId()))));
                    }
                }
                // Removal waits until the loop ends, because removing from the list while
                // iterating it would throw ConcurrentModificationException.
                bean.getSmsGroupConversationList().removeAll(removedConversations);
                if (bean.getSmsGroupConversationList().size() == 0) {
                    emptyGroups.add(bean);
                }
            }
            // The maps are cleared only when groups exist; with null or empty smartGroups the
            // selections are kept.
            activity.selectionState.clear();
            activity.selectedMessages.clear();
            activity.smartGroups.removeAll(emptyGroups);
        }
    }

    /**
     * 统计状态为1或3的条目数
     */
    private static int countSelected(HashMap<Long, Integer> map) {
        // Returns 0 for a null or empty map; states other than 1 and 3 are not counted.
        int i = 0;
        if (map != null && map.size() != 0) {
            Iterator it = map.entrySet().iterator();

            while (it.hasNext()) {
                switch (((Integer) ((java.util.Map.Entry) it.next()).getValue()).intValue()) {
                    default:
                        break;

                    case 1:
                        i++;
                        break;

                    case 3:
                        i++;
                        break;
                }
            }

        }

        return i;
    }

    /**
     * 显示不可取消的等待框
     */
    static void showBlockingDialog(SmsConversationSortDeleteActivity activity, String hint) {
        if (activity.blockingDialog == null) {
            activity.blockingDialog = new LoadingDialog(activity);
            // Unlike the loading dialog, this one cannot be cancelled; it is created once and
            // reused, and a blank hint keeps the previous message.
            activity.blockingDialog.setCancelable(false);
        }
        if (hint != null && hint.trim().length() > 0) {
            activity.blockingDialog.setMessage(hint);
        }
        if (!activity.blockingDialog.isShowing()) {
            activity.blockingDialog.show();
        }
    }

    static void dismissBlockingDialog(SmsConversationSortDeleteActivity activity) {
        if (activity.blockingDialog != null) {
            activity.blockingDialog.dismiss();
        }
    }


    /**
     * 启动排序线程
     */
    final void startSorting() {
        // Each call starts a new, untracked thread, so onDestroy cannot interrupt it as it does
        // sortThread.
        new Thread(new ConversationLoadRunnable(this)).start();
    }

    static void startGroupingThread(SmsConversationSortDeleteActivity activity) {
        activity.sortThread.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and requestCode is not checked. If the returned map covers
        // every message (e.g. 5 of 5), the conversation is marked state 1. Otherwise (e.g. 3 of 5)
        // it is marked 2 and the map is stored under converId.
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    int converId = data.getIntExtra("converId", -1);
                    if (converId != -1 && currentConversation != null) {
                        Object selectedObject = data.getExtras().get("converData");
                        if (selectedObject != null) {
                            HashMap itemMap = (HashMap) selectedObject;
                            boolean countFlag;
                            if (itemMap.size() == currentConversation.getCount()) {
                                countFlag = aiAdapter.updateSelection(currentConversation, 1);
                            } else {
                                countFlag = aiAdapter.updateSelection(currentConversation, 2);
                                selectedMessages.put(Integer.valueOf(converId), itemMap);
                            }
                            if (viewMode == 2) //AI视图
                            {
                                aiAdapter.notifyDataSetChanged();
                            }
                            if (viewMode == 1) {
                                sortAdapter.notifyDataSetChanged();
                            }
                            // updateSelection reports whether this counts as a newly selected
                            // conversation; only then does selectedCount rise.
                            if (countFlag) {
                                selectedCount++;
                            }
                            handler.sendEmptyMessage(2);
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // The step is the visible row span, e.g. first 0 and last 7 give 7; it is measured on the
        // sorted list even in AI view.
        if (visibleStep == 0) {
            visibleStep = Math.abs(listView.getFirstVisiblePosition() - listView.getLastVisiblePosition());
        }
        switch (view.getId()) {
            case R.id.sms_contact_prevpage:
                //上页
                int previousPosition = listView.getFirstVisiblePosition();
                int selectPre;
                // From first visible 20 with step 7 this scrolls to 13; from 5 it clamps to 0.
                if (previousPosition - visibleStep > 0) {
                    selectPre = previousPosition - visibleStep;
                } else {
                    selectPre = 0;
                }
                listView.setSelection(selectPre);
                StatisiticUtil.functiontSatistics(this, "sms_delete_pre_enter");
                break;

            case R.id.sms_contact_nextpage:
                //下页
                int nextPosition = listView.getLastVisiblePosition();
                int selectNext;
                if (nextPosition < sortAdapter.getCount()) {
                    selectNext = nextPosition;
                } else {
                    selectNext = sortAdapter.getCount();
                }
                listView.setSelection(selectNext);
                StatisiticUtil.functiontSatistics(this, "sms_delete_next_enter");
                break;

            case R.id.sms_contact_selectCurren:
                //选中当前页
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                int lastVisiblePosition = listView.getLastVisiblePosition();
                // selectRange returns the new total, which replaces selectedCount rather than
                // adding to it.
                selectedCount = sortAdapter.selectRange(firstVisiblePosition, lastVisiblePosition);
                handler.sendEmptyMessage(2);
                StatisiticUtil.functiontSatistics(this, "sms_delete_selcurrent_enter");
                break;

            // There is no break here, so this button falls through into the same confirmation flow
            // as the AI batch delete.
            case R.id.sms_contact_selectDelete:
                //点击提交后，删除所有选中项

            case R.id.btnBatchDelete:
                //点击AI删除
                if (selectedCount <= 0) {
                    CommonUtil.showToastInfo(CommonUtil.getTextResIdToStr(R.string.msg_conversation_alert), context);
                    return;
                }
                StatisiticUtil.functiontSatistics(this, "sms_delete_sort_del");
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setTitleText(CommonUtil.getTextResIdToStr(R.string.sure))
                        .setMessage(getString(R.string.msg_delete_alert_with_count,selectedCount))
                        .setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
                        .setCheckBoxText(R.string.msg_delete_collect_tip)
                        .setLeftButtonListener(new DeleteConfirmListener3(this))
                        .setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();

                break;

            case R.id.btnSelectAll:
                //点击全选
                if (aiAdapter != null) {
                    // Acts as a toggle: when every conversation is selected it clears the
                    // selection, otherwise it selects all; nothing happens while aiAdapter is
                    // null.
                    if (selectedCount == totalCount) {
                        aiAdapter.clearSelection();
                    } else {
                        aiAdapter.selectAll();
                    }
                }
                StatisiticUtil.functiontSatistics(this, "sms_delete_ai_sel_all");
                break;
        }
    }


    /**
     * 标题-右按钮点击
     *
     * @param view
     */
    public void onClickTitleRight(View view) {
        switch (viewMode) {
            case 1://普通视图

                viewMode = 2;
                activityTitle.setRightIcon(R.drawable.btn_title_sms_smart_delete);
                activityTitle.setTitleRes(R.string.msg_smart_delete);
                listView.setVisibility(View.INVISIBLE);
                sortToolbar.setVisibility(View.GONE);
                aiToolbar.setVisibility(View.VISIBLE);

                // Grouped data is reused only if it exists and isLoaded is false; otherwise a new
                // grouping thread replaces sortThread.
                if ((smartGroups != null) && !isLoaded) {
                    aiAdapter.notifyDataSetChanged();
                    aiListView.setVisibility(View.VISIBLE);
                    aiDeleteLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);

                } else {
                    showLoading("短信智能分组中...");

                    /**
                     * AI删除视图，开始分组
                     */
                    sortThread = new Thread(new GroupCountRunnable(this));
                    sortThread.start();

                }
                break;

            case 2://智能视图

                viewMode = 1;
                activityTitle.setRightIcon(R.drawable.btn_title_sms_sort_delete);
                activityTitle.setTitleRes(R.string.msg_sort_delete);
                listView.setVisibility(View.VISIBLE);
                sortToolbar.setVisibility(View.VISIBLE);
                aiDeleteLayout.setVisibility(View.GONE);
                aiToolbar.setVisibility(View.GONE);

                // Sorted data is reused only when the adapter exists and isLoaded is false;
                // otherwise startSorting loads it on a new thread.
                if ((sortAdapter != null) && !isLoaded) {
                    sortAdapter.notifyDataSetChanged();

                } else {
                    showLoading("短信号码排序中...");

                    /**
                     * 创建线程开始加载排序数据
                     */
                    startSorting();
                    StatisiticUtil.functiontSatistics(this, "sms_delete_sort_enter");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the grouping thread is interrupted; the field is set to null so a later start
        // cannot reuse it.
        if ((sortThread != null) && sortThread.isAlive()) {
            sortThread.interrupt();
            sortThread = null;
        }
        // Pending message 6 is dropped so it is not handled after destruction.
        handler.removeMessages(6);
        sortDeleteActive = false;
    }

}
