/*
 * Lists HisCyInfoBean history records, each row showing a two-digit sequence number, the record's
 * type text and its content, using the cy_history_adapter layout. setItems replaces the backing
 * list by reference and sends no notification, so the list redraws only when notifyDataSetChanged
 * is called separately. getItem returns the bean through getItemAt. Rows keep a
 * CyHistoryItemViewHolder in their tag so the views are looked up only once.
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
 * 加载彩印历史纪录信息
 */
public final class CyHistoryAdapter extends BaseAdapter
{

    private Context context;
    /**
     * Starts empty, so getCount returns 0 before setItems. setItems must not receive null, because
     * getCount calls size on this list.
     */
    private List<HisCyInfoBean> items = new ArrayList<HisCyInfoBean>();

    /**
     * Constructor
     */
    public CyHistoryAdapter(Context context)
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

    public final HisCyInfoBean getItemAt(int index)
    {
        // Has no range check of its own, so an index outside the list throws
        // IndexOutOfBoundsException, and so does getItem.
        return this.items.get(index);
    }

    @Override
    public final Object getItem(int position)
    {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CyHistoryItemViewHolder holder;
        if (convertView == null)
        {
            holder = new CyHistoryItemViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.cy_history_adapter, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_name_cyhistory);
            holder.idView = (TextView) convertView.findViewById(R.id.tv_id_cyhistory);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content_cyhistory);
            convertView.setTag(holder);
        }
        else
        {
            holder = (CyHistoryItemViewHolder) convertView.getTag();// 从convertView中获取Holder
        }

        // Guards against a position past the current list; such a row keeps whatever text its
        // reused view last held.
        if (position < this.items.size())
        {
            TextView idView = holder.idView;
            int index = position + 1;
            // The colour is set on every bind because rows are reused.
            idView.setTextColor(Color.BLACK);
            // Pads to two digits: position 0 gives "01", position 8 gives "09", position 9 gives
            // "10", and 100 or more prints unchanged.
            idView.setText(index < 10 ? "0" + index : "" + index);
            HisCyInfoBean bean = this.items.get(position);
            holder.titleView.setText(bean.getTypeStr());
            holder.contentView.setText(bean.getContent());
        }
        return convertView;
    }

    final class CyHistoryItemViewHolder
    {
        public TextView titleView;
        public TextView idView;
        public TextView contentView;
    }
}
