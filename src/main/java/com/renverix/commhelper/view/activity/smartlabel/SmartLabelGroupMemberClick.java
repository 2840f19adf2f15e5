/*
 * Opens GroupMember_TwoActivity from SmartLabelActivity with a bundle that holds type 2 and, under
 * groupBean, a GroupInfo with no title or id set. It uses plain startActivity, so no result is
 * delivered back.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renverix.commhelper.bean.sms.GroupInfo;

/**
 * 标签页 - 分组成员 
 * 
 */
final class SmartLabelGroupMemberClick implements View.OnClickListener {
  final SmartLabelActivity activity;
  
  SmartLabelGroupMemberClick(SmartLabelActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(this.activity, GroupMember_TwoActivity.class);
    Bundle b = new Bundle();
    GroupInfo groupBean = new GroupInfo();
    b.putSerializable("groupBean", groupBean);
    b.putInt("type", 2);
    intent.putExtra("bundle", b);
    this.activity.startActivity(intent);
  }
}
