/*
 * Adapter for the function management list: each row shows a function's icon, name, description
 * and a checkbox for functionstate. Remote icons for functionType 1 go through the shared
 * ImageLoader, and other types use a drawable found by ResourceUtil. The list is kept by reference
 * and exposed through getFunctions, and FunctionManageToggleListener edits entries in place
 * through the package-private field, so callers read the user's choices from the same list they
 * set.
 */
package com.renverix.commhelper.view.widget.scrollgrid.adapter;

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
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.util.ResourceUtil;

import java.util.List;

/**
 * 功能管理列表适配器
 * @className: ScrollGridAdapter
 * 
 */
public final class ScrollGridAdapter extends BaseAdapter {
	private Context context;
	List<FunctionInfo> functions;

	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * 创建 
	 * @param context
	 */
	public ScrollGridAdapter(Context context) {
		super();
		this.context = context;
		//初始化图片显示选项
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.headimage)
				.showImageForEmptyUri(R.drawable.headimage)
				.showImageOnFail(R.drawable.headimage)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
	}

	public final List<FunctionInfo> getFunctions() {
		return functions;
	}

	/**
	 * 对list进行初始化
	 * @param functions
	 */
	public final void setFunctions(List<FunctionInfo> functions) {
		this.functions = functions;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return functions == null ? 0 : functions.size()-1;
	}

	@Override
	public final Object getItem(int position) {
		// Null when no list has been set.
		return functions == null ? null : functions.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position,View view, ViewGroup parent) {
		FunctionInfo function = functions.get(position);
		FunctionViewHolder viewHolder;
		// A recycled row reuses the holder stored in its tag, avoiding repeated findViewById
		// calls.
		if (view == null) {
			viewHolder = new FunctionViewHolder();
			view = LayoutInflater.from(context).inflate(
							R.layout.function_magage_item, null);
			viewHolder.icon = (ImageView) view.findViewById(R.id.function_icon);
			viewHolder.name = (TextView) view.findViewById(R.id.functionName);
			viewHolder.description = (TextView) view
					.findViewById(R.id.functiondescribe);
			viewHolder.checkBox = (CheckBox) view.findViewById(R.id.function_switch);

			view.setTag(viewHolder);
		} else{
			viewHolder = (FunctionViewHolder) view.getTag();
		}
		// functionType 1 loads functionLittleIcon as an image URI with the rounded, cached
		// options; any other type maps functionIcon to a bundled drawable.
		if(function.functionType==1){
			imageLoader.displayImage(function.functionLittleIcon, viewHolder.icon, displayOptions);
		}else{
			viewHolder.icon.setImageDrawable(context.getResources().getDrawable(ResourceUtil.getDrawableId(context, function.functionIcon)));
		}
		
		viewHolder.name.setText(function.functionName);
		viewHolder.checkBox.setChecked(function.functionstate);
		viewHolder.description.setText(function.functionDescribe);

		// The listener goes on the checkbox itself and is replaced on each bind, so the position
		// it edits always matches the row now shown.
		viewHolder.checkBox.setOnClickListener(new FunctionManageToggleListener(this, function, position, viewHolder));
		return view;
	}

	final class FunctionViewHolder {

		private ImageView icon;

		private TextView name;

		private TextView description;

		public CheckBox checkBox;
	}
}
