package com.renverix.commhelper.view.activity.dial;

import com.renverix.commhelper.bean.ContactSearchInfo;
import com.renverix.commhelper.components.SmsLoadCallback;

final class SearchResultListener implements SmsLoadCallback{
	final DialActivity activity;	
	SearchResultListener(DialActivity dialactivity) {
		activity = dialactivity;
    }

	@Override
	public final void onInitFinished(int pos) {
		// Cleared so NumberTextWatcher skips the change made by setText below and does not start a
		// search for the picked number.
		activity.textWatchEnabled = false;
		ContactSearchInfo info = activity.searchAdapter.getSearchInfo(pos);
		if (info != null) {
			String number = info.getNumber();
			if(number!=null&&number.length()>0){
				activity.numberEdit.setText(number);
				activity.numberEdit.setSelection(number.length());
				// Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 28sp.
				activity.numberEdit.setTextSize(2, (float) 28.0);
				activity.numberEdit.setCursorVisible(true);
				activity.getTabHost().setDialEnabled(activity.numberEdit.length() ==0?false:true);
				

			}
		}
	}
}
