/*
 * Turns a list of GroupInfo into single-line rows showing each group's title, recycling rows
 * through a holder stored as the view tag.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.GroupInfo;

import java.util.List;

/**
 * 最近分组的自定义列表适配器
 */

public final class GroupAdapter extends BaseAdapter{

	private List<GroupInfo> groups;
	private Context context;
	private GroupViewHolder holder;

	public GroupAdapter(Context context, List<GroupInfo> groups){
		this.context = context;
		this.groups = groups;
	}
	@Override
	public int getCount() {
		// The list must not be null and is used as given, so changes made to it appear after
		// notifyDataSetChanged.
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only new rows are inflated and searched for the title view; recycled rows reuse the
		// holder from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.sms_populsit_item, null);
			holder = new GroupViewHolder();
			holder.title = (TextView)convertView.findViewById(R.id.populist_contact_groupname);
			convertView.setTag(holder);
		}else{
			holder = (GroupViewHolder)convertView.getTag();
		}
		holder.title.setText(groups.get(position).getTitle());
		return convertView;
	}

	private final class GroupViewHolder {
		TextView title;
	}
}
