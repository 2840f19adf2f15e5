/*
 * Binds a list of tone beans to rows of the guessyoulike_item layout in a ListView, reusing each
 * row's views through a ViewHolder kept in the row's tag. Each bound row gets a download count,
 * tone id, price formatted from cents, singer, tone name and validity date. It also gets click
 * listeners made fresh on every bind: a PreListenClickListener on the try text of every row, and
 * an OrderClickListener on the order text only for super-VIP users. The listeners reach the
 * context through the package-private field.
 */
package com.renverix.commhelper.view.custom.ringtone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.MySimpleToneInfoBean;

import java.util.List;

public final class GuessYouLikeAdapter extends BaseAdapter {
	/**
	 * Read once from string resources in the constructor and used as prefixes in the form
	 * "label:value" for the count and validity text.
	 */
	private String downText;
	private String validityText;
	/**
	 * Package-private so the click listeners can reach it through the adapter.
	 */
	Context context;
	private List<MySimpleToneInfoBean> items;

	public GuessYouLikeAdapter(Context context) {
		this.context = context;
		downText = context.getString(R.string.down);
		validityText = context.getString(R.string.validity);
	}

	/**
	 * Clearing the previous list empties that list object itself, so a caller that still holds it
	 * sees it emptied. The new list is kept by reference.
	 */
	public final void setItems(List<MySimpleToneInfoBean> items) {
		if (this.items != null) {
			this.items.clear();
		}
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list reports zero rows, so the ListView shows nothing until setItems is called.
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder in the tag, so the findViewById lookups run
		// once per inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.guessyoulike_item, null);
			holder.idText = (TextView) convertView
					.findViewById(R.id.banner_tv_id);
			holder.songText = (TextView) convertView
					.findViewById(R.id.banner_tv_song);
			holder.singerText = (TextView) convertView
					.findViewById(R.id.banner_tv_singer);
			holder.downloadText = (TextView) convertView
					.findViewById(R.id.banner_tv_download);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.banner_tv_price);
			holder.descText = (TextView) convertView
					.findViewById(R.id.tvToneDesc);
			holder.tryText = (TextView) convertView
					.findViewById(R.id.banner_tv_try);
			holder.validText = (TextView) convertView
					.findViewById(R.id.banner_tv_valid);
			holder.orderText = (TextView) convertView
					.findViewById(R.id.banner_tv_order);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null bean leaves a reused row showing the values it was last bound with.
		MySimpleToneInfoBean info = items.get(position);
		if (info != null) {
			holder.downloadText.setText(new StringBuilder(downText).append(":")
					.append(info.getOrderTimes()).toString());
			holder.idText.setText(info.getToneID());
			// The price is in cents and is shown with two decimals, so "250" shows "2.50". A
			// non-numeric price throws NumberFormatException.
			int price = Integer.valueOf(info.getPrice());
			// A remainder under 10 gets an extra "0", so 5 shows "0.05" and 1234 shows "12.34".
			holder.priceText.setText(new StringBuilder().append(price / 100)
					.append(price % 100 < 10 ? ".0" : ".").append(price % 100).toString());
			holder.singerText.setText(info.getSingerName());
			holder.songText.setText(info.getToneName());
			final String validDay = info.getToneValidDay();
			// Only the first 10 characters of the valid-day value are shown. A shorter value
			// is shown whole.
			final String valid = validDay != null ? validDay
					.substring(0, Math.min(10, validDay.length())) : "";
			final String validStr = new StringBuilder(validityText).append(":")
					.append(valid).toString();
			holder.validText.setText(validStr);
			// The tag holds the pre-listen address. The listener reads the address from its own
			// bean instead.
			holder.tryText.setTag(info.getTonePreListenAddress());
			holder.tryText.setOnClickListener(new PreListenClickListener(this, info));
			// This branch only makes the order text visible and attaches its listener; nothing
			// here hides it.
			if(UserData.getInstance().isSuperVIP()){
				holder.orderText.setVisibility(View.VISIBLE);
				holder.orderText.setOnClickListener(new OrderClickListener(this, info));
			}
		}
		return convertView;
	}

	final class ViewHolder {
		TextView idText;
		TextView songText;
		TextView singerText;
		TextView downloadText;
		TextView priceText;
		TextView descText;
		TextView tryText;
		TextView validText;
		TextView orderText;
	}

}
