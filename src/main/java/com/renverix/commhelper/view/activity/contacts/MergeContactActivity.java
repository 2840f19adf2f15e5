/*
 * Finds groups of contacts that can be merged, lets the user check which groups to merge, then
 * merges each chosen group into one contact on a background thread. onCreate shows a loading
 * dialog and starts LoadMergeTask on a new thread; the confirm button then reads the checked
 * groups from the adapter into groups. MergeThread loads every member's detail, picks a target per
 * group, builds the merged contact through mergeInto, and hands merged and leftover contacts to
 * ContactWriter in one call. It reports completion to the handler with message 2, and the merging
 * flag blocks a second start while it is set.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.MergeContactBean;
import com.renverix.commhelper.bean.contact.ContactDetail;
import com.renverix.commhelper.business.ContactMerger;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.market.ContactWriter;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.contacts.adapter.MergeListAdapter;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class MergeContactActivity extends Activity implements View.OnClickListener {

    /**
     * UI相关对象
     */
    private ListView mergeListView;
    Button okButton;
    MergeListAdapter mergeAdapter;
    LoadingDialog progressDialog;

    /**
     * 合并组
     */
    List<List<MergeContactBean>> groups;
    private ContactMerger mergeHelper;

    /**
     * The handler used to communicate with UI thread
     */
    Handler handler;
    /**
     * The completion message sent by MergeThread uses the literal 2, which equals typeTwo.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    PreferenceHelper preferences;
    private ContactWriter contactDao;
    /**
     * merging thread
     */
    MergeThread mergeThread;
    /**
     * Whether I have a thread in background.<br>
     * It's used to avoid to start another thread when a thread is active.
     */
    boolean merging = false;
    /**
     * 每组中作为合并目标的位置，-1 表示取信息最多的联系人
     */
    int preferredIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.merge_contact_list); //加载自定义布局
        initHandler();

        mergeListView = (ListView) findViewById(R.id.mergeListView); //ListView对象
        okButton = (Button) findViewById(R.id.selectok_bt);
        // Starts the label with a count of 0.
        okButton.setText(StringOperate.replaceString(R.string.merge_ok, 0)); //确定按钮显示文本

        View[] array = new View[]{okButton,};
        for (View view:array) {
            view.setOnClickListener(this);
        }

        contactDao = new ContactWriter();
        mergeHelper = new ContactMerger();
        progressDialog = new LoadingDialog(this);//显示进度条对象
        progressDialog.setMessage(R.string.merge_search);
        progressDialog.show();
        // The search runs off the main thread; the adapter is built separately through
        // initAdapter, and until then the confirm button reports that there is nothing to merge.
        Thread thread = new Thread(new LoadMergeTask(this));
        thread.start();
    }

    /**
     * 合并操作线程
     */
    final class MergeThread extends Thread {

        @Override
        public final void run() {
            // Set on the worker thread, so onClick on the main thread may briefly still see false
            // right after start.
            merging = true;
            ContactDetail contact = null;
            MergeContactBean best = null;
            List<MergeContactBean> mergedContacts = new ArrayList<MergeContactBean>();
            List<MergeContactBean> otherContacts = new ArrayList<MergeContactBean>();
            if (contactDao == null) {
                contactDao = new ContactWriter();
            }
            MergeContactBean mergeContact = null;
            // Each group is changed in place: the target member is removed, so afterwards the
            // group holds only the contacts being merged away.
            for (List<MergeContactBean> group : groups) { //组
                int selectSize = 0;
                for (MergeContactBean temp : group) { //每个成员
                    contact = contactDao.loadDetail(String.valueOf(temp.getRawContactId()));
                    temp.setDetail(contact);
                    // With preferredIndex at -1, the member with the highest detail count wins.
                    // Because the comparison is >=, ties go to the later member: counts 3, 5 and 5
                    // pick the third member.
                    int size = contact.getCount();
                    if (preferredIndex == -1 &&
                            size >= selectSize) {//在当前组中找出信息最多的
                        selectSize = size;
                        best = temp;
                    }
                }
                if (preferredIndex != -1) {
                    // A fixed index overrides the count choice; it indexes the group before the
                    // target is removed.
                    best = group.get(preferredIndex);
                }
                group.remove(best);
                mergeContact = mergeInto(best, group);//最佳联系人,合并后的联系人
                // The merged bean reuses the target's raw contact id, so the write updates that
                // contact while otherContacts holds the ones merged into it.
                mergeContact.setRawContactId(best.getRawContactId());
                mergedContacts.add(mergeContact);
                otherContacts.addAll(group);//添加到其它list中
            }
            //设置备份标记
            if (preferences == null) {
                preferences = PreferenceHelper.getInstance();
            }
            // Sets the backup flag before the contacts are written.
            preferences.putBoolean("is_backupsz_Data", true);
            // All groups are written in one call after the loop, so nothing is written until every
            // group's details have been loaded.
            contactDao.mergeContacts(mergedContacts, otherContacts);

            if (handler == null) {
                initHandler();
            }
            handler.sendEmptyMessage(2);//合并完毕
        }
    }

    /**
     * 将组内其它联系人合并到一个新的联系人对象中
     *
     * @param best 最重要的对象
     * @param set  被合并对象
     * @return 合并后的联系人
     */
    public final MergeContactBean mergeInto(MergeContactBean best, List<MergeContactBean> set) {
        MergeContactBean merged = new MergeContactBean();
        ContactDetail detail = new ContactDetail();
        merged.setDetail(detail);

        for (MergeContactBean temp : set) {
            mergeHelper.merge(best, temp, merged);
        }
        return merged;
    }

    /**
     * 初始化 handler
     */
    private void initHandler() {
        // Messages sent here, such as the merge-complete message 2, are processed by
        // MergeResultHandler.
        handler = new MergeResultHandler(this);
    }

    /**
     * 设置适配器
     */
    public final void initAdapter() {

        // The two callbacks let the adapter report selection and member changes back to this
        // activity.
        mergeAdapter = new MergeListAdapter(this, groups, new MergeSelectionCallback(this),
                new MergeMemberCallback(this));
        mergeListView.setAdapter(mergeAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectok_bt: //点击确定
                if (mergeAdapter == null) {
                    //提示没有数据
                    ToastUtil2.showShort(R.string.merge_nothing);
                } else if (merging) {
                    //提示正在合并。请稍候
                    ToastUtil2.showShort(R.string.merge_loading);
                } else {

                    // groups is replaced by the checked groups only; unchecked ones are not
                    // merged.
                    groups = mergeAdapter.getMergeGroups(); //获取被勾选的项

                    if (groups.size() == 0) {
                        ToastUtil2.showShort(R.string.merge_nothing);
                    } else {
                        try {
                            progressDialog.setMessage(R.string.merge_loading);
                            // The dialog cannot be cancelled while the merge runs.
                            progressDialog.setCancelable(false);
                            progressDialog.show();

                            mergeThread = new MergeThread();
                            mergeThread.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
        }
    }


}
