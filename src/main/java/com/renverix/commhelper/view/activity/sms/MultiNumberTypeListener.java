/*
 * Runs when a multi-number list finishes loading. It reads the entry at the given position, takes
 * one type digit from its number type string, and updates both the SmsCreateMessage screen and the
 * shared network preferences to match. Types 1 to 3 store the prefix string resource followed by
 * the digit under the multinumber key, and label the vice-number view F1, F2 or F3. Any other
 * value stores an empty string there and labels the view G. The screen is reached through the
 * ButtonClickListener's outer field.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.TextUtils;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.netmonitor.Share;

import java.util.List;

final class MultiNumberTypeListener implements SmsLoadCallback {
  MultiNumberTypeListener(SmsCreateMessage.ButtonClickListener adapter,  final List numbers) {
    this.adapter = adapter;
    this.numbers = numbers;
  }

  public final void onInitFinished(int position) {
    MultipNumber multipNumber = (MultipNumber) numbers.get(position);
    String numType = multipNumber.getNumberType();
    int type = 0;
    // The type is the third character of the number type string. If that character is 2, the type
    // is 2. A non-digit character gives type 0, which leads to the default branch. The string
    // needs at least three characters, or substring throws.
    if (TextUtils.isDigitsOnly(numType.substring(2, 3))) {
      type = Integer.valueOf(numType.substring(2, 3));
    } else {
      type = 0;
    }
    String realUserNumbers = null;
    switch (type) {
      case 1:
        // For type 2 this yields the prefix text with 2 appended, and that text is what gets
        // saved.
        realUserNumbers = new StringBuilder(String.valueOf(adapter.outer.appContext
            .getResources().getString(R.string.mulit_number_prefix)))
            .append(type).toString();
        // commit writes the preference synchronously before the label is updated.
        Share.getShareNet().edit().putString("multinumber",
            realUserNumbers).commit();
        adapter.outer.viceNumberLayout.setVisibility(View.VISIBLE);
        adapter.outer.viceNumberTypeText.setText("F1");
        break;

      case 2:
        realUserNumbers = new StringBuilder(String.valueOf(adapter.outer.appContext
            .getResources().getString(R.string.mulit_number_prefix)))
            .append(type).toString();
        Share.getShareNet().edit().putString("multinumber",
            realUserNumbers).commit();
        adapter.outer.viceNumberLayout.setVisibility(View.VISIBLE);
        adapter.outer.viceNumberTypeText.setText("F2");
        break;

      case 3:
        realUserNumbers = new StringBuilder(String.valueOf(adapter.outer.appContext
            .getResources().getString(R.string.mulit_number_prefix)))
            .append(type).toString();
        Share.getShareNet().edit().putString("multinumber",
            realUserNumbers).commit();
        adapter.outer.viceNumberLayout.setVisibility(View.VISIBLE);
        adapter.outer.viceNumberTypeText.setText("F3");
        break;


      default:
        Share.getShareNet().edit().putString("multinumber",
            "").commit();
        // The vice-number layout is made visible in every branch, including this one.
        adapter.outer.viceNumberLayout.setVisibility(View.VISIBLE);
        adapter.outer.viceNumberTypeText.setText("G");
        break;
      
    }
  }

  private final List numbers;
  final com.renverix.commhelper.view.activity.sms.SmsCreateMessage.ButtonClickListener adapter;
  
}
