/*
 * Shows groups as rows with a title and a checkbox, using each group's isThisGroup flag as its
 * selection state. setGroups must run before rows are drawn: getCount returns 0 while groups is
 * null, but getView indexes the list directly. Checkbox clicks write back through
 * GroupCheckListener2, which reads the package-visible groups field.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.GroupInfo;

import java.util.List;

public final class GroupSelectAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	

	/**组集合*/
	List<GroupInfo> groups;
				
	private Context context;
	
	public GroupSelectAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * 设置组集合
	 * @param groups 组集合
	 */
	
	public void setGroups(List<GroupInfo> groups){
		// The list is held by reference and no refresh is triggered, so the caller must notify the
		// list view itself.
		this.groups = groups;
	}
	
	@Override
	public int getCount() {
		return groups==null?0:groups.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns 0 for every position; callers that need the group must read groups.
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	final class GroupSelectViewHolder {
		TextView titleView;
		CheckBox checkBox;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		GroupSelectViewHolder holder;
		if (null == convertView) {
			holder = new GroupSelectViewHolder();
			convertView = inflater.inflate(R.layout.dialog_group_item, parent, false);
			holder.titleView = (TextView) convertView.findViewById(R.id.tvDialogItem);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbChoice);
			convertView.setTag(holder);
		} else {
			holder = (GroupSelectViewHolder) convertView.getTag();
		}
		holder.checkBox.setChecked(false);
		holder.titleView.setText(groups.get(position).getTitle());
		holder.checkBox.setChecked(groups.get(position).isThisGroup());
		// A new listener is bound on every call so a recycled checkbox writes to the group at its
		// current position.
		holder.checkBox.setOnClickListener(new GroupCheckListener2(this, position));
		return convertView;
	}

}
