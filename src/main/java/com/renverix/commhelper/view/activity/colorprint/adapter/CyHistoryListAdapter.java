/*
 * Shows HisCyInfoBean history records as numbered rows with type text and content, inflated from
 * cy_history_adapter. setItems stores the caller's list by reference and sends no change
 * notification. Unlike the bean-returning history adapter, getItem here returns only the position,
 * so callers get the bean only from their own list.
 */
package com.renverix.commhelper.view.activity.colorprint.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.HisCyInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <pre>
 * 彩印历史记录。
 * </pre>
 */
public final class CyHistoryListAdapter extends BaseAdapter
{

    private Context context;
    /**
     * Empty by default so getCount is 0 before setItems. A null list passed to setItems would
     * break getCount, which calls size on it.
     */
    private List<HisCyInfoBean> items = new ArrayList<HisCyInfoBean>();

    /**
     * Constructor
     */
    public CyHistoryListAdapter(Context context)
    {
        super();
        this.context = context;
    }

    public final void setItems(List<HisCyInfoBean> items)
    {
        this.items = items;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the position boxed as an Integer, not the bean.
        return position;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CyHistoryViewHolder holder;
        if (convertView == null)
        {

            holder = new CyHistoryViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.cy_history_adapter, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name_cyhistory);
            holder.idView = (TextView) convertView.findViewById(R.id.tv_id_cyhistory);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content_cyhistory);
            convertView.setTag(holder);//将Holder存储到convertView中
        }
        else
        {
            holder = (CyHistoryViewHolder) convertView.getTag();//从convertView中获取Holder
        }

        // Skips binding for a position past the current list, which leaves the reused row's
        // previous text in place.
        if (position < this.items.size())
        {
            TextView idView = holder.idView;
            int index = position + 1;
            idView.setTextColor(Color.BLACK);
            // Index is position plus one, padded below 10: position 3 shows "04", position 11
            // shows "12".
            idView.setText(index < 10 ? "0" + index : "" + index);
            HisCyInfoBean bean = this.items.get(position);
            holder.titleView.setText(bean.getTypeStr());
            holder.contentView.setText(bean.getContent());

        }

        return convertView;
    }

    final class CyHistoryViewHolder
    {
        public TextView titleView;
        public TextView idView;
        public TextView contentView;
    }

}
