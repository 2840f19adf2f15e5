/*
 * Turns group-related intents into socket requests and keeps local provider tables in step with
 * the replies. onHandleAction picks a handler by action, and each handler fills a protobuf request
 * from intent extras and sends it through mService.sendSocketRequest. The callbacks write the
 * results into the group, relationship, member, message and recent-conversation tables, mostly on
 * a true result with status 200. Member lists are synced incrementally: the group row stores a
 * major and minor member version, which is sent with each fetch and compared with the reply.
 * Outgoing messages are first inserted locally and then have their send_status rewritten when the
 * reply or upload outcome arrives.
 */
package cn.com.prinofen.logic;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;

import cn.com.prinofen.Account;
import cn.com.prinofen.LogF;
import cn.com.prinofen.config.BehaviorTally;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.network.HttpClient;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.protobuf.group.DGCreateGroupReqArgs;
import cn.com.prinofen.protobuf.group.DGCreateGroupRspArgs;
import cn.com.prinofen.protobuf.group.DGGetGroupMembers;
import cn.com.prinofen.protobuf.group.DGGetGroupMembersReqArgs;
import cn.com.prinofen.protobuf.group.DGGetGroupMembersRspArgs;
import cn.com.prinofen.protobuf.group.DGInviteJoinGroupReqArgs;
import cn.com.prinofen.protobuf.group.DGInviteJoinGroupRequestUser;
import cn.com.prinofen.protobuf.group.DGInviteJoinGroupResponseUser;
import cn.com.prinofen.protobuf.group.DGInviteJoinGroupRspArgs;
import cn.com.prinofen.protobuf.group.DGQuitGroupReqArgs;
import cn.com.prinofen.protobuf.group.DGQuitGroupRspArgs;
import cn.com.prinofen.protobuf.group.DGSendImageReqArgs;
import cn.com.prinofen.protobuf.group.DGSendImageRspArgs;
import cn.com.prinofen.protobuf.group.DGSendMessageReqArgs;
import cn.com.prinofen.protobuf.group.DGSendMessageRspArgs;
import cn.com.prinofen.protobuf.group.DGSendMultimediaReqArgs;
import cn.com.prinofen.protobuf.group.DGSendMultimediaRspArgs;
import cn.com.prinofen.protobuf.group.DGSessionInitializeReqArgs;
import cn.com.prinofen.protobuf.group.DGSessionInitializeRspArgs;
import cn.com.prinofen.protobuf.group.DGShareMultimediaFile;
import cn.com.prinofen.protobuf.group.DGUpdateGroupInfoReqArgs;
import cn.com.prinofen.protobuf.group.DGUpdateGroupInfoRspArgs;
import cn.com.prinofen.protocol.http.UpDownloader;
import cn.com.prinofen.protocol.socket.ObjectMsg;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.AndroidUtil;
import cn.com.prinofen.util.PrinofenUtil;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.MD5Util;

import com.feinno.util.Guid;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Handles discussion-group intents. Each one sends a socket request, mirrors a successful result
 * into the "cn.com.prinofen.sdk" provider, and broadcasts the original intent back with status
 * extras.
 */
public class GroupLogic extends BaseMessageLogic {

	/**
	 * Log tag used by LogF in sendImageMessage.
	 */
	private static final String				TAG						= "GroupLogic";
	/**
	 * 命令广播
	 */
	// 创建讨论组
	public static final String				ACTION_DG_CREATE		= "cn.com.prinofen.logic.GroupLogic.ACTION_DG_CREATE";
	// 邀请好友加入讨论组
	public static final String				ACTION_DG_INVITEJOINGROUP		= "cn.com.prinofen.logic.GroupLogic.ACTION_DG_INVITEJOINGROUP";
	// 退出讨论组
	public static final String				ACTION_DG_QUITGROUP		= "cn.com.prinofen.logic.GroupLogic.ACTION_DG_QUITGROUP";
	// 讨论组内发送消息
	public static final String				ACTION_DG_SENDMESSAGE	= "cn.com.prinofen.logic.GroupLogic.ACTION_DG_SENDMESSAGE";

	/**
	 * 设置分组名称
	 */
	public static final String				ACTION_DG_UPDATE_GROUPINFO		= "cn.com.prinofen.logic.GroupLogic.ACTION_DG_UPDATE_GROUPINFO";

	/**
	 * 管理个人资料
	 */
	public static final String				ACTION_DG_UPDATE_PERSONALINFO		= "cn.com.prinofen.logic.GroupLogic.ACTION_DG_UPDATE_PERSONALINFO";
	
	/**
	 * 刷新讨论组成员列表信息
	 */
	public static final String				ACTION_DG_GET_MEMBER		= "cn.com.prinofen.logic.GroupLogic.ACTION_DG_GET_MEMBER";
	
	// 初始化会话
	public static final String				ACTION_DG_INIT_SESSION	= "cn.com.prinofen.logic.GroupLogic.ACTION_DG_INIT_SESSION";

	public static final String				RESAULT_DG_CREATE		= "cn.com.prinofen.logic.GroupLogic.RESAULT_DG_CREATE";
	
	// 发送讨论组语音消息
	public static final String				ACTION_DG_SEND_GROUP_AUDIO_MESSAGE		= "cn.com.prinofen.logic.GroupLogic.ACTION_DG_SEND_GROUP_AUDIO_MESSAGE";
	
	/**
	 * EXTRA 参数
	 */
	public static final String				EXTRA_STATUS_CODE		= "cn.com.prinofen.logic.GroupLogic.EXTRA_STATUS_CODE";
	public static final String				EXTRA_RESAULT_SEARCHGROUP	= "cn.com.prinofen.logic.GroupLogic.EXTRA_RESAULT_SEARCHGROUP";
	public static final String				EXTRA_RESULT_GETGROUPLIST = "cn.com.prinofen.logic.GroupLogic.EXTRA_RESULT_GETGROUPLIST";

	/**
	 * Carries different payloads per action: the whole DGGetGroupMembersRspArgs after a member
	 * fetch, and the comma-joined display names of newly joined users after an invite.
	 */
	public static final String				EXTRA_RESPONSE_RESAULT	= "cn.com.prinofen.logic.GroupLogic.EXTRA_RESPONSE_RESAULT";
	
	public static final String				EXTRA_GROUP_KEYWORD		= "cn.com.prinofen.logic.GroupLogic.EXTRA_GROUP_KEYWORD";
	public static final String				EXTRA_SEARCH_PAGE			= "cn.com.prinofen.logic.GroupLogic.EXTRA_SEARCH_PAGE";
	public static final String				EXTRA_SEARCHTYPE		= "cn.com.prinofen.logic.GroupLogic.EXTRA_SEARCHTYPE";

	// 邀请人员加入讨论组 Arraylist<Integer>
	public static final String				EXTRA_DG_SELECT_FRIENDS	= "cn.com.prinofen.logic.GroupLogic.EXTRA_DG_SELECT_FRIENDS";

	public static final String				EXTRA_DG_CREATE_RESAULT	= "cn.com.prinofen.logic.GroupLogic.EXTRA_DG_CREATE_RESAULT";

	/**
	 * Read as the requested name by both create and rename; a successful rename also puts it back
	 * on the broadcast intent.
	 */
	public static final String				EXTRA_DG_NAME			= "cn.com.prinofen.logic.GroupLogic.EXTRA_DG_NAME";
	/**
	 * Group URI read by the invite handler and by createDgInviteJoinGroupReq; other handlers take
	 * the group from the CONVERSATION_TARGET extra instead.
	 */
	public static final String				EXTRA_DG_URI			= "cn.com.prinofen.logic.GroupLogic.EXTRA_DG_URI";
	public static final String				EXTRA_DG_MSG			= "cn.com.prinofen.logic.GroupLogic.EXTRA_DG_MSG";
	/**
	 * Formatted text that the two-argument sendTextMessage sends on the wire, while the plain
	 * EXTRA_MSG_CONTENT text is what goes into the local message row.
	 */
	public static final String				EXTRA_DG_FORMAT_MSG			= "cn.com.prinofen.logic.GroupLogic.EXTRA_DG_FORMAT_MSG";
	public static final String				EXTRA_DP_INVITED_FRIEND			= "cn.com.prinofen.logic.GroupLogic.EXTRA_DP_INVITED_FRIEND";
	
	// create dg后，通用退出dg或再邀请加入dg的功能UI调用标识，boolean型
	public static final String				EXTRA_IS_AFTER_CREATE_DG			= "cn.com.prinofen.logic.GroupLogic.EXTRA_IS_AFTER_CREATE_DG";
	/**
	 * Boolean set true when an invite added at least one user and false when an invite right after
	 * creation added nobody and the local group row was removed.
	 */
	public static final String				EXTRA_IS_FIRST_CREATE_SUCCESS				= "cn.com.prinofen.logic.GroupLogic.EXTRA_IS_FIRST_CREATE_SUCCESS";
	
