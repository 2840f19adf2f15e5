/*
 * Shows an array of label strings as list rows, optionally with icons. The row layout can be
 * changed through setLayoutId. When showTitle is on, the first row gets the quota title and every
 * later row the month title. When it is off, the tag view is hidden if the layout has one.
 */
package com.renverix.commhelper.view.activity.netmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;

/**
 * 套餐区域适配器，有两个属性 1、showTitle 是否显示标题 2、layout 布局ID
 */
public class MonthFlowAdapter extends BaseAdapter {
    private final String tag = MonthFlowAdapter.class.getSimpleName();

    public boolean showTitle = true;

    public MonthFlowAdapter(Context context, String[] labels, int[] icons) {
        count = labels.length;
        this.context = context;
        this.labels = labels;
        this.icons = icons;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only views inflated after this call use the new layout. The layout must contain tv_Value,
     * because valueView is used without a null check.
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // The count comes from labels, so a non-null icons array must be at least as long, or
        // icons[position] throws.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MonthHolder holder;
        if (convertView == null) {
            holder = new MonthHolder();
            convertView = inflater.inflate(layoutId, parent, false);

            holder.tagView = (TextView) convertView.findViewById(R.id.tv_Tag);
            holder.valueView = (TextView) convertView.findViewById(R.id.tv_Value);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);

            convertView.setTag(holder);
        } else {
            holder = (MonthHolder) convertView.getTag();
        }

        // The title depends only on position: position 0 gets tv_NetQuotaTag, and positions 1 and
        // later get tv_Month3GTag.
        if (showTitle) {
            if (position == 0) {
                holder.tagView.setText(context
                        .getString(R.string.tv_NetQuotaTag));
            } else {
                holder.tagView.setText(context
                        .getString(R.string.tv_Month3GTag));
            }
        } else {
            // Layouts without tv_Tag leave tagView null, which is why it is checked here.
            if (holder.tagView != null) {
                holder.tagView.setVisibility(View.GONE);
            }
        }

        if (holder.iconView != null) {
            // An icon id of 0, or a null icons array, hides the image view for that row.
            if (icons != null && icons[position] != 0) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(icons[position]);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
        }
        holder.valueView.setText(labels[position]);

        return convertView;
    }

    private int[] icons;
    private String[] labels;

    private int count;

    private Context context;
    private LayoutInflater inflater;
    private int layoutId = R.layout.net_month_item;

    static final class MonthHolder {
        TextView tagView;
        TextView valueView;
        ImageView iconView;
    }
}
