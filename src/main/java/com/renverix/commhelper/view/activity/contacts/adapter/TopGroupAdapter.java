/*
 * Lists corporate address groups from a CorpaddressGroups container, showing each group's name and
 * its count followed by 人. Each row's button gets a TopGroupClickListener2, which removes that
 * group from the shared groups field and calls notifyDataSetChanged. That call here also runs
 * Utils.setListViewHeight on the ListView passed to the constructor.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.CorpaddressGroups;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.util.Utils;

/**
 * 企业联系人常用组适配器 Corp Address Favourite Adapter.
 * 
 */
public final class TopGroupAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Package-visible so TopGroupClickListener2 can remove groups from it.
	 */
	CorpaddressGroups groups;
	private ListView listView;

	public TopGroupAdapter(Context context, ListView listView, CorpaddressGroups groups) {
		this.context = context;
		this.listView = listView;
		this.groups = groups;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

		Utils.setListViewHeight(listView, 2);
	}

	@Override
	public int getCount() {
		return groups.getSize();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	final class TopGroupViewHolder {
		TextView groupNameText = null;
		TextView groupCountText = null;
		ImageButton topButton;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopGroupViewHolder holder;
		if (convertView == null) {
			holder = new TopGroupViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.top_group, null);
			holder.groupNameText = (TextView) convertView.findViewById(R.id.groupName);
			holder.groupCountText = (TextView) convertView.findViewById(R.id.groupCount);
			holder.topButton = (ImageButton) convertView.findViewById(R.id.is_top);
			convertView.setTag(holder);
		} else {
			holder = (TopGroupViewHolder) convertView.getTag();
		}

		// The bean is fetched on each bind and a new button listener is built for it, so a
		// recycled row's button acts on its current group.
		final CorpaddressGroupsBean groupBean = groups.get(position);
		holder.groupNameText.setText(groupBean.name);
		// For example, a count of 12 is shown as 12人.
		holder.groupCountText.setText(groupBean.count + "人");
		//设置监听事件
		holder.topButton.setOnClickListener(new TopGroupClickListener2(this, groupBean));

		return convertView;
	}
}
