/*
 * Opens a recent conversation. The activity's cursor is moved to the tapped row, and its target id
 * and display title are passed to PrinofenChatActivity as the target and contactName extras, the
 * same keys the contact list uses.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.util.StatisiticUtil;

final class RecentItemClickListener implements AdapterView.OnItemClickListener {
	final PrinofenConversationActivity activity;
	
	RecentItemClickListener(PrinofenConversationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {	
		// The cursor rows must line up with list positions, because the values are read from
		// whatever row this position selects.
		activity.cursor.moveToPosition(position);
		int target = activity.cursor.getInt(activity.cursor
				.getColumnIndex("target"));
		String contactName = activity.cursor.getString(activity.cursor
				.getColumnIndex("display_title"));
		Intent intent = new Intent();
		intent.setClass(activity.context, PrinofenChatActivity.class);
		intent.putExtra("target", target);
		intent.putExtra("contactName", contactName);

		activity.startActivity(intent);
		
		// The statistics event prinofen_chat_from_recent is recorded after the chat launch is
		// requested.
		StatisiticUtil.functiontSatistics(activity.context, "prinofen_chat_from_recent");
	}
}
