/*
 * Builds one page of the SMS popup pager by inflating popup_content_item into itself, with message
 * text, date, position and two arrows. Both arrows start hidden. setLeftListener and
 * setRightListener each show one arrow, hide the other and clear the other's listener. So these
 * setters leave at most one arrow visible and clickable.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;

/**
 * 短信弹出框中，可以翻页的 内容部分的View
 */
public final class PopupContentItem extends LinearLayout {

	private TextView contentView;
	private TextView dateView;
	private TextView indexView;
	private ImageView leftView;
	private ImageView rightView;

	public PopupContentItem(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.popup_content_item, this);

		contentView = (TextView) findViewById(R.id.content);
		dateView = (TextView) findViewById(R.id.date);
		indexView = (TextView) findViewById(R.id.index);
		leftView = (ImageView) findViewById(R.id.left);
		rightView = (ImageView) findViewById(R.id.right);
		
		// Pages start with no arrows, so a page whose arrow setters are never called, such as the
		// only page of a single message, shows none.
		leftView.setVisibility(View.INVISIBLE);
		rightView.setVisibility(View.INVISIBLE);

		// Lets long message text scroll inside the TextView instead of being cut off.
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	/**
	 * 设置内容
	 * @param content  内容
	 */
	public void setContent(String content) {
		contentView.setText(content);
	}

	/**
	 * 显示短信的日期
	 */
	public void setDate(String date) {
		dateView.setText(date);
	}

	/**
	 * 显示 index/total
	 * @param index	格式：index/total
	 */
	public void setIndex(String index) {
		indexView.setText(index);
	}

	/**
	 * 设置 内容部分的 监听器
	 */
	public void setContentListener(OnClickListener listener) {
		contentView.setOnClickListener(listener);
	}

	/**
	 * 设置 左箭头的监听器
	 */
	public void setLeftListener(OnClickListener listener) {
		// Calling this after setRightListener switches the page to a left arrow only. The right
		// arrow's listener is removed, not just hidden.
		leftView.setVisibility(View.VISIBLE);
		rightView.setVisibility(View.INVISIBLE);
		leftView.setOnClickListener(listener);
		rightView.setOnClickListener(null);
	}

	/**
	 * 设置 右箭头的监听器
	 */
	public void setRightListener(OnClickListener listener) {
		// Mirror of setLeftListener. SmsPopupView calls it on the first page when there is more
		// than one message.
		leftView.setVisibility(View.INVISIBLE);
		rightView.setVisibility(View.VISIBLE);
		leftView.setOnClickListener(null);
		rightView.setOnClickListener(listener);
	}


}
