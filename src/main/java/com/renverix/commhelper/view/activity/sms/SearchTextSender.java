/*
 * Posts the current recipient search text to SmsCreateMessage's handler as what 12, with the text
 * as obj. A null search view or empty text sends nothing.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Message;
import android.widget.EditText;

final class SearchTextSender implements Runnable {
  SearchTextSender(SmsCreateMessage activity) {
    this.activity = activity;
  }

  public final void run() {
    if (activity.recipientSearchView != null) {
      EditText et_search = activity.recipientSearchView.getEditText();
      String search = et_search.getText().toString();
      if (!android.text.TextUtils.isEmpty(search)) {
        Message msg = activity.handler.obtainMessage();
        msg.what = 12;
        msg.obj = search;
        activity.handler.sendMessage(msg);
      }
    }
  }

  final SmsCreateMessage activity;
}
