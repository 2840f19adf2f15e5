/*
 * Builds a registration screen entirely in code for a CMMusicActivity: a scrolling form with a
 * logo banner, phone, password and confirm-password rows and an agreement checkbox beside a linked
 * title, then a register/cancel button row and an orange tip. The register button starts disabled,
 * and AgreementCheckListener keeps it in step with the checkbox. RegisterClickListener calls
 * submit, which validates the fields and runs RegisterTask on a new thread. CancelClickListener2
 * calls cancel.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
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

public final class RegisterView extends LinearLayout {

	/**
	 * Bound to the constructing thread, which must have a Looper, since new Handler() without one
	 * throws a RuntimeException.
	 */
	protected Handler handler = null;

	/** Content layout */
	protected LinearLayout contentLayout = null;

	/** View saved state */
	protected Bundle savedState = null;

	/** Button layout */
	protected LinearLayout buttonLayout = null;

	/** Operation button */
	protected Button registerButton = null;

	/** Cancel button */
	protected Button cancelButton = null;

	/** Parent activity */
	protected CMMusicActivity activity;

	/**
	 * Digits-only phone field; submit checks its text against the phone pattern before anything
	 * else.
	 */
	private EditText phoneInput;

	/**
	 * Password and confirmation must both be non-empty and identical before submit hands the
	 * password to RegisterTask.
	 */
	private EditText passwordInput;
	private EditText confirmInput;
	private CheckBox agreeCheck;
	private TextView agreementText;
	private SpannableString agreementSpan;

	/**
	 * The context must be a CMMusicActivity, because the cast below throws ClassCastException for
	 * any other context type.
	 */
	public RegisterView(Context context) {
		super(context);

		this.activity = (CMMusicActivity) context;
		this.handler = new Handler();
		this.savedState = null;

		// The root column gets three children in this order: the scroll view holding the form, the
		// register/cancel button row and the tip layout.
		setOrientation(VERTICAL);

		LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		setLayoutParams(lp0);

		this.contentLayout = new LinearLayout(context);
		this.contentLayout.setOrientation(VERTICAL);

		LinearLayout.LayoutParams lp02 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.contentLayout.setLayoutParams(lp02);
		// These padding values are raw pixels, whereas the row margins below are converted from dp
		// through dpToPx.
		this.contentLayout.setPadding(10, 5, 10, 20);

		// Only the form column scrolls; the button row and the tip are added to the root outside
		// it.
		ScrollView sv = new ScrollView(context);
		FrameLayout.LayoutParams lpSv = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		sv.setLayoutParams(lpSv);
		sv.addView(this.contentLayout);

		addView(sv);

		LinearLayout layoutBanner = new LinearLayout(this.activity);
		layoutBanner.setOrientation(VERTICAL);
		layoutBanner.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// Any failure while opening or decoding the logo.png asset is printed and skipped, which
		// leaves the banner layout empty but still adds it to the form.
		try {
			InputStream ins = this.activity.getAssets().open("logo.png");
			Bitmap bitmap = BitmapFactory.decodeStream(ins);
			BitmapDrawable bd = new BitmapDrawable(bitmap);

			ins.close();
			ImageView imgBanner = new ImageView(this.activity);
			imgBanner.setImageDrawable(bd);
			imgBanner.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The banner height is a fixed 100 pixels and does not go through dpToPx.
			imgBanner.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 100));

			layoutBanner.addView(imgBanner);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		this.contentLayout.addView(layoutBanner);

		LinearLayout phoneRow = new LinearLayout(context);
		phoneRow.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams phoneRowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each form row and the button row get 10dp left, top and right margins, with no bottom
		// margin.
		phoneRowParams.setMargins(dpToPx(10.0F), dpToPx(10.0F),
				dpToPx(10.0F), 0);
		phoneRow.setLayoutParams(phoneRowParams);
		TextView phoneLabel = new TextView(context);
		// Label weight 2 against field weight 1, both MATCH_PARENT wide: LinearLayout measures
		// both at full width and spreads the negative remainder by weight, so the label gets a
		// third and the field two thirds. On a 300px row, the label is 100px and the field 200px.
		// The password, confirm and agreement rows repeat this split.
		LinearLayout.LayoutParams phoneLabelParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0F);
		phoneLabel.setLayoutParams(phoneLabelParams);
		phoneLabel.setTextAppearance(context, android.R.style.TextAppearance_Medium);
		phoneLabel.setText("账户名：");
		phoneLabel.setGravity(Gravity.FILL_HORIZONTAL);
		phoneRow.addView(phoneLabel);
		this.phoneInput = new EditText(this.activity);
		LinearLayout.LayoutParams phoneInputParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		this.phoneInput.setLayoutParams(phoneInputParams);
		this.phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		// Accepts only the digits 0 to 9, with no sign or decimal point, which is narrower than
		// the phone input type alone allows.
		this.phoneInput.setKeyListener(new DigitsKeyListener(false, false));
		phoneRow.addView(this.phoneInput);
		this.contentLayout.addView(phoneRow);

		LinearLayout passwordRow = new LinearLayout(context);
		passwordRow.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams passwordRowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		passwordRowParams.setMargins(dpToPx(10.0F), dpToPx(10.0F),
				dpToPx(10.0F), 0);
		passwordRow.setLayoutParams(passwordRowParams);
		TextView passwordLabel = new TextView(context);
		LinearLayout.LayoutParams passwordLabelParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0F);
		passwordLabel.setLayoutParams(passwordLabelParams);
		passwordLabel.setTextAppearance(context, android.R.style.TextAppearance_Medium);
		passwordLabel.setText("密码：");
		passwordLabel.setGravity(Gravity.FILL_HORIZONTAL);
		passwordRow.addView(passwordLabel);
		this.passwordInput = new EditText(this.activity);
		LinearLayout.LayoutParams passwordInputParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		this.passwordInput.setLayoutParams(passwordInputParams);
		this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordRow.addView(this.passwordInput);
		this.contentLayout.addView(passwordRow);

		LinearLayout confirmRow = new LinearLayout(context);
		confirmRow.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams confirmRowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		confirmRowParams.setMargins(dpToPx(10.0F), dpToPx(10.0F),
				dpToPx(10.0F), 0);
		confirmRow.setLayoutParams(confirmRowParams);
		TextView confirmLabel = new TextView(context);
		LinearLayout.LayoutParams confirmLabelParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0F);
		confirmLabel.setLayoutParams(confirmLabelParams);
		confirmLabel.setTextAppearance(context, android.R.style.TextAppearance_Medium);
		confirmLabel.setText("确认密码：");
		confirmLabel.setGravity(Gravity.FILL_HORIZONTAL);
		confirmRow.addView(confirmLabel);
		this.confirmInput = new EditText(this.activity);
		LinearLayout.LayoutParams confirmInputParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		this.confirmInput.setLayoutParams(confirmInputParams);
		this.confirmInput.setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		confirmRow.addView(this.confirmInput);
		this.contentLayout.addView(confirmRow);

		LinearLayout agreeRow = new LinearLayout(context);
		agreeRow.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams agreeRowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		agreeRowParams.setMargins(dpToPx(10.0F), dpToPx(10.0F),
				dpToPx(10.0F), 0);
		agreeRow.setLayoutParams(agreeRowParams);
		this.agreeCheck = new CheckBox(context);
		LinearLayout.LayoutParams agreeCheckParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0F);
		this.agreeCheck.setLayoutParams(agreeCheckParams);
		this.agreeCheck.setText("确认");
		this.agreeCheck.setGravity(Gravity.CENTER_VERTICAL);
		agreeRow.addView(this.agreeCheck);
		// The listener reads registerButton only on later check changes; nothing in this
		// constructor toggles the box, so the button exists by then.
		this.agreeCheck
				.setOnCheckedChangeListener(new AgreementCheckListener(this));
		this.agreementText = new TextView(this.activity);
		LinearLayout.LayoutParams agreementTextParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		this.agreementText.setLayoutParams(agreementTextParams);
		this.agreementText.setGravity(Gravity.CENTER_VERTICAL);
		agreeRow.addView(this.agreementText);
		this.contentLayout.addView(agreeRow);
		// The span runs from index 0 to 11, which is the whole 11-character title including its
		// brackets. If the title changes length, the end index has to match it, because setSpan
		// throws IndexOutOfBoundsException past the text length.
		this.agreementSpan = new SpannableString("《示例通信的用户协议》");
		this.agreementSpan.setSpan(new URLSpan("http://www.baidu.com"), 0, 11,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		this.agreementText.setText(this.agreementSpan);
		// Without LinkMovementMethod, the URLSpan would be drawn as a link but would not respond
		// to taps.
		this.agreementText.setMovementMethod(LinkMovementMethod.getInstance());

		this.buttonLayout = new LinearLayout(context);
		this.buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonLayoutParams.setMargins(dpToPx(10.0F), dpToPx(10.0F),
				dpToPx(10.0F), 0);
		this.buttonLayout.setLayoutParams(buttonLayoutParams);

		this.registerButton = new Button(context);
		this.registerButton.setText("注册");
		// The widths are WRAP_CONTENT, so only the space left after both buttons' natural widths
		// is split 0.7 to 0.3 between register and cancel.
		LinearLayout.LayoutParams registerButtonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.7F);
		this.registerButton.setLayoutParams(registerButtonParams);
		// The checkbox was just created unchecked, so the register button starts disabled until
		// the user ticks it.
		if (this.agreeCheck != null) {
			boolean n = this.agreeCheck.isChecked();
			this.registerButton.setEnabled(n);
		}
		this.buttonLayout.addView(this.registerButton);
		this.registerButton.setOnClickListener(new RegisterClickListener(this));

		this.cancelButton = new Button(context);
		this.cancelButton.setText("取消");
		LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.3F);
		this.cancelButton.setLayoutParams(cancelButtonParams);
		this.buttonLayout.addView(this.cancelButton);
		this.cancelButton.setOnClickListener(new CancelClickListener2(this));
		addView(this.buttonLayout);

		LinearLayout layoutTotal = new LinearLayout(context);
		layoutTotal.setOrientation(VERTICAL);
		LinearLayout.LayoutParams lp14 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		layoutTotal.setGravity(Gravity.CENTER_VERTICAL);
		// The tip block has 20dp left and 10dp right margins, and the next line gives it a
		// negative 25dp top padding, which moves its content up by that amount.
		lp14.setMargins(dpToPx(20.0F), 0, dpToPx(10.0F), 0);
		layoutTotal.setLayoutParams(lp14);
		layoutTotal.setPadding(0, -dpToPx(25.0F), 0, 0);

		TextView tvTips = new TextView(context);
		LinearLayout.LayoutParams lpTips = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		tvTips.setLayoutParams(lpTips);
		tvTips.setText("【提示】\n使用本手机号注册免费：");
		tvTips.setTextColor(this.activity.getResources().getColor(
				android.R.color.holo_orange_light));
		tvTips.setGravity(Gravity.FILL_HORIZONTAL);
		layoutTotal.addView(tvTips);

		addView(layoutTotal);
	}

	/**
	 * Passes null to closeActivity, whereas RegisterTask passes the parsed RegistResult once a
	 * request completes.
	 */
	protected final void cancel() {
		this.activity.closeActivity(null);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, flagging only that field: phone
	 * pattern, then non-empty password, then non-empty confirmation, then equality.
	 */
	protected final void submit() {
		String userName = this.phoneInput.getText().toString();
		String userPassWord = this.passwordInput.getText().toString();
		String userPassConfirm = this.confirmInput.getText().toString();

		// Matches an optional leading 0, then a 1 and exactly ten more digits, the same rule as
		// SmsLoginView.isValidPhone. For example, "10000000000" and "010000000000" pass, while
		// "1000000000" (one digit short) and "20000000000" fail.
		Pattern p = Pattern.compile("^0{0,1}(1)[0-9]{10}$");
		String message;
		if ((userName == null) || (!p.matcher(userName).matches())) {
			message = "请输入正确的手机号码";
			showError(this.phoneInput, message);
			return;
		}

		// Only the empty string is rejected, so a password made of spaces passes this check.
		if ((userPassWord == null) || ("".equalsIgnoreCase(userPassWord))) {
			message = "密码不能为空";
			showError(this.passwordInput, message);
			return;
		}

		if ((userPassConfirm == null) || ("".equals(userPassConfirm))) {
			message = "密码不能为空";
			showError(this.confirmInput, message);
			return;
		}

		// The comparison is exact and case-sensitive, so "Abc" and "abc" count as different
		// passwords.
		if (!userPassWord.equals(userPassConfirm)) {
			message = "密码不一致";
			showError(this.confirmInput, message);
			return;
		}

		// RegisterTask hides this progress bar in its finally block; the network request runs on a
		// new thread rather than on the UI thread that delivered the click.
		this.activity.showProgressBar("请稍候...");
		new Thread(new RegisterTask(this, userName, userPassWord)).start();
	}

	/**
	 * Focusing the field first brings the user to it before setError attaches the message, and the
	 * font tag passed through Html.fromHtml renders the message in blue.
	 */
	private static void showError(EditText editText, String message) {
		Spanned spanned = Html.fromHtml("<font color='blue'>"
				+ message + "</font>");
		editText.requestFocus();
		editText.setError(spanned);
	}

	/**
	 * Multiplies by the display density and adds 0.5 before the int cast truncates, which rounds
	 * to the nearest pixel: at density 1.75, 10dp becomes 17.5 + 0.5 = 18.0, giving 18 pixels.
	 */
	private int dpToPx(float dp) {
		float density = this.activity.getResources().getDisplayMetrics().density;
		return (int) (density * dp + 0.5F);
	}
}
