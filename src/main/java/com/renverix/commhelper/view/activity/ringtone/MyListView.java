/*
 * A ListView that lets its children keep touch events unless the drag is mainly vertical. Each
 * intercept check first asks ListView, then a GestureDetector decides from the scroll direction.
 * Once a drag turns mainly horizontal, interception stays off until the finger lifts.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListView extends ListView {

	private GestureDetector gestureDetector;
	private boolean interceptEnabled;

	public MyListView(Context context) {
		super(context);
		init();
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyListView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		gestureDetector = new GestureDetector(new ScrollGestureListener());
		interceptEnabled = true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// ACTION_UP resets the flag, so the next gesture starts with interception allowed again.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			interceptEnabled = true;
		}
		if (!super.onInterceptTouchEvent(event))
			return false;
		// The detector returns true only when a listener callback does, which here means a
		// vertical onScroll.
		return gestureDetector.onTouchEvent(event);
	}

	// Intercepts only while the scroll is mainly vertical
	final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// Only steps taken while the flag is still true are judged, so a drag that has once
			// turned horizontal stays off. Example: distanceY 2 and distanceX 5 turn it off.
			if (interceptEnabled) {
				if (Math.abs(distanceY) >= Math.abs(distanceX)) {
					interceptEnabled = true;
				} else {
					interceptEnabled = false;
				}
			}
			return interceptEnabled;
		}
	}

}
