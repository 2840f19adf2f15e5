/*
 * Expanded traffic panel shown as a floating view. The constructor inflates the layout, caches the
 * text and progress views and records the panel's declared size, and updateInfo then fills those
 * views. A back press or a touch above or below the panel asks FloatWindowManager to swap it for
 * the float window. The usage areas open NetBossActivity, and refresh clicks go to
 * RefreshClickListener.
 */
package com.renverix.commhelper.view.activity.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.floatwindow.FloatWindowManager;
import com.renverix.commhelper.util.NetStateUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;
import com.renverix.commhelper.view.activity.netmonitor.NetBossActivity;

/**
 * 流量监控--大悬浮窗口
 */
public final class BigFloatWindow extends LinearLayout implements View.OnClickListener {
	/**
	 * 记录大悬浮窗的宽度
	 */
	public static int width;

	/**
	 * 记录大悬浮窗的高度
	 */
	public static int height;
	
	public Context context;
	public boolean active = false;

	/**
	 * 用于判断触摸点是否在窗口外
	 */
	public View bigWindowLayout;

	/**
	 * 用于显示手机号码
	 */
	public TextView phoneNumText;

	/**
	 * 用于显示刷新时间
	 */
	public TextView refreshTimeText;

	/**
	 * 显示流量已用值
	 */
	public TextView trafficValueText;

	/**
	 * 用于显示百分比
	 */
	public TextView usagePercentText;

	/**
	 * 用于控制进度
	 */
	public ProgressBar usageProgressBar;

	public BigFloatWindow(Context context) {
		
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.float_window_big, this);
		View view = findViewById(R.id.big_window_layout);
		bigWindowLayout = findViewById(R.id.big_window_layout);
		phoneNumText = (TextView) findViewById(R.id.tvLoginPhoneNum);
		refreshTimeText = (TextView) findViewById(R.id.tvRefreshTime);

		trafficValueText = (TextView) findViewById(R.id.tvProductUseValue);
		usagePercentText = (TextView) findViewById(R.id.tvProductUsePro);

		usageProgressBar = (ProgressBar) findViewById(R.id.pbProductUse);

		findViewById(R.id.layoutUsedValue).setOnClickListener(this);
		findViewById(R.id.layoutUsedPro).setOnClickListener(this);
		
		((ImageView) findViewById(R.id.ivRefresh)).setOnClickListener(new RefreshClickListener(this, context));
		
		// These fields are static, so every new instance overwrites them. They are the
		// layout-param values from the XML, not measured sizes, so a match or wrap setting gives
		// its negative constant.
		width = view.getLayoutParams().width;
		height = view.getLayoutParams().height;
	}


	/**
	 * 监听返回键
	 */
	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) {
		// Only key-down is handled, so one back press swaps the windows once; the event is still
		// passed to super afterwards.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// 隐藏FloatWindow,显示LittleFloatWindow
				FloatWindowManager.getInstance().hideProgressWindow(context);
				FloatWindowManager.getInstance().showFloatWindow(context);
				break;
			}
		}
		return super.dispatchKeyEvent(event);
	}
	
	/**
	 * 监听窗口外的触摸点击事件
	 */
	@Override
	public final boolean dispatchTouchEvent(MotionEvent ev) {
    	float y = ev.getY();
     	// y is in this view's coordinates, and the panel's band runs from |top| to |top| plus its
     	// height. Example: with top 20 and height 300, a touch with y below 20 or above 320 closes
     	// the panel. This check runs for every touch action, not just presses.
     	if(y > bigWindowLayout.getHeight() + Math.abs(bigWindowLayout.getTop())
				|| y < Math.abs(bigWindowLayout.getTop())){
     		// 隐藏FloatWindow,显示LittleFloatWindow
     		FloatWindowManager.getInstance().hideProgressWindow(context);
			FloatWindowManager.getInstance().showFloatWindow(context);
		}
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * 更新所有显示的信息
	 * 
	 * @param trafficUsed
	 * @param trafficTotal
	 * @param usePer
	 * @param time
	 */
	public final void updateInfo(long trafficUsed, long trafficTotal, int usePer,
			String time) {
		phoneNumText.setText(PhoneInfoUtils.getLoginPhoneNum());
		// usePer drives both the label and the progress bar, so 45 gives "45%" and progress 45.
		usagePercentText.setText(String.valueOf(usePer) + "%");
		refreshTimeText.setText(time);
		usageProgressBar.setProgress(usePer);
		trafficValueText.setText(TrafficMonitoring
				.convertTo_MB_GB_from_double(trafficUsed)
				+ "/"
				+ TrafficMonitoring.convertTo_MB_GB_from_double(trafficTotal));
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.layoutUsedValue:
		case R.id.layoutUsedPro:
			if (NetStateUtil.isNetworkAvailableShowToast(context)) {
				Intent intent = new Intent(context, NetBossActivity.class);
				// Android requires this flag when an activity is started from a context that is
				// not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
			break;
		}
	}

}
