/*
 * Lists audited content entries, each a string map read by the keys cy_state, cy_content,
 * cy_auditcontent and cy_isenable. getView reuses a recycled row through its ViewHolder tag. It
 * writes the content with a coloured status suffix chosen by cy_state, and shows an on or off
 * image chosen by cy_isenable.
 */
package com.renverix.commhelper.view.activity.companycaiyin.a;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;

import java.util.ArrayList;
import java.util.Map;

/*
 * 管理
 */
public final class AuditListAdapter extends BaseAdapter {
    private Activity  activity           = null;
    private ArrayList<Map<String, String>> items          = null;
    
    public AuditListAdapter(Activity activity, ArrayList<Map<String, String>> items) {
        this.activity = activity;
        this.items = items;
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
        return 0;
    }
    
    public int getItemViewType(int position) {
        String state = (this.items.get(position))
                .get("cy_state");
        if (state.equals("审核通过")) {
            return 1;
        }
        return -1;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder;
        // A row is inflated only when none is recycled; the holder stored as the tag spares the
        // findViewById lookups on reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.txzsqy_contentmanager_list_layout, null);
            holder.contentView = (TextView) convertView.findViewById(R.id.cy_content);
            holder.enableView = (FrameLayout) convertView.findViewById(R.id.imgEnable);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the three states below set the text; 审核中 shows cy_auditcontent while the other two
        // show cy_content. For example cy_content "Hello" with state 审核通过 renders as "Hello
        // ---" followed by 审核通过 in #87bc19.
        String status = items.get(position).get("cy_state");
        if (status.equals("审核中")) {
            // Html.fromHtml turns the font tag into a coloured span, so only the status suffix
            // takes the #e70179 colour; the content is parsed as HTML too.
            String html1 = "<font color='#e70179'>" + "审核中" + "</font>";
            holder.contentView.setText(Html.fromHtml(items.get(position).get("cy_auditcontent")+"     ---"+html1));
        }
        if (status.equals("审核不通过")) {
            String html1 = "<font color='#e70179'>" + "审核不通过" + "</font>";
            holder.contentView.setText(Html.fromHtml(items.get(position).get("cy_content")+"     ---"+html1));
        }
        if (status.equals("审核通过")) {
            String html1 = "<font color='#87bc19'>" + "审核通过" + "</font>";
            holder.contentView.setText(Html.fromHtml(items.get(position).get("cy_content")+"     ---"+html1));
        }
        // cy_isenable "1" shows the open image and "0" the off image; any other value leaves the
        // frame's visibility and background as they were.
        String enableStr = items.get(position).get("cy_isenable");
        if ("1".equals(enableStr)){
            holder.enableView.setVisibility(View.VISIBLE);
            holder.enableView.setBackgroundResource(R.drawable.open);
        }
        if("0".equals(enableStr)){
            holder.enableView.setVisibility(View.VISIBLE);
            holder.enableView.setBackgroundResource(R.drawable.off);
        }

        return convertView;
    }

    public static final class ViewHolder {
        TextView contentView;
        FrameLayout enableView;
    }
}
