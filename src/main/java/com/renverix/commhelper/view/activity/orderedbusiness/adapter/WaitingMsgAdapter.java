/*
 * Fills the group to-do list from DaibanInfoData items, pairing each item by position with a
 * notice of type TYPE_WAITINGMSG_NOTICE read from AdsDbHelper. getCount must run before getView,
 * since it sizes statuses and loads noticeItems. Application rows (type "1") show agree and reject
 * buttons. A tap records the decision in statuses, marks the paired notice read and, when the user
 * is logged in, submits the decision through GroupBusinessRequests. Other types show the title and
 * message with both buttons hidden.
 */
package com.renverix.commhelper.view.activity.orderedbusiness.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.ads.ResNfAdsItem;
import com.renverix.commhelper.bean.companybusiness.res.DaibanMemberSeqnoRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.DaibanInfoData;
import com.renverix.commhelper.market.AdsDbHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;

/**
 * 集团待办数据适配器
 */
public final class WaitingMsgAdapter extends BaseAdapter {

    /**
     * Only TYPE_1 is tested; any other type, TYPE_2 included, takes the plain message branch.
     */
    private final String TYPE_1 = "1";
    private final String TYPE_2 = "2";

    /**
     * A statuses slot is null until decided, then STATUS_1 after agree or STATUS_3 after reject;
     * that string is also the status sent with the request.
     */
    private final String STATUS_0 = "0";
    private final String STATUS_1 = "1";
    private final String STATUS_2 = "1";
    private final String STATUS_3 = "2";

    private ArrayList<DaibanInfoData> items = null; // 待办信息数据
    private Activity activity;
    /**
     * Submits each decision with the to-do item's seqno.
     */
    private GroupBusinessRequests submitter;
    private LayoutInflater inflater;

    /**
     * Holds one decision slot per item, matched by position. getCount replaces it with a fresh
     * array of nulls only when the item count changes, so recorded decisions survive a recount.
     */
    private String[] statuses; // 同意或拒绝的状态
    private ArrayList<ResNfAdsItem> noticeItems; // 集团任务或消息提醒
    /**
     * Replaced on each getCount; the click listener uses it to mark notices read.
     */
    private AdsDbHelper messageManager;

    public WaitingMsgAdapter(Activity context, ArrayList<DaibanInfoData> items) {
        this.items = items;
        this.activity = context;
        submitter = new GroupBusinessRequests(activity);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only swaps the list: statuses is re-sized on the next getCount, and listeners already bound
     * still hold the old items.
     */
    public void setItems(ArrayList<DaibanInfoData> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // ListView calls getCount on every layout pass, so statuses is re-sized only when the
        // item count changes, and each pass re-reads the notice list from the local database.
        if (statuses == null || statuses.length != items.size()) {
            statuses = new String[items.size()];
        }

        messageManager = new AdsDbHelper();
        noticeItems = messageManager.listAdsByType(ResNfAdsItem.TYPE_WAITINGMSG_NOTICE);

        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WaitingMsgViewHolder listViewHolder = null;

        final DaibanInfoData bean = items.get(position);

        // Assumes noticeItems has an element at every item position, because notices and items are
        // matched by index only.
        final ResNfAdsItem resNfAdsItems = noticeItems.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.txzsqy_current_waitingmsg_list_item, null);
            listViewHolder = new WaitingMsgViewHolder();
            listViewHolder.countIcon = (ImageView) convertView.findViewById(R.id.daiban_count);
            listViewHolder.titleView = (TextView) convertView.findViewById(R.id.cy_content);
            listViewHolder.contentView = (TextView) convertView.findViewById(R.id.content_info);
            listViewHolder.timeView = (TextView) convertView.findViewById(R.id.timev);
            listViewHolder.agreeButton = (Button) convertView.findViewById(R.id.agreebtn);
            listViewHolder.disagreeButton = (Button) convertView.findViewById(R.id.disagreebtn);
            listViewHolder.agreeLabel = listViewHolder.agreeButton.getText();
            convertView.setTag(listViewHolder);
        } else {
            listViewHolder = (WaitingMsgViewHolder) convertView.getTag();
        }

