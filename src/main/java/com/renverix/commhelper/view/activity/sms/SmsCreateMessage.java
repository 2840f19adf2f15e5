/*
 * Composes an SMS or MMS for one or more recipients and hands it to SmsUtil helpers or background
 * runnables; it also holds sendSmsByGate, which posts a batch of messages to an HTTP gateway.
 * onCreate fills allContacts and phoneToContact from ContactManager2, builds quick-pick rows for
 * recent callers, recent groups and contact tags, and reads intent extras. Every recipient enters
 * through addContactItem, which keys selectedRecipients by normalized number and adds a chip to
 * recipientLayouts and to the wrapping rows of recipientContainer. The send button accepts at most
 * one click per second and goes to sendTextMessage and sendSms for text, or to sendMms when the
 * MMS image layout is visible. Text holding the green "昵称" span is personalised per recipient
 * through aiSendInfos, which the nickname picker and buildAiSendList both update. Other screens
 * report back through onActivityResult by request code, and progress and navigation steps are
 * posted to handler as numbered messages.
 */
package com.renverix.commhelper.view.activity.sms;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.contact.SearchBean;
import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.bean.sms.SmsAISendInfo;
import com.renverix.commhelper.bean.sms.SmsByGateBean;
import com.renverix.commhelper.bean.sms.SmsCategory;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.CorpAddressCache;
import com.renverix.commhelper.business.RecentGroupManager;
import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.SmsUpdater;
import com.renverix.commhelper.components.ValueCallback;
import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.market.AdsDbHelper;
import com.renverix.commhelper.business.ContactGroupManager;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.ContactInfoUtil;
import com.renverix.commhelper.util.GuideUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.http.NetUtils;
import com.renverix.commhelper.util.multinumber.MultiDialog;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.util.sms.ImageUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.InfomationCenterActivity;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactSearchAdapter;
import com.renverix.commhelper.view.activity.sms.adapter.SearchContactAdapter;
import com.renverix.commhelper.view.activity.sms.adapter.SmsCategoryAdapter;
import com.renverix.commhelper.view.custom.CircleProgressDialog;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.SearchView;
import com.renverix.commhelper.view.custom.ToastUtil2;
import app.image.cache.PhotoHelper;
import ext.sms.thread.util.ConversationIdUtil;
import cn.quaveza.network.NetHelper;
import cn.quaveza.mms.BitmapFileSaver;
import cn.quaveza.mms.PhotoPaths;
import cn.quaveza.request.RequestKey;
import com.b.a.telecom.BossApi;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsCreateMessage extends BaseActivity implements View.OnTouchListener, VoiceInputManager.VoiceResultCallback, ValueCallback {
    private static Pattern landlinePattern;
    /**
     * Compiled in onCreate, and addContactItem matches every number against it, so recipients can
     * only be added after onCreate has passed that point. The intent's "data" extra is added after
     * the compile for this reason.
     */
    private static Pattern mobilePattern;
    static final String TAG = SmsCreateMessage.class.getSimpleName();
    /**
     * Static, so it is shared by every instance of this activity. onCreate reads it only when the
     * forward action is "ForwardMms", and it skips the preview and subject entirely when the field
     * is null.
     */
    public static MessageItem forwardMessage = null;
    /**
     * recordSentSms inserts one row per number into this provider URI.
     */
    public static final Uri SMS_URI = Uri.parse("content://sms/");
    private SearchContactAdapter contactAdapter;
    /**
     * Set to true once onCreate has filled the contact lists. The add-contact button opens the
     * picker only when this is true and allContacts is not empty.
     */
    private boolean contactsLoaded;
    private Button sendButton;
    private ImageButton moreButton;
    private Button zzlButton;
    private Button businessCardButton;
    private Button cameraButton;
    private Button photoButton;
    LinearLayout viceNumberLayout;
    TextView viceNumberTypeText;
    private String messageContent;
    /**
     * showSmsCategories wraps this list in a SmsCategoryAdapter and shows it in the grid.
     */
    List<SmsCategory> smsCategories;
    GridView smsTypeGrid;
    SmsCategoryAdapter categoryAdapter;
    Context appContext;
    private ImageView mmsImageView;
    private View addOtherLayout;
    private EditText mmsTitleEdit;
    private View mmsImageLayout;
    /**
     * Expanded editor dialog opened by onClickExpandEditText. While it is showing, touch handling
     * and voice results go to bigEditText instead of messageEdit.
     */
    Dialog bigEditDialog;
    private Window dialogWindow;
    EditText bigEditText;
    private ImageView addContactIcon;
    /**
     * Assigned near the end of onCreate, before the search thread starts. The searchCorp methods
     * read its directory list on every query.
     */
    private CorpAddressCache corpContactManager;
    /**
     * Never null after onCreate when the intent has extras; an absent value becomes the empty
     * string, so the equals check against "ForwardMms" is safe.
     */
    private String forwardAction;
    String mmsBundleData;
    private boolean recentContactEnabled;
    /**
     * Time of the last accepted send click in milliseconds; the send button ignores clicks that
     * arrive 1000 ms or less after it.
     */
    long lastSendTime;
    LinearLayout recipientContainer;
    private ScrollView recipientScroll;
    SearchView recipientSearchView;
    EditText messageEdit;
    LinearLayout recentCallerLayout;
    private LinearLayout contactTagLayout;
    LinearLayout recentGroupLayout;
    ListView searchResultList;
    private Bitmap mmsBitmap;
    /**
     * Read by confirmAndSend together with pendingContent; 20 or more numbers trigger a
     * confirmation dialog before sending.
     */
    Set<String> pendingNumbers;
    String pendingContent;
    /**
     * Holds at most MAX_RECENT_CONTACTS entries. Each entry's posView equals the index of its
     * TextView in recentCallerLayout, which getRecentCallerView relies on.
     */
    ArrayList<SmsContactInfo> recentCallers;
    /**
     * Chips in the order they were created. Each chip's tv_TitleName tag holds its index in this
     * list, and relayoutRecipientChips rewrites those indexes when it rebuilds the rows.
     */
    ArrayList<LinearLayout> recipientLayouts;
    /**
     * Keys are numbers after StringOperate.getNumerToPhone, so lookups must use the same
     * normalized form. isSelectedNumber checks this map to keep a number from being added twice.
     */
    HashMap<String, SmsContactInfo> selectedRecipients;
    private ArrayList<SmsContactInfo> allContacts;
    private ArrayList<SmsContactInfo> pendingContacts;
    /**
     * Normalized number to contact. When several phones normalize to the same key, the last one
     * put wins.
     */
    Map<String, SmsContactInfo> phoneToContact;
    private ArrayList<SmsContactInfo> filteredContacts;
    /**
     * Per-recipient nickname data. buildAiSendList appends entries for new recipients, the
     * nickname picker result replaces the whole list, removeAiSendInfo drops one entry, and
     * sendSmsByGate reads each entry's smart name.
     */
    ArrayList<SmsAISendInfo> aiSendInfos;
    /**
     * Upper bound on the recent callers shown; loadRecentCallers stops reading the call log once
     * three are kept.
     */
    private final int MAX_RECENT_CONTACTS;
    /**
     * Reset to -1 each time the recent caller row or the tag row is rebuilt.
     */
    int selectedIndex;
    protected Dialog progressDialog;
    String pageKey;
    private ButtonClickListener buttonClickListener;
    private String speechAppParams;
    private PreferenceHelper configPrefs;
    String code;
    /**
     * Stays -1 unless changed elsewhere; sendSmsNow passes it to SmsUtil.jump2OtherConversation.
     */
    long forwardThreadId;
    int recentRetryCount;
    /**
     * Set to 1 by markMmsSending.
     */
    int mmsSendFlag;
    int sentFlag;
    /**
     * Receives the numbered messages posted here: 3 when there are no recipients, 4 after an MMS
     * starts, 5 and 6 from onResult, 7 half a second after onCreate, and 257 or 258 after
     * sendSmsNow.
     */
    Handler handler;
    private List<ContactBean> searchResultContacts;
    private ContactManager2 contactManager;
    private List<CorpaddressContactBean> corpSearchResults;
    private ContactSearchAdapter contactSearchAdapter;
    /**
     * Request code for the contact picker; onActivityResult handles it in case 0.
     */
    private final int REQUEST_CONTACT_CODE;
    /**
     * Request code for the nickname picker; onActivityResult reads its "nick_data" result in case
     * 2.
     */
    private final int REQUEST_AINICK_NAME_CODE;
    private TextWatcher searchTextWatcher;
    private View.OnKeyListener searchKeyListener;
    private final int TAB_CONTACTS;
    /**
     * One shared params object. createItemTextView sets margins and weight on it each time, so
     * every quick-pick TextView ends up with the same params instance.
     */
    LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Each inner list is one recent group; the group's TextView carries the list itself as its
     * tv_TitleName tag.
     */
    ArrayList<ArrayList<SmsContactInfo>> recentGroups;
    CorpaddressDatabase corpContactRepository;
    private View.OnClickListener recentGroupClickListener;
    private View.OnClickListener recentCallerClickListener;
    private View.OnClickListener tagClickListener;
    /**
     * A measure spec with size 0 and mode 0, which is UNSPECIFIED, so a view measured with it
     * reports its natural size. addRecipientChip uses this to compare row and chip widths.
     */
    private int unspecifiedWidthSpec;
    private int unspecifiedHeightSpec;
    private View.OnClickListener recipientClickListener;
    String SENT_ACTION;
    String DELIVERED_ACTION;
    /**
     * Holds the two-character "昵称" text with nickSpan applied; it is built only when the message
     * did not already contain "昵称".
     */
    SpannableString hintSpan;
    /**
     * Green span marking the nickname placeholder. Its start position is what tells the
     * placeholder apart from the same two characters typed as plain text.
     */
    ForegroundColorSpan nickSpan;
    /**
     * Selection start recorded by handleNickInput on every touch; onClickSmsNickName inserts the
     * placeholder at this offset.
     */
    private int cursorPosition;
    /**
     * Cleared before the nickname picker is opened from a touch and set back to true in onResume.
     */
    boolean nickAutoInsert;
    private Html.ImageGetter imageGetter;
    private int MAX_MMS_COUNT;
    /**
     * Start of nickSpan in the trimmed message, or -1 when the span is absent.
     */
    private int nickSpanStart;

    /**
     * Runs before onCreate, so only plain state and listener objects are created here; no view
     * exists yet.
     */
    public SmsCreateMessage() {
        this.pendingNumbers = null;
        this.pendingContent = null;
        // Initial capacity 6, although loadRecentCallers keeps at most three entries.
        this.recentCallers = new ArrayList<>(6);
        this.recipientLayouts = new ArrayList<>();
        this.selectedRecipients = new HashMap<>();
        this.allContacts = new ArrayList<>();
        this.pendingContacts = new ArrayList<>();
        this.phoneToContact = new HashMap<>();
        this.filteredContacts = new ArrayList<>();
        this.aiSendInfos = new ArrayList<>();
        this.MAX_RECENT_CONTACTS = 3;
        this.selectedIndex = -1;
        this.progressDialog = null;
        this.pageKey = "sms_create";
        this.buttonClickListener = new ButtonClickListener();
        this.speechAppParams = "appid=YOUR_APP_ID";
        this.configPrefs = PreferenceHelper.getInstance();
        this.code = "";
        this.forwardThreadId = -1L;
        this.recentRetryCount = 0;
        this.mmsSendFlag = 0;
        this.sentFlag = 0;
        // Built with this activity, so messages posted from background threads are delivered
        // through it.
        this.handler = new CreateMessageHandler(this);
        this.searchResultContacts = new ArrayList<>();
        this.contactManager = ContactManager2.getInstance();
        this.corpSearchResults = new ArrayList<>();
        this.contactSearchAdapter = null;
        this.REQUEST_CONTACT_CODE = 0;
        this.REQUEST_AINICK_NAME_CODE = 2;
        this.searchTextWatcher = new NewSmsTextWatcher(this);
        this.searchKeyListener = new SearchKeyListener(this);
        this.TAB_CONTACTS = 1;
        this.itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        this.recentGroups = null;
        this.corpContactRepository = CorpaddressDatabase.getInstance();
        this.recentGroupClickListener = new RecentTagClickListener(this);
        this.recentCallerClickListener = new ContactItemClickListener(this);
        this.tagClickListener = new GroupClickListener(this);
        // makeMeasureSpec(0, 0) gives size 0 with mode UNSPECIFIED.
        this.unspecifiedWidthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.unspecifiedHeightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.recipientClickListener = new NumberDeleteToggleListener(this);
        this.SENT_ACTION = "SENT_SMS_ACTION";
        this.DELIVERED_ACTION = "DELIVERED_SMS_ACTION";
        this.hintSpan = null;
        this.nickSpan = null;
        this.cursorPosition = 0;
        this.nickAutoInsert = true;
        this.imageGetter = new DrawableImageGetter(this);
        this.MAX_MMS_COUNT = 50;
        this.nickSpanStart = -1;
    }

    /**
     * Static setter for the private MMS flag.
     */
    static void markMmsSending(SmsCreateMessage message) {
        message.mmsSendFlag = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before any findViewById call below.
        setContentView(R.layout.sms_create_message);
        // Used for toasts, statistics and the intents built in the click handlers.
        this.appContext = this.getBaseContext();

        this.recipientContainer = (LinearLayout) this.findViewById(R.id.lyAllObject);
        this.recipientScroll = (ScrollView) this.findViewById(R.id.sv);

        this.recipientSearchView = (SearchView) this.findViewById(R.id.etInputSearch);
        // onTouch returns false, so the view still handles its own touches; the nickname check
        // runs in dispatchTouchEvent instead.
        this.recipientSearchView.setOnTouchListener(this);
        this.recipientSearchView.clearFocus();
        this.recipientSearchView.setOnKeyListener(this.searchKeyListener);

        this.mmsTitleEdit = (EditText) this.findViewById(R.id.etMmsTitle);
        this.mmsTitleEdit.setOnTouchListener(this);
        this.mmsImageView = (ImageView) this.findViewById(R.id.iv_MMS_IMG);
        this.addOtherLayout = this.findViewById(R.id.layout_add_sms_other);
        this.mmsImageLayout = findViewById(R.id.layout_MMS_IMG);
        // The nickname button is shown every time, whatever the preferences say.
        findViewById(R.id.sendSmsNickName).setVisibility(View.VISIBLE);

        this.messageEdit = (EditText) this.findViewById(R.id.etMsgContent);
        // Every edit of the message text goes through MessageTextWatcher.
        this.messageEdit.addTextChangedListener(new MessageTextWatcher(this));
        this.messageEdit.setOnTouchListener(this);
        this.messageEdit.clearFocus();

        // Preference "dialup_RecentContact", default true, decides whether the recent caller row
        // is loaded and shown.
        this.recentContactEnabled = this.configPrefs.getBoolean("dialup_RecentContact", true);
        this.recentCallerLayout = (LinearLayout) this.findViewById(R.id.lyRecentlyCaller1);
        this.contactTagLayout = (LinearLayout) this.findViewById(R.id.contactTag);
        this.recentGroupLayout = (LinearLayout) this.findViewById(R.id.lyRecentlyGroup);

        this.sendButton = (Button) this.findViewById(R.id.btnSendSMS);
        this.sendButton.setOnClickListener(this.buttonClickListener);
        this.moreButton = (ImageButton) this.findViewById(R.id.iBtnMore);
        this.zzlButton = (Button) this.findViewById(R.id.sendMsgButtonZzl);
        this.businessCardButton = (Button) this.findViewById(R.id.sendBusinessCard);
        this.cameraButton = (Button) this.findViewById(R.id.sendMsgButtonPz);
        this.photoButton = (Button) this.findViewById(R.id.sendMsgButtonPic);
        this.addContactIcon = (ImageView) this.findViewById(R.id.tvAddContact);
        LinearLayout mAddContactLayout = (LinearLayout) this.findViewById(R.id.layoutAddContact);
        mAddContactLayout.setOnClickListener(this.buttonClickListener);
        this.viceNumberTypeText = (TextView) this.findViewById(R.id.txt_vicenumber_type);
        this.viceNumberLayout = (LinearLayout) this.findViewById(R.id.layout_vicenumber);
        this.viceNumberLayout.setOnClickListener(this.buttonClickListener);


        // When flag 1 is set, the list and map prepared by ContactManager2 are taken as they are;
        // otherwise they are rebuilt here from the raw contacts.
        if (Constant.testFlag(1)) {
            this.allContacts.clear();
            if (this.allContacts != null) {
                this.phoneToContact.clear();
            }
            // Wrapped in a new ArrayList so later clears of allContacts change only this
            // activity's list.
            this.allContacts = new ArrayList<SmsContactInfo>(ContactManager2.getInstance().getSmsContactList());
            this.phoneToContact = ContactManager2.getInstance().getNumberContactMap();
        } else {
            // Copied first so the loop below walks a list of its own rather than the manager's
            // list.
            List<ContactBean> tempContactBeans = new ArrayList<>();
            tempContactBeans.addAll(ContactManager2.getInstance().getContacts());
            this.allContacts.clear();
            this.phoneToContact.clear();

            // One SmsContactInfo per phone: a contact with two phones gives two entries with
            // positions 0 and 1, each keyed in phoneToContact by its normalized number.
            for (ContactBean bean : tempContactBeans) {
                if (bean != null) {
                    int phoneCount = bean.getPhones().size();

                    for (int i = 0; i < phoneCount; i++) {
                        SmsContactInfo smsInfo = bean.copySmsContactInfo();
                        PhoneInner p = bean.getPhones().get(i);
                        smsInfo.setNumber(p.getMultiNumber());
                        smsInfo.setPosition(i);
                        this.allContacts.add(smsInfo);
                        this.phoneToContact.put(StringOperate.getNumerToPhone(p.getMultiNumber()), smsInfo);
                    }
                }
            }
        }

        // Marks the contact lists ready for the add-contact button.
        this.contactsLoaded = true;
        this.recipientSearchView.getInputText().length();

        // Recent callers depend on preferences; recent groups and contact tags are always loaded.
        if (this.recentContactEnabled) {
            this.loadRecentCallers();
        }

        this.loadRecentGroups();
        this.loadContactTags();

        // Falls back to ContactManager2's cached list only when both paths above gave nothing;
        // phoneToContact is not refilled in this case.
        if (this.allContacts.size() == 0) {
            this.allContacts.clear();
            this.allContacts.addAll(ContactManager2.getInstance().getCachedSmsContacts());
        }

        // The adapter works on filteredContacts, which starts empty.
        this.contactAdapter = new SearchContactAdapter(this, this.filteredContacts);
        this.contactAdapter.setOnItemClickListener(new ContactSelectListener(this));

        searchResultList = (ListView) findViewById(R.id.lvSearch);
        contactSearchAdapter = new ContactSearchAdapter(this, false);
        contactSearchAdapter.setContactClickListener(new NumberSelectListener(this));
        searchResultList.setAdapter(contactSearchAdapter);
        // Typed search text reaches filterContacts through SearchListener.
        recipientSearchView.setSearchListener(new SearchListener(this));
        searchResultList.setOnItemClickListener(new EmptyItemClickListener(this));
        this.smsTypeGrid = (GridView) this.findViewById(R.id.smstype_gridView);

        // Preference "dialup_ChoiceSms", default false, starts ConfigLoadThread.
        boolean bChoiceSmsConfig = this.configPrefs.getBoolean("dialup_ChoiceSms", false);
        if (bChoiceSmsConfig) {
            (new ConfigLoadThread(this)).start();
        }

        // A missing "code" extra becomes the empty string; a template chosen later overwrites it,
        // and sendSmsNow passes it to SmsUtil.sendJustSms.
        String content = this.getIntent().getStringExtra("code");
        this.code = content == null ? "" : content;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Bundle keys read here: preset text, a contact string, the forward action and MMS
            // data.
            String strSmsToBundle = bundle.getString("key.sms.bundle");
            String strContactBundle = bundle.getString("key.contact.bundle");
            this.forwardAction = bundle.getString("key.forward.bundle");
            if (this.forwardAction == null) {
                this.forwardAction = "";
            }

            String strMmsBundle = bundle.getString("key.mms.bundle");
            mmsBundleData = strMmsBundle;
            // Preset message text; when "IS_SYS_MSG" carries an id, that record is marked read and
            // the information center is told to refresh.
            if (strSmsToBundle != null) {
                this.messageEdit.setText(strSmsToBundle);
                this.messageEdit.requestFocus();
                String str = bundle.getString("IS_SYS_MSG");
                if (!TextUtils.isEmpty(str)) {
                    new AdsDbHelper().markReadById(str);
                    InfomationCenterActivity.sendRefreshMessage();
                }
            }

            // The contact string is only shown as the recipient hint; collectRecipients reads the
            // field's text, not its hint, so a hint alone sends nothing.
            if (strContactBundle != null) {
                this.recipientSearchView.getEditText().setHint(strContactBundle.toString());
                this.messageEdit.requestFocus();
            }

            // Forward-MMS mode: edit buttons are hidden, the subject is locked, and the normal
            // send bar and category grid are replaced by the delete layout.
            if ("ForwardMms".equals(this.forwardAction)) {
                this.mmsImageLayout.findViewById(R.id.mmsEditBtnLayout).setVisibility(View.INVISIBLE);
                mmsTitleEdit.setEnabled(false);
                if (forwardMessage != null) {
                    if (forwardMessage.getMms_part_id() > 0 && forwardMessage.getMmsType() != null
                            && forwardMessage.getMmsType().contains("image")) {
                        mmsImageView.setImageBitmap(ImageUtil.createThumbnailBitmap(this, Uri.parse("content://mms/part/" + forwardMessage.getMms_part_id())));
                    } else {
                        mmsImageView.setVisibility(View.GONE);
                    }

                    // An empty subject is shown as "无主题".
                    if (TextUtils.isEmpty(forwardMessage.getShowStr())) {
                        this.mmsTitleEdit.setText("无主题");
                    } else {
                        this.mmsTitleEdit.setText(forwardMessage.getShowStr());
                    }
                }
                findViewById(R.id.messageSendBtnLayout).setVisibility(View.GONE);
                findViewById(R.id.btnDeleteLayout).setVisibility(View.VISIBLE);
                smsTypeGrid.setVisibility(View.GONE);
                mmsImageLayout.setVisibility(View.VISIBLE);
                mmsImageView.setOnClickListener(null);
            }
        }
        // Cleared on every create; sendSms takes the gateway path for 20 or more numbers only
        // while this value is "".
        Share.getShareNet().edit().putString("multinumber", "").commit();
        StatisiticUtil.functiontSatistics(this, "sms_mms_select_contact");

        // Posted with what = 7 after a 500 ms delay.
        Message msg = new Message();
        msg.what = 7;
        handler.sendMessageDelayed(msg, 500L);
        SmsUpdater.updateSms2();
        // dialogWindow is the activity's own window here; the keyboard starts hidden and the
        // layout resizes when it opens.
        if (dialogWindow == null) {
            dialogWindow = getWindow();
        }
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Optional area prefix 010, 02 plus one digit, or 0 plus a digit 3 to 9 and two more
        // digits, then 6 to 8 digits.
        landlinePattern = Pattern.compile("^(010|02\\d|0[3-9]\\d{2})?\\d{6,8}$");
        // Optional 0, then 1, a digit 3 to 9 and nine more digits; "15012345678" matches, while a
        // number starting 02 does not.
        mobilePattern = Pattern.compile("^0?1[3-9]\\d{9}$");
        if (getIntent() != null) {
            // Recipients passed in the "data" extra are added now, after both patterns exist.
            ArrayList<SmsContactInfo> tags = (ArrayList<SmsContactInfo>) getIntent().getSerializableExtra("data");
            if (tags != null) {
                addContacts(tags);
            }
        }
        corpContactManager = CorpAddressCache.getInstance();
        // The search thread starts only after corpContactManager is set.
        new Thread(new SearchTextSender(this)).start();
        GuideUtil.showGuide(this, 9);
    }


    /**
     * Rebuilds both result lists for one query. Search types 0 and 1 match local contacts by name,
     * then by phone; each match is added once and then expanded so that every extra phone becomes
     * its own row. When company data has been loaded, the directory is also searched with the
     * method for the current search type, and the adapter is refreshed once at the end.
     */
    public final void filterContacts(String constraint) {
        int corpCount = 0;
        searchResultContacts.clear();
        if (recipientSearchView.getSearchType() == 0 || recipientSearchView.getSearchType() == 1) {
            List<ContactBean> allContacts = contactManager.getAllContacts();
            // A blank constraint leaves the local results empty, but the adapter still receives an
            // empty list below.
            if (constraint.trim().length() > 0) {
                String prefix = constraint.toLowerCase();
                ContactBean bean;
                for (int i = 0, n = allContacts.size(); i < n; i++) {
                    bean = allContacts.get(i);
                    if (bean != null) {
                        // Start and end are reset to -1 on every bean before matching; the
                        // split-out rows below copy these values.
                        bean.setStart(-1);
                        bean.setEnd(-1);
                        if (ContactInfoUtil.searchDirectoryActivity(bean, prefix)) {
                            // contains relies on ContactBean's equals and stops a contact from
                            // being listed twice.
                            if (!searchResultContacts.contains(bean)) {
                                searchResultContacts.add(bean);
                            }
                        } else if (ContactInfoUtil.searcHavaPhone(bean, prefix)) {
                            if (!searchResultContacts.contains(bean)) {
                                searchResultContacts.add(bean);
                            }
                        }
                    }
                }
                // The highlight keyword is set only when there is at least one local match.
                if (searchResultContacts.size() > 0) {
                    contactSearchAdapter.setSearchKeyword(constraint);
                }
            }
            // A contact with three phones gives its original bean plus two new beans, each holding
            // one of the second and third phones with the same name and highlight range.
            List<ContactBean> smsContacts = new ArrayList<>();
            if (searchResultContacts != null) {
                for (ContactBean bean : searchResultContacts) {
                    smsContacts.add(bean);
                    List<PhoneInner> phones = bean.getPhones();
                    if (phones != null && phones.size() > 1) {
                        int i = 0;
                        for (PhoneInner p : phones) {
                            if (i > 0) {
                                ContactBean bean2 = new ContactBean();
                                bean2.setName(bean.name);
                                List<PhoneInner> l = new ArrayList<>();
                                l.add(p);
                                bean2.setStart(bean.getStart());
                                bean2.setEnd(bean.getEnd());
                                bean2.setPhones(l);
                                smsContacts.add(bean2);
                            }
                            i++;
                        }
                    }
                }
            }
            contactSearchAdapter.setContacts(smsContacts);
        } else {
            contactSearchAdapter.setContacts(new ArrayList<>());
        }
        // Directory searches use the lowercased query; corpSearchResults is cleared first, so each
        // searchCorp method returns the match count for this query only.
        String prefix = constraint.toLowerCase();
        corpSearchResults.clear();
        if (UserData.getInstance().isHasLoadCompanyInfo()) {
            switch (recipientSearchView.getSearchType()) {
                case 0:
                    corpCount = searchCorpAll(prefix);
                    break;
                case 1:
                    corpCount = searchCorpByName(prefix);
                    break;
                case 2:
                    corpCount = searchCorpByDepartment(prefix);
                    break;
                case 3:
                    corpCount = searchCorpByPosition(prefix);
                    break;
                default:
                    break;
            }
        }
        // Keyword and search mode are set only when the directory matched; local results set the
        // keyword separately above.
        if (corpCount > 0) {
            contactSearchAdapter.setSearchKeyword(constraint);
            contactSearchAdapter.setSearchMode(recipientSearchView.getSearchType());
        }
        contactSearchAdapter.setCorpContacts(corpSearchResults);
        contactSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Checks name, phone, department and position in that order; the else-if chain adds each entry
     * at most once. All three search beans have their ranges reset before matching.
     */
    private int searchCorpAll(String prefix) {
        for (int i = 0; i < corpContactManager.getCorpAddressContacts().size(); i++) {
            CorpaddressContactBean item = (CorpaddressContactBean) corpContactManager.getCorpAddressContacts().get(i);
            SearchBean bean = item.getNameSearchBean();
            bean.setStart(-1);
            bean.setEnd(-1);
            SearchBean deptBean = item.getDepartmentSearchBean();
            deptBean.setStart(-1);
            deptBean.setEnd(-1);
            SearchBean posBean = item.getPositionSearchBean();
            posBean.setStart(-1);
            posBean.setEnd(-1);
            if (ContactInfoUtil.searchDirectoryActivity(bean, prefix)) {
                corpSearchResults.add(item);
            } else if (ContactInfoUtil.searcHavaPhone(item, prefix)) {
                corpSearchResults.add(item);
            } else if (ContactInfoUtil.searchDirectoryActivity(deptBean, prefix)) {
                corpSearchResults.add(item);
            } else if (ContactInfoUtil.searchDirectoryActivity(posBean, prefix)) {
                corpSearchResults.add(item);
            }
        }
        return corpSearchResults.size();
    }

    /**
     * Matches on name, then phone; each entry is added at most once.
     */
    private int searchCorpByName(String prefix) {
        for (int i = 0; i < corpContactManager.getCorpAddressContacts().size(); i++) {
            CorpaddressContactBean item = (CorpaddressContactBean) corpContactManager.getCorpAddressContacts().get(i);
            SearchBean nBean = item.getNameSearchBean();
            nBean.setStart(-1);
            nBean.setEnd(-1);
            if (ContactInfoUtil.searchDirectoryActivity(nBean, prefix)) {
                corpSearchResults.add(item);
            } else if (ContactInfoUtil.searcHavaPhone(item, prefix)) {
                corpSearchResults.add(item);
            }
        }
        return corpSearchResults.size();
    }

    /**
     * Department only; unlike the name search, ranges are not reset before matching.
     */
    private int searchCorpByDepartment(String prefix) {
        for (int i = 0; i < corpContactManager.getCorpAddressContacts().size(); i++) {
            CorpaddressContactBean item = (CorpaddressContactBean) corpContactManager.getCorpAddressContacts().get(i);
            if (ContactInfoUtil.searchDirectoryActivity(item.getDepartmentSearchBean(), prefix)) {
                corpSearchResults.add(item);
            }
        }
        return corpSearchResults.size();
    }

    /**
     * Position only, with no range reset before matching.
     */
    private int searchCorpByPosition(String prefix) {
        for (int i = 0; i < corpContactManager.getCorpAddressContacts().size(); i++) {
            CorpaddressContactBean item = (CorpaddressContactBean) corpContactManager.getCorpAddressContacts().get(i);
            if (ContactInfoUtil.searchDirectoryActivity(item.getPositionSearchBean(), prefix)) {
                corpSearchResults.add(item);
            }

        }
        return corpSearchResults.size();
    }

    /**
     * Opens the chat screen for the given conversation and closes this one, so back navigation
     * skips the compose screen.
     */
    static void openConversation(SmsCreateMessage message, ConversationInfo info) {
        Intent intent = new Intent(message, SmsChatActivity.class);
        intent.putExtra("CONVERSATIONINFO", info);
        message.startActivity(intent);
        message.finish();
    }

    /**
     * Dismisses the progress dialog, then treats msg.obj as a thread id and opens the first
     * conversation found for it. The activity finishes whether or not a conversation was found or
     * an id was given.
     */
    static void openSentMmsConversation(SmsCreateMessage message, Message msg) {
        message.dismissSendDialog();
        if (msg.obj != null) {
            String threadId = msg.obj.toString();
            LogUtils.e(TAG, "跳转到短彩信会话phoneNumSendMMS==============" + threadId);
            ArrayList<ConversationInfo> conversationList = SmsUtil.getConversationList(message, Long.valueOf(threadId));
            if (conversationList != null && conversationList.size() > 0) {
                Intent intent = new Intent(message, SmsChatActivity.class);
                intent.putExtra("CONVERSATIONINFO", conversationList.get(0));
                message.startActivity(intent);
            }
        }
        message.finish();
    }

    /**
     * Shows the category grid with a grid-style adapter built from smsCategories.
     */
    static void showSmsCategories(SmsCreateMessage message) {
        message.smsTypeGrid.setVisibility(View.VISIBLE);
        message.categoryAdapter = new SmsCategoryAdapter(message, message.smsCategories);
        message.categoryAdapter.useGridLayout();
        message.smsTypeGrid.setAdapter(message.categoryAdapter);
    }

    static void openContactPickerTab1(SmsCreateMessage message) {
        message.openContactPicker(1);
    }

    static void openContactPickerTab2(SmsCreateMessage message) {
        message.openContactPicker(2);
    }

    /**
     * Passes the current recipients to the picker as two comma-terminated strings built in the
     * same loop, so their positions line up: two recipients give "n1,n2," and "a,b,". Request code
     * 0 brings the result back to case 0 of onActivityResult.
     */
    private void openContactPicker(int selectedTab) {
        StringBuffer selectPhones = new StringBuffer("");
        StringBuffer selectNames = new StringBuffer("");
        if (this.selectedRecipients != null && this.selectedRecipients.size() > 0) {
            Set<String> keys = this.selectedRecipients.keySet();
            SmsContactInfo item;
            for (String number : keys) {
                item = this.selectedRecipients.get(number);
                if (item != null && item.getNumber() != null) {
                    // The number is normalized before it is appended, matching the keys of
                    // selectedRecipients.
                    selectPhones.append(StringOperate.getNumerToPhone(item.getNumber()).toCharArray()).append(",");
                    selectNames.append(item.getName()).append(",");
                }
            }
        }

        Intent intent = new Intent(this, SmsSeclectContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key.forward.bundle", "sms");
        bundle.putString("key.sms.bundle", selectPhones.toString());
        bundle.putString("key.sms.name", selectNames.toString());
        bundle.putInt("extra_tab_index", selectedTab);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 0);
    }


    /**
     * Only RESULT_OK results are handled; cancelled or failed results fall through without any
     * change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "00000000000000000000000000000000");
        Log.e(TAG, "requestCode" + requestCode);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Business card text goes on a new line when the message already has text,
                    // otherwise it starts the message.
                    case 1001:
                        String businesscard_content = (String) data.getExtras().get(
                                "businesscard_content");
                        if (!TextUtils.isEmpty(messageEdit.getText())) {
                            messageEdit.append("\n" + businesscard_content);
                        } else {
                            messageEdit.append(businesscard_content);
                        }
                        break;
                    // Appends the chosen template, stores its code for sending, and moves the
                    // cursor to the end.
                    case 11:
                        String str = (String) data.getExtras().get("content");
                        code = (String) data.getExtras().get("code");
                        messageEdit.append(str);
                        messageEdit.setSelection(messageEdit.getText().length());
                        break;

                    // Picked contacts go through addContacts and so through the same checks as
                    // every other recipient.
                    case 0:
                        Log.e(TAG, "1111111111111111111111111111111");
                        ArrayList<SmsContactInfo> contacts = (ArrayList) data.getSerializableExtra("data");
                        addContacts(contacts);
                        break;
                    // Crops the temp picture only when the temp file exists.
                    case 5020:
                        File tempFile = PhotoHelper.getTempPicFile(SmsCreateMessage.this);
                        if (tempFile.exists()) {
                            PhotoHelper.cropImage(SmsCreateMessage.this, PhotoHelper.TEMP_PIC_URI);
                        }
                        break;
                    // 图库
                    case 1204:
                        try {
                            LogUtils.d(TAG, "相册==1204==============");
                            if (data != null) {
                                Uri origUri = data.getData();
                                LogUtils.d(TAG, "相册==1204======uri========" + origUri.toString());
                                if (origUri != null) {
                                    PhotoHelper.cropImage(this, origUri);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // The cropped bitmap is written as JPEG at quality 100 to
                    // PhotoHelper.cropOutFile, creating the camera folder and file first if
                    // needed, and is then shown as the MMS preview.
                    case 2010: {
                        LogUtils.d(TAG, "相册==2010==============");
                        mmsBitmap = (Bitmap) data.getParcelableExtra("data");
                        LogUtils.d(TAG, "截图返回========" + PhotoHelper.cropOutFile);
                        // Without a crop output path the method returns after a toast, and no
                        // preview is shown.
                        if (PhotoHelper.cropOutFile == null) {
                            CommonUtil.showToastInfo(R.string.taost_crop_image, this);
                            return;
                        }
                        String savePath = PhotoHelper.cropOutFile;
                        File f = new File(savePath);
                        if (!f.exists()) {
                            try {
                                if (!new File(PhotoHelper.cameraDir).exists()) {
                                    new File(PhotoHelper.cameraDir).mkdirs();
                                }
                                f.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // If opening the stream fails, fos stays null; the compress error is
                        // swallowed and the preview is still shown.
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(f);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        try {
                            mmsBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } catch (Exception e) {
                            // no op
                        } finally {
                            // The stream is closed in finally, so it is released even when
                            // compress throws.
                            try {
                                if (fos != null)
                                    fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        mmsImageLayout.setVisibility(View.VISIBLE);
                        mmsImageView.setImageBitmap(mmsBitmap);
                    }
                    break;
                    // The picker result replaces aiSendInfos completely; a missing "nick_data"
                    // extra leaves the list unchanged.
                    case 2:
                        System.out.println("REQUEST_AINICK_NAME_CODE");
                        Serializable aiList = data.getSerializableExtra("nick_data");
                        if (aiList != null) {
                            aiSendInfos.clear();
                            ArrayList<SmsAISendInfo> infos = (ArrayList<SmsAISendInfo>) aiList;
                            aiSendInfos.addAll(infos);
                        }
                        break;
                    default:
                        break;
                }
        }
    }

    static void addContactsTo(SmsCreateMessage message, List<SmsContactInfo> contacts) {
        message.addContacts(contacts);
    }

    /**
     * Each item goes through addContactItem in order, so normalization, the duplicate check and
     * landline removal apply to all of them.
     */
    private void addContacts(List<SmsContactInfo> contacts) {
        for (int i = 0, n = contacts.size(); i < n; i++) {
            SmsContactInfo item = contacts.get(i);
            addContactItem(item);
        }
    }

    /**
     * Only intents carrying FLAG_ACTIVITY_CLEAR_TOP add recipients here. getIntent is not
     * replaced, so onResume keeps reading the original intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            ArrayList<SmsContactInfo> contacts = (ArrayList<SmsContactInfo>) intent.getSerializableExtra("data");
            addContacts(contacts);
        }
    }

    static void addContactItemTo(SmsCreateMessage message, SmsContactInfo item) {
        message.addContactItem(item);
    }

    /**
     * Accepts a recipient only when its normalized number matches mobilePattern; anything else
     * raises a toast saying landline numbers were removed, and a null number is ignored. A number
     * from the recent caller row marks that entry selected and recolors it. A known contact uses
     * the shared phoneToContact entry, and an unknown number uses the item itself. Adding the same
     * number twice gives one chip.
     */
    private void addContactItem(SmsContactInfo item) {
        String number = item.getNumber();
        Log.e("addItemToLayout", number + item.getName());
        if (number != null) {
            number = StringOperate.getNumerToPhone(number);
            if (mobilePattern.matcher(number).matches()) {
                SmsContactInfo matchRecent = this.findRecentByNumber(number);
                if (matchRecent != null) {
                    TextView recentCaller = this.getRecentCallerView(matchRecent.getPosView());
                    if (recentCaller != null) {
                        recentCaller.setTextColor(this.getResources().getColor(R.color.recent_contact_checked));
                        // Recomputed because selecting a recent caller can change whether the row
                        // is shown.
                        this.recentCallerLayout.setVisibility(this.shouldShowRecentRow() ? View.VISIBLE : View.GONE);
                    }
                }
                if (matchRecent == null) {
                    if (!this.isSelectedNumber(number) && this.phoneToContact.containsKey(number)) {
                        SmsContactInfo contact = this.phoneToContact.get(number);
                        // The shared contact object takes the incoming item's selected flag.
                        contact.setSelected(item.isSelected());
                        this.selectedRecipients.put(number, contact);
                        LinearLayout chip = this.createRecipientChip(contact);
                        this.addRecipientChip(chip);
                    } else if (!this.isSelectedNumber(number)) {
                        this.selectedRecipients.put(number, item);
                        LinearLayout chip = this.createRecipientChip(item);
                        this.addRecipientChip(chip);
                    }
                } else {
                    // The recent entry is stored even when already selected; put only replaces the
                    // value under the same key.
                    matchRecent.setSelected(true);
                    if (!this.isSelectedNumber(number)) {
                        LinearLayout chip = this.createRecipientChip(matchRecent);
                        this.addRecipientChip(chip);
                    }
                    this.selectedRecipients.put(number, matchRecent);
                }
            } else {
                ToastUtil2.showLong("所选包含固话号码,已自动去除");
            }
        }
    }

    /**
     * Counts the send, tries to switch to a WAP network, saves any bitmap as a PNG named by the
     * current time in milliseconds, and starts the MMS thread. Right after that, the thread id for
     * the recipients is posted with what = 4.
     */
    private void sendMms(Set<String> mShowPhoneNum) {
        boolean temMmsImgFlag = this.getIntent().getBooleanExtra("fromMMSThumb",
                false);

        boolean sendServicePic = getIntent().getBooleanExtra("sendServerPic", false);

        ClickStatistics.getInstance().countSmsSend(mShowPhoneNum.size());
        String mmsTitle = mmsTitleEdit.getText().toString();

        NetHelper.trySwitchWapNetwork(this);
        String file = PhotoPaths.getPhotoSubDir(this, "genGif") + System.currentTimeMillis() + ".png";
        if (mmsBitmap != null) {
            BitmapFileSaver.save(mmsBitmap, file);
        }

        LogUtils.d(TAG, "mShowPhoneNum==============" + mShowPhoneNum);
        SmsUtil.statrSendMmsThread(mShowPhoneNum, false, mmsTitle, file, messageEdit.getText().toString(), null, null, this, null);
        Message message = new Message();
        message.obj = ConversationIdUtil.getThreadId(SmsCreateMessage.this, mShowPhoneNum);
        message.what = 4;
        handler.sendMessage(message);
    }

    /**
     * Trims the text, turns every "昵称" outside nickSpan into "[txzsimg]", and passes the result to
     * sendSms. Empty text only shows a toast. When the span is present, only its two characters
     * stay as "昵称", which later marks where each recipient's nickname goes.
     */
    private void sendTextMessage(EditText editText) {
        nickSpanStart = editText.getText().getSpanStart(nickSpan);
        String rawContent = editText.getText().toString();
        messageContent = rawContent.trim();
        if (nickSpanStart != -1) {
            // Moves the span start into the trimmed text: for raw "  hi 昵称" with the span at 5,
            // the trimmed text starts at index 2, so the start becomes 3.
            nickSpanStart -= rawContent.indexOf(messageContent);
        }
        if (messageContent == null || "".equals(messageContent)) {
            CommonUtil.showToastInfo(R.string.sms_send_msg, appContext);
            return;
        } else {
            // With no span, every "昵称" is treated as plain text and no personalisation happens.
            if (nickSpanStart == -1) {

                messageContent = messageContent.replace("昵称", "[txzsimg]");
            } else {
                // For "昵称 and 昵称" with the span on the second one, the first part becomes
                // "[txzsimg] and " and the result is "[txzsimg] and 昵称".
                String strBeforeShiguo = messageContent.substring(0, nickSpanStart);
                String strAfterShiguo = messageContent.substring(nickSpanStart + 2, messageContent.length());
                if (strBeforeShiguo != null) {
                    strBeforeShiguo = strBeforeShiguo.replace("昵称", "[txzsimg]");

                }
                if (strAfterShiguo != null) {
                    strAfterShiguo = strAfterShiguo.replace("昵称", "[txzsimg]");
                }
                messageContent = strBeforeShiguo + "昵称" + strAfterShiguo;
                if (messageContent.contains("昵称")) {
                    // Makes sure every selected recipient has an entry in aiSendInfos before
                    // sending.
                    buildAiSendList(selectedRecipients);
                }

            }
            Log.e("msgContentmsgContent", messageContent);
            sendSms(messageContent);

        }
    }

    static void doNothing() {
    }

    /**
     * Reads the call log newest first and keeps up to three distinct callers that have a name, an
     * 11-digit number not starting with 0, and an entry in phoneToContact. Repeated calls from one
     * number count once. Each kept caller gets a TextView tagged with its index, and the cursor is
     * closed on both branches.
     */
    private void loadRecentCallers() {
        Cursor cursor = getContentResolver()
                .query(Constant.CALL_URI, new String[]{"number", "name"}, null, null, "date DESC");
        if (cursor != null && cursor.getCount() != 0) {
            LogUtils.d("jdoe", "-----通讯助手加载通话记录列表3----");
            recentCallers.clear();
            recentCallerLayout.removeAllViews();
            selectedIndex = -1;
            LogUtils.d("jdoe", "-----通讯助手加载通话记录列表4----0");
            int index = 0;
            while (cursor.moveToNext() && recentCallers.size() != MAX_RECENT_CONTACTS) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String number = cursor.getString(cursor.getColumnIndex("number"));
                if (name != null && name.trim().length() > 0 && number != null) {
                    String phone = StringOperate.getNumerToPhone(number);
                    boolean exists = false;
                    for (int i = 0; i < recentCallers.size(); i++) {
                        if (phone.equals(StringOperate.getNumerToPhone(recentCallers.get(i).getNumber()))) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists && phone.length() == 11 && !phone.startsWith("0")
                            && phoneToContact.containsKey(phone)) {
                        // These are the same objects held in phoneToContact, so setPosView and
                        // later selection changes are visible through both.
                        SmsContactInfo info = phoneToContact.get(phone);
                        info.setPosView(index);
                        recentCallers.add(info);
                        // When the name lookup comes back empty, contacts are reloaded if the
                        // number is unknown, and the number map is tried next.
                        String displayName = ContactManager2.getNameByNumber(phone);
                        if (TextUtils.isEmpty(displayName)) {
                            ContactManager2 manager = ContactManager2.getInstance();
                            if (manager.findContactByNumber(phone) == null) {
                                manager.getContacts();
                            }
                            if (manager.getNumberContactMap() != null && manager.getNumberContactMap().containsKey(phone)) {
                                displayName = ContactManager2.getInstance().getNumberContactMap().get(phone).getName();
                            }
                        }
                        TextView view = createItemTextView();
                        view.setText(displayName);
                        view.setOnClickListener(recentCallerClickListener);
                        view.setTag(R.id.tv_TitleName, Integer.valueOf(index));
                        recentCallerLayout.addView(view, itemLayoutParams);
                        index++;
                    }
                }
            }
            LogUtils.d("jdoe", "-----通讯助手加载通话记录列表5----" + index);
            LogUtils.d("jdoe", "-----通讯助手加载通话记录列表6----" + index);
            recentCallerLayout.setVisibility(!shouldShowRecentRow() ? View.GONE : View.VISIBLE);
            LogUtils.d("jdoe", "-----通讯助手加载通话记录列表7----" + index);
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Shows at most three tags: the first two groups with their ids as tags, and the third slot as
     * "更多..." tagged -1, after which the method returns. With five groups this gives two titles
     * and "更多..."; with exactly three, the third group's title is replaced by "更多...". An empty or
     * null group list hides the row.
     */
    @SuppressLint("ResourceAsColor")
    private void loadContactTags() {
        List<GroupInfo> groups = new ContactGroupManager().getGroups();
        if (groups != null && groups.size() != 0) {
            contactTagLayout.setVisibility(View.VISIBLE);
            LogUtils.d("jdoe", "-----LoadContactTag----");
            contactTagLayout.removeAllViews();
            selectedIndex = -1;
            int index = 0;
            for (GroupInfo info : groups) {
                TextView view;
                if (index < 2) {
                    String title = info.getTitle();
                    int id = info.getId();
                    view = createItemTextView();
                    view.setText(title);
                    view.setOnClickListener(tagClickListener);
                    view.setTag(R.id.tv_TitleName, Integer.valueOf(id));
                } else {
                    view = createItemTextView();
                    view.setText("更多...");
                    view.setOnClickListener(tagClickListener);
                    view.setTag(R.id.tv_TitleName, Integer.valueOf(-1));
                }
                contactTagLayout.addView(view, itemLayoutParams);
                if (index == 2) {
                    return;
                }
                index++;
            }
            return;
        }
        contactTagLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a single-line centered TextView that ends in an ellipsis; every call also sets
     * margins and weight on the shared itemLayoutParams.
     */
    private TextView createItemTextView() {
        TextView view = new TextView(this);
        itemLayoutParams.setMargins(15, 5, 15, 5);
        itemLayoutParams.weight = 1.0F;
        view.setLayoutParams(itemLayoutParams);
        view.setTextSize(18.0F);
        view.setSingleLine();
        view.setGravity(Gravity.CENTER);
        // valueOf("END") gives TextUtils.TruncateAt.END.
        view.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        view.setBackgroundColor(getResources().getColor(R.color.white));
        view.setBackgroundResource(R.drawable.sms_corner_round_option);
        return view;
    }

    /**
     * One TextView per recent group, listing its members' display names joined with "、" and tagged
     * with the group list; a null group list hides the row.
     */
    private void loadRecentGroups() {
        recentGroups = RecentGroupManager.getRecentGroups();
        if (recentGroups != null) {
            LogUtils.d("jdoe", "-----通讯助手加载通话记录列表3----");
            recentGroupLayout.setVisibility(View.VISIBLE);
            recentGroupLayout.removeAllViews();
            LogUtils.d("jdoe", "-----通讯助手加载通话记录列表4----0");
            Iterator<ArrayList<SmsContactInfo>> iterator = recentGroups.iterator();
            new StringBuffer();
            while (iterator.hasNext()) {
                StringBuffer names = new StringBuffer();
                ArrayList<SmsContactInfo> group = iterator.next();
                for (int i = 0; i < group.size(); i++) {
                    SmsContactInfo info = group.get(i);
                    String name = info.getName();
                    String number = info.getNumber();
                    // Members without a name or number are skipped and do not appear in the text.
                    if (name != null && name.trim().length() > 0 && number != null) {
                        String phone = StringOperate.getNumerToPhone(number);
                        if (phone.length() == 11) {
                            phone.startsWith("0");
                        }
                        // Display name order: the contact book name for the number, then the
                        // stored member name; the literal text "null" is replaced by the number,
                        // and resolveDisplayName makes the final choice.
                        String displayName = ContactManager2.getNameByNumber(phone);
                        if (TextUtils.isEmpty(displayName)) {
                            displayName = name;
                        }
                        if (TextUtils.isEmpty(displayName)) {
                            ContactManager2 manager = ContactManager2.getInstance();
                            if (manager.findContactByNumber(phone) == null) {
                                manager.getContacts();
                            }
                            if (manager.getNumberContactMap() != null && manager.getNumberContactMap().containsKey(phone)) {
                                displayName = resolveDisplayName(ContactManager2.getInstance().getNumberContactMap().get(phone).getName(),
                                        phone, corpContactRepository);
                            }
                        } else if (displayName.equals("null")) {
                            displayName = phone;
                        }
                        String shownName = resolveDisplayName(displayName, phone, corpContactRepository);
                        Log.e("", phone + shownName);
                        names.append(shownName + "、");
                    }
                }
                TextView view = createItemTextView();
                String text = names.toString();
                // Drops the trailing separator: names A and B give "A、B、" and then "A、B".
                if (!TextUtils.isEmpty(text)) {
                    text = text.substring(0, text.length() - 1);
                }
                view.setText(text);
                view.setOnClickListener(recentGroupClickListener);
                view.setTag(R.id.tv_TitleName, group);
                recentGroupLayout.addView(view);
            }
            return;
        }
        recentGroupLayout.setVisibility(View.GONE);
    }

    // Falls back to the company directory name, then to the number itself
    private static String resolveDisplayName(String name, String number, CorpaddressDatabase database) {
        // With an empty name and no directory match, the number itself is returned: ("", n, db)
        // gives n.
        if (TextUtils.isEmpty(name)) {
            CorpaddressContactBean bean = database.findContact("", number);
            if (bean != null && !TextUtils.isEmpty(bean.getName())) {
                number = bean.getName();
            }
        } else {
            number = name;
        }
        return number;
    }

    /**
     * Returns false for null; other numbers must already be normalized to match the map keys.
     */
    final boolean isSelectedNumber(String number) {
        return number != null && selectedRecipients.containsKey(number);
    }

    /**
     * Removes the entry and clears the removed contact's selected flag; a number that is not
     * selected is ignored.
     */
    static void unselectNumber(SmsCreateMessage message, String number) {
        if (message.isSelectedNumber(number)) {
            message.selectedRecipients.remove(number).setSelected(false);
        }
    }

    /**
     * Compares normalized forms, so a stored number with formatting still matches; at most three
     * entries are scanned.
     */
    final SmsContactInfo findRecentByNumber(String number) {
        SmsContactInfo info;
        for (int i = 0; i < recentCallers.size(); i++) {
            info = recentCallers.get(i);
            if (number.equals(StringOperate.getNumerToPhone(info.getNumber()))) {
                return info;
            }
        }
        return null;
    }

    /**
     * When enabled, the result is true whenever at least one recent caller exists, selected or
     * not; an empty list or a disabled preference gives false.
     */
    final boolean shouldShowRecentRow() {
        if (recentContactEnabled) {
            for (int i = 0; i < recentCallers.size(); i++) {
                if (!recentCallers.get(i).isSelected()) {
                    return true;
                }
            }
            return recentCallers != null && recentCallers.size() > 0;
        }
        return false;
    }

    /**
     * Builds one flag per recent group and inserts true at index i when any member's normalized
     * number is not selected; only index 0 is checked. One group with an unselected member gives
     * [true, false], so the first group's text turns black. If the first group is fully selected
     * and the second is not, the list is [false, true, false] and nothing changes. A matching
     * recent caller is then deselected and recolored.
     */
    static void refreshRecentColors(SmsCreateMessage message, String number) {
        SmsContactInfo info = message.findRecentByNumber(number);
        List<Boolean> groupFlags = new ArrayList<>(2);
        if (message.recentGroups != null) {
            for (int i = 0; i < message.recentGroups.size(); i++) {
                groupFlags.add(Boolean.valueOf(false));
                ArrayList<SmsContactInfo> group = message.recentGroups.get(i);
                for (int j = 0; j < group.size(); j++) {
                    if (!message.selectedRecipients.containsKey(StringOperate.getNumerToPhone(group.get(j).getNumber()))) {
                        groupFlags.add(i, Boolean.valueOf(true));
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < groupFlags.size(); i++) {
            if (groupFlags.get(i) && i == 0) {
                TextView childAt = (TextView) message.recentGroupLayout.getChildAt(0);
                if (childAt != null) {
                    childAt.setTextColor(message.getResources().getColor(R.color.black));
                }
            }
        }
        if (info != null) {
            TextView view = message.getRecentCallerView(info.getPosView());
            if (view != null) {
                info.setSelected(false);
                view.setTextColor(message.getResources().getColor(R.color.black));
                // Visibility is recomputed only when the row is currently not shown.
                if (!message.recentCallerLayout.isShown()) {
                    message.recentCallerLayout.setVisibility(!message.shouldShowRecentRow() ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * getChildAt returns null for an index outside the row, and callers check for that.
     */
    private TextView getRecentCallerView(int position) {
        return (TextView) recentCallerLayout.getChildAt(position);
    }

    static LinearLayout newRecipientChip(SmsCreateMessage message, SmsContactInfo info) {
        return message.createRecipientChip(info);
    }

    /**
     * Inflates a chip labelled with the contact name, or the number when the name is null. The
     * chip is tagged with its index in recipientLayouts and with its normalized number, and it is
     * registered there before it is placed in any row.
     */
    private LinearLayout createRecipientChip(SmsContactInfo info) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.sms_create_addname, null);
        ((TextView) layout.findViewById(R.id.tvAddNumber))
                .setText(info.getName() == null ? info.getNumber() : info.getName());
        layout.setOnClickListener(recipientClickListener);
        layout.setTag(R.id.tv_TitleName, Integer.valueOf(recipientLayouts.size()));
        layout.setTag(R.id.tvAddNumber, StringOperate.getNumerToPhone(info.getNumber()));
        recipientLayouts.add(layout);
        return layout;
    }

    static void appendRecipientChip(SmsCreateMessage message, LinearLayout chip) {
        message.addRecipientChip(chip);
    }

    /**
     * Lays chips out in rows that wrap. A chip joins the last row unless its natural width plus
     * the row's exceeds the screen width minus 15 pixels: on a 1080-pixel screen, a 900-pixel row
     * and a 200-pixel chip give 1100 > 1065, so a new row starts. The scroll area is then capped
     * at a quarter of the screen height.
     */
    private void addRecipientChip(LinearLayout chip) {
        int childCount = recipientContainer.getChildCount();
        LinearLayout row;
        boolean newRow;
        if (childCount == 0) {
            row = new LinearLayout(this);
            newRow = true;
        } else {
            row = (LinearLayout) recipientContainer.getChildAt(childCount - 1);
            // Both are measured with unspecified specs so their natural widths can be added.
            row.measure(unspecifiedWidthSpec, unspecifiedHeightSpec);
            chip.measure(unspecifiedWidthSpec, unspecifiedHeightSpec);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int widthPixels = metrics.widthPixels;
            if (chip.getMeasuredWidth() + row.getMeasuredWidth() > widthPixels - 15) {
                row = new LinearLayout(this);
                newRow = true;
            } else {
                newRow = false;
            }
        }
        row.addView(chip);
        if (newRow) {
            recipientContainer.addView(row);
        }
        int maxHeight = getWindowManager().getDefaultDisplay().getHeight() / 4;
        row.measure(unspecifiedWidthSpec, unspecifiedHeightSpec);
        // childCount was read before any new row was added. With a screen height of 1920 the cap
        // is 480, and a 100-pixel row with five rows gives 500 > 480, so the scroll view is fixed
        // at 480 pixels.
        if (row.getMeasuredHeight() * childCount > maxHeight) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = maxHeight;
            recipientScroll.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            recipientScroll.setLayoutParams(params);
        }
    }

    /**
     * Rebuilds all rows from recipientLayouts in order and rewrites each chip's index tag. Rows
     * are emptied first because a view that still has a parent cannot be added to another layout.
     */
    static void relayoutRecipientChips(SmsCreateMessage message) {
        if (message.recipientContainer != null) {
            int childCount = message.recipientContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ((LinearLayout) message.recipientContainer.getChildAt(i)).removeAllViews();
            }
            message.recipientContainer.removeAllViews();
            int size = message.recipientLayouts.size();
            for (int i = 0; i < size; i++) {
                LinearLayout layout = message.recipientLayouts.get(i);
                layout.setTag(R.id.tv_TitleName, Integer.valueOf(i));
                message.addRecipientChip(layout);
            }
        }
    }

    /**
     * Removes the first entry whose number equals the given string exactly; no normalization is
     * applied.
     */
    static void removeAiSendInfo(SmsCreateMessage message, String number) {
        if (message.aiSendInfos.size() != 0) {
            int index = -1;
            for (int i = 0; i < message.aiSendInfos.size(); i++) {
                if (message.aiSendInfos.get(i).getNumber().equals(number)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                message.aiSendInfos.remove(index);
            }
        }
    }

    /**
     * Clears and releases the lists and view references, then cancels any dialog that is still
     * showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recentCallers != null) {
            recentCallers.clear();
        }
        recentCallers = null;
        if (selectedRecipients != null) {
            selectedRecipients.clear();
        }
        selectedRecipients = null;
        if (allContacts != null) {
            allContacts.clear();
        }
        allContacts = null;
        if (filteredContacts != null) {
            filteredContacts.clear();
        }
        filteredContacts = null;
        if (recipientLayouts != null) {
            recipientLayouts.clear();
        }
        recipientLayouts = null;
        recipientContainer = null;
        recipientSearchView = null;
        messageEdit = null;
        recentCallerLayout = null;
        recentGroupLayout = null;
        searchResultList = null;
        contactAdapter = null;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (bigEditDialog != null && bigEditDialog.isShowing()) {
            bigEditDialog.cancel();
        }
    }

    /**
     * Sends the pending content and numbers: 20 or more ask for confirmation through
     * SendStatusListener, fewer go straight to sendInBackground, and no numbers posts what = 3.
     */
    static void confirmAndSend(SmsCreateMessage message) {
        if (message.pendingNumbers != null && message.pendingNumbers.size() != 0) {
            if (message.pendingNumbers.size() >= 20) {
                CommonUtil.showCheckDialog(message, message.getString(R.string.tag_read_title),
                        message.getString(R.string.send_mul_message_ti), new SendStatusListener(message));
            } else {
                message.sendInBackground(message.pendingContent, message.pendingNumbers);
            }
        } else {
            try {
                Message msg = new Message();
                msg.what = 3;
                message.handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks every collected number with isSmsNumber and aborts on the first invalid one with a
     * toast. It then counts the send, shows a progress dialog, and starts ProgressDismissRunnable.
     * With 20 or more numbers and an empty "multinumber" preference, it uses the login number if
     * known and otherwise asks BossApi; all other cases go to sendInBackground. With no recipients
     * it shows a toast and posts what = 3.
     */
    private void sendSms(String content) {
        Set<String> numbers = collectRecipients();
        if (numbers != null && numbers.size() != 0) {
            for (String number : numbers) {
                if (!StringOperate.isSmsNumber(number)) {
                    CommonUtil.showToastInfo(R.string.errorInputSmsNumber, this);
                    return;
                }
            }
            ClickStatistics.getInstance().countSmsSend(numbers.size());
            // After sendTextMessage, this counts only messages whose kept placeholder is at the
            // very start.
            if (content != null && content.startsWith("昵称")) {
                ClickStatistics.getInstance().countNickNameSend(numbers.size());
            }
            String multiNumber = Share.getShareNet().getString("multinumber", "");
            progressDialog = new CircleProgressDialog(this);
            progressDialog.show();
            new Thread(new ProgressDismissRunnable(this)).start();
            // For example, 25 recipients with "multinumber" empty take this branch; with a
            // non-empty value they go to sendInBackground.
            if (numbers.size() >= 20 && multiNumber.equals("")) {
                String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
                if (loginPhoneNum != null) {
                    new Thread(new FailPhoneCheckRunnable(this, loginPhoneNum, content, numbers)).start();
                    return;
                }
                new BossApi(this).queryMsisdnByImsi(new PhoneLookupCallback(this, content, numbers));
                return;
            }
            sendInBackground(content, numbers);
            return;
        }
        CommonUtil.showToastInfo(R.string.toast_contact_exception, this);
        try {
            Message message = new Message();
            message.what = 3;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过网关群发短信，返回发送失败的号码
     */
    public final Set<String> sendSmsByGate(String fromMobile, String content, Set<String> numbers) {
        // Builds one body per non-empty number: when aiSendInfos has entries and the content holds
        // "昵称", it is replaced with that number's smart name, or the content is kept when none
        // exists. Then "[txzsimg]" becomes plain "昵称". For "Hi 昵称 [txzsimg]" and smart name "Li",
        // the body is "Hi Li 昵称". The caller's set is changed in place: on result code "0" it ends
        // up holding the fail list.
        Set<String> successNumbers = new HashSet<>();
        try {
            HashMap<String, String> smartNames;
            if (aiSendInfos != null && aiSendInfos.size() > 0) {
                smartNames = new HashMap<>();
                for (SmsAISendInfo info : aiSendInfos) {
                    smartNames.put(info.getNumber(), info.getSmartName());
                }
            } else {
                smartNames = null;
            }
            List<SmsByGateBean> beans = new ArrayList<>();
            Map<String, String> bodies = new HashMap<>();
            Iterator<String> iterator = numbers.iterator();
            String body = content;
            while (iterator.hasNext()) {
                String number = iterator.next();
                if (!TextUtils.isEmpty(number)) {
                    if (aiSendInfos != null && aiSendInfos.size() > 0 && content.contains("昵称")) {
                        String smartName = smartNames.get(number);
                        body = smartName != null ? content.replace("昵称", smartName) : content;
                    }
                    if (content.contains("[txzsimg]")) {
                        body = body.replace("[txzsimg]", "昵称");
                    }
                    SmsByGateBean bean = new SmsByGateBean();
                    bean.mobile = number;
                    bean.content = body;
                    bodies.put(number, body);
                    beans.add(bean);
                }
            }
            JSONObject request = new JSONObject();
            JSONObject params = new JSONObject();
            params.put("fromMobile", fromMobile);
            // The recipient array travels as a JSON string inside prmIn, not as a nested JSON
            // array.
            params.put("toMobileArray", com.alibaba.fastjson.JSON.toJSONString(beans));
            request.put("prmIn", params);
            request.put("act", 37);
            request.put("version", ServerConfig2.apiVersion);
            Log.e("sendSmsByGate req = ", request.toString());
            LogUtils.d("rroe", "sendSmsByGate req = " + request.toString());
            String response = NetUtils.doHttpPost(ServerConfig2.address("http://203.0.113.10/IVBSYS/spring/ivb"), request.toString(), false);
            // A null response returns the input numbers unchanged and leaves the progress dialog
            // showing.
            if (response != null) {
                JSONObject jsonObject = new JSONObject(response).getJSONObject("prmOut");
                LogUtils.d("rroe", "sendSmsByGate res prmOut= " + jsonObject);
                String resultCode = jsonObject.getString("resultCode");
                jsonObject.getString("resultMsg");
                // Any result code other than "0" returns every input number, as none were
                // confirmed.
                if (resultCode.equals("0")) {
                    JSONArray successArray = jsonObject.getJSONArray("successMobile");
                    JSONArray failArray = jsonObject.getJSONArray("failMobile");
                    successNumbers.clear();
                    numbers.clear();
                    if (successArray != null && successArray.length() > 0) {
                        for (int i = 0; i < successArray.length(); i++) {
                            successNumbers.add(successArray.get(i).toString());
                        }
                        // Only numbers the gateway confirmed are written to the local SMS store,
                        // each with its own personalised body.
                        recordSentSms(successNumbers, content, ConversationIdUtil.getThreadId(this, successNumbers), bodies);
                        LogUtils.d("rroe", "sendSmsByGate successMobile array= " + successArray.toString());
                    }
                    if (failArray != null && failArray.length() > 0) {
                        for (int i = 0; i < failArray.length(); i++) {
                            numbers.add(failArray.get(i).toString());
                        }
                        LogUtils.d("rroe", "sendSmsByGate failMobile array= " + failArray.toString());
                    }
                }
                dismissSendDialog();
            }
            return numbers;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return numbers;
    }

    /**
     * 记录已发送的短信
     */
    private void recordSentSms(Set<String> mShowPhoneNum, String content, long thread_id, Map<String, String> failMap) {
        // Writes one row per number with the current thread id and time, read = 0 and type = 2,
        // which the Android SMS provider uses for sent messages. The body comes from the map, or
        // "发送出错" when the number has no entry. The signature setting only decides which statistics
        // event is recorded.
        PreferenceHelper.getInstance();
        Boolean smsSignatureEnabled = PreferenceHelper.getBoolean("dialup_sms_signature", true);
        String smsSignature = Share.getShareNet().getString("smssignature", "");

        if (smsSignatureEnabled && !TextUtils.isEmpty(smsSignature)) {
            String strContentWithSignature = content + "【" + smsSignature + "】";
            StatisiticUtil.functiontSatistics(this, "sms_mms_send_signature");
        } else {
            StatisiticUtil.functiontSatistics(this, "sms_mms_send_sms");
        }

        // One ContentValues object is reused; each put replaces the same keys, so every insert
        // carries the current number's values.
        ContentValues cv = new ContentValues();
        for (String string : mShowPhoneNum) {

            cv.put("thread_id", thread_id);
            cv.put("date", System.currentTimeMillis());
            String failTip = failMap.get(string);
            if (TextUtils.isEmpty(failTip)) {
                failTip = "发送出错";
            }
            cv.put("body", failTip);
            cv.put("read", 0);
            cv.put("type", 2);
            cv.put("address", string);
            getContentResolver().insert(SMS_URI, cv);
        }
    }

    /**
     * Runs FailPhoneSaveRunnable on a new thread, so the caller returns right away.
     */
    final void sendInBackground(String content, Set<String> mShowPhoneNum) {
        new Thread(new FailPhoneSaveRunnable(this, content, mShowPhoneNum)).start();
    }

    /**
     * Sends through SmsUtil.sendJustSms and then switches to the conversation. It posts 257, or
     * 258 for 20 or more numbers, with obj 0L from finally, so the message goes out even when
     * sending throws. Null content or an empty number set posts nothing.
     */
    static void sendSmsNow(SmsCreateMessage message, String content, Set<String> numbers) {
        int what = 257;
        if (numbers != null && numbers.size() > 0 && content != null) {
            try {
                if (numbers.size() >= 20) {
                    what = 258;
                }
                SmsUtil.sendJustSms(message.code, numbers, content, message.appContext, message.aiSendInfos);
                SmsUtil.jump2OtherConversation(message, message.forwardThreadId, numbers);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    Message msg = new Message();
                    msg.what = what;
                    msg.obj = 0L;
                    message.handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Safe to call before any send has created the dialog.
     */
    protected final void dismissSendDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void onClickSmsCamera(View v) {
        PhotoHelper.capturePhoto(this);
    }

    //彩信，相册选择
    public void onClickSmsPhoto(View v) {
        PhotoHelper.pickImage(this);
    }

    /**
     * Voice text comes back through onResult(String).
     */
    public void onClickSmsVoice(View v) {
        VoiceInputManager.getInstance().start(SmsCreateMessage.this, (VoiceInputManager.VoiceResultCallback) this);
    }

    //咨询类
    public void onClickSmsZzl(View v) {
        // Request code 11 returns the template text and code to onActivityResult.
        Intent zzlIntent = new Intent(appContext, SmsZZLActivity.class);
        this.startActivityForResult(zzlIntent, 11);
    }

    //名片
    public void onClickSmsBusinessCard(View v) {
        // Request code 1001 returns the business card text.
        Intent businessCardIntent = new Intent(appContext, SelectBusinessCardActivity.class);
        this.startActivityForResult(businessCardIntent, 1001);
    }

    /**
     * Runs after every dispatched touch. It reads the two characters around the cursor and, when
     * they are "昵称" and nickSpan starts one before the cursor, moves the cursor past the
     * placeholder and opens the nickname picker with request code 2. For "Hi 昵称" with the span at
     * 3, a tap that leaves the cursor at 4 triggers it.
     */
    private void handleNickInput(EditText mEditText) {
        cursorPosition = mEditText.getSelectionStart();
        Editable editable = mEditText.getText();
        String text
                = mEditText.getText().toString();
        int length = !TextUtils.isEmpty(text) ? text.length() : 0;
        String letter = "";
        // Needs a character on each side of the cursor; at the start or end of the text, letter
        // stays empty and nothing happens.
        if ((cursorPosition - 1) >= 0 && (cursorPosition + 1) <= length) {
            letter = text.substring(cursorPosition - 1, cursorPosition + 1);
        }

        int indexNickStart = editable.getSpanStart(nickSpan);
        Log.e("indexNickStartindexNickStart", indexNickStart + "," + cursorPosition);
        if (letter.equals("昵称") && indexNickStart + 1 == cursorPosition) {
            nickAutoInsert = false;
            mEditText.setSelection(cursorPosition + 1);
            nickAutoInsert = false;
            Intent aiNickNameIntent = new Intent(SmsCreateMessage.this, SmsAiSendNickNameActivity.class);
            ArrayList<SmsAISendInfo> smsSendInfos = buildAiSendList(selectedRecipients);
            aiNickNameIntent.putExtra("nick_data", smsSendInfos);
            startActivityForResult(aiNickNameIntent, 2);
        }
    }

    //智能微昵称
    public void onClickSmsNickName(View v) {
        LogUtils.i(TAG, "onClickExpandEditText===layout_add_sms_other.getVisibility()" + addOtherLayout.getVisibility());
        Intent aiNickNameIntent = new Intent(SmsCreateMessage.this, SmsAiSendNickNameActivity.class);
        ArrayList<SmsAISendInfo> smsSendInfos = buildAiSendList(selectedRecipients);
        aiNickNameIntent.putExtra("nick_data", smsSendInfos);
        startActivityForResult(aiNickNameIntent, 2);
        if (!messageEdit.getText().toString().contains("昵称")) {
            hintSpan = new SpannableString("昵称");
            nickSpan = new ForegroundColorSpan(Color.GREEN);
            hintSpan.setSpan(nickSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String content = messageEdit.getText().toString();
            messageEdit.getText().insert(cursorPosition, hintSpan);
        }
        Log.e("msg)etMsgContent", messageEdit.getText().toString());

    }

    /**
     * An exception from normal dispatch is swallowed and the event counts as consumed. Each event
     * then runs the nickname check on whichever editor is active.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean flag;
        try {
            flag = super.dispatchTouchEvent(event);
        } catch (Exception e) {
            flag = true;
        }
        Log.e("dg_CreateFiledg_CreateFile", "dg_CreateFiledg_CreateFile");
        if (bigEditDialog != null && bigEditDialog.isShowing()) {
            Log.e("dg_CreateFiledg_CreateFile", "dg_CreateFiledg_CreateFile");
            handleNickInput(bigEditText);
        } else {
            handleNickInput(messageEdit);
        }
        return flag;
    }


    /**
     * Touches that no view consumed also run the nickname check, but only while the expanded
     * editor is showing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = super.onTouchEvent(event);
        if (bigEditDialog != null && bigEditDialog.isShowing()) {
            Log.e("dg_CreateFiledg_CreateFile", "dg_CreateFiledg_CreateFile");
            handleNickInput(bigEditText);
        }
        return flag;
    }

    //彩信 添加其他按钮 调单布局
    public void onClickAddSmsOther(View v) {
        if (addOtherLayout.getVisibility() == View.GONE) {
            addOtherLayout.setVisibility(View.VISIBLE);
        } else {
            addOtherLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts MmsForwardRunnable with the collected numbers and closes the screen at once, without
     * waiting for the forward to finish; no recipients only shows a toast.
     */
    public void forwardMMSById(View v) {
        Set<String> mShowPhoneNum = collectRecipients();
        if (mShowPhoneNum == null
                || mShowPhoneNum.size() == 0) {
            CommonUtil.showToastInfo(
                    R.string.toast_contact_exception,
                    SmsCreateMessage.this);
            return;
        }
        final Set<String> mShowPhoneNums = mShowPhoneNum;
        if (mShowPhoneNums != null) {
            new Thread(new MmsForwardRunnable(this, mShowPhoneNums)).start();
        }
        ToastUtil2.showShort("彩信后台转发中");
        this.finish();
    }


    /**
     * Appends an entry for each selected contact whose raw number has no entry yet, so earlier
     * nickname choices are kept. The field itself is returned, not a copy, so the intent carries
     * the live list.
     */
    private  ArrayList<SmsAISendInfo> buildAiSendList(HashMap<String, SmsContactInfo> selectNum) {
        ArrayList<SmsAISendInfo> list = new ArrayList<SmsAISendInfo>();
        Set snums = selectNum.keySet();
        for (Object num : snums) {
            SmsContactInfo info = selectNum.get(num);
            boolean isExist = false;
            for (SmsAISendInfo aisend : aiSendInfos) {
                if (aisend.getNumber().equals(info.getNumber())) {
                    isExist = true;
                }
            }
            if (!isExist) {
                list.add(new SmsAISendInfo(info));
            }
        }
        aiSendInfos.addAll(list);
        return aiSendInfos;
    }

    /**
     * Requires this app to be the default SMS app and otherwise only asks for it. The dialog
     * starts with a copy of the message, spans included, with the cursor at the end.
     */
    public void onClickExpandEditText(View v) {
        if (!SmsUtil.checkIsDefaultSmsApp(SmsCreateMessage.this)) {
            SmsUtil.setDefaultSmsApp(SmsCreateMessage.this, null);
            return;
        }
        View outerView = LayoutInflater.from(SmsCreateMessage.this)
                .inflate(R.layout.sms_bigedit_dialog, null);
        bigEditDialog = new Dialog(SmsCreateMessage.this, R.style.dialog_style_orange);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bigEditDialog.addContentView(outerView, mLayoutParams);
        mLayoutParams.setMargins(50, 50, 50, 50);
        bigEditDialog.show();

        bigEditText = (EditText) bigEditDialog.findViewById(R.id.bigedit_edit_data);
        bigEditText.addTextChangedListener(new NicknameTextWatcher(this));
        String mCoontent = messageEdit.getText().toString();
        if (!StringOperate.isEmpty(mCoontent)) {
            bigEditText.append(messageEdit.getText());
            bigEditText.setSelection(mCoontent.length());
        }

        StatisiticUtil.functiontSatistics(appContext, "sms_mms_enlarge_editing");
    }

    /**
     * Hiding this layout is what makes the send button use text sending again; mmsBitmap itself is
     * left as it is.
     */
    public void onClickDelMmsImg(View v) {
        mmsImageLayout.setVisibility(View.GONE);
    }

    /**
     * Expects a long[] of {threadId, type}: type 1 posts what = 5, any other type posts 6, both
     * with the thread id; arrays of any other length are ignored.
     */
    @Override
    public final void onResult(Object obj) {
        if (obj != null) {
            long[] ids = (long[]) obj;
            if (ids != null && ids.length == 2) {
                long threadId = ids[0];
                long type = ids[1];
                Message message = new Message();
                if (type == 1L) {
                    message.what = 5;
                } else {
                    message.what = 6;
                }
                message.obj = threadId;
                handler.sendMessage(message);
            }

        }
    }

    //彩信，图片 图库
    public void onClickEditMms(View v) {
        boolean sendServicePic = getIntent().getBooleanExtra("sendServerPic", false);

        if (sendServicePic) {
            ArrayList<RequestKey> choseList = new ArrayList<RequestKey>();

            ArrayList<SmsContactInfo> recentContacts = new ArrayList<SmsContactInfo>();
            if (selectedRecipients != null
                    && selectedRecipients.size() > 0) {
                Set<String> recipientKeys = selectedRecipients.keySet();
                for (String recipientKey : recipientKeys) {
                    SmsContactInfo contactInfo = selectedRecipients.get(recipientKey);
                    if (contactInfo != null) {
                        RequestKey key = new RequestKey(contactInfo.getName(), StringOperate.getNumerToPhone(contactInfo.getNumber()));
                        choseList.add(key);
                        recentContacts.add(contactInfo);
                    }
                }
            }

            if (choseList.size() == 0) {
                String phone = null;
                if (recipientSearchView != null) {
                    String recipientNumber = StringOperate.getNumerToPhone(recipientSearchView.getInputText().toString());
                    if (CommonUtil.isPhoneNumber(recipientNumber)) {
                        phone = recipientNumber;
                    }
                }

                if (phone != null) {
                    choseList.add(new RequestKey(phone, phone));

                }
            }

            String subject = mmsTitleEdit.getText().toString();
            if (subject != null) {
                subject = subject.replace(getString(R.string.cai_man_title), "");
            }
            SmsUtil.goToPictureLib(SmsCreateMessage.this, -1L, subject.trim(), choseList);
        } else {
            onClickSmsPhoto(v);
        }
    }

    /**
     * Merges the normalized selected numbers with the comma-separated numbers typed in the search
     * field; the set removes duplicates. Selected A plus typed "B, ,A" gives {A, B}. If splitting
     * the typed text throws, null is returned, and callers treat that the same as no recipients.
     */
    private Set<String> collectRecipients() {
        Set<String> numbers = new HashSet<>();
        if (selectedRecipients != null && selectedRecipients.size() > 0) {
            for (String number : selectedRecipients.keySet()) {
                numbers.add(StringOperate.getNumerToPhone(number));
            }
        }
        String input = recipientSearchView.getEditText().getText().toString();
        if (!"".equals(input.trim())) {
            try {
                String[] parts = input.split(",");
                for (String part : parts) {
                    String number = part.trim();
                    if (!"".equals(number)) {
                        numbers.add(StringOperate.getNumerToPhone(number));
                    }
                }
                return numbers;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "获取联系人异常=========" + e.toString());
                numbers = null;
            }
        }
        return numbers;
    }

    /**
     * Runs on every resume, not only the first. EXTRA_TEXT is preferred over "sms_body" for the
     * message, and the data URI's scheme-specific part fills the recipient field ("sms:12345"
     * gives "12345"). The phone number extra, or else "address", becomes only the hint.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent i = this.getIntent();
        if (i != null) {
            LogUtils.i(TAG, "短信的内容=========getAction()=" + i.getAction());

            String strSmsContent = i.getStringExtra("android.intent.extra.TEXT");

            String strSmsToBody = i.getStringExtra("sms_body");
            LogUtils.i(TAG, "短信的内容=========sms_body()=" + strSmsToBody);
            if (strSmsContent != null) {
                messageEdit.setText(strSmsContent);
            } else if (strSmsToBody != null) {
                messageEdit.setText(strSmsToBody);
            }
            String strSmsPhoneNum = i.getStringExtra("android.intent.extra.PHONE_NUMBER");
            String strSmsTo = "";
            String address = i.getStringExtra("address");
            Uri uri = i.getData();

            if (uri != null) {
                strSmsTo = uri.getSchemeSpecificPart();

                if (strSmsTo != null && !"".equals(strSmsTo.trim())) {
                    Log.e("strSmsTostrSmsTostrSmsTo", strSmsTo);
                    recipientSearchView.getEditText().setText(strSmsTo);
                }
            }

            if (strSmsPhoneNum != null) {
                recipientSearchView.getEditText().setHint(strSmsPhoneNum);
            } else if (address != null) {
                recipientSearchView.getEditText().setHint(address);
            }

            Log.e(TAG, "短信的内容=========strSmsPhoneNum=" + strSmsPhoneNum);
            Log.e(TAG, "短信的内容=========strSmsContent=" + strSmsContent);
        }

        Boolean isMainNum = PhoneInfoUtils.isLoginSuccess();
        boolean hasMult = MultiDialog.getMultiNumState().size() > 0;

        // The vice number row appears only when logged in and at least one multi number exists.
        if (isMainNum && hasMult) {
            viceNumberLayout.setVisibility(View.VISIBLE);
        } else {
            viceNumberLayout.setVisibility(View.GONE);
        }
        if (SmsUtil.checkSDK_IntVersion()) {
            SmsUtil.checkIsDefaultSmsApp(this);
        }
        GuideUtil.showGuide(this, 4);
        // Reset so the nickname placeholder can be offered again after returning from the picker.
        this.nickAutoInsert = true;
        ThemeUtils.setViewIcon(this.moreButton, "sms_expand_btn_selector");
        ThemeUtils.setViewBackground(this.sendButton, "sms_send");
        ThemeUtils.setTextTopIcon(this.zzlButton, "btn_sms_zzl");
        ThemeUtils.setTextTopIcon(this.businessCardButton, "btn_sms_card");
        ThemeUtils.setTextTopIcon(this.cameraButton, "btn_sms_camera");
        ThemeUtils.setTextTopIcon(this.photoButton, "btn_sms_photo");
        ThemeUtils.setViewIcon(this.addContactIcon, "btn_sms_selcect_contact");
    }


    /**
     * Asks for confirmation through DismissDialogListener2 when the expanded editor has text; an
     * empty editor closes at once.
     */
    public void onClickBigEditClose(View v) {
        bigEditText = (EditText) bigEditDialog.findViewById(R.id.bigedit_edit_data);
        if (!TextUtils.isEmpty(bigEditText.getText().toString())) {
            new CommonDialog(this).setTitleText(
                    CommonUtil.getTextResIdToStr(R.string.sure))
                    .setMessage(CommonUtil.getTextResIdToStr(R.string.sms_bigedit_close))
                    .setLeftButtonText(
                            CommonUtil
                                    .getTextResIdToStr(R.string.sure))
                    .setLeftButtonListener(
                            new DismissDialogListener2(this))
                    .setRightButtonText(
                            CommonUtil.getTextResIdToStr(R.string.cenal)).show();
        } else {
            bigEditDialog.dismiss();
        }
    }

    /**
     * Copies the expanded text back, spans included, with the cursor at the end; empty text clears
     * the main editor.
     */
    public void onClickBigEditSure(View v) {
        if (bigEditDialog != null) {
            bigEditDialog.dismiss();
        }
        String content = bigEditText.getText().toString();
        if (!StringOperate.isEmpty(content)) {
            messageEdit.setText(bigEditText.getText());
            messageEdit.setSelection(content.length());
        } else {
            messageEdit.setText("");
        }
    }

    /**
     * Ignores empty text. With no recipients, the text is copied back to the main editor and
     * nothing is sent. Text mode sends from bigEditText and then clears the main editor; MMS mode
     * allows exactly one recipient and otherwise stops with a toast.
     */
    public void onClickBigEditSend(View v) {
        String content = bigEditText.getText().toString();
        if (!StringOperate.isEmpty(content)) {
            if (bigEditDialog != null) {
                bigEditDialog.dismiss();
            }
            Set<String> mShowPhoneNum = collectRecipients();//获取联系人
            if (mShowPhoneNum == null || mShowPhoneNum.size() == 0) {
                messageEdit.setText(content);
            } else {
                if (mmsImageLayout.getVisibility() == View.GONE) {
                    messageEdit.setText(content);
                    String codes = code;
                    sendTextMessage(bigEditText);
                    messageEdit.setText("");
                } else {//彩信
                    if (mShowPhoneNum.size() > 1) {
                        CommonUtil.showToastInfo(
                                R.string.not_support_message,
                                SmsCreateMessage.this);
                        return;
                    }
                    sendMms(mShowPhoneNum);
                }
            }
        }
    }

    /**
     * Returns false so registered views keep their normal touch behavior.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Appends recognized speech to the trimmed text of whichever editor is active and moves the
     * cursor to the end. Setting a plain String leaves that editor without spans, including
     * nickSpan.
     */
    @Override
    public final void onResult(String text) {
        if (text != null) {
            if (bigEditDialog != null && bigEditDialog.isShowing()) {
                StringBuffer oldVaule = new StringBuffer(bigEditText.getText().toString().trim());
                oldVaule.append(text);
                bigEditText.setText(oldVaule.toString());
                bigEditText.setSelection(oldVaule.toString().length());
            } else {
                StringBuffer oldVaule = new StringBuffer(messageEdit.getText().toString().trim());
                oldVaule.append(text);
                messageEdit.setText(oldVaule.toString());
                messageEdit.setSelection(oldVaule.toString().length());
            }
        }
    }

    /**
     * One listener handles the add-contact, vice-number and send views, chosen by view id.
     */
    final class ButtonClickListener implements View.OnClickListener {

        final SmsCreateMessage outer = SmsCreateMessage.this;

        private ButtonClickListener() {
        }

        @Override
        public final void onClick(View view) {
            switch (view.getId()) {
                case R.id.layoutAddContact:
                    Log.e("asmith", "mAllListData.size() " + allContacts.size() + " Constant.testFlag(ContactConst.MSG_LOAD_FINISH) " + Constant.testFlag(1));
                    // The picker opens only after onCreate has loaded contacts and at least one
                    // exists; otherwise the click does nothing.
                    if (allContacts.size() > 0 && contactsLoaded) {
                        openContactPicker(1);
                        recipientSearchView.getEditText().setHint(null);

                    }
                    break;
                case R.id.layout_vicenumber:
                    // Multi numbers are listed only for a known login number and only when at
                    // least one exists.
                    String loginUser = PhoneInfoUtils.getLoginPhoneNum();
                    if (!TextUtils.isEmpty(loginUser)) {
                        List<MultipNumber> mMultNumberList = MultiDialog.getMultData(appContext, loginUser, true);
                        if (mMultNumberList.size() > 0) {
                            CommonUtil.showSelectMulitNumberDialog(SmsCreateMessage.this, mMultNumberList, new MultiNumberTypeListener(this, mMultNumberList));
                        }
                    }
                    break;
                case R.id.btnSendSMS:
                    // A click at t is accepted, one at t + 600 ms is ignored, and one at t + 1200
                    // ms is accepted again.
                    if (System.currentTimeMillis() - lastSendTime > 1000) {
                        lastSendTime = System.currentTimeMillis();
                    } else {
                        return;
                    }

                    Button bt = (Button) view;
                    String text = bt.getText().toString();
                    String send = getString(R.string.send);
                    // The button's label decides the action: the "send" string sends, any other
                    // label starts voice input.
                    if (text.equals(send)) {
                        // Sending requires the default SMS app; otherwise the user is only asked
                        // to set it.
                        if (!SmsUtil.checkIsDefaultSmsApp(SmsCreateMessage.this)) {
                            SmsUtil.setDefaultSmsApp(SmsCreateMessage.this, null);
                            return;
                        }
                        // A hidden MMS image layout means text sending; a visible one sends MMS to
                        // the collected numbers.
                        if (mmsImageLayout.getVisibility() == View.GONE) {
                            nickSpanStart = messageEdit.getText().getSpanStart(nickSpan);
                            SmsCreateMessage.this.sendTextMessage(messageEdit);

                        } else {//彩信
                            Set<String> mShowPhoneNum = collectRecipients();
                            if (mShowPhoneNum == null
                                    || mShowPhoneNum.size() == 0) {
                                CommonUtil.showToastInfo(
                                        R.string.toast_contact_exception,
                                        SmsCreateMessage.this);
                                return;
                            }
                            sendMms(mShowPhoneNum);
                        }
                    } else {
                        VoiceInputManager.getInstance().start(SmsCreateMessage.this, (VoiceInputManager.VoiceResultCallback) SmsCreateMessage.this);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
