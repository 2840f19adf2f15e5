/*
 * Opens the multi-number call dialog for one of the shown contact's phones when a call control is
 * clicked.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.multinumber.MultinumberUtils;

import java.util.List;

/**
 * 打电话
 */
final class ContactDetailsCallClickListener implements View.OnClickListener {

    final ContactDetailsActivity activity;

    ContactDetailsCallClickListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        List<PhoneInner> array = activity.contact.getPhones();
        // The phone's position in contact.getPhones() comes from the view's R.id.lear_call tag; an
        // index at or past the list size does nothing.
        int index = (Integer) v.getTag(R.id.lear_call);
        if (index < array.size()) {
            String multiNum = CommonUtil.getReplaceSpace(array.get(index).getMultiNumber());
            MultinumberUtils.showCallDialog(activity, multiNum);// 多号码呼叫组件
        }

    }
}
