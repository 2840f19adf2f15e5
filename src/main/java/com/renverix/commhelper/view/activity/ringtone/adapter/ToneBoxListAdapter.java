/*
 * Lists tones as numbered lines in the form "N. tone—singer", each written into a TextView in an
 * inflated orderbox_adapter row.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.ToneInfo;

import java.util.List;

//铃音预览列表
public final class ToneBoxListAdapter extends BaseAdapter {

    private Context context;
    private int layoutId;
    private List<ToneInfo> toneList;

    public ToneBoxListAdapter(Context context, List<ToneInfo> toneList) {
        this.context = context;
        layoutId = R.layout.orderbox_adapter;
        this.toneList = toneList;
    }

    @Override
    public final int getCount() {
        return toneList.size();
    }

    @Override
    public final Object getItem(int position) {
        // The item is the position itself, not the ToneInfo.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip only inflation; the label is rewritten on every bind. Because
        // position + 1 is evaluated as an int before ". " is appended, position 0 with tone X by
        // singer Y reads "1. X—Y".
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(this.layoutId, null);
        }

        ((TextView) convertView.findViewById(R.id.tv_orderbox_ringrank)).setText(position + 1 + ". " + this.toneList.get(position).getToneName()
                + "—" + (this.toneList.get(position)).getSingerName());

        return convertView;
    }
}
