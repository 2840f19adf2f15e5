package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 兼容ScrollView和ViewPager手势
 */
public class MyScrollView extends ScrollView {
    /**
     * Initialised before the constructor body runs.
     */
    private GestureDetector gestureDetector;
    private boolean verticalScroll;
    {
        gestureDetector = new GestureDetector(new ScrollGestureListener());
        verticalScroll = true;
    }
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Intercepts only when ScrollView wants to and the gesture so far is vertical, so horizontal
     * swipes stay with child views such as a pager.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN clears the horizontal latch at the start of each gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            verticalScroll = true;
        }
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }
    /**
     * Once a scroll step moves more sideways than vertically, verticalScroll stays false until the
     * next gesture starts.
     */
    final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (verticalScroll) {
                if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                    verticalScroll = true;
                } else {
                    verticalScroll = false;
                }
            }
            return verticalScroll;
        }
    }
}
