/*
 * ImageView that acts as a fill gauge: a level bitmap is drawn clipped so only its bottom part
 * shows. setLevelImage picks one of three bitmaps from a count and resets the clip to the full
 * image; setProgress then shrinks the clip to the bottom percentage. Nothing is drawn until
 * setLevelImage is called. Neither setter calls invalidate, so new values appear on the next
 * redraw.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renverix.commhelper.R;

public class MyProgressView extends ImageView{	
	
    Paint paint = new Paint();  
    
    Paint clearPaint = new Paint();
    
    PorterDuffXfermode clearXfermode;
    
    PorterDuffXfermode srcXfermode;
    
    Bitmap levelBitmap = null;
    
    /**
     * The part of levelBitmap drawn, in bitmap pixels.
     */
    Rect clipRect = new Rect();
    
    private Context context;
    
    public MyProgressView(Context context) {
        super(context);
        initView(context);
    }
    
    public MyProgressView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	
    	initView(context);
    		

    }
    
    private void initView(Context context) {
    	this.context = context;
		clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
		srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
		clearPaint = new Paint();
		clearPaint.setColor(Color.TRANSPARENT);
	}
	
    
	@Override
	protected void onDraw(Canvas canvas) {
		//清除画布
		canvas.drawColor(Color.TRANSPARENT);
		if (levelBitmap != null) {
			canvas.save();			
			canvas.clipRect(clipRect);
			// Drawn unscaled at the top-left; super.onDraw is not called, so the ImageView's own
			// drawable is not drawn.
			canvas.drawBitmap(levelBitmap, 0, 0, null);
			canvas.restore();
		}
		
	}		
	
	public final void setProgress(float progress) {
		if (levelBitmap != null) {
			// Progress is a percentage kept from the bottom; e.g. height 200 and progress 25 gives
			// top 150, so the lower 50 px show.
			clipRect.set(0, (int)(levelBitmap.getHeight() * (1 - progress / 100)), levelBitmap.getWidth(), levelBitmap.getHeight());
		}
	}
	
	public final void setLevelImage(int memCount) {
		int value;
		// Below 50 picks net_bg1, 50 to 80 net_bg2, and above 80 net_bg3.
		if(memCount<50){
			value = 1;
		}else if(memCount<=80){
			value = 2;
		}else {
			value = 3;
		}
		switch (value) {
		case 2:
			levelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.net_bg2);
			break;
		case 3:
			levelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.net_bg3);
			break;
		default:
			levelBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.net_bg1);
			break;
		}
		
		// Resets to the full image, so setProgress must be called again after changing the image.
		clipRect.set(0, 0, levelBitmap.getWidth(), levelBitmap.getHeight());
	}
}
