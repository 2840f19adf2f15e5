/*
 * Copies the number of the search result at the given position into the number field at 28sp with
 * the cursor at the end. It then tells the tab host to show the dial pad when the field is
 * non-empty.
 */
package com.renverix.commhelper.view.activity.dial;

import android.util.TypedValue;

import com.renverix.commhelper.bean.ContactSearchInfo;
import com.renverix.commhelper.components.SmsLoadCallback;

final class SearchResultListener implements SmsLoadCallback{
	final DialActivity activity;	
	SearchResultListener(DialActivity activity) {
		this.activity = activity;
    }

	@Override
	public final void onInitFinished(int pos) {
		// Makes the text watcher skip the search and layout update for the setText below.
		activity.contentCleared = false;
		ContactSearchInfo info = activity.searchAdapter.getResult(pos);
		if (info != null) {
			String number = info.getNumber();
			if(number!=null&&number.length()>0){
				activity.numberInput.setText(number);
				activity.numberInput.setSelection(number.length());
				activity.numberInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
				activity.numberInput.setCursorVisible(true);
				activity.getTabHostActivity().setDialPadVisible(activity.numberInput.length() ==0?false:true);
				

			}
		}
	}
}
