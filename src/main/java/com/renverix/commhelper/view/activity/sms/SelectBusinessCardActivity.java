/*
 * Shows the full contact list in an expandable list with a search box. Contacts are copied from
 * the shared ContactManager2 cache into the contacts field, the same list the ContactsAdapter
 * holds. loadContacts and filterContacts rebuild that list and update the adapter, either directly
 * or through MSG_ messages handled by BusinessCardHandler. Item clicks, scrolling, the letter
 * index, search text and the callbacks registered with TabHostActivity are handled by separate
 * helper classes that receive this activity. Network results arrive in onSuccess, which either
 * pops up group content or plays a ringtone preview in MusicPlayWindow, and onPause dismisses that
 * window.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.RingBean;
import com.renverix.commhelper.bean.colorprint.Response.CurCyResponse;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.AllSetToneRespBean;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;
import com.renverix.commhelper.util.ringtone.RingUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactsAdapter;
import com.renverix.commhelper.view.custom.BusinessCardListHelper;
import com.renverix.commhelper.view.custom.DirMenuPopup;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.MyLetterListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 选择名片界面
 */
public class SelectBusinessCardActivity extends BaseActivity {
	EditText searchEdit;
	ContactsAdapter contactAdapter;
	ExpandableListView listView;

	DirMenuPopup popupHolder;
	Context context;
	ColorPrintRequester dataLoader;
	RingtoneService dataService;

	/**
	 * Shared with contactAdapter as its data list; loadContacts and filterContacts clear and
	 * refill it in place. Initial capacity is 200.
	 */
	List<ContactBean> contacts = new ArrayList<ContactBean>(200);
	private LoadingDialog loadingDialog = null;
	private ContactManager2 contactCache = ContactManager2
			.getInstance();

	Handler handler;
	/**
	 * Message codes for BusinessCardHandler, numbered 1 to 7 in order.
	 */
	private final int MSG_UPDATE_LIST = 1;
	private final int MSG_SHOW_LOADING = MSG_UPDATE_LIST + 1;
	private final int MSG_HIDE_LOADING = MSG_SHOW_LOADING + 1;
	private final int MSG_REFRESH_COUNT = MSG_HIDE_LOADING + 1;
	private final int MSG_FILTER = MSG_REFRESH_COUNT + 1;
	private final int MSG_RESET = MSG_FILTER + 1;
	private final int MSG_CLEAR = MSG_RESET + 1;
	/** 首字母浮动显示 */
	BusinessCardListHelper letterController;
	View contentView;

	InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(this);
		contentView = inflater.inflate(R.layout.sms_select_businesscard, null);
		setContentView(contentView);
		context = this;

		handler = new BusinessCardHandler(this);

		searchEdit = (EditText) findViewById(R.id.search);
		searchEdit.clearFocus();
		searchEdit.addTextChangedListener(searchWatcher);
		listView = (ExpandableListView) findViewById(R.id.ExpandableListView01);
		// getParent() is non-null when this activity is embedded in an ActivityGroup, and the
		// adapter then uses the parent as its context.
		if (getParent() != null) {
			contactAdapter = new ContactsAdapter(getParent(), contacts);
		} else {
			contactAdapter = new ContactsAdapter(this, contacts);
		}
		contactAdapter
				.setListener(new BusinessCardContactListener(this));
		listView.setAdapter(contactAdapter);

		listView.setOnScrollListener(new SelectBusinessCardScrollListener(this));

		if (TabHostActivity.getInstance() != null) {
			// Both callbacks are registered under the same index 2, and only when a
			// TabHostActivity instance exists.
			TabHostActivity.getInstance().addGroupCallback(
					new BusinessCardConfirmListener(this), 2);
		}

		// When Constant.testFlag(1) holds, loadContacts runs in both blocks. Otherwise
		// showLoadingDialog runs in both, and the second call leaves the already showing dialog as
		// it is.
		showLoadingDialog();
		if (Constant.testFlag(1)) {
			loadContacts();
		}

		if (TabHostActivity.getInstance() != null) {
			TabHostActivity.getInstance().addGroupCallback(
					new BusinessCardListener(this), 2);
		}

