/*
 * Lists contacts from a cursor, one row per contact. newView inflates each row and tags it with a
 * holder of its views, and bindView shows local_name when it is non-empty and nick_name otherwise.
 */
package com.renverix.commhelper.view.activity.prinofen.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;

public class PrinofenContactAdapter extends CursorAdapter {
	public PrinofenContactAdapter(Context context, Cursor c) {
		super(context, c);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ContactViewHolder viewHolder = (ContactViewHolder) view.getTag();
		String nickName = cursor.getString(cursor
				.getColumnIndex("nick_name"));
		String localName = cursor.getString(cursor
				.getColumnIndex("local_name"));
		if (TextUtils.isEmpty(localName)) {
			viewHolder.childName.setText(nickName);
		} else {
			viewHolder.childName.setText(localName);
		}
		// The unread counter is always set to 0 and hidden, so no row here shows an unread count.
		String unread_count = String.valueOf(0);
		viewHolder.unreadCount.setText(unread_count);
		viewHolder.unreadCount.setVisibility(View.GONE);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.child, null);
		ContactViewHolder viewHolder = new ContactViewHolder();
		viewHolder.childName = (TextView) view.findViewById(R.id.childto);
		viewHolder.chatText = (TextView) view.findViewById(R.id.chat);
		viewHolder.userPhoto = (ImageView) view.findViewById(R.id.user_photo);
		viewHolder.unreadCount = (TextView) view
				.findViewById(R.id.prinofen_unread_count);
		view.setTag(viewHolder);
		return view;
	}

	private static final class ContactViewHolder {
		ImageView userPhoto;
		TextView unreadCount;
		TextView chatText;
		TextView childName;
	}
}
