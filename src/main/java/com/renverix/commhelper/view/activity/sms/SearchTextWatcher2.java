/*
 * Filters SmsSelectContact's contacts again after each edit of the watched text, but only while
 * Constant.testFlag(16) returns true. The two other TextWatcher callbacks do nothing.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.Editable;
import android.text.TextWatcher;

import com.renverix.commhelper.util.Constant;

final class SearchTextWatcher2 implements TextWatcher {
  SearchTextWatcher2(SmsSelectContact activity) {
    this.activity = activity;
  }

  public final void afterTextChanged(Editable editable) {
    if (Constant.testFlag(16)) {
      SmsSelectContact.filterContacts(activity);
    }
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  final SmsSelectContact activity;
}
