/*
 * Lists up to 50 recent call-log contacts that the user can select as SMS recipients. onCreateView
 * queries the call log for number and cached name in default order and skips rows without a cached
 * name or a number. It normalises each number with StringOperate.getNumerToPhone and drops
 * duplicates. It keeps only 11-digit numbers not starting with 0 that exist in ContactManager2's
 * SMS contact map, adding that map's SmsContactInfo. The host must be a SmsSeclectContactActivity,
 * which supplies the selection listener and the selected-number map; setUserVisibleHint reloads
 * that map whenever the tab becomes visible.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog.Calls;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.view.activity.sms.adapter.SmsContactSelectAdapter;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StringOperate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentContactFragment extends Fragment {

	private Context context;
	private ListView listView = null;
	private View rootView = null;
	/**
	 * Upper bound on rows in the list; the loop stops as soon as contacts holds this many.
	 */
	final private int maxCount = 50;
	private List<SmsContactInfo> contacts = new ArrayList<SmsContactInfo>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.recent_contact_fragment, null);
		context = this.getActivity();
		listView = (ListView) rootView.findViewById(R.id.recentContact);
		adapter = new SmsContactSelectAdapter(context, contacts);
		adapter.setSelectListener((SmsSeclectContactActivity) getActivity());
		adapter.setSelectedNumbers(((SmsSeclectContactActivity) getActivity())
				.getSelectedContacts());
		listView.setAdapter(adapter);
		// Keyed by normalised phone number; only numbers present here are shown.
		Map<String, SmsContactInfo> contactMap = ContactManager2.getInstance().getSmsContactMap();// 通讯录存取
																		// 放入hashmap
		ContentResolver resolver = context.getContentResolver();
		String[] project = { Calls.NUMBER, Calls.CACHED_NAME };
		Cursor cursor = resolver.query(Constant.CALL_URI, project, null, null,
				Calls.DEFAULT_SORT_ORDER);

		if (cursor != null && cursor.getCount() != 0) {
			LogUtils.d("lmh", "-----通讯助手加载通话记录列表3----");
			contacts.clear();
			while (cursor.moveToNext()) {
				// Checked before each row is read, so once 50 contacts are collected the remaining
				// call-log rows are not read.
				if(contacts.size() == maxCount){
					break;
				}
				String name = cursor.getString(cursor
						.getColumnIndex(Calls.CACHED_NAME));
				String number = cursor.getString(cursor
						.getColumnIndex(Calls.NUMBER));
				if (name != null && name.trim().length() > 0) {

					if (number == null) {
						continue;
					}
					String number_1 = StringOperate.getNumerToPhone(number);
					boolean contains = false;
					// Linear scan over the collected contacts comparing normalised numbers, so a
					// number that appears in several calls is listed once, at its first position
					// in the query order.
					for (int m = 0; m < contacts.size(); m++) {
						SmsContactInfo info = contacts.get(m);// 取出一个联系人
						contains = number_1.equals(StringOperate
								.getNumerToPhone(info.getNumber()));
						if (contains) {
							break;
						}
					}
					if (!contains) {
						// Only 11-digit numbers not starting with 0 pass; numbers of any other
						// length or with a leading 0 are left out.
						if (number_1.length() == 11
								&& !number_1.startsWith("0")) {
							if (contactMap.containsKey(number_1)) {
								SmsContactInfo info = contactMap
										.get(number_1);
								contacts.add(info);

								if (TextUtils.isEmpty(ContactManager2
										.getNameByNumber(number_1))) {

									ContactManager2 contactCache = ContactManager2
											.getInstance();
									// When no name is found for the number and findContactByNumber
									// also returns null, the shared cache reloads all contacts.
									if (contactCache.findContactByNumber(number_1) == null) {
										contactCache.getAllContacts();
									}
									if (contactCache.getSmsContactMap() != null
											&& contactCache.getSmsContactMap().containsKey(
													number_1)) {
										(ContactManager2.getInstance().getSmsContactMap()
												.get(number_1)).getName();
									}

								}

							}
						}
					}

				}
			}
			// Refreshed only when the cursor returned rows; otherwise the adapter keeps the
			// initially empty list.
			adapter.setContacts(contacts);
			adapter.notifyDataSetChanged();
		}
		// The cursor is closed whether or not it held rows.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return rootView;
	}

	private SmsContactSelectAdapter adapter = null;

	Map<String, String> selectedNumbers = new HashMap<String, String>();

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// getActivity() is null before the fragment is attached, and adapter is null before
		// onCreateView, so either case skips the refresh.
		if (isVisibleToUser && getActivity() != null) {
			selectedNumbers = ((SmsSeclectContactActivity) getActivity())
					.getSelectedContacts();
			if (adapter != null) {
				adapter.setSelectedNumbers(selectedNumbers);
				adapter.notifyDataSetChanged();
			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
