package com.renverix.commhelper.view.activity.dial;

import android.view.View;

import com.renverix.commhelper.bean.CallBean;
import com.renverix.commhelper.view.activity.dial.calllog.CallLogAdapter;

final class CallRecordSelectListener implements CallLogAdapter.OnItemActionListener{

	final DialActivity activity;	
	CallRecordSelectListener(DialActivity dialactivity) {
		activity = dialactivity;
    }

	@Override
	public final void onItemAction(int pos) {
		// Opens the keypad first if it is hidden.
		activity.selectedPosition = pos;
		if(!activity.keypadVisible){
			activity.toggleKeypad();
		}
		// This suppresses the watcher for the setText below, so the layout and hint visibility the
		// watcher would set are applied here by hand.
		activity.textWatchEnabled = false;
		// pos must be a valid index into the adapter list, whose entries are CallBean.
		CallBean info=  (CallBean) activity.callLogAdapter.getList().get(pos);
		String number = info.getNumber();
		if(number!=null&&number.length()>0){
			activity.numberEdit.setText(number);
			activity.numberEdit.setSelection(number.length());
			activity.numberEdit.setTextSize(2, (float) 28.0);
			activity.numberEdit.setCursorVisible(true);
			if( activity.numberEdit.getText().toString().length()>0){
				activity.numberLayout.setVisibility(View.VISIBLE);
				activity.hintView.setVisibility(View.GONE);
			}

			activity.getTabHost().setDialEnabled(
					activity.numberEdit.getText().toString().length() == 0 ? false
							: true);

		}
	}
}
