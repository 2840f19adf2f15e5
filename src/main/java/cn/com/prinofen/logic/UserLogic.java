/*
 * Turns service intents about contacts, the blacklist, the user's own profile, identity permission
 * and group invitations into socket or HTTP requests, and reports results by broadcasting intents
 * that carry a status extra. The constructor registers the handled actions and two login
 * notifications with PrinofenSdkService, which then routes matching intents to onHandleAction.
 * Each do-method reads intent extras, wraps a single entry in a request list and passes a nested
 * callback to the service. Most callbacks write the outcome into the contact or user tables
 * through the content resolver before broadcasting. The dynamic emotion download runs as a chain:
 * a config GET, then a zip GET saved in the app files dir, then an unzip on a new thread. The
 * isDownloading flag is shared by all three steps, so a second download request is ignored while a
 * chain is running.
 */
package cn.com.prinofen.logic;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import cn.com.prinofen.Account;
import cn.com.prinofen.LogF;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.protobuf.pgroup.ApproveInviteJoinV5ReqArgs;
import cn.com.prinofen.protobuf.pgroup.ApproveInviteJoinV5RspArgs;
import cn.com.prinofen.protobuf.pgroup.PGHandleApplicationReq;
import cn.com.prinofen.protobuf.pgroup.PGHandleApplicationV5ReqArgs;
import cn.com.prinofen.protobuf.pgroup.PGHandleApplicationV5RspArgs;
import cn.com.prinofen.protobuf.pgroup.PGHandleInviteJoinGroupV5ReqArgs;
import cn.com.prinofen.protobuf.pgroup.PGHandleInviteJoinGroupV5RspArgs;
import cn.com.prinofen.protobuf.user.AddBuddyV5BuddyReq;
import cn.com.prinofen.protobuf.user.AddBuddyV5BuddyRsp;
import cn.com.prinofen.protobuf.user.AddBuddyV5ReqArgs;
import cn.com.prinofen.protobuf.user.AddBuddyV5RspArgs;
import cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedReq;
import cn.com.prinofen.protobuf.user.AddToBlacklistV5ReqArgs;
import cn.com.prinofen.protobuf.user.AddToBlacklistV5RspArgs;
import cn.com.prinofen.protobuf.user.ContactRequestV5ReqArgs;
import cn.com.prinofen.protobuf.user.ContactRequestV5RspArgs;
import cn.com.prinofen.protobuf.user.DGGroupRegGroup;
import cn.com.prinofen.protobuf.user.DelBuddyV5Buddy;
import cn.com.prinofen.protobuf.user.DelBuddyV5ReqArgs;
import cn.com.prinofen.protobuf.user.DelBuddyV5RspArgs;
import cn.com.prinofen.protobuf.user.DeleteChatFriendV5ReqArgs;
import cn.com.prinofen.protobuf.user.DeleteChatFriendV5RspArgs;
import cn.com.prinofen.protobuf.user.GetContactInfoV5Req;
import cn.com.prinofen.protobuf.user.GetContactInfoV5Rsp;
import cn.com.prinofen.protobuf.user.GetContactInfosV5ReqArgs;
import cn.com.prinofen.protobuf.user.GetContactInfosV5RspArgs;
import cn.com.prinofen.protobuf.user.PGGroupRegGroupReq;
import cn.com.prinofen.protobuf.user.PermissionRequestV5Req;
import cn.com.prinofen.protobuf.user.PermissionRequestV5ReqArgs;
import cn.com.prinofen.protobuf.user.PermissionRequestV5RspArgs;
import cn.com.prinofen.protobuf.user.PermissionResponseV5ReqArgs;
import cn.com.prinofen.protobuf.user.PermissionResponseV5RspArgs;
import cn.com.prinofen.protobuf.user.RemoveFromBlacklistV5ReqArgs;
import cn.com.prinofen.protobuf.user.RemoveFromBlacklistV5RspArgs;
import cn.com.prinofen.protobuf.user.SUBPresenceV5ReqArgs;
import cn.com.prinofen.protobuf.user.SUBPresenceV5RspArgs;
import cn.com.prinofen.protobuf.user.SetContactInfoV5Req;
import cn.com.prinofen.protobuf.user.SetContactInfoV5ReqArgs;
import cn.com.prinofen.protobuf.user.SetContactInfoV5RspArgs;
import cn.com.prinofen.protobuf.user.SetUserInfoV5ReqArgs;
import cn.com.prinofen.protobuf.user.SetUserInfoV5RspArgs;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.store.PrinofenSdkProvider;
import cn.com.prinofen.util.TimerTaskManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedRsp;
import cn.com.prinofen.protobuf.user.DelBuddyV5BuddyRsp;
import cn.com.prinofen.protobuf.user.SetContactInfoV5Rsp;
import cn.com.prinofen.protocol.http.DynamicEmotionParser;
import java.util.Iterator;

/**
 * Handles user and contact actions for PrinofenSdkService. Each handler builds one socket or HTTP
 * request and reports the result by broadcasting its action with EXTRA_STATUE_CODE. Most handlers
 * broadcast only on 200, so a failed request produces no broadcast. The two group-approval
 * handlers broadcast every code.
 */
public class UserLogic extends BaseLogic {
	/**
	 * Log tag used by the do-methods. The nested callbacks log under the literal "UserLogic" or
	 * other literal tags instead.
	 */
	private final String fTag = "UserLogic";
	/**
	 * Owning service. It sends every request and broadcast and provides the content resolver and
	 * the own user id. The static nested callbacks reach it through their userLogic field.
	 */
	final PrinofenSdkService mService;
	private final TimerTaskManager mTimerTaskManager = null;
	private final Runnable mDownDyncExpressRunnable = null;
	private final int mDyncDelayTime = 15000;
	private final String DYNAMIC_TAG = "dynamic_tag";
	
	/**
	 * 处理加好友
	 */
	public static final String ACTION_PROCESS_ADD_REQUEST = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_PROCESS_ADD_REQUEST";
	
	/**
	 * 处理外部邀请加群
	 */
	public static final String ACTION_PROCESS_INVITED_JOINGROUP = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_PROCESS_INVITED_JOINGROUP";
	
	/**
	 * 处理好友邀请加群
	 */
	public static final String ACTION_PROCESS_MEMBER_INVITED_JOINGROUP = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_PROCESS_MEMBER_INVITED_JOINGROUP";
	
	/**
	 * 处理审核加入群
	 */
	public static final String ACION_PROCESS_APPLYJOIN_GROUP = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACION_PROCESS_APPLYJOIN_GROUP";
	
	/**
	 * 向联系人申请 identity 权限
	 */
	public static final String ACTION_PROCESS_PUBLIC_MOBILE = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_PROCESS_PUBLIC_MOBILE";
	
	/**
	 * Answers a contact's identity request. doPermssionResponse writes identity=1 into the
	 * contact's permission and sends a permission response that carries the own mobile number as
	 * its ref.
	 */
	public static final String ACTION_PERMISSION_RESPONSE = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_PERMISSION_RESPONSE";
	
	/**
	 * 修改联系人信息，包括备注和分组信息
	 * @param EXTRA_SETCONTACT_INFO_GROUP_LIST
	 * @param EXTRA_SETCONTACT_INFO_LOCALNAME
	 */
	public static final String ACTION_SET_CONTACTINFO = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_SET_CONTACTINFO";
	
	/**
	 * 获取联系人信息
	 * @param EXTRA_GETCONTACT_INFO_USERID
	 * @param EXTRA_GETCONTACT_INFO_VERSON
	 */
	public static final String ACTION_GET_CONTACTINFO = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_GET_CONTACTINFO";
	
	/**
	 * 添加某人到好友分组
	 * @param EXTRA_ADDBUDDY_SID
	 * @param EXTRA_ADDBUDDY_MOBILE
	 * @param EXTRA_ADDBUDDY_NICK_NAME
	 * @param EXTRA_ADDBUDDY_DESC
	 * @param EXTRA_ADDBUDDY_GROUP_ID
	 */
	public static final String ACTION_ADDBUDDY = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_ADDBUDDY";
	
	/**
	 * 加好友完成
	 * @param EXTRA_ADDBUDDY_MOBILE 目标电话号码
	 * @param EXTRA_ADDBUDDY_NICK_NAME 目标昵称
	 */
	public static final String ACTION_ADDBUDDY_FINISH = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_ADDBUDDY_FINISH";
	
	/**
	 * 解除联系人屏蔽
	 * @param EXTRA_BE_BLOCK_CONTACT_ID到黑名单的好友ID
	 */
	public static final String ACTION_REMOVE_CONTACT_FROM_BLACK = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_REMOVE_CONTACT_FROM_BLACK";
	
	/**
	 * 屏蔽联系人
	 * @param EXTRA_BE_BLOCK_CONTACT_ID到黑名单的好友ID
	 */
	public static final String ACTION_ADD_CONTACT_TO_BLACK = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_ADD_CONTACT_TO_BLACK";
	
	/**
	 * 删除好友
	 * @param EXTRA_BE_DEL_CONTACT_ID 被删除的好友ID
	 * @param EXTRA_IS_DEL_BOTH 是否双向删除
	 */
	public static final String ACTION_DELCONTACT = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_DELCONTACT";
	
	/**
	 * 删除会话
	 * @param EXTRA_BE_DEL_CONTACT_ID 被删除的好友ID
	 */
	public static final String ACTION_DELCHAT = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_DELCHAT";

	/**
	 * 设置用户信息
	 * @param EXTRA_USERINFO_NICK_NAME
	 * @param EXTRA_USERINFO_NAME
	 * @param EXTRA_USERINFO_IMPRESA
	 * @param EXTRA_USERINFO_GENDER
	 * @param EXTRA_USERINFO_BIRTH_DATE
	 */
	public static final String ACTION_SET_USERINFO = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_SET_USERINFO";
	
	/**
	 * Uploads the image bytes in EXTRA_SET_USERPORTRAIT as the body of an HTTP POST. The broadcast
	 * that comes back carries the HTTP response code.
	 */
	public static final String ACTION_SET_USERPORTRAIT = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_SET_USERPORTRAIT";
	
	/**
	 * 下载动态表情的action
	 */
	public static final String ACTION_GET_DYNAMIC_EMOTION = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_GET_DYNAMIC_EMOTION";
	
	/**
	 * new DynamicEmotion Downloaded
	 */
	public static final String ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED";
	
	/**
	 * new DynamicEmotion Downloaded fault
	 */
	public static final String ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED_FAULT = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED_FAULT";
	
	/**
	 * doSetUserPortrait sends PORTRAIT_IMAGE_PNG as the Content-Type. PORTRAIT_IMAGE_JPEG is not
	 * read by any method shown here.
	 */
	public static final String PORTRAIT_IMAGE_JPEG = "image/jpeg";
	public static final String PORTRAIT_IMAGE_PNG = "image/png";
	
	public static final String DYNAMIC_EMOTION_FILE_PATH = "/dynamic_expression";
	
	/**
	 * Header names used by doSetUserPortrait. doDownloadDynamicEmotion writes the same header
	 * names as string literals.
	 */
	public static final String CONTENT_TYPE = "Content-Type";
	public static final String CONTENT_LENGTH = "Content-Length";
	public static final String COOKIE = "Cookie";
	/**
	 * Default buddy list name that doAddBuddy puts on every add request. A non-empty
	 * EXTRA_ADDBUDDY_GROUP_ID replaces it.
	 */
	public static final String BUDDY_LIST = "未分组";
	public static final String BUDDY_IS_STRANGER = "-1";
	
