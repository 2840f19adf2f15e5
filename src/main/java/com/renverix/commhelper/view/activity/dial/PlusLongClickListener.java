package com.renverix.commhelper.view.activity.dial;

import android.view.View;

final class PlusLongClickListener implements View.OnLongClickListener{

	final DialActivity activity;	
	PlusLongClickListener(DialActivity dialactivity) {
		activity = dialactivity;
    }
	
	@Override
	public final boolean onLongClick(View v) {
		if (activity.inputBuilder == null) {
			activity.inputBuilder = new StringBuilder();
		}
		activity.inputBuilder.setLength(0);
		if (activity.vibrateOnKey) {
			activity.handler.sendEmptyMessage(6000);
		}
		if(activity.numberMode){
			String numStr = activity.numberEdit.getText().toString();
			int idx = activity.numberEdit.getSelectionStart();
			/*
			 * 光标不在尾部
			 */
			if (idx <= numStr.length() - 1) {
				String leftNum = numStr.substring(0, idx);
				String rightNum = numStr.substring(idx, numStr.length());
				activity.inputBuilder.append(leftNum).append("+")
						.append(rightNum);
			} else {
				activity.inputBuilder.append(numStr).append("+");
			}
			activity.updateStringContent(activity.inputBuilder.toString(), idx+1);
		}
		// Returning true consumes the long press, so the view's click does not also fire.
		return true;
	}

}
