/*
 * Shows one contact, passed as the "linkMan" Intent extra, on two swipeable pages (details and
 * notes) with radio tabs and a sliding indicator underneath. onCreate loads the group list and the
 * contact's extra data (nicknames, groups), builds one row per phone number, and picks the numbers
 * that pass PhoneNumberQuery.isTargetAreaNumber; the chosen one drives the ringtone and
 * colour-print status panels. The fields contact, contactDetail, groupList, selectablePhones and
 * selectedPhone are shared with static helpers (showPhoneChoiceDialog, choosePhone,
 * refreshContact, saveGroups) that listener classes call, so these helpers depend on onCreate
 * having assigned the views. A picked ringtone comes back through onActivityResult and is written
 * to the contact's CUSTOM_RINGTONE column, and network replies arrive in onSuccess by request
 * type.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.RingBean;
import com.renverix.commhelper.bean.SceneMode;
import com.renverix.commhelper.bean.colorprint.Response.CurCyResponse;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean;
import com.renverix.commhelper.bean.contact.ContactDetail;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.AllSetToneRespBean;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.CallLogManager;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.ContactGroupManager;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.business.SceneModeDao;
import com.renverix.commhelper.market.ContactWriter;
import com.renverix.commhelper.market.ContactsProvider;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.ImageUtils;
import com.renverix.commhelper.util.SceneUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;
import com.renverix.commhelper.util.ringtone.RingUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.contacts.adapter.GroupSelectAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.BaseLinearLayout;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.MyPagerAdapter;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 联系人明细
 */
