/*
 * Fills the group-member list: each row shows one GroupMemberInfoData's name and description, plus
 * an action button whose label, colour and listener follow the member's isOrder flag and bizCode.
 * Recycled rows keep their views in a GroupMemberViewHolder tag. Each bind makes a new Intent,
 * which the package-private click listeners fill and start from this adapter's activity field.
 */
package com.renverix.commhelper.view.activity.orderedbusiness.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMemberInfoData;

import java.util.ArrayList;

/**
 * 企业版中 “集团成员” 部分 的listview 适配器
 */
public final class GroupMemberAdapter extends BaseAdapter {

    public static String ENTERPRISE_MAIL_PACKAGE = "com.leadtone.ioffice";
    /**
     * Package-private so that the listener classes in this package can start activities from it.
     */
    Activity activity;
    private ArrayList<GroupMemberInfoData> members = null;
    private String dealId;
    /**
     * Rewritten on each getView call, so it only reflects the row bound last.
     */
    private GroupMemberInfoData currentMember;
    private LayoutInflater inflater;

    public GroupMemberAdapter(Activity context, ArrayList<GroupMemberInfoData> members) {
        this.activity = context;
        this.members = members;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupMemberViewHolder listViewHolder = null;

        currentMember = members.get(position);

        // With no recycled row, a row is inflated and its child views are cached in the tag;
        // otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.txzsqy_current_ordered_list_item, null);
            listViewHolder = new GroupMemberViewHolder();
            listViewHolder.iconView = (ImageView) convertView.findViewById(R.id.orderlistleftsrc);
            listViewHolder.nameView = (TextView) convertView.findViewById(R.id.orderitemname);
            listViewHolder.descView = (TextView) convertView.findViewById(R.id.orderitemdesc);
            listViewHolder.actionButton = (Button) convertView.findViewById(R.id.btndownname);
            convertView.setTag(listViewHolder);
        } else {
            listViewHolder = (GroupMemberViewHolder) convertView.getTag();
        }

        dealId = currentMember.dealID;
        // isOrder and bizCode must be non-null, since equals is called on both.
        String bizCode = currentMember.bizCode;
        String isOrder = currentMember.isOrder;

        // 数据设置
        listViewHolder.nameView.setText(currentMember.dealName);
        listViewHolder.descView.setText(currentMember.dealDesc);

        // Example: isOrder "1" with bizCode "3519" gives a red button still labelled not-opened. A
        // value other than "0" or "1" leaves the recycled row's label and background.
        if (isOrder.equals("0")) { // 未开通
            listViewHolder.actionButton.setText("未开通");
            listViewHolder.actionButton.setBackgroundResource(R.drawable.button_org);
        } else if (isOrder.equals("1")) {
            if (bizCode.equals("3519")) {
                listViewHolder.actionButton.setText("未开通");
            } else {
                listViewHolder.actionButton.setText("打开使用");
            }
            listViewHolder.actionButton.setBackgroundResource(R.drawable.button_red);
        }

        final Button actionButton = listViewHolder.actionButton;
        Intent intent = new Intent();

        // Drops any listener left on a recycled row before this row's own code decides whether to
        // set one.
        actionButton.setOnClickListener(null);
        // Listeners are attached only for the codes below. For other codes, the button has
        // no listener.
        if (currentMember.bizCode.equals("3519")) {

            actionButton.setClickable(false);
        } else if (currentMember.bizCode.equals("3534")) {
            if (currentMember.isOrder.equals("1")) {
                actionButton.setOnClickListener(new EnterpriseMailClickListener(this, intent));
            } else {
                actionButton.setClickable(false);
                // Unordered 3534 rows are made non-clickable and bound no further.
                return convertView;
            }
        }

        if (currentMember.bizCode.equals("3690")) { // 彩音商店

            // Ordered 3690 rows open the Caiyin group screen with this row's intent.
            if (currentMember.isOrder.equals("1")) {
                actionButton.setOnClickListener(new CaiyinGroupMemberClickListener(this, intent));
            } else {
                actionButton.setClickable(false);
            }
            return convertView;
        }

        return convertView;
    }

    /**
     * Cached child views of one row; getView never sets iconView.
     */
    final class GroupMemberViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView descView;
        Button actionButton;
    }

}
