/*
 * Shows the adapter's shared CommonDialog to confirm deleting a period; a new
 * ConfirmDeleteListener for this row's holder is attached on each click, so the single dialog acts
 * on the row last tapped.
 */
package com.renverix.commhelper.view.activity.companycaiyin.a;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    final PeriodAdapter   adapter;
    private final PeriodAdapter.ViewHolder           holder;
    
    @Override
    public void onClick(View v) {
        adapter.dialog.setTitleText("用户提醒")
        .setMessage("确定删除此启用时段")
        .setLeftButtonText("确定")
        .setRightButtonText("取消")
        .setLeftButtonListener(new ConfirmDeleteListener(this, holder))
        .show();
    }
    DeleteClickListener(PeriodAdapter  adapter, PeriodAdapter.ViewHolder  holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