        // Notice status 0 shows the unread count icon and any other status hides it. The else
        // branch re-reads the same element, so its inner check always holds.
        if (resNfAdsItems.getStatus() != 0) {
            Log.e("yun", "resNfAdsItemsList.size()="
                + String.valueOf(noticeItems.size()));

            listViewHolder.countIcon.setVisibility(View.INVISIBLE);
        } else {
            ResNfAdsItem noticeItem = noticeItems.get(position);

            if (noticeItem.getStatus() == 0) { // 未读
                listViewHolder.countIcon.setVisibility(View.VISIBLE);
            }
        }

        Log.e("yun", "resNfAdsItemsList.size()="
            + String.valueOf(noticeItems.size()));

        // Without a stored member-seqno response both strings stay empty, so the "0" branches
        // below never run.
        String memberStatus = "";
        String memberMsg = "";
        DaibanMemberSeqnoRes memberRes = EnterpriseUserData.getInstance().daibanMemberSeqnoRes();
        if (memberRes != null) {
            memberStatus = memberRes.prmOut.status;
            memberMsg = memberRes.prmOut.status_msg;
        }

        if (TYPE_1.equals(bean.type)) { // 个人申请集团的消息
            String userName = EnterpriseUserData.getInstance().getCurrentUsername();
            if (!TextUtils.isEmpty(userName)) {
                // With memberStatus "0", the agree button turns into a grey status label and
                // reject is hidden, under the application-succeeded title and text.
                if ("0".equals(memberStatus)) {
                    listViewHolder.agreeButton.setText(R.string.msg_memberstatus);
                    listViewHolder.agreeButton.setBackgroundColor(Color.GRAY);
                    listViewHolder.disagreeButton.setVisibility(View.GONE);
                    listViewHolder.titleView.setText(R.string.msg_applysucceetitle);
                    listViewHolder.contentView.setText("您申请的" + bean.title + activity.getString(R.string.msg_applysucceecontent));
                } else {

                    // 设置数据
                    listViewHolder.agreeButton.setText(listViewHolder.agreeLabel);
                    listViewHolder.agreeButton.setVisibility(View.VISIBLE);
                    listViewHolder.disagreeButton.setVisibility(View.VISIBLE);
                    listViewHolder.titleView.setText(R.string.msg_applytitle);
                    listViewHolder.contentView.setText("集团成员申请开通" + bean.title + "业务，请处理。");

                    // Colours follow the recorded decision: agreed ("1") greys agree, rejected
                    // ("2") greys reject, and undecided leaves both green. Example: after tapping
                    // reject, statuses[position] is "2", so a rebind shows agree green and reject
                    // grey.
                    if (STATUS_1.equals(statuses[position])) {
                        listViewHolder.agreeButton.setBackgroundColor(Color.GRAY);
                        listViewHolder.disagreeButton.setBackgroundColor(Color.GREEN);
                    } else if (STATUS_3.equals(statuses[position])) {
                        listViewHolder.agreeButton.setBackgroundColor(Color.GREEN);
                        listViewHolder.disagreeButton.setBackgroundColor(Color.GRAY);
                    } else {
                        listViewHolder.agreeButton.setBackgroundColor(Color.GREEN);
                        listViewHolder.disagreeButton.setBackgroundColor(Color.GREEN);
                    }
                }
            } else { // 未登录显示申请状态描述
                // When not logged in, only a "0" member status changes the row, hiding both
                // buttons and showing the succeeded text; otherwise the recycled row's texts and
                // buttons stay.
                if ("0".equals(memberStatus)) {
                    listViewHolder.agreeButton.setVisibility(View.GONE);
                    listViewHolder.disagreeButton.setVisibility(View.GONE);
                    listViewHolder.titleView.setText(R.string.msg_applysucceetitle);
                    listViewHolder.contentView.setText("您申请的" + bean.title + activity.getString(R.string.msg_applysucceecontent));
                }
            }
        } else { // 集团其他消息提醒
            listViewHolder.titleView.setText(bean.title);
            listViewHolder.contentView.setText(bean.msg);

            listViewHolder.agreeButton.setVisibility(View.GONE);
            listViewHolder.disagreeButton.setVisibility(View.GONE);
        }

