/*
 * Lists TelephoneGroupData entries by their ecname, one TextView row each, reusing rows through
 * GroupViewHolder. setGroups can replace the list. getItem returns the position itself rather than
 * the group, so callers must look the group up in their own list.
 */
package com.renverix.commhelper.view.activity.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;

import java.util.ArrayList;

/**
 * 集团号码列表
 */
public class GroupAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int layoutRes = R.layout.group_item;
	// 数据源
	private ArrayList<TelephoneGroupData> groups = null;
	private Context context;
	private final String tag = GroupAdapter.class.getSimpleName();

	public GroupAdapter(Context context, ArrayList<TelephoneGroupData> groups) {
		this.context = context;
		this.groups = groups;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * This only swaps the reference, so the caller must call notifyDataSetChanged for the list to
	 * redraw. A null list makes getCount throw.
	 */
	public final void setGroups(ArrayList<TelephoneGroupData> groups) {
		this.groups = groups;
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, for example 2 for the third row, not a TelephoneGroupData.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder viewhHolder;
		if (convertView == null) {
			viewhHolder = new GroupViewHolder();
			// parent supplies the layout params, and attachToRoot is false because the AdapterView
			// adds the row itself.
			convertView = inflater.inflate(layoutRes, parent, false);
			viewhHolder.nameView = (TextView) convertView
					.findViewById(R.id.tv_group_name);

			convertView.setTag(viewhHolder);
		} else {
			viewhHolder = (GroupViewHolder) convertView.getTag();
		}
		// 绑定数据
		TelephoneGroupData connectionUser = groups
				.get(position);
		viewhHolder.nameView.setText(connectionUser.ecname);

		return convertView;
	}

	static final class GroupViewHolder {
		TextView nameView;
	}
}
