/*
 * Shows the device's contacts in one of two modes: a flat list with a letter index, or an
 * expandable list of groups. A company header sits above the list, and the search box also matches
 * company directory contacts; long-press menus offer calling, texting, sharing a card and
 * deleting. onCreate wires views and helper listeners, starts background loading and registers
 * observers with the parent TabHostActivity, which must exist because getParent() is cast and used
 * without a check. reloadData refills contactList for currentGroupId and posts work as msg* codes
 * to a DirectoryActivityHandler. UserData's contact order type picks the mode, and
 * refreshContactList swaps adapters to match.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.RingBean;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.colorprint.Response.CurCyResponse;
import com.renverix.commhelper.bean.colorprint.Response.GetCyInfoResponse;
import com.renverix.commhelper.bean.companybusiness.res.TelephoneGroupRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.contact.ExpandGroupInfo;
import com.renverix.commhelper.bean.contact.SearchBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.AllSetToneRespBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingRespon;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.ContactCache2;
import com.renverix.commhelper.business.ContactGroupManager;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.business.CorpAddressCache;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.RingQueryTask;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.market.CommDatabase;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.util.GuideUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.multinumber.MultinumberUtils;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;
import com.renverix.commhelper.util.ringtone.RingUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.contactbackups.ContactBackupsActivity;
import com.renverix.commhelper.view.activity.contacts.adapter.CompanyGroupAdapter;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactsAdapter;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactsExpandableAdapter;
import com.renverix.commhelper.view.activity.contacts.adapter.SearchResultContactAdapter;
import com.renverix.commhelper.view.activity.sms.SmsChatActivity;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.BusinessCardListHelper;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.CompanyHeadView;
import com.renverix.commhelper.view.custom.DirMenuPopup;
import com.renverix.commhelper.view.custom.GroupSelectPopup;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.MyLetterListView;
import com.renverix.commhelper.view.custom.SearchView;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * The class takes clicks on the create and menu buttons, and BusinessHttp results through
 * onSuccess; onError and onPreExecute are left empty, so failed requests change nothing here.
 */
@SuppressLint("NewApi")
public class DirectoryActivity extends BaseActivity implements View.OnClickListener, BusinessHttp.ResultCallback {
	static final String TAG = DirectoryActivity.class.getSimpleName();
	View rootView;
	ExpandableListView expandableList;
	ActionPopupMenu menuDialog;
	private LinearLayout titleLayout;
	InputMethodManager inputMethodManager;
	/**
	 * Shared singleton that every contact lookup in this class goes through, both for the list and
	 * for search.
	 */
	ContactManager2 contactManager = ContactManager2.getInstance();
	ColorPrintRequester contactSettings;
	RingtoneService contactCache;

	private TabHostActivity tabHost;

	private LoadingDialog loadingDialog = null;

	private CorpAddressCache corpAddressManager;

	SearchResultContactAdapter searchAdapter;

	TextView groupTitle;

	DirMenuPopup companyDialog;

	GroupSelectPopup groupSelectView;

	CompanyHeadView headView;

	private CommonDialog longPressDialog;

	private CommonDialog deleteDialog;

	CommonDialog prinofenDialog = null;

	/**
	 * Replaced with the resource array each time showTitleMenu runs, so its initial size of four
	 * has no effect on the menu.
	 */
	private String[] menuItems = new String[4];

	int[] menuIcons = new int[] { R.drawable.sort_pic, R.drawable.contact_menu_caiyun_backup, R.drawable.contact_menu_merge_contact };

	/**
	 * Filled in onResume, where an empty company becomes the placeholder "nulll", and compared
	 * against lastCompany.
	 */
	private String currentCompany = "";
	PreferenceHelper companyPrefs;
	/**
	 * Seeded in onCreate so that onResume posts msgUpdateCompany only when the current company
	 * differs from the last one seen.
	 */
	private String lastCompany;
	/**
	 * These three item arrays are loaded from resources once, on the first long press, and reused;
	 * the row type decides which one a menu shows.
	 */
	private String[] longPressMultiItems;
	private String[] longPressChildItems;
	private String[] longPressOnlyItems;
	private ContactsExpandableAdapter groupAdapter;
	private ContactsAdapter contactAdapter;
	BusinessCardListHelper contactLoader;
	MyLetterListView letterList = null;
	CompanyHeadView headerView;
	ListView searchResultList;
	SearchView searchView;
	/**
	 * The result lists are reused across searches and cleared at the start of each searchContacts
	 * call.
	 */
	List<ContactBean> searchedContacts = new ArrayList<ContactBean>();
	List<CorpaddressContactBean> searchedCorpContacts = new ArrayList<CorpaddressContactBean>();
	Context context;
	Handler handler;
	private ImageButton logoButton;
	/**
	 * Handed to ContactsAdapter in initContactAdapter and refilled in place by reloadData,
	 * GroupSelectListener and refreshGroupSelect; onDestroy clears it and sets it to null.
	 */
	List<ContactBean> contactList = new ArrayList<ContactBean>(200);
	/**
	 * Filled by loadGroups with expandable groups in group mode and plain groups otherwise;
	 * GroupSelectListener indexes it by popup position.
	 */
	List<GroupInfo> groups = null;
	/**
	 * Message codes for DirectoryActivityHandler. The shown code posts msgGroupSort, msgLoadGroups
	 * and msgRefreshList from reloadData, and msgUpdateCompany from onCreate and onResume.
	 */
	private final int msgGroupSort = 1;

	private final int msgLoadGroups = 3;

	private final int msgRefreshContacts = 4;

	private final int msgRefreshHead = 5;

	private final int msgRefreshList = 6;

	private final int msgUpdateGroup = 7;

	private final int msgUpdateCompany = 8;

	private final int msgHideLoading = 9;

	private final int msgShowLoading = 11;

	private final int msgSortByLetter = 10;
	private final int msgReloadAll = 12;

	private ActivityTitle activityTitle;

	private ContactMenuListener contactMenuListener;

	private GroupContactMenuListener groupMenuListener;

