/*
 * Shows SmsContent texts, one per row, each row's background alternating between two drawables by
 * position. Rows are recycled through a holder kept in the view's tag.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContent;

import java.util.List;

public final class SmsContentAdapter extends BaseAdapter {
    private List<SmsContent> contents;
    private Context context;

    /**
     * The position's parity picks the background: positions 0 and 4 use sms_content1, and
     * positions 1 and 3 use sms_content2.
     */
    private static final int[] contentBackgrounds = { R.drawable.sms_content1, R.drawable.sms_content2 };

    public SmsContentAdapter(Context context, List<SmsContent> contents) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView never reads a null list.
        return contents != null ? contents.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SmsContentHolder holder = null;
        // A new row caches its two child views in a holder. Recycled rows reuse it and get both
        // fields overwritten below.
        if (convertView == null) {
            holder = new SmsContentHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.sms_content_item, null);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.tv_textview);
            holder.backgroundView = convertView
                    .findViewById(R.id.sms_content_bg);
            convertView.setTag(holder);
        } else {
            holder = (SmsContentHolder) convertView.getTag();
        }

        // The position is always below the size reported by getCount, so get does not go out of
        // range.
        holder.contentView.setText(contents.get(position).getContent());
        holder.backgroundView
                .setBackgroundResource(contentBackgrounds[position % 2]);

        return convertView;
    }

    final class SmsContentHolder {
        TextView contentView;
        View backgroundView;
    }

}
