/*
 * Builds the MV order page: a radio group of two quality levels with prices, followed by a tip
 * line. addExtraLayout creates the widgets, and refresh then fills them from the request's
 * business infos. refresh walks those infos, keeps the first entry per type, records prices and
 * monthly flags, and picks one entry by type priority into selectedOrder. buildContent starts
 * MvDownloadThread, which reads selectedOrder, qualityGroup, mvId and state from this view and
 * returns the URL through handler. refresh writes into qualityGroup and tipView, so it needs
 * addExtraLayout to have run.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmsc.cmmusic.common.model.BizInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * MV下载请求获取算价页面
 */
final class MvDownloadView extends OrderDetailView {

	/**
	 * Holds buttons with ids 100 and 101; MvDownloadThread reads the checked id to choose the rate
	 * type.
	 */
	RadioGroup qualityGroup;
	/**
	 * Stays null when no entry of type 00, 20, 11 or 30 exists; the network request is then
	 * skipped.
	 */
	BizInfo selectedOrder;
	String mvId;
	private TextView tipView;
	/**
	 * A formatted price followed by two spaces, or "0" once monthPaid forces it; null hides the
	 * matching button.
	 */
	private String lowRateFee;
	private String highRateFee;
	/**
	 * Set by types 20 and 00; makes both buttons show the price formatted from "0".
	 */
	private boolean monthPaid;
	/**
	 * Set only by type 20; selects the monthly-package wording of the tip.
	 */
	private boolean monthPackageActive;
	/**
	 * Field initializers run after the superclass constructor returns, so activity must already be
	 * set there.
	 */
	Handler handler = new MvDownloadHandler(this,activity.getMainLooper());

	public MvDownloadView(Context context, Bundle args) {
		super(context, args);
		setInfo("点击“确认”将通过短信获取MV点播地址。\n\n");
		mvId = args.getString("mvId");
		activity.getWindow().getDecorView()
				.findViewById(android.R.id.content);
	}

