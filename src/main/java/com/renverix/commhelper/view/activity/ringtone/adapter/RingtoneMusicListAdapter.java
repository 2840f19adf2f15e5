package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;

import java.util.ArrayList;

/**
 * List adapter for ringtone results. Each row binds its own try and order actions to the item at
 * that position.
 */
public final class RingtoneMusicListAdapter extends BaseAdapter {
	Context context;
	private int layoutId;

	private PopupWindow popupWindow;

	private int highlightColor;
	public RingtoneMusicListAdapter(Context mContext, ArrayList<com.cmsc.cmmusic.common.model.MusicInfo> items2) {
		context = mContext;
		items = items2;
		layoutId = R.layout.ringtone_itemt_layout;

		// One drop-down popup is built here and reused by showPopup for every row. Its size is
		// fixed at 350 by 130 pixels.
		View mpopView = LayoutInflater.from(context).inflate(R.layout.ringtone_popu_layout, null);
		popupWindow = new PopupWindow(mpopView,350, 130);
		popupWindow.setFocusable(true);
		// The popup gets a background drawable so that, as a focusable popup, it can be closed by
		// touching outside it on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		highlightColor = mContext.getResources().getColor(R.color.orange);
	}

	private ArrayList<com.cmsc.cmmusic.common.model.MusicInfo> items;

	final class ViewHolder {
		TextView idText;
		TextView downloadText;
		TextView priceText;
		TextView songText;
		TextView singerText;
		TextView descText;
		TextView tryText;
		TextView orderText;
		TextView validLimitText;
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

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are looked up only when a row is first inflated. Recycled rows reuse the holder
		// kept in the plain tag.
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			holder.idText = (TextView) convertView.findViewById(R.id.banner_tv_id);
			holder.songText = (TextView) convertView.findViewById(R.id.banner_tv_song);
			holder.singerText = (TextView) convertView.findViewById(R.id.banner_tv_singer);
			holder.downloadText = (TextView) convertView.findViewById(R.id.banner_tv_download);
			holder.priceText = (TextView) convertView.findViewById(R.id.banner_tv_price);
			holder.descText = (TextView) convertView.findViewById(R.id.tvToneDesc);
			holder.tryText = (TextView) convertView.findViewById(R.id.banner_tv_try);
			holder.validLimitText = (TextView) convertView.findViewById(R.id.banner_tv_valid_limit);
			holder.orderText = (TextView) convertView.findViewById(R.id.banner_tv_order);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		com.cmsc.cmmusic.common.model.MusicInfo music = items.get(position);
		if (music == null) {
			return null;
		}
		// The position goes in a keyed tag so the holder in the plain tag is not overwritten.
		convertView.setTag(layoutId, position);
		TextView textView = holder.idText;
		int index = position + 1;
		// The first three ranks use the highlight colour and the rest use black. The else branch
		// also resets recycled rows that still carry the highlight.
		if (index == 1) {
			textView.setTextColor(highlightColor);
		} else if (index == 2) {
			textView.setTextColor(highlightColor);
		} else if (index == 3) {
			textView.setTextColor(highlightColor);
		} else {
			textView.setTextColor(android.graphics.Color.BLACK);
		}
		// The rank is one-based and zero-padded below 10. For example, position 4 shows "05" and
		// position 11 shows "12".
		textView.setText((index < 10 ? "0" + index : "" + index));
		holder.songText.setText(music.getSongName());
		holder.singerText.setText(music.getSingerName());

		// Both listeners are set again on every bind, so a recycled row acts on its current item.
		holder.tryText.setOnClickListener(new RingtoneTryClickListener(this, music));
		final UserData userData = UserData.getInstance();
		userData.isSuperVIP();
		holder.orderText.setVisibility(View.VISIBLE);
		holder.orderText.setOnClickListener(new RingtoneOrderClickListener(this,music));

		return convertView;
	}
	/**
	 * The view passed in must have a ViewHolder as its plain tag, and the popup drops down under
	 * that row's order text. Any failure is printed and no popup is shown.
	 */
	public final void showPopup(View view) {
		ViewHolder mViewHolder;
		try {
			mViewHolder =  (ViewHolder)view.getTag();
			popupWindow.showAsDropDown(mViewHolder.orderText);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
