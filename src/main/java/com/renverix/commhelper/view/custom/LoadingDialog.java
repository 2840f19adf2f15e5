/*
 * Shows a modal loading dialog with a frame animation and a message line. The constructor styles
 * and sizes it. setMessage sets the text and returns the dialog so calls can be chained, e.g.
 * setMessage(id).show().
 */
package com.renverix.commhelper.view.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;

public class LoadingDialog extends Dialog {
	private static final String TAG = LoadingDialog.class.getSimpleName();
	private Context context;
	private TextView messageView;	//消息
	private Window window;
	
	public LoadingDialog(Context context) {
		super(context, R.style.zzCustomDialog);
		this.context = context;
		setContentView(R.layout.prodialog_layout);
		messageView = (TextView) findViewById(R.id.tvMsg);
		ImageView imageView = (ImageView) findViewById(R.id.ivAnim);

		window = getWindow();
		
		// Reading the screen metrics requires the context to be an Activity. The width becomes 70%
		// of the screen width, e.g. 720 px gives 504 px.
		DisplayMetrics dm = new DisplayMetrics();   
		((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);  
		
		WindowManager.LayoutParams lp = window.getAttributes(); 
		
		lp.width = (int)(dm.widthPixels * 0.7);		//宽度
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
	        
		// The cast fails unless the ivAnim background is an AnimationDrawable. The animation
		// starts before the dialog is shown.
		AnimationDrawable background = (AnimationDrawable) imageView.getBackground();
		background.start();
		// An outside touch leaves the dialog open.
		this.setCanceledOnTouchOutside(false);
	}

	/**
	 * 设置消息
	 */
	public LoadingDialog setMessage(int messageId) {
		messageView.setText(messageId);
		return this;
	}
	
	/**
	 * 设置消息
	 */
	public LoadingDialog setMessage(String message) {
		messageView.setText(message);
		return this;
	}
	
}
