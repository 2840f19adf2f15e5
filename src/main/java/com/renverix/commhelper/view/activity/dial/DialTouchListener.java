/*
 * Moves the number field's cursor to the touched character by dividing the touch x by the text
 * size over screen density, capped at the text length. For example, x 90 with a 60px size at
 * density 2 gives index 3; a zero size leaves index 0.
 */
package com.renverix.commhelper.view.activity.dial;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

final class DialTouchListener implements View.OnTouchListener{

	final DialActivity activity;	
	DialTouchListener(DialActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		float xPosition = event.getX();
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		float fontSize = activity.numberInput.getTextSize() / metric.density;
		int i = 0;
		if(fontSize!=0){
		i = (int) (xPosition / fontSize);
		}
		String mString = activity.numberInput.getText().toString();
		int len = mString.length();
		if (i > len) {
			i = len;
		}
		activity.numberInput.setSelection(i);
		return true;
	}
}
