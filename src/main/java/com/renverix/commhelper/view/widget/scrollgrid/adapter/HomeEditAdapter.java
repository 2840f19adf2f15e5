/*
 * Adapter for the home edit grid: each cell shows a function's icon, name, description and a clear
 * button that is visible only while editing. Icons for functionType 1 are loaded through the
 * shared ImageLoader with rounded, cached display options; other types use a bundled drawable
 * resolved by ResourceUtil. setFunctions and setEditing both notify the grid so every visible cell
 * rebinds.
 */
package com.renverix.commhelper.view.widget.scrollgrid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.util.ResourceUtil;

import java.util.List;

/**
 * 功能修改点击
 * @className: HomeEditAdapter
 * 
 */
public final class HomeEditAdapter extends BaseAdapter {
	private View.OnTouchListener touchListener = new HomeEditTouchListener(this);
	private List<FunctionInfo> functions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private DisplayImageOptions displayOptions;
	boolean editing;
	String listName = "app_list";

	/**
	 * 创建
	 * @param context
	 */
	public HomeEditAdapter(Context context) {
		super();
		this.context = context;
		// headimage is shown while loading, for an empty URI and on failure; images are cached in
		// memory and on disk and drawn with corner radius 10.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.headimage)
				.showImageForEmptyUri(R.drawable.headimage)
				.showImageOnFail(R.drawable.headimage)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
	}

	public final void setFunctions(List<FunctionInfo> functions) {
		this.functions = functions;
		notifyDataSetChanged();
	}

	/**
	 * 设置编辑
	 * @param value
	 */
	public final void setEditing(boolean value) {
		this.editing = value;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// There is no null check here, so setFunctions must run before the grid asks for a count.
		return functions.size();
	}

	@Override
	public final Object getItem(int position) {
		return functions.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {

		FunctionInfo function2 = functions.get(position);
		EditViewHolder viewHolder;
		if (view == null) {
			viewHolder = new EditViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.home_edit_app_icon, null);
			viewHolder.icon = (ImageView) view
					.findViewById(R.id.edit_app_icon_img);
			viewHolder.label = (TextView) view
					.findViewById(R.id.edit_app_icon_tv);
			// Single-line mode is set only when the view is inflated; recycled views keep it.
			viewHolder.label.setSingleLine();
			viewHolder.clearButton = view.findViewById(R.id.edit_app_icon_clear);

			viewHolder.text = (TextView) view.findViewById(R.id.edit_app_icon_text);
			viewHolder.text.setSingleLine();
			view.setTag(viewHolder);
		} else {
			viewHolder = (EditViewHolder) view.getTag();
		}
		 // Visibility is set on every bind because recycled cells may carry the state of an
		 // earlier function.
		 viewHolder.clearButton.setVisibility(editing ? View.VISIBLE:View.GONE);
		 if(function2.functionType==1){
			 imageLoader.displayImage(function2.functionLittleIcon, viewHolder.icon, displayOptions);
		 }else{
			 viewHolder.icon.setImageDrawable(context.getResources().getDrawable(ResourceUtil.getDrawableId(context, function2.functionIcon)));
		 }
		viewHolder.label.setText(function2.functionName);
		viewHolder.text.setText(function2.functionDescribe);
		// This check must come after the editing rule above: with editing on and id "10010", the
		// button is first set VISIBLE and then GONE, so that function never shows it.
		if("10010".equals(function2.functionId)){
			viewHolder.clearButton.setVisibility(View.GONE);			
		}
		return view;
	}

	final class EditViewHolder {

		private ImageView icon;

		private TextView label;

		private TextView text;

		private View clearButton;
	}
}
