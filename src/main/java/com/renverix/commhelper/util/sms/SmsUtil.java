/*
 * Static helpers behind the app's SMS and MMS features: they open send, call and chat screens,
 * queue outgoing texts in the telephony provider and wake SmsReceiver, read threads, messages, MMS
 * parts and WAP push rows into ConversationInfo and MessageItem beans, change read, locked and
 * draft state, delete messages, switch the default SMS app, post notifications and store incoming
 * PDUs. Many queries put a complete SQL tail ending in "--" inside the projection, so the rest of
 * the statement the provider generates becomes an SQL comment. Loaded lists are later changed in
 * place by other helpers in a fixed order: getConversationList, then countUnreadSms, then
 * getMailboxSms, then getMailboxUnreadSMSCount. The static observer and resolver fields connect
 * addSmsDbChangeListener with unregisterSmsDbChangeListener.
 */
package com.renverix.commhelper.util.sms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.quaveza.android.db.util.DbWrapper;
import cn.quaveza.android.mms.data.CachedContact;
import cn.quaveza.android.mms.notify.NewMessageNotifier;
import cn.quaveza.mms.env.MmsEnvironment;
import cn.quaveza.model.MmsRecord;
import cn.quaveza.picture.lib.PictureItem;
import cn.quaveza.mms.MessageStore;
import cn.quaveza.mms.UnreadMessages;
import cn.quaveza.transaction.send2.MmsSender;
import cn.quaveza.transaction.send2.QttTransactionService;
import cn.quaveza.transaction.send2.ReflectionUtil;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.bean.sms.MmsPartItem;
import com.renverix.commhelper.bean.sms.SmsAISendInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.bean.sms.SmsIntelligentGroupBean;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.components.SmsReceiver;
import com.renverix.commhelper.market.ContactsProvider;
import com.renverix.commhelper.receiver.SmsBroadCastReceive;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.SceneUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.prinofen.PrinofenCommUtil;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.view.activity.InfomationCenterActivity;
import com.renverix.commhelper.view.activity.mailbox.MailboxActivity;
import com.renverix.commhelper.view.activity.netmonitor.NetBossActivity;
import com.renverix.commhelper.view.activity.sms.SlideShow_MmsShowActivity;
import com.renverix.commhelper.view.activity.sms.SmsChatActivity;
import com.renverix.commhelper.view.activity.sms.SmsConversationActivity;
import com.renverix.commhelper.view.activity.sms.SmsConversationSortDeleteActivity;
import com.renverix.commhelper.view.activity.sms.SmsCreateMessage;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import compat.mms.provider.TelephonyProvider;

import mms.pdu.lib.core.message.model.EncodedText;
import mms.pdu.lib.core.message.model.MessageBody;
import mms.pdu.lib.core.message.model.MessagePart;
import mms.pdu.lib.core.message.model.PduStore;
import mms.pdu.lib.core.message.model.SendRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 短信逻辑处理接口
 */
public class SmsUtil {

	public static final String MULIT_NUMBER_PREFIX1 = "";

	public static final String MULIT_NUMBER_PREFIX2 = "";

	public static final String MULIT_NUMBER_PREFIX3 = "";
	public static final String MAILBOX_PHONE_BEGIN = "";
	/**
	 * Numbers starting with this prefix get their own group in getSmsIntelligentGroupList. In the
	 * conversation loaders, a matching number longer than 15 characters is looked up in the
	 * contact map by its last 11 characters; for example 1252013800138000 (16 characters) is
	 * looked up as 13800138000.
	 */
	public static final String PRINOFEN_PHONE_BEGIN = "12520";
	public static final String WAPPUSH_PHONE_BEGIN = "106";

	/**
	 * Sentinel values for the choice argument of getConversationList. CONVERSATION_NULL makes it
	 * return null without querying. CONVERSATION_ALL lists every thread newest first.
	 * CONVERSATION_NUMBER_ORDER, below, sorts threads by their address read as a number. Any other
	 * value is treated as a single thread id.
	 */
	public final static long CONVERSATION_NULL = 0L;
	public final static long CONVERSATION_ALL = -1L;

	// 按电话号码排序，会话对象ID为－2
	public final static long CONVERSATION_NUMBER_ORDER = -2;

	/**
	 * Queued-box URI. sendJustSms inserts one row here per recipient and sends the SEND_MESSAGE
	 * broadcast to SmsReceiver only after every row has been written.
	 */
	public static Uri sendQuereUri = Uri.parse("content://sms/queued");

	/**
	 * Set by addSmsDbChangeListener and read by unregisterSmsDbChangeListener. It holds only the
	 * most recently registered observer.
	 */
	public static SmsContentObserver myContentObserver;

	/**
	 * Resolver the observer was registered on. unregisterSmsDbChangeListener uses the passed
	 * context's resolver when this is still null.
	 */
	public static ContentResolver resolver;

	private final static String TAG = "SmsUtil";

	private static final String STR_MAIL_SUBJECT = "";

	private static final String STR_MAIL_CONTENT = "";

	/**
	 * Index into REPLACE_PROJECTION of the column read as the row id of the inbox message that
	 * replaceMessage and replaceFlashMessage overwrite.
	 */
	private static final int REPLACE_COLUMN_ID = 0;

	/**
	 * Projection for the inbox lookup that finds an earlier message with the same address and
	 * protocol identifier. Only the column at REPLACE_COLUMN_ID is read from the result.
	 */
	private static final String[] REPLACE_PROJECTION = { "", "address", "protocol" };

	/**
	 * Overload that passes no body, so the composer opens with an empty text field.
	 */
	public static void sendSms(String phone, Activity activity) {

		sendSms(phone, activity, null);
	}

	/**
	 * Hands the message to whichever app handles ACTION_SENDTO for an smsto: URI. The sms_body
	 * extra is added only when body is non-null. No NEW_TASK flag is set, which is why an Activity
	 * is required rather than a plain Context.
	 */
	public static void sendSms(String phone, Activity activity, String body) {
		Uri uri = Uri.parse("smsto:" + phone);
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		if (body != null) {
			it.putExtra("sms_body", body);
		}
		activity.startActivity(it);
	}

	/**
	 * Null becomes an empty string. A number starting with 95096 loses its first six characters,
	 * the five prefix digits plus the one after them: 950960 followed by 13800138000 gives
	 * 13800138000. Any other number is returned unchanged.
	 */
	public static String getAddContact(String phoneNumber) {
		if (phoneNumber == null) {
			phoneNumber = "";
		} else if (phoneNumber.startsWith("95096")) {
			phoneNumber = phoneNumber.substring(6, phoneNumber.length());
		}
		return phoneNumber;

	}

	/**
	 * Tests three prefixes in order. On the first match, it keeps the number from index 6 onward
	 * behind a replacement prefix; a number matching none is returned as given. A null argument
	 * throws before any test.
	 */
	public static String getSmsPhoneNum(String phoneNum) {
		if (phoneNum.startsWith("")) {
			phoneNum = "" + phoneNum.substring(6, phoneNum.length());

		} else if (phoneNum.startsWith("")) {
			phoneNum = "" + phoneNum.substring(6, phoneNum.length());

		} else if (phoneNum.startsWith("")) {
			phoneNum = "" + phoneNum.substring(6, phoneNum.length());

		}
		return phoneNum;
	}