	 @Override
	 protected final void refresh() {
	    // Each label is shown only when its text is non-empty, and is otherwise cleared and
	    // removed from layout.
	    this.songName = request.getMusicInfo().getSongName();
	    this.singerName = request.getMusicInfo().getSingerName();
	    if ((this.songName != null) && (this.songName.length() > 0)) {
	      this.titleText.setText("歌   曲:   " + this.songName);
	      this.titleText.setVisibility(View.VISIBLE);
	    } else {
	      this.titleText.setText("");
	      this.titleText.setVisibility(View.GONE);
	    }
	    if ((this.singerName != null) && (this.singerName.length() > 0)) {
	      this.singerText.setText("歌   手:   " + this.singerName);
	      this.singerText.setVisibility(View.VISIBLE);
	    } else {
	      this.singerText.setText("");
	      this.singerText.setVisibility(View.GONE);
	    }
	    // Elements are cast to BizInfo one by one, and null elements are skipped.
	    ArrayList localArrayList = request.getBizInfos();
	    if (localArrayList != null) {
	      // Maps a type code to the first entry seen with that type; later entries of the same
	      // type are not stored.
	      HashMap<String, BizInfo> localHashMap = new HashMap<String, BizInfo>();
	      Iterator localIterator = localArrayList.iterator();
	      // Leaves only through the break after the priority search, which runs once the iterator
	      // is exhausted.
	      while (true) {	        
	        if (!localIterator.hasNext()) {
	        	// 按 00、20、11、30 的顺序选取业务
	        	for (Map.Entry<String, BizInfo> entry: localHashMap.entrySet()) {
	    	        if ("00".equals(entry.getKey())) {
	    	        	selectedOrder = entry.getValue();
	    	        	break;
	    	        }
	    	    }
	        	// Each later pass runs only while nothing is chosen yet, so the earlier type wins.
	        	// For example, with types 11 and 30 present, the 11 entry is chosen. selectedOrder
	        	// is not cleared beforehand, so a choice from an earlier refresh stays.
	        	if (selectedOrder == null) {
	        		for (Map.Entry<String, BizInfo> entry: localHashMap.entrySet()) {
	    	    		if ("20".equals(entry.getKey())) {
	    	    			selectedOrder = entry.getValue();
	    	    			break;
	    	    		}
	    	    	}
	        	}
		        if (selectedOrder == null) {
		    		for (Map.Entry<String, BizInfo> entry: localHashMap.entrySet()) {
			    		if ("11".equals(entry.getKey())) {
			    			selectedOrder = entry.getValue();
			    			break;
			    		}
			    	}
		    	}
		        if (selectedOrder == null) {
		    		for (Map.Entry<String, BizInfo> entry: localHashMap.entrySet()) {
			    		if ("30".equals(entry.getKey())) {
			    			selectedOrder = entry.getValue();
			    			break;
			    		}
			    	}
		    	}
	        	break;
	        }
	        BizInfo localBizInfo = (BizInfo) localIterator.next();
	        if (localBizInfo == null) {
	          continue;
	        }
	        String str = localBizInfo.getBizType();
	        AppLog.infoIfEnabled("TAG", "bizType = " + str);
	        // Any handled type overwrites a price with its resource code, so the last matching
	        // entry's price is the one displayed.
	        if ("20".equalsIgnoreCase(str)) {
	          if (!localHashMap.containsKey("20")) {
	            localHashMap.put("20", localBizInfo);
	          }
	          if ("050014".equals(localBizInfo.getResource())) {
	            lowRateFee = new StringBuilder().append(CmmusicApi.formatPrice(localBizInfo.getSalePrice())).append("  ").toString();
	          }
	          if ("050013".equals(localBizInfo.getResource())) {
	            highRateFee = new StringBuilder().append(CmmusicApi.formatPrice(localBizInfo.getSalePrice())).append("  ").toString();
	          }
	          monthPaid = true;
	          monthPackageActive = true;
	        }  else if (!("21".equalsIgnoreCase(str)) && !("22".equalsIgnoreCase(str))) {if ("11".equalsIgnoreCase(str)) {
		          if (!localHashMap.containsKey("11")) {
		            localHashMap.put("11", localBizInfo);
		          }
		          if ("050014".equals(localBizInfo.getResource())) {
		            lowRateFee = new StringBuilder().append(CmmusicApi.formatPrice(localBizInfo.getSalePrice())).append("  ").toString();
		          }
		          if ("050013".equals(localBizInfo.getResource())) {
		            highRateFee = new StringBuilder().append(CmmusicApi.formatPrice(localBizInfo.getSalePrice())).append("  ").toString();
		          }
		        }  else if ("00".equalsIgnoreCase(str)) {
			          if (!localHashMap.containsKey("00")) {
			            localHashMap.put("00", localBizInfo);
			          }
			          if ("050014".equals(localBizInfo.getResource())) {
			            lowRateFee = new StringBuilder().append(CmmusicApi.formatPrice(localBizInfo.getSalePrice())).append("  ").toString();
			          }
			          if ("050013".equals(localBizInfo.getResource())) {
			            highRateFee = new StringBuilder().append(CmmusicApi.formatPrice(localBizInfo.getSalePrice())).append("  ").toString();
			          }
			          // Type 00 marks the order as paid but leaves monthPackageActive false, so
			          // the general tip is shown.
			          monthPaid = true;
			        } else if ("30".equalsIgnoreCase(str)) {
						if (!localHashMap.containsKey("30")) {
							localHashMap.put("30", localBizInfo);
						}
						// A type 30 entry with a blank price is still registered for selection but
						// contributes no price.
						String amt = localBizInfo.getSalePrice();
						if (amt == null || amt.trim().length() <= 0) {
							continue;
						}
						if ("050014".equals(localBizInfo.getResource())) {
							lowRateFee = new StringBuilder().append(CmmusicApi.formatPrice(localBizInfo.getSalePrice())).append("  ").toString();
						}
						if ("050013".equals(localBizInfo.getResource())) {
			            	highRateFee = new StringBuilder().append(CmmusicApi.formatPrice(localBizInfo.getSalePrice())).append("  ").toString();
			            }
					}
		        }
	      }
	    }
	    // Shows the stored fee as-is only when it is non-blank, not "0" and not month paid. When
	    // monthPaid is set, an existing fee becomes "0" before formatting; for example, a type 00
	    // entry with resource 050014 shows formatPrice("0"). With no entry for that resource, the
	    // button is hidden.
	    if ((lowRateFee != null) && (lowRateFee.trim().length() > 0)
	      && (!lowRateFee.equals("0")) && (!monthPaid)) {
	      ((RadioButton)this.qualityGroup.findViewById(100))
	    		  .setText("流畅版（300kbps/480*272）" + "/" + lowRateFee);
	    } else if (lowRateFee != null) {
	      if (this.monthPaid) {
	        lowRateFee = "0";
	      }
	      ((RadioButton)this.qualityGroup.findViewById(100))
	    		  .setText("流畅版（300kbps/480*272）" + "/" + CmmusicApi.formatPrice(lowRateFee));
	    } else {
	      ((RadioButton)this.qualityGroup.findViewById(100)).setVisibility(View.GONE);
	    }
	    if ((highRateFee != null) && (highRateFee.trim().length() > 0)
	      && (!highRateFee.equals("0")) && (!monthPaid)) {
	      ((RadioButton)this.qualityGroup.findViewById(101))
	    		  .setText("高清版（700kbps/640*352）" + "/" + highRateFee);
	    } else if (highRateFee != null) {
	      if (monthPaid) {
	        highRateFee = "0";
	      }
	      ((RadioButton)this.qualityGroup.findViewById(101))
	    		  .setText("高清版（700kbps/640*352）" + "/" + CmmusicApi.formatPrice(highRateFee));
	    } else {
	    	((RadioButton)qualityGroup.findViewById(101)).setVisibility(View.GONE);
	    }
	    // restTimes is only logged here; the two branches differ only in their tip and notice
	    // text.
	    if (monthPackageActive) {
	      showTip("您已成功开通MV点播包月，点击“确认”直接在线浏览歌曲MV");
	      AppLog.infoIfEnabled("TAG", "restTimes = " + request.getRestTimes());
	      tipView.setText("温馨提示：包月内点播不收取费用；通过手机点播歌曲MV产生的流量费，按当地运营商资费标准收取");
	      tipView.setVisibility(View.VISIBLE);
	    } else {
	      showTip("点击“确认”直接在线浏览歌曲MV");
	      AppLog.infoIfEnabled("TAG", "restTimes = " + request.getRestTimes());
	      tipView.setText("温馨提示:点播不成功不收取费用；通过手机点播歌曲MV产生的流量费，按当地运营商资费标准收取");
	      tipView.setVisibility(View.VISIBLE);
	    }
	}

