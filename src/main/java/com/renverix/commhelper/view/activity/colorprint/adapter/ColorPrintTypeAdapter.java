/*
 * Fills a list with one row per ColorPrintTypeBean, showing its categoryName in the tv_panel text
 * of the color_print_type layout. setTypes replaces the backing list and caches its size for
 * getCount. getView binds each row by position against that list and keeps a DataHolder in the
 * row's tag so reused rows skip the lookups.
 */
package com.renverix.commhelper.view.activity.colorprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.ColorPrintTypeBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.DataHolder;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.image.ImageLoaderDeprecated;

import java.util.List;

/**
 *
 * <pre>
 * 彩印Adapter
 * </pre>
 */
public final class ColorPrintTypeAdapter extends BaseAdapter {

	/**
	 * Size cached by setTypes; it keeps its old value when setTypes receives null.
	 */
	private int count = 0;
	private Context context;
	private List<ColorPrintTypeBean> types;
	private ImageLoaderDeprecated imageLoader;
	public static int panelColor1 = 0;
	public static int panelColor2 = 0;

	/**
	 * Constructor
	 */
	public ColorPrintTypeAdapter(Context context) {
		super();
		this.context = context;

		if (null == imageLoader) {
			imageLoader = new ImageLoaderDeprecated(context);
		}
	}

	public final void setTypes(List<ColorPrintTypeBean> values) {
		// The current list goes to ListUtils.setEmpty on every call, even when the caller passes
		// the same list object back in, and only then is the new reference stored.
		ListUtils.setEmpty(types);
		types = values;

		// A null list leaves count unchanged and triggers no refresh.
		if (this.types != null) {
			this.count = types.size();
			notifyDataSetChanged();
		}
	}

	@Override
	public final int getCount() {
		return this.count;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position, not the bean.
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
			// Only the title view is looked up, so the holder's imageView stays unset for rows
			// from this adapter.
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_panel);

			convertView.setTag(holder);// 将Holder存储到convertView中
		} else {
			holder = (DataHolder) convertView.getTag();// 从convertView中获取Holder
		}
		ColorPrintTypeBean category = types.get(position);
		if (this.types != null) {
			holder.tvTitle.setText(category.categoryName);
		}

		return convertView;
	}

}
