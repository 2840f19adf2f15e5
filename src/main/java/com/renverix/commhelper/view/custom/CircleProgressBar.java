/*
 * Draws a circular progress indicator as two arcs, a progress-colour arc and a background-colour
 * arc that together fill the circle, with an optional centred percentage. Colours, sizes, max, the
 * text flag and the style are read from XML attributes once, in the constructor. Afterwards
 * setProgress and setMax change the state, but only setProgress asks for a redraw. onDraw
 * recomputes every angle from progress and max on each pass.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.renverix.commhelper.R;

public class CircleProgressBar extends View {  
	   
	   
    /**
     * Denominator for both the sweep angle and the percentage; it comes from attribute index 5
     * (default 100) or from setMax.
     */
    private int max;  
    private int progress;  
    private Paint paint=new Paint();
    private int backgroundColor;  
    private int progressColor;  
    private int textColor;  
    private float textSize;  
    private float strokeWidth;  
    private boolean showText;  
    /**
     * 0 draws ring outlines and 1 draws pie sectors; any other value draws no arcs.
     */
    private int style;  
    
    public CircleProgressBar(Context context) {  
        this(context,null);  
    }  
   
    public CircleProgressBar(Context context, AttributeSet attrs) {  
        this(context, attrs,0);  
    }  
   
    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        paint.setAntiAlias(true);
   
        // Attributes are read by their position within the CircleProgressBar styleable array, so
        // these indexes must follow that array's declaration order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CircleProgressBar);  
        backgroundColor = typedArray.getColor(0, 0xFFC6C6C6);
        progressColor = typedArray.getColor(1, 0xFF68BE0B);
        textColor = typedArray.getColor(3, 0xFF00FF00);  
   
        textSize = typedArray.getDimension(4, 15);  
        strokeWidth = typedArray.getDimension(2, 5);  
        max = typedArray.getInteger(5, 100);  
        showText = typedArray.getBoolean(6, false);  
        style = typedArray.getInt(7, 0);  
        // Returns the array to the framework, so no attribute may be read after this call.
        typedArray.recycle(); 
    }  
   
    @Override
    protected void onDraw(Canvas canvas) {  
        super.onDraw(canvas);
        int centre = getWidth() / 2; 
        // The circle is sized from the width only, and pulling the radius in by half the stroke
        // keeps the stroke inside the view; for example, width 100 and stroke 10 give centre 50
        // and radius 45.
        int radius = (int) (centre - strokeWidth / 2); 
        // Divides as floats before scaling; for example, progress 25 of 100 gives a 90 degree
        // sweep and leaves 270 degrees for the background.
        float progressSwap = (float)progress/max*360;
        float backSwap = 360-progressSwap;
        paint.setStrokeWidth(strokeWidth);
		RectF oval = new RectF(centre- radius, centre- radius, centre
                + radius, centre + radius);
        // style 0 draws a ring outline, style 1 a filled sector
        paint.setColor(progressColor);
        switch (style) {
		case 0:
			paint.setStyle(Style.STROKE);
			// Angle 90 is the bottom of the circle, because canvas angles run clockwise from three
			// o'clock, so the 25 percent case sweeps from the bottom to the left side.
			canvas.drawArc(oval, 90, progressSwap, false, paint);
			break;
		case 1:
			paint.setStyle(Style.FILL_AND_STROKE);
			if (progress != 0)
				canvas.drawArc(oval, 90, progressSwap, true, paint);
			break;
		}
        paint.setColor(backgroundColor);
        switch (style) {
		case 0:
			paint.setStyle(Style.STROKE);
			// The background arc starts where the progress arc ended, so the two sweeps add up to
			// a full 360 degrees.
			canvas.drawArc(oval, 90+progressSwap, backSwap, false, paint);
			break;
		case 1:
			paint.setStyle(Style.FILL_AND_STROKE);
			// With progress 0, style 1 draws neither sector, which leaves the view empty.
			if (progress != 0)
				canvas.drawArc(oval, 90+progressSwap, backSwap, true, paint);
			break;
		}
    
        // Clears the arc stroke width before the same paint is reused for the text.
        paint.setStrokeWidth(0);
       
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Truncates toward zero; for example, 2 of 3 gives 66, and any progress under 1 percent of
        // max gives 0, which hides the text.
        int percent = (int)((float)progress / max * 100);
        float textWidth = paint.measureText(percent + "%");
   
        if (showText&&percent!=0&&style==0) {  
            // The text starts half its measured width left of centre, and the baseline is lowered
            // by half the text size to roughly centre it vertically.
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + (textSize / 2), paint);
        }  
    }  
   
    public final synchronized void setMax(int max) {  
        if (max < 0) {  
            throw new IllegalArgumentException("max not less than 0");  
        }  
        // No redraw is requested here; the new max only shows at the next draw.
        this.max = max;  
    }  
   
    public final synchronized void setProgress(int progress) {  
        if (progress < 0) {  
            throw new IllegalArgumentException("progress not less than 0");  
        }  
        // Values above max are clamped; for example, 150 with max 100 stores 100.
        if (progress > max) {  
            progress = max;  
        }  
        if (progress <= max) {  
            this.progress = progress;
            // postInvalidate may be called off the UI thread, which suits this synchronized
            // setter.
            postInvalidate();  
        }  
   
    } 
}