	/**
	 * Shows a progress indicator, then starts MvDownloadThread. Both its finally block and
	 * MvDownloadHandler dismiss the indicator.
	 */
	@Override
	protected final void buildContent() {
		Log.d("MvDownLoadView", "sure button clicked");
		activity.showProgress("请稍候...");
		new MvDownloadThread(this).start();
	}

	@Override
	protected final void addExtraLayout(LinearLayout listLayout) {
		// The fixed ids 100 and 101 let refresh and MvDownloadThread find the buttons; the first
		// button starts checked.
		qualityGroup = new RadioGroup(activity);
		RadioButton rb1 = new RadioButton(activity);
		rb1.setText("流畅版（300kbps/480*272）");
		rb1.setId(100);
		rb1.setChecked(true);
		
		RadioButton rb2 = new RadioButton(activity);
		rb2.setText("高清版（700kbps/640*352）");
		rb2.setId(101);
		
		qualityGroup.addView(rb1);
		qualityGroup.addView(rb2);
		
		listLayout.addView(qualityGroup);
		
		listLayout.addView(createLevelLayout());
		
		tipView = new TextView(activity);
		tipView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
		tipView.setPadding(0, 10, 10, 0);
		// Stays hidden until refresh sets its text.
		tipView.setVisibility(View.GONE);
		listLayout.addView(tipView);
		
	}

}