	/**
	 * 返回的联系人状态码，1表示已经成为好友
	 */
	public static final int BUDDY_STATE_BUDDY = 1;
	public static final String BUDDY_IS_BLOCKED = "1";
	public static final int STATUS_CODE_404 = 404;
	public static final int STATUS_CODE_486 = 486;
	public static final int STATUS_CODE_406 = 406;
	public static final int STATUS_CODE_520 = 520;
	public static final int STATUS_CODE_521 = 521;
	
	
	/**
	 * The key text is built from MessageLogic's simple name, not UserLogic's. doSetContactInfo
	 * reads it with getStringExtra and then Integer.parseInt, so senders must put the user id as a
	 * decimal String, not as an int.
	 */
	public static final String EXTRA_USER_ID = "cn.com.prinofen.logic."
			+ MessageLogic.class.getSimpleName() + ".EXTRA_USER_ID";
	
	public static final String EXTRA_ERROR_REASON = "cn.com.prinofen.logic."
			+ BaseLogic.class.getSimpleName() + ".EXTRA_ERROR_REASON";
	
	/**
	 * Passed as-is to setBuddyLists in doSetContactInfo. A missing extra sends null.
	 */
	public static final String EXTRA_SETCONTACT_INFO_GROUP_LIST = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_SETCONTACT_INFO_GROUP_LIST";
	public static final String EXTRA_SETCONTACT_INFO_LOCALNAME = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_SETCONTACT_INFO_LOCALNAME";
	
	/**
	 * Read as an int. A missing extra gives -1, which goes into the request unchanged.
	 */
	public static final String EXTRA_GETCONTACT_INFO_USERID = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_GETCONTACT_INFO_USERID";
	/**
	 * Read as an int. A missing extra gives 0, which is then sent as the version.
	 */
	public static final String EXTRA_GETCONTACT_INFO_VERSON = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_GETCONTACT_INFO_VERSON";
	
	public static final String EXTRA_GETCONTACT_INFO = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_GETCONTACT_INFO";
	
	
	/**
	 * The key text is "EXTRA_USERINFO_ADDBUDDY_SID", which differs from the field name. Senders
	 * must therefore use this constant rather than spelling the key themselves.
	 */
	public static final String EXTRA_ADDBUDDY_SID = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_USERINFO_ADDBUDDY_SID";
	/**
	 * When this extra is present, doAddBuddy addresses the target as "tel:" plus the number and
	 * ignores EXTRA_ADDBUDDY_SID. Otherwise it falls back to "sip:" plus the SID.
	 */
	public static final String EXTRA_ADDBUDDY_MOBILE = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_USERINFO_ADDBUDDY_MOBILE";
	public static final String EXTRA_ADDBUDDY_DESC = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_ADDBUDDY_DESC";
	public static final String EXTRA_ADDBUDDY_NICK_NAME = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_ADDBUDDY_NICK_NAME";
	/**
	 * An empty or missing value keeps BUDDY_LIST as the group. Any other value replaces it and is
	 * also passed to AddBuddyCallback.
	 */
	public static final String EXTRA_ADDBUDDY_GROUP_ID = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_ADDBUDDY_GROUP_ID";
	public static final String EXTRA_ADDBUDDY_CUSTOM_PHRASE = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_ADDBUDDY_CUSTOM_PHRASE";
	
	/**
	 * Read with getIntExtra and a default of -1, for both adding to and removing from the
	 * blacklist.
	 */
	public static final String EXTRA_BE_BLOCK_CONTACT_ID = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_BE_BLOCK_CONTACT_ID";
	/**
	 * Only doAddContactToBlack reads this. It becomes the local name in the blacklist entry.
	 */
	public static final String EXTRA_BE_BLOCK_CONTACT_LOCALNAME = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_BE_BLOCK_CONTACT_LOCALNAME";
	
	/**
	 * Read as an int with a default of 0 by doDelContact and doDelChat.
	 */
	public static final String EXTRA_BE_DEL_CONTACT_ID = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_BE_DEL_CONTACT_ID";
	/**
	 * An int flag, not a boolean. It is read with a default of 0 and passed to setDeleteBoth
	 * unchanged.
	 */
	public static final String EXTRA_IS_DEL_BOTH = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_IS_DEL_BOTH";
	
	/**
	 * doSetUserInfo sets a field only when its String extra is non-null. Absent extras leave that
	 * field unset in the request.
	 */
	public static final String EXTRA_USERINFO_NICK_NAME = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_USERINFO_NICK_NAME";
	public static final String EXTRA_USERINFO_CARRIER = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_USERINFO_CARRIER";
	public static final String EXTRA_USERINFO_IMPRESA = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_USERINFO_IMPRESA";
	public static final String EXTRA_USERINFO_GENDER = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_USERINFO_GENDER";
	public static final String EXTRA_USERINFO_BIRTH_DATE = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_USERINFO_BIRTH_DATE";
	public static final String EXTRA_USERINFO_NAME = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_USERINFO_NAME";
	public static final String EXTRA_USERINFO_USER_REGION = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_USERINFO_USER_REGION";
	public static final String EXTRA_BASIC_SERVICE_STATUS = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_BASIC_SERVICE_STATUS";
	
	public static final String EXTRA_SET_USERINFO_TYPE = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_SET_USERINFO_TYPE";
	
	public static final int EXTRA_SET_USERINFO_TYPE_IMPRESA = 2;
	public static final int EXTRA_SET_USERINFO_TYPE_GENDER = 3;
	public static final int EXTRA_SET_USERINFO_TYPE_BRITHDAY = 4;
	public static final int EXTRA_SET_USERINFO_TYPE_LOCATION = 5;
	public static final int EXTRA_SET_USERINFO_TYPE_NAME = 1;
	public static final int EXTRA_SET_USERINFO_TYPE_CARRIER = 6;
	
	public static final String EXTRA_SET_USERINFO_CONTENT = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_SET_USERINFO_CONTENT";
	
	/**
	 * Required. doSetUserPortrait reads the array's length for Content-Length, so a missing extra
	 * throws a NullPointerException before any request is sent.
	 */
	public static final String EXTRA_SET_USERPORTRAIT = "cn.com.prinofen.logic."
			+ UserLogic.class.getSimpleName() + ".EXTRA_SET_USERPORTRAIT";
	
	/**
	 * Registers for two kinds of intent. The first is the sixteen actions listed below, which
	 * arrive at onHandleAction. The second is the login and cached-login results of AccountLogic,
	 * which start the presence subscription. The service must be ready to take registerAction and
	 * registerAccountNotify when this constructor runs.
	 */
	public UserLogic(PrinofenSdkService service) {
		super(service);
		mService = service;
		List<String> mList = new ArrayList<String>();
		
		// Every action listed here must also have a matching branch in onHandleAction. An action
		// listed without a branch is delivered and then silently ignored.
		mList.add(ACTION_ADDBUDDY);
		mList.add(ACTION_DELCONTACT);
		mList.add(ACTION_DELCHAT);
		mList.add(ACTION_ADD_CONTACT_TO_BLACK);
		mList.add(ACTION_REMOVE_CONTACT_FROM_BLACK);
		
		mList.add(ACTION_SET_USERINFO);
		
		mList.add(ACTION_PROCESS_ADD_REQUEST);
		mList.add(ACTION_PROCESS_PUBLIC_MOBILE);
		mList.add(ACTION_PROCESS_INVITED_JOINGROUP);
		mList.add(ACTION_PROCESS_MEMBER_INVITED_JOINGROUP);
		
		mList.add(ACTION_GET_CONTACTINFO);
		mList.add(ACTION_SET_CONTACTINFO);
		mList.add(ACTION_SET_USERPORTRAIT);
		
		mList.add(ACTION_GET_DYNAMIC_EMOTION);
		mList.add(ACTION_PERMISSION_RESPONSE);
		
		mList.add(ACION_PROCESS_APPLYJOIN_GROUP);
		
		// After this call the service forwards intents with these actions to onHandleAction.
		mService.registerAction(this,mList);
		
		// Login results are registered through registerAccountNotify, not registerAction. They
		// still arrive at onHandleAction, where the first branch handles them.
		List<String> mNotifyList = new ArrayList<String>();
		mNotifyList.add("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN");
		mNotifyList.add("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_FOR_CACHE");
		mService.registerAccountNotify(this, mNotifyList);
	}

