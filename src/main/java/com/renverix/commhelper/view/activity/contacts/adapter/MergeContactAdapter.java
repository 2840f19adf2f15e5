/*
 * Shows the contacts of one merge group as rows, each holding the contact's name and one added
 * text line per phone number. Every getView call inflates a fresh row. adjustListViewHeight
 * measures those rows and sets the hosting ListView's height to their total, so every row fits.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.MergeContactBean;

import java.util.ArrayList;
import java.util.List;

public final class MergeContactAdapter extends BaseAdapter {
    private Context context;
    private List<MergeContactBean> contacts;
    private LayoutInflater inflater;
    /**
     * Shared by every number TextView: full width, height fitted to the text.
     */
    LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    public MergeContactAdapter(Context context, List<MergeContactBean> contacts,
            LayoutInflater inflater) {
        super();
        this.context = context;
        this.contacts = contacts;
        this.inflater = inflater;
    }

    public int getCount() {
        // Expects a non-null list.
        return contacts.size();
    }

    public Object getItem(int position) {
        return contacts.get(position);
    }

    public long getItemId(int index) {
        return index;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        MergeViewHolder holder = new MergeViewHolder();

        // convertView is ignored and a new row is inflated on every call, so the numbers appended
        // to phoneList below never pile up on a reused row.
        convertView = inflater.inflate(R.layout.merge_list_child_item, parent, false);

        holder.headFont = (TextView) convertView.findViewById(R.id.dir_head_font);
        holder.headImage = (ImageView) convertView.findViewById(R.id.dir_head);
        holder.nameText = (TextView) convertView.findViewById(R.id.dir_name);
        holder.phoneList = (LinearLayout) convertView.findViewById(R.id.phone_list);

        convertView.setTag(holder);

        MergeContactBean bean = (MergeContactBean) getItem(position);
        holder.nameText.setText(bean.getName());

        ArrayList<String> phones = bean.getNumbers();
        if (phones != null) {
            for (String e : phones) {
                TextView tt = new TextView(context);
                tt.setText(e);
                holder.phoneList.addView(tt, itemLayoutParams);
            }
        }

        // The row itself takes neither clicks nor focus.
        convertView.setClickable(false);
        convertView.setFocusable(false);

        return convertView;
    }

    /**
     * 根据数据的大小 设置ListView的高度
     */
    public void adjustListViewHeight(ListView listView) {
        // Adds each row's measured height, plus one divider between each pair of rows. Example:
        // three 60 px rows with 2 px dividers give 180 + 2 * 2 = 184 px. measure(0, 0) passes
        // unspecified specs, so each row reports its natural size.
        int totalHeight = 0;
        for (int i = 0; i < getCount(); i++) {
            View listItem = getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项的高度
            totalHeight += listItem.getMeasuredHeight(); // 统计全部子项的总高度
        }
        // 获取Listview的属性
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * (getCount() - 1);
        listView.setLayoutParams(params);
    }

    public final class MergeViewHolder {
        TextView headFont;
        ImageView headImage;
        TextView nameText;
        LinearLayout phoneList;
    }
}
