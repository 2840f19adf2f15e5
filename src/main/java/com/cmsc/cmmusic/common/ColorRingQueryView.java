/*
 * Builds a page that asks for a phone number, checks its format in buildContent, and then shows a
 * progress bar and starts an OrderQueryTask on a new thread with this view and the number. The
 * base class supplies activity and contentLayout.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

public final class ColorRingQueryView extends BaseOrderView {
	private EditText phoneInput;

	public ColorRingQueryView(Context context) {
		super(context, null);
		setVisibility(View.VISIBLE);
		TextView text = new TextView(activity);
		text.setTextAppearance(activity,
				android.R.style.TextAppearance_Medium);
		text.setText("\n尊敬的用户，您正在使用查询对应手机号是否开通了彩铃功能。");
		contentLayout.addView(text);

		phoneInput = new EditText(activity);
		phoneInput.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		phoneInput.setHint("请输入要查询的手机号码");
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		// Accepts digits only, because the two false arguments turn off a sign and a decimal
		// point.
		phoneInput.setKeyListener(new DigitsKeyListener(false, false));
		contentLayout.addView(phoneInput);

	}

	@Override
	protected final void buildContent() {
		String phoneNumber = phoneInput.getText().toString();
		// 首先判断是不是一个有效的手机号
		if (phoneNumber == null || !Pattern.compile("^0{0,1}(1)[0-9]{10}$").matcher(phoneNumber).matches()) {
			phoneInput.setError("请正确输入手机号码");
		} else {
			activity.showProgressBar("请稍候...");
			new Thread(new OrderQueryTask(this,phoneNumber)).start();// 线程启动
		}	
	}
}
