/*
 * Binds each conversation cursor row to a name, its last message text and a checkbox whose state
 * comes from the shared selection map in PrinofenConversationDeleteActivity.
 */
package com.renverix.commhelper.view.activity.prinofen.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.prinofen.PrinofenConversationDeleteActivity;

/**
 * 飞信会话批量删除列表的适配器
 */
public class PrinofenConversationDeleteAdapter extends CursorAdapter {

	public PrinofenConversationDeleteAdapter(Context context) {
		// Starts with no cursor and no auto-requery, so rows appear only once a cursor is supplied
		// to the adapter.
		super(context, null, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		((TextView) view.findViewById(R.id.tv_prinofen_name)).setText(cursor.getString(cursor
				.getColumnIndex("display_title")));
		((TextView) view.findViewById(R.id.tv_prinofen_last_msg_content)).setText(cursor.getString(cursor
				.getColumnIndex("content")));
		// The checkbox is set on every bind from whether this _id is a key in selectedThreads, so
		// a recycled row never keeps another thread's tick.
		String id = cursor.getString(cursor.getColumnIndex("_id"));
		((CheckBox) view.findViewById(R.id.usercheckbox)).setChecked(PrinofenConversationDeleteActivity.selectedThreads
				.containsKey(id));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.prinofen_conversation_delete_item, parent, false);
	}
}
