/*
 * Shows one SMS/MMS conversation: it loads the thread's messages on a background thread, lets the
 * user compose text (through the inline box, a larger edit dialog, voice input, picked content or
 * business cards) or attach an image or MMS thumbnail, and sends it. onCreate resolves the
 * ConversationInfo from the launching intent, fills the header, starts LoadMessagesThread and
 * registers the MMS-completion receiver. The load thread hands its result to handler as message 0.
 * A ContentObserver, registered in onResume and removed in onPause, restarts the load when the
 * conversation provider changes. Drafts are loaded by DraftLoader at creation and saved on pause
 * and on the back key. Helper objects such as SmsChatHandler, SmsSendTask and the listeners
 * receive this activity and work through its package-visible fields and methods.
 */
package com.renverix.commhelper.view.activity.sms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.image.cache.PhotoHelper;
import cn.quaveza.mms.PhoneNumbers;
import cn.quaveza.mms.PhotoPaths;
import cn.quaveza.network.NetHelper;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.components.SmsUpdater;
import com.renverix.commhelper.components.ValueCallback;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.multinumber.MultiDialog;
import com.renverix.commhelper.util.multinumber.MultinumberUtils;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.util.sms.ShowSmsMessageDialogUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.contacts.ContactDetailsActivity;
import com.renverix.commhelper.view.activity.contacts.EditContactActivity;
import com.renverix.commhelper.view.activity.sms.adapter.SmsMessageAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 短信聊天。
 */
