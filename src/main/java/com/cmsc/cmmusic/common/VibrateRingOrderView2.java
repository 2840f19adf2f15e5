/*
 * Order screen for a ring download, built on OrderDetailView. addExtraLayout adds radio buttons
 * for standard quality (id 100) and high quality (id 101), a level layout, a monthly button and a
 * monthly hint, both hidden. refresh writes into those views, so it depends on addExtraLayout
 * having run. refresh scans the request's offers to set prices, the subscription flag and
 * selectedOrder, then adjusts the VIP tips and the radio labels. buildContent shows a progress
 * dialog and starts DownloadUrlThread2 with this view.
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
import android.widget.TextView;

import com.cmsc.cmmusic.common.model.BizInfo;
import com.cmsc.cmmusic.common.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 振铃订购视图
 */
final class VibrateRingOrderView2 extends OrderDetailView {
	
	/**
	 * Chosen by refresh in the priority order 00, 20, 11, 30. It stays null when no offer of those
	 * types exists.
	 */
	BizInfo selectedOrder;
	RadioGroup qualityGroup;
	
	/**
	 * Each price is the formatted sale price plus two trailing spaces, or "0" once subscribed.
	 * Null means no matching offer, and refresh then hides that radio button.
	 */
	private String standardPrice;
	private String highPrice;
	/**
	 * Set by offers of type 20 or 00. It forces both displayed prices to "0".
	 */
	private boolean subscribed;
	private LinearLayout monthlyRow;
	private Button monthlyButton;
	private TextView monthlyHint;

	public VibrateRingOrderView2(Context context, Bundle orderEnterInfo) {
		super(context, orderEnterInfo);
		setInfo("点击“确认”将通过短信获取该来电铃声下载地址。\n\n资费不超过 2.0 元");
	}

