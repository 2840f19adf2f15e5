/*
 * Keeps one shared set of overlay windows on the screen through the system WindowManager: a
 * percent window and a centred progress window driven by FloatWindowService, and a separate small
 * window driven by LottorVisibleService. Each view and its LayoutParams are built lazily on the
 * first show and then reused, so later shows put the same view back with the same params. The
 * pressed and active flags on the views are set after a successful addView and cleared before
 * removeView. The isShowing checks read only those flags. updateProgress caches the latest usage
 * figures, and showProgressWindow feeds them to the progress view each time it is added.
 */
package com.renverix.commhelper.components.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.renverix.commhelper.view.activity.floatwindow.BigFloatWindow;
import com.renverix.commhelper.view.activity.floatwindow.SmallFloatPercentWindow;
import com.renverix.commhelper.view.activity.floatwindow.SmallFloatWindow;

import java.math.BigDecimal;

public final class FloatWindowManager {
	/**
	 * Last values passed to updateProgress. showProgressWindow reads them so a freshly added
	 * progress view starts with current figures; percent stays 0 until the first update.
	 */
	private int percent;
	private long usedFlow;
	private long totalFlow;
	private String lastUpdateTime;

	/**
     * 小悬浮窗View的实例
     */
    private SmallFloatPercentWindow floatView;
	
    /**
     * 可显示比例的进度条悬浮窗实例
     */
    private BigFloatWindow progressView;

    /**
     * 用于控制在屏幕上添加或移除悬浮窗
     */
    private WindowManager windowManager;
    /**
     * Built once on the first show and kept for every later addView of the same view.
     */
    private WindowManager.LayoutParams floatViewParams;
    private WindowManager.LayoutParams progressViewParams;

    /**
     * 单实例
     */
    private static FloatWindowManager instance;

    private FloatWindowManager() {
    }

    /**
     * Lazily creates the single instance on first call and returns that same instance afterwards.
     */
    public static FloatWindowManager getInstance(){ 
        if (instance == null) {
			instance = new FloatWindowManager();
		} 
        return instance;
    }
    
