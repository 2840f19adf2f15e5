/*
 * Binds package-summary items to the same row layout the product list uses, showing a description,
 * a usage percentage, and total and used amounts formatted by sum_type. Minutes and message counts
 * are printed with units. Flow types go through byte formatting, and types 5 to 7 through bill
 * formatting. The used-amount title is replaced for minutes and message counts and restored for
 * every other type.
 */
package com.renverix.commhelper.view.activity.netmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.UserBaseProductSumInfoItem;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;
import com.renverix.commhelper.view.activity.netmonitor.MyProgressView;

import java.util.ArrayList;

/**
 * 用户套餐概述item
 */
public class UserProductSumAdapter extends BaseAdapter {
    private final String tag = UserProductSumAdapter.class.getSimpleName();

    public UserProductSumAdapter(Context context, ArrayList<UserBaseProductSumInfoItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void setItems(ArrayList<UserBaseProductSumInfoItem> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean singleLine = false;

    public void enableSingleLine() {
        singleLine = true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SumItemHolder holder;
        if (convertView == null) {
            holder = new SumItemHolder();
            convertView = inflater.inflate(R.layout.net_use_product_item1, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvProductName);
            holder.titleView = (TextView) convertView.findViewById(R.id.net_use_title);
            // The layout's own title is saved once per inflated view, so a recycled row can get it
            // back when bound to a type that sets no title.
            holder.defaultTitle = holder.titleView.getText();
            holder.valueView = (TextView) convertView.findViewById(R.id.tvProductUseValue);

            holder.alreadyView = (TextView) convertView.findViewById(R.id.net_already);
            holder.progressView = (MyProgressView) convertView.findViewById(R.id.net_progress);
            holder.proportionView = (TextView) convertView.findViewById(R.id.tvProductUsePro);
            convertView.setTag(holder);
        } else {
            holder = (SumItemHolder) convertView.getTag();
        }

        final UserBaseProductSumInfoItem item = items.get(position);
        holder.nameView.setText(item.sum_desc);

        if (singleLine) {
            holder.nameView.setSingleLine();
            holder.valueView.setSingleLine();
        }

        // The percentage is always scaled here. A ratio of 0.25 shows 25%, and anything above 1
        // shows 100%.
        float pro = TrafficMonitoring.getFromatUserPro(item.used, item.preferential);
        pro = pro > 1 ? 1.0F : pro;

        pro = pro * 100;

        holder.progressView.setLevelImage((int) pro);
        holder.progressView.setProgress(pro);
        holder.proportionView.setText(((int) pro) + "%");

        String used = "";
        String sum = "";
        // sum_type must be a decimal integer string. It is parsed before the try block, so a
        // failure here is not caught by it.
        int sumType = Integer.valueOf(item.sum_type);
        // values that cannot be converted leave the remaining texts empty
        holder.titleView.setText(holder.defaultTitle);
        try {
            // titleView is set only for types 1, 2, 3 and 8. Other types show the layout's own
            // text.
            switch (sumType) {
            case 1:
            case 2:
                // 分钟数
                sum = item.preferential + "分钟";
                used = item.used + "分钟";
                holder.titleView.setText("已用分钟：");
                break;

            case 3:// 条数
            case 8:

                sum = item.preferential + "条";
                used = item.used + "条";
                holder.titleView.setText("已用条数：");

                break;

            case 4:// 流量
            // preferential and used must be integer strings for Long.parseLong. If preferential
            // parses but used does not, sum keeps its formatted value and only used stays empty.
            case 25:
                sum = TrafficMonitoring.convertTo_MB_GB_from_Long(
                        Long.parseLong(item.preferential));
                used = TrafficMonitoring.convertTo_MB_GB_from_Long(Long.parseLong(item.used));
                break;

            case 5:
            case 6:
            case 7:
                // Any exception from convertToGenerBill is caught below, leaving whatever sum and
                // used held at that point.
                sum = TrafficMonitoring.convertToGenerBill(item.preferential);
                used = TrafficMonitoring.convertToGenerBill(item.used);
                break;
            default:
                break;
            }
        } catch (Exception e) {
        }
        // Example: sum_type 1 with preferential 100 and used 30 shows 套餐总量：100分钟 and 30分钟.
        holder.valueView.setText("套餐总量：" + sum);
        holder.alreadyView.setText(used);

        return convertView;
    }

    public final class SumItemHolder {
        TextView nameView;
        TextView valueView;
        TextView alreadyView;
        MyProgressView progressView;
        TextView proportionView;
        TextView titleView;
        CharSequence defaultTitle;
    }

    private Context context;
    private ArrayList<UserBaseProductSumInfoItem> items;
    private LayoutInflater inflater;
}