	@Override
	protected final void refresh() {
		showTip("点击“确认”直接下载来电铃声至手机");
		// Null entries are skipped, and offers of type 21 or 22 add neither a price nor a map
		// entry. The map keeps only the first offer of each type. Prices are read from every
		// matching offer, so a later offer's price overwrites an earlier one. Resource 000018 sets
		// the standard price and 999992 the high price.
		ArrayList<BizInfo> bizInfos = request.getBizInfos();
		if (bizInfos != null) {
			Map<String, BizInfo> bizTypeMap = new HashMap<String, BizInfo>();
			for (BizInfo bizInfo : bizInfos) {
				if (bizInfo == null) {
					continue;
				}
				String bizType = bizInfo.getBizType();
				AppLog.infoIfEnabled("TAG", "bizType = " + bizType);
				if ("20".equalsIgnoreCase(bizType)) {
					if (!bizTypeMap.containsKey("20")) {
						bizTypeMap.put("20", bizInfo);
					}
					String bizCode = bizInfo.getResource();
					if ("000018".equals(bizCode)) {
						standardPrice = CmmusicApi.formatPrice(bizInfo.getSalePrice()) + "  ";
					} else if ("999992".equals(bizCode)) {
						highPrice = CmmusicApi.formatPrice(bizInfo.getSalePrice()) + "  ";
					}
					String restTimes = request.getRestTimes();
					AppLog.infoIfEnabled("TAG", "restTimes = " + restTimes);
					// A type-20 offer shows the remaining free downloads from restTimes and hides
					// the monthly button. This needs monthlyHint, which addExtraLayout creates.
					monthlyHint.setText("您已开通振铃包月下载功能，本月还可以免费下载" + restTimes + "首歌曲");
					monthlyHint.setVisibility(View.VISIBLE);
					monthlyButton.setVisibility(View.GONE);
					subscribed = true;
				} else if ("21".equalsIgnoreCase(bizType)
						|| "22".equalsIgnoreCase(bizType)) {
				} else if ("11".equalsIgnoreCase(bizType)) {
					if (!bizTypeMap.containsKey("11")) {
						bizTypeMap.put("11", bizInfo);
					}
					String bizCode = bizInfo.getResource();
					if ("000018".equals(bizCode)) {
						standardPrice = CmmusicApi.formatPrice(bizInfo.getSalePrice()) + "  ";
					} else if ("999992".equals(bizCode)) {
						highPrice = CmmusicApi.formatPrice(bizInfo.getSalePrice()) + "  ";
					}
				} else if ("00".equalsIgnoreCase(bizType)) {
					if (!bizTypeMap.containsKey("00")) {
						bizTypeMap.put("00", bizInfo);
					}
					String bizCode = bizInfo.getResource();
					if ("000018".equals(bizCode)) {
						standardPrice = CmmusicApi.formatPrice(bizInfo.getSalePrice()) + "  ";
					} else if ("999992".equals(bizCode)) {
						highPrice = CmmusicApi.formatPrice(bizInfo.getSalePrice()) + "  ";
					}
					// Type 00 also counts as subscribed, but unlike type 20 it leaves the monthly
					// hint and button as they are.
					subscribed = true;
				} else if ("30".equalsIgnoreCase(bizType)) {
					if (!bizTypeMap.containsKey("30")) {
						bizTypeMap.put("30", bizInfo);
					}
					String salePrice = bizInfo.getSalePrice();
					// Type 30 prices are used only when they are not blank, so a blank type-30
					// offer cannot clear a price set earlier.
					if (salePrice != null && salePrice.trim().length() > 0) {
						String bizCode = bizInfo.getResource();
						if ("000018".equals(bizCode)) {
							standardPrice = CmmusicApi.formatPrice(bizInfo.getSalePrice()) + "  ";
						} else if ("999992".equals(bizCode)) {
							highPrice = CmmusicApi.formatPrice(bizInfo.getSalePrice()) + "  ";
						}
					}
				}
			}
			// Each loop looks up one key, so the result follows a fixed priority and not HashMap
			// iteration order. For example, offers of types 11 and 20 select the type-20 offer.
			for (Map.Entry<String, BizInfo> e : bizTypeMap.entrySet()) {
				if ("00".equals(e.getKey())) {
					selectedOrder = e.getValue();
					break;
				}
			}
			if (selectedOrder == null) {
				for (Map.Entry<String, BizInfo> e : bizTypeMap.entrySet()) {
					if ("20".equals(e.getKey())) {
						selectedOrder = e.getValue();
						break;
					}
				}
			}
			if (selectedOrder == null) {
				for (Map.Entry<String, BizInfo> e : bizTypeMap.entrySet()) {
					if ("11".equals(e.getKey())) {
						selectedOrder = e.getValue();
						break;
					}
				}
			}
			if (selectedOrder == null) {
				for (Map.Entry<String, BizInfo> e : bizTypeMap.entrySet()) {
					if ("30".equals(e.getKey())) {
						selectedOrder = e.getValue();
						break;
					}
				}
			}
		}
		UserInfo userInfo = request.getUserInfo();
		String memLevel = userInfo != null ? userInfo.getMemLevel() : null;
		// Level "3" members have the monthly hint and the VIP layout removed. All other users get
		// a VIP layout from createVipLayout and a recommendation tip.
		if ("3".equals(memLevel)) {
			if (monthlyHint != null) {
				monthlyHint.setVisibility(View.GONE);
				tipLayout.removeView(monthlyHint);
			}
			if (vipLayout != null) {
				vipLayout.setVisibility(View.GONE);
				tipLayout.removeView(vipLayout);
			}
		} else {
			tipLayout.addView(createVipLayout());
			showVipTip("推荐：开通咪咕特级会员专享0元无限量下载。");
		}
		// A non-blank price other than "0", with no subscription, is shown as stored. Otherwise
		// the price, set to "0" when subscribed, is passed through formatPrice again. With no
		// price at all, the button is hidden. Id 100 is the button created in addExtraLayout.
		if ((standardPrice != null) && (standardPrice.trim().length() > 0) && (!standardPrice.equals("0")) && !subscribed) {
			((RadioButton) qualityGroup.findViewById(100)).setText(("标清版（40kbps）" + "/" + standardPrice));
		} else if (standardPrice != null) {
			if (subscribed) {
				standardPrice = "0";
			}
			((RadioButton) qualityGroup.findViewById(100)).setText(("标清版（40kbps）" + "/" + CmmusicApi.formatPrice(standardPrice)));
		} else {
			((RadioButton) qualityGroup.findViewById(100)).setVisibility(View.GONE);
		}
		// Follows the same three cases as the standard price, for the high-quality button with id
		// 101.
		if ((highPrice != null) && (highPrice.trim().length() > 0) && (!highPrice.equals("0")) && !subscribed) {
			((RadioButton) qualityGroup.findViewById(101)).setText("高清版（128kbps）" + "/" + highPrice);
		} else if (highPrice != null) {
			if (subscribed) {
				highPrice = "0";
			}
			((RadioButton) qualityGroup.findViewById(101)).setText("高清版（128kbps）" + "/" + CmmusicApi.formatPrice(highPrice));
		} else {
			((RadioButton) qualityGroup.findViewById(101)).setVisibility(View.GONE);
		}
	}

	@Override
	protected final void buildContent() {
		Log.d("VibrateRingOrderView", "sure button clicked");
		activity.showProgressDialog("请稍候...");
		new DownloadUrlThread2(this).start();
	}
	
	@Override
	protected final void addExtraLayout(LinearLayout container) {
		qualityGroup = new RadioGroup(activity);
		RadioButton normalqualityButton = new RadioButton(activity);
		normalqualityButton.setText("标清版（40kbps）");
		normalqualityButton.setId(100);
		normalqualityButton.setChecked(true);
		RadioButton highqualityButton = new RadioButton(activity);
		highqualityButton.setText("高清版（128kbps）");
		highqualityButton.setId(101);
		qualityGroup.addView(normalqualityButton);
		qualityGroup.addView(highqualityButton);
		container.addView(qualityGroup);
		container.addView(createLevelLayout());
		monthlyRow = new LinearLayout(activity);
		monthlyRow.setOrientation(LinearLayout.HORIZONTAL);
		monthlyRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		monthlyRow.setVisibility(View.VISIBLE);
		monthlyButton = new Button(activity);
		// The height is 30 raw pixels, not converted from dp.
		monthlyButton.setHeight(30);
		monthlyButton.setText("开通包月");
		monthlyButton.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams designatedPayLayPar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		monthlyButton.setLayoutParams(designatedPayLayPar);
		monthlyButton.setVisibility(View.GONE);
		monthlyButton.setOnClickListener(new EmptyClickListener(this));
		monthlyRow.addView(monthlyButton);
		container.addView(monthlyRow);
		monthlyHint = new TextView(activity);
		monthlyHint.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
		monthlyHint.setVisibility(View.GONE);
		container.addView(monthlyHint);
	}
}
