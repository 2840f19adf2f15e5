/*
 * Turns group-related Intents into socket requests and writes their outcomes into the local
 * content provider. onHandleAction picks a handler by action; each handler reads its extras,
 * builds a request object, attaches an OnSocketResponse callback and queues it with
 * mService.sendSocketRequest, or returns it to the base class for text, SMS and audio. Most
 * callbacks put a status code into the same Intent they were given and broadcast it, so receivers
 * get the original action and inputs plus the result. Image sends take two steps: sendImageMessage
 * stores message rows and uploads the original file, and only a successful upload reaches
 * sendImageContent, which sends the image request. The message, rich-text, group, group-member and
 * recent-conversation tables are shared state, read and written through mService's
 * ContentResolver.
 */
package cn.com.prinofen.logic;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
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
import cn.com.prinofen.network.NetworkManager.OnSocketResponse;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.protobuf.pgroup.PGApplyGroupV5ReqArgs;
import cn.com.prinofen.protobuf.pgroup.PGApplyGroupV5RspArgs;
import cn.com.prinofen.protobuf.pgroup.PGGetGroupMembersGroupReq;
import cn.com.prinofen.protobuf.pgroup.PGGetGroupMembersGroupRsp;
import cn.com.prinofen.protobuf.pgroup.PGGetGroupMembersReq;
import cn.com.prinofen.protobuf.pgroup.PGGetGroupMembersRsp;
import cn.com.prinofen.protobuf.pgroup.PGGetGroupMembersV5ReqArgs;
import cn.com.prinofen.protobuf.pgroup.PGGetGroupMembersV5RspArgs;
import cn.com.prinofen.protobuf.pgroup.PGQuitGroupV5ReqArgs;
import cn.com.prinofen.protobuf.pgroup.PGQuitGroupV5RspArgs;
import cn.com.prinofen.protobuf.pgroup.PGSearchGroupRsp;
import cn.com.prinofen.protobuf.pgroup.PGSearchGroupV5ReqArgs;
import cn.com.prinofen.protobuf.pgroup.PGSearchGroupV5RspArgs;
import cn.com.prinofen.protobuf.pgroup.PGSendImageReqArgs;
import cn.com.prinofen.protobuf.pgroup.PGSendImageRspArgs;
import cn.com.prinofen.protobuf.pgroup.PGSendMultimediaReqArgs;
import cn.com.prinofen.protobuf.pgroup.PGSendMultimediaRspArgs;
import cn.com.prinofen.protobuf.pgroup.PGSendSmsV5ReqArgs;
import cn.com.prinofen.protobuf.pgroup.PGSendSmsV5RspArgs;
import cn.com.prinofen.protobuf.pgroup.PGShareMultimediaFile;
import cn.com.prinofen.protobuf.pgroup.PGUACMsgV5ReqArgs;
import cn.com.prinofen.protobuf.pgroup.PGUACMsgV5RspArgs;
import cn.com.prinofen.protobuf.pgroup.PGUpdatePersonalInfoReq;
import cn.com.prinofen.protobuf.pgroup.PGUpdatePersonalInfoRsp;
import cn.com.prinofen.protobuf.pgroup.PGUpdatePersonalInfoV5ReqArgs;
import cn.com.prinofen.protobuf.pgroup.PGUpdatePersonalInfoV5RspArgs;
import cn.com.prinofen.protocol.http.UpDownloader.UploadCallback;
import cn.com.prinofen.protocol.socket.ObjectMsg;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.store.PrinofenSdkProvider;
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
 * 这个类主要操作PGroup的消息操作<br/>
 * 涉及到MessageLogic  相关的逻辑代码<br/>
 */
public class PGroupLogic extends BaseMessageLogic {
    /**
     * Log tag for the LogF.d debug lines in the callbacks below.
     */
    private static final String TAG = "PGroupLogic";
    
	/**
	 * Intent actions handled by onHandleAction; senders and receivers must use these exact
	 * strings, because dispatch uses equals on the action.
	 */
	public static final String ACTION_PG_SEARCH_GROUP = "cn.com.prinofen.logic.GroupLogic.ACTION_PG_SEARCH_GROUP";
	public static final String ACTION_APPLY_JOIN_GROUP = "cn.com.prinofen.logic.GroupLogic.ACTION_APPLY_JOIN_GROUP";
	public static final String ACTION_PG_SENDMESSAGE = "cn.com.prinofen.logic.GroupLogic.ACTION_PG_SENDMESSAGE";
	public static final String ACTION_PG_GET_MEMBER = "cn.com.prinofen.logic.GroupLogic.ACTION_PG_GET_MEMBER";
	public static final String ACTION_PG_QUIT = "cn.com.prinofen.logic.GroupLogic.ACTION_PG_QUIT";
	public static final String ACTION_PG_UPDATE_PERSONALINFO = "cn.com.prinofen.logic.GroupLogic.ACTION_PG_UPDATE_PERSONALINFO";
	public static final String ACTION_PG_SEND_GROUP_AUDIO_MESSAGE = "cn.com.prinofen.logic.GroupLogic.ACTION_PG_SEND_GROUP_AUDIO_MESSAGE";
	
	/**
	 * Search input (sid, keywords) and output extras; the five result lists are parallel, so index
	 * i in each list describes the same group.
	 */
	public static final String EXTRA_GROUP_SEARCH_SID = "cn.com.prinofen.logic.GroupLogic.EXTRA_GROUP_SEARCH_SID";
	public static final String EXTRA_GROUP_SEARCH_KEYS = "cn.com.prinofen.logic.GroupLogic.EXTRA_GROUP_SEARCH_KEYS";
	public static final String EXTRA_GROUP_SEARCH_RESULT_URIS = "cn.com.prinofen.logic.GroupLogic.EXTRA_GROUP_SEARCH_RESULT_URIS";
	public static final String EXTRA_GROUP_SEARCH_RESULT_NAMES = "cn.com.prinofen.logic.GroupLogic.EXTRA_GROUP_SEARCH_RESULT_NAMES";
	public static final String EXTRA_GROUP_SEARCH_RESULT_INTRODUCES = "cn.com.prinofen.logic.GroupLogic.EXTRA_GROUP_SEARCH_RESULT_INTRODUCES";
	public static final String EXTRA_GROUP_SEARCH_RESULT_MEMBERS = "cn.com.prinofen.logic.GroupLogic.EXTRA_GROUP_SEARCH_RESULT_MEMBERS";
	public static final String EXTRA_GROUP_SEARCH_RESULT_PHOTO_URLS = "cn.com.prinofen.logic.GroupLogic.EXTRA_GROUP_SEARCH_RESULT_PHOTO_URLS";

	
	/**
	 * Inputs for join, member fetch and personal-info updates; in doApplyJoinGroup the version
	 * value is sent as the request's desc and stored in the "version" column.
	 */
	public static final String EXTRA_GROUP_URI = "cn.com.prinofen.logic.GroupLogic.EXTRA_GROUP_URI";
	public static final String EXTRA_GROUP_VERSION = "cn.com.prinofen.logic.GroupLogic.EXTRA_GROUP_VERSION";
	public static final String EXTRA_GROUP_NICKNAME = "cn.com.prinofen.logic.GroupLogic.EXTRA_GROUP_NICKNAME";
	
