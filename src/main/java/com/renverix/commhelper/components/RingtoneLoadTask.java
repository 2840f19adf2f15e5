/*
 * Restores cached ring and print states from the local database onto the in-memory contacts, then
 * tells a SmsLoadCallback. doInBackground reads each business row into a map keyed by phone
 * number. It then sets printing and ringtone on every contact phone whose number is in the map.
 * onProgressUpdate calls the listener on the UI thread. Nothing is published, so the listener is
 * not called, when the query returns no cursor or no usable rows.
 */
package com.renverix.commhelper.components;

import android.database.Cursor;
import android.os.AsyncTask;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.market.CommDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 加载联系人异步任务
 */
public final class RingtoneLoadTask extends AsyncTask<Object, Integer, String[]> {
	final class RingInfo {
		/**
		 * The first argument is printing and the second is ringtone; the caller passes columns 1
		 * and 2, so column 1 is printing and column 2 is ringtone.
		 */
		public RingInfo(int i, int j) {
			ringtone = j;
			printing = i;
		}

		public int ringtone;
		public int printing;
	}

	private SmsLoadCallback listener;

	private final int PROGRESS_DONE = 1;

	public RingtoneLoadTask(SmsLoadCallback smsLoadCallback) {
		this.listener = smsLoadCallback;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final String[] doInBackground(Object... params) {
		Cursor cursor = CommDatabase.getInstance().queryBusiness();
		Map map = null;
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				// Positions before the first row so that the moveToNext loop visits row 0.
				cursor.moveToPosition(-1);
				map = new HashMap();
				while (cursor.moveToNext()) {
					// Rows with an empty number are skipped, and a repeated number keeps the
					// values of its last row.
					if (cursor.getString(0).length() > 0) {
						map.put(cursor.getString(0), (new RingInfo(cursor
						    .getInt(1), cursor.getInt(2))));
					}
				}
				if (!cursor.isClosed()) {
					cursor.close();
				}
			} else {
				cursor.close();
				map = Collections.emptyMap();
			}
		}

		List<ContactBean> contactList = new ArrayList<ContactBean>();

		// The list is copied, but its ContactBean objects are shared, so the changes reach the
		// manager's contacts.
		contactList.addAll(ContactManager2.getInstance().getContactList());

		if (map != null && !map.isEmpty()) {
			int len = contactList.size();
			for (int i = 0; i < len; i++) {
				List<PhoneInner> phoneInners = contactList.get(i)
						.getPhones();
				for (int j = 0; j < phoneInners.size(); j++) {
					PhoneInner phoneInner = phoneInners.get(j);
					if (phoneInner.getMultiNumber() != null) {
						if (map.containsKey(phoneInner.getMultiNumber())) {
							RingInfo info = (RingInfo) map.get(phoneInner
									.getMultiNumber());
							phoneInner.setPrinting(Integer
									.valueOf(info.printing));
							phoneInner.setRingtone(Integer
									.valueOf(info.ringtone));
						}
					}
				}
			}

			publishProgress(new Integer[] { PROGRESS_DONE });
		}

		return null;
	}

	/*
	 * 更新进度
	 * 
	 * @see android.os.AsyncTask#onProgressUpdate(java.lang.Object[])
	 */
	@Override
	protected final void onProgressUpdate(Integer... progress) {
		Integer[] nums = progress;
		super.onProgressUpdate(nums);
		switch (nums[0]) {
		case PROGRESS_DONE:
			if (listener != null) {
				listener.onInitFinished(1);
			}
			break;
		}
	}
}
