/*
 * One guide page that inflates its layout into itself and shows the first image id of its list
 * entry. On the last page it reveals the start button, which ends the guide, and makes a tap
 * anywhere else on the page open the SMS topic screen.
 */
package com.renverix.commhelper.view.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;

import java.util.ArrayList;

public class UserGuideItemView extends LinearLayout {

	private static final String TAG = UserGuideItemView.class.getSimpleName();
	
	private int position;
	
	private ArrayList<int[]> guideImages;
	
	private Button startButton;
	
	Commhelper_login.GuideCallback callback;
	
	Context context;
	
	public UserGuideItemView(Context context,final int position, final ArrayList<int[]> guideImages, Commhelper_login.GuideCallback callback) {
		super(context);
		this.context = context;
		LogUtils.d(TAG, "UserGuideItemView初始化============" + position);
		this.position = position;
		this.guideImages = guideImages;
		this.callback = callback;
		LayoutInflater.from(context).inflate(R.layout.user_guide_item_view_2, this, true);
		// Called directly once the layout is attached, and only after position and guideImages are
		// set, since it reads both.
		onFinishInflate();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		int[] imgIds = guideImages.get(position);
		// Only index 0 of the entry is used; further ids are skipped, and an empty array leaves
		// the layout's own image.
		for (int i = 0; i < imgIds.length; i++) {
			if(i == 0)((ImageView) findViewById(R.id.ivGuideImg1)).setImageResource(imgIds[0]);
		}
		
		// e.g. with three entries only position 2 gets the visible start button and the page click
		// handler.
		if (position == guideImages.size() - 1) {
			startButton = (Button) findViewById(R.id.btn_StartExp);
			startButton.setVisibility(View.VISIBLE);
			startButton.setOnClickListener(new StartExperienceClickListener(this));
			
			setOnClickListener(new OpenSpringSmsClickListener(this));
		}
			
	}
}
