/*
 * Binds a list of points-detail records to list rows, each showing the record's type name, date
 * and amount. The amount follows the label 积分 with a plus sign, except for payment_type "7105",
 * which gets no plus sign.
 */
package com.renverix.commhelper.view.activity.integralhall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.integralhall.IntegralDetailInfo;

import java.util.List;

/**
 * 积分详情适配器
 *
 */
public final class IntegralDetailAdapter  extends BaseAdapter {
	

	    private Context context;
	    private List<IntegralDetailInfo> details;


	    public IntegralDetailAdapter(Context context ,List<IntegralDetailInfo> details) {
	        this.context = context;
	        this.details=details;
	    }


	    @Override
	    public int getCount() {
	        // The list passed in is used directly as the row source, so it must not be null, and
	        // changes to it appear once the adapter is notified.
	        return details.size();
	    }

	    @Override
	    public Object getItem(int position) {
	        // Returns the position itself, not the IntegralDetailInfo record, so callers must read
	        // the record from their own list.
	        return position;
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	        // Inflates only when there is no recycled row; with a null parent the layout root's
	        // own layout parameters are not applied.
	        if(null==convertView){
	            convertView = LayoutInflater.from(context).inflate(R.layout.lay_get_lv_item, null);
	        }
	        // No holder is cached, so these three lookups run again on every bind.
	        TextView text_tv = (TextView) convertView.findViewById(R.id.tv_name);
	        TextView num_tv = (TextView) convertView.findViewById(R.id.tv_num);
	        TextView time_tv = (TextView) convertView.findViewById(R.id.tv_time);
	        text_tv.setText(details.get(position).payment_type_name);
	        time_tv.setText(details.get(position).payment_date);
	        // For example, amount "20" shows as 积分20 for type "7105" and 积分+20 for any other type;
	        // payment_type must be non-null or equals throws.
	        if(details.get(position).payment_type.equals("7105")){
		        num_tv.setText("积分"+details.get(position).payment_amount);
	        }else{
	        	num_tv.setText("积分+"+details.get(position).payment_amount);
	        }
	        return convertView;
	    }
	
}