        // The time text comes from CommonUtil.getDisplaySendTime with the item's createtime.
        listViewHolder.timeView.setText(CommonUtil.getDisplaySendTime(bean.createtime));

        // 绑定监听
        WaitingMsgClickListener listener = new WaitingMsgClickListener(position);
        // Both buttons share one listener, which tells them apart by view id. Binding a new one
        // each time replaces the recycled row's listener for the old position.
        listViewHolder.agreeButton.setOnClickListener(listener);
        listViewHolder.disagreeButton.setOnClickListener(listener);

        return convertView;
    }

    /**
     * 集团成员点击监听器
     */
    final class WaitingMsgClickListener implements View.OnClickListener {

        /**
         * Always empty, and sent as the remark with every decision.
         */
        private String remark = "";
        private int position;
        private ResNfAdsItem noticeItem = null;
        private DaibanInfoData daibanInfo = null;

        public WaitingMsgClickListener(int position) {
            this.position = position;
            // Snapshots the notice and to-do item for this position at bind time; getView has
            // already read noticeItems.get(position), so it exists.
            this.noticeItem = noticeItems.get(position);
            this.daibanInfo = items.get(position);
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.agreebtn:// 同意
                    // Agree writes STATUS_1 and reject writes STATUS_3, so after the first click on
                    // a row any further click on either button only shows the toast.
                    if (!STATUS_1.equals(statuses[position]) && !STATUS_3.equals(statuses[position])) {
                        statuses[position] = STATUS_1;
                        // Greys only the tapped button; the other button's colour is redrawn on
                        // the next bind.
                        view.setBackgroundColor(Color.GRAY);

                        // 更新消息本地 为 已读
                        if (noticeItem.getStatus() == 0) {
                            // Only an unread notice (status 0) is marked read in the database, by
                            // its message id.
                            messageManager.markReadByMessageId(noticeItem.getMessage_id());
                        }

                    } else {
                        ToastUtil2.showLong("当前按钮不可用");
                        return;
                    }
                    break;

                case R.id.disagreebtn:// 拒绝
                    if (!STATUS_1.equals(statuses[position]) && !STATUS_3.equals(statuses[position])) {
                        statuses[position] = STATUS_3;
                        view.setBackgroundColor(Color.GRAY);

                        // 更新消息本地 为 已读
                        if (noticeItem.getStatus() == 0) {

                            messageManager.markReadByMessageId(noticeItem.getMessage_id());
                        }

                    } else {
                        ToastUtil2.showLong("当前按钮不可用");
                        return;
                    }
                    break;
            }

            // Reached only after a first decision. The decision is submitted only when the login
            // phone number, login success and current username are all present; otherwise it stays
            // local.
            try {
                if (!TextUtils.isEmpty(PhoneInfoUtils.getLoginPhoneNum())
                        && PhoneInfoUtils.isLoginSuccess()
                        && !TextUtils.isEmpty(EnterpriseUserData.getInstance()
                        .getCurrentUsername())) {

                    // With no seqno the decision is already stored in statuses, so both buttons
                    // stay locked although nothing was sent.
                    if (daibanInfo.seqno == null) {
                        ToastUtil2.showLong("无流水号 或 流水号为空");
                        return;
                    }

                    submitter.requestDaibanMemberSeqno(daibanInfo.seqno, statuses[position], remark);
                }
            } catch (Exception e) {
                // Any exception from the checks or the request is printed and swallowed, and the
                // recorded decision is not rolled back.
                e.printStackTrace();
            }
        }

    }

    final class WaitingMsgViewHolder {
        ImageView countIcon; // 提醒图标

        TextView titleView;
        TextView contentView;
        TextView timeView;
        Button agreeButton;
        Button disagreeButton;
        /**
         * The layout's original agree text, restored when a recycled row that showed the
         * member-status label is bound to a pending application.
         */
        CharSequence agreeLabel; // 同意按钮原始文字
    }

}
