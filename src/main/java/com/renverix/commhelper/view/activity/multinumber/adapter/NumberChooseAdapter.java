/*
 * Single-choice list adapter for candidate numbers. Each row shows an msisdn with a radio button
 * and a background, both set from the public checked array. ChooseNumItemClickListener updates
 * checked and selected and then calls notifyDataSetChanged, so getView only reads them.
 */
package com.renverix.commhelper.view.activity.multinumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.multinumber.ResMultiNumChooseNum_date_subMsisdn;

import java.util.ArrayList;

public final class NumberChooseAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int count;
	private Context context = null;
	private ArrayList<ResMultiNumChooseNum_date_subMsisdn> numbers = null;
	/**
	 * Holds one flag per row; index 0 starts true and the rest false, and the click listener moves
	 * the single true flag.
	 */
	public boolean[] checked ;
	/**
	 * Index of the checked row; it starts at 0 even when the list is empty.
	 */
	public int selected;
	
	public NumberChooseAdapter(ArrayList<ResMultiNumChooseNum_date_subMsisdn> numbers,
			Context context) {
		count = numbers.size();
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.numbers = numbers;
		selected = 0; 
		// For 3 numbers this yields {true, false, false}, which matches selected = 0.
		checked = new boolean[count];
		for (int i = 0; i < count; i++) {
			if(i !=  0){
				checked[i] = false;
			}else{
				checked[i] = true;
			}
		}
	}

	public int getCount() {
		return count;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.multi_number_open_choose_num_item, parent, false);
			holder.radio = (RadioButton) convertView.findViewById(R.id.rbtnSelecte);
			holder.number=(TextView)convertView.findViewById(R.id.tvSingleItem);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both the radio state and the background are set on every call because recycled rows keep
		// the values of the row they last showed.
		if(checked[position]){
			holder.radio.setChecked(true);
			convertView.setBackgroundResource(R.drawable.shape_sms_select_contact2);
		}
		else{
			holder.radio.setChecked(false);
			convertView.setBackgroundResource(R.drawable.shape_sms_select_contact1);
		}
		holder.number.setText(numbers.get(position).msisdn);
		return convertView;
	}

	public final class ViewHolder {
		public RadioButton radio;
		public TextView number;
	}
}
