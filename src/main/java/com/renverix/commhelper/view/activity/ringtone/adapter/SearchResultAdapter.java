/*
 * Shows search results as an expandable list. Each key of resultMap is a group header, and its
 * list of MusicInfo are the children, each showing price, validity, download count and try-listen
 * and order buttons. Groups are found by position by walking the map's key set, so group order is
 * the iteration order of the supplied Map and must stay stable between calls. The class also
 * serves ManagementListView.ExpandableListCallback: getHeaderState, updateGroupView and the
 * selected-child map support the list view passed in, which is asked for each group's expansion
 * state.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmsc.cmmusic.common.model.MusicInfo;
import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.prinofen.ManagementListView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果
 */
public final class SearchResultAdapter extends BaseExpandableListAdapter implements ManagementListView.ExpandableListCallback {

	private LayoutInflater inflater;
	Context context;
	private ManagementListView listView;
	private Map<String, List<MusicInfo>> resultMap;
	/**
	 * Maps a group position to the child recorded by putSelectedChild; a group with no entry reads
	 * as 0 in getSelectedChild.
	 */
	private HashMap<Integer, Integer> selectedChildren = new HashMap<Integer, Integer>();// 选中列表

	public SearchResultAdapter(Context context, Map<String, List<MusicInfo>> allMap, ManagementListView mlv) {
		super();
		this.listView = mlv;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.resultMap = allMap;
	}

	public final void replaceResultMap(Map<String, List<MusicInfo>> replacement) {
		this.resultMap = replacement;
		notifyDataSetChanged();
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return getChildSong(groupPosition, childPosition);
	}

	public final MusicInfo getChildSong(int groupPosition, int childPosition) {
		// Resolves the group's key by position, then indexes that key's list; a position past the
		// last group yields a null key.
		return resultMap.get(getGroupName(groupPosition)).get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			holder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.search_elv_item_child, null);
			holder.songName = (TextView) convertView.findViewById(R.id.tv_search_elv_song);
			holder.singerName = (TextView) convertView.findViewById(R.id.tv_search_elv_singer);
			holder.downloadNum = (TextView) convertView.findViewById(R.id.search_elv_downloadNum);
			holder.price = (TextView) convertView.findViewById(R.id.tv_search_elv_price);
			holder.validLimit = (TextView) convertView.findViewById(R.id.tv_search_elv_valid_limit);
			holder.tryListen = (TextView) convertView.findViewById(R.id.banner_tv_try);
			holder.order = (TextView) convertView.findViewById(R.id.banner_tv_order);
			holder.relatView = convertView.findViewById(R.id.relat_view);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		MusicInfo song = getChildSong(groupPosition, childPosition);
		holder.songName.setText(song.getSongName());
		holder.singerName.setText(song.getSingerName());
		holder.downloadNum.setText(song.getCount());
		// 价格以分为单位，转换为元并保留两位小数显示
		if (!TextUtils.isEmpty(song.getPrice())) {
			// Example: "1500" becomes 15.0 and shows "15.00", while "5" becomes 0.05 and shows
			// "0.05"; the pattern keeps at least one integer digit. A non-numeric string makes
			// parseFloat throw NumberFormatException.
			float price = Float.parseFloat(song.getPrice()) / 100;
			DecimalFormat df = new DecimalFormat("##0.00");
			holder.price.setText(df.format(price));
		} else {
			holder.price.setText("");
		}
		holder.validLimit.setText(song.getSongValidity());
		// New listeners are attached on every bind, so a recycled row always acts on its current
		// song.
		holder.tryListen.setOnClickListener(new ChildTryListenListener(this, song));
		holder.order.setOnClickListener(new ChildOrderClickListener(this, song));
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return resultMap.get(getGroupName(groupPosition)).size();
	}

	/**
	 * Counts through the key set until the count reaches groupPosition, so each lookup walks that
	 * many keys. Example: with keys iterated as A, B, C, position 1 returns B. A negative position
	 * or one at or past size returns null.
	 */
	private String getGroupName(int groupPosition) {
		int i = 0;
		for (Iterator<String> it = resultMap.keySet().iterator(); it.hasNext();) {
			String value = it.next();
			if (i == groupPosition) {
				return value;
			}
			i++;
		}
		return null;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return getGroupName(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return this.resultMap.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A new header is inflated on every call, so nothing from a previously shown group carries
		// over.
		View group = inflater.inflate(R.layout.search_elv_item_group, null);
		TextView groupTextView = (TextView) group.findViewById(R.id.tv_search_elv_result);
		groupTextView.setText(getGroupName(groupPosition));

		ImageButton imageButton = (ImageButton) group.findViewById(R.id.ibtn_search_elv_item);
		ImageView remind = (ImageView) group.findViewById(R.id.tv_remind);
		remind.setVisibility(View.GONE);
		// A collapsed group shows new_arrow_dorw and an expanded group shows new_arrow.
		if (!isExpanded) {
			imageButton.setImageResource(R.drawable.new_arrow_dorw);
		} else {
			imageButton.setImageResource(R.drawable.new_arrow);
		}
		return group;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private final class ChildViewHolder {
		public TextView songName;
		public TextView singerName;
		public TextView downloadNum;
		public TextView price;
		public TextView validLimit;
		public TextView tryListen;
		public TextView order;
		public View relatView;
	}

	/**
	 * 最后一个子项返回2，位置无效且分组收起时返回0，否则返回1
	 */
	@Override
	public final int getHeaderState(int groupPosition, int childPosition) {
		// Example with 3 children: childPosition 2 returns 2. INVALID_POSITION (-1) returns 0 if
		// the group is collapsed and 1 if it is expanded, and 0 or 1 returns 1. The last-child
		// test runs first, so for an empty group -1 equals count minus 1 and the method returns 2.
		if (childPosition == getChildrenCount(groupPosition) - 1) {
			return 2;
		} else if (childPosition == AdapterView.INVALID_POSITION && !listView.isGroupExpanded(groupPosition)) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public final void updateGroupView(View view, int position) {
		// Only the title is rewritten, on a view the list supplies; that view must contain
		// tv_search_elv_result.
		TextView groupTextView = (TextView) view.findViewById(R.id.tv_search_elv_result);
		groupTextView.setText(getGroupName(position));
	}

	@Override
	public final void putSelectedChild(int groupPosition, int childPosition) {
		selectedChildren.put(groupPosition, childPosition);
	}

	@Override
	public final int getSelectedChild(int groupPosition) {
		if (selectedChildren.containsKey(groupPosition)) {
			return selectedChildren.get(groupPosition);
		} else {
			return 0;
		}
	}
}
