/*
 * Builds the SMS-code login form on top of BaseOrderView: an intro text, a phone field, and a row
 * that puts the code field beside a button that requests a code. The button goes through
 * SendCodeClickListener and SendCodeTask. buildContent, which overrides a BaseOrderView method,
 * validates both fields and starts LoginTask2 on a new thread. Both paths use isValidPhone, so
 * they accept the same numbers.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

public final class SmsLoginView extends BaseOrderView {
	
	/**
	 * Package-private so SendCodeClickListener can read the number and set an error on it.
	 */
	EditText phoneInput;
	
	private EditText codeInput;

	public SmsLoginView(Context context) {
		// The activity and contentLayout used below are inherited from BaseOrderView.
		super(context, null);
		setVisibility(View.VISIBLE);
		
		TextView tv = new TextView(activity);

		tv.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
		tv.setText("\n尊敬的用户，您正在使用示例通信提供的音乐服务，请使用短信验证码登录。");

		contentLayout.addView(tv);

		phoneInput = new EditText(activity);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		phoneInput.setLayoutParams(lp);
		phoneInput.setHint("请输入您的手机号码");
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		// Limits typing to the digits 0 to 9, narrower than the phone input type alone.
		phoneInput.setKeyListener(new DigitsKeyListener(false, false));

		contentLayout.addView(phoneInput);

		LinearLayout lastLayout = new LinearLayout(activity);
		lastLayout.setOrientation(LinearLayout.HORIZONTAL);
		lastLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		lastLayout.setGravity(Gravity.CENTER_VERTICAL);

		codeInput = new EditText(activity);

		// Equal 0.5 weights on equal MATCH_PARENT widths split the row evenly between the code
		// field and the button.
		LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
		codeInput.setLayoutParams(lp0);
		codeInput.setHint("请输入短信验证码");
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setKeyListener(new DigitsKeyListener(false, false));
		lastLayout.addView(codeInput);

		Button but = new Button(activity);

		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);

		but.setLayoutParams(lp1);

		but.setText("获取短信验证码");

		but.setOnClickListener(new SendCodeClickListener(this));
		lastLayout.addView(but);

		contentLayout.addView(lastLayout);
	}

	@Override
	protected final void buildContent() {
		String phone = phoneInput.getText().toString();
		String code = codeInput.getText().toString();

		if (phone == null || !isValidPhone(phone)) {
			phoneInput.setError("请正确输入手机号码");
			return;
		}

		// Only emptiness is checked here; any digits are passed on to LoginTask2 as typed.
		if (code == null || code.length() == 0) {
			codeInput.setError("请输入短信验证码");
			return;
		}

		activity.showProgressBar("请稍候...");
		new Thread(new LoginTask2(this, phone, code)).start();

	}

	/**
	 * Optional leading 0, then a 1 and ten more digits: "10000000000" and "010000000000" match,
	 * while "20000000000" does not.
	 */
	static boolean isValidPhone(String phone) {
		Pattern p = Pattern.compile("^0{0,1}(1)[0-9]{10}$");
		return p.matcher(phone).matches();
	}
}
