/*
 * Opens the screen registered for the action string "action_Ring_OrderBoxActivity", passing the
 * tapped tone box as the "toneBoxInfo" extra. The box is looked up in the adapter's list at click
 * time, and the cast needs ToneBoxInfo to be Serializable.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

final class ToneBoxOrderClickListener implements View.OnClickListener {


	final ToneBoxAdapter adapter;
	private final int position;

	ToneBoxOrderClickListener(ToneBoxAdapter parent, int position) {
		adapter = parent;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent("action_Ring_OrderBoxActivity");
		intent.putExtra("toneBoxInfo", (Serializable) adapter.toneBoxes.get(position));
		adapter.context.startActivity(intent);
	}
}
