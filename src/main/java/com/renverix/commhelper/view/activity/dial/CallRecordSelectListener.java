/*
 * Handles a tap on a call-record row. It remembers the row and opens the keypad if hidden. It then
 * copies the record's number into the number field, shows the input bar in place of the title bar,
 * and tells the tab host whether the dial pad should show.
 */
package com.renverix.commhelper.view.activity.dial;

import android.util.TypedValue;
import android.view.View;

import com.renverix.commhelper.bean.CallBean;
import com.renverix.commhelper.view.activity.dial.calllog.CallLogAdapter;

final class CallRecordSelectListener implements CallLogAdapter.OnItemActionListener{

	final DialActivity activity;	
	CallRecordSelectListener(DialActivity activity) {
		this.activity = activity;
    }

	@Override
	public final void onItemAction(int pos) {
		activity.selectedIndex = pos;
		if(!activity.keyboardVisible){
			activity.toggleKeyboard();
		}
		// Setting this false makes NumberTextWatcher skip the search and layout update for the
		// setText below, and then re-arm itself.
		activity.contentCleared = false;
		CallBean info= activity.callRecordAdapter.getRecords().get(pos);
		String number = info.getNumber();
		if(number!=null&&number.length()>0){
			activity.numberInput.setText(number);
			activity.numberInput.setSelection(number.length());
			activity.numberInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
			activity.numberInput.setCursorVisible(true);
			if( activity.numberInput.getText().toString().length()>0){
				activity.dialInputLayout.setVisibility(View.VISIBLE);
				activity.titleBar.setVisibility(View.GONE);
			}

			activity.getTabHostActivity().setDialPadVisible(
					activity.numberInput.getText().toString().length() == 0 ? false
							: true);

		}
	}
}
