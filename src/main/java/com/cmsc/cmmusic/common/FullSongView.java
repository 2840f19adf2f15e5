/*
 * Shows the order page for a full song with three quality radio buttons, standard, high and Dolby,
 * under fixed ids 100, 101 and 102. addExtraLayout builds them and a hidden monthly button.
 * refresh labels each button with a price from the request's business entries, or hides it when no
 * entry set its price. buildContent hands this view to FullSongDownloadThread, which reads
 * radioGroup, so that field stays package-visible.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cmsc.cmmusic.common.model.BizInfo;

import java.util.ArrayList;

final class FullSongView extends OrderDetailView {

	/**
	 * Built in addExtraLayout. refresh and the download thread both need it to exist first.
	 */
	RadioGroup radioGroup;
	private BizInfo selectedSong;
	/**
	 * Holds the formatted price plus two spaces for each quality. Null means no entry set it,
	 * which hides that quality's button.
	 */
	private String standardSize;
	private String dolbySize;
	private String highSize;
	private LinearLayout orderBar;
	private Button monthlyButton;
	/**
	 * Becomes true once any entry of type 11 or 30 is seen. Type 00 entries alone leave it false,
	 * so the labels show no price.
	 */
	private boolean matched;

	public FullSongView(Context context, Bundle arguments) {
		super(context, arguments);
		setInfo("点击“确认”将通过短信获取该歌曲下载地址。"
				+ "\n\n资费不超过 2.0 元");
	}

	@Override
	protected final void refresh() {
		showTip("点击“确认”直接下载歌曲至手机");
		// These fields are never cleared here, so values from an earlier refresh carry over, and a
		// later entry with the same resource overwrites an earlier one.
		ArrayList<BizInfo> biz = request.getBizInfos();
		if (biz != null) {
			String bizType = null;
			for (BizInfo bizInfo : biz) {
				if (bizInfo != null) {
					bizType = bizInfo.getBizType();
					AppLog.infoIfEnabled("TAG", "bizType = "+bizType);
					// Type 11 records the formatted original price by resource code: 000009 is
					// standard, 020007 high and 020022 Dolby. Other codes set nothing but still
					// mark matched.
					if ("11".equalsIgnoreCase(bizType)) {
						selectedSong = bizInfo;
						// 按资源编码区分音质
						final String resource = bizInfo.getResource();
						if ("000009".equals(resource)) {
							standardSize = CmmusicApi.formatPrice(bizInfo.getOriginalPrice()) + "  ";
						} else if ("020007"
								.equals(resource)) {
							highSize = CmmusicApi.formatPrice(bizInfo.getOriginalPrice()) + "  ";
						} else if ("020022".equals(resource)) {
							dolbySize = CmmusicApi.formatPrice(bizInfo.getOriginalPrice()) + "  ";
						}
						matched = true;
					} else if ("30".equalsIgnoreCase(bizType)) {
						selectedSong = bizInfo;
						// 原价不为空时才记录对应音质的价格
						String originalPrice = bizInfo.getOriginalPrice();
						// Type 30 records a price only when the original price is not blank, yet
						// it marks matched either way. A blank price therefore leaves that field
						// null unless another entry set it.
						if (originalPrice != null && originalPrice.trim().length() > 0) {	
							final String resource = bizInfo.getResource();
							if ("000009".equals(resource)) {
								standardSize = CmmusicApi.formatPrice(bizInfo.getOriginalPrice()) + "  ";
							} else if ("020007"
									.equals(resource)) {
								highSize = CmmusicApi.formatPrice(bizInfo.getOriginalPrice()) + "  ";
							} else if ("020022".equals(resource)) {
								dolbySize = CmmusicApi.formatPrice(bizInfo.getOriginalPrice()) + "  ";
							}
						}
						matched = true;
					} else if ("00".equalsIgnoreCase(bizType)) {
						// Type 00 records prices the same way as type 11 but leaves matched
						// unchanged.
						selectedSong = bizInfo;
						final String resource = bizInfo.getResource();
						if ("000009".equals(resource)) {
							standardSize = CmmusicApi.formatPrice(bizInfo.getOriginalPrice()) + "  ";
						} else if ("020007"
								.equals(resource)) {
							highSize = CmmusicApi.formatPrice(bizInfo.getOriginalPrice()) + "  ";
						} else if ("020022".equals(resource)) {
							dolbySize = CmmusicApi.formatPrice(bizInfo.getOriginalPrice()) + "  ";
						}
					}
				}
			}
		}
		// 如果长度大于 0 则说明有数据可以显示
		if (standardSize != null && standardSize.trim().length() > 0 && !standardSize.equals("0") && matched) {
			((RadioButton) radioGroup
					.findViewById(100))
					.setText("标清版（40kbps）/" + standardSize);
		} else if (standardSize != null && matched) {
			((RadioButton) radioGroup
					.findViewById(100))
					.setText("标清版（40kbps）/" + CmmusicApi.formatPrice(standardSize));
		} else if (standardSize != null){
			((RadioButton) radioGroup
					.findViewById(100))
					.setText("标清版（40kbps）");
		} else {
			((RadioButton) radioGroup
					.findViewById(100))
					.setVisibility(View.GONE);
		}
		
		// Follows the same four cases as the standard button. A non-blank value with matched
		// appends the price after "/". A blank value with matched is passed through formatPrice
		// again. A value without matched gives the bare label, and null hides the button.
		if(highSize != null && highSize.trim().length()>0 && !highSize.equals("0") && matched) {
			((RadioButton)radioGroup.findViewById(101)).setText("高清版（128kbps）/"+highSize);
		} else if (highSize != null && matched) {
			((RadioButton)radioGroup.findViewById(101)).setText("高清版（128kbps）/"+CmmusicApi.formatPrice(highSize));
		} else if (highSize != null){
			((RadioButton)radioGroup.findViewById(101)).setText("高清版（128kbps）");
		} else {
			((RadioButton)radioGroup.findViewById(101)).setVisibility((View.GONE));
		}
		
		// The Dolby button 102 follows the same rules. Hiding a button does not uncheck it, so a
		// hidden button 100 is still the id the download thread reads.
		if(dolbySize != null && dolbySize.trim().length()>0 && !dolbySize.equals("0") && matched) {
			((RadioButton)radioGroup.findViewById(102)).setText("杜比高清版 /"+dolbySize);
		} else if (dolbySize != null && matched) {
			((RadioButton)radioGroup.findViewById(102)).setText("杜比高清版 /"+CmmusicApi.formatPrice(dolbySize));
		} else if (dolbySize != null){
			((RadioButton)radioGroup.findViewById(102)).setText("杜比高清版 ");
		} else {
			((RadioButton)radioGroup.findViewById(102)).setVisibility((View.GONE));
		}
	
	}

	@Override
	protected final void buildContent() {
		Log.d("CPFullSongView", "sure button clicked");
		activity.showProgressBar("请稍候...");
		// The thread hides the progress bar shown just above in its finally block.
		new FullSongDownloadThread(this).start();
	}

	@Override
	@SuppressWarnings("deprecation")
	protected final void addExtraLayout(LinearLayout contentLayout) {
		// 多音质收费选择
		radioGroup = new RadioGroup(activity);
		RadioButton radioButton1 = new RadioButton(activity);
		radioButton1.setText("标清版（40kbps）");
		// The ids 100 to 102 must not change, because refresh finds the buttons by them and
		// FullSongDownloadThread maps them to indexes 0 to 2.
		radioButton1.setId(100);
		radioButton1.setChecked(true);

		RadioButton radioButton2 = new RadioButton(activity);
		radioButton2.setText("高清版（128kbps）");
		radioButton2.setId(101);

		RadioButton radioButton3 = new RadioButton(activity);
		radioButton3.setText("杜比高清版");
		radioButton3.setId(102);

		radioGroup.addView(radioButton1);
		radioGroup.addView(radioButton2);
		radioGroup.addView(radioButton3);

		contentLayout.addView(radioGroup);
		
		// 开通包月
		orderBar = new LinearLayout(activity);
		orderBar.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		orderBar.setLayoutParams(lp2);
		orderBar.setVisibility(View.VISIBLE);
		// 创建包月按钮，并且设置其监听函数
		monthlyButton = new Button(activity);
		monthlyButton.setHeight(30);
		monthlyButton.setText("开通包月");
		monthlyButton.setGravity(Gravity.CENTER);
		monthlyButton.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Starts hidden, and nothing in this class shows it. Its clicks go to
		// FullSongOrderListener, which starts an OrderRequestThread.
		monthlyButton.setVisibility(View.GONE);
		monthlyButton.setOnClickListener(new FullSongOrderListener(this));
		
		orderBar.addView(monthlyButton);
		contentLayout.addView(orderBar);
		
	}
}
