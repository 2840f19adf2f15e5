/*
 * Vertical index strip that draws "#" followed by A to Z in equal slots and maps the vertical
 * position of a touch to one of them. dispatchTouchEvent updates selectedIndex, notifies the
 * OnLetterChangeListener and invalidates the view, and onDraw reads selectedIndex to paint that
 * letter blue. setSelectedIndex moves the highlight without a touch, and isTouching reports
 * whether a press is in progress.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自定义联系人排序控件
 */
public class MyLetterListView extends View {
    private static final String[] letters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public float textSize;
    public float strokeWidth;
    private OnLetterChangeListener listener;
    /**
     * Index into letters of the highlighted slot; it starts at 0, the "#" entry.
     */
    private long selectedIndex = 0;
    private Paint paint = new Paint();
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; read through isTouching.
     */
    private boolean touching = false;

    public MyLetterListView(Context context) {
        super(context);
        initSizes();
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizes();
    }

    public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSizes();
    }

    private void initSizes() {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, Resources.getSystem()
                .getDisplayMetrics());
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.4f, Resources.getSystem()
                .getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer slot height, so any remainder of height / 27 is left blank at the bottom: a 550
        // px view gives 20 px slots and 10 spare px.
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.GRAY);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            paint.setStrokeWidth(strokeWidth);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The baseline sits at the bottom of slot i, so with 20 px slots "A" (i = 1) is drawn
            // at y = 40.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // reset clears the blue colour and fake bold, which is why every style setting is
            // applied again at the top of the loop.
            paint.reset();
        }

    }

    public final boolean isTouching() {
        return touching;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        long oldChoose = selectedIndex;
        OnLetterChangeListener listener = this.listener;
        // Maps touch y to a slot: y = 45 on a 540 px view gives 45 / 540 * 27 = 2.25, truncated to
        // 2, which is "B". Positions below the view give 27 or more and are rejected further down.
        int c = (int) (event.getY() / getHeight() * letters.length);
        switch (action) {
            // DOWN falls through into MOVE, so the first touch also selects a letter.
            case MotionEvent.ACTION_DOWN:
                touching = true;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != c) {
                    // Without a listener the highlight does not follow the finger.
                    if (listener != null) {
                        if (c >= 0 && c < letters.length) {
                            listener.onLetterChanged(letters[c]);
                            selectedIndex = c;
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (listener != null) {
                    listener.onTouchEnded();
                }
                invalidate();
                break;
        }
        return true;
    }

    public final void setSelectedIndex(long index) {
        if (index >= 0 && index < letters.length) {
            this.selectedIndex = index;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public final void setOnLetterChangeListener(OnLetterChangeListener mListener) {
        this.listener = mListener;
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String s);

        void onTouchEnded();
    }
}
