/*
 * Opens GroupManagerActivity from SmartLabelFragment with request code 0. It calls the fragment's
 * startActivityForResult, so the result returns to the fragment and not to its host activity.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.view.activity.contacts.GroupManagerActivity;

/**
 * 标签页 - 标签管理
 * 
 */
final class SmartLabelManageClick implements View.OnClickListener {
    final SmartLabelFragment fragment;

    SmartLabelManageClick(SmartLabelFragment activity) {
        this.fragment = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.fragment.context, GroupManagerActivity.class);
        this.fragment.startActivityForResult(intent, 0);
    }
}
