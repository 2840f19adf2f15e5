/*
 * Expandable list adapter over label groups, where each group is a SmartLableTypeInfo and its
 * getChilds() are the rows beneath it. The constructor copies the given groups into its own list,
 * so later changes to the caller's list are not seen and a new adapter must be built. Group
 * headers show the label name using the group layout. Child rows use childitem and show the name
 * and an "N位" count, with the count visible only under the first group. Group and child ids are
 * positions.
 */
package com.renverix.commhelper.view.activity.smartlabel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @ClassName: SmartLabelExpandableAdapter
 * @Description: 智能标签扩展适配器
 */
public final class SmartLabelExpandableAdapter extends
		BaseExpandableListAdapter {
	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 标签组数据
	 */
	private ArrayList<SmartLableTypeInfo> groups = new ArrayList<SmartLableTypeInfo>();

	/**
	 * 标签数量
	 */
	private HashMap<Integer, Integer> counts = new HashMap<Integer, Integer>();

	/**
	 * 构造器
	 * 
	 * @param context
	 * @param labelGroups
	 */
	public SmartLabelExpandableAdapter(Context context,
			ArrayList<SmartLableTypeInfo> labelGroups) {
		this.context = context;
		this.groups.clear();
		this.groups.addAll(labelGroups);

	}

	/**
	 * The number of groups is fixed at construction, because the list is only filled in the
	 * constructor.
	 */
	public final int getGroupCount() {
		return groups.size();
	}

	/**
	 * 获取组数据
	 * 
	 * @param groupPosition
	 * @return
	 */
	private SmartLableTypeInfo getGroupItem(int groupPosition) {
		return groups.get(groupPosition);
	}

	public final Object getGroup(int groupPosition) {
		return getGroupItem(groupPosition);
	}

	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}
	
	/**
	 * 获取子项数量
	 */
	public final int getChildrenCount(int groupPosition) {
		// The child count comes from getChildSize, not from getChilds(), so the two must agree for
		// the indexes used in getChildItem to be valid.
		return groups.get(groupPosition).getChildSize();
	}

	/**
	 * 获取子项数据
	 * 
	 * @param groupPosition
	 * @param childPosition
	 * @return
	 */
	public final SmartLableTypeInfo getChildItem(int groupPosition, int childPosition) {
		return groups.get(groupPosition)
				.getChilds().get(childPosition);
	}

	public final Object getChild(int groupPosition, int childPosition) {
		return getChildItem(groupPosition, childPosition);
	}

	public final long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in each group, so a row is identified by its group position
		// together with this id.
		return childPosition;
	}

	/**
	 * Stable ids are reported although ids are positions, so an id stays tied to the same data
	 * only while groups and children are not reordered.
	 */
	public final boolean hasStableIds() {
		return true;
	}

	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if(convertView == null) {
			// Recycled headers are reused as they are, and only the text is reset on each call.
			convertView = LayoutInflater.from(context).inflate(R.layout.group, null);
		}
		TextView text = (TextView) convertView.findViewById(R.id.groupto);
		text.setText(getGroupItem(groupPosition).getLableName());
		return convertView;
	}

	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.childitem, null);
		}
		TextView labelName = (TextView) convertView.findViewById(R.id.childname);
		TextView labelCount = (TextView) convertView.findViewById(R.id.childnum);
		labelName.setText(getChildItem(groupPosition, childPosition).getLableName());
		// Concatenation makes the count text: a count of 5 shows "5位".
		labelCount.setText(getChildItem(groupPosition, childPosition).getLableCount() + "位");
		// Visibility is set in both branches because a recycled row may come from either group.
		// INVISIBLE keeps the count's space, so names stay aligned across groups.
		if(groupPosition == 0) {
			labelCount.setVisibility(View.VISIBLE);
		} else {
			labelCount.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	public final boolean isChildSelectable(int groupPosition,
			int childPosition) {
		return true;
	}
}