	public static final String				EXTRA_DG_QUIT_RESAULT	= "cn.com.prinofen.logic.GroupLogic.EXTRA_DG_QUIT_RESAULT";

	public static final String				EXTRA_DG_UNREAD_MSG		= "cn.com.prinofen.logic.GroupLogic.EXTRA_DG_UNREAD_MSG";
	
	public static final int					SEARCHTYPE_BYID			= 0;
	public static final int					SEARCHTYPE_BYCONDITION	= 1;
	
	public static final String				EXTRA_PG_MESSAGE		= "cn.com.prinofen.logic.GroupLogic.EXTRA_PG_GROUPURI";

	public static final String				EXTRA_PG_GROUPURI		= "cn.com.prinofen.logic.GroupLogic.EXTRA_PG_GROUPURI";
	public static final String				EXTRA_PG_GROUPNAME		= "cn.com.prinofen.logic.GroupLogic.EXTRA_PG_GROUPNAME";

	public static final int					DISCUSS_GROUP_LIMIT	= 30;

	/**
	 * The action list passed to the base class matches the branches of onHandleAction; keep the
	 * two in sync when adding an action.
	 */
	public GroupLogic(PrinofenSdkService service) {
		super(service, ACTION_DG_CREATE, ACTION_DG_INVITEJOINGROUP, ACTION_DG_QUITGROUP, ACTION_DG_SENDMESSAGE, ACTION_DG_UPDATE_GROUPINFO, ACTION_DG_UPDATE_PERSONALINFO, ACTION_DG_GET_MEMBER, ACTION_DG_INIT_SESSION,ACTION_DG_SEND_GROUP_AUDIO_MESSAGE);
	}

	/**
	 * Dispatches on the intent action; an action that matches no branch falls through and nothing
	 * is sent.
	 */
	@Override
	public void onHandleAction(final Intent intent) {		
		String action = intent.getAction();
		if (ACTION_DG_CREATE.equals(action)) {
			doDgCreateGroup(intent);
		} else if (ACTION_DG_INVITEJOINGROUP.equals(action)) {
			doDgInviteJoinGroup(intent);
		} else if (ACTION_DG_SENDMESSAGE.equals(action)) {
			// Content type is read with the MessageLogic extra key, so callers of
			// ACTION_DG_SENDMESSAGE must set that key, not one of this class.
			String contentType = intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE");
			boolean isLocalResendTextMessage = intent.getBooleanExtra("cn.com.prinofen.logic.BaseMessageLogic.RE_SEND_MESSAGE", false);
			long msgId = -1;
			int richtextType = -1;
			// For a local resend the stored row wins: its content_type and rich_message_type are
			// read from the message view by row id and replace whatever the caller passed.
			if (isLocalResendTextMessage) {
				// The row id is read as an int extra and widened; -1 means the extra was absent.
				msgId = intent.getIntExtra("_id", -1);

				Cursor cursor = null;
				try {
					cursor = mService.getContentResolver().query(ContentUris.withAppendedId(PrinofenContract.MESSAGE_VIEW_URI, msgId), null, null, null, null);
					if (null != cursor && cursor.moveToFirst()) {
						contentType = cursor.getString(cursor.getColumnIndex("content_type"));
						richtextType = cursor.getInt(cursor.getColumnIndex("rich_message_type"));
					}
				} finally {
					if (cursor != null) {
						cursor.close();
						cursor = null;
					}
				}
				// Writes the stored content type back into the intent so the send methods, which
				// read the same extra, see the type of the saved row. If no row was found,
				// contentType keeps the caller's value.
				intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE", contentType);
			}
			if ("text/plain".equals(contentType)) {
				sendTextMessage(intent, isLocalResendTextMessage, 2, 1, 1);
			} else if ("text/object".equals(contentType)) {
			} else if ("text/html-fragment".equals(contentType)) {
				// 重新发送
				int richTextDetailType = intent.getIntExtra("cn.com.prinofen.logic.MessageLogic.MESSAGE_RICHTEXT_DETAIL_TYPE", 0);
				// On resend the stored rich_message_type decides the route: 2 maps to detail type
				// 1 (image), anything else, including -1 when no row was found, maps to 0 (text).
				// For a new send the caller's detail extra, default 0, is used unchanged.
				if (isLocalResendTextMessage) {
					if (richtextType == 2) {
						richTextDetailType = 1;
					} else {
						richTextDetailType = 0;
					}
				}
				if (0 == richTextDetailType) {
					sendTextMessage(intent, isLocalResendTextMessage, 2, 1, 1);
				} else if (1 == richTextDetailType) {
					sendImageMessage(intent, isLocalResendTextMessage, 2);
				}
			}
		} else if (ACTION_DG_QUITGROUP.equals(action)) {
			doDgQuitGroup(intent);
		} else if (ACTION_DG_UPDATE_GROUPINFO.equals(action)) {
			doDgUpdateGroupInfo(intent);
		} else if (ACTION_DG_UPDATE_PERSONALINFO.equals(action)) {
			doDgUpdatePersonalInfo(intent);
		} else if (ACTION_DG_GET_MEMBER.equals(action)) {
			doDgGetMember(intent);
			
		} else if (ACTION_DG_INIT_SESSION.equals(action)) {
			doDgInitSession(intent);
		} else if(ACTION_DG_SEND_GROUP_AUDIO_MESSAGE.equals(action)){
			sendGroupAudioMessage(intent);
		}
	}

	/**
	 * Sends a session-initialize request for the group in CONVERSATION_TARGET, with group
	 * attributes fixed to "3". On a true result with status 200 the group row's need_init column
	 * is set to 0. The intent is broadcast back in every case, but without any status extras.
	 */
	private void doDgInitSession(final Intent intent) {
		final String groupUri = intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");
		
		final DGSessionInitializeReqArgs args = new DGSessionInitializeReqArgs();
		args.setGroupUri(groupUri);
		// 默认固定值
		args.setGroupAttributes("3");	
		
		SocketRequest<DGSessionInitializeReqArgs, DGSessionInitializeRspArgs> request = new SocketRequest<DGSessionInitializeReqArgs, DGSessionInitializeRspArgs>(args,
				new NetworkManager.OnSocketResponse<DGSessionInitializeRspArgs>() {

					@Override
					public void onSocketResponse(boolean result, DGSessionInitializeRspArgs rspArgs, int errorCode) {
						// rspArgs is read only after result is true, as in the other callbacks
						// here; on a false result only errorCode is meaningful.
						if (result && rspArgs.getStatusCode() == 200) {
							ContentValues contentValues = new ContentValues();
							contentValues.put("need_init", 0);
							mService.getContentResolver().update(PrinofenContract.DISCUSSION_GROUP_URI, contentValues, "group_uri=?", new String[] { groupUri });
						}
						mService.sendBroadcast(intent);
					}

				});
		mService.sendSocketRequest(request);

	}
	/**
	 * Refreshes the member list of the group in CONVERSATION_TARGET. saveMyInfo runs first so the
	 * current user has a relationship and member row before the remote list is merged. The request
	 * carries the versions stored on the group row, and a 200 reply is merged by doBuildDgRelation
	 * before the response object is attached and broadcast.
	 */
	private void doDgGetMember(final Intent intent) {
		final DGGetGroupMembersReqArgs reqArgs = new DGGetGroupMembersReqArgs();
		final String groupUri = intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");

		saveMyInfo(groupUri);
		//默认是0，表示全部
		String[] versions = getGroupMemberVersion(groupUri);
		String majorVersion = versions[0];
		String minorVersion = versions[1];
		
		// A null or empty stored version is sent as "0", which the existing comment above marks as
		// asking for the whole list; for a group never synced both fields go out as "0".
		reqArgs.setMembersMajorVersion(TextUtils.isEmpty(majorVersion) ? "0" : majorVersion);
		reqArgs.setMembersMinorVersion(!TextUtils.isEmpty(minorVersion) ? minorVersion : "0");
		reqArgs.setUri(groupUri);
		
		SocketRequest<DGGetGroupMembersReqArgs, DGGetGroupMembersRspArgs> request = new SocketRequest<DGGetGroupMembersReqArgs, DGGetGroupMembersRspArgs>(reqArgs,
				new NetworkManager.OnSocketResponse<DGGetGroupMembersRspArgs>() {

					@Override
					public void onSocketResponse(boolean result, DGGetGroupMembersRspArgs rspArgs, int errorCode) {
						// The status extra holds the server status when result is true and the
						// local errorCode otherwise; EXTRA_IS_SERVER_CODE tells the receiver which
						// of the two it got.
						intent.putExtra(GroupLogic.EXTRA_STATUS_CODE, result ? rspArgs.getStatusCode() : errorCode);
						intent.putExtra("cn.com.prinofen.logic.GroupLogic.EXTRA_IS_SERVER_CODE", result);
						if (result && 200 == rspArgs.getStatusCode()) {
							// Merge runs before the broadcast, so receivers that re-query the
							// provider already see the new members.
							doBuildDgRelation(rspArgs);
							intent.putExtra(GroupLogic.EXTRA_RESPONSE_RESAULT, rspArgs);
						}
						mService.sendBroadcast(intent);
					}
				});
		mService.sendSocketRequest(request);

	}
	
