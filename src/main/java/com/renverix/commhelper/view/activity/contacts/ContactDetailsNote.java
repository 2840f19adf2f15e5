/*
 * Shows a contact's call history in a list. onBindEvents hands this object to a ThreadPoolManager,
 * whose run builds several dial forms of each phone number given to setPhoneInners. It queries
 * CallLogManager once with all of them and posts the result to the UI thread. There the shared
 * callBeans list that callAdapter displays is replaced, and the adapter is notified through
 * RefreshAdapterRunnable.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.CallLogManager;
import com.renverix.commhelper.components.ThreadPoolManager;
import com.renverix.commhelper.view.activity.contacts.adapter.CallLogAdapter;
import com.renverix.commhelper.view.custom.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ContactDetailsNote extends BaseLinearLayout implements Runnable{

	public ArrayList<CallBean> callBeans = null;
	private List<PhoneInner> phoneInners;
	private ThreadPoolManager phoneNumberLoader = new ThreadPoolManager();
	private RefreshAdapterRunnable refreshTask = new RefreshAdapterRunnable();
	private CallLogAdapter callAdapter;
	private TextView historyTitleText;
	private ListView historyListView;
	
	public ContactDetailsNote(Context context) {
		// Only this constructor finds the views and creates the adapter; the adapter keeps this
		// same callBeans instance, which run later refills.
		super(context);
		historyTitleText = (TextView) findViewById(R.id.history_tv);
		callBeans = new ArrayList<CallBean>();
		callAdapter = new CallLogAdapter(getContext(), callBeans);
		historyListView = (ListView)findViewById(R.id.listView);
		historyListView.setAdapter(callAdapter);
		historyListView.setEmptyView(findViewById(R.id.empty));
	}
	
	public ContactDetailsNote(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void initViews() {
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.contact_details_note;
	}
	
	public void setPhoneInners(List<PhoneInner> phoneInners) {
		this.phoneInners = phoneInners;
	}
	
	final class RefreshAdapterRunnable implements Runnable {

		RefreshAdapterRunnable(){
		}

		@Override
		public final void run() {
			callAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onBindEvents() {
		phoneNumberLoader.execute(this);
	}

	@Override
	public void run() {
		// Results are gathered in a local list so that callBeans is only changed on the UI thread.
		final ArrayList<CallBean> loaded = new ArrayList<CallBean>();
		if (phoneInners != null && phoneInners.size() > 0) {
			ArrayList<String> numbers = new ArrayList<String>();
			for (PhoneInner phoneInner : phoneInners) {
				// Empty numbers are skipped; each remaining number adds six forms, itself and five
				// prefixed variants, so two numbers give twelve query entries.
				if (TextUtils.isEmpty(phoneInner.getMultiNumber())) {
					continue;
				}
				numbers.add(phoneInner.getMultiNumber());
				numbers.add("12593" + phoneInner.getMultiNumber());
				numbers.add("+86" + phoneInner.getMultiNumber());
				numbers.add("950961" + phoneInner.getMultiNumber());
				numbers.add("950962" + phoneInner.getMultiNumber());
				numbers.add("950963" + phoneInner.getMultiNumber());
			}
			if (!numbers.isEmpty()) {
				// A null or empty query result leaves loaded empty, and the list is then cleared.
				ArrayList<CallBean> calls = CallLogManager.queryCallsByNumbers(numbers);
				if (calls != null && calls.size() > 0) {
					loaded.addAll(calls);
				}
			}
		}
		// post moves the swap to the UI thread, where clear, addAll and the notify happen
		// together, so the adapter never sees a half-filled list.
		post(new Runnable() {
			@Override
			public void run() {
				callBeans.clear();
				callBeans.addAll(loaded);
				refreshTask.run();
			}
		});
	}
	
	public void applyTextTheme(){
		ThemeUtils.setTextColor(historyTitleText, "info_menu_text_selected");
	}
}