public class ContactDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * All groups, loaded once in onCreate. The isThisGroup flags on these items are the checked
     * state of the group dialog: showGroups sets them and saveGroups reads them.
     */
    List<GroupInfo> groupList;
    /**
     * Extra data for the contact, loaded by its id as a string. It may be null; onCreate and
     * refreshContact only show groups and nickname when it is present.
     */
    ContactDetail contactDetail;
    ContactWriter contactDetailManager;

    /**
     * Rebuilds every number row from scratch, so calling it again from refreshContact replaces
     * rows instead of adding duplicates. It also rebuilds businessCardText, which the send-card
     * button later sends. Each row's call view and SMS button store the number's index in
     * contact.getPhones() as a tag, so one shared listener serves all rows.
     */
    final void buildPhoneViews() {
        phoneContainer.removeAllViews();

        View morelistView;
        ImageView imgHeadIcon;
        TextView tvNumberAreaHead;
        TextView tvNumber;
        ImageButton msgBtn;
        View call;

        List<PhoneInner> phones = contact.getPhones();
        // The number most recently seen in the call log among this contact's numbers. It is used
        // below to highlight that row.
        String mostRecentNumber = CallLogManager.getMostRecentNumber(phones);
        // businessCardText is a field, so it has to be emptied here or the previous rebuild's
        // lines would stay in front.
        businessCardText.delete(0, businessCardText.length());
        for (int i = 0; i < phones.size(); i++) {
            PhoneInner phone = phones.get(i);
            morelistView = LayoutInflater.from(ContactDetailsActivity.this).inflate(R.layout.dir_morelist, null);

            call = morelistView.findViewById(R.id.lear_call);
            imgHeadIcon = (ImageView) morelistView.findViewById(R.id.contact_details_phone);
            tvNumberAreaHead = (TextView) morelistView.findViewById(R.id.dir_type);
            tvNumber = (TextView) morelistView.findViewById(R.id.dir_number);
            msgBtn = (ImageButton) morelistView.findViewById(R.id.ibMessage);

            //设置显示号码和显示归属地
            CallerInfo callerInfo;
            // Looks up where the number is from (location and operator) for the small label beside
            // it.
            callerInfo = PhoneNumberQuery.queryCallerInfo(phone.getMultiNumber());


            // The label is left empty when there is no lookup result, no location, or the location
            // equals the "unknown" string. Otherwise it is "(" + location + operator + ")" with
            // nothing between them, e.g. location X and operator Y give "(XY)".
            StringBuilder stringBuilder = new StringBuilder();
            if (callerInfo != null) {
                if ((callerInfo.getStrLocation() != null)
                        && !getString(R.string.unkonw).equals(callerInfo.getStrLocation())) {
                    stringBuilder.append("(");
                    stringBuilder.append(callerInfo.getStrLocation());
                    if (callerInfo.getStrOperators() != null) {
                        stringBuilder.append(callerInfo.getStrOperators());
                    }
                    stringBuilder.append(")");
                }
            }

            tvNumberAreaHead.setText(stringBuilder);
            tvNumber.setText(phone.getMultiNumber());
            // Only the last number gets no trailing newline. Two numbers n1 and n2 give
            // "手机:n1\n手机:n2".
            if (i != phones.size() - 1) {
                businessCardText.append("手机:" + phone.getMultiNumber() + "\n");
            } else {
                businessCardText.append("手机:" + phone.getMultiNumber());
            }

            //如果为最要近通的号码则显示为蓝色字体
            if (mostRecentNumber != null
                    && mostRecentNumber.equals(CommonUtil.filterUnNumber(phone.getMultiNumber()))) {

                // The comparison uses the stored number after CommonUtil.filterUnNumber, against
                // mostRecentNumber exactly as the call log returned it.
                tvNumber.setTextColor(Color.BLUE);
            }
            msgBtn.setOnClickListener(smsClickListener);
            // The tag is keyed by the view id and holds the position in contact.getPhones(), not
            // in selectablePhones.
            msgBtn.setTag(R.id.ibMessage, i);
            call.setOnClickListener(callClickListener);
            call.setTag(R.id.lear_call, i);

            // Icons come from the current theme by key, so each row follows theme changes when it
            // is rebuilt.
            ThemeUtils.setViewIcon(imgHeadIcon, "contact_details_phone");
            ThemeUtils.setViewIcon(msgBtn, "contact_details_sms");

            phoneContainer.addView(morelistView);
        }
    }

    // 弹出号码选择框
    static void showPhoneChoiceDialog(ContactDetailsActivity activity) {
        // Does nothing when there are no selectable numbers. The dialog lists the numbers in the
        // same order as selectablePhones, so a chosen position is a valid index for choosePhone.
        if (activity.selectablePhones != null && activity.selectablePhones.size() != 0) {
            String[] numbers = new String[activity.selectablePhones.size()];
            for (int i = 0; i < activity.selectablePhones.size(); i++) {
                numbers[i] = activity.selectablePhones.get(i).getMultiNumber();
            }
            CommonUtil.showNotButtonChoiceDialog(activity, numbers, R.string.pleaseSelNum,
                    new DetailsCallback(activity));
        }
    }

    /**
     * Clears the current selection, then keeps only the contact's numbers for which
     * PhoneNumberQuery.isTargetAreaNumber is true. The first kept number is selected
     * automatically, and the call section is hidden when there are no numbers or none pass.
     * Example: numbers [a, b, c] where only b passes gives selectablePhones [b], a visible
     * section, and b selected.
     */
    final void loadSelectablePhones() {
        selectedPhone = null;
        selectedNumberText.setText(null);
        if (contact == null) {
            callSection.setVisibility(View.GONE);
        }
        List<PhoneInner> phones = contact.getPhones();
        if (phones == null || phones.size() == 0) {
            callSection.setVisibility(View.GONE);
            return;
        }

        // A new list is made each time, so any earlier list held by a dialog is not changed.
        selectablePhones = new ArrayList<PhoneInner>(phones.size());
        for (int i = 0; i < phones.size(); i++) {
            PhoneInner phone = phones.get(i);
            if (PhoneNumberQuery.isTargetAreaNumber(phone.getMultiNumber())) {
                selectablePhones.add(phone);
            }
        }

        if (selectablePhones.size() > 0) {
            callSection.setVisibility(View.VISIBLE);
            selectPhone(0);
        } else {
            callSection.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point for helper classes; index is a position in selectablePhones.
     */
    static void choosePhone(ContactDetailsActivity activity, int index) {
        activity.selectPhone(index);
    }

    /**
     * Selects by index into selectablePhones; an index out of range changes nothing. For the
     * ringtone and print flags, a value of 1 shows the "open" text with the listen/see button, and
     * any other value shows the "not open" text with the invite button.
     */
    private void selectPhone(int viewId) {

        // The number picker is shown only when the contact has more than one number in total. This
        // counts contact.getPhones(), not the filtered list.
        if (viewId >= 0 && viewId < selectablePhones.size()) {
            selectedPhone = selectablePhones.get(viewId);
            selectedNumberText.setText(selectedPhone.getMultiNumber());
            // 联系人有多个号码时才显示号码选择
            if (contact.getPhones().size() > 1) {
                selectedNumberText.setVisibility(View.VISIBLE);
            } else {
                selectedNumberText.setVisibility(View.GONE);
            }
            if (1 == selectedPhone.getRingtone()) {
                ringtoneStatusText.setText(R.string.strHavaOpen);
                ringtoneCloseView.setVisibility(View.VISIBLE);
                ringtoneOpenView.setVisibility(View.GONE);
            } else {
                ringtoneStatusText.setText(R.string.strNotOpen);
                ringtoneStatusText.setTextColor(getResources().getColor(R.color.simpleblack));
                ringtoneCloseView.setVisibility(View.GONE);
                ringtoneOpenView.setVisibility(View.VISIBLE);
            }
            if (1 == selectedPhone.getPrinting()) {
                printingStatusText.setText(R.string.strHavaOpen);
                printingCloseView.setVisibility(View.VISIBLE);
                printingOpenView.setVisibility(View.GONE);
            } else {
                printingStatusText.setText(R.string.strNotOpen);
                printingStatusText.setTextColor(getResources().getColor(R.color.simpleblack));
                printingCloseView.setVisibility(View.GONE);
                printingOpenView.setVisibility(View.VISIBLE);
            }
        }

    }

    private ViewPager viewPager;
    private RadioGroup tabGroup;
    private RadioButton detailsTab;
    private RadioButton recordTab;
    private ImageView indicatorImage;

    /**
     * Left x of the tab the indicator currently sits under; it is the start point of the next
     * slide animation and begins at 0.
     */
    int indicatorOffset;

    /**
     * Page 0 is the details layout and page 1 the notes layout. This order must match the child
     * order of tabGroup, because onPageSelected indexes both with the same position.
     */
    private ArrayList<View> pages = new ArrayList<View>();
    private MyPagerAdapter pagerAdapter;

    private ContactDetailsLayout detailsLayout;

    private ContactDetailsNote noteLayout;


    private ImageView headImage;
    private TextView headFontText;

    ContactBean contact;
    private LinearLayout phoneContainer;

    TextView groupText;
    TextView nameText;
    private TextView nickNameText;
    private TextView ringtoneNameText;
    private ActivityTitle activityTitle;
    private LinearLayout backgroundLayout;
    private ImageView starredImage;


    private View callSection;
    private TextView selectedNumberText;
    private TextView ringtoneStatusText;
    private TextView printingStatusText;
    private View ringtoneOpenView;
    private View printingOpenView;

    private View ringtoneCloseView;
    private View printingCloseView;


    RingtoneService requestHelper;
    ColorPrintRequester contactSource;


    /**
     * The subset of the contact's numbers that can be chosen in the call section; null until
     * loadSelectablePhones runs and again after onDestroy.
     */
    List<PhoneInner> selectablePhones = null;
    private SceneModeDao sceneHelper;
    private String ringtoneUri;

    private SceneMode sceneMode = null;

    private final int defaultTab = 1;

    /**
     * Phone lines of the business card, one "手机:" line per number, rebuilt by buildPhoneViews.
     */
    private StringBuffer businessCardText = new StringBuffer();
    /**
     * Number whose ringtone and print status are currently shown; null when nothing is selectable.
     */
    PhoneInner selectedPhone;
    private GroupSelectAdapter groupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dir_more);
        Log.e("yun", "ContactDetailsActivity");

        Bundle b = getIntent().getExtras();
        // onCreate expects the extras and the "linkMan" contact to be present; every later step
        // reads contact.
        contact = (ContactBean) b.getSerializable("linkMan");

        // Loaded before any group display, since showGroups matches against this list.
        groupList = ContactGroupManager.getInstance().loadGroups(false);

        detailsLayout = new ContactDetailsLayout(this);
        noteLayout = new ContactDetailsNote(this);


        // The notes page gets the numbers only when the contact has at least one.
        if (contact.getPhones().size() != 0) {
            noteLayout.setPhoneInners(contact.getPhones());
        }

        pages.clear();
        pages.add(detailsLayout);
        pages.add(noteLayout);

        // 数据与适配器绑定
        pagerAdapter = new MyPagerAdapter(pages);
        // 设置页面适配器
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        nameText = (TextView) findViewById(R.id.name);
        nickNameText = (TextView) findViewById(R.id.nickName);
        starredImage = (ImageView) findViewById(R.id.starred);
        // A contact whose raw contact id is not positive gets no star button. Further down it also
        // gets the stranger title without the edit button.
        if (contact.getRawContactId() <= 0) {
            starredImage.setVisibility(View.GONE);
        }

        headFontText = (TextView) findViewById(R.id.dir_head_font);
        headImage = (ImageView) findViewById(R.id.dir_head);

        if (contact.getName() != null) {
            nameText.setText(contact.getName());
        }


        // A copy of the starred flag taken at start; the star click handler reads
        // contact.getStarred() instead.
        starredState = contact.getStarred();

        // 初始化收藏图标
        if (starredState != 1) {
            starredImage
                    .setBackgroundResource(R.drawable.autosms_collect_disable);
        } else {
            starredImage
                    .setBackgroundResource(R.drawable.autosms_collect_enable);
        }
        // This activity's onClick handles the star, the two tabs and the detail-page buttons by
        // view id.
        starredImage.setOnClickListener(this);

        indicatorImage = (ImageView) findViewById(R.id.details_label);
        //切入背景加载
        backgroundLayout = (LinearLayout) findViewById(R.id.details_bg_layout);
        //标题栏
        activityTitle = (ActivityTitle) findViewById(R.id.activityTitle);
        //下面的切换标签
        tabGroup = (RadioGroup) findViewById(R.id.details_rg_layout);
        detailsTab = (RadioButton) findViewById(R.id.details_details);
        recordTab = (RadioButton) findViewById(R.id.details_record);
        detailsTab.setOnClickListener(this);
        recordTab.setOnClickListener(this);
        //切入第一页
        detailsTab.setChecked(true);

        //详细界面加载
        phoneContainer = detailsLayout.getExpandView();
        detailsLayout.getSendView().setOnClickListener(this);
        detailsLayout.getRingView().setOnClickListener(this);
        detailsLayout.getGroupView().setOnClickListener(this);
        detailsLayout.getNewView().setOnClickListener(this);
        ringtoneNameText = detailsLayout.getMusicNameText();
        groupText = detailsLayout.getGroupNameTextView();


        //号码选择控件
        callSection = detailsLayout.getPhoneBsView();
        //某个手机号
        selectedNumberText = detailsLayout.getPhoneBsText();
        //开通铃声状态
        ringtoneStatusText = detailsLayout.getRingOpenText();
        //开通彩印状态
        printingStatusText = detailsLayout.getPrintOpenText();
        //未开通彩铃按钮
        ringtoneOpenView = detailsLayout.getInviteRingView();
        // Each listener gets this activity and reaches its fields and static helpers through it.
        ringtoneOpenView.setOnClickListener(
                new ContactDetailsSendInviteRingListener(this)
        );
        //未开通彩印按钮
        printingOpenView = detailsLayout.getInvitePrintView();
        printingOpenView.setOnClickListener(
                new ContactDetailsSendInvitePringListener(this)
        );
        //已开通彩印按钮
        printingCloseView = detailsLayout.getGoAndSeeView();
        printingCloseView.setOnClickListener(
                new ColorPrintClickListener(this)
        );
        //已开通彩铃按钮
        ringtoneCloseView = detailsLayout.getGoLintenView();
        ringtoneCloseView.setOnClickListener(
                new RingtoneClickListener(this)
        );
        //选择号码按钮
        selectedNumberText.setOnClickListener(
                new ContactDetailsBackClickListener(this)
        );


        contactDetailManager = new ContactWriter();
        // Loads nicknames and groups for this contact id; a null result skips both displays.
        contactDetail = contactDetailManager.loadDetail(
                String.valueOf(contact.getId())
        );


        if (contactDetail != null) {
            if (contactDetail.getGroupInfos() != null
                    && contactDetail.getGroupInfos().size() > 0) {
                showGroups();
            }
            if (contactDetail.getNickNames() != null
                    && contactDetail.getNickNames().size() > 0) {
                showNickName();
            }
        }

        // Rows are built before the selection is made, and both need the views assigned above.
        buildPhoneViews();

        loadSelectablePhones();


        if (contact.getRawContactId() <= 0) {
            activityTitle.setTitleRes(R.string.contact_strange_details);
            activityTitle.setRightVisibility(View.GONE);
        } else {
            activityTitle.setTitleRes(R.string.dir_detials);
            activityTitle.setRightVisibility(View.VISIBLE);
        }


        // Lets the details layout show or hide its parts for this contact.
        detailsLayout.updateVisibility(contact);

        sceneHelper = new SceneModeDao();
        // The current scene mode is read here and kept in a field.
        sceneMode = sceneHelper.getCurrentScene();
        sceneMode.getCallUri();
        // Fills the ringtone label from the contact's stored custom ringtone.
        loadRingtoneTitle();

        // 添加观察者
        if (TabHostActivity.getInstance() != null) {
            // Registers a listener that refreshes this screen through TabHostActivity, under key
            // 3. It is skipped when no TabHostActivity instance exists.
            TabHostActivity
                    .getInstance()
                    .addSmsObserver(
                            new ContactDetailsRefreshListener(this),
                            3);
        }

    }

    /**
     * Reads the first column of the first row returned for this contact's custom ringtone and
     * shows that URI's title, or "默认铃声" when no title is found. An empty or null cursor leaves the
     * label as it was. Any cursor that is still open is closed at the end.
     */
    final void loadRingtoneTitle() {
        Cursor cursor = ContactsProvider
                .queryCustomRingtone(
                        contact.getId()
                );
        String name;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String ringUri = cursor
                    .getString(0);
            name = SceneUtil
                    .getUriTitle(ringUri,
                            ContactDetailsActivity.this);
            if (name != null) {
                ringtoneNameText.setText(name);
            } else {
                ringtoneNameText.setText("默认铃声");
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked. A null Intent or a missing picked URI leaves the label
        // and the contact unchanged.
        String title = null;
        Uri uri = null;
        Ringtone ringTone = null;
        if (data != null) {
            uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            if (uri != null) {
                // 获取选中的铃声
                ringTone = RingtoneManager.getRingtone(this, uri);
                // 保存选中的铃声
                if (requestCode == RingtoneManager.TYPE_RINGTONE) {
                    // If the picked URI gives no Ringtone, the title is taken from the system
                    // default ringtone instead.
                    if (ringTone == null) {
                        uri = RingtoneManager.getActualDefaultRingtoneUri(this,
                                RingtoneManager.TYPE_RINGTONE);
                        ringTone = RingtoneManager.getRingtone(this, uri);
                    }
                    if (ringTone != null) {
                        title = ringTone.getTitle(this);
                        ringtoneNameText.setText(title);
                    }
                    ContentValues values = new ContentValues();
                    // A default-ringtone URI is stored as null in CUSTOM_RINGTONE, which makes the
                    // contact use the system default. Any other URI is stored as its string.
                    if (uri != null) {
                        if (uri != null && !RingtoneManager.isDefault(uri)) {
                            ringtoneUri = uri.toString();
                        } else {
                            ringtoneUri = null;
                        }
                        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri);
                        // Writes to the Contacts row whose _ID equals this contact's id.
                        getContentResolver().update(
                                ContactsContract.Contacts.CONTENT_URI,
                                values,
                                ContactsContract.Contacts._ID + " = "
                                        + contact.getId(), null);
                    }

                }


            }


        }

    }

    /**
     * Clears the selection fields before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        // 移除观察者
        if (TabHostActivity.getInstance() != null) {
            TabHostActivity.getInstance().removeCallTabObserver();

        }
        this.selectablePhones = null;
        this.selectedPhone = null;

        super.onDestroy();
    }

    /**
     * Opens the contact editor with the current contact and records a statistics event.
     */
    public void onClickTitleRight(View v) {
        Intent addIntent = new Intent(this, EditContactActivity.class);
        addIntent.putExtra("linkMan", contact);
        startActivity(addIntent);
        StatisiticUtil.functiontSatistics(this, "contact_detail_edit");

    }

    /**
     * Created while the activity is constructed, so it exists before onCreate attaches it to the
     * rows.
     */
    private View.OnClickListener callClickListener = new ContactDetailsCallClickListener(this);

    private View.OnClickListener smsClickListener = new ContactDetailsMessageClickListener(this);

    Handler contactDetailsRefreshHandler = new DetailsHandler(this);

    /**
     * Starts at 0 and is overwritten in onCreate from the contact.
     */
    private int starredState = 0;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_detail, menu);
        return true;
    }

    /**
     * The delete item only opens a confirmation dialog; the deletion is handled by
     * DetailsDeleteListener. Every item returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.del_contact:
                CommonDialog commonDialog = new CommonDialog(ContactDetailsActivity.this);
                commonDialog.setTitleText(CommonUtil.getTextResIdToStr(R.string.delLinkman)).setMessage("确定删除当前联系人？")
                        .setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
                        .setLeftButtonListener(new DetailsDeleteListener(this))
                        .setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal))
                        .show();
                break;
            default:
                break;
        }
        return true;
    }

    // 重新读取联系人并刷新界面，联系人已不存在时关闭界面
    static void refreshContact(ContactDetailsActivity activity) {
        // Looks up the contact's id in ContactManager2's current list. On a match it swaps in the
        // fresh object and re-renders name, photo, number rows, selection, groups, nickname and
        // ringtone label. When the id is not positive or not in the list, the screen closes.
        // Example: the id is missing after a deletion, so found stays false and finish() runs.
        if (activity.contact == null) {
            activity.finish();
        } else {
            int id = activity.contact.getId();
            boolean found = false;
            if (id > 0) {
                List<ContactBean> contacts = ContactManager2.getInstance().getContacts();
                int size = contacts.size();
                for (int i = 0; i < size; i++) {
                    if (id == contacts.get(i).getId()) {
                        activity.contact = contacts.get(i);
                        activity.nameText.setText(activity.contact.getName());
                        activity.loadHeadImage(activity.contact);
                        activity.buildPhoneViews();
                        activity.loadSelectablePhones();
                        // The extra data is reloaded as well, because the groups and nicknames may
                        // have changed along with the contact.
                        activity.contactDetail = activity.contactDetailManager.loadDetail(
                                String.valueOf(activity.contact.getId()));
                        if (activity.contactDetail != null) {
                            activity.showGroups();
                            activity.showNickName();
                        }
                        activity.loadRingtoneTitle();
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                activity.finish();
            }
        }
    }

    /**
     * A photo id above 0 shows the stored photo with rounded corners. Otherwise the name is
     * scanned from its end for the last character GetPingYin.isHanzi accepts, and that character
     * is shown as a text avatar. If no character passes, or the name is null, the default head
     * image is shown. Example: if of four characters only the second passes, the second is shown.
     */
    private void loadHeadImage(ContactBean contact2) {
        if (contact2.getPhotoId() > 0) {
            Bitmap headImageBitmap = ContactManager2.loadPhoto(contact2
                    .getPhotoId());
            headImage.setImageBitmap(ImageUtils.GetRoundedCornerBitmap(headImageBitmap));
            headImage.setBackgroundDrawable(null);
            headImage.setVisibility(View.VISIBLE);
            headFontText.setVisibility(View.GONE);

        } else {
            String name = contact2.getName();
            // Holds the character being tested; isSettled records whether a passing one was found.
            char lastNameChar = 0;
            boolean isSettled = false;
            if (name != null) {
                for (int i = name.length() - 1; i >= 0; i--) {
                    lastNameChar = name.charAt(i);
                    if (GetPingYin.isHanzi(lastNameChar)) {
                        isSettled = true;
                        break;
                    }
                }
            }
            if (isSettled) {
                headFontText.setText(String.valueOf(lastNameChar));
                headImage.setVisibility(View.GONE);
                headFontText.setVisibility(View.VISIBLE);
            } else {
                headFontText.setText(null);
                headImage.setVisibility(View.VISIBLE);
                headFontText.setVisibility(View.GONE);
                headImage.setImageResource(R.drawable.headimage);
            }

        }

    }

    @Override
    protected void onResume() {

        super.onResume();
        // Reloaded on each resume so a photo or name changed in the editor shows on return.
        loadHeadImage(contact);

        // 设置背景
        ThemeUtils.setViewBackground(backgroundLayout, "detail_head_bg");
        detailsLayout.applyTextTheme();
        noteLayout.applyTextTheme();
    }

    /**
     * Dispatches on request.reqTypeInt. For type 10 the reply is treated as AllSetToneRespBean: a
     * ring with a URL is played in MusicPlayWindow, otherwise a "no ringtone" toast is shown. For
     * type 205 a successful CurCyResponse is shown in a popup. Null or unsuccessful replies do
     * nothing.
     */
    @Override
    public void onSuccess(BusinessRequest request, Object arg1) {
        switch (request.reqTypeInt) {

            case 10:

                AllSetToneRespBean queryTone = (AllSetToneRespBean) arg1;

                if (queryTone != null && queryTone.isSuccess()) {
                    // 获取铃音指定的下载地址
                    RingBean requestRingBean = RingUtil.getRingBeanBySetTone(queryTone);

                    if (requestRingBean != null && requestRingBean.getUrl() != null) {

                        MusicPlayWindow musicPlayWindow = MusicPlayWindow.getInstance(ContactDetailsActivity.this);
                        musicPlayWindow.play(requestRingBean);

                    } else {
                        // 提示没有彩铃
                        CommonUtil.showToastInfo(R.string.msg_user_have_ringtone, ContactDetailsActivity.this);
                    }

                }
                break;

            case 205: {
                CurCyResponse currentInfoBean = (CurCyResponse) arg1;
                if (currentInfoBean != null
                        && currentInfoBean.isSuccess()) {
                    CommonUtil.popupGroupContent(currentInfoBean, this);

                }
                break;
            }

            default:
                break;
        }

    }

    /**
     * Group selection dialog, created on first use and reused afterwards.
     */
    CommonDialog commonDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_details_send: {
                // The card is "姓名:" plus the displayed name, a newline, and the phone lines from
                // buildPhoneViews.
                SmsUtil.sendBusinessCard(this, "姓名:" + nameText.getText() + "\n" + businessCardText.toString());
            }
            break;
            case R.id.contact_details_ring:
                // Request code 1 equals RingtoneManager.TYPE_RINGTONE, the only request code
                // onActivityResult saves.
                startActivityForResult(
                        CommonUtil.setSystemRing(this),
                       1);
                break;
            case R.id.contact_details_group: {
                // The dialog and adapter are built once, but the adapter is given groupList again
                // on every open so the current check flags are shown.
                if (commonDialog == null) {
                    commonDialog = new CommonDialog(this);
                    commonDialog.setTitleText("选择分组");
                    commonDialog.setRightButtonRes(R.string.cenal);
                    commonDialog.setLeftButtonResValue(R.string.sure)
                            .setLeftButtonListener(new ContactDetailsDialogListener(this));
                }
                if (groupAdapter == null) {
                    groupAdapter = new GroupSelectAdapter(this);
                }
                groupAdapter.setGroups(groupList);
                commonDialog.setListAdapter(groupAdapter, new ContactDetailsItemLongClickListener(this));
                groupAdapter.notifyDataSetChanged();
                commonDialog.show();


            }
            break;
            case R.id.contact_details_new: {
                Intent addIntent = new Intent(ContactDetailsActivity.this, EditContactActivity.class);
                addIntent.putExtra("linkMan", contact);
                addIntent.putExtra("from", 1);
                startActivity(addIntent);

            }
            break;
            case R.id.details_details:
                viewPager.setCurrentItem(0);
                break;
            case R.id.details_record:
                viewPager.setCurrentItem(1);
                break;
            // Flips starred between 1 and 0 and saves it with ContactManager2.updateContact, then
            // shows a toast and the matching icon. The starredState field is not touched here.
            case R.id.starred:
                if (contact != null) {
                    // 切换状态
                    if (contact.getStarred() == 1) {
                        contact.setStarred(0);
                        ContactManager2.getInstance();
                        ContactManager2.updateContact(contact);

                        ToastUtil2.showShort("取消置顶显示");
                        starredImage
                                .setBackgroundResource(R.drawable.autosms_collect_disable);
                    } else {
                        contact.setStarred(1);
                        ContactManager2.getInstance();
                        ContactManager2.updateContact(contact);

                        ToastUtil2.showShort("已在联系人列表中置顶显示");
                        starredImage
                                .setBackgroundResource(R.drawable.autosms_collect_enable);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 当滑动状态改变时调用
     *
     * @param position state
     */
    @Override
    public void onPageScrollStateChanged(int position) {
    }

    /**
     * 当当前页面被滑动时调用
     *
     * @param arg0 arg0 arg1 arg2
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * 当新的页面被选中时调用
     *
     * @param arg0 当前选中的页面的位置
     */
    @Override
    public void onPageSelected(int arg0) {
        // 获取当前被选中的RadioButton
        View tab = (RadioButton) tabGroup.getChildAt(arg0);

        //移动指示器
        // 设置动画
        TranslateAnimation ta = new TranslateAnimation(indicatorOffset, tab.getLeft(), 0, 0);
        // Slides the indicator from the previous tab's left edge to the new tab's left edge over
        // 300 ms. fillAfter keeps it at the end position, because the animation does not move the
        // view's layout. Example: tabs at x 0 and 200; selecting page 1 animates 0 to 200.
        ta.setDuration(300);
        ta.setFillAfter(true);

        //执行动画
        indicatorImage.startAnimation(ta);
        indicatorImage.invalidate();

        // Remembered as the start of the next slide. After this the new tab is checked and the
        // page's onBindEvents runs.
        indicatorOffset = tab.getLeft();
        // 设置当前页的RadioButton为选中
        ((RadioButton) tabGroup.getChildAt(arg0)).toggle();

        ((BaseLinearLayout) pages.get(arg0)).onBindEvents();
    }

    // 按勾选结果保存联系人的分组
    static void saveGroups(ContactDetailsActivity activity) {
        // Rebuilds contactDetail's group list from the checked flags in groupList. It then removes
        // the contact's raw id from every group and adds it to each checked one. With nothing
        // checked, it only removes the contact from every group and shows "未对他分组". Both final
        // loops start i at 0, since only one of them runs. Example: groups 3 (checked) and 5 give
        // data ["3"], removal from 3 and 5, then addition to 3.
        int i = 0;
        if (activity.contactDetail.getGroupInfos() == null) {
            activity.contactDetail.setGroupInfos(new ArrayList<>());
        } else {
            activity.contactDetail.getGroupInfos().clear();
        }
        int size = activity.groupList.size();
        for (int j = 0; j < size; j++) {
            if (activity.groupList.get(j).isThisGroup()) {
                BaseContactDetailBean.GroupInfo info = new BaseContactDetailBean.GroupInfo();
                info.setData(String.valueOf(activity.groupList.get(j).getId()));
                activity.contactDetail.getGroupInfos().add(info);
            }
        }
        // The group writer in the market package, not the business ContactGroupManager that loaded
        // groupList.
        com.renverix.commhelper.market.ContactGroupManager groupWriter = new com.renverix.commhelper.market.ContactGroupManager();
        Set<Long> rawContactIds = new HashSet<>();
        rawContactIds.add(activity.contact.getRawContactId());
        if (activity.contactDetail.getGroupInfos() != null && activity.contactDetail.getGroupInfos().size() > 0) {
            for (int j = 0; j < activity.groupList.size(); j++) {
                groupWriter.removeContactsFromGroup(activity.groupList.get(j).getId(), rawContactIds);
            }
            for (; i < activity.contactDetail.getGroupInfos().size(); i++) {
                // Group data holds the id as a string, so it is parsed back to an int here.
                groupWriter.addContactsToGroup(Integer.parseInt(activity.contactDetail.getGroupInfos().get(i).getData()),
                        rawContactIds);
            }
            activity.showGroups();
            return;
        }
        for (; i < activity.groupList.size(); i++) {
            groupWriter.removeContactsFromGroup(activity.groupList.get(i).getId(), rawContactIds);
        }
        activity.groupText.setText("未对他分组");
    }

    /**
     * Shows only the first nickname and hides the view when there is none.
     */
    final void showNickName() {
        if (contactDetail.getNickNames() != null && contactDetail.getNickNames().size() > 0) {
            nickNameText.setVisibility(View.VISIBLE);
            nickNameText.setText(contactDetail.getNickNames().get(0).getData() + "");
        } else {
            nickNameText.setVisibility(View.GONE);
        }
    }

    /**
     * Matches each stored group id string against the ids in groupList, marks each match as
     * checked, and joins the matched titles with commas. Unmatched stored ids are skipped, and
     * groups that match nothing keep whatever flag they already had. Example: stored ["3", "9"]
     * with groups 3 "A" and 5 "B" shows "A".
     */
    final void showGroups() {
        if (contactDetail.getGroupInfos() != null) {

            StringBuffer sb = new StringBuffer();
            int oldGroupSize = contactDetail.getGroupInfos().size();
            int newGroupSize = groupList.size();
            for (int i = 0; i < oldGroupSize; i++) {
                for (int j = 0; j < newGroupSize; j++) {
                    if (contactDetail.getGroupInfos().get(i).getData().equals(groupList.get(j).getId() + "")) {
                        sb.append(groupList.get(j).getTitle());
                        sb.append(",");
                        //设置原有的分组勾选
                        groupList.get(j).setThisGroup(true);
                        break;
                    }
                }
            }
            // Removes the trailing comma; e.g. "A," becomes "A". With no matches the text becomes
            // empty rather than "未对他分组".
            if (sb.length() > 1) {
                sb.deleteCharAt(sb.length() - 1);
                groupText.setText(sb.toString());
            } else {
                groupText.setText(sb.toString());
            }

        } else {
            groupText.setText("未对他分组");
        }


    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Widths are only known after layout, so the indicator is sized here to the first tab's
        // width once the window has focus.
        super.onWindowFocusChanged(hasFocus);
        //根据标签的宽度来设置指示器的宽度
        RadioButton firstRB = detailsTab;
        ViewGroup.LayoutParams lp = indicatorImage.getLayoutParams();
        lp.width = firstRB.getWidth();
    }

}
