/*
 * Shows tone boxes as a two-level list: each group is one ToneBoxInfo from toneBoxes, and its
 * children are the ToneInfo list at the same index in childTones. Group rows show a rank, name,
 * download count, price and validity, plus try and order actions. Those actions are listeners that
 * keep only the group position and look the box up in toneBoxes when tapped. Child rows show just
 * song and singer names.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;

import java.text.DecimalFormat;
import java.util.List;

public final class ToneBoxAdapter extends BaseExpandableListAdapter {
	Context context;
	/**
	 * The caller's list instance is kept, not copied, and replaceToneBoxes clears and refills that
	 * same instance.
	 */
	List<ToneBoxInfo> toneBoxes;
	/**
	 * Needs an entry for every tone-box index, because getChildrenCount and getChild read
	 * childTones.get(groupPosition) for each group position counted from toneBoxes.
	 */
	private List<List<ToneInfo>> childTones;
	private int layoutId;

	public ToneBoxAdapter(Context context2, List<ToneBoxInfo> toneBoxes,
			List<List<ToneInfo>> childTones) {
		context = context2;
		this.toneBoxes = toneBoxes;
		this.childTones = childTones;
		layoutId = R.layout.ringbanner_adapter;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childTones.get(groupPosition).get(childPosition);
	}

	public List<List<ToneInfo>> getChildTones() {
		return childTones;
	}

	/**
	 * Replaces the contents without notifying, so the list view has to be refreshed by the caller.
	 * Listeners made earlier hold positions, so a tap after a replace acts on the new box at that
	 * position.
	 */
	public final void replaceToneBoxes(List<ToneBoxInfo> newToneBoxes) {
		toneBoxes.clear();
		toneBoxes.addAll(newToneBoxes);
	}

	public List<ToneBoxInfo> getToneBoxes() {
		return toneBoxes;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Child rows are inflated on every call, ignoring convertView.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.ringbox_elv_item_child, null);
		TextView song = (TextView) convertView
				.findViewById(R.id.tv_ringbox_elv_song);
		ToneInfo tone = (ToneInfo) getChild(groupPosition, childPosition);
		song.setText(tone.getToneName());

		TextView singer = (TextView) convertView
				.findViewById(R.id.tv_ringbox_elv_singer);
		singer.setText(tone.getSingerName());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childTones.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return toneBoxes.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return toneBoxes.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Group views are recycled, so every field below is set on each bind, including the color
		// of the rank text.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
		}

		TextView songView = (TextView) convertView
				.findViewById(R.id.banner_tv_song);
		songView.setText(toneBoxes.get(groupPosition).getToneBoxName());

		TextView idView = (TextView) convertView.findViewById(R.id.banner_tv_id);
		// Rank is position plus one, zero-padded below 10: position 0 shows "01" in orange,
		// position 4 shows "05" in black, position 11 shows "12". The else branch resets black on
		// a recycled view that last showed a top-three row.
		int index = groupPosition + 1;
		if (index == 1) {
			idView.setTextColor(context.getResources().getColor(R.color.orange));
		} else if (index == 2) {
			idView.setTextColor(context.getResources().getColor(R.color.orange));
		} else if (index == 3) {
			idView.setTextColor(context.getResources().getColor(R.color.orange));
		} else {
			idView.setTextColor(android.graphics.Color.BLACK);
		}
		idView.setText((index < 10 ? "0" + index : "" + index));

		TextView downloadView = (TextView) convertView
				.findViewById(R.id.banner_tv_download);
		// down_ringtone_times is used as a format string that receives the box's download count.
		downloadView.setText(String.format(
				context.getString(R.string.down_ringtone_times),
				toneBoxes.get(groupPosition).getDownloadTimes()));

		TextView priceView = (TextView) convertView
				.findViewById(R.id.banner_tv_price);
		// 下载价格 分为单位 转化为元
		float price = Float.parseFloat(toneBoxes.get(groupPosition).getPrice()) / 100;
		// A price string of "200" becomes 2.0 and is shown as "2.00".
		DecimalFormat df = new DecimalFormat("##0.00");
		priceView.setText(df.format(price));

		TextView validLimitView = (TextView) convertView
				.findViewById(R.id.banner_tv_valid_limit);
		// The full validity string is shown here, not cut to ten characters.
		validLimitView.setText(toneBoxes.get(groupPosition).getValidDay());

		TextView splitView = (TextView) convertView
				.findViewById(R.id.banner_tv_spilt);
		splitView.setVisibility(android.view.View.GONE);

		TextView tryView = (TextView) convertView.findViewById(R.id.banner_tv_try);
		// Both listeners store the group position, not the box, and resolve it against toneBoxes
		// when tapped.
		ToneBoxTryClickListener onClickListener = new ToneBoxTryClickListener(this,groupPosition);
		tryView.setOnClickListener(onClickListener);

		TextView orderTextView = (TextView) convertView
				.findViewById(R.id.banner_tv_order);
		orderTextView.setText(R.string.order);
		orderTextView.setVisibility(View.VISIBLE);
		orderTextView.setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.ico_item_buy_now, 0, 0);
		orderTextView.setOnClickListener(new ToneBoxOrderClickListener(this,
				groupPosition));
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
}
