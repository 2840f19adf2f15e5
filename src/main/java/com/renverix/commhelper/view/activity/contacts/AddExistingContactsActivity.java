/*
 * Lists the phone's contacts from ContactManager2 with a search box and a letter index. The
 * contacts list is shared with the adapter: onCreate fills it with every contact, and
 * filterContacts rebuilds it in place from the search text, then tells the adapter to redraw.
 * Scrolling, item clicks, letter jumps and text changes go to separate listener classes that hold
 * this activity. Any result from an activity started here closes this screen.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactAdapter;
import com.renverix.commhelper.view.custom.BusinessCardListHelper;
import com.renverix.commhelper.view.custom.MyLetterListView;

import java.util.ArrayList;
import java.util.List;

public class AddExistingContactsActivity extends BaseActivity {
	EditText searchEdit;
	ListView contactListView;
	/**
	 * Backing list of the adapter; while the screen is alive it is changed in place rather than
	 * replaced, so the adapter always sees the current contents.
	 */
	List<ContactBean> contacts = new ArrayList<ContactBean>(200);;
	private ContactAdapter contactsAdapter;
	private TextWatcher searchWatcher = new SearchTextWatcher(this);
	String existContactExtra;
	InputMethodManager inputMethodManager;
	View contentView;
	BusinessCardListHelper letterIndexHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no contacts there is nothing to list, so the screen is closed; finish only
		// schedules the close, so the rest of onCreate still runs.
		if (ContactManager2.getInstance().getContactCount() == 0) {
			finish();
		}
		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		existContactExtra = getIntent().getStringExtra("AddExistContact");

		LayoutInflater inflater = LayoutInflater.from(this);
		contentView = inflater.inflate(R.layout.add_existcontact, null);
		setContentView(contentView);

		searchEdit = (EditText) this.findViewById(R.id.search);
		searchEdit.clearFocus();
		searchEdit.addTextChangedListener(searchWatcher);
		contactListView = (ListView) findViewById(R.id.addExistContactList);
		contactsAdapter = new ContactAdapter(this, contacts);
		contactListView.setAdapter(contactsAdapter);
		contactListView.setOnScrollListener(new AddExistingContactsScrollListener(this));
		contactListView.setOnItemClickListener(new AddExistingItemClickListener(this));
		
		contacts.addAll(ContactManager2.getInstance().getContacts());
		if (contactsAdapter != null) {
			contactsAdapter.notifyDataSetChanged();
		}
		
		//搜索提示
		String strtotal = CommonUtil.getTextResIdToStr(R.string.strContactTotal);
		// The hint joins the total label, the contact count and the person label with no spaces,
		// e.g. label + "120" + label for 120 contacts.
		String total = ContactManager2.getInstance().getContactCount() + "";
		String strPerpon = CommonUtil.getTextResIdToStr(R.string.strPerpon);
		searchEdit.setHint(strtotal + total + strPerpon);
		
		if(letterIndexHelper != null){
			letterIndexHelper.destroy();
		}
		letterIndexHelper = null;
		MyLetterListView letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		this.letterIndexHelper = new BusinessCardListHelper(this, letterListView, ContactManager2.getInstance().getContacts());
		letterIndexHelper.setLetterListener(new AddExistingPositionListener(this));
	}
	
	@Override
	protected void onDestroy() {
		if(letterIndexHelper != null){
			letterIndexHelper.destroy();
		}
		if(contacts != null){
			contacts.clear();
			contacts = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Closes this screen whatever the request code, result code or data.
		finish();
		super.onActivityResult(requestCode, resultCode, data);
	}

	public final void filterContacts() {
		// The watcher is attached in onCreate before the adapter is created, so this check skips
		// filtering until the adapter exists.
		if (this.contactsAdapter != null) {
			String keyword = this.searchEdit.getText().toString();
			// A blank or whitespace-only keyword, such as "  ", takes the else branch and restores
			// the full list; matching uses the lower-cased keyword with its spaces kept.
			if (keyword.trim().length() > 0) {
				keyword = keyword.toLowerCase();
				this.contacts.clear();
				List<ContactBean> contactList = ContactManager2.getInstance().getContacts();
				int size = contactList.size();
				for (int i = 0; i < size; i++) {
					ContactBean contact = contactList.get(i);
					if (contact != null) {
						// Start and end are reset to -1 before matching so marks left by an
						// earlier search do not carry over.
						contact.setStart(-1);
						contact.setEnd(-1);
						boolean m = ContactInfoUtil.searchAddExistingActivity(contact, keyword);
						if (m) {
							this.contacts.add(contact);
						}
					}
				}
				if (contacts.size() > 0) {
					this.contactsAdapter.escapeKeyword();
				}
				if(letterIndexHelper != null){
				}
			}else{
				this.contactsAdapter.escapeKeyword();
				this.contacts.clear();
				this.contacts.addAll(ContactManager2.getInstance().getContacts());
			}
			this.contactsAdapter.notifyDataSetChanged();
		}
	}

}
