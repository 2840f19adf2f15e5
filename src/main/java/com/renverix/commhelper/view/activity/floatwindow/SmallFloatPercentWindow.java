/*
 * Small draggable floating view that shows the traffic percentage. setWindowParams must be called
 * with the window's params before any drag, because onTouchEvent moves the window by editing those
 * params and passing them to WindowManager. A press that never crosses the drag threshold shows
 * the progress window and hides this one. A drag moves the window with the finger and snaps it to
 * the left or right edge on release, and the finger's side picks the background and text gravity.
 */
package com.renverix.commhelper.view.activity.floatwindow;

import java.lang.reflect.Field;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.floatwindow.FloatWindowManager;
import com.renverix.commhelper.util.LogUtils;

/**
 * 流量正在后台监控中--小悬浮窗
 */
public final class SmallFloatPercentWindow extends LinearLayout{
	
	/**
	 * 记录小悬浮窗的宽度
	 */
	public static int width;

	/**
	 * 记录小悬浮窗的高度
	 */
	public static int height;
	
	/**
	 * 记录系统状态栏的高度
	 */
	private static int statusBarHeight;

	/**
	 * 用于更新小悬浮窗的位置
	 */
	private WindowManager windowManager;

	/**
	 * 小悬浮窗的布局对象
	 */
	private WindowManager.LayoutParams layoutParams;

	/**
	 * 用于显示流量使用百分比
	 */
	private TextView percentText;

	/**
	 * 小悬浮窗的根布局,用于获取宽高
	 */
	private View smallWindowLayout;

	/**
	 * 记录当前手指位置在屏幕上的横坐标值
	 */
	private float xInScreen;

	/**
	 * 记录当前手指位置在屏幕上的纵坐标值
	 */
	private float yInScreen;

	/**
	 * 记录手指按下时在屏幕上的横坐标的值
	 */
	private float downRawX;

	/**
	 * 记录手指按下时在屏幕上的纵坐标的值
	 */
	private float downRawY;
	
	/**
	 * 记录手指按下时在小悬浮窗的View上的横坐标的值
	 */
	private float downX;
	
	/**
	 * 记录手指按下时在小悬浮窗的View上的纵坐标的值
	 */
	private float downY;
	
	/**
	 * 记录悬浮窗是否被拖动
	 */
	private boolean moved;
    
	/**
	 * 计算手指移动的总位移
	 */
	private int totalDx;
	/**
	 * Both totals only grow during a gesture and are reset on release, so once either passes 100,
	 * every later move in that gesture also counts as a drag.
	 */
	private int totalDy;
	
	/**
	 * 记录状态
	 */
	public boolean pressed = false;

	public SmallFloatPercentWindow(Context context) {
		super(context);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(R.layout.float_window_small, this);
		smallWindowLayout = findViewById(R.id.small_window_layout);

		width = smallWindowLayout.getLayoutParams().width;
		height = smallWindowLayout.getLayoutParams().height;

		percentText = (TextView) findViewById(R.id.percent);
	}
	
