/*
 * Shows a full-width overlay window for an incoming call and drives its life cycle. The
 * constructor sets up the window parameters, tells ScreenOnOrOffService to show, creates the root
 * view and starts a NumberHandleTask thread, which picks the showing object and posts 4099.
 * MessageCallback then builds the content view and starts the contact and number-type loaders,
 * whose results come back as 4100 and 4101. Worker threads write the package-private fields and
 * the handler reads them. reset, called from onComplete or the back key, posts 4098 to tear
 * everything down, and addToWindow must be called separately to attach the view.
 */
package com.melvenia.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.melvenia.control.bean.CaiXiangShowingObject;
import com.melvenia.control.bean.ContactInfo;
import com.melvenia.control.biz.CaiYinPhoneBiz;
import com.melvenia.phone.callback.ValueListener;
import com.melvenia.phone.service.PhoneStartService;
import com.melvenia.phone.service.ScreenOnOrOffService;
import com.melvenia.phone.view.CallCaiRelativelayout;
import com.melvenia.phone.view.CallCaiXiangView;
import com.melvenia.phone.view.PolyChromeShowView;

/**
 * 输入来电号码,控制落地页显示,隐藏,显示联系人.
 */
public final class CallCaiXiangPresenter implements ValueListener {
	/**
	 * 来电号码
	 */
	String phoneNumber = "未知号码";
	/**
	 * 来电号码的相关信息,如:-广东深圳移动
	 */
	String numberInfo = "";
	/**
	 * 音频管理
	 */
	AudioManager audioManager = null;
	
	Context context;
	
	/**
	 * 窗体管理类，用于窗体的控制
	 */
	WindowManager windowManager;
	/**
	 * 视图（落地页的内容）及视图位置等相关的定义
	 */
	WindowManager.LayoutParams layoutParams;

	/**
	 * 来电彩像的根视图
	 */
	CallCaiXiangView callCaiXiangView;
	/**
	 * 彩像内容视图（图片、动图或视频）
	 */
	CallCaiRelativelayout contentView;
	
	CaiXiangShowingObject showingObject;
	
	ContactInfo contact;
	
	/**
	 * Declared before handler because field initializers run in order; otherwise the handler built
	 * from it would get null.
	 */
	Handler.Callback callback = new MessageCallback(this);
	
	/**
	 * 平台的消息处理类
	 */
	Handler handler = new Handler(callback);
	
	PolyChromeShowView.KeyEventListener keyListener = new BackKeyListener(this);
	
	String pictureCategory;
	
	CaiYinPhoneBiz biz;

	/**
	 * The overlay's vertical position starts from the saved preference telphoneview_y, which
	 * defaults to 0; onProgress later changes it.
	 */
	public CallCaiXiangPresenter(String phoneNumber, Context context) {
		this.context = context;
		this.biz = new CaiYinPhoneBiz(this.context);
		showingObject = new CaiXiangShowingObject();
		this.phoneNumber = phoneNumber;
		windowManager = (WindowManager) this.context.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		layoutParams.x = 0;
		layoutParams.y = this.context.getSharedPreferences(
				"caiyinphonepreference", Context.MODE_PRIVATE).getInt(
				"telphoneview_y", 0);
		layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
		// The overlay takes key focus so that back can close it. Touches outside it go to the windows behind.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		layoutParams.screenOrientation = 1;
		showScreenService(true);
		callCaiXiangView = new CallCaiXiangView(this.context);
		callCaiXiangView.setKeyListener(keyListener);
		new Thread(new NumberHandleTask(this)).start();
	}
	
	public final void addToWindow() {
		windowManager.addView(callCaiXiangView, layoutParams);
	}

	public final void reset() {
		// Teardown runs on the handler's thread, so reset may be called from any thread.
		handler.sendEmptyMessage(4098);
	}

	@Override
	final public void onComplete() {
		Log.v("TelPhoneView", "onSoftKeyboard()");
		PhoneStartService.stopTimeoutThread();
		PhoneStartService.stopCheckThread();
		reset();
	}

	/**
	 * Moves the overlay to the given y, and does nothing once reset has cleared the root view.
	 */
	@Override
	final public void onProgress(int y) {
		if (callCaiXiangView != null) {
			layoutParams.y = y;
			windowManager.updateViewLayout(callCaiXiangView, layoutParams);
		}
	}

	
	public final void hide() {
		showScreenService(false);
	}
	
	/**
	 * isNewSMS is always sent as false here; only isshow varies between show and hide.
	 */
	private void showScreenService(boolean isShow) {
		Intent mIntent = new Intent();
		Bundle bm = new Bundle();
		bm.putBoolean("isshow", isShow);
		bm.putBoolean("isNewSMS", false);
		mIntent.putExtras(bm);
		mIntent.setClass(context, ScreenOnOrOffService.class);
		context.startService(mIntent);
	}
}
