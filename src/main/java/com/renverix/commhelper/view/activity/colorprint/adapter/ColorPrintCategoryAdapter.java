/*
 * Feeds a list widget with one row per Category, showing only the category name in a row inflated
 * from color_print_type. setCategories swaps in the backing list and caches its size in count,
 * which getCount reports, so a list has to be set before any rows can appear. Each row keeps a
 * DataHolder in its view tag, so reused rows skip the view lookups. The two static panel colours
 * are read from resources by the first instance and then shared by every later instance.
 */
package com.renverix.commhelper.view.activity.colorprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvenia.control.bean.Category;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.DataHolder;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.image.ImageLoaderDeprecated;

import java.util.ArrayList;

/**
 *
 * <pre>
 * 彩印Adapter
 * </pre>
 */
public final class ColorPrintCategoryAdapter extends BaseAdapter {

	/**
	 * Size cached by setCategories; it is refreshed only there and keeps its old value when null
	 * is passed in.
	 */
	private int count = 0;
	private Context context;
	private ArrayList<Category> categories;
	private ImageLoaderDeprecated imageLoader;
	/**
	 * Static and shared across instances; zero means "not loaded yet", so the constructor reads
	 * the colour only while the field is still zero.
	 */
	public static int panelColor1 = 0;
	public static int panelColor2 = 0;

	/**
	 * Constructor
	 */
	public ColorPrintCategoryAdapter(Context context) {
		super();
		this.context = context;
		if (0 == panelColor1) {
			panelColor1 = this.context.getResources().getColor(
					R.color.btn_panel1);
		}
		if (0 == panelColor2) {
			panelColor2 = this.context.getResources().getColor(
					R.color.btn_panel2);
		}
		if (null == imageLoader) {
			imageLoader = new ImageLoaderDeprecated(context);
		}
	}
	
	public final void setCategories(ArrayList<Category> values)
	{
		// The previous list goes to ListUtils.setEmpty only when a different list object arrives;
		// passing the same list again leaves it untouched.
		if (categories != values) {
			ListUtils.setEmpty(categories);
		}
		categories = values;
		// A null list leaves count unchanged and sends no change notification.
		if (this.categories != null) {
	
			this.count = categories.size();
			notifyDataSetChanged();
		}
	}
	
	@Override
	public final int getCount() {
		return this.count;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the Category at that position.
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
					R.layout.color_print_type, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_panel);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.ivPanelIcon);

			convertView.setTag(holder);// 将Holder存储到convertView中
		} else {
			holder = (DataHolder) convertView.getTag();// 从convertView中获取Holder
		}
		Category category = categories.get(position);
		if (this.categories != null) {
			holder.tvTitle.setText(category.getCategoryName());
		}

		return convertView;
	}

}
