/*
 * Handles taps on a whole contact row. It applies the same three-request check as
 * CheckBoxClickListener against UserData's ringtone list, toasting and unchecking at the limit.
 * Otherwise it reads the row's checkbox, makes the selection just this number if the box is
 * checked or drops the number if not, then redraws.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.GetRineToneInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.List;

final class RowClickListener implements View.OnClickListener
{
  final SearchContactAdapter adapter;
  private final SmsContactInfo contact;
  private final CheckBox checkBox;

  RowClickListener(SearchContactAdapter adapter, SmsContactInfo contact, CheckBox checkBox)
  {
    this.adapter = adapter;
    this.contact = contact;
    this.checkBox = checkBox;
  }

  public final void onClick(View view) {
    List<GetRineToneInfo> rineToneList = UserData.getInstance().getRineToneInfo();
    // Count how often ringtones were already requested from this number
    int memberCount = 0;
    if (rineToneList != null) {
      for (int i = 0; i < rineToneList.size(); ++i) {
        // Every entry's getPhoneNum must be non-null, or equals throws.
        if (rineToneList.get(i).getPhoneNum.equals(this.contact.getNumber()))
          ++memberCount;
      }
    }

    if (memberCount >= 3)
    {
      ToastUtil2.showLong("矮油，您已经向TA索取铃音3次啦，想要更多铃音，不妨打个电话联系Ta赠送吧！");
      if (checkBox.isChecked()) {
        this.checkBox.setChecked(false);
      }
    }
    else {
      this.checkBox.isChecked();

      // The checkbox is read, not flipped, so a row tap keeps the selection in line with whatever
      // the box already shows.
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
