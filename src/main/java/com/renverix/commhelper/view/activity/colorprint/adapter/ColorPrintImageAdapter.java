/*
 * Shows CRSProfile entries, each row with the profile's crsName and its poster image, which the
 * shared ImageLoader instance loads asynchronously. setProfiles copies the given entries into the
 * adapter's own list, updates the cached count and notifies observers, and getView then reads from
 * that copy. Every image uses one DisplayImageOptions. It shows ico_panel_refresh while loading,
 * for an empty URI and on failure, caches in memory and on disk, and rounds the corners with a
 * radius of 10.
 */
package com.renverix.commhelper.view.activity.colorprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvenia.control.bean.CRSProfile;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.DataHolder;
import com.renverix.commhelper.util.ListUtils;

import java.util.ArrayList;

/**
 *
 * <pre>
 * 彩印Adapter
 * </pre>
 */
public final class ColorPrintImageAdapter extends BaseAdapter {

	private Context context;
	 /**
	  * The adapter's own copy of the entries, so later changes to the caller's list do not show
	  * until setProfiles is called again.
	  */
	 private ArrayList<CRSProfile> profiles = new ArrayList<CRSProfile>();

	private int count = 0;
	
	/**
	 * getInstance returns the library's process-wide loader, shared with every other adapter that
	 * calls it.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ico_panel_refresh)
			.showImageForEmptyUri(R.drawable.ico_panel_refresh)
			.showImageOnFail(R.drawable.ico_panel_refresh).cacheInMemory(true)
			.cacheOnDisk(true).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10))
			.build();
	
	/**
	 * Constructor
	 */
	public ColorPrintImageAdapter(Context context) {
		super();
		this.context = context;
	}
	
	public final void setProfiles(ArrayList<CRSProfile> values)
	{
		// An argument that ListUtils.isEmpty reports as empty is ignored and the previous profiles
		// stay on screen, so this method cannot clear the list.
		if(!ListUtils.isEmpty(values))
		{
			// clear then addAll replaces rather than appends: setting 5 profiles and then 3 leaves
			// count at 3.
			profiles.clear();
			profiles.addAll(values);
			this.count = profiles.size();
			notifyDataSetChanged();
		}
	}
	
	@Override
	public final int getCount() {
		return this.count;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DataHolder holder;
		if (convertView == null) {
			holder = new DataHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.color_print_image, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_name);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.ivImageIcon);

			convertView.setTag(holder);// 将Holder存储到convertView中
		} else {
			holder = (DataHolder) convertView.getTag();// 从convertView中获取Holder
		}
		CRSProfile profile = profiles.get(position);
		if (profiles != null) {
			holder.tvTitle.setText(profile.crsName);
			// Runs on every bind, including reused rows, so the ImageView is always given this
			// position's poster URL.
			imageLoader.displayImage(profile.getPosterUrl(), holder.imageView, displayOptions);
		}

		return convertView;
	}

}
