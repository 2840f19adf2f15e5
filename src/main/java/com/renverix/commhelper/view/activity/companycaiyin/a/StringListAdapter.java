/*
 * Shows a list of plain strings, one per row in a single TextView, reusing recycled rows through a
 * ViewHolder tag and giving alternate rows different backgrounds.
 */
package com.renverix.commhelper.view.activity.companycaiyin.a;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;

import java.util.List;

public final class StringListAdapter extends BaseAdapter {
    private Activity  activity           = null;
    private List<String>  items          = null;
    private LayoutInflater inflater = null;
    
    public StringListAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * View.setBackground needs API level 16, so the NewApi lint check is suppressed for this
     * method.
     */
    @SuppressLint("NewApi") 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled; the holder saved as the tag spares the
        // lookup later.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.txzsqy_current_cy_list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.cy_content);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final String item = items.get(position);
        // Even positions get txzsjt_cy_back and odd ones txzsjt_cy_back2, so rows 0, 1, 2 show
        // back, back2, back; both branches set a background, so a recycled row never keeps the
        // wrong one.
        if (position%2==0) {
            convertView.setBackground(activity.getResources().getDrawable(R.drawable.txzsjt_cy_back));
        } else {
            convertView.setBackground(activity.getResources().getDrawable(R.drawable.txzsjt_cy_back2));
        }
        holder.textView.setText(item);
        return convertView;
    }

    final class ViewHolder {
        TextView textView;
    }
}
