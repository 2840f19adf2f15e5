/*
 * Shows a notice that the mobile number from the arguments is already registered. The notice is a
 * scrolling column with an optional logo from assets and a message, above a bottom-aligned bar
 * holding one confirm button. confirm() passes a null result to the activity's finishWithResult.
 * The context must be a CMMusicActivity, since the constructor casts it.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.InputStream;

public final class RegisterSuccessView extends RelativeLayout {
	protected CMMusicActivity activity; // UI服务内容代理
	protected Handler handler = null; // 消息处理器

	protected LinearLayout content = null; // 显示的内容容器

	protected Bundle bundle = null;

	protected LinearLayout buttonBar = null;// 按钮容器
	protected Button confirmButton = null; // 确定按钮

	public RegisterSuccessView(Context context, Bundle arguments) {
		super(context);

		// Throws ClassCastException if the context is not a CMMusicActivity.
		activity = (CMMusicActivity) context;
		handler = new Handler();
		this.bundle = arguments;
		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));

		// 初始化内容容器
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		content.setPadding(10, 5, 10, 20);

		ScrollView view = new ScrollView(context);
		int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
		Log.d("getScreenHeightDip=", heightPixels + "");
		// Sets the scroll area to the screen height minus 100 pixels, so a height of 800 gives
		// 700. This leaves room at the bottom of this RelativeLayout for the button bar.
		view.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, heightPixels - 100));
		view.addView(content);
		this.addView(view);

		LinearLayout logoLayout = new LinearLayout(activity);
		logoLayout.setOrientation(LinearLayout.VERTICAL);
		logoLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		// 尝试读取assets中的logo，如果没有，则不显示
		InputStream is;
		// Any failure opening or decoding logo.png is caught below, and the logo row is then added
		// empty.
		try {
			is = activity.getAssets().open("logo.png");
			// 得到InputStream对象
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			// 根据Bitmap对象创建出一个BitmapDrawable对象供Widget上使用
			BitmapDrawable bmpDraw = new BitmapDrawable(bitmap);
			// Closes the stream once decoding is done, because the bitmap no longer reads from it.
			is.close(); // 关闭文件流
			ImageView logoImage = new ImageView(activity);
			logoImage.setImageDrawable(bmpDraw);
			logoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Fixes the logo height at 100 pixels. FIT_CENTER scales the image to fit inside that
			// height without cropping.
			logoImage.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, 100));
			logoLayout.addView(logoImage);
		} catch (Exception e) {
			// 读取失败时不显示logo
			e.printStackTrace();
		}
		content.addView(logoLayout);
		

		LinearLayout infoLayout = new LinearLayout(context);
		infoLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(getMarginPx(), getMarginPx(), getMarginPx(), 0);
		infoLayout.setLayoutParams(params);

		TextView infoText = new TextView(context);
		LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 2.0f);
		infoText.setLayoutParams(infoParams);
		infoText.setTextAppearance(context, android.R.style.TextAppearance_Medium);
		// A missing mobile entry prints as "null" through string concatenation, while a null
		// bundle throws here.
		infoText.setText("尊敬的手机用户" + bundle.getString("mobile") + "您已经成功注册过，可以直接通过此手机号进行登陆。");
		infoText.setGravity(Gravity.FILL_HORIZONTAL);
		infoLayout.addView(infoText);
		content.addView(infoLayout);  
		
		
		
		// 初始化按钮条
		buttonBar = new LinearLayout(context);
		buttonBar.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams lp3 = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Pins the bar to the bottom of this RelativeLayout, whatever the height of the scroll
		// content.
		lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp3.setMargins(getMarginPx(), getMarginPx(), getMarginPx(), 0);
		buttonBar.setLayoutParams(lp3);
		// 创建并初始化确定按钮
		confirmButton = new Button(context);
		confirmButton.setText("确定");
		confirmButton.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
		buttonBar.addView(confirmButton);
		confirmButton.setOnClickListener(new ConfirmClickListener3(this));
		
		this.addView(buttonBar);

	}

	// 确认按钮监听函数
	protected final void confirm() {
		activity.finishWithResult(null);
	}

	// 将 10dp 换算为像素
	private int getMarginPx() {
		final float scale = activity.getResources().getDisplayMetrics().density;
		// Converts 10 dp to pixels, rounded to the nearest pixel. Density 1.5 gives 10*1.5+0.5 =
		// 15.5, which the cast truncates to 15, and density 2 gives 20.
		return (int) (10 * scale + 0.5f);
	}
}
