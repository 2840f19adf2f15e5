/*
 * Displays a list of maps, each expected to hold a UserManagerInfo under the key uinfo, and shows
 * only that object's role text in each row. Rows are reused through NetCallViewHolder. getItem
 * returns the position rather than the map, so callers read the map from their own list.
 */
package com.renverix.commhelper.view.activity.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companybusiness.UserManagerInfo;
import com.renverix.commhelper.util.LogUtils;

import java.util.ArrayList;
import java.util.Map;

public class NetCallAdapter extends BaseAdapter {

	// 数据源
	private ArrayList<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
	// item布局资源
	private int layoutRes = R.layout.net_call_item;
	private LayoutInflater inflater;

	private Context context;
	private final String tag = NetCallAdapter.class.getSimpleName();

	public NetCallAdapter(Context context,
			ArrayList<Map<String, Object>> items) {
		this.context = context;
		this.items = items;
		// The incoming size is logged here, so a null list fails in the constructor rather than
		// later in getCount.
		LogUtils.e(tag, items.size() + "");
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return items.size();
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
		NetCallViewHolder viewhHolder;
		if (convertView == null) {
			viewhHolder = new NetCallViewHolder();
			convertView = inflater.inflate(layoutRes, parent, false);
			viewhHolder.roleView = (TextView) convertView
					.findViewById(R.id.tv_Tag);
			convertView.setTag(viewhHolder);
		} else {
			viewhHolder = (NetCallViewHolder) convertView.getTag();
		}
		// The cast assumes the uinfo value is a UserManagerInfo. A missing key gives null, so
		// reading role throws. A value of another type throws ClassCastException.
		UserManagerInfo userManagerInfo = (UserManagerInfo) items.get(position)
				.get("uinfo");
		String role = userManagerInfo.role;
		LogUtils.e(tag, role);
		viewhHolder.roleView.setText(role);

		return convertView;
	}

	static final class NetCallViewHolder {
		TextView roleView;
	}
}
