/*
 * ScrollView that stops intercepting a drag once its total sideways movement exceeds its total
 * vertical movement, which leaves those events to its children.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义ScrollView
 */
public class ScrollViewExtend extends ScrollView {

    private float horizontalMoved;
    private float verticalMoved;
    private float lastX;
    private float lastY;

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals restart with each new gesture.
                horizontalMoved = 0;
                verticalMoved = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float diffX = ev.getX();
                float diffY = ev.getY();
                // Absolute steps are summed, so back-and-forth motion counts: moves of (+5, +2)
                // then (-5, +2) give 10 horizontal against 4 vertical, even though the net
                // sideways movement is 0.
                horizontalMoved += Math.abs(diffX - lastX);
                verticalMoved += Math.abs(diffY - lastY);
                lastX = diffX;
                lastY = diffY;
                if (horizontalMoved > verticalMoved)
                    return false;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