	/**
	 * Receive-policy extras, read with a default of 1 when absent and overwritten in the result
	 * broadcast with the values the server returns.
	 */
	public static final String EXTRA_GROUP_SMS_RECV_POLICY = "cn.com.prinofen.logic.PGroupLogic.EXTRA_GROUP_SMS_RECV_POLICY";
    public static final String EXTRA_GROUP_MSG_RECV_POLICY = "cn.com.prinofen.logic.PGroupLogic.EXTRA_GROUP_MSG_RECV_POLICY";

	

	/**
	 * Passes the service and all seven action strings to BaseMessageLogic; onHandleAction has a
	 * branch for each of the seven.
	 */
	public PGroupLogic(PrinofenSdkService service) {
		super(service, ACTION_PG_SEARCH_GROUP
				, ACTION_APPLY_JOIN_GROUP
				, ACTION_PG_SENDMESSAGE
				, ACTION_PG_GET_MEMBER
				, ACTION_PG_QUIT
				, ACTION_PG_UPDATE_PERSONALINFO
				, ACTION_PG_SEND_GROUP_AUDIO_MESSAGE);
	}

	/**
	 * Dispatches on the Intent's action; an action matching none of the branches is silently
	 * ignored.
	 */
	@Override
	public void onHandleAction(Intent intent) {
		final String action = intent.getAction();
		
		if (ACTION_PG_SENDMESSAGE.equals(action)) {
			// A resend re-reads the content type from the stored row instead of trusting the
			// Intent, so one code path serves both fresh and repeated sends.
			boolean isReSend = intent.getBooleanExtra(
					"cn.com.prinofen.logic.BaseMessageLogic.RE_SEND_MESSAGE", false);
			String contentType = null;
			 
			// Stays -1 for fresh sends; only the resend branch fills it from rich_message_type.
			int type=-1;
			if (isReSend)
			{
				// Row id of the message to resend; -1 when the extra is missing, which queries a
				// row that should not exist and falls into the empty-string branch.
				int _id = intent.getIntExtra("_id", -1);
				Cursor mCursor = null;
				try {
					mCursor = mService.getContentResolver().query(ContentUris.withAppendedId(PrinofenContract.MESSAGE_VIEW_URI, _id), null, null, null, null);
					if (mCursor != null &&  mCursor.moveToFirst())
					{
						contentType = mCursor.getString(mCursor.getColumnIndex("content_type"));
						type=mCursor.getInt(mCursor.getColumnIndex("rich_message_type"));
					}
					else
					{
						// An empty type matches none of the content-type checks below, so a resend
						// of a missing row sends nothing.
						contentType = "";
					}
				}
				finally
				{
					if (mCursor != null)
					{
						mCursor.close();
					}
				}
				
				// Writes the resolved type back so the send methods read the same extra whether
				// this is a fresh send or a resend.
				intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE", contentType);
			}
			else
			{
				contentType = intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE");
			}

			// Plain text and SMS text both go through sendTextMessage; they differ only in the
			// last argument (1 versus 6).
			if ("text/plain".equals(contentType)) {
				sendTextMessage(intent, isReSend, 4, 1, 1);
			} else if ("text/sms".equals(contentType)) {
				sendTextMessage(intent, isReSend, 4, 1, 6);
			} else if("text/html-fragment".equals(contentType)){
				// Decides image versus text for rich fragments: a resend counts as image only when
				// the stored rich_message_type is 2, a fresh send reads the detail-type extra.
				// Example: resend with type 2 gives 1, so the image path; fresh send without the
				// extra gives -1, so the text path.
				if(1 == (isReSend ? (type == 2 ? 1 : 0) : intent.getIntExtra("cn.com.prinofen.logic.MessageLogic.MESSAGE_RICHTEXT_DETAIL_TYPE",-1))){

					// Message type 2 is the same value sendImageMessage stores in message_type for
					// new image rows.
					sendImageMessage(intent, isReSend, 2);
					
				}else{
					sendTextMessage(intent, isReSend, 4, 1, 1);
				}
			}

		} else if (ACTION_PG_QUIT.equals(action)) {
			// Each remaining action delegates to one handler that builds and queues its own socket
			// request.
			doPgQuitGroup(intent);
		} else if (ACTION_PG_UPDATE_PERSONALINFO.equals(action)) {
			doUpdatePersonalInfo(intent);
		} else if (ACTION_APPLY_JOIN_GROUP.equals(action)){
			doApplyJoinGroup(intent);
		}else if(ACTION_PG_SEND_GROUP_AUDIO_MESSAGE.equals(action)){
            sendGroupAudioMessage(intent);
		}
		
		else if (ACTION_PG_SEARCH_GROUP.equals(action)) {
			doSearchGroup(intent);
		} else if (ACTION_PG_GET_MEMBER.equals(action)) {
			doPgGetMember(intent);
		}
	}
	
	/**
	 * Builds but does not send the SMS request; the caller queues it. The callback treats only
	 * status 280 as delivered and always updates the message row afterwards.
	 */
	@Override
	protected SocketRequest<?, ?> getSMSMessageRequest(final Intent intent,
			final long msgId, final String targetUri, String content,
			boolean isReSend) {
		
		PGSendSmsV5ReqArgs mPGSendSmsV5ReqArgs = new PGSendSmsV5ReqArgs();
		mPGSendSmsV5ReqArgs.setTargetUri(targetUri);
		mPGSendSmsV5ReqArgs.setContent(content);
		
		
		SocketRequest<PGSendSmsV5ReqArgs, PGSendSmsV5RspArgs> mSocketRequest = new SocketRequest<PGSendSmsV5ReqArgs, PGSendSmsV5RspArgs>(
				mPGSendSmsV5ReqArgs, new OnSocketResponse<PGSendSmsV5RspArgs>() {
			
			@Override
			public void onSocketResponse(boolean result,
					PGSendSmsV5RspArgs rspArgs, int errorCode) {
				ContentValues values = new ContentValues();
				// send_status becomes 1 on success and 3 on failure, replacing the 2 that
				// insertMessage writes when the row is created.
				if (result && rspArgs != null && 280 ==rspArgs.getStatusCode()) {
					values.put("send_status", 1);
				} else {
					
					values.put("send_status", 3);
					BehaviorTally.setTraceLog(311010016L);
					// With no response object the status extra falls back to 3 and the reason to
					// null; only failures are broadcast.
					intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", rspArgs != null ? rspArgs.getStatusCode() : 3);
					intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUS_ERROR_REASON", rspArgs == null ? null : rspArgs.getReason());
					mService.sendBroadcast(intent);
				}
				// Runs for both outcomes, after the failure broadcast, keyed by the message row
				// id.
				mService.getContentResolver().update(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, msgId), values, null, null);
			}
			
		});
		
