/*
 * Shows every contact from the PrinofenContract contact URI, unfiltered and unsorted, and
 * ContactItemClickListener handles taps. getDisplayName picks a name from the cursor's current
 * row.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import cn.com.prinofen.store.PrinofenContract;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.prinofen.adapter.PrinofenContactAdapter;

public class PrinofenContactActivity extends Activity {
	
	// 通讯录公用列表
	private ListView listView;
	Cursor cursor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prinofen_contact);
		listView=(ListView)findViewById(R.id.listview_contact);
		// The query runs on the UI thread, and the adapter and getDisplayName share this one
		// cursor.
		cursor=getContentResolver().query(PrinofenContract.CONTACT_URI, new String[]{"user_id","nick_name","local_name","photo_path","impresa","_id"}, null, null,null);
		PrinofenContactAdapter adapter=new PrinofenContactAdapter(this, cursor);
		listView.setAdapter(adapter);
		// 点击某个联系人
		listView.setOnItemClickListener(new ContactItemClickListener(this));
	}

	// 取联系人显示名：优先本地名，其次昵称
	static String getDisplayName(PrinofenContactActivity activity) {
		// This reads whatever row the shared cursor is on, so the caller must position it first.
		// The name falls back from local_name to nick_name to an empty string and is never null.
		String name = activity.cursor.getString(activity.cursor.getColumnIndex("local_name"));
		if (TextUtils.isEmpty(name)) {
			name = activity.cursor.getString(activity.cursor.getColumnIndex("nick_name"));
			if (TextUtils.isEmpty(name)) {
				name = "";
			}
		}
		return name;
	}

	@Override
	protected void onDestroy() {
		if (cursor != null)
			cursor.close();
		super.onDestroy();
	}

}
