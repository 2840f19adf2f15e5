/*
 * Adapts RingBannerListsData entries into rows showing tone id, name, singer, preview address,
 * validity and price. Each of the six fields is shown unchanged, or as one fixed placeholder text
 * when it is null or empty. Every field is set on each bind, so a reused row never keeps an
 * earlier entry's values. The holder also keeps the row's group layout, which is looked up but
 * never changed.
 */
package com.renverix.commhelper.view.activity.center.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.RingBannerListsData;

import java.util.ArrayList;

public final class RingBannerAdapter extends BaseAdapter {
	private ArrayList<RingBannerListsData> banners;
	private Context context;

	public RingBannerAdapter(Context c, ArrayList<RingBannerListsData> banners) {
		this.context = c;
		this.banners = banners;
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public Object getItem(int position) {
		return banners.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			android.view.ViewGroup parent) {
		RingBannerListsData billRingQueryData = banners.get(position);
		RingBannerViewHolder holder;
		if (convertView == null) {
			holder = new RingBannerViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.center_manage_ringbannerlists_list_item, parent,
					false);
			holder.groupLayout = (LinearLayout) convertView
					.findViewById(R.id.groupLinearLayout);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.text_name);
			// The layout uses generic ids: text1 is the tone id, text3 the singer, text4 the
			// preview address, text5 the validity and text6 the price, while text_name carries the
			// name.
			holder.idView = (TextView) convertView.findViewById(R.id.text1);
			holder.singerView = (TextView) convertView.findViewById(R.id.text3);
			holder.preListenView = (TextView) convertView.findViewById(R.id.text4);
			holder.validDayView = (TextView) convertView.findViewById(R.id.text5);
			holder.priceView = (TextView) convertView.findViewById(R.id.text6);
			
			convertView.setTag(holder);
		} else {
			holder = (RingBannerViewHolder) convertView.getTag();
		}
		String id = billRingQueryData.toneID;
		String name = billRingQueryData.toneName;
		String singer = billRingQueryData.singerName;
		// The preview address is only displayed as text; nothing here plays it.
		String preListen = billRingQueryData.tonePreListenAddress;
		String validDay = billRingQueryData.toneValidDay;
		String price = billRingQueryData.price;

		Log.e("debug", String.valueOf(name));

		// Each field gets its own null-or-empty test. For example, a banner with a name but price
		// "" shows its name and the placeholder in the price cell.
		if (id == null || "".equals(id)) {
			holder.idView.setText("为空");
		} else {
			holder.idView.setText(id);
		}

		if (name == null || "".equals(name)) {
			holder.nameView.setText("为空");
		} else {
			holder.nameView.setText(name);
		}

		if (singer == null || "".equals(singer)) {
			holder.singerView.setText("为空");
		} else {
			holder.singerView.setText(singer);
		}
		
		if (preListen == null || "".equals(preListen)) {
			holder.preListenView.setText("为空");
		} else {
			holder.preListenView.setText(preListen);
		}
		
		if (validDay == null || "".equals(validDay)) {
			holder.validDayView.setText("为空");
		} else {
			holder.validDayView.setText(validDay);
		}
		
		if (price == null || "".equals(price)) {
			holder.priceView.setText("为空");
		} else {
			holder.priceView.setText(price);
		}
		
		return convertView;
	}

	final class RingBannerViewHolder {
		LinearLayout groupLayout;
		TextView nameView;
		TextView idView;
		TextView singerView;
		TextView preListenView;
		TextView validDayView;
		TextView priceView;
	}
}
