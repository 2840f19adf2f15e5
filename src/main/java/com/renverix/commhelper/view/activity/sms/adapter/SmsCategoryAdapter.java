/*
 * Shows SMS categories as list or grid cells and opens the matching screen on tap. getView builds
 * a new cell on each call, stores its position as a tag keyed by the layout id, and registers the
 * adapter itself as the click listener. onClick reads that tag back to choose between
 * SmsZZLActivity and SmsContentActivity. The last cell shows the "more" text and icon, and other
 * cells get a bundled icon by position followed by a network icon.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsCategory;
import com.renverix.commhelper.util.image.ImageLoaderDeprecated;
import com.renverix.commhelper.view.activity.sms.SmsContentActivity;
import com.renverix.commhelper.view.activity.sms.SmsZZLActivity;

import java.util.List;

/**
 * 短信分类的适配器
 */

public final class SmsCategoryAdapter extends BaseAdapter implements View.OnClickListener {

	private List<SmsCategory> categories;
	private Context context;
	private int layoutId;
	Intent intent;

	/**
	 * Copied from the list size in the constructor, so later changes to the list do not change the
	 * count.
	 */
	private int itemCount = 0;

	public SmsCategoryAdapter(Context context, List<SmsCategory> categories) {
		layoutId =  R.layout.sms_zzl_item_lv;
		this.context = context;
		this.categories = categories;
		itemCount = categories.size();
	}

	public final int getCount() {
		return itemCount;
	}

	/**
	 * Call before any cell is built: layoutId is both the inflated layout and the tag key that
	 * onClick reads, so a cell tagged under the old key gives onClick no position.
	 */
	public final void useGridLayout() {
		layoutId = R.layout.sms_zzl_item_gv;
	}

	/**
	 * Returns no item; clicks find their category through the position tag instead.
	 */
	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// No recycling: each call inflates a new cell and holder, and convertView is ignored.
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		CategoryViewHolder holder = new CategoryViewHolder();
		holder.title = (TextView) view.findViewById(R.id.tv_textview);
		holder.icon = (ImageView) view.findViewById(R.id.iv_image);
		if(holder.icon != null){
			holder.loading = false;
			holder.imageLoader = new ImageLoaderDeprecated(context);
		}
		view.setTag(holder);
		// The position is stored under layoutId as key, so onClick can read it back from the
		// tapped view.
		view.setTag(layoutId, position);

		view.setOnClickListener(this);

		holder.title.setText(categories.get(position).getName());
		if (holder.icon != null) {

			// The last position becomes the "more" cell; for example, with 6 categories, position
			// 5 shows the more text and icon instead of its own name and URL.
			if ((itemCount - 1) == position) {
				// 为“更多” 加图片
				holder.icon.setImageResource(R.drawable.sms_zzl_ico_5);
				holder.title.setText(R.string.more);
			} else {
				String imgUrl = categories.get(position).getIcon_url().trim();//网络图片
				ImageView imageView = holder.icon;
				if (imageView != null) {//加载本地图片
							// Bundled icons for positions 0 to 5 appear at once; the network load
							// below may replace them.
							switch (position) {
								case 0:
									imageView.setImageResource(R.drawable.sms_zzl_ico_0);
									break;
								case 1:
									imageView.setImageResource(R.drawable.sms_zzl_ico_1);
									break;
								case 2:
									imageView.setImageResource(R.drawable.sms_zzl_ico_2);
									break;
								case 3:
									imageView.setImageResource(R.drawable.sms_zzl_ico_3);
									break;
								case 4:
									imageView.setImageResource(R.drawable.sms_zzl_ico_4);
									break;
								case 5:
									imageView.setImageResource(R.drawable.sms_zzl_ico_5);
									break;
							}
				}
				if (holder.imageLoader != null && imgUrl != null) {//加载网络图片
					if (holder.loading)
						holder.imageLoader.cancelTask();
					String categoryName = String.valueOf(categories.get(position).getName());
					holder.imageLoader.load(categoryName,holder.icon, imgUrl);
				}
			}
		}
		return view;
	}

	@Override
	public final void onClick(View v) {
		// Reads back the position tag set in getView. In the grid layout, position 5 opens
		// SmsZZLActivity, and any other tap opens SmsContentActivity with the category's title and
		// code. The context must be an Activity for the cast below, and the result comes back with
		// request code 11.
		int position = Integer.valueOf(v.getTag(layoutId).toString());
		// One Intent is created on the first tap and reused for later taps.
		if (intent == null) {
			intent = new Intent();
		}
		if((layoutId == R.layout.sms_zzl_item_gv) && (position == 5)){
			intent.setClass(context, SmsZZLActivity.class);
		}else{
			intent.setClass(context, SmsContentActivity.class);
			intent.putExtra("title", categories.get(position).getName());
			intent.putExtra("code", categories.get(position).getCode());
		}

		((Activity)context).startActivityForResult(intent, 11);

	}


	public final static class CategoryViewHolder {
		TextView title;
		ImageView icon;
		ImageLoaderDeprecated imageLoader;
		boolean loading;
	}
}
