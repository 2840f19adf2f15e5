/*
 * Builds the floating SMS popup that is added to a WindowManager. The constructor inflates the
 * layout and builds one PopupContentItem page per message. It fills the title, number and avatar
 * from the first message and wires the buttons to a shared BottomBarClickListener. Its
 * package-private fields are state that the listener classes in this package read and write, such
 * as adPager and currentIndex for paging. The constructor registers a CallStateReceiver. Either
 * dismissPopup or that receiver removes the view, unregisters the receiver, resets currentIndex
 * and stores 0 as the unread count.
 */
package com.renverix.commhelper.view.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.view.activity.sms.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * 消息弹出框视图类
 */
public final class SmsPopupView extends RelativeLayout {

	/**
	 * The pager page that the listeners treat as current. PrevPageClickListener steps back from
	 * it, and both close paths reset it to 0.
	 */
	int currentIndex = 0;
	WindowManager windowManager;
	Context context;
	/**
	 * Messages in pager order. Message i matches page i of popupItems. The first message supplies
	 * the title, number, avatar, messageId and threadId.
	 */
	ArrayList<MessageItem> messages;
	TextView titleView;
	TextView numberView;
	private TextView headFontView;
	private ImageView avatarView;
	private ImageButton delButton;
	private Button closeButton;
	ViewPager adPager;
	private Button cancelButton;
	private Button okButton;
	private Button commitButton;
	EditText inputEdit;
	LinearLayout bottomLayout;
	LinearLayout bottomDelLayout;
	private LinearLayout callPhoneLayout;
	private View rootView;
	private View netTitleView;
	private View dividerView;
	private View netImgView;
	private View titleTopView;
	private View imgLayoutView;
	private Button selectNetButton;
	/**
	 * messageId, location and phone start empty and stay empty when there are no messages.
	 */
	String messageId = "";
	String location = "";
	String phone = "";
	/**
	 * These listeners are built in field initialisers, before the constructor body runs, so the
	 * constructor can attach them to views.
	 */
	View.OnClickListener prevClickListener = new PrevPageClickListener(
			SmsPopupView.this);
	View.OnClickListener nextClickListener = new NextPageClickListener(
			SmsPopupView.this);
	ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(
			SmsPopupView.this);
	View.OnClickListener buttonClickListener = new BottomBarClickListener(
			SmsPopupView.this);

	ArrayList<PopupContentItem> popupItems;
	private ViewPagerAdapter pagerAdapter;

	/**
	 * Set to null once it is unregistered, so the null checks in both close paths stop a second
	 * unregisterReceiver call.
	 */
	CallStateReceiver callReceiver;

	Long threadId;

	/**
	 * isNetMode chooses between the network layout and the call layout. msg may be null or empty;
	 * that leaves the header text unset and the pager with no pages.
	 */
	public SmsPopupView(Context context, ArrayList<MessageItem> msg,
			WindowManager windowManager, boolean isNetMode) {
		super(context);
		this.windowManager = windowManager;
		this.context = context;
		this.messages = msg;

		LayoutInflater.from(context).inflate(R.layout.dialog_sms_popup, this);

		titleView = (TextView) findViewById(R.id.title);
		numberView = (TextView) findViewById(R.id.num);
		headFontView = (TextView) findViewById(R.id.msg_detail_head_font);
		avatarView = (ImageView) findViewById(R.id.msg_popup_imgId);
		delButton = (ImageButton) findViewById(R.id.del);
		closeButton = (Button) findViewById(R.id.close);
		adPager = (ViewPager) findViewById(R.id.ims_more_advert_detail_img);
		cancelButton = (Button) findViewById(R.id.cancel);
		okButton = (Button) findViewById(R.id.ok);
		commitButton = (Button) findViewById(R.id.input_commit);
		inputEdit = (EditText) findViewById(R.id.input);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom);
		bottomDelLayout = (LinearLayout) findViewById(R.id.bottom_del);
		callPhoneLayout = (LinearLayout) findViewById(R.id.layout_call_phone);
		rootView = findViewById(R.id.layoutSmsPopup);
		netTitleView = findViewById(R.id.tvNetTitle);
		dividerView = findViewById(R.id.ivLine);
		netImgView = findViewById(R.id.ivNetImg);
		titleTopView = findViewById(R.id.title_top);
		imgLayoutView = findViewById(R.id.layoutImg);
		selectNetButton = (Button) findViewById(R.id.btnSelectNet);
		selectNetButton.setOnClickListener(buttonClickListener);
		// Pages are built before the adapter, so the adapter gets the full list. Page 0 gets its
		// right arrow further down.
		popupItems = buildItems(context);

