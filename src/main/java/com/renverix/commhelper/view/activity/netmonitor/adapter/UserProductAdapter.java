/*
 * Binds the user's subscribed products to rows with a name, a usage ratio (shown as a progress bar
 * and percent text) and usage amounts. For one particular deal id, the name comes from
 * MarketActivityHelper when it supplies a title. TrafficMonitoring computes the ratio and fills
 * the value and already-used texts. enableSingleLine and setProducts only affect later binds and
 * do not trigger a refresh.
 */
package com.renverix.commhelper.view.activity.netmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.MarketActivityHelper;
import com.renverix.commhelper.bean.netmonitor.res.UserProduct;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;
import com.renverix.commhelper.view.activity.netmonitor.MyProgressView;

import java.util.ArrayList;

public class UserProductAdapter extends BaseAdapter {
    private final String tag = UserProductAdapter.class.getSimpleName();

    public UserProductAdapter(Context context, ArrayList<UserProduct> products) {
        this.context = context;
        this.products = products;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    /**
     * Swaps the list reference only; the list must not be null, because getCount calls size() on
     * it.
     */
    public void setProducts(ArrayList<UserProduct> products) {
        this.products = products;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean singleLine = false;

    /**
     * There is no call to turn this off. Once set, every later bind, recycled rows included, is
     * made single-line.
     */
    public void enableSingleLine() {
        singleLine = true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserProductHolder holder;
        if (convertView == null) {
            holder = new UserProductHolder();
            // Inflating with a null parent means the root layout params declared in XML are not
            // applied.
            convertView = inflater.inflate(R.layout.net_use_product_item1,
                    null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tvProductName);
            holder.useValueView = (TextView) convertView
                    .findViewById(R.id.tvProductUseValue);

            holder.alreadyView = (TextView) convertView
                    .findViewById(R.id.net_already);
            holder.progressView = (MyProgressView) convertView
                    .findViewById(R.id.net_progress);
            holder.proportionView = (TextView) convertView
                    .findViewById(R.id.tvProductUsePro);
            convertView.setTag(holder);
        } else {
            holder = (UserProductHolder) convertView.getTag();
        }

        final UserProduct product = products.get(position);

        if (product.deal_id == 1000210034) {
            final String title =
                    MarketActivityHelper.getFreeFlowTitle(context);

            // A null title falls back to deal_name, the same text every other product shows.
            if (title != null) {
                holder.nameView.setText(title);
            } else {
                holder.nameView.setText(product.deal_name);
            }
        } else {
            holder.nameView.setText(product.deal_name);

        }

        if (singleLine) {
            holder.nameView.setSingleLine();
            holder.useValueView.setSingleLine();
        }

        // The ratio is capped at 1 and scaled to a percent only when sum_flow is above -1.
        // Example: 0.456 with sum_flow 0 becomes 45.6 and shows 45%, because the cast truncates.
        // With sum_flow -1 it stays 0.456 and shows 0%. A ratio of 1.3 shows 100%.
        float pro = TrafficMonitoring.getFromatUserPro(product);
        pro = pro > 1? 1.0F: pro;

        if (product.sum_flow > -1l) {
            pro = pro * 100;
        }

        holder.progressView.setLevelImage((int) pro);
        holder.progressView.setProgress(pro);
        holder.proportionView.setText(((int) pro) + "%");

        // Fills both the value text and the already-used text from the product.
        TrafficMonitoring.getFromatUserProduct1(holder.useValueView,
                holder.alreadyView, product);

        return convertView;
    }

    public final class UserProductHolder {
        TextView nameView;
        TextView useValueView;
        TextView alreadyView;
        MyProgressView progressView;
        TextView proportionView;
    }

    private Context context;
    private ArrayList<UserProduct> products;
    private LayoutInflater inflater;
}
