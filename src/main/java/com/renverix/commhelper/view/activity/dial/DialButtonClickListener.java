/*
 * Handles keypad taps, building the new text in the shared keyBuffer, which is reset on every tap,
 * and writing it through setInputText with a cursor position. Digit, star and hash keys insert the
 * view's tag at the cursor, and delete removes the character before the cursor.
 */
package com.renverix.commhelper.view.activity.dial;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.scene.AlertFeedback;

final class DialButtonClickListener implements View.OnClickListener{

	final DialActivity  activity;	
	DialButtonClickListener(DialActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final void onClick(View v) {
		if (activity.keyBuffer == null) {
			activity.keyBuffer = new StringBuilder();
		}
		activity.keyBuffer.setLength(0);
		switch (v.getId()) {
		case R.id.delete:
			activity.keyBuffer.append(activity.numberInput.getText());
			if(activity.enabled){
				String string = activity.keyBuffer.toString();
				// With one character or none in the field, delete empties the field and hides the
				// search list instead of editing at the cursor.
				if (string.length() <= 1) {
					activity.setInputText(null);
					if(activity.searchList.isShown()){
						activity.searchList.setVisibility(View.GONE);
					}
					break;
				}

				int lastIndex = activity.numberInput.getSelectionStart();
				// With the cursor at 0 there is nothing before it, so the text is left as is; e.g.
				// "123" with the cursor at 2 becomes "13" with the cursor at 1.
				if (lastIndex > 0) {
					activity.keyBuffer.deleteCharAt(lastIndex - 1);
					activity.setInputText(activity.keyBuffer.toString(),lastIndex - 1 );
				}
				if(activity.vibrateOnPress){
					AlertFeedback.getInstance().vibratePattern(activity);
				}
			}else{
				// With input disabled, delete writes numberText into the field, empties numberText
				// and then clears content.
				activity.setInputText(activity.numberText);
				activity.numberText="";
				activity.clearContent();
			}
			break;
		case R.id.num_1:
		case R.id.num_2:
		case R.id.num_3:
		case R.id.num_4:
		case R.id.num_5:
		case R.id.num_6:
		case R.id.num_7:
		case R.id.num_8:
		case R.id.num_9:
		case R.id.num_star:
		case R.id.num_0:
		case R.id.num_jin:
			
				if(activity.vibrateOnPress){
					activity.handler.sendEmptyMessage(6000);
				}
			if(activity.enabled){
				String numStr = activity.numberInput.getText().toString();
				String string = (String) v.getTag();
				
				int idx = activity.numberInput.getSelectionStart();
				// A cursor before the end splits the text around it: "123" with cursor 1 and tag
				// "9" gives "1923" with cursor 2.
				if (idx <= numStr.length() - 1) {
					String leftNum = numStr.substring(0, idx);
					String rightNum = numStr.substring(idx, numStr.length());
					activity.keyBuffer.append(leftNum).append(string)
							.append(rightNum);

				} else {
					activity.keyBuffer.append(numStr).append(string);
				}
				activity.setInputText(activity.keyBuffer.toString(), idx+1);
			}
			break;
		default:
			break;
		}

	}

}