	public final void setPercentText (String str) {
		if (percentText == null) {
			percentText = (TextView) findViewById(R.id.percent);
		}
		percentText.setText(str);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 手指按下时记录必要数据,纵坐标的值都需要减去状态栏高度
			downX = event.getX();
			downY = event.getY();
			downRawX = event.getRawX();
			// The status bar height is subtracted so that all screen y values here are measured
			// from below the status bar.
			downRawY = event.getRawY() - getStatusBarHeight();
			xInScreen = event.getRawX();
			yInScreen = event.getRawY() - getStatusBarHeight();
			break;

		case MotionEvent.ACTION_MOVE:
			// 手指移动的时候更新小悬浮窗的位置
			xInScreen = event.getRawX();
			yInScreen = event.getRawY() - getStatusBarHeight();
			// 手指移动的时候计算悬浮窗移动偏移量
			LogUtils.d("test", "xInView==================" + downX);
			LogUtils.d("test", "xDownInScreen==================" + downRawX);
			LogUtils.d("test", "yDownInScreen==================" + downRawY);
			LogUtils.d("test", "xInScreen==================" + xInScreen);
			LogUtils.w("test", "yInScreen==================" + yInScreen);
			
			//计算每一次移动的位移
			int x = (int) Math.abs(downRawX - xInScreen);
			int y = (int) Math.abs(downRawY - yInScreen);
			LogUtils.d("test", "x==================" + x);
			LogUtils.v("test", "y==================" + y);
			//累加每一次移动的位移
			totalDx += x;
			totalDy += y;
			
			//设置悬浮窗的左右位置
			float halfScreen = screenWidth / 2;
			if (xInScreen <= halfScreen) { //左显示
				percentText.setBackgroundResource(R.drawable.small_widget_bak2);
				percentText.setGravity(Gravity.LEFT);
			}else {//右显示
				percentText.setBackgroundResource(R.drawable.small_widget_bak);
				percentText.setGravity(Gravity.RIGHT);
			}
			
			// 手指移动偏移超过100为移动悬浮窗
			if (totalDx > 100 || totalDy > 100 || x > 100 || y > 100) {
				// Subtracting the press point inside the view keeps that point under the finger
				// while the window moves.
				layoutParams.x = (int) (xInScreen - downX);
				layoutParams.y = (int) (yInScreen - downY);
				updateWindowLayout();
				moved = true;
			}else{
				moved = false;
			}
	
			break;
		case MotionEvent.ACTION_UP:
			// 手指抬起时，如果偏移量小于某个值，则视为触发单击事件,显示大悬浮窗
			if ((downRawX == xInScreen && downRawY == yInScreen) || !moved) {
				FloatWindowManager.getInstance().showProgressWindow(getContext());
				FloatWindowManager.getInstance().hideFloatWindow(getContext());
			} else {
				moved = false;
				
				halfScreen = screenWidth / 2;
				LogUtils.d("test", "halfScreen==============" + halfScreen);
				LogUtils.d("test", "screenWidth==============" + screenWidth);
				LogUtils.e("test", "xInScreen==============" + xInScreen);
				if (xInScreen <= halfScreen) {//贴左边
					layoutParams.x = 0;
				}else {//贴右边
					layoutParams.x = screenWidth;
				}
				
				updateWindowLayout();
			}
			
			//清空累计位移
			totalDx = 0;
			totalDy = 0;
			
			break;
		default:
			break;
		}
		// Returning true consumes every action, so this view keeps receiving the move and up
		// events of its gesture.
		return true;
	}

	/**
	 * 设置小悬浮窗口的布局对象
	 * 
	 * @param layoutParams
	 */
	public final void setWindowParams(WindowManager.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		
		//设置悬浮窗的左右位置
		float halfScreen = screenWidth / 2;
		// The initial side is picked from the window's x, not from a finger position.
		if (layoutParams.x <= halfScreen) { //左显示
			percentText.setBackgroundResource(R.drawable.small_widget_bak2);
			percentText.setGravity(Gravity.LEFT);
		}else {//右显示
			percentText.setBackgroundResource(R.drawable.small_widget_bak);
			percentText.setGravity(Gravity.RIGHT);
		}
	}

	/**
	 * 更新小悬浮窗的显示位置
	 */
	private void updateWindowLayout() {
		// WindowManager accepts this only for a view it already holds, so the view must have been
		// added before any drag.
		windowManager.updateViewLayout(this, layoutParams);
	}

	/**
	 * 用于获取状态栏的高度。
	 * 
	 * @return 返回状态栏高度的像素值。
	 */
	private int getStatusBarHeight() {
		// The height is read once by reflection on the platform's internal dimen class and cached
		// statically for all instances. If the lookup throws, the height stays 0, the lookup is
		// retried on the next call and y values go unadjusted.
		if (statusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(o);
				statusBarHeight = getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}

}
