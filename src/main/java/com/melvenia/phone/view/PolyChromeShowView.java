/*
 * RelativeLayout container that requests focus once attached so that key events reach it. It hands
 * each key event to an optional KeyEventListener and then to normal dispatching, and it logs the
 * coordinates of every touch it dispatches.
 */
package com.melvenia.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class PolyChromeShowView extends RelativeLayout {
    /**
     * Optional listener that receives every key event; while it is null, keys are only dispatched
     * normally.
     */
    KeyEventListener keyListener;

    /**
     * Receives the key events dispatched to this view.
     */
    public interface KeyEventListener {
        boolean handleKeyEvent(KeyEvent event);
    }

    /* Constructors */
    public PolyChromeShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PolyChromeShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyChromeShowView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Making the view focusable in touch mode as well lets requestFocus succeed even when the
        // device is in touch mode.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public final void setKeyListener(KeyEventListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The listener's result does not stop normal dispatching
        if (keyListener != null) {
            keyListener.handleKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Logged under the tag DisplayView, after which the event is passed on unchanged.
        Log.d("DisplayView", "dispatchTouchEvent x:" + event.getX() + " y:" + event.getY());
        return super.dispatchTouchEvent(event);
    }
}
