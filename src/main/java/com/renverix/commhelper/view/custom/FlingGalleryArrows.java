/*
 * Wraps a FlingGallery between left and right arrow images. Touches on either arrow are forwarded
 * to the gallery as its own touch events. Each touch release, and each gallery settle, sends an
 * empty message to FlingArrowsHandler 600 ms later. Only the attribute constructor inflates the
 * layout and wires these listeners.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renverix.commhelper.R;

public class FlingGalleryArrows extends LinearLayout implements View.OnClickListener, View.OnTouchListener,
		FlingGallery.SettleListener {

	public FlingGallery gallery;


	ImageView leftArrow;

	ImageView rightArrow;

	private Context context;

	/**
	 * Receives the delayed messages, each sent with no what value and no payload.
	 */
	private Handler handler = new FlingArrowsHandler(this);

	public FlingGalleryArrows(Context context) {
		super(context);
	}

	public FlingGalleryArrows(Context context, AttributeSet attrSet) {
		super(context, attrSet);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.fling_gallery_arrows, this, true);
		gallery = (FlingGallery) findViewById(R.id.hsGallery);
		// Registers for onSettled, which FlingGallery calls after every selectItem.
		gallery.setGalleryListener(this);

		leftArrow = (ImageView) findViewById(R.id.ivBegin);
		rightArrow = (ImageView) findViewById(R.id.ivEnd);
		
		leftArrow.setOnTouchListener(this);
		rightArrow.setOnTouchListener(this);
		gallery.setOnTouchListener(this);
		gallery.computeScroll();
		
	}

	@Override
	public void onClick(View v) {
	}

	// Switches each arrow between its two drawable variants
	static void updateArrows(FlingGalleryArrows arrows, boolean leftActive, boolean rightActive) {
		// For each arrow independently, true picks the plain drawable and false picks the variant
		// ending in 2.
		if (leftActive) {
			arrows.leftArrow.setBackgroundResource(R.drawable.ringbanner_arrow_left);
		} else {
			arrows.leftArrow.setBackgroundResource(R.drawable.ringbanner_arrow_left2);
		}
		if (rightActive) {
			arrows.rightArrow.setBackgroundResource(R.drawable.ringbanner_arrow_right);
		} else {
			arrows.rightArrow.setBackgroundResource(R.drawable.ringbanner_arrow_right2);
		}
	}

	@Override
	public boolean onTouch(View v,MotionEvent event) {
		// A release on an arrow or on the gallery schedules a message 600 ms later, whichever view
		// it came from.
		if(event.getAction()==MotionEvent.ACTION_UP){
			handler.sendMessageDelayed(new Message(),600);
		}
		if(v==leftArrow||v==rightArrow) {			
			// An arrow touch is replayed on the gallery, so dragging on an arrow scrolls the
			// strip.
			return gallery.onTouchEvent(event);
		}
		
		// Returning false lets touches on the gallery itself go through its normal handling.
		return false;
	}
	
	@Override
	public final void onSettled() {
		handler.sendMessageDelayed(new Message(), 600);
	}
}