	/**
	 * One instance is reused for every group-row long press. showGroupLongPressMenu sets
	 * groupIndex, childIndex and longPressType before showing the dialog, and the click handler
	 * reads them back. longPressType is TAG_SINGLE, TAG_MULTIPLE, TAG_EMPTY, a negative value, or
	 * otherwise an index into the contact's phones.
	 */
	final class GroupContactMenuListener implements CommonDialog.OnDialogButtonListener {
		public int groupIndex;
		public int childIndex;
		public int longPressType;
		private ContactBean contact;

		@Override
		public final void onDialogButtonClick(CommonDialog dialog, int index) {
			// The contact is looked up at click time, so the stored indexes refer to whatever
			// expandGroupList holds when the button is pressed, not when the menu opened.
			contact = expandGroupList.get(groupIndex).contactBeans.get(childIndex);
			List<PhoneInner> phones = contact.getPhones();
			String number = null;
			String phoneType = null;
			// Picks the number the menu acts on: the first phone for single rows, none for empty
			// or negative types, and the pressed phone for child rows.
			if (longPressType == ContactsAdapter.TAG_SINGLE) {
				number = phones.get(0).getMultiNumber();
				phoneType = phones.get(0).getNumberType();
			}
			else if (longPressType == ContactsAdapter.TAG_EMPTY || longPressType < 0) {
			}
			else {
				// For a child row, longPressType is the position of the pressed number in phones.
				number = phones.get(longPressType).getMultiNumber();
				phoneType = phones.get(longPressType).getNumberType();
			}
			LogUtils.d(TAG, "长按的手机号码===========" + number);
			// index is the position in whichever item array showGroupLongPressMenu chose, so the
			// same index means different actions for different row types.
			switch (index) {
			case 0:
				// A multi-number row shares the whole card: a name line followed by one
				// "type:number" line per phone. For example, two phones give three lines.
				if (longPressType == ContactsAdapter.TAG_MULTIPLE) {
					StringBuilder info = new StringBuilder();
					info.append(getString(R.string.business_card_name)).append(contact.getName());
					for (int j = 0; j < phones.size(); j++) {
						String xequipmentNum = phones.get(j).getMultiNumber();
						String equipmentNum = phones.get(j).getNumberType();
						info.append("\n").append(equipmentNum).append(":").append(xequipmentNum);
					}
					SmsUtil.sendBusinessCard(context, info.toString());
				}
				else if (phones == null || phones.size() == 0) {
					ToastUtil2.showShort("此联系人号码为空！");
					return;
				}
				else if (PhoneNumberUtils.isGlobalPhoneNumber(number)) {
					MultinumberUtils.showCallDialog(context, number);
				}
				else {
					ToastUtil2.showShort("号码异常");
				}
				break;
			case 1:
				// For multi-number and empty rows, index 1 deletes the contact; for other rows it
				// opens an SMS conversation with the chosen number.
				if (longPressType == ContactsAdapter.TAG_MULTIPLE || longPressType == ContactsAdapter.TAG_EMPTY) {
					showDeleteDialog(context, contact.getId());
				}
				else {
					LogUtils.d(TAG, "长按的手机号码===========" + contact.getName());
					if (phones == null || phones.size() == 0) {
						ToastUtil2.showShort("此联系人号码为空！");
						return;
					}
					// turnSmsChat returns null when no conversation can be built, and that case
					// gets an error toast instead of starting SmsChatActivity.
					ConversationInfo conv = SmsUtil.turnSmsChat(context, number, contact.getName());
					if (conv != null) {
						Intent smsChatIntent = new Intent(context, SmsChatActivity.class);
						smsChatIntent.putExtra("CONVERSATIONINFO", conv);
						context.startActivity(smsChatIntent);
					}
					else {
						ToastUtil2.showLong("获取联系人异常!");
					}
				}
				break;
			case 2:
				// Shares a card holding only the name when no single number was chosen, or the
				// name plus one "type:number" line.
				StringBuilder info = new StringBuilder();
				if (number == null) {
					info.append(getString(R.string.business_card_name)).append(contact.getName());
				}
				else {
					info.append(getString(R.string.business_card_name)).append(contact.getName());
					info.append("\n").append(phoneType).append(":").append(number);
				}
				SmsUtil.sendBusinessCard(context, info.toString());
				break;
			case 3:
				// Switches the parent to tab 0 and hands the number to its dial controller. This
				// needs a TabHostActivity parent; without one, the tap only closes the dialog.
				if (phones == null || phones.size() == 0) {
					ToastUtil2.showShort("此联系人号码为空！");
					return;
				}
				tabHost = (TabHostActivity) getParent();

				if (tabHost != null) {
					tabHost.selectTab(0);

					tabHost.dialController.dialNumber(number);

					if (number != null && "".equals(number.trim())) {
						tabHost.dialController.dialNumber(null);
					}
				}
				break;
			// Index 4 deletes regardless of row type; it only appears in item arrays with five
			// entries.
			case 4:
				showDeleteDialog(context, contact.getId());
				break;
			}
			// Reached on every path except the empty-phone early returns.
			dialog.cancel();
		}
	}

	/**
	 * Same flow as GroupContactMenuListener, but for letter mode: contactIndex points into
	 * contactList. The shared cards here use a fixed "号码" label instead of each phone's type.
	 */
	final class ContactMenuListener implements CommonDialog.OnDialogButtonListener {
		public int contactIndex;
		public int longPressType;
		private ContactBean contact;