public class SmsChatActivity extends BaseActivity implements
		VoiceInputManager.VoiceResultCallback, ValueCallback {

	ShowSmsMessageDialogUtil smsDialogUtil;
	EditText msgInput;// 要输入的短信内容
	ListView msgListView;// 短信列表
	private TextView linkmanNameView;// 联系人名称
	private TextView phoneView;// 联系人号码
	private final int pageSize = 55;
	Context appContext;
	private LoadMessagesThread loadThread;
	SmsMessageAdapter smsMmsAdapter;
	Button sendButton;// 发送按钮
	ConversationInfo conversation;
	private ImageView headImageView;// 头像
	private TextView headFontView;// 头像姓名
	final private int maxLines = 3;
	private ActivityTitle actionTitle = null;
	/**
	 * Created with the activity, so register and unregister always act on this same instance.
	 */
	private SmsObserver smsObserver = new SmsObserver();
	Context context;
	private ImageButton moreButton;// 显示更多
	private Button zzlButton, cardButton, cameraButton, photoButton;
	private View bottomBar;// 底部操作栏
	private View addOtherLayout;// 底部隐藏区域
	private View mmsThumbLayout;// 彩信缩略图区域
	private ImageView mmsImageView;// 彩信贴图
	Bitmap mmsBitmap;
	private TextView mmsTitleView;// 发送的彩信标题
	private ImageView mmsThumbView;// 需要发送的彩信缩略图

	public String draftText = "";

	public String extraContent = "";

	/** 大文本输入框 */
	Dialog bigEditDialog;

	private EditText bigEditText;

	private String appIdParam = "appid=YOUR_APP_ID";

	EditText mmsTitleEdit;
	private ImageView talkImage;

	private SmsReceiver smsReceiver;// 彩信事务完成广播
	/**
	 * Index of the message whose id equals conversation.getCollectionId(), set by
	 * LoadMessagesThread on each load.
	 */
	int collectionPosition;// 收藏短信位置
	private String searchKey = "";// 搜索关键字

	/**
	 * Stays -1 until onCreate copies the conversation id on the non-thumbnail path. saveDraft
	 * passes whatever value it holds.
	 */
	long threadId = -1;
	LinearLayout vicenumberLayout;
	TextView vicenumberType;
	/**
	 * Filled from the "code" extra returned by SmsZZLActivity (request 11) and passed with the
	 * next plain-text send.
	 */
	private String verifyCode = "";

	/**
	 * True between onResume and onPause. registerSmsObserver reads it so the observer is only
	 * attached while the screen is in the foreground.
	 */
	private Boolean resumed = false;

	/**
	 * Shown while the first message load runs, hidden by dismissLoading and shown again by
	 * showLoadingStatus.
	 */
	private LoadingDialog sendingDialog = null;

	/**
	 * Created lazily by onCreateDialog for id 531. refreshMessages dismisses dialog 531 only once
	 * this is non-null, so it never dismisses a dialog that was never created.
	 */
	private LoadingDialog loadingDialog;

	int scrollState = 0;
	int loadState = 0;
	int refreshState = 0;

	String selectedText;
	String selectedNumber;
	int baseHeight;
	int expandThreshold;
	/**
	 * Set to 1 by onInputExpanded.
	 */
	int expandedFlag;

	/**
	 * Its visibility picks the send path: when it is not GONE, the send button sends a picture or
	 * MMS instead of text.
	 */
	View mmsImgLayout;// 彩信贴图区域
	private LinearLayout photoLayout;

	/**
	 * 界面控件点击事件。
	 */
	final class NumberTypeHolder implements View.OnClickListener {

		final SmsChatActivity activity = SmsChatActivity.this;

		/**
		 * One click handler for the photo area, the vice-number badge, the input box and the send
		 * button, told apart by view id.
		 */
		@Override
		public final void onClick(View view) {
			int id = view.getId();
			switch (id) {
			case R.id.layout_photo:
				// Group conversations ignore taps on the photo. The numbers are comma-joined,
				// looked up with findContactByNumber, and getContactByNumber is tried as a
				// fallback.
				if (conversation.isMulti() == false) {
					String pNum = joinPhoneNumbers(conversation.getPhoneList());
					ContactBean p = ContactManager2.getInstance()
							.findContactByNumber(pNum);
					if (p == null) {
						ContactManager2 cm = ContactManager2.getInstance();
						p = cm.getContactByNumber(pNum);
					}
					// If no contact exists or it has no name, the editor opens prefilled with the
					// joined number as the only phone. An existing unnamed bean has its phone list
					// replaced by that single entry.
					if (p == null || TextUtils.isEmpty(p.getName())) {
						// 未找到联系人：陌生人
						Intent intent = new Intent(SmsChatActivity.this,
								EditContactActivity.class);
						PhoneInner pNumber = new PhoneInner();
						pNumber.setMultiNumber(pNum);
						if (p == null) {
							p = new ContactBean();
						}
						List<PhoneInner> list = new ArrayList<PhoneInner>();
						list.add(pNumber);
						p.setPhones(list);
						intent.putExtra("linkMan", p);
						intent.putExtra("from", 1);
						startActivity(intent);
					} else {// 联系人
						Intent intent = new Intent(SmsChatActivity.this,
								ContactDetailsActivity.class);
						intent.putExtra("linkMan", p);
						startActivity(intent);
					}
				}
				break;
			// Runs only when a login number is known. The number selection dialog opens only if at
			// least one MultipNumber comes back, and MultiNumberSelector gets both this handler
			// and that list.
			case R.id.layout_vicenumber:
				String phonNumber = PhoneInfoUtils.getLoginPhoneNum();
				if (!TextUtils.isEmpty(phonNumber)) {
					List<MultipNumber> list = MultiDialog.getMultData(context,
							phonNumber, true);
					if (list.size() > 0) {
						MultiNumberSelector listener = new MultiNumberSelector(
								this, list);
						CommonUtil.showSelectMulitNumberDialog(
								SmsChatActivity.this, list, listener);
					}
				}
				break;
			// Tapping the input while another app is the default SMS app asks the user to make
			// this app the default instead.
			case R.id.etMsgContent:
				boolean isSmsUtil = SmsUtil
						.checkIsDefaultSmsApp(SmsChatActivity.this);
				if (!isSmsUtil) {
					SmsUtil.setDefaultSmsApp(SmsChatActivity.this, null);
				} else {
					System.out.println("etMsgContent");
				}
				break;
			case R.id.btnSendSMS:
				TextView text = (TextView) view;
				String txtText = text.getText().toString();
				// The send button doubles as the voice button. Only when its label equals
				// R.string.send does it send; any other label starts voice input.
				if (txtText.equals(getString(R.string.send))) {
					boolean isSmsUtil2 = SmsUtil
							.checkIsDefaultSmsApp(SmsChatActivity.this);
					if (!isSmsUtil2) {
						SmsUtil.setDefaultSmsApp(SmsChatActivity.this, null);
					} else {
						// Clicks are blocked to stop double sending. sendMessage and
						// onActivityResult turn them back on; on the MMS paths the button stays
						// blocked until one of those runs.
						sendButton.setClickable(false);
						try {
							if (mmsImgLayout.getVisibility() != View.GONE) {
								// A true sendServerPic extra means a server-side picture MMS;
								// otherwise the locally picked image is sent.
								boolean sendServerPic = getIntent()
										.getBooleanExtra("sendServerPic", false);
								ClickStatistics.getInstance().countSmsSend(1);
								if (sendServerPic) {
									view.setClickable(false);
									CommonUtil.hideSoftKeyboard(
											SmsChatActivity.this, msgInput);
									// A HashSet drops duplicate recipients. An empty phone list
									// stops the send with a toast and restores clicking.
									HashSet<String> phones = new HashSet<String>();
									ArrayList<String> pl = conversation
											.getPhoneList();
									if (pl != null && pl.size() > 0) {
										phones.addAll(pl);
									} else {
										CommonUtil.showToastInfo(
												R.string.please_input_number,
												SmsChatActivity.this);
										view.setClickable(true);
										return;
									}
									Intent intent = getIntent();
									// Only an activity opened from an MMS thumbnail carries the
									// thumbFile, noPicContent, faceStr and bgid extras read below.
									if (intent
											.getBooleanExtra("fromMMSThumb",
													false)) {
										// Reads the same sendServerPic extra already tested above,
										// so inside this branch the value is true.
										boolean isEditContent = intent
												.getBooleanExtra(
														"sendServerPic", false);
										intent.getLongExtra("threadId", -1);
										String showSubjectTextIn = mmsTitleView
												.getText().toString();
										String fileNameIn = intent
												.getStringExtra("thumbFile");
										String noPicContentIn = intent
												.getStringExtra("noPicContent");
										String faceStrIn = intent
												.getStringExtra("faceStr");
										String bgidIn = intent
												.getStringExtra("bgid");

										if (isEditContent) {
											// On mobile data, or on the APN that isCmnetApn
											// reports, any non-mobile recipient aborts the send
											// with a toast. After that a failed login check also
											// aborts it.
											if (NetHelper.isMobileConnected(SmsChatActivity.this)
													|| NetHelper.isCmnetApn(SmsChatActivity.this)) {
												if (PhoneNumbers
														.containsNonMobile(conversation
																.getPhoneList())) {
													CommonUtil
															.showToastInfo(
																	R.string.please_remove_not_mob_number,
																	SmsChatActivity.this);
													view.setClickable(true);
													return;
												}
											}

											if (!SmsUtil
													.isLoginSuccess(SmsChatActivity.this)) {
												view.setClickable(true);
												return;
											}
										} else {
											NetHelper
													.trySwitchWapNetwork(SmsChatActivity.this);
											view.setClickable(true);
										}
										// showDialog(531) goes through onCreateDialog. The dialog
										// is dismissed in refreshMessages when the
										// transaction-completed broadcast arrives.
										showDialog(531);
										SmsUtil.statrSendMmsThread(phones,
												isEditContent, showSubjectTextIn,
												fileNameIn, noPicContentIn,
												faceStrIn, bgidIn,
												SmsChatActivity.this, view);

										// The thumbnail is cleared as soon as the send thread has
										// the data, so the same MMS cannot be queued twice from
										// this screen.
										mmsThumbLayout.setVisibility(View.GONE);
										if (mmsThumbView != null) {
											mmsThumbView.setImageBitmap(null);
										}

									}
								} else {
									// 发送图片
									String imgPath = PhotoPaths.getPhotoSubDir(
											SmsChatActivity.this, "genGif");
									String filePath = imgPath
											+ System.currentTimeMillis()
											+ ".png";
									// A local picture goes out on SmsChatSendImageThread, which
									// receives the clicked view together with this activity.
									NetHelper
											.trySwitchWapNetwork(SmsChatActivity.this);
									new SmsChatSendImageThread(
											SmsChatActivity.this, view).start();
								}
							} else {
								// With no attachment showing, the typed text is sent together with
								// any verification code picked earlier.
								sendMessage(verifyCode);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					VoiceInputManager.getInstance()
							.start(SmsChatActivity.this, SmsChatActivity.this);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Shared by the send button, the photo layout and the vice-number layout, which all get it in
	 * onCreate.
	 */
	private NumberTypeHolder clickListener = new NumberTypeHolder();

	/**
	 * 打开 SmsZZLActivity 选择内容
	 * 
	 * @param view
	 */
	public void onClickSmsZzl(View view) {
		// Request 11: onActivityResult puts the returned content into the active editor and keeps
		// its code in verifyCode.
		Intent i = new Intent(context, SmsZZLActivity.class);
		startActivityForResult(i, 11);
	}

	/**
	 * 商务名片
	 * 
	 * @param view
	 */
	public void onClickSmsBusinessCard(View view) {
		Intent i = new Intent(context, SelectBusinessCardActivity.class);
		// Request 2: onActivityResult appends the returned card text to the input, on a new line
		// if text is already there.
		startActivityForResult(i, 2);
	}

	/**
	 * Only id 531 is handled; any other id returns null. Activity caches a dialog by id, so later
	 * showDialog(531) calls reuse this LoadingDialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 531:
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setMessage(R.string.mms_sending);
			loadingDialog.show();
			loadingDialog.setCancelable(true);
			dialog = loadingDialog;
			break;
		}
		return dialog;
	}

	/**
	 * 删除彩信贴图
	 * 
	 * @param view
	 */
	public void onClickDelMmsImg(View view) {
		// Only the area is hidden; mmsBitmap keeps the last picture, but the next send takes the
		// text path.
		mmsImgLayout.setVisibility(View.GONE);
	}

	/**
	 * 短信贴图-图库
	 * 
	 * @param view
	 */
	public void onClickSmsPhoto(View view) {
		PhotoHelper.pickImage(this);
	}

	/**
	 * 编辑彩信
	 * 
	 * @param view
	 */
	public void onClickEditMms(View view) {
		// In server-picture mode the R.string.cai_man_title prefix that onCreate added to the
		// title is stripped before the subject goes back to the picture library. Otherwise the
		// local gallery opens.
		boolean sendServerPic = getIntent().getBooleanExtra("sendServerPic",
				false);
		if (sendServerPic) {
			String showSubjectText = mmsTitleView.getText().toString();
			if (showSubjectText != null) {
				showSubjectText = showSubjectText.replace(
						getString(R.string.cai_man_title), "");
			}
			SmsUtil.goToPictureLib(this, conversation.getId(), showSubjectText,
					null);
		} else {
			onClickSmsPhoto(view);
		}
	}

	/**
	 * 短信贴图-拍照
	 * 
	 * @param view
	 */
	public void onClickSmsCamera(View view) {
		PhotoHelper.capturePhoto(this);
	}

	/**
	 * 语音输入
	 * 
	 * @param view
	 */
	public void onClickSmsVoice(View view) {
		// This activity is both the context and the callback; recognised text comes back through
		// onResult(String).
		VoiceInputManager.getInstance().start(this, this);
	}

	public void onClickTitleRight(View v) {
		// Dials the first number. onCreate makes this title button visible only when the
		// conversation has exactly one number.
		MultinumberUtils.showCallDialog(this, conversation.getPhoneList()
				.get(0));
	}

	/**
	 * 大文本关闭
	 * 
	 * @param view
	 */
	public void onClickBigEditClose(View view) {
		// Closing with unsaved text asks for confirmation, and SmsChatDialogListener runs when the
		// user confirms. An empty editor just closes.
		bigEditText = (EditText) bigEditDialog
				.findViewById(R.id.bigedit_edit_data);
		String textMsg = bigEditText.getText().toString();
		if (!TextUtils.isEmpty(textMsg)) {
			new CommonDialog(this)
					.setTitleText(
							CommonUtil.getTextResIdToStr(R.string.sure))
					.setMessage(
							(CharSequence) CommonUtil
									.getTextResIdToStr(R.string.sms_bigedit_close))
					.setLeftButtonText(
							CommonUtil.getTextResIdToStr(R.string.sure))
					.setLeftButtonListener(
							new SmsChatDialogListener(SmsChatActivity.this))
					.setRightButtonText(
							CommonUtil.getTextResIdToStr(R.string.cenal))
					.show();
		} else {
			bigEditDialog.dismiss();
		}
	}

	/**
	 * 大文本确定保存数据
	 * 
	 * @param view
	 */
	public void onClickBigEditSure(View view) {
		// Only non-empty text is copied back, so clearing the big editor never clears the main
		// input.
		bigEditDialog.dismiss();
		String textMsg = bigEditText.getText().toString();
		if (!StringOperate.isEmpty(textMsg)) {
			msgInput.setText(textMsg);
		}
	}

	/**
	 * 大文本发送短信
	 * 
	 * @param view
	 */
	public void onClickBigEditSend(View view) {
		// sendMessage reads msgInput, so the big editor's text has to be moved there before the
		// call.
		String textMsg = bigEditText.getText().toString();
		if (!StringOperate.isEmpty(textMsg)) {
			bigEditDialog.dismiss();
			msgInput.setText(textMsg);
			sendMessage(verifyCode);
			msgInput.setText("");
		}

	}

	/**
	 * 彩信事务完成后刷新列表
	 * 
	 */
	final class SmsReceiver extends BroadcastReceiver {

		/**
		 * mms_id defaults to -1, and refreshMessages then scrolls to the last row instead of to a
		 * particular message.
		 */
		@Override
		public final void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				if (action != null
						&& action
								.equals("cn.quaveza.intent.action.TRANSACTION_COMPLETED_ACTION")) {
					long mmsId = intent.getLongExtra("mms_id", -1);
					refreshMessages(mmsId);

				}
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.linkman_msg_talk);
		String msgLoad = getString(R.string.sms_load_alert);
		// When this activity is hosted inside another, the loading dialog uses the parent as its
		// context.
		Activity parent = getParent() == null ? this : getParent();
		if (sendingDialog == null) {
			sendingDialog = new LoadingDialog(parent);
			sendingDialog.setCancelable(true);
			sendingDialog.setCanceledOnTouchOutside(true);
		}
		// A blank string resource leaves the dialog's default message in place.
		if (msgLoad != null && msgLoad.trim().length() > 0) {
			sendingDialog.setMessage(msgLoad);
		}
		// Stays up until LoadMessagesThread finishes its first query and calls dismissLoading.
		if (!sendingDialog.isShowing()) {
			sendingDialog.show();
		}
		BackgroundUtil.setBackGround(this);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		context = this;
		moreButton = (ImageButton) findViewById(R.id.iBtnMore);
		zzlButton = (Button) findViewById(R.id.sendMsgButtonZzl);
		cardButton = (Button) findViewById(R.id.sendBusinessCard);
		cameraButton = (Button) findViewById(R.id.sendMsgButtonPz);
		photoButton = (Button) findViewById(R.id.sendMsgButtonPic);
		mmsTitleEdit = (EditText) findViewById(R.id.etMmsTitle);
		// mmsImgLayout and mmsThumbLayout are both looked up from layout_MMS_IMG, so they are the
		// same view; the same holds for mmsImageView and mmsThumbView, and for mmsTitleEdit and
		// mmsTitleView.
		mmsImgLayout = findViewById(R.id.layout_MMS_IMG);

		addOtherLayout = findViewById(R.id.layout_add_sms_other);
		mmsImageView = (ImageView) findViewById(R.id.iv_MMS_IMG);
		// 缩略图
		mmsThumbView = (ImageView) findViewById(R.id.iv_MMS_IMG);
		mmsTitleView = (TextView) findViewById(R.id.etMmsTitle);
		bottomBar = findViewById(R.id.rl_message_list_bottom);
		mmsThumbLayout = findViewById(R.id.layout_MMS_IMG);
		addOtherLayout = findViewById(R.id.layout_add_sms_other);
		appContext = getBaseContext();
		talkImage = (ImageView) findViewById(R.id.talk_imgId);
		linkmanNameView = (TextView) findViewById(R.id.tvLinkmanName);
		phoneView = (TextView) findViewById(R.id.tvPhone);
		msgInput = (EditText) findViewById(R.id.etMsgContent);
		sendButton = (Button) findViewById(R.id.btnSendSMS);
		sendButton.setOnClickListener(clickListener);
		msgListView = (ListView) findViewById(R.id.linkman_msg_talk_list);
		actionTitle = (ActivityTitle) findViewById(R.id.activityTitle);
		headFontView = (TextView) findViewById(R.id.msg_detail_head_font);
		headImageView = (ImageView) findViewById(R.id.talk_imgId);// 头像
		photoLayout = (LinearLayout) findViewById(R.id.layout_photo);
		photoLayout.setOnClickListener(clickListener);
		vicenumberType = (TextView) findViewById(R.id.txt_vicenumber_type);
		vicenumberLayout = (LinearLayout) findViewById(R.id.layout_vicenumber);
		vicenumberLayout.setOnClickListener(clickListener);
		photoLayout.setOnLongClickListener(new SmsChatLongClickListener(this));

		msgInput.requestFocus();
		boolean fromMMSThumb = getIntent().getBooleanExtra("fromMMSThumb",
				false);
		// There are two ways in: a thumbnail launch rebuilds the conversation from its threadId
		// extra; otherwise a serialized CONVERSATIONINFO extra is required and INVITECONTENT
		// prefills the input. Both getExtras() calls assume the intent has extras.
		if (fromMMSThumb) {
			long id = getIntent().getLongExtra("threadId", -1);
			conversation = SmsUtil.turnSmsChat(this, id, "");
		} else {
			// 获取传过来的对象实例
			Object obj = getIntent().getExtras().getSerializable(
					"CONVERSATIONINFO");
			conversation = (ConversationInfo) obj;
			String content = (String) getIntent().getExtras().get(
					"INVITECONTENT");
			msgInput.setText(content);// 邀请短信短信内容
		}

		// An id of -1 is resolved again from the first phone number and the display name, so the
		// later thread queries and draft saving use a real thread id.
		if (conversation.getId() == -1) {
			ArrayList<String> phones = conversation.getPhoneList();
			if (phones != null && phones.size() > 0) {
				conversation = SmsUtil.turnSmsChat(this, phones.get(0),
						conversation.getDisplayName());
			}
		}

		// Only a non-group conversation with exactly one contact can supply a photo id; a value of
		// 0 or less falls through to the default image plus a name initial.
		int resource = -1;// 头像类型
		int imgResource = R.drawable.headimage;
		if (conversation.isMulti() == false) {
			if (conversation.getLinkManCount() == 1) {// 非群发
				ContactBean p = conversation.getLinkManList()
						.get(0);
				resource = p.getPhotoId();
				if (resource > 0) {// 联系人头像；
					resource = p.getPhotoId();
				} else {
					String tmpName = conversation.getDisplayName();
				}
			}
		} else {
			imgResource = R.drawable.multi_headimage_white;
		}
		// A found photo is rounded with radius 7. If that yields null, the name initial is shown
		// instead.
		if (resource > 0) {
			Bitmap head = ContactManager2.getPhotoBitmap(resource);
			Bitmap cbm = CommonUtil.toRoundCorner(head, 7);
			if (cbm != null) {
				LogUtils.d("SmsChatActivity", "bitmap==============" + cbm);
				headImageView.setImageBitmap(cbm);
				headImageView.setBackgroundDrawable(null);
			} else {
				showHeadInitial(conversation.getDisplayName());
			}
		} else {
			headImageView.setImageResource(imgResource);
			showHeadInitial(conversation.getDisplayName());
		}
		// Group conversations always end with the group image and no initial, whatever was set
		// above.
		if (conversation.isMulti()) {
			headImageView.setImageResource(R.drawable.multi_headimage_white);
			headFontView.setText(null);
		}
		// The call button needs a single target because onClickTitleRight dials index 0.
		if (conversation.getPhoneList().size() == 1) {
			actionTitle.setRightVisibility(View.VISIBLE);
		} else {
			actionTitle.setRightVisibility(View.INVISIBLE);
		}

		// 搜索后点击传过来的关键字
		searchKey = (String) getIntent().getExtras().get("search_keyWork");
		LogUtils.e("lmh", "-----keyContent-------" + searchKey);

		// The handler has to exist before startLoadThread, because the thread posts its result to
		// it.
		handler = new SmsChatHandler(this);

		startLoadThread(false);
		bindListeners();

		Boolean isSuccess = PhoneInfoUtils.isLoginSuccess();
		int phonNumbers = MultiDialog.getMultiNumState().size();

		// Resets the stored vice-number choice on every open, so onResume shows "G" until one is
		// picked during this visit.
		Share.getShareNet().edit().putString("multinumber", "").commit();
		if (isSuccess && phonNumbers > 0) {
			vicenumberType.setText("G");
			vicenumberLayout.setVisibility(View.VISIBLE);
		} else {
			vicenumberLayout.setVisibility(View.GONE);
		}

		SmsUpdater.updateSms2();
		// 注册广播
		smsReceiver = new SmsReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.quaveza.intent.action.TRANSACTION_COMPLETED_ACTION");
		this.registerReceiver(smsReceiver, filter);
		if (this.sendButton != null) {
			this.sendButton.setClickable(true);
		}
		LogUtils.resetTime();

		Intent intent = getIntent();
		// A thumbnail launch shows the MMS title with the R.string.cai_man_title prefix and the
		// decoded thumbnail, and skips draft loading. A file that cannot be decoded leaves the
		// image view empty.
		if (intent.getBooleanExtra("fromMMSThumb", false)) {
			mmsThumbLayout.setVisibility(View.VISIBLE);
			String fileName = intent.getStringExtra("thumbFile");
			String subject = intent.getStringExtra("subject");
			mmsTitleView.setText(getString(R.string.cai_man_title) + subject);
			Bitmap bitmap = BitmapFactory.decodeFile(fileName);
			if (bitmap != null) {
				mmsThumbView.setImageBitmap(bitmap);
			}
		} else {
			// 加载草稿
			threadId = conversation.getId();
			new DraftLoader(this).start();
		}
	}

	/**
	 * 恢复界面状态
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is set before registerSmsObserver, which attaches the observer only while it is
		// true.
		resumed = true;
		// 如果对话框是未读消息，则清除掉
		SmsUtil.clearOldNotice(this);
		registerSmsObserver();
		LogUtils.resetTime();
		// Comma-joined numbers, for example ["111","222"] gives "111,222".
		String pNum = joinPhoneNumbers(conversation.getPhoneList());
		phoneView.setText(pNum);
		if (conversation.isMulti() == false) {// 不是群发显示联系人
			if (TextUtils.isEmpty(conversation.getDisplayName()) == true) {
				String tmpName = ContactManager2.getNameByNumber(pNum);
				linkmanNameView.setText(tmpName);
			} else {
				linkmanNameView.setText(conversation.getDisplayName());
			}
		}
		/**
		 * 判断是否是短信的推送
		 */
		if (!StringOperate.isSmsNumber(pNum)) {
			linkmanNameView.setText(CommonUtil.getTextResIdToStr(appContext,
					R.string.sms_push_message));
			phoneView.setText("");
		}

		/**
		 * 如果是飞信 判断 displayname 是否是 飞信***的格式
		 */
		if (conversation.isMulti() == false && pNum.startsWith("12520")) {
			String dname = null;
			if (conversation.getDisplayName() != null
					&& !conversation.getDisplayName().startsWith("飞信")) {
				dname = CommonUtil.getTextResIdToStr(appContext,
						R.string.sms_prinofen)
						+ "-" + conversation.getDisplayName();
			} else {
				dname = conversation.getDisplayName();
			}
			linkmanNameView.setText(dname);
			showHeadInitial(dname);
		}

		/**
		 * 如果是各个 副号用户
		 */
		if (conversation.isMulti() && pNum.startsWith("10658213")
				&& pNum.length() > 9) {
			String conversationDisname = pNum.substring(0, 9);
		}

		/**
		 * 副号平台的号码
		 */
		if (conversation.isMulti() == false && pNum.startsWith("10658213")
				&& pNum.length() > 9) {
			String tempNum = pNum.substring(9, pNum.length());
			if (!StringOperate.isEmpty(tempNum)) {
				ContactManager2 cm = ContactManager2.getInstance();
				ContactBean contact = ContactManager2.getInstance()
						.findContactByNumber(tempNum);
				String numberName = null;
				// Contacts are reloaded when the number is not found before smsContactMap is read;
				// an unknown number shows as itself.
				if (contact == null) {
					cm.reload();
				}
				if (ContactManager2.getInstance().getSmsContactMap()
						.containsKey(tempNum)) {
					SmsContactInfo bean = ContactManager2
							.getInstance().getSmsContactMap().get(tempNum);
					numberName = bean.getName();
				} else {
					numberName = tempNum;
				}

				String tempNumName = "";
				tempNumName = pNum.substring(0, 9);
				if (tempNumName.equals("106582131")) {
					numberName = CommonUtil.getTextResIdToStr(context,
							R.string.et_multi1)
							+ "-" + numberName;
				}
				if (tempNumName.equals("106582132")) {
					numberName = CommonUtil.getTextResIdToStr(context,
							R.string.et_multi2)
							+ "-" + numberName;
				}
				if (tempNumName.equals("106582133")) {
					numberName = CommonUtil.getTextResIdToStr(context,
							R.string.et_multi3)
							+ "-" + numberName;
				}

				linkmanNameView.setText(numberName);
				showHeadInitial(numberName);
			}
		}

		/**
		 * 95096 开头的号码：显示去掉前缀后的号码
		 */
		if (conversation.isMulti() == false && pNum.startsWith("95096")
				&& pNum.length() > 6) {
			String tempNum = pNum.substring(6, pNum.length());
			if (!StringOperate.isEmpty(tempNum)) {
				phoneView.setText(tempNum);
				ArrayList<String> numberList = new ArrayList<String>();
				numberList.add(tempNum);
				conversation.setPhoneList(numberList);
				// 取出是不是联系人
				ContactManager2 cm = ContactManager2.getInstance();
				ContactBean contact = ContactManager2.getInstance()
						.findContactByNumber(tempNum);
				String numberName = null;
				if (contact == null) {
					cm.reload();
				}
				if (ContactManager2.getInstance().getSmsContactMap()
						.containsKey(tempNum)) {
					SmsContactInfo bean = ContactManager2
							.getInstance().getSmsContactMap().get(tempNum);
					numberName = bean.getName();
				} else {
					numberName = tempNum;
				}
				String tempNumName = "";
				tempNumName = pNum.substring(0, 6);
				LogUtils.e("lmh", "------拨号副号-----" + tempNumName);
				if (tempNumName.equals("950961")) {
					numberName = CommonUtil.getTextResIdToStr(context,
							R.string.et_multi1)
							+ "-" + numberName;
				}
				if (tempNumName.equals("950962")) {
					numberName = CommonUtil.getTextResIdToStr(context,
							R.string.et_multi2)
							+ "-" + numberName;
				}
				if (tempNumName.equals("950963")) {
					numberName = CommonUtil.getTextResIdToStr(context,
							R.string.et_multi3)
							+ "-" + numberName;
				}

				linkmanNameView.setText(numberName);
				showHeadInitial(numberName);
			}
		}

		/** 副号状态显示 */
		Boolean isSuccess = PhoneInfoUtils.isLoginSuccess();
		int phonNumbers = MultiDialog.getMultiNumState().size();

		if (isSuccess && phonNumbers > 0) {
			vicenumberLayout.setVisibility(View.VISIBLE);
			String vicenumber = Share.getShareNet().getString("multinumber",
					"");
			if (vicenumber.equals("106582131")) {
				vicenumberType.setText("F1");
			} else if (vicenumber.equals("106582132")) {
				vicenumberType.setText("F2");
			} else if (vicenumber.equals("106582133")) {
				vicenumberType.setText("F3");
			} else {
				vicenumberType.setText("G");
			}
		} else {
			vicenumberLayout.setVisibility(View.GONE);
		}
		/** 检查是否为默认短信应用 */
		boolean isSmsUtil = SmsUtil.checkSDK_IntVersion();
		if (isSmsUtil) {
			SmsUtil.checkIsDefaultSmsApp(this);
		}
		// Themed icons are applied again on every resume, so a theme change made elsewhere shows
		// up on return.
		ThemeUtils.setViewIcon(moreButton, "sms_expand_btn_selector");
		ThemeUtils.setViewBackground(sendButton, "sms_send");
		ThemeUtils.setTextTopIcon(zzlButton, "btn_sms_zzl");
		ThemeUtils.setTextTopIcon(cardButton, "btn_sms_card");
		ThemeUtils.setTextTopIcon(cameraButton, "btn_sms_camera");
		ThemeUtils.setTextTopIcon(photoButton, "btn_sms_photo");
	}

	/**
	 * 离开状态更新
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing clears the flag, detaches the observer and saves any typed text as a draft.
		resumed = false;
		unregisterSmsObserver();
		saveDraft();
	}

	@Override
	protected void onDestroy() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.quaveza.intent.action.TRANSACTION_COMPLETED_ACTION");
		// Pairs with the registerReceiver call in onCreate.
		this.unregisterReceiver(smsReceiver);
		unregisterSmsObserver();
		if (TabHostActivity.getInstance() != null) {
			TabHostActivity.getInstance().removeCallTabObserver();
		}
		super.onDestroy();
	}

	/**
	 * Only one load runs at a time; a request made while a load is still alive is dropped, not
	 * queued.
	 */
	private void startLoadThread(boolean isClearAll) {
		if (loadThread == null || !loadThread.isAlive()) {
			loadThread = new LoadMessagesThread(isClearAll);
			loadThread.start();
		}
	}

	/**
	 * 复制到粘贴板
	 */
	public static void copyToClipboard(final String content) {
		// Static, so it goes through the application context and the android.text ClipboardManager
		// rather than an activity.
		ClipboardManager clip = (ClipboardManager) CommHelperApp.appContext
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setText(content);
		ToastUtil2.showShort("复制成功");
	}

	/** 为应用中的各控件添加监听器 */
	final void bindListeners() {
		// 系统的短信列表添加点击事件
		msgListView.setOnItemClickListener(new SmsChatItemClickListener(this));
		// 系统的短信列表添加长点击事件
		msgListView
				.setOnItemLongClickListener(new SmsChatItemLongClickListener(
						this));
		// 为短信内容输入框添加文字变化监听器
		msgInput.addTextChangedListener(new SmsChatInputWatcher(this));
	}

	/** 弹出短信操作对话框 */
	public final void showTalkAlertDialog(final String[] linkmanPhones,
			final String messageId, View v) {
		// The left and right bubble layouts of the pressed row go to SmsChatMenuListener along
		// with the message id and the menu item texts.
		final RelativeLayout rl = (RelativeLayout) v
				.findViewById(R.id.linkman_msg_talk_left);
		final RelativeLayout rr = (RelativeLayout) v
				.findViewById(R.id.linkman_msg_talk_right);

		CommonDialog menuDialog = new CommonDialog(this);
		menuDialog.setTitleText(CommonUtil
				.getTextResIdToStr(R.string.sms_talk_alert_title));
		menuDialog.setItems(linkmanPhones).setDialogListener(
				new SmsChatMenuListener(this, messageId, rl, rr, linkmanPhones));
		menuDialog.show();
	}

	/** 取消短信观察 */
	final void unregisterSmsObserver() {
		// registerSmsObserver calls this first, so the same observer is never registered twice.
		getContentResolver().unregisterContentObserver(smsObserver);
		LogUtils.e("lmh", "------短信聊天界面卸载监听-----removeSMSListener--");
	}

	/** 注册短信观察 */
	final void registerSmsObserver() {
		LogUtils.e("lmh", "------短信聊天界面注册监听-----addSMSListener1--");
		unregisterSmsObserver();
		if (resumed) {

			// The second argument is true, so a change to any URI under this conversations URI
			// also triggers onChange.
			getContentResolver().registerContentObserver(
					Uri.parse("content://mms-sms/conversations?simple=true"),
					true, smsObserver);
			LogUtils.e("lmh", "------短信聊天界面注册监听-----addSMSListener2--");
		}
	}

	/**
	 * 显示名称中最后一个汉字作为头像文字
	 */
	private void showHeadInitial(String displayName) {
		// Scans from the end for the last Chinese character, so "A张B" shows "张". A name with no
		// such character leaves the head image as it was.
		if (!TextUtils.isEmpty(displayName)) {
			for (int i = displayName.length() - 1; i >= 0; i--) {
				char font = displayName.charAt(i);
				if (GetPingYin.isHanzi(font)) {
					headImageView.setImageBitmap(null);
					headImageView.setBackgroundResource(R.drawable.zz_corner_round);
					headFontView.setText(String.valueOf(font));
					return;
				}
			}
		}
	}

	/**
	 * Returns null for a null or empty list. Otherwise every number is followed by a comma and the
	 * last comma is cut, so ["1","2"] gives "1,2".
	 */
	static String joinPhoneNumbers(ArrayList<String> numbers) {
		if (numbers == null || numbers.size() <= 0) {
			return null;
		}
		StringBuilder buffer = new StringBuilder();
		for (String i : numbers) {
			buffer.append(i).append(",");
		}
		return buffer.substring(0, buffer.length() - 1);
	}

	/** 打开自定义页面并传入内容 */
	void startCyCustomActivity(String content) {
		// Opens whatever activity handles this action string, with EXTRAS_KEY set to 10 and the
		// content passed through.
		Intent intent = new Intent("action_CyCustomActivity");
		intent.putExtra("EXTRAS_KEY", 10);
		intent.putExtra("content", content);
		startActivity(intent);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		FileOutputStream stream = null;
		// The send button is made clickable again on every result, including cancelled ones, since
		// the send paths block it.
		super.onActivityResult(requestCode, resultCode, intent);
		if (sendButton != null) {
			sendButton.setClickable(true);
		}
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		// Request 2: the card text is appended to the current input, on a new line only when the
		// input already has text.
		case 2:
			Object businesscard_content = intent.getExtras().get(
					"businesscard_content");

			StringBuffer str = new StringBuffer();
			str.append(msgInput.getText());
			if (!TextUtils.isEmpty(msgInput.getText())) {
				str.append("\n" + (String) businesscard_content);
			} else {
				str.append((String) businesscard_content);
			}
			msgInput.setText(str);
			break;
		// Camera result: the temporary picture is cropped only if the file exists; the cropped
		// image comes back under request 2010.
		case 5020:
			File tempFile = PhotoHelper.getTempPicFile(this);
			if (tempFile.exists()) {
				// 截取图片
				PhotoHelper.cropImage(this, PhotoHelper.TEMP_PIC_URI);
			}
			break;
		// The returned content goes into whichever editor is active, with the cursor at its end.
		// The code is kept for the next text send.
		case 11:
			String content = (String) intent.getExtras().get("content");
			verifyCode = (String) intent.getExtras().get("code");
			if (bigEditDialog != null && bigEditDialog.isShowing()) {
				bigEditText.setText(content);
				bigEditText.setSelection(content.length());
			} else {
				msgInput.setText(content);
				msgInput.setSelection(content.length());
			}
			break;
		// The thread is reloaded first. If it has no messages left, it is deleted and the screen
		// closes. Otherwise a positive _id removes that one row through onResult, and an absent or
		// zero id refreshes the whole list.
		case 33:
			LogUtils.i("SmsChatActivity", "调用刷新数据");
			if (conversation != null) {
				ArrayList<MessageItem> items = SmsUtil.getSmsMmsListByThreadId(
						this, conversation.getId(),
						conversation.isHasAttachment(),
						conversation.getCount());
				if (items == null || items.size() == 0) {
					SmsUtil.deleteConversationNotAlert(conversation.getId(),
							this);
					LogUtils.d("SmsChatActivity", "------删除当前会话------");
					finish();
					return;
				}
			}
			if (intent != null) {
				long id = intent.getLongExtra("_id", 0);
				Object o = null;
				if (id > 0) {
					o = id;
				}
				onResult(o);
			}
			break;
		// The picked image is decoded from its content URI, and the stream is closed in finally.
		// The attachment area is shown even when decoding returns null.
		case 1204: // 图片
			try {
				if (intent != null) {
					Uri fileUri = intent.getData();
					if (fileUri != null) {
						ContentResolver resolver = getContentResolver();
						InputStream inputStream = null;
						try {
							inputStream = resolver.openInputStream(fileUri);
							mmsBitmap = BitmapFactory.decodeStream(inputStream);
						} catch (FileNotFoundException e) {
							LogUtils.e("Exception",e.getMessage());
						} finally {
							if (inputStream != null) {
								try {
									inputStream.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
						mmsImgLayout.setVisibility(View.VISIBLE);
						if (bigEditDialog != null)
							bigEditDialog.dismiss();
						mmsImageView.setImageBitmap(mmsBitmap);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// The cropped bitmap comes from the "data" extra and is written as JPEG at quality 100 to
		// PhotoHelper.cropOutFile, creating cameraDir when needed. A null output path stops with a
		// toast before the area is shown.
		case 2010:// 裁剪后返回的图片
			mmsBitmap = (Bitmap) intent.getParcelableExtra("data");
			LogUtils.d("SmsChatActivity", "Chat截图返回========"
					+ PhotoHelper.cropOutFile);

			LogUtils.d("SmsChatActivity", "Chat截图返回==大小======"
					+ (mmsBitmap.getByteCount() / 1024) + "  k");
			if (PhotoHelper.cropOutFile == null) {
				CommonUtil.showToastInfo(R.string.taost_crop_image, this);
				break;
			}
			File chatPhotoDir = new File(PhotoHelper.cropOutFile);
			if (!chatPhotoDir.exists()) {
				try {
					if (!(new File(PhotoHelper.cameraDir).exists())) {
						new File(PhotoHelper.cameraDir).mkdirs();
					}
					chatPhotoDir.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				stream = new FileOutputStream(chatPhotoDir);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			try {
				mmsBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			} catch (Exception e) {
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			mmsImgLayout.setVisibility(View.VISIBLE);
			if (bigEditDialog != null)
				bigEditDialog.dismiss();
			mmsImageView.setImageBitmap(mmsBitmap);
			break;
		}
	}

	/**
	 * Empty input only shows a toast. Otherwise SmsSendTask runs on a new thread with the code and
	 * text, and the input is cleared at once. The button is made clickable on every path.
	 */
	private void sendMessage(String verifyCodeStr) {
		try {
			if (msgInput.getText() == null
					|| msgInput.getText().toString().equals("")) {
				Toast.makeText(
						this,
						CommonUtil.getTextResIdToStr(R.string.sms_send_msg),
						Toast.LENGTH_SHORT).show();
			} else {
				String content = msgInput.getText().toString();
				SmsSendTask task = new SmsSendTask(this, verifyCodeStr, content);

				new Thread(task).start();// 启动一个线程
				msgInput.setText("");// 清空内容
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendButton.setClickable(true);
	}

	/**
	 * Runs on the calling thread: it hides the thumbnail, closes the sending dialog, re-queries
	 * the thread and swaps the adapter's items.
	 */
	private void refreshMessages(long newMsgId) {
		try {
			mmsThumbLayout.setVisibility(View.GONE);
			if (loadingDialog != null) {
				dismissDialog(531);
			}
			if (mmsThumbView != null) {
				mmsThumbView.setImageBitmap(null);
			}
			ArrayList<MessageItem> items = SmsUtil.getSmsMmsListByThreadId(
					appContext, conversation.getId(),
					conversation.isHasAttachment(), conversation.getCount());
			// The default target is the last row of the list as it was before the update. For
			// example, with 10 rows and the new id at index 4 the list selects 4; if it is not
			// found, it selects 9.
			int toPosition = msgListView.getCount() - 1;
			if (newMsgId >= 0) {
				for (int i = 0; i < toPosition; i++) {
					if (newMsgId == items.get(i).getId()) {
						toPosition = i;
						break;
					}
				}
			}
			((SmsMessageAdapter) msgListView.getAdapter()).setItems(items);
			msgListView.setSelection(toPosition);
		} catch (Exception e) {
			LogUtils.e("SmsChatActivity","刷新短彩信内容失败" + e.getMessage());
			e.printStackTrace();
		}
	}

	Handler handler;

	@Override
	public final void onResult(Object obj) {
		// A null value means the whole list is refreshed. Otherwise the value is turned into a
		// long through its string form, so Long 42 becomes "42" and then 42, and that row is
		// removed.
		if (obj == null) {
			refreshMessages(-1);
		} else {
			long msgId = Long.valueOf("" + obj);
			((SmsMessageAdapter) msgListView.getAdapter())
					.removeById(msgId);
		}
	}

	private final class SmsObserver extends ContentObserver {

		public SmsObserver() {
			// The Handler binds to the thread that builds the observer; this happens in field
			// initialisation, so onChange is delivered there.
			super(new Handler());
		}

		@Override
		public final void onChange(boolean selfChange) {
			LogUtils.e("lmh", "------短信聊天界面刷新-----onChange--");
			// Every provider change reloads with clearAll set to true.
			startLoadThread(true);
		}
	}

	final class LoadMessagesThread extends Thread {

		boolean isClearAll = true;

		public LoadMessagesThread(boolean isClearAll) {
			this.isClearAll = isClearAll;
		}

		@Override
		public final void run() {
			try {
				long startTime = System.currentTimeMillis();
				LogUtils.e("lmh", "---短信会话查询开始时间1------" + startTime
						+ " clearAll " + isClearAll);
				LogUtils.resetTime();
				// The observer is detached for the query; this method does not attach it again.
				unregisterSmsObserver();
				ArrayList<MessageItem> items = SmsUtil.getSmsMmsListByThreadId(
						appContext, conversation.getId(),
						conversation.isHasAttachment(), conversation.getCount());
				LogUtils.e("lmh", "---短信会话查询数据 scj------"
						+ (System.currentTimeMillis() - startTime));
				// The adapter is built once, from the first load; later loads reuse it and get
				// their items through the handler.
				if (smsMmsAdapter == null) {
					LogUtils.e("lmh", "---smsMmsAdapter==null------");
					smsMmsAdapter = new SmsMessageAdapter(SmsChatActivity.this,
							items, conversation.isMulti());
				}
				smsMmsAdapter.setSearchKeyword(searchKey);
				// 查出該列表是否包含收藏列表的id
				for (int i = 0; i < items.size(); i++) {
					int id = (int) items.get(i).getId();
					if (id == conversation.getCollectionId()) {
						collectionPosition = i;
						smsMmsAdapter.setMatchMsgId(id);
					}
				}
				LogUtils.e("lmh", "---短信会话查询结束时间1 scj------"
						+ (System.currentTimeMillis() - startTime));
				dismissLoading();
				// The items are swapped in by message 0 on the main thread, where the list is notified.
				handler.obtainMessage(0, items).sendToTarget();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void saveDraft() {
		// 保存草稿
		String content = msgInput.getText().toString().trim();
		if (!TextUtils.isEmpty(content)) {
			SmsUtil.saveSMSDraft(this, threadId, content);
			ToastUtil2.showShort(R.string.sms_save_draft_success);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_sms_talk, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		case R.id.menu_batch_delete:
			intent = new Intent(this, SmsChatDeleteActivity.class);
			// The batch-delete screen receives the same ConversationInfo this screen shows.
			intent.putExtra("CONVERSATIONINFO", conversation);
			startActivity(intent);
			break;
		default:
			break;
		}
		return true;
	}

	public void onClickAddSmsOther(View v) {
		if (addOtherLayout.getVisibility() == View.GONE) {
			addOtherLayout.setVisibility(View.VISIBLE);
		} else {
			addOtherLayout.setVisibility(View.GONE);
		}
	}

	public void onClickExpandEditText(View v) {

		// The big editor needs this app to be the default SMS app; otherwise it only asks the user
		// to make it the default. A new dialog is built on every call.
		boolean isSmsUtil = SmsUtil.checkIsDefaultSmsApp(this);
		if (!isSmsUtil) {
			SmsUtil.setDefaultSmsApp(this, null);
			return;
		} else {
			LayoutInflater inflater = LayoutInflater.from(this);
			View layout = inflater.inflate(R.layout.sms_bigedit_dialog, null);
			bigEditDialog = new Dialog(this, R.style.dialog_style_orange);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			bigEditDialog.addContentView(layout, param);
			param.setMargins(50, 50, 50, 50);
			bigEditDialog.show();
			bigEditText = (EditText) bigEditDialog
					.findViewById(R.id.bigedit_edit_data);

			// The big editor starts with the current input text and the cursor at its end.
			String inviteMsg = msgInput.getText().toString();
			if (!StringOperate.isEmpty(inviteMsg)) {
				bigEditText.setText(inviteMsg);
				bigEditText.setSelection(inviteMsg.length());
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press saves the draft and finishes; the event still goes on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			saveDraft();
			finish();// 结束界面
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 隐藏加载中显示
	 */
	public final void dismissLoading() {
		if (sendingDialog != null && sendingDialog.isShowing()) {
			sendingDialog.dismiss();
		}
	}

	final void renewData() {
		// Reloads with clearAll set to true, under the same single-thread rule as startLoadThread.
		startLoadThread(true);
	}

	final void bindMessages() {
		if (smsMmsAdapter != null) {
			smsMmsAdapter.notifyDataSetChanged();
		}
	}

	final void onInputExpanded() {
		expandedFlag = 1;
	}

	final void showLoadingStatus() {
		// Posted to the UI thread, so it can be called from background threads.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sendingDialog.show();
			}
		});
	}

	final void CopyChatLog() {
		// Copies the conversation's comma-joined numbers, not its messages.
		copyToClipboard(joinPhoneNumbers(conversation.getPhoneList()));
	}

	@Override
	final public void onResult(String text) {
		// Recognised text is appended to the trimmed text of whichever editor is visible, with the
		// cursor at the end. For example, "hi " plus "there" gives "hithere".
		if (text != null) {
			StringBuffer str;
			if (bigEditDialog != null && bigEditDialog.isShowing()) {
				str = new StringBuffer(bigEditText.getText().toString().trim());
				str.append(text);
				bigEditText.setText(str.toString());
				bigEditText.setSelection(str.toString().length());
			} else {
				str = new StringBuffer(msgInput.getText().toString().trim());
				str.append(text);
				msgInput.setText(str.toString());
				msgInput.setSelection(str.toString().length());
			}
		}

	}
}
