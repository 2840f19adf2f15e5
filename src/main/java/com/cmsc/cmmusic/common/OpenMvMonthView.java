/*
 * Screen that offers MV monthly packages from an MVMonthPolicy. The constructor builds a vertical
 * root layout with a greeting, one radio button per type-2 order and a hidden member-level row,
 * then calls refresh. refresh rewrites the greeting, shows the level row with an open button
 * unless the level is "3", and adds a promotion block for members below that level. Confirm runs
 * OpenMvMonthThread, the open button goes through OpenMvMonthClickListener, and the promotion
 * button through SubscribeClickListener. After a successful opening, OpenMemberThread calls
 * setPolicy and then refresh.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cmsc.cmmusic.common.model.MVMonthPolicy;
import com.cmsc.cmmusic.common.model.MVOrderInfo;
import com.cmsc.cmmusic.common.model.UserInfo;

import java.util.ArrayList;

final class OpenMvMonthView extends BaseOrderView {

	private TextView policyText;

	/**
	 * Holds the promotion block; it is built in refresh for levels other than "3" and removed once
	 * the level is "3".
	 */
	protected LinearLayout extraLayout;
	private Button extraButton;
	private TextView extraText;

	/**
	 * This must be non-null before refresh runs, because refresh dereferences it without a check,
	 * and the constructor already calls refresh.
	 */
	MVMonthPolicy policy = null;
	/**
	 * This is package-private because OpenMvMonthThread reads the checked button from it.
	 */
	RadioGroup radioGroup;

	protected LinearLayout buttonLayout2;
	private Button openButton;
	private TextView levelText;
	
	protected LinearLayout rootLayout;
	
	public OpenMvMonthView(Context context, Bundle arguments, MVMonthPolicy policy) {
		super(context, arguments);
		
		this.policy = policy;
		
		rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		
        policyText = new TextView(context);
        policyText.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        policyText.setPadding(10, 10, 10, 10);
        rootLayout.addView(policyText);

		radioGroup = new RadioGroup(activity);
		// A null list leaves the radio group empty.
		ArrayList<MVOrderInfo> mvOrderInfos = this.policy.getType2Orders();
		if (mvOrderInfos != null) {
			for (int i = 0; i < mvOrderInfos.size(); i++) {
				MVOrderInfo rbtInfo = mvOrderInfos.get(i);
				RadioButton radioButton1 = new RadioButton(activity);
				radioButton1.setText(rbtInfo.getName());
				// The id is the button's position (the third order gets id 2), which lets
				// OpenMvMonthThread call getChildAt with the checked id; the tag holds the service
				// id it sends.
				radioButton1.setId(i);
				radioButton1.setTag(rbtInfo.getServiceId());
				if(i==0)
					radioButton1.setChecked(true);
				radioGroup.addView(radioButton1);
			}
		}
		rootLayout.addView(radioGroup);
		
        buttonLayout2 = new LinearLayout(activity);
        buttonLayout2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(10, 10, 10, 10);
        buttonLayout2.setLayoutParams(layoutParams2);
        // The row stays hidden until refresh finds user info.
        buttonLayout2.setVisibility(View.GONE);

        openButton = new Button(activity);
        openButton.setHeight(30);
        openButton.setLayoutParams(new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT));
        openButton.setOnClickListener(new OpenMvMonthClickListener(this));
        openButton.setVisibility(View.GONE);

        levelText = new TextView(activity);
        levelText.setTextAppearance(activity, android.R.style.TextAppearance_Medium);

        buttonLayout2.addView(levelText);
        buttonLayout2.addView(openButton);

        rootLayout.addView(buttonLayout2);

		rootLayout.setVisibility(View.VISIBLE);
		contentLayout.addView(rootLayout);
		
		setVisibility(View.VISIBLE);
		// refresh runs last because it touches policyText, openButton, levelText and
		// buttonLayout2, which must all exist first.
		refresh();
	}
	
	/**
	 * The policy is only replaced here; the caller must call refresh to update the screen.
	 */
	public void setPolicy(MVMonthPolicy policy){
		this.policy = policy;
	}

	@Override
	protected void buildContent() {

		Log.d("OpenMvMonthView", "sure button clicked");
		activity.showProgress("请稍候...");
		new OpenMvMonthThread(this).start();
	}

	public void refresh() {

        Log.i("TAG", "policy = " + this.policy);
        // hasType1Order picks between the "still have unopened packages" and the "none opened yet"
        // wording.
        if (this.policy.hasType1Order()) {

            policyText.setText(
                    "尊敬的手机用户\n" + this.policy.getMobile() + ", " +
                    "您还有未开通的MV包月点播功能，" +
                    "请问您是否需要开通?");
        } else {
            policyText.setText(
                    "尊敬的手机用户\n" + this.policy.getMobile() + ", " +
                    "您尚未开通任何一个MV包月点播功能，" + 
                    "请问您是否需要开通？");
        }

        UserInfo userInfo = this.policy.getUserInfo();
        // Without user info the level row and the open button stay hidden.
        if ((userInfo != null) && (this.buttonLayout2 != null)) {
            String memLevel = userInfo.getMemLevel();

            String levelMessage = "";
            openButton.setVisibility(View.VISIBLE);
            // Levels "1" and "2" and any other value, including null, keep the open button; only
            // "3" hides it.
            if ("1".equals(memLevel)) {
                levelMessage = "普通会员";
                openButton.setText("开通特级会员");
            } else if ("2".equals(memLevel)) {
                levelMessage = "高级会员";
                openButton.setText("开通特级会员");
            } else if ("3".equals(memLevel)) {
                levelMessage = "特级会员";
                openButton.setVisibility(View.GONE);
            } else {
                levelMessage = "非会员";
                openButton.setText("开通特级会员");
            }

            levelText.setText("会员级别:  " + levelMessage + "   ");
            buttonLayout2.setVisibility(View.VISIBLE);
        }
        
		// The level is read again here; it stays "" when there is no user info, so the promotion
		// is shown.
		UserInfo userInfoxx = this.policy.getUserInfo();
		String memLevelxx = "";
		if (userInfoxx != null)
		{
			memLevelxx = userInfoxx.getMemLevel();
		}
        
		if ("3".equals(memLevelxx))
		{
			// This removes the block added by an earlier refresh, for example after
			// OpenMemberThread sets the level to "3".
			if (extraLayout != null)
			{
				extraLayout.setVisibility(View.GONE);
				rootLayout.removeView(extraLayout);
			}
		}else{
			//动态创建开通特级会员提示
			LinearLayout viewGroup = rootLayout;
			// Each refresh in this branch builds a new block and appends it to the end of
			// rootLayout; the field keeps only the latest one.
			extraLayout = new LinearLayout(activity);
			extraLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			extraLayout.setLayoutParams(params);
			extraLayout.setVisibility(View.GONE);

			extraButton = new Button(activity);
			extraButton.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			// The promotion button leads to the OpenMemberView screen through
			// SubscribeClickListener and SubscribeThread.
			extraButton.setOnClickListener(new SubscribeClickListener(this));
			extraButton.setText("了解咪咕特级会员");
			extraButton.setVisibility(View.GONE);

			extraText = new TextView(activity);
			extraText.setTextAppearance(activity, android.R.style.TextAppearance_Medium);

			extraLayout.addView(extraText);
			extraLayout.addView(extraButton);
			
			viewGroup.addView(extraLayout);
			
	        //设置开通特级会员的提示
			if (extraLayout != null) {
				extraButton.setVisibility(View.VISIBLE);
				extraText.setText("推荐：开通咪咕特级会员专享MV包月开通7折优惠。");
				extraLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
