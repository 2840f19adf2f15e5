/*
 * Shows contacts matching a search during recipient selection, with each contact's name above its
 * number. When filterText is set, the name range given by the contact's start and end is
 * highlighted in red. If that range is invalid, the first occurrence of the filter in the number
 * is highlighted instead. Each row stores its position as a tag under R.id.lySmsSearchItem and
 * shares one SearchItemClickListener, which hands the tapped contact to the ResultCallback.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContactInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信选择-搜索联系人Adapter
 */
public final class SearchContactAdapter extends BaseAdapter {

	/**
	 * LayoutInflater
	 */
	private LayoutInflater inflater;
	/**
	 * 触点
	 */
	private View.OnClickListener itemClickListener = new SearchItemClickListener(this);
	/**
	 * 筛查的文本
	 */
	private String filterText;
	/**
	 * 联系人列表
	 */
	List<SmsContactInfo> contacts;
	/**
	 * 高亮span
	 */
	private CharacterStyle highlightSpan = null;
	/**
	 * ResultCallback
	 */
	ResultCallback listener;

	/**
	 * 短信选择-搜索联系人controller
	 */
	final class SearchViewHolder {
		/**
		 * 相应的view
		 */
		public View rowLayout;
		/**
		 * 姓名
		 */
		public TextView nameView;
		/**
		 * 电话号码
		 */
		public TextView numberView;
	}

	/**
	 * 构造
	 * 
	 * @param context
	 *            Context
	 * @param contacts
	 *            联系人列表
	 */
	public SearchContactAdapter(Context context, List<SmsContactInfo> contacts) {
		inflater = LayoutInflater.from(context);
		this.contacts = contacts;
	}

	@Override
	public final int getCount() {
		// contacts must not be null, as no null check is made here.
		return contacts.size();
	}

	@Override
	public final Object getItem(int position) {
		return 0;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SearchViewHolder holder = null;
		if (convertView == null) {
			holder = new SearchViewHolder();
			convertView = inflater.inflate(R.layout.sms_search_row, parent,
					false);
			holder.rowLayout = convertView.findViewById(R.id.lySmsSearchItem);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvSearchName);
			holder.numberView = (TextView) convertView
					.findViewById(R.id.tvSearchNumber);
			convertView.setTag(holder);
		} else {
			holder = (SearchViewHolder) convertView.getTag();
		}

		// Rows past the end of the list are returned without binding or a click listener.
		if (position < getCount()) {
			SmsContactInfo info = contacts.get(position);
			String name = info.getName();
			String number = info.getNumber();
			if (filterText != null) {
				int start = info.getStart();
				int end = info.getEnd();

				// The name range is used only if start and end are both non-negative and end is
				// greater than start. For example, start 1 and end 3 highlight the characters at
				// indices 1 and 2.
				if (start >= 0 && end >= 0 && end > start) {
					// 表示姓名里面包含这个输入关键字
					SpannableStringBuilder s1 = new SpannableStringBuilder(name);
					applyHighlight(s1, start, end);
					holder.nameView.setText(s1);
					holder.numberView.setText(number);
				} else {
					// A contact without a name shows its number in the name field.
					if (name == null || name.length() == 0) {
						holder.nameView.setText(number);
					} else {
						holder.nameView.setText(name);
					}
					if (-1 != number.indexOf(filterText)) {
						// 电话号码里面包含这个输入关键字
						TextView tview = holder.numberView;
						SpannableStringBuilder sb = new SpannableStringBuilder(
								number);
						Pattern ps = Pattern.compile(filterText);
						Matcher ms = ps.matcher(number);
						if (ms.find()) {
							applyHighlight(sb, ms.start(), ms.end());
						}
						tview.setText(sb);
					} else {
						holder.numberView.setText(number);
					}

				}

			} else {
				if (name == null || name.length() == 0) {
					holder.nameView.setText(number);
				} else {
					holder.nameView.setText(name);
				}
				holder.numberView.setText(number);
			}
			// 绑定出点
			holder.rowLayout.setTag(R.id.lySmsSearchItem, position);
			holder.rowLayout.setOnClickListener(itemClickListener);
		}
		return convertView;
	}

	/**
	 * 给目标文字加高亮颜色
	 * 
	 * @param str
	 *            StringBuilder
	 * @param start
	 *            开始位置
	 * @param end
	 *            结束位置
	 */
	private void applyHighlight(SpannableStringBuilder str, int start, int end) {
		if (highlightSpan == null) {
			// Created on first use and reused for every highlighted row.
			highlightSpan = new ForegroundColorSpan(Color.RED);
		}
		str.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * 设置 ItemClickListener
	 * 
	 * @param listener
	 *            ItemClickListener
	 */
	public final void setOnItemClickListener(ResultCallback listener) {
		// Replaces any earlier callback; passing null turns off item taps.
		this.listener = listener;
	}

}
