/*
 * Opens CaiyinUsePeroidSettingActivity to edit a period, passing the row's displayed text as
 * "originalPeroidStr" and its current position as "id"; the result returns to the adapter's
 * activity under request code 100.
 */
package com.renverix.commhelper.view.activity.companycaiyin.a;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.view.activity.companycaiyin.CaiyinUsePeroidSettingActivity;

final class EditClickListener implements View.OnClickListener {
    final PeriodAdapter   adapter;
    private final PeriodAdapter.ViewHolder           holder;
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The label holds the formatted start-end string built in PeriodAdapter.getView, not the
        // raw GroupWorkTimeData times.
        intent.putExtra("originalPeroidStr", holder.label.getText().toString());
        intent.putExtra("id", holder.position);
        intent.setClass(adapter.activity, CaiyinUsePeroidSettingActivity.class);
        adapter.activity.startActivityForResult(intent, 100);
    }
    EditClickListener(PeriodAdapter  adapter, PeriodAdapter.ViewHolder  holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
