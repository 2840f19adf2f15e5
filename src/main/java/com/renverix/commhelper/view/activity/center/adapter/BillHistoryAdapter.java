/*
 * Adapts a list of BillHistoryQueryData for display, filling each reused row with the bill name
 * and fee. A null or empty name or fee is shown as one fixed placeholder text instead of a blank.
 * The holder also keeps the group layout and a third text view, which getView looks up but never
 * fills.
 */
package com.renverix.commhelper.view.activity.center.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.BillHistoryQueryData;

import java.util.ArrayList;

public final class BillHistoryAdapter extends BaseAdapter {
	private ArrayList<BillHistoryQueryData> bills;
	private Context context;

	public BillHistoryAdapter(Context c, ArrayList<BillHistoryQueryData> bills) {
		this.context = c;
		this.bills = bills;
	}

	@Override
	public int getCount() {
		return bills.size();
	}

	@Override
	public Object getItem(int position) {
		return bills.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			android.view.ViewGroup parent) {
		BillHistoryQueryData billHistoryQueryData = bills.get(position);
		BillHistoryViewHolder holder;
		if (convertView == null) {
			holder = new BillHistoryViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.center_manage_billhistoryquery_list_item, parent,
					false);
			holder.groupLayout = (LinearLayout) convertView
					.findViewById(R.id.groupLinearLayout);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.text_name);
			// The layout uses generic ids: text1 holds the fee and text3 becomes thirdView.
			holder.feeView = (TextView) convertView.findViewById(R.id.text1);
			holder.thirdView = (TextView) convertView.findViewById(R.id.text3);
			convertView.setTag(holder);
		} else {
			holder = (BillHistoryViewHolder) convertView.getTag();
		}
		String name = billHistoryQueryData.billName;
		String fee = billHistoryQueryData.billFee;
		Log.e("debug", String.valueOf(name));
		// Both null and "" are caught. Every branch sets a text, because a reused row would
		// otherwise still show the fee of the bill it last displayed.
		if (fee == null || "".equals(fee)) {
			holder.feeView.setText("为空");
		} else {
			holder.feeView.setText(fee);
		}

		// This is the same rule as for the fee. For example, a bill with name null and fee "12.50"
		// shows the placeholder in the name cell and 12.50 in the fee cell.
		if (name == null || "".equals(name)) {
			holder.nameView.setText("为空");
		} else {
			holder.nameView.setText(name);
		}
		return convertView;
	}

	final class BillHistoryViewHolder {
		LinearLayout groupLayout;
		TextView nameView;
		TextView feeView;
		TextView thirdView;
	}
}
