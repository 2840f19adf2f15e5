/*
 * Lists recipient strings, each with a checkbox that is checked when the string is a key in
 * checkedItems. The adapter shares items, recentItems, checkedItems and handler with
 * RecordCheckListener, which edits them in place on each tap. The caller's collections are kept by
 * reference, so the caller sees those edits.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renverix.commhelper.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 短信写信录下的自定义列表适配器
 */

public final class SmsRecordAdapter extends BaseAdapter {
	
	Handler handler;
	private Context context;
	ArrayList<String> items;
	ArrayList<String> recentItems;
	/**
	 * Keyed by the item string; only the presence of a key matters, and the listener stores 0 as
	 * the value.
	 */
	Map<String,Integer>checkedItems;
	private RecordViewHolder holder;

	public SmsRecordAdapter(Context context,Handler handler, ArrayList<String> items ,ArrayList<String> recentItems,Map<String,Integer>checkedItems){
		this.context = context;
		this.items = items;
		this.checkedItems = checkedItems;
		this.recentItems=recentItems;
		this.handler=handler;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_record, null);
			holder = new RecordViewHolder();
			holder.text = (TextView)convertView.findViewById(R.id.smsrecord_item_smsdata);
			holder.checkBox=(CheckBox)convertView.findViewById(R.id.smsrecord_item_check);
			convertView.setTag(holder);
		}else{
			holder = (RecordViewHolder) convertView.getTag();
		}
			
		holder.text.setText(items.get(position));
		// The checked state is set in both branches, so a recycled row never keeps the previous
		// item's checkbox state.
		if(checkedItems.containsKey(items.get(position))){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		
		// A new listener on each bind ties the checkbox to this row's current position, so a
		// recycled row does not act on its old item.
		holder.checkBox.setOnClickListener(new RecordCheckListener(this,position));

		return convertView;
	}

	final class RecordViewHolder {
		TextView text;
		CheckBox checkBox;
	}

}
