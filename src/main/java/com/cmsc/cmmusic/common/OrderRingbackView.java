/*
 * Confirmation screen for ordering one ringback tone. addExtraLayout builds the level, validity
 * and price lines that refresh later fills from the request's music and user info, with the VIP
 * suggestion shown or removed by membership level. buildContent shows a progress bar and starts
 * OrderRingbackThread, which reads this view's state, musicId, request and uiHandler.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmsc.cmmusic.common.model.MusicInfo;
import com.cmsc.cmmusic.common.model.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderRingbackView extends OrderDetailView {

	private TextView validityText;
	private TextView priceText;

	public OrderRingbackView(Context context, Bundle arguments) {
		super(context, arguments);
		setInfo("点击“确认”将通过短信订购该彩铃。\n\n资费不超过 2.0 元");
	}

	@Override
	protected void refresh() {
		MusicInfo musicInfo = request.getMusicInfo();
		if (musicInfo != null) {
			validityText.setText("彩铃有效期：" + formatValidDate(musicInfo));
			UserInfo userInfo = request.getUserInfo();
			String level = userInfo == null ? null : userInfo.getMemLevel();
			// Price is divided by 100 before the discount: "200" gives 200 / 100 × 0.70 = 1.4,
			// shown with 元; only the exact string "0" shows the free label.
			if ("3".equals(level)) {
				// Level 3 members pay 70% of the price
				priceText.setText("彩铃价格: "
						+ ("0".equals(musicInfo.getPrice()) ? "免费"
								: (String.valueOf(Float.valueOf(
										(Float.valueOf(musicInfo.getPrice())
												/ 100.0F) * 0.70F).toString())
										+ " 元")));
				if (vipLayout != null) {
					vipLayout.setVisibility(View.GONE);
					tipLayout.removeView(vipLayout);
				}
			} else {
				// Other levels get the standard price and a newly created VIP layout, added again
				// each time refresh runs.
				priceText
						.setText("彩铃价格: " + CmmusicApi.formatPrice(musicInfo.getPrice()));
				tipLayout.addView(createVipLayout());
				showVipTip("推荐：开通咪咕特级会员专享彩铃订购7折优惠。");
			}
		}
		showTip("点击“确认”将该歌曲设置为您的彩铃");
		Log.d("RingbackOrderView",
				"get url by net. user : " + request.getMobile() + " , price : "
						+ priceText.getText());
		Log.d("RingbackOrderView", "orderType : " + state + " , songName : "
				+ songName + " , singerName : " + singerName);
	}

	/**
	 * Turns a yyyyMMdd validity into yyyy-MM-dd; an unparsable value yields an empty string.
	 */
	private static String formatValidDate(MusicInfo musicInfo) {
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
		String validTime = "";
		try {
			Date validDate = sf.parse(musicInfo.getCrbtValidity());
			sf.applyPattern("yyyy-MM-dd");
			validTime = sf.format(validDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return validTime;
	}

	@Override
	protected void buildContent() {
		Log.d("RingbackOrderView", "sure button clicked");
		activity.showProgressBar("请稍候...");
		(new OrderRingbackThread(this)).start();
	}

	@Override
	protected void addExtraLayout(LinearLayout layout) {
		layout.addView(createLevelLayout());
		validityText = new TextView(activity);
		validityText.setTextAppearance(activity,
				android.R.style.TextAppearance_Medium);
		layout.addView(validityText);
		priceText = new TextView(activity);
		priceText.setTextAppearance(activity,
				android.R.style.TextAppearance_Medium);
		layout.addView(priceText);
	}
}
