/*
 * Supplies a list widget with one row per banner, each showing the banner's image resource and
 * name. Rows are recycled through a holder kept in the view's tag, so layouts are inflated and
 * their children looked up only for new views.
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

import java.util.ArrayList;

public final class RingBannerAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Must be non-null, since the count and rows are read straight from it.
     */
    private ArrayList<RingBanner_info> banners = null;
    private Context context;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param array   数据
     */
    public RingBannerAdapter(Context context, ArrayList<RingBanner_info> array) {
        this.banners = array;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return banners.size();
    }

    public final Object getItem(int position) {
        return banners.get(position);
    }

    public final long getItemId(int position) {
        // The row position doubles as its id, so an id names a banner only while the list order
        // stays the same.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        BannerHolder holder;

        // A new view has its children found once and stored in a BannerHolder. A recycled view
        // reuses that holder, so both fields are rebound below for the new position.
        if (convertView == null) {
            holder = new BannerHolder();
            convertView = inflater.inflate(R.layout.ringtone_diy_image_layout, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.contentView = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (BannerHolder) convertView.getTag();
        }

        RingBanner_info info = banners.get(position);
        holder.iconView.setImageResource(info.getBannerBitmapID());
        holder.contentView.setText(info.getBannerName());

        return convertView;
    }

    /**
     * Caches the icon and text views of one banner row.
     */
    final class BannerHolder {
        TextView contentView;
        ImageView iconView;
    }
}
