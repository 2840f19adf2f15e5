/*
 * Shows the phone's contacts as an expandable, grouped list inside an SMS contact picker, with a
 * company header, a letter index, a search box and a search-result list. The host activity must be
 * SmsSeclectContactActivity. Its selected-contacts map (number to name) is handed to both
 * adapters, so a tick in either list shows in the other. onActivityCreated builds the views and
 * the handler, and it must run before refreshContacts, updateContactList or filterContactList.
 * Those methods refill contactList, the list the adapter holds, for the group in selectedGroupId.
 * searchContacts fills the separate search adapter with personal and company matches. onSuccess
 * stores or shows replies to business HTTP requests.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.RingBean;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.colorprint.Response.CurCyResponse;
import com.renverix.commhelper.bean.colorprint.Response.GetCyInfoResponse;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.contact.SearchBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.AllSetToneRespBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingRespon;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.ContactCache;
import com.renverix.commhelper.business.ContactGroupManager;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.CorpAddressCache;
import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.market.CommDatabase;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;
import com.renverix.commhelper.util.ringtone.RingUtil;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactExpandableAdapter;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactSearchAdapter;
import com.renverix.commhelper.view.activity.sms.SmsSeclectContactActivity;
import com.renverix.commhelper.view.custom.BusinessCardListHelper;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.CompanyHeadView;
import com.renverix.commhelper.view.custom.DirMenuPopup;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.MyLetterListView;
import com.renverix.commhelper.view.custom.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class DirectoryDefaultFragment extends Fragment implements View.OnClickListener,
        VoiceInputManager.VoiceResultCallback, BusinessHttp.ResultCallback {
    /**
     * Used as the log tag in onSuccess.
     */
    static final String TAG = DirectoryActivity.class.getSimpleName();
    Button selectAllButton;
    private CompanyHeadView companyHeader;
    private CompanyHeadView companyHeadView;
    /**
     * Company groups passed to CompanyHeadView. Set to an empty list when EnterpriseUserData has
     * no group response, so the header never gets null.
     */
    private ArrayList<TelephoneGroupData> phoneGroups;
    private VoiceInputManager dataManager;
    ContactExpandableAdapter contactAdapter;
    ExpandableListView expandableListView;
    private Handler messageHandler;
    BusinessCardListHelper indexPopup;
    InputMethodManager inputMethodManager;
    DirMenuPopup dialogHolder;
    Context context;
    private SearchView searchView;
    ListView searchResultList;
    ContactSearchAdapter searchAdapter;
    private CorpAddressCache corpManager;
    View rootView;
    SmsSeclectContactActivity smsActivity;
    /**
     * The same list object is given to contactAdapter in onActivityCreated, and refreshContacts,
     * filterContactList and checkSelectedGroup clear and refill it in place. The capacity of 200
     * is only a sizing hint. onDestroy clears it and sets it to null.
     */
    List<ContactBean> contactList = new ArrayList<ContactBean>(200);
    private LoadingDialog loadingDialog = null;
    /**
     * 0 selects all contacts and -2 the ungrouped ones. Any other value is passed as a group id to
     * getSortedGroupContacts.
     */
    int selectedGroupId = 0;
    /**
     * checkSelectedGroup iterates this list, so it must be non-null before that method is called.
     */
    List<GroupInfo> groupInfos = null;
    ContactManager2 contactStore = ContactManager2.getInstance();
    private CommonDialog popupView = null;
    MyLetterListView letterListView = null;
    /**
     * Search results are reused between searches and cleared at the start of each searchContacts
     * call.
     */
    private List<ContactBean> searchedContacts = new ArrayList<ContactBean>();
    private List<CorpaddressContactBean> searchedCorpContacts = new ArrayList<CorpaddressContactBean>();
    /**
     * Maps each selected number to a display name. It is replaced by the activity's map in
     * onActivityCreated, setUserVisibleHint and openCompanyContacts. addSelectedNumbers and
     * removeSelectedNumbers pass every key through StringOperate.getNumerToPhone first.
     */
    Map<String, String> phoneNameMap = new HashMap<String, String>();

    /**
     * These values are message codes for messageHandler. kindOne is also the argument to
     * Constant.testFlag, and searchContacts compares it with the search type.
     */
    private final int kindOne = 1;
    private final int kindThree = 3;

    private final int kindFour = 4;

    private final int kindFive = 5;

    private final int kindSix = 6;
    private final int kindSeven = 7;
    private final int kindEight = 8;
    private final int kindNine = 9;
    private final int kindEleven = 11;
    private final int kindTwelve = 12;
    ContactCache appConfig = ContactCache.getInstance(CommHelperApp.appContext);
    boolean firstLoad = true;
    int letterIndex = 0;
    char lastLetter = 0;
    char pendingLetter = 0;
    int scrollIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Because the parent is null, no layout params from the container are applied to the root
        // view.
        rootView = inflater.inflate(
                R.layout.telephonedirectory_fragment, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        // The handler only exists from this point on. refreshContacts sends messages through it,
        // so calling refreshContacts earlier would hit a null handler.
        messageHandler = new DirectoryFragmentHandler(this);
        corpManager = CorpAddressCache.getInstance();
        letterListView = (MyLetterListView) rootView.findViewById(R.id.MyLetterListView01);
        selectAllButton = (Button) rootView.findViewById(R.id.selectAll);
        selectAllButton.setOnClickListener(new SelectAllClickListener(this));
        searchView = (SearchView) rootView.findViewById(R.id.search_view);

        searchView.setSearchListener(new SearchTextWatcher2(this));

        searchResultList = (ListView) rootView.findViewById(R.id.searchResultList);
        searchAdapter = new ContactSearchAdapter(context, true);
        // These casts throw ClassCastException if the fragment is hosted by any other activity.
        searchAdapter.setContactClickListener((SmsSeclectContactActivity) getActivity());
        searchResultList.setAdapter(searchAdapter);

        expandableListView = (ExpandableListView) rootView
                .findViewById(R.id.ExpandableListView01);
        // A non-null parent means the activity is embedded in another one, and the adapter then
        // uses the parent as its context.
        if (this.getActivity().getParent() != null) {
            contactAdapter = new ContactExpandableAdapter(this.getActivity().getParent(), contactList);
        } else {
            contactAdapter = new ContactExpandableAdapter(this.getActivity(), contactList);
        }
        contactAdapter.setSmsListener((SmsSeclectContactActivity) getActivity());
        // Both adapters receive the activity's selection map, so a selection made in the grouped
        // list or in the search list shows in both.
        contactAdapter.setSelectedNumbers(((SmsSeclectContactActivity) getActivity()).getSelectedContacts());
        phoneNameMap = ((SmsSeclectContactActivity) getActivity()).getSelectedContacts();
        searchAdapter.setSelectedNumbers(phoneNameMap);
        contactAdapter.setListener(new ContactSelectionCallback(this));

        if (EnterpriseUserData.getInstance().getphoneGroupRes() != null) {
            phoneGroups = EnterpriseUserData.getInstance().getphoneGroupRes().prmOut.eclist;

        } else {
            phoneGroups = new ArrayList<TelephoneGroupData>();

        }
        companyHeadView = new CompanyHeadView(getActivity(), phoneGroups, null);
        companyHeadView.setListener(new CompanyHeadClickListener(this));
        // showEnterprise returns the header view. It is added before setAdapter, which older
        // Android versions require for header views.
        companyHeader = (CompanyHeadView) companyHeadView
                .showEnterprise();
        expandableListView.addHeaderView(companyHeader);
        expandableListView.setAdapter(contactAdapter);
        expandableListView.setOnScrollListener(new ContactListScrollListener(this));
        dataManager = VoiceInputManager.getInstance();
        // When the flag is set, contacts load at once. Otherwise only a loading dialog is shown,
        // which dismissLoading, also called in onPause, later hides.
        if (Constant.testFlag(kindOne)) {
            refreshContacts();
        } else {
            // One dialog is created lazily and then reused, and show is skipped if it is already
            // visible.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Synchronized, so concurrent callers cannot interleave the clear and refill of contactList.
     * The list is filled from the source chosen by selectedGroupId; for example, 5 loads
     * getSortedGroupContacts(5). It then posts kindOne followed by kindSix to the handler in that
     * order.
     */
    final synchronized void refreshContacts() {
        contactList.clear();
        if (selectedGroupId == 0) {
            contactList.addAll(contactStore.getAllContacts());
        } else if (selectedGroupId == -2) {
            // -2 selects the contacts without a group
            contactList.addAll(ContactGroupManager.getInstance().getUngroupedContacts());
        } else {
            contactList.addAll(ContactGroupManager.getInstance().getSortedGroupContacts(selectedGroupId));
        }

        messageHandler.sendEmptyMessage(kindOne);

        messageHandler.sendEmptyMessage(kindSix);
    }

    @Override
    public void onDestroy() {
        // Pending kindOne, kindThree and kindFour messages are removed before the handler
        // reference is dropped, so they do not run on a torn-down fragment. The try means an
        // exception while releasing fields cannot skip indexPopup.destroy or super.onDestroy.
        try {
            this.contactAdapter = null;
            this.expandableListView = null;
            if (messageHandler != null) {
                messageHandler.removeMessages(kindOne);
                messageHandler.removeMessages(kindThree);
                messageHandler.removeMessages(kindFour);
            }
            messageHandler = null;
            rootView = null;
            this.inputMethodManager = null;
            if (contactList != null) {
                contactList.clear();
            }
            contactList = null;
            loadingDialog = null;
            dialogHolder = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.indexPopup != null) {
            indexPopup.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 在这中间需要获得已经选中的号吗，才能通过adapter显示状态出来
        if (isVisibleToUser && getActivity() != null) {
            if (smsActivity == null) {
                smsActivity = (SmsSeclectContactActivity) getActivity();
            }
            phoneNameMap = smsActivity.getSelectedContacts();
            // The adapter is null before onActivityCreated and after onDestroy.
            if (contactAdapter != null) {
                contactAdapter.setSelectedNumbers(phoneNameMap);
                contactAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The voice-search icon is reapplied on every resume, so a theme change made elsewhere
        // shows up here.
        ThemeUtils.setViewIcon(searchView.getVoiceSearchView(), "voice_search");
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissLoading();
        // The shared music window is closed when the fragment pauses, which stops playback started
        // from onSuccess case 10.
        MusicPlayWindow.getInstance(context).dismiss();
    }

    /**
     * Personal contacts are searched only for search type 0 or kindOne (1); other types clear the
     * personal results. Each contact's highlight range is reset to -1 before matching. A
     * name-style match via searchDirectoryActivity is tried first, then a phone match, and the
     * contains check keeps each contact at most once. A blank keyword yields no personal matches.
     */
    public final void searchContacts(String text) {

        // 搜索联系人
        searchedContacts.clear();
        if ((this.searchView.getSearchType() == kindOne || this.searchView.getSearchType() == 0)) {
            List<ContactBean> allContacts = contactStore.getAllContacts();
            if (text.trim().length() > 0) {
                String lowerCaseKeyword = text.toLowerCase();
                for (int i = 0, size = allContacts.size(); i < size; i++) {
                    ContactBean contactBean = allContacts.get(i);
                    if (contactBean != null) {
                        contactBean.setStart(-1);
                        contactBean.setEnd(-1);
                        if (ContactInfoUtil.searchDirectoryActivity(contactBean, lowerCaseKeyword)) {
                            if (!searchedContacts.contains(contactBean)) {
                                searchedContacts.add(contactBean);
                            }
                        } else if (ContactInfoUtil.searcHavaPhone(contactBean, lowerCaseKeyword)) {
                            if (!searchedContacts.contains(contactBean)) {
                                searchedContacts.add(contactBean);
                            }
                        }
                    }
                }
                // The highlight keyword is updated only when something matched, so a search with
                // no hits keeps the previous keyword.
                if (searchedContacts.size() > 0) {
                    searchAdapter.setSearchKeyword(text);
                }
            }
            // A contact with several phones becomes several rows. The first row is the original
            // bean, and one new bean follows for each further phone, carrying the name and
            // highlight range. For example, a contact with three phones gives three rows: the
            // original, then beans holding phone 2 and phone 3 alone.
            List<ContactBean> searchList = new ArrayList<ContactBean>();
            if (searchedContacts != null) {
                for (ContactBean contactBean : searchedContacts) {
                    searchList.add(contactBean);
                    List<PhoneInner> phones = contactBean.getPhones();
                    if (phones != null && phones.size() > 1) {
                        int temPh = 0;
                        for (PhoneInner phoneInner1 : phones) {
                            if (temPh > 0) {
                                ContactBean bean = new ContactBean();
                                bean.setName(contactBean.name);
                                List<PhoneInner> phoneList = new ArrayList<PhoneInner>();
                                phoneList.add(phoneInner1);
                                bean.setStart(contactBean.getStart());
                                bean.setEnd(contactBean.getEnd());
                                bean.setPhones(phoneList);
                                searchList.add(bean);
                            }
                            temPh++;
                        }
                    }
                }
            }
            searchAdapter.setContacts(searchList);
            this.searchAdapter.setSelectedNumbers(phoneNameMap);
        } else {
            searchAdapter.setContacts(new ArrayList<ContactBean>());
        }

        // 在搜索企业联系人
        String lKeyword = text.toLowerCase();
        searchedCorpContacts.clear();
        int searchCorpCount = 0;
        // Company contacts are searched only after company info has loaded. Search types 0 to 3
        // pick the matcher, and any other type leaves the count at 0 and the company list empty.
        if (UserData.getInstance().isHasLoadCompanyInfo()) {
            switch (this.searchView.getSearchType()) {
                case 0:
                    searchCorpCount = searchCorpAll(lKeyword);
                    break;
                case 1:
                    searchCorpCount = searchCorpByName(lKeyword);
                    break;
                case 2:
                    searchCorpCount = searchCorpByDepartment(lKeyword);
                    break;
                case 3:
                    searchCorpCount = searchCorpByPosition(lKeyword);
                    break;
            }
        }
        // The keyword and search mode are passed on only when company contacts matched.
        if (searchCorpCount > 0) {
            this.searchAdapter.setSearchKeyword(text);
            this.searchAdapter.setSearchMode(this.searchView.getSearchType());
        }
        searchAdapter.setCorpContacts(searchedCorpContacts);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Each contact is tested on name, then phone, then department, then position. The else-if
     * chain adds a contact at most once, on its first hit. All three highlight ranges are reset
     * first, so a contact that matched on one field in an earlier search does not keep a stale
     * highlight. The return value is the size of searchedCorpContacts, which the caller cleared
     * just before.
     */
    private int searchCorpAll(String searchKey) {
        for (int i = 0; i < corpManager.getCorpAddressContacts().size(); i++) {
            CorpaddressContactBean c = (CorpaddressContactBean) corpManager
                    .getCorpAddressContacts().get(i);
            SearchBean nameSearchBean = c.getNameSearchBean();
            nameSearchBean.setStart(-1);
            nameSearchBean.setEnd(-1);
            SearchBean departmentSearchBean = c.getDepartmentSearchBean();
            departmentSearchBean.setStart(-1);
            departmentSearchBean.setEnd(-1);
            SearchBean positionSearchBean = c.getPositionSearchBean();
            positionSearchBean.setStart(-1);
            positionSearchBean.setEnd(-1);
            if (ContactInfoUtil.searchDirectoryActivity(nameSearchBean,
                    searchKey)) {
                searchedCorpContacts.add(c);
            } else if (ContactInfoUtil.searcHavaPhone(c, searchKey)) {
                searchedCorpContacts.add(c);
            } else if (ContactInfoUtil.searchDirectoryActivity(departmentSearchBean, searchKey)) {
                searchedCorpContacts.add(c);
            } else if (ContactInfoUtil.searchDirectoryActivity(positionSearchBean, searchKey)) {
                searchedCorpContacts.add(c);
            }
        }
        return searchedCorpContacts.size();
    }

    /**
     * Matches on name, or failing that on phone, and resets only the name highlight range.
     */
    private int searchCorpByName(String searchKey) {
        for (int i = 0; i < corpManager.getCorpAddressContacts().size(); i++) {
            CorpaddressContactBean c = (CorpaddressContactBean) corpManager
                    .getCorpAddressContacts().get(i);
            SearchBean nameSearchBean = c.getNameSearchBean();
            nameSearchBean.setStart(-1);
            nameSearchBean.setEnd(-1);
            if (ContactInfoUtil.searchDirectoryActivity(nameSearchBean,
                    searchKey)) {
                searchedCorpContacts.add(c);
            } else if (ContactInfoUtil.searcHavaPhone(c, searchKey)) {
                searchedCorpContacts.add(c);
            }
        }
        return searchedCorpContacts.size();
    }

    /**
     * Matches on department only.
     */
    private int searchCorpByDepartment(String searchKey) {
        for (int i = 0; i < corpManager.getCorpAddressContacts().size(); i++) {
            CorpaddressContactBean c = (CorpaddressContactBean) corpManager
                    .getCorpAddressContacts().get(i);
            SearchBean departmentSearchBean = c.getDepartmentSearchBean();
            if (ContactInfoUtil.searchDirectoryActivity(
                    departmentSearchBean, searchKey)) {
                searchedCorpContacts.add(c);
            }
        }
        return searchedCorpContacts.size();
    }

    /**
     * Matches on position only.
     */
    private int searchCorpByPosition(String searchKey) {
        for (int i = 0; i < corpManager.getCorpAddressContacts().size(); i++) {
            CorpaddressContactBean c = (CorpaddressContactBean) corpManager
                    .getCorpAddressContacts().get(i);
            SearchBean positionSearchBean = c.getPositionSearchBean();
            if (ContactInfoUtil.searchDirectoryActivity(
                    positionSearchBean, searchKey)) {
                searchedCorpContacts.add(c);
            }
        }
        return searchedCorpContacts.size();
    }

    // Rebuilds the letter index over all contacts
    static void rebuildLetterIndex(DirectoryDefaultFragment fragment) {
        if (fragment.indexPopup != null) {
            fragment.indexPopup.destroy();
        }
        fragment.indexPopup = null;
        fragment.indexPopup = new BusinessCardListHelper(fragment.context, fragment.letterListView,
                fragment.contactStore.getAllContacts());
        fragment.indexPopup.setIndexCallback(new FirstSelectionCallback(fragment));
    }

    /**
     * Called after each adapter update so every group stays open.
     */
    private void expandAllGroups() {
        for (int i = 0; i < contactAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    // Adds every number of the given contacts to the selection
    static void addSelectedNumbers(DirectoryDefaultFragment fragment, List<ContactBean> contacts,
            List<CorpaddressContactBean> corpContacts) {
        if (contacts != null) {
            for (ContactBean bean : contacts) {
                List<PhoneInner> phones = bean.getPhones();
                if (phones != null) {
                    for (PhoneInner inner : phones) {
                        fragment.phoneNameMap.put(StringOperate.getNumerToPhone(inner.multiNumber), bean.getName());
                    }
                }
            }
        }
        if (corpContacts != null) {
            for (CorpaddressContactBean bean : corpContacts) {
                fragment.phoneNameMap.put(StringOperate.getNumerToPhone(bean.mobile), bean.name);
            }
        }
    }

    // Removes every number of the given contacts from the selection
    static void removeSelectedNumbers(DirectoryDefaultFragment fragment, List<ContactBean> contacts,
            List<CorpaddressContactBean> corpContacts) {
        if (contacts != null) {
            for (ContactBean bean : contacts) {
                List<PhoneInner> phones = bean.getPhones();
                if (phones != null) {
                    for (PhoneInner inner : phones) {
                        fragment.phoneNameMap.remove(StringOperate.getNumerToPhone(inner.multiNumber));
                    }
                }
            }
        }
        if (corpContacts != null) {
            for (CorpaddressContactBean bean : corpContacts) {
                fragment.phoneNameMap.remove(StringOperate.getNumerToPhone(bean.mobile));
            }
        }
    }

    // Opens the company contacts with the current selection
    static void openCompanyContacts(DirectoryDefaultFragment fragment, String ecName, String ecCode) {
        // The map is re-read from the activity first, so selections made on other screens are
        // included.
        fragment.phoneNameMap = ((SmsSeclectContactActivity) fragment.getActivity()).getSelectedContacts();
        StringBuffer numbers = new StringBuffer("");
        StringBuffer names = new StringBuffer("");
        // Numbers and names are built in one pass over the keys, so the i-th name belongs to the
        // i-th number. For example, a map {A=x, B=y} yields "A,B," and "x,y," (order as the map
        // iterates), each with a trailing comma. An empty map sends two empty strings.
        if (fragment.phoneNameMap != null && fragment.phoneNameMap.size() > 0) {
            for (String number : fragment.phoneNameMap.keySet()) {
                numbers.append(number).append(",");
                names.append(fragment.phoneNameMap.get(number)).append(",");
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("key.forward.bundle", "sms");
        bundle.putString("key.sms.bundle", numbers.toString());
        bundle.putString("key.sms.name", names.toString());
        intent.putExtras(bundle);
        intent.setClass(fragment.getActivity(), SmsSelectContactCompanyActivity.class);
        intent.putExtra("ecname", ecName);
        intent.putExtra("eccode", ecCode);
        fragment.getActivity().startActivity(intent);
    }

    /**
     * A null list keeps the adapter's current data but still refreshes it. The hint reads the
     * total string, then the list size, then the person string. The letter index is rebuilt over
     * the given list with SecondSelectionCallback, unlike rebuildLetterIndex, which indexes all
     * contacts.
     */
    public final void updateContactList(List<ContactBean> contacts) {

        if (contactAdapter != null) {
            if (contacts != null) {
                contactAdapter.setContacts(contacts);
            }
            contactAdapter.notifyDataSetChanged();
            expandAllGroups();
        }
        String contactTotal = CommonUtil.getTextResIdToStr(R.string.strContactTotal);
        int listSize = contacts.size();
        String strperson = CommonUtil.getTextResIdToStr(R.string.strPerpon);
        this.searchView.getEditText().setHint(contactTotal + listSize + strperson);
        if (indexPopup != null) {
            indexPopup.destroy();
        }
        indexPopup = null;
        indexPopup = new BusinessCardListHelper(context, letterListView, contacts);
        indexPopup.setIndexCallback(new SecondSelectionCallback(this));
    }

    /**
     * Safe to call repeatedly: it does nothing if the dialog was never created or is already
     * hidden.
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Recomputes contactList from the group source chosen by selectedGroupId and the current
     * search text, using the same match order as searchContacts. Blank text copies the whole group
     * with duplicates removed and clears the keyword. Exceptions are printed and swallowed,
     * leaving the list as far as it got.
     */
    public final void filterContactList() {
        try {

            // Returns early before the views exist or after onDestroy has cleared the adapter.
            if (this.contactAdapter == null) {
                return;
            }

            String text = this.searchView.getEditText().getText()
                    .toString();
            contactList.clear();

            List<ContactBean> allContacts = null;
            if (selectedGroupId == 0) {
                allContacts = contactStore.getAllContacts();
            } else if (selectedGroupId == -2) {
                allContacts = ContactGroupManager.getInstance().getUngroupedContacts();
            } else {
                allContacts = ContactGroupManager.getInstance().getSortedGroupContacts(selectedGroupId);
            }

            // The highlight keyword is set only when something matched, as in searchContacts.
            if (text.trim().length() > 0) {
                String lowerCaseKeyword = text.toLowerCase();
                for (int i = 0, size = allContacts.size(); i < size; i++) {
                    ContactBean contactBean = allContacts.get(i);
                    if (contactBean != null) {
                        contactBean.setStart(-1);
                        contactBean.setEnd(-1);
                        if (ContactInfoUtil.searchDirectoryActivity(contactBean, lowerCaseKeyword)) {
                            if (!contactList.contains(contactBean)) {
                                contactList.add(contactBean);
                            }
                        } else if (ContactInfoUtil.searcHavaPhone(contactBean, lowerCaseKeyword)) {
                            if (!contactList.contains(contactBean)) {
                                contactList.add(contactBean);
                            }
                        }
                    }
                }
                if (contactList.size() > 0) {
                    contactAdapter.setKeyword(text);
                }
                contactAdapter.setContacts(contactList);
                contactAdapter.notifyDataSetChanged();
                expandAllGroups();
            } else {
                contactAdapter.setKeyword((String) null);
                for (ContactBean c : allContacts) {
                    if (!contactList.contains(c)) {
                        contactList.add(c);
                    }
                }
                contactAdapter.setContacts(contactList);
                contactAdapter.notifyDataSetChanged();
                expandAllGroups();
            }
            // The hint shows the number of contacts now listed, after filtering.
            String contactTotal = CommonUtil.getTextResIdToStr(R.string.strContactTotal);
            int listSize = contactList.size();
            String strperson = CommonUtil.getTextResIdToStr(R.string.strPerpon);
            this.searchView.getEditText().setHint(contactTotal + listSize + strperson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Falls back to all contacts when the selected group no longer exists
    static void checkSelectedGroup(DirectoryDefaultFragment fragment) {
        int notFound = 1;
        for (GroupInfo info : fragment.groupInfos) {
            if (info.getId() == fragment.selectedGroupId) {
                notFound = 0;
            }
        }
        if (notFound != 0) {
            fragment.selectedGroupId = 0;
            fragment.contactList.clear();
            fragment.contactList.addAll(fragment.contactStore.getAllContacts());
            fragment.updateContactList(fragment.contactList);
        }
    }

    @Override
    public final void onResult(String lable) {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onError(BusinessRequest request, Object obj) {
    }

    @Override
    public void onPreExecute(BusinessRequest request) {
    }

    /**
     * Dispatches on reqTypeInt; codes other than 205, 201, 4 and 10 are ignored. Code 205 shows
     * the returned content in a popup. Codes 201 and 4 store per-number flags for the
     * comma-separated numbers in request.reqTypeStr. Code 10 plays the set ringtone or shows a
     * toast.
     */
    @Override
    public void onSuccess(BusinessRequest request, Object obj) {
        switch (request.reqTypeInt) {
            case 205: {
                // 判讨是否有彩印
                CurCyResponse curCyResponse = (CurCyResponse) obj;
                if (curCyResponse != null && curCyResponse.isSuccess()) {
                    CommonUtil.popupGroupContent(curCyResponse, context);
                }
                break;
            }
            case 201: { // 查询彩印
                GetCyInfoResponse getCyInfoResponse = (GetCyInfoResponse) obj;
                if (getCyInfoResponse.isSuccess()) {
                    // The flags and the numbers are both split on commas and paired by position.
                    // Code 201 stores them in the third argument of saveBusinessContacts, while
                    // code 4 uses the second.
                    String isOrder[] = getCyInfoResponse.getItems().getIsOrder().split(",");

                    String phones[] = request.reqTypeStr.split(",");
                    CommDatabase.getInstance().saveBusinessContacts(phones, null, isOrder);
                }
                break;
            }
            case 4: {
                RingRespon ringRespon = (RingRespon) obj;
                if (ringRespon.isSuccess()) {
                    Log.e(TAG, ringRespon.getReturnValue());
                    // Same pairing as case 201, but the flags go in the second argument of
                    // saveBusinessContacts.
                    String isOrder[] = ringRespon.getReturnValue().split(",");
                    String phones[] = request.reqTypeStr.split(",");
                    CommDatabase.getInstance().saveBusinessContacts(phones, isOrder, null);
                }
                break;
            }

            case 10: {
                AllSetToneRespBean oRespon = (AllSetToneRespBean) obj;
                if (oRespon != null) {
                    if (oRespon.isSuccess()) {
                        RingBean bean = RingUtil.getRingBeanBySetTone(oRespon);
                        // A tone with a URL is played in the shared music window. A missing tone
                        // or URL shows the ringtone message instead.
                        if (bean != null && bean.getUrl() != null) {
                            MusicPlayWindow.getInstance(context).play(bean);
                        } else {
                            CommonUtil.showToastInfo(R.string.msg_user_have_ringtone, context);
                        }
                    }
                }

                break;
            }
        }
    }
}
