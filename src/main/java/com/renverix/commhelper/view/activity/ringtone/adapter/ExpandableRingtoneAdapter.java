/*
 * Feeds a ManagementListView with ringtone results grouped by category: one header per non-empty
 * category, and one child row per item plus a trailing row that shows only a more button.
 * setResult rebuilds groupTitles, childTones and toneBoxes in a fixed order. appendResult extends
 * the groups that already exist and notifies, and the list view then calls getGroupCount,
 * getChildrenCount and getChildView. The tone-box group, when present, is the last entry of
 * groupTitles and reads its rows from toneBoxes rather than childTones, so getChild,
 * getChildrenCount and getChildView test hasToneBoxGroup and the last index before picking a list.
 * It also answers the list view's header callbacks and keeps a per-group state map.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.QueryAllToneRes;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.view.activity.prinofen.ManagementListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ExpandableRingtoneAdapter extends BaseExpandableListAdapter implements
		ManagementListView.ExpandableListCallback {
	private LayoutInflater inflater;
	/**
	 * Rows of the tone-box group. childTones has no entry for that group, so childTones indexes
	 * line up with groupTitles only for the groups before it.
	 */
	public List<ToneBoxInfo> toneBoxes = new ArrayList<ToneBoxInfo>();
	/**
	 * Each entry is one of the four string arrays loaded in the constructor, stored by reference;
	 * appendResult finds a group by comparing these references, and element 0 is the header text.
	 */
	public List<String[]> groupTitles = new ArrayList<String[]>();
	public List<List<ToneInfo>> childTones = new ArrayList<List<ToneInfo>>();
	private ManagementListView listView;
	/**
	 * Maps a group position to the state int the list view stores through setGroupState. setResult
	 * does not clear it, so stored states stay tied to positions even when groups shift.
	 */
	private HashMap<Integer, Integer> expandedStates = new HashMap<Integer, Integer>();
	String[] singerGroupNames, toneBoxGroupNames, ugcGroupNames, toneGroupNames;

	/**
	 * Set only when the latest setResult found tone boxes; it decides whether the last group reads
	 * from toneBoxes.
	 */
	public boolean hasToneBoxGroup = false;
	public boolean isRefreshing = false;
	public Context context;

	public ExpandableRingtoneAdapter(Context context, ManagementListView mlv) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		listView = mlv;
		// The four title arrays are loaded once, and appendResult matches groups by their
		// identity, so reassigning them would stop it from finding existing groups.
		singerGroupNames = this.context.getResources().getStringArray(R.array.key_singers);
		ugcGroupNames = this.context.getResources().getStringArray(R.array.key_ugcs);
		toneGroupNames = this.context.getResources().getStringArray(R.array.key_tones);
		toneBoxGroupNames = this.context.getResources().getStringArray(R.array.key_toneboxs);
	}

	/**
	 * Rebuilds all groups from a full result and does not notify. A category with an empty list
	 * gets no group, so later positions shift down. A null result keeps the old groups and lists.
	 */
	public final void setResult(QueryAllToneRes queryAllToneUnit) {
		if (queryAllToneUnit != null) {
			// Reset first so that a result without tone boxes leaves no stale routing of the last
			// group to toneBoxes.
			hasToneBoxGroup = false;

			groupTitles.clear();
			toneBoxes.clear();
			childTones.clear();

			// The order singer, ugc, tone, tone box fixes group positions: with no ugc tones, for
			// example, the tone group sits at position 1 and the tone-box group at position 2.
			List<ToneInfo> singers = queryAllToneUnit.getSingerTones();
			if (!ListUtils.isEmpty(singers)) {
				childTones.add(singers);
				groupTitles.add(singerGroupNames);
			}
			List<ToneInfo> ugcs = queryAllToneUnit.getUgcTones();
			if (!ListUtils.isEmpty(ugcs)) {
				childTones.add(ugcs);
				groupTitles.add(ugcGroupNames);
			}
			List<ToneInfo> tones = queryAllToneUnit.getToneInfos();
			if (!ListUtils.isEmpty(tones)) {
				childTones.add(tones);
				groupTitles.add(toneGroupNames);
			}

			// Tone boxes go last and add only a title, not a childTones entry, which is why the
			// last-group check has to come before any childTones lookup.
			List<ToneBoxInfo> boxes = queryAllToneUnit.getToneBoxInfos();
			if (!ListUtils.isEmpty(boxes)) {
				hasToneBoxGroup = true;
				toneBoxes.addAll(boxes);
				groupTitles.add(toneBoxGroupNames);
			}
		}
	}

	/**
	 * Adds a further page to the existing groups, then notifies. It walks groupTitles so each
	 * category's items land in the childTones entry at that group's index. A category that got no
	 * group from setResult gets none here, so its new items are not shown. New tone boxes join
	 * toneBoxes but only show if setResult set hasToneBoxGroup.
	 */
	public final void appendResult(QueryAllToneRes queryAllToneUnit) {
		List<ToneInfo> singers = queryAllToneUnit.getSingerTones();
		List<ToneInfo> ugcs = queryAllToneUnit.getUgcTones();
		List<ToneInfo> tones = queryAllToneUnit.getToneInfos();
		for (int i = 0; i < groupTitles.size(); i++) {
			String[] tits = groupTitles.get(i);
			// equals on arrays compares references, which works because groupTitles holds the very
			// arrays from the constructor; the tone-box title matches none of the three branches
			// and is skipped.
			if (tits.equals(singerGroupNames)) {
				if (!ListUtils.isEmpty(singers)) {
					childTones.get(i).addAll(singers);
				}
			} else if (tits.equals(ugcGroupNames)) {
				if (!ListUtils.isEmpty(ugcs)) {
					childTones.get(i).addAll(ugcs);
				}
			} else if (tits.equals(toneGroupNames)) {
				if (!ListUtils.isEmpty(tones)) {
					childTones.get(i).addAll(tones);
				}
			}
		}
		List<ToneBoxInfo> boxes = queryAllToneUnit.getToneBoxInfos();
		if (!ListUtils.isEmpty(boxes)) {
			toneBoxes.addAll(boxes);
		}
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The tone-box group is only ever last, so the flag plus the last index selects toneBoxes;
		// every other position indexes childTones directly.
		return hasToneBoxGroup && groupTitles.size() > 0 && groupPosition == (groupTitles.size() - 1) ? toneBoxes
				.get(childPosition) : childTones.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ExpandableViewHolder holder = null;
		// The holder is built once per inflated view and kept in its tag. A recycled view reuses
		// it, so each branch below sets visibility explicitly.
		if (convertView == null) {
			holder = new ExpandableViewHolder();
			convertView = inflater.inflate(R.layout.search_elv_item_child, null);

			holder.songText = ((TextView) convertView
					.findViewById(R.id.tv_search_elv_song));
			holder.singerText = ((TextView) convertView
					.findViewById(R.id.tv_search_elv_singer));
			holder.downloadText = ((TextView) convertView
					.findViewById(R.id.search_elv_downloadNum));
			holder.priceText = ((TextView) convertView
					.findViewById(R.id.tv_search_elv_price));
			holder.validLimitText = ((TextView) convertView
					.findViewById(R.id.tv_search_elv_valid_limit));
			holder.tryText = (TextView) convertView
					.findViewById(R.id.banner_tv_try);
			holder.orderText = (TextView) convertView
					.findViewById(R.id.banner_tv_order);
			holder.rowView = convertView.findViewById(R.id.relat_view);
			holder.moreButton = (Button) convertView
					.findViewById(R.id.btn_tone_more);
			convertView.setTag(holder);
		} else {
			holder = (ExpandableViewHolder) convertView.getTag();
		}
		
		if (hasToneBoxGroup && groupTitles.size() > 0
				&& groupPosition == (groupTitles.size() - 1)) {
			// The child at index size is the extra row counted by getChildrenCount. It hides the
			// item row, shows only the more button and returns before getChild would index past
			// the list; with 4 tone boxes, children 0 to 3 are items and child 4 is the button.
			if (toneBoxes.size() == childPosition) {
				holder.rowView.setVisibility(View.GONE);
				holder.moreButton.setVisibility(View.VISIBLE);
				return convertView;
			} else {
				holder.rowView.setVisibility(View.VISIBLE);
				holder.moreButton.setVisibility(View.GONE);
			}
			ToneBoxInfo tone = (ToneBoxInfo) getChild(groupPosition,
					childPosition);
			// Tone-box rows have no preview action.
			holder.tryText.setVisibility(View.GONE);
			ToneClickListener onClickListener1 = new ToneClickListener(
					context, tone);
			holder.orderText.setOnClickListener(onClickListener1);
			holder.rowView.setVisibility(View.VISIBLE);

			holder.songText.setText(tone.getToneBoxName());
			// Tone-box rows allow 6 ems per name and tone rows 5. Both are set on every bind
			// because the view may come from the other kind of row.
			holder.songText.setMaxEms(6);
			holder.singerText.setMaxEms(6);
			holder.singerText.setText(tone.getSpName());

			holder.downloadText.setText(tone.getDownloadTimes());

			// 下载价格 分为单位 转化为元
			float price = Float.parseFloat(tone.getPrice()) / 100;
			// The pattern keeps two decimals and at least one integer digit: a price string of
			// "150" gives 1.5, shown as "1.50", and "5" gives 0.05, shown as "0.05".
			DecimalFormat decimalFormat = new DecimalFormat("##0.00");
			holder.priceText.setText(decimalFormat.format(price));
			// Shows the first ten characters of the validity string, so that string needs at least
			// ten characters for substring(0, 10) to succeed.
			holder.validLimitText.setText(tone.getValidDay().substring(0, 10));
		} else {
			// Same trailing more-button row as the tone-box branch, here at index
			// childTones.get(groupPosition).size().
			if (childTones.get(groupPosition).size() == childPosition) {
				holder.rowView.setVisibility(View.GONE);
				holder.moreButton.setVisibility(View.VISIBLE);
				return convertView;
			} else {
				holder.rowView.setVisibility(View.VISIBLE);
				holder.moreButton.setVisibility(View.GONE);
			}
			ToneInfo tone = (ToneInfo) getChild(groupPosition, childPosition);
			// 试听那里文字
			holder.tryText.setVisibility(View.VISIBLE);
			// One listener instance serves the try text and, for super VIP users, the order text.
			ToneClickListener onClickListener1 = new ToneClickListener(
					context, tone);
			holder.tryText.setOnClickListener(onClickListener1);
			// The order action is bound only for super VIP users. Other users' rows drop a listener
			// left by the row this view showed before, so a tap reaches the row itself.
			if (UserData.getInstance().isSuperVIP()) {
				holder.orderText.setVisibility(View.VISIBLE);
				holder.orderText.setOnClickListener(onClickListener1);
			} else {
				holder.orderText.setOnClickListener(null);
				holder.orderText.setClickable(false);
			}

			holder.rowView.setVisibility(View.VISIBLE);

			// 歌名
			holder.songText.setText(tone.getToneName());
			holder.songText.setMaxEms(5);
			holder.singerText.setMaxEms(5);
			// 歌手名称
			holder.singerText.setText(tone.getSingerName());

			// Tone rows put getOrderTimes in the count field, where tone-box rows use
			// getDownloadTimes.
			holder.downloadText.setText(tone.getOrderTimes());

			// 下载价格 分为单位 转化为元
			float price = Float.parseFloat(tone.getPrice()) / 100;
			DecimalFormat decimalFormat = new DecimalFormat("##0.00");
			holder.priceText.setText(decimalFormat.format(price));
			holder.validLimitText.setText(tone.getToneValidDay().substring(0, 10));
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group reports one more child than it has items, for the trailing more-button row;
		// a group of 3 tones reports 4.
		return (hasToneBoxGroup && groupTitles.size() > 0 && groupPosition == (groupTitles
				.size() - 1)) ? toneBoxes.size() + 1
				: childTones.get(groupPosition).size() + 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupTitles.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupTitles.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Inflates a new group view on every call and ignores convertView, so there is no holder
		// and nothing to reset.
		convertView = inflater.inflate(R.layout.search_elv_item_group, null);
		String[] groupNames = (String[]) getGroup(groupPosition);

		TextView titleView = (TextView) convertView
				.findViewById(R.id.tv_search_elv_result);
		// Only element 0 of the stored title array is shown.
		titleView.setText(groupNames[0]);

		ImageButton indicatorView = (ImageButton) convertView
				.findViewById(R.id.ibtn_search_elv_item);
		convertView.findViewById(R.id.tv_remind);

		if (isExpanded) {

			indicatorView.setImageResource(R.drawable.new_arrow_dorw);
		} else {

			indicatorView.setImageResource(R.drawable.new_arrow);

		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}

	/**
	 * Drops the references to the inflater, context and lists. After this, getGroupCount, getChild
	 * and the other accessors would dereference null lists, so the adapter can't serve the list
	 * view again.
	 */
	public final void release() {

		if (null != inflater) {
			inflater = null;
		}

		if (null != toneBoxes) {
			toneBoxes = null;
		}
		if (null != context) {
			context = null;
		}
		if (null != groupTitles) {
			groupTitles = null;
		}
		if (null != childTones) {
			childTones = null;
		}
	}

	/**
	 * Caches the child layout's views in the view tag; rowView and moreButton take turns being
	 * visible depending on whether the row is an item or the trailing row.
	 */
	public final class ExpandableViewHolder {
		public TextView songText;
		public TextView singerText;
		public TextView downloadText;
		public TextView priceText;
		public TextView validLimitText;
		public TextView tryText;
		public TextView orderText;
		public Button moreButton;
		public View rowView;
	}

	@Override
	public int getHeaderState(int groupPosition, int childPosition) {

		// Returns 2 for the trailing more-button row, 1 or 0 for childPosition -1 depending on
		// whether the list view has the group expanded, and 1 for any other child.
		if (childPosition == getChildrenCount(groupPosition) - 1) {
			return 2;

		} else if (childPosition == -1) {
			if (listView.isGroupExpanded(groupPosition)) {
				return 1;
			}
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public void bindGroupTitle(View groupTitle, int groupPosition) {
		// Fills a header view supplied by the list view with the same text as getGroupView,
		// element 0 of the group's title array.
		TextView titleView = (TextView) groupTitle
				.findViewById(R.id.tv_search_elv_result);
		String[] groupName = groupTitles.get(groupPosition);
		titleView.setText(groupName[0]);

	}

	@Override
	public void setGroupState(int groupPosition, int state) {
		// Overwrites any state stored earlier for this position.
		expandedStates.put(groupPosition, state);

	}

	@Override
	public int getGroupState(int groupPosition) {
		// Positions with no stored state read as 0.
		return expandedStates.containsKey(groupPosition) ? expandedStates
				.get(groupPosition) : 0;
	}
}
