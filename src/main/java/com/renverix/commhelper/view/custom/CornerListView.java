/*
 * A list view that, on each touch down, picks the pressed-state selector drawable from the touched
 * row: the last row gets the bottom drawable and any other row gets the middle one.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.renverix.commhelper.R;

public class CornerListView extends ListView {

	public CornerListView(Context context) {
		super(context);
	}

	public CornerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A touch outside every row gives INVALID_POSITION and leaves the current selector in
			// place.
			int position = this.pointToPosition((int) ev.getX(), (int) ev.getY());
			if (position != CornerListView.INVALID_POSITION) {
				// Both branches choose the same way, so in a single-row list, where row 0 is also
				// the last row, the bottom drawable is used.
				if (position == 0) {
					if (position == getAdapter().getCount() - 1) {
						this.setSelector(R.drawable.common_list_bottom_pressed2);
					} else {
						this.setSelector(R.drawable.common_list_middle_pressed2);
					}
				} else {
					if (position == getAdapter().getCount() - 1) {
						this.setSelector(R.drawable.common_list_bottom_pressed2);
					} else {
						this.setSelector(R.drawable.common_list_middle_pressed2);
					}
				}
			}
			break;
		}
		// Interception itself is left to ListView; only the selector changes here.
		return super.onInterceptTouchEvent(ev);
	}

}
