/*
 * Supplies the month tabs above the bill pager, one view per month key, showing the key's year and
 * month with the selected tab highlighted. Each key is split by character position: the first four
 * characters become the year text and the next two the month text, each with its Chinese unit
 * appended. Text colors are loaded once into static fields shared by all instances.
 */
package com.renverix.commhelper.view.activity.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.DataHolder;

import java.util.List;

/*
 * 账单查询历史适配器
 */
public final class BillMonthAdapter extends BaseAdapter {

    private Context context;
    private List<String> months;
    private String year = "";
    private String month = "";
    public String bannerSuffix = "_banner";
    /**
     * Zero means not loaded yet; the constructor fetches the color only while the field is still
     * 0.
     */
    public static int normalTextColor = 0;
    public static int selectedTextColor = 0;
    /**
     * Index of the highlighted tab, checked on every bind; it starts at the first month.
     */
    public int selectedPosition = 0;

    public BillMonthAdapter(Context context, List<String> months) {
        this.context = context;
        this.months = months;
        if (normalTextColor == 0) {
            normalTextColor = this.context.getResources().getColor(R.color.info_menu_text);
        }
        if (selectedTextColor == 0) {
            selectedTextColor = this.context.getResources().getColor(R.color.info_menu_text_selected);
        }

    }

    @Override
    public final int getCount() {

        return this.months.size();

    }

    @Override
    public final Object getItem(int position) {

        return months.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        DataHolder holder = null;
        if (convertView == null) {
            holder = new DataHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bill_month_type, null);
            holder.tvMonth = (TextView) convertView.findViewById(R.id.text_month);
            holder.tvYear = (TextView) convertView.findViewById(R.id.text_year);
            holder.lineBottom = convertView.findViewById(R.id.lineBottom);
            holder.ivLine = (ImageView) convertView.findViewById(R.id.ivLine);
            convertView.setTag(holder);
        } else {
            holder = (DataHolder) convertView.getTag();
        }

        final String monthStr = months.get(position);
        // The divider image is hidden after the last tab only.
        if (position == (this.getCount() - 1)) {
            holder.ivLine.setVisibility(View.GONE);
        } else {
            holder.ivLine.setVisibility(View.VISIBLE);
        }

        // Keys that are null or shorter than six characters skip this step, so the reused row
        // keeps its previous text.
        if (months.get(position) != null && monthStr.length() >= 6) {
            year = monthStr.substring(0, 4);
            month = monthStr.substring(4, 6);
            holder.tvYear.setText(year + "年");
            holder.tvMonth.setText(month + "月");
        }

        // The selected tab gets the selected color and its bottom line, and every other tab
        // reverts, which also resets reused rows.
        if (this.selectedPosition == position) {
            holder.tvMonth.setTextColor(selectedTextColor);
            holder.tvYear.setTextColor(selectedTextColor);
            holder.lineBottom.setVisibility(View.VISIBLE);
        } else {
            holder.tvMonth.setTextColor(normalTextColor);
            holder.tvYear.setTextColor(normalTextColor);
            holder.lineBottom.setVisibility(View.GONE);
        }

        return convertView;
    }
}
