/*
 * Circular gauge drawn as a scaled colour-ring bitmap, a pie sector painted over it, and a second
 * scaled bitmap on top. setProgress turns a percentage into the sector's start and sweep angles
 * and picks its colour. setProgressRatio first converts a ratio into that percentage, and onDraw
 * reads the shared paint and angles on each frame.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;

/**
 * 自定义流量显示圈
 */
public class RoundProgressBar extends View {
    private int progressColor;// 进度条的颜色
    private int greyColor;// 剩余的条的颜色
    private RectF arcBounds;
    private Paint paint;
    /**
     * In Canvas angles -90 is twelve o'clock, and the sweep runs clockwise.
     */
    private int startAngle = -90;
    private int sweepAngle = 360;
    private boolean useCenter = true;// ture显示扇形
    private Context context;
    private static final String TAG = RoundProgressBar.class
            .getSimpleName();

    public RoundProgressBar(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        this.progressColor = context.getResources().getColor(R.color.roundProBarRed);
        this.greyColor = context.getResources().getColor(R.color.roundProGrey);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(greyColor);
    }

    public final synchronized void setProgress(int progress) {
        int percent = 0;
        // Out-of-range input is clamped and switches the sector to progressColor; values from 0 to
        // 100 use grey.
        if (progress > 100) {
            percent = 100;
            paint.setColor(progressColor);
        } else if (progress < 0) {
            percent = 0;
            paint.setColor(progressColor);
        } else {
            paint.setColor(greyColor);
            percent = progress;
        }

        // The sector starts where percent ends and covers the rest: 25 gives start 0 and sweep
        // 270, and 100 gives a sweep of 0.
        startAngle = Math.round(percent * 360 / 100f) - 90;
        sweepAngle = Math.round((100 - percent) * 360 / 100f);

        invalidate();
    }

    public final synchronized void setProgressRatio(double proportion) {
        if (proportion < 0) {
            setProgress(-1);
        } else {
            LogUtils.i(TAG, "progress===============" + proportion
                    * 100);
            LogUtils.i(TAG, "progress===============" + proportion);
            // The sector covers the ratio itself: 0.3 gives percent 70, start 162 and sweep 108,
            // which is 30% of the circle. A ratio above 1 gives a negative percent, which, like a
            // negative ratio, draws a full circle in progressColor.
            int newPercent = (int) (100 - proportion * 100);
            LogUtils.i(TAG, "newPercent===============" + newPercent);
            setProgress(newPercent);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        // Both bitmaps are fetched and scaled on every draw, and the arc is inset by
        // round_progress_edge on each side.
        int edge = (int) getResources().getDimension(R.dimen.round_progress_edge);
        arcBounds = new RectF(edge, edge, width - edge, height - edge);
        Bitmap colorBg = ((BitmapDrawable) getResources().getDrawable(R.drawable.net_color_circle)).getBitmap();

        Bitmap resizeBg = Bitmap.createScaledBitmap(colorBg, width, height,
                true);
        canvas.drawBitmap(resizeBg, 0, 0, paint);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, useCenter, paint);
        Bitmap cirleBg = ((BitmapDrawable) getResources().getDrawable(R.drawable.net_circle_bak)).getBitmap();

        Bitmap resizeCirleBg = Bitmap.createScaledBitmap(cirleBg, width, height,
                true);
        canvas.drawBitmap(resizeCirleBg, 0, 0, paint);
    }
}
