/*
 * Lists the user's own CRSProfile entries from a MyCaiyinFactory, which supplies the count, the
 * items, each profile and each date string. Each row shows the profile name, the date, a type
 * label picked from the crsType string, and a dot whose colour cycles green, purple, yellow by
 * position. Photo and video types also get a poster, loaded through the shared image loader with
 * rounded corners. setFactory swaps the data source and refreshes the list.
 */
package com.renverix.commhelper.view.activity.colorprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvenia.control.bean.CRSProfile;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.caiyin.MyCaiyinFactory;

public final class MyColorPrintAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * getCount calls size on this, so it must be non-null whenever the list is shown.
	 */
	MyCaiyinFactory caiyinFactory;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ico_panel_refresh)
			.showImageForEmptyUri(R.drawable.ico_panel_refresh)
			.showImageOnFail(R.drawable.ico_panel_refresh).cacheInMemory(true)
			.cacheOnDisk(true).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10))
			.build();
	
	public MyColorPrintAdapter(Context context,MyCaiyinFactory cyFactory) {
		// The inflater is taken once from the constructor's context, and no Context is kept.
		inflater = LayoutInflater.from(context);
		this.caiyinFactory = cyFactory;
	}
	public final void setFactory(MyCaiyinFactory f){
		this.caiyinFactory = f;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return caiyinFactory.size();
	}

	@Override
	public final Object getItem(int position) {
		return caiyinFactory.getItem(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		MyColorPrintViewHolder holder;
		if (convertView == null) {
			holder = new MyColorPrintViewHolder();
			convertView = inflater.inflate(R.layout.my_color_print_item_layout, null);
			holder.collectBox = (CheckBox) convertView.findViewById(R.id.my_collect);
			holder.textView =(TextView) convertView.findViewById(R.id.my_text);
			holder.dateView =(TextView) convertView.findViewById(R.id.my_date);
			holder.typeView =(TextView) convertView.findViewById(R.id.my_type);
			
			holder.photoView = (ImageView) convertView.findViewById(R.id.my_photo);
			holder.markView = (ImageView) convertView.findViewById(R.id.my_mark);
			holder.photoView = (ImageView) convertView.findViewById(R.id.my_photo);
			
			convertView.setTag(holder);//将Holder存储到convertView中
		} else {
			holder = (MyColorPrintViewHolder) convertView.getTag();//从convertView中获取Holder
		}
		
		CRSProfile profile=caiyinFactory.getCRSProfile(position);
		holder.dateView.setText(caiyinFactory.getDate(position));
		holder.textView.setText(profile.crsName);
		
		String typeOfProfile = profile.getCrsType();
		// Substring checks pick the label in order: any "3" means video, then any "0" or "1" means
		// photo, else text. So "13" counts as video, and "2" counts as text.
		holder.typeView.setText(typeOfProfile.contains("3") ? R.string.cy_name_video : ((typeOfProfile.contains("0") || typeOfProfile.contains("1")) ? R.string.cy_name_photo : R.string.cy_name_text));
		// Positions 0 and 3 get green, 1 and 4 purple, 2 and 5 yellow.
		int index = position % 3;
		holder.markView.setImageResource(index==0?R.drawable.round_green:(index==1?R.drawable.round_purple:R.drawable.round_yello));
		
		// 根据类型决定是否显示图片
		String crsType = profile.getCrsType();
		ImageView photo = holder.photoView;
		String logoUrl = profile.getPosterUrl();
		// Uses the same digits as the label, so photo and video rows show the poster. Text rows
		// use GONE so the image takes no space. Both branches set visibility because rows are
		// reused.
		if (crsType.contains("0") || crsType.contains("1") || crsType.contains("3"))
		{
			photo.setVisibility(View.VISIBLE);
			imageLoader.displayImage(logoUrl, photo, displayOptions);
		}
		else
		{
			photo.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	final class MyColorPrintViewHolder {
		public TextView dateView;
		public TextView textView;
		public ImageView photoView;
		public TextView typeView;
		public CheckBox collectBox;
		public ImageView markView;
	}
}
