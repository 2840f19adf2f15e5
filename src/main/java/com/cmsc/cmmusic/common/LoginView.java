/*
 * Builds the login screen entirely in code. A scroll area holds an asset logo, a digits-only
 * account field, a password field and a "remember account" checkbox, and a login button row sits
 * below it. login() checks the account against a phone-number pattern and requires a non-empty
 * password. It then stores the checkbox state and account name in UserPrefs, shows progress
 * through the hosting CMMusicActivity and hands the request to LoginTask on a new thread.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.regex.Pattern;

public final class LoginView extends LinearLayout {

	protected Handler handler = null;
	protected LinearLayout contentLayout = null;
	protected Bundle savedState = null;
	protected LinearLayout buttonRow = null;
	protected Button loginButton = null;
	protected Button secondaryButton = null;
	protected CMMusicActivity activity;
	private EditText phoneInput;
	private EditText passwordInput;
	private CheckBox rememberBox;
	public LoginView(Context context) {
		super(context);
		// The context must be a CMMusicActivity; any other Context throws ClassCastException here.
		activity = (CMMusicActivity)context;
		handler = new Handler();
		savedState = null;
		setOrientation(VERTICAL);
		setLayoutParams(new LayoutParams(
	    		LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(VERTICAL);
		contentLayout.setLayoutParams(new LayoutParams(
	    		LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		contentLayout.setPadding(10, 5, 10, 20);
		// Only contentLayout scrolls. buttonRow is added to this view after the scroll view, so it
		// stays below the scrolling content.
		ScrollView scrollView = new ScrollView(context);
		scrollView.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		scrollView.addView(contentLayout);
		addView(scrollView);
		
		LinearLayout.LayoutParams layoutParams = null;
		//显示LOGO
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		InputStream is = null;
		
		// If logo.png is missing or cannot be decoded, the exception is printed and the empty
		// layout is still added, so the form appears without a logo.
		try {
			is = activity.getAssets().open("logo.png");
			Bitmap rBitmap = BitmapFactory.decodeStream(is);
			BitmapDrawable rDrawable = new BitmapDrawable(rBitmap);
			is.close();
			
			ImageView img = new ImageView(activity);
			img.setImageDrawable(rDrawable);
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 100);
			img.setLayoutParams(layoutParams);
			layout.addView(img);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//将LOGO加入contentLayout
		contentLayout.addView(layout);

		LinearLayout.LayoutParams phoneLayoutParams = null;
		
		//账号显示
		LinearLayout phoneLayout = new LinearLayout(context);
		phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
		phoneLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Margins go through dpToPx so they scale with screen density; at density 2.0, 10 dp
		// becomes 20 px.
		phoneLayoutParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), 0);
		phoneLayout.setLayoutParams(phoneLayoutParams);

		TextView phoneNumText = new TextView(context);
		phoneNumText.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 2));
		phoneNumText.setTextAppearance(context, android.R.style.TextAppearance_Medium);
		phoneNumText.setText("账户名：");
		phoneNumText.setGravity(Gravity.FILL_HORIZONTAL);
		phoneLayout.addView(phoneNumText);

		phoneInput = new EditText(activity);
		phoneInput.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		// DigitsKeyListener(false, false) accepts only 0 to 9, with no sign and no decimal point,
		// so the field can hold digits only.
		phoneInput.setKeyListener(new DigitsKeyListener(false, false));
		phoneLayout.addView(phoneInput);

		contentLayout.addView(phoneLayout);
		
		//密码显示
		LinearLayout passwordLayout = new LinearLayout(context);
		passwordLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams passwordLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		passwordLayoutParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), 0);
		passwordLayout.setLayoutParams(passwordLayoutParams);
		
		TextView passwordText = new TextView(context);
		passwordText.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 2));
		passwordText.setTextAppearance(context, android.R.style.TextAppearance_Medium);
		passwordText.setText("密码：");
		passwordText.setGravity(Gravity.FILL_HORIZONTAL);
		passwordLayout.addView(passwordText);
		
		passwordInput = new EditText(activity);
		passwordInput.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		// The password variation masks typed characters.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordLayout.addView(passwordInput);

		contentLayout.addView(passwordLayout);
		
		//记住用户名
		LinearLayout checkBox = new LinearLayout(context);
		checkBox.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams checkBoxLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		checkBoxLayoutParams.setMargins(dpToPx(20), dpToPx(10), dpToPx(10), 0);
		checkBox.setLayoutParams(checkBoxLayoutParams);
		
		rememberBox = new CheckBox(context);
		rememberBox.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		rememberBox.setText("记住账户名");
		rememberBox.setGravity(Gravity.CENTER_VERTICAL);
		checkBox.addView(rememberBox);
		// The listener is attached before the initial setChecked calls below, so those calls also
		// reach RememberCheckListener.
		rememberBox.setOnCheckedChangeListener(new RememberCheckListener(this));

		contentLayout.addView(checkBox);
		
		//对第一次登陆的用户初始化，将checkbox状态设为选中
		if(UserPrefs.isFirstUse(activity)){
			// If the box starts unchecked, this change fires RememberCheckListener, which clears
			// the first-use flag straight away.
			rememberBox.setChecked(true);
		}
		//如果用户已经登陆过，就填充登陆时之前保存的账号
		if(UserPrefs.getCheckState(activity)){
			rememberBox.setChecked(true);
			phoneInput.setText(UserPrefs.getName(activity));
		}
				
		buttonRow = new LinearLayout(context);
		buttonRow.setOrientation(HORIZONTAL);
		LayoutParams buttonRowLayoutParams = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		buttonRowLayoutParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), 0);
		buttonRow.setLayoutParams(buttonRowLayoutParams);
		loginButton = new Button(context);
		loginButton.setText("登陆");
		loginButton.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		buttonRow.addView(loginButton);
		loginButton.setOnClickListener(new LoginClickListener(this));

		addView(buttonRow);
	}
	
	/**
	 * Remember the account or not, according to the state of the checkbox.
	 */
	protected final void saveAccount() {


		String account = phoneInput.getText().toString();


		// Both branches save the account name; only the stored check state differs. getCheckState,
		// not the saved name, decides whether the name is restored on the next launch.
		if (rememberBox.isChecked()) {
			UserPrefs.setCheckState(activity, true);
			UserPrefs.saveName(activity, account);
		}
		else{
			UserPrefs.setCheckState(activity, false);//靠UserPrefs.getCheckState()获取记住用户密码状态
			UserPrefs.saveName(activity, account);
			
		}

		// finishLogin receives null here, not a parsed login result.
		activity.finishLogin(null);
			
	}
	
	/**
	 * Check the user's numPhone and password.
	 */
	protected final void login() {

		// Validation runs in order: account first, then password. Each failure returns before any
		// preference is written.
		String account = phoneInput.getText().toString();
		String password = passwordInput.getText().toString();
		// Accepts an optional single leading 0, then 1, then exactly ten digits. For example,
		// 13812345678 and 013812345678 pass, while 23812345678 and 1381234567 fail.
		if(null!=account && Pattern.compile("^0{0,1}(1)[0-9]{10}$").matcher(account).matches()) {
		} else {
			// showFieldError moves focus to the field and shows the message next to it.
			showFieldError(phoneInput, "请正确输入手机号码");
			return;
		}

		// Only the empty string is rejected; a password made only of spaces passes.
		if(null!=password && !"".equals(password)) {
		} else {
			showFieldError(passwordInput, "密码不能为空");
			return;
		}
		// The first-use flag is cleared only after both inputs pass validation.
		if(UserPrefs.isFirstUse(activity)){
			UserPrefs.markFirstUseDone(activity);
		}
		//登陆时同步保存账户名
		String phoneName = phoneInput.getText().toString();
		if (rememberBox.isChecked()) {
			UserPrefs.setCheckState(activity, true);//将“记住账号和密码”状态保存进偏好设置
			UserPrefs.saveName(activity, phoneName);
		}
		else{
			UserPrefs.setCheckState(activity, false);//靠UserPrefs.getCheckState()获取记住用户密码状态
			UserPrefs.saveName(activity, phoneName);

		}
		// Progress is shown before the thread starts, and LoginTask dismisses it in its finally
		// block on every outcome.
		activity.showProgress("请稍候...");

		// The network request runs on this new thread, and LoginTask calls the activity's
		// finishLogin, showError and dismissProgress from it.
		new Thread(new LoginTask(this, account, password)).start();
	}

	private int dpToPx(float dp) {
		// Rounds to the nearest pixel. At density 1.5, 5 dp is 7.5; adding 0.5 gives 8.0, which
		// casts to 8, where plain truncation would give 7.
		return (int)(activity.getResources().getDisplayMetrics().density * dp + 0.5f);
	}
	
	private static void showFieldError(EditText field, String text) {
		// The message is inserted into the markup as is and shown as a blue-coloured error on the
		// field.
		Spanned html = Html.fromHtml("<font color='blue'>" + text + "</font>");
		field.requestFocus();
		field.setError(html);
	}
}
