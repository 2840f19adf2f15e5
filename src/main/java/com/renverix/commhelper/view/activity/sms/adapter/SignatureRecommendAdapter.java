/*
 * Shows a list of recommended signature strings, one text row per item. Rows are inflated once and
 * recycled through a holder kept in the view tag.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;

import java.util.ArrayList;

/**
 * 推荐签名
 */
public final class SignatureRecommendAdapter extends BaseAdapter {

	/**
	 * 上文
	 */
	private Context context;
	/**
	 * 推荐签名list
	 */
	private ArrayList<String> items;
	/**
	 * 控制值
	 */
	private SignatureViewHolder holder;

	/**
	 * 构造
	 * 
	 * @param context
	 *            上文
	 * @param items
	 *            推荐签名list
	 */
	public SignatureRecommendAdapter(Context context, ArrayList<String> items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// items must not be null; an empty list gives no rows.
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {

		// A new row inflates the layout and caches its text view in the tag; a recycled row reads
		// the holder back from the tag.
		if (convertView == null) {
			// 加载xml文件
			convertView = LayoutInflater.from(context).inflate(
					R.layout.sms_signature_recommend_item, null);

			holder = new SignatureViewHolder();
			holder.textView = (TextView) convertView
					.findViewById(R.id.formwork_item_smsdata);
			convertView.setTag(holder);
		} else {
			holder = (SignatureViewHolder) convertView.getTag();
		}
		// The text is set on every bind, so a recycled row always shows the string for its current
		// position.
		holder.textView.setText(items.get(position));
		return convertView;
	}

	/**
	 * 推荐签名控制值
	 */
	final class SignatureViewHolder {
		TextView textView;
	}
}
