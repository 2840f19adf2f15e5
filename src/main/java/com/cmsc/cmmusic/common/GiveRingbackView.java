/*
 * Gift screen for a ringback song, built on OrderRingbackView. addExtraLayout places a title and a
 * digits-only phone field ahead of the parent's content. refresh runs the parent refresh, then
 * overrides the tip and title, prefills the number from the PhoneNum argument and hides the level
 * layout. buildContent checks the number, and only then shows progress and starts
 * GiftRequestThread, which dismisses the dialog.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * 彩铃赠送界面。
 */
public final class GiveRingbackView extends OrderRingbackView {

  private TextView titleText2;
  private EditText phoneInput;

  protected LinearLayout container;

  public GiveRingbackView(Context activity, Bundle arguments) {
    super(activity, arguments);
    setInfo("点击“确认”将通过短信把该歌曲赠送给您的好友。\n\n资费不超过 2.0 元");
  }

  @Override
  protected final void refresh() {
    // The parent refresh runs first so that the tip and level changes below override it.
    super.refresh();
    showTip("点击“确认”将把该歌曲赠送给您的好友");
    titleText2.setText("请输入好友的手机号码：");
    phoneInput.setText(arguments.getString("PhoneNum"));
    levelLayout.setVisibility(View.GONE);
  }

  @Override
  protected final void buildContent() {
    Log.d("GiveRingbackView", "sure button clicked");
    String toNum = phoneInput.getText().toString();
    // Accepts 1 followed by ten digits, with one optional leading 0: "13800138000" and
    // "013800138000" pass, while "23800138000" and any 10-digit number fail.
    if (toNum == null || !Pattern.compile("^0{0,1}(1)[0-9]{10}$").matcher(toNum).matches()) {
      phoneInput.setError("请正确输入手机号码");
      // Returns before showing progress, so no dialog is left open on invalid input.
      return;
    }
    activity.showProgress("请稍候...");
    new GiftRequestThread(this, toNum).start();
  }

  @Override
  protected final void addExtraLayout(LinearLayout layout) {
    container = new LinearLayout(activity);
    container.setOrientation(LinearLayout.VERTICAL);
    LinearLayout.LayoutParams params =
        new android.widget.LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    container.setLayoutParams(params);
    container.setVisibility(View.VISIBLE);
    container.setPadding(0, 10, 0, 0);
    container.setGravity(Gravity.CENTER_VERTICAL);

    TextView titleText = new TextView(activity);
    RelativeLayout.LayoutParams titleTextParams =
        new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    titleText2 = titleText;
    titleText2.setLayoutParams(titleTextParams);
    titleText2.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
    titleText2.setGravity(Gravity.CENTER);
    container.addView(titleText2);

    //editText
    EditText phoneNumberInput = new EditText(activity);
    phoneNumberInput.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(
        LayoutParams.FILL_PARENT,
        LayoutParams.WRAP_CONTENT));
    phoneNumberInput.setInputType(InputType.TYPE_CLASS_PHONE);
    // Allows digits only, with no sign and no decimal point.
    phoneNumberInput.setKeyListener(new DigitsKeyListener(false, false));
    phoneInput = phoneNumberInput;
    container.addView(phoneInput);

    layout.addView(container);

    // The parent layout is added after the container, so the phone field sits above it.
    super.addExtraLayout(layout);

    showVipTip("推荐：开通咪咕特级会员专享彩铃赠送7折优惠。");
  }

}
