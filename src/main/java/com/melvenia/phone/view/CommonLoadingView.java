/*
 * Loading overlay with an animated image and a message. It starts hidden after inflation. show()
 * and hide() switch visibility at once, then each posts its own runnable through the handler 100
 * ms later.
 */
package com.melvenia.phone.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvenia.phone.ResourceLookup;

public class CommonLoadingView extends RelativeLayout {
	ImageView imageView;
	TextView textView;
	AnimationDrawable animation;
	/**
	 * Both runnables are created once per view and reused on every show() and hide().
	 */
	Runnable showRunnable = new LoadingStartTask(this);
	Runnable hideRunnable = new LoadingStopTask(this);
	/**
	 * Created while the view is built, so the runnables run on the looper of the thread that built
	 * the view.
	 */
	Handler handler = new Handler();

	public CommonLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CommonLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommonLoadingView(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.imageView = ((ImageView) findViewById(ResourceLookup.getResourceId(this.getContext(), "id", "loading_imageview")));
		this.textView = ((TextView) findViewById(ResourceLookup.getResourceId(this.getContext(), "id", "loading_textView")));
		this.animation = ((AnimationDrawable) this.imageView.getBackground());
		// Starts hidden, so the overlay appears only after show() is called.
		this.setVisibility(View.GONE);
	}

	public final void setMessage(String message) {
		// textView is looked up in onFinishInflate, so this only works on an inflated view.
		this.textView.setText(message);
	}

	public final void show() {
		this.setVisibility(View.VISIBLE);
		if (this.handler != null) {
			// The delayed runnable runs 100 ms after the visibility change. Calling hide() within
			// that window still lets this runnable run afterwards.
			this.handler.postDelayed(this.showRunnable, 100L);
		}
	}

	public final void hide() {
		this.setVisibility(View.GONE);
		if (this.handler != null) {
			this.handler.postDelayed(this.hideRunnable, 100L);
		}
	}
}