		@Override
		public final void onDialogButtonClick(CommonDialog dialog, int index) {
			// Resolved against the current contactList at click time, so a refill between long
			// press and click changes which contact is used.
			contact = contactList.get(contactIndex);
			List<PhoneInner> phones = contact.getPhones();
			String number = null;
			String phoneType = null;
			if (longPressType == ContactsAdapter.TAG_SINGLE) {
				number = phones.get(0).getMultiNumber();
				phoneType = phones.get(0).getNumberType();
			}
			else if (longPressType == ContactsAdapter.TAG_EMPTY || longPressType < 0) {
			}
			else {
				number = phones.get(longPressType).getMultiNumber();
				phoneType = phones.get(longPressType).getNumberType();
			}
			LogUtils.d(TAG, "长按的手机号码===========" + number);
			switch (index) {
			case 0:
				if (longPressType == ContactsAdapter.TAG_MULTIPLE) {
					StringBuilder info = new StringBuilder();
					info.append(getString(R.string.business_card_name)).append(contact.getName());
					// Each phone adds a line with the fixed label and its number; two phones give
					// the name line plus two number lines.
					for (int j = 0; j < phones.size(); j++) {
						String xequipmentNum = phones.get(j).getMultiNumber();
						String equipmentNum = phones.get(j).getNumberType();
						info.append("\n").append("号码").append(":").append(xequipmentNum);
					}
					SmsUtil.sendBusinessCard(context, info.toString());
				}
				else if (phones == null || phones.size() == 0) {
					ToastUtil2.showShort("此联系人号码为空！");
					return;
				}
				else if (PhoneNumberUtils.isGlobalPhoneNumber(number)) {
					MultinumberUtils.showCallDialog(context, number);
				}
				else {
					ToastUtil2.showShort("号码异常");
				}
				break;
			case 1:
				if (longPressType == ContactsAdapter.TAG_MULTIPLE || longPressType == ContactsAdapter.TAG_EMPTY) {
					showDeleteDialog(context, contact.getId());
				}
				else {
					LogUtils.d(TAG, "长按的手机号码===========" + contact.getName());
					if (phones == null || phones.size() == 0) {
						ToastUtil2.showShort("此联系人号码为空！");
						return;
					}
					ConversationInfo conv = SmsUtil.turnSmsChat(context, number, contact.getName());
					if (conv != null) {
						Intent smsChatIntent = new Intent(context, SmsChatActivity.class);
						smsChatIntent.putExtra("CONVERSATIONINFO", conv);
						context.startActivity(smsChatIntent);
					}
					else {
						ToastUtil2.showLong("获取联系人异常!");
					}
				}
				break;
			case 2:
				StringBuilder info = new StringBuilder();
				if (number == null) {
					info.append(getString(R.string.business_card_name)).append(contact.getName());
				}
				else {
					info.append(getString(R.string.business_card_name)).append(contact.getName());
					// A single-number card carries the fixed label, not phoneType.
					info.append("\n号码:").append(number);
				}
				SmsUtil.sendBusinessCard(context, info.toString());
				break;
			case 3:
				if (phones == null || phones.size() == 0) {
					ToastUtil2.showShort("此联系人号码为空！");
					return;
				}
				tabHost = (TabHostActivity) getParent();

				if (tabHost != null) {
					tabHost.selectTab(0);

					tabHost.dialController.dialNumber(number);

					if (number != null && "".equals(number.trim())) {
						tabHost.dialController.dialNumber(null);
					}
				}
				break;
			case 4:
				showDeleteDialog(context, contact.getId());
				break;
			}
			dialog.cancel();
		}
	}

	/**
	 * The popup is created on first use and keeps its DirectoryPopupItemClickListener. Labels are
	 * reloaded from resources on every call, and the two drawables are matched to them by
	 * position.
	 */
	private void showTitleMenu(View anchor) {
		if (menuDialog == null) {
			menuDialog = new ActionPopupMenu(this);

			menuDialog.setOnItemClickListener(new DirectoryPopupItemClickListener(this));
		}
		menuItems = getResources().getStringArray(R.array.strs_company_contact_menu);
		menuDialog.showMenu(anchor, menuItems, new int[] { R.drawable.contact_menu_caiyun_backup, R.drawable.contact_menu_merge_contact });
		menuDialog.update();
	}

	/**
	 * Maps 1 to the group-order label; 2 and any other value give the letter-order label. For
	 * example, sortTypeName(7) returns "按字母排列".
	 */
	public static String sortTypeName(int sortingType) {
		String name = "按字母排列";
		switch (sortingType) {
		case 1:
			name = "按分组排列";
			break;
		case 2:
			name = "按字母排列";
			break;
		}
		return name;
	}

	/**
	 * Static so that helper listeners can route popup clicks here with the activity. Only 0, 1, 3
	 * and 111111 do anything; index 2 and every other value fall through with no action.
	 */
	static void handleMenuItemClick(DirectoryActivity activity, int which) {
		switch (which) {
		case 0:
		{
			// Backup opens only when a non-empty login number passes isChinaMobleNumber; otherwise
			// a login prompt is shown.
			String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
			if (!TextUtils.isEmpty(loginPhoneNum) && PhoneInfoUtils.isChinaMobleNumber(loginPhoneNum)) {
				Intent intent = new Intent();
				intent.setClass(activity.context, ContactBackupsActivity.class);
				activity.startActivity(intent);
				break;
			}
			// backup needs a logged-in China Mobile number
			CommonDialog loginDialog = new CommonDialog(activity.context);
			// Only the left button gets a listener, DirectoryTabIntentListener; the right button
			// keeps the dialog's default behaviour.
			loginDialog.setTitleAndMessage(R.string.prinofen_login_title, R.string.contact_login_alert);
			loginDialog.setLeftButtonListener(new DirectoryTabIntentListener(activity)).show();
			break;
		}
		case 1:
			StatisiticUtil.functiontSatistics(activity.context, "merge_contact");
			activity.startActivity(new Intent(activity.context, MergeContactActivity.class));
			break;
		case 3:
		{
			StatisiticUtil.functiontSatistics(activity.context, "load_prinofen_phone");
			// An open prinofen dialog is reused, so repeated taps do not stack dialogs.
			if (activity.prinofenDialog != null && activity.prinofenDialog.isShowing()) {
				break;
			}
			activity.prinofenDialog = new CommonDialog(activity.context);
			activity.prinofenDialog.setTitleResId(R.string.prinofen_icon);
			activity.prinofenDialog.setMessageRes(R.string.prinofen_note);
			activity.prinofenDialog.setLeftButtonRes(R.string.yes).setLeftButtonListener(new DirectoryPrinofenPhotoListener(activity));
			activity.prinofenDialog.setRightButtonRes(R.string.no);
			activity.prinofenDialog.show();
			break;
		}
		// Requests an update from the server with isUpadteOnly true, unlike the first-open fetch
		// in onCreate, which passes false.
		case 111111:
			activity.fetchContactsFromServer(true);
			StatisiticUtil.functiontSatistics(activity.context, "contact_query_ringtone_colorprint");
			break;
		}
	}