	// 带附加数据的发送消息接口
	public static void sendSms(String smsTo, String body, Context context) {
		// An empty or null number only shows a toast, and no screen is opened.
		if (TextUtils.isEmpty(smsTo)) {
			Toast.makeText(context, "联系人号码为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		// The body argument reaches turnSmsChat as its displayName, so a non-empty value becomes
		// the chat title, while null or empty falls back to smsTo. An existing single-recipient
		// thread for the number is reused; otherwise a placeholder conversation with id -1 is
		// passed to the chat screen.
		ConversationInfo conversation = turnSmsChat(context, smsTo, body);
		Intent intent = new Intent(context, SmsChatActivity.class);
		// 传递参数给详细聊天界面
		intent.putExtra("CONVERSATIONINFO", conversation);
		context.startActivity(intent);
		StatisiticUtil.functiontSatistics(context, "dial_send_message");
	}

	/**
	 * Splits the text with divideMessage and sends every part in one multipart call. Only one sent
	 * PendingIntent is passed, however many parts there are, and delivery reports are not
	 * requested because the delivery list is null.
	 */
	public static void sendLongSms(String smMessageTo, String sb, PendingIntent sentIntent) {
		SmsManager countManager = SmsManager.getDefault();
		ArrayList<String> messages = countManager.divideMessage(sb); // 短信切分
		ArrayList<PendingIntent> mPendingIntents = new ArrayList<PendingIntent>();
		mPendingIntents.add(sentIntent);
		countManager.sendMultipartTextMessage(smMessageTo, null, messages, mPendingIntents, null);
	}

	/**
	 * 拨打电话
	 * @param smsContext
	 * @param curPhoneNum
	 */
	public static void callPhone(Context smsContext, String curPhoneNum) {
		// Starts ACTION_CALL, which dials directly without a confirmation screen.
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context launch it.
		Uri uri = Uri.parse("" + curPhoneNum);
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		smsContext.startActivity(intent);
	}

	/**
	 * 改变当前会话
	 * @param threadId 当前会话ID
	 * @param mobile 要跳转到的短信会话组集合
	 * @return 是否跳转到了其他会话
	 */
	public static boolean jump2OtherConversation(Context context, long threadId, Set<String> mobile) {

		// Resolves, and if needed creates, the thread for the given recipient set. Only when that
		// id differs from the current one does it open the chat for the new thread and return
		// true. Passing the same recipients as the open thread leaves the screen as it is.
		long newThreadId = getSendThreadId(context, mobile);
		if (threadId != newThreadId) {
			startSmsChatActivity(context, newThreadId);
			return true;
		}
		return false;
	}

	/**
	 * Returns -1 when the set is null or empty or the context is null; otherwise it asks the
	 * provider for the thread of exactly this recipient set, creating one if none exists. When the
	 * shared "multinumber" preference holds a prefix, each number is prefixed first, so "P" with
	 * 13800138000 is looked up as P13800138000. That keeps thread ids consistent with the prefixed
	 * addresses sendJustSms writes.
	 */
	public static long getSendThreadId(Context context, Set<String> mobile) {

		long newThreadId = -1;
		if (mobile != null && !mobile.isEmpty() && context != null) {
			// 主副号码
			String prefix = Share.getShareNet().getString("multinumber", "");

			if (!prefix.equals("")) {
				// A new set is built rather than changing the caller's set, so the caller still
				// holds the unprefixed numbers.
				Set<String> newSet = new HashSet<String>();
				for (String mobileNum : mobile) {
					newSet.add(prefix + mobileNum);
				}
				mobile = newSet;
			}

			newThreadId = TelephonyProvider.ThreadStore.getOrCreateThreadId(context, mobile);
		}
		return newThreadId;
	}

	/**
	 * 将短信写入待发送队列并通知发送
	 * @param zzlCode 转转乐聊天编码，可以为空
	 * @param mobile 接收方号码
	 * @param content 发送内容
	 * @param context
	 * @param remarkedcard 可以为空，为空时，不替换smartName
	 * @return
	 */
	public static boolean sendJustSms(String zzlCode, Set<String> mobile, String content, Context context,
			ArrayList<SmsAISendInfo> remarkedcard) {
		// Writes one queued message per non-empty recipient and then sends a single broadcast.
		// Returns false for missing recipients, empty content or a null context, and also when
		// anything throws. A true result means only that the rows were queued, not that they were
		// sent.
		try {
			if (mobile == null || mobile.isEmpty() || TextUtils.isEmpty(content) || context == null) {
				return false;
			}
			// 主副号码
			String prefix = Share.getShareNet().getString("multinumber", "");
			// The thread id comes from getSendThreadId, which applies the same prefix used for
			// sendPhoneNumber below, so every queued row lands in the thread of the prefixed
			// recipient set.
			long threadId = getSendThreadId(context, mobile);

			// 是否使用签名
			PreferenceHelper.getInstance();
			// The signature is appended only when the preference is on (default true) and a
			// non-empty signature is stored. Each branch records a different statistics event, so
			// a signed and an unsigned send are counted separately.
			Boolean isUserSign = PreferenceHelper.getBoolean("dialup_sms_signature", true);
			String userSign = Share.getShareNet().getString("smssignature", "");
			String sendContent;
			if (isUserSign && !TextUtils.isEmpty(userSign)) {
				sendContent = content + "" + userSign + "";
				StatisiticUtil.functiontSatistics(context, "sms_mms_send_signature");
			} else {
				StatisiticUtil.functiontSatistics(context, "sms_mms_send_sms");
				sendContent = content;
			}

			// Maps each recipient number to its smart name, so per-recipient text can be
			// substituted in the loop. It stays null when remarkedcard is null or empty.
			HashMap<String, String> scmap = null;// 智联信息集合
			if (remarkedcard != null && remarkedcard.size() > 0) {
				scmap = new HashMap<String, String>();
				for (SmsAISendInfo info : remarkedcard) {
					scmap.put(info.getNumber(), info.getSmartName());
				}
			}
			Log.e("msgContentmsgContent", sendContent);
			Iterator<String> iterator = mobile.iterator();
			String msgContent2 = sendContent;// 过程中的信息
			// Each recipient gets its own queued row with the same thread id and a fresh
			// timestamp. Empty entries are skipped without failing the whole send.
			while (iterator.hasNext()) {
				String phoneNumber = iterator.next();
				if (!TextUtils.isEmpty(phoneNumber)) {
					if (remarkedcard != null && remarkedcard.size() > 0 && sendContent.contains("")) {
						msgContent2 = sendContent.replace("", scmap.get(phoneNumber));
					}
					Log.e("msgContentmsgContent", sendContent);
					if (sendContent.contains("")) {
						msgContent2 = msgContent2.replace("", "");
					}
					Log.e("msgContentmsgContent", sendContent);
					String sendPhoneNumber = prefix + phoneNumber;
					long time = System.currentTimeMillis();
					// The final true argument and threadId are passed on to
					// TelephonyProvider.SmsStore.addMessageToUri. The row goes into the queued box
					// (sendQuereUri), not the sent box.
					TelephonyProvider.SmsStore.addMessageToUri(context.getContentResolver(), sendQuereUri,
							sendPhoneNumber, msgContent2, time, true, threadId);

					// 统计转转乐
					if (!StringOperate.isEmpty(zzlCode)) {
						LogUtils.d("", "---转转乐聊天编码2-----" + zzlCode);
						StatisiticUtil.functiontSatisticsByOne(context, "sms_mms_send_zzl_2014", zzlCode);
					}
					if (!TextUtils.isEmpty(prefix)) {
						String mobileAndPrefixs = prefix + sendPhoneNumber;
						StatisiticUtil.functiontSatistics(context, "sms_mms_send_sms_by_vicenumber");
					}
				}
			}
			// One broadcast after the loop covers every queued row; if it is sent before the
			// inserts finish, the receiver may find nothing to send.
			context.sendBroadcast(new Intent("com.android.mms.transaction.SEND_MESSAGE", null, context,
					SmsReceiver.class));
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Same as the five-argument version with no smart-name list, so no per-recipient name
	 * substitution takes place.
	 */
	public static boolean sendJustSms(String zzlCode, Set<String> mobile, String content, Context context) {
		return sendJustSms(zzlCode, mobile, content, context, null);
	}

	/**
	 * Sums unread rows (read = 0) in the SMS inbox and the MMS inbox. Each count comes from the
	 * size of a full query result.
	 */
	public static int getUnreadSms(Context context) {
		int num = 0;
		Uri uri = Uri.parse("content://sms/inbox");
		Cursor smsAdd = context.getContentResolver().query(uri, null, "read = 0 ", null, null);
		num = smsAdd.getCount();
		smsAdd.deactivate();
		Uri mms = Uri.parse("content://mms/inbox");
		Cursor mmsAdd = context.getContentResolver().query(mms, null, "read = 0", null, null);
		num = num + mmsAdd.getCount();
		mmsAdd.deactivate();
		return num;
	}

	public static void deleteMessageThread(int id, Context context) {
		// Ids of zero or below are ignored. Deleting the mms-sms conversations URI for one id
		// removes that whole thread's messages through the provider.
		if (id > 0) {
			Uri temp = Uri.parse("content://mms-sms/conversations/" + id);
			context.getContentResolver().delete(temp, null, null);
		}
	}

	public static void deleteMessageWapPushThread(int id, Context context) {
		// Same guard as deleteMessageThread, but it targets the wpm (WAP push) path for the given
		// id.
		if (id > 0) {
			Uri temp = Uri.parse("content://mms-sms/wpm/" + id);
			context.getContentResolver().delete(temp, null, null);
		}
	}

	/**
	 * @param c 短信会话
	 * @param context
	 * @return 会话摘要，为空时返回无主题
	 */
	public static String getSmsConversationContent(Cursor c, Context context) {
		// The cursor must expose the snippet and snippet_cs columns, because they are found by
		// name. A positive snippet_cs means the snippet is encoded text, decoded through
		// CommonUtil; if decoding throws, the raw snippet is kept. A null or blank result is
		// replaced by the empty_subject string, so the return value is never blank.
		String content = "";
		int cs = c.getInt(c.getColumnIndex("snippet_cs"));
		String subject = c.getString(c.getColumnIndex("snippet"));

		if (cs > 0 && subject != null) {
			try {
				subject = CommonUtil.getPduSubStringTitle(cs, subject, context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (subject == null || subject.trim().equals("")
				|| subject.trim().equals("")) {
			subject = context.getString(R.string.empty_subject);
		}
		content = subject;
		return content;
	}

	/**
	 * 更新短信已读状态
	 * @param threadId 会话ID
	 * @param context 上下文
	 */
	public static void updateSmsReadStatus(int threadId, Context context) {

		// MMS rows of the thread are marked read only when the thread reports an attachment. If
		// the thread cannot be found, isHasAttachment stays true and the MMS update still runs.
		// SMS inbox rows are always updated. Any exception is printed and leaves the remaining
		// updates undone.
		try {
			LogUtils.resetTime();
			boolean isHasAttachment = true;
			// This reloads the thread through the full conversation query just to read its
			// has_attachment flag, so it costs a provider query each time.
			ArrayList<ConversationInfo> temp = getConversationList(context, threadId);
			// 如果有附件，才进行彩信标记已读操作
			if (temp != null && temp.get(0) != null) {
				isHasAttachment = temp.get(0).isHasAttachment();
			}

			ContentValues values = new ContentValues();
			values.put("read", true);
			context.getContentResolver().update(Uri.parse("content://sms/inbox"), values, " thread_id=? and read = 0",
					new String[] { String.valueOf(threadId) });
			if (isHasAttachment) {
				context.getContentResolver().update(Uri.parse("content://mms"), values, " thread_id=? and read = 0",
						new String[] { String.valueOf(threadId) });
			}
			LogUtils.time("", "-------------------更新短信已读状态-----------------------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The argument is matched against thread_id, not a message id, so every outbox row of that
	 * thread gets type 2 and status -1.
	 */
	public static void updateSmsType(long smsId, Context context) {

		try {
			ContentValues values = new ContentValues();
			values.put("type", 2);
			values.put("status", -1);
			context.getContentResolver().update(Uri.parse("content://sms/outbox"), values, " thread_id=?",
					new String[] { String.valueOf(smsId) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks unread SMS inbox rows and then MMS rows of one thread as read, through two separate
	 * single-operation batches. Each helper catches its own errors, so the MMS step still runs
	 * when the SMS step fails.
	 */
	public static void updateSmsReadStatusBatch(int threadId, Context context) {

		try {
			LogUtils.resetTime();
			ContentValues values = new ContentValues();
			values.put("read", 1);
			String[] extWhere = { String.valueOf(threadId) };

			updateSmsOperation(extWhere, values, context);
			updateMmsOperation(extWhere, values, context);

			LogUtils.time("", "-------------------更新短信已读状态-----------------------");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void updateSmsOperation(String[] extWhere, ContentValues values, Context context) {
		try {
			ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
			Uri uri = Uri.parse("content://sms/inbox");

			operationList.add(ContentProviderOperation.newUpdate(uri)
					.withSelection("thread_id = ? AND read = 0", extWhere).withValues(values).build());

			context.getContentResolver().applyBatch(uri.getAuthority(), operationList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void updateMmsOperation(String[] extWhere, ContentValues values, Context context) {
		try {
			ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
			Uri uri = Uri.parse("content://mms");

			operationList.add(ContentProviderOperation.newUpdate(uri)
					.withSelection("thread_id = ? AND read = 0", extWhere).withValues(values).build());

			context.getContentResolver().applyBatch(uri.getAuthority(), operationList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除139邮箱
	 * @param context
	 * @param threadIdList
	 */
	public static void deleteAll139EmailBoxOperation(Context context, ArrayList<Integer> threadIdList) {
		// Joins the thread ids with commas into an IN list and deletes, in one batch, only SMS
		// rows whose address starts with 106581391 inside those threads. Other messages in the
		// same threads are kept.
		try {
			ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();

			String string = PrinofenCommUtil.getSplitJointInt(threadIdList, ",");
			String where = "address like '106581391%' AND thread_id in (" + string + ")";
			Uri uri = Uri.parse("content://sms");

			operationList.add(ContentProviderOperation.newDelete(uri).withSelection(where, null).build());

			context.getContentResolver().applyBatch(uri.getAuthority(), operationList);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param context
	 * @param threadIdList
	 * @param isFilterSmsLockType true为整个会话删除，false为只删除未锁定的信息
	 * @param handler
	 * @param smsType
	 */
	public static void deleteSmsMmsConversationOperation(Context context, ArrayList<Integer> threadIdList,
			boolean isFilterSmsLockType, Handler handler, int smsType) {
		// A null or empty list returns at once. When isFilterSmsLockType is true, whole
		// conversations are deleted through the mms-sms conversations URI, so locked messages go
		// too. When it is false, SMS and MMS rows are deleted separately with "locked = 0" added,
		// so locked messages and their threads survive. The handler and smsType arguments are not
		// read here.
		try {
			if (threadIdList == null || threadIdList.size() == 0) {
				return;
			}

			String string = PrinofenCommUtil.getSplitJointInt(threadIdList, ",");
			// Thread ids are put straight into the selection text, e.g. [3, 8] gives "thread_id in
			// (3,8)", so no selection arguments are passed.
			String where = "thread_id in (" + string + ")";

			if (isFilterSmsLockType) {
				Uri uri = Uri.parse("content://mms-sms/conversations/");

				context.getContentResolver().delete(uri, where, null);
			} else {
				Uri sms_uri = Uri.parse("content://sms");
				Uri mms_uri = Uri.parse("content://mms");

				// 过滤会话中锁定的信息
				where = where + " and locked = 0";
				context.getContentResolver().delete(sms_uri, where, null);
				context.getContentResolver().delete(mms_uri, where, null);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param context
	 * @param threadIdList
	 * @param isFilterSmsLockType true为全部删除，false为只删除未锁定的信息
	 */
	public static void deleteSmsInfoOperation(Context context, ArrayList<Integer> threadIdList,
				boolean isFilterSmsLockType) {
		// SMS-only counterpart of deleteSmsMmsConversationOperation. The selection is built from
		// the joined ids and, when locked rows must be kept, " and locked = 0" is appended. The
		// delete runs as a single batch operation, and any error is only printed.
		try {

			if (threadIdList == null || threadIdList.size() == 0) {
				return;
			}
			String where;
			ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();

			String string = PrinofenCommUtil.getSplitJointInt(threadIdList, ",");
			where = "" + string + ")";
			if (!isFilterSmsLockType) {
				// 过滤会话中锁定的信息
				where = where + " and locked = 0";
			}
			Uri uri = Uri.parse("content://sms");

			operationList.add(ContentProviderOperation.newDelete(uri).withSelection(where, null).build());

			context.getContentResolver().applyBatch(uri.getAuthority(), operationList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void deleteMmsInfoOperation(Context context, ArrayList<Integer> threadIdList,
			boolean isFilterSmsLockType) {
		try {
			if (threadIdList == null || threadIdList.size() == 0) {
				return;
			}
			String where;

			ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
			String string = PrinofenCommUtil.getSplitJointInt(threadIdList, ",");
			where = "thread_id in (" + string + ")";
			if (!isFilterSmsLockType) {
				// 过滤会话中锁定的信息
				where = where + " and locked = 0";
			}
			Uri uri = Uri.parse("content://mms");

			operationList.add(ContentProviderOperation.newDelete(uri).withSelection(where, null).build());

			context.getContentResolver().applyBatch(uri.getAuthority(), operationList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新所有短信已读状态
	 * @param context 上下文
	 */
	public static void updateAllSmsReadStatus(Context context) {
		// Marks every unread SMS in the inbox and every unread MMS as read, then cancels
		// notification 1 through clearOldNotice, so the status bar matches the new state.
		try {
			ContentValues values = new ContentValues();
			values.put("read", 1);
			context.getContentResolver().update(Uri.parse("content://sms/inbox"), values, "  read = 0", null);
			context.getContentResolver().update(Uri.parse("content://mms"), values, "  read = 0", null);
			clearOldNotice(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as updateAllSmsReadStatus, but only rows whose address starts with 106581391 are
	 * changed. Notification 1 is still cancelled as a whole.
	 */
	public static void updateAll139EmailBoxReadStatus(Context context) {
		try {
			ContentValues values = new ContentValues();
			values.put("read", 1);
			context.getContentResolver().update(Uri.parse("content://sms/inbox"), values,
					"  read = 0 and address like '106581391%' ", null);
			context.getContentResolver().update(Uri.parse("content://mms"), values,
					"  read = 0 and address like '106581391%' ", null);
			clearOldNotice(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 所有短信设置为未读
	 * @param context 上下文
	 */
	public static void updateAllSmsUnRead(Context context) {
		// No selection is given, so every SMS inbox row and every MMS row is set to unread,
		// including ones that were already read. Notification 1 is then cancelled.
		try {
			ContentValues values = new ContentValues();
			values.put("read", 0);
			context.getContentResolver().update(Uri.parse("content://sms/inbox"), values, null, null);
			context.getContentResolver().update(Uri.parse("content://mms"), values, null, null);
			clearOldNotice(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows a confirmation dialog; only the left (confirm) button runs DeleteSmsListener with the
	 * activity and the given id. The right button only closes the dialog.
	 */
	public static void deleteConversation(int smsId, final Activity activity) {

		new CommonDialog(activity).setTitleResId(R.string.sms_delete_title).setMessageRes(R.string.sms_delete_msg)
				.setLeftButtonResValue(R.string.sure).setLeftListener(new DeleteSmsListener(activity, smsId))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();
	}

	/**
	 * <p>
	 * 直接删除会话信息，不弹出提示框，当大量删除会话信息时使用
	 * @param smsId
	 * @param activity
	 */
	public static void deleteConversationNotAlert(int smsId, final Activity activity) {

		// Deletes the thread at once through deleteMessageThread, using the base context. Failures
		// are only printed, so a bulk caller keeps going.
		try {
			SmsUtil.deleteMessageThread(smsId, activity.getBaseContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The returned dialog is already showing. Keep it and pass it to closeDeleteSmsProgress, which
	 * also accepts null.
	 */
	public static LoadingDialog showDeleteSmsProgress(Activity activity) {
		LoadingDialog dialog = new LoadingDialog(activity);
		dialog.setMessage(R.string.sms_delete_progress);
		dialog.show();
		return dialog;
	}

	public static void closeDeleteSmsProgress(LoadingDialog smsDeleteProgressDialog) {
		if (smsDeleteProgressDialog != null) {
			smsDeleteProgressDialog.dismiss();
		}

	}

	/**
	 * 插入发送短信到系统Sms数据库
	 * @param phoneNumber
	 * @param message
	 * @param dataActivity
	 * @return 是否插入成功
	 */
	public static boolean insertSMSOutput(String phoneNumber, String message, Activity dataActivity) {
		ContentValues cv = new ContentValues();
		cv.put("address", phoneNumber);
		cv.put("type", 2);
		cv.put("body", message);
		try {
			dataActivity.getContentResolver().insert(Uri.parse("content://sms"), cv);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * 获取本地短信时间列表
	 * @param context
	 */
	public static List<String> getLocalSmsList(Context context) {
		// Returns every SMS date in milliseconds as a string, in the provider's default order. The
		// cursor is walked from first to after-last and then closed.
		List<String> timeList = new ArrayList<String>();
		Cursor cursor = null;
		String[] projection = new String[] { "date" };

		final Uri uri = Uri.parse("content://sms");
		cursor = context.getContentResolver().query(uri, projection, null, null, null);
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			long time = cursor.getLong(cursor.getColumnIndex("date"));
			timeList.add(String.valueOf(time));
			cursor.moveToNext();
		}
		cursor.close();
		return timeList;
	}

	public static void sendSms(String text, String phoneNumber, Activity activity) {

		// Only numbers accepted by Validate.isMobileNO are sent; anything else returns without
		// sending or recording.
		if (Validate.isMobileNO(phoneNumber)) {
			SmsManager manager = SmsManager.getDefault();
			ArrayList<String> texts = manager.divideMessage(text);
			ArrayList<PendingIntent> sentIntentList = new ArrayList<PendingIntent>(texts.size());
			ArrayList<PendingIntent> deliverIntentList = new ArrayList<PendingIntent>(texts.size());
			// Every part gets a sent and a delivered PendingIntent. Because each one is built from
			// the same action with request code 0, Android returns the same PendingIntent object
			// for every part.
			for (int i = 0; i < texts.size(); i++) {
				Intent sentIntent = new Intent("SENT_SMS_ACTION");
				Intent deliverIntent = new Intent("DELIVERED_SMS_ACTION");
				sentIntentList.add(PendingIntent.getBroadcast(activity, 0, sentIntent, PendingIntent.FLAG_IMMUTABLE));
				deliverIntentList.add(PendingIntent.getBroadcast(activity, 0, deliverIntent, PendingIntent.FLAG_IMMUTABLE));
			}
			manager.sendMultipartTextMessage(phoneNumber, null, texts, sentIntentList, deliverIntentList);
			// The outgoing copy is written to the SMS table after the text is handed to
			// SmsManager, whatever the later send result.
			insertSMSOutput(phoneNumber, text, activity);
		}
	}

	/**
	 * Scans the loaded contacts in order and returns the photo id of the first one whose trimmed
	 * name equals the given name exactly. Returns -1 for a null name or no match.
	 */
	public static int getPhotoIdByName(String name) {
		if (name == null) {
			return -1;
		}
		Iterator<ContactBean> iterator = ContactManager2.getInstance().loadContacts().iterator();
		while (iterator.hasNext()) {
			ContactBean contact = iterator.next();
			if (contact.getName().trim().equals(name)) {
				return contact.getPhotoId();
			}
		}
		return -1;
	}

	/**
	 * Both the given phone and each contact number are normalised with getNumerToPhone before
	 * comparing, so formatting differences do not prevent a match. Returns the first matching
	 * contact id, or -1.
	 */
	public static int getContactIdByPhone(String phone) {
		if (phone == null) {
			return -1;
		}
		Iterator<SmsContactInfo> iterator = ContactManager2.getInstance().getSmsContactList().iterator();
		while (iterator.hasNext()) {
			SmsContactInfo contact = iterator.next();
			String phoneNumber = StringOperate.getNumerToPhone(phone);
			if (StringOperate.getNumerToPhone(contact.getNumber()).trim().equals(phoneNumber)) {
				return contact.getId();
			}
		}
		return -1;
	}

	/**
	 * Collects each contact's number, normalised and passed through splitSpaceToStr. Contacts with
	 * an empty number are skipped, so the result can be shorter than the input.
	 */
	public static List<String> getNumbers(List<SmsContactInfo> contactList) {
		StringBuilder sb = new StringBuilder();
		int size = contactList.size();
		List<String> numbers = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			SmsContactInfo contact = contactList.get(i);
			if (!StringOperate.isEmpty(contact.getNumber())) {
				numbers.add(StringOperate.splitSpaceToStr(StringOperate.getNumerToPhone(contact.getNumber()), ""));
			}
		}
		return numbers;
	}

	/**
	 * Builds the recipient list from the map keys rather than the SmsContactInfo values, in the
	 * map's iteration order.
	 */
	public static List<String> getGroupSendNumbers(Map<String, SmsContactInfo> contactMap) {
		List<String> numbers = new ArrayList<String>();
		for (Map.Entry<String, SmsContactInfo> entry : contactMap.entrySet()) {
			numbers.add(StringOperate.getNumerToPhone(StringOperate.splitToStr(entry.getKey(), "")));
		}
		return numbers;
	}

	/**
	 * 会话列表
	 * @param context
	 * @param choice 会话ID，或 {@link #CONVERSATION_ALL}、{@link #CONVERSATION_NUMBER_ORDER}
	 */
	public static ArrayList<ConversationInfo> getConversationList(Context context, long choice) {

		// Returns null for CONVERSATION_NULL and when the query yields no rows. Otherwise it
		// returns one ConversationInfo per thread that has messages and a usable address. An
		// exception during the scan stops it but still returns what was built so far.
		ArrayList<ConversationInfo> conversationList = null;
		HashMap<Long, String> recipientIdsCache = null;

		if (choice == CONVERSATION_NULL) {
			return conversationList;
		}

		String[] projection;
		if (choice == CONVERSATION_ALL) {
			// Full statement for all threads, newest first. Result columns are 0 id, 1 date, 2
			// message_count, 3 recipient_ids, 4 snippet, 5 snippet_cs, 6 read, 7 type, 8 error, 9
			// has_attachment, 10 address; the loop below reads them by these indexes. The join
			// fills address only when recipient_ids is a single canonical id.
			projection = new String[] { "t._id,t.date,t.message_count,t.recipient_ids,t.snippet,t.snippet_cs,t.read,t.type"
					+ "," + "t.error,t.has_attachment,c.address FROM threads t LEFT JOIN canonical_addresses c on"
					+ " t.recipient_ids = c._id ORDER BY t.date DESC --" };
		} else if (choice == CONVERSATION_NUMBER_ORDER) {
			// (c.address + 0) makes SQLite compare addresses as numbers, so 95 sorts before 100.
			// Addresses without a leading number convert to 0 and sort first.
			projection = new String[] { "t._id,t.date,t.message_count,t.recipient_ids,t.snippet,t.snippet_cs,t.read,t.type"
					+ "," + "t.error,t.has_attachment,(c.address + 0) AS number FROM threads t "
					+ "LEFT JOIN canonical_addresses c on" + " t.recipient_ids = c._id ORDER BY number ASC --" };
		} else {
			// The thread id is concatenated into the SQL, which is safe only because choice is a
			// long. At most one row comes back.
			projection = new String[] { "t._id,t.date,t.message_count,t.recipient_ids,t.snippet,t.snippet_cs,t.read,t.type"
					+ "," + "t.error,t.has_attachment,c.address from threads"
					+ " t LEFT JOIN canonical_addresses c on t.recipient_ids = c._id where t._id =" + choice + " --" };
		}

		Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/"), projection, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			conversationList = new ArrayList<ConversationInfo>();
			Map<String, SmsContactInfo> contactMap = ContactManager2.getInstance().getContactMap();
			try {
				if (cursor.moveToFirst()) {
					do {
						ConversationInfo conversation = new ConversationInfo();
						conversation.setId(cursor.getInt(0));
						conversation.setSmsDate(cursor.getLong(1));
						conversation.setHasAttachment(cursor.getInt(9) == 1);
						// Threads whose message_count is 0 are skipped entirely, so empty threads
						// never reach the list.
						if (cursor.getInt(2) > 0) {
							conversation.setCount(cursor.getInt(2));
							conversation.setRecipientIds(cursor.getString(3));
							// 是否含有主题，主题编码和转换
							String content = getSmsConversationContent(cursor, context);
							conversation.setSmsContent(content);
							conversation.setRead(cursor.getInt(6) == 1);
							// type 1 marks a thread with several recipients. Its address column is
							// empty, so numbers are resolved from recipient_ids instead.
							conversation.setMulti(cursor.getInt(7) == 1);
							conversation.setError(cursor.getInt(8) == 1);
							if (conversation.isMulti()) {
								// The canonical-address table is read at most once per call, and
								// only if at least one multi-recipient thread appears.
								if (recipientIdsCache == null) {
									recipientIdsCache = getRecipientIdsCache(context);
								}
								// recipient_ids is space-separated, e.g. "4 9". Each id is looked
								// up in the cache and normalised.
								String[] recipientIds = conversation.getRecipientIds().split(" ");
								ArrayList<String> phoneList = new ArrayList<String>();
								StringBuilder sb = new StringBuilder();
								for (int i = 0; i < recipientIds.length; i++) {

									String phoneNumber = StringOperate.getNumerToPhone(recipientIdsCache
											.get(Long.valueOf(recipientIds[i])));

									phoneList.add(phoneNumber);
									SmsContactInfo contact = contactMap.get(phoneNumber);
									if (contact != null) {
										sb.append(contact.getName());
									} else {
										sb.append(phoneNumber);
									}
									sb.append(",");
								}
								conversation.setPhoneList(phoneList);
								// The display name joins contact names, or raw numbers for unknown
								// ones, with commas, and the trailing comma is dropped. For
								// example a contact "Li" plus unknown 13900000000 gives
								// "Li,13900000000".
								conversation.setDisplayName(sb.substring(0, sb.length() - 1));
							} else {
								String strNumber = StringOperate.getNumerToPhone(cursor.getString(10));
								if (strNumber == null) {
									// Inside a do-while, continue jumps to the moveToNext() test,
									// so the scan goes on and only this thread is left out.
									continue;
								}

								String lookupNumber = strNumber;
								// Long numbers with this prefix are matched to contacts by their
								// last 11 characters. The stored phone and the yellow-page lookup
								// still use the full number.
								if (strNumber.startsWith(PRINOFEN_PHONE_BEGIN) && strNumber.length() > 15) {
									lookupNumber = strNumber.substring(strNumber.length() - 11, strNumber.length());
								}

								SmsContactInfo contact = contactMap.get(lookupNumber);
								conversation.addPhone(strNumber);
								if (contact != null) {
									conversation.setDisplayName(contact.getName());
								} else {
									// For numbers with no contact, the name comes from
									// PhoneNumberQuery.getYellowPageNameOrUnknown.
									conversation.setDisplayName(PhoneNumberQuery.getYellowPageNameOrUnknown(strNumber));
								}
							}
							conversationList.add(conversation);
						}
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				LogUtils.e("", "" + e.getMessage());
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}

		return conversationList;
	}

	/**
	 * 获取彩信和短信合并的收藏列表，按时间排序
	 * @param context
	 */
	public static ArrayList<ConversationInfo> getSmsMMSCollectionList(Context context) {
		// Merges the starred (locked) SMS and MMS lists into one new list and sorts it with
		// ConversationDateComparator. Either source may be null and is then skipped, so the result
		// is never null but can be empty.
		ArrayList<ConversationInfo> SmsMMSCollectionList = new ArrayList<ConversationInfo>();

		ArrayList<ConversationInfo> smslist = getSmsCollectionList(context);
		ArrayList<ConversationInfo> mmslist = getMmsCollectionList(context);

		if (smslist != null) {
			SmsMMSCollectionList.addAll(smslist);
		}

		if (mmslist != null) {
			SmsMMSCollectionList.addAll(mmslist);
		}

		// 按时间排序
		try {

			synchronized (SmsMMSCollectionList) {
				Collections.sort(SmsMMSCollectionList, new ConversationDateComparator());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return SmsMMSCollectionList;
	}
	
	/**
	 * 获取收藏的短信列表
	 * @param context
	 */
	public static ArrayList<ConversationInfo> getSmsCollectionList(Context context) {

		// Builds one entry per locked SMS, not per thread. Two locked messages in the same thread
		// give two entries sharing the thread id but with different collection ids. Unlike
		// getConversationList, threads with a zero message_count are not skipped. Returns null
		// when no locked SMS exists.
		ArrayList<ConversationInfo> smsCollectionList = null;
		HashMap<Long, String> recipientIdsCache = null;

		// Same column layout as the conversation query for indexes 0 to 10, plus 11 SMS id, 12
		// locked and 13 body. Content shows the message body (index 13), not the thread snippet.
		String[] projection = { "t._id,t.date,t.message_count,t.recipient_ids,t.snippet,t.snippet_cs,t.read,t.type"
				+ ","
				+ "t.error,t.has_attachment,c.address,c._id,c.locked,c.body FROM sms c LEFT JOIN threads t on c.thread_id = t._id WHERE c.locked = 1 "
				+ "  ORDER BY t.date DESC --" };
		Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/"), projection, null, null, null);
		if (cursor != null && cursor.getCount() != 0) {
			smsCollectionList = new ArrayList<ConversationInfo>();
			Map<String, SmsContactInfo> contactMap = ContactManager2.getInstance().getContactMap();
			try {
				if (cursor.moveToFirst()) {

					do {

						ConversationInfo conversation = new ConversationInfo();
						conversation.setId(cursor.getInt(0));
						conversation.setSmsDate(cursor.getLong(1));

						conversation.setHasAttachment(cursor.getInt(9) == 1);

						conversation.setCount(cursor.getInt(2));

						conversation.setRecipientIds(cursor.getString(3));
						conversation.setSmsContent(cursor.getString(13));
						conversation.setRead(cursor.getInt(6) == 1);
						conversation.setMulti(cursor.getInt(7) == 1);
						conversation.setError(cursor.getInt(8) == 1);
						if (conversation.isMulti()) {
							if (recipientIdsCache == null) {
								recipientIdsCache = getRecipientIdsCache(context);
							}
							String[] recipientIds = conversation.getRecipientIds().split(" ");
							ArrayList<String> phoneList = new ArrayList<String>();
							StringBuilder sb = new StringBuilder();
							for (int i = 0; i < recipientIds.length; i++) {

								String phoneNumber = StringOperate.getNumerToPhone(recipientIdsCache
										.get(Long.valueOf(recipientIds[i])));

								phoneList.add(phoneNumber);
								SmsContactInfo contact = contactMap.get(phoneNumber);
								if (contact != null) {
									sb.append(contact.getName());
								} else {
									sb.append(phoneNumber);
								}
								sb.append(",");
							}
							conversation.setPhoneList(phoneList);
							conversation.setDisplayName(sb.substring(0, sb.length() - 1));
						} else {
							String strNumber = StringOperate.getNumerToPhone(cursor.getString(10));
							if (strNumber == null) {
								continue;
							}

							String lookupNumber = strNumber;
							if (strNumber.startsWith(PRINOFEN_PHONE_BEGIN) && strNumber.length() > 15) {
								lookupNumber = strNumber.substring(strNumber.length() - 11, strNumber.length());
							}

							SmsContactInfo contact = contactMap.get(lookupNumber);
							conversation.addPhone(strNumber);
							if (contact != null) {
								conversation.setDisplayName(contact.getName());
							} else {
								conversation.setDisplayName(PhoneNumberQuery.getYellowPageNameOrUnknown(strNumber));
							}
						}
						// The collection id is the SMS row id, which later updates of the starred
						// status need; the thread id alone would not identify the message.
						conversation.setCollectionId(cursor.getInt(11));// 收藏短信id
						conversation.setCollectionStatus(cursor.getInt(12));// 收藏短信状态
						smsCollectionList.add(conversation);
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}

		return smsCollectionList;
	}

	/**
	 * 获取收藏的彩信列表
	 * @param context
	 */
	public static ArrayList<ConversationInfo> getMmsCollectionList(Context context) {

		// Returns null for a null context or when no MMS is locked. Each locked MMS becomes one
		// entry whose id is its thread id and whose collection id is the MMS row id. Entries whose
		// address cannot be resolved are dropped.
		ArrayList<ConversationInfo> MmsCollectionList = null;
		if (context == null) {
			return MmsCollectionList;
		}

		Cursor cursor = null;

		try {
			String[] projectionMMS = { "", "thread_id", "date", "sub", "sub_cs", "locked" };

			cursor = getMmsCollectListByThreadId(context, projectionMMS, Uri.parse("content://mms"));

			if (cursor == null || cursor.getCount() == 0) {
				return MmsCollectionList;
			}

			Map<String, SmsContactInfo> contactMap = ContactManager2.getInstance().getContactMap();

			if (cursor != null && cursor.moveToFirst()) {

				MmsCollectionList = new ArrayList<ConversationInfo>();

				do {

					ConversationInfo conversation = new ConversationInfo();

					// Column 1 is thread_id and column 0 is the MMS row id, following the order of
					// projectionMMS.
					conversation.setId(cursor.getInt(1));
					conversation.setCollectionId(cursor.getInt(0));// 收藏短信id
					conversation.setCollectionStatus(cursor.getInt(5));// 收藏短信状态，0：未收藏；1：收藏
					long date = cursor.getLong(2);
					conversation.setSmsDate(date * 1000L);// 因为从数据库中读取date的数据是s为单位的时间，要转化为ms
					conversation.setHasAttachment(true);

					conversation.setMulti(false);

					// The subject is decoded with its charset from sub_cs. A null result, or the
					// literal text "null", falls back to the empty_subject string.
					String content = CommonUtil.getPduSubString(cursor.getInt(4), cursor.getString(3));
					if (content != null && !content.equalsIgnoreCase("null")) {
						conversation.setSmsContent(content);
					} else {
						conversation.setSmsContent(context.getString(R.string.empty_subject));
					}

					// The address comes from the thread's recipients, not from the message's own
					// address rows, through two provider queries per entry.
					String strNumber = StringOperate.getNumerToPhone(getMmsCollectionNumberById(context,
							cursor.getInt(1)));

					if (strNumber != null) {
						String lookupNumber = strNumber;
						if (strNumber.startsWith(PRINOFEN_PHONE_BEGIN) && strNumber.length() > 15) {
							lookupNumber = strNumber.substring(strNumber.length() - 11, strNumber.length());
						}

						SmsContactInfo contact = contactMap.get(lookupNumber);
						conversation.addPhone(strNumber);
						if (contact != null) {
							conversation.setDisplayName(contact.getName());
						} else {
							conversation.setDisplayName(PhoneNumberQuery.getYellowPageNameOrUnknown(strNumber));
						}
						MmsCollectionList.add(conversation);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return MmsCollectionList;
	}

	public static String getMmsCollectionNumber(Context context, long Id) {

		String addressStr = "";

		if (Id <= 0) {
			return addressStr;
		}

		String[] projection = new String[] { "address" };
		String where = null;
		Cursor cursor = context.getContentResolver().query(Uri.parse("content://mms/" + Id + "/addr"), projection,
				where, null, null);

		if (cursor == null || cursor.getCount() == 0) {
			return addressStr;
		}

		try {
			if (cursor.moveToFirst()) {
				addressStr = cursor.getString(0);
			}
		} finally {
			cursor.close();
		}

		return addressStr;
	}

	/**
	 * Takes a thread id, not a message id. It first reads the thread's recipient_ids and then
	 * looks that value up under canonical-address. Returns an empty string when either query finds
	 * nothing or Id is zero or below.
	 */
	public static String getMmsCollectionNumberById(Context context, long Id) {

		String addressStr = "";

		if (Id <= 0) {
			return addressStr;
		}

		String[] projection = new String[] { "recipient_ids" };
		String where = null;

		Cursor cursor = context.getContentResolver().query(
				Uri.parse("content://mms-sms/conversations/" + Id + "/recipients"), projection, where, null, null);

		if (cursor == null || cursor.getCount() == 0) {
			return addressStr;
		}

		String recipient_ids = "";
		try {
			if (cursor.moveToFirst()) {
				recipient_ids = cursor.getString(0);
			}

		} finally {
			cursor.close();
		}

		Cursor mmsaddr = context.getContentResolver().query(
				Uri.parse("content://mms-sms/canonical-address/" + recipient_ids), new String[] { "address" }, null,
				null, null);

		if (mmsaddr == null || mmsaddr.getCount() == 0) {
			return addressStr;
		}

		try {
			if (mmsaddr.moveToFirst()) {
				addressStr = mmsaddr.getString(0);
			}
		} finally {
			mmsaddr.close();
		}

		return addressStr;
	}

	/**
	 * 过滤出邮箱会话
	 * @param conversationList
	 */
	public static void getMailboxSms(ArrayList<ConversationInfo> conversationList) {
		// Keeps, in the caller's list, only conversations whose first phone passes the mailbox
		// test. The list is cleared and refilled, so the caller's reference stays valid and the
		// date order is kept. If any entry has no phone, the exception comes before clear(), so
		// the list stays as it was.
		if (conversationList == null || conversationList.size() == 0) {
			return;
		}

		try {
			ArrayList<ConversationInfo> mailboxList = new ArrayList<ConversationInfo>();

			int count = conversationList.size();
			ArrayList<String> phoneList;
			for (int i = 0; i < count; i++) {
				ConversationInfo conversationInfo = conversationList.get(i);
				phoneList = conversationInfo.getPhoneList();
				String phone = phoneList.get(0);
				if (phone.contains("")) {
					mailboxList.add(conversationInfo);
				}
			}
			conversationList.clear();
			conversationList.addAll(mailboxList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads all conversations, adds locked counts, and puts each conversation into exactly one
	 * group; the first matching test wins. The order is: multi-recipient, non-SMS number, mailbox
	 * prefix, prinofen prefix, multi-number prefixes, known contact, yellow-page name, valid
	 * mobile number, other. Returns null when there are no conversations or when a sort-delete
	 * starts during the scan.
	 */
	public static ArrayList<SmsIntelligentGroupBean> getSmsIntelligentGroupList(Context context, Handler handler) {

		ArrayList<SmsIntelligentGroupBean> sortedGroupList = null;
		try {
			ArrayList<ConversationInfo> unSortedConversationList = getConversationList(context, CONVERSATION_ALL);
			if (unSortedConversationList == null || unSortedConversationList.size() == 0) {
				return null;
			}

			ArrayList<ConversationInfo> multiGroupList = new ArrayList<ConversationInfo>();
			ArrayList<ConversationInfo> wappushGroupList = new ArrayList<ConversationInfo>();
			ArrayList<ConversationInfo> mailboxGroupList = new ArrayList<ConversationInfo>();
			ArrayList<ConversationInfo> prinofenGroupList = new ArrayList<ConversationInfo>();
			ArrayList<ConversationInfo> multinumberGroupList = new ArrayList<ConversationInfo>();
			ArrayList<ConversationInfo> contactGroupList = new ArrayList<ConversationInfo>();
			ArrayList<ConversationInfo> strangerGroupList = new ArrayList<ConversationInfo>();
			ArrayList<ConversationInfo> yellowGroupList = new ArrayList<ConversationInfo>();
			ArrayList<ConversationInfo> otherGroupList = new ArrayList<ConversationInfo>();

			// 统计收藏短信
			countLockedSms(unSortedConversationList, context);

			ContactManager2 contactManager = ContactManager2.getInstance();
			contactManager.loadContacts();
			for (int i = 0; i < unSortedConversationList.size(); i++) {
				ConversationInfo conversationInfo = unSortedConversationList.get(i);
				String phone = conversationInfo.getPhoneList().get(0);
				// Validity is computed for every conversation, but it is only used to split
				// strangers from others when no earlier group matched.
				boolean isMobileNO = isPhoneMobileNumberValid(phone);
				if (conversationInfo.isMulti()) {
					multiGroupList.add(conversationInfo);
				} else if (!StringOperate.isSmsNumber(phone)) {
					wappushGroupList.add(conversationInfo);
				} else if (phone.startsWith(MAILBOX_PHONE_BEGIN)) {
					mailboxGroupList.add(conversationInfo);
				} else if (phone.startsWith(PRINOFEN_PHONE_BEGIN)) {
					prinofenGroupList.add(conversationInfo);
				} else if (phone.startsWith(MULIT_NUMBER_PREFIX1) || phone.startsWith(MULIT_NUMBER_PREFIX2)
						|| phone.startsWith(MULIT_NUMBER_PREFIX3)) {
					multinumberGroupList.add(conversationInfo);
				} else {
					boolean isContact = false;
					String yellowPageName = null;
					// A number counts as a contact if ContactManager2 gives it a display name, or
					// failing that if it is a key of the loaded contact map.
					String contactName = ContactManager2.getDisplayName(phone);
					if (TextUtils.isEmpty(contactName)) {
						if (contactManager.getContactMap() != null && contactManager.getContactMap().containsKey(phone)) {
							isContact = true;
						}
					} else {
						isContact = true;
					}
					if (!isContact) {
						yellowPageName = PhoneNumberQuery.getYellowPageName(phone);
					}
					if (isContact) {
						contactGroupList.add(conversationInfo);
					} else if (!StringOperate.isEmpty(yellowPageName)) {
						// A yellow-page match also replaces the conversation's display name, so
						// the change shows wherever this object is used later.
						conversationInfo.setDisplayName(yellowPageName);
						yellowGroupList.add(conversationInfo);
					} else if (isMobileNO) {
						strangerGroupList.add(conversationInfo);
					} else {
						otherGroupList.add(conversationInfo);
					}
				}
				// 如果正在进行排序删除会话，就停止本方法
				if (SmsConversationSortDeleteActivity.sortDeleteActive) {
					return null;
				}

				// Sends progress as message what=6 with arg1 set to the index, at 10, 20, 30 and
				// so on; indexes 0 to 9 send nothing. A null handler only skips the message.
				if (i >= 10 && i % 10 == 0) {
					Message msg = new Message();
					msg.arg1 = i;
					msg.what = 6;
					if (handler != null) {
						handler.sendMessage(msg);
					}
				}
			}
			// Groups are added only when non-empty and always in the fixed id order 0 to 8. Group
			// ids therefore stay stable, but list positions shift when groups are missing.
			sortedGroupList = new ArrayList<SmsIntelligentGroupBean>();
			if (multiGroupList.size() != 0) {
				SmsIntelligentGroupBean smsIntelligentGroup = new SmsIntelligentGroupBean();
				smsIntelligentGroup.setGroupId(0);
				smsIntelligentGroup.setSmsGroupName(context.getResources().getString(R.string.sms_mulit_group));
				smsIntelligentGroup.setSmsGroupConversationList(multiGroupList);
				sortedGroupList.add(smsIntelligentGroup);
			}
			if (wappushGroupList.size() != 0) {
				SmsIntelligentGroupBean smsIntelligentGroup = new SmsIntelligentGroupBean();
				smsIntelligentGroup.setGroupId(1);
				smsIntelligentGroup.setSmsGroupName(context.getResources().getString(R.string.sms_wappush_group));
				smsIntelligentGroup.setSmsGroupConversationList(wappushGroupList);
				sortedGroupList.add(smsIntelligentGroup);
			}
			if (mailboxGroupList.size() != 0) {
				SmsIntelligentGroupBean smsIntelligentGroup = new SmsIntelligentGroupBean();
				smsIntelligentGroup.setGroupId(2);
				smsIntelligentGroup.setSmsGroupName(context.getResources().getString(R.string.sms_mailbox_group));
				smsIntelligentGroup.setSmsGroupConversationList(mailboxGroupList);
				sortedGroupList.add(smsIntelligentGroup);
			}
			if (prinofenGroupList.size() != 0) {
				SmsIntelligentGroupBean smsIntelligentGroup = new SmsIntelligentGroupBean();
				smsIntelligentGroup.setGroupId(3);
				smsIntelligentGroup.setSmsGroupName(context.getResources().getString(R.string.sms_prinofen_group));
				smsIntelligentGroup.setSmsGroupConversationList(prinofenGroupList);
				sortedGroupList.add(smsIntelligentGroup);
			}
			if (multinumberGroupList.size() != 0) {
				SmsIntelligentGroupBean smsIntelligentGroup = new SmsIntelligentGroupBean();
				smsIntelligentGroup.setGroupId(4);
				smsIntelligentGroup.setSmsGroupName(context.getResources().getString(R.string.sms_mulitnunber_group));
				smsIntelligentGroup.setSmsGroupConversationList(multinumberGroupList);
				sortedGroupList.add(smsIntelligentGroup);
			}
			if (contactGroupList.size() != 0) {
				SmsIntelligentGroupBean smsIntelligentGroup = new SmsIntelligentGroupBean();
				smsIntelligentGroup.setGroupId(5);
				smsIntelligentGroup.setSmsGroupName(context.getResources().getString(R.string.sms_contact_group));
				smsIntelligentGroup.setSmsGroupConversationList(contactGroupList);
				sortedGroupList.add(smsIntelligentGroup);
			}
			if (strangerGroupList.size() != 0) {
				SmsIntelligentGroupBean smsIntelligentGroup = new SmsIntelligentGroupBean();
				smsIntelligentGroup.setGroupId(6);
				smsIntelligentGroup.setSmsGroupName(context.getResources().getString(R.string.sms_stranger_group));
				smsIntelligentGroup.setSmsGroupConversationList(strangerGroupList);
				sortedGroupList.add(smsIntelligentGroup);
			}
			if (yellowGroupList.size() != 0) {
				SmsIntelligentGroupBean smsIntelligentGroup = new SmsIntelligentGroupBean();
				smsIntelligentGroup.setGroupId(7);
				smsIntelligentGroup.setSmsGroupName(context.getResources().getString(R.string.sms_yellow_group));
				smsIntelligentGroup.setSmsGroupConversationList(yellowGroupList);
				sortedGroupList.add(smsIntelligentGroup);
			}
			if (otherGroupList.size() != 0) {
				SmsIntelligentGroupBean smsIntelligentGroup = new SmsIntelligentGroupBean();
				smsIntelligentGroup.setGroupId(8);
				smsIntelligentGroup.setSmsGroupName(context.getResources().getString(R.string.sms_other_group));
				smsIntelligentGroup.setSmsGroupConversationList(otherGroupList);
				sortedGroupList.add(smsIntelligentGroup);
			}

			return sortedGroupList;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sortedGroupList;
	}

	/**
	 * 计算收藏短信(读取手机数据库中locked的值)
	 * @param conversationInfoList
	 * @param context
	 */
	public static boolean countLockedSms(ArrayList<ConversationInfo> conversationInfoList, Context context) {
		// One grouped query counts locked SMS per thread_id. The count is added to each
		// conversation's existing lockedTotal, so calling this twice on the same list doubles the
		// totals. For example, thread 12 with 3 locked messages adds 3. Returns true only when
		// rows were found and every conversation was processed.
		Cursor cursor = null;
		boolean isShowLocked = false;

		try {
			if (conversationInfoList == null || conversationInfoList.size() == 0) {
				return isShowLocked;
			}

			String[] PROJECTION = new String[] { "thread_id" + ",count(" + "thread_id) as cnt from sms where "
					+ "locked" + "='1' group by thread_id -- " };

			// The whole grouped statement sits in the projection and is ended with "--", so the
			// query runs against the sms table directly; MMS rows are not counted.
			cursor = context.getContentResolver().query(Uri.parse("content://sms"), PROJECTION, null, null, null);

			if (cursor == null || !cursor.moveToFirst() || cursor.getCount() <= 0) {
				return isShowLocked;
			}
			Map<String, Integer> map = new HashMap<String, Integer>();
			do {
				String threadId = cursor.getString(0);
				int count = cursor.getInt(1);
				map.put(threadId, count);
			} while (cursor.moveToNext());
			for (ConversationInfo temp : conversationInfoList) {

				// Map keys are thread ids read as strings, so the conversation id is converted to
				// a string before lookup. Threads without locked messages add 0.
				String phoneKey = String.valueOf(temp.getId());
				int value = 0;
				if (map.containsKey(phoneKey) && map.get(phoneKey) != null) {
					value = map.get(String.valueOf(temp.getId()));
				}
				temp.setLockedTotal(temp.getLockedTotal() + value);
			}

			isShowLocked = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return isShowLocked;
	}

	/**
	 * Sums getUnreadCount over the list. It is only meaningful after countUnreadSms or
	 * countUnreadMms has filled those counts; otherwise it returns whatever the beans held.
	 */
	public static int getMailboxUnreadSMSCount(List<ConversationInfo> conversationList) {
		int unreadCount = 0;
		if (conversationList == null || conversationList.size() == 0) {
			return unreadCount;
		}

		try {
			for (int i = 0; i < conversationList.size(); i++) {
				unreadCount += conversationList.get(i).getUnreadCount();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return unreadCount;
	}

	/**
	 * 设置邮箱短信标题
	 * @param conversationList
	 */
	public static void setMailboxTitle(List<ConversationInfo> conversationList) {
		// Changes each mailbox conversation in place: display name, mail theme and shown content.
		// Each item has its own try block, so one malformed snippet leaves that item unchanged and
		// the rest are still processed.
		LogUtils.d(TAG, "setMailboxTitle==========" + (conversationList == null ? 0 : conversationList.size()));
		if (conversationList == null || conversationList.size() == 0) {
			return;
		}

		LogUtils.d(TAG, "setMailboxTitle====1======");

		int count = conversationList.size();
		for (int i = 0; i < count; i++) {
			try {

				LogUtils.d(TAG, "for()====2======" + i);

				ConversationInfo conversationInfo = conversationList.get(i);

				String title = conversationInfo.getPhoneList().get(0);
				if (title.contains("")) {
					String oldContents = conversationInfo.getSmsContent();
					String mailTheme = "";
					LogUtils.d(TAG, "" + oldContents);

					String newContents = oldContents;
					// When the snippet holds "[", the display name becomes the text between the
					// first "[" and the first "]". For example "[Inbox] new" gives "Inbox". If "]"
					// is missing, substring throws and this item is left unchanged.
					if (oldContents.contains("[")) {
						title = oldContents.substring(oldContents.indexOf("[") + 1, oldContents.indexOf("]"));
					}
					int pos = oldContents.length();
					if (oldContents.contains("")) {
						if (oldContents.contains("")) {
							mailTheme = oldContents.substring(oldContents.indexOf("") + 3, oldContents.indexOf(""));
							newContents = oldContents.substring(oldContents.indexOf("") + 3, pos - 1);
						} else {
							mailTheme = oldContents.substring(oldContents.indexOf("") + 3, pos - 1);
							newContents = "";
						}
					} else if (oldContents.contains("")) {
						newContents = oldContents.substring(oldContents.indexOf("") + 3, pos - 1);
					}

					LogUtils.d(TAG, "title==========" + title);
					LogUtils.d(TAG, "mailTheme======" + mailTheme);
					LogUtils.d(TAG, "newContents====" + newContents);
					conversationInfo.setMailTheme(mailTheme);
					conversationInfo.setDisplayName(title);
					conversationInfo.setSmsContent(newContents);
				}

			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.d(TAG, "setMailboxTitle==========" + e.toString());
			}
		}
	}

	/**
	 * 过滤空信息
	 * @param conversationList
	 */
	public static void filterEmptySMS(List<ConversationInfo> conversationList) {
		// Removes conversations whose message count is 0 from the caller's list. It collects them
		// first and calls removeAll afterwards, so the indexed loop is not changed while it runs.
		if (conversationList == null || conversationList.size() == 0) {
			return;
		}

		try {
			List<ConversationInfo> removedList = new ArrayList<ConversationInfo>();

			int count = conversationList.size();
			for (int i = 0; i < count; i++) {
				ConversationInfo conversationInfo = conversationList.get(i);
				if (conversationInfo.getCount() == 0) {
					removedList.add(conversationInfo);
				}
			}
			conversationList.removeAll(removedList);
			removedList.clear();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 过滤掉邮箱会话
	 * @param conversationList
	 */
	public static void filterMailboxSms(ArrayList<ConversationInfo> conversationList) {
		// Opposite of getMailboxSms: keeps only conversations whose first phone fails the mailbox
		// test. The list is refilled in place and keeps its order.
		LogUtils.resetTime();
		if (conversationList == null || conversationList.size() == 0) {
			return;
		}

		try {
			ArrayList<ConversationInfo> keptList = new ArrayList<ConversationInfo>();

			int count = conversationList.size();
			ArrayList<String> phoneList;
			for (int i = 0; i < count; i++) {
				ConversationInfo conversationInfo = conversationList.get(i);
				phoneList = conversationInfo.getPhoneList();
				String phone = phoneList.get(0);
				if (!phone.contains("")) {
					keptList.add(conversationInfo);
				}
			}
			conversationList.clear();
			conversationList.addAll(keptList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		LogUtils.time("", "--------短信列表过滤139---------------");
	}

	/**
	 * One grouped query counts unread SMS per thread. Counts are added only to conversations whose
	 * thread is marked unread, and they add to any existing unreadCount, so calling it twice
	 * doubles them. Returns true only when some unread SMS exists and every conversation was
	 * processed.
	 */
	public static boolean countUnreadSms(ArrayList<ConversationInfo> conversationList, Context context) {
		Cursor cursor = null;
		boolean isShowLocked = false;

		try {
			if (conversationList == null || conversationList.size() == 0) {
				return isShowLocked;
			}

			String[] PROJECTION = new String[] { "thread_id" + ",count(" + "thread_id) as cnt from sms where "
					+ "read" + "='0' group by thread_id -- " };

			cursor = context.getContentResolver().query(Uri.parse("content://sms"), PROJECTION, null, null, null);

			if (cursor == null || !cursor.moveToFirst() || cursor.getCount() <= 0) {
				return isShowLocked;
			}
			Map<String, Integer> map = new HashMap<String, Integer>();
			do {
				String threadId = cursor.getString(0);
				int count = cursor.getInt(1);
				map.put(threadId, count);
			} while (cursor.moveToNext());

			for (ConversationInfo temp : conversationList) {
				if (temp.isRead()) {
					continue;
				}

				String phoneKey = String.valueOf(temp.getId());
				int value = 0;
				if (map.containsKey(phoneKey) && map.get(phoneKey) != null) {
					value = map.get(String.valueOf(temp.getId()));
				}
				temp.setUnreadCount(temp.getUnreadCount() + value);
			}

			isShowLocked = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return isShowLocked;
	}

	/**
	 * 计算彩信未读
	 * @param conversationList
	 * @param context
	 */
	public static boolean countUnreadMms(ArrayList<ConversationInfo> conversationList, Context context) {

		// Counts unread MMS per thread from the MMS inbox and adds the counts to unread
		// conversations, the same way countUnreadSms does for SMS. The result is true only when at
		// least one unread MMS was found.
		Cursor cursor = null;
		boolean isShowLocked = false;

		try {
			String[] PROJECTION = new String[] { "thread_id" + ",count(" + "thread_id" + ") as cnt " };

			// The selection closes the parenthesis the provider's query builder puts around a
			// selection and opens a new one. The statement therefore ends as "(read='0') group by
			// ( thread_id )", which produces one count row per thread.
			cursor = context.getContentResolver().query(Uri.parse("content://mms/inbox"), PROJECTION,
					"read" + "='0') group by ( thread_id", null, null);

			if (cursor == null || !cursor.moveToFirst() || cursor.getCount() <= 0) {
				return isShowLocked;
			}
			Map<String, Integer> map = new HashMap<String, Integer>();
			do {
				String threadId = cursor.getString(0);
				int count = cursor.getInt(1);
				map.put(threadId, count);
			} while (cursor.moveToNext());

			for (ConversationInfo temp : conversationList) {
				if (temp != null && !temp.isRead()) {
					String phoneKey = String.valueOf(temp.getId());
					int value = 0;

					if (map.containsKey(phoneKey) && map.get(phoneKey) != null) {
						value = map.get(String.valueOf(temp.getId()));
					}
					temp.setUnreadCount(temp.getUnreadCount() + value);
				}
			}

			isShowLocked = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return isShowLocked;
	}

	/**
	 * 重新获取当前ConversationInfo里面的联系人名字，防止联系人更新本地数据库未同步
	 * @param conversationInfo
	 * @param context
	 */
	public static boolean updateCurrentContact(ConversationInfo conversationInfo, Context context) {

		// Looks up each number of the conversation through ContactManager2.findContact and adds
		// each found contact as a link man. The display name becomes the comma-joined names found.
		// If no number matches, the display name is left as it was. Returns false only when an
		// exception is thrown.
		boolean isSuccess = false;
		try {

			ArrayList<String> phoneList = conversationInfo.getPhoneList();

			StringBuilder sb = new StringBuilder();
			Iterator<String> iterator = phoneList.iterator();
			while (iterator.hasNext()) {
				String contactStr = iterator.next();

				String phoneNumber = StringOperate.getNumerToPhone(contactStr);

				ContactBean user = ContactManager2.getInstance().findContact(phoneNumber);
				if (user != null) {
					conversationInfo.addlinkMan(user);
					sb.append(user.getName()).append(",");
				}
			}
			if (sb.length() > 0) {
				conversationInfo.setDisplayName(sb.substring(0, sb.length() - 1));
			}
			isSuccess = true;
		} catch (Exception e) {
			return isSuccess;
		}
		return isSuccess;
	}

	/**
	 * 重新获取联系人，防止本地数据库联系人未同步
	 * @param conversationList
	 * @param context
	 */
	public static boolean updateContact(ArrayList<ConversationInfo> conversationList, Context context) {

		// Runs the same name refresh as updateCurrentContact for every conversation. In addition,
		// numbers that pass the prefix test and are longer than 8 characters lose their first 9
		// characters before lookup. The first such number in a conversation puts its label from
		// getDisplayPrefixByNumber, followed by "-", at the front of the name.
		boolean isSuccess = false;
		try {
			for (ConversationInfo temp : conversationList) {

				ArrayList<String> phoneList = temp.getPhoneList();

				StringBuilder sb = new StringBuilder();
				Iterator<String> iterator = phoneList.iterator();
				boolean isFirst = false;
				while (iterator.hasNext()) {
					String contactStr = iterator.next();

					String phoneNumber = StringOperate.getNumerToPhone(contactStr);

					if (phoneNumber.startsWith("") && phoneNumber.length() > 8) {

						if (!isFirst) {
							isFirst = true;
							String prefixName = getDisplayPrefixByNumber(phoneNumber);
							sb.append(prefixName + "-");
						}
						phoneNumber = phoneNumber.substring(9, phoneNumber.length());
					}

					ContactBean user = ContactManager2.getInstance().findContact(phoneNumber);
					if (user != null) {
						temp.addlinkMan(user);
						sb.append(user.getName()).append(",");
					}
				}
				if (sb.length() > 0) {
					temp.setDisplayName(sb.substring(0, sb.length() - 1));
				}
			}
			isSuccess = true;
		} catch (Exception e) {
			return isSuccess;
		}
		return isSuccess;
	}

	/**
	 * 根据联系人号码显示头部ID
	 * @param number
	 */
	public static String getDisplayPrefixByNumber(String number) {

		// Checks the three multi-number prefixes in order and returns the string resource of the
		// first match, or an empty string when none match.
		String prefixNum = "";

		if (number.startsWith(MULIT_NUMBER_PREFIX1)) {
			prefixNum = CommonUtil.getTextResIdToStr(R.string.et_multi1);
		} else if (number.startsWith(MULIT_NUMBER_PREFIX2)) {
			prefixNum = CommonUtil.getTextResIdToStr(R.string.et_multi2);
		} else if (number.startsWith(MULIT_NUMBER_PREFIX3)) {
			prefixNum = CommonUtil.getTextResIdToStr(R.string.et_multi3);
		}

		return prefixNum;
	}

	/**
	 * 获取短信列表
	 * @param context
	 * @param threadId
	 */
	public static Cursor getSmsList(Context context, int threadId) {

		// Returns an open cursor over one thread's SMS, oldest first, with full SQL in the
		// projection. The caller must close it. Unlike getSmsMmsListByThreadId, this query does
		// not leave out draft rows.
		String Projection = "_id,thread_id,address,person,date,protocol,read,status,type,"
				+ "reply_path_present,subject,body,service_center,locked from sms where thread_id = " + threadId
				+ " order by date asc --";

		return context.getContentResolver().query(Uri.parse("content://sms"), new String[] { Projection }, null, null,
				null);
	}

	/**
	 * 获取短信+彩信列表
	 * @param context
	 * @param threadId
	 * @param showSmsAndMms
	 * @param smsListLimitNum
	 */
	public static ArrayList<MessageItem> getSmsMmsListByThreadId(Context context, int threadId, boolean showSmsAndMms,
			int smsListLimitNum) {

		// Merges SMS and WAP push items for the thread. MMS items are added only when
		// showSmsAndMms is true or fewer than smsListLimitNum items were found. With a limit of
		// 50, a thread with 30 SMS also loads its MMS, while one with 80 does not unless forced.
		// The result is sorted oldest first by MessageItemDateAscComparator.
		ArrayList<MessageItem> temp = new ArrayList<MessageItem>();

		ArrayList<MessageItem> smsList = getSmsListByThreadId(context, threadId);
		ArrayList<MessageItem> wappushList = getWapPushListByThreadId(context, threadId);
		if (smsList != null) {
			temp.addAll(smsList);
		}

		if (wappushList != null) {
			temp.addAll(wappushList);
		}

		LogUtils.e("", "" + temp.size());
		if (showSmsAndMms || temp.size() < smsListLimitNum) {// 当前加载总条数小于临界值时加载彩信
			ArrayList<MessageItem> mmsList = getMmsListByThreadId(context, threadId);
			if (mmsList != null) {
				temp.addAll(mmsList);
			}
		}

		// 按时间排序
		try {

			synchronized (temp) {
				Collections.sort(temp, new MessageItemDateAscComparator());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return temp;
	}

	public static boolean isWapPushSpeciaDevice() {
		return CommonUtil.isSpeciaDevice();
	}

	/**
	 * 获取消息的短信部分
	 * 
	 * @param context
	 * @param threadId
	 */
	public static ArrayList<MessageItem> getSmsListByThreadId(Context context, int threadId) {
		// Returns null for a negative thread id, a null context, or no rows. Otherwise it returns
		// the thread's non-draft SMS as MessageItems, named by the contact map or, failing that,
		// by the normalised number.
		if (threadId < 0 || context == null) {
			return null;
		}

		Cursor cursor = null;
		ArrayList<MessageItem> smsList = null;

		try {

			String[] projection = { "", "thread_id", "body", "type", "date", "address", "locked" };

			// This four-argument overload adds the draft filter (type<>3) for SMS. Rows come back
			// in the provider's default order, which is why the caller sorts them afterwards.
			cursor = getSmsMmsListByThreadId(context, threadId, projection, Uri.parse("content://sms"));

			if (cursor != null && cursor.moveToFirst()) {

				smsList = new ArrayList<MessageItem>();

				Map<String, SmsContactInfo> contactMap = ContactManager2.getInstance().getContactMap();

				do {

					MessageItem msgItem = new MessageItem();
					msgItem.setId(cursor.getInt(0));
					msgItem.setThread_id(cursor.getInt(1));
					msgItem.setShowStr(cursor.getString(2));
					msgItem.setType(cursor.getInt(3));
					long date = cursor.getLong(4);
					msgItem.setDate(date);
					String strNumber = StringOperate.getNumerToPhone(cursor.getString(5));
					msgItem.setSmsPhone(strNumber);

					SmsContactInfo contact = contactMap.get(strNumber);

					if (contact != null) {
						msgItem.setSmsName(contact.getName());
					} else {
						msgItem.setSmsName(strNumber);
					}
					// The locked status is copied so the chat screen can show whether each message
					// is starred.
					msgItem.setLockedStatus(cursor.getInt(6));
					smsList.add(msgItem);

				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return smsList;

	}

	/**
	 * 彩信和短信公共查询条件抽离方法，短信过滤了草稿信息
	 * @param context
	 * @param threadId
	 * @param projection
	 * @param uri
	 */
	public static Cursor getSmsMmsListByThreadId(Context context, int threadId, String[] projection, Uri uri) {
		// Chooses the selection by comparing uri with TelephonyProvider.MmsStore.CONTENT_URI. For
		// MMS, only rows that have a content type or a positive size are returned. For SMS, drafts
		// (type 3) are left out. The thread id goes in as a bound argument. The caller owns the
		// returned cursor.
		Cursor cursor = null;
		if (TelephonyProvider.MmsStore.CONTENT_URI.equals(uri)) {

			String where = "(ct_t  is not NULL or m_size>0 ) and thread_id=?";
			String[] whereArgs = new String[] { String.valueOf(threadId) };
			cursor = context.getContentResolver().query(uri, projection, where, whereArgs, "");

		} else {

			String where = "type<>3 and thread_id=?";
			String[] whereArgs = new String[] { String.valueOf(threadId) };
			cursor = context.getContentResolver().query(uri, projection, where, whereArgs, "");
		}

		return cursor;
	}

	/**
	 * Returns an open cursor over a thread's MMS rows with eight named columns. The caller must
	 * close it.
	 */
	public static Cursor getMMSList(Context context, int threadId) {
		return context.getContentResolver().query(Uri.parse("content://mms"),
				new String[] { "_id,thread_id,date,msg_box,sub,ct_t,ct_l,m_size " }, "thread_id=?",
				new String[] { String.valueOf(threadId) }, "");
	}

	/**
	 * 获取彩信收藏列表
	 * @param context
	 * @param projection
	 * @param uri
	 */
	public static Cursor getMmsCollectListByThreadId(Context context, String[] projection, Uri uri) {

		// The projection's thread is not used for filtering: every locked row of the given table
		// is returned, sorted by date ascending.
		Cursor cursor = null;
		String where = "locked = 1 ";
		cursor = context.getContentResolver().query(uri, projection, where, null, "date");

		return cursor;
	}

	/**
	 * 获取彩信列表
	 * 
	 * @param context
	 * @param threadId
	 */
	public static ArrayList<MessageItem> getMmsListByThreadId(Context context, int threadId) {
		// Builds MessageItems for the thread's MMS in two passes. The first pass reads the message
		// rows and collects their ids. The second pass fetches the image and text parts of all
		// those ids in one query and copies the first part's data onto each item. Returns null for
		// a negative id, a null context, or no rows.
		if (threadId < 0 || context == null) {
			return null;
		}

		ArrayList<MessageItem> mmsList = null;
		ArrayList<Long> ids = new ArrayList<Long>();

		Cursor cursor = null;
		try {
			String[] projectionMMS = { "", "thread_id", "m_type", "m_size", "sub", "msg_box", "", "date",
					"sub_cs", "exp", "", "resp_st", "locked" };

			cursor = getSmsMmsListByThreadId(context, threadId, projectionMMS, Uri.parse("content://mms"));

			if (cursor != null && cursor.moveToFirst()) {

				mmsList = new ArrayList<MessageItem>();

				do {
					ids.add(cursor.getLong(0));
					MessageItem mmsItem = new MessageItem();
					mmsItem.setMMS(true);
					mmsItem.setId(cursor.getLong(0));
					mmsItem.setThread_id(cursor.getLong(1));
					// hasDown is false only when m_type equals 130; every other message type
					// counts as downloaded.
					mmsItem.setHasDown(130 != cursor.getInt(2));
					mmsItem.setMmsSize(cursor.getLong(3));

					String content = CommonUtil.getPduSubString(cursor.getInt(8), cursor.getString(4));
					if (content != null && !content.equalsIgnoreCase("null")) {
						mmsItem.setShowStr(content);
					} else {
						mmsItem.setShowStr("");
					}
					mmsItem.setType(cursor.getInt(5));
					mmsItem.setMmsUrl(cursor.getString(6));

					// Rows of type 3 get the current time as their date. Every other row stores
					// seconds, which are converted to milliseconds, e.g. 1700000000 becomes
					// 1700000000000.
					if (mmsItem.getType() == 3) {
						mmsItem.setDate(System.currentTimeMillis());
					} else {
						mmsItem.setDate(cursor.getLong(7) * 1000L);
					}

					mmsItem.setExp_date(cursor.getLong(9) * 1000L);
					mmsItem.setSTATUS(cursor.getInt(10));
					mmsItem.setRESPONSE_STATUS(cursor.getInt(11));

					mmsItem.setLockedStatus(cursor.getInt(12));

					mmsList.add(mmsItem);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		try {
			if (mmsList != null && mmsList.size() > 0) {
				// One part query covers all collected ids, so the number of provider queries does
				// not grow with the number of messages.
				HashMap<Long, ArrayList<MmsPartItem>> mmsPartMap = getMmsPartByIds(context, ids);

				if (mmsPartMap != null) {
					for (MessageItem temp : mmsList) {
						if (temp != null) {
							ArrayList<MmsPartItem> mmsPartList = mmsPartMap.get(temp.getId());

							if (mmsPartList != null) {
								temp.setMms_part_id(mmsPartList.get(0).getPart_id());
								temp.setMmsData(mmsPartList.get(0).getData());
								// 文本内容
								temp.setMmsText(mmsPartList.get(0).getText());
								temp.setMmsType(mmsPartList.get(0).getContent_type());
								temp.setMmsContentLocal(mmsPartList.get(0).getContent_location());
								// mulPart is true when more than one image or text part was kept
								// for the message; smil and other part types were already left
								// out.
								temp.setMulPart(mmsPartList.size() > 1);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "getMmsPartByIds 错误" + e.getMessage());
			e.printStackTrace();
		}

		return mmsList;
	}

	/**
	 * 会话中的推送消息列表
	 * @param context
	 * @param threadId
	 */
	public static ArrayList<MessageItem> getWapPushListByThreadId(Context context, int threadId) {
		// Reads the thread's WAP push rows from the wpm table joined to threads. Every item gets
		// the fixed phone and name "Pushmessage". Returns null for a negative id, a null context,
		// or no rows.
		if (threadId < 0 || context == null) {
			return null;
		}

		ArrayList<MessageItem> wappushList = null;

		Cursor cursor = null;
		try {
			String PROJECTION = "c._id,c.thread_id,c.body,c.date,c.read,t.type,c.locked,c.href,c.created"
					+ ",c.si_expires,c.action,c.seen,c.hidden,c.type from wpm "
					+ "c LEFT JOIN threads t on t._id = c.thread_id"
					+ " where t._id =" + threadId + " --";

			cursor = context.getContentResolver().query(Uri.parse("content://sms/"), new String[] { PROJECTION },
					null, null, null);

			if (cursor == null || cursor.getCount() == 0) {
				return wappushList;
			}

			if (cursor != null && cursor.moveToFirst()) {

				wappushList = new ArrayList<MessageItem>();

				do {

					MessageItem msgItem = new MessageItem();
					msgItem.setId(cursor.getInt(0));
					msgItem.setThread_id(cursor.getInt(1));
					// The shown text is the body followed directly by the href, with no separator
					// between them.
					msgItem.setShowStr(cursor.getString(2) + cursor.getString(7));
					msgItem.setType(cursor.getInt(6));
					long date = cursor.getLong(3);
					msgItem.setDate(date);
					msgItem.setSmsPhone("Pushmessage");
					msgItem.setSmsName("Pushmessage");

					wappushList.add(msgItem);
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return wappushList;
	}

	/**
	 * 按照id批量获取彩信part值
	 * @param context
	 * @param ids
	 */
	public static HashMap<Long, ArrayList<MmsPartItem>> getMmsPartByIds(Context context, ArrayList<Long> ids) {

		// Returns a map from MMS id (mid) to that message's image and text parts. Returns null
		// when ids is null or empty, or no part matches. Every mid that has a non-smil part gets a
		// list, even if none of its parts is image or text, so a list may be empty.
		HashMap<Long, ArrayList<MmsPartItem>> returnMap = null;
		Cursor cursor = null;
		try {
			if (ids != null && ids.size() > 0) {
				StringBuffer sb = new StringBuffer();
				sb.append(" ( ");
				// Quotes each id and removes the trailing comma. For ids [5, 9] the selection
				// becomes "mid in  ( '5','9' )  and ct!='application/smil'".
				for (int i = 0; i < ids.size(); i++) {
					sb.append("'" + String.valueOf(ids.get(i)) + "',");
				}
				sb.deleteCharAt(sb.length() - 1);
				sb.append(" ) ");

				sb.append(" and ct!='application/smil'");

				String start = "";
				String[] projection = new String[] { "", "", "", "_data", "mid", "text", "chset" };
				String selection = new String(start + "mid in " + sb.toString());
				cursor = context.getContentResolver().query(Uri.parse("content://mms/part"), projection, selection,
						null, "");
				ArrayList<MmsPartItem> temp = null;
				if (cursor != null && cursor.moveToFirst()) {
					returnMap = new HashMap<Long, ArrayList<MmsPartItem>>();
					do {
						// 如果为空就创建，并重新赋值
						Long mms_id = cursor.getLong(4);
						temp = returnMap.get(mms_id);
						if (temp == null) {
							temp = new ArrayList<MmsPartItem>();
							returnMap.put(mms_id, temp);
						}
						MmsPartItem partItem = new MmsPartItem();
						partItem.setMms_id(mms_id);
						partItem.setPart_id(cursor.getLong(0));
						// The content location is decoded with the part's charset from column 6
						// before it is stored.
						String content = CommonUtil.getPduSubString(cursor.getInt(6), cursor.getString(1));
						partItem.setContent_location(content);

						partItem.setContent_type(cursor.getString(2));
						partItem.setData(cursor.getString(3));
						partItem.setText(cursor.getString(5));

						if (partItem.getContent_type().contains("image")
								|| partItem.getContent_type().contains("text")) {
							temp.add(partItem);
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return returnMap;
	}

	/**
	 * Does nothing below KitKat, where there is no default SMS app. Otherwise it asks the user to
	 * make this app the default, but only when it is not the default already. Errors show a toast
	 * instead of being thrown.
	 */
	public static void setDefaultSmsApp(Context context, SmsLoadCallback mDefaultAPPListener) {
		try {
			if (!checkSDK_IntVersion()) {
				return;
			}

			if (!checkIsDefaultSmsApp(context)) {
				createDefaultSmsHintDialog(context, true, mDefaultAPPListener);
			}

		} catch (Exception e) {
			ToastUtil2.showShort("");
		}
	}

	/**
	 * Opposite of setDefaultSmsApp: the dialog is shown only when this app currently is the
	 * default, offering to hand the role back.
	 */
	public static void resetDefaultSmsApp(Context context, SmsLoadCallback mDefaultAPPListener) {
		try {
			if (!checkSDK_IntVersion()) {
				return;
			}

			if (checkIsDefaultSmsApp(context)) {
				createDefaultSmsHintDialog(context, false, mDefaultAPPListener);
			}

		} catch (Exception e) {
			ToastUtil2.showShort("");
		}
	}

	/**
	 * Asks the system to make the saved package the default SMS app again. The saved value comes
	 * from setDefaultSmsAPP2Commhelper; "com.android.mms" is used when nothing was saved.
	 */
	static void setDefaultSmsAPP2System(Context context) {
		try {
			PreferenceHelper.getInstance();
			String systemSmsPackageName = PreferenceHelper.getStringWithDefault("defaultSystemSmsAppName", "com.android.mms");

			Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
			intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, systemSmsPackageName);
			context.startActivity(intent);

		} catch (Exception e) {
			ToastUtil2.showShort("");
		}
	}

	@SuppressLint("NewApi")
	static void setDefaultSmsAPP2Commhelper(Context context) {
		try {
			PreferenceHelper.getInstance();
			// The current default package is stored before the change request, because
			// setDefaultSmsAPP2System needs it to restore the earlier app later.
			PreferenceHelper.putString("defaultSystemSmsAppName", Telephony.Sms.getDefaultSmsPackage(context));
			Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
			intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, context.getPackageName());
			context.startActivity(intent);
		} catch (Exception e) {
			ToastUtil2.showShort("");
		}

	}

	/**
	 * Returns true below KitKat and whenever a check throws. A null default package makes equals
	 * throw, and that case is also reported as true, so callers treat it as if no prompt is
	 * needed.
	 */
	@SuppressLint("NewApi")
	public static boolean checkIsDefaultSmsApp(Context context) {

		try {
			if (!checkSDK_IntVersion()) {
				return true;
			}
			String myPackageName = context.getPackageName();
			String defaultSmsAPPPackageName = Telephony.Sms.getDefaultSmsPackage(context);

			return (defaultSmsAPPPackageName.equals(myPackageName));
		} catch (Exception e) {
			return true;
		}
	}

	public static boolean checkSDK_IntVersion() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	/**
	 * 弹出设置默认短信程序的提示框
	 * @param context
	 * @param isSet
	 * @param mDefaultAPPListener
	 */
	public static void createDefaultSmsHintDialog(Context context, boolean isSet,
			SmsLoadCallback mDefaultAPPListener) {

		// isSet chooses between the set and reset messages and is also given to
		// DefaultSmsAppListener, which the confirm button triggers. The cancel button only closes
		// the dialog.
		CommonDialog defaultSmsAPPDialog = new CommonDialog(context);
		defaultSmsAPPDialog.setLeftButtonResValue(R.string.sure);
		if (isSet) {
			defaultSmsAPPDialog.setMessageRes(R.string.sms_set_default_app);
		} else {
			defaultSmsAPPDialog.setMessageRes(R.string.sms_reset_default_app);
		}
		defaultSmsAPPDialog.setLeftListener(new DefaultSmsAppListener(isSet, context, mDefaultAPPListener));
		defaultSmsAPPDialog.setRightButtonRes(R.string.cenal);
		defaultSmsAPPDialog.show();
	}

	/**
	 * Registers a new SmsBroadCastReceive for SMS_RECEIVED at the highest filter priority. No
	 * reference to it is kept, so each call adds one more receiver that nothing here unregisters.
	 */
	public static void addAmsListener(Context context) {
		LogUtils.i("StartSmsReceiveService", "");
		LogUtils.e("", "-----闪信StartSmsReceiveService------");
		// 准备广播监听器
		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		// 设置优先级为最高，这样能优先得到广播
		filter.setPriority(Integer.MAX_VALUE);
		context.registerReceiver(new SmsBroadCastReceive(), filter);
	}

	/**
	 * Reads the whole canonical-addresses table into a map from id (column 0) to address (column
	 * 1). Callers use it to turn the space-separated recipient_ids of multi-recipient threads into
	 * numbers.
	 */
	public static HashMap<Long, String> getRecipientIdsCache(Context ctx) {
		HashMap<Long, String> map = new HashMap<Long, String>();

		Cursor c = ctx.getContentResolver()
				.query(Uri.parse("content://mms-sms/canonical-addresses"), null, null, null, null);

		try {
			if (c != null && c.moveToFirst()) {
				do {
					long id = c.getLong(0);
					String number = c.getString(1);

					map.put(id, number);
				} while (c.moveToNext());
			}
		} finally {
			c.close();
		}

		return map;
	}

	/**
	 * Opens the new-message screen with body preset under key.sms.bundle. NEW_TASK lets a
	 * non-Activity context start it.
	 */
	public static void sentSmsForOther(Context context, String body) {

		Intent intent = new Intent(context, SmsCreateMessage.class);
		Bundle bundle = new Bundle();

		bundle.putString("key.sms.bundle", body);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		StatisiticUtil.functiontSatistics(context, "sms_mms_forward_sms");
	}

	/**
	 * Same launch as sentSmsForOther; only the statistics event differs, so forwards and business
	 * cards are counted separately.
	 */
	public static void sendBusinessCard(Context context, String body) {
		Intent intent = new Intent(context, SmsCreateMessage.class);
		Bundle bundle = new Bundle();

		bundle.putString("key.sms.bundle", body);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		StatisiticUtil.functiontSatistics(context, "sms_mms_send_businesscard");
	}

	/**
	 * 弹出彩信长按对话框
	 * @param id 彩信Id
	 * @param activity
	 * @param num
	 * @param pos
	 * @param convertView
	 */
	public static void showMmsLongPressDialog(long id, Activity activity, long num, final int pos, View convertView) {
		// The four menu labels are send, collect, delete and report. For a locked MMS, collect
		// becomes cancel-collect, based on a fresh query of its locked flag. The listener gets the
		// MMS id, the row view and the list position, so it can update that row in place.
		String[] TalkTipArray = new String[] { CommonUtil.getTextResIdToStr(R.string.mms_talk_send),
				CommonUtil.getTextResIdToStr(R.string.mms_talk_collect), CommonUtil.getTextResIdToStr(R.string.mms_talk_delete),
				CommonUtil.getTextResIdToStr(R.string.mms_talk_report) };

		String[] TalkRedownloadTipArray = TalkTipArray;

		if (num == 3 || num == 4) {
			TalkRedownloadTipArray = new String[] { CommonUtil.getTextResIdToStr(R.string.mms_talk_send),
					CommonUtil.getTextResIdToStr(R.string.mms_talk_collect),
					CommonUtil.getTextResIdToStr(R.string.mms_talk_delete),
					CommonUtil.getTextResIdToStr(R.string.mms_talk_report) };
		}

		String[] TalkTipFinalArray = TalkRedownloadTipArray;

		boolean isLocked = getMmsLockedStatusByMsgId(String.valueOf(id), activity);
		if (isLocked) {
			TalkTipFinalArray = new String[] { CommonUtil.getTextResIdToStr(R.string.mms_talk_send),
					CommonUtil.getTextResIdToStr(R.string.mms_talk_cancel_collect),
					CommonUtil.getTextResIdToStr(R.string.mms_talk_delete), CommonUtil.getTextResIdToStr(R.string.mms_talk_report) };
		}
		CommonDialog mLongPressMMSdialog = new CommonDialog(activity);
		mLongPressMMSdialog.setTitleText(CommonUtil.getTextResIdToStr(R.string.sms_talk_alert_title));
		mLongPressMMSdialog.setItems(TalkTipFinalArray).setDialogListener(
				new MmsActionListener(id, activity, convertView, pos));
		mLongPressMMSdialog.show();
	}

	/**
	 * 显示彩信附件长按删除菜单
	 * @param id
	 * @param activity
	 * @param callback
	 */
	public static void showMmsDetailLongPressDialog(long id, final Activity activity, SmsLoadCallback callback) {
		// Single-item menu whose only entry, delete, is handled by MmsDeleteListener together with
		// the caller's callback.
		String[] TalkTipArray = new String[] { CommonUtil.getTextResIdToStr(R.string.mms_talk_delete) };

		CommonDialog mLongPressMMSAttachmentDeletedialog = new CommonDialog(activity);
		mLongPressMMSAttachmentDeletedialog.setTitleText(CommonUtil.getTextResIdToStr(R.string.sms_talk_alert_title));
		mLongPressMMSAttachmentDeletedialog.setItems(TalkTipArray).setDialogListener(
				new MmsDeleteListener(id, activity, callback));
		mLongPressMMSAttachmentDeletedialog.show();
	}

	/**
	 * Menu for an MMS that can be downloaded again: redownload and delete, both handled by
	 * MmsAttachmentListener with the list position.
	 */
	public static void showMmsDownloadLongPressDialog(long id, int pos, final Activity activity) {
		String[] TalkTipArray = new String[] { CommonUtil.getTextResIdToStr(R.string.mms_redownload),
				CommonUtil.getTextResIdToStr(R.string.mms_talk_delete) };

		CommonDialog mLongPressMMSAttachmentDeletedialog = new CommonDialog(activity);
		mLongPressMMSAttachmentDeletedialog.setTitleText(CommonUtil.getTextResIdToStr(R.string.sms_talk_alert_title));
		mLongPressMMSAttachmentDeletedialog.setItems(TalkTipArray).setDialogListener(
				new MmsAttachmentListener(id, activity, pos));
		mLongPressMMSAttachmentDeletedialog.show();
	}

	/**
	 * 转入短信列表页面
	 * @param activity
	 * @param threadId 会话Id
	 */
	public static void startSmsChatActivity(Activity activity, String threadId) {
		// Long.valueOf throws for a non-numeric id. An id of "0" equals CONVERSATION_NULL, so no
		// list is loaded and no screen is opened.
		ArrayList<ConversationInfo> conversationInformationList = getConversationList(activity,
				Long.valueOf(threadId));
		if (conversationInformationList != null && conversationInformationList.size() > 0) {
			Intent intent = new Intent(activity, SmsChatActivity.class);
			intent.putExtra("CONVERSATIONINFO", conversationInformationList.get(0));
			activity.startActivity(intent);
		}
	}

	/**
	 * 转入短信列表页面,添加一个flag
	 * @param context
	 * @param threadId
	 */
	public static void startSmsChatActivity(Context context, long threadId) {
		// Same as the Activity overload but with NEW_TASK, so services and receivers can open the
		// chat. Nothing happens when the thread is not found.
		ArrayList<ConversationInfo> conversationInformationList = getConversationList(context, threadId);
		if (conversationInformationList != null && conversationInformationList.size() > 0) {
			Intent intent = new Intent(context, SmsChatActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("CONVERSATIONINFO", conversationInformationList.get(0));
			context.startActivity(intent);
		}
	}

	/**
	 * 彩信转发
	 * @param mId
	 * @param context
	 */
	public static void forwardMms(long mId, Context context) {
		// Passes only the MMS id and a forward marker to the new-message screen; that screen loads
		// the content itself.
		Intent i = new Intent(context, SmsCreateMessage.class);
		Bundle bundle = new Bundle();
		bundle.putString("key.forward.bundle", "ForwardMms");
		bundle.putString("key.mms.bundle", String.valueOf(mId));
		i.putExtras(bundle);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	/**
	 * Builds a new outgoing MMS from the one at uri. It copies the original subject and loads the
	 * parts by the URI's id, sets the recipient with spaces removed, and saves the result to the
	 * MMS outbox. It then sends it in the recipient's thread through MmsSender. If loading the
	 * parts fails, a message with an empty body is still saved and sent.
	 */
	public static void forwadSingleMMS(Context context, Uri uri, String numberStr, long id) {
		Log.e("", "转发彩信开始...");

		if (numberStr == null || numberStr.length() == 0) {
			return;
		}

		numberStr = numberStr.replaceAll(" ", "");

		Log.e("", "转发彩信接收人号码：" + numberStr);

		// 生成一个新的pdu
		PduStore persister = PduStore.getInstance(context);
		SendRequest sendReq = new SendRequest();

		MessageBody body = new MessageBody();
		String subject = getSubjectFromUri(context, uri);
		sendReq.setSubject(new EncodedText(subject));

		sendReq.setTo(new EncodedText(numberStr));

		// The last path segment of uri must be the numeric message id, or parseId throws before
		// anything is saved.
		long msgId = ContentUris.parseId(uri);

		MessagePart[] parts = null;

		try {
			parts = persister.loadParts(msgId);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (parts != null && parts.length > 0) {
			Log.d("SmsUtil", "" + parts.length);
			for (MessagePart part : parts) {
				if (part != null) {
					body.addPart(part);
				}
			}
		}

		sendReq.setBody(body);

		try {
			// The message has to be saved before sending, because MmsSender works on the saved
			// URI. A send failure after saving leaves the message in the outbox.
			Uri messageUri = persister.persist(sendReq, TelephonyProvider.MmsStore.Outbox.CONTENT_URI);
			long threadId = TelephonyProvider.ThreadStore.getOrCreateThreadIdForAddress(context, numberStr);

			Log.d("SmsUtil", "" + threadId);
			Log.d("SmsUtil", "");

			new MmsSender(context, messageUri).sendMessage(threadId);

		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Confirmation dialog that runs DeleteConversationThreadListener with both ids and the handler
	 * only when confirmed.
	 */
	public static void deleteSms(int smsId, String id, final Activity activity, final Handler handler) {
		new CommonDialog(activity).setTitleText(CommonUtil.getTextResIdToStr(R.string.sms_delte_title))
				.setMessage((CharSequence) CommonUtil.getTextResIdToStr(R.string.sms_delte_msg))
				.setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setLeftListener(new DeleteConversationThreadListener(smsId, activity, id, handler))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();
	}

	/**
	 * Confirmation dialog whose confirm button gives the MMS id and the caller's callback to
	 * DeleteMmsCallbackListener.
	 */
	public static void deleteMms(String mmsId, final Activity activity, final SmsLoadCallback callback) {
		new CommonDialog(activity).setTitleText(CommonUtil.getTextResIdToStr(R.string.sms_delte_title))
				.setMessage((CharSequence) CommonUtil.getTextResIdToStr(R.string.sms_delte_msg))
				.setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setLeftListener(new DeleteMmsCallbackListener(mmsId, activity, callback))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();
	}

	/**
	 * Variant of deleteMms that gives DeleteMmsListener the thread id instead of a callback.
	 */
	public static void deleteMms(int smsId, String mmsId, final Activity activity) {
		new CommonDialog(activity).setTitleText(CommonUtil.getTextResIdToStr(R.string.sms_delte_title))
				.setMessage((CharSequence) CommonUtil.getTextResIdToStr(R.string.sms_delte_msg))
				.setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setLeftListener(new DeleteMmsListener(mmsId, activity, smsId))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();
	}

	/**
	 * Confirmation dialog that gives the number and the text to ReportSmsListener only when the
	 * user confirms.
	 */
	public static void reportSms(String telNum, String msgContent, Activity activity) {
		new CommonDialog(activity).setTitleText(CommonUtil.getTextResIdToStr(R.string.call_tips))
				.setMessage((CharSequence) CommonUtil.getTextResIdToStr(R.string.sms_report_content))
				.setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setLeftListener(new ReportSmsListener(telNum, msgContent, activity))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();
	}

	public static void reportMms(String msgId, Activity activity) {
		new CommonDialog(activity).setTitleText(CommonUtil.getTextResIdToStr(R.string.call_tips))
				.setMessage((CharSequence) CommonUtil.getTextResIdToStr(R.string.mms_report_content))
				.setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setLeftListener(new ForwardMmsListener(msgId, activity))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();
	}

	public static void repeatMms(long mId, Context context) {

		CommonUtil.showToastInfo("重发彩信，待开发 mmsId=" + mId, context);

	}

	/**
	 * Opens the slide-show viewer for result, passing the subject and the MMS id, so the caller
	 * gets requestCode back in onActivityResult.
	 */
	public static void showMmsDetail(Activity activity, String subject, long mmsId, int requestCode) {
		LogUtils.e("", "");
		Intent intent = new Intent(activity, SlideShow_MmsShowActivity.class);
		intent.putExtra("sub", subject);
		intent.putExtra("", mmsId);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void downMmsAttachment(long mmsId, Context context) {
		StatisiticUtil.functiontSatistics(context, "sms_mms_down_mms_detail");
		MmsEnvironment.prepare(context);
		Intent intent = new Intent(context, QttTransactionService.class);
		intent.putExtra("uri", Uri.parse("content://mms/" + mmsId).toString());
		intent.putExtra("type", 1);
		intent.putExtra("IS_NOT_AUTO_DOWN", "1");
		context.startService(intent);
	}

	/**
	 * 获取指定会话的联系人名称，以分号分隔
	 * @param context
	 * @param threadIdList
	 */
	public static String getDisplayName(Context context, ArrayList<Integer> threadIdList) {
		// Returns the display names of the given threads joined by semicolons, each thread once,
		// following the conversation list's newest-first order rather than the order of
		// threadIdList. With threads 7 and 3 named A and B, the result is "A;B" or "B;A" depending
		// on their dates. Errors give whatever was built so far.
		String names = "";
		try {
			List<ConversationInfo> conversationList = getConversationList(context, CONVERSATION_ALL);
			if (conversationList != null && conversationList.size() > 0 && threadIdList != null
					&& threadIdList.size() > 0) {
				HashMap<Integer, String> addedIds = new HashMap<Integer, String>();
				for (int i = 0; i < conversationList.size(); i++) {
					int id = conversationList.get(i).getId();
					if (threadIdList.contains(id) && !addedIds.containsKey(id)) {
						addedIds.put(id, "");
						String name = ContactManager2.getDisplayName(conversationList.get(i).getPhoneList().get(0));
						names = names + name + ";";
					}
				}
			}
			if (names != null && names.endsWith(";")) {
				names = names.substring(0, names.length() - 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return names;
	}

	/**
	 * Returns the loaded conversation with this id. If none is found, it returns a new unsaved
	 * placeholder with id -1, no messages and phone as both number and name; the chat screen can
	 * still open it.
	 */
	public static ConversationInfo turnSmsChat(Context context, long threadId, String phone) {
		List<ConversationInfo> conversationList = getConversationList(context, CONVERSATION_ALL);
		ConversationInfo conversation = null;
		for (int i = 0; conversationList != null && i < conversationList.size(); i++) {
			int id = conversationList.get(i).getId();
			if (id >= 0 && id == threadId) {
				conversation = conversationList.get(i);
				break;
			}
		}
		if (conversation == null) {
			conversation = new ConversationInfo();
			conversation.setId(-1);
			conversation.setSmsDate(System.currentTimeMillis());
			conversation.setHasAttachment(false);
			conversation.setCount(0);
			conversation.setRecipientIds("");
			conversation.setSmsContent("");
			conversation.setRead(false);
			conversation.setMulti(false);
			conversation.setError(false);
			conversation.addPhone(phone);
			conversation.setDisplayName(phone);
		}
		return conversation;
	}

	/**
	 * Matches only single-recipient conversations, comparing normalised numbers. The display name
	 * is overwritten even for a found conversation: displayName when non-empty, otherwise the raw
	 * phone. A null phone throws when it is compared with the first conversation.
	 */
	public static ConversationInfo turnSmsChat(Context context, String phone, String displayName) {
		List<ConversationInfo> conversationList = getConversationList(context, CONVERSATION_ALL);
		String phoneNumber = StringOperate.getNumerToPhone(phone);
		ConversationInfo conversation = null;
		if (conversationList != null) {
			for (int i = 0; i < conversationList.size(); i++) {
				List<String> phoneList = conversationList.get(i).getPhoneList();
				if (phoneList.size() == 1 && phoneNumber.equals(StringOperate.getNumerToPhone(phoneList.get(0)))) {
					conversation = conversationList.get(i);
					break;
				}
			}
		}
		if (conversation == null) {
			conversation = new ConversationInfo();
			conversation.setId(-1);
			conversation.setSmsDate(System.currentTimeMillis());
			conversation.setHasAttachment(false);
			conversation.setCount(0);
			conversation.setRecipientIds("");
			conversation.setSmsContent("");
			conversation.setRead(false);
			conversation.setMulti(false);
			conversation.setError(false);
			conversation.addPhone(phone);
		}
		conversation.setDisplayName(displayName == null || "".equals(displayName) ? phone : displayName);
		return conversation;
	}

	/**
	 * Returns the normalised numbers joined by commas, e.g. [a, b] gives "a,b", or null for a null
	 * or empty list.
	 */
	public static String getPhone(ArrayList<String> phoneList) {
		if (phoneList != null && phoneList.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (String phone : phoneList) {
				sb.append(StringOperate.getNumerToPhone(phone)).append(",");
			}
			return sb.substring(0, sb.length() - 1);
		}
		return null;
	}

	public static void addInboxChangeListener(Context context) {
		new IntentFilter("com.codeape.inboxchange").setPriority(Integer.MAX_VALUE);
		new SmsBroadCastReceive();
	}

	public static void addSmsDbChangeListener(Context context) {
		myContentObserver = new SmsContentObserver(context);
		resolver = context.getContentResolver();
		resolver.registerContentObserver(Uri.parse("content://sms"), true, myContentObserver);
	}

	/**
	 * Does nothing when no observer was ever registered. The static reference is not cleared, so a
	 * second call unregisters the same observer again.
	 */
	public static void unregisterSmsDbChangeListener(Context context) {
		if (myContentObserver != null) {
			if (resolver == null) {
				resolver = context.getContentResolver();
			}
			resolver.unregisterContentObserver(myContentObserver);
		}
	}

	public static void goToPictureLib(Context context, long threadId, String subject, List<?> pictureList) {
	}

	public static boolean isLoginSuccess(Activity activity) {
		return false;
	}

	// 图片超过90KB时提示
	public static void isTooBig90KB(String filePath, Context context) {
		// 92160 bytes is 90 × 1024, the 90 KB limit the comment refers to. The method only shows a
		// toast and does not block sending.
		if (!TextUtils.isEmpty(filePath) && new File(filePath).length() > 92160L) {
			CommonUtil.showToastInfo(R.string.pic_toBig, context);
		}
	}

	/**
	 * Starts SendMmsThread, which receives the view, recipients, server-picture flag, activity,
	 * subject, content and thumbnail. faceStr and bgid are not passed on.
	 */
	public static void statrSendMmsThread(Set<String> mobile, boolean isServerPic, String subject, String thumbFile,
			String content, String faceStr, String bgid, Activity activity, View view) {
		new SendMmsThread(view, mobile, isServerPic, activity, subject, content, thumbFile).start();
	}

	/**
	 * Builds an intent for cls marked fromMMSThumb with sendServerPic true, carrying the thread,
	 * subject, thumbnail, content, face string and background id.
	 */
	public static Intent getMMSThumbIntent_ServerPic(Context context, long threadId, String thumbFile, String subject,
			String content, String faceStr, String bgid, Class cls) {
		Intent intent = new Intent();
		intent.setClass(context, cls);
		intent.putExtra("fromMMSThumb", true);
		intent.putExtra("threadId", threadId);
		intent.putExtra("sendServerPic", true);
		intent.putExtra("subject", subject);
		intent.putExtra("thumbFile", thumbFile);
		intent.putExtra("", content);
		intent.putExtra("faceStr", faceStr);
		intent.putExtra("bgid", bgid);
		return intent;
	}

	/**
	 * Local-picture counterpart: sendServerPic is false and only the thread, subject and thumbnail
	 * are carried.
	 */
	public static Intent getMMSThumbIntent_LocalPic(Context context, long threadId, String thumbFile, String subject,
			Class cls) {
		Intent intent = new Intent();
		intent.setClass(context, cls);
		intent.putExtra("fromMMSThumb", true);
		intent.putExtra("threadId", threadId);
		intent.putExtra("sendServerPic", false);
		intent.putExtra("subject", subject);
		intent.putExtra("thumbFile", thumbFile);
		return intent;
	}

	/**
	 * Cancels notification 1 and returns the manager, or null if getting the service failed, so
	 * callers must check the result.
	 */
	public static NotificationManager clearOldNotice(Context context) {
		NotificationManager manager = null;
		try {
			manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancel(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return manager;
	}

	/**
	 * Cancels notification 2; it fails the same way as clearOldNotice.
	 */
	public static NotificationManager clearPrinofenOldNotice(Context context) {
		NotificationManager manager = null;
		try {
			manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancel(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return manager;
	}

	/**
	 * Posts notification 4 for the message only when the notice preference is on (default true)
	 * and neither the conversation list nor the chat screen is in front. In those two cases
	 * notification 4 is cancelled instead. A null message does nothing.
	 */
	public static void createNetAlertNotification(Context context, SmsMessage message) {
		try {
			PreferenceHelper.getInstance();
			if (PreferenceHelper.getBoolean("dialup_isSms_notice", true) && message != null) {
				boolean isConversationOnTop = CommonUtil.isAppActivityRunningInTop(context,
						SmsConversationActivity.class.getName());
				boolean isChatOnTop = CommonUtil.isAppActivityRunningInTop(context, SmsChatActivity.class.getName());
				// getNetAlertNotice also cancels notification 4 before returning, so the notify
				// below always replaces any earlier one.
				NotificationManager manager = getNetAlertNotice(context);
				if (!isConversationOnTop && !isChatOnTop) {
					String body = message.getDisplayMessageBody();
					Intent intent = new Intent(context, NetBossActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
					String ticker = "" + body;
					Notification notification = new Notification(R.drawable.appicon, ticker, System.currentTimeMillis());
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notification.number = 1;
					// Vibrate setting 0 gives sound only; 1 and 2 give sound plus vibration; any
					// other value leaves the defaults at 0, so there is no sound or vibration.
					int vibrateSetting = SceneUtil.getVibrateSetting(context);
					if (vibrateSetting == 0) {
						notification.defaults = Notification.DEFAULT_SOUND;
						LogUtils.d("devone", "");
					} else if (vibrateSetting == 1) {
						LogUtils.d("devone", "打开震动,铃声=============");
						notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
					} else if (vibrateSetting == 2) {
						LogUtils.d("devone", "VIBRATE_SETTING_ONLY_SILENT打开震动,铃声=============");
						notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
					} else if (vibrateSetting == 0) {
						notification.defaults = Notification.DEFAULT_SOUND;
					}
					notification.setLatestEventInfo(context, "", body, pendingIntent);
					manager.notify(4, notification);
				} else {
					manager.cancel(4);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts notification 3 for unread mailbox SMS when notices are enabled and neither SMS screen
	 * is in front; otherwise it cancels that notification. The counting depends on the call order:
	 * load all conversations, add unread counts, filter to mailbox threads, then sum. A null
	 * conversation list goes through each step harmlessly and ends with a count of 0.
	 */
	public static void checkIsUnReadMailboxMessageAddNotice(Context context) {
		try {
			PreferenceHelper.getInstance();
			if (PreferenceHelper.getBoolean("dialup_isSms_notice", true)) {
				boolean isConversationOnTop = CommonUtil.isAppActivityRunningInTop(context,
						SmsConversationActivity.class.getName());
				boolean isChatOnTop = CommonUtil.isAppActivityRunningInTop(context, SmsChatActivity.class.getName());
				NotificationManager manager = getMailboxOldNotice(context);
				if (!isConversationOnTop && !isChatOnTop) {
					ArrayList<ConversationInfo> conversationList = getConversationList(context, CONVERSATION_ALL);
					countUnreadSms(conversationList, context);
					getMailboxSms(conversationList);
					int unreadCount = getMailboxUnreadSMSCount(conversationList);
					if (unreadCount > 0) {
						String title = "";
						// The list is still newest first after filtering, so index 0 is the most
						// recent mailbox conversation. Its number and snippet are used when there
						// is exactly one unread message.
						ConversationInfo conversation = conversationList.get(0);
						String text;
						if (unreadCount > 1) {
							title = context.getString(R.string.sys_tip);
							text = String.format(context.getString(R.string.have_unread_mailbox),
									String.valueOf(unreadCount));
						} else {
							try {
								title = ContactManager2.getDisplayName(conversation.getPhoneList().get(0));
							} catch (Exception e) {
								e.printStackTrace();
							}
							text = conversation.getSmsContent();
						}
						if (TextUtils.isEmpty(title)) {
							title = context.getString(R.string.sys_tip);
						}
						if (TextUtils.isEmpty(text)) {
							text = String.format(context.getString(R.string.have_unread_message),
									String.valueOf(unreadCount));
						}
						conversation.setRead(false);
						Intent intent;
						// A single unread message opens the mailbox screen on that conversation.
						// Several open information-center tab 2 instead.
						if (unreadCount == 1) {
							intent = new Intent(context, MailboxActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("sms_notification", "sms_notification");
							intent.putExtra("CONVERSATIONINFO", conversation);
							// Setting the action to the current time makes each Intent distinct,
							// so PendingIntent.getActivity with request code 0 does not return a
							// cached earlier PendingIntent.
							intent.setAction(String.valueOf(System.currentTimeMillis()));
						} else {
							intent = getIntentToInfoCenterTab(context, 2);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.setAction(String.valueOf(System.currentTimeMillis()));
						}
						PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
						String ticker = title + ":" + text;
						Notification notification = new Notification(R.drawable.mailbox_icon, ticker,
								System.currentTimeMillis());
						notification.flags = Notification.FLAG_AUTO_CANCEL;
						// The badge number is the total unread count across mailbox threads, e.g.
						// 2 threads with 3 and 1 unread show 4.
						notification.number = unreadCount;
						int vibrateSetting = SceneUtil.getVibrateSetting(context);
						if (vibrateSetting == 0) {
							notification.defaults = Notification.DEFAULT_SOUND;
							LogUtils.d("devone", "");
						} else if (vibrateSetting == 1) {
							LogUtils.d("devone", "打开震动,铃声=============");
							notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
						} else if (vibrateSetting == 2) {
							LogUtils.d("devone", "VIBRATE_SETTING_ONLY_SILENT打开震动,铃声=============");
							notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
						} else if (vibrateSetting == 0) {
							notification.defaults = Notification.DEFAULT_SOUND;
						}
						notification.setLatestEventInfo(context, title, text, pendingIntent);
						manager.notify(3, notification);
					}
				} else {
					manager.cancel(3);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the information center with the given tab preselected through the INFO_TAB_INDEX
	 * extra.
	 */
	public static Intent getIntentToInfoCenterTab(Context context, int tabIndex) {
		Intent intent = new Intent(context, InfomationCenterActivity.class);
		intent.putExtra("INFO_TAB_INDEX", tabIndex);
		return intent;
	}

	/**
	 * Gets the notification manager and cancels notification 4 before returning it. Returns null
	 * if the service lookup fails.
	 */
	public static NotificationManager getNetAlertNotice(Context context) {
		NotificationManager manager = null;
		try {
			manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancel(4);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return manager;
	}

	/**
	 * Same as getNetAlertNotice for notification 3, used by the mailbox notice.
	 */
	public static NotificationManager getMailboxOldNotice(Context context) {
		NotificationManager manager = null;
		try {
			manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancel(3);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return manager;
	}

	/**
	 * Runs SetAllUnreadSmsTask on a new plain thread, so the provider work stays off the caller's
	 * thread. Only errors in starting the thread are caught here.
	 */
	public static void setAllUnReadSms(Context context, Handler handler) {
		try {
			SetAllUnreadSmsTask task = new SetAllUnreadSmsTask(context, handler);
			new Thread(task).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts SetAllUnreadMailboxTask on a new thread, the same way setAllUnReadSms does.
	 */
	public static void setAllUnReadMailbox(Context context, Handler handler) {
		try {
			SetAllUnreadMailboxTask task = new SetAllUnreadMailboxTask(context, handler);
			new Thread(task).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits the intent into PDUs and checks each sender in order, returning true at the first one
	 * that passes the mailbox test. A null intent, or a parsing error, gives false.
	 */
	public static boolean isMailboxSMS(Context context, Intent intent) {
		if (intent == null) {
			return false;
		}
		try {
			SmsMessage[] messages = TelephonyProvider.SmsStore.Intents.getMessagesFromIntent(intent);
			int index = 0;
			for (int i = 0; i < messages.length; i++) {
				String sender = messages[i].getOriginatingAddress();
				System.out.println("--------->sender = " + sender + "  " + index);
				index++;
				if (sender.contains("")) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean filterPrinofenMsg(Context context, Intent intent) {
		return false;
	}

	/**
	 * Skips CLASS_0 messages and returns null for them. Otherwise it decides from the first PDU
	 * whether to replace an earlier inbox row or insert a new one. Reads errorCode from the
	 * intent, default 0. Returns the row URI, or null on any error.
	 */
	public static Uri insertMessage(Context context, Intent intent) {
		Uri messageUri = null;
		if (intent != null) {
			try {
				int error = intent.getIntExtra("errorCode", 0);
				SmsMessage[] messages = TelephonyProvider.SmsStore.Intents.getMessagesFromIntent(intent);
				SmsMessage sms = messages[0];
				if (sms.getMessageClass() != SmsMessage.MessageClass.CLASS_0) {
					messageUri = sms.isReplace() ? replaceMessage(context, messages, error)
							: storeMessage(context, messages, error);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return messageUri;
	}

	/**
	 * Stores a single PDU, overwriting an earlier inbox message when the PDU is marked as
	 * replacing one.
	 */
	public static Uri saveFlashMessage(SmsMessage message, Context context) {
		return message.isReplace() ? replaceFlashMessage(message, context) : storeFlashMessage(message, context);
	}

	/**
	 * Looks for an inbox row with the same originating address and protocol identifier. If one
	 * exists, it updates that row in place with getMessageBody and returns its URI. If none
	 * exists, it inserts a new row through storeFlashMessage.
	 */
	public static Uri replaceFlashMessage(SmsMessage message, Context context) {
		ContentValues values = extractContentValues(message);
		values.put("body", message.getMessageBody());
		ContentResolver contentResolver = context.getContentResolver();
		String[] selectionArgs = { message.getOriginatingAddress(),
				Integer.toString(message.getProtocolIdentifier()) };
		Cursor cursor = DbWrapper.query(context, contentResolver, TelephonyProvider.SmsStore.Inbox.CONTENT_URI,
				REPLACE_PROJECTION, "address = ? AND protocol = ?", selectionArgs);
		try {
			if (cursor.moveToFirst()) {
				long messageId = cursor.getLong(REPLACE_COLUMN_ID);
				Uri messageUri = ContentUris.withAppendedId(TelephonyProvider.SmsStore.CONTENT_URI, messageId);
				DbWrapper.update(context, contentResolver, messageUri, values);
				return messageUri;
			}
		} finally {
			cursor.close();
		}
		return storeFlashMessage(message, context);
	}

	/**
	 * Inserts a new inbox row built from the PDU fields, with the display body, and returns its
	 * URI.
	 */
	public static Uri storeFlashMessage(SmsMessage message, Context context) {
		ContentValues values = extractContentValues(message);
		values.put("body", message.getDisplayMessageBody());
		return DbWrapper.insert(context, context.getContentResolver(), TelephonyProvider.SmsStore.Inbox.CONTENT_URI, values);
	}

	/**
	 * Like replaceFlashMessage but for a full PDU array: the error code is stored too, only the
	 * first PDU's body is written, and a missing or empty match falls back to storeMessage with
	 * all PDUs.
	 */
	public static Uri replaceMessage(Context context, SmsMessage[] messages, int error) {
		SmsMessage sms = messages[0];
		ContentValues values = extractContentValues(sms);
		values.put("body", sms.getMessageBody());
		values.put("error_code", error);
		ContentResolver contentResolver = context.getContentResolver();
		String[] selectionArgs = { sms.getOriginatingAddress(), Integer.toString(sms.getProtocolIdentifier()) };
		Cursor cursor = DbWrapper.query(context, contentResolver, TelephonyProvider.SmsStore.Inbox.CONTENT_URI,
				REPLACE_PROJECTION, "address = ? AND protocol = ?", selectionArgs);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					long messageId = cursor.getLong(REPLACE_COLUMN_ID);
					Uri messageUri = ContentUris.withAppendedId(TelephonyProvider.SmsStore.CONTENT_URI, messageId);
					DbWrapper.update(context, contentResolver, messageUri, values);
					return messageUri;
				}
			} finally {
				cursor.close();
			}
		}
		return storeMessage(context, messages, error);
	}

	/**
	 * Inserts an incoming message into the inbox. thread_id is never set by extractContentValues,
	 * so the thread is always resolved here from the address. error_code and seen are written only
	 * when the provider is not limited.
	 */
	public static Uri storeMessage(Context context, SmsMessage[] messages, int error) {
		SmsMessage sms = messages[0];
		ContentValues values = extractContentValues(sms);
		if (!CommHelperApp.isLimitedSmsProvider()) {
			values.put("error_code", error);
		}
		int pduCount = messages.length;
		// Multipart text is rebuilt by joining each PDU's display body in array order, e.g. "Hel"
		// + "lo" gives "Hello".
		if (pduCount != 1) {
			// 长短信，拼接各段内容
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < pduCount; i++) {
				body.append(messages[i].getDisplayMessageBody());
			}
			values.put("body", body.toString());
		} else {
			values.put("body", sms.getDisplayMessageBody());
		}
		Long threadId = values.getAsLong("thread_id");
		String address = values.getAsString("address");
		// The cached contact's number is used only to resolve the thread; the stored address stays
		// the display address. A missing address is stored and resolved as "Unknown sender".
		if (!TextUtils.isEmpty(address)) {
			CachedContact cachedContact = CachedContact.get(address, true);
			if (cachedContact != null) {
				address = cachedContact.getNumber();
			}
		} else {
			address = "Unknown sender";
			values.put("address", "Unknown sender");
		}
		if ((threadId == null || threadId.longValue() == 0L) && address != null) {
			threadId = TelephonyProvider.ThreadStore.getOrCreateThreadIdForAddress(context, address);
			values.put("thread_id", threadId);
		}
		Uri insertedUri = DbWrapper.insert(context, context.getContentResolver(),
				TelephonyProvider.SmsStore.Inbox.CONTENT_URI, values);
		NewMessageNotifier.getInstance();
		context.getApplicationContext();
		threadId.longValue();
		return insertedUri;
	}

	/**
	 * Fields shared by every stored PDU. date is the time of receipt and date_sent is the PDU's
	 * own timestamp. read is 0 so the message starts unread. subject is set only when the pseudo
	 * subject is non-empty.
	 */
	private static ContentValues extractContentValues(SmsMessage sms) {
		ContentValues values = new ContentValues();
		values.put("address", sms.getDisplayOriginatingAddress());
		values.put("date", System.currentTimeMillis());
		values.put("date_sent", sms.getTimestampMillis());
		values.put("protocol", sms.getProtocolIdentifier());
		values.put("read", 0);
		if (!CommHelperApp.isLimitedSmsProvider()) {
			values.put("seen", 0);
		}
		if (sms.getPseudoSubject().length() > 0) {
			values.put("subject", sms.getPseudoSubject());
		}
		values.put("reply_path_present", sms.isReplyPathPresent() ? 1 : 0);
		values.put("service_center", sms.getServiceCenterAddress());
		return values;
	}

	// 抄送彩信到其他号码
	public static void ccMmsMessage(Context context, Uri uri, String dstAddress) {

		// Copies an existing MMS to dstAddress the same way forwadSingleMMS does. The differences:
		// the number is normalised, parts are loaded by reflection, any part without a content
		// location gets one, and an app-side MmsRecord linked to the original is duplicated for
		// the new message. An empty address does nothing.
		LogUtils.d(TAG, "开始转发彩信...");

		if (!TextUtils.isEmpty(dstAddress)) {
			dstAddress = StringOperate.getNumerToPhone(dstAddress);
			LogUtils.d(TAG, "接收人号码：" + dstAddress);

			// 生成一个新的pdu
			PduStore persister = PduStore.getInstance(context);
			SendRequest sendReq = new SendRequest();

			MessageBody body = new MessageBody();
			String subject = getSubjectFromUri(context, uri);
			sendReq.setSubject(new EncodedText(subject));

			sendReq.setTo(new EncodedText(dstAddress));

			long msgId = ContentUris.parseId(uri);

			MessagePart[] parts = null;

			try {
				parts = (MessagePart[]) ReflectionUtil.invokeMethod(persister, "loadParts", msgId);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (parts != null && parts.length > 0) {
				LogUtils.d(TAG, "" + parts.length);

				int index = 0;
				for (MessagePart part : parts) {
					index++;
					if (part != null) {
						// Parts without a content location are named caiman_ plus their 1-based
						// position in the array, e.g. caiman_2. The count includes null slots, so
						// names stay unique within the message.
						if (part.getLocation() == null) {
							part.setLocation(("caiman_" + index).getBytes());
						}

						body.addPart(part);
					}
				}
			}

			sendReq.setBody(body);

			try {
				LogUtils.d(TAG, "添加到草稿中...");
				Uri messageUri = persister.persist(sendReq, TelephonyProvider.MmsStore.Outbox.CONTENT_URI);
				LogUtils.d(TAG, "" + messageUri);

				LogUtils.d(TAG, "获取彩漫下发信息...");

				long mId = ContentUris.parseId(uri);

				MessageStore messageStore = new MessageStore(context);
				// The record is looked up by the original message id. The copy points to the new
				// outbox id with status 7, keeping the original's content, background and magic
				// ids.
				MmsRecord mmsRecord = MessageStore.queryMms(mId);
				if (mmsRecord != null) {
					LogUtils.d(TAG, "存在彩漫下发信息，创建新的彩漫下发信息...");

					long new_id = ContentUris.parseId(messageUri);
					saveMMSInfoToDBWithStatus(context, mmsRecord.getContent(), "" + mmsRecord.getBgId(),
							dstAddress, "" + mmsRecord.getMagicId(), new_id, 7);
				}

				long threadId = TelephonyProvider.ThreadStore.getOrCreateThreadIdForAddress(context, dstAddress);

				LogUtils.d(TAG, "" + threadId);
				LogUtils.d(TAG, "");

				new MmsSender(context, messageUri).sendMessage(threadId);

			} catch (Exception e) {

				e.printStackTrace();

			}
		}
	}

	/**
	 * Returns the decoded subject of the message at uri from its sub and sub_cs columns, or null
	 * when there is no row or an error occurs. The cursor is always closed.
	 */
	private static String getSubjectFromUri(Context context, Uri uri) {

		Cursor cr = null;

		String subject = null;

		String subForm = null;

		try {
			cr = DbWrapper.query(context, context.getContentResolver(), uri, new String[] { "sub", "sub_cs" }, null,
					null);

			if (cr != null && cr.moveToFirst()) {
				subForm = cr.getString(cr.getColumnIndex("sub"));

				int cs = cr.getInt(cr.getColumnIndex("sub_cs"));

				subject = CommonUtil.getPduSubString(cs, subForm);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cr != null) {
				cr.close();
			}
		}

		return subject;
	}

	// 存入彩信信息，status 状态为常量
	private static long saveMMSInfoToDBWithStatus(Context context, String mms_message_content,
			String mms_message_bgId,
			String mms_message_recipients, String mms_message_magicid, long mms_send_message_id, int status) {

		// bgId must be numeric, since Long.valueOf throws otherwise. magicId is set only when it
		// is non-blank. Returns the value from MessageStore.insertMms.
		MmsRecord mmsRecord = new MmsRecord();
		mmsRecord.setContent(mms_message_content);
		mmsRecord.setBgId(Long.valueOf(mms_message_bgId));
		mmsRecord.setRecipients(mms_message_recipients);
		mmsRecord.setMmsId(mms_send_message_id);
		mmsRecord.setStatus(status);
		if (mms_message_magicid != null && mms_message_magicid.trim().length() > 0) {
			mmsRecord.setMagicId(Long.valueOf(mms_message_magicid));
		}
		MessageStore messageStore = new MessageStore(context);
		return MessageStore.insertMms(mmsRecord);
	}

	/**
	 * 是否有未读的信息
	 */
	public static boolean isExistUnreadMsg(Context mContext) {
		// True when UnreadMessages.loadUnreadThreads returns at least one thread.
		return UnreadMessages.loadUnreadThreads(mContext, new Message()).size() > 0;
	}

	/**
	 * Runs the same count pipeline as the mailbox notification, without posting anything, and
	 * reports whether any mailbox SMS is unread.
	 */
	public static boolean isExist139MailboxUnreadMsg(Context context) {
		ArrayList<ConversationInfo> conversationList = getConversationList(context, CONVERSATION_ALL);
		countUnreadSms(conversationList, context);
		getMailboxSms(conversationList);
		return getMailboxUnreadSMSCount(conversationList) > 0;
	}

	/**
	 * Merges unread SMS, unread MMS and every WAP push row, sorts them with
	 * MessageItemDateComparator, and returns the first count items. A count of 0 or less gives an
	 * empty list, and a count above the total returns everything.
	 */
	public static ArrayList<MessageItem> getUnreadSmsMmsList(int count, Context context) {

		ArrayList<MessageItem> temp = new ArrayList<MessageItem>();

		ArrayList<MessageItem> returnList = new ArrayList<MessageItem>();

		ArrayList<MessageItem> smsList = getSmsListByThreadId(context);
		ArrayList<MessageItem> mmsList = getMmsListByThreadId(context);

		ArrayList<MessageItem> wappushList = getWapPushListByThreadId(context);
		if (smsList != null) {
			temp.addAll(smsList);
		}

		if (mmsList != null) {
			temp.addAll(mmsList);
		}

		if (wappushList != null) {
			temp.addAll(wappushList);
		}

		try {
			synchronized (temp) {
				Collections.sort(temp, new MessageItemDateComparator());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		LogUtils.e("", "" + count);
		LogUtils.e("", "" + temp.size());

		for (int i = 0; i < count; i++) {
			if (i < temp.size()) {
				returnList.add(temp.get(i));
			}
		}

		return returnList;
	}

	/**
	 * 获取未读消息的短信部分
	 * 
	 * @param context
	 */
	public static ArrayList<MessageItem> getSmsListByThreadId(Context context) {
		// Returns all unread SMS as MessageItems. Names are resolved first from the
		// ContactsProvider phone map, then from ContactManager2, and last from the yellow pages.
		// Returns null for a null context or when no unread SMS exists.
		if (context == null) {
			return null;
		}

		Cursor cursor = null;
		ArrayList<MessageItem> smsList = null;

		try {
			LinkedHashMap<String, SmsContactInfo> map = ContactsProvider.getContactPhoneMap();

			String[] projection = new String[] { "", "thread_id", "body", "type", "date", "address" };

			cursor = getSmsMmsListByThreadId(context, projection, Uri.parse("content://sms"));

			if (cursor != null && cursor.moveToFirst()) {

				smsList = new ArrayList<MessageItem>();

				do {
					MessageItem msgItem = new MessageItem();
					msgItem.setId(cursor.getInt(0));
					msgItem.setThread_id(cursor.getInt(1));
					msgItem.setShowStr(cursor.getString(2));
					msgItem.setType(cursor.getInt(3));
					long date = cursor.getLong(4);
					msgItem.setDate(date);
					String strNumber = StringOperate.getNumerToPhone(cursor.getString(5));
					msgItem.setSmsPhone(strNumber);

					SmsContactInfo contact = map.get(strNumber);
					if (contact != null) {
						msgItem.setSmsName(contact.getName());
					} else {
						// When findContact misses, the whole contact list is reloaded before
						// checking the map again. An unknown sender can therefore cause one reload
						// per message.
						ContactManager2 contactManager = ContactManager2.getInstance();
						if (contactManager.findContact(strNumber) == null) {
							contactManager.loadContacts();
						}
						if (contactManager.getContactMap().containsKey(strNumber)) {
							msgItem.setSmsName(contactManager.getContactMap().get(strNumber).getName());
						} else {
							msgItem.setSmsName(PhoneNumberQuery.getYellowPageNameOrUnknown(strNumber));
						}
					}
					smsList.add(msgItem);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return smsList;
	}

	/**
	 * 获取未读消息的彩信部分
	 * 
	 * @param context
	 */
	public static ArrayList<MessageItem> getMmsListByThreadId(Context context) {
		// Same row mapping as the per-thread MMS loader, applied to all unread MMS, except that
		// the locked status and parts are not read. Each item's address takes one more provider
		// query through getMmsCollectionNumber.
		if (context == null) {
			return null;
		}

		ArrayList<MessageItem> mmsList = null;
		ArrayList<Long> ids = new ArrayList<Long>();

		Cursor cursor = null;
		try {
			String[] projectionMMS = new String[] { "", "thread_id", "m_type", "m_size", "sub", "msg_box", "",
					"date", "sub_cs", "exp", "", "resp_st" };

			cursor = getSmsMmsListByThreadId(context, projectionMMS, Uri.parse("content://mms"));

			if (cursor == null || !cursor.moveToFirst()) {
				return mmsList;
			}

			mmsList = new ArrayList<MessageItem>();
			do {
				ids.add(cursor.getLong(0));
				MessageItem mmsItem = new MessageItem();
				mmsItem.setMMS(true);
				mmsItem.setId(cursor.getLong(0));
				mmsItem.setThread_id(cursor.getLong(1));
				mmsItem.setHasDown(130 != cursor.getInt(2));
				mmsItem.setMmsSize(cursor.getLong(3));

				String content = CommonUtil.getPduSubString(cursor.getInt(8), cursor.getString(4));
				if (content != null && !content.equalsIgnoreCase("null")) {
					mmsItem.setShowStr(content);
				} else {
					mmsItem.setShowStr("");
				}
				mmsItem.setType(cursor.getInt(5));
				mmsItem.setMmsUrl(cursor.getString(6));

				if (mmsItem.getType() == 3) {
					mmsItem.setDate(System.currentTimeMillis());
				} else {
					mmsItem.setDate(cursor.getLong(7) * 1000L);
				}

				mmsItem.setExp_date(cursor.getLong(9) * 1000L);

				mmsItem.setSTATUS(cursor.getInt(10));
				mmsItem.setRESPONSE_STATUS(cursor.getInt(11));

				String strNumber = StringOperate.getNumerToPhone(getMmsCollectionNumber(context, cursor.getLong(0)));

				mmsItem.setSmsPhone(strNumber);

				// The ContactManager2 display name is tried first. Only when it is empty does the
				// method check the contact map, reloading it when findContact misses, and then
				// fall back to the yellow pages.
				String displayName = ContactManager2.getDisplayName(strNumber);
				if (!TextUtils.isEmpty(displayName)) {
					mmsItem.setSmsName(displayName);
				} else {
					ContactManager2 contactManager = ContactManager2.getInstance();
					if (contactManager.findContact(strNumber) == null) {
						contactManager.loadContacts();
					}
					if (contactManager.getContactMap().containsKey(strNumber)) {
						mmsItem.setSmsName(contactManager.getContactMap().get(strNumber).getName());
					} else {
						mmsItem.setSmsName(PhoneNumberQuery.getYellowPageNameOrUnknown(strNumber));
					}
				}
				mmsList.add(mmsItem);
			} while (cursor.moveToNext());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return mmsList;
	}

	/**
	 * Reads every WAP push row. It has no read filter, so getUnreadSmsMmsList includes both read
	 * and unread push messages.
	 */
	public static ArrayList<MessageItem> getWapPushListByThreadId(Context context) {
		if (context == null) {
			return null;
		}

		ArrayList<MessageItem> mmsList = null;

		Cursor cursor = null;
		try {
			String PROJECTION = "c._id,c.thread_id,c.body,c.date,c.read,t.type,c.locked,c.href,c.created"
					+ ",c.si_expires,c.action,c.seen,c.hidden,c.type from wpm "
					+ "c LEFT JOIN threads t on t._id = c.thread_id" + " --";

			cursor = context.getContentResolver().query(Uri.parse("content://sms/"), new String[] { PROJECTION },
					null, null, null);

			if (cursor == null || cursor.getCount() == 0) {
				return mmsList;
			}

			if (cursor != null && cursor.moveToFirst()) {

				mmsList = new ArrayList<MessageItem>();
				do {

					MessageItem msgItem = new MessageItem();
					msgItem.setId(cursor.getInt(0));
					msgItem.setThread_id(cursor.getInt(1));
					msgItem.setShowStr(cursor.getString(2) + cursor.getString(7));
					msgItem.setType(cursor.getInt(6));
					long date = cursor.getLong(3);
					msgItem.setDate(date);

					msgItem.setSmsPhone("Pushmessage");
					msgItem.setSmsName("Pushmessage");

					mmsList.add(msgItem);
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return mmsList;
	}

	/**
	 * 查询未读信息
	 * @param context
	 * @param projection
	 * @param uri
	 */
	public static Cursor getSmsMmsListByThreadId(Context context, String[] projection, Uri uri) {
		// Unread rows of the given table, oldest first. Unlike the per-thread overload there is no
		// draft or size filter, and the caller must close the cursor.
		return context.getContentResolver().query(uri, projection, "read = 0 ", null, "date");
	}

	/**
	 * Deletes one SMS by its row id. The statistics event is recorded whether or not a row was
	 * removed, and the success toast appears only when at least one row was deleted.
	 */
	public static void deleteSmsByOne(String smsId, Context context) {
		Uri deleteSmsUri = Uri.parse("content://sms/" + smsId);

		int deletedId = DbWrapper.delete(context, context.getContentResolver(), deleteSmsUri, (String) null);
		StatisiticUtil.functiontSatistics(context, "sms_mms_delete_sms");
		if (deletedId > 0) {
			ToastUtil2.showShort(R.string.sms_delete_success);
		}
	}

	/**
	 * The same selection and id argument are applied to the sms table and then to the mms table,
	 * and read is written as the string "1".
	 */
	public static void updateOneInfoReadStatus(String itemId, Context context) {
		ContentValues values = new ContentValues();
		values.put("read", "1");
		context.getContentResolver()
				.update(Uri.parse("content://sms"), values, "", new String[] { String.valueOf(itemId) });
		context.getContentResolver()
				.update(Uri.parse("content://mms"), values, "", new String[] { String.valueOf(itemId) });
	}

	/**
	 * Sets the locked column, which marks a message as starred, to the given status text for the
	 * matching SMS row.
	 */
	public static void updateSmsCollectionStatus(String status, String SmsId, Context context) {

		ContentValues values = new ContentValues();
		values.put("locked", status);
		context.getContentResolver().update(Uri.parse("content://sms"), values, "",
				new String[] { String.valueOf(SmsId) });

	}

	/**
	 * MMS counterpart of updateSmsCollectionStatus.
	 */
	public static void updateMmsCollectionStatus(String status, String MmsId, Context context) {

		ContentValues values = new ContentValues();
		values.put("locked", status);
		context.getContentResolver().update(Uri.parse("content://mms"), values, "",
				new String[] { String.valueOf(MmsId) });

	}

	/**
	 * 验证手机号码是否有效
	 * @param phoneNumber
	 */
	public static boolean isPhoneMobileNumberValid(String phoneNumber) {

		// The pattern is compiled on every call. matches() requires the whole number to fit the
		// pattern, not just a part of it, and a null number throws.
		Pattern p = Pattern.compile("");
		return p.matcher(phoneNumber).matches();
	}

	/**
	 * Works like isPhoneMobileNumberValid but with its own pattern.
	 */
	public static boolean isPhoneTelNumberValid(String phoneNumber) {

		Pattern p = Pattern.compile("");
		return p.matcher(phoneNumber).matches();
	}

	/**
	 * 判断是否为闪信特殊设备
	 */
	public static boolean isFlashSmsSpecialDevice() {
		// True only when Build.MODEL contains both substrings; a null model gives false.
		String strDeviceModel = Build.MODEL;
		if (strDeviceModel != null && strDeviceModel.contains("") && strDeviceModel.contains("")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 读取短信草稿，读取后删除该草稿
	 * 
	 * @param threadId
	 */
	public static String readDraftSmsMessage(Context context, long threadId) {
		// Reads the first draft body of the thread, then deletes every draft (type 3) in it, so a
		// second call returns an empty string. A thread id of zero or below returns an empty
		// string without touching the provider.
		ContentResolver cr = context.getContentResolver();
		if (threadId <= 0) {
			return "";
		}

		Uri uri = ContentUris.withAppendedId(TelephonyProvider.SmsStore.Conversations.CONTENT_URI, threadId);

		Cursor c = DbWrapper.query(context, cr, uri, new String[] { "body" }, "type=3", null);
		String body;
		try {
			body = c.moveToFirst() ? c.getString(0) : "";
		} finally {
			c.close();
		}
		DbWrapper.delete(context, cr, uri, "type=3");
		return body;
	}

	/**
	 * 更新草稿
	 * 
	 * @param context
	 * @param threadId
	 * @param content
	 */
	public static void saveSMSDraft(Context context, long threadId, String content) {
		// Runs UpdateDraftSmsTask on a new thread, so the provider insert does not block the
		// caller.
		new Thread(new UpdateDraftSmsTask(context, threadId, content)).start();
	}

	/**
	 * 更新草稿
	 * 
	 * @param context
	 * @param threadId
	 * @param content
	 */
	static void updateDraftSmsMessage(Context context, long threadId, String content) {
		// Inserts a new draft row each time and does not remove earlier ones; readDraftSmsMessage
		// later deletes them all together. Thread ids of zero or below are ignored.
		if (threadId > 0) {
			ContentValues values = new ContentValues(3);
			values.put("thread_id", threadId);
			values.put("body", content);
			values.put("type", 3);
			DbWrapper.insert(context, context.getContentResolver(), TelephonyProvider.SmsStore.CONTENT_URI, values);
		}
	}

	/**
	 * 会话数量
	 * 
	 * @param context
	 */
	public static int getConversationCount(Context context) {

		// Counts rows of the same thread query that getConversationList uses. Empty threads are
		// included here, so the count can be higher than the number of entries that method
		// returns.
		String SMS_CONVERSATION_URI = "content://sms/";

		int count = 0;
		String PROJECTION = "t._id,t.date,t.message_count,t.recipient_ids,t.snippet,t.snippet_cs,t.read,t.type"
				+ ","
				+ "t.error,t.has_attachment,c.address FROM threads t LEFT JOIN canonical_addresses c on"
				+ " t.recipient_ids = c._id "
				+ " ORDER BY t.date DESC --";

		Cursor cursor = context.getContentResolver().query(Uri.parse(SMS_CONVERSATION_URI),
				new String[] { PROJECTION }, null, null, null);

		if (cursor == null || cursor.getCount() == 0) {
			return count;
		}

		count = cursor.getCount();
		return count;
	}

	/**
	 * 获取最近的若干条会话
	 * 
	 * @param context
	 * @param smsCount 会话条数
	 */
	public static ArrayList<ConversationInfo> getLastConversationList(Context context, int smsCount) {

		// Works like getConversationList with CONVERSATION_ALL, with two differences: the SQL
		// limits the result to the smsCount newest threads, and threads with a zero message_count
		// are kept. A limit of 0 yields no rows and therefore null.
		String SMS_CONVERSATION_URI = "content://sms/";

		String PROJECTION = "t._id,t.date,t.message_count,t.recipient_ids,t.snippet,t.snippet_cs,t.read,t.type"
				+ ","
				+ "t.error,t.has_attachment,c.address FROM threads t LEFT JOIN canonical_addresses c on"
				+ " t.recipient_ids = c._id "
				+ " ORDER BY t.date DESC limit " + smsCount + " --";

		ArrayList<ConversationInfo> conversationList = null;
		HashMap<Long, String> recipientIdsCache = null;

		Cursor cursor = context.getContentResolver().query(Uri.parse(SMS_CONVERSATION_URI), new String[] { PROJECTION },
				null, null, null);

		if (cursor != null && cursor.getCount() != 0) {

			conversationList = new ArrayList<ConversationInfo>();

			Map<String, SmsContactInfo> contactMap = ContactManager2.getInstance().getContactMap();

			try {
				if (cursor.moveToFirst()) {

					do {
						ConversationInfo conversationInformation = new ConversationInfo();
						conversationInformation.setId(cursor.getInt(0));
						long date = cursor.getLong(1);
						conversationInformation.setSmsDate(date);
						conversationInformation.setHasAttachment(cursor.getInt(9) == 1);
						conversationInformation.setCount(cursor.getInt(2));
						conversationInformation.setRecipientIds(cursor.getString(3));

						String content = getSmsConversationContent(cursor, context);
						conversationInformation.setSmsContent(content);

						conversationInformation.setRead(cursor.getInt(6) == 1);
						conversationInformation.setMulti(cursor.getInt(7) == 1);
						conversationInformation.setError(cursor.getInt(8) == 1);
						if (conversationInformation.isMulti()) {
							if (recipientIdsCache == null) {
								recipientIdsCache = getRecipientIdsCache(context);
							}
							String[] recipientIds = conversationInformation.getRecipientIds().split(" ");
							ArrayList<String> phoneList = new ArrayList<String>();
							StringBuilder sb = new StringBuilder();
							for (int i = 0; i < recipientIds.length; i++) {

								String phoneNumber = StringOperate.getNumerToPhone(recipientIdsCache
										.get(Long.valueOf(recipientIds[i])));

								phoneList.add(phoneNumber);
								SmsContactInfo contact = contactMap.get(phoneNumber);
								if (contact != null) {
									sb.append(contact.getName());
								} else {
									sb.append(phoneNumber);
								}
								sb.append(",");
							}
							conversationInformation.setPhoneList(phoneList);
							conversationInformation.setDisplayName(sb.substring(0, sb.length() - 1));
						} else {
							String strNumber = StringOperate.getNumerToPhone(cursor.getString(10));
							if (strNumber == null) {
								continue;
							}

							String lookupNumber = strNumber;
							if (strNumber.startsWith(PRINOFEN_PHONE_BEGIN) && strNumber.length() > 15) {
								lookupNumber = strNumber.substring(strNumber.length() - 11, strNumber.length());
							}

							SmsContactInfo contact = contactMap.get(lookupNumber);
							conversationInformation.addPhone(strNumber);
							if (contact != null) {
								conversationInformation.setDisplayName(contact.getName());
							} else {
								conversationInformation.setDisplayName(PhoneNumberQuery.getYellowPageNameOrUnknown(strNumber));
							}
						}
						conversationList.add(conversationInformation);
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {

				LogUtils.e("", "" + e.getMessage());
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}

		return conversationList;
	}

	/**
	 * 删除系统提示短信
	 * @param Id
	 * @param activity
	 */
	public static void deleteSystemMessage(String Id, final Activity activity) {
		// Confirmation dialog that hands the id to DeleteConversationListener only when the user
		// confirms.
		new CommonDialog(activity).setTitleText(CommonUtil.getTextResIdToStr(R.string.msg_delte_title))
				.setMessage((CharSequence) CommonUtil.getTextResIdToStr(R.string.msg_delte_msg))
				.setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
				.setLeftListener(new DeleteConversationListener(Id, activity))
				.setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal)).show();
	}

	/**
	 * 判断彩信收藏状态
	 * @param mmsId 当前消息Id
	 * @param context
	 */
	public static boolean getMmsLockedStatusByMsgId(String mmsId, Context context) {

		// Walks every row the query returns, and each row's locked value of 0 or 1 overwrites the
		// previous answer, so the last row decides. Other values leave the answer unchanged, and
		// no row gives false.
		Uri uri = Uri.parse("content://mms");
		String[] projection = new String[] { "locked" };
		String where = "";

		Cursor mmsaddr = context.getContentResolver().query(uri, projection, where,
				new String[] { String.valueOf(mmsId) }, null);

		boolean isLocked = false;
		try {
			if (mmsaddr != null && mmsaddr.moveToFirst()) {
				do {
					int temp = mmsaddr.getInt(0);
					if (temp == 1) {
						isLocked = true;
					}

					if (temp == 0) {
						isLocked = false;
					}

				} while (mmsaddr.moveToNext());
			}
		} finally {
			mmsaddr.close();

		}

		return isLocked;

	}

	/**
	 * 判断短信收藏状态
	 * @param mmsId 当前消息Id
	 * @param context
	 */
	public static boolean getSmsLockedStatusByMsgId(String mmsId, Context context) {

		// SMS counterpart of getMmsLockedStatusByMsgId, with the same last-row-wins rule over the
		// sms table.
		Uri uri = Uri.parse("content://sms");
		String[] projection = new String[] { "locked" };
		String where = "";

		Cursor smsaddr = context.getContentResolver()
				.query(uri, projection, where, new String[] { String.valueOf(mmsId) }, null);

		boolean isLocked = false;
		try {
			if (smsaddr != null && smsaddr.moveToFirst()) {
				do {
					int temp = smsaddr.getInt(0);
					if (temp == 1) {
						isLocked = true;
					}

					if (temp == 0) {
						isLocked = false;
					}

				} while (smsaddr.moveToNext());
			}
		} finally {
			smsaddr.close();

		}

		return isLocked;

	}

	/**
	 * 获取短信搜索列表
	 * @param context
	 * @param str 搜索关键字
	 */
	public static Cursor getSmsSearchList(Context context, String str) {

		// 转义单引号，防止拼接SQL被注入
		String keyword = str == null ? null : str.replace("'", "''");
		// The keyword is put into a LIKE pattern on the message body, and results come newest
		// first. A null keyword becomes the text "null", so it matches bodies containing that
		// word. The caller must close the returned cursor.
		String Projection = "t._id,c.date,t.recipient_ids,t.snippet,t.snippet_cs,t.read,t.type"
				+ ","
				+ "t.error,t.has_attachment,c.address,c._id,c.locked,c.body FROM sms c ,threads t where c.thread_id = t._id "
				+ "and c.body like " + "'%" + keyword + "%'" + " ORDER BY c.date DESC --";

		Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/"),
				new String[] { Projection }, null, null, null);
		System.out.println("devtwo getSmsSearchList：" + cursor.getCount());
		return cursor;
	}

}
