/*
 * Shows a modal loading dialog with the zzCustomDialog style, with an image that plays a frame
 * animation. All setup happens in the constructor.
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

public class CircleProgressDialog extends Dialog {
	private static final String TAG = CircleProgressDialog.class
			.getSimpleName();
	private Context context;
	private TextView messageView; // 消息
	private Window window;

	public CircleProgressDialog(Context context) {
		super(context, R.style.zzCustomDialog);
		this.context = context;
		setContentView(R.layout.procircledialog_layout);
		messageView = (TextView) findViewById(R.id.tvMsg);
		ImageView imageView = (ImageView) findViewById(R.id.ivAnim);

		window = getWindow();

		// The context is cast to Activity to read the screen metrics, so it must be an Activity.
		// The width is 70% of the screen width, e.g. 1080 px gives 756 px.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) this.context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);

		WindowManager.LayoutParams lp = window.getAttributes();

		lp.width = (int) (dm.widthPixels * 0.7); // 宽度
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);

		// This cast needs the ivAnim background to be an AnimationDrawable. The animation starts
		// at once, before the dialog is shown.
		AnimationDrawable background = (AnimationDrawable) imageView
				.getBackground();
		background.start();
		// Touches outside the dialog do not close it.
		this.setCanceledOnTouchOutside(false);
	}
}