		pagerAdapter = new ViewPagerAdapter(popupItems);

		/*
		 * initial view
		 */
		IntentFilter intentFilter = new IntentFilter();
		// Phone-state and outgoing-call broadcasts make CallStateReceiver close the popup.
		// Registration happens even when there are no messages, so every instance must later be
		// closed through dismissPopup or the receiver.
		intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
		callReceiver = new CallStateReceiver();
		this.context.registerReceiver(callReceiver, intentFilter);
		currentIndex = 0;

		if (isNetMode) {
			titleTopView.setBackgroundResource(R.drawable.dialog_title_net_netbg);
			callPhoneLayout.setVisibility(View.GONE);
			delButton.setVisibility(View.GONE);
			dividerView.setVisibility(View.GONE);
			selectNetButton.setVisibility(View.VISIBLE);
			netTitleView.setVisibility(View.VISIBLE);
			netImgView.setVisibility(View.VISIBLE);
			imgLayoutView.setVisibility(View.GONE);
			// The cast assumes layoutSmsPopup sits in a RelativeLayout. The height is fixed at
			// 310dp, converted with the system display density, e.g. 620 px at density 2.0.
			RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rootView
					.getLayoutParams(); // 取当前的布局参数
			linearParams.height = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 310, Resources.getSystem()
							.getDisplayMetrics());// 高度设为310dp
			linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT; // 横,宽
			rootView.setLayoutParams(linearParams); // 应用布局参数
			closeButton.setBackgroundResource(R.drawable.net_ico_dialog_close);
		} else {
			closeButton.setBackgroundResource(R.drawable.dialog_btn_close);
			callPhoneLayout.setVisibility(View.VISIBLE);
			delButton.setVisibility(View.VISIBLE);
			dividerView.setVisibility(View.VISIBLE);
			selectNetButton.setVisibility(View.GONE);
			netTitleView.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			netImgView.setVisibility(View.GONE);
			imgLayoutView.setVisibility(View.VISIBLE);
			// 按屏幕宽度选择弹出框高度
			int temp = windowManager.getDefaultDisplay().getWidth();
			// The default display width in pixels picks the height: 700 or less gives 260dp, and
			// more gives 290dp. For example, a 720 px wide screen at density 2.0 gets 290dp, which
			// is 580 px.
			int hight = 260;
			if (temp > 700) {
				hight = 290;
			}
			RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rootView
					.getLayoutParams(); // 取当前的布局参数
			linearParams.height = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, hight, Resources.getSystem()
							.getDisplayMetrics());
			linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT; // 横,宽
			rootView.setLayoutParams(linearParams); // 应用布局参数
		}

		// The header is filled only from the first message. Later messages appear only as pager
		// pages.
		if (messages != null && messages.size() > 0) {
			phone = msg.get(0).getSmsPhone();
			// An empty caller-location result falls back to the unknown string, so the number line
			// still has a second part.
			location = PhoneNumberQuery.queryCallerInfo(phone).getStrLocation();
			if (TextUtils.isEmpty(location)) {
				location = context.getString(R.string.unkonw);
			}
			titleView.setText(msg.get(0).getSmsName());
			LogUtils.d("sms_popup",msg.get(0).getSmsName());
			String numberName = msg.get(0).getSmsName();
			// 在短信处理处，判断短信是否是飞信，如果是，需要做相应处理
			if (numberName.startsWith("12520")) {
				if (numberName.length() > 5) {
					numberName = numberName.substring(5, numberName.length());
					LogUtils.d("prinofen_name", "-----prinofenPhoneName1-----"
							+ numberName);
					if (numberName.length() >= 11) {
						String myfinal = numberName.substring(numberName
								.length() - 11, numberName.length());
						LogUtils.d("prinofen_name", "-----prinofenPhoneName11-----"
								+ myfinal);
						ContactManager2 mContactManager = ContactManager2.getInstance();
						// When findContactByNumber misses the key, the contact data is reloaded
						// before the sms contact map is checked. A hit shows the label with the
						// contact name, and a miss shows the label with the 11-character key.
						if (mContactManager.findContactByNumber(myfinal) == null) {
							mContactManager.reload();
						}
						if (mContactManager.getSmsContactMap().containsKey(
								myfinal)) {
							SmsContactInfo smscontact = mContactManager
									.getSmsContactMap().get(myfinal);
							numberName = CommonUtil.getTextResIdToStr(
									context, R.string.sms_prinofen)
									+ "-" + smscontact.getName();
							LogUtils.d("prinofen_name", "-----prinofenPhoneName2-----"
									+ numberName);
						} else {
							numberName = CommonUtil.getTextResIdToStr(
									context, R.string.sms_prinofen)
									+ "-" + myfinal;
							LogUtils.d("prinofen_name", "-----prinofenPhoneName3-----"
									+ numberName);
						}
					} else {
						numberName = CommonUtil.getTextResIdToStr(context,
								R.string.sms_prinofen)
								+ "-" + numberName;
					}
				}
				// The title is overwritten here even when the name is just the five-character
				// prefix, in which case it shows the raw name.
				LogUtils.d("prinofen_name", "-----prinofenPhoneName-----" + numberName);
				titleView.setText(numberName);
			}
			//在短信处理处，判断短信是否是10658213，如果是，需要做相应处理
			String pgName = msg.get(0).getSmsName();
			// For names starting with "10658213", the characters from index 9 on form the lookup
			// key, and the first nine characters choose the label. "106582131", "106582132" and
			// "106582133" put et_multi1, et_multi2 or et_multi3 and a "-" in front. Any other
			// ninth character adds no label.
			if(pgName.startsWith("10658213")){
				String phoneNumber;
					// A name of nine characters or fewer yields no key and is shown unchanged.
					if (pgName.length() > 9) {
						phoneNumber = pgName.substring(9, pgName.length());
						if (!StringOperate.isEmpty(phoneNumber)) {
						
							ContactManager2 mContactManager = ContactManager2.getInstance();
							if(ContactManager2.getInstance().findContactByNumber(phoneNumber)==null){
								mContactManager.reload();
							}
							
							// As in the other branch, a miss after the reload shows the raw key in
							// place of a contact name.
							if (ContactManager2.getInstance().getSmsContactMap().containsKey(phoneNumber)) {
								SmsContactInfo c = ContactManager2.getInstance().getSmsContactMap().get(phoneNumber);
								pgName = c.getName();
							}else{
								pgName = phoneNumber;
							}
							String startStr = msg.get(0).getSmsName().substring(0, 9);
							if(startStr.equals("106582131")){
								pgName = CommonUtil.getTextResIdToStr(context,
										R.string.et_multi1)
										+ "-" + pgName;
							}
							if(startStr.equals("106582132")){
								pgName = CommonUtil.getTextResIdToStr(context,
										R.string.et_multi2)
										+ "-" + pgName;
							}
							if(startStr.equals("106582133")){
								pgName = CommonUtil.getTextResIdToStr(context,
										R.string.et_multi3)
										+ "-" + pgName;
							}
						}
					}
					titleView.setText(pgName);
			}	
			numberView.setText(phone + " " + location);
			// Only a popup with several messages shows the right arrow on the first page. A single
			// message gets no arrows.
			if (messages.size() > 1) {
				popupItems.get(0).setRightListener(nextClickListener);
			}
			// The id is stored as text through string concatenation.
			messageId = msg.get(0).getId() + "";
			threadId = msg.get(0).getThread_id();
			updateAvatar(phone);
		}
		// The adapter and the page listener are attached even when there are no messages, which
		// gives an empty pager.
		adPager.setAdapter(pagerAdapter);
		adPager.setOnPageChangeListener(pageChangeListener);

		closeButton.setOnClickListener(buttonClickListener);
		delButton.setOnClickListener(buttonClickListener);
		cancelButton.setOnClickListener(buttonClickListener);
		okButton.setOnClickListener(buttonClickListener);
		commitButton.setOnClickListener(buttonClickListener);
		callPhoneLayout.setOnClickListener(buttonClickListener);
	}

	/**
	 * Builds one page per message, in order. MMS entries show the mms string instead of their
	 * text. The date is formatted from the message timestamp. The index reads i+1/total, e.g. the
	 * second of five reads 2/5. Tapping a page's text goes to ConversationOpenListener with the
	 * number from StringOperate.getNumerToPhone and the name. A null message list gives an empty
	 * list, not null.
	 */
	private ArrayList<PopupContentItem> buildItems(Context context) {
		final ArrayList<PopupContentItem> items = new ArrayList<PopupContentItem>();

		if (messages != null) {
			for (int i = 0; i < messages.size(); i++) {
				final String number = StringOperate.getNumerToPhone(messages
						.get(i).getSmsPhone());
				final String name = messages.get(i).getSmsName();
				final PopupContentItem item = new PopupContentItem(context);
				if (messages.get(i).isMMS()) {
					item.setContent(CommonUtil.getTextResIdToStr(R.string.mms));
				} else {
					item.setContent(messages.get(i).getShowStr());
				}
				item.setDate(CommonUtil.formatTimeStampString(messages.get(i)
						.getDate()));
				item.setIndex(new StringBuilder(String.valueOf(i + 1))
						.append("/").append(messages.size()).toString());
				item.setContentListener(new ConversationOpenListener(
						SmsPopupView.this, number, context, name));
				items.add(item);
			}
			return items;
		} else {
			return items;
		}

	}

	/**
	 * Chooses the avatar. A contact photo with a positive id wins and is shown with rounded
	 * corners of 7. Otherwise, a last name character that GetPingYin.isHanzi accepts is drawn over
	 * the round background. Anything else, including no matching contact, shows the default head
	 * image. An empty number returns early and leaves the views as they were.
	 */
	void updateAvatar(String smsphone) {
		int photoId = -1;
		// '\0' means no name character was taken. Only a found contact with no photo and a
		// non-empty name sets it.
		char last_char = '\0';
		if (StringOperate.isEmpty(smsphone)) {
			return;
		}
		ContactBean cInfo = ContactManager2.getInstance().findContactByNumber(
				smsphone);
		if (cInfo != null) {
			if (cInfo.getPhotoId() > 0) {
				photoId = cInfo.getPhotoId();
			} else {
				String nameStr = cInfo.getName();
				if (nameStr != null && nameStr.length() > 0)
					last_char = nameStr.charAt(nameStr.length() - 1);
			}
		}
		if (photoId > 0) {
			avatarView.setVisibility(View.VISIBLE);
			headFontView.setVisibility(View.GONE);
			avatarView.setImageBitmap(CommonUtil
					.toRoundCorner(ContactManager2.getPhotoBitmap(photoId), 7));
		} else if (last_char > '\0' && GetPingYin.isHanzi(last_char)) {// 是否是汉字
			avatarView.setVisibility(View.VISIBLE);
			avatarView.setImageBitmap(null);
			avatarView.setBackgroundResource(R.drawable.zz_corner_round);
			headFontView.setVisibility(View.VISIBLE);
			headFontView.setText(String.valueOf(last_char));
		} else {
			avatarView.setVisibility(View.VISIBLE);
			headFontView.setVisibility(View.GONE);
			avatarView.setBackgroundResource(R.drawable.zz_corner_round);
			avatarView.setImageResource(R.drawable.headimage);
		}
	}

	/**
	 * Removes the view, unregisters the call receiver once, resets paging and stores 0 for
	 * unreadcount. Any exception is printed and swallowed, and an exception from an earlier step
	 * skips the later ones.
	 */
	void dismissPopup() {
		try {
			if (windowManager != null) {
				windowManager.removeView(this);
			}
			if (callReceiver != null) {
				context.unregisterReceiver(callReceiver);
				callReceiver = null;
			}
			currentIndex = 0;
			Share.getShareNet().edit().putInt("unreadcount", 0).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the popup the same way dismissPopup does on each phone-state or outgoing-call
	 * broadcast, without reading the intent. It also checks the outer context for null before
	 * unregistering.
	 */
	final class CallStateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				try {
					if (windowManager != null) {
						windowManager.removeView(SmsPopupView.this);
					}
					if (callReceiver != null && SmsPopupView.this.context != null) {
						SmsPopupView.this.context.unregisterReceiver(callReceiver);
						callReceiver = null;
					}
					currentIndex = 0;
					Share.getShareNet().edit().putInt("unreadcount", 0).commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
			}
		}

	}
}