	/**
	 * Rebuilds contactList from currentGroupId: 0 loads all contacts, -2 loads ungrouped contacts,
	 * and any other value is treated as a group id. The header always gets the full contact list,
	 * not the filtered one. The three messages are queued in this order, so sorting is requested
	 * before group loading and the list refresh.
	 */
	final void reloadData() {
		contactList.clear();
		Log.e("yun", "MSG_CONTACTreloadData  currentGroupId=" + currentGroupId);
		if (currentGroupId == 0) {
			contactList.addAll(contactManager.getAllContacts());
		}
		else if (currentGroupId == -2) {
			contactList.addAll(ContactGroupManager.getInstance().getUngroupedContacts());
		}
		else {
			contactList.addAll(ContactGroupManager.getInstance().getSortedGroupContacts(currentGroupId));
		}
		// contactCount follows the full contact list and is updated only while headView exists.
		List<ContactBean> contacts = contactManager.getContactList();
		if (contacts != null) {
			if (headView != null) {
				int contactNum = contacts.size();
				headView.setContacts(contacts);
				contactCount = contactNum;
			}
		}
		handler.sendEmptyMessage(msgGroupSort);
		handler.sendEmptyMessage(msgLoadGroups);
		handler.sendEmptyMessage(msgRefreshList);
	}

	/**
	 * Mirrors the full contact count last pushed to the header by reloadData.
	 */
	public int contactCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Inflated without a parent and kept in rootView so that later lookups go through it.
		rootView = LayoutInflater.from(this).inflate(R.layout.telephonedirectory, null);
		setContentView(rootView);

		context = this;
		companyPrefs = PreferenceHelper.getInstance();
		// Captured before the first onResume so the company comparison there has a baseline.
		lastCompany = EnterpriseUserData.getInstance().getCurrentCompany();
		corpAddressManager = CorpAddressCache.getInstance();
		handler = new DirectoryActivityHandler(this);
		activityTitle = (ActivityTitle) rootView.findViewById(R.id.activityTitle);
		findViewById(R.id.sms_contact_more).setVisibility(View.GONE);

		// Company groups come from the cached phone-group response; without one, the header starts
		// with an empty list.
		if (EnterpriseUserData.getInstance().getphoneGroupRes() != null) {
			groupList = EnterpriseUserData.getInstance().getphoneGroupRes().prmOut.eclist;
		}
		else {
			groupList = new ArrayList<TelephoneGroupData>();
		}
		letterList = (MyLetterListView) rootView.findViewById(R.id.MyLetterListView01);
		headView = new CompanyHeadView(this, groupList , contactManager.getContactList());
		
		headView.setListener(new DirectoryHeadViewCallback(this));
		rootView.findViewById(R.id.sms_create).setOnClickListener(this);
		rootView.findViewById(R.id.sms_menu).setOnClickListener(this);

		logoButton = (ImageButton) rootView.findViewById(R.id.logo);
		
		// The group popup is created once, with a GroupSelectListener that applies the chosen
		// group.
		if (null == groupSelectView) {
			groupSelectView = new GroupSelectPopup(context, new GroupSelectListener());
		}
		titleLayout = (LinearLayout) rootView.findViewById(R.id.lyTitle);
		groupTitle = (TextView) rootView.findViewById(R.id.group_title);			

		titleLayout.setOnClickListener(new DirectoryNoopClickListener(this));
		searchView = (SearchView) findViewById(R.id.search_view);
		searchView.setSearchListener(new DirectorySearchTextWatcher(this));
		searchResultList = (ListView) findViewById(R.id.searchResultList);
		searchAdapter = new SearchResultContactAdapter(this);
		searchResultList.setAdapter(searchAdapter);
		searchResultList.setOnItemClickListener(new DirectoryItemClickListener(this));
		// Runs DirectorySearchRunnable on a new thread; onCreate calls this twice, here and near
		// its end.
		startContactLoading();
		tabHost = (TabHostActivity) getParent();
		// 2 is the observer slot passed to the tab host; the contact observer and group callback
		// below use the same value.
		tabHost.addSmsObserver(new DirectoryObserverListener(this), 2);

		expandableList = (ExpandableListView) rootView.findViewById(R.id.ExpandableListView01);
		// headView holds the data; the view it returns from showFunctions is cast back, added as
		// the list header and later used by resetHeadView for updateContactGroup.
		headerView = (CompanyHeadView) headView.showFunctions();
		expandableList.addHeaderView(headerView);
		// The first adapter follows the saved order type; refreshContactList switches adapters
		// later if the type changes.
		if (isSortByGroup()) {
			initGroupAdapter();
		}
		else {
			initContactAdapter();
		}

		tabHost = (TabHostActivity) getParent();
		tabHost.addContactObserver(new DirectoryContactChangeListener(this), 2);
		tabHost = (TabHostActivity) getParent();
		tabHost.addGroupCallback(new DirectoryGroupDataListener(this), 2);
		tabHost.setGroupChangeListener(new DirectoryGroupChangeListener(this));

		// When the flag is set, contacts are loaded right away; otherwise a loading dialog is
		// shown, which dismissLoading hides, for example from onPause.
		if (Constant.testFlag(1)) {
			reloadData();
		}
		else {

			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(context);
			}

