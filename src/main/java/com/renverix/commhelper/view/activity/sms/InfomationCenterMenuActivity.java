/*
 * Hosts two embedded SmsConversationActivity instances as the pages of a ViewPager and keeps an
 * underline image under the tab of the selected page. onCreate measures the underline bitmap and
 * the screen to place the line. It then starts each sub-activity through the LocalActivityManager
 * and hands their decor views to MyViewPagerAdapter. The radio buttons only move the pager;
 * MyOnPageChangeListener then animates the underline from the page in currentPage to the new one
 * and stores the new page. offset and lineWidth must be set before MyOnPageChangeListener is
 * created, because it derives its step sizes from them once, at construction.
 */
package com.renverix.commhelper.view.activity.sms;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信中心界面
 * 
 * */
public class InfomationCenterMenuActivity extends ActivityGroup implements
		View.OnClickListener {
	private static final String TAG = InfomationCenterMenuActivity.class
			.getSimpleName();
	private RadioButton smsRadio;// 短信按钮
	private RadioButton prinofenRadio;// 飞信按钮
	private ImageView bottomLine;
	protected ViewPager viewPager;
	/**
	 * Width in pixels of the common_tab_bottomline bitmap, measured in onCreate.
	 */
	private int lineWidth;
	/** 初始化显示第三页 */
	private int initialPage = 2;
	/**
	 * Left margin that centers the underline within one tab, which is half the screen; for
	 * example, a 720 px screen and a 120 px line give (360 - 120) / 2 = 120.
	 */
	private int offset = 0;
	/**
	 * Page the underline currently sits under; the page listener reads it to pick the animation
	 * start and then overwrites it.
	 */
	private int currentPage = 0;
	private List<View> views;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		
		setContentView(R.layout.info_main_activity);
		
		bottomLine = (ImageView) findViewById(R.id.iv_menu_bottomline);
		smsRadio = (RadioButton) findViewById(R.id.rb_menu_sms);
		// Tab indices 0 and 1 match the order in which the page views are added below.
		smsRadio.setOnClickListener(new TabClickListener(0));
		
		prinofenRadio = (RadioButton) findViewById(R.id.rb_menu_prinofen);
		prinofenRadio.setOnClickListener(new TabClickListener(1));

		lineWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.common_tab_bottomline).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		offset = (dm.widthPixels / 2 - lineWidth) / 2;
		Matrix matrix = new Matrix();
		// The matrix shifts the image inside its ImageView, so the line starts under the first tab
		// before any animation runs.
		matrix.postTranslate(offset, 0);
		bottomLine.setImageMatrix(matrix);
		
		// The pager starts at initialPage, clamped to its last page, and currentPage is read back
		// from the pager, so the underline animation below starts from the page it shows.
		int i = initialPage;
		try {
			viewPager = (ViewPager) findViewById(R.id.vPager);
			views = new ArrayList<View>();
			Intent intent = new Intent(this, SmsConversationActivity.class);
			// Ids 1 and 2 give the same activity class two distinct LocalActivityManager keys, so
			// two separate instances are embedded.
			views.add(startSubActivity(1,intent));
			Intent prinofenIntent = new Intent(this, SmsConversationActivity.class);
			views.add(startSubActivity(2, prinofenIntent));
			
			MyViewPagerAdapter adapter = new MyViewPagerAdapter(views);
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(i);
			i = viewPager.getCurrentItem();
			viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
			// One tab step is offset * 2 + lineWidth, which is half the screen width up to integer
			// rounding: 120 * 2 + 120 = 360 on the example screen.
			int two = offset * 2 + lineWidth;
			int three = two * 2;
			currentPage = i;
			Animation animation = null;
			if (i == 1) {
				animation = new TranslateAnimation(offset, two, 0, 0);
			} else if (i == 2) {
				animation = new TranslateAnimation(offset, three, 0, 0);
			}
			// Page 0 gets no animation, since the image matrix already places the line under the
			// first tab.
			if (animation != null) {
				// Fill-after keeps the line at the end position, because a TranslateAnimation does
				// not move the view itself.
				animation.setFillAfter(true);
				animation.setDuration(300);
				bottomLine.startAnimation(animation);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Starts the intent as an embedded activity under the key "subActivity" + id and returns that
	 * window's decor view, which becomes a pager page.
	 */
	private View startSubActivity(int id,Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Window window = getLocalActivityManager().startActivity(
				"subActivity" + id, intent);
		return window.getDecorView();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.d(TAG,"onResume()================");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		LogUtils.d(TAG,"onWindowFocusChanged()================"+hasFocus);
	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	/**
	 * Opens SmsCreateMessage and records the sms_mms_new_sms statistics event; its single View
	 * parameter fits an android:onClick handler.
	 */
	public void onClickTitleRight(View view){
		startActivity(new Intent(this,SmsCreateMessage.class));
		StatisiticUtil.functiontSatistics(this, "sms_mms_new_sms");
	}


	@Override
	public void onClick(View v) {
	}
	

	/**
	 * Moves the pager to a fixed page; the underline follows through
	 * MyOnPageChangeListener.onPageSelected.
	 */
	protected final class TabClickListener implements View.OnClickListener {
		private int position = 0;

		public TabClickListener(int position) {
			this.position = position;
		}

		@Override
		public final void onClick(View v) {
			viewPager.setCurrentItem(position);
		}
	}

	/**
	 * Serves prebuilt page views. Each view is its own page key, so isViewFromObject is an
	 * identity test, and destroyItem only detaches the view from the container while the list
	 * keeps it for reuse.
	 */
	public class MyViewPagerAdapter extends PagerAdapter {
		private List<View> views;

		public MyViewPagerAdapter(List<View> list) {
			this.views = list;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// 移除当前页面
			container.removeView(views.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(views.get(position), 0);// 加入页面
			return views.get(position);
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

	}
	
	
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * Computed once, when the listener is created in onCreate after offset and lineWidth are
		 * set.
		 */
		int one = offset * 2 + lineWidth;// 两个页卡之间的偏移量
		int two = one * 2;

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			Animation animation = null;
			// The start x depends on currentPage: offset for page 0, one for page 1, two for page
			// 2. The end x depends on the selected page: 0, one or two.
			switch (arg0) {
			case 0:
				if (currentPage == 1) {
					animation = new TranslateAnimation(one, 0, 0, 0);
				} else if (currentPage == 2) {
					animation = new TranslateAnimation(two, 0, 0, 0);
				}
				break;
			case 1:
				if (currentPage == 0) {
					animation = new TranslateAnimation(offset, one, 0, 0);
				} else if (currentPage == 2) {
					animation = new TranslateAnimation(two, one, 0, 0);
				}
				break;
			case 2:
				if (currentPage == 0) {
					animation = new TranslateAnimation(offset, two, 0, 0);
				} else if (currentPage == 1) {
					animation = new TranslateAnimation(one, two, 0, 0);
				}
				break;

			}
			// Updated before the next selection, so the following animation starts from this page.
			currentPage = arg0;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			bottomLine.startAnimation(animation);

		}

	}


}
