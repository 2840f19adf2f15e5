/*
 * Shows the SMS/MMS messages of one conversation so the user can select them and delete them in a
 * batch, and also carries compose controls such as MMS thumbnail sending, photo picking and an
 * enlarged text editor. The conversation is resolved in onCreate from the launching intent, and
 * SmsUtil.getSmsMmsListByThreadId loads its messages into a MessageAdapter on the list. The list
 * is reloaded by a content observer, but only between onResume and onPause, and by a
 * transaction-completed broadcast between onCreate and onDestroy. Selection state lives in the
 * static selectedIds and allSelected, so it outlives an instance; onCreate resets both, and the
 * select-all button fills them by message position.
 */
package com.renverix.commhelper.view.activity.sms;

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
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.quaveza.mms.PhoneNumbers;
import cn.quaveza.mms.PhotoPaths;
import cn.quaveza.network.NetHelper;
import app.image.cache.PhotoHelper;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.bean.sms.SmsCategory;
import com.renverix.commhelper.components.ValueCallback;
import com.renverix.commhelper.market.SmsDatabaseHelper;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.sms.adapter.MessageAdapter;
import com.renverix.commhelper.view.activity.sms.adapter.SmsCategoryAdapter;
import com.renverix.commhelper.view.activity.sms.adapter.SmsMessageAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class SmsChatDeleteActivity extends BaseActivity implements ValueCallback {

	/**
	 * Hides and clears the MMS thumbnail panel, dismisses the sending dialog 531 if it was ever
	 * created, reloads the thread's messages and hands them to the adapter. Any exception is
	 * logged and swallowed, so a failed reload leaves the old rows on screen. MessageReceiver
	 * calls it with the broadcast's mms_id, and onResult calls it with -1.
	 */
	private void refreshMessages(long id) {
		try {
			if (thumbView != null) {
				thumbView.setVisibility(View.GONE);
			}
			if(loadingDialog != null) {
				dismissDialog(531);
			}
			if (thumbImage != null) {
				thumbImage.setImageBitmap(null);
			}
			ArrayList<MessageItem> messages = SmsUtil.getSmsMmsListByThreadId(
					appContext, conversation.getId(),
					conversation.isHasAttachment(), conversation.getCount());

			// scroll to the message with the given id, otherwise to the last one
			int selection = messages.size() - 1;
			// Example with five messages: an id matching index 2 gives selection 2, and -1 or no
			// match keeps 4. The loop stops before the last index because the default already
			// points there. An empty list leaves selection at -1.
			if (id >= 0) {
				for (int i = 0; i < selection; i++) {
					if (id == messages.get(i).getId()) {
						selection = i;
						break;
					}
				}
			}
			((MessageAdapter) messageList.getAdapter()).setMessages(messages);
			messageList.setSelection(selection);

		} catch (Exception e) {
			LogUtils.e("SmsChatActivity", "刷新短彩信内容失败" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Registered in onCreate for the transaction-completed action and unregistered in onDestroy. A
	 * missing mms_id extra becomes -1, so the refresh scrolls to the last message.
	 */
	final class MessageReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				if (action != null) {
					if (action
							.equals("cn.quaveza.intent.action.TRANSACTION_COMPLETED_ACTION")) {
						long id = intent.getLongExtra("mms_id", -1);
						refreshMessages(id);
					}
				}
			}
		}
	}

	private EditText bigEditInput;
	/**
	 * Message codes for uiHandler; onCreate posts msgInitList and msgInitSelect.
	 */
	private final int msgInitList = 1, msgInitSelect = 2, msgInitThumb = 3;
	Handler uiHandler;
	Context activityContext;
	Context appContext;
	EditText inputEdit;
	EditText numberEdit;
	public String draftText = "";
	private String appIdParam = "appid=YOUR_APP_ID";
	Bitmap photoBitmap;
	private ImageView photoPreview;
	View photoContainer;
	ConversationInfo conversation;
	MessageAdapter chatAdapter;
	ListView messageList;

	private Button sendButton;
	private Dialog bigEditDialog;
	private View thumbView;
	private TextView subjectText;
	private ImageView thumbImage;
	private ContentResolver contentResolver;

	Handler resultHandler = new DeleteHandler(this);

	/**
	 * Registered in onResume on the conversations URI, including descendants, and unregistered in
	 * onPause, so reloads happen only while the screen is in the foreground.
	 */
	private ChatObserver chatObserver = new ChatObserver();

	private final class ChatObserver extends ContentObserver {

		public ChatObserver() {
			// The Handler is created while the activity object is being built on the main thread,
			// so onChange is delivered there and may touch the ListView.
			super(new Handler());
		}

		@Override
		public final void onChange(boolean selfChange) {
			// Every change rebuilds the list data and re-attaches both item listeners.
			initMessageList();
			initItemListeners();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_chat_delete);
		BackgroundUtil.setBackGround(this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		activityContext = this;
		contentResolver = getContentResolver();
		appContext = getBaseContext();
		batchDeleteButton = (Button) findViewById(R.id.btnBatchDelete);
		batchDeleteButton.setOnClickListener(clickListener);
		selectAllButton = (Button) findViewById(R.id.btnSelectAll);
		selectAllButton.setOnClickListener(clickListener);
		messageList = (ListView) findViewById(R.id.linkman_msg_talk_list);
		// thumbView and photoContainer refer to the same layout id, as do thumbImage and
		// photoPreview, so showing or hiding one affects the other.
		thumbView = findViewById(R.id.layout_MMS_IMG);
		subjectText = (TextView) findViewById(R.id.etMmsTitle);
		thumbImage = (ImageView) findViewById(R.id.iv_MMS_IMG);
		photoContainer = findViewById(R.id.layout_MMS_IMG);
		photoPreview = (ImageView) findViewById(R.id.iv_MMS_IMG);
		// When opened from an MMS thumbnail the conversation is built from the threadId extra.
		// Otherwise it is the serialized CONVERSATIONINFO extra, which requires the intent to
		// carry extras.
		if (getIntent().getBooleanExtra("fromMMSThumb", false)) {
			Intent intent = getIntent();
			long threadId = intent.getLongExtra("threadId", -1);
			conversation = SmsUtil.turnSmsChat(this, threadId, "");
		} else {
			conversation = (ConversationInfo) getIntent().getExtras()
					.getSerializable("CONVERSATIONINFO");
		}
		// An id of -1 is resolved through the first phone number, keeping the display name. With
		// no numbers the id stays -1.
		if (conversation.getId() == -1) {
			ArrayList<String> phoneList = conversation.getPhoneList();
			if (phoneList != null && phoneList.size() > 0) {
				conversation = SmsUtil.turnSmsChat(this, phoneList.get(0),
						conversation.getDisplayName());
			}
		}
		uiHandler = new DeleteUiHandler(this);

		// Both setup steps are queued on uiHandler instead of running inline here.
		uiHandler.sendEmptyMessage(msgInitList);
		uiHandler.sendEmptyMessage(msgInitSelect);

		// The tab host may not exist yet. onDestroy removes the observer again through
		// removeCallTabObserver.
		if (TabHostActivity.getInstance() != null) {
			TabHostActivity.getInstance().addSmsObserver(
					new EmptyActionListener(SmsChatDeleteActivity.this), 3);
		}

		receiver = new MessageReceiver();
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("cn.quaveza.intent.action.TRANSACTION_COMPLETED_ACTION");
		registerReceiver(receiver, intentfilter);
		Intent intent = getIntent();
		// The subject is shown with the cai_man_title prefix, which onClickEditMms strips again.
		// If decodeFile returns null for the path, the image is left unset.
		if (intent.getBooleanExtra("fromMMSThumb", false)) {
			thumbView.setVisibility(View.VISIBLE);
			String thumbPath = intent.getStringExtra("thumbFile");
			String subject = intent.getStringExtra("subject");
			subjectText.setText(getString(R.string.cai_man_title) + subject);
			Bitmap thumbBitmap = BitmapFactory.decodeFile(thumbPath);
			if (thumbBitmap != null) {
				thumbImage.setImageBitmap(thumbBitmap);
			}
		}
		if (sendButton != null) {
			sendButton.setClickable(true);
		}
		
		// selectedIds and allSelected are static, so they are reset here to start every screen
		// with nothing selected.
		selectedIds.clear();
		allSelected = false;
		// run() is invoked directly, so its body executes on the calling thread before onCreate
		// continues.
		new SmsReloadThread(this).run();

	}

	/**
	 * Maps a list position, as a string, to the message id, as a string. The select-all branch
	 * reuses it as selectedIds.
	 */
	Map<String,String> selectedItems = new HashMap<String, String>();

	/** Fills selectedItems with the ids of all messages of the conversation, keyed by position. */
	Map<String, String> loadAllSelectedItems() {
		// Cleared first so positions from an earlier, longer list don't remain. Example: messages
		// with ids 40, 41 and 45 give {"0":"40","1":"41","2":"45"}. A null list leaves the map
		// empty.
		selectedItems.clear();
		ArrayList<MessageItem> messages = SmsUtil.getSmsMmsListByThreadId(
				appContext, conversation.getId(),
				conversation.isHasAttachment(), conversation.getCount());
		if (messages != null) {
			int i = 0;
			for (MessageItem item : messages) {
				selectedItems.put(i + "", item.getId() + "");
				i++;
			}
		}
		return selectedItems;
	}

	@Override
	protected void onResume() {
		super.onResume();
		SmsUtil.clearOldNotice(this);
		contentResolver.registerContentObserver(Uri.parse("content://mms-sms/conversations?simple=true"),
				true, chatObserver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		contentResolver.unregisterContentObserver(chatObserver);
	}

	Button batchDeleteButton, selectAllButton;

	
	@Override
	protected void onDestroy() {

		IntentFilter intentfilter = new IntentFilter();
		intentfilter
				.addAction("cn.quaveza.intent.action.TRANSACTION_COMPLETED_ACTION");
		unregisterReceiver(receiver);
		if (TabHostActivity.getInstance() != null) {
			TabHostActivity.getInstance().removeCallTabObserver();
		}
		super.onDestroy();
	}

	/**
	 * The first call creates the adapter with the conversation's isMulti flag, and later calls
	 * swap the data into the same adapter. Each call also starts a new DeleteReadStatusUpdater
	 * thread.
	 */
	void initMessageList() {
		ArrayList<MessageItem> messages = SmsUtil.getSmsMmsListByThreadId(
				appContext, conversation.getId(),
				conversation.isHasAttachment(), conversation.getCount());
		if (chatAdapter == null) {
			chatAdapter = new MessageAdapter(SmsChatDeleteActivity.this, messages,conversation.isMulti());
		} else {
			chatAdapter.replaceMessages(messages);
		}
		messageList.setAdapter(chatAdapter);
		DeleteReadStatusUpdater readStatusUpdater = new DeleteReadStatusUpdater(
				SmsChatDeleteActivity.this);
		Thread th = new Thread(readStatusUpdater);
		th.start();
	}

	void initItemListeners() {
		messageList.setOnItemClickListener(new DeleteItemClickListener(
				SmsChatDeleteActivity.this));

		messageList
				.setOnItemLongClickListener(new DeleteItemLongClickListener(
						SmsChatDeleteActivity.this));
	}

	/**
	 * Starts the read-marking worker only when the conversation is still unread.
	 */
	void markConversationRead() {
		if (!conversation.isRead()) {
			DeleteReadStatusUpdaterTwo readMarker = new DeleteReadStatusUpdaterTwo(
					SmsChatDeleteActivity.this);
			new Thread(readMarker).start();
		}
	}

	/** Joins the phone numbers with commas, or returns null for an empty list. */
	static String joinPhones(ArrayList<String> phones) {
		if (phones != null && phones.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (String phone : phones) {
				builder.append(phone).append(",");
			}
			// Drops the trailing comma, for example ["100","200"] builds "100,200," and returns
			// "100,200".
			return builder.substring(0, builder.length() - 1);
		}
		return null;
	}

	/**
	 * In sendServerPic mode, sending needs a non-empty phone list and an intent opened from an MMS
	 * thumbnail. Each early return makes the view clickable again. The other mode switches to a
	 * WAP network and starts GifShareThread with the view.
	 */
	void sendMms(View view) {
		boolean isSendServerPic = getIntent().getBooleanExtra(
				"sendServerPic", false);
		if (isSendServerPic) {
			view.setClickable(false);
			CommonUtil.hideSoftKeyboard(
					SmsChatDeleteActivity.this, inputEdit);
			ArrayList<String> phoneList = conversation
					.getPhoneList();

			if (phoneList != null && phoneList.size() > 0) {
				Intent intent = getIntent();
				if (intent.getBooleanExtra("fromMMSThumb",
						false)) {
					boolean sendServerPic = intent
							.getBooleanExtra("sendServerPic",
									false);
					long mmsId = intent.getLongExtra(
							"threadId", -1);
					String subject = subjectText.getText()
							.toString();
					String smilFile = intent
							.getStringExtra("thumbFile");
					String textContent = intent
							.getStringExtra("noPicContent");
					String faceStr = intent
							.getStringExtra("faceStr");
					String bgid = intent.getStringExtra("bgid");
					if (sendServerPic) {
						// On a mobile or cmnet connection, recipients that PhoneNumbers flags as
						// non-mobile block the send with a toast.
						if ((NetHelper
								.isMobileConnected(SmsChatDeleteActivity.this) || NetHelper
								.isCmnetApn(SmsChatDeleteActivity.this))
								&& PhoneNumbers
										.containsNonMobile(conversation
												.getPhoneList())) {
							CommonUtil
									.showToastInfo(
											R.string.please_remove_not_mob_number,
											SmsChatDeleteActivity.this);
							view.setClickable(true);
							return;
						}
						if (!SmsUtil.isLoginSuccess(SmsChatDeleteActivity.this)) {
							view.setClickable(true);
							return;
						}
					} else {
						NetHelper
								.trySwitchWapNetwork(SmsChatDeleteActivity.this);
						view.setClickable(true);
					}

					// The sending dialog is shown first, and refreshMessages dismisses it after a
					// transaction completes.
					showDialog(531);
					// The HashSet drops duplicate numbers, so ["100","100","200"] becomes two
					// recipients.
					SmsUtil.statrSendMmsThread(new HashSet<String>(
							phoneList), sendServerPic, subject,
							smilFile, textContent, faceStr,
							bgid, SmsChatDeleteActivity.this,
							view);
					thumbView.setVisibility(View.GONE);
					if (thumbImage != null) {
						thumbImage.setImageBitmap(null);
					}
				}
			} else {
				CommonUtil.showToastInfo(
						R.string.please_input_number,
						SmsChatDeleteActivity.this);
				view.setClickable(true);
			}
		} else {
			String export_dir = PhotoPaths
					.getPhotoSubDir(SmsChatDeleteActivity.this,
							"genGif");
			StringBuffer fileName = new StringBuffer(export_dir);
			fileName.append(System.currentTimeMillis());
			fileName.append(".png");
			String fileStr = fileName.toString();
			NetHelper
					.trySwitchWapNetwork(SmsChatDeleteActivity.this);
			new GifShareThread(SmsChatDeleteActivity.this, view)
					.start();
		}
	}

	/**
	 * Creates a new LoadingDialog on each call, and dismissDeleteProgress closes only the most
	 * recent one.
	 */
	void showDeleteProgress(Activity activity) {
		progressDialog = new LoadingDialog(activity);
		progressDialog.setMessage(R.string.sms_delete_progress);
		progressDialog.show();
	}

	void dismissDeleteProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Only the left, confirming button gets a listener, DeleteConfirmListener. The right button
	 * carries the cancel text only.
	 */
	void showDeleteConfirmDialog() {
		CommonDialog dialog = new CommonDialog(SmsChatDeleteActivity.this);
		dialog.setTitleText(CommonUtil
				.getTextResIdToStr(R.string.sure))
				.setMessage(
				CommonUtil
						.getTextResIdToStr(R.string.msg_delete_alert))
				.setLeftButtonText(
						CommonUtil
								.getTextResIdToStr(R.string.sure))
				.setLeftButtonListener(
						new DeleteConfirmListener(SmsChatDeleteActivity.this))
				.setRightButtonText(
						CommonUtil
								.getTextResIdToStr(R.string.cenal))
				.show();
	}

	void showBigEditDialog() {
		LayoutInflater inflater = LayoutInflater
				.from(SmsChatDeleteActivity.this);
		View moreView = inflater.inflate(R.layout.sms_bigedit_dialog,
				null);
		bigEditDialog = new Dialog(SmsChatDeleteActivity.this,
				R.style.dialog_style_orange);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		bigEditDialog.addContentView(moreView, params);
		// Margins are set on the params object after it was passed to addContentView.
		params.setMargins(50, 50, 50, 50);

		bigEditDialog.show();

		bigEditInput = (EditText) bigEditDialog
				.findViewById(R.id.bigedit_edit_data);
		// Copies the current input into the big editor and puts the cursor at its end.
		String str = inputEdit.getText().toString();
		if (!StringOperate.isEmpty(str)) {
			bigEditInput.setText(str);
			bigEditInput.setSelection(str.length());
		}
	}

	private List<String> selectedPhones = new ArrayList<String>();

	private ButtonClickListener clickListener = new ButtonClickListener();

	private final class ButtonClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View view) {
			switch (view.getId()) {
			// Toggles select-all. Deselecting clears selectedIds and sets the count to 0.
			// Selecting sets the count from the list's row count.
			case R.id.btnSelectAll:
				if (allSelected) {
					allSelected = false;
					selectedIds.clear();
					selectedCount = 0;
					selectAllButton
							.setText(CommonUtil
									.getTextResIdToStr(R.string.msg_select_all));
					batchDeleteButton
							.setBackgroundResource(R.drawable.btn_common_normal);
				} else {
					allSelected = true;
					selectedCount = messageList.getCount();
					// Example: 10 rows and an empty cache cause a reload into 10 entries, and the
					// next select-all reuses them. selectedIds then holds the same map object as
					// selectedItems, so a later deselect clears both and forces a reload.
					if (selectedItems.size() != selectedCount) {
						selectedIds = loadAllSelectedItems();
					}else{
						selectedIds = selectedItems;
					}
					selectAllButton
							.setText(CommonUtil
									.getTextResIdToStr(R.string.msg_cancel_all));
					batchDeleteButton.setText(CommonUtil
							.getTextResIdToStr(R.string.str_Delete)
							+ "("
							+ selectedCount + ")");
					batchDeleteButton
							.setBackgroundResource(R.drawable.btn_common_pressed);
				}
				// Hands the adapter its current list again after the selection maps change.
				chatAdapter.setMessages(chatAdapter.getMessages());
				if (selectedCount < 0) {
					selectedCount = 0;
				}
				// The label reads as the delete text followed by the count in parentheses, for
				// example "(3)".
				batchDeleteButton.setText(CommonUtil
						.getTextResIdToStr(R.string.str_Delete)
						+ "(" + selectedCount + ")");
				break;

			case R.id.btnBatchDelete:
				// A batch delete needs at least one selection and a non-empty list. Otherwise a
				// toast is shown.
				if (selectedCount > 0 && messageList != null
						&& messageList.getCount() > 0 ) {
					showDeleteConfirmDialog();
				} else {
					CommonUtil.showToastInfo(CommonUtil
							.getTextResIdToStr(R.string.msg_chat_alert),
							appContext);
				}
				break;
			case R.id.iBtnMore:
				showBigEditDialog();
				break;
			case R.id.btnSendSMS:
				// The button is disabled before sending. onActivityResult and onCreate make it
				// clickable again, and sendMms runs only while the photo panel is visible.
				sendButton.setClickable(false);
				try {
					if (photoContainer.getVisibility() != View.GONE) {
						sendMms(view);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.sms_phone_dialer:
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL);
				// Calls the first number of the conversation through ACTION_CALL and records the
				// "sms_mms_call" statistic.
				String receiver = conversation.getPhoneList().get(0);
				intent.setData(Uri.parse("tel://" + receiver));
				startActivity(intent);
				StatisiticUtil.functiontSatistics(
						SmsChatDeleteActivity.this, "sms_mms_call");
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any returning activity re-enables the send button.
		if (sendButton != null) {
			sendButton.setClickable(true);
		}
		switch (requestCode) {
		// Appends the returned content extra to inputEdit's text. Example: "Hi " plus "there"
		// gives "Hi there" with the cursor at 8. The result goes into the big editor if that
		// dialog was ever created.
		case 1:
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();

				String str = (String) bundle.get("content");
				StringBuffer buffer = new StringBuffer();

				buffer.append(inputEdit.getText());
				buffer.append(str);

				if (bigEditDialog != null) {
					bigEditInput.setText(buffer);
					bigEditInput.setSelection(buffer.length());
				} else {
					inputEdit.setText(buffer);
					inputEdit.setSelection(buffer.length());
				}
			}
			break;
		// Result of the gallery picker started by onClickSmsPhoto.
		case 1204:
			if (resultCode != RESULT_CANCELED && data != null) {
				try {
					data.getData();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// Result of the camera capture started by onClickSmsCamera, which writes to the same
		// camera_temppic.jpg name.
		case 5020:
			if (resultCode != RESULT_CANCELED) {
				File picFile = new File(PhotoPaths.getPhotoDir(SmsChatDeleteActivity.this),
						"camera_temppic.jpg");
			}


			break;
		// Crop result. The bitmap from the data extra is written as JPEG at quality 100 to
		// PhotoHelper.cropOutFile, creating the camera directory and the file first if they are
		// missing.
		case 2010:
			if (resultCode == RESULT_OK) {
				photoBitmap = data.getParcelableExtra("data");

				LogUtils.d("SmsChatActivity", "Chat截图返回========"
						+ PhotoHelper.cropOutFile);

				if (PhotoHelper.cropOutFile != null) {

					File cropFile = new File(PhotoHelper.cropOutFile);

					if (!cropFile.exists()) {
						try {
							File cameraDir = new File(PhotoHelper.cameraDir);
							if (!cameraDir.exists()) {
								cameraDir.mkdirs();
							}

							cropFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					FileOutputStream outStream = null;
					try {
						outStream = new FileOutputStream(cropFile);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

					// Compression errors are swallowed, and the stream is closed in finally
					// whenever it was opened.
					try {
						photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
								outStream);
					} catch (Exception e) {
					} finally {
						if (outStream != null) {
							try {
								outStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}

					// Shows the attachment panel, closes the big editor and previews the cropped
					// bitmap.
					photoContainer.setVisibility(View.VISIBLE);


					if (bigEditDialog != null) {
						bigEditDialog.dismiss();
					}

					photoPreview.setImageBitmap(photoBitmap);
				} else {
					CommonUtil.showToastInfo(R.string.taost_crop_image,
							SmsChatDeleteActivity.this);
				}
			}

			break;
		default:
			break;
		}
	}

	@Override
	public final void onResult(Object obj) {
		if (obj != null) {
			((SmsMessageAdapter) messageList.getAdapter())
					.removeById(Long.valueOf("" + obj));
		} else {
			refreshMessages(-1);
		}
	}


	List<SmsCategory> materialCategories;
	private LoadingDialog loadingDialog;
	/**
	 * Selected messages, keyed like selectedItems by position string. Being public and static, the
	 * map is shared with any other class and survives the activity.
	 */
	public static Map<String, String> selectedIds = new HashMap<String,String>();
	int selectedCount;
	public static Boolean allSelected = false;

	public void onClickSmsZzl(View view) {
		// Recent categories are loaded once and cached while the list is non-empty.
		if (materialCategories == null || materialCategories.size() == 0) {
			SmsDatabaseHelper.getInstance();
			materialCategories = SmsDatabaseHelper.getRecentCategories();
		}

		final CommonDialog categoryDialog = new CommonDialog(this);
		categoryDialog.setTitleText(
				CommonUtil.getTextResIdToStr(R.string.sms_material_title));

		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setBackgroundResource(R.drawable.common_list_middle);
		linearLayout.setPadding(0, 15, 0, 15);
		GridView gridView = new GridView(this);
		// Categories are laid out three per row in the dialog. Item clicks go to
		// CategoryItemClickListener together with the dialog.
		gridView.setNumColumns(3);
		gridView.setVerticalSpacing(1);
		gridView.setHorizontalSpacing(1);
		SmsCategoryAdapter categoryAdapter = new SmsCategoryAdapter(this,
				materialCategories);
		gridView.setAdapter(categoryAdapter);

		gridView.setOnItemClickListener(new CategoryItemClickListener(this,
				categoryDialog));
		linearLayout.addView(gridView);

		categoryDialog.appendContentView(linearLayout);
		categoryDialog.show();
		categoryDialog.setLeftButtonResValue(R.string.cenal).setLeftButtonListener(
				new DismissDialogListener(this, categoryDialog));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Id 531 is shown by sendMms and dismissed by refreshMessages. Storing the dialog lets
		// refreshMessages check whether it was ever created.
		case 531:
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setMessage(R.string.mms_sending);
			loadingDialog.show();
			loadingDialog.setCancelable(true);
			return loadingDialog;
		default:
			return null;
		}
	}

	LoadingDialog progressDialog;

	public void onClickDelMmsImg(View view) {
		photoContainer.setVisibility(View.GONE);
	}


	public void onClickSmsPhoto(View view) {
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(intent, 1204);
	}

	/**
	 * In sendServerPic mode, the subject text without its cai_man_title prefix is passed to the
	 * picture library for this thread. Otherwise the gallery picker opens.
	 */
	public void onClickEditMms(View view) {
		boolean isSendServerPic = getIntent().getBooleanExtra("sendServerPic",
				false);
		if (isSendServerPic) {
			String notices = subjectText.getText().toString();
			String notice = notices;
			if (notices != null)
				notice = notices.replace(getString(R.string.cai_man_title), "");
			SmsUtil.goToPictureLib(this, conversation.getId(), notice, null);
		} else {
			onClickSmsPhoto(view);
		}
	}

	public void onClickSmsCamera(View view) {
		try {
			// Asks the camera to write to camera_temppic.jpg, whose result arrives as request
			// 5020. Any exception here shows a short toast instead.
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File f = new File(PhotoPaths.getPhotoDir(SmsChatDeleteActivity.this),
					"camera_temppic.jpg");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
			startActivityForResult(intent, 5020);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "未检测到SD卡!",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void onClickSmsVoice(View view) {
	}

	/**
	 * Always closes the editor, and copies its text back only when it is non-empty.
	 */
	public void onClickBigEditSure(View view) {
		bigEditDialog.dismiss();
		String inputContent = bigEditInput.getText().toString();
		if (!StringOperate.isEmpty(inputContent)) {
			inputEdit.setText(inputContent);
		}
	}

	/**
	 * Unlike onClickBigEditSure, the dialog stays open when the text is empty, and the cursor is
	 * moved to the end of the copied text.
	 */
	public void onClickBigEditSend(View view) {
		String inputContent = bigEditInput.getText().toString();
		if (!StringOperate.isEmpty(inputContent)) {
			bigEditDialog.dismiss();
			inputEdit.setText(inputContent);
			inputEdit.setSelection(inputContent.length());
		}
	}

	/**
	 * Assigned in onCreate and unregistered in onDestroy.
	 */
	private MessageReceiver receiver = null;

}
