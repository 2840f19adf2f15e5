/*
 * Handles taps on a contact row's checkbox when choosing whom to ask for a ringtone. It counts the
 * entries in UserData's shared ringtone list whose phone number matches this contact. At three or
 * more it unchecks the box and shows a toast saying ringtones were already requested from this
 * person three times. Otherwise it edits the adapter's selectedNumbers set and calls
 * notifyDataSetChanged so that every checkbox is redrawn from the set.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.GetRineToneInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.List;

final class CheckBoxClickListener implements View.OnClickListener
{
  final SearchContactAdapter adapter;
  private final SmsContactInfo contact;
  private final CheckBox checkBox;

  CheckBoxClickListener(SearchContactAdapter adapter, SmsContactInfo contact, CheckBox checkBox)
  {
    this.adapter = adapter;
    this.contact = contact;
    this.checkBox = checkBox;
  }

  public final void onClick(View view) {
    // The listener is registered on holder.checkBox and given that same checkbox, so the cast view
    // and the field refer to one view.
    CheckBox checkBox = (CheckBox)view;

    List<GetRineToneInfo> rineToneList = UserData.getInstance().getRineToneInfo();
    // Count how often ringtones were already requested from this number
    int memberCount = 0;
    if (rineToneList != null) {
      for (int i = 0; i < rineToneList.size(); ++i) {
        // Every entry's getPhoneNum must be non-null, or equals throws a NullPointerException.
        if (rineToneList.get(i).getPhoneNum.equals(this.contact.getNumber()))
          ++memberCount;
      }
    }

    if (memberCount >= 3) {
      if (this.checkBox.isChecked()) {
        this.checkBox.setChecked(false);
      }
      ToastUtil2.showLong("矮油，您已经向TA索取铃音3次啦，想要更多铃音，不妨打个电话联系Ta赠送吧！");
    }
    else if(!checkBox.isChecked()) {
      if(this.checkBox.isChecked()) {
        this.adapter.selectedNumbers.clear();
        this.adapter.selectedNumbers.add(this.contact.getNumber());
      }else if(this.adapter.selectedNumbers.contains(this.contact.getNumber())) {
        this.adapter.selectedNumbers.remove(this.contact.getNumber());
      }
      this.adapter.notifyDataSetChanged();
    }else if(this.adapter.selectedNumbers.size()>=3) {
      checkBox.setChecked(false);
      ToastUtil2.showLong("您好！彩铃赠送一次最多只能赠送3人，请分次赠送！！！");
    }else {
      // A check makes the selection just this number, and an uncheck removes this number if
      // present.
      if(checkBox.isChecked()) {
        this.adapter.selectedNumbers.clear();
        this.adapter.selectedNumbers.add(this.contact.getNumber());

      }else if(this.adapter.selectedNumbers.contains(this.contact.getNumber())) {
        this.adapter.selectedNumbers.remove(this.contact.getNumber());
      }
      this.adapter.notifyDataSetChanged();
    }

  }
}
