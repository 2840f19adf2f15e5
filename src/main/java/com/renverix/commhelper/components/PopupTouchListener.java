/*
 * Drags the caller overlay. On down it records where inside the view the finger landed; on each
 * move it places the window so that point stays under the finger; on release it also saves the
 * position under "telCallerViewX" and "telCallerViewY" for showPopup to reuse. It writes the
 * owner's layoutParams and needs showPopup to have set metrics, windowManager and popupView first.
 */
package com.renverix.commhelper.components;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener{
	final PhoneStateMonitor owner;

	PopupTouchListener(PhoneStateMonitor phoneStateMonitor){
		super();
		owner = phoneStateMonitor;
	}
	
	private float rawX, rawY;
	private float downX, downY;
	
	@Override
	public final boolean onTouch(View v, MotionEvent event){
	    rawX = event.getRawX();
		rawY = event.getRawY()- 30;
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: width 1080, rawX 500 and downX 40 give x = 460, clamped to [0, 803].
			owner.layoutParams.x = Math.min(Math.max(
			        0,(int)(rawX - downX)),owner.metrics.widthPixels - 277);
			
			owner.layoutParams.y = Math.min(Math.max(
			        0,(int)(rawY - downY)),owner.metrics.heightPixels - 50- 30);
			
			owner.windowManager.updateViewLayout(owner.popupView, owner.layoutParams);
			break;
		case MotionEvent.ACTION_UP:
			owner.layoutParams.x = Math.min(Math.max(
			        0,(int)(rawX - downX)),owner.metrics.widthPixels - 277);
			
			owner.layoutParams.y = Math.min(Math.max(
			        0,(int)(rawY - downY)),owner.metrics.heightPixels - 50- 30);
			
			owner.windowManager.updateViewLayout(owner.popupView, owner.layoutParams);

			owner.settings.putInt("telCallerViewX", owner.layoutParams.x);
			owner.settings.putInt("telCallerViewY", owner.layoutParams.y);
			
			downX = downY = 0;
			break;
		default:
			break;
		}
	    // Returning true consumes the down event, which is what keeps the move and up events of
	    // the gesture coming here.
	    return true; 
	} 
}
