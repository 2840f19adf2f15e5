/*
 * Binds the activity's theme list to grid cells. Each cell shows the theme name, a cover taken
 * either from the theme's own bitmap or from an online preview fetched by the image loader, and a
 * badge marking the theme as not downloaded or in use. Cells are recycled through a view holder
 * kept in each cell's tag.
 */
package com.renverix.commhelper.view.activity.mytheme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.telecom.Logger;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.theme.Theme;
import com.renverix.commhelper.bean.theme.ThemeBean;
import com.renverix.commhelper.bean.theme.ThemeManager;

import java.util.ArrayList;

/**
 * 主题Adapter
 * 
 */
public final class ThemeAdapter extends BaseAdapter {
	/**
	 * 上下文
	 */
	private Context context;
	/** 主题列表 **/
	private ArrayList<Theme> themes = null;
	/**图片加载器**/
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * 图片显示参数
	 */
	private DisplayImageOptions displayOptions;

	public ThemeAdapter(Context context, ArrayList<Theme> themes) {
		this.context = context;
		// The list is kept, not copied, so the activity's changes appear after
		// notifyDataSetChanged.
		this.themes = themes;
		// 图片显示参数，占位图均使用刷新图标
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ico_panel_refresh)
				.showImageForEmptyUri(R.drawable.ico_panel_refresh)
				.showImageOnFail(R.drawable.ico_panel_refresh)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(10))
				.build();
	}

	/**
	 * 返回Item的数量
	 */
	@Override
	public int getCount() {
		return themes.size();
	}

	/**
	 * 根据索引(position)获取每个Item
	 */
	@Override
	public Object getItem(int position) {
		return themes.get(position);
	}

	/**
	 * 返回每个Item的ID
	 */
	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever the list is rebuilt.
		return position;
	}

	final class ViewHolder {
		private ImageView pictureView;
		private ImageView useView;
		private TextView nameView;
	}

	/**
	 * 加载每个Item的视图
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// 判断convertView中是否有view，有就直接拿来用，没有就返回一个新的view
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// 通过LayoutInflater动态加载view
			convertView = LayoutInflater.from(context).inflate(R.layout.mytheme_item, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.theme_name_tv);
			viewHolder.pictureView = (ImageView) convertView.findViewById(R.id.theme_pic);
			viewHolder.useView = (ImageView) convertView.findViewById(R.id.isuse_iv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final Theme theme = themes.get(position);
		// 显示主题名称
		viewHolder.nameView.setText(theme.getThemeName());
		// 显示主题封面
		if(null == theme.getThemeCover()&& theme instanceof ThemeBean){
			Logger.debug("wsx", "----url = " + position + " " + ((ThemeBean) theme).getMainPreviewFileUrl());
			Logger.debug("wsx", "----url = " + position + " " + ((ThemeBean) theme).getDetailPreviewFileUrl());
			imageLoader.displayImage(((ThemeBean)theme).getMainPreviewFileUrl(), viewHolder.pictureView,displayOptions);
		}else{
			viewHolder.pictureView.setImageBitmap(theme.getThemeCover());
		}
		final ImageView useView = viewHolder.useView;
		// Each branch sets the visibility, because a recycled cell may still show the badge of the
		// theme it held before.
		if (theme.getDownloadState()) {
			// 显示"未下载"图标
			useView.setVisibility(View.VISIBLE);
			useView.setImageResource(R.drawable.theme_undownload);
		} else {
			// The in-use badge shows only for the theme whose package matches the one ThemeManager
			// reports as current.
			if (ThemeManager.getThemePackageName().equals(theme.getPackageName())) {
				// 显示"使用中"图标
				useView.setVisibility(View.VISIBLE);
				useView.setImageResource(R.drawable.inuse);
			} else {
				useView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
