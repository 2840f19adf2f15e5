/*
 * Binds a list of item maps to a grid: each map supplies a label under "itemtext" and a drawable
 * resource id under "ItemImage". Cells are inflated from gridview_item only when no recycled view
 * is offered, and each bind looks up the text and image views again and overwrites them, so
 * recycled cells never keep old content.
 */
package com.renverix.commhelper.view.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class GridItemAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<HashMap<String, Object>> items;
	private final String imageKey = "ItemImage";
	private final String textKey = "itemtext";

	/**
	 * @param context
	 * @param items
	 *            数据集合
	 */
	public GridItemAdapter(Context context,
			ArrayList<HashMap<String, Object>> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list shows an empty grid instead of failing.
		return this.items != null ? this.items.size() : 0;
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
	public final View getView(int position, View contentView, ViewGroup parent) {
		View view = contentView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.gridview_item, null);
		}
		TextView textView = (TextView) view.findViewById(R.id.tv_textview);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
		// Only the first two characters are shown, so each label text needs at least two
		// characters or subSequence throws.
		textView.setText(((String) (items.get(position).get(textKey))).subSequence(0,
				2));
		imageView
				.setImageResource(((Integer) (items.get(position).get(imageKey)))
						.intValue());
		return view;
	}
}