		return mSocketRequest;
	}

	/**
	 * Searches groups with every result attribute; sid and keywords are added only when non-empty,
	 * so an empty search sends neither.
	 */
	private void doSearchGroup(final Intent intent) {
		PGSearchGroupV5ReqArgs mPGSearchGroupV5ReqArgs = new PGSearchGroupV5ReqArgs();
		mPGSearchGroupV5ReqArgs.setResultAttributes("all");
		
		String sid = intent.getStringExtra(EXTRA_GROUP_SEARCH_SID);
		if (!TextUtils.isEmpty(sid)) {
			mPGSearchGroupV5ReqArgs.setSid(sid);
		}
		String keys = intent.getStringExtra(EXTRA_GROUP_SEARCH_KEYS);
		if (!TextUtils.isEmpty(keys)) {
			mPGSearchGroupV5ReqArgs.setKeywords(keys);
		}
		
		// Asks for up to 100 groups; no later pages are requested.
		mPGSearchGroupV5ReqArgs.setPageSize(100);
		
		SocketRequest<PGSearchGroupV5ReqArgs, PGSearchGroupV5RspArgs> mSocketRequest = new SocketRequest<PGSearchGroupV5ReqArgs, PGSearchGroupV5RspArgs>(
				mPGSearchGroupV5ReqArgs,
				new OnSocketResponse<PGSearchGroupV5RspArgs>() {

					@Override
					public void onSocketResponse(boolean result,
							PGSearchGroupV5RspArgs rspArgs, int errorCode) {
						LogF.d(TAG, "Search PGroup : " + (result ? (rspArgs.getStatusCode() + " Count : " +rspArgs.getGroupCount()) : errorCode));
						// On a reply the server status is reported; the result lists are attached
						// only when at least one group came back, so a zero-count reply carries no
						// list extras.
						if (result) {
							intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", rspArgs.getStatusCode());
							if (rspArgs.getGroupCount() > 0) {
								List<PGSearchGroupRsp> mPGSearchGroupRsps = rspArgs.getGroupList();
								
								ArrayList<String> names = new ArrayList<String>();
								ArrayList<String> introduces = new ArrayList<String>();
								ArrayList<String> uris = new ArrayList<String>();
								ArrayList<String> members = new ArrayList<String>();
								ArrayList<String> pagrPortrairt = new ArrayList<String>();
								// Fills the five lists in one pass so their indexes stay aligned;
								// member counts are converted to decimal strings, e.g. 37 becomes
								// "37".
								for (PGSearchGroupRsp mPGSearchGroupRsp : mPGSearchGroupRsps) {
									uris.add(mPGSearchGroupRsp.getUri());
									names.add(mPGSearchGroupRsp.getName());
									introduces.add(mPGSearchGroupRsp.getIntroduce());
									members.add(mPGSearchGroupRsp.getCurrentMemberCount()+"");
									pagrPortrairt.add(mPGSearchGroupRsp.getGetGroupPortraitHds());
								}
								intent.putStringArrayListExtra(EXTRA_GROUP_SEARCH_RESULT_URIS, uris);
								intent.putStringArrayListExtra(EXTRA_GROUP_SEARCH_RESULT_NAMES, names);
								intent.putStringArrayListExtra(EXTRA_GROUP_SEARCH_RESULT_INTRODUCES, introduces);
								intent.putStringArrayListExtra(EXTRA_GROUP_SEARCH_RESULT_MEMBERS, members);
								intent.putStringArrayListExtra(EXTRA_GROUP_SEARCH_RESULT_PHOTO_URLS, pagrPortrairt);

							}
						} else {
							// On transport failure the local errorCode takes the place of the
							// server status under the same extra key.
							intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", errorCode);
						}
						// Broadcasts the incoming Intent itself, so listeners filter on
						// ACTION_PG_SEARCH_GROUP to get the results.
						mService.sendBroadcast(intent);
					}
		});
		
		mService.sendSocketRequest(mSocketRequest);
	}
	
	/**
	 * Leaves the group named by the conversation-target extra; no local rows change here, only the
	 * status is broadcast.
	 */
	private void doPgQuitGroup(final Intent intent) {
		String uri = intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");
		
		PGQuitGroupV5ReqArgs mPGQuitGroupV5ReqArgs = new PGQuitGroupV5ReqArgs();
		mPGQuitGroupV5ReqArgs.setUri(uri);
		
		SocketRequest<PGQuitGroupV5ReqArgs, PGQuitGroupV5RspArgs> mSocketRequest = new SocketRequest<PGQuitGroupV5ReqArgs, PGQuitGroupV5RspArgs>(
				mPGQuitGroupV5ReqArgs,
				new OnSocketResponse<PGQuitGroupV5RspArgs>() {

					@Override
					public void onSocketResponse(boolean result,
							PGQuitGroupV5RspArgs rspArgs, int errorCode) {
						LogF.d(TAG, "Quit PGroup " + (result ? rspArgs.getStatusCode() : errorCode));
						if (result) {
							intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", rspArgs.getStatusCode());
						} else {
							intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", errorCode);
						}
						mService.sendBroadcast(intent);
						
					}
		});
		
		mService.sendSocketRequest(mSocketRequest);
	}
	
	/**
	 * Marks the group as pending (identity 4, identify_sort 1) in the local table before the
	 * request goes out, then maps the server's answer to a final identity.
	 */
	private void doApplyJoinGroup(final Intent intent) {
		String uri = intent.getStringExtra(EXTRA_GROUP_URI);
		String defVer = intent.getStringExtra(EXTRA_GROUP_VERSION);
		
		String nickname = intent.getStringExtra(EXTRA_GROUP_NICKNAME);
		
		PGApplyGroupV5ReqArgs  mPGApplyGroupV5ReqArgs = new PGApplyGroupV5ReqArgs();
		mPGApplyGroupV5ReqArgs.setNickname(nickname);
		mPGApplyGroupV5ReqArgs.setDesc(defVer);
		mPGApplyGroupV5ReqArgs.setUri(uri);
		
		final ContentValues values = new ContentValues();
		values.put("group_uri", uri);
		values.put("version", defVer);
		values.put("group_nickename", nickname);
		values.put("identity", 4);
		values.put("identify_sort", 1);
		
		String selection = "group_uri=?";
		String[] selectionArgs = new String[] { uri };
		// Runs synchronously before the request; the row count tells the callback whether a row
		// for this URI already existed.
		final int updatedRows = mService.getContentResolver().update(PrinofenContract.GROUP_URI, values, selection, selectionArgs);
		
		SocketRequest<PGApplyGroupV5ReqArgs, PGApplyGroupV5RspArgs> mSocketRequest = new SocketRequest<PGApplyGroupV5ReqArgs, PGApplyGroupV5RspArgs>(
				mPGApplyGroupV5ReqArgs,
				new OnSocketResponse<PGApplyGroupV5RspArgs>() {

					@Override
					public void onSocketResponse(boolean result,
							PGApplyGroupV5RspArgs rspArgs, int errorCode) {
						ContentValues mValues = new ContentValues();
						boolean isUpdateId=false;
						if (result) {
							// Creates the pending row only when the earlier update matched nothing
							// and the status is not 522, so a 522 reply leaves no new row behind.
							if (rspArgs.getStatusCode() != 522 && updatedRows <= 0) {
								// 在库中不能找到对应的记录，则创建
								mService.getContentResolver().insert(PrinofenContract.GROUP_URI, values);
							}
							
							switch (rspArgs.getStatusCode()) {
							case 200:
							case 202:
								// For 200 and 202 the sub-value picks the identity: 1 gives
								// identity 3 with sort 0 plus an approval broadcast, 2 gives 5, 3
								// gives 4; any other value still triggers the update with whatever
								// mValues holds.
								switch (rspArgs.getStatusCodeValue()) {
								case 1:
									mValues.put("identity", 3);
									mValues.put("identify_sort", 0);
									// This local Intent shadows the outer one only until the inner
									// switch ends, so the final status broadcast still goes out on
									// the original Intent.
									Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_APPROVE_JOIN_GROUP");
									intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_APPROVE_JOIN_GROUP_RESULT", 1);
									mService.sendBroadcast(intent);
									break;
								case 2:
									mValues.put("identity", 5);
									break;
								case 3:
									mValues.put("identity", 4);
									break;
								default:
									break;
								}
								isUpdateId=true;
								break;
							// 400 and 500 are only logged; the row keeps its pending values, but
							// the status is still broadcast.
							case 400:
							case 500:
								LogF.d(TAG, "doApplyJoinGroup return error code:" + rspArgs.getStatusCode());
								break;
							// These codes reset the identity to 4.
							case 401:
							case 403:
							case 416:
							case 520:
							case 523:
								isUpdateId=true;
								mValues.put("identity", 4);
								break;
							// A 404 deletes the local group row, matched by the URI the server
							// returns.
							case 404:
								// 群号不存在，删除对应群的记录
								mService.getContentResolver().delete(PrinofenContract.GROUP_URI, "group_uri=?", new String[] { rspArgs.getUri() });
								break;
							case 461:
								mValues.put("identity", 3);
								break;
							case 521:
								isUpdateId=true;
								mValues.put("identity", 5);
								break;
							default:
								break;
							}
							
							
							// The update is keyed by the URI in the response, not the one from the
							// request Intent.
							if(isUpdateId){
								mService.getContentResolver().update(PrinofenContract.GROUP_URI, mValues, "group_uri=?", new String[]{ rspArgs.getUri()});
							}
							
							intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", rspArgs.getStatusCode());
						} else {
							intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", errorCode);
						}
						// Sent for every outcome, after any database changes above.
						mService.sendBroadcast(intent);
						
					}
		});
		
		mService.sendSocketRequest(mSocketRequest);
	}
	
	/**
	 * Sends one personal-property entry for a single group; both receive policies default to 1
	 * when their extras are missing.
	 */
	private void doUpdatePersonalInfo(final Intent intent) {
		PGUpdatePersonalInfoV5ReqArgs mPGUpdatePersonalInfoV5ReqArgs = new PGUpdatePersonalInfoV5ReqArgs();
		List<PGUpdatePersonalInfoReq> personalPropertiesList = new ArrayList<PGUpdatePersonalInfoReq>();
		
		PGUpdatePersonalInfoReq personalPropertie = new PGUpdatePersonalInfoReq();
		String uri = intent.getStringExtra(EXTRA_GROUP_URI);
		String groupNickName = intent.getStringExtra(EXTRA_GROUP_NICKNAME);
		
		personalPropertie.setGroupUri(uri);
		personalPropertie.setGroupNickname(groupNickName);
		final int msgRecv = intent.getIntExtra(EXTRA_GROUP_MSG_RECV_POLICY, 1);
		personalPropertie.setMsgRecvPolicy(msgRecv);
		personalPropertie.setSmsRecvPolicy(intent.getIntExtra(EXTRA_GROUP_SMS_RECV_POLICY, 1));
		
		personalPropertiesList.add(personalPropertie);
		mPGUpdatePersonalInfoV5ReqArgs.setPersonalProperties(personalPropertiesList);
		
		SocketRequest<PGUpdatePersonalInfoV5ReqArgs, PGUpdatePersonalInfoV5RspArgs> mSocketRequest = new SocketRequest<PGUpdatePersonalInfoV5ReqArgs, PGUpdatePersonalInfoV5RspArgs>(
				mPGUpdatePersonalInfoV5ReqArgs,
				new OnSocketResponse<PGUpdatePersonalInfoV5RspArgs>() {

					@Override
					public void onSocketResponse(boolean result,
							PGUpdatePersonalInfoV5RspArgs rspArgs, int errorCode) {
						LogF.d(TAG,"Update PGroup info" + (result ? rspArgs.getStatusCode() : errorCode));
						if (result) {
							intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", rspArgs.getStatusCode());
							// The requested message-receive policy is also put, as an int, under
							// the conversation-target extra key.
							intent.putExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET", msgRecv);
							List<PGUpdatePersonalInfoRsp> personalPropertiesRspList = rspArgs.getPersonalProperties();
							if (personalPropertiesRspList != null) {
								// Reads only the first returned entry, matching the single entry
								// sent; the server's policies replace the requested ones in the
								// broadcast.
								PGUpdatePersonalInfoRsp store = personalPropertiesRspList.get(0);
								if (store != null) {
									intent.putExtra(PGroupLogic.EXTRA_GROUP_MSG_RECV_POLICY, store.getMsgRecvPolicy());
									intent.putExtra(PGroupLogic.EXTRA_GROUP_SMS_RECV_POLICY, store.getSmsRecvPolicy());
									
									LogF.d(TAG,"Update PGroup info" + store);
								}
							}
						} else {
							intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", errorCode);
						}
						mService.sendBroadcast(intent);
					}
		});
		
		mService.sendSocketRequest(mSocketRequest);
	}
	
	@Override
	public void uploadOpenApiRichMediaFile(final Intent intent, final long msgId,
			final String fileUrl, final File theFile, final ObjectMsg msg, final boolean isReSend) {
	
		
	}

	/**
	 * Called after a successful upload; builds the image request from the uploaded file's URL, its
	 * MD5 and a Base64 thumbnail, then on reply updates the message and rich-text rows and records
	 * timing trace logs.
	 */
	@Override
	protected void sendImageContent(final File orignialFile,
                                    final File previewFile, final String uri, final String response,
                                    final String msgId, final long startTime) {
        String imgId=MD5Util.getMD5(orignialFile);

        PGSendImageReqArgs mPGSendImageReqArgs=new PGSendImageReqArgs();
        mPGSendImageReqArgs.setHeadTargetGroupUri(uri);
        mPGSendImageReqArgs.setFileUrl(response);
        mPGSendImageReqArgs.setFileId(imgId);
        mPGSendImageReqArgs.setFilePragma("xz4BBcV"+imgId);
        mPGSendImageReqArgs.setFileSize(String.valueOf(orignialFile.length()));
        // Every request gets a fresh random GUID as its message id, so a resend carries a new id.
        mPGSendImageReqArgs.setHeadMessageId(Guid.randomGuid().toStr());
        String imgName=orignialFile.getName();
        // Keeps the original extension on the MD5 name, e.g. "IMG_1.jpg" with MD5 "ab12" becomes
        // "ab12.jpg"; the file name must contain a dot, or substring(-1) throws.
        imgName=imgId+imgName.substring(imgName.lastIndexOf("."));
        mPGSendImageReqArgs.setImageName(imgName);
        mPGSendImageReqArgs.setThumbSize(String.valueOf(previewFile.length()));
        mPGSendImageReqArgs.setThumbTrue(String.valueOf(true));
        // NO_WRAP keeps the thumbnail Base64 on one line without inserted line breaks.
        mPGSendImageReqArgs.setThumData(Base64.encodeToString(FileUtil
                        .readFileToBytes(previewFile), Base64.NO_WRAP)
        );
		
		SocketRequest<PGSendImageReqArgs, PGSendImageRspArgs> mSocketRequest = new SocketRequest<PGSendImageReqArgs, PGSendImageRspArgs>(
                mPGSendImageReqArgs,
                new OnSocketResponse<PGSendImageRspArgs>() {
					@Override
                    public void onSocketResponse(boolean result, PGSendImageRspArgs rspArgs, int errorCode) {
						ContentValues mMessageValue = new ContentValues();
						ContentValues msgValue = new ContentValues();
						// Only status 200 counts as sent; a reply with any other status takes the
						// failure branch.
						if (result && rspArgs != null && rspArgs.getStatusCode() == 200) {
							BehaviorTally.setTraceLog(323010028L);
							// Elapsed whole seconds since sendImageMessage started the upload;
							// integer division truncates, so 5999 ms gives 5 and falls in the
							// third bucket, and anything above 14 s records no speed entry.
							long consumeTime = (System.currentTimeMillis() - startTime) / 1000;

                            boolean isMobileWifi = AndroidUtil.isNetworkConnectedByWifi(mService);
                            // Picks between two parallel sets of speed trace codes, one for Wi-Fi
                            // and one for mobile data.
                            if (isMobileWifi) { // Wifi
                                if (consumeTime <= 2) {
                                    // 2、统计点清单：发送成功 -> 多媒体短彩文件发送速度分布（Wifi网络）：2s内
                                    BehaviorTally.setTraceLog(323010006L);
                                } else if (consumeTime <= 5) {
                                    // 3、统计点清单：发送成功 ->
                                    // 多媒体短彩文件发送速度分布（Wifi网络）：3-5s
                                    BehaviorTally.setTraceLog(323010008L);
                                } else if (consumeTime <= 9) {
                                    // 4、统计点清单：发送成功 ->
                                    // 多媒体短彩文件发送速度分布（Wifi网络）：6-9s
                                    BehaviorTally.setTraceLog(323010010L);
                                } else if (consumeTime <= 14) {
                                    // 5、统计点清单：发送成功 ->
                                    // 多媒体短彩文件发送速度分布（Wifi网络）：10-14s
                                    BehaviorTally.setTraceLog(323010012L);
                                }
                            } else { // Mobile
                                if (consumeTime <= 2) {
                                    // 2、统计点清单：发送成功 ->
                                    // 多媒体短彩文件发送速度分布（2G/3G/4G网络）：2s内
                                    BehaviorTally.setTraceLog(323010007L);
                                } else if (consumeTime <= 5) {
                                    // 3、统计点清单：发送成功 ->
                                    // 多媒体短彩文件发送速度分布（2G/3G/4G网络）：3-5s
                                    BehaviorTally.setTraceLog(323010009L);
                                } else if (consumeTime <= 9) {
                                    // 4、统计点清单：发送成功 ->
                                    // 多媒体短彩文件发送速度分布（2G/3G/4G网络）：6-9s
                                    BehaviorTally.setTraceLog(323010011L);
                                } else if (consumeTime <= 14) {
                                    // 5、统计点清单：发送成功 ->
                                    // 多媒体短彩文件发送速度分布（2G/3G/4G网络）：10-14s
                                    BehaviorTally.setTraceLog(323010013L);
                                }
							}
							// The rich-text row gets receive_status 2 and the message row
							// send_status 1 on success, 3 and 3 on failure.
							mMessageValue.put("receive_status", 2);
							msgValue.put("send_status", 1);
						} else {
							// Failures are split into two trace codes: the server replied with an
							// error, or no usable reply came back.
							if (result) {
								// 6、统计点清单：发送失败 -> 多媒体短彩文件发送成功率（服务器消息发送失败）
								BehaviorTally.setTraceLog(323010029L);
							} else {

								// 7、统计点清单：发送失败 -> 多媒体短彩文件发送成功率（请求超时等其它原因）
								BehaviorTally.setTraceLog(323010030L);
							}

							mMessageValue.put("receive_status", 3);
							msgValue.put("send_status", 3);
							BehaviorTally.setTraceLog(311010016L);
						}

						// 更新消息表状态
						mService.getContentResolver().update(PrinofenContract.MESSAGE_URI, msgValue, "_id= ?", new String[] { String.valueOf(msgId) });
						// The rich-text row is matched on conversation_id equal to the message row
						// id, the same id insertRichMessage was given.
						mService.getContentResolver().update(PrinofenContract.RICH_TEXT_MESSAGE_URI, mMessageValue, "conversation_id=? ", new String[] { msgId });
					}
		});
		
		mService.sendSocketRequest(mSocketRequest);
	}
	
	/**
	 * Prepares an image send: a fresh send inserts message and rich-text rows, a resend reuses the
	 * stored row; both refresh the recent conversation, then upload the original file
	 * asynchronously.
	 */
	@Override
	public void sendImageMessage(Intent intent, boolean isReSend,
			int messageType) {
		
		// A resend takes the row id from "_id"; a fresh send starts at -1 and gets its id from
		// insertMessage below.
		long msgId  = isReSend ? intent.getIntExtra("_id", -1) : -1;
		LogF.d(TAG, "send image message,isResend=" + isReSend + "  msgId=" + msgId);
		String uri = null;
 			   
		// Skips everything when a resend has no "_id", since msgId stays -1.
		if (msgId != -1 || !isReSend) {
			intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_SID");
			final String target = intent
					.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");

			String orignialImg = null;

			if (isReSend) {
				Cursor mCursor = null;
				try {
					mCursor = mService.getContentResolver().query(
							ContentUris.withAppendedId(
									PrinofenContract.MESSAGE_URI, msgId), null,
							null, null, null);
					if (mCursor != null && mCursor.moveToFirst()) {
						// The content column of an image row holds the thumbnail path.
						uri = mCursor.getString(mCursor
								.getColumnIndex("content"));
						mCursor.getString(mCursor.getColumnIndex("msg_id"));
					}
				} finally {
					if (mCursor != null) {
						mCursor.close();
					}
				}

				// Rebuilds the original path by inserting Config.FILE_NAME_IMAGE_BIG before the
				// extension, e.g. "/p/a.jpg" gives "/p/a" + marker + ".jpg"; this needs a matching
				// row, because a null path throws here.
				orignialImg = new StringBuffer(uri).insert(uri.lastIndexOf("."), Config.FILE_NAME_IMAGE_BIG).toString();

				// Resets the stored row for the resend before the upload starts.
				updateResendMessage(msgId);
      
            } else {
            	// A random UUID becomes the msg_id column of the new row.
            	String md5=UUID.randomUUID().toString();
				orignialImg = intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_IMAGE_PATH");
				// Removing the marker yields the thumbnail path, the inverse of the resend branch
				// above, so the two spellings must stay in step.
				uri = orignialImg.replace(Config.FILE_NAME_IMAGE_BIG, "");
				// Stores the thumbnail path as content with type "text/html-fragment" and message
				// type 2, the values a later resend reads back.
				msgId = insertMessage(uri, null, md5, target, 2, "text/html-fragment");
				insertRichMessage(msgId, 2, orignialImg, null);

			}
			final ContentValues mValue = new ContentValues();
			// kk is the 1–24 hour field of Android DateFormat, so midnight is written as 24.
			mValue.put("last_active_date", DateFormat
					.format("yyyy-MM-dd kk:mm:ss",
							System.currentTimeMillis()).toString());
			mValue.put("send_sort_key", System.currentTimeMillis());

			mValue.put("target", target);
			mValue.put("message_type", 2);
			mValue.put("message_category", 4);
			storeOrUpdateRecentConversation(mValue);

			File orignialFile = new File(orignialImg);
			String.valueOf(orignialFile.length());
            File thumbnailFile = new File(uri);
			// Start time for the speed buckets in sendImageContent; it covers the upload and the
			// image request together.
			Long sTime = System.currentTimeMillis();
			
			final long _msgId = msgId;
			
            // Both upload addresses come from navigation config values for the logged-in account,
            // each parsed for the "CMC" entry.
            final String classTypeValue = NavConfig.getValue(mService, Account.getLoginName(), "multiple-check-grouppic-url", null);
            String fieldValue = NavConfig.getValue(mService,Account.getLoginName(),"multiple-upload-grouppic-url", null);
            String url = NavConfig.parseMultipleGroupPicUrl("CMC", classTypeValue);
            String url1 = NavConfig.parseMultipleGroupPicUrl("CMC", fieldValue);
            final File _orignialFile = orignialFile;
            final File _thumbnailFile = thumbnailFile;
            final long _sTime = sTime;
  
            // Uploads the original image, not the thumbnail; the callback runs later, so every
            // value it uses is copied into a final local first.
            mUpDownloader.uploadForGroup(url, url1, "Android",
                    ServerConfig.getVersionName(mService), orignialFile, Account.getCredential(), new UploadCallback() {
                        @Override
                        public void onProgressUpdate(long totalLength, long currentLength) {

                        }
                        @Override
                        public void onSucceed(String response) {
                            // The upload's response string is sent on as the image's file URL.
                            sendImageContent(_orignialFile, _thumbnailFile,target,response,String.valueOf(_msgId), _sTime);
                        }

                        @Override
                        public void onFailed() {
                            // 6、统计点清单：发送失败 -> 多媒体短彩文件发送成功率（服务器消息发送失败）
                            // 7、统计点清单：发送失败 -> 多媒体短彩文件发送成功率（请求超时等其它原因）
                            if (AndroidUtil.isNetworkConnected(mService)) {
                                BehaviorTally.setTraceLog(323010029L);
                            } else {
                                BehaviorTally.setTraceLog(323010030L);
                            }
                            ContentValues msgValue = new ContentValues();

                            BehaviorTally.setTraceLog(311010016L);
                            msgValue.put("send_status", 3);

                            mService.getContentResolver().update(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, _msgId), msgValue, null, null);
                        }

                        @Override
                        public HttpResponse getHttpResult(HttpRequest request) {
                            HttpClient client = new HttpClient();
                            HttpResponse response;
                            try {
                                response = client.send(request);
                            } catch (IOException e) {
                                e.printStackTrace();
                                response=null;
                            }
                            return response;
                        }
                    });

        }  
		
	}

	@Override
	public void downloadImageMessage(Intent intent) {
	}

	/**
	 * Inserts an outgoing message as pending (send_status 2, unread, category 3) from the current
	 * user and returns the new row id, or -1 when the insert returns no URI.
	 */
	@Override
	public long insertMessage(final String content, String formatedContent,final String msgId,
			String target, int messageType,String content_type) {
		ContentValues values = new ContentValues();
		values.put("content_type", content_type);
		values.put("msg_id", msgId);
		values.put("from_sms_down", false);
		values.put("from_sms_up", false);
		values.put("sender_user_id", mService.getUserId(-1));
		values.put("sender_nick_name", getCurrentUserNickName());
		values.put("message_type", messageType);
		values.put("content", content);
		values.put("formated_content", formatedContent);
		values.put("send_status", 2);
		values.put("read_status", false);
		values.put("error_reason", "");
        // HH is the 0–23 hour field, unlike the kk used for last_active_date.
        values.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		values.put("send_sort_key", System.currentTimeMillis());
		values.put("send_flag", "0");
		values.put("target", target);
		values.put("message_category", 3);
		Uri uri = mService.getContentResolver().insert(
				PrinofenContract.MESSAGE_URI, values);
		return uri == null ? -1 : ContentUris.parseId(uri);
	}

	/**
	 * Looks up the nick_name of the current user's row; returns null when no row or no value
	 * exists.
	 */
	private String getCurrentUserNickName() {
		String nickName = null;
		String id = String.valueOf(mService.getUserId(-1));
		Cursor cursor = null;
		try {
			cursor = mService.getContentResolver().query(
					PrinofenContract.USER_URI, new String[] { "nick_name" },
					"_id=?", new String[] { id }, null);
			if (cursor != null && cursor.moveToNext()) {
				nickName = cursor.getString(cursor
						.getColumnIndex("nick_name"));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return nickName;
	}

	/**
	 * Builds but does not send the text request; the start time is taken here, so the measured
	 * send time includes any wait before the caller queues it.
	 */
	@Override
	public SocketRequest<?, ?> getTextMessageRequest(final Intent intent,
			final long msgId, String messageId, final String targetUri,
			String content, final String contentType, boolean isReSend) {
	    
	    final long currentTimeMillis = System.currentTimeMillis();
	    
	    PGUACMsgV5ReqArgs mPGUACMsgV5ReqArgs = new PGUACMsgV5ReqArgs();
	    mPGUACMsgV5ReqArgs.setContentType(contentType);
	    mPGUACMsgV5ReqArgs.setMessageId(messageId);
	    mPGUACMsgV5ReqArgs.setTargetUri(targetUri);
	    mPGUACMsgV5ReqArgs.setContent(content);
		
		SocketRequest<PGUACMsgV5ReqArgs, PGUACMsgV5RspArgs> mSocketRequest = new SocketRequest<PGUACMsgV5ReqArgs, PGUACMsgV5RspArgs>(
				mPGUACMsgV5ReqArgs, new OnSocketResponse<PGUACMsgV5RspArgs>() {

					@Override
					public void onSocketResponse(boolean result,
							PGUACMsgV5RspArgs rspArgs, int errorCode) {
						ContentValues mValue = new ContentValues();
						// Only status 200 counts as sent. Each outcome logs its own send trace, and
						// only failures are broadcast.
						if (result && rspArgs.getStatusCode() == 200) {
							BehaviorTally.setTraceLog(BehaviorTally.SEND_TEXT_MESSAGE_OK);
							// 发送成功
							
							long time = System.currentTimeMillis() - currentTimeMillis;
							setTextMessageTimeTraceLog(time);
							
							mValue.put("send_status", 1);
						} else {
							BehaviorTally.setTraceLog(result ? BehaviorTally.SEND_TEXT_MESSAGE_ERROR_SERVER : BehaviorTally.SEND_TEXT_MESSAGE_ERROR_LOACL);
							mValue.put("send_status", 3);
							BehaviorTally.setTraceLog(311010016L);
							// Tells receivers whether the status code below came from the server
							// or is the local errorCode.
							intent.putExtra("cn.com.prinofen.logic.GroupLogic.EXTRA_IS_SERVER_CODE", result);
							intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", result ? rspArgs.getStatusCode() : errorCode);
							mService.sendBroadcast(intent);
						}
						// The message row is updated for both outcomes, keyed by its row id.
						mService.getContentResolver().update(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, msgId), mValue, null, null);
					}

				});
		
		return mSocketRequest;
	}

	/**
	 * Gives the title for a recent group conversation: the group name, else the group URI, else
	 * null when no group row matches.
	 */
	@Override
	protected String getRecentDisplayName(String number) {
		String name = null;
		Cursor cursor = null;
		try {
			cursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, new String[] { "group_name", "group_uri" }, "group_uri=?",  new String[] { String.valueOf(number) }, null);
			if (cursor != null && cursor.moveToFirst()) {
				name = cursor.getString(cursor.getColumnIndex("group_name"));
				if (TextUtils.isEmpty(name)) {
					name = cursor.getString(cursor.getColumnIndex("group_uri"));
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return name;
	}

	/**
	 * Wraps the already uploaded audio file's details in a share-multimedia object marked
	 * "completed" under a fresh GUID; the callback ignores the reply, so no status is written
	 * here.
	 */
	@Override
	protected SocketRequest<?, ?> getGroupAudioRequest(String uri, String fileName, String fileId,
			String fileSize, String fileUrl, String fileTime, String fileBitrate, String filePragma) {
		
		PGSendMultimediaReqArgs mPGSendMultimediaReqArgs = new PGSendMultimediaReqArgs();
		mPGSendMultimediaReqArgs.setHeadTargetGroupUri(uri);
		mPGSendMultimediaReqArgs.setHeadMessageId(Guid.randomGuid().toStr());

		
		PGShareMultimediaFile mPGShareMultimediaFile = new PGShareMultimediaFile();
		mPGShareMultimediaFile.setFileBitrate(fileBitrate);
		mPGShareMultimediaFile.setFileId(fileId);
		mPGShareMultimediaFile.setFileName(fileName);
		mPGShareMultimediaFile.setFilePragma(filePragma);
		mPGShareMultimediaFile.setFileResult("completed");
		mPGShareMultimediaFile.setFileSize(fileSize);
		mPGShareMultimediaFile.setFileTime(fileTime);
		mPGShareMultimediaFile.setFileUrl(fileUrl);
		
		mPGSendMultimediaReqArgs.setShareMultimediaFile(mPGShareMultimediaFile);
		
		
		SocketRequest<PGSendMultimediaReqArgs, PGSendMultimediaRspArgs> mSocketRequest = new SocketRequest<PGSendMultimediaReqArgs, PGSendMultimediaRspArgs>(
				mPGSendMultimediaReqArgs,
				new OnSocketResponse<PGSendMultimediaRspArgs>() {

					@Override
					public void onSocketResponse(boolean result,
							PGSendMultimediaRspArgs rspArgs, int errorCode) {

					}
		});
		
		return mSocketRequest;
	}

	/**
	 * Fetches one group's members and, when the server's member-list version differs from the
	 * stored one, syncs the local member table in a single batch; no broadcast is sent.
	 */
	private void doPgGetMember(final Intent intent) {
		final String uri = intent.getStringExtra(EXTRA_GROUP_URI);
		
		String majorVer = null;
		String minorVer = null;
		Cursor mCursor = null;
		try {
			mCursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, new String[] {
							"memberlist_majorversion",
							"memberlist_minorversion" }, "group_uri=?",
					new String[] { uri }, null);
			// If the query returns null, the resulting exception is caught and logged below and
			// both versions stay null.
			if (mCursor.moveToFirst()) {
				majorVer = mCursor.getString(mCursor.getColumnIndex("memberlist_majorversion"));
				minorVer = mCursor.getString(mCursor.getColumnIndex("memberlist_minorversion"));
			}
		} catch (Exception e) {
			LogF.d(TAG, e.getMessage());
		} finally {
			if(mCursor != null){
				mCursor.close();
			}
		}
		
		PGGetGroupMembersV5ReqArgs mPGGetGroupMembersV5ReqArgs = new PGGetGroupMembersV5ReqArgs();
		List<PGGetGroupMembersGroupReq>  mPGGetGroupMembersGroupReqs = new ArrayList<PGGetGroupMembersGroupReq>();
		PGGetGroupMembersGroupReq pGGetGroupMembers = new PGGetGroupMembersGroupReq();
		// Member attributes are requested as one semicolon-separated string.
		pGGetGroupMembers.setAttributes("member-identity;member-iicnickname;member-nickname;member-t6svcid;member-uri");
		
		List<PGGetGroupMembersReq> pgGetGroupMembersReq = new ArrayList<PGGetGroupMembersReq>();
		
		final PGGetGroupMembersReq mPGGetGroupMembersReq = new PGGetGroupMembersReq();
		mPGGetGroupMembersReq.setGroupUri(uri);
		// Missing versions are sent as "0", so a group never fetched before reports 0/0 and any
		// server version starts a full sync.
		mPGGetGroupMembersReq.setMembersMajorVersion(majorVer == null?"0":majorVer);
		mPGGetGroupMembersReq.setMembersMinorVersion(minorVer ==null?"0":minorVer);
		pgGetGroupMembersReq.add(mPGGetGroupMembersReq);
		
		pGGetGroupMembers.setGroupMembers(pgGetGroupMembersReq);
		mPGGetGroupMembersGroupReqs.add(pGGetGroupMembers);
		mPGGetGroupMembersV5ReqArgs.setGroups(mPGGetGroupMembersGroupReqs);
		
		SocketRequest<PGGetGroupMembersV5ReqArgs, PGGetGroupMembersV5RspArgs> mSocketRequests = new SocketRequest<PGGetGroupMembersV5ReqArgs, PGGetGroupMembersV5RspArgs>(
				mPGGetGroupMembersV5ReqArgs,
				new OnSocketResponse<PGGetGroupMembersV5RspArgs>() {

					@Override
					public void onSocketResponse(boolean result,
							PGGetGroupMembersV5RspArgs rspArgs, int errorCode) {
                        // Only the first returned group is handled; a failed request or non-200
                        // status changes nothing locally.
                        if (result && rspArgs.getStatusCode() == 200 && rspArgs.getGroups() != null && rspArgs.getGroups().size() > 0) {
                            final PGGetGroupMembersGroupRsp desRspArg = rspArgs.getGroups().get(0);
                            // 当且仅当请求的和返回的版本号不一致,说明有成员变化,需要修改
                            if (!desRspArg.getMemberListMajorVersion().equals(mPGGetGroupMembersReq.getMembersMajorVersion()) || !desRspArg.getMemberListMinorVersion().equals(mPGGetGroupMembersReq.getMembersMinorVersion())) {

								ArrayList<ContentProviderOperation> mops = new ArrayList<ContentProviderOperation>();
								ContentValues values = new ContentValues();
								// 如果本地数据库不存在就插库，否则update
								ArrayList<String> inDB = new ArrayList<String>();
								Cursor cursor = null;
								try {
									cursor = mService.getContentResolver().query(
													PrinofenContract.GROUP_MEMBER,
													new String[] { "user_id" },
													"group_uri=?",
													new String[] { uri }, null);
									if (cursor != null) {
										while (cursor.moveToNext()) {
											inDB.add(cursor.getString(cursor.getColumnIndex("user_id")));
										}
									}
								} catch (Exception e) {
									LogF.d(TAG, e.getMessage());
								} finally {
									if(cursor != null){
										cursor.close();
									}
								}
								ArrayList<String> canCompareInDB = new ArrayList<String>();
								for (PGGetGroupMembersRsp rsp : desRspArg.getMembers()) {
									canCompareInDB.add(rsp.getUserId());
								}
								
								// 本地有而返回的成员列表中没有的成员需要删除
								for (String iid : inDB) {
									if (canCompareInDB.contains(iid) == false) {
										mops.add(ContentProviderOperation.newDelete(PrinofenContract.GROUP_MEMBER)
												.withSelection("user_id=? AND group_uri=?",
                                                        new String[] { iid, uri }).build());
									}
								}
								
								// Index i addresses both lists because canCompareInDB was filled
								// from getMembers() in the same order.
								for (int i = 0; i < canCompareInDB.size(); i++) {
									PGGetGroupMembersRsp member = desRspArg.getMembers().get(i);
									ContentValues mValue = new ContentValues();
									mValue.put("group_uri", uri);
									mValue.put("uri", member.getUri());
									mValue.put("user_id", member.getUserId());
									mValue.put("identity", member.getIdentity());
									
									// With neither nickname set, iicnickname is derived from the
									// member URI and nickname is left unset.
									if (TextUtils.isEmpty(member.getIicnickname()) && TextUtils.isEmpty(member.getNickname())) {
										mValue.put("iicnickname", PrinofenUtil.cutOutMemberIdFromUri(member.getUri()));
									} else {
										mValue.put("iicnickname", member.getIicnickname());
										mValue.put("nickname", member.getNickname());
									}
									
									mValue.put("t6svcid", member.getT6svcid());
									mValue.put("need_download_photo", 1);
									
									// set sort key name
									PrinofenSdkProvider.SetBaseSortKey(mValue,
											new String[] { "nickname", "iicnickname" });
									
									// Existing members are updated by user id and group; new ones
									// are inserted.
									if (inDB.contains(canCompareInDB.get(i))) {
										mops.add(ContentProviderOperation.newUpdate(PrinofenContract.GROUP_MEMBER)
												.withValues(mValue)
												.withSelection("user_id=? AND group_uri=?",
                                                        new String[] { member.getUserId(), uri }).build());
									} else {
										mops.add(ContentProviderOperation.newInsert(PrinofenContract.GROUP_MEMBER)
												.withValues(mValue).build());
									}
								}
								// The new versions are written as the last operation of the batch,
								// after all member changes.
								ContentValues gValues = new ContentValues();
								gValues.put("memberlist_majorversion",
										desRspArg.getMemberListMajorVersion());
								gValues.put("memberlist_minorversion",
										desRspArg.getMemberListMinorVersion());
								mops.add(ContentProviderOperation.newUpdate(PrinofenContract.GROUP_URI)
										.withValues(gValues)
										.withSelection("group_uri=?", new String[] { uri })
										.build());
								try {
									// Failures of the batch are only printed; the callback returns
									// normally either way.
									mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", mops);
								} catch (RemoteException e) {
									e.printStackTrace();
								} catch (OperationApplicationException e) {
									e.printStackTrace();
								}
							}
						}
					}
		});
		mService.sendSocketRequest(mSocketRequests);
	}
	
	
	/**
	 * Fills nickname fields missing from mValues with the values stored for this user id, then
	 * uses the resulting name as the recent-conversation title; returns at once for null or empty
	 * values.
	 */
	private void setSortKeyName(String id, ContentValues mValues) {
		if (mValues == null || mValues.size() == 0) {
			return;
		}
		
		String localName = mValues.getAsString("nickname");
		String localIicNickName = mValues.getAsString("iicnickname");
		// Does nothing unless the incoming values carry at least one of the two nicknames.
		if (localName != null || localIicNickName != null) {
			
			Cursor cursor = null;
			try {
				cursor = mService.getContentResolver().query(
						PrinofenContract.GROUP_MEMBER,
						new String[] { "nickname",
								"iicnickname" },
						"user_id= ?",
						new String[] { String.valueOf(id) }, null);
				if (cursor != null && cursor.moveToFirst()) {
					String nickName = cursor.getString(cursor
							.getColumnIndex("nickname"));
					String iicNickName = cursor.getString(cursor
							.getColumnIndex("iicnickname"));
					// A stored name is copied only when it is non-blank and the incoming values
					// lack that field, so incoming names win.
					if (iicNickName != null&& iicNickName.trim().length() != 0
							   &&mValues.getAsString("iicnickname")==null) {

						mValues.put("iicnickname", iicNickName);
					}
					if (nickName != null&& nickName.trim().length() != 0
							    &&mValues.getAsString("nickname")==null) {

						mValues.put("nickname", nickName);
					}
					
					// mValues must contain user_id, since getAsInteger returns null when it is
					// absent and unboxing then throws.
					int userId=mValues.getAsInteger("user_id");
					if(userId>0){
					    // Nickname is preferred; iicnickname is used when nickname is null or
					    // blank.
					    String displayTitle=mValues.getAsString("nickname");
					    
					    if(displayTitle==null||displayTitle.trim().length()==0){
					        displayTitle=mValues.getAsString("iicnickname");
						}
						if(displayTitle!=null&&displayTitle.trim().length()>0){
						  updateRecentDisplay(String.valueOf(userId), displayTitle);
						}
					}
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
	}
	/**
	 * Sets display_title on every recent-conversation row whose target equals the given id; an
	 * empty target or blank title writes nothing.
	 */
	private void updateRecentDisplay(String target,String displayTitle){
	  if(!TextUtils.isEmpty(target)){
	   ContentValues rValues=new ContentValues();
	   if(displayTitle!=null&&displayTitle.trim().length()>0){
	       rValues.put("display_title",displayTitle);
	       mService.getContentResolver().update(PrinofenContract.RECENT_CONVERSATION_URI, rValues, "target=?", new String[]{String.valueOf(target)});
	    }
	    
	  }
	}

}
