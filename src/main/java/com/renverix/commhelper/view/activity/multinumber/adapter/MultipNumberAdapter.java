/*
 * List adapter that shows MultipNumber entries as rows of type, number and an optional time, with
 * a view holder cached in each row's tag.
 */
package com.renverix.commhelper.view.activity.multinumber.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.multinumber.MultipNumber;

import java.util.List;

public final class MultipNumberAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Taken from items.size() in the constructor, so rows added or removed later are not counted
	 * until a new adapter is made.
	 */
	private int count;
	private Context context = null;
	private List<MultipNumber> items=null;
	public MultipNumberAdapter(Context context, List<MultipNumber> items) {
		this.context = context;
		this.items=items;
		count = items.size();
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Returns null, and id 0, for every row; row content comes only from getView reading items
		// directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.dialog_multi_item, null);
			holder = new ViewHolder();
			holder.typeText = (TextView) convertView
					.findViewById(R.id.Vice_type);
			holder.divider = convertView.findViewById(R.id.viewLine);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.Vice_number);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.Vice_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MultipNumber itemData = items.get(position);
				
		holder.typeText.setText(itemData.getNumberType());
		holder.numberText.setText(itemData.getNumber());
		// The last row hides its divider and the others show it. This is set on every call because
		// recycled views keep the previous row's visibility.
		if (position == count - 1)
			holder.divider.setVisibility(View.GONE);
		else
			holder.divider.setVisibility(View.VISIBLE);
		// Rows with a time get the pressed-style background. Rows without one clear both the text
		// and the background, so a recycled view does not carry them over.
		if (itemData.time != null) {
			holder.timeText.setText(itemData.time);

			convertView
					.setBackgroundResource(R.drawable.common_list_middle_pressed2);
		} else {
			holder.timeText.setText(null);
			convertView.setBackgroundDrawable(null);
		}
		return convertView;
	}

	final class ViewHolder {
		TextView typeText;
		TextView numberText;
		TextView timeText;
		View divider;
	}
}