			if (loadingDialog.isShowing() == false) {
				loadingDialog.show();
			}
		}
		// The first-open fetch needs a network and the "is_first_open" preference, which defaults
		// to true when absent.
		if (CommonUtil.isNetworkAvailable(context) && PreferenceHelper.getBoolean("is_first_open", true)) {
			fetchContactsFromServer(false);
		}		
		GuideUtil.showGuide(context, 1);
		cacheCompanyAddress();
		startContactLoading();
		// Queues a company refresh so the header reflects the company captured at creation.
		if (null != handler) {
			handler.sendEmptyMessage(msgUpdateCompany);
		}
	}
	
	/**
	 * Each call starts a new, unmanaged thread; nothing here keeps or joins it.
	 */
	private void startContactLoading() {
		new Thread(new DirectorySearchRunnable(this)).start();
	}

	/**
	 * 0 means all contacts, -2 means ungrouped, and any other value is a GroupInfo id taken from
	 * groups.
	 */
	int currentGroupId = 0;

	/**
	 * Dispatches on reqTypeInt and casts obj to the matching response type, so a request code
	 * paired with another response class would throw ClassCastException. Cases 201 and 4 split
	 * both the reply and req.reqTypeStr on commas and pass them as parallel arrays. For example,
	 * reqTypeStr "a,b" with a reply "1,0" gives two entries each.
	 */
	@Override
	public void onSuccess(BusinessRequest req, Object obj) {
		switch (req.reqTypeInt) {

		case 10:
			final AllSetToneRespBean setResponse = (AllSetToneRespBean) obj;
			if (setResponse != null && setResponse.isSuccess()) {
				// A ring bean with a URL is played at once; otherwise the user only gets a toast.
				RingBean rb = RingUtil.getRingBeanBySetTone(setResponse);
				if (rb != null && rb.getUrl()!=null) {
					MusicPlayWindow.getInstance(context).play(rb);
				}
				else {
					CommonUtil.showToastInfo(R.string.msg_user_have_ringtone , context);
				}
			}
			break;
		case 201:
		{
			final GetCyInfoResponse resp = (GetCyInfoResponse) obj;

			if (resp.isSuccess()) {
				String isOpen = resp.getItems().getIsOrder();
				String[] equiment = isOpen.split(",");
				String[] xequiment = req.reqTypeStr.split(",");
				// Order results go in the third argument and the second is null; case 4 does the
				// reverse with ring results.
				CommDatabase.getInstance().saveBusinessContacts(xequiment, null, equiment);
			}
		}
			break;
		case 205:
		{
			final CurCyResponse resp = (CurCyResponse) obj;
			if (resp != null && resp.isSuccess()) {
				CommonUtil.popupGroupContent(resp, context);
			}
		}
			break;
		// Unlike cases 10 and 205, this case checks isSuccess on the response without a null check
		// first.
		case 4:
			RingRespon re = (RingRespon) obj;
			if (re.isSuccess()) {
				Log.e(TAG, re.getReturnValue());
				String[] equipmentNumb = re.getReturnValue().split(",");
				String[] x = req.reqTypeStr.split(",");
				CommDatabase.getInstance().saveBusinessContacts(x, equipmentNumb, null);
			}
			break;
		}

	}

	/**
	 * Pending sort, group-load and contact-refresh messages are removed before the handler is
	 * dropped. The try block makes sure that a failure while nulling fields still lets
	 * contactLoader be released and super.onDestroy run.
	 */
	@Override
	public void onDestroy() {
		try {
			searchView = null;
			contactAdapter = null;

			expandableList = null;
			
			if(handler != null)
			{
				handler.removeMessages(msgGroupSort);
				handler.removeMessages(msgLoadGroups);
				handler.removeMessages(msgRefreshContacts);	
			}
			handler = null;
			
			rootView = null;
			inputMethodManager = null;
			if (contactList != null) {
				contactList.clear();
			}
			contactList = null;
			loadingDialog = null;
			companyDialog = null;

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(contactLoader != null)
		{
			contactLoader.release();
		}

		super.onDestroy();
	}

	/**
	 * An empty company becomes "nulll", so it differs from an initial empty or null lastCompany.
	 * For example, with no company at creation, the first resume posts msgUpdateCompany and stores
	 * "nulll"; later resumes without a company post nothing.
	 */
	@Override
	public void onResume() {
		super.onResume();
		BackgroundUtil.setBackGround(context);
		currentCompany = EnterpriseUserData.getInstance().getCurrentCompany();
		if (TextUtils.isEmpty(currentCompany)) {
			currentCompany = "nulll";
		}
		if (!currentCompany.equals(lastCompany)) {
			lastCompany = currentCompany;
			if (null != handler) {
				handler.sendEmptyMessage(msgUpdateCompany);
			}
		}
		// The theme and icons are reapplied on every resume so a theme change made elsewhere shows
		// up on return.
		activityTitle.applyTheme();
		ThemeUtils.setViewIcon(logoButton, "icon_logo");
		ThemeUtils.setViewIcon(searchView.getVoiceButton(), "voice_search");
	}

	@Override
	public void onError(BusinessRequest req, Object info) {
	}

	@Override
	public void onPreExecute(BusinessRequest req) {
	}

	/**
	 * Starts a company sync thread only when a phone-group response exists and the
	 * "corpadresscompany" table has no rows, so it is a no-op once the table is filled.
	 */
	public static void cacheCompanyAddress() {
		TelephoneGroupRes res = EnterpriseUserData.getInstance().getphoneGroupRes();
		if (res != null) {
			CorpaddressDatabase cdb = CorpaddressDatabase.getInstance();
			long count = cdb.countRows("corpadresscompany");
			if (count == 0) {
				ArrayList<TelephoneGroupData> groups = res.prmOut.eclist;
				new Thread(new CorpaddressCompanySyncRunnable(groups)).start();
			}
		}
	}

	/**
	 * Hides the loading dialog and the music window so neither stays on screen while the activity
	 * is paused.
	 */
	@Override
	public void onPause() {
		super.onPause();
		dismissLoading();
		MusicPlayWindow.getInstance(context).dismiss();
	}

	/**
	 * Uses the cached company groups but empties them when there is no current company or company
	 * info has not loaded. The header and groupList then both point to the same list.
	 */
	static void resetHeadView(DirectoryActivity activity) {
		ArrayList<TelephoneGroupData> groups = new ArrayList<TelephoneGroupData>();
		if (EnterpriseUserData.getInstance().getphoneGroupRes() != null) {
			groups = EnterpriseUserData.getInstance().getphoneGroupRes().prmOut.eclist;
		}
		if (TextUtils.isEmpty(EnterpriseUserData.getInstance().getCurrentCompany())
				|| !UserData.getInstance().isHasLoadCompanyInfo()) {
			groups.clear();
		}
		Log.e("resetHeadViewresetHeadViewresetHeadView", "resetHeadViewresetHeadViewresetHeadView");
		activity.headView.setGroups(groups);
		activity.groupList = groups;
		activity.headerView.updateContactGroup();
		// With no company, groupList is cleared again after the header was updated.
		if (TextUtils.isEmpty(EnterpriseUserData.getInstance().getCurrentCompany())) {
			activity.groupList.clear();
		}
	}

	/**
	 * The old helper is released before it is replaced, so only one BusinessCardListHelper is
	 * bound to letterList. The new one indexes all contacts and scrolls through
	 * DirectoryScrollToPositionCallback.
	 */
	static void resetLetterIndex(DirectoryActivity activity) {
		if (activity.contactLoader != null) {
			activity.contactLoader.release();
		}
		activity.contactLoader = null;
		activity.contactLoader = new BusinessCardListHelper(activity.context, activity.letterList, activity.contactManager.getAllContacts());
		activity.contactLoader.setOnPositionChangeListener(new DirectoryScrollToPositionCallback(activity));
	}

	public void onClickTitleRight(View view) {
		showTitleMenu(activityTitle.getRightButton());
	}

	/**
	 * Sort keys kept as 0 until set elsewhere.
	 */
	char sortKeyFirst = 0, sortKeySecond = 0;

	/**
	 * The adapter reads expandGroupList, which loadGroups fills. Group mode uses
	 * DirectoryLetterScrollListener for scrolling.
	 */
	private void initGroupAdapter() {

		if (getParent() != null) {
			groupAdapter = new ContactsExpandableAdapter(getParent(), expandGroupList);
		}
		else {
			groupAdapter = new ContactsExpandableAdapter(getParent(), expandGroupList);
		}
		groupAdapter.setActionListener(new DirectoryContactCallback(this));
		expandableList.setAdapter(groupAdapter);
		expandableList.setOnScrollListener(new DirectoryLetterScrollListener(this));
	}

	/**
	 * Uses the parent as context when there is one, otherwise this activity, and binds contactList
	 * with DirectoryIndexScrollListener.
	 */
	private void initContactAdapter() {
		if (getParent() != null) {
			contactAdapter = new ContactsAdapter(getParent(), contactList);
		}
		else {
			contactAdapter = new ContactsAdapter(this, contactList);
		}
		contactAdapter.setListener(new DirectoryAdapterCallback(this));
		expandableList.setAdapter(contactAdapter);
		expandableList.setOnScrollListener(new DirectoryIndexScrollListener(this));
	}

	/**
	 * Last list positions, both starting at the top.
	 */
	int lastGroupPosition = 0;

	int lastChildPosition = 0;

	/**
	 * Clears any search text first, then applies the pick. -2 shows ungrouped contacts and 0 shows
	 * all contacts. 1000 opens GroupManagerActivity without changing the list. Any other value is
	 * a position in groups, not an id: for example, 3 sets currentGroupId to
	 * groups.get(3).getId().
	 */
	public final class GroupSelectListener implements SmsLoadCallback {

		@Override
		public final void onInitFinished(int groupId) {
			if (searchView.getEditText().getText().length() > 0) {
				searchView.getEditText().setText("");
			}

			switch (groupId) {
			case -2:
				currentGroupId = -2;
				contactList.clear();
				contactList.addAll(ContactGroupManager.getInstance().getUngroupedContacts());
				groupTitle.setText(StringOperate.getString(R.string.group_other));
				refreshContactList(contactList);
				break;
			case 0:
				currentGroupId = 0;
				contactList.clear();
				contactList.addAll(contactManager.getAllContacts());
				groupTitle.setText(StringOperate.getString(R.string.group_default));
				refreshContactList(contactList);
				break;
			case 1000:
			{
				Intent intent = new Intent();
				intent.setClass(context, GroupManagerActivity.class);
				startActivity(intent);
			}
				break;
			default:
			{
				contactList.clear();
				currentGroupId = groups.get(groupId).getId();
				contactList.addAll(ContactGroupManager.getInstance().getSortedGroupContacts(groups.get(groupId).getId()));
				groupTitle.setText(groups.get(groupId).getTitle());
				refreshContactList(contactList);
			}
				break;
			}
			// The popup is dismissed for every choice, including 1000.
			groupSelectView.dismiss();
		}
	}

	/**
	 * The single longPressDialog is shared with the letter-mode menu; setting the listener on each
	 * call makes the most recent menu decide what a click does. Single rows use the "only" items,
	 * multi-number and empty rows use the "multi" items, and child rows use the "child" items. It
	 * always returns false.
	 */
	public final boolean showGroupLongPressMenu(int groupPosition, int childPosition, int childType) {

		if (null == longPressDialog) {
			longPressDialog = new CommonDialog(context);
		}
		if (null == groupMenuListener) {
			groupMenuListener = new GroupContactMenuListener();
		}
		longPressDialog.setDialogListener(groupMenuListener);
		if (longPressMultiItems == null) {
			longPressMultiItems = getResources().getStringArray(R.array.onLongDirectoryMulti);
		}
		if (longPressChildItems == null) {
			longPressChildItems = getResources().getStringArray(R.array.onLongDirectoryChild);
		}
		if (longPressOnlyItems == null) {
			longPressOnlyItems = getResources().getStringArray(R.array.onLongDirectoryOnly);
		}
		if (childType == ContactsAdapter.TAG_SINGLE) {
			longPressDialog.setItems(longPressOnlyItems);
		}
		else if (childType == ContactsAdapter.TAG_MULTIPLE || childType == ContactsAdapter.TAG_EMPTY) {
			longPressDialog.setItems(longPressMultiItems);
		}
		else {
			longPressDialog.setItems(longPressChildItems);
		}

		// The positions are stored before show so the listener reads this press, not an earlier
		// one.
		groupMenuListener.groupIndex = groupPosition;
		groupMenuListener.childIndex = childPosition;
		groupMenuListener.longPressType = childType;
		longPressDialog.show();
		return false;
	}

	/**
	 * Letter-mode version of the group menu: it swaps in contactMenuListener, picks the item array
	 * the same way, stores the position and always returns false.
	 */
	public final boolean showContactLongPressMenu(int position, int childType) {

		if (null == longPressDialog) {
			longPressDialog = new CommonDialog(context);
		}
		if (null == contactMenuListener) {
			contactMenuListener = new ContactMenuListener();
		}
		longPressDialog.setDialogListener(contactMenuListener);
		if (longPressMultiItems == null) {
			longPressMultiItems = getResources().getStringArray(R.array.onLongDirectoryMulti);
		}
		if (longPressChildItems == null) {
			longPressChildItems = getResources().getStringArray(R.array.onLongDirectoryChild);
		}
		if (longPressOnlyItems == null) {
			longPressOnlyItems = getResources().getStringArray(R.array.onLongDirectoryOnly);
		}
		if (childType == ContactsAdapter.TAG_SINGLE) {
			longPressDialog.setItems(longPressOnlyItems);
		}
		else if (childType == ContactsAdapter.TAG_MULTIPLE || childType == ContactsAdapter.TAG_EMPTY) {
			longPressDialog.setItems(longPressMultiItems);
		}
		else {
			longPressDialog.setItems(longPressChildItems);
		}

		contactMenuListener.contactIndex = position;
		contactMenuListener.longPressType = childType;
		longPressDialog.show();
		return false;
	}

	/**
	 * Runs a RingQueryTask whose DirectoryFirstOpenCallback receives the same isUpadteOnly flag:
	 * false from the first-open path in onCreate, true from the menu.
	 */
	private void fetchContactsFromServer(boolean isUpadteOnly) {
		RingQueryTask ringQueryTask = new RingQueryTask(new DirectoryFirstOpenCallback(this, isUpadteOnly), context, isUpadteOnly);
		ringQueryTask.execute();
	}

	/**
	 * Group mode hides the letter index, reuses or creates the group adapter and pushes
	 * expandGroupList; letter mode shows the index and pushes contacts. Both modes then read
	 * contacts.size() for the search hint, so contacts must not be null. For example, 120 contacts
	 * give the total text, then "120", then the person text.
	 */
	public final void refreshContactList(List<ContactBean> contacts) {
		if (isSortByGroup()) {
			if (null != letterList && letterList.getVisibility() == View.VISIBLE) {
				letterList.setVisibility(View.GONE);
			}
			if (groupAdapter == null) {
				initGroupAdapter();
			}
			else {
				expandableList.setAdapter(groupAdapter);
			}
			if (null != expandGroupList) {
				groupAdapter.setGroups(expandGroupList);
				groupAdapter.notifyDataSetChanged();
			}
		}
		else {
			if (null != letterList && letterList.getVisibility() == View.GONE) {
				letterList.setVisibility(View.VISIBLE);
			}
			if (contactAdapter == null) {
				initContactAdapter();
			}
			else {
				expandableList.setAdapter(contactAdapter);
			}
			if (contacts != null) {
				contactAdapter.setContacts(contacts);
				contactAdapter.notifyDataSetChanged();
			}
		}
		StringBuilder builder = new StringBuilder();
		builder.append(CommonUtil.getTextResIdToStr(R.string.strContactTotal));
		builder.append(contacts.size());
		builder.append(CommonUtil.getTextResIdToStr(R.string.strPerpon));
		searchView.getEditText().setHint(builder.toString());
		// The previous helper is released before the letter index is rebuilt over the list just
		// shown, with DirectoryScrollToNextCallback as its position listener.
		if (null != contactLoader) {
			contactLoader.release();
		}
		contactLoader = null;
		contactLoader = new BusinessCardListHelper(this.context, letterList, contacts);
		contactLoader.setOnPositionChangeListener(new DirectoryScrollToNextCallback(this));
	}

	/**
	 * Safe to call when no dialog was ever created, as in the path where onCreate loads contacts
	 * directly.
	 */
	public final void dismissLoading() {
		if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
			this.loadingDialog.dismiss();
		}
	}

	/**
	 * Personal contacts are searched only for search types 0 and 1. Each bean's start and end are
	 * reset to -1 before matching, and contains() keeps a contact from being added twice. A blank
	 * keyword still pushes an empty result list.
	 */
	public final void searchContacts(String keyword) {
		int found = 0;
		searchedContacts.clear();
		if (searchView.getSearchType() == 0 || searchView.getSearchType() == 1) {
			List<ContactBean> contacts = contactManager.getAllContacts();
			if (keyword.trim().length() > 0) {
				String lowerKeyword = keyword.toLowerCase();
				int size = contacts.size();
				for (int index = 0; index < size; index++) {
					ContactBean bean = contacts.get(index);
					if (bean != null) {
						bean.setStart(-1);
						bean.setEnd(-1);
						if (ContactInfoUtil.searchDirectoryActivity(bean, lowerKeyword)) {
							if (!searchedContacts.contains(bean)) {
								searchedContacts.add(bean);
							}
						}
						else if (ContactInfoUtil.searcHavaPhone(bean, lowerKeyword) && !searchedContacts.contains(bean)) {
							searchedContacts.add(bean);
						}
					}
				}
				if (searchedContacts.size() > 0) {
					searchAdapter.setKeyword(keyword);
				}
			}
			searchAdapter.setContacts(searchedContacts);
		}
		// Company matching uses the lowercased keyword without trimming, unlike the personal
		// search, which skips blank keywords.
		String lowerKeyword = keyword.toLowerCase();
		searchedCorpContacts.clear();
		if (UserData.getInstance().isHasLoadCompanyInfo()) {
			// the search type decides which company contact fields are matched
			switch (searchView.getSearchType()) {
			case 0:
				for (int index = 0; index < CorpAddressCache.getCorpContacts().size(); index++) {
					CorpaddressContactBean bean = (CorpaddressContactBean) CorpAddressCache.getCorpContacts().get(index);
					SearchBean nameSearchBean = bean.getNameSearchBean();
					nameSearchBean.setStart(-1);
					nameSearchBean.setEnd(-1);
					SearchBean departmentSearchBean = bean.getDepartmentSearchBean();
					departmentSearchBean.setStart(-1);
					departmentSearchBean.setEnd(-1);
					SearchBean positionSearchBean = bean.getPositionSearchBean();
					positionSearchBean.setStart(-1);
					positionSearchBean.setEnd(-1);
					if (ContactInfoUtil.searchDirectoryActivity(nameSearchBean, lowerKeyword)) {
						searchedCorpContacts.add(bean);
					}
					else if (ContactInfoUtil.searcHavaPhone(bean, lowerKeyword)) {
						searchedCorpContacts.add(bean);
					}
					else if (ContactInfoUtil.searchDirectoryActivity(departmentSearchBean, lowerKeyword)) {
						searchedCorpContacts.add(bean);
					}
					else if (ContactInfoUtil.searchDirectoryActivity(positionSearchBean, lowerKeyword)) {
						searchedCorpContacts.add(bean);
					}
				}
				found = searchedCorpContacts.size();
				break;
			case 1:
				for (int index = 0; index < CorpAddressCache.getCorpContacts().size(); index++) {
					CorpaddressContactBean bean = (CorpaddressContactBean) CorpAddressCache.getCorpContacts().get(index);
					SearchBean nameSearchBean = bean.getNameSearchBean();
					nameSearchBean.setStart(-1);
					nameSearchBean.setEnd(-1);
					if (ContactInfoUtil.searchDirectoryActivity(nameSearchBean, lowerKeyword)) {
						searchedCorpContacts.add(bean);
					}
					else if (ContactInfoUtil.searcHavaPhone(bean, lowerKeyword)) {
						searchedCorpContacts.add(bean);
					}
				}
				found = searchedCorpContacts.size();
				break;
			case 2:
				for (int index = 0; index < CorpAddressCache.getCorpContacts().size(); index++) {
					CorpaddressContactBean bean = (CorpaddressContactBean) CorpAddressCache.getCorpContacts().get(index);
					if (ContactInfoUtil.searchDirectoryActivity(bean.getDepartmentSearchBean(), lowerKeyword)) {
						searchedCorpContacts.add(bean);
					}
				}
				found = searchedCorpContacts.size();
				break;
			case 3:
				for (int index = 0; index < CorpAddressCache.getCorpContacts().size(); index++) {
					CorpaddressContactBean bean = (CorpaddressContactBean) CorpAddressCache.getCorpContacts().get(index);
					if (ContactInfoUtil.searchDirectoryActivity(bean.getPositionSearchBean(), lowerKeyword)) {
						searchedCorpContacts.add(bean);
					}
				}
				found = searchedCorpContacts.size();
				break;
			}
		}
		// found counts only company matches, so keyword and search type are set here only when the
		// company search found something.
		if (found > 0) {
			searchAdapter.setKeyword(keyword);
			searchAdapter.setSearchType(searchView.getSearchType());
		}
		searchAdapter.setCorpContacts(searchedCorpContacts);
		searchAdapter.notifyDataSetChanged();
	}

	/**
	 * Reloads groups from ContactGroupManager, then takes expandable groups in group mode or plain
	 * groups otherwise. In group mode it rebuilds expandGroupList with one entry per group and
	 * that group's sorted contacts. For group -2, the count is set from the ungrouped contacts.
	 */
	static void loadGroups(DirectoryActivity activity) {
		ContactGroupManager.getInstance().reloadGroups();
		if (isSortByGroup()) {
			activity.groups = ContactGroupManager.getInstance().getExpandGroups();
		}
		else {
			activity.groups = ContactGroupManager.getInstance().getGroups();
		}
		if (isSortByGroup()) {
			// build the expandable list entries, one per group with its contacts
			activity.expandGroupList.clear();
			for (GroupInfo info : activity.groups) {
				if (!activity.expandGroupList.contains(info)) {
					List<ContactBean> groupContacts;
					if (info.getId() == -2) {
						groupContacts = ContactGroupManager.getInstance().getUngroupedContacts();
						if (groupContacts != null) {
							info.setCount(groupContacts.size());
						}
					}
					else {
						groupContacts = ContactGroupManager.getInstance().getSortedGroupContacts(info.getId());
					}
					ExpandGroupInfo expandGroup = new ExpandGroupInfo();
					expandGroup.contactBeans = groupContacts;
					expandGroup.groupInfo = info;
					activity.expandGroupList.add(expandGroup);
				}
			}
		}
	}

	/**
	 * Order type 2 means group mode; any other value means letter mode.
	 */
	static boolean isSortByGroup() {

		return UserData.getInstance().getContactOrderType() == 2;
	}

	/**
	 * Does nothing until the popup exists. The popup gets the groups in letter mode and an empty
	 * list in group mode. The selection is then reset to all contacts with the default title.
	 */
	static void refreshGroupSelect(DirectoryActivity activity) {
		if (activity.groupSelectView != null) {
			if (!isSortByGroup()) {
				activity.groupSelectView.setGroups(activity.groups);
			}
			else {
				activity.groupSelectView.setGroups(new ArrayList<GroupInfo>());
			}
			for (GroupInfo info : activity.groups) {
				info.getId();
			}
			activity.currentGroupId = 0;
			activity.contactList.clear();
			activity.contactList.addAll(activity.contactManager.getAllContacts());
			activity.groupTitle.setText(StringOperate.getString(R.string.group_default));
			activity.refreshContactList(activity.contactList);
		}
	}

	/**
	 * Starts false and is not changed by the shown methods.
	 */
	boolean hasLoadedGroups = false;

	/**
	 * Company groups shown in the header; resetHeadView replaces it.
	 */
	public ArrayList<TelephoneGroupData> groupList;

	CompanyGroupAdapter companyAdapter = null;

	ContactCache2 corpCache = ContactCache2.getInstance();

	/**
	 * Built by loadGroups and read by the group adapter and by GroupContactMenuListener through
	 * stored indexes.
	 */
	List<ExpandGroupInfo> expandGroupList = new ArrayList<ExpandGroupInfo>();

	int handledPosition;

	/**
	 * The dialog is built once, with the context from the first call. Later calls only store
	 * contactId in its mode field before showing, so the single dialog always carries the latest
	 * contact.
	 */
	public final void showDeleteDialog(Context context, final int contactId) {
		if (deleteDialog == null) {
			deleteDialog = new CommonDialog(context)
			.setTitleText(CommonUtil.getTextResIdToStr(R.string.delLinkman))
			.setMessage((CharSequence) "确定删除当前联系人？")
			.setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
			.setLeftButtonListener(new DirectoryDeleteConfirmListener(this))
			.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal));
		}
		deleteDialog.mode = contactId;
		deleteDialog.show();
	}


	/**
	 * Create opens EditContactActivity with an empty ContactBean and from set to 1; the menu
	 * button shows the same popup as the title's right button.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sms_create:
			Intent intent = new Intent(context, EditContactActivity.class);
			ContactBean linkman = new ContactBean();
			intent.putExtra("linkMan", linkman);
			intent.putExtra("from", 1);
			startActivity(intent);
			StatisiticUtil.functiontSatistics(context, "contact_add_contact");
			break;
		case R.id.sms_menu:
			showTitleMenu(activityTitle.getRightButton());
			break;
		}
	}
}
