/*
 * Opens GroupMember_TwoActivity from SmartLabelFragment with a bundle that holds type 2 and a
 * GroupInfo with no title or id set. Unlike SmartLabelGroupMemberClick, it uses
 * startActivityForResult with code 0, so the fragment receives the result.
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
final class SmartLabelMemberClick implements View.OnClickListener {
    final SmartLabelFragment fragment;

    SmartLabelMemberClick(SmartLabelFragment activity) {
        this.fragment = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.fragment.context, GroupMember_TwoActivity.class);
        Bundle b = new Bundle();
        GroupInfo groupBean = new GroupInfo();
        b.putSerializable("groupBean", groupBean);
        b.putInt("type", 2);
        intent.putExtra("bundle", b);
        this.fragment.startActivityForResult(intent, 0);
    }
}
