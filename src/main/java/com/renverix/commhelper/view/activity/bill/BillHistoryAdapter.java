/*
 * Shows a list of historical bills as the groups of an expandable list, one group row per entry in
 * billHistory.prmOut.bills, with the bill name and its formatted fee. Groups never have children,
 * so expanding a row only swaps its arrow icon. getGroupCount reads the bill list directly, while
 * getBillAt swallows lookup failures and returns null. Group rows reuse inflated views through a
 * ViewHolder stored in the view tag.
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
import com.renverix.commhelper.bean.companybusiness.res.BillHistoryQueryRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.BillHistoryQueryData;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;

/**
 * 查询历史账单的适配器
 */
public final class BillHistoryAdapter extends BaseExpandableListAdapter {
    private Context context;

    /**
     * Read on every count and row bind, so billHistory, its prmOut and the bills list must be
     * non-null whenever the list view asks for its size.
     */
    private BillHistoryQueryRes billHistory;

    public BillHistoryAdapter(Context context, BillHistoryQueryRes billHistory) {
        this.context = context;
        this.billHistory = billHistory;
    }

    @Override
    public final int getGroupCount() {
        // Unlike getBillAt, this has no guard, so a null anywhere along billHistory.prmOut.bills
        // throws here.
        return billHistory.prmOut.bills.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return 0;
    }

    public final void setBillHistory(BillHistoryQueryRes billHistory) {
        // Only swaps the reference; getGroupCount and getGroupView read the new object on their
        // next call.
        this.billHistory = billHistory;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return getBillAt(groupPosition);
    }

    /**
     * 得到当前的账单行
     */
    private BillHistoryQueryData getBillAt(int position) {
        // Any exception from the lookup, such as an out-of-range position or a null prmOut, leaves
        // this null instead of propagating.
        BillHistoryQueryData bill = null;

        try {
            bill = billHistory.prmOut.bills.get(position);
        } catch (Exception e) {
        }

        return bill;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public final long getGroupId(int groupPosition) {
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
    public final View getGroupView(int groupPosition, boolean isExpanded,
                                   View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflate and look up the child views only for a new row; a recycled row gets its cached
        // holder back from the tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.bill_group, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.groupIcon);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.itemName);
            holder.moneyText = (TextView) convertView
                    .findViewById(R.id.itemBillMoney);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BillHistoryQueryData bill = getBillAt(groupPosition);
        // When getBillAt returned null the texts are not reset, so a recycled row keeps the name
        // and fee of the bill it last showed.
        if (bill != null) {
            holder.nameText.setText(bill.billName);
            holder.moneyText.setText(TrafficMonitoring.convertToGenerBill(bill.billFee));
        }

        // The icon is set on every bind because a recycled row may come from a group in the
        // opposite expanded state.
        if (isExpanded) {
            holder.icon.setImageResource(R.drawable.arrow_open);
        } else {
            holder.icon.setImageResource(R.drawable.arrow_close);
        }

        return convertView;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                   ViewGroup parent) {

        // getChildrenCount is 0, so the list should never ask for a child row; this only inflates
        // bill_child_item and caches a holder.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bill_child_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.groupIcon);
            holder.nameText = (TextView) convertView.findViewById(R.id.itemName);
            holder.moneyText = (TextView) convertView.findViewById(R.id.itemBillMoney);

            convertView.setTag(holder);
        } else {
            convertView.getTag();
        }

        return convertView;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    final class ViewHolder {
        ImageView icon;
        TextView nameText;
        TextView moneyText;
    }
}