	@Override
	public void onHandleAction(Intent intent) {
		
		String action = intent.getAction();
		if("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN".equals(intent.getAction())
				|| "cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_FOR_CACHE".equals(intent.getAction())){
			// A login intent that lacks the status extra reads as -1. It is treated like a failed
			// login, so no presence subscription is sent.
			int statueCode = intent.getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1);
			if(200 == statueCode){
				doSubPresence();
			}
		}else if(ACTION_ADDBUDDY.equals(action)){
			doAddBuddy(intent);
		}else if (ACTION_DELCONTACT.equals(action)) {
			doDelContact(intent);
		}else if(ACTION_DELCHAT.equals(action)){
			doDelChat(intent);
		}else if(ACTION_ADD_CONTACT_TO_BLACK.equals(action)){
			doAddContactToBlack(intent);
		}else if(ACTION_REMOVE_CONTACT_FROM_BLACK.equals(action)){
			doRemoveContactFromBlack(intent);
		}else if(ACTION_SET_USERINFO.equals(action)){
			doSetUserInfo(intent);
		}else if(ACTION_SET_CONTACTINFO.equals(action)){
			doSetContactInfo(intent);
		}else if(ACTION_PROCESS_ADD_REQUEST.equals(action)){
			doProcessAddBuddyRequest(intent);
		}else if(ACTION_GET_CONTACTINFO.equals(action)){
			doGetContactInfo(intent);
		}else if(ACTION_PROCESS_PUBLIC_MOBILE.equals(action)){
			doProcessPublicMobile(intent);
		}else if(ACTION_SET_USERPORTRAIT.equals(action)){
			doSetUserPortrait(intent);
		}else if(ACTION_GET_DYNAMIC_EMOTION.equals(action)){
			doDownloadDynamicEmotion();
		}else if(ACTION_PERMISSION_RESPONSE.equals(action)){
			doPermssionResponse(intent);
		}else if(ACTION_PROCESS_INVITED_JOINGROUP.equals(action)){
			doPermssionInvitedJoinGroup(intent);
		}else if(ACTION_PROCESS_MEMBER_INVITED_JOINGROUP.equals(action)){
			doProssesMemberInvitedFriendJoinGroup(intent);
		}else if(ACION_PROCESS_APPLYJOIN_GROUP.equals(action)){
			doProcessApplyJoinGroup(intent);
		}
	}
	
	/**
	 * Blocks one contact. It sends a blacklist request with a single entry, made of the user id
	 * (default -1) and the local name, and a 15000 ms timeout. The callback gets the caller's
	 * intent and broadcasts it back with the status code.
	 */
	private void doAddContactToBlack(Intent mIntent) {
		final AddToBlacklistV5BlackedReq mAddBlackReq = new AddToBlacklistV5BlackedReq();
		mAddBlackReq.setUserId(mIntent.getIntExtra(EXTRA_BE_BLOCK_CONTACT_ID, -1));
		mAddBlackReq.setLocalName(mIntent.getStringExtra(EXTRA_BE_BLOCK_CONTACT_LOCALNAME));
		
		LogF.d(fTag, "doAddContactToBlack args== " + mIntent.getIntExtra(EXTRA_BE_BLOCK_CONTACT_ID, -1) + 
				"///" + mIntent.getStringExtra(EXTRA_BE_BLOCK_CONTACT_LOCALNAME));
		
		List<AddToBlacklistV5BlackedReq> mAddBlackList = new ArrayList<AddToBlacklistV5BlackedReq>();
		mAddBlackList.add(mAddBlackReq);
		
		final AddToBlacklistV5ReqArgs mAddtoBlackReq = new AddToBlacklistV5ReqArgs();
		mAddtoBlackReq.setBlacklist(mAddBlackList);
		
		// The caller's intent is handed to the callback and later rebroadcast. Listeners therefore
		// receive ACTION_ADD_CONTACT_TO_BLACK with the extras the caller put in, plus
		// EXTRA_STATUE_CODE.
		final SocketRequest<AddToBlacklistV5ReqArgs, AddToBlacklistV5RspArgs> mSocketRequest = new SocketRequest<AddToBlacklistV5ReqArgs, AddToBlacklistV5RspArgs>(
				mAddtoBlackReq, new AddToBlacklistCallback(this, mIntent));
		mSocketRequest.setTimeout(15000);
		mService.sendSocketRequest(mSocketRequest);
		
	}
	
	/**
	 * Unblocks one contact. It sends a list with a single user id (default -1) and a 15000 ms
	 * timeout. RemoveFromBlacklistCallback clears is_blocked on the returned ids.
	 */
	private void doRemoveContactFromBlack(Intent intent){
		List<Integer> mBlackedArgs = new ArrayList<Integer>();
		mBlackedArgs.add(intent.getIntExtra(EXTRA_BE_BLOCK_CONTACT_ID, -1));
		
		RemoveFromBlacklistV5ReqArgs mRemoveFromBlackReq = new RemoveFromBlacklistV5ReqArgs();
		mRemoveFromBlackReq.setBlockedUserId(mBlackedArgs);
		
		final SocketRequest<RemoveFromBlacklistV5ReqArgs, RemoveFromBlacklistV5RspArgs> mSocketRequest = new SocketRequest<RemoveFromBlacklistV5ReqArgs, RemoveFromBlacklistV5RspArgs>(
				mRemoveFromBlackReq, new RemoveFromBlacklistCallback(this, intent));
		mSocketRequest.setTimeout(15000);
		mService.sendSocketRequest(mSocketRequest);
	}
	
	/**
	 * Grants identity permission to the user in the plain "userId" extra, which defaults to -1. It
	 * sends two requests back to back. The first is a contact-info update with permission
	 * "identity=1;", whose callback does nothing. The second is a permission response with the own
	 * mobile number as its ref. Only the second request's callback broadcasts, and nothing here
	 * waits for the first to finish.
	 */
	private void doPermssionResponse(Intent mIntent){
		int userId = mIntent.getIntExtra("userId", -1);
		LogF.d(fTag, "public mobile  isAccept =   userId=" + userId);
		final SetContactInfoV5Req setContactInfoV5Req = new SetContactInfoV5Req();
		setContactInfoV5Req.setUserId(userId);
		setContactInfoV5Req.setPermission("identity=1;");
		final List<SetContactInfoV5Req> setContactInfoV5ReqList = new ArrayList<SetContactInfoV5Req>();
		setContactInfoV5ReqList.add(setContactInfoV5Req);
		final SetContactInfoV5ReqArgs setContactInfoV5ReqArgs = new SetContactInfoV5ReqArgs();
		setContactInfoV5ReqArgs.setContacts(setContactInfoV5ReqList);
		final SocketRequest<SetContactInfoV5ReqArgs, SetContactInfoV5RspArgs> mSocketRequest = new SocketRequest<SetContactInfoV5ReqArgs, SetContactInfoV5RspArgs>(
				setContactInfoV5ReqArgs, new SetContactPermissionCallback(this));
		
		mService.sendSocketRequest(mSocketRequest);
		
		
		// The ref is Account.getMobileNumber(), so the answer carries the user's own number to the
		// contact being granted identity.
		final PermissionResponseV5ReqArgs mPermissionResponseReq = new PermissionResponseV5ReqArgs();
		mPermissionResponseReq.setUserId(userId);
		mPermissionResponseReq.setPermission("identity");
		mPermissionResponseReq.setRef(Account.getMobileNumber());
		
		final SocketRequest<PermissionResponseV5ReqArgs, PermissionResponseV5RspArgs> mPermissionSocketRequest = new SocketRequest<PermissionResponseV5ReqArgs, PermissionResponseV5RspArgs>(
				mPermissionResponseReq, new PermissionResponseCallback(this, mIntent));
		
		mService.sendSocketRequest(mPermissionSocketRequest);
	}
	
	/**
	 * Asks the user in the plain "userId" extra (default -1) for "identity" permission, through a
	 * request list with one entry. PermissionRequestCallback broadcasts the caller's intent with
	 * the resulting code.
	 */
	private void doProcessPublicMobile(Intent mIntent){
		int userId = mIntent.getIntExtra("userId", -1);
		LogF.d(fTag, "public mobile  isAccept =   userId=" + userId);
		final PermissionRequestV5ReqArgs mPermissionReqArgs = new PermissionRequestV5ReqArgs();
		final PermissionRequestV5Req mPermissionReq = new PermissionRequestV5Req();
		mPermissionReq.setUserId(userId);
		mPermissionReq.setPermission("identity");
		
		final List<PermissionRequestV5Req> mPermissionReqList = new ArrayList<PermissionRequestV5Req>();
		mPermissionReqList.add(mPermissionReq);
		
		mPermissionReqArgs.setBuddies(mPermissionReqList);
		
		final SocketRequest<PermissionRequestV5ReqArgs, PermissionRequestV5RspArgs> mSocketRequest = new SocketRequest<PermissionRequestV5ReqArgs, PermissionRequestV5RspArgs>(
				mPermissionReqArgs, new PermissionRequestCallback(this, mIntent));
		
		mService.sendSocketRequest(mSocketRequest);
	}
	
	/**
	 * Answers a pending add-buddy request. It reads "accept", "userId" and "messageId" as ints,
	 * each defaulting to -1. The contact request sent has buddy list "0", online notify, mobile
	 * and name exposure all 0, and basic presence and instant messages set to 1.
	 */
	private void doProcessAddBuddyRequest(Intent intent){
		int isAccept = intent.getIntExtra("accept", -1);
		int userId = intent.getIntExtra("userId", -1);
		int messageId = intent.getIntExtra("messageId", -1);
		// If any of the three extras is missing, the method returns before anything is sent, and
		// no broadcast follows.
		if( messageId == -1 || userId == -1 || isAccept == -1){
			return;
		}
		
		final ContactRequestV5ReqArgs mContactReq = new ContactRequestV5ReqArgs();
		mContactReq.setUserId(userId);
		mContactReq.setBuddyLists("0");
		mContactReq.setOnlineNotify(0);
		mContactReq.setExposeMobileNo(0);
		// BUDDY_STATE_BUDDY is used here only as the value 1 for these two flags.
		mContactReq.setExposeBasicPresence(BUDDY_STATE_BUDDY);
		mContactReq.setAcceptInstantMessage(BUDDY_STATE_BUDDY);
		mContactReq.setExposeName(0);
		
		final SocketRequest<ContactRequestV5ReqArgs, ContactRequestV5RspArgs> mSocketRequest = new SocketRequest<ContactRequestV5ReqArgs, ContactRequestV5RspArgs>(
				mContactReq, new ContactRequestCallback(this, messageId));
		
		// The result is set after the SocketRequest is built but before it is sent. accept 1 gives
		// result 1. Any other value that passed the guard, such as 0 or 2, gives result 0.
		if(isAccept == 1){
			mContactReq.setResult(BUDDY_STATE_BUDDY);
		}else{
			mContactReq.setResult(0);
		}
		
		mService.sendSocketRequest(mSocketRequest);
	}
	
	/**
	 * Subscribes to presence once a login reports 200. It asks for the "v4default" set for self
	 * and a list of buddy fields such as sid, nick-name, impresa, portrait-crc and
	 * basic-service-status. The version is "0".
	 */
	private void doSubPresence() {
		final SUBPresenceV5ReqArgs mSUBPresenceReqArgs = new SUBPresenceV5ReqArgs();
		mSUBPresenceReqArgs.setSelf(SUBPresenceV5ReqArgs.formatParam("v4default"));
		mSUBPresenceReqArgs.setBuddy(SUBPresenceV5ReqArgs.formatParam("sid", "nick-name",
				"impresa", "portrait-crc", "mobile-no", "sms-online-status", "home-phone",
				"carrier", "device-id", "basic-service-status"));
		mSUBPresenceReqArgs.setVersion("0");
		
		
		final SocketRequest<SUBPresenceV5ReqArgs, SUBPresenceV5RspArgs> mSocketRequest = new SocketRequest<SUBPresenceV5ReqArgs, SUBPresenceV5RspArgs>(
				mSUBPresenceReqArgs, new SubPresenceCallback(this));
		
		mService.sendSocketRequest(mSocketRequest);
		
	}


	/**
	 * Reads every row of GROUP_URI into a list of uri and version pairs. It returns an empty list,
	 * never null, when the cursor is null or has no rows.
	 */
	private List<PGGroupRegGroupReq> doGetNativePGGroupRegGroupList(){
		List<PGGroupRegGroupReq> mNativeList = new ArrayList<PGGroupRegGroupReq>();
		
		Cursor c = null;
		try{
			c = mService.getContentResolver().query(PrinofenContract.GROUP_URI,
					new String[]{"group_uri", "version" }, 
					null, null, null);
			if (c != null && c.getCount() > 0) {
				while(c.moveToNext()){
					PGGroupRegGroupReq mPGGroupRegGroupReq = new PGGroupRegGroupReq();
					mPGGroupRegGroupReq.setUri(c.getString(c.getColumnIndex("group_uri")));
					mPGGroupRegGroupReq.setVersion(c.getString(c.getColumnIndex("version")));
					mNativeList.add(mPGGroupRegGroupReq);
				}
			}
		}finally{
			if (c != null) {
				c.close();
			}
		}
		return mNativeList;
	}
	
	/**
	 * Same as the PG version but for DISCUSSION_GROUP_URI. It returns null rather than an empty
	 * list when there are no rows, so callers must check for null.
	 */
	private List<DGGroupRegGroup> doGetNativeDGGroupRegGroupList(){
		List<DGGroupRegGroup> mNativeList = null;
		Cursor c = null;
		try{
			c = mService.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_URI,
					new String[]{"group_uri", "version" }, 
					null, null, null);
			if (c != null && c.getCount() > 0) {
				mNativeList = new ArrayList<DGGroupRegGroup>();
				while(c.moveToNext()){
					DGGroupRegGroup mDGGroupRegGroup = new DGGroupRegGroup();
					mDGGroupRegGroup.setUri(c.getString(c.getColumnIndex("group_uri")));
					mDGGroupRegGroup.setGroupVersion(c.getString(c.getColumnIndex("version")));
					mNativeList.add(mDGGroupRegGroup);
				}
			}
		}finally{
			if (c != null) {
				c.close();
			}
		}
		return mNativeList;
	}
	
	/**
	 * Reads one column, named by type, from the own user's row (_id equal to the service's user
	 * id). It returns "0" when there is no such row.
	 */
	private String doGetPersonalVersion(String type){
		String mPersoanlVersion = "0";
		Cursor c = null;
		try{
			c = mService.getContentResolver().query(PrinofenContract.USER_URI, new String[]{
					type}, "_id=?", 
					new String[]{String.valueOf(mService.getUserId(-1))}, null);
			if(c != null && c.getCount() > 0){
				 c.moveToFirst();
				 mPersoanlVersion = c.getString(c.getColumnIndex(type));
			}
		}finally{
			if (c != null) {
				c.close();
			}
		}
		return mPersoanlVersion;
	}
	

	
	/**
	 * Sends a single add-buddy request addressed by mobile or SID, with an 8000 ms timeout. Local
	 * name, description and group come from the extras. The mobile, SID, group id and intent are
	 * passed on so that AddBuddyCallback can use them.
	 */
	private void doAddBuddy(Intent intent){
		AddBuddyV5BuddyReq mBuddyReq = new AddBuddyV5BuddyReq();
		mBuddyReq.setBuddyLists(BUDDY_LIST);
		String mMobilePhone = intent.getStringExtra(EXTRA_ADDBUDDY_MOBILE);
		// Adding by mobile number also sets exposeMobileNo to 1. Adding by SID sets it to 0.
		if(mMobilePhone != null){
			mBuddyReq.setUri("tel:" + mMobilePhone);
			mBuddyReq.setExposeMobileNo(BUDDY_STATE_BUDDY);
		}else{
			mBuddyReq.setUri("sip:" + intent.getStringExtra(EXTRA_ADDBUDDY_SID));
			mBuddyReq.setExposeMobileNo(0);
		}
		mBuddyReq.setAddBuddyPhraseId(0);
		mBuddyReq.setLocalName(intent.getStringExtra(EXTRA_ADDBUDDY_NICK_NAME));
		mBuddyReq.setDesc(intent.getStringExtra(EXTRA_ADDBUDDY_DESC));
		
		final String mGroupId = intent.getStringExtra(EXTRA_ADDBUDDY_GROUP_ID);
		// TextUtils.isEmpty covers both null and "", so only a real group id replaces BUDDY_LIST.
		if(!TextUtils.isEmpty(mGroupId)){
			mBuddyReq.setBuddyLists(mGroupId);
		}
		
		List<AddBuddyV5BuddyReq> mBuddyList = new ArrayList<AddBuddyV5BuddyReq>();
		mBuddyList.add(mBuddyReq);
		
		AddBuddyV5ReqArgs mAddBuddyReq = new AddBuddyV5ReqArgs();
		mAddBuddyReq.setBuddies(mBuddyList);
		
		final String mTmpMobilePhone = intent.getStringExtra(EXTRA_ADDBUDDY_MOBILE);
		final String mSid = intent.getStringExtra(EXTRA_ADDBUDDY_SID);
		final SocketRequest<AddBuddyV5ReqArgs, AddBuddyV5RspArgs> mSocketRequest = new SocketRequest<AddBuddyV5ReqArgs, AddBuddyV5RspArgs>(
				mAddBuddyReq, new AddBuddyCallback(this, mTmpMobilePhone, mSid, mGroupId, intent));
		// An 8000 ms timeout, shorter than the 15000 ms used by the other contact requests in this
		// class.
		mSocketRequest.setTimeout(8000);
		mService.sendSocketRequest(mSocketRequest);
	}
	
	/**
	 * Requests info for one contact, by user id (default -1) and version (default 0). The caller's
	 * intent goes to GetContactInfosCallback.
	 */
	private void doGetContactInfo(Intent intent){
		final GetContactInfoV5Req mContactInfoReq = new GetContactInfoV5Req();
		mContactInfoReq.setUserId(intent.getIntExtra(EXTRA_GETCONTACT_INFO_USERID, -1));
		mContactInfoReq.setVersion(intent.getIntExtra(EXTRA_GETCONTACT_INFO_VERSON, 0));
		
		final GetContactInfosV5ReqArgs mContactInfoArgs = new GetContactInfosV5ReqArgs();
		
		List<GetContactInfoV5Req> mContactInfoList = new ArrayList<GetContactInfoV5Req>();
		mContactInfoList.add(mContactInfoReq);
		
		mContactInfoArgs.setContactList(mContactInfoList);
		
		final SocketRequest<GetContactInfosV5ReqArgs, GetContactInfosV5RspArgs> mSocketRequest = new SocketRequest<GetContactInfosV5ReqArgs, GetContactInfosV5RspArgs>(
				mContactInfoArgs, new GetContactInfosCallback(this, intent));
		mService.sendSocketRequest(mSocketRequest);
	}
	
	/**
	 * Fills mValues for a contact row from an add-buddy response. local_name, mobile_no, sid and
	 * user_id are set only when they are non-null. ower_id is always set to the own user id, so
	 * the row is tied to the logged-in account.
	 */
	final void fillContent(ContentValues mValues,AddBuddyV5BuddyRsp mAddBuddyRsp,
			String mTmpMobilePhone,String mSid){
		final String mTmpName = mAddBuddyRsp.getLocalName();
		if(mTmpName!= null){
			mValues.put("local_name", mTmpName);
		}
		if (mTmpMobilePhone != null) {
			mValues.put("mobile_no", mTmpMobilePhone);
		}
		if(mSid != null){
			mValues.put("sid", mSid);
		}
		
		if (mTmpName != null) {
			mValues.put("local_name", mTmpName);
		}
		
		if (mAddBuddyRsp.getUserId() != null) {
			mValues.put("user_id", mAddBuddyRsp.getUserId());
		}
		mValues.put("ower_id", mService.getUserId(-1));
	}
	
	/**
	 * Writes a contact-info response into the CONTACT_URI row with the same user_id. A null
	 * response does nothing. Null fields are skipped, so existing column values survive. A missing
	 * row means the update changes nothing, and no row is inserted.
	 */
	final void updateContactInfo(GetContactInfoV5Rsp contactInfoV5Rsp){
		final GetContactInfoV5Rsp mContactInfoV5Rsp = contactInfoV5Rsp;
		if(mContactInfoV5Rsp != null){
			final ContentValues mValues = new ContentValues();
			if(mContactInfoV5Rsp.getGender() != null){
				mValues.put("gender", mContactInfoV5Rsp.getGender());
			}
			// basicServiceStatus is put on every call, unlike the other fields, which are put only
			// when non-null.
			mValues.put("basicServiceStatus", mContactInfoV5Rsp.getBasicServiceStatus());

			if(mContactInfoV5Rsp.getCarrier() != null){
				mValues.put("carrier", mContactInfoV5Rsp.getCarrier());
			}
			
			if(mContactInfoV5Rsp.getBirthDate() != null){
				mValues.put("birth_date", mContactInfoV5Rsp.getBirthDate());
			}
			
			if(mContactInfoV5Rsp.getUserRegion() != null){
				mValues.put("region", mContactInfoV5Rsp.getUserRegion());
			}
			
			if(mContactInfoV5Rsp.getImpresa() != null){
				mValues.put("impresa", mContactInfoV5Rsp.getImpresa());
			}
			
			if(mContactInfoV5Rsp.getUri() != null){
				mValues.put("uri", mContactInfoV5Rsp.getUri());
			}
			
			if(mContactInfoV5Rsp.getPortraitCrc() != null){
				mValues.put("portrait_crc", mContactInfoV5Rsp.getPortraitCrc());
			}
			
			if(mContactInfoV5Rsp.getMobileNo() != null){
				mValues.put("mobile_no", mContactInfoV5Rsp.getMobileNo());
			}
			
			if(mContactInfoV5Rsp.getNickName() != null){
				mValues.put("nick_name", mContactInfoV5Rsp.getNickName());
			}
			
			final String mVersion = mContactInfoV5Rsp.getVersion();
			// The version is stored only when it is non-empty and not "0". For example, a response
			// with version "0" leaves the stored version as it was.
			if (!TextUtils.isEmpty(mVersion) && !"0".equals(mVersion)) {
				mValues.put("version", mVersion);
			}
			
			if(mValues.size() == 0){
				return;
			}

			final ContentResolver resolver = mService.getContentResolver();
			
			// sid is put after the size check and without a null check, so a response without a
			// sid writes null into that column.
			mValues.put("sid", contactInfoV5Rsp.getSid());
			
			final int userId = contactInfoV5Rsp.getUserId();
			// The current row is read before the update to decide the sort-key handling. This has
			// to happen first, because the update below overwrites nick_name and mobile_no.
			Cursor c = resolver.query(PrinofenContract.CONTACT_URI,
					new String[] {
							"local_name",
							"nick_name",
							"mobile_no",
							"sid" },
					"user_id=?",
					new String[] { String.valueOf(userId) }, null);
			
			boolean hasSortKey = false;
			try {
				if (c != null && c.moveToFirst()) {
					String localName = c.getString(c
							.getColumnIndex("local_name"));
					String nickName = c.getString(c
							.getColumnIndex("nick_name"));
					String mobileNo = c.getString(c
							.getColumnIndex("mobile_no"));
					
					// hasSortKey becomes true only when three things hold: the row has no local
					// name, the update brings a non-empty nick name, and the row already has a
					// mobile number. For example, with a row where local_name is empty and
					// mobile_no is "138…", an incoming nick name sets it true.
					if (TextUtils.isEmpty(localName) && !TextUtils.isEmpty(mValues.getAsString("nick_name"))) {
						hasSortKey = TextUtils.isEmpty(mobileNo) ? false : true;
					}
					
				}
			} finally {
				if (c != null) {
					c.close();
				}
			}
			// When hasSortKey is true, mValues goes through PrinofenSdkProvider.resetContactValues
			// before the update.
			if (hasSortKey) {
				PrinofenSdkProvider.resetContactValues(mValues);
			}
			int updateConut = resolver.update(
					PrinofenContract.CONTACT_URI, mValues,
					"user_id=?",
					new String[] { String.valueOf(userId) });
			LogF.d(fTag, "hasSortKey ==== " + hasSortKey + " ---- updateConut == " + updateConut);
			
		}
	}
	
	/**
	 * Deletes one buddy by EXTRA_BE_DEL_CONTACT_ID (default 0), with a delete-both flag (default
	 * 0) and a 15000 ms timeout. DelBuddyCallback removes the matching contact rows.
	 */
	private void doDelContact(final Intent intent) {
		final DelBuddyV5Buddy mDelBuddy = new DelBuddyV5Buddy();
		mDelBuddy.setUserId(intent.getIntExtra(EXTRA_BE_DEL_CONTACT_ID, 0));
		mDelBuddy.setDeleteBoth(intent.getIntExtra(EXTRA_IS_DEL_BOTH, 0));
		
		final List<DelBuddyV5Buddy> mDelBuddyList = new ArrayList<DelBuddyV5Buddy>();
		mDelBuddyList.add(mDelBuddy);
		
		final DelBuddyV5ReqArgs mDelBuddyReq = new DelBuddyV5ReqArgs();
		mDelBuddyReq.setBuddies(mDelBuddyList);
		
		final SocketRequest<DelBuddyV5ReqArgs, DelBuddyV5RspArgs> mSocketRequest = new SocketRequest<DelBuddyV5ReqArgs, DelBuddyV5RspArgs>(
				mDelBuddyReq, new DelBuddyCallback(this, intent));
		
		mSocketRequest.setTimeout(15000);
		mService.sendSocketRequest(mSocketRequest);
	}
	
	/**
	 * Removes the chat with one user id (default 0), with a 15000 ms timeout.
	 * DeleteChatFriendCallback deletes the CONTACT_URI rows for each id the server returns.
	 */
	private void doDelChat(final Intent intent){
			final DeleteChatFriendV5ReqArgs mDeleteChatFriendV5Req = new DeleteChatFriendV5ReqArgs();
			
			final List<Integer> mChatFriendUserIds = new ArrayList<Integer>();
			mChatFriendUserIds.add(intent.getIntExtra(EXTRA_BE_DEL_CONTACT_ID, 0));
			mDeleteChatFriendV5Req.setChatFriendUserIds(mChatFriendUserIds);
			
			final SocketRequest<DeleteChatFriendV5ReqArgs, DeleteChatFriendV5RspArgs> mSocketRequest = new SocketRequest<DeleteChatFriendV5ReqArgs, DeleteChatFriendV5RspArgs>(
					mDeleteChatFriendV5Req, new DeleteChatFriendCallback(this, intent));
			
			mSocketRequest.setTimeout(15000);
			mService.sendSocketRequest(mSocketRequest);
	}

	/**
	 * Sends only the profile fields whose extras are non-null, with a 15000 ms timeout. Nick name,
	 * impresa, gender, birth date and region are all read as Strings. SetUserInfoCallback stores
	 * what the server echoes back.
	 */
	private void doSetUserInfo(Intent intent){
		final SetUserInfoV5ReqArgs mSetUserInfoV5Req = new SetUserInfoV5ReqArgs();
		final String mNickName = intent.getStringExtra(EXTRA_USERINFO_NICK_NAME);
		if(mNickName != null){
			mSetUserInfoV5Req.setNickname(mNickName);
		}
		
		final String mImpresa = intent.getStringExtra(EXTRA_USERINFO_IMPRESA);
		if(mImpresa != null){
			mSetUserInfoV5Req.setImpresa(mImpresa);
		}
		
		final String mGender = intent.getStringExtra(EXTRA_USERINFO_GENDER);
		if(mGender != null){
			mSetUserInfoV5Req.setGender(mGender);
		}
		
		final String mBirthDate = intent.getStringExtra(EXTRA_USERINFO_BIRTH_DATE);
		if(mBirthDate != null){
			mSetUserInfoV5Req.setBirthDate(mBirthDate);
		}
		
		String mUserRegion = intent.getStringExtra(EXTRA_USERINFO_USER_REGION);
		if(mUserRegion != null){
			mSetUserInfoV5Req.setUserRegion(mUserRegion);
		}
		
		final SocketRequest<SetUserInfoV5ReqArgs, SetUserInfoV5RspArgs> mSocketRequest = new SocketRequest<SetUserInfoV5ReqArgs, SetUserInfoV5RspArgs>(
				mSetUserInfoV5Req, new SetUserInfoCallback(this, intent));
		
		mSocketRequest.setTimeout(15000);
		mService.sendSocketRequest(mSocketRequest);
	}
	
	/**
	 * Sets the local name and buddy lists of one contact. SetContactInfoCallback stores the
	 * returned local name and the new contact list version.
	 */
	private void doSetContactInfo(Intent intent){
		final String mUserId = intent.getStringExtra(EXTRA_USER_ID);
		final String mLocalName = intent.getStringExtra(EXTRA_SETCONTACT_INFO_LOCALNAME);
				
		final SetContactInfoV5Req mSetContactInfoReq =  new SetContactInfoV5Req();
		// Integer.parseInt throws a NumberFormatException on a null or non-numeric EXTRA_USER_ID.
		// That happens before any request is built, and no broadcast follows.
		mSetContactInfoReq.setUserId(Integer.parseInt(mUserId));
		mSetContactInfoReq.setLocalName(mLocalName);
		String buddyLists = intent
				.getStringExtra(EXTRA_SETCONTACT_INFO_GROUP_LIST);
		mSetContactInfoReq.setBuddyLists(buddyLists);
		final SetContactInfoV5ReqArgs mSetContactInfoReqArgs = new SetContactInfoV5ReqArgs();
		
		List<SetContactInfoV5Req> mSetContactInfoList = new ArrayList<SetContactInfoV5Req>();
		mSetContactInfoList.add(mSetContactInfoReq);
		
		mSetContactInfoReqArgs.setContacts(mSetContactInfoList);
		
		final SocketRequest<SetContactInfoV5ReqArgs, SetContactInfoV5RspArgs> mSocketRequest = new SocketRequest<SetContactInfoV5ReqArgs, SetContactInfoV5RspArgs>(
				mSetContactInfoReqArgs, new SetContactInfoCallback(this, intent));
		
		mService.sendSocketRequest(mSocketRequest);
	}

	/**
	 * Uploads a new portrait. The base URL comes from the "portrait-url" nav value for the login
	 * name, with "SetPortrait.aspx?Save-history=0" appended. The request is a POST with the image
	 * bytes as its body, the ssic credential cookie and a 5000 ms connect timeout.
	 */
	private void doSetUserPortrait(Intent mIntent){
		String mPortraitUrl = NavConfig.getValue(mService, Account.getLoginName(), "portrait-url",null);
		
		mPortraitUrl += "SetPortrait.aspx?Save-history=0";
		String mPortraitType = UserLogic.PORTRAIT_IMAGE_PNG;
		final byte[] mPath = mIntent.getByteArrayExtra(EXTRA_SET_USERPORTRAIT);
		
		//建立http链接
		final HttpRequest mHttpRequest = new HttpRequest(mPortraitUrl,
				HttpRequest.POST, new SetPortraitCallback(this, mIntent));
		//设置http链接相关的参数
		mHttpRequest.addHeader(CONTENT_TYPE, mPortraitType);
		mHttpRequest.addHeader(CONTENT_LENGTH, String.valueOf(mPath.length));
		// Authentication is the ssic cookie built from Account.getCredential().
		mHttpRequest.addHeader(COOKIE, "ssic=" + Account.getCredential());
		mHttpRequest.setBody(mPath);
		mHttpRequest.setConnectTimeout(5000);
		mService.sendHttpRequest(mHttpRequest);
		
	}
	
	/**
	 * Starts the emotion download chain unless one is already running. The flag set here is
	 * cleared at every end of the chain: when versions match, on an HTTP or IO failure, when the
	 * zip is missing, and when the unzip finishes or fails.
	 */
	public void doDownloadDynamicEmotion() {
		if(!isDownloading){
			LogF.d("dynamic_tag", "begin download dynamicemotion...");
			isDownloading = true;
		}else{
			return;
		}
		
		// The config URL is the "system-emotion-info-url" nav value with
		// "GetEmotionconfig.aspx?clienttype=Pc" appended.
		String url = NavConfig.getValue(mService, Account.getLoginName(), "system-emotion-info-url",null);
		url += "GetEmotionconfig.aspx?clienttype=Pc";
		
		// The stored version, or "0" when none is stored, goes out in the "version" header. The
		// stored folder name goes to the callback as the old path.
		String version = Config.User.getString("DYNAMIC_EMOTION_VERSION", "0");
		String directory = Config.User.getString("DYNAMIC_EMOTION_PATH", "");
		//建立http链接
		HttpRequest request = new HttpRequest(url, HttpRequest.GET, new EmotionConfigCallback(this, directory));
		//设置http链接相关的参数
		request.addHeader("Content-Length", "0");
		request.addHeader("Accept-Language", " utf-8");
		request.addHeader("version", version);
		request.addHeader("Cookie", "ssic=" + Account.getCredential());
		request.setConnectTimeout(5000);
		mService.sendHttpRequest(request);
	}
	
	/**
	 * Unpacks the emotion zip under dest. A directory entry becomes a versioned folder, and each
	 * file entry is written into the most recently seen folder under its last name segment. It
	 * returns false on any exception and true otherwise. Files written before a failure stay on
	 * disk.
	 */
	@SuppressWarnings("unchecked")
	static boolean unZipEmotionFile(File file, String dest, String version) {
		ZipFile zipFile = null;
		try{
			LogF.d("FileUtil", "开始解压:" + System.currentTimeMillis());
			zipFile = new ZipFile(file);
			Enumeration<ZipEntry> em = (Enumeration<ZipEntry>) zipFile.entries();
			ZipEntry entry = null;
			String folderName = null;
			
			while (em.hasMoreElements()) {
				entry = em.nextElement();
				
				String name = entry.getName();
				if (entry.isDirectory()) {
					// The trailing "/" is dropped and the version's dots are removed. For example,
					// entry "emotion/" with version "1.2.3" becomes folder "emotion123".
					folderName = name.substring(0, name.length()-1)+version.replace(".", "");
					File folder = new File(dest + "/" + folderName);
					// A folder whose canonical path is outside dest throws an IOException. The
					// catch below turns that into a false result.
					if (!isInsideDirectory(new File(dest + "/"), folder)) {
						throw new IOException("Entry is outside of the target dir: " + name);
					}
					// The folder name is stored on each directory entry, so with several directory
					// entries the last one is what remains in DYNAMIC_EMOTION_PATH.
					Config.User.putString("DYNAMIC_EMOTION_PATH", folderName);
					folder.mkdirs();
					continue;
				}
				
				BufferedInputStream bis = null;
				FileOutputStream fos = null;
				try {
					bis = new BufferedInputStream(zipFile.getInputStream(entry));
					// The substring keeps the entry name from its last "/" onward. So
					// "emotion/a.gif" is written as dest/emotion123/a.gif, and java.io.File
					// collapses the double separator. A name with no "/" makes substring(-1)
					// throw, and the method returns false.
					File outputFile = new File(dest + "/" + folderName + "/"+
							entry.toString().substring(entry.toString().lastIndexOf("/"),name.length()));
					if (!isInsideDirectory(new File(dest + "/"), outputFile)) {
						throw new IOException("Entry is outside of the target dir: " + name);
					}
					File parent = outputFile.getParentFile();
					if (parent != null && (!parent.exists())) {
						parent.mkdirs();
					}
					fos = new FileOutputStream(outputFile);
					
					// The entry is copied in 1024-byte chunks until read returns -1.
					byte[] buf = new byte[1024];
					int len;
					while ((len = bis.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}
					fos.flush();
				} finally {
					fos.close();
					bis.close();
				}
			}
			zipFile.close();
			LogF.d("FileUtil", "解压结束:" + System.currentTimeMillis());
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}finally{
			try {
				if (zipFile != null) {
					zipFile.close();
				}
			} catch (IOException e) {
				LogF.d("FileUtil", "解压错误:" + e.getMessage());
			}
		}
		return true;
	}
	
	/**
	 * Compares canonical paths, so ".." segments and symbolic links are resolved first. Base gets
	 * a trailing separator before the prefix test. For example, with base /data/files, the path
	 * /data/files2/x does not match, while /data/files/x does.
	 */
	private static boolean isInsideDirectory(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}
	
	/**
	 * Answers an outside invitation to a group. accept -1 or 2, or a missing messageId, returns
	 * without sending. Otherwise the own nick name is looked up and sent, together with the group
	 * and inviter extras, with the fixed action "1". accept only decides whether a request goes
	 * out.
	 */
	public void doPermssionInvitedJoinGroup(Intent intent) {
		int accept = intent.getIntExtra("accept", -1);
		int messageId = intent.getIntExtra("messageId",
				-1);
		if (messageId == -1 || accept == -1
				|| 2 == accept) {
			return;
		}
		
		Cursor cursor=null;
		// Stays "" when the own user row is missing, and the request is still sent.
		String inviteeNickname = "";
		try {
			cursor = mService.getContentResolver().query(PrinofenContract.USER_URI, new String[]{"nick_name"}, 
					 "_id=?", new String[]{String.valueOf(mService.getUserId(-1))}, null);
			if(cursor!= null && cursor.moveToNext()){
				inviteeNickname = cursor.getString(cursor.getColumnIndex("nick_name"));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// These extras use plain keys, not the EXTRA_ constants. Missing values go into the
		// request as null.
		String groupUri = intent.getStringExtra("groupUri");
		String inviterUri = intent.getStringExtra("inviterUri");
		String inviterNickname = intent.getStringExtra("inviterNickname");
		PGHandleInviteJoinGroupV5ReqArgs pgHandleInviteJoinGroupV5ReqArgs = new PGHandleInviteJoinGroupV5ReqArgs();
		pgHandleInviteJoinGroupV5ReqArgs.setGroupUri(groupUri);
		pgHandleInviteJoinGroupV5ReqArgs.setInviteeNickname(inviteeNickname);
		pgHandleInviteJoinGroupV5ReqArgs.setInviterNickname(inviterNickname);
		pgHandleInviteJoinGroupV5ReqArgs.setInviterUri(inviterUri);
		pgHandleInviteJoinGroupV5ReqArgs.setAction("1");
		SocketRequest<PGHandleInviteJoinGroupV5ReqArgs, PGHandleInviteJoinGroupV5RspArgs> socketRequest = new SocketRequest<PGHandleInviteJoinGroupV5ReqArgs, PGHandleInviteJoinGroupV5RspArgs>(
				pgHandleInviteJoinGroupV5ReqArgs,
				new HandleInviteJoinGroupCallback(this, intent));

		mService.sendSocketRequest(socketRequest);
	}
	/**
	 * Package-private so the nested callbacks can set it. EmotionUnzipTask writes it from its own
	 * thread, while doDownloadDynamicEmotion reads it on the thread that handles actions.
	 */
	boolean isDownloading = false;
	@Override
	public void destroy() {
		if (mTimerTaskManager != null) {
			mTimerTaskManager.cancelAllTask();
		}
	}
	
	/**
	 * Approves or rejects a member's invitation of friends to a group. The request is built from
	 * the SYSTEM_MESSAGE_URI row whose _id is the "messageId" extra. Unlike the other handlers,
	 * this one reads messageId as a String. "accept" defaults to 1 and is sent as a String.
	 */
	private void doProssesMemberInvitedFriendJoinGroup(Intent intent){
		String msgId = intent.getStringExtra("messageId");
		Cursor cursor = null;
		try {
			String mAccept = String.valueOf(intent.getIntExtra(
					"accept", 1));
			cursor = mService.getContentResolver().query(PrinofenContract.SYSTEM_MESSAGE_URI,
					null, "_id=?", new String[]{msgId}, null);
			// The result of moveToNext is not checked. When no row matches, the getString calls
			// throw, the catch below logs the message, and nothing is sent or broadcast.
			cursor.moveToNext();
			// Columns are mapped by position in the system message. The sender identifier is the
			// group uri, the title is the group name, the content is the inviter's nick name, the
			// sender uri is the inviter, and extra2 is the inviter's remark.
			String groupUri = cursor.getString(cursor
					.getColumnIndex("msg_sender_identifier"));
			String groupName = cursor.getString(cursor
					.getColumnIndex("msg_title"));
			String inviterNickname = cursor.getString(cursor
					.getColumnIndex("msg_content"));
			
			String inviterUri = cursor.getString(cursor
					.getColumnIndex("msg_sender_uri"));
			String inviterRemark = cursor.getString(cursor
					.getColumnIndex("msg_content_extra2"));
			
			byte[] array = cursor.getBlob(cursor.getColumnIndex("blob_object"));
			
			List users = null;
			ByteArrayInputStream inputStream = new ByteArrayInputStream(array);
			ObjectInputStream objectInputStream = new ObjectInputStream(
					inputStream);
			users = (List) objectInputStream
					.readObject();
			
			ApproveInviteJoinV5ReqArgs args = new ApproveInviteJoinV5ReqArgs();
			args.setApproveAdvice(mAccept);
			args.setGroupName(groupName);
			args.setGroupUri(groupUri);
			args.setInviterNickname(inviterNickname);
			args.setInviterUri(inviterUri);
			args.setInviterRemark(inviterRemark);
			args.setUsers(users);
			SocketRequest<ApproveInviteJoinV5ReqArgs, ApproveInviteJoinV5RspArgs> request = new SocketRequest<ApproveInviteJoinV5ReqArgs, ApproveInviteJoinV5RspArgs>(args,
					new ApproveInviteJoinCallback(this));
			mService.sendSocketRequest(request);
		} catch (Exception e) {
			LogF.d("UserLogic", e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
	}

	/**
	 * Answers one application to join a group, using the "user_uri" and "group_uri" extras. The
	 * int "accept" extra defaults to 1 and is sent unchanged as the approve advice.
	 */
	private void doProcessApplyJoinGroup(final Intent intent){
		PGHandleApplicationV5ReqArgs pgHandleApplicationV5ReqArgs=new PGHandleApplicationV5ReqArgs();	
		List<PGHandleApplicationReq> mauthorizes=new ArrayList<PGHandleApplicationReq>();
		PGHandleApplicationReq mapplicationReq=new PGHandleApplicationReq();
		int accept=intent.getIntExtra("accept", 1);
		String userUri=intent.getStringExtra("user_uri");
		String groupUri=intent.getStringExtra("group_uri");
		mapplicationReq.setApplyUserUri(userUri);
		mapplicationReq.setGroupUri(groupUri);
		mapplicationReq.setApproveAdvice(accept);
		mauthorizes.add(mapplicationReq);
		pgHandleApplicationV5ReqArgs.setAuthorizes(mauthorizes);
		SocketRequest<PGHandleApplicationV5ReqArgs, PGHandleApplicationV5RspArgs> request = new SocketRequest<PGHandleApplicationV5ReqArgs, PGHandleApplicationV5RspArgs>(pgHandleApplicationV5ReqArgs,
				new HandleApplicationCallback(this));
		mService.sendSocketRequest(request);
	}

	/**
	 * Marks returned contacts as blocked and broadcasts the caller's intent on every response.
	 */
	private static class AddToBlacklistCallback implements NetworkManager.OnSocketResponse<AddToBlacklistV5RspArgs> {
	    final UserLogic userLogic;
	    private final Intent intent;

	    AddToBlacklistCallback(UserLogic userLogic, Intent intent) {
	        this.userLogic = userLogic;
	        this.intent = intent;
	    }

	    @Override
	    public void onSocketResponse(boolean serverResponse, AddToBlacklistV5RspArgs rspArgs, int nativeStatusCode) {
	        // 1 unless an entry of the black list came back with a non-200 status
	        int statusCode;
	        // serverResponse false means rspArgs is not read. The log and the broadcast then use
	        // nativeStatusCode.
	        if (serverResponse && 200 == rspArgs.getStatusCode()) {
	            List buddies = rspArgs.getBlackList();
	            ContentValues values = new ContentValues();
	            ContentResolver resolver = this.userLogic.mService.getContentResolver();
	            Iterator iterator = buddies.iterator();
	            // The loop stops at the first entry whose status is not 200. Entries before it are
	            // already updated, and the ones after it are left alone.
	            while (true) {
	                if (!iterator.hasNext()) {
	                    statusCode = 1;
	                    break;
	                }
	                AddToBlacklistV5BlackedRsp buddy = (AddToBlacklistV5BlackedRsp) iterator.next();
	                if (200 != buddy.getStatusCode()) {
	                    statusCode = 0;
	                    break;
	                }
	                String userId = Integer.toString(buddy.getUserId());
	                // One ContentValues is reused for every entry. Each round overwrites the same
	                // key with the same value.
	                values.put("is_blocked", Integer.valueOf(1));
	                resolver.update(PrinofenContract.CONTACT_URI, values, "user_id=?", new String[]{userId});
	                LogF.d("UserLogic", "ok...............doAddContactToBlack.getStatusCode = " + rspArgs.getStatusCode());
	                LogF.d("UserLogic", "doAddContactToBlack.buddies = " + buddy);
	            }
	        } else {
	            LogF.d("UserLogic", "fail ............doAddContactToBlack.getStatusCode = "
	                    + (serverResponse ? rspArgs.getStatusCode() : nativeStatusCode));
	            statusCode = 1;
	        }
	        // The server code is broadcast only when the request reached the server and every
	        // entry passed. For example, a top-level 200 with one entry at 486 broadcasts
	        // nativeStatusCode instead.
	        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
	                serverResponse && statusCode != 0 ? rspArgs.getStatusCode() : nativeStatusCode);
	        this.userLogic.mService.sendBroadcast(this.intent);
	    }
	}

	/**
	 * Clears is_blocked on each user id the server returns, then broadcasts the caller's intent on
	 * every response.
	 */
	private static class RemoveFromBlacklistCallback implements NetworkManager.OnSocketResponse<RemoveFromBlacklistV5RspArgs> {
	    final UserLogic userLogic;
	    private final Intent intent;

	    RemoveFromBlacklistCallback(UserLogic userLogic, Intent intent) {
	        this.userLogic = userLogic;
	        this.intent = intent;
	    }

	    @Override
	    public void onSocketResponse(boolean serverResponse, RemoveFromBlacklistV5RspArgs rspArgs, int nativeStatusCode) {
	        // 1 unless a returned user id is -1
	        int statusCode;
	        if (serverResponse && 200 == rspArgs.getStatusCode()) {
	            List<Integer> buddies = rspArgs.getBlockedUserId();
	            ContentValues values = new ContentValues();
	            ContentResolver resolver = this.userLogic.mService.getContentResolver();
	            Iterator<Integer> iterator = buddies.iterator();
	            while (true) {
	                if (!iterator.hasNext()) {
	                    statusCode = 1;
	                    break;
	                }
	                Integer buddy = iterator.next();
	                // A returned id of -1 stops the loop. Earlier ids are already unblocked, and
	                // the broadcast then carries nativeStatusCode.
	                if (buddy.intValue() == -1) {
	                    statusCode = 0;
	                    break;
	                }
	                values.put("is_blocked", Integer.valueOf(0));
	                resolver.update(PrinofenContract.CONTACT_URI, values, "user_id=?", new String[]{Integer.toString(buddy.intValue())});
	                LogF.d("UserLogic", "ok...............doRemoveContactFromBlack.getStatusCode = " + rspArgs.getStatusCode());
	                LogF.d("UserLogic", "doRemoveContactFromBlack.buddies = " + buddy);
	            }
	        } else {
	            LogF.d("UserLogic", "fail ............doAddContactToBlack.getStatusCode = "
	                    + (serverResponse ? rspArgs.getStatusCode() : nativeStatusCode));
	            statusCode = 1;
	        }
	        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
	                serverResponse && statusCode != 0 ? rspArgs.getStatusCode() : nativeStatusCode);
	        this.userLogic.mService.sendBroadcast(this.intent);
	    }
	}

	/**
	 * Ignores the result of the identity=1 contact update made in doPermssionResponse. Reporting
	 * to listeners is left to PermissionResponseCallback.
	 */
	private static class SetContactPermissionCallback implements NetworkManager.OnSocketResponse<SetContactInfoV5RspArgs> {
	    final UserLogic userLogic;

	    SetContactPermissionCallback(UserLogic userLogic) {
	        this.userLogic = userLogic;
	    }

	    @Override
	    public void onSocketResponse(boolean serverResponse, SetContactInfoV5RspArgs contactInfoV5RspArgs, int nativeStatusCode) {
	    }
	}

	/**
	 * Broadcasts the caller's intent on every response.
	 */
	private static class PermissionResponseCallback implements NetworkManager.OnSocketResponse<PermissionResponseV5RspArgs> {
	    final UserLogic userLogic;
	    private final Intent intent;

	    PermissionResponseCallback(UserLogic userLogic, Intent intent) {
	        this.userLogic = userLogic;
	        this.intent = intent;
	    }

	    @Override
	    public void onSocketResponse(boolean serverResponse, PermissionResponseV5RspArgs rspArgs, int nativeStatusCode) {
	        // The status extra is added only on a server 200. Any other outcome broadcasts the
	        // intent with whatever extras the caller put in, so listeners have to tell apart a
	        // missing code and 200.
	        if (serverResponse && rspArgs != null && 200 == rspArgs.getStatusCode()) {
	            this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", 200);
	        }
	        this.userLogic.mService.sendBroadcast(this.intent);
	    }
	}

	/**
	 * Callback for a permission request. It always broadcasts the intent with a status code.
	 */
	private static class PermissionRequestCallback implements NetworkManager.OnSocketResponse<PermissionRequestV5RspArgs> {
	    final UserLogic userLogic;
	    private final Intent intent;

	    PermissionRequestCallback(UserLogic userLogic, Intent intent) {
	        this.userLogic = userLogic;
	        this.intent = intent;
	    }

	    @Override
	    public void onSocketResponse(boolean isServerCode, PermissionRequestV5RspArgs response, int nativeStatusCode) {
	        LogF.d("tag", "sendOffline.isServerResponse = " + isServerCode + ", nativeStatusCode = " + nativeStatusCode);
	        // response is read only when isServerCode is true. Otherwise the local
	        // nativeStatusCode is sent.
	        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", isServerCode ? response.getStatusCode() : nativeStatusCode);
	        this.userLogic.mService.sendBroadcast(this.intent);
	    }
	}

	/**
	 * Deletes the contact row for each returned buddy with status 200, and stops at the first one
	 * that is not 200. It broadcasts the caller's intent on every response.
	 */
	private static class DelBuddyCallback implements NetworkManager.OnSocketResponse<DelBuddyV5RspArgs> {
	    final UserLogic userLogic;
	    private final Intent intent;

	    DelBuddyCallback(UserLogic userLogic, Intent intent) {
	        this.userLogic = userLogic;
	        this.intent = intent;
	    }

	    @Override
	    public void onSocketResponse(boolean serverResponse, DelBuddyV5RspArgs v5RspArgs, int nativeStatusCode) {
	        // 1 unless a buddy came back with a non-200 status
	        int statusCode;
	        if (serverResponse && 200 == v5RspArgs.getStatusCode()) {
	            List buddies = v5RspArgs.getBuddies();
	            ContentValues values = new ContentValues();
	            ContentResolver resolver = this.userLogic.mService.getContentResolver();
	            Iterator iterator = buddies.iterator();
	            while (true) {
	                if (!iterator.hasNext()) {
	                    statusCode = 1;
	                    break;
	                }
	                DelBuddyV5BuddyRsp buddy = (DelBuddyV5BuddyRsp) iterator.next();
	                if (200 != buddy.getStatusCode()) {
	                    statusCode = 0;
	                    break;
	                }
	                String userId = buddy.getUserId();
	                values.put("user_id", userId);
	                // The user id returned by the server is a String. String.valueOf leaves it
	                // unchanged, and a null id becomes the text "null".
	                resolver.delete(PrinofenContract.CONTACT_URI, "user_id=?", new String[]{String.valueOf(userId)});
	                LogF.d("UserLogic", "ok...............delBuddy.getStatusCode = " + v5RspArgs.getStatusCode());
	                LogF.d("UserLogic", "buddies = " + buddies);
	            }
	        } else {
	            LogF.d("UserLogic", "fail ............delBuddy = "
	                    + (serverResponse ? v5RspArgs.getStatusCode() : nativeStatusCode));
	            statusCode = 1;
	        }
	        // Same rule as the blacklist callback: any buddy with a non-200 status makes the
	        // broadcast carry nativeStatusCode, not the server code.
	        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
	                serverResponse && statusCode != 0 ? v5RspArgs.getStatusCode() : nativeStatusCode);
	        this.userLogic.mService.sendBroadcast(this.intent);
	    }
	}

	/**
	 * After a server 200, deletes the CONTACT_URI row for each returned chat id. An empty or null
	 * id list still counts as success. The caller's intent is broadcast on every response.
	 */
	private static class DeleteChatFriendCallback implements NetworkManager.OnSocketResponse<DeleteChatFriendV5RspArgs> {
	    final UserLogic userLogic;
	    private final Intent intent;

	    DeleteChatFriendCallback(UserLogic userLogic, Intent intent) {
	        this.userLogic = userLogic;
	        this.intent = intent;
	    }

	    @Override
	    public void onSocketResponse(boolean serverResponse, DeleteChatFriendV5RspArgs rspArgs, int nativeStatusCode) {
	        // 1 when the server accepted the request
	        int statusCode;
	        if (serverResponse && 200 == rspArgs.getStatusCode()) {
	            List<Integer> chatIds = rspArgs.getChatFriendUserIds();
	            ContentValues values = new ContentValues();
	            if (chatIds != null && chatIds.size() > 0) {
	                ContentResolver resolver = this.userLogic.mService.getContentResolver();
	                for (Integer chatId : chatIds) {
	                    int delChatId = chatId;
	                    values.put("user_id", Integer.valueOf(delChatId));
	                    resolver.delete(PrinofenContract.CONTACT_URI, "user_id=?", new String[]{String.valueOf(delChatId)});
	                    values.clear();
	                    LogF.d("UserLogic", "ok...............delChat.getStatusCode = " + rspArgs.getStatusCode());
	                    LogF.d("UserLogic", "delChatId ===== " + delChatId);
	                }
	                statusCode = 1;
	            } else {
	                statusCode = 1;
	            }
	        } else {
	            LogF.d("UserLogic", "fail ............delChat = "
	                    + (serverResponse ? rspArgs.getStatusCode() : nativeStatusCode));
	            // statusCode 0 here makes the broadcast below use nativeStatusCode, even when the
	            // server did answer with a non-200 code.
	            statusCode = 0;
	        }
	        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
	                serverResponse && statusCode != 0 ? rspArgs.getStatusCode() : nativeStatusCode);
	        this.userLogic.mService.sendBroadcast(this.intent);
	    }
	}

	/**
	 * Stores the profile fields that the server echoes back into the own user row, then broadcasts
	 * on every response.
	 */
	private static class SetUserInfoCallback implements NetworkManager.OnSocketResponse<SetUserInfoV5RspArgs> {
	    final UserLogic userLogic;
	    private final Intent intent;

	    SetUserInfoCallback(UserLogic userLogic, Intent intent) {
	        this.userLogic = userLogic;
	        this.intent = intent;
	    }

	    @Override
	    public void onSocketResponse(boolean serverResponse, SetUserInfoV5RspArgs v5RspArgs, int nativeStatusCode) {
	        if (serverResponse && 200 == v5RspArgs.getStatusCode()) {
	            ContentValues values = new ContentValues();
	            if (v5RspArgs.getName() != null) {
	                values.put("name", v5RspArgs.getName());
	            }
	            if (v5RspArgs.getNickname() != null) {
	                values.put("nick_name", v5RspArgs.getNickname());
	            }
	            if (v5RspArgs.getImpresa() != null) {
	                values.put("impresa", v5RspArgs.getImpresa());
	            }
	            if (v5RspArgs.getBirthDate() != null) {
	                values.put("birth_date", v5RspArgs.getBirthDate());
	            }
	            if (v5RspArgs.getUserRegion() != null) {
	                values.put("user_region", v5RspArgs.getUserRegion());
	            }
	            // Gender is an int in the response, and 0 is treated as not given, so a gender of
	            // 0 is never written.
	            if (v5RspArgs.getGender() != 0) {
	                values.put("gender", Integer.valueOf(v5RspArgs.getGender()));
	            }
	            this.userLogic.mService.getContentResolver().update(PrinofenContract.USER_URI, values, "_id=?", new String[]{new StringBuilder(String.valueOf(this.userLogic.mService.getUserId(-1))).toString()});
	        }
	        // The action is reset so that the broadcast always goes out as ACTION_SET_USERINFO,
	        // whatever action the incoming intent had.
	        this.intent.setAction("cn.com.prinofen.logic.UserLogic.ACTION_SET_USERINFO");
	        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
	                serverResponse ? v5RspArgs.getStatusCode() : nativeStatusCode);
	        this.userLogic.mService.sendBroadcast(this.intent);
	    }
	}

	/**
	 * Stores the first returned contact's local name and the new contact list version, then
	 * broadcasts the caller's intent on every response.
	 */
	private static class SetContactInfoCallback implements NetworkManager.OnSocketResponse<SetContactInfoV5RspArgs> {
	    final UserLogic userLogic;
	    private final Intent intent;

	    SetContactInfoCallback(UserLogic userLogic, Intent intent) {
	        this.userLogic = userLogic;
	        this.intent = intent;
	    }

	    @Override
	    public void onSocketResponse(boolean serverResponse, SetContactInfoV5RspArgs rspArgs, int nativeStatusCode) {
	        if (serverResponse && 200 == rspArgs.getStatusCode()) {
	            List contacts = rspArgs.getContacts();
	            if (contacts != null && contacts.size() > 0) {
	                ContentValues contactValues = new ContentValues();
	                // Only the first contact in the response is applied. doSetContactInfo sends
	                // exactly one contact, so one is expected back.
	                if (((SetContactInfoV5Rsp) contacts.get(0)).getLocalName() != null) {
	                    contactValues.put("local_name", ((SetContactInfoV5Rsp) contacts.get(0)).getLocalName());
	                }
	                this.userLogic.mService.getContentResolver().update(PrinofenContract.CONTACT_URI, contactValues, "user_id=?", new String[]{new StringBuilder(String.valueOf(rspArgs.getContacts().get(0).getUserId())).toString()});
	                ContentValues userValues = new ContentValues();
	                // The contact list version goes into the own user row (contact_version), not
	                // into the contact row.
	                userValues.put("contact_version", rspArgs.getContactListVersion());
	                this.userLogic.mService.getContentResolver().update(PrinofenContract.USER_URI, userValues, "_id=?", new String[]{new StringBuilder(String.valueOf(this.userLogic.mService.getUserId(-1))).toString()});
	                LogF.d("prinofen", "nickName = " + ((SetContactInfoV5Rsp) contacts.get(0)).getLocalName());
	            }
	        } else {
	            LogF.d("prinofen", " setUserInfo      failure");
	        }
	        // The status is taken from rspArgs whenever it is non-null, even if serverResponse is
	        // false.
	        int statusCode = rspArgs != null ? rspArgs.getStatusCode() : nativeStatusCode;
	        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", statusCode);
	        this.userLogic.mService.sendBroadcast(this.intent);
	    }
	}

	/**
	 * Passes the HTTP response code straight into the caller's intent and broadcasts it. No table
	 * is updated here.
	 */
	private static class SetPortraitCallback implements NetworkManager.OnHttpResponse {
	    final UserLogic userLogic;
	    private final Intent intent;

	    SetPortraitCallback(UserLogic userLogic, Intent intent) {
	        this.userLogic = userLogic;
	        this.intent = intent;
	    }

	    @Override
	    public void onHttpResponse(HttpResponse httpResponse) {
	        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", httpResponse.getResponseCode());
	        this.userLogic.mService.sendBroadcast(this.intent);
	    }
	}

	/**
	 * First step of the emotion chain. It parses the config, and when the server version differs
	 * from the stored one, it fetches the zip from the parsed data URL. oldPath is the folder name
	 * stored before this download began.
	 */
	private static class EmotionConfigCallback implements NetworkManager.OnHttpResponse {
	    final UserLogic userLogic;
	    private final String oldPath;

	    EmotionConfigCallback(UserLogic userLogic, String oldPath) {
	        this.userLogic = userLogic;
	        this.oldPath = oldPath;
	    }

	    @Override
	    public void onHttpResponse(HttpResponse httpResponse) {
	        LogF.d("dynamic_tag", "doDownloadDynamicEmotion response code " + httpResponse.getResponseCode());
	        if (200 == httpResponse.getResponseCode()) {
	            byte[] data = httpResponse.getBytes();
	            DynamicEmotionParser parser = new DynamicEmotionParser();
	            parser.parse(data);
	            String version = parser.getVersion();
	            // For example, version "3" gives "dynamic_emotion3.zip" in the app files dir.
	            String serverZipFileName = "dynamic_emotion" + version + ".zip";
	            // parser.getVersion() must be non-null here. The stored version is written by the
	            // unzip task only after the zip is unpacked.
	            if (!version.equals(Config.User.getString("DYNAMIC_EMOTION_VERSION", ""))) {
	                HttpRequest request = new HttpRequest(parser.getData_url(), HttpRequest.GET,
	                        new EmotionZipCallback(this, serverZipFileName, version, this.oldPath));
	                this.userLogic.mService.sendHttpRequest(request);
	            } else {
	                this.userLogic.isDownloading = false;
	            }
	            // When versions match, this clears isDownloading and returns without a broadcast.
	            return;
	        }
	        // Any non-200 config response ends the chain here, with the fault broadcast.
	        this.userLogic.isDownloading = false;
	        this.userLogic.mService.sendBroadcast(new Intent("cn.com.prinofen.logic.UserLogic.ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED_FAULT"));
	    }
	}

	/**
	 * Second step of the chain. It saves the zip body as a private file, then hands the file to
	 * EmotionUnzipTask. A non-200 response or an IOException clears isDownloading and broadcasts
	 * the fault action.
	 */
	private static class EmotionZipCallback implements NetworkManager.OnHttpResponse {
	    final EmotionConfigCallback configCallback;
	    private final String serverZipFileName;
	    private final String serverVersion;
	    private final String oldPath;

	    EmotionZipCallback(EmotionConfigCallback outer, String serverZipFileName, String serverVersion, String oldPath) {
	        this.configCallback = outer;
	        this.serverZipFileName = serverZipFileName;
	        this.serverVersion = serverVersion;
	        this.oldPath = oldPath;
	    }

	    @Override
	    public void onHttpResponse(HttpResponse response) {
	        try {
	            if (response != null && 200 == response.getResponseCode()) {
	                byte[] buff = response.getBytes();
	                // An empty or null body writes nothing. The exists check below then ends the
	                // chain without a broadcast, unless a file with that name is already there.
	                if (buff != null && buff.length > 0) {
	                    FileOutputStream out = null;
	                    try {
	                        // MODE_WORLD_WRITEABLE throws from API 24 on, so the file is private.
	                        out = this.configCallback.userLogic.mService.openFileOutput(this.serverZipFileName, Context.MODE_PRIVATE);
	                        out.write(buff, 0, buff.length);
	                    } finally {
	                        if (out != null) {
	                            out.close();
	                        }
	                    }
	                }
	                File fileDir = this.configCallback.userLogic.mService.getFilesDir();
	                File zipFile = new File(fileDir, this.serverZipFileName);
	                if (zipFile.exists()) {
	                    // The unpack runs on a new thread, so this callback returns before the
	                    // files are written.
	                    new Thread(new EmotionUnzipTask(this, zipFile, fileDir, this.serverVersion, this.oldPath)).start();
	                } else {
	                    // A missing zip clears the flag without any broadcast, so listeners hear
	                    // neither success nor fault.
	                    this.configCallback.userLogic.isDownloading = false;
	                }
	            } else {
	                this.configCallback.userLogic.isDownloading = false;
	                this.configCallback.userLogic.mService.sendBroadcast(new Intent("cn.com.prinofen.logic.UserLogic.ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED_FAULT"));
	            }
	        } catch (IOException e) {
	            e.printStackTrace();
	            LogF.d("UserLogic", "download fault,exception message:" + e.getMessage());
	            // Clears isDownloading so that a later request can download again.
	            this.configCallback.userLogic.isDownloading = false;
	            this.configCallback.userLogic.mService.sendBroadcast(new Intent("cn.com.prinofen.logic.UserLogic.ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED_FAULT"));
	        }
	    }
	}

	/**
	 * Last step of the chain. It unpacks the zip, deletes it, stores the new version, removes the
	 * old folder, announces success and notifies MESSAGE_VIEW_URI observers. It runs on its own
	 * thread.
	 */
	private static class EmotionUnzipTask implements Runnable {
	    final EmotionZipCallback zipCallback;
	    private final File zipFile;
	    private final File dirFile;
	    private final String serverVersion;
	    private final String oldPath;

	    EmotionUnzipTask(EmotionZipCallback outer, File zipFile, File dirFile, String serverVersion, String oldPath) {
	        this.zipCallback = outer;
	        this.zipFile = zipFile;
	        this.dirFile = dirFile;
	        this.serverVersion = serverVersion;
	        this.oldPath = oldPath;
	    }

	    @Override
	    public void run() {
	        boolean unzipped = UserLogic.unZipEmotionFile(this.zipFile, this.dirFile.getAbsolutePath(), this.serverVersion);
	        // The zip is deleted whether or not the unpack worked. A retry therefore downloads it
	        // again.
	        this.zipFile.delete();
	        if (!unzipped) {
	            this.zipCallback.configCallback.userLogic.isDownloading = false;
	            this.zipCallback.configCallback.userLogic.mService.sendBroadcast(new Intent("cn.com.prinofen.logic.UserLogic.ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED_FAULT"));
	            return;
	        }
	        // The version is stored only after a successful unpack, so a failed write or unpack
	        // leaves the old version and the next check downloads again.
	        Config.User.putString("DYNAMIC_EMOTION_VERSION", this.serverVersion);
	        // oldPath is the folder name read from DYNAMIC_EMOTION_PATH, used as a File path
	        // exactly as stored.
	        File oldDynamicEmotion = new File(this.oldPath);
	        if (oldDynamicEmotion.exists()) {
	            oldDynamicEmotion.delete();
	        }
	        this.zipCallback.configCallback.userLogic.mService.sendBroadcast(new Intent("cn.com.prinofen.logic.UserLogic.ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED"));
	        // Notifying MESSAGE_VIEW_URI lets observers of message views re-query after the new
	        // emotion files arrive.
	        this.zipCallback.configCallback.userLogic.mService.getContentResolver().notifyChange(PrinofenContract.MESSAGE_VIEW_URI, null);
	        // The flag is cleared only after the broadcast and the notification. A new download
	        // cannot start until the current one has reported.
	        this.zipCallback.configCallback.userLogic.isDownloading = false;
	    }
	}

	/**
	 * Broadcasts the caller's intent under BaseLogic's ACTION_HANDLE_STATUS_COE on every response.
	 * It adds whether the code came from the server, the code itself and the response class name,
	 * so that one shared handler can interpret it.
	 */
	private static class HandleInviteJoinGroupCallback implements NetworkManager.OnSocketResponse<PGHandleInviteJoinGroupV5RspArgs> {
	    final UserLogic userLogic;
	    private final Intent intent;

	    HandleInviteJoinGroupCallback(UserLogic userLogic, Intent intent) {
	        this.userLogic = userLogic;
	        this.intent = intent;
	    }

	    @Override
	    public void onSocketResponse(boolean isServerCode, PGHandleInviteJoinGroupV5RspArgs rspArgs, int nativeStatusCode) {
	        this.intent.setAction("cn.com.prinofen.logic.BaseLogic.ACTION_HANDLE_STATUS_COE");
	        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_IS_SERVER_CODE", isServerCode);
	        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
	                isServerCode ? rspArgs.getStatusCode() : nativeStatusCode);
	        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_RSPARG_CLASS_SIMPLENAME",
	                PGHandleInviteJoinGroupV5RspArgs.class.getSimpleName());
	        this.userLogic.mService.sendBroadcast(this.intent);
	    }
	}

	/**
	 * Broadcasts the status code of the approval, whatever it is.
	 */
	private static class ApproveInviteJoinCallback implements NetworkManager.OnSocketResponse<ApproveInviteJoinV5RspArgs> {
	    final UserLogic userLogic;

	    ApproveInviteJoinCallback(UserLogic userLogic) {
	        this.userLogic = userLogic;
	    }

	    @Override
	    public void onSocketResponse(boolean isServerCode, ApproveInviteJoinV5RspArgs rspArgs, int nativeStatusCode) {
	        ContentValues contentValues = new ContentValues();
	        contentValues.put("fdsf", "fdsfds");
	        // A new intent is built rather than the caller's being reused. Listeners receive only
	        // the action and the status extra.
	        Intent intent = new Intent(UserLogic.ACTION_PROCESS_MEMBER_INVITED_JOINGROUP);
	        intent.putExtra(UserLogic.EXTRA_STATUS_CODE, isServerCode ? rspArgs.getStatusCode() : nativeStatusCode);
	        this.userLogic.mService.sendBroadcast(intent);
	    }
	}

	/**
	 * Broadcasts the status code of the handled application, whatever it is.
	 */
	private static class HandleApplicationCallback implements NetworkManager.OnSocketResponse<PGHandleApplicationV5RspArgs> {
	    final UserLogic userLogic;

	    HandleApplicationCallback(UserLogic userLogic) {
	        this.userLogic = userLogic;
	    }

	    @Override
	    public void onSocketResponse(boolean isServerCode, PGHandleApplicationV5RspArgs rspArgs, int nativeStatusCode) {
	        LogF.d("devtag", "msg");
	        // A new intent with only the action and the status code. The applicant and group uris
	        // the caller sent are not included.
	        Intent intent = new Intent(UserLogic.ACION_PROCESS_APPLYJOIN_GROUP);
	        intent.putExtra(UserLogic.EXTRA_STATUS_CODE, isServerCode ? rspArgs.getStatusCode() : nativeStatusCode);
	        this.userLogic.mService.sendBroadcast(intent);
	    }
	}
}
