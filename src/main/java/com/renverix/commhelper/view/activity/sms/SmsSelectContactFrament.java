/*
 * Shows the contact list in a fragment where the user can search it and run actions on a
 * long-pressed entry. The adapter is bound to the `contacts` list, a working copy. `loadContacts`
 * and `filterContacts` refill that list in place from the `ContactManager2` singleton and then
 * refresh the view. A `SelectContactHandler` gets message codes: `MESSAGE_ONRESUME` from
 * `onActivityCreated` and every `onResume`, and `MESSAGE_STORE_LOAD` from `loadContacts`. On a
 * long press, `showLongPressMenu` picks the menu items from the row tag and stores the position
 * and tag on a shared `ContactMenuListener`, which reads them when a menu item is clicked.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.telephony.PhoneNumberUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.multinumber.MultinumberUtils;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactsAdapter;
import com.renverix.commhelper.view.custom.BusinessCardListHelper;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.DirMenuPopup;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.MyLetterListView;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class SmsSelectContactFrament extends Fragment {

    static final String TAG = SmsSelectContactFrament.class.getSimpleName();

    Context context;

    private PreferenceHelper configManager;

    // 联系人页面变量信息
    List<ContactBean> contacts = new ArrayList<ContactBean>(200);

    /**
     * Built on the first long press and reused after that, together with `menuListener`, which
     * carries the pressed position and tag to the click handler.
     */
    private CommonDialog actionDialog;
    private ContactMenuListener menuListener;

    ExpandableListView contactList;

    InputMethodManager inputMethodManager;

    DirMenuPopup scrollPanel;

    private LoadingDialog loadingDialog = null;

    BusinessCardListHelper contactsPopup;

    public ImageButton clearButton;

    private View rootView;
    View headerView;

    Handler handler;

    AutoCompleteTextView searchText;

    /**
     * Holds the full contact list. `filterContacts` and `refreshContactsPopup` read it on each
     * call, while `contacts` holds only the entries now shown.
     */
    ContactManager2 contactRepository = ContactManager2.getInstance();
    RingtoneService contactHolder;

    private ContactsAdapter contactAdapter;

    ColorPrintRequester settingsHolder;

    // 消息定义=======================↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    private final int MESSAGE_STORE_LOAD = 1;
    /**
     * Message codes for `SelectContactHandler`. `onDestroy` removes only `STORE_LOAD`,
     * `FORCE_REFRESH` and `CLEAR_MENU` from the queue.
     */
    private final int MESSAGE_FORCE_REFRESH = 3;
    private final int MESSAGE_CLEAR_MENU = 4;
    private final int MESSAGE_SYNC_UI_DATA = 5;
    private final int MESSAGE_SHOW_LOADING_UI = 6;

    private final int MESSAGE_HIDE_LOADING_UI = 7;

    private final int MESSAGE_ONRESUME = 8;

    private final int MESSAGE_ONDISMISS = 9;

    private final int MESSAGE_ALERT_KEY = 11;

    private final int MESSAGE_SCROLL = 10;

    boolean scrolling = false;

    int scrollState = 0;

    char currentLetter = '\0';

    char lastLetter = '\0';

    int letterIndex = 0;

    /*****
     * 信息对话框
     ******/
    private CommonDialog unusedDialog = null;

    /**
     * The three long-press menu arrays (`multiItems`, `childItems`, `onlyItems`) are each loaded
     * from resources on first use in `showLongPressMenu` and then cached.
     */
    private String[] multiItems;// 联系人面板

    private String[] childItems;

    private String[] onlyItems;

    /******
     * 右侧字母索引
     ******/
    MyLetterListView letterListView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent. All view lookups happen later, in `onActivityCreated`, through
        // `rootView`.
        rootView = inflater.inflate(R.layout.sms_select_contact_activity,
                null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        configManager = PreferenceHelper.getInstance();
        // Created before the `sendEmptyMessage` call below and before `loadContacts`, since both
        // post to it.
        handler = new SelectContactHandler(this);
        letterListView = (MyLetterListView) rootView
                .findViewById(R.id.MyLetterListView01);
        searchText = (AutoCompleteTextView) rootView.findViewById(R.id.autotv_searchresult2);
        searchText.clearFocus();
        searchText.addTextChangedListener(searchWatcher);
        clearButton = (ImageButton) rootView.findViewById(R.id.clear_ibt);
        ClearClickListener clearClickListener = new ClearClickListener();
        clearButton.setOnClickListener(clearClickListener);
        handler.sendEmptyMessage(MESSAGE_ONRESUME);
        contactList = (ExpandableListView) rootView.findViewById(R.id.ExpandableListView01);
        // The adapter wraps this same `contacts` list, so the view is updated by clearing and
        // refilling the list and then calling `notifyDataSetChanged`.
        contactAdapter = new ContactsAdapter(context,
                contacts);
        contactAdapter.setListener(new ContactListItemListener(this));
        contactList.setAdapter(contactAdapter);
        contactList.setOnScrollListener(new ContactListScrollListener(this));
        // With flag 1 set, the contacts are copied right away. Otherwise only the loading dialog
        // is shown, and `contacts` stays empty in this method.
        if (Constant.testFlag(1)) {
            loadContacts();
        } else {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    final void loadContacts() {
        // Replaces the whole working copy with the repository's current list, then posts
        // `MESSAGE_STORE_LOAD` to the handler.
        contacts.clear();
        contacts.addAll(contactRepository.getContacts());
        handler.sendEmptyMessage(MESSAGE_STORE_LOAD);// 通信录恢复
    }

    /**
     * 查询事件的监听器
     */
    private TextWatcher searchWatcher = new SearchTextWatcher3(this);

    @Override
    public void onDestroy() {
        // The references are released inside a try block, so an exception while clearing still
        // lets `contactsPopup.release` and `super.onDestroy` run below.
        try {
            searchText = null;
            contactAdapter = null;
            contactList = null;
            // Queued load, refresh and clear-menu messages are removed before the handler is
            // dropped. Other message codes stay in the queue.
            if (handler != null) {
                handler.removeMessages(MESSAGE_STORE_LOAD);
                handler.removeMessages(MESSAGE_FORCE_REFRESH);
                handler.removeMessages(MESSAGE_CLEAR_MENU);
            }
            handler = null;
            headerView = null;
            inputMethodManager = null;
            if (contacts != null) {
                contacts.clear();
            }
            // After this, `contacts` is null, so `loadContacts` must not be called on a destroyed
            // fragment. `filterContacts` skips its work because `contactAdapter` is null too.
            contacts = null;
            loadingDialog = null;
            scrollPanel = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (contactsPopup != null) {
            contactsPopup.release();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        BackgroundUtil.setBackGround(context);
        // Guarded because `onDestroy` sets `handler` to null.
        if (handler != null)
            handler.sendEmptyMessage(MESSAGE_ONRESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading dialog and the shared music window whenever the fragment leaves the
        // foreground.
        dismissLoading();

        MusicPlayWindow.getInstance(context).dismiss();
    }

    /**
     * 重新创建字母索引弹框
     */
    final void refreshContactsPopup() {
        // The old popup is released before it is replaced, so only one `BusinessCardListHelper`
        // holds the letter index view at a time. It is built from the full repository list, not
        // from the filtered `contacts`.
        if (contactsPopup != null) {
            contactsPopup.release();
        }
        contactsPopup = null;
        contactsPopup = new BusinessCardListHelper(context, letterListView,
                contactRepository.getContacts());
        contactsPopup.setListener(new ContactsPopupListener(this));
    }

    /**
     * 关闭等待框
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Rebuilds `contacts` from the repository according to the search box, then updates the
     * adapter and the hint count. Blank text restores every contact and clears the keyword.
     * Otherwise each non-null contact is kept if `searchDirectoryActivity` accepts it, or failing
     * that `searcHavaPhone`, with the lowercased text. Example: typing "Li" tests each contact
     * with "li", so a contact accepted by either check is added once.
     */
    public final void filterContacts() {
        try {
            // Skipped entirely once `onDestroy` has nulled the adapter.
            if (contactAdapter != null) {
                String text = searchText.getText().toString();
                contacts.clear();
                List<ContactBean> sources = contactRepository
                        .getContacts();
                // `trim` only decides whether to filter. The untrimmed text is what gets
                // lowercased for the matchers and passed to `setKeyword`.
                if (text.trim().length() > 0) {
                    String lcaseText = text.toLowerCase();
                    int contactCount = sources.size();
                    for (int i = 0; i < contactCount; i++) {
                        ContactBean contact = sources.get(i);
                        if (contact != null) {
                            // Start and end are reset to -1 before the matchers run, so values
                            // left over from an earlier search do not carry over.
                            contact.setStart(-1);
                            contact.setEnd(-1);
                            if (ContactInfoUtil.searchDirectoryActivity(contact,
                                    lcaseText)) {
                                // `contains` keeps a contact that is equal to one already added
                                // from going in twice. It costs one linear scan per match.
                                if (!contacts.contains(contact)) {
                                    contacts.add(contact);
                                }
                            } else {
                                if (ContactInfoUtil.searcHavaPhone(contact,
                                        lcaseText)) {
                                    if (!contacts.contains(contact)) {
                                        contacts.add(contact);
                                    }
                                }
                            }
                        }
                    }

                    // The keyword is set only when something matched. With no match, the adapter
                    // keeps its previous keyword.
                    if (contacts.size() > 0) {
                        contactAdapter.setKeyword(text);
                    }
                } else {
                    contactAdapter.setKeyword((String)null);
                    for (ContactBean contact : sources) {
                        if(!contacts.contains(contact)) {
                            contacts.add(contact);
                        }
                    }
                }
                // The hint shows how many contacts are now listed, as the prefix resource, then
                // the count, then the suffix resource, e.g. prefix + 12 + suffix.
                contactAdapter.setContacts(contacts);
                contactAdapter.notifyDataSetChanged();
                String strContactTotal = CommonUtil
                        .getTextResIdToStr(R.string.strContactTotal);
                int total = contacts.size();
                String strPerson = CommonUtil.getTextResIdToStr(R.string.strPerpon);
                searchText.setHint(strContactTotal + total + strPerson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private final class ClearClickListener implements
            android.view.View.OnClickListener {
        @Override
        public final void onClick(View v) {
            // `setText(null)` empties the box and fires the `TextWatcher` that was registered in
            // `onActivityCreated`.
            switch (v.getId()) {
                case R.id.clear_ibt:
                    searchText.setText(null);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Chooses the menu items by row tag: `TAG_SINGLE` gets `onlyItems`, `TAG_MULTIPLE` or
     * `TAG_EMPTY` get `multiItems`, and any other tag gets `childItems`. `ContactMenuListener`
     * then treats a non-negative tag other than `TAG_EMPTY` as an index into the contact's phones.
     * The position and tag are stored on the listener before `show`, and the method always returns
     * false.
     */
    public final boolean showLongPressMenu(int position,
                                           int tag) {
        // The dialog and its listener are created together only once. Later calls just swap the
        // items and update the listener's fields.
        if (actionDialog == null) {
            actionDialog = new CommonDialog(context);
            menuListener = new ContactMenuListener();
            actionDialog.setDialogListener(menuListener);

        }

        if (multiItems == null) {
            multiItems = getResources().getStringArray(
                    R.array.onLongDirectoryMulti);
        }

        if (childItems == null) {
            childItems = getResources().getStringArray(
                    R.array.onLongDirectoryChild);
        }

        if (onlyItems == null) {
            onlyItems = getResources().getStringArray(
                    R.array.onLongDirectoryOnly);
        }

        if (tag == ContactsAdapter.TAG_SINGLE) {
            actionDialog.setItems(onlyItems);
        } else if (tag == ContactsAdapter.TAG_MULTIPLE
                || tag == ContactsAdapter.TAG_EMPTY) {
            actionDialog.setItems(multiItems);
        } else {
            actionDialog.setItems(childItems);
        }
        menuListener.position = position;
        menuListener.menuType = tag;
        actionDialog.show();

        return false;
    }

    /**
     * 长按联系人菜单的点击处理
     */
    final class ContactMenuListener implements
            CommonDialog.OnDialogButtonListener {
        /**
         * An index into the current `contacts` list, so it points at the pressed contact only
         * while that list is unchanged.
         */
        public int position; // 联系人数组的位置;

        private ContactBean contact;

        /**
         * The row tag from `showLongPressMenu`: `TAG_SINGLE`, `TAG_MULTIPLE`, `TAG_EMPTY`, or a
         * phone index.
         */
        public int menuType;

        /**
         * The number is resolved first. `TAG_SINGLE` uses the first phone, any other non-negative
         * tag that isn't `TAG_EMPTY` uses the phone at that index, and otherwise `number` and
         * `numbertype` stay null. Then `which` picks the action: 0 calls, or for `TAG_MULTIPLE`
         * sends a card listing every phone; 1 opens the chat; 2 sends a card; 3 only checks that
         * phones exist.
         */
        @Override
        public final void onDialogButtonClick(CommonDialog dialog, int which) {
            contact = contacts
                    .get(position);
            List<PhoneInner> phones = contact.getPhones();
            String number = null;
            String numbertype = null;
            if (menuType == ContactsAdapter.TAG_SINGLE) {
                number = phones.get(0).getMultiNumber();
                numbertype = phones.get(0).getNumberType();
            } else if (menuType != ContactsAdapter.TAG_EMPTY && menuType >= 0) {
                number = phones.get(menuType).getMultiNumber();
                numbertype = phones.get(menuType).getNumberType();
            }
            LogUtils.d(TAG, "长按的手机号码===========" + number);
            switch (which) {
                // For `TAG_MULTIPLE`, the card body is the name line followed by one "type:number"
                // line per phone, e.g. name + "\nMobile:123\nHome:456".
                case 0:
                    if (menuType == ContactsAdapter.TAG_MULTIPLE) {
                        StringBuilder strBuilder = new StringBuilder();
                        strBuilder.append(getString(R.string.business_card_name));
                        strBuilder.append(contact.getName());
                        for (int i = 0; i < phones.size(); i++) {
                            String number_card = phones.get(i).getMultiNumber();
                            String numbertype_card = phones.get(i)
                                    .getNumberType();
                            strBuilder.append("\n");
                            strBuilder.append(numbertype_card);
                            strBuilder.append(":");
                            strBuilder.append(number_card);
                        }
                        SmsUtil.sendBusinessCard(context, strBuilder.toString());
                        break;
                    }
                    if (phones == null || phones.size() == 0) {
                        ToastUtil2.showShort("此联系人号码为空！");
                        return;
                    }
                    // Only numbers that `PhoneNumberUtils.isGlobalPhoneNumber` accepts open the
                    // call dialog. Any other number shows the error toast.
                    if (PhoneNumberUtils.isGlobalPhoneNumber(number)) {
                        MultinumberUtils.showCallDialog(context, number);
                    } else {
                        ToastUtil2.showShort("号码异常");
                    }
                    break;
                case 1:
                    // Multi-number and empty rows have no single number to chat with, so for them
                    // this item only closes the dialog.
                    if (menuType == ContactsAdapter.TAG_MULTIPLE || menuType == ContactsAdapter.TAG_EMPTY) {
                        break;
                    }
                    LogUtils.d(TAG, "长按的手机号码===========" + contact.getName());
                    if (phones == null || phones.size() == 0) {
                        ToastUtil2.showShort("此联系人号码为空！");
                        return;
                    }
                    // A non-null `ConversationInfo` is passed to `SmsChatActivity` under the
                    // `CONVERSATIONINFO` extra. A null result shows an error toast.
                    ConversationInfo info = SmsUtil.turnSmsChat(context, number, contact.getName());
                    if (info != null) {
                        Intent intent = new Intent(context, SmsChatActivity.class);
                        intent.putExtra("CONVERSATIONINFO", info);
                        context.startActivity(intent);
                    } else {
                        ToastUtil2.showLong("获取联系人异常!");
                    }
                    break;
                case 2:
                    String body = null;
                    // With no resolved number, the card holds only the name line. Otherwise it
                    // adds one "type:number" line.
                    if (number == null) {
                        body = new StringBuilder(
                                getString(R.string.business_card_name)).append(
                                contact.getName()).toString();
                    } else {
                        body = new StringBuilder(
                                getString(R.string.business_card_name)).append(
                                contact.getName()).append("\n")
                                .append(numbertype).append(":").append(number)
                                .toString();
                    }
                    SmsUtil.sendBusinessCard(context, body);
                    break;
                case 3:
                    if (phones == null || phones.size() == 0) {
                        ToastUtil2.showShort("此联系人号码为空！");
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Reached after every case that breaks. The early returns on an empty phone list leave
            // the dialog open.
            dialog.cancel();
        }
    }

}