	/**
	 * Fills the sid and uri columns of member rows from a member-list reply, one update per member
	 * matched by user_id, all in one batch. Returns without work on a null reply or an empty or
	 * null member list. Batch failures are only printed, so a partial update is not reported to
	 * the caller.
	 */
	private void saveUriToSid(DGGetGroupMembersRspArgs rspArgs) {
		if (rspArgs == null || rspArgs.getMembers() == null || rspArgs.getMembers().size() <= 0) {
			return ;
		}
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		List<DGGetGroupMembers> members = rspArgs.getMembers();
		for (DGGetGroupMembers dgGetGroupMembers : members) {
			//默认为空的sid和uri,这里填上。
			ContentValues contentValues = new ContentValues();
			// sid is derived from the member URI by cutOutSidFromUri, so each member URI must
			// match the form that method expects.
			contentValues.put("sid", cutOutSidFromUri(dgGetGroupMembers.getUri()));
			contentValues.put("uri", dgGetGroupMembers.getUri());
			operations.add(ContentProviderOperation.newUpdate(PrinofenContract.DISCUSSION_GROUP_MEMBER)
					.withSelection("user_id=?", new String[] {String.valueOf(dgGetGroupMembers.getUserId())})
					.withValues(contentValues).build());
		}
		try {
			mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
	}
	
	// 跳过前4个字符（sip:），截取到'@'之前的部分作为sid
	private String cutOutSidFromUri(String uri) {
		// Drops the first four characters and cuts at the first '@'; for example "sip:12345@host"
		// gives substring(4, 9), which is "12345". A URI without '@', or with '@' before index 4,
		// makes substring throw.
		return uri.substring(4, uri.indexOf('@'));
	}

	/**
	 * Reads the stored invite_group_current_member_count of one group; returns 0 when the group
	 * has no row or the query returns null.
	 */
	public static int getGroupMemberCount(String groupUri, Context context) {
		Cursor cursor = null;
		int currentGroupMemberCount = 0;
		try {
			cursor = context.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_URI, new String[] { "invite_group_current_member_count" }, "group_uri=?",
					new String[] { groupUri }, null);
			if (null != cursor && cursor.moveToFirst()) {
				currentGroupMemberCount = cursor.getInt(cursor.getColumnIndex("invite_group_current_member_count"));
			}
		} finally {
			if (null != cursor) {
				cursor.close();
				cursor = null;
			}
		}
		return currentGroupMemberCount;
	}

