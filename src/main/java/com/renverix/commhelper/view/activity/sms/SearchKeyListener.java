/*
 * Turns text typed in SmsCreateMessage's search box into a recipient when Enter or Space is
 * released. A value found in phoneToContact reuses that contact. An unknown numeric value becomes
 * a new contact with id -1. Anything else shows an invalid number toast.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.util.CommonUtil;

final class SearchKeyListener implements View.OnKeyListener {
  SearchKeyListener(SmsCreateMessage activity) {
    this.activity = activity;
  }

  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    switch (v.getId()) {
      case R.id.etInputSearch:
      EditText et = (EditText) v;
      String id = et.getText().toString();
      if (event.getAction() == KeyEvent.ACTION_UP &&
          (keyCode == KeyEvent.KEYCODE_ENTER
          		|| keyCode == KeyEvent.KEYCODE_SPACE)) {
	        // Empty input and numbers already selected add nothing, but the box is still cleared
	        // below.
	        if (null != id &&
	                !"".equals(id) &&
	                  !activity.isSelectedNumber(id)) {
	              SmsContactInfo contact = null;
            if (activity.phoneToContact.containsKey(id)) {
              contact = activity.phoneToContact.get(id);
            } else if (CommonUtil.isNumeric(id)) {
              contact = new SmsContactInfo(-1);
              contact.setNumber(id);
              contact.setSelected(true);
            }
            if (contact != null) {
              activity.selectedRecipients.put(id, contact);
              SmsCreateMessage.appendRecipientChip(activity, 
                  SmsCreateMessage.newRecipientChip(activity, contact));
            } else {
              CommonUtil.showToastInfo("输入的号码不合法！", activity);
            }

          }
          // The field is cleared on every Enter or Space release, whether or not a recipient was
          // added.
          et.setText(null);
      }
    }
    // Returning false lets the key event go on to the EditText's normal handling.
    return false;
  }

  final SmsCreateMessage activity;
}
