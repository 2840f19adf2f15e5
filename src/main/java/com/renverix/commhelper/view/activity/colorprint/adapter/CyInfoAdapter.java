/*
 * Shows CyInfoBean entries already set on the phone as numbered lines such as "1. content". It
 * reuses the cy_history_adapter layout but fills only its content text. getView inflates a fresh
 * row every time and ignores convertView. A single StringBuilder field is cleared and reused to
 * build each line.
 */
package com.renverix.commhelper.view.activity.colorprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.CyInfoBean;

import java.util.Collections;
import java.util.List;

/**
 *
 * <pre>
 * 手机已设置彩印适配器。
 * </pre>
 */
public final class CyInfoAdapter extends BaseAdapter
{

    private Context context;
    /**
     * The empty list gives a count of 0 before setItems; the list given to setItems is stored by
     * reference.
     */
    private List<CyInfoBean> items = Collections.emptyList();
    private StringBuilder builder = new StringBuilder();

    /**
     * Constructor
     */
    public CyInfoAdapter(Context context)
    {
        super();
        this.context = context;
    }

    public final void setItems(List<CyInfoBean> items)
    {
        this.items = items;
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Unlike getItemId, returns the bean itself.
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call, so recycled views are never reused.
        convertView = LayoutInflater.from(this.context).inflate(R.layout.cy_history_adapter, null);
        TextView contentView = (TextView) convertView.findViewById(R.id.tv_content_cyhistory);
        CyInfoBean bean = items.get(position);
        // A null bean leaves the new row with the layout's default text.
        if (bean != null)
        {
            if (builder == null) builder = new StringBuilder();
            // Clearing the shared builder stops the previous row's text from leaking in: position
            // 0 with content "Hi" yields "1. Hi".
            builder.setLength(0);
            builder.append(position + 1).append(". ").append(bean.getCyContent());
            contentView.setText(builder.toString());
        }
        return convertView;
    }
}