	/**
	 * Checks the member table by member_id with no group filter, so a user already stored for any
	 * group counts as existing.
	 */
	public static boolean isMemberExist(String id, Context context) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_MEMBER, null, "member_id=?", new String[] { id }, null);
			return (cursor == null ? 0 : cursor.getCount()) > 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Looks the user up in the relationship table for one group; note the argument order (user id
	 * first, group URI second) differs from the selection order.
	 */
	private boolean isMemberInGroup(String id, String groupId) {
		Cursor cursor = null;
		try {
			cursor = mService.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI, null, "group_uri=? and user_id=?",
					new String[] { groupId, id }, null);
			return (cursor == null ? 0 : cursor.getCount()) > 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * 
	 * @param groupUri
	 * @return 返回长度为2的字符串数组 0：成员列表的majorVersion，1：成员列表的minorVersion
	 */
	private String[] getGroupMemberVersion(String groupUri) {
		// Columns are looked up by name, so the projection order does not matter. Both entries
		// stay null when the group has no row, which callers treat as an empty version.
		String result[] = new String[2];
		String majorVersion = null;
		String minorVersion = null;
		String proj[] = new String[] { "group_minor_version", "member_major_version" };
		String selection[] = new String[] { groupUri };
		Cursor cursor = null;
		try {
			cursor = mService.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_URI, proj, "group_uri=?", selection, null);
			if (cursor != null && cursor.moveToFirst()) {
				majorVersion = cursor.getString(cursor.getColumnIndex("member_major_version"));
				minorVersion = cursor.getString(cursor.getColumnIndex("group_minor_version"));
			}
			result[0] = majorVersion;
			result[1] = minorVersion;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Merges a member-list reply into the relationship table of its group. It skips the work when
	 * both stored versions are non-empty and equal to the reply's, and otherwise computes a diff
	 * by user id. Example: local ids {1,2,3} and reply {2,3,4} delete 1, insert 4, and store a
	 * member count of 3.
	 */
	final void doBuildDgRelation(DGGetGroupMembersRspArgs rspargs) {
		Cursor cursor = null;
		final String groupUri = rspargs.getUri();
		String[] versions = getGroupMemberVersion(groupUri);
		String oldMajorVersion = versions[0];
		String oldMinorVersion = versions[1];
		
		String newMajorVersion = rspargs.getMembersMajorVersion();
		String newMinorVersion = rspargs.getMembersMinorVersion();
		// If either stored version is null or empty the merge always runs, so a group that was
		// never synced is rebuilt even if the server returns versions that happen to match.
		if (!(TextUtils.isEmpty(oldMajorVersion) || TextUtils.isEmpty(oldMinorVersion)) && oldMajorVersion.equals(newMajorVersion) && oldMinorVersion.equals(newMinorVersion)) {
			return;
		}
		// User ids are compared as strings: the reply's ints go through String.valueOf and the
		// cursor values are read with getString.
		List<String> newRspMembers = new ArrayList<String>();
		for (DGGetGroupMembers member : rspargs.getMembers()) {
			newRspMembers.add(String.valueOf(member.getUserId()));
		}
		List<String> localMembers = new ArrayList<String>();
		// 更新关系表,判断是否存在相同，与user_id为键
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		try {
			cursor = mService.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI, new String[] { "user_id" }, "group_uri=?",
					new String[] { groupUri }, null);
			// All work sits inside this null check; with a null cursor nothing is deleted,
			// inserted or updated, and the stored versions stay unchanged.
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String id = cursor.getString(cursor.getColumnIndex("user_id"));
					localMembers.add(id);
					// Deletes are only queued here; they run in the applyBatch call at the end
					// together with the version update.
					if (!newRspMembers.contains(id)) {
						operations
								.add(ContentProviderOperation.newDelete(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI).withSelection("user_id=? and group_uri=?",
										new String[] { id, rspargs.getUri() }).build());
					}
				}
				ArrayList<Integer> newAddedIds = new ArrayList<Integer>();
				for (String str : newRspMembers) {
					if (!localMembers.contains(str)) {
						newAddedIds.add(Integer.valueOf(str));
					}
				}
				// New relationship rows and the sid/uri fill are written right away, outside the
				// batch, so they remain even if the later applyBatch fails.
				saveGroupMember(newAddedIds, groupUri);
				saveUriToSid(rspargs);
				ContentValues cv = new ContentValues();
				cv.put("group_minor_version", newMinorVersion);
				cv.put("member_major_version", newMajorVersion);
				// The stored count is the size of the reply's member list, replacing any count
				// kept up by saveInvitedMember.
				cv.put("invite_group_current_member_count", rspargs.getMembers().size());
				operations.add(ContentProviderOperation.newUpdate(PrinofenContract.DISCUSSION_GROUP_URI).withSelection("group_uri=?", new String[] { rspargs.getUri() }).withValues(cv)
						.build());
				mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * 此处是创建讨论组，返回讨论组创建名称和uri
	 */
	private void doDgCreateGroup(final Intent intent) {

		// Reads the requested name and sends a create request; on a true result with status 200 it
		// stores the new group locally and puts the returned URI into CONVERSATION_TARGET before
		// broadcasting. Status extras are set in both outcomes.
		final String groupName = intent.getStringExtra(EXTRA_DG_NAME);

		final DGCreateGroupReqArgs args = new DGCreateGroupReqArgs();
		args.setGroupName(groupName);

		SocketRequest<DGCreateGroupReqArgs, DGCreateGroupRspArgs> request = new SocketRequest<DGCreateGroupReqArgs, DGCreateGroupRspArgs>(args,
				new NetworkManager.OnSocketResponse<DGCreateGroupRspArgs>() {

					@Override
					public void onSocketResponse(boolean result, DGCreateGroupRspArgs rspArgs, int errorCode) {
						intent.putExtra(GroupLogic.EXTRA_STATUS_CODE, result ? rspArgs.getStatusCode() : errorCode);
						intent.putExtra("cn.com.prinofen.logic.GroupLogic.EXTRA_IS_SERVER_CODE", result);
						if (result && 200 == rspArgs.getStatusCode()) {
							// Local insert happens before the broadcast so receivers can already
							// look up the group row by its URI.
							storeNewCreateDg(rspArgs, groupName);							
							intent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET", rspArgs.getGroupUri());
						}
						mService.sendBroadcast(intent);
					}
				});
		mService.sendSocketRequest(request);
	}

	/**
	 * Inserts the new group row and bumps the current user's discussion_group_version in a single
	 * batch; on RemoteException or OperationApplicationException it only prints the stack trace.
	 */
	final void storeNewCreateDg(final DGCreateGroupRspArgs rspArgs, String groupName) {
		
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		// Insert to db table1: DG table
		ContentValues cv = new ContentValues();
		cv.put("group_name", groupName);
		cv.put("group_uri", rspArgs.getGroupUri());
		cv.put("version", rspArgs.getGroupVersion());
		// The count starts at 0 and grows through saveInvitedMember when friends are invited.
		cv.put("invite_group_current_member_count", 0);
		cv.put("member_major_version", rspArgs.getGroupMemberMajorVersion());
		cv.put("group_minor_version", rspArgs.getGroupMemberMinorVersion());
		operations.add(ContentProviderOperation.newInsert(PrinofenContract.DISCUSSION_GROUP_URI).withValues(cv).build());

		// 更新UserTable的讨论组version字段
		cv = new ContentValues();
		cv.put("discussion_group_version", rspArgs.getGroupListVersion());
		operations.add(ContentProviderOperation.newUpdate(PrinofenContract.USER_URI).withValues(cv)
				.withSelection("_id=?", new String[] { String.valueOf(mService.getUserId(-1)) }).build());
		try {
			mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Invites the selected friends into EXTRA_DG_URI. When EXTRA_IS_AFTER_CREATE_DG is true the
	 * invite is the first one for a group just created, which changes how empty or failed results
	 * are handled.
	 */
	private void doDgInviteJoinGroup(final Intent intent) {
		final DGInviteJoinGroupReqArgs args = createDgInviteJoinGroupReq(intent);
		final boolean isAfterCreate = intent.getBooleanExtra(EXTRA_IS_AFTER_CREATE_DG, false);
		
		final String groupUri = intent.getStringExtra(EXTRA_DG_URI);
		SocketRequest<DGInviteJoinGroupReqArgs, DGInviteJoinGroupRspArgs> request = new SocketRequest<DGInviteJoinGroupReqArgs, DGInviteJoinGroupRspArgs>(args,
				new NetworkManager.OnSocketResponse<DGInviteJoinGroupRspArgs>() {

					@Override
					public void onSocketResponse(boolean result, DGInviteJoinGroupRspArgs rspArgs, int errorCode) {
						if (result && 200 == rspArgs.getStatusCode()) {
							// Only users whose own status is 200 are treated as joined; the
							// reply's top-level 200 alone does not add anyone.
							List<DGInviteJoinGroupResponseUser> users = rspArgs.getGroupUsers();
							ArrayList<Integer> getedUserIds = new ArrayList<Integer>();
							for (DGInviteJoinGroupResponseUser user : users) {
								if (user.getStatusCode() == 200) {
									getedUserIds.add(user.getUserId());
								}
							}
							// With zero joined users and isAfterCreate false, neither branch runs
							// and no broadcast is sent for this intent.
							if (getedUserIds.size() > 0) {
								if (isAfterCreate) {
									// Only for a new group is the creator added to the
									// relationship and member tables here; for existing groups
									// that is done by doDgGetMember.
									saveMyInfo(groupUri);
								}
								// content is the comma-joined display names, or null when no
								// contact row produced a name.
								String content = saveInvitedMember(getedUserIds, groupUri);
								intent.putExtra(GroupLogic.EXTRA_STATUS_CODE, 200);
								intent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET", groupUri);
								intent.putExtra("cn.com.prinofen.logic.GroupLogic.EXTRA_IS_SERVER_CODE", true);
								intent.putExtra(GroupLogic.EXTRA_RESPONSE_RESAULT, content);
								intent.putExtra(GroupLogic.EXTRA_IS_AFTER_CREATE_DG, isAfterCreate);
								intent.putExtra(EXTRA_IS_FIRST_CREATE_SUCCESS, true);								
								mService.sendBroadcast(intent);
							}else if (isAfterCreate) {
								//仅针对创建时，第一次发送初始化dg uri时收不到人
								mService.getContentResolver().delete(PrinofenContract.DISCUSSION_GROUP_URI, "group_uri=?", new String[] { groupUri});
								intent.putExtra(EXTRA_IS_FIRST_CREATE_SUCCESS, false);
								intent.putExtra(EXTRA_IS_AFTER_CREATE_DG,true);
								mService.sendBroadcast(intent);
							}

						} else {
							if (isAfterCreate) {
								Intent quitIntent=new Intent();
								quitIntent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET", groupUri);
								// A failed invite right after creation also quits the group on the
								// server, through a new intent that carries only the target URI,
								// so the quit result is broadcast on that new intent and not on
								// this one.
								doDgQuitGroup(quitIntent);
							}
							intent.putExtra("cn.com.prinofen.logic.GroupLogic.EXTRA_IS_SERVER_CODE", result);
							intent.putExtra(GroupLogic.EXTRA_STATUS_CODE, result ? rspArgs.getStatusCode() : errorCode);
							mService.sendBroadcast(intent);
						}
					}
				});
		mService.sendSocketRequest(request);

	}

	/**
	 * Builds the invite request from the contacts table: selected ids become a clause such as
	 * "user_id in (3,7,9)", and every matching contact becomes a request user. Ids with no contact
	 * row are left out of the request. The id list extra must be non-null and non-empty.
	 */
	private DGInviteJoinGroupReqArgs createDgInviteJoinGroupReq(final Intent intent) {

		String dgUri = intent.getStringExtra(EXTRA_DG_URI);
		ArrayList<Integer> selectedFriendIds = intent.getIntegerArrayListExtra(EXTRA_DG_SELECT_FRIENDS);
		// Create list
		List<DGInviteJoinGroupRequestUser> jioninggroupUserList = new ArrayList<DGInviteJoinGroupRequestUser>();

		Cursor cursor = null;
		DGInviteJoinGroupReqArgs args = new DGInviteJoinGroupReqArgs();
		String[] projection = new String[] { "user_id", "nick_name" };
		StringBuilder sb = new StringBuilder();
		sb.append("(");
		for (Integer Id : selectedFriendIds) {
			sb.append(String.valueOf(Id));
			sb.append(",");
		}
		// Removes the comma after the last id; for ids [3,7] the builder goes from "(3,7," to
		// "(3,7" before ")" is added.
		sb.deleteCharAt(sb.length() - 1);
		sb.append(")");
		String selection = "user_id in " + sb.toString();
		try {
			cursor = mService.getContentResolver().query(PrinofenContract.CONTACT_URI, projection, selection, null, null);
			while (cursor != null && cursor.moveToNext()) {
				int userId = cursor.getInt(cursor.getColumnIndex("user_id"));
				String nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
				DGInviteJoinGroupRequestUser user = new DGInviteJoinGroupRequestUser();
				// A contact without a nickname is sent with its id as the name, for example user
				// 42 gets nickname "42".
				user.setNickname(nickName == null ? String.valueOf(userId) : nickName);
				user.setUserId(userId);
				jioninggroupUserList.add(user);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		args.setGroupUri(dgUri);
		args.setGroupUsers(jioninggroupUserList);
		
		return args;
	}

	/**
	 * Makes sure the current user is linked to the group and has a member row. The relationship
	 * row is inserted only when the query finds none for this group and user id. The member row is
	 * checked by user_id across all groups and built from the user table when missing.
	 */
	final void saveMyInfo(String groupUri) {
		Cursor cursor = null;
		int myId = mService.getUserId(-1);
		ContentValues values = new ContentValues();
		values.put("group_uri", groupUri);
		values.put("user_id", myId);
		boolean isExsit = false;
		//首先更新关系表
		try {
			cursor = mService.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI, new String[] { "user_id" },
					"group_uri=? and  user_id =?", new String[] { groupUri, String.valueOf(myId) }, null);
			// A null cursor counts as "not present", so the relationship row is inserted in that
			// case too.
			if (cursor != null && cursor.getCount() > 0) {
				isExsit = true;
			} else {
				isExsit = false;
			}
			
			if (!isExsit) {
			mService.getContentResolver().insert(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI, values);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		
		try {
			// isExsit is reused for a second check; its value from the relationship check is
			// overwritten here.
			cursor = mService.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_MEMBER, new String[] { "_id" }, "user_id=?", new String[] { String.valueOf(myId) }, null);
			if (cursor != null && cursor.getCount() > 0) {
				isExsit = true;
			} else {
				isExsit = false;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		if (!isExsit) {
		saveMyInfoToDgMemberTable();
		}
	}
	
	/**
	 * Copies the current user's row from the user table into the member table, mapping
	 * need_sync_photo to need_download_photo and using the user id for both member_id and user_id.
	 * Nothing is written when the user row is missing or a member row with that user_id already
	 * exists.
	 */
	private void saveMyInfoToDgMemberTable() {
		Cursor cursor = null;
		Cursor cursor2 = null;

		try {
			int myId = mService.getUserId(-1);
			cursor = mService.getContentResolver().query(PrinofenContract.USER_URI, null, "_id=?", new String[] { String.valueOf(myId) }, null);
			if (cursor != null && cursor.moveToFirst()) {
				ContentValues values = new ContentValues();
				int userId = cursor.getInt(cursor.getColumnIndex("_id"));
				values.put("member_id", userId);
				values.put("nick_name", cursor.getString(cursor.getColumnIndex("nick_name")));
				// The member table column is written as protrait_crc, the same name
				// saveInvitedMember uses; the user table column read here is portrait_crc.
				values.put("protrait_crc", cursor.getString(cursor.getColumnIndex("portrait_crc")));
				values.put("sid", cursor.getString(cursor.getColumnIndex("sid")));
				values.put("need_download_photo", cursor.getInt(cursor.getColumnIndex("need_sync_photo")));			
				values.put("version", cursor.getString(cursor.getColumnIndex("version")));
				values.put("user_id", userId);
				// Query db「 Group Member」table to see whether it exists 
				cursor2 = mService.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_MEMBER, null, "user_id=?", new String[] { String.valueOf(userId) }, null);
				// contact is not exist ,insert to GROUP MEMBER table
				if (cursor2 == null || cursor2.getCount() <= 0) {
				// Insert runs only when the second query found no existing member row, or returned
				// null.
				mService.getContentResolver().insert(PrinofenContract.DISCUSSION_GROUP_MEMBER, values);
			}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
			if (cursor2 != null) {
				cursor2.close();
				cursor2 = null;
			}
		}
	}

	/**
	 * Stores the users accepted by an invite and returns their display names joined by commas, or
	 * null when the list is null, empty or produced no names. Relationship rows are added for ids
	 * not yet in the group. Member rows are added for contacts not yet stored. A system message
	 * and a new member count are written only when at least one name was collected.
	 */
	final String saveInvitedMember(ArrayList<Integer> userIds, String groupUri) {
		if (userIds != null && userIds.size() > 0) {
			final StringBuilder contents = new StringBuilder();
			StringBuilder sb = new StringBuilder();
			sb.append("user_id");
			sb.append(" in ");
			sb.append("(");
			for (Integer userId : userIds) {
				// Ids already linked to this group get no new relationship row and are also left
				// out of the contact query, so their names do not appear in the returned text.
				if (!isMemberInGroup(String.valueOf(userId), groupUri)) {
					sb.append(String.valueOf(userId));
					sb.append(",");
					
					ContentValues values = new ContentValues();
					values.put("group_uri", groupUri);
					values.put("user_id", userId);
					values.put("ower_id", mService.getUserId(-1));
					mService.getContentResolver().insert(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI, values);
				}
			}
			// The trailing comma is only removed when at least one id was appended; otherwise the
			// clause ends in "(" and gets ")" appended.
			if (sb.charAt(sb.length() - 1) == ',') {
				sb.deleteCharAt(sb.length() - 1);
			}
			sb.append(")");
			String selection = sb.toString();
			Cursor cursor = null;
			try {
				String[] projection = new String[] { "nick_name", "local_name", "user_id", "need_download_photo", "portrait_crc", "photo_path", "version", "sid", "uri" };
				cursor = mService.getContentResolver().query(PrinofenContract.CONTACT_URI, projection, selection, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					do {
						String nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
						String localName = cursor.getString(cursor.getColumnIndex("local_name"));
						String sid = cursor.getString(cursor.getColumnIndex("sid"));
						int userId = cursor.getInt(cursor.getColumnIndex("user_id"));
						String uri = cursor.getString(cursor.getColumnIndex("uri"));
						// Display name falls back from local_name to nick_name to sid; for a
						// contact with empty local_name and nick_name "Bob" the text gains "Bob,".
						if (!TextUtils.isEmpty(localName))
							contents.append(localName).append(",");
						else if (!TextUtils.isEmpty(nickName))
							contents.append(nickName).append(",");
						else
							contents.append(sid).append(",");
						// Member rows are shared across groups, so a contact already stored for
						// another group is not inserted again.
						if (!isMemberExist(String.valueOf(userId), mService)) {
							// Insert new member
							int needDownloadPhoto = cursor.getInt(cursor.getColumnIndex("need_download_photo"));
							String portraitCRC = cursor.getString(cursor.getColumnIndex("portrait_crc"));
							String photoPath = cursor.getString(cursor.getColumnIndex("photo_path"));
							String version = cursor.getString(cursor.getColumnIndex("version"));
							ContentValues values = new ContentValues();
							values.put("member_id", userId);
							values.put("nick_name", nickName);
							values.put("local_name", localName);
							values.put("uri", uri);

							values.put("photo_path", photoPath);
							values.put("protrait_crc", portraitCRC);
							values.put("sid", sid);
							values.put("need_download_photo", needDownloadPhoto);
							values.put("version", version);
							values.put("user_id", userId);
							values.put("ower_id", mService.getUserId(-1));
							mService.getContentResolver().insert(PrinofenContract.DISCUSSION_GROUP_MEMBER, values);
						}
					} while (cursor.moveToNext());
				}
			} finally {
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}
			}

			String invitedUser = null;
			// More than one character means at least one name plus its comma; "Ann,Bob," is
			// trimmed to "Ann,Bob" before it is stored and returned.
			if (contents.length() > 1) {
				contents.deleteCharAt(contents.length() - 1);
				invitedUser = contents.toString();
				ContentValues contentValues = new ContentValues();
				contentValues.put("from_sms_down", false);
				contentValues.put("from_sms_up", false);
				contentValues.put("send_flag", "1");
				contentValues.put("sender_nick_name", "system");
				// The system notice is stored with sender_nick_name "system" and sender_user_id
				// -100 rather than the current user, with member_action 1.
				contentValues.put("sender_user_id", -100);
				contentValues.put("target", groupUri);
				contentValues.put("content", contents.toString());
				contentValues.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				contentValues.put("error_reason", "");
				contentValues.put("message_type", 3);
				contentValues.put("member_action", 1);
				contentValues.put("send_sort_key", System.currentTimeMillis());
				contentValues.put("ower_id", mService.getUserId(-1));
				mService.getContentResolver().insert(PrinofenContract.MESSAGE_URI, contentValues);
				// The new count is the stored count plus the size of userIds, counting every
				// accepted id; for a stored 3 and ids [5,6] the group row gets 5.
				int currentGroupMemberCount = getGroupMemberCount(groupUri, mService) + userIds.size();
				contentValues = new ContentValues();
				contentValues.put("invite_group_current_member_count", currentGroupMemberCount);
				mService.getContentResolver().update(PrinofenContract.DISCUSSION_GROUP_URI, contentValues, "group_uri=?", new String[] { groupUri });
			}
			return invitedUser;
		}
		return null;
	}
	/**
	 * Inserts one relationship row per id with no existence check; doBuildDgRelation only passes
	 * ids that were missing locally.
	 */
	private void saveGroupMember(ArrayList<Integer> userIds, String groupUri) {
		if (userIds != null && userIds.size() > 0) {
			for (Integer userId : userIds) {
					ContentValues values = new ContentValues();
					values.put("group_uri", groupUri);
					values.put("user_id", userId);
					values.put("ower_id", mService.getUserId(-1));
					mService.getContentResolver().insert(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI, values);
			}
		}
	}

	/**
	 * Sends a group text message, either a new one from the intent or a resend of a stored row. A
	 * resend with no _id, or whose row cannot be read, returns before anything is written or sent.
	 * The local row is marked with send_status 2 before the request, and the reply sets it to 1 on
	 * status 200 or to 3 otherwise.
	 */
	protected void sendTextMessage(final Intent intent, final boolean isResend) {
		Cursor cursor = null;
		long msgId = -1;
		String targetGroupUri = null;
		String content = null;
		String formatedContent = null;
		String contentType = null;
		contentType = intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE");
		if (isResend) {
			msgId = intent.getIntExtra("_id", -1);
		}
		if (msgId == -1 && isResend) {
			return;
		}
		ContentResolver cr = mService.getContentResolver();
		if (isResend) {
			try {
				// On resend the content and target come from the stored message row;
				// formatedContent stays null in this branch.
				cursor = cr.query(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, msgId), null, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
				content = cursor.getString(cursor.getColumnIndex("content"));
				targetGroupUri = cursor.getString(cursor.getColumnIndex("target"));
				} else {
					return;
				}
			} finally {
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}
			}
		} else {
			targetGroupUri = intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");
			content = intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.EXTRA_MSG_CONTENT");
			formatedContent = intent.getStringExtra(GroupLogic.EXTRA_DG_FORMAT_MSG);
		}

		final DGSendMessageReqArgs args = new DGSendMessageReqArgs();
		args.setTargetGroupUri(targetGroupUri);
		// 格式化内容
		args.setMessageContent(formatedContent);
		// 消息标识
		args.setMessageId(String.valueOf(msgId));
		// Content-Type
		args.setContentType(contentType);
		// SupportList
		args.setSupportList("");
		// Holds the local row id the callback updates: the given id on resend, or the id of the
		// row inserted for a new message.
		final long innerMsgId;
		if (isResend) {
			ContentValues cv = new ContentValues();
			// Resend puts the row back to send_status 2, the same value saveSendedDgMsg gives a
			// new row.
			cv.put("send_status", 2);
			cr.update(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, msgId), cv, null, null);
			innerMsgId = msgId;
		} else {
			innerMsgId = saveSendedDgMsg(args.getTargetGroupUri(), args.getContentType(), content);
		}
		// The recent-conversation entry is updated before the request goes out, so it reflects the
		// attempt even if sending fails.
		storeOrUpdateRecentConversation(assembleValue(args));
		
		SocketRequest<DGSendMessageReqArgs, DGSendMessageRspArgs> request = new SocketRequest<DGSendMessageReqArgs, DGSendMessageRspArgs>(args,
				new NetworkManager.OnSocketResponse<DGSendMessageRspArgs>() {

					@Override
					public void onSocketResponse(boolean result, DGSendMessageRspArgs rspArgs, int errorCode) {
						intent.putExtra(GroupLogic.EXTRA_STATUS_CODE, result ? rspArgs.getStatusCode() : errorCode);
						intent.putExtra("cn.com.prinofen.logic.GroupLogic.EXTRA_IS_SERVER_CODE", result);
						ContentValues cv = new ContentValues();
						// On failure the row gets send_status 3 and a trace code is logged; on
						// success it gets send_status 1 and error_reason holds the status code.
						if (!result || rspArgs.getStatusCode() != 200) {
							cv.put("send_status", 3);
							BehaviorTally.setTraceLog(311010016L);
						} else {
							cv.put("send_status", 1);
							cv.put("error_reason", rspArgs.getStatusCode());
							if (isResend) {
								// A successful resend gets a fresh sort key and date, so it moves
								// to the time of the resend.
								cv.put("send_sort_key", System.currentTimeMillis());
								cv.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
							}
						}
						mService.getContentResolver().update(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, innerMsgId), cv, null, null);
						mService.sendBroadcast(intent);
					}

				});
		mService.sendSocketRequest(request);
	}

	/**
	 * Inserts an outgoing group message row with send_status 2 and the current user as sender, and
	 * returns the new row id parsed from the inserted URI. The content type goes into receive_type
	 * here, unlike insertMessage, which uses content_type.
	 */
	private long saveSendedDgMsg(final String targetGroupUri,String contentType,String content) {
		ContentValues contentValues = new ContentValues();
		// Insert to db
		contentValues.put("receive_type", contentType);
		contentValues.put("from_sms_down", false);
		contentValues.put("from_sms_up", false);
		contentValues.put("sender_user_id", mService.getUserId(-1));
		contentValues.put("ower_id", mService.getUserId(-1));
		contentValues.put("sender_nick_name", getCurrentUserNickName());
		contentValues.put("message_type", 1);
		contentValues.put("content", content);
		contentValues.put("send_status", 2);
		contentValues.put("read_status", false);
		contentValues.put("error_reason", "");
		contentValues.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		contentValues.put("send_sort_key", System.currentTimeMillis());
		contentValues.put("send_flag", "0");
		// 若为输入为dg，则为dg uri
		contentValues.put("target", targetGroupUri);
		Uri result = mService.getContentResolver().insert(PrinofenContract.MESSAGE_URI, contentValues);
		return ContentUris.parseId(result);
	}

	/**
	 * Builds the recent-conversation values for a sent text: category 2, message type 1, and the
	 * request's message content, which is the formatted text and not the plain content stored in
	 * the message row.
	 */
	private ContentValues assembleValue(final DGSendMessageReqArgs args) {
		ContentValues cv = new ContentValues();
		int messageCategory = 2;
		cv.put("last_active_date", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
		cv.put("send_sort_key", System.currentTimeMillis());
		cv.put("target", args.getTargetGroupUri());
		cv.put("message_category", messageCategory);
		cv.put("message_type", 1);
		cv.put("content", args.getMessageContent());
		
		return cv;
	}

	/**
	 * Reads the nick_name of the current user from the user table; returns null when there is no
	 * row.
	 */
	private String getCurrentUserNickName() {
		final String myId = String.valueOf(mService.getUserId(-1));
		String myNick = null;
		Cursor cursor = null;
		try {
			cursor = mService.getContentResolver().query(PrinofenContract.USER_URI, new String[] { "nick_name" }, "_id=?", new String[] { myId }, null);
			if (cursor != null && cursor.moveToNext()) {
				myNick = cursor.getString(cursor.getColumnIndex("nick_name"));
			}
		} finally {
			if (null != cursor) {
				cursor.close();
				cursor = null;
			}
		}
		return myNick;
	}
	/**
	 * Quits the group in CONVERSATION_TARGET. On a true result with status 200 it deletes the
	 * group's relationship rows, messages, group row and recent conversation in one batch, then
	 * sends two broadcasts. For any other outcome the status extras are set but no broadcast is
	 * sent.
	 */
	final void doDgQuitGroup(final Intent intent) {
		final String groupUri = intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");

		final DGQuitGroupReqArgs args = new DGQuitGroupReqArgs();
		args.setGroupUri(groupUri);
		
		SocketRequest<DGQuitGroupReqArgs, DGQuitGroupRspArgs> request = new SocketRequest<DGQuitGroupReqArgs, DGQuitGroupRspArgs>(args,
				new NetworkManager.OnSocketResponse<DGQuitGroupRspArgs>() {

					@Override
					public void onSocketResponse(boolean result, DGQuitGroupRspArgs rspArgs, int errorCode) {

						intent.putExtra(GroupLogic.EXTRA_STATUS_CODE, result ? rspArgs.getStatusCode() : errorCode);
						intent.putExtra("cn.com.prinofen.logic.GroupLogic.EXTRA_IS_SERVER_CODE", result);
						if (result && 200 == rspArgs.getStatusCode()) {
							String[] selectionArgs = new String[] { groupUri };
							ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
							ContentProviderOperation operation1 = ContentProviderOperation.newDelete(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI).withSelection(
									"group_uri=?", selectionArgs).build();
							ContentProviderOperation operation2 = ContentProviderOperation.newDelete(PrinofenContract.MESSAGE_URI).withSelection("target=?", selectionArgs)
									.build();
							ContentProviderOperation operation3 = ContentProviderOperation.newDelete(PrinofenContract.DISCUSSION_GROUP_URI).withSelection("group_uri=?",
									selectionArgs).build();
							ContentProviderOperation operation4 = ContentProviderOperation.newDelete(PrinofenContract.RECENT_CONVERSATION_URI).withSelection(
									"target=?", selectionArgs).build();
							operations.add(operation1);
							operations.add(operation2);
							operations.add(operation3);
							operations.add(operation4);

							// 删除前先取得该会话的未读数
							int unReadCount = PrinofenUtil.getUnReadCountByTarget(selectionArgs, mService);
							try {
								mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
								// The target extra is added only when the batch succeeds, but the
								// broadcast below is sent even after a batch exception.
								intent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET", groupUri);
							} catch (RemoteException e) {
								e.printStackTrace();
							} catch (OperationApplicationException e) {
								e.printStackTrace();
							}
							mService.sendBroadcast(intent);
							// Second broadcast carries the group URI and its unread count under
							// ReceiverLogic keys, with the show-dialog flag false.
							Intent favourIntent=new Intent();
							favourIntent.setAction("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_FINISH");
							favourIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_SHOW_DIALOG", false);
							favourIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET", groupUri);
							favourIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_UNREAD_COUNT", unReadCount);
							mService.sendBroadcast(favourIntent);

						}
					}
				});
		mService.sendSocketRequest(request);
	}
	
	/*
	 * 更新dg的信息
	 */
	private void doDgUpdateGroupInfo(final Intent intent) {
		// Sends the new name for the group in CONVERSATION_TARGET; on a true result with status
		// 200 it stores the rename and puts the name and target back on the intent. The intent is
		// broadcast in every case with status extras.
		final String dgName = intent.getStringExtra(GroupLogic.EXTRA_DG_NAME);
		final String groupUri = intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");

		final DGUpdateGroupInfoReqArgs args = new DGUpdateGroupInfoReqArgs();
		args.setName(dgName);
		args.setUri(groupUri);
		SocketRequest<DGUpdateGroupInfoReqArgs, DGUpdateGroupInfoRspArgs> request = new SocketRequest<DGUpdateGroupInfoReqArgs, DGUpdateGroupInfoRspArgs>(args,
				new NetworkManager.OnSocketResponse<DGUpdateGroupInfoRspArgs>() {

					@Override
					public void onSocketResponse(boolean result, DGUpdateGroupInfoRspArgs rspArgs, int errorCode) {

						intent.putExtra(GroupLogic.EXTRA_STATUS_CODE, result ? rspArgs.getStatusCode() : errorCode);
						intent.putExtra("cn.com.prinofen.logic.GroupLogic.EXTRA_IS_SERVER_CODE", result);
						if (result && 200 == rspArgs.getStatusCode()) {

							doSaveUpdateDgName(rspArgs, dgName);
							intent.putExtra(EXTRA_DG_NAME, dgName);
							intent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET", groupUri);
						}
						mService.sendBroadcast(intent);

					}

				});
		mService.sendSocketRequest(request);

	}
	
	/**
	 * Writes a successful rename in one batch: group name and version from the reply, a system
	 * message whose content is the new name with member_action 3, and the display title of the
	 * recent conversation. All three are keyed by the URI from the reply, not the one from the
	 * intent.
	 */
	final void doSaveUpdateDgName(DGUpdateGroupInfoRspArgs rspArgs, final String newDgName) {
		String groupUri = rspArgs.getUri();
		String groupVersion = rspArgs.getVersion();
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		ContentValues cv = new ContentValues();
		cv.put("group_name", newDgName);
		cv.put("version", groupVersion);
		operations.add(ContentProviderOperation.newUpdate(PrinofenContract.DISCUSSION_GROUP_URI).withSelection("group_uri=?", new String[] { groupUri })
				.withValues(cv).build());
		// The same ContentValues object is cleared and refilled for each operation, so its
		// contents must not be reused after the next clear.
		cv.clear();
		cv.put("message_type", 3);
		cv.put("content", newDgName);
		cv.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		cv.put("send_sort_key", System.currentTimeMillis());
		cv.put("send_flag", "1");
		cv.put("sender_nick_name", "");
		cv.put("sender_user_id", "");
		cv.put("target", groupUri);
		cv.put("member_action", 3);
		operations.add(ContentProviderOperation.newInsert(PrinofenContract.MESSAGE_URI).withValues(cv).build());
		cv.clear();
		cv.put("display_title", newDgName);
		operations.add(ContentProviderOperation.newUpdate(PrinofenContract.RECENT_CONVERSATION_URI).withSelection("target=?", new String[] { groupUri })
				.withValues(cv).build());
		try {
			mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}

	}

	private void doDgUpdatePersonalInfo(Intent intent) {

	}
	
	/**
	 * Counts every row in the group table with no filter; returns 0 when the query returns null.
	 */
	public static int getDgCount(Context context) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_URI, null, null, null, null);
			return (cursor == null ? 0 : cursor.getCount());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	/**
	 * Builds a multimedia send request for group audio with a random GUID as message id and file
	 * result fixed to "completed"; all file details are passed through as strings unchanged.
	 */
	@Override
	protected SocketRequest<?, ?> getGroupAudioRequest(String headGroupUri,
			String fileName, String fileId, String fileSize, String fileUrl,
			String fileTime, String fileBitrate, String filePragma) {
		DGSendMultimediaReqArgs args = new DGSendMultimediaReqArgs();
		args.setHeadTargetGroupUri(headGroupUri);
		args.setHeadMessageId(Guid.randomGuid().toStr());
		DGShareMultimediaFile shareFile = new DGShareMultimediaFile();
		shareFile.setFileBitrate(fileBitrate);
		shareFile.setFileId(fileId);
		shareFile.setFileName(fileName);
		shareFile.setFilePragma(filePragma);
		shareFile.setFileResult("completed");
		shareFile.setFileSize(fileSize);
		shareFile.setFileTime(fileTime);
		shareFile.setFileUrl(fileUrl);
		args.setShareMultimediaFile(shareFile);
		return new SocketRequest<DGSendMultimediaReqArgs, DGSendMultimediaRspArgs>(args, new NetworkManager.OnSocketResponse<DGSendMultimediaRspArgs>() {

			@Override
			public void onSocketResponse(boolean result,
					DGSendMultimediaRspArgs rspArgs, int errorCode) {
				
			}
		});
	}

	/**
	 * Sends the image message after the upload has produced fileUrl. The file id is the MD5 of the
	 * big file, and the thumbnail is sent inline as Base64 without line breaks. On the reply it
	 * logs an upload-time trace code and then updates both the message row and the rich-text row
	 * of conversationId.
	 */
	@Override
	protected void sendImageContent(final File file, File thumbFile,
			String headGroupUri, String fileUrl, final String conversationId,
			final long start) {
		
		String fileId = MD5Util.getMD5(file);
		
		DGSendImageReqArgs args = new DGSendImageReqArgs();
		args.setHeadTargetGroupUri(headGroupUri);
		
		args.setFileUrl(fileUrl);
		args.setFileId(fileId);
		args.setFilePragma("xz4BBcV" + fileId);
		args.setFileSize(String.valueOf(file.length()));
		args.setHeadMessageId(Guid.randomGuid().toStr());
		
		String fileName = file.getName();
		// The image name is the file id plus the original extension, so "IMG_1.jpg" gives fileId +
		// ".jpg"; a name without a dot makes lastIndexOf return -1 and substring throw.
		args.setImageName(fileId+ fileName.substring(fileName.lastIndexOf(".")));
		args.setThumbSize(String.valueOf(thumbFile.length()));
		args.setThumbTrue(String.valueOf(true));
		String thumbData = Base64.encodeToString(FileUtil.readFileToBytes(thumbFile), Base64.NO_WRAP);
		args.setThumData(thumbData);

		SocketRequest<DGSendImageReqArgs, DGSendImageRspArgs> request = new SocketRequest<DGSendImageReqArgs, DGSendImageRspArgs>(args,
				new NetworkManager.OnSocketResponse<DGSendImageRspArgs>() {

					@Override
					public void onSocketResponse(boolean result, DGSendImageRspArgs rspArgs, int errorCode) {
						ContentValues mValues = new ContentValues();
						ContentValues mValues2 = new ContentValues();
						// Unlike the other callbacks, rspArgs is also null-checked here before its
						// status is read.
						if (result && (rspArgs != null && rspArgs.getStatusCode() == 200)) {
							BehaviorTally.setTraceLog(323010028L);
							// Elapsed whole seconds since start; for example 7300 ms gives 7,
							// which falls in the "<= 9" bucket. Anything above 14 seconds logs no
							// timing code, and the Wi-Fi check picks which set of codes is used.
							final long ut = (System.currentTimeMillis() - start) / 1000;
							if (AndroidUtil.isNetworkConnectedByWifi(mService)) {
								if (ut <= 2) {
									BehaviorTally.setTraceLog(323010006L);
								} else if (ut <= 5) {
									BehaviorTally.setTraceLog(323010008L);
								} else if (ut <= 9) {
									BehaviorTally.setTraceLog(323010010L);
								} else if (ut <= 14) {
									BehaviorTally.setTraceLog(323010012L);
								}
							} else {
								if (ut <= 2) {
									BehaviorTally.setTraceLog(323010007L);
								} else if (ut <= 5) {
									BehaviorTally.setTraceLog(323010009L);
								} else if (ut <= 9) {
									BehaviorTally.setTraceLog(323010011L);
								} else if (ut <= 14) {
									BehaviorTally.setTraceLog(323010013L);
								}
							}
							
							// Success marks the rich-text row with receive_status 2 and the
							// message row with send_status 1; failure sets both to 3.
							mValues.put("receive_status", 2);
							mValues2.put("send_status", 1);
						} else {
							if (result) {
								BehaviorTally.setTraceLog(323010029L);
							} else {
								BehaviorTally.setTraceLog(323010030L);
							}
							mValues.put("receive_status", 3);
							mValues2.put("send_status", 3);
							BehaviorTally.setTraceLog(311010016L);
						}
						// conversationId is the message row id passed as a string by
						// sendImageMessage, so it matches the _id column here.
						mService.getContentResolver().update(PrinofenContract.MESSAGE_URI, mValues2, "_id= ?",
								new String[] { String.valueOf(conversationId) });
						mService.getContentResolver().update(PrinofenContract.RICH_TEXT_MESSAGE_URI, mValues,
								"conversation_id=? ", new String[] { conversationId });

					}
				});
		mService.sendSocketRequest(request);
		
	}

	/**
	 * Sends a group image, either new from EXTRA_IMAGE_PATH or a resend of a stored row; a resend
	 * without _id does nothing. The message row stores the path without the big-image marker, and
	 * the marked path names the full image that is uploaded. After upload success sendImageContent
	 * sends the socket message; upload failure sets send_status 3 on the row.
	 */
	@Override
	public void sendImageMessage(final Intent intent, boolean isResend,int messageCategory) {

		long msgId = -1;
		String sid = null;
		String target = null;
		if (isResend) {
			msgId = intent.getIntExtra("_id", -1);
		}
		LogF.d(TAG, "send image message,isResend=" + isResend + "  msgId=" + msgId);
		if (msgId != -1 || !isResend) {
			sid = intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_SID");
			target = intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");
			String msg_content = null;
			String imagePath = null;
			// On resend the big path is rebuilt by inserting Config.FILE_NAME_IMAGE_BIG before the
			// last "." of the stored path, for example "/a/p.jpg" becomes "/a/p" + marker +
			// ".jpg"; the stored content must therefore contain a dot.
			if (isResend) {
				String id = null;
				Cursor cursor = null;
				try {
					cursor = mService.getContentResolver().query(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, msgId), null, null, null, null);
					if (null != cursor && cursor.moveToFirst()) {
					id = cursor.getString(cursor.getColumnIndex("msg_id"));
					msg_content = cursor.getString(cursor.getColumnIndex("content"));
					}
				} finally {
					if (cursor != null) {
						cursor.close();
						cursor = null;
					}
				}
				// 由消息内容中的图片路径得到大图路径
				imagePath = new StringBuffer(msg_content).insert(msg_content.lastIndexOf("."), Config.FILE_NAME_IMAGE_BIG).toString();
				updateResendMessage(msgId);
			} else {
				String messageUuid = UUID.randomUUID().toString();
				String bigFilePath = intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_IMAGE_PATH");
				imagePath = bigFilePath;
				// The stored content is the big path with the marker removed, the reverse of the
				// rebuild used on resend.
				msg_content = bigFilePath.replace(Config.FILE_NAME_IMAGE_BIG, "");
				// The new row is inserted as message type 2 with a random UUID as msg_id, and the
				// rich-text row is linked to its id with the big file path.
				msgId = insertMessage(msg_content, null, messageUuid, target, 2, "text/html-fragment");
				insertRichMessage(msgId, 2, bigFilePath, null);
			}
			ContentValues contentValues = new ContentValues();
			contentValues.put("last_active_date", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
			contentValues.put("send_sort_key", System.currentTimeMillis());
			contentValues.put("target", target);						
			contentValues.put("message_type", 2);
			contentValues.put("message_category", 2);
			storeOrUpdateRecentConversation(contentValues);

			final File bigFile = new File(imagePath);
			String longSize = String.valueOf(bigFile.length());
			// The file at the stored content path is the one handed to sendImageContent as the
			// thumbnail.
			final File origFile = new File(msg_content);
			final Long start = System.currentTimeMillis();
			final String targetUri=target;
			final long innerMsgId=msgId;
			
			// Both URLs come from NavConfig for the logged-in account, with null as default, and
			// are passed through parseMultipleGroupPicUrl before upload.
			String multipleCheckUrl = NavConfig.getValue(mService, Account.getLoginName(), "multiple-check-grouppic-url", null);
			String multipleUploadUrl = NavConfig.getValue(mService, Account.getLoginName(), "multiple-upload-grouppic-url", null);
			
			mUpDownloader.uploadForGroup(NavConfig.parseMultipleGroupPicUrl("CMC", multipleCheckUrl), NavConfig.parseMultipleGroupPicUrl("CMC", multipleUploadUrl), "Android", ServerConfig.getVersionName(mService),
					bigFile, Account.getCredential(),new UpDownloader.UploadCallback() {
				
						@Override
						public void onSucceed(final String url) {
							// The message row id is passed as conversationId, which
							// sendImageContent uses to update both the message and the rich-text
							// rows.
							sendImageContent(bigFile, origFile, targetUri, url, String.valueOf(innerMsgId), start);
						}
						
						@Override
						public void onProgressUpdate(long progress, long progressTotal) {
						}
						
						@Override
						public void onFailed() {
							// The trace code depends on whether the device is connected at the
							// time of failure; the row is then set to send_status 3.
							if (AndroidUtil.isNetworkConnected(mService)) {
								BehaviorTally.setTraceLog(323010029L);
							} else {
								BehaviorTally.setTraceLog(323010030L);
							}
							
							final ContentValues failMessageValues = new ContentValues();
							BehaviorTally.setTraceLog(311010016L);
							failMessageValues.put("send_status", 3);
							mService.getContentResolver().update(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, innerMsgId), failMessageValues, null, null);
						}

						@Override
						public HttpResponse getHttpResult(HttpRequest request) {
							HttpClient client = new HttpClient();
							try {
								return client.send(request);
							} catch (IOException e) {
								e.printStackTrace();
							}
							return null;
						}
					});

		}

	}

	@Override
	public void uploadOpenApiRichMediaFile(Intent intent, long msgId,
			String target, File imageSourceFile, ObjectMsg imageTextMsg,
			boolean isResend) {
	}

	/**
	 * Inserts an outgoing message row for the current user with send_status 2 and message_category
	 * 2 and returns its id. Returns -1 when the provider insert returns null.
	 */
	@Override
	public long insertMessage(String content, String formatedContent,
			String msgId, String target, int messageType,
			String contentType) {
		ContentValues mValues = new ContentValues();
		mValues.put("content_type", contentType);
		mValues.put("msg_id", msgId);
		mValues.put("from_sms_down", false);
		mValues.put("from_sms_up", false);
		mValues.put("sender_user_id", mService.getUserId(-1));
		mValues.put("sender_nick_name", getCurrentUserNickName());
		mValues.put("message_type", messageType);
		mValues.put("content", content);
		mValues.put("formated_content", formatedContent);
		mValues.put("send_status", 2);
		mValues.put("read_status", false);
		mValues.put("error_reason", "");
		mValues.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		mValues.put("send_sort_key", System.currentTimeMillis());
		mValues.put("send_flag", "0");
		mValues.put("target", target);
		mValues.put("message_category", 2);
		Uri result = mService.getContentResolver().insert(PrinofenContract.MESSAGE_URI, mValues);
		return result==null?-1:ContentUris.parseId(result);
	}

	/**
	 * Builds, but does not send, a group text request whose callback updates the row
	 * insertedMessageId and broadcasts the intent. The message id sent is the current time in
	 * milliseconds, since the second setMessageId replaces accessno.
	 */
	@Override
	public SocketRequest<?, ?> getTextMessageRequest(final Intent intent, final long insertedMessageId,
			String accessno, final String target, final String content,
			final String contentType, final boolean isResend) {
		final long start = System.currentTimeMillis();
		final DGSendMessageReqArgs args = new DGSendMessageReqArgs();
		args.setTargetGroupUri(target);
		args.setMessageContent(content);
		args.setMessageId(accessno);
		args.setMessageId(String.valueOf(System.currentTimeMillis()));
		
		args.setContentType(contentType);
		args.setSupportList("");

		SocketRequest<DGSendMessageReqArgs, DGSendMessageRspArgs> request = new SocketRequest<DGSendMessageReqArgs, DGSendMessageRspArgs>(args,
				new NetworkManager.OnSocketResponse<DGSendMessageRspArgs>() {

					@Override
					public void onSocketResponse(boolean result, DGSendMessageRspArgs rspArgs, int errorCode) {
						// errorCode is replaced by the server status whenever result is true, so
						// the extra and the 200 check below both use one value.
						errorCode = result ? rspArgs.getStatusCode() : errorCode;
						ContentValues cv = new ContentValues();
						if (result && 200 == errorCode) {
							BehaviorTally.setTraceLog(BehaviorTally.SEND_TEXT_MESSAGE_OK);
							setTextMessageTimeTraceLog(System.currentTimeMillis() - start);
							cv.put("send_status", 1);
							cv.put("error_reason", errorCode);
						} else {
							BehaviorTally.setTraceLog(result ? BehaviorTally.SEND_TEXT_MESSAGE_ERROR_SERVER : BehaviorTally.SEND_TEXT_MESSAGE_ERROR_LOACL);
							BehaviorTally.setTraceLog(311010016L);
							cv.put("send_status", 3);
							// On failure of a text/object message the content column is rewritten
							// with the content given to this method.
							if ("text/object".equals(contentType)) {
								cv.put("content", content);
							}
						}
						mService.getContentResolver().update(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, insertedMessageId), cv, null, null);

						intent.putExtra(GroupLogic.EXTRA_STATUS_CODE, errorCode);
						intent.putExtra("cn.com.prinofen.logic.GroupLogic.EXTRA_IS_SERVER_CODE", result);
						mService.sendBroadcast(intent);

					}
				});
		return request;
	}

	/**
	 * Returns the stored group name for a recent-conversation title, falling back to the group URI
	 * when the name is empty; returns null when the group has no row.
	 */
	@Override
	protected String getRecentDisplayName(String target) {
		Cursor cursor = null;
		String groupName = null;
		try {
			cursor = mService.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_URI, new String[] { "group_name", "group_uri" }, "group_uri=?", new String[] { String.valueOf(target) }, null);
			if (null != cursor && cursor.moveToFirst()) {
				groupName = cursor.getString(cursor.getColumnIndex("group_name"));						
				groupName = (TextUtils.isEmpty(groupName))?cursor.getString(cursor.getColumnIndex("group_uri")):groupName;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return groupName;
	}
	
}
