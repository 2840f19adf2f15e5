/*
 * On message 0, which SmartLabelLoadTask sends after filling labelGroups, builds a new
 * SmartLabelExpandableAdapter over those groups. It attaches the adapter to groupList and expands
 * each group.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.view.activity.smartlabel.adapter.SmartLabelExpandableAdapter;

final class SmartLabelFragmentHandler extends Handler {
  final SmartLabelFragment fragment;
  
  SmartLabelFragmentHandler(SmartLabelFragment activity) {
    this.fragment = activity;
  }
  
  @Override
  public final void handleMessage(Message msg) {
    // The loading indicator is dismissed for every message, whatever its code.
    this.fragment.dismissLoading();
    switch (msg.what) {
    case 0:
      SmartLabelFragment activity = this.fragment;
      SmartLabelExpandableAdapter adapter = new SmartLabelExpandableAdapter(
          activity.context, activity.labelGroups);
      activity.labelAdapter = adapter;
      activity.groupList.setAdapter(activity.labelAdapter);
      // Every group is expanded; for example, two groups expand indexes 0 and 1.
      int count = activity.labelGroups.size();
      for (int i = 0; i < count; ++i) {
          activity.groupList.expandGroup(i);
      }
      break;
    }
  }
}
