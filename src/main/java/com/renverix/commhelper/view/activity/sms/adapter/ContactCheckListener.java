/*
 * Turns a tap on a row's checkbox in the selected-contacts list into a handler message for the
 * owning SelectedContactAdapter. The message has code 10086 and carries the row position in arg1.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

/**
 * 短信选择页面-已选择结论对应的checkbox监听
 */
final class ContactCheckListener implements View.OnClickListener {

    /**
     * 对应的adapter
     */
    final SelectedContactAdapter adapter;
    /**
     * 位置
     */
    private final int position;

    /**
     * 构造函数
     *
     * @param adapter  对应的adapter
     * @param position 位置
     */
    ContactCheckListener(SelectedContactAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // 反转control状态
        CheckBox cbox = (CheckBox) v;
        // A CheckBox flips its own state before its click listener runs, so this second flip puts
        // back the state shown before the tap. Any real change is left to whatever handles the
        // message.
        cbox.setChecked(!cbox.isChecked());

        // The message comes from the adapter's own handler, so it is delivered on the thread that
        // handler is bound to.
        Message msg = adapter.handler.obtainMessage();
        msg.what = 10086;
        msg.arg1 = position;
        adapter.handler.sendMessage(msg);
    }
}
