/*
 * Opens a chat with the tapped contact. The contact activity's shared cursor is moved to the
 * tapped row, and that row's user_id and display name become the target and contactName extras of
 * a PrinofenChatActivity intent.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

final class ContactItemClickListener implements
		AdapterView.OnItemClickListener {
	final PrinofenContactActivity activity;
	
	ContactItemClickListener(PrinofenContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		boolean result = activity.cursor.moveToPosition(position);
		// If the row can't be reached, moveToPosition returns false and the tap does nothing.
		if(result) {
			int target = activity.cursor.getInt(activity.cursor.getColumnIndex("user_id"));
			Cursor cursor = activity.cursor;
			String contactName = PrinofenContactActivity.getDisplayName(activity);
							
			Intent intent = new Intent(activity, PrinofenChatActivity.class);
			intent.putExtra("target", target);
			intent.putExtra("contactName", contactName);
			activity.startActivity(intent);
		}
	}
}
