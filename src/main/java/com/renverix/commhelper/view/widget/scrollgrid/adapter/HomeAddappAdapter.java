/*
 * Adapter for the selection list of HomeAddappActivity: each row shows a function's icon, name and
 * a checkbox for functionstate. The list is shared by reference with the activity, which reads it
 * back through getFunctions, and HomeAddappToggleListener writes state changes straight into it.
 */
package com.renverix.commhelper.view.widget.scrollgrid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.util.ResourceUtil;

import java.util.List;

/**
 * 编辑修改界面
 * @className: HomeAddappAdapter
 * 
 */
public final class HomeAddappAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Package-private so HomeAddappToggleListener in this package can update entries in place.
	 */
	List<FunctionInfo> functions;

	/**
	 * 创建
	 * @param context
	 */
	public HomeAddappAdapter(Context context) {
		super();
		this.context = context;
	}

	public final List<FunctionInfo> getFunctions() {
		return functions;
	}

	public final void setFunctions(List<FunctionInfo> functions) {
		this.functions = functions;
		// Notifying makes the attached ListView rebind its rows from the new list.
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return functions == null ? 0 : functions.size()-1;
	}

	@Override
	public final Object getItem(int position) {
		// Null when no list is set; otherwise an index outside the list throws.
		return functions == null ? null : functions.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent) {

		FunctionInfo function = functions.get(position);
		AddappViewHolder viewHolder;
		if (view == null) {
			viewHolder = new AddappViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.home_add_app_item, null);
			viewHolder.icon = (ImageView) view
					.findViewById(R.id.home_add_app_item_icon);
			viewHolder.name = (TextView) view
					.findViewById(R.id.home_add_app_item_name);

			viewHolder.checkBox = (CheckBox) view
					.findViewById(R.id.home_add_app_item_checkbox);
			viewHolder.layout = (RelativeLayout) view
					.findViewById(R.id.home_add_app_item_layout);
			view.setTag(viewHolder);
		} else {
			viewHolder = (AddappViewHolder) view.getTag();
		}
		
		// ResourceUtil maps functionIcon to the drawable id loaded here.
		viewHolder.icon.setImageDrawable(context.getResources().getDrawable(ResourceUtil.getDrawableId(context, function.functionIcon)));
		viewHolder.name.setText(function.functionName);
		viewHolder.checkBox.setChecked(function.functionstate);
		// A new listener is attached on every bind, so a recycled row never keeps the position of
		// the function it showed before.
		viewHolder.layout.setOnClickListener(new HomeAddappToggleListener(this, function, position, viewHolder));

		return view;
	}

	final class AddappViewHolder {

		private ImageView icon;

		private TextView name;
		public CheckBox checkBox;
		private RelativeLayout layout;
	}
}
