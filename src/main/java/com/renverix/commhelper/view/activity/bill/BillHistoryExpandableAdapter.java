/*
 * Presents one month's bill breakdown as an expandable list. The groups are the entries of
 * recon_bill_info under the first month_recon_slip and its first sum_bill_info, and the children
 * are each group's sub_recon_bill_info entries. Counts and item lookups walk that path inside try
 * blocks, so a null or empty level anywhere yields a count of 0 or a null item instead of an
 * exception. Group and child rows share one holder type and show the first bill name and the first
 * amount, formatted by convertToGenerBill.
 */
package com.renverix.commhelper.view.activity.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.bil.resp.BillHistoryRespData;
import com.renverix.commhelper.bean.bil.resp.ReconBillInfo;
import com.renverix.commhelper.bean.bil.resp.SubReconBillInfo;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;

/**
 * @Description: 用户账单查询历史适配器
 */
public final class BillHistoryExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Shared by group and child rows; both layouts provide the groupIcon, itemName and
     * itemBillMoney ids looked up here.
     */
    final class BillItemViewHolder {
        ImageView icon;
        TextView name;
        TextView amount;
    }

    private Context context;

    private BillHistoryRespData data;

    public BillHistoryExpandableAdapter(Context homeBusinessActivity, BillHistoryRespData data) {

        this.context = homeBusinessActivity;
        this.data = data;

    }

    @Override
    public final int getGroupCount() {
        int size = 0;
        try {
            // For example, a slip whose first summary lists three bill items gives three groups,
            // while null data gives 0.
            size = data.month_recon_slip.get(0).sum_bill_info.get(0).recon_bill_info.size();
        } catch (Exception e) {
        }
        return size;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        int size = 0;
        try {
            size = data.month_recon_slip.get(0).sum_bill_info.get(0).recon_bill_info.get(groupPosition).sub_recon_bill_info.size();
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * Only swaps the reference; the page's refresh is what redraws the list after this call.
     */
    public final void setData(BillHistoryRespData data) {
        this.data = data;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return getGroupInfo(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return getChildInfo(groupPosition, childPosition);
    }

    @Override
    public final long getGroupId(int groupPosition) {

        // All group and child ids are 0; hasStableIds returns false, so the list does not depend
        // on them.
        return 0;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public final boolean hasStableIds() {

        return false;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        BillItemViewHolder holder = null;
        if (convertView == null) {
            holder = new BillItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bill_group, null);

            holder.icon = (ImageView) convertView.findViewById(R.id.groupIcon);
            holder.name = (TextView) convertView.findViewById(R.id.itemName);
            holder.amount = (TextView) convertView.findViewById(R.id.itemBillMoney);
            convertView.setTag(holder);
        } else {
            holder = (BillItemViewHolder) convertView.getTag();
        }
        ReconBillInfo item = getGroupInfo(groupPosition);
        // Both bill_name and amount are lists, and only the first element of each is shown.
        if (item != null) {
            holder.name.setText(item.bill_name.get(0));
            holder.amount.setText(TrafficMonitoring.convertToGenerBill(item.amount.get(0)));
        }
        // The arrow follows the expansion state the list passes in, so it is set on every bind,
        // reused rows included.
        if (isExpanded) {
            holder.icon.setImageResource(R.drawable.arrow_open);
        } else {
            holder.icon.setImageResource(R.drawable.arrow_close);
        }

        return convertView;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BillItemViewHolder holder = null;
        if (convertView == null) {
            holder = new BillItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bill_child_item, null);

            holder.icon = (ImageView) convertView.findViewById(R.id.groupIcon);
            holder.name = (TextView) convertView.findViewById(R.id.itemName);
            holder.amount = (TextView) convertView.findViewById(R.id.itemBillMoney);
            convertView.setTag(holder);
        } else {
            holder = (BillItemViewHolder) convertView.getTag();
        }

        final SubReconBillInfo item = getChildInfo(groupPosition, childPosition);

        if (item != null) {
            holder.name.setText(item.sub_bill_name.get(0));
            holder.amount.setText(TrafficMonitoring.convertToGenerBill(item.amount.get(0)));
        }

        return convertView;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {

        // Child rows are for display only; returning false keeps them from being selected.
        return false;
    }

    /**
     * Returns null instead of throwing when the position is out of range or a level is missing,
     * and getGroupView checks for that null.
     */
    private ReconBillInfo getGroupInfo(int groupPosition) {
        ReconBillInfo reconBillInfo = null;
        try {
            reconBillInfo = data.month_recon_slip.get(0).sum_bill_info.get(0).recon_bill_info.get(groupPosition);

        } catch (Exception e) {
        }
        return reconBillInfo;
    }

    /**
     * Follows the same path as getGroupInfo, one level deeper; returns null when either index or
     * any level is missing.
     */
    private SubReconBillInfo getChildInfo(int groupPosition, int childPosition) {

        SubReconBillInfo subReconBillInfo = null;
        try {
            subReconBillInfo = (data.month_recon_slip.get(0).sum_bill_info.get(0).recon_bill_info.get(groupPosition)).sub_recon_bill_info
                    .get(childPosition);
        } catch (Exception e) {
        }
        return subReconBillInfo;
    }

}
