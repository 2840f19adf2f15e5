/*
 * Small draggable floating view whose background is an animation that switches between left and
 * right drawables. A press records positions, and moves past the threshold drag the window through
 * WindowManager. Release either snaps the window to the nearest side edge or, for a tap, opens
 * CommonDialogActivity. setWindowParams must run before any drag, because layoutParams is only set
 * there.
 */
package com.renverix.commhelper.view.activity.floatwindow;

import java.lang.reflect.Field;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.custom.CommonDialogActivity;

/**
 * 流量监控--小悬浮窗
 */
public final class SmallFloatWindow extends LinearLayout{
	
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
	 * The totals only reset on release, so once either passes 100, the rest of that gesture is
	 * treated as a drag.
	 */
	private int totalDy;
	
	/**
	 * 记录状态
	 */
	public boolean pressed = false;

	public SmallFloatWindow(Context context) {
		super(context);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(R.layout.float_window_small, this);
		smallWindowLayout = findViewById(R.id.small_window_layout);

		width = smallWindowLayout.getLayoutParams().width;
		height = smallWindowLayout.getLayoutParams().height;

		percentText = (TextView) findViewById(R.id.percent);
		// The left drawable is set here so a background already exists when setWindowParams casts
		// and starts it.
		percentText.setBackgroundResource(R.drawable.btn_lottor_left);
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
			// Screen y values have the status bar height removed so they are measured from below
			// it.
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
				percentText.setBackgroundResource(R.drawable.btn_lottor_left);
				percentText.setGravity(Gravity.LEFT);
			}else {//右显示
				percentText.setBackgroundResource(R.drawable.btn_lottor_right);
				percentText.setGravity(Gravity.RIGHT);
			}
			
			// 手指移动偏移超过100为移动悬浮窗
			if (totalDx > 100 || totalDy > 100 || x > 100 || y > 100) {
				// Offsetting by the press point inside the view keeps that point under the finger.
				layoutParams.x = (int) (xInScreen - downX);
				layoutParams.y = (int) (yInScreen - downY);
				updateWindowLayout();
				moved = true;
			}else{
				moved = false;
			}
	
			break;
		case MotionEvent.ACTION_UP:
			// 手指抬起时，如果偏移量小于某个值，则视为触发单击事件,跳到对应的Activity
			if ((downRawX == xInScreen && downRawY == yInScreen) || !moved) {
				// The application context is used together with NEW_TASK, which Android requires
				// when an activity is started outside an Activity.
				Context context = CommHelperApp.appContext;
				Intent in = new Intent(context,CommonDialogActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(in);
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
		// Unlike a move, this only swaps the background. The cast below needs both drawables to be
		// AnimationDrawable resources, or it throws ClassCastException.
		if (layoutParams.x <= halfScreen) { //左显示
			percentText.setBackgroundResource(R.drawable.btn_lottor_left);
		}else {//右显示
			percentText.setBackgroundResource(R.drawable.btn_lottor_right);
		}
		((AnimationDrawable)percentText.getBackground()).start();
	}

	/**
	 * 更新小悬浮窗的显示位置
	 */
	private void updateWindowLayout() {
		// This starts the animation of whichever drawable the last move set.
		windowManager.updateViewLayout(this, layoutParams);
		((AnimationDrawable)percentText.getBackground()).start();
	}

	/**
	 * 用于获取状态栏的高度。
	 * 
	 * @return 返回状态栏高度的像素值。
	 */
	private int getStatusBarHeight() {
		// The height is looked up once by reflection and cached statically. A failed lookup leaves
		// it 0, so the lookup is retried on the next call.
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
