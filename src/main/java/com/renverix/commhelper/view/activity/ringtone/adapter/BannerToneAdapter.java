/*
 * Turns a list of RingBanner_info entries into tab-like rows, each showing its banner name. The
 * row at selectedIndex gets the selected text color and a visible bottom line, and every other row
 * gets the normal color with that line hidden. Each row is inflated once, and its child views are
 * cached in a DataHolder stored as the view tag, so recycled rows skip the lookups. The two colors
 * are read from resources by the first instance and kept in static fields that all later instances
 * share.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.RingBanner_info;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.DataHolder;

import java.util.List;

/**
 * Banner适配器
 */
public final class BannerToneAdapter extends BaseAdapter {

    /**
     * Static, so the value is loaded once and reused by every instance; the constructor treats 0
     * as "not loaded yet" before reading the resource.
     */
    public static int colorNormal;
    public static int colorSelected;
    public String bannerSuffix = "_banner";
    /**
     * getView compares this with the row position. Nothing in this adapter redraws when it
     * changes, so the list must be refreshed for the highlight to move.
     */
    public int selectedIndex = 0;
    private Context context;
    private List<RingBanner_info> banners;

    public BannerToneAdapter(Context context, List<RingBanner_info> banners) {
        this.context = context;
        this.banners = banners;
        if (colorNormal == 0) {
            colorNormal = this.context.getResources().getColor(R.color.info_menu_text);
        }

        if (colorSelected == 0) {
            colorSelected = this.context.getResources().getColor(R.color.info_menu_text_selected);
        }
    }

    @Override
    public final int getCount() {
        return this.banners.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.banners.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        DataHolder holder;

        if (convertView == null) {
            holder = new DataHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.color_ring_type, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.btn_panel);
            holder.lineBottom = convertView.findViewById(R.id.lineBottom);
            holder.ivLine = (ImageView) convertView.findViewById(R.id.ivLine);
            convertView.setTag(holder);
        } else {
            holder = (DataHolder) convertView.getTag();
        }

        RingBanner_info banner_info = this.banners.get(position);

        // 最后一项不显示分隔线
        if (position == getCount() - 1) {
            holder.ivLine.setVisibility(View.GONE);
        } else {
            holder.ivLine.setVisibility(View.VISIBLE);
        }

        // A null entry leaves the title text as it was.
        if (this.banners.get(position) != null) {
            String bannerName = banner_info.getBannerName();
            holder.tvTitle.setText(bannerName);
        }

        // Both branches set the color and line, so a recycled row never keeps the highlight from
        // the row it showed before.
        if (this.selectedIndex == position) {
            holder.tvTitle.setTextColor(colorSelected);
            holder.lineBottom.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setTextColor(colorNormal);
            holder.lineBottom.setVisibility(View.GONE);
        }

        return convertView;
    }

}
