/*
 * Routes taps on child rows of the fragment's expandable label list. A child of group 0 opens
 * MemberListActivity for that label. In group 1, child 0 opens RegionLabelListActivity and child 1
 * opens ContactTimeLabelListActivity.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;
import com.renverix.commhelper.bean.sms.GroupInfo;

/**
 * OnChildClickListener
 */
final class SmartLabelChildClickListener2 implements ExpandableListView.OnChildClickListener {
  final SmartLabelFragment fragment;
  
  SmartLabelChildClickListener2(SmartLabelFragment activity) {
    this.fragment = activity;
  }
  
  @Override
  public final boolean onChildClick(ExpandableListView parent, View v,
      int groupPosition, int childPosition, long id) {
    switch (groupPosition) {
    case 0:
        Intent intent = new Intent();
        intent.setClass(this.fragment.context, MemberListActivity.class);
        // The label is the adapter's child at the tapped group and child position, and its name
        // and id become the GroupInfo title and id.
        SmartLableTypeInfo lableInfo = this.fragment.labelAdapter.getChildItem(groupPosition, childPosition);
        Bundle b = new Bundle();
        GroupInfo groupBean = new GroupInfo();
        b.putInt("type", lableInfo.getLableType());
        groupBean.setTitle(lableInfo.getLableName());
        groupBean.setId(lableInfo.getLableId());
        // Type 1 maps to oprType 2, and any other type maps to oprType 1.
        if (lableInfo.getLableType() == 1){
            b.putInt("oprType", 2);
        } else {
            b.putInt("oprType", 1);
        }
        b.putSerializable("groupBean", groupBean);
        intent.putExtra("bundle", b);
        intent.putExtra("from", this.fragment.fromSource);
        // A fromSource equal to fromSMS selects request code 1; a null, empty or any other source
        // selects 0.
        if (TextUtils.isEmpty(this.fragment.fromSource) || !this.fragment.fromSource.equals("fromSMS")){
            this.fragment.startActivityForResult(intent, 0);
        } else {
            this.fragment.startActivityForResult(intent, 1);
        }
      break;
    case 1:
      // Other child positions in group 1, and any group after 1, do nothing.
      switch (childPosition) {
      case 0:
        Intent regionIntent = new Intent(this.fragment.context, RegionLabelListActivity.class);
        this.fragment.startActivity(regionIntent);
        break;
      case 1:
        Intent contactTimeIntent = new Intent(this.fragment.context, ContactTimeLabelListActivity.class);
        this.fragment.startActivity(contactTimeIntent);
        break;
      }
      break;
    default:
      break;
    }
    // Returning false means this listener does not consume the click.
    return false;
  }
}
