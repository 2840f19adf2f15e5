/*
 * Draws a row of page dots for a ViewPager, enlarging the dot of the shown page and the dot of the
 * page being scrolled toward in step with the scroll. setViewPager must come before setScreen,
 * which ignores calls without a pager; setScreen stores the index and count, shows the view and,
 * when auto-hide is on, posts a runnable that hides it 2500 ms later. onDraw reads the pager's
 * scroll offset and the current page view from the list to size the dots.
 */
package com.renverix.commhelper.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** ViewPager 页面指示器，绘制表示各页的圆点 */
public final class ScreenIndicator extends View implements Animation.AnimationListener {

	/**
	 * Stays -1 until setScreen; onDraw returns early while mTotalScreens is 0, so the -1 is never
	 * used as an index.
	 */
	private int mCurrentScreen = -1;
	private int mTotalScreens;
	private boolean mIsAutoHide = true; // 是否自动隐藏
	private Handler mHandler = new Handler();
	private static final int VISIBLE_TIME = 2500;
	private ArrayList<View> mList;
	private ViewPager mViewPager;

	private Paint mPaint;
	Rect rect = new Rect();

	public ScreenIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.FILL);
		String testString = "中";
		mPaint.getTextBounds(testString, 0, testString.length(), rect);
	}

	public final void setViewPager(ViewPager viewPager, ArrayList<View> list) {
		mViewPager = viewPager;
		mList = list;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mTotalScreens == 0)
			return;
		if (mViewPager == null) {
			return;
		}

		int currentScrollX = mViewPager.getScrollX();
		View tempV = mList.get(mCurrentScreen);
		int currentPageX = tempV.getLeft();
		int currentPageW = tempV.getWidth();
		// 滑动方向上的相邻页
		int targetScreen = (mCurrentScreen + (currentScrollX > currentPageX ? 1 : -1) + mTotalScreens) % mTotalScreens;
		// 已滑动过去的距离
		int needWidth = Math.abs(currentPageX - currentScrollX);
		int dotWidth = 2 * 4;

		int cirWdith = dotWidth * mTotalScreens;
		int gap = 12;
		// 滚动点之间间隙的总宽度
		int gapWidth = gap * (mTotalScreens - 1);
		int allWidth = cirWdith + gapWidth;
		// Centres the row: 3 pages give 3 * 8 + 2 * 12 = 48 px, starting at (width - 48) / 2.
		int leftPosX = (getWidth() - allWidth) / 2;
		int posYTemp = (getHeight() - dotWidth) / 2;
		int addPx = dotWidth + gap;
		int minPx = dotWidth / 2;
		float rate = 0f;
		for (int i = 0; i < mTotalScreens; i++) {
			if (i == mCurrentScreen) {
				// The current dot shrinks from radius 6 toward 4 as the scroll advances; with a
				// 1000 px page scrolled 250 px, rate 0.75 gives radius 5.5, and the target dot,
				// rate 0.25, gets 4.5.
				rate = (currentPageW - needWidth) / (float) currentPageW;
				mPaint.setStyle(Style.FILL);
				mPaint.setColor(Color.WHITE);
				// Fill then stroke at the same radius gives a white dot with a black outline.
				canvas.drawCircle(leftPosX, posYTemp, minPx + 2f * rate, mPaint);
				mPaint.setStyle(Style.STROKE);
				mPaint.setColor(Color.BLACK);
				canvas.drawCircle(leftPosX, posYTemp, minPx + 2f * rate, mPaint);
			} else if (i == targetScreen) {
				rate = needWidth / (float) currentPageW;
				// The clamp stops the target dot from growing past radius 6 when the scroll passes
				// a full page width.
				if (rate > 1)
					rate = 1f;
				mPaint.setStyle(Style.FILL);
				mPaint.setColor(Color.WHITE);
				canvas.drawCircle(leftPosX, posYTemp, minPx + 2f * rate, mPaint);
				mPaint.setStyle(Style.STROKE);
				mPaint.setColor(Color.BLACK);
				canvas.drawCircle(leftPosX, posYTemp, minPx + 2f * rate, mPaint);
			} else {
				mPaint.setStyle(Style.FILL);
				mPaint.setColor(Color.WHITE);
				canvas.drawCircle(leftPosX, posYTemp, minPx, mPaint);
				mPaint.setStyle(Style.STROKE);
				mPaint.setColor(Color.BLACK);
				canvas.drawCircle(leftPosX, posYTemp, minPx, mPaint);
			}
			leftPosX += addPx;
		}
	}

	public final void setScreen(int current, int total) {
		if (current >= total || total <= 0) {
			return;
		}

		if (mViewPager == null) {
			// 未设置viewpager时不处理
			return;
		}

		mCurrentScreen = current;
		mTotalScreens = total;

		// Cancelling the pending hide first makes the 2500 ms count from the latest call.
		mHandler.removeCallbacks(mAutoHide);
		setVisibility(View.VISIBLE);

		if (mIsAutoHide) {
			mHandler.postDelayed(mAutoHide, VISIBLE_TIME);
		}
	}

	public final void isAutoHide(boolean isHide) {
		mIsAutoHide = isHide;
	}

	private void showIndicator() {
		setVisibility(View.VISIBLE);
	}

	void hideIndicator() {
		setVisibility(View.INVISIBLE);
	}

	private Runnable mAutoHide = new AutoHideRunnable(this);

	/**
	 * Holds the view weakly, so a pending post does not keep it reachable; once the view is
	 * collected, run does nothing.
	 */
	private static class AutoHideRunnable implements Runnable {
		private final WeakReference<ScreenIndicator> mScreenIndicator;

		public AutoHideRunnable(ScreenIndicator screenIndicator) {
			mScreenIndicator = new WeakReference<ScreenIndicator>(screenIndicator);
		}

		public void run() {
			ScreenIndicator indicator = mScreenIndicator.get();
			if (indicator != null) {
				indicator.hideIndicator();
			}
		}
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

}
