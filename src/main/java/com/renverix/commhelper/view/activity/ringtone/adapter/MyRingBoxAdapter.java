/*
 * Lists ToneInfo2 tones with their name, singer and validity, plus a radio button that is checked
 * only on selectedPosition. A "setting" marker shows when the tone's ID appears in the ids list.
 * updateData swaps both lists and setSelectedPosition moves the check, and each of them notifies
 * the list to redraw. Each row's try-listen and vibrate controls get new listeners bound to that
 * row's tone, and those listeners read this adapter's package-visible context.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmsc.cmmusic.common.model.ToneInfo2;
import com.renverix.commhelper.R;

import java.util.List;

/**
 * 全网彩铃铃音列表适配器
 */
public final class MyRingBoxAdapter extends BaseAdapter {

	Context context;
	private List<ToneInfo2> songs;
	/**
	 * Holds the IDs of tones that show the setting marker. Only membership is checked, so order
	 * and duplicates have no effect.
	 */
	private List<String> ids;
	private LayoutInflater inflater;

	public MyRingBoxAdapter(Context context, List<String> ids, List<ToneInfo2> songs) {
		super();
		this.context = context;
		this.songs = songs;
		this.ids = ids;
		inflater = LayoutInflater.from(this.context);
		// -1 matches no row index, so no radio button starts checked.
		selectedPosition = -1;
	}

	private int selectedPosition;// 选中的位置
	
	public final int getSelectedPosition() {
		return selectedPosition;
	}

	public final void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.songs.size();
	}

	@Override
	public final Object getItem(int position) {
		return getSong(position);
	}

	public final ToneInfo2 getSong(int position) {
		return this.songs.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Both lists are replaced by reference. getView reads songs and ids together, so they should
	 * be passed as a matching pair.
	 */
	public final void updateData(List<String> ids,List<ToneInfo2> data) {
		this.songs = data;
		this.ids=ids;
		notifyDataSetChanged();
	}

	private final class ViewHolder {
		TextView songName;
		TextView singerName;
		TextView validLimit;
		TextView tryListen;
		TextView ringSetting;
		RadioButton checkBox;
		TextView vibrateRing;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.nationwide_ringset_adapter, null);
			holder.songName = (TextView) convertView.findViewById(R.id.tv_set_song);
			holder.singerName = (TextView) convertView.findViewById(R.id.tv_set_singer);
			holder.validLimit = (TextView) convertView.findViewById(R.id.tv_set_valid_limit);
			holder.checkBox = (RadioButton) convertView.findViewById(R.id.cbox_set);
			holder.ringSetting = (TextView) convertView.findViewById(R.id.tv_ringseting);
			holder.tryListen = (TextView) convertView.findViewById(R.id.tv_set_tryListen);
			holder.vibrateRing = (TextView) convertView.findViewById(R.id.tvSetVibrateRing);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ToneInfo2 song = this.songs.get(position);
		String s = song.getToneName();
		holder.songName.setText(s);
		s = song.getSingerName();
		holder.singerName.setText(s);
		holder.validLimit.setText(song.getToneValidDay());

		// Both states are set explicitly because a recycled row still carries the checked state of
		// its previous tone.
		if (selectedPosition == position) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		if (ids.contains(song.getToneID())) {
			holder.ringSetting.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the marker's space, unlike GONE, so row layout does not shift
			// between marked and unmarked tones.
			holder.ringSetting.setVisibility(View.INVISIBLE);
		}

		// New listeners are attached on every bind, so a recycled row always acts on the tone it
		// now shows.
		holder.tryListen.setOnClickListener(new SongPlayClickListener(this, song));
		holder.vibrateRing.setOnClickListener(new VibrateClickListener2(this, song));
		return convertView;
	}
}
