/*
 * A list whose rows slide left to uncover a right-side area 80dp wide. At most one row is kept
 * open at a time. The start point of each gesture is recorded on down. On up, the gesture becomes
 * a swipe only if it was long enough and more horizontal than vertical.
 */
package com.renverix.commhelper.view.activity.dial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 通话记录列表：行向左滑动露出右侧删除区，同一时间只打开一行
 */
public class SwipeListView extends ListView {
	/** 当前打开的行 */
	public View openedItem;
	private final int rightViewWidth;
	private float downX;
	private float downY;
	private View touchedItem;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 80dp converted to pixels. At density 2.0 this gives 160px.
		rightViewWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
	}

	public final int getRightViewWidth() {
		return rightViewWidth;
	}

	public final void closeItem(View item) {
		if (item != null) {
			item.scrollTo(0, 0);
		}
		if (item == openedItem) {
			openedItem = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			int position = pointToPosition((int) downX, (int) downY);
			// pointToPosition gives an adapter position, and getChildAt needs the index among the
			// visible children. Subtracting the first visible position converts one to the other.
			touchedItem = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			break;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			// With width 160, the finger must move more than 80px sideways, and further sideways
			// than up or down. Any other gesture falls through to normal list handling.
			if (touchedItem != null && Math.abs(dx) > rightViewWidth / 2 && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				closeItem(openedItem);
				// A right swipe only closes the open row. A left swipe closes it and then opens
				// the touched row.
				if (dx < 0) {
					touchedItem.scrollTo(rightViewWidth, 0);
					openedItem = touchedItem;
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
