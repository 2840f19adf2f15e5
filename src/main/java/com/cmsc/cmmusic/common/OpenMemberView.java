/*
 * Order-detail screen for opening the top membership tier. The constructor adds a radio group with
 * a single preselected option, and refresh hides the title and lists the benefits. Confirm shows a
 * progress dialog and starts OpenMemberThread, which does the request or SMS and hides the dialog.
 * Closing returns a null result.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmsc.cmmusic.common.model.Result;

/**
 * 会员开通视图
 * @see OrderDetailView
 *
 */
public final class OpenMemberView extends OrderDetailView {

	private TextView priceText;
	/**
	 * This is package-private because OpenMemberThread reads the checked button's tag from it.
	 */
	RadioGroup radioGroup;
	
	public OpenMemberView(Context context, Bundle arguments) {
		super(context, arguments);
		
		setInfo("\n点击“确认”将通过短信开通咪咕特级会员功能。\n");
		radioGroup = new RadioGroup(activity);
		RadioButton radioButton1 = new RadioButton(activity);
		radioButton1.setText("特级会员（6元/月，免彩铃功能费，彩铃7折，免费无限量下载振铃、歌曲）");
		// The tag "2" is the text that OpenMemberThread sends by SMS.
		radioButton1.setTag("2");
		radioGroup.addView(radioButton1);
		radioButton1.setChecked(true);
		infoLayout.addView(radioGroup);
	}

	@Override
	protected void refresh() {

		titleLayout.setVisibility(View.GONE);

		showTip(
				"点击”确认“将开通咪咕特级会员功能，开通即可获尊享权益：\n" +
				"1、音乐免费在线听；\n" +
				"2、彩铃功能免费享；\n" +
                "3、来电铃声/标清歌曲免费无限量下载；\n" +
                "4、订彩铃/赠送音乐7折优惠；\n" +
                "5、专属铃音盒免费随心选；\n" +
                "6、会员活动秒杀获取；\n" +
                "7、咪咕音乐杂志免费看；\n\n");
	}

	@Override
	protected void closeDialog() {
		// A null result tells the activity that the user cancelled.
		activity.returnResult((Result) null);
	}

	@Override
	protected void buildContent() {
		activity.showProgress("请稍候...");
		// The work runs off the UI thread; OpenMemberThread hides this progress dialog in its
		// finally block.
		new OpenMemberThread(this).start();
	}

	@Override
	protected void addExtraLayout(LinearLayout extraLayout) {
		priceText = new TextView(activity);
		priceText.setTextAppearance(activity,
				android.R.style.TextAppearance_Medium);
		priceText.setText("会员开通价格：6元/月");
		extraLayout.addView(priceText);
	}
}
