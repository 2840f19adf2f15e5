/*
 * Renders product offers as grid cells. Each cell's price, flow amount and description come from
 * the BestFlowInfo that FlowTypeMapping returns for the product. The background is chosen per
 * product: one specific deal id has its own background and may show its price as already claimed,
 * hot products get the hot background, and the rest use their type's background. setProducts only
 * swaps the list reference, so callers must refresh the view themselves.
 */
package com.renverix.commhelper.view.activity.netmonitor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.netmonitor.BestFlowInfo;
import com.renverix.commhelper.bean.netmonitor.FlowTypeMapping;
import com.renverix.commhelper.bean.netmonitor.req.BestProduct;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.activity.netmonitor.BestProductDetailActivity;

import java.util.ArrayList;

public class BestProductAdapter extends BaseAdapter {
    private final String tag = BestProductAdapter.class.getSimpleName();

    public BestProductAdapter(Context context, ArrayList<BestProduct> products) {
        this.context = context;
        this.products = products;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    /**
     * The list must not be null, because getCount calls size() on it. No notifyDataSetChanged is
     * issued here.
     */
    public void setProducts(ArrayList<BestProduct> products) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolder holder;
        if (convertView == null) {
            holder = new ProductHolder();
            // Inflating against the parent with attachToRoot false keeps the XML layout params
            // while leaving it to the grid to attach the view.
            convertView = inflater.inflate(
                    R.layout.net_best_product_grid_view_item, parent, false);

            holder.priceView = (TextView) convertView
                    .findViewById(R.id.tvProductPrice);
            holder.flowView = (TextView) convertView
                    .findViewById(R.id.tvProductFlow);
            holder.descView = (TextView) convertView
                    .findViewById(R.id.tvProductDesc);

            convertView.setTag(holder);
        } else {
            holder = (ProductHolder) convertView.getTag();
        }
        BestProduct product = products.get(position);
        BestFlowInfo info = FlowTypeMapping.getInstance()
                .getFlowType(product);
        // The price is rewritten on every bind, so a recycled cell that showed 已领取 gets its real
        // price back.
        holder.priceView.setText(info.itemPrice);
        holder.flowView.setText(info.itemCount);
        holder.descView
                .setText(FlowTypeMapping.getProductDesc(info.itemType));

        // Every branch sets a background, because convertView may be recycled from a cell of a
        // different kind.
        if (product.deal_id == 1000210034) {
            convertView.setBackgroundResource(R.drawable.flow_free_bak);

            String s = PreferenceHelper.getInstance()
                    .getStringOrEmpty(BestProductDetailActivity.freeProductKey);
            // This is a substring test: the saved string must contain the login phone number
            // immediately followed by the deal id. Having type 6 alone is also enough to show 已领取.
            if ((!TextUtils.isEmpty(s) && s.contains(PhoneInfoUtils.getLoginPhoneNum() + product.deal_id))
                    || UserData.getInstance().isHasType6()) {
                holder.priceView.setText("已领取");
            }
        } else if (product.isHot && info.itemType != 400) {
            convertView.setBackgroundResource(R.drawable.flow_hot_bak);
        } else {
            convertView.setBackgroundResource(FlowTypeMapping
                    .getProductBg(info.itemType));
        }
        return convertView;
    }

    static final class ProductHolder {
        TextView priceView;
        TextView flowView;
        TextView descView;
    }


    private Context context;
    private ArrayList<BestProduct> products;
    private LayoutInflater inflater;
}
