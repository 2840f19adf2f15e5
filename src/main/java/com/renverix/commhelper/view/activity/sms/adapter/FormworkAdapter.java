/*
 * Supplies list rows for a list of template strings, each showing the text and a checkbox that is
 * checked when the text equals the currently selected template. The selection starts from a stored
 * preference value read in the constructor and can be replaced through setCurrentSms. Each bound
 * row's checkbox gets a SelectItemListener that holds this adapter and the row position.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.sms.SharePreferencesOper;

import java.util.ArrayList;

/**
 * 模板的适配器
 */
public final class FormworkAdapter extends BaseAdapter {
	private Context context;
	/**
	 * 保存了所有的模板数据
	 */
	ArrayList<String> items;
	/**
	 * 记录了当前选择的模板的内容
	 */
	String currentSms;
	/**
	 * Shared holder that each getView call overwrites; it is only valid for the row being bound at
	 * that moment.
	 */
	private ItemHolder holder;
	
	public final void setCurrentSms(String currentSms) {
		this.currentSms = currentSms;
	}

	public final String getCurrentSms() {
		return currentSms;
	}

	public FormworkAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
		// Starts with the saved selection, or an empty string when nothing was saved, so no row is
		// checked at first unless a template is itself empty.
		currentSms = SharePreferencesOper.getSPValue(context,
				"str_CurrentAutoSms", 0, "str_CurrentAutoSms", "");
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_formwork, null);
			holder = new ItemHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.formwork_item_smsdata);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.formwork_item_check);
			convertView.setTag(holder);
		}else{
			holder = (ItemHolder) convertView.getTag();
		}
		holder.textView.setText(items.get(position));
		// Compares by text, so if two templates hold identical text, both rows show as checked.
		if(items.get(position).equals(currentSms)){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		// A fresh listener is set on every bind because a recycled row may now stand for a
		// different position.
		holder.checkBox.setOnClickListener(new SelectItemListener(this, position));
		return convertView;
	}
	
	/**
	 * 视图缓存
	 */
	final class ItemHolder {
		TextView textView;
		CheckBox checkBox;
	}

}
