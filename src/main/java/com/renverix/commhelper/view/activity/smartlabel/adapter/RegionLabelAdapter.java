/*
 * List adapter that shows one row per SmartLableTypeInfo, with its label name and contact count as
 * a plain number. Rows use region_label_list_item and keep their two TextViews in a ViewHolder
 * stored as the row's tag, so recycled rows skip findViewById. The adapter keeps the list it was
 * given rather than a copy, so the owner changes that list and calls notifyDataSetChanged to
 * refresh.
 */
package com.renverix.commhelper.view.activity.smartlabel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;

import java.util.ArrayList;

/**
 * @ClassName: RegionLabelAdapter
 * @Description: 地域标签列表适配器
 */
public final class RegionLabelAdapter extends BaseAdapter {
	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 地域列表
	 */
	private ArrayList<SmartLableTypeInfo> items;

	/**
	 * 构造器
	 * 
	 * @param context
	 * @param regions
	 */
	public RegionLabelAdapter(Context context, ArrayList<SmartLableTypeInfo> regions) {
		this.context = context;
		// Only the reference is kept, so entries the caller adds or removes show up after
		// notifyDataSetChanged.
		this.items = regions;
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
	public final long getItemId(int position) {
		// Ids are positions, so an item's id changes when items before it are removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// The layout is inflated with a null parent, so the inflater does not apply the root's
			// layout parameters from XML.
			convertView = LayoutInflater.from(context).inflate(R.layout.region_label_list_item, null);
			holder = new ViewHolder();
			holder.regionView = (TextView) convertView.findViewById(R.id.region);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder that was set in the branch above.
			holder = (ViewHolder) convertView.getTag();
		}
		SmartLableTypeInfo region = items.get(position);
		holder.regionView.setText(region.getLableName());
		// String.valueOf makes setText receive text: a count of 12 shows "12", whereas a bare int
		// would be taken as a resource id.
		holder.countView.setText(String.valueOf(region.getLableCount()));
		return convertView;
	}

	/**
	 * @ClassName: ViewHolder
	 * @Description: 辅助类
	 */
	private final class ViewHolder {
		/**
		 * 标签
		 */
		public TextView regionView;
		
		/**
		 * 联系人数量
		 */
		public TextView countView;
	}
}
