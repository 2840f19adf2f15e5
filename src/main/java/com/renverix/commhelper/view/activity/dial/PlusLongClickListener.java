/*
 * Long-pressing inserts "+" at the number field's cursor, built in the shared keyBuffer, and moves
 * the cursor past it; vibration is queued as code 6000 when enabled. Returning true consumes the
 * press, so no click follows.
 */
package com.renverix.commhelper.view.activity.dial;

import android.view.View;

final class PlusLongClickListener implements View.OnLongClickListener{

	final DialActivity activity;	
	PlusLongClickListener(DialActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final boolean onLongClick(View v) {
		if (activity.keyBuffer == null) {
			activity.keyBuffer = new StringBuilder();
		}
		activity.keyBuffer.setLength(0);
		if (activity.vibrateOnPress) {
			activity.handler.sendEmptyMessage(6000);
		}
		if(activity.enabled){
			String numStr = activity.numberInput.getText().toString();
			int idx = activity.numberInput.getSelectionStart();
			/*
			 * 光标不在尾部
			 */
			if (idx <= numStr.length() - 1) {
				String leftNum = numStr.substring(0, idx);
				String rightNum = numStr.substring(idx, numStr.length());
				activity.keyBuffer.append(leftNum).append("+")
						.append(rightNum);
			} else {
				activity.keyBuffer.append(numStr).append("+");
			}
			activity.setInputText(activity.keyBuffer.toString(), idx+1);
		}
		return true;
	}

}