		if (Constant.testFlag(1)) {
			loadContacts();
		} else {
			showLoadingDialog();
		}

	}

	/** 加载联系人数据 */
	final void loadContacts() {

		// Refilled in place because the adapter holds this same list object.
		contacts.clear();

		contacts.addAll(contactCache.getAllContacts());
		LogUtils.e("lmh", "----联系人数-----"
				+ contactCache.getAllContacts().size());

		// The list update and reset are posted rather than run directly, so they happen on a later
		// pass of the handler's looper.
		handler.sendEmptyMessage(MSG_UPDATE_LIST);
		handler.sendEmptyMessage(MSG_RESET);
	}

	@Override
	protected void onDestroy() {
		searchEdit = null;
		contactAdapter = null;
		listView = null;
		if (dataLoader != null) {
			dataLoader.releaseRequests();
			dataLoader = null;
		}
		// Pending update, loading and count messages are removed before the handler is dropped.
		if (handler != null) {
			handler.removeMessages(MSG_UPDATE_LIST);
			handler.removeMessages(MSG_SHOW_LOADING);
			handler.removeMessages(MSG_HIDE_LOADING);
			handler.removeMessages(MSG_REFRESH_COUNT);
		}
		handler = null;
		contentView = null;
		inputMethodManager = null;

		if (contacts != null) {
			contacts.clear();
		}

		contacts = null;

		loadingDialog = null;
		if (letterController != null) {
			letterController.release();
		}
		super.onDestroy();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		BackgroundUtil.setBackGround(this);
		StatisiticUtil.onResume(this);
	}


	@Override
	protected void onPause() {
		super.onPause();
		MusicPlayWindow.getInstance(this).dismiss();

	}

	/** 重新创建首字母索引 */
	static void resetLetterController(SelectBusinessCardActivity activity) {
		// Releases the previous letter index helper before building a new one over the full cached
		// contact list, so only one helper is alive at a time.
		if (activity.letterController != null) {
			activity.letterController.release();
		}
		activity.letterController = null;
		MyLetterListView letterListView = (MyLetterListView) activity
				.findViewById(R.id.MyLetterListView01);
		activity.letterController = new BusinessCardListHelper(activity,
				letterListView, ContactManager2.getInstance().getAllContacts());
		activity.letterController
				.setLetterListener(new BusinessCardLetterListener(activity));
	}

	/**
	 * A null argument keeps the adapter's current list but still notifies it. The hint count comes
	 * from the argument, which shadows the contacts field.
	 */
	public final void refreshContacts(List<ContactBean> contacts) {
		if (contactAdapter != null) {
			if (contacts != null) {
				contactAdapter.setContacts(contacts);
			}

			contactAdapter.notifyDataSetChanged();
		}

		String total = CommonUtil.getTextResIdToStr(R.string.strContactTotal);
		int size = contacts.size();
		String articleUnit = CommonUtil.getTextResIdToStr(R.string.strPerpon);
		searchEdit.setHint(total + size + articleUnit);

	}

	/**
	 * 搜索监听器
	 */
	private TextWatcher searchWatcher =new SelectBusinessCardTextWatcher(this);

	final void showLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}

		// hint is null here, so the dialog always shows msg_loading.
		String hint = null;
		if (!TextUtils.isEmpty(hint)) {
			loadingDialog.setMessage(hint);
		} else {
			loadingDialog.setMessage(R.string.msg_loading);
		}

		// show() is skipped when the dialog is already visible, so repeated calls leave a single
		// showing dialog.
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	public final void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/** 筛选联系人，重新加载数据 */
	public final void filterContacts() {

		String filterString;
		String key;
		try {
			
			if (contactAdapter != null) {
				filterString = searchEdit.getText().toString();
				// contacts is emptied first and refilled from the cache, so each filter starts
				// from all contacts.
				contacts.clear();

				List<ContactBean> allContact = contactCache.getAllContacts();
				// An empty or whitespace-only query restores the whole list and clears the adapter
				// keyword.
				if (filterString.trim().length() > 0) {
					// Matching uses the lowercased text, while the adapter keyword keeps the text
					// as typed.
					key = filterString.toLowerCase();
					int size = allContact.size();
					for (int i = 0; i < size; i++) {
						if (null == allContact.get(i)) {
							continue;
						}
						ContactBean contactInfo = allContact.get(i);
						// Start and end are reset to -1 on every contact before matching, so
						// values left by an earlier search are cleared.
						contactInfo.setStart(-1);
						contactInfo.setEnd(-1);

						// Contacts are tested with searchDirectoryActivity first and with
						// searcHavaPhone only when that fails; either way a contact is added at
						// most once.
						if (ContactInfoUtil.searchDirectoryActivity(
								contactInfo, key)) {
							contacts.add(contactInfo);
							continue;
						} else if (ContactInfoUtil.searcHavaPhone(
								contactInfo, key)) {
							contacts.add(contactInfo);
							continue;
						} else {
							continue;
						}

					}
					// The keyword is set only when at least one contact matched; with no matches
					// it keeps its previous value.
					if (contacts.size() > 0) {
						contactAdapter.setKeyword(filterString);
					}
				} else {
					contactAdapter.setKeyword((String) null);
					contacts.addAll(allContact);
				}
				contactAdapter.setContacts(contacts);
				contactAdapter.notifyDataSetChanged();
				String titleStr = CommonUtil
						.getTextResIdToStr(R.string.strContactTotal);
				// The hint shows the size of the whole cached list, not the number of matches.
				int size = allContact.size();
				String unit = CommonUtil.getTextResIdToStr(R.string.strPerpon);
				searchEdit.setHint(titleStr + size + unit);
			}
		} catch (Exception e) {

			// Any exception during filtering is printed, and the list keeps whatever state it had
			// reached.
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(BusinessRequest req, Object obj) {
		// Dispatches on the request type; codes other than 205 and 10 are ignored.
		switch (req.reqTypeInt) {
		case 205:
			CurCyResponse resp = (CurCyResponse) obj;
			if (resp != null && resp.isSuccess()) {

				CommonUtil.popupGroupContent(resp, context);
			}
			break;
		case 10:
			AllSetToneRespBean temp = (AllSetToneRespBean) obj;
			if (temp != null && temp.isSuccess()) {
				RingBean rb = RingUtil.getRingBeanBySetTone(temp);
				// A ring without a URL gives a toast instead of playback.
				if (rb != null && rb.getUrl() != null) {
					MusicPlayWindow.getInstance(context).play(
							rb.getName(), rb.getUrl());
				} else {
					CommonUtil.showToastInfo(
							R.string.msg_user_have_ringtone, context);
				}

			}
			break;
		}
	}

}
