/*
 * Reads every phone row from the contacts provider, normalises each number and looks up its caller
 * location. It collects one contact entry per row and one CallerInfo per distinct area code, then
 * replaces the stored labels and label contacts with them. It writes into the owning
 * ContactCache's shared collections and releases the load flag in finally. Afterwards it
 * broadcasts "com.renverix.label_collect_end".
 */
package com.renverix.commhelper.business;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.contact.SimpleContactWithNumber;
import com.renverix.commhelper.util.StringOperate;

import java.util.ArrayList;

/**
 * 联系人加载任务，加载完成后重置加载状态并发送广播
 * 
 */
final class ContactLoadTask implements Runnable {
	final ContactCache owner;

	ContactLoadTask(ContactCache cache) {
		owner = cache;
	}

	@Override
	public final void run() {
		// 清除过期数据
		owner.seenAreaCodes.clear();
		// Cleared so that area codes from an earlier scan do not stop their labels from being
		// recorded in this one.
		owner.callerInfos.clear();

		Cursor conCursor = null;
		try {
		conCursor = owner.context.getContentResolver().query(ContactCache.phoneUri, ContactCache.PROJECTION, null, null, null);
		ArrayList<SimpleContactWithNumber> list = new ArrayList<SimpleContactWithNumber>();
		if (conCursor != null && conCursor.moveToFirst()) {
			do {
				SimpleContactWithNumber info = new SimpleContactWithNumber();
				String number = conCursor.getString(conCursor.getColumnIndex(Phone.NUMBER));
				number = StringOperate.getNumerToPhone(number);
				String name = conCursor.getString(conCursor.getColumnIndex(Phone.DISPLAY_NAME));
				int contactId = conCursor.getInt(conCursor.getColumnIndex(Phone.CONTACT_ID));
				int dataVersion = conCursor.getInt(conCursor.getColumnIndex(Phone.DATA_VERSION));
				
				// 查询归属地
				CallerInfo callerInfo = PhoneNumberQuery.queryCallerInfo(number);
				// Any area code of zero or below becomes -1 with the unknown location text, so all
				// unresolved numbers share a single label.
				if (callerInfo.getAreacode() <= 0) {
					callerInfo.setStrLocation(owner.context.getString(R.string.unkonw));
					callerInfo.setAreacode(-1);
				}

				info.setNumber(number);
				info.setName(name);
				info.setContactId(contactId);
				info.setDataVersion(dataVersion);
				info.setCallerInfo(callerInfo);
				
				list.add(info);
				// The first CallerInfo seen for an area code becomes its label; for example, three
				// numbers with code 10 add only one entry.
				if(!owner.seenAreaCodes.contains(callerInfo.getAreacode())){
					owner.seenAreaCodes.add(callerInfo.getAreacode());
					owner.callerInfos.add(callerInfo);
				}
			} while (conCursor.moveToNext());
			
			// The store is rewritten only when the cursor has at least one row; a null or empty
			// cursor leaves the old labels in place.
			ContactCache.store.clearLabels();
			ContactCache.store.insertLabelNames(owner.callerInfos);
			ContactCache.store.insertLabelContacts(list);
		}

		} finally {
		// 关闭游标
		if (conCursor != null) {
			conCursor.close();
		}

		owner.finishLoad();
		}
		
		// Sent after finishLoad, even when nothing was stored; if the query or a lookup throws,
		// the exception propagates past the finally block and no broadcast is sent.
		Intent broadcast = new Intent("com.renverix.label_collect_end");
		owner.context.sendBroadcast(broadcast);

	}
}
