/*
 * Opens GroupManagerActivity from SmartLabelActivity with request code 0, so the result comes back
 * to that activity's onActivityResult.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.view.activity.contacts.GroupManagerActivity;

/**
 * 标签页 - 分组管理 
 * 
 */
final class SmartLabelGroupManagerClick implements View.OnClickListener {
  final SmartLabelActivity activity;
  
  SmartLabelGroupManagerClick(SmartLabelActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v) {
      Intent intent = new Intent(activity, GroupManagerActivity.class);
      this.activity.startActivityForResult(intent, 0);
  }
}
