/*
 * Lists products as rows showing a name and a description, one row per element of the list given
 * to the constructor. Views are recycled through a RefuelHolder stored in each row's tag.
 */
package com.renverix.commhelper.view.activity.netmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.netmonitor.req.BestProduct;

import java.util.ArrayList;

public final class RefuelAdapter extends BaseAdapter {
    public RefuelAdapter(Context context, ArrayList<BestProduct> products) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.products = products;
    }

    @Override
    public final int getCount() {
        // The list is held by reference, so changes the caller makes to it appear after
        // notifyDataSetChanged. A null list makes this call throw.
        return products.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int location, View view, ViewGroup parent) {
        RefuelHolder holder;
        if (view == null) {
            // Inflating with a null parent means the root layout params declared in XML are not
            // applied.
            view = inflater.inflate(R.layout.net_boss_refuel_item, null);
            holder = new RefuelHolder();
            holder.titleView = (TextView) view
                    .findViewById(R.id.tvRefuelTitle);
            holder.contentView = (TextView) view
                    .findViewById(R.id.tvRefuelContent);

            view.setTag(holder);
        } else {
            holder = (RefuelHolder) view.getTag();
        }

        // The name and description are copied straight from the product; a null value shows as an
        // empty TextView.
        final BestProduct product = products.get(location);
        holder.titleView.setText(product.deal_id_name);
        holder.contentView.setText(product.deal_id_desc);

        return view;
    }

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<BestProduct> products;

    final class RefuelHolder {
        TextView titleView;
        TextView contentView;
    }
}
