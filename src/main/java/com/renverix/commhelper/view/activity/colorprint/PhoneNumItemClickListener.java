/*
 * Item tap handler for PhoneNumActivity's contact list. It returns the chosen contact to the
 * caller and closes the screen.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.util.CommonUtil;

/**
 * 选择联系人列表单击事件
 * */
final class PhoneNumItemClickListener implements AdapterView.OnItemClickListener {

    final PhoneNumActivity activity;

    /**
     * Returns the tapped contact's name and number with RESULT_OK. The position indexes
     * contacts directly, so list order must match.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        // Each contact is a ContentValues entry with "name" and "number" keys. The name is passed
        // exactly as stored, so it may be null.
        intent.putExtra("phoneName", activity.contacts.get(position).getAsString("name"));
        String s = activity.contacts.get(position).getAsString("number");
        // Only the number is cleaned by getReplaceSpace, and only when it is present. A missing
        // number is still sent as a null extra.
        if(s != null)
            s = CommonUtil.getReplaceSpace(s);
        intent.putExtra("phoneNumber", s);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    PhoneNumItemClickListener(PhoneNumActivity phoneNumActivity)
    {
        activity = phoneNumActivity;
    }
}