    public final void showFloatWindow(Context ctx) {
        WindowManager wm = getWindowManager(ctx);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        if (floatView == null) {
            floatView = new SmallFloatPercentWindow(ctx);
        }
        if (floatViewParams == null) {
            floatViewParams = new WindowManager.LayoutParams();
            floatViewParams.type = LayoutParams.TYPE_PHONE;
            floatViewParams.format = PixelFormat.RGBA_8888;
            floatViewParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
                    | LayoutParams.FLAG_NOT_TOUCH_MODAL;
            floatViewParams.gravity = Gravity.LEFT | Gravity.TOP;
            floatViewParams.width = SmallFloatPercentWindow.width;
            floatViewParams.height = SmallFloatPercentWindow.height;
            // x is the full screen width and y half the screen height, both measured from the
            // top-left corner because of the LEFT|TOP gravity.
            floatViewParams.x = screenWidth;
            floatViewParams.y = screenHeight / 2;
            // The view receives the same params object that addView uses below.
            floatView.setWindowParams(floatViewParams);
        }
        // addView throws if the view is already attached or the overlay cannot be added. The
        // exception is only printed, and pressed is left unchanged in that case.
        try {
            wm.addView(floatView, floatViewParams);
            floatView.pressed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hideFloatWindow(Context ctx) {
        if (floatView != null) {
            WindowManager wm = getWindowManager(ctx);
            try {
            	// The flag is cleared before removeView, so the window counts as hidden even if
            	// the removal throws, for example when the view was never attached.
            	floatView.pressed = false;
            	wm.removeView(floatView);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
    
    public final void showProgressWindow(Context ctx){
    	WindowManager wm = getWindowManager(ctx);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        if (progressView == null) {
        	progressView = new BigFloatWindow(ctx);
        }
        if(progressViewParams == null){
            progressViewParams = new WindowManager.LayoutParams();
            // Centres the window: with a 1080-pixel-wide screen and a 600-pixel-wide view, x is
            // 540 - 300 = 240.
            progressViewParams.x = screenWidth / 2 - BigFloatWindow.width / 2;
            progressViewParams.y = screenHeight / 2 - BigFloatWindow.height / 2;
            // Unlike the other two windows, no flags are set here, so this window keeps the
            // default LayoutParams flags.
            progressViewParams.type = LayoutParams.TYPE_PHONE;
            progressViewParams.format = PixelFormat.RGBA_8888;
            progressViewParams.gravity = Gravity.LEFT | Gravity.TOP;
            progressViewParams.width = BigFloatWindow.width;
            progressViewParams.height = BigFloatWindow.height;
        }
        // Loads the cached figures before the view is added; before any updateProgress call these
        // are 0, 0, 0 and null.
        progressView.updateInfo(usedFlow, totalFlow, percent, lastUpdateTime);
        try {
            wm.addView(progressView, progressViewParams);
            progressView.active = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void hideProgressWindow(Context ctx){
    	if (progressView != null) {
            WindowManager wm = getWindowManager(ctx);
            try {
            	progressView.active = false;
            	wm.removeView(progressView);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
   
    
    public final void showSmallWindow(Context ctx){
    	// The whole body, including the WindowManager lookup, sits inside the try, so any failure
    	// is printed and the pressed flag stays unset.
    	try {
    	    WindowManager wm = getWindowManager(ctx);
            int screenWidth = wm.getDefaultDisplay().getWidth();
            int screenHeight = wm.getDefaultDisplay().getHeight();
            if (smallWindowView == null) {
            	smallWindowView = new SmallFloatWindow(ctx);
            }
            if(smallWindowParams == null) {
            	smallWindowParams = new WindowManager.LayoutParams();
            	smallWindowParams.type = LayoutParams.TYPE_PHONE;
            	smallWindowParams.format = PixelFormat.RGBA_8888;
            	smallWindowParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
            			| LayoutParams.FLAG_NOT_TOUCH_MODAL;
            	smallWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
            	smallWindowParams.width = SmallFloatWindow.width;
            	smallWindowParams.height = SmallFloatWindow.height;
            	smallWindowParams.x = screenWidth;
            	// Same layout as the percent window except the vertical position, which is one
            	// third of the screen height rather than half.
            	smallWindowParams.y = screenHeight / 3;
            	smallWindowView.setWindowParams(smallWindowParams);
            }
            wm.addView(smallWindowView, smallWindowParams);
            smallWindowView.pressed = true;
        } catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public final void removeSmallWindow(Context ctx){
        if (smallWindowView != null) { 
            WindowManager wm = getWindowManager(ctx);
            try {
            	smallWindowView.pressed = false;
            	wm.removeView(smallWindowView);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
    
    /**
     * Stores the figures, turns them into a whole percent, and pushes that percent to the percent
     * view and, while it is active, to the progress view.
     */
    public final void updateProgress(Context ctx, long usedFlow, long totalFlow, String lastUpdateTime) {
		this.usedFlow = usedFlow;
		this.totalFlow = totalFlow;
		this.lastUpdateTime = lastUpdateTime;
		
		BigDecimal use = new BigDecimal(usedFlow);
		BigDecimal sum = new BigDecimal(totalFlow);
		// Division rounds half-up to two decimals, so 250 of 1000 gives 0.25 and then 25%. A
		// totalFlow of zero makes divide throw ArithmeticException; the callers shown only pass
		// totals above 100.
		BigDecimal percent = use.divide(sum, 2,  BigDecimal.ROUND_HALF_UP);
		int intPercent = (int)(percent.floatValue() * 100);
		// The percent view is created here if needed, so its text is ready before the first
		// showFloatWindow.
		if(floatView == null) {
			floatView = new SmallFloatPercentWindow(ctx);
		}
		floatView.setPercentText(" " + intPercent + "% ");
		if (progressView != null && progressView.active) {
			progressView.updateInfo(usedFlow, totalFlow, intPercent, lastUpdateTime);
		}
		// Saved after the views are updated, so the next showProgressWindow starts from this
		// value.
		this.percent = intPercent;
	}
    
    /**
     * 是否有悬浮窗(包括小悬浮窗和大悬浮窗)显示在屏幕上。
     * 
     * @return 有悬浮窗显示在桌面上返回true，没有的话返回false。
     */
    public final boolean isFloatWindowShowing() {
        // && binds tighter than ||, so this is true when either the percent window or the progress
        // window has its flag set.
        return floatView!=null&&floatView.pressed || progressView!=null&& progressView.active;
    }
    
    public final boolean isSmallWindowShowing() {
    	// True only when the small view exists and its pressed flag is set.
    	return smallWindowView==null?false: smallWindowView.pressed?true:false;
    }

    /**
     * 如果WindowManager还未创建，则创建一个新的WindowManager返回。否则返回当前已创建的WindowManager。
     * 
     * @return WindowManager的实例，用于控制在屏幕上添加或移除悬浮窗。
     */
    private WindowManager getWindowManager(Context context) {
        // The first context's WindowManager is cached and reused for every later context; the
        // callers shown pass the application context.
        if (windowManager == null) {
            windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

	/**
	 * The small window's view and params, created on the first showSmallWindow and reused after
	 * that like the other two pairs.
	 */
	private SmallFloatWindow smallWindowView;

	private WindowManager.LayoutParams smallWindowParams;
}
