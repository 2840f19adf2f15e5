/*
 * Builds a money-transfer form in code: fields for receiver account, amount and payment password,
 * then transfer and cancel buttons and a block of tip text. The context must be a CMMusicActivity.
 * The transfer button's listener calls submit, which checks the account and amount, shows a
 * progress dialog and starts a TransferTask thread. That task reads args and activity from this
 * view. The cancel listener calls cancel, which reports a null result to the activity.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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

/**
 * 转账视图
 */
public final class TransferView extends LinearLayout {
	
	/**
	 * The constructor casts the context to this type, so any other kind of context throws
	 * ClassCastException. TransferTask reaches the activity through this field for requests,
	 * toasts and the dialog.
	 */
	protected CMMusicActivity activity;

	protected Handler handler = null;

	protected LinearLayout container = null;
	/**
	 * Bundle supplied by the caller. TransferTask reads its "UID" entry for the request body.
	 */
	protected Bundle args = null;
	protected LinearLayout buttonRow = null;
	protected Button transferButton = null;
	protected Button cancelButton = null;
	
	private EditText accountField;
	private EditText passwordField;
	private EditText amountField;
	private CheckBox checkBox;

	public TransferView(Context context, Bundle args) {
		super(context);
		// The cast comes first because the logo, the field widgets and dpToPx all go through
		// activity.
		activity = (CMMusicActivity) context;
		handler = new Handler();
		this.args = args;
		setOrientation(VERTICAL);
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		container = new LinearLayout(context);
		container.setOrientation(VERTICAL);
		container.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		container.setPadding(10, 5, 10, 20);
		// The scroll view holding container is added first. buttonRow and the tip block are later
		// added directly to this view, so they sit below the scrolling area and do not scroll with
		// it.
		ScrollView scrollView = new ScrollView(context);
		scrollView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		scrollView.addView(container);
		addView(scrollView);
		LinearLayout logoContainer = new LinearLayout(activity);
		logoContainer.setOrientation(VERTICAL);
		logoContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// If logo.png is missing or cannot be read, the error is only printed and the form is
		// built without a logo.
		try {
			InputStream is = activity.getAssets().open("logo.png");
			Bitmap logoBitmap = BitmapFactory.decodeStream(is);
			BitmapDrawable logo = new BitmapDrawable(logoBitmap);
			is.close();
			ImageView picView = new ImageView(activity);
			picView.setImageDrawable(logo);
			picView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The logo height of 100 is in raw pixels and is not passed through dpToPx.
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 100);
			picView.setLayoutParams(layout);
			logoContainer.addView(picView);
		} catch (Exception e) {
			e.printStackTrace();
		}
		container.addView(logoContainer);
		LinearLayout layout1 = new LinearLayout(context);
		layout1.setOrientation(HORIZONTAL);
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		int margin_10 = dpToPx(10);
		params.setMargins(margin_10, margin_10, margin_10, 0);
		layout1.setLayoutParams(params);
		TextView nameTxt = new TextView(context);
		// Label and field both use FILL_PARENT widths, so LinearLayout gives the larger weight the
		// smaller share. In a 500 px row the label (weight 3) gets 200 px and the field (weight 2)
		// gets 300 px.
		LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 3.0f);
		nameTxt.setLayoutParams(nameParams);
		nameTxt.setTextAppearance(context, android.R.style.TextAppearance_Medium);
		nameTxt.setText("收款人户名：");
		nameTxt.setGravity(Gravity.FILL_HORIZONTAL);
		layout1.addView(nameTxt);
		accountField = new EditText(activity);
		LinearLayout.LayoutParams nameValParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 2.0f);
		accountField.setLayoutParams(nameValParams);
		layout1.addView(accountField);
		container.addView(layout1);
		LinearLayout layout2 = new LinearLayout(context);
		layout2.setOrientation(HORIZONTAL);
		LinearLayout.LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params2.setMargins(margin_10, margin_10, margin_10, 0);
		layout2.setLayoutParams(params2);
		TextView amountTxt = new TextView(context);
		LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 3.0f);
		amountTxt.setLayoutParams(amountParams);
		amountTxt.setTextAppearance(context, android.R.style.TextAppearance_Medium);
		amountTxt.setText("转账金额：");
		amountTxt.setGravity(Gravity.FILL_HORIZONTAL);
		layout2.addView(amountTxt);
		amountField = new EditText(activity);
		LinearLayout.LayoutParams amountValParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 2.0f);
		amountValParams.setMargins(15, 0, 0, 0);
		amountField.setLayoutParams(amountValParams);
		// Allows digits and a decimal point but no sign, so 0.01 can be typed and a negative
		// amount cannot.
		amountField.setKeyListener(new DigitsKeyListener(false, true));
		layout2.addView(amountField);
		TextView amountUnitTxt = new TextView(context);
		LinearLayout.LayoutParams amountUnitParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		amountUnitTxt.setLayoutParams(amountUnitParams);
		amountUnitTxt.setTextAppearance(context, android.R.style.TextAppearance_Medium);
		amountUnitTxt.setText("元");
		amountUnitTxt.setGravity(Gravity.FILL_HORIZONTAL);
		layout2.addView(amountUnitTxt);
		container.addView(layout2);
		LinearLayout layout3 = new LinearLayout(context);
		layout3.setOrientation(HORIZONTAL);
		LinearLayout.LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params3.setMargins(margin_10, margin_10, margin_10, 0);
		layout3.setLayoutParams(params3);
		TextView pwsTxt = new TextView(context);
		LinearLayout.LayoutParams pwsParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 3.0f);
		pwsTxt.setLayoutParams(pwsParams);
		pwsTxt.setTextAppearance(context, android.R.style.TextAppearance_Medium);
		pwsTxt.setText("支付密码：");
		pwsTxt.setGravity(Gravity.FILL_HORIZONTAL);
		layout3.addView(pwsTxt);
		passwordField = new EditText(activity);
		LinearLayout.LayoutParams pwsValParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 2.0f);
		passwordField.setLayoutParams(pwsValParams);
		// The password is masked. It may be left empty: submit does not check it, as the red hint
		// row says.
		passwordField.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
		layout3.addView(passwordField);
		container.addView(layout3);
		LinearLayout layout4 = new LinearLayout(context);
		layout4.setOrientation(HORIZONTAL);
		LinearLayout.LayoutParams params4 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params4.setMargins(margin_10, margin_10, margin_10, 0);
		layout4.setLayoutParams(params4);
		TextView pws2Txt = new TextView(context);
		LinearLayout.LayoutParams pws2Params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 3.0f);
		pws2Txt.setLayoutParams(pws2Params);
		pws2Txt.setTextAppearance(context, android.R.style.TextAppearance_Medium);
		// The label is empty so the hint below sits in the same 3:2 field column as the rows
		// above.
		pws2Txt.setText("");
		pws2Txt.setGravity(Gravity.FILL_HORIZONTAL);
		layout4.addView(pws2Txt);
		TextView pws2ValTxt = new TextView(context);
		LinearLayout.LayoutParams pws2ValParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 2.0f);
		pws2ValTxt.setLayoutParams(pws2ValParams);
		pws2ValTxt.setText("（支付密码可以为空）");
		pws2ValTxt.setTextColor(Color.RED);
		pws2ValTxt.setGravity(Gravity.FILL_HORIZONTAL);
		layout4.addView(pws2ValTxt);
		container.addView(layout4);
		buttonRow = new LinearLayout(context);
		buttonRow.setOrientation(HORIZONTAL);
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		buttonParams.setMargins(margin_10, margin_10, margin_10, 0);
		buttonRow.setLayoutParams(buttonParams);
		transferButton = new Button(context);
		transferButton.setText("转账");
		LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.5f);
		transferButton.setLayoutParams(nextParams);
		if (checkBox != null) {
			transferButton.setEnabled(checkBox.isChecked());
		}
		buttonRow.addView(transferButton);
		transferButton.setOnClickListener(new TransferClickListener(this));
		cancelButton = new Button(context);
		cancelButton.setText("取消");
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.5f);
		cancelButton.setLayoutParams(cancelParams);
		buttonRow.addView(cancelButton);
		cancelButton.setOnClickListener(new CancelClickListener3(this));
		// buttonRow is added to this view rather than to container, so the buttons stay visible
		// outside the scroll view.
		addView(buttonRow);
		LinearLayout elementsLL = new LinearLayout(context);
		elementsLL.setOrientation(VERTICAL);
		LinearLayout.LayoutParams params5 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		elementsLL.setGravity(Gravity.CENTER_VERTICAL);
		params5.setMargins(dpToPx(20), 0, dpToPx(10), 0);
		elementsLL.setLayoutParams(params5);
		// A negative top padding of 25 dp pulls the tip text up toward the buttons.
		elementsLL.setPadding(0, -dpToPx(25), 0, 0);
		TextView txview = new TextView(context);
		txview.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		txview.setText("【提示】\n1、收款人户名为收款人注册的账户名；\n2、转账只能转咪咕币；可以输入小数点后两位，如0.01元；" + "\n3、如果未设置支付密码的用户，可以无须输入密码，直接进行转账；");
		txview.setTextColor(activity.getResources().getColor(android.R.color.holo_orange_light));
		txview.setGravity(Gravity.FILL_HORIZONTAL);
		elementsLL.addView(txview);
		addView(elementsLL);
	}

	/**
	 * Sends the same null the activity would get from a missing parse result, so null is how the
	 * activity learns of a cancel.
	 */
	protected final void cancel() {
		activity.handleTransferResult(null);
	}

	/**
	 * Checks the account first and then the amount. On the first failure the error is shown on
	 * that field and no request starts.
	 */
	protected final void submit() {
		String recId = accountField.getText().toString();
		String amountStr = amountField.getText().toString();
		String password = passwordField.getText().toString();
		// The account must be 1 followed by ten digits, with an optional leading 0. An 11-digit
		// number starting with 1 passes, as does the same number with a 0 in front. A number
		// starting with 2 fails.
		if (recId == null || !(Pattern.compile("^0{0,1}(1)[0-9]{10}$").matcher(recId).matches())) {
			showError(accountField, "请输入正确的手机号码");
			return;
		}
		// Only an empty amount is rejected here. A value such as "." passes this check and is sent
		// as typed.
		if (amountStr == null || "".equalsIgnoreCase(amountStr)) {
			showError(amountField, "金额不能为空");
			return;
		}
		// The dialog opened here is closed by TransferTask's finally block whether the transfer
		// succeeds or fails.
		activity.showProgressDialog("请稍候...");
		new Thread(new TransferTask(this, amountStr, recId, password)).start();
	}

	private static void showError(EditText et, String error) {
		// The message is placed inside an HTML font tag so the error popup text is blue. The
		// messages passed in are fixed strings.
		Spanned spannError = Html.fromHtml("<font color='blue'>" + error + "</font>");
		et.requestFocus();
		et.setError(spannError);
	}
	
	 private int dpToPx(float dp) {
	        final float scale = activity.getResources().getDisplayMetrics().density;
	        // Adding 0.5 before truncating rounds to the nearest pixel. At density 0.75, 10 dp
	        // gives 7.5 + 0.5 = 8 px. At density 1.5 it gives 15.5, which truncates to 15 px.
	        return (int) (dp * scale + 0.5f);
	    }

}
