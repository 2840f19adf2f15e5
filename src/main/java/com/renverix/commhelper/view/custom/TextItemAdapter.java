/*
 * Supplies plain text rows for a dialog list from a string array, each row inflated from
 * dialog_tv_item with a label and a divider line. Rows are recycled through a holder kept in the
 * view tag, and the divider is hidden only on the final row. setItems swaps in a new array but
 * leaves refreshing to the caller.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;

public final class TextItemAdapter extends BaseAdapter {
    final class TextItemHolder {

        View divider;
        TextView label;
    }

    private int count;
    private String items[];
    private LayoutInflater inflater;

    public TextItemAdapter(Context context, String as[]) {
        items = null;
        // count is cached from the array length, so the list size changes only through the
        // constructor or setItems.
        count = as.length;
        inflater = LayoutInflater.from(context);
        items = as;
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Object getItem(int i) {
        // The item is the boxed position, not the string.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        TextItemHolder holder;
        if (view == null) {
            holder = new TextItemHolder();
            view = inflater.inflate(R.layout.dialog_tv_item, parent, false);
            holder.label = (TextView) view.findViewById(R.id.tvDialogItem);
            holder.divider = view.findViewById(R.id.viewLine);
            view.setTag(holder);
        } else {
            holder = (TextItemHolder) view.getTag();
        }
        holder.label.setText(items[position]);
        // No divider under the last item
        if (position == count - 1) {
            // Both branches are needed because a recycled row keeps its last visibility.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * notifyDataSetChanged must follow this call; until then the list still works from the old
     * count.
     */
    public final void setItems(String as[]) {
        count = as.length;
        items = as;
    }
}
