/*
 * Toggles a PeroidAdapter row's slider on tap by flipping the holder's enabled flag and swapping
 * the image to match. It then passes the holder's current position and new state to the adapter's
 * OnToggleListener, if one is set.
 */
package com.renverix.commhelper.view.activity.companycaiyin.a;

import android.view.View;

import com.renverix.commhelper.R;

final class SwitchClickListener implements View.OnClickListener {
    final PeroidAdapter   adapter;
    private final PeroidAdapter.ViewHolder           holder;
    
    @Override
    public void onClick(View v) {
        boolean isOpen = holder.enabled;
        if (isOpen) {
            holder.switchImage.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.txzsjt_cy_slider_off));
            holder.enabled = false;
        } else {
            holder.switchImage.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.txzsjt_slider_on));
            holder.enabled = true;
        }
        // The flag is updated first so the listener receives the state after the tap; a row shown
        // on reports false.
        if (adapter.listener != null) {
            adapter.listener.onToggle(holder.position, holder.enabled);
        }

    }
    SwitchClickListener(PeroidAdapter  adapter, PeroidAdapter.ViewHolder  holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
