/*
 * Shows CenterItem icons with their names and supports an edit mode, in which every icon except
 * the last shows a clear marker. Switching the mode redraws the views. Removing an item calls the
 * item's delete, drops it from the list passed in, and redraws. EditTouchListener can reset the
 * edit flag directly on a touch-down without redrawing.
 */
package com.renverix.commhelper.view.activity.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.center.model.CenterItem;

import java.util.List;

public final class EditAppIconAdapter extends BaseAdapter {

	//显示是否可编辑
	boolean editable;
	
	String listName = "app_list";
	
	public EditAppIconAdapter(Context context, List<CenterItem> items) {
		this.context = context;
		this.items = items;
	}
	
	/**
	 * 设置编辑模式
	 * @param deleteModel
	 */
	public final void setDeleteMode(boolean deleteModel) {
		
		this.editable = deleteModel;
		
		
		// Redrawing is what applies the new mode. Changing editable alone leaves rows already on
		// screen unchanged until they are bound again.
		notifyDataSetChanged();
	}
	
	/**
	 * 删除指定位置的item
	 * @param position
	 */
	public final void removeItem(int position) {
		CenterItem item = this.items.get(position);
		
		// An out-of-range position throws in get before anything changes. delete runs while the
		// item is still in the list. The removal shifts every later position down by one, so any
		// stored index must be refreshed afterwards.
		item.delete();
		this.items.remove(position);
		notifyDataSetChanged();
	}
	
	@Override
	public final int getCount() {
		
		return this.items.size();
	}

	
	@Override
	public final Object getItem(int position) {
		
		return this.items.get(position);
	}

	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		CenterItem item = items.get(position);
		EditAppIconViewHolder holder;
		if (convertView == null) {
			holder = new EditAppIconViewHolder();
			// The row is inflated with a null parent, so the layout params of the XML root are not
			// applied.
			convertView = LayoutInflater.from(this.context).inflate(R.layout.edit_app_icon, null);
			holder.iconView = (ImageView)convertView.findViewById(R.id.edit_app_icon_img);
			holder.nameView = (TextView)convertView.findViewById(R.id.edit_app_icon_tv);
			holder.clearView = convertView.findViewById(R.id.edit_app_icon_clear);
			
			convertView.setTag(holder);
		} else {
			holder = (EditAppIconViewHolder)convertView.getTag();
		}
		
		//图标编辑模式下才显示
		holder.clearView.setVisibility(editable ? View.VISIBLE : View.GONE);
		holder.iconView.setImageDrawable(this.context.getResources().getDrawable(item.getIconRes()));
		holder.nameView.setText(item.getName());
		
		//最后一个图标不显示清除编辑图标
		if (position == (this.items.size() - 1)) {
			holder.clearView.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	final class EditAppIconViewHolder {
		private ImageView iconView;
		private TextView nameView;
		private View clearView;
	}
	
	private List<CenterItem> items;
	
	private Context context;
	
	private View.OnTouchListener touchListener = new EditTouchListener(this);
	
}
