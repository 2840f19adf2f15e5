/*
 * Turns server pushes received over the socket into rows in the SDK content provider and into
 * broadcast Intents for the UI. onSocketResponse routes each numeric command code to one handler.
 * Handlers cover one-to-one, discussion-group and group messages, membership changes, paged
 * contact sync, presence, audio streaming and system notices. Many of them end by calling
 * setUnReadCount to insert or bump a recent-conversation row. Discussion-group and group details
 * are cached and written in batches, either at once after 10 entries or by a Timer task 2 seconds
 * later. A static latch holds presence updates until a contact sync stores its last page, and
 * PicMessageHolder joins picture segments with separately pushed thumbnail and file data.
 */
package cn.com.prinofen.logic;

import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.network.SocketResponse;
import cn.com.prinofen.protobuf.group.DGShareContent;
import cn.com.prinofen.protobuf.group.DGShareContentFile;
import cn.com.prinofen.protobuf.group.DGShareContentThumb;
import cn.com.prinofen.protobuf.message.ReceiveMessageResponseReqArgs;
import cn.com.prinofen.protobuf.message.ReceiveMessageResponseRspArgs;
import cn.com.prinofen.protobuf.multimedia.MMFinishDownloadReqArgs;
import cn.com.prinofen.protobuf.multimedia.MMFinishDownloadRspArgs;
import cn.com.prinofen.protobuf.pgroup.ApproveInviteJoinV5Req;
import cn.com.prinofen.protobuf.receiver.BNAddBuddyApplicationV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNApproveInviteJoinV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNAsynDGGetGroupInfoGroup;
import cn.com.prinofen.protobuf.receiver.BNAsynDGGetGroupInfoReqArgs;
import cn.com.prinofen.protobuf.receiver.BNAsynPGGetGroupInfoV5Group;
import cn.com.prinofen.protobuf.receiver.BNAsynPGGetGroupInfoV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNAsynPGGetPersonalInfoV5PersonalProperty;
import cn.com.prinofen.protobuf.receiver.BNAsynPGGetPersonalInfoV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNChangedEndpoint;
import cn.com.prinofen.protobuf.receiver.BNDGExitGroupReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGForeignCreateReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGGetGroupListReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGGroupDeletedReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGInviteJoinGroupReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGJoinGroupReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGPropertyChangedGroup;
import cn.com.prinofen.protobuf.receiver.BNDGPropertyChangedReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGReceiveMessageReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGReceiveShareContentReqArgs;
import cn.com.prinofen.protobuf.receiver.BNMMCreateConvReqArgs;
import cn.com.prinofen.protobuf.receiver.BNMMSendDataReqArgs;
import cn.com.prinofen.protobuf.receiver.BNMMSendFinishReqArgs;
import cn.com.prinofen.protobuf.receiver.BNMMSendImageNotifyReqArsg;
import cn.com.prinofen.protobuf.receiver.BNNotifyCollectionReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGApplyGroupV5;
import cn.com.prinofen.protobuf.receiver.BNPGApplyGroupV5Group;
import cn.com.prinofen.protobuf.receiver.BNPGApplyGroupV5GroupUser;
import cn.com.prinofen.protobuf.receiver.BNPGApproveInviteJoinV5User;
import cn.com.prinofen.protobuf.receiver.BNPGApproveResultReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGDeleteMemberV5Member;
import cn.com.prinofen.protobuf.receiver.BNPGDeleteMemberV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGExitGroupV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGGroupDeletedV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGGroupListReq;
import cn.com.prinofen.protobuf.receiver.BNPGGroupListV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGInviteJoinGroupV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGJoinGroupV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGPermissionChangedV5Group;
import cn.com.prinofen.protobuf.receiver.BNPGPermissionChangedV5GroupMember;
import cn.com.prinofen.protobuf.receiver.BNPGPermissionChangedV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGPresenceChangedV5Group;
import cn.com.prinofen.protobuf.receiver.BNPGPresenceChangedV5GroupMember;
import cn.com.prinofen.protobuf.receiver.BNPGPresenceChangedV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGReceiveMessageV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGReceiveShareContentRequest;
import cn.com.prinofen.protobuf.receiver.BNPermissionRequestV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPermissionResponseV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPublicPlatformMsgV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNReceiveOfflineV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNRegistrationReqArgs;
import cn.com.prinofen.protobuf.receiver.BNSystemMessageReqArgs;
import cn.com.prinofen.protobuf.receiver.BNUpdateEndpointReqArgs;
import cn.com.prinofen.protobuf.receiver.Buddy;
import cn.com.prinofen.protobuf.receiver.ContactGroup;
import cn.com.prinofen.protobuf.receiver.ContactListInfo01;
import cn.com.prinofen.protobuf.receiver.PGShareContent;
import cn.com.prinofen.protobuf.receiver.PGShareContentFile;
import cn.com.prinofen.protobuf.receiver.PGShareContentThumb;
import cn.com.prinofen.protobuf.receiver.Personal;
import cn.com.prinofen.protobuf.receiver.RequestEvent;
import cn.com.prinofen.protobuf.receiver.ResponseEvent;
import cn.com.prinofen.protobuf.receiver.UserInfoScore;
import cn.com.prinofen.protocol.http.PublicPlatformMsgParser;
import cn.com.prinofen.protocol.socket.MsgSpliter;
import cn.com.prinofen.protocol.socket.ObjectMsg;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.store.PrinofenSQLiteOpenHelper;
import cn.com.prinofen.store.PrinofenSdkProvider;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.MatcherUtil;
import cn.com.prinofen.util.PrinofenUtil;
import cn.com.prinofen.util.Utils;
import com.feinno.util.StringUtils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import net.sourceforge.pinyin4j.lite.PinyinHelper;

/**
 * Holds state that outlives a single push: the duplicate-id cache, the audio chunk buffers, the
 * discussion-group and group detail caches with their timers, the fields of a paged contact sync,
 * and the two picture holders. dgInfoCache and the two group caches are changed both by push
 * handlers and by tasks on their own Timer threads. That is why they are only touched inside
 * synchronized blocks on updateDgLockObject or updatePgInfoLockObject.
 */
public class ReceiverLogic extends BaseLogic {

    /**
     * Broadcast after a stored incoming message or notice. Receivers read the target from
     * EXTRA_NEWMESSAGE_USERID and the kind from EXTRA_MESSAGE_TYPE. Handlers below often spell
     * these action and extra strings out as literals, so renaming a constant here does not change
     * what they send.
     */
    public static final String ACTION_NEWMESSAGE_NOTIFY = "cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY";
    public static final String EXTRA_NEWMESSAGE_USERID = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID";
    public static final String EXTRA_MESSAGE_TYPE = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE";

    /**
     * Values placed in EXTRA_MESSAGE_TYPE: 1 for one-to-one text and audio messages, 2 for
     * discussion-group messages, 3 for notices filed under the "default_chattarget_system" target,
     * and 4 for group messages.
     */
    public static final int MESSAGE_TYPE_TWOPERSON_CONVERSATION = 1;
    public static final int MESSAGE_TYPE_DISCUSSGROUP = 2;
    public static final int MESSAGE_TYPE_SYSTEM = 3;
    public static final int MESSAGE_TYPE_PGROUP = 4;
    public static final String ACTION_PG_DELETE = "cn.com.prinofen.logic.ReceiverLogic.ACTION_PG_DELETE";
    public static final String ACTION_PG_KICKOUT_ME = "cn.com.prinofen.logic.ReceiverLogic.ACTION_PG_KICKOUT_ME";
    private final String fTag = "ReceiverLogic";
    /**
     * Log tag under which onSocketResponse records every incoming command code.
     */
    private final String drTag = "picture";
    public static final String ACTION_MUTIL_LOGIN = "cn.com.prinofen.logic.ReceiverLogic.ACTION_MUTIL_LOGIN";
    public static final String EXTRA_MUTIL_LOGIN_DEVICE = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_MUTIL_LOGIN_DEVICE";
    private final String fContactTag = "ContactTag";
    public static final String CONTACT_SAVE_OVER = "contact_save_over";
    /**
     * Same string as the action storeOrUpdateContacts broadcasts once page 1 of a contact sync,
     * including its contact groups, has been stored.
     */
    public static final String FIRST_BATCH_BUDDY_UPDATE_FINISH = "first_batch_buddy_update_finish";
    /**
     * Message ids already seen, oldest first. duiplicateMsg checks and records ids here for
     * offline one-to-one messages and discussion-group messages, so a push repeated within the
     * last 50 ids is dropped.
     */
    private final LinkedList<String> msgIdCache = new LinkedList<String>();
    /**
     * Intended limit for msgIdCache; duiplicateMsg compares against the literal 50, so both must
     * be changed together.
     */
    private static final int CACHED_MSGID_COUNT = 50;
    public static final String ACTION_ADD_BUDDY = "cn.com.prinofen.logic.ReceiverLogic.ACTION_ADD_BUDDY";
    public static final String EXTRA_ADD_BUDDY = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_ADD_BUDDY";

    public static final String ACTION_DELETE_BUDDY = "cn.com.prinofen.logic.ReceiverLogic.ACTION_DELETE_BUDDY";
    public static final String EXTRA_DG_NAME = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_DG_NAME";
    public static final String EXTRA_DG_URI = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_DG_URI";
    public static final String EXTRA_DG_RESPONSE_RESAULT = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_DG_RESPONSE_RESAULT";
    public static final String EXTRA_DG_MESSAGE = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_DG_MESSAGE";
    public static final String EXTRA_DG_MEMBERURI = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_DG_MEMBERURI";
    public static final String ACTION_DG_EXIT = "cn.com.prinofen.logic.ReceiverLogic.ACTION_DG_EXIT";
    public static final String ACTION_DG_DELETE = "cn.com.prinofen.logic.ReceiverLogic.ACTION_DG_DELETE";
    public static final String ACTION_DG_INVITEDJOIN = "cn.com.prinofen.logic.ReceiverLogic.ACTION_DG_INVITEDJOIN";
    public static final String ACTION_DG_JOIN = "cn.com.prinofen.logic.ReceiverLogic.ACTION_DG_JOIN";
    public static final String ACTION_DG_RECEIVEMESSAGE = "cn.com.prinofen.logic.ReceiverLogic.ACTION_DG_RECEIVEMESSAGE";
    public static final String ACTION_DG_PROPERTYCHANGED = "cn.com.prinofen.logic.ReceiverLogic.ACTION_DG_PROPERTYCHANGED";
    public static final String ACTION_DG_ASYNGET_PERSONALINFO = "cn.com.prinofen.logic.ReceiverLogic.ACTION_DG_ASYNGET_PERSONALINFO";
    public static final String ACTION_DG_ASYNGET_GROUPINFO = "cn.com.prinofen.logic.ReceiverLogic.ACTION_DG_ASYNGET_GROUPINFO";
    public static final String ACTION_PRINOFEN_CONTEXT_ACTIVITY_FINISH = "cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_FINISH";
    /**
     * The EXTRA_PRINOFEN_CONTEXT_ACTIVITY_* constants hold strings spelled with ACTION_, and the
     * delete and kick-out handlers put exactly those strings as extras. Receivers must use these
     * constants rather than rebuild the names from the field names.
     */
    public static final String EXTRA_PRINOFEN_CONTEXT_ACTIVITY_TARGET = "cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET";
    public static final String EXTRA_PRINOFEN_CONTEXT_ACTIVITY_TARGET_NAME = "cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_NAME";
    public static final String EXTRA_PRINOFEN_CONTEXT_ACTIVITY_TARGET_UNREAD_COUNT = "cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_UNREAD_COUNT";
    public static final String ACTION_STORE_FINISH = "action_store_finish";
    public static final String ACTION_DG_ACTIVITYS_FINISH = "cn.com.prinofen.logic.ReceiverLogic.ACTION_DG_ACTIVITYS_FINISH";
    /**
     * Null until storeOrUpdateContacts first runs with a logged-in owner. While it is null,
     * waitForAccess does not block presence updates at all.
     */
    private static CountDownLatch mLatch = null;
    /**
     * Discussion-group uris the server lists that had no local row when doGetDgList compared
     * lists. batchInsertOrUpdateDg inserts a group whose uri is here and updates any other,
     * removing each uri once used and restoring it if the batch fails.
     */
    private final ArrayList<String> insertDgCache = new ArrayList<String>();
    /**
     * Group detail records waiting to be written. They are added by doGetDiscussGroupInfo and
     * cleared by batchInsertOrUpdateDg only after a successful batch, so failed records are
     * retried by the next flush.
     */
    private final ArrayList<BNAsynDGGetGroupInfoGroup> dgInfoCache = new ArrayList<BNAsynDGGetGroupInfoGroup>();
    /**
     * Held by doGetDiscussGroupInfo and UpdateDgInfoTask while they add to, flush or reschedule
     * the discussion-group cache.
     */
    private final Object updateDgLockObject = new Object();
    /**
     * A Timer owns one background thread, so delayed discussion-group flushes run one at a time on
     * that thread.
     */
    private final Timer updateDgInfoTimer = new Timer("updateDgInfoTimer");
    /**
     * Most recently scheduled delayed flush. It is null when none was scheduled or after a push
     * cancelled it.
     */
    private UpdateDgInfoTask updateDgInfoTask = null;
    /**
     * Running total of buddies passed to updatePresence; it is only written to the log.
     */
    private int mCount = 0;
    /**
     * User ids on the blacklist, gathered across the pages of one contact sync. fillContent with
     * check=true marks is_blocked from it. It is set to null after the last page and recreated
     * when a later page carries a blacklist.
     */
    private List<Integer> mBlackBuddies = new ArrayList<Integer>();
    /**
     * Number of contact-group rows present when page 1 arrives. Zero makes the sync insert every
     * server group instead of reconciling the existing ones.
     */
    private int mGroupCount;
    private static final String CONTACT_TAG = "contact_tag";
    private static final String CONTACT_COUNT_TAG = "contact_count_tag";
    /**
     * Contact list version taken from page 1 and written to the user row after the last page.
     */
    private String mVersion = null;
    /**
     * Number of contact rows present when page 1 arrives. Zero or less selects the bulk
     * insertBuddies path; otherwise buddies are merged with updateBuddies.
     */
    private int mContactCount;
    /**
     * Values for groups that doGetGroupList found new locally, keyed by group uri.
     * batchUpdatePgInfo removes an entry and adds the group's details to it before inserting, so
     * identity and identify_sort set from the list reach the new row.
     */
    private Map<String, ContentValues> mOperationsAddGroupList;
    /**
     * Opening "(" followed by "id," for every buddy of every page in the update path. On the last
     * page it becomes the NOT IN list that deletes contacts the server no longer sends.
     */
    private StringBuffer allContactBuffer = null;
    /**
     * Held while the two group caches are filled, flushed, or while updatePgInfoTask is cancelled
     * or replaced.
     */
    private final Object updatePgInfoLockObject = new Object();
    /**
     * Group details keyed by group uri. batchUpdatePgInfo writes a group only once the
     * personal-property cache below also holds that uri, so either kind of push may arrive first.
     */
    private final HashMap<String, BNAsynPGGetGroupInfoV5Group> updateGroupInfosCaches = new HashMap<String, BNAsynPGGetGroupInfoV5Group>();
    private final HashMap<String, BNAsynPGGetPersonalInfoV5PersonalProperty> updateGroupPersonalPropertyCaches = new HashMap<String, BNAsynPGGetPersonalInfoV5PersonalProperty>();
    private final Timer updatePgInfoTimer = new Timer("updatePgInfoTimer");
    private UpdatePgInfoTask updatePgInfoTask = null;
    public static final String ACTION_SHOW_DIALOG = "cn.com.prinofen.logic.ReceiverLogic.ACTION_SHOW_DIALOG";

    /**
     * Source of the content resolver, the current user id, broadcasts and outgoing socket requests
     * for every handler.
     */
    private final PrinofenSdkService mService;
    /**
     * Decoded audio chunks per multimedia conversation id, in arrival order, filled between the
     * create and finish pushes.
     */
    private final HashMap<String, ArrayList<byte[]>> mAudioBufferMap;

    public ReceiverLogic(PrinofenSdkService service) {
        super(service);
        mService = service;
        mAudioBufferMap = new HashMap<String, ArrayList<byte[]>>();
    }

    /**
     * Dispatch point for pushes. Each handler casts getProtoEntity to the type matching its
     * command, so a command code must always arrive with that entity type.
     */
    public void onSocketResponse(SocketResponse response) {
        int cmd = response.getCmd();
        LogF.d(drTag, "" + response.getCmd());

        // Every case returns or breaks and nothing follows the switch, so the two are
        // interchangeable here. Unknown codes reach default and are ignored.
        switch (cmd) {

            case 90108:
                doReceiverOffline(response);
                return;
            case 90109:
                doRegistration(response);
                return;
            case 90102:
                doCreateMMConversation(response);
                return;
            case 90105:
                doPublicMobilePhone(response);
                return;
            case 90104:
                doPublicMobilePhoneResponse(response);
                return;
            case 90112:
                doSaveMMConversationToAudio(response);
                break;
            case 90111:
                doFinishMMConversationAudio(response);
                break;
            case 90106:// 接收别人添加自己为好友
                doAddbuddyAppliaction(response);
                return;
            case 90151:// 接收别人退出组聊
                doExitDg(response);
                return;
            case 90152:// 接收组被删除
                // Unlike the other cases, the group uri is pulled out here so doDeleteDg can work
                // from a plain uri.
                doDeleteDg(((BNDGGroupDeletedReqArgs) response.getProtoEntity()).getGroupUri());
                return;
            case 90153:// 接收被邀进入组聊
                doInvitedJoinDg(response);
                return;
            case 90154:// 收到别人加入组聊成功
                doJoinDg(response);
                return;
            case 90159:
                doGetDgList(response);
                return;
            case 90157:
                doGetDiscussGroupInfo(response);
                return;
            case 90156:
                doUpdateDgProperty(response);
                return;
            case 90158:// 接收异步消息更新组联系人详情
                doAsynGetDgPersonInfo(response);
                return;
            case 90163:
                doGetPgGroupPersonalInfo(response);
                return;
            case 90121:
                doPublicPlatformMsg(response);
                break;
            case 90120:// 其他设备登录
                doUpdateEndpoint(response);
                break;
            case 90115:
                doNotifyCollection(response);
                return;
            case 90155:// 接收组聊消息
                doReceiveDgMsg(response);
                return;
            case 90160:
                doDgGroupImageInfoNotify(response);
                break;
            case 90103:
                doImageInfoNotify(response);
                break;
            case 90114:
                doSystemMessageNotify(response);
                break;
            case 90192:
                doGetPgGroupList(response);
                break;
            case 90162:
                doGetPgGroupInfo(response);
                break;
            case 90191:
                doPgRecvMsg(response);
                break;
            case 90190:
                doPgPresenceChanged(response);
                break;
            case 90177:
                doPgMemberQuit(response);
                break;
            case 90182:
                doPgMemberJoinGroup(response);
                break;
            case 90189:
                doPgPermissionChanged(response);
                break;
            case 90194:
                doPgReceiverShareContent(response);
                break;
            case 90176:
                doPgDeleteMember(response);
                break;
            case 90178:
                doPgDeleteGroup(response);
                break;
            case 90193:
                doPGReceivePGMultimedia(response);
                break;

            case 90174:
                doPgApproveInviteJoin(response);
                break;

            case 90175:
                doPgHandleApproveResult(response);
                break;
            case 90150:
                doDGReceivePGMultimedia(response);
                break;
            case 90180:
                doInviteJoinGroup(response);
                break;
            case 90172:
                doApproveApplyJoin(response);
                break;
            case 90141: {
                doForeignDgCreate(response);
                break;
            }
            default:
                break;
        }
    }

    public static final String ACTION_APPROVE_JOIN_GROUP = "cn.com.prinofen.logic.ReceiverLogic.ACTION_APPROVE_JOIN_GROUP";
    public static final String EXTRA_APPROVE_JOIN_GROUP_RESULT = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_APPROVE_JOIN_GROUP_RESULT";

    /**
     * Records an invitation to a group as a system notice. The group name is the title, the
     * inviter's nick name the content, and the group uri and its extracted id identify the group.
     * Then it bumps the system target's recent row and broadcasts.
     */
    private void doInviteJoinGroup(SocketResponse response) {
        BNPGInviteJoinGroupV5ReqArgs body = (BNPGInviteJoinGroupV5ReqArgs) response.getProtoEntity();
        ContentValues values = new ContentValues();
        values.put("msg_title", body.getInviteGroupName());
        values.put("msg_sender_uri", body.getInviteInviterUri());
        values.put("msg_content", body.getInviteInviterNickname());
        values.put("msg_create_time", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis())
                .toString());
        // 3 is the same result value doAddbuddyAppliaction writes with its note that the request
        // is still unhandled.
        values.put("msg_operation_result", 3);
        values.put("msg_operation_type", 2);
        values.put("msg_sender_identifier", body.getInviteGroupUri());
        values.put("msg_content_extra2", PrinofenUtil.cutOutGroupIdFromUri(body.getInviteGroupUri()));
        values.put("msg_sender_uri", body.getInviteInviterUri());
        values.put("msg_type", -5);

        // The notice row goes to the system-message table; the recent row below is only the
        // summary shown in the message list.
        mService.getContentResolver().insert(PrinofenContract.SYSTEM_MESSAGE_URI, values);

        // The same ContentValues is cleared and reused, so no notice column leaks into the
        // recent-conversation row.
        values.clear();
        values.put("message_category", 3);// 会话类型
        values.put("display_title", body.getInviteInviterNickname());
        values.put("message_type", -5);
        values.put("content", body.getInviteGroupName());
        values.put("last_active_date",
                DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        values.put("send_sort_key", System.currentTimeMillis());
        values.put("target", "default_chattarget_system");
        // setUnReadCount writes these values to the recent row of the system target. It inserts
        // the row with unread 1 or updates it with the stored count plus one.
        setUnReadCount(values, "default_chattarget_system");

        Intent intent = new Intent(ACTION_NEWMESSAGE_NOTIFY);
        intent.putExtra("message_category", 3);
        intent.putExtra("message_type", -5);
        intent.putExtra(EXTRA_MESSAGE_TYPE, MESSAGE_TYPE_SYSTEM);
        intent.putExtra(EXTRA_NEWMESSAGE_USERID, "default_chattarget_system");
        mService.sendBroadcast(intent);
    }

    /**
     * Public-platform pushes carry no broadcast here; only the stored message and the recent row
     * created by storePublicPlatforConversation make them visible.
     */
    private void doPublicPlatformMsg(SocketResponse response) {
        BNPublicPlatformMsgV5ReqArgs body = (BNPublicPlatformMsgV5ReqArgs) response.getProtoEntity();
        storePublicPlatforConversation(body);
    }

    /**
     * Handles permission requests from other users. Each request becomes a notice of type -2 keyed
     * by the requester's id and a bump of the system target's recent row.
     */
    private void doPublicMobilePhone(SocketResponse response) {
        BNPermissionRequestV5ReqArgs permissionRequest = (BNPermissionRequestV5ReqArgs) response.getProtoEntity();
        // Each event gets its own notice row, recent-row update and broadcast, so a push with
        // three events raises the system target's unread count by three.
        for (RequestEvent event : permissionRequest.getEvents()) {
            int userId = event.getUserId();
            ContentValues values = new ContentValues();
            values.put("msg_type", -2);
            values.put("msg_sender_identifier", userId);
            values.put("msg_create_time",
                    DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
            values.put("msg_operation_result", 3);
            mService.getContentResolver().insert(PrinofenContract.SYSTEM_MESSAGE_URI, values);

            values.clear();
            values.put("message_category", 3);
            values.put("message_type", -2);
            values.put("last_active_date",
                    DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
            values.put("send_sort_key", System.currentTimeMillis());
            values.put("target", "default_chattarget_system");
            setUnReadCount(values, "default_chattarget_system");

            Intent intent = new Intent(ACTION_NEWMESSAGE_NOTIFY);
            // The broadcast carries the requesting user's id rather than the system target that
            // owns the recent row.
            intent.putExtra(EXTRA_NEWMESSAGE_USERID, userId + "");
            intent.putExtra("message_category", 3);
            intent.putExtra("message_type", -1);
            intent.putExtra(EXTRA_MESSAGE_TYPE, MESSAGE_TYPE_SYSTEM);
            mService.sendBroadcast(intent);
        }
    }

    /**
     * Handles answers to this user's permission requests. Only answers for the "identity"
     * permission produce a notice, titled with the answering contact's display name.
     */
    private void doPublicMobilePhoneResponse(SocketResponse response) {
        BNPermissionResponseV5ReqArgs permissionResponse = (BNPermissionResponseV5ReqArgs) response.getProtoEntity();
        for (ResponseEvent event : permissionResponse.getEvents()) {
            if (event.getPermission().equals("identity")) {
                int userId = event.getUserId();
                // Display name falls back from local name to nick name, mobile number, then sid
                String displayName;
                Cursor cursor = null;
                try {
                    cursor = mService.getContentResolver().query(PrinofenContract.CONTACT_URI, null, "user_id = ? ",
                            new String[]{String.valueOf(userId)}, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String sid = cursor.getString(cursor.getColumnIndex("sid"));
                        displayName = cursor.getString(cursor.getColumnIndex("local_name"));
                        String nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
                        String mobileNo = cursor.getString(cursor.getColumnIndex("mobile_no"));
                        // A local name that is null, empty or only spaces counts as missing, and
                        // the same test is applied to the nick name.
                        if (TextUtils.isEmpty(displayName) || displayName.trim().length() <= 0) {
                            if (!TextUtils.isEmpty(nickName) && nickName.trim().length() > 0) {
                                displayName = nickName;
                            } else if (!TextUtils.isEmpty(mobileNo) && mobileNo.trim().length() > 0
                                    && MatcherUtil.isMatches("^[1][3-8]+\\d{9}$", mobileNo)) {
                                displayName = mobileNo;
                            } else {
                                displayName = sid;
                            }
                        }
                    } else {
                        // Without a contact row the title stays null, so both rows below are
                        // written without a name.
                        displayName = null;
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                ContentValues values = new ContentValues();
                values.put("msg_type", -3);
                values.put("msg_sender_identifier", userId);
                values.put("msg_create_time",
                        DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
                values.put("msg_operation_result", 3);
                values.put("msg_title", displayName);
                mService.getContentResolver().insert(PrinofenContract.SYSTEM_MESSAGE_URI, values);

                values.clear();
                values.put("message_category", 3);
                values.put("message_type", -3);
                values.put("last_active_date",
                        DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
                values.put("send_sort_key", System.currentTimeMillis());
                values.put("target", "default_chattarget_system");
                values.put("content", displayName);
                setUnReadCount(values, "default_chattarget_system");

                Intent intent = new Intent(ACTION_NEWMESSAGE_NOTIFY);
                intent.putExtra(EXTRA_NEWMESSAGE_USERID, userId + "");
                intent.putExtra("message_category", 3);
                intent.putExtra("message_type", -3);
                intent.putExtra(EXTRA_MESSAGE_TYPE, MESSAGE_TYPE_SYSTEM);
                mService.sendBroadcast(intent);
            }
        }

    }

    /**
     * Reports logins of this account on other devices.
     */
    private void doUpdateEndpoint(SocketResponse response) {
        BNUpdateEndpointReqArgs body = (BNUpdateEndpointReqArgs) response.getProtoEntity();
        List<BNChangedEndpoint> changedEndpoints = body.getChangedEndpointList();
        // A push without an endpoint list is ignored.
        if (changedEndpoints == null) {
            return;
        }
        for (BNChangedEndpoint changedEndpoint : changedEndpoints) {
            // Only a "register" change reported for another endpoint (isSelf "false") triggers
            // ACTION_MUTIL_LOGIN. Each matching endpoint sends its own broadcast carrying its
            // device type; changes for this endpoint or with any other action are ignored.
            if ("false".equals(changedEndpoint.getIsSelf())) {
                if ("register".equals(changedEndpoint.getAction())) {
                    Intent intent = new Intent(ACTION_MUTIL_LOGIN);
                    intent.putExtra(EXTRA_MUTIL_LOGIN_DEVICE, changedEndpoint.getDeviceType());
                    mService.sendBroadcast(intent);

                }
            }
        }
    }

    /**
     * Separate holders for group and discussion-group pictures, so parts pushed for one kind of
     * group never complete a message of the other.
     */
    PicMessageHolder mPgPicMsgHolder = new PicMessageHolder();
    PicMessageHolder mDgPicMsgHolder = new PicMessageHolder();

    /**
     * Delayed flush scheduled by doGetDiscussGroupInfo. It runs on updateDgInfoTimer's thread and
     * takes updateDgLockObject, so it cannot interleave with a push adding to dgInfoCache. It then
     * marks itself finished so the next push schedules a fresh task instead of trying to cancel
     * this one.
     */
    private class UpdateDgInfoTask extends TimerTask {

        /**
         * Written and read only while updateDgLockObject is held, which is what lets the push
         * thread see a value set on the timer thread.
         */
        private boolean mHaveFinish = false;

        @Override
        public void run() {
            synchronized (updateDgLockObject) {
                batchInsertOrUpdateDg();
                mHaveFinish = true;
            }
        }

        public boolean isFinish() {
            return mHaveFinish;
        }
    }

    /**
     * Same delayed-flush pattern as UpdateDgInfoTask, for the group caches under
     * updatePgInfoLockObject; it is scheduled by doGetPgGroupInfo and doGetPgGroupPersonalInfo.
     */
    private class UpdatePgInfoTask extends TimerTask {

        private boolean mHaveFinish = false;

        @Override
        public void run() {
            synchronized (updatePgInfoLockObject) {
                batchUpdatePgInfo();
                mHaveFinish = true;
            }
        }

        public boolean isFinish() {
            return mHaveFinish;
        }
    }    //需要添加的讨论组Uri缓存


    /**
     * 注册成功的server push数据
     */
    private void doRegistration(SocketResponse response) {
        // Nothing is stored; the registration event type from the push is relayed to the account
        // logic as a broadcast extra.
        BNRegistrationReqArgs args = (BNRegistrationReqArgs) response.getProtoEntity();
        mService.sendBroadcast(new Intent("cn.com.prinofen.logic.AccountLogic.ACTION_REGISTRATION").putExtra("cn.com.prinofen.logic.AccountLogic.EXTRA_REGISTRATION_EVENT_TYPE",
                args.getEventTypeValue()));
    }

    /**
     * 新建多媒体会话通道push数据
     */
    private void doCreateMMConversation(SocketResponse response) {
        //根据会话ID，建立一个空的bytearray缓存
        String mmConvId1 = ((BNMMCreateConvReqArgs) response.getProtoEntity()).getConvId();
        // A null id opens no buffer. A repeated create for the same id replaces the buffer and
        // drops any chunks already received.
        if (mmConvId1 != null) {
            mAudioBufferMap.put(mmConvId1, new ArrayList<byte[]>());
        }
    }

    /**
     * 多媒体会话通道push数据
     */
    private void doSaveMMConversationToAudio(SocketResponse response) {
        BNMMSendDataReqArgs args = (BNMMSendDataReqArgs) response.getProtoEntity();
        String mmConvId = args.getConvId();

        //插入数据到缓存  按照这个tag插入数据，这个tag在创建buff的时候写入了
        if (mmConvId != null) {
            // Chunks for an id without a buffer, because no create push was seen, are dropped
            // silently.
            ArrayList<byte[]> buff = mAudioBufferMap.get(mmConvId);
            if (buff != null) {
                // Each chunk is Base64-decoded on arrival. Arrival order is the order
                // doFinishMMConversationAudio writes the chunks to the file.
                buff.add(Base64.decode(args.getData(), Base64.DEFAULT));
            }
        }
    }

    /**
     * Ends an audio stream. It writes the buffered chunks to a new .amr file, tells the server the
     * download finished, then stores a voice message row, a linked rich-media row and the peer's
     * recent row, and broadcasts.
     */
    private void doFinishMMConversationAudio(SocketResponse response) {
        BNMMSendFinishReqArgs args = (BNMMSendFinishReqArgs) response.getProtoEntity();
        String mmConvId = args.getConvId();
        //输入检查
        if (TextUtils.isEmpty(mmConvId)) {
            return;
        }

        //取出缓存
        ArrayList<byte[]> buff = mAudioBufferMap.get(mmConvId);
        if (null == buff) {
            return;
        }

        //取出对象，先本地音频存储
        String targetUrl = mmConvId.toString();
        // The conversation id is split on dots and its second part must be all digits. For
        // "ab.10025.x" the target becomes "10025"; for an id with no dot, or a non-numeric second
        // part, the method returns before writing anything.
        String[] strUrls = targetUrl.split("\\.");
        if (strUrls == null || strUrls.length < 2
                || false == MatcherUtil.isDigit(strUrls[1])) {
            return;
        }
        // This numeric part is used as the peer's user id, both as the message target and for the
        // display-name lookup below.
        String target = strUrls[1];

        // The file is named after the current epoch milliseconds with ".amr", inside the public
        // message-audio directory; the parent directory is created first.
        String fileName = Config.getPublicDir(Config.DIR_MESSAGE_AUDIO) + File.separator + System.currentTimeMillis() + ".amr";
        FileOutputStream fos = null;
        try {
            FileUtil.createNewFileAndParentDir(new File(fileName));
            fos = new FileOutputStream(new File(fileName));
            // The six bytes "#!AMR\n" are the standard AMR file header, written before the raw
            // chunks so players recognise the file.
            byte[] b = new byte[]{'#', '!', 'A', 'M', 'R', '\n'};
            fos.write(b);
            for (int i = 0; i < buff.size(); i++) {
                fos.write(buff.get(i));
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //通知Server，说客户端OK了
        MMFinishDownloadReqArgs reqArgs = new MMFinishDownloadReqArgs();
        reqArgs.setConvId(mmConvId);
        SocketRequest<MMFinishDownloadReqArgs, MMFinishDownloadRspArgs> socketRequest = new SocketRequest<MMFinishDownloadReqArgs, MMFinishDownloadRspArgs>(reqArgs, null);
        mService.sendSocketRequest(socketRequest);
        
        ContentValues value = new ContentValues();
        value.put("target", target);
        value.put("content", fileName);
        value.put("read_status", 0);
        value.put("receive_type", 1);
        value.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        value.put("send_sort_key", System.currentTimeMillis());
        value.put("message_type", 2);
        value.put("send_flag", 1);
        value.put("send_status", 1);
        ContentResolver cr = mService.getContentResolver();
        // The new message row's id, parsed from the returned uri, links the rich-media row below
        // through conversation_id.
        Uri uri = cr.insert(PrinofenContract.MESSAGE_URI, value);
        long conversationId = ContentUris.parseId(uri);
        ContentValues richMedevalue = new ContentValues();
        richMedevalue.put("conversation_id",
                conversationId);
        richMedevalue.put("rich_message_type",
                3);
        richMedevalue.put("save_path", fileName);
        richMedevalue.put("convid", mmConvId);
        // time_long stores the length reported in the finish push; rich_message_type 3 marks the
        // row as audio in this code's numbering.
        richMedevalue.put("time_long", args.getLength());
        cr.insert(PrinofenContract.RICH_TEXT_MESSAGE_URI, richMedevalue);
        
        ContentValues values = new ContentValues();
        values.put("message_category", 1);
        values.put("message_type", 3);
        values.put("last_active_date",
                DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        values.put("send_sort_key", System.currentTimeMillis());
        values.put("target", target);
        // target passed the MatcherUtil.isDigit check above before being parsed here.
        // getDisplayUserName returns null when no contact row has this id.
        values.put("display_title", getDisplayUserName(Integer.parseInt(target)));
        setUnReadCount(values, target);
        Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
        intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID", target);
        intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 1);
        mService.sendBroadcast(intent);
    }

    /**
     * 服务端推送讨论组列表数据
     */
    private void doGetDgList(SocketResponse response) {
        BNDGGetGroupListReqArgs args = (BNDGGetGroupListReqArgs) response.getProtoEntity();
        String serviceVersion = args.getVersion();   //服务器返回的讨论组列表版本号
        List<String> serviceGroupUriList = args.getUriList();//服务器返回的讨论组Uri
        // A missing server list is treated as empty, so every locally stored group would be marked
        // for deletion.
        if (serviceGroupUriList == null) {
            serviceGroupUriList = new ArrayList<String>();
        }
        List<String> localGroupUriList = new ArrayList<String>();    //本地数据库的讨论组Uri
        List<String> needAddGroupUriList = new ArrayList<String>();  //用于增加的讨论组数据
        List<String> needDeleteGroupUriList = new ArrayList<String>();//用于删除的讨论组数据

        Cursor localCursor = null;
        try {
            ContentResolver cr = mService.getContentResolver();
            localCursor = cr.query(PrinofenContract.DISCUSSION_GROUP_URI, new String[]{"group_uri"}, null, null, null);
            // The version check only runs when the local table has at least one group. With an
            // empty table every server uri is treated as new, whatever the stored version.
            if (localCursor != null && localCursor.moveToFirst()) {
                Cursor versionCursor = null;
                String versionLocal = null;
                try {
                    ContentResolver resolver = mService.getContentResolver();
                    versionCursor = resolver.query(PrinofenContract.USER_URI, new String[]{"discussion_group_version"}, "_id=?",
                            new String[]{mService.getUserId(-1) + ""}, null);
                    if (versionCursor != null && versionCursor.moveToFirst()) {
                        versionLocal = versionCursor.getString(versionCursor.getColumnIndex("discussion_group_version"));
                    }
                } finally {
                    if (versionCursor != null) {
                        versionCursor.close();
                    }
                }

                //如果版本号比对没有问题 直接返回
                if (!TextUtils.isEmpty(versionLocal)) {
                    if (versionLocal.equals(serviceVersion)) {
                        return;
                    }
                }
                do {
                    localGroupUriList.add(localCursor.getString(localCursor.getColumnIndex("group_uri")));
                } while (localCursor.moveToNext());
            }
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        //获得需要删除的讨论组列表
        for (int i = 0; i < localGroupUriList.size(); i++) {
            if (false == serviceGroupUriList.contains(localGroupUriList.get(i))) {
                needDeleteGroupUriList.add(localGroupUriList.get(i));
            }
        }
        //获得需要增加的讨论组列表
        for (int i = 0; i < serviceGroupUriList.size(); i++) {
            if (false == localGroupUriList.contains(serviceGroupUriList.get(i))) {
                needAddGroupUriList.add(serviceGroupUriList.get(i));
            }
        }
        updateDgList(needAddGroupUriList, needDeleteGroupUriList, serviceVersion);
    }

    private void updateDgList(List<String> needAddGroupUriList, List<String> needDeleteGroupUriList, String serviceVersion) {
        ArrayList<ContentProviderOperation> operaries = new ArrayList<ContentProviderOperation>();
        //需要增加的讨论组先放入缓存
        for (String deleteDgUri : needAddGroupUriList) {
            insertDgCache.add(deleteDgUri);
        }
        //如果存在需要删除的讨论组，进行讨论组删除
        for (String deleteDgUri : needDeleteGroupUriList) {
            ContentProviderOperation consSendOper =
                    ContentProviderOperation.newDelete(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI).
                            withSelection("group_uri=?", new String[]{deleteDgUri}).build();
            ContentProviderOperation messageSendOper =
                    ContentProviderOperation.newDelete(PrinofenContract.MESSAGE_URI).
                            withSelection("target=?", new String[]{deleteDgUri}).build();
            ContentProviderOperation groupSendOper =
                    ContentProviderOperation.newDelete(PrinofenContract.DISCUSSION_GROUP_URI).
                            withSelection("group_uri=?", new String[]{deleteDgUri}).build();
            operaries.add(consSendOper);
            operaries.add(messageSendOper);
            operaries.add(groupSendOper);
        }
        ContentValues valuesForUpdate = new ContentValues();
        valuesForUpdate.put("discussion_group_version", serviceVersion);
        // The version is written even when both lists are empty, so the next push with the same
        // version returns early in doGetDgList.
        operaries.add(ContentProviderOperation.newUpdate(PrinofenContract.USER_URI).withValues(valuesForUpdate).
                withSelection("_id=?", new String[]{mService.getUserId(-1) + ""}).build());
        // Failures of the batch are only printed, and the queued uris stay in insertDgCache either
        // way.
        try {
            mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operaries);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * 好友被推送添加的消息  目前支持  即时消息插入
     */
    private void doAddbuddyAppliaction(SocketResponse response) {
        // Stores an incoming friend request as a notice of type -1 carrying the applicant's uri,
        // id and description, then bumps the system target's recent row and broadcasts.
        BNAddBuddyApplicationV5ReqArgs args = (BNAddBuddyApplicationV5ReqArgs) response.getProtoEntity();
        ContentValues contentValue = new ContentValues();
        contentValue.put("msg_type", -1);
        contentValue.put("msg_sender_uri", args.getUri());
        contentValue.put("msg_sender_identifier", args.getUserId());
        contentValue.put("msg_content", args.getDesc());
        contentValue.put("msg_title", args.getDesc());
        // begin_time keeps the server's time for the request, while msg_create_time is the local
        // receipt time.
        contentValue.put("begin_time", args.getTime());
        contentValue.put("msg_create_time",
                DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        contentValue.put("msg_operation_type", 1);
        contentValue.put("msg_operation_result", 3);    //未处理状态
        mService.getContentResolver().insert(PrinofenContract.SYSTEM_MESSAGE_URI, contentValue);
        
        //插入最新会话
        contentValue.clear();
        contentValue.put("message_category", 3);
        contentValue.put("message_type", -1);
        contentValue.put("last_active_date",
                DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        contentValue.put("send_sort_key", System.currentTimeMillis());
        contentValue.put("content", args.getDesc());
        String strTarget = "default_chattarget_system";
        contentValue.put("target", strTarget);
        

        setUnReadCount(contentValue, strTarget);
        Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
        // The broadcast carries the applicant's user id, although the recent row is filed under
        // the system target.
        intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID", String.valueOf(args.getUserId()));
        intent.putExtra("message_category",
                3);
        intent.putExtra("message_type",
                -1);
        intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 3);
        mService.sendBroadcast(intent);
    }

    /**
     * 响应方退出讨论组
     */
    private void doExitDg(SocketResponse response) {
        // Handles another member leaving a discussion group.
        BNDGExitGroupReqArgs args = (BNDGExitGroupReqArgs) response.getProtoEntity();
        ArrayList<ContentProviderOperation> operaries = new ArrayList<ContentProviderOperation>();
        String groupUri = args.getGroupUri();
        int currentCount = GroupLogic.getGroupMemberCount(groupUri, mService);
        // With one or no members counted locally nothing is written at all. Otherwise the member's
        // relation row is removed and the stored count lowered by one, for example from 5 to 4.
        if (currentCount > 1) {
            //构建讨论组接触关系的 where语句
            StringBuilder whereForDeleteRelation = new StringBuilder();
            whereForDeleteRelation.append("group_uri");
            whereForDeleteRelation.append("=?").append(" AND ");
            whereForDeleteRelation.append("user_id");
            whereForDeleteRelation.append("=?");
            // The member is matched by group uri and user id together, so the same user's rows in
            // other groups stay.
            String[] whereArgs = new String[]{groupUri, args.getGroupExitMemberId()};
            ContentProviderOperation deleteMember = ContentProviderOperation.newDelete(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI).
                    withSelection(whereForDeleteRelation.toString(), whereArgs).
                    build();
            operaries.add(deleteMember);

            //构建成员主版本信息
            String[] whereParams = new String[]{groupUri};
            ContentValues values = new ContentValues();
            values.put("member_major_version", args.getGroupMemberMajorVersion());
            values.put("invite_group_current_member_count", currentCount - 1);
            ContentProviderOperation updateMember = ContentProviderOperation.newUpdate(PrinofenContract.DISCUSSION_GROUP_URI).
                    withSelection("group_uri=?", whereParams).
                    withValues(values).build();
            operaries.add(updateMember);

            //构建退出的系统消息
            ContentValues exitMessage = new ContentValues();
            // The exit notice is a message row in the group's own conversation. Sender id -100 and
            // nick name "system" mark it, and member_action 2 marks an exit, where doJoinDg writes
            // 1 and doUpdateDgProperty writes 3.
            exitMessage.put("from_sms_down", false);
            exitMessage.put("from_sms_up", false);
            exitMessage.put("send_flag", "1");
            exitMessage.put("sender_nick_name", "system");
            exitMessage.put("sender_user_id", -100);
            exitMessage.put("target", args.getGroupUri());
            exitMessage.put("content", args.getGroupExitMemberNickname());
            exitMessage.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            exitMessage.put("error_reason", "");
            exitMessage.put("send_sort_key", System.currentTimeMillis());
            exitMessage.put("message_type", 3);
            exitMessage.put("member_action", 2);

            ContentProviderOperation insertExitMessage = ContentProviderOperation.newInsert(PrinofenContract.MESSAGE_URI).
                    withValues(exitMessage).build();
            operaries.add(insertExitMessage);

            try {
                mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operaries);
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (OperationApplicationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除讨论组
     *
     * @param groupUri 需要删除的讨论组
     */
    private void doDeleteDg(String groupUri) {
        // Removes a deleted discussion group with its relations, messages and recent row, then
        // tells open screens through ACTION_DG_DELETE.
        String[] whereParams = new String[]{groupUri};
        ArrayList<ContentProviderOperation> operaries = new ArrayList<ContentProviderOperation>();
        ContentProviderOperation deleteDgRelation = ContentProviderOperation.newDelete(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI).
                withSelection("group_uri=?", whereParams).
                build();
        ContentProviderOperation deleteMessageSend = ContentProviderOperation.newDelete(PrinofenContract.MESSAGE_URI).
                withSelection("target=?", whereParams).
                build();
        ContentProviderOperation deleteDg = ContentProviderOperation.newDelete(PrinofenContract.DISCUSSION_GROUP_URI).
                withSelection("group_uri=?", whereParams).
                build();
        ContentProviderOperation deleteRc = ContentProviderOperation.newDelete(PrinofenContract.RECENT_CONVERSATION_URI).
                withSelection("target=?", whereParams).
                build();
        operaries.add(deleteDgRelation);
        operaries.add(deleteMessageSend);
        operaries.add(deleteDg);
        operaries.add(deleteRc);
        // The group name and unread count are read before the batch runs, because the batch
        // deletes the rows they come from. An empty name falls back to the group uri.
        Cursor cursor = null;
        String corporationName = null;
        try {
            cursor = mService.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_URI, new String[]{"group_name", "group_uri"}, "group_uri=?", whereParams, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    corporationName = cursor.getString(cursor.getColumnIndex("group_name"));
                    if (TextUtils.isEmpty(corporationName)) {
                        corporationName = cursor.getString(cursor.getColumnIndex("group_uri"));
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        int unReadCount = PrinofenUtil.getUnReadCountByTarget(whereParams, mService);
        try {
            mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operaries);
            // The delete broadcast is sent only when applyBatch returns without throwing.
            Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_DG_DELETE");
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET", groupUri);
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_NAME", corporationName);
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_UNREAD_COUNT", unReadCount);
            mService.sendBroadcast(intent);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            LogF.d("ReceiverLogic", e.getMessage());
        }

    }

    /**
     * 服务端推送添加讨论组的请求
     */
    private void doInvitedJoinDg(SocketResponse response) {
        // Stores the group to which this user was invited with its name, uri and member counts,
        // starting version and member_major_version at 0. No relation rows or broadcast are
        // written here.
        BNDGInviteJoinGroupReqArgs args = (BNDGInviteJoinGroupReqArgs) response.getProtoEntity();
        ContentValues valuesDbInsert = new ContentValues();
        valuesDbInsert.put("group_name", args.getInviteGroupName());
        valuesDbInsert.put("group_uri", args.getInviteGroupUri());
        valuesDbInsert.put("version", 0);
        valuesDbInsert.put("invite_group_current_member_count", args.getInviteGroupCurrentMemberCount());
        valuesDbInsert.put("invite_group_limit_member_count", args.getInviteGroupLimitMemberCount());
        valuesDbInsert.put("member_major_version", 0);
        mService.getContentResolver().insert(PrinofenContract.DISCUSSION_GROUP_URI, valuesDbInsert);
    }

    private void doJoinDg(SocketResponse response) {
        // Handles a new member joining a discussion group. The relation row, the member details if
        // missing, the group's count and version, and a join notice are written in one batch.
        BNDGJoinGroupReqArgs args = (BNDGJoinGroupReqArgs) response
                .getProtoEntity();
        ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();

        ContentValues values = new ContentValues();
        values.put("group_uri", args.getGroupUri());
        values.put("user_id", args.getGroupMemberId());
        batch.add(ContentProviderOperation
                .newInsert(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI)
                .withValues(values).build());

        // The member detail row carries no group uri, so one row per member id serves every group,
        // and it is added only when GroupLogic.isMemberExist reports none.
        boolean isMemberExist = GroupLogic.isMemberExist(
                args.getGroupMemberId(), mService);
        if (!isMemberExist) {
            // 成员尚不存在，插入成员信息到讨论组成员表
            values = new ContentValues();
            values.put("member_id", args.getGroupMemberId());
            values.put("nick_name", args.getGroupMemberNickname());
            values.put("protrait_crc", args.getGroupProtraitCrc());
            values.put("photo_path", "");
            values.put("sid", args.getGroupMemberUri());
            values.put("need_download_photo", 1);
            values.put("user_id", args.getGroupMemberId());

            batch.add(ContentProviderOperation
                    .newInsert(PrinofenContract.DISCUSSION_GROUP_MEMBER)
                    .withValues(values).build());
        }

        // 更新讨论组信息
        final int currentMemberCount = GroupLogic.getGroupMemberCount(
                args.getGroupUri(), mService) + 1;
        values = new ContentValues();
        values.put("member_major_version", args.getGroupMemberMajorVersion());
        values.put("invite_group_current_member_count", currentMemberCount);
        final String[] groupSelectionArgs = { args.getGroupUri() };
        batch.add(ContentProviderOperation
                .newUpdate(PrinofenContract.DISCUSSION_GROUP_URI)
                .withValues(values)
                .withSelection("group_uri=?", groupSelectionArgs).build());

        values = new ContentValues();
        values.put("from_sms_down", false);
        values.put("from_sms_up", false);
        values.put("send_flag", 2);
        values.put("sender_nick_name", "system");
        values.put("sender_user_id", -100);
        values.put("target", args.getGroupUri());
        values.put("content", args.getGroupMemberNickname());
        values.put("create_date",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        values.put("error_reason", "");
        values.put("message_type", 3);
        // member_action 1 marks the notice as a join; the member's nick name is its content.
        values.put("member_action", 1);
        batch.add(ContentProviderOperation
                .newInsert(PrinofenContract.MESSAGE_URI).withValues(values)
                .build());

        try {
            mService.getContentResolver().applyBatch(
                    "cn.com.prinofen.sdk", batch);
            // The join broadcast is sent only when the batch did not throw.
            Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_DG_JOIN");
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_DG_RESPONSE_RESAULT",
                    args.getGroupMemberNickname());
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_DG_URI", args.getGroupUri());
            mService.sendBroadcast(intent);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收到收取讨论组详细信息请求后
     */
    private void doGetDiscussGroupInfo(SocketResponse response) {
        // Collects pushed discussion-group details and writes them in batches rather than per
        // push.
        List<BNAsynDGGetGroupInfoGroup> groups = ((BNAsynDGGetGroupInfoReqArgs) response
                .getProtoEntity()).getGroupList();
        // An empty push changes nothing, not even the pending timer.
        if (groups == null || groups.isEmpty()) {
            return;
        }
        synchronized (updateDgLockObject) {

            dgInfoCache.addAll(groups);
            boolean retval = false;
            // Once 10 or more records are cached they are written at once on this thread. For
            // example, 4 records then 7 more trigger an immediate flush of all 11.
            if (dgInfoCache.size() >= 10) {
                if (updateDgInfoTask == null || updateDgInfoTask.isFinish()) {
                    retval = true;
                } else {
                    // TimerTask.cancel returns false when the task already began running. That
                    // task is then waiting for this lock and will flush the new records itself, so
                    // the direct flush is skipped.
                    retval = updateDgInfoTask.cancel();
                    updateDgInfoTask = null;
                }
                if (retval) {
                    batchInsertOrUpdateDg();
                }
            } else {
                // Below 10 records each push pushes the flush back to 2 seconds after the latest
                // push. For example, pushes of 3 and then 2 records within 2 seconds are written
                // together by a single task.
                if (updateDgInfoTask == null || updateDgInfoTask.isFinish()) {
                    retval = true;
                } else {
                    retval = updateDgInfoTask.cancel();
                    updateDgInfoTask = null;
                }
                if (retval) {
                    updateDgInfoTask = new UpdateDgInfoTask();
                    updateDgInfoTimer.schedule(
                            updateDgInfoTask,
                            2000L);
                }
            }
        }
    }

    /**
     * Writes every cached detail record in one batch. Callers must hold updateDgLockObject.
     */
    private void batchInsertOrUpdateDg() {
        ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();
        List<String> removedInsertUris = new ArrayList<String>();
        for (BNAsynDGGetGroupInfoGroup dgInfo : dgInfoCache) {
            ContentValues values = new ContentValues();
            fillDgContent(values, dgInfo);
            // Membership in insertDgCache decides insert or update. If two records for the same
            // new uri are cached, the first is inserted and the second updates it, because the uri
            // is removed after its first use.
            if (insertDgCache.contains(dgInfo.getGroupUri())) {
                // 以前本地没有
                batch.add(ContentProviderOperation
                        .newInsert(PrinofenContract.DISCUSSION_GROUP_URI)
                        .withValues(values).build());
            } else {
                // 本地已有该讨论组
                final String[] selectionArgs = { dgInfo.getGroupUri() };
                batch.add(ContentProviderOperation
                        .newUpdate(PrinofenContract.DISCUSSION_GROUP_URI)
                        .withSelection("group_uri=?", selectionArgs).withValues(values)
                        .build());
            }
            // Uris taken out of insertDgCache are remembered so a failed batch can put them back
            // and the next flush still inserts those groups.
            if (insertDgCache.remove(dgInfo.getGroupUri())) {
                removedInsertUris.add(dgInfo.getGroupUri());
            }

            // The recent conversation keeps the group name as its title; with no recent row for
            // the uri the update matches nothing.
            final ContentValues cvs = new ContentValues();
            cvs.put("display_title",
                    dgInfo.getGroupName());
            batch.add(ContentProviderOperation
                    .newUpdate(PrinofenContract.RECENT_CONVERSATION_URI)
                    .withValues(cvs)
                    .withSelection("target=?",
                            new String[] { dgInfo.getGroupUri() }).build());
        }
        try {
            mService.getContentResolver().applyBatch(
                    "cn.com.prinofen.sdk", batch);
            // The cache is cleared only after success; on failure the records stay and are written
            // again with the next flush.
            dgInfoCache.clear();
        } catch (RemoteException e) {
            insertDgCache.addAll(removedInsertUris);
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            insertDgCache.addAll(removedInsertUris);
            e.printStackTrace();
        }
    }

    private void fillDgContent(ContentValues values,
            BNAsynDGGetGroupInfoGroup groupList) {
        if (groupList.getGroupName() != null) {
            values.put("group_name",
                    groupList.getGroupName());
        }
        if (groupList.getGroupUri() != null) {
            values.put("group_uri",
                    groupList.getGroupUri());
        }
        if (groupList.getGroupVersion() != null) {
            values.put("version",
                    groupList.getGroupVersion());
        }
        // -1 means the push has no member count, and the stored count is then left alone.
        if (-1 != groupList.getGroupCurrentMemberCount()) {
            values.put(
                    "invite_group_current_member_count",
                    groupList.getGroupCurrentMemberCount());
        }
        // The sort columns are filled by PrinofenSdkProvider.SetBaseSortKey from the group_name
        // put above; when the name is absent, no name column is there to work from.
        PrinofenSdkProvider.SetBaseSortKey(values,
                new String[] { "group_name" });
    }

    private void doUpdateDgProperty(SocketResponse response) {
        // Applies renamed groups and version changes. Each group gets a row update, a notice
        // message with member_action 3 carrying the new name, and a new recent-row title, all in
        // one batch.
        List<BNDGPropertyChangedGroup> groups = ((BNDGPropertyChangedReqArgs) response
                .getProtoEntity()).getGroupList();

        ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();
        for (BNDGPropertyChangedGroup dgProp : groups) {
            ContentValues values = new ContentValues();
            values.put("group_minor_version", dgProp.getGroupMemberMinorVersion());
            values.put("group_name", dgProp.getGroupName());
            values.put("member_major_version", dgProp.getGroupMemberMajorVersion());
            values.put("version", dgProp.getGroupVersion());
            String[] selectionArgs = { dgProp.getGroupUri() };
            batch.add(ContentProviderOperation
                    .newUpdate(PrinofenContract.DISCUSSION_GROUP_URI)
                    .withValues(values)
                    .withSelection("group_uri=?", selectionArgs).build());

            values = new ContentValues();
            values.put("message_type", 3);
            values.put("content",
                    dgProp.getGroupName());
            values.put(
                    "create_date",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date()));
            values.put("send_sort_key",
                    System.currentTimeMillis());
            values.put("send_flag", 2);
            values.put("sender_nick_name", "");
            values.put("sender_user_id", "");
            values.put("target",
                    dgProp.getGroupUri());
            values.put("member_action", 3);
            batch.add(ContentProviderOperation
                    .newInsert(PrinofenContract.MESSAGE_URI).withValues(values)
                    .build());

            final ContentValues cvs = new ContentValues();
            cvs.put("display_title",
                    dgProp.getGroupName());
            batch.add(ContentProviderOperation
                    .newUpdate(PrinofenContract.RECENT_CONVERSATION_URI)
                    .withValues(cvs)
                    .withSelection("target=?",
                            new String[] { dgProp.getGroupUri() }).build());
        }

        try {
            mService.getContentResolver().applyBatch(
                    "cn.com.prinofen.sdk", batch);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Command 90158 is routed here and nothing is done with it.
     */
    private void doAsynGetDgPersonInfo(SocketResponse response) {

    }

    private void doReceiverOffline(SocketResponse response) {
        // Stores an offline one-to-one message and acknowledges it to the server.
        BNReceiveOfflineV5ReqArgs args = (BNReceiveOfflineV5ReqArgs) response
                .getProtoEntity();
        final String messageId = args.getMessageId();
        // A message without an id is always stored and acknowledged. One whose id is among the
        // last 50 seen is neither stored nor acknowledged again.
        if (StringUtils.isNullOrEmpty(messageId) || !duiplicateMsg(messageId)) {
            storeOrUpdateConversation(args);
            // 通知服务器消息已收到
            ReceiveMessageResponseReqArgs req = new ReceiveMessageResponseReqArgs();
            req.setUserId(args.getUserId());
            req.setContentType(args.getContentType());
            req.setMessageId(args.getMessageId());
            mService.sendSocketRequest(new SocketRequest<ReceiveMessageResponseReqArgs, ReceiveMessageResponseRspArgs>(
                    req, new ReceiverLogicResponseListener(this)));
        }
    }

    /**
     * Returns whether the id was seen before, and records it when not, so every call also changes
     * the cache.
     */
    private boolean duiplicateMsg(String messageId) {
        boolean duplicate = false;
        // The empty-cache branch gives the same result as the general path below: nothing can be a
        // duplicate, so the id is just recorded.
        if (msgIdCache.size() <= 0) {
            msgIdCache.add(messageId);
        } else {
            if (msgIdCache.contains(messageId)) {
                duplicate = true;
            } else {
                // Eviction is first in, first out. With 50 ids cached, a 51st new id drops the
                // oldest and the size stays at 50.
                if (msgIdCache.size() >= 50) {
                    msgIdCache.remove(0);
                }
                msgIdCache.add(messageId);
            }
        }
        return duplicate;
    }

    /**
     * Writes a recent-conversation row for target from the given values and raises its unread
     * count by one. values must already hold every column the row should get.
     */
    private void setUnReadCount(ContentValues values, String target) {
        Cursor cursor = null;
        ContentResolver resolver = mService.getContentResolver();
        try {
            cursor = resolver.query(PrinofenContract.RECENT_CONVERSATION_URI,
                    new String[] { "unread_count",
                            "display_title" },
                    "target=?",
                    new String[] { target }, null);
            // On an existing row all columns in values overwrite the stored ones, and unread_count
            // becomes the stored count plus one, for example 2 to 3.
            if (cursor != null && cursor.moveToNext()) {
                // Column 0 is unread_count because of the projection order above.
                int unreadCount = cursor.getInt(0);
                values.put("unread_count",
                        unreadCount + 1);
                resolver.update(PrinofenContract.RECENT_CONVERSATION_URI, values,
                        "target=?",
                        new String[] { target });
            } else {
                // When no row exists, a new one is inserted with unread 1.
                if (cursor.getCount() == 0) {
                    values.put("unread_count", 1);
                    resolver.insert(PrinofenContract.RECENT_CONVERSATION_URI,
                            values);
                }
            }

        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Returns the name to show for a one-to-one peer, or null when the id is not positive or no
     * contact row has it.
     */
    private String getDisplayUserName(int fromUserid) {
        Cursor cursor = null;
        String target = null;
        try {
            if (fromUserid > 0) {
                cursor = mService.getContentResolver().query(
                        PrinofenContract.CONTACT_URI,
                        new String[] { "local_name",
                                "nick_name", "mobile_no",
                                "sid" },
                        "user_id=?",
                        new String[] { String.valueOf(fromUserid) }, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String local_name = cursor.getString(cursor
                            .getColumnIndex("local_name"));
                    // The fallback runs local name, nick name, mobile number, then sid, and an
                    // empty string counts as missing. Unlike doPublicMobilePhoneResponse, the
                    // mobile number is not checked against a pattern.
                    if (TextUtils.isEmpty(local_name)) {
                        local_name = cursor.getString(cursor
                                .getColumnIndex("nick_name"));
                    }
                    if (TextUtils.isEmpty(local_name)) {
                        local_name = cursor.getString(cursor
                                .getColumnIndex("mobile_no"));
                    }
                    if (TextUtils.isEmpty(local_name)) {
                        local_name = cursor.getString(cursor
                                .getColumnIndex("sid"));
                    }
                    target = local_name;
                }
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return target;
    }

    private void storeOrUpdateConversation(
            BNReceiveOfflineV5ReqArgs revMessage) {
        ContentResolver resolver = mService.getContentResolver();
        ArrayList<MsgSpliter.SpliteMsg> list;
        ContentValues values = new ContentValues();
        ContentValues conversationValues = new ContentValues();
        ContentProviderOperation deleteOperation;
        Uri uri;
        String encodedMsg = revMessage.getContext();
        String content;

        int fromUserid = revMessage.getUserId();

        values.put("message_category", 1);
        values.put("target", revMessage.getUserId());
        values.put("msg_id", revMessage.getMessageId());
        values.put("send_flag", 1);
        // send_flag is 1 for received messages but 0 when the push's al field is "cc" or "sms".
        if (!TextUtils.isEmpty(revMessage.getAl())
                && (revMessage.getAl().equals("cc") || revMessage.getAl()
                        .equals("sms"))) {
            values.put("send_flag", 0);
        }
        values.put("read_status", 0);
        values.put("content_type", revMessage.getContentType());
        values.put("create_date", new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss").format(new Date()));
        values.put("send_sort_key", System.currentTimeMillis());

        ContentValues richValues = new ContentValues();
        // ObjectMsg.isMediaMsg decides between the segment path and the media path below.
        if (!ObjectMsg.isMediaMsg(encodedMsg)) {
            list = MsgSpliter.spliteMessage(encodedMsg, mService);
            for (MsgSpliter.SpliteMsg spliteMsg : list) {
                // Each segment gets a copy of the shared base values, so the content and type set
                // for one segment never carry into the next.
                ContentValues cvs = new ContentValues(values);

                if (spliteMsg.isPicture) {
                    // 为图片消息
                    File path = Config.getPublicDir(Config.DIR_MESSAGE_IMAGE);
                    // Picture segments store the file's path inside the public image directory,
                    // built from the segment's name; the image itself arrives later.
                    cvs.put(
                            "content",
                            new File(path,
                                    spliteMsg.content).getPath());
                    cvs.put("message_type", 2);
                } else {
                    cvs.put(
                            "content", spliteMsg.content);
                    cvs.put("message_type", 1);
                }
                uri = resolver.insert(PrinofenContract.MESSAGE_URI, cvs);
                // file_md5 receives the same path string as the message content. doImageInfoNotify
                // later finds both rows by that path when the image data arrives.
                if (uri != null && spliteMsg.isPicture) {
                    richValues.put(
                            "conversation_id",
                            ContentUris.parseId(uri));
                    richValues.put(
                            "file_md5", new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE),
                                    spliteMsg.content).getPath());
                    richValues
                            .put("rich_message_type", 2);
                    resolver.insert(PrinofenContract.RICH_TEXT_MESSAGE_URI,
                            richValues);
                }
            }

            // The last segment decides the summary's type and content. Its raw content, the file
            // name for a picture, goes to the recent row. At least one segment is expected from
            // MsgSpliter.spliteMessage.
            if (list.get(list.size() - 1).isPicture) {
                conversationValues.put("message_type", 2);
            } else {
                conversationValues.put("message_type", 1);
            }

            conversationValues
                    .put("message_category", 1);
            conversationValues.put("content",
                    list.get(list.size() - 1).content);
            conversationValues.put("display_title",
                    getDisplayUserName(fromUserid));
            conversationValues.put("last_active_date",
                    DateFormat.format("yyyy-MM-dd kk:mm:ss",
                            System.currentTimeMillis()).toString());
            conversationValues.put("send_sort_key",
                    System.currentTimeMillis());
            conversationValues.put("target",
                    revMessage.getUserId());

            setUnReadCount(conversationValues, String.valueOf(fromUserid));

            Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID",
                    String.valueOf(revMessage.getUserId()));
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 1);
            mService.sendBroadcast(intent);

        } else {
            // Media messages use message_type 5 for the row and 4 for the recent summary, with the
            // XML-decoded raw text as content.
            values.put("message_type", 5);
            ObjectMsg objMsg = ObjectMsg.unbuild(encodedMsg);
            ContentValues richvalues = new ContentValues();
            richvalues.put("rich_message_type", objMsg.type);
            richvalues.put("url", objMsg.url);

            content = Utils.xmlDecode(encodedMsg);
            values.put("content", content);
            ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(
                    1);
            deleteOperation = ContentProviderOperation
                    .newInsert(PrinofenContract.MESSAGE_URI).withValues(values)
                    .build();
            operations.add(deleteOperation);

            conversationValues.put("message_type", 4);
            // The rich-media row is linked to the new message row through conversation_id, and is
            // skipped when the insert returned no uri.
            uri = resolver.insert(PrinofenContract.MESSAGE_URI, values);
            if (uri != null) {
                richvalues.put(
                        "conversation_id",
                        ContentUris.parseId(uri));
                resolver.insert(PrinofenContract.RICH_TEXT_MESSAGE_URI,
                        richvalues);
            }
            conversationValues
                    .put("message_category", 1);
            conversationValues.put("content", content);
            conversationValues.put("last_active_date",
                    DateFormat.format("yyyy-MM-dd kk:mm:ss",
                            System.currentTimeMillis()).toString());
            conversationValues.put("send_sort_key",
                    System.currentTimeMillis());
            conversationValues.put("target",
                    revMessage.getUserId());

            conversationValues.put("display_title",
                    getDisplayUserName(fromUserid));
            setUnReadCount(conversationValues, String.valueOf(fromUserid));
        }
    }

    private void storePublicPlatforConversation(
            BNPublicPlatformMsgV5ReqArgs revMessage) {
        ContentResolver resolver = mService.getContentResolver();
        String encodedMsg = revMessage.getContext();

        int fromUserid = revMessage.getFromUserId();
        ContentValues values = new ContentValues();
        ContentValues conversationValues;

        values.put("message_category", 4);
        values.put("target", fromUserid);
        values.put("send_flag", 1);
        values.put("read_status", 0);
        values.put("content_type", revMessage.getContextType());
        values.put("create_date", new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss").format(new Date()));
        values.put("send_sort_key", System.currentTimeMillis());

        PublicPlatformMsgParser.PublicPlatformMsg publicMsg = PublicPlatformMsgParser
                .parsePublicPlatformMsg(encodedMsg);

        // When the parser returns null, the row is stored without sender nick name and without
        // content.
        if (publicMsg != null) {
            values.put("sender_nick_name",
                    publicMsg.getSenderNickName());
            publicMsg.getContent();
            String content_cp = "<img src=\"http://media.example/uploads/imgs/sample.jpg\"><br/><Font>群发消息，的是否大多数但上房顶上</Font>"
                    + "<img src=\"http://media.example/uploads/imgs/sample.jpg\"><br/><Font>群发消息，的是否大多数但上房顶上</Font>"
                    + "<img src=\"http://media.example/uploads/imgs/sample.jpg\"><br/><Font>群发消息，的是否大多数但上房顶上</Font>"
                    + "<br/><a href=’www.163.com’>更多内容</a>";
            values.put("content", publicMsg.getContent());
        }
        resolver.insert(PrinofenContract.MESSAGE_URI, values);

        // A fresh ContentValues becomes conversationValues, so no message column leaks into the
        // recent row.
        values = new ContentValues();
        values.put("message_type", 1);
        conversationValues = values;
        conversationValues.put("message_category", 5);
        conversationValues.put("content", "");
        conversationValues.put("last_active_date",
                DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis())
                        .toString());
        conversationValues.put("send_sort_key",
                System.currentTimeMillis());
        conversationValues.put("target", fromUserid);
        setUnReadCount(conversationValues, String.valueOf(fromUserid));

    }

	/**
	 * Handles three kinds of collection pushes by their type string. "ContactList" stores one page
	 * of a full contact sync. "Presence" applies presence changes. "SyncUserInfo" applies
	 * incremental contact, group and profile changes. Any other type is ignored.
	 */
	private void doNotifyCollection(SocketResponse resp) {
		BNNotifyCollectionReqArgs proto = (BNNotifyCollectionReqArgs) resp
				.getProtoEntity();
		if (proto != null) {
			String type = proto.getType();
			LogF.d("ReceiverLogic", "doNotifyCollection.type = " + type);
			if ("ContactList".equals(type)) {
				ContactListInfo01 contactListInfo = proto.getContactList();
				if (contactListInfo != null) {
					// Besides the contact rows, buddies of a full-sync page refresh or create the
					// matching discussion-group member rows.
					storeOrUpdateContacts(contactListInfo);
					List<Buddy> buddies = contactListInfo.getBuddies();
					storeOrUpdateDgMembers(buddies);
				}
			} else if ("Presence".equals(type)) {
				// handle presence
				ContactListInfo01 contactListInfo = proto.getContactList();
				if (contactListInfo != null) {
					List<Buddy> buddies = contactListInfo.getBuddies();
					if ((buddies != null) && (!buddies.isEmpty())) {
						// updatePresence may block until a running contact sync has stored its
						// last page.
						updatePresence(buddies);
						storeOrUpdateDgMembers(buddies);
						// The buddy list held by the proto object is cleared after both passes
						// used it, so the log below shows the contact list without buddies.
						buddies.clear();
					}
				}
				if (contactListInfo == null) {
					LogF.d("ReceivePresence", "contact list is null");
				} else {
					LogF.d("ReceivePresence", contactListInfo.toString());
				}
			} else if ("SyncUserInfo".equals(type)) {// 同步用户信息,
				ContactListInfo01 contactListInfo = proto.getContactList();
				if (contactListInfo != null) {
					String userId = String.valueOf(mService.getUserId(-1));

					List<Buddy> buddies = contactListInfo.getBuddies();
					List<Buddy> chatfriends = contactListInfo.getChatfriends();
					List<Buddy> blackList = contactListInfo.getBlackList();

					// Buddies are synced with relationStatus -1 and chat friends with 3. The int
					// overload of fillContent forces contact_status 3 for chat friends and
					// otherwise takes the buddy's own relation status.
					syncContactInfo(buddies, -1);
					syncContactInfo(chatfriends, 3);
					syncBlackListContactInfo(blackList);
					// handle contact group
					List<ContactGroup> groups = contactListInfo
							.getContactGroup();
					ContentResolver cr = mService.getContentResolver();
					// When the push carries contact-group changes, each is applied by its action;
					// for an "add", group_sort_key comes from hanZiZhuanPinYin.
					if (groups != null) {
						for (ContactGroup group : groups) {
							String action = group.getAction();
							if ("add".equals(action)) {
								ContentValues values = new ContentValues();
								values.put("group_id",
										group.getId());
								values.put(
										"group_name",
										group.getName());
								values.put(
										"group_sort_key",
										hanZiZhuanPinYin(group.getName()));
								cr.insert(PrinofenContract.CONTACT_GROUP_URI,
										values);
							} else if ("remove".equals(action)) {
								cr.delete(PrinofenContract.CONTACT_GROUP_URI,
										"group_id=?",
										new String[] { group.getId() });
							} else if ("update".equals(action)) {
								ContentValues values = new ContentValues();
								values.put(
										"group_name",
										group.getName());
								values.put(
										"group_sort_key",
										hanZiZhuanPinYin(group.getName()));
								cr.update(PrinofenContract.CONTACT_GROUP_URI,
										values,
										"group_id=?",
										new String[] { group.getId() });
							}
						}
					} else {
						// This buddy loop runs only when the push has no contact-group list. In
						// that case the same buddies pass through both syncContactInfo above and
						// this loop.
						if (buddies != null) {
							// handle buddy list
							for (Buddy buddy : buddies) {
								// The signed-in user is never stored as their own contact.
								if ((userId == null)
										|| (!userId.equals(String.valueOf(buddy
												.getUserId())))) {
									String action = buddy.getAction();
									if ("remove".equals(action)) {
										cr.delete(
												PrinofenContract.CONTACT_URI,
												"user_id=?",
												new String[] { String
														.valueOf(buddy
																.getUserId()) });
									} else if ("add".equals(action)) {
										ContentValues values = new ContentValues();
										fillContent(values, buddy, false);
										cr.insert(PrinofenContract.CONTACT_URI,
												values);
										String relationStatus = buddy
												.getRelationStatus();
										// Relation status "1" on an added buddy raises
										// ACTION_ADD_BUDDY with no extras.
										if (String.valueOf(1).equals(
												relationStatus)) {
											Intent intent = new Intent(
													"cn.com.prinofen.logic.ReceiverLogic.ACTION_ADD_BUDDY");
											mService.sendBroadcast(intent);
										}
									} else if ("update".equals(action)) {
										ContentValues values = new ContentValues();
										fillContent(values, buddy, false);
										// 如果联系人信息更新（用户名更新等），
										// 那么更新群里的联系人信息
										int userId2 = buddy.getUserId();
										cr.update(
												PrinofenContract.CONTACT_URI,
												values,
												"user_id=?",
												new String[] { String
														.valueOf(userId2) });
										Cursor c = null;
										try {
											c = cr
													.query(PrinofenContract.DISCUSSION_GROUP_MEMBER,
															null,
															"user_id= ?",
															new String[] { String
																	.valueOf(userId2) },
															null);

											// A renamed contact's discussion-group member rows are
											// updated too, but only when such rows exist.
											if (c != null && c.getCount() > 0) {
												values = new ContentValues();
												buildContentValuesForDgMemberUpdate(
														values, buddy);
												// 同步群联系人信息
												cr.update(
														PrinofenContract.DISCUSSION_GROUP_MEMBER,
														values,
														"user_id=?",
														new String[] { String
																.valueOf(userId2) });
											}
										} finally {
											if (c != null) {
												c.close();
											}
										}
									}
								}

							}
						}
					}
					// handle user's personal info
					Personal self = proto.getPersonal();
					// The user's own profile, with score details when present, is written to the
					// user row keyed by the current user id.
					if (self != null) {
						ContentValues values = new ContentValues();
						fillPersonalContentFromSyncUserInfo(values, self,
								userId, proto.getScore());

						cr.update(PrinofenContract.USER_URI, values,
								"_id=?",
								new String[] { userId });
					}
				}
			}
		}
	}

	/**
	 * Applies blacklist changes. "remove" clears is_blocked and "add" sets it and refreshes the
	 * recent title. Afterwards the contact-group relations of every listed buddy are rewritten.
	 */
	private void syncBlackListContactInfo(List<Buddy> buddies) {
		if (buddies != null) {
			for (Buddy buddy : buddies) {
				LogF.d("ReceiverLogic", "sync user info " + buddy.toString());
			}
		}
		String userId = String.valueOf(mService.getUserId(-1));
		ContentResolver cr = mService.getContentResolver();
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(
				2);
		if (buddies != null) {
			for (Buddy buddy : buddies) {
				String action = buddy.getAction();
				ContentValues values = new ContentValues();
				if ("remove".equals(action)) {
					values.put("is_blocked", 0);
					operations.add(ContentProviderOperation
							.newUpdate(PrinofenContract.CONTACT_URI)
							.withValues(values)
							.withSelection(
									"user_id=?",
									new String[] { String.valueOf(buddy
											.getUserId()) }).build());
					try {
						cr.applyBatch("cn.com.prinofen.sdk",
								operations);
					} catch (RemoteException e) {
						e.printStackTrace();
					} catch (OperationApplicationException e) {
						e.printStackTrace();
					}
				} else if ("add".equals(action)) {
					values.put("is_blocked", 1);
					cr.update(PrinofenContract.CONTACT_URI, values,
							"ower_id=? AND user_id=?",
							new String[] { userId,
									String.valueOf(buddy.getUserId()) });
					// The recent-target set is read again for every added entry.
					syncRecentData(buddy, getRecentTarget());
				}
			}
			// batchInsertGroupRelations deletes and re-creates relation rows for all listed
			// buddies, whatever their action.
			batchInsertGroupRelations(buddies);
		}
	}

	/**
	 * Applies incremental buddy changes by action: "remove" deletes the contact and its recent
	 * row, "add" inserts it, and "update" merges it with stored names. The signed-in user's own
	 * entry is skipped.
	 */
	private void syncContactInfo(List<Buddy> buddies, int relationStatus) {
		if (buddies != null) {
			for (Buddy buddy : buddies) {
				LogF.d("ReceiverLogic", "sync user info " + buddy.toString());
			}
		}

		String userId = String.valueOf(mService.getUserId(-1));
		ContentResolver cr = mService.getContentResolver();
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(
				2);
		if (buddies != null) {
			for (Buddy buddy : buddies) {
				if (userId != null
						&& userId.equals(String.valueOf(buddy.getUserId()))) {
					continue;
				}

				String action = buddy.getAction();
				ContentValues values = new ContentValues();
				// The values are built for every action, though only "add" and "update" use them.
				fillContent(values, buddy, relationStatus);
				// The ACTION_DELETE_BUDDY broadcast, with the id in the "userId" extra, goes out
				// before the deletions are applied.
				if ("remove".equals(action)) {
					operations.add(ContentProviderOperation
							.newDelete(PrinofenContract.CONTACT_URI)
							.withSelection(
									"user_id=?",
									new String[] { String.valueOf(buddy
											.getUserId()) }).build());
					// delete recent
					operations.add(ContentProviderOperation
							.newDelete(PrinofenContract.RECENT_CONVERSATION_URI)
							.withSelection(
									"target=?",
									new String[] { String.valueOf(buddy
											.getUserId()) }).build());
					// 发送删除好友的广播
					Intent intent = new Intent(
							"cn.com.prinofen.logic.ReceiverLogic.ACTION_DELETE_BUDDY");
					intent.putExtra("userId", buddy.getUserId());
					mService.sendBroadcast(intent);
					LogF.d("delete",
							"--- delete contactId = " + buddy.getUserId());
					try {
						cr.applyBatch("cn.com.prinofen.sdk",
								operations);
					} catch (RemoteException e) {
						e.printStackTrace();
					} catch (OperationApplicationException e) {
						e.printStackTrace();
					}

				} else if ("add".equals(action)) {
					cr.insert(PrinofenContract.CONTACT_URI, values);
					LogF.d("ReceiverLogic", "----add---" + values);
					syncRecentData(buddy, getRecentTarget());
				} else if ("update".equals(action)) {
					// setSortKeyName fills name fields absent from the push with the stored ones
					// and updates the recent title, so a partial update keeps existing names.
					setSortKeyName(buddy.getUserId(), values);
					cr.update(PrinofenContract.CONTACT_URI, values,
							"ower_id=? AND user_id=?",
							new String[] { userId,
									String.valueOf(buddy.getUserId()) });
					LogF.d("ReceiverLogic", "--syncContactInfo--update---" + values);
				}
			}

			// Relation rows are rebuilt for the whole list, including any entry skipped above as
			// the user's own.
			batchInsertGroupRelations(buddies);
		}
	}

	@SuppressLint("UseSparseArrays")
	private void storeOrUpdateDgMembers(List<Buddy> mlist) {
		ContentResolver cr = mService.getContentResolver();
		// Every user id that already has a member row is collected, whether or not it matched a
		// buddy; only buddies missing from this map are inserted below.
		Map<Integer, String> contactIds = new HashMap<Integer, String>();
		Cursor c = null;
		try {
			c = cr.query(
					PrinofenContract.DISCUSSION_GROUP_MEMBER,
					new String[] { "version",
							"user_id",
							"protrait_crc" }, null, null,
					null);
			if (c != null && c.moveToFirst()) {
				do {
					String version = c.getString(c
							.getColumnIndex("version"));
					int userIdPos = c
							.getColumnIndex("user_id");
					int userId = c.getInt(userIdPos);
					String oldPcrc = c
							.getString(c
									.getColumnIndex("protrait_crc"));
					contactIds.put(userId, version);

					boolean hasDel = true;
					int len = mlist.size();
					for (int i = 0; i < len; i++) {
						if (hasDel == false) {
							break;
						}
						Buddy buddy = mlist.get(i);
						if (userId == buddy.getUserId()) {
							hasDel = false;
							// A member row is rewritten when its stored version is empty or
							// differs from the buddy's personal version. For example, stored "3"
							// with buddy version 4 updates; stored "4" leaves the row alone.
							if (TextUtils.isEmpty(version)
									|| !version.equals(String.valueOf(buddy
											.getPersonalVersion()))) {
								String pCrc = buddy.getPortraitCrc();
								ContentValues values = new ContentValues();
								buildContentValuesForDgMemberUpdate(values,
										buddy);
								// need_download_photo changes only when the buddy carries a
								// portrait crc. An equal crc clears it, and a different one sets
								// it so the picture is fetched again.
								if (!TextUtils.isEmpty(pCrc)) {
									if (pCrc.equals(oldPcrc)) {
										values.put(
												"need_download_photo",
												0);
									} else {
										values.put(
												"need_download_photo",
												1);
									}
								}
								cr.update(
										PrinofenContract.DISCUSSION_GROUP_MEMBER,
										values,
										"user_id=?",
										new String[] { String.valueOf(buddy
												.getUserId()) });
							}
						}
					}
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			LogF.d("ReceiverLogic", "update dg member has exception:" + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		if (mlist != null) {
			for (Buddy buddy : mlist) {
				if (!contactIds.containsKey(buddy.getUserId())) {
					ContentValues values = new ContentValues();
					buildContentValuesForDgMemberInsert(values, buddy);
					cr.insert(PrinofenContract.DISCUSSION_GROUP_MEMBER, values);
				}
			}
		}
	}

	/**
	 * Full values for a new member row: download flag set, empty photo path, owned by the current
	 * user.
	 */
	private void buildContentValuesForDgMemberInsert(ContentValues values,
			Buddy buddy) {
		LogF.d("lihua", buddy.toString());
		values.put("member_id", buddy.getUserId());
		values.put("local_name", buddy.getLocalName());
		values.put("need_download_photo",
				1);
		values.put("nick_name", buddy.getNickName());
		values.put("photo_path", "");

		values.put("protrait_crc", buddy.getPortraitCrc());
		values.put("sid", buddy.getSid());
		values.put("uri", buddy.getUri());
		values.put("user_id", buddy.getUserId());
		values.put("version", buddy.getPersonalVersion());
		values.put("ower_id", mService.getUserId(-1));
		PrinofenSdkProvider.SetBaseSortKey(values, new String[] {
				"local_name",
				"nick_name", "sid" });
	}

	private void buildContentValuesForDgMemberUpdate(ContentValues values,
			Buddy buddy) {
		// 这里不更新photoPath

		if (buddy.getLocalName() != null) {
			values.put("local_name", buddy.getLocalName());
		}

		if (buddy.getNickName() != null) {
			values.put("nick_name", buddy.getNickName());
		}

		if (buddy.getPortraitCrc() != null) {
			values.put("protrait_crc",
					buddy.getPortraitCrc());
		}

		// A personal version of 0 is treated as absent and leaves the stored version unchanged.
		if (buddy.getPersonalVersion() != 0) {
			values.put("version",
					buddy.getPersonalVersion());
		}

		if (buddy.getUri() != null) {
			values.put("uri", buddy.getUri());
		}
		PrinofenSdkProvider.SetBaseSortKey(values, new String[] {
				"local_name",
				"nick_name", });

	}

	/**
	 * Presence is applied only after any contact sync in progress has stored its last page,
	 * because the presence update changes contact rows that the sync writes.
	 */
	private void updatePresence(List<Buddy> buddies) {
		waitForAccess();
		mCount += buddies.size();
		batchUpdatePresence(buddies);
	}

	/**
	 * Applies presence for each buddy. Changes for the signed-in user go to the user row; other
	 * buddies update their contact row only when the version differs.
	 */
	private void batchUpdatePresence(List<Buddy> bodies) {
		final int size = bodies.size();
		LogF.d("contact_count_tag", "begin batchUpdatePresence,size= "
				+ size);

		ContentResolver cr = mService.getContentResolver();
		long startTime = System.currentTimeMillis();

		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				Buddy buddy = bodies.get(i);
				// Each selection pairs the buddy's user id with its personal version for the
				// version-guarded update below.
				String[] selectionArgs = new String[] { String.valueOf(buddy
						.getUserId()),
						String.valueOf(buddy.getPersonalVersion()) };

				String userId = String.valueOf(mService.getUserId(-1));
				// For the signed-in user only the _id selection is used, and the row is written
				// only when fillPersonalContentFromPresence put at least one field.
				if ((userId != null)
						&& (userId.equals(String.valueOf(buddy.getUserId())))) {
					selectionArgs = new String[] { userId, };
					if (userId.equals(String.valueOf(buddy.getUserId()))) {
						ContentValues values = new ContentValues();
						if (fillPersonalContentFromPresence(values, buddy,
								userId)) {
							cr.update(PrinofenContract.USER_URI, values,
									"_id=?",
									selectionArgs);
						}
					}
				} else {
					if (bodies.size() == 1) {
						LogF.d("contact_tag", bodies.get(0).toString());
					}
					ContentValues values = new ContentValues();
					// fillContent with check=false leaves is_blocked alone, so presence never
					// changes blocking.
					fillContent(values, buddy, false);

					setSortKeyName(buddy.getUserId(), values);

					PrinofenSdkProvider.resetContactValues(values);
					// user_id is removed from the values because the row is selected by it.
					values.remove("user_id");

					// This update goes straight to the SQLite table rather than through the
					// provider, so provider observers are not told by it.
					SQLiteDatabase mDb = PrinofenSQLiteOpenHelper.getInstance(
							mService).getWritableDatabase();

					// The version guard skips rows already at this version. Stored "7" with a
					// buddy version of 7 updates 0 rows; version 8, or a null stored version,
					// updates the row.
					int count = mDb
							.update("contact",
									values,
									"user_id=? and (version != ? or version is null)",
									selectionArgs);
					LogF.d("ReceiverLogic", "--batchUpdatePresence--update---,count=" + count
							+ " , values = " + values);
				}
			}
		}
		int operationSize = operations.size();
		if (operationSize > 0) {
			try {
				cr.applyBatch("cn.com.prinofen.sdk", operations);
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (OperationApplicationException e) {
				e.printStackTrace();
			}
		}

		long ued = System.currentTimeMillis() - startTime;
		LogF.d("contact_tag", "update batch presence,use time = " + ued
				+ " size=" + size + " total presence count = " + mCount);

		// Because the direct database writes above bypass the provider, observers of the contact
		// and contact-group view URIs are notified here by hand.
		if (operationSize == 0) {
			cr.notifyChange(PrinofenContract.CONTACT_URI, null);
			cr.notifyChange(PrinofenContract.CONTACT_GROUP_VIEW_URI, null);
		}
	}

	/**
	 * Completes a contact update with stored names and refreshes the recent title. values must
	 * carry user_id, which fillContent puts whenever the buddy id is non-zero.
	 */
	private void setSortKeyName(int userId, ContentValues values) {
		if ((values == null) || (values.size() == 0)) {
			return;
		}

		String localName = values
				.getAsString("local_name");
		String nickName = values
				.getAsString("nick_name");
		String mobilNo = values
				.getAsString("mobile_no");

		String sid = values.getAsString("sid");

		// When the update carries no name field at all, nothing is merged and the recent title is
		// left alone.
		if ((localName == null) && (nickName == null) && (mobilNo == null)
				&& (sid == null)) {
			return;
		}

		Cursor cursor = null;
		try {
			String[] projection = new String[] { "local_name",
					"nick_name",
					"mobile_no", "sid", };

			ContentResolver cr = mService.getContentResolver();
			cursor = cr.query(PrinofenContract.CONTACT_URI, projection,
					"user_id= ?",
					new String[] { String.valueOf(userId) }, null);

			if ((cursor != null) && (cursor.moveToFirst())) {
				localName = cursor.getString(0);
				nickName = cursor.getString(1);
				mobilNo = cursor.getString(2);
				sid = cursor.getString(3);

				// Stored names fill only fields that are absent in values, so names sent by the
				// server win. A stored blank value is never copied.
				if ((localName != null) && (localName.trim().length() != 0)) {
					if (values
							.getAsString("local_name") == null) {
						values.put("local_name", localName);
					}
				}

				if ((nickName != null) && (nickName.trim().length() != 0)) {
					if (values
							.getAsString("nick_name") == null) {
						values.put("nick_name", nickName);
					}
				}

				if ((mobilNo != null) && (mobilNo.trim().length() != 0)) {
					if (values
							.getAsString("mobile_no") == null) {
						values.put("mobile_no", mobilNo);
					}
				}

				if ((sid != null) && (sid.trim().length() != 0)) {
					if (TextUtils.isEmpty(values
							.getAsString("sid"))) {
						values.put("sid", sid);
					}
				}

				int curUserId = values
						.getAsInteger("user_id");

				// The recent title becomes the local name, or the nick name when the local name is
				// blank. With neither, it is left unchanged.
				if (curUserId > 0) {
					localName = values
							.getAsString("local_name");
					if ((localName == null) || (localName.trim().length() == 0)) {
						localName = values
								.getAsString("nick_name");
					}

					if ((localName != null) && (localName.trim().length() > 0)) {
						updateRecentDisplay(String.valueOf(curUserId), localName);
					}
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Sets the title of the recent row whose target is userId. Nothing happens for an empty id or
	 * a blank title.
	 */
	private void updateRecentDisplay(String userId, String title) {
		if (!TextUtils.isEmpty(userId)) {
			ContentValues values = new ContentValues();

			if ((title != null) && title.trim().length() > 0) {
				values.put("display_title", title);
				mService.getContentResolver().update(
						PrinofenContract.RECENT_CONVERSATION_URI,
						values,
						"target=?",
						new String[] { String.valueOf(userId) });
			}
		}
	}

	/**
	 * Blocks until the contact-sync latch opens. An interrupt is printed and the wait resumes, so
	 * only countDown ends it; with no latch yet it returns at once.
	 */
	private void waitForAccess() {
		if (mLatch != null) {
			while (true) {
				try {
					mLatch.await();
					break;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * deal with contact data
	 */
	private void storeOrUpdateContacts(ContactListInfo01 contactList) {
		String ownerId = String.valueOf(mService.getUserId(-1));
		// Without a signed-in user nothing is stored and the latch is not created.
		if ("-1".equals(ownerId)) {
			LogF.d("contact_tag", "storeOrUpdateContacts,userId is -1.return");
			return;
		}
		// The latch is static, so all instances share it. It is created on the first call with an
		// owner and counted down when the last page is stored. Once it reaches zero it stays open
		// for every later sync.
		if (mLatch == null) {
			mLatch = new CountDownLatch(1);
		}
		LogF.d("contact_tag", "current package index = "
				+ contactList.getPageIndex() + " total package count = "
				+ contactList.getPageCount());
		ContentResolver resolver = mService.getContentResolver();
		List<ContactGroup> contactGroups = contactList.getContactGroup();
		// State set on page 1 (id buffer, version, group and contact counts) is used by every
		// later page, so a sync that skips page 1 has none of it.
		if (contactList.getPageIndex() == 1) {
			allContactBuffer = new StringBuffer();
			allContactBuffer.append("(");
			mVersion = contactList.getVersion();

			Cursor queryGroupCursor = null;
			try {
				queryGroupCursor = resolver.query(
						PrinofenContract.CONTACT_GROUP_URI, null, null, null,
						null);
				if (queryGroupCursor != null)
					mGroupCount = queryGroupCursor.getCount();
			} finally {
				if (queryGroupCursor != null)
					queryGroupCursor.close();
			}

			Cursor queryContactCountCursor = null;
			try {
				queryContactCountCursor = resolver.query(
						PrinofenContract.CONTACT_URI, null, null, null, null);
				if (queryContactCountCursor != null) {
					mContactCount = queryContactCountCursor.getCount();
				}
			} finally {
				if (queryContactCountCursor != null)
					queryContactCountCursor.close();
			}

			ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
			if (contactGroups != null && !contactGroups.isEmpty()) {
				// With existing groups each server group is updated in place, and only those
				// matching no row are queued for insert.
				if (mGroupCount > 0) {
					StringBuffer buffer = new StringBuffer();
					List<String> groupIds = new ArrayList<String>();
					buffer.append("(");
					for (ContactGroup group : contactGroups) {
						buffer.append("?,");
						groupIds.add(group.getId());
						try {
							ContentValues contentValues = new ContentValues();
							contentValues.put("group_name",
									group.getName());
							contentValues.put("group_sort_key", hanZiZhuanPinYin(group.getName()));
							int count = resolver.update(
									PrinofenContract.CONTACT_GROUP_URI,
									contentValues,
									"group_id=?",
									new String[] { group.getId() });
							LogF.d("contact_tag", "update group,name="
									+ group.getName() + " id=" + group.getId()
									+ " count =" + count);
							if (count <= 0) {
								contentValues.put(
										"group_id",
										group.getId());
								ContentProviderOperation operation = ContentProviderOperation
										.newInsert(PrinofenContract.CONTACT_GROUP_URI)
										.withValues(contentValues).build();
								operations.add(operation);
							}
						} catch (Throwable throwable) {
							throw throwable;
						}
					}
					// The placeholder list always has one more "?" than the server groups, filled
					// with "0", so group 0 is never deleted. For server groups 5 and 7 the clause
					// is "group_id not in (?,?,?)" with 5, 7, 0.
					buffer.append("?)");
					groupIds.add("0");
					String[] groupIdArgs = groupIds
							.toArray(new String[groupIds.size()]);
					// Groups gone from the server lose their group row and every relation row
					// pointing at them.
					int deletedGroupCount = resolver.delete(
							PrinofenContract.CONTACT_GROUP_URI,
							"group_id not in "
									+ buffer.toString(),
							groupIdArgs);
					int relation = resolver.delete(
							PrinofenContract.CONTACT_GROUP_RELATION_URI,
							"group_id not in "
									+ buffer.toString(),
							groupIdArgs);
					LogF.d("contact_tag", "delete group count = "
							+ deletedGroupCount + ",relationCount=" + relation
							+ " delete not in id = " + groupIds.toString());
				} else {
				// With no local groups every server group is inserted, and no deletion is needed.
				for (ContactGroup contactGroup : contactGroups) {
					ContentValues contentValues = new ContentValues();
					contentValues.put("group_id",
							contactGroup.getId());
					contentValues.put("group_name",
							contactGroup.getName());
					contentValues.put("group_sort_key", hanZiZhuanPinYin(contactGroup.getName()));
					ContentProviderOperation operation = ContentProviderOperation
							.newInsert(PrinofenContract.CONTACT_GROUP_URI).withValues(contentValues)
							.build();
					operations.add(operation);
				}
				}
				LogF.d("contact_tag", "insert CONTACT_GROUP_URI"
						+ ",count = " + operations.size());
			}
			try {
				resolver.applyBatch("cn.com.prinofen.sdk",
						operations);
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (OperationApplicationException e) {
				e.printStackTrace();
			}
			// This broadcast follows page 1 only, after its groups are stored, and before its
			// buddies are written.
			Intent intent = new Intent(
					"first_batch_buddy_update_finish");
			mService.sendBroadcast(intent);
		}
		// Buddies, chat friends and blacklist of this package
		List<Buddy> buddies = contactList.getBuddies();
		List<Buddy> chatFriends = contactList.getChatfriends();
		List<Buddy> blacklist = contactList.getBlackList();
		// Blacklisted ids are gathered before the buddies are written, so fillContent and
		// updateBuddies on this page already see them.
		if (blacklist != null && blacklist.size() > 0) {
			if (mBlackBuddies == null) {
				mBlackBuddies = new ArrayList<Integer>();
			}
			for (Buddy buddy : blacklist) {
				mBlackBuddies.add(buddy.getUserId());
			}
		}
		// An empty contact table takes the bulk insert path; a populated one merges so that
		// unchanged contacts keep their rows.
		if (mContactCount <= 0) {
			insertBuddies(buddies, -1);
			insertBuddies(chatFriends, 3);
		} else {
			// Ids are added to the buffer before updateBuddies, because that call removes matched
			// buddies from the list.
			if (buddies != null && buddies.size() > 0) {
				for (Buddy buddy : buddies) {
					allContactBuffer.append(buddy.getUserId()).append(",");
				}
				updateBuddies(buddies);
			}
			if (chatFriends != null && chatFriends.size() > 0) {

				for (Buddy buddy : chatFriends) {
					allContactBuffer.append(buddy.getUserId()).append(",");
				}
				updateBuddies(chatFriends);
			}
		}
		// Delete the contacts that are not in the server's list
		if (contactList.getPageIndex() == contactList.getPageCount()
				&& mContactCount > 0) {
			// The trailing comma is removed before closing the list. For ids 3 and 9 the clause
			// becomes "user_id not in (3,9)".
			allContactBuffer.deleteCharAt(allContactBuffer.length() - 1);
			allContactBuffer.append(")");
			LogF.d("contact_tag", "allContactBuffer = " + allContactBuffer);
			int delCount = resolver.delete(
					PrinofenContract.CONTACT_URI,
					"user_id not in "
							+ allContactBuffer.toString(), null);
			int relCount = resolver.delete(
					PrinofenContract.CONTACT_GROUP_RELATION_URI,
					"user_id not in "
							+ allContactBuffer.toString()
							+ " and ower_id=?", new String[] { ownerId });
			LogF.d("contact_tag", "delete contact count = " + delCount
					+ " relCount = " + relCount);
		}
		// After all, contact update is complete
		if (contactList.getPageIndex() == contactList.getPageCount()) {
			ContentValues values = new ContentValues();
			values.put("contact_version", mVersion);
			int updateNum = resolver.update(PrinofenContract.USER_URI, values,
					"_id=?", new String[] { ownerId });
			// countDown releases any presence update waiting in waitForAccess.
			mLatch.countDown();
			LogF.d("contact_tag",
					"contact has save update,can update precence,version = "
							+ mVersion + " updateNum=" + updateNum);
			// The blacklist is dropped at the end of the sync, so fillContent outside a sync
			// writes is_blocked 0 when check is true.
			if (mBlackBuddies != null) {
				mBlackBuddies.clear();
				mBlackBuddies = null;
			}
		}

	}

	/**
	 * Deletes the contact-group relations of the given buddies. The first buddy's id is always
	 * placed in the list, and each buddy with a contact list id is added again after a comma.
	 */
	private void batchDeleteContactGroupRelationByUserIds(List<Buddy> buddies) {
		int size;
		if (buddies == null || buddies.isEmpty()) {
			return;
		}
		// For buddy 4 with list "1" and buddy 6 without one, the list is "(4,4)" and only buddy
		// 4's relations go. With no contact list ids at all the list is "(6)" with no comma, and
		// nothing is deleted.
		StringBuffer buffer = new StringBuffer();
		buffer.append("(");
		buffer.append(buddies.get(0).getUserId());
		size = buddies.size();
		for (int index = 0; index < size; index++) {
			if (!TextUtils.isEmpty(buddies.get(index).getContactListId())) {
				buffer.append(",");
				buffer.append(buddies.get(index).getUserId());
			}
		}
		buffer.append(")");
		if (buffer.toString().contains(",")) {
			mService.getContentResolver().delete(
					PrinofenContract.CONTACT_GROUP_RELATION_URI,
					"user_id IN "
							+ buffer.toString(), null);
		}
		buffer.delete(0, buffer.length());
	}

	/**
	 * insert buddies
	 * 
	 * @param buddies
	 *            buddies which from the server
	 * @param listType
	 *            the list type of the buddies
	 */
	private void insertBuddies(List<Buddy> buddies, int listType) {
		long beginTime = System.currentTimeMillis();
		if (buddies == null || buddies.isEmpty()) {
			return;
		}
		String ownerId = String.valueOf(mService.getUserId(-1));
		if (TextUtils.equals(ownerId, "-1")) {
			return;
		}
		// Old relation rows are deleted first, so the inserts below cannot duplicate them.
		batchDeleteContactGroupRelationByUserIds(buddies);
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		if (buddies != null && buddies.size() > 0) {
			for (int index = 0; index < buddies.size(); index++) {
				Buddy buddy = buddies.get(index);
				if (!ownerId.equals(String.valueOf(buddy.getUserId()))) {
					ContentValues contentValues = new ContentValues();
					// Normal buddies go through the blacklist check; chat friends (type 3) use the
					// overload that forces contact_status 3.
					if (3 != listType) {
						fillContent(contentValues, buddy, true);

					} else {
						fillContent(contentValues, buddy, listType);

					}
					// update recent display title data
					final String nameTmp = contentValues
							.getAsString("local_name");
					// The recent title falls back from local name to nick name, mobile number,
					// then sid.
					String name_tmp = (TextUtils.isEmpty(nameTmp) ? contentValues
							.getAsString("nick_name")
							: nameTmp);
					if (TextUtils.isEmpty(name_tmp)) {
						name_tmp = contentValues
								.getAsString("mobile_no");
					}
					if (TextUtils.isEmpty(name_tmp)) {
						name_tmp = contentValues
								.getAsString("sid");
					}
					if (!TextUtils.isEmpty(name_tmp)) {
						updateRecentDisplay(String.valueOf(buddy.getUserId()),
								name_tmp);
					}
					// The owner is set again after fillContent so every inserted contact carries
					// this user's id.
					contentValues.put("ower_id", ownerId);
					PrinofenSdkProvider.resetContactValues(contentValues);
					ContentProviderOperation operation = ContentProviderOperation
							.newInsert(PrinofenContract.CONTACT_URI)
							.withValues(contentValues).build();
					operations.add(operation);

					ContentValues groupRelationValues = new ContentValues();
					String contactListId = buddy.getContactListId();
					groupRelationValues.put("ower_id",
							ownerId);
					// A contact list id may name several groups separated by ";", and parts that
					// are not digits become group 0. For example "12;ab;7" yields relations to
					// groups 12, 0 and 7.
					if (!TextUtils.isEmpty(contactListId)) {
						if (contactListId.contains(";")) {
							String[] split = contactListId.split(";");
							int size = split.length;
							for (int i = 0; i < size; i++) {
								if (!MatcherUtil.isDigit(split[i])) {
									split[i] = "0";
								}
								groupRelationValues.put(
										"group_id",
										split[i]);
								groupRelationValues
										.put("user_id",
												buddy.getUserId());
								ContentProviderOperation operation2 = ContentProviderOperation
										.newInsert(
												PrinofenContract.CONTACT_GROUP_RELATION_URI)
										.withValues(groupRelationValues).build();
								operations.add(operation2);
							}
						} else {
							if (!MatcherUtil.isDigit(contactListId)) {
								contactListId = "0";
							}
							groupRelationValues.put(
									"group_id",
									contactListId);
							groupRelationValues.put(
									"user_id",
									buddy.getUserId());
							ContentProviderOperation operation2 = ContentProviderOperation
									.newInsert(PrinofenContract.CONTACT_GROUP_RELATION_URI)
									.withValues(groupRelationValues).build();
							operations.add(operation2);
						}
					}
				}
			}
		}

		// A failed batch is only printed and leaves no partial retry.
		try {
			mService.getContentResolver().applyBatch(
					"cn.com.prinofen.sdk", operations);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
		LogF.d("contact_tag", "batch insert finish,size = " + operations.size()
				+ "time = " + (System.currentTimeMillis() - beginTime));

	}

	/**
	 * update buddies
	 */
	private void updateBuddies(List<Buddy> buddies) {
		String ownerId = String.valueOf(mService.getUserId(-1));
		if (TextUtils.equals(ownerId, "-1")) {
			return;
		}
		ContentResolver resolver = mService.getContentResolver();
		StringBuffer buddyIdBuffer = new StringBuffer();
		buddyIdBuffer.append("(");
		// Blacklisted ids are left out of the lookup, so blacklisted buddies match no row and are
		// skipped again in the insert pass below.
		for (Buddy buddy : buddies) {
			if (mBlackBuddies != null
					&& mBlackBuddies.contains(buddy.getUserId()))
				continue;
			buddyIdBuffer.append(buddy.getUserId()).append(",");
		}
		if (buddyIdBuffer.charAt(buddyIdBuffer.length() - 1) == ',') {
			buddyIdBuffer.deleteCharAt(buddyIdBuffer.length() - 1);
		}
		buddyIdBuffer.append(")");
		Cursor cursor = null;
		try {
			cursor = resolver.query(PrinofenContract.CONTACT_URI, new String[] {
					"user_id",
					"local_name" },
					"user_id in "
							+ buddyIdBuffer.toString(), null, null);
			// When none of these buddies has a stored row yet, the matching pass is skipped and
			// all of them are inserted below.
			if (cursor != null && cursor.moveToFirst()) {
			// Relation rows are cleared once for the whole list before the first existing row is
			// handled.
			batchDeleteContactGroupRelationByUserIds(buddies);
			do {
				int userId = cursor.getInt(0);
				String localNameOld = cursor.getString(1);
				Iterator<Buddy> it = buddies.iterator();
				while (it.hasNext()) {
					final Buddy buddy = it.next();
					if (buddy.getUserId() != userId)
						continue;
					ContentValues values = new ContentValues();
					// Only local_name is compared with the stored value; other fields of an
					// existing contact are not changed on this path.
					if (!TextUtils.equals(localNameOld, buddy.getLocalName())) {
						values.put("local_name",
								buddy.getLocalName());
					}
					if (values.size() > 0) {
						if (values.getAsString("local_name") != null)
							PrinofenSdkProvider.resetPinyinValue(values,
									buddy.getLocalName());
						int count = resolver.update(
								PrinofenContract.CONTACT_URI,
								values,
								"user_id=?",
								new String[] { String.valueOf(buddy
										.getUserId()) });
						LogF.d("contact_tag", "buddy localName change,"
								+ "from [" + localNameOld + "]  to "
								+ buddy.getLocalName() + " update count = "
								+ count);
					}
					// Relations are inserted one by one with the same ";" split and non-digit-to-0
					// rule as insertBuddies.
					ContentValues groupRelationValues = new ContentValues();
					String contactListId = buddy.getContactListId();
					groupRelationValues.put("ower_id",
							ownerId);
					if (!TextUtils.isEmpty(contactListId)) {
						if (contactListId.contains(";")) {
							String[] split = contactListId.split(";");
							int size = split.length;
							for (int i = 0; i < size; i++) {
								if (!MatcherUtil.isDigit(split[i])) {
									split[i] = "0";
								}
								groupRelationValues.put(
										"group_id",
										split[i]);
								groupRelationValues
										.put("user_id",
												buddy.getUserId());
								resolver.insert(
										PrinofenContract.CONTACT_GROUP_RELATION_URI,
										groupRelationValues);
								LogF.d("contact_tag",
										"ContactGroupRelation add,content = "
												+ groupRelationValues);
							}
						} else {
							if (!MatcherUtil.isDigit(contactListId)) {
								contactListId = "0";
							}
							groupRelationValues.put(
									"group_id",
									contactListId);
							groupRelationValues.put(
									"user_id",
									buddy.getUserId());
							resolver.insert(
									PrinofenContract.CONTACT_GROUP_RELATION_URI,
									groupRelationValues);
							LogF.d("contact_tag",
									"ContactGroupRelation add,content = "
											+ groupRelationValues);
						}
					}
					// Removing the matched buddy leaves only buddies without a stored row in the
					// list for the insert pass.
					it.remove();
					break;
				}
			} while (cursor.moveToNext());
			}
			// Remaining buddies are new contacts; blacklisted ones and the signed-in user are
			// skipped.
			if (!buddies.isEmpty()) {
				for (Buddy buddy : buddies) {
					if (null != mBlackBuddies
							&& mBlackBuddies.contains(buddy.getUserId()))
						continue;
					if (ownerId.equals(String.valueOf(buddy.getUserId())))
						continue;
					ContentValues values = new ContentValues();
					fillContent(values, buddy, false);
					PrinofenSdkProvider.resetContactValues(values);
					values.put("ower_id", ownerId);
					resolver.insert(PrinofenContract.CONTACT_URI, values);
					LogF.d("contact_tag", "add buddy,content = " + buddy);
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * Rewrites contact-group relations for the given buddies. Old rows are deleted first, then new
	 * rows are inserted in batches. buddies must not be null; both callers check this.
	 */
	private void batchInsertGroupRelations(List<Buddy> buddies) {
		batchDeleteContactGroupRelationByUserIds(buddies);
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		// A batch is applied when at least 400 operations are queued after a buddy, or after the
		// last buddy. Three buddies with 250 groups each give batches of 500 and 250.
		int operationCountPerTime = 400;
		int size = buddies.size();
		for (int index = 0; index < size; index++) {
			Buddy buddy = buddies.get(index);
			String contactListId = buddy.getContactListId();
			// A buddy without a contact list id adds no operation, but still counts for the
			// last-buddy flush.
			if (!TextUtils.isEmpty(contactListId)) {
				if (contactListId.contains(";")) {
					String[] split = contactListId.split(";");
					int len = split.length;
					for (int i = 0; i < len; i++) {
						if (!MatcherUtil.isDigit(split[i])) {
							split[i] = "0";
						}
						ContentValues values = new ContentValues();
						values.put("user_id",
								buddy.getUserId());
						values.put("group_id", split[i]);
						ContentProviderOperation operation = ContentProviderOperation
								.newInsert(PrinofenContract.CONTACT_GROUP_RELATION_URI)
								.withValues(values).build();
						operations.add(operation);
					}
				} else {
					if (!MatcherUtil.isDigit(contactListId)) {
						contactListId = "0";
					}
					ContentValues values = new ContentValues();
					values.put("user_id",
							buddy.getUserId());
					values.put("group_id", contactListId);
					ContentProviderOperation operation = ContentProviderOperation
							.newInsert(PrinofenContract.CONTACT_GROUP_RELATION_URI)
							.withValues(values).build();
					operations.add(operation);
				}
			}
			// batch insert,400 entries per time
			if (operations.size() >= operationCountPerTime || index == size - 1) {
				long beginTime = System.currentTimeMillis();
				LogF.d("ContactTag", "--begin batch insert," + "size="
						+ operations.size());
				try {
					mService.getContentResolver().applyBatch(
							"cn.com.prinofen.sdk", operations);
					LogF.d("ContactTag",
							"--batch insert finish,time="
									+ (System.currentTimeMillis() - beginTime));
				} catch (RemoteException e) {
					e.printStackTrace();
				} catch (OperationApplicationException e) {
					e.printStackTrace();
				}
				operations.clear();
			}
		}
	}

	/**
	 * Collects the target of every recent-conversation row; the set is empty when there are none.
	 */
	private Set<String> getRecentTarget() {
		Set<String> targetSet = new HashSet<String>();
		Cursor cursor = null;
		try {
			cursor = mService.getContentResolver().query(
					PrinofenContract.RECENT_CONVERSATION_URI,
					new String[] { "target" },
					null, null, null);
			if (cursor == null || !cursor.moveToFirst())
				return targetSet;
			do {
				targetSet.add(cursor.getString(0));
			} while (cursor.moveToNext());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return targetSet;
	}

	/**
	 * sync the display title of the recent conversation with the buddy's name
	 * 
	 * @param buddy
	 *            the buddy whose name is used
	 * @param recentTarget
	 *            targets of the recent conversations
	 */
	private void syncRecentData(Buddy buddy, Set<String> recentTarget) {
		int userId = buddy.getUserId();
		if (recentTarget.isEmpty()
				|| !recentTarget.contains(String.valueOf(userId))) {
			return;
		}
		String displayName = buddy.getLocalName();
		// Only null names fall through, so an empty local name becomes an empty title instead of
		// falling back to the nick name.
		if (displayName == null) {
			displayName = buddy.getNickName();
		}
		if (displayName == null) {
			displayName = buddy.getMobileNo();
		}
		ContentValues values = new ContentValues();
		if (displayName != null) {
			values.put("display_title",
					displayName);
			mService.getContentResolver().update(
					PrinofenContract.RECENT_CONVERSATION_URI, values,
					"target=?",
					new String[] { String.valueOf(userId) });
			LogF.d("ContactTag", "update recent table,displayTitle="
					+ displayName);
		}
	}

	/**
	 * Copies profile fields from a presence push of the signed-in user. Returns whether at least
	 * one of nick name, impresa, portrait crc or mobile number was present.
	 */
	private boolean fillPersonalContentFromPresence(ContentValues values,
			Buddy buddyInfo, String userId) {
		boolean success = false;
		if (buddyInfo.getNickName() != null) {
			success = true;
			values.put("nick_name", buddyInfo.getNickName());
		}
		if (buddyInfo.getImpresa() != null) {
			if (!success) {
				success = true;
			}
			values.put("impresa", buddyInfo.getImpresa());
		}
		if (buddyInfo.getPortraitCrc() != null) {
			if (!success) {
				success = true;
			}
			values.put("portrait_crc", buddyInfo.getPortraitCrc());
			Cursor c = null;
			String oldCrc = null;
			try {
				c = mService.getContentResolver().query(PrinofenContract.USER_URI,
						new String[] { "portrait_crc" }, "_id=?",
						new String[] { userId }, null);
				if (c != null && c.moveToFirst()) {
					oldCrc = c.getString(c.getColumnIndex("portrait_crc"));
				}
				// A crc that differs from the stored one, including when none is stored, sets
				// need_sync_photo.
				if (!buddyInfo.getPortraitCrc().equals(oldCrc)) {
					values.put("need_sync_photo", 1);
				}
			} finally {
				if (c != null)
					c.close();
			}
		}
		if (buddyInfo.getMobileNo() != null) {
			if (!success) {
				success = true;
			}
			values.put("mobile_no", buddyInfo.getMobileNo());
		}
		return success;
	}

	private void fillPersonalContentFromSyncUserInfo(ContentValues values,
			Personal personalInfo, String userId, UserInfoScore userInfoScore) {
		// version is always written; every other field only when the push carries it.
		values.put("version", personalInfo.getVersion());
		if (personalInfo.getRegisterEmail() != null)
			values.put("register_email", personalInfo.getRegisterEmail());
		if (personalInfo.getMobileNo() != null)
			values.put("mobile_no", personalInfo.getMobileNo());
		if (personalInfo.getUri() != null)
			values.put("uri", personalInfo.getUri());
		if (personalInfo.getName() != null)
			values.put("name", personalInfo.getName());
		if (personalInfo.getNickname() != null)
			values.put("nick_name", personalInfo.getNickname());
		if (personalInfo.getGender() != null)
			values.put("gender", personalInfo.getGender());
		if (personalInfo.getImpresa() != null)
			values.put("impresa", personalInfo.getImpresa());
		if (personalInfo.getPortraitCrc() != null) {
			Cursor c = null;
			String oldCrc = null;
			try {
				c = mService.getContentResolver().query(PrinofenContract.USER_URI,
						new String[] { "portrait_crc" }, "_id=?",
						new String[] { userId }, null);
				if (c != null && c.moveToFirst()) {
					oldCrc = c.getString(c.getColumnIndex("portrait_crc"));
				}
				if (!personalInfo.getPortraitCrc().equals(oldCrc)) {
					values.put("need_sync_photo", 1);
				}
				values.put("portrait_crc", personalInfo.getPortraitCrc());
			} finally {
				if (c != null)
					c.close();
			}
		}
		if (personalInfo.getBirthDate() != null)
			values.put("birth_date", personalInfo.getBirthDate());
		if (personalInfo.getUserRegion() != null)
			values.put("user_region", personalInfo.getUserRegion());
		// Score value, level and level score are written only when the push includes a score.
		if (userInfoScore != null) {
			values.put("score_value", userInfoScore.getValue());
			values.put("score_level", userInfoScore.getLevel());
			values.put("score_exp", userInfoScore.getLevelScore());
		}

	}

    /**
     * Contact values for the sync paths that pass a list type. version and owner are always
     * written, and there is no portrait crc comparison or blacklist handling.
     */
    private void fillContent(ContentValues value, Buddy buddy, int dgStatus) {
        LogF.d("buddyfill2", buddy.toString());
        String displayName = buddy.getLocalName();
        String nickName = buddy.getNickName();
        if (buddy.getImpresa() != null) {
            value.put("impresa", buddy.getImpresa());
        }
        if (displayName != null) {
            value.put("local_name", displayName);
        }
        if (buddy.getUri() != null) {
            value.put("uri", buddy.getUri());
        }
        if (nickName != null) {
            value.put("nick_name", nickName);
        }
        if (buddy.getPortraitCrc() != null) {
            value.put("portrait_crc", buddy.getPortraitCrc());
        }
        if (buddy.getSid() != 0) {
            value.put("sid", buddy.getSid());
        }
        if (buddy.getUserId() != 0) {
            value.put("user_id", buddy.getUserId());
        }

        // A dgStatus of 3 forces contact_status 3. Any other value takes the buddy's relation
        // status, and only when it is all digits.
        if (3 != dgStatus) {
            if (MatcherUtil.isDigit(buddy.getRelationStatus())) {
                value.put("contact_status", Integer.valueOf(buddy.getRelationStatus()));

            }
        } else {
            value.put("contact_status", dgStatus);
        }
        if (buddy.getMobileNo() != null) {
            value.put("mobile_no", buddy.getMobileNo());
        }
        value.put("ower_id", mService.getUserId(-1));
        value.put("version", buddy.getPersonalVersion());
        // 获取联系人短信在线状态
        if (buddy.getSmsOnlineStatus() != null) {
            value.put("sms_online_status", buddy.getSmsOnlineStatus());
        }
        if (buddy != null) {
            if (buddy.getCarrier() != null) {
                value.put("carrier", buddy.getCarrier());
            }

        }
    }

    /**
     * 抽取方法，封装联系人对象
     *
     * @param value 联系人
     * @param buddy buddy
     * @param check 是否验证黑名单
     */
    private void fillContent(ContentValues value, Buddy buddy, boolean check) {
        LogF.d("buddyfill1", buddy.toString());
        String displayName = buddy.getLocalName();
        String nickName = buddy.getNickName();
        if (buddy.getImpresa() != null) {
            value.put("impresa", buddy.getImpresa());
        }
        if (displayName != null) {
            value.put("local_name", displayName);
        }
        if (buddy.getUri() != null) {
            value.put("uri", buddy.getUri());
        }
        if (nickName != null) {
            value.put("nick_name", nickName);
        }
        if (buddy.getPortraitCrc() != null) {
            // need_download_photo is set when the pushed crc differs from the one stored for this
            // user id, or when no crc is stored.
            Cursor cursor = null;
            String oldUserCrc = null;
            try {
                cursor = mService.getContentResolver().query(
                        PrinofenContract.CONTACT_URI,
                        new String[] { "portrait_crc" },
                        "user_id=?",
                        new String[] { buddy.getUserId() + "" }, null);
                if (cursor != null && cursor.moveToFirst()) {
                    oldUserCrc = cursor.getString(cursor
                            .getColumnIndex("portrait_crc"));
                }
                if (!buddy.getPortraitCrc().equals(oldUserCrc)) {
                    value.put("need_download_photo", 1);
                }
                value.put("portrait_crc", buddy.getPortraitCrc());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (buddy.getSid() != 0) {
            value.put("sid", buddy.getSid());
        }
        if (MatcherUtil.isDigit(buddy.getRelationStatus())) {
            value.put("contact_status", Integer.valueOf(buddy.getRelationStatus()));
        }
        if (buddy.getMobileNo() != null) {
            value.put("mobile_no", buddy.getMobileNo());
        }
        if (buddy.getPersonalVersion() != 0) {
            value.put("version", buddy.getPersonalVersion());
        }
        if (buddy.getSmsOnlineStatus() != null) {
            value.put("sms_online_status", buddy.getSmsOnlineStatus());
        }
        if (buddy != null) {
            if (buddy.getCarrier() != null) {
                value.put("carrier", buddy.getCarrier());
            }
            // 如果有运营商状态，才更新
            if (buddy.hasValue(15)) {
                value.put("carrier_status", buddy.getCarrierStatus());
            }
            if (buddy.getPremission() != null) {
                value.put("premission", buddy.getPremission());
            }
            if (buddy.getBasicServiceStatus() != null) {
                value.put("basicServiceStatus", buddy.getBasicServiceStatus());
            }
        }
        // During a sync, every contact already marked blocked in the database is added to
        // mBlackBuddies, so stored blocks survive this write.
        if (mBlackBuddies != null) {
            Cursor cursor = null;
            try {
                cursor = mService.getContentResolver().query(PrinofenContract.CONTACT_URI,
                        new String[] { "user_id" },
                        "is_blocked=?",
                        new String[] { String.valueOf(1) }, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            mBlackBuddies.add(cursor.getInt(0));
                        } while (cursor.moveToNext());
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        int userId = buddy.getUserId();
        if (userId != 0) {
            value.put("user_id", userId);
        }
        // Outside a contact sync mBlackBuddies is null, so check=true writes is_blocked 0.
        if (check) {
            if (mBlackBuddies != null && mBlackBuddies.contains(userId)) {
                value.put("is_blocked", 1);
            } else {
                value.put("is_blocked", 0);
            }
        }
    }

    /**
     * Stores a discussion-group message as one row per text or picture segment. Picture segments
     * are registered with mDgPicMsgHolder. The group's recent row gets the last segment, prefixed
     * with the sender's name when another member sent it.
     */
    private void doReceiveDgMsg(SocketResponse response) {
        LogF.d("picture", "90155 doReceiveDgMsg()");
        BNDGReceiveMessageReqArgs dgMsg = (BNDGReceiveMessageReqArgs) response.getProtoEntity();
        String msgId = dgMsg.getMessageId();
        // Duplicates within the last 50 ids are dropped. No acknowledgement is sent for
        // discussion-group messages in either case.
        if (duiplicateMsg(msgId)) {
            return;
        }

        ContentValues messageValue = new ContentValues();
        messageValue.put("msg_id", msgId);
        messageValue.put("content_type", dgMsg.getContentType());
        SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        messageValue.put("create_date", dateFmt.format(new Date()));
        messageValue.put("send_sort_key",

        System.currentTimeMillis());
        messageValue.put("send_flag", "1");

        // The one-argument URLDecoder.decode uses the platform default charset.
        String nickName = URLDecoder.decode(dgMsg.getNickName());
        messageValue.put("sender_nick_name", nickName);
        messageValue.put("sender_user_id", dgMsg.getSenderUserId());
        messageValue.put("receive_user_url", dgMsg.getSenderUri());
        messageValue.put("target", dgMsg.getFromGroupUri());
        int messageCategory = 2;
        messageValue.put("message_category", messageCategory);
        String originalContet = dgMsg.getMessageContent();
        // 解析消息内容，将消息内容分解为文本和图片
        ArrayList<MsgSpliter.SpliteMsg> msgList = MsgSpliter.spliteMessage(originalContet, mService);
        for (MsgSpliter.SpliteMsg msg : msgList) {
            ContentValues dividedMessageValue = new ContentValues(messageValue);
            if (msg.isPicture) {
                File imageFile = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE), msg.content);
                dividedMessageValue.put("content",
                        imageFile.getPath());
                dividedMessageValue.put("message_type", 2);
            } else {
                dividedMessageValue.put("content", msg.content);
                dividedMessageValue.put("message_type", 1);
            }
            Uri uri = mService.getContentResolver().insert(PrinofenContract.MESSAGE_URI,
                    dividedMessageValue);
            // insertRichTextMessage acts only on picture segments that were stored; text segments
            // pass through unchanged.
            insertRichTextMessage(mDgPicMsgHolder, msg, uri);

        }

        // The last segment decides the summary type and content. At least one segment is expected
        // from MsgSpliter.spliteMessage.
        MsgSpliter.SpliteMsg msg = msgList.get(msgList.size() - 1);
        ContentValues value = new ContentValues();
        value.put("last_active_date",
                DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        value.put("send_sort_key", System.currentTimeMillis());
        value.put("target", dgMsg.getFromGroupUri());
        value.put("message_category", 2);

        value.put("sender_nickname", URLDecoder.decode(dgMsg
                .getNickName()));
        if (msg.isPicture) {
            value.put("message_type", 2);
        } else {
            value.put("message_type", 1);
        }
        // 别人发送的群消息，显示的内容前面要加发送者的昵称
        if (dgMsg.getSenderUserId() != mService.getUserId(-1)) {
            msg.content = URLDecoder.decode(dgMsg.getNickName()) + "：" + msg.content;
        }
        value.put("content", msg.content);
        Cursor cursorTmp = null;
        try {
            // The recent title is the stored group name. Without a group row, display_title is
            // left out of the values.
            cursorTmp = mService.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_URI,
                    new String[] { "group_name" },
                    "group_uri=?",
                    new String[] { dgMsg.getFromGroupUri() }, null);
            if (cursorTmp != null && cursorTmp.moveToFirst()) {
                value.put("display_title",
                        (cursorTmp.getString(0)));
            }
        } finally {
            if (cursorTmp != null) {
                cursorTmp.close();
            }
        }

        setUnReadCount(value, dgMsg.getFromGroupUri());

        // notify message center activity to update group message
        Intent i = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
        i.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID", dgMsg.getFromGroupUri());
        i.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 2);
        mService.sendBroadcast(i);

    }

    private void doDgGroupImageInfoNotify(SocketResponse response) {
        // Feeds thumbnail and file parts of a discussion-group picture into mDgPicMsgHolder, keyed
        // by file name. The rich-text row is written once the segment, a thumbnail and a file part
        // for that name have all been collected.
        BNDGReceiveShareContentReqArgs args = (BNDGReceiveShareContentReqArgs) response
                .getProtoEntity();
        if (args != null) {
            DGShareContent shareContent = args.getShareContent();
            DGShareContentThumb shareContentThumb = shareContent.getThumb();
            if (shareContentThumb != null) {
                Log.d("picture", "90160 doDgGroupImageInfoNotify() thumb = "
                        + shareContentThumb.toString());
                String fileName = shareContentThumb.getFilename();
                mDgPicMsgHolder.addMessageBody(fileName, shareContentThumb);
            }
            DGShareContentFile shareContentFile = shareContent.getFile();
            if (shareContentFile != null) {
                Log.d("picture", "90160 doDgGroupImageInfoNotify() contentFile = "
                        + shareContentFile.toString());
                String fileName = shareContentFile.getFilename();
                mDgPicMsgHolder.addMessageBody(fileName, shareContentFile);
            }
        }
    }

    private void doImageInfoNotify(SocketResponse response) {
        // Writes the image data of a one-to-one picture, then points the message and rich-text
        // rows stored for it to the file.
        ContentResolver resolver = mService.getContentResolver();
        BNMMSendImageNotifyReqArsg args = (BNMMSendImageNotifyReqArsg) response.getProtoEntity();
        // Images whose file type is "unknown" are ignored.
        if (args == null || !args.getFileType().equals("unknown")) {
            byte[] datas;
            try {
                // Invalid Base64 data ends the method before any file or row is touched.
                datas = Base64.decode(args.getImgData(), 0);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            File imgDir = new File(String.valueOf(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE)));
            File imgFile = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE),
                    args.getFileName());
            // The file must resolve inside the image directory. A name such as "../x.jpg" is
            // refused before any byte is written.
            if (!isInsideDir(imgDir, imgFile)) {
                LogF.d("ReceiverLogic", "doImageInfoNotify invalid file name");
                return;
            }
            FileUtil.writeBytesToFile(imgFile, datas, true);

            // update message db

            // update pic state
            ContentValues messageValue = new ContentValues();
            messageValue.put("content", imgFile.getAbsolutePath());
            messageValue.put("read_status", 1);
            messageValue.put("receive_type", 1);
            SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            messageValue.put("create_date", dateFmt.format(new Date()));
            messageValue.put("message_type", 2);

            ContentValues messageBody = new ContentValues();
            messageBody.put("rich_message_type", 2);
            messageBody.put("size", args.getFileSize());
            String downloadUri = args.getDownloadUri();
            // A download uri, when present, is stored as the rich row's url; otherwise the local
            // file path becomes save_path.
            if (!TextUtils.isEmpty(downloadUri)) {
                messageBody.put("url", downloadUri);
            } else {
                // set message body save path
                messageBody.put("save_path", imgFile.getAbsolutePath());
            }
            messageBody.put("receive_status", 0);
            // Both rows are found by the plain image path, the value storeOrUpdateConversation put
            // into file_md5 and content for a picture segment of the same name. The message
            // content then holds the absolute path.
            resolver.update(PrinofenContract.RICH_TEXT_MESSAGE_URI, messageBody,
                    "file_md5=?", new String[] { imgFile.getPath() });
            resolver.update(PrinofenContract.MESSAGE_URI, messageValue,
                    "content=?", new String[] { imgFile.getPath() });

        }

    }

    /**
     * Tells whether file resolves inside dir, comparing canonical paths so ".." parts and links
     * are resolved first.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            // The trailing separator keeps a sibling with a longer name from passing. With base
            // "/data/img", "/data/img2/a" does not start with "/data/img/".
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Stores a server system message once per msg_id, bumps the system target's recent row, and
     * broadcasts.
     */
    private void doSystemMessageNotify(SocketResponse response) {
        BNSystemMessageReqArgs systemMsg = (BNSystemMessageReqArgs) response.getProtoEntity();
        ContentValues msg = new ContentValues();
        ContentResolver resolver = mService.getContentResolver();
        msg.put("msg_content", systemMsg.getMsgContent());
        msg.put("auto", systemMsg.getAuto());
        msg.put("begin_time", systemMsg.getBeginTime());
        msg.put("content_type", systemMsg.getContentType());
        msg.put("domain_value", systemMsg.getDomainValue());
        msg.put("end_time", systemMsg.getEndTime());
        msg.put("event_type", systemMsg.getEventType());
        msg.put("mini", systemMsg.getMini());
        msg.put("msg_create_time",
                DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        msg.put("msg_id", systemMsg.getMsgId());
        msg.put("msg_type", systemMsg.getMsgType());
        msg.put("msg_url", systemMsg.getMsgUrl());
        msg.put("show_once", systemMsg.getShowOnce());
        msg.put("msg_operation_type", 3);

        Cursor c = null;
        try {
            // A msg_id already stored ends the method before the recent row and broadcast, so a
            // repeated push changes nothing.
            c = resolver.query(PrinofenContract.SYSTEM_MESSAGE_URI, null, "msg_id =?",
                    new String[] { String.valueOf(systemMsg.getMsgId()) }, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    return;
                }
            }
            resolver.insert(PrinofenContract.SYSTEM_MESSAGE_URI, msg);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        LogF.d("ReceiverLogic", "doSystemMessageNotify " + msg);
        // For message center

        msg.clear();
        // The recent summary shows the message text with message_type 1.
        msg.put("message_category", 3);
        msg.put("message_type", 1);

        msg.put("content", systemMsg.getMsgContent());
        msg.put("last_active_date",
                DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        msg.put("send_sort_key", System.currentTimeMillis());

        msg.put("target", "default_chattarget_system");
        setUnReadCount(msg, "default_chattarget_system");
        // notify message center activity to update system message
        Intent i = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
        i.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID", "default_chattarget_system");
        i.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 3);
        mService.sendBroadcast(i);
    }

    /**
     * Syncs the group list. Groups gone from the server are deleted, kept ones get their identity
     * updated, and new ones are staged in mOperationsAddGroupList until batchUpdatePgInfo has
     * their details. The list version is stored at the end.
     */
    private void doGetPgGroupList(SocketResponse response) {
        BNPGGroupListV5ReqArgs p = (BNPGGroupListV5ReqArgs) response.getProtoEntity();
        // An empty or missing list returns early, so no local group is deleted.
        if (p.getGroups() == null || p.getGroups().size() <= 0) {
            return;
        }
        String versionCrm = p.getVersion();
        String versionDB = null;
        Cursor c = null;
        try {
            // The user table is read without a selection, and only the first row's version is
            // used.
            c = mService.getContentResolver().query(PrinofenContract.USER_URI,
                    new String[] { "pg_group_version" }, null, null, null);
            if (c != null && c.moveToFirst()) {
                versionDB = c.getString(c.getColumnIndex("pg_group_version"));
            }
        } catch (Exception e) {
            LogF.d("ReceiverLogic", "method doGetPgGroupList has exception:" + e.getMessage());
        } finally {
            if (c != null) {
                c.close();
                c = null;
            }
        }
        // An unchanged version returns early only when no new groups are still staged; otherwise
        // the list is applied again.
        if ((mOperationsAddGroupList == null)
                && (!TextUtils.isEmpty(versionDB) && versionDB.equals(versionCrm))) {
            return;
        }
        List<BNPGGroupListReq> pgGrouplist = p.getGroups();
        int size = pgGrouplist.size();
        if (size > 0 && mOperationsAddGroupList == null) {
            mOperationsAddGroupList = new HashMap<String, ContentValues>();
        }
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(
                size);
        List<String> pgGroupListOldUri = new ArrayList<String>();
        try {
            c = mService.getContentResolver().query(PrinofenContract.GROUP_URI,
                    new String[] { "group_uri" }, null, null, null);
            if (c != null && c.getCount() > 0) {
                for (; c.moveToNext();) {
                    pgGroupListOldUri
                            .add(c.getString(c.getColumnIndex("group_uri")));
                }
            }
        } catch (Exception e) {
            LogF.d("ReceiverLogic", "method doGetPgGroupList has exception:" + e.getMessage());
        } finally {
            if (c != null) {
                c.close();
                c = null;
            }
        }
        List<String> pgGroupListNewUri = new ArrayList<String>();
        for (BNPGGroupListReq g : pgGrouplist) {
            String pgGroupUri = g.getUri();
            pgGroupListNewUri.add(pgGroupUri);
            // Only uris absent from the local table are staged. The same uri may be pushed several
            // times, and the staged values are then copied and extended.
            if (!pgGroupListOldUri.contains(pgGroupUri)) {
                ContentValues v;
                // 同一个群组uri可能被推送多条，如果该uri已经在mOperationsAddGroupList中，
                // 就在已有内容上加上新的内容
                if (mOperationsAddGroupList.containsKey(pgGroupUri)) {
                    v = new ContentValues(mOperationsAddGroupList.get(pgGroupUri));
                } else {
                    v = new ContentValues();
                }
                v.put("group_uri", pgGroupUri);
                v.put("identity", g.getIdentity());
                v.put("need_download_photo", 1);
                // identify_sort is 1 when the identity parses to 4, otherwise 0, so the identity
                // must be a numeric string.
                v.put("identify_sort", Integer.valueOf(g.getIdentity()) == 4 ? 1
                        : 0);
                // 为点对点群组分配一个identifySort值
                mOperationsAddGroupList.put(pgGroupUri, v);
            }
        }
        // Local groups missing from the new list are deleted. For kept ones only identity is
        // refreshed; other columns wait for detail pushes.
        for (String oldUri : pgGroupListOldUri) {
            if (!pgGroupListNewUri.contains(oldUri)) {
                operations.add(ContentProviderOperation
                        .newDelete(PrinofenContract.GROUP_URI)
                        .withSelection("group_uri=?",
                                new String[] { oldUri }).build());
            } else {
                // indexOf returns the first position, so if the server lists a uri twice the first
                // entry's identity is used.
                BNPGGroupListReq g = pgGrouplist.get(pgGroupListNewUri.indexOf(oldUri));
                ContentValues v = new ContentValues();
                v.put("identity", g.getIdentity());
                operations.add(ContentProviderOperation.newUpdate(PrinofenContract.GROUP_URI)
                        .withValues(v)
                        .withSelection("group_uri=?",
                                new String[] { oldUri }).build());
            }
        }
        // The version update has no selection, so every row of the user table receives it.
        ContentValues contentValues = new ContentValues();
        contentValues.put("pg_group_version", versionCrm);
        operations.add(ContentProviderOperation.newUpdate(PrinofenContract.USER_URI)
                .withValues(contentValues).build());
        if (operations.size() > 0) {
            try {
                mService.getContentResolver().applyBatch("cn.com.prinofen.sdk",
                        operations);
            } catch (Exception e) {
                LogF.d("ReceiverLogic", "Batch Insert PgGroup exception:" + e.getMessage());
            }
        }

    }

    // Writes every group whose info and personal properties have both arrived, then drops them from the caches
    private void batchUpdatePgInfo() {
        // Callers must hold updatePgInfoLockObject. Nothing is written until both caches hold
        // something.
        if (updateGroupInfosCaches == null || updateGroupInfosCaches.size() <= 0
                || updateGroupPersonalPropertyCaches == null || updateGroupPersonalPropertyCaches.size() <= 0) {
            return;
        }

        final String sortKeyColumns[] = new String[] {"group_name"};
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        ContentValues values              = null;
        List<String>         removeKeys          = new ArrayList<String>();
        for (String uri : updateGroupInfosCaches.keySet()) {
            if (!updateGroupPersonalPropertyCaches.containsKey(uri)) {
                continue;
            }
            
            final BNAsynPGGetGroupInfoV5Group property = updateGroupInfosCaches.get(uri);
            final BNAsynPGGetPersonalInfoV5PersonalProperty personalInfoGroup = updateGroupPersonalPropertyCaches.get(uri);
            
            values = null;
            // Staged values from doGetPgGroupList come first, so a new group's identity and
            // identify_sort are kept while detail fields are added on top.
            if (mOperationsAddGroupList != null && mOperationsAddGroupList.size() > 0) {
                values = mOperationsAddGroupList.remove(uri);
            }
            if (values == null) {
                values = new ContentValues();
            }
            values.put("group_name", property.getName());
            values.put("group_uri", property.getUri());
            values.put("group_id", PrinofenUtil.cutOutGroupIdFromUri(property.getUri()));
            values.put("bulletin", property.getBulletin());
            values.put("category", property.getCategory());
            values.put("create_time", property.getCreateTime());
            values.put("current_member_count", Integer.valueOf(property.getCurrentMemberCount()));
            values.put("destroy_time", property.getDestroyTime());
            values.put("enable_member_invited", Integer.valueOf(property.getEnableMemberInvited()));
            values.put("get_group_portrait_hds", property.getGetGroupPortraitHds()); 
            values.put("group_rank", Integer.valueOf(property.getGroupRank())); 
            values.put("group_type", Integer.valueOf(property.getGroupType()));
            values.put("introduce", property.getIntroduce());
            values.put("join_approved_type", property.getJoinApprovedType());
            values.put("limit_member_count", Integer.valueOf(property.getLimitMemberCount()));
            values.put("max_rank", Integer.valueOf(property.getMaxRank()));
            values.put("portrait_crc", property.getPortraitCrc());
            values.put("searchable", property.getSearchable());
            values.put("set_group_portrait_hds", property.getSetGroupPortraitHds());
            values.put("version", property.getAttributesVersion());
            values.put("group_nickename", personalInfoGroup.getGroupNickname());
            values.put("group_uri", personalInfoGroup.getGroupUri());
            values.put("iic_name", personalInfoGroup.getIicNickname());
            // An SMS receive policy of 2 is stored as 0 and any other value as 1; the message
            // policy is stored as pushed.
            values.put("sms_receive_policy",
                    Integer.valueOf(personalInfoGroup.getSmsRecvPolicy() == 2 ? 0 : 1));
            values.put("msg_receive_policy", Integer.valueOf(personalInfoGroup.getMsgRecvPolicy()));
            final ContentResolver mContentResolver = mService.getContentResolver();
            Cursor cursor = null;
            try {
                cursor = mContentResolver.query(PrinofenContract.GROUP_URI, new String[]{"portrait_crc"}, "group_uri=?", 
                                                new String[]{property.getUri()}, null);
                // An existing row is updated, and need_download_photo compares portrait crcs
                // ignoring case. Without a row the group is inserted with the staged values.
                if (cursor != null && cursor.moveToFirst()) {
                    String portraitCrc = cursor.getString(cursor.getColumnIndex("portrait_crc"));
                    String descCrc     = property.getPortraitCrc();
                    if (TextUtils.isEmpty(portraitCrc) || !portraitCrc.equalsIgnoreCase(descCrc)) {
                        values.put("need_download_photo", Integer.valueOf(1));
                    } else {
                        values.put("need_download_photo", Integer.valueOf(0));
                    }
                    PrinofenSdkProvider.SetBaseSortKey(values, sortKeyColumns);
                    removeKeys.add(uri);
                    operations.add(ContentProviderOperation.
                            newUpdate(PrinofenContract.GROUP_URI).withValues(values).withSelection("group_uri=?",
                                    new String[] {property.getUri()}).build());
                } else {
                    removeKeys.add(uri);
                    PrinofenSdkProvider.SetBaseSortKey(values, sortKeyColumns);
                    operations.add(ContentProviderOperation.newInsert(PrinofenContract.GROUP_URI).withValues(values).build());
                }
                // update the title of the recent conversation
                values = new ContentValues();
                values.put("display_title", property.getName());
                operations.add(ContentProviderOperation.newUpdate(PrinofenContract.RECENT_CONVERSATION_URI).withValues(values)
                        .withSelection("target=?", new String[] {property.getUri()}).build());
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        
        // Cache entries are removed only after the batch succeeds; uris whose two halves have not
        // both arrived stay cached for a later flush.
        try {
            mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
            for (String uri : removeKeys) {
                updateGroupInfosCaches.remove(uri);
                updateGroupPersonalPropertyCaches.remove(uri);
            }
            return;
        } catch (Exception e) {
            LogF.d("ReceiverLogic", "method doGetPgGroupInfo exception:" + e.getMessage());
        }
    }

    /**
     * Caches pushed group details by uri and schedules or runs batchUpdatePgInfo the same way
     * doGetDiscussGroupInfo does.
     */
    private void doGetPgGroupInfo(SocketResponse response) {
        BNAsynPGGetGroupInfoV5ReqArgs content = (BNAsynPGGetGroupInfoV5ReqArgs) response
                .getProtoEntity();
        List<BNAsynPGGetGroupInfoV5Group> groups =
               content.getGroupsGroupList();
               
        // A later push for the same uri replaces the cached details.
        synchronized (updatePgInfoLockObject) {
            for (BNAsynPGGetGroupInfoV5Group property : groups) {
                updateGroupInfosCaches.put(property.getUri(), property);
            }
            // write at once when enough groups are cached, otherwise wait for more responses
            if (updateGroupInfosCaches.size() >= 10) {
                boolean b = true;
                // A task that already started cannot be cancelled; it is then waiting for this
                // lock and flushes the new entries itself, so no direct flush or new task is
                // needed.
                if (updatePgInfoTask != null && !updatePgInfoTask.isFinish()) {
                    b = updatePgInfoTask.cancel();
                    updatePgInfoTask = null;
                }        
                if (b) {
                    batchUpdatePgInfo();
                }
            } else {
                // Each small push cancels the pending task and schedules a new one, so the write
                // happens 2 seconds after the latest push.
                boolean b = true;
                if (updatePgInfoTask != null && !updatePgInfoTask.isFinish()) {
                    b = updatePgInfoTask.cancel();
                    updatePgInfoTask = null;
                }
                if (b) {
                    updatePgInfoTask = new UpdatePgInfoTask();
                    updatePgInfoTimer.schedule(updatePgInfoTask, 2000L);
                }
            }           
        }
    }

    /**
     * Counterpart of doGetPgGroupInfo for the per-group personal properties, keyed by group uri;
     * either half may complete a group.
     */
    private void doGetPgGroupPersonalInfo(SocketResponse response) {
        BNAsynPGGetPersonalInfoV5ReqArgs content = (BNAsynPGGetPersonalInfoV5ReqArgs) response
                .getProtoEntity();
        List<BNAsynPGGetPersonalInfoV5PersonalProperty> groups =
               content.getPersonalPropertyList();
               
        synchronized (updatePgInfoLockObject) {
            for (BNAsynPGGetPersonalInfoV5PersonalProperty property : groups) {
                updateGroupPersonalPropertyCaches.put(property.getGroupUri(), property);
            }
            if (updateGroupPersonalPropertyCaches.size() >= 10) {
                boolean b = true;
                if (updatePgInfoTask != null && !updatePgInfoTask.isFinish()) {
                    b = updatePgInfoTask.cancel();
                    updatePgInfoTask = null;
                }
                if (b) {
                    batchUpdatePgInfo();
                }
            } else {
                boolean b = true;
                if (updatePgInfoTask != null && !updatePgInfoTask.isFinish()) {
                    b = updatePgInfoTask.cancel();
                    updatePgInfoTask = null;
                }
                if (b) {
                    updatePgInfoTask = new UpdatePgInfoTask();
                    updatePgInfoTimer.schedule(updatePgInfoTask, 2000L);
                } 
            }
        }
    }

    /**
     * Returns the text between index 6 and the first '@'. For "abcdef42@host" that is "42". A uri
     * without '@', or with '@' before index 6, makes substring throw.
     */
    public String cutOutGroupIdFromUri(String groupUri) {
        return groupUri.substring(6, groupUri.indexOf('@'));
    }

    /**
     * Looks up the contact user id stored for a uri, or returns null when no contact has it.
     */
    public String getIdFromUri(String sipUri) {
        final ContentResolver contentResolver = mService.getContentResolver();
        Cursor cursor = null;
        String id = null;
        try {
            cursor = contentResolver.query(
                    PrinofenContract.CONTACT_URI,
                    new String[] {"user_id"},
                    "uri=?",
                    new String[] {sipUri}, null);
            if (cursor != null && cursor.moveToFirst()) {
                id = cursor.getString(cursor.getColumnIndex("user_id"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * For a stored picture segment, inserts an empty rich-text row linked to the message and
     * records the message id under the picture's file name in the holder.
     */
    private void insertRichTextMessage(PicMessageHolder picMessageHolder, MsgSpliter.SpliteMsg msg, Uri uri) {
        if (!msg.isPicture) {
            return;
        }
        if (uri == null) {
            return;
        }
        final long parseMessageId = ContentUris.parseId(uri);
        final String content      = msg.content;
        if (parseMessageId == -1L) {
            return;
        }
        final ContentResolver contentResolver = mService.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("conversation_id", Long.valueOf(parseMessageId));
        values.put("rich_message_type", Integer.valueOf(2));
        contentResolver.insert(PrinofenContract.RICH_TEXT_MESSAGE_URI, values);
        // The id is recorded before the segment is added, so addMessageBody already sees it. The
        // segment itself is added only for the first message using the file name, and later
        // messages just add their ids to the same rich-text update.
        final boolean hasConversationId = picMessageHolder.hasConversationId(content);
        picMessageHolder.setConversationId(content, parseMessageId);
        if (!hasConversationId) {
            picMessageHolder.addMessageBody(content, msg);
        }
    }

    /**
     * Stores a group message. It follows doReceiveDgMsg, but the rows use message_category 3, the
     * recent row 4, and the title comes from the group table.
     */
    private void doPgRecvMsg(SocketResponse response) {
        BNPGReceiveMessageV5ReqArgs content = (BNPGReceiveMessageV5ReqArgs)
                response.getProtoEntity();
        ContentValues values = new ContentValues();
        values.put("target", content.getFromGroupUri());
        values.put("content", content.getMessageContent());
        values.put("content_type", content.getContentType());
        values.put("sender_nick_name", content.getSenderNickname());
        values.put("receive_user_url", content.getSenderUri());
        values.put("sender_user_id", Integer.valueOf(content.getSenderUserId()));
        values.put("from_sms_down", Boolean.valueOf(content.isFromSmsDown()));
        values.put("from_sms_up", Boolean.valueOf(content.isFromSmsUp()));
        values.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        values.put("send_sort_key", Long.valueOf(System.currentTimeMillis()));
        values.put("send_flag", "1");
        values.put("message_category", Integer.valueOf(3));
        ArrayList<MsgSpliter.SpliteMsg> spliteMsgList = MsgSpliter.spliteMessage(content.getMessageContent(), mService);

        for (MsgSpliter.SpliteMsg msg : spliteMsgList) {
            ContentValues msgValues = new ContentValues(values);
            if (msg.isPicture) {
                File dir = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE), "");
                File file = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE), msg.content);
                // A picture segment whose path would leave the image directory is skipped, so it
                // gets no message row.
                if (!isInsideDir(dir, file)) {
                    continue;
                }
                msgValues.put("content", file.getPath());
                msgValues.put("message_type", Integer.valueOf(2));
            } else {
                msgValues.put("content", msg.content);
                msgValues.put("message_type", Integer.valueOf(1));
            }
            Uri uri = mService.getContentResolver().insert(PrinofenContract.MESSAGE_URI, msgValues);
            insertRichTextMessage(mPgPicMsgHolder, msg, uri);
        }
        // The last segment decides the summary, even when it was a picture skipped above.
        int position = spliteMsgList.size() - 1;
        MsgSpliter.SpliteMsg msg = spliteMsgList.get(position);


        ContentValues recentValues = new ContentValues();
        recentValues.put("last_active_date",
                            DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());

        recentValues.put("send_sort_key", Long.valueOf(System.currentTimeMillis()));

        recentValues.put("target", content.getFromGroupUri());
        
        // group message
        recentValues.put("message_category", Integer.valueOf(4));
        recentValues.put("sender_nickname", content.getSenderNickname());
        
        if (msg.isPicture) {
            recentValues.put("message_type", Integer.valueOf(2));
        } else {
            recentValues.put("message_type", Integer.valueOf(1));
        }
        // The part between index 6 and '@' of the sender uri is parsed as a number and compared
        // with this user's sid to decide whether to add the sender prefix.
        Integer senderCid = Integer.valueOf(cutOutGroupIdFromUri(content.getSenderUri()));
        boolean isFromMe = senderCid.equals(mService.getSidByUserId(mService.getUserId(-1)));
        if (!isFromMe) {
            msg.content = URLDecoder.decode(content.getSenderNickname()) + "\uff1a" + msg.content;
        }
        recentValues.put("content", msg.content);

        String from = content.getFromGroupUri();
        final String[] mPgTitleColumns = new String[] {"group_name"};
        Cursor titleCursor = null;
        try {
            titleCursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, mPgTitleColumns, "group_uri=?",
                    new String[] {from}, null);
            if (titleCursor != null && titleCursor.moveToFirst()) {
                recentValues.put("display_title", titleCursor.getString(0));
            }
        } finally {
            if (titleCursor != null) {
                titleCursor.close();
            }
        }

        setUnReadCount(recentValues, from);
        Intent modifyIntent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
        modifyIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID", from);
        modifyIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 4);
        mService.sendBroadcast(modifyIntent);
    }

    /**
     * Group counterpart of doDgGroupImageInfoNotify, feeding mPgPicMsgHolder.
     */
    private void doPgReceiverShareContent(SocketResponse response) {
        final BNPGReceiveShareContentRequest content = (BNPGReceiveShareContentRequest) response
                .getProtoEntity();
        if (content != null) {
            final PGShareContent shareContent = content.getShareContent();
            PGShareContentThumb thumb = shareContent.getThumb();
            if (thumb != null) {
                LogF.d("picture", "90194 doPgReceiverShareContent() thumb = " + thumb.toString());
                String filename = thumb.getFilename();
                mPgPicMsgHolder.addMessageBody(filename, thumb);
            }
            PGShareContentFile file = shareContent.getFile();
            if (file != null) {
                LogF.d("picture", "90194 doPgReceiverShareContent() contentFile = " + file.toString());
                String filename = file.getFilename();
                mPgPicMsgHolder.addMessageBody(filename, file);
            }
        }
    }

    /**
     * Command 90193 is routed here and nothing is done with it.
     */
    private void doPGReceivePGMultimedia(SocketResponse response) {

    }

    /**
     * Command 90150 is routed here and nothing is done with it.
     */
    private void doDGReceivePGMultimedia(SocketResponse response) {

    }

    /**
     * Applies the answer to this user's request to join a group. A result of 1 sets identity 3 and
     * a result of 2 sets identity 5, with matching notice and recent-row statuses.
     */
    private void doPgHandleApproveResult(SocketResponse response) {
        BNPGApproveResultReqArgs req = (BNPGApproveResultReqArgs) response.getProtoEntity();
        ContentValues groupValue = new ContentValues();
        // Only results 1 and 2 put values; identify_sort is reset to 0 only for 1.
        if (req.getAuthorizeApproveResult() == 1) {
            groupValue.put("identity", Integer.valueOf(3));
            groupValue.put("identify_sort", Integer.valueOf(0));
        }
        if (req.getAuthorizeApproveResult() == 2) {
            groupValue.put("identity", Integer.valueOf(5));
        }

        mService.getContentResolver().update(PrinofenContract.GROUP_URI, groupValue, "group_uri=?",
                new String[] {req.getAuthorizeGroupUri()});
        groupValue.clear();

        // The group name is read after the identity update; without a group row it stays "".
        String groupName = "";
        Cursor nameCursor = null;
        try {
            String[] columns = {"group_name"};
            nameCursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, columns, "group_uri=?",
                    new String[] {req.getAuthorizeGroupUri()}, null);
            if (nameCursor != null && nameCursor.moveToFirst()) {
                groupName = nameCursor.getString(nameCursor.getColumnIndex("group_name"));
            }
        } finally {
            if (nameCursor != null) {
                nameCursor.close();
            }
        }
        ContentValues values = new ContentValues();
        // system message
        values.put("msg_title", groupName);
        values.put("msg_sender_identifier", req.getAuthorizeGroupUri());
        values.put("msg_content_extra2", PrinofenUtil.cutOutGroupIdFromUri(req.getAuthorizeGroupUri()));
        values.put("msg_sender_uri", req.getAuthorizeGroupUri());
        values.put("msg_content", req.getAuthorizeApproverNickname());
        values.put("msg_content_extra1", req.getAuthorizeApplicantNickname());
        values.put("msg_type", Integer.valueOf(-4));
        values.put("msg_create_time", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        if (req.getAuthorizeApproveResult() == 1) {
            values.put("msg_operation_result", Integer.valueOf(1));
        }
        if (req.getAuthorizeApproveResult() == 2) {
            values.put("msg_operation_result", Integer.valueOf(2));
        }
        mService.getContentResolver().insert(PrinofenContract.SYSTEM_MESSAGE_URI, values);
        values.clear();

        // recent message
        values.put("message_category", Integer.valueOf(3));
        values.put("display_title", groupName);
        values.put("message_type", Integer.valueOf(-4));
        values.put("content", groupName);
        if (req.getAuthorizeApproveResult() == 1) {
            values.put("message_status", Integer.valueOf(1));
        }
        if (req.getAuthorizeApproveResult() == 2) {
            values.put("message_status", Integer.valueOf(2));
        }
        values.put("last_active_date", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        values.put("send_sort_key", Long.valueOf(System.currentTimeMillis()));
        values.put("target", "default_chattarget_system");

        setUnReadCount(values, "default_chattarget_system");

        // ACTION_APPROVE_JOIN_GROUP carries the raw result, followed by the usual new-message
        // broadcast for the system target.
        Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_APPROVE_JOIN_GROUP");
        intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_APPROVE_JOIN_GROUP_RESULT", req.getAuthorizeApproveResult());
        mService.sendBroadcast(intent);
        Intent modifyIntent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
        modifyIntent.putExtra("message_category", 3);
        modifyIntent.putExtra("message_type", -1);
        modifyIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 3);
        modifyIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID", "default_chattarget_system");
        mService.sendBroadcast(modifyIntent);
    }

	
	
	
	/**
	 * Applies group attribute and member changes. Group fields are written only when present, this
	 * user's identity change also updates the group row, and each listed member row gets its crc,
	 * identity, nickname and svcid.
	 */
	private void doPgPresenceChanged(SocketResponse response) {
		final BNPGPresenceChangedV5ReqArgs request = (BNPGPresenceChangedV5ReqArgs) response.getProtoEntity();
		Cursor cs = null;
		// Stays "" when the user table is empty, and then no member is treated as the signed-in
		// user.
		String selfUri = "";
		try {
			 cs = mService.getContentResolver().query(PrinofenContract.USER_URI, new String[] {"uri"}, null, null, null);
			if (cs != null && cs.moveToFirst()) {
				selfUri = cs.getString(cs.getColumnIndex("uri"));
			}
		} finally {
			if (cs != null) {
				cs.close();
			}
		}
		List<BNPGPresenceChangedV5Group> db_groups = request.getGroupList();
		
		for (BNPGPresenceChangedV5Group group : db_groups) {
			
			ContentValues values = new ContentValues();
			
			// Null strings and zero numbers mean unchanged, and the group row is updated only when
			// some value was put.
			if ( null != group.getName() ) {
				values.put("group_name", group.getName());
			}
			
			
			if ( null != group.getBulletin()) {
				values.put("bulletin", group.getBulletin());
			}
			
			if ( null != group.getCategory() ) {
				values.put("category", group.getCategory());
			}
			
			
			if (null != group.getIntroduce() ) {
				values.put("introduce", group.getIntroduce());
			}
			
			if ( null != group.getGroupAttributesVersion()) {
				values.put("version", group.getGroupAttributesVersion());
			}
			
			// A crc that differs from the stored one sets need_download_photo. Without a stored
			// row nothing is flagged, and the update below matches nothing.
			if ( null != group.getPortraitCrc()) {
				values.put("portrait_crc", group.getPortraitCrc());
				Cursor cursor = null;
				try {
					cursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, new String[] {"portrait_crc"}, "group_uri=?", new String[] {group.getUri()}, null);
					if (cursor != null && cursor.moveToNext()) {
						String portraitCrc = cursor.getString(0);
						if (!TextUtils.equals(group.getPortraitCrc(), portraitCrc)) {
							values.put("need_download_photo", 1);
						}
					}
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}
			if (0 != group.getEnableSearched()) {
				values.put("searchable", group.getEnableSearched());
			}
			
			if (0 != group.getValidType()) {
				values.put("join_approved_type", group.getValidType());
			}
			
			if (values.size() > 0) {
				mService.getContentResolver().update(PrinofenContract.GROUP_URI, values, "group_uri=?", new String[] {group.getUri()});
			}

			if (null != group.getMemberList()){
				List<BNPGPresenceChangedV5GroupMember> members  = group.getMemberList();
				
				for ( BNPGPresenceChangedV5GroupMember member : members ) {
					
					// When this user's identity changes, identify_sort follows the same rule as in
					// doGetPgGroupList: 1 for identity 4, else 0.
					if (selfUri.equalsIgnoreCase(member.getUri()) && member.getIdentity() != 0) {
						values = new ContentValues();
						values.put("identity", member.getIdentity());
						values.put("identify_sort", Integer.valueOf(member.getIdentity()) == 4 ? 1 : 0);
						mService.getContentResolver().update(PrinofenContract.GROUP_URI, values, "group_uri=?", new String[] {group.getUri()});
						
						values = new ContentValues();
						values.put("identity", member.getIdentity());
						mService.getContentResolver().update(PrinofenContract.GROUP_MEMBER, values, "group_uri=? AND uri=?",
								new String[] {group.getUri(), selfUri});
					}
					
					
					String protraitCrc = null;
					
					// The stored crc is looked up by member uri alone, so it may come from this
					// member's row in another group.
					Cursor cursor = null;
					try {
						cursor = mService.getContentResolver().query(PrinofenContract.GROUP_MEMBER, 
								new String[] {"protrait_crc"}, 
								"uri=?", 
								new String[] { member.getUri() }, 
								null);
						
						if ( null != cursor && cursor.moveToFirst() ) {
							protraitCrc = cursor.getString(cursor.getColumnIndex("protrait_crc"));
						}
					} finally {
						 
						if ( null != cursor ) {
							cursor.close();
						}
					}
					
					values = new ContentValues();
					
					// Unlike the group fields above, these member values are written even when
					// null.
					if ( null == protraitCrc || !protraitCrc.equals(member.getPortraitCrc()) ) {
						values.put("need_download_photo", 1);
					}
					 
					values.put("protrait_crc", member.getPortraitCrc());
					values.put("identity", member.getIdentity());
					values.put("nickname", member.getNickname());
					values.put("t6svcid" , member.getSvcid() );
					
					
					mService.getContentResolver().update(PrinofenContract.GROUP_MEMBER, values, "group_uri=? AND uri=?",
							new String[] {group.getUri(), member.getUri()});
					
				}
			}
		}
	}


	/**
	 * Updates identities after permission changes. Every listed member's row in the group gets the
	 * new identity, and the group row also changes when the member is the signed-in user.
	 */
	private void doPgPermissionChanged(SocketResponse response) {
		final BNPGPermissionChangedV5ReqArgs requestArgs = (BNPGPermissionChangedV5ReqArgs) response.getProtoEntity();
		final List<BNPGPermissionChangedV5Group> groups = requestArgs.getGroupList();
		final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		final int selfId = mService.getUserId(-1);
		
		for (BNPGPermissionChangedV5Group group : groups) {
			final String group_uri = group.getGroupUri();
			for (BNPGPermissionChangedV5GroupMember member : group.getGroupMemberList()) {
				if (selfId == member.getUserId()) {
					ContentValues values = new ContentValues();
					values.put("identity", member.getIdentity());
					operations.add(ContentProviderOperation.newUpdate(PrinofenContract.GROUP_URI).
							withSelection("group_uri=?", new String[] {group_uri}).
							withValues(values).build());
				}
				
				ContentValues values = new ContentValues();
				values.put("identity", member.getIdentity());
				operations.add(ContentProviderOperation.newUpdate(PrinofenContract.GROUP_MEMBER).
						withSelection("group_uri=? AND uri=?",
						new String[] {group_uri, member.getUri() }).withValues(values).build());
				try {
					mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
				} catch (RemoteException e) {
					e.printStackTrace();
				} catch (OperationApplicationException e) {
					e.printStackTrace();
				}
			}
		}
		
	}

	/**
	 * Handles members removed from groups. When the signed-in user is removed, the group is
	 * dropped locally with a notice; for anyone else the group's member count is lowered.
	 */
	private void doPgDeleteMember(SocketResponse response) {
		final BNPGDeleteMemberV5ReqArgs request = (BNPGDeleteMemberV5ReqArgs) response.getProtoEntity();
		List<BNPGDeleteMemberV5Member> members = request.getMemberList();
		if (members == null || members.size() <= 0) {
			return ;
		}
		
		final int userId = mService.getUserId(-1);
		final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		
		for (BNPGDeleteMemberV5Member member: members) {
			String[] targets = new String[] {member.getGroupUri()};
			
			// Removing the signed-in user deletes the group row, its member rows, messages and
			// recent row, and stores notice type -8 naming the admin.
			if (member.getUserId() == userId) {
				//本人被踢
				operations.add(ContentProviderOperation.newDelete(PrinofenContract.GROUP_URI).
						withSelection("group_uri=?\t", targets).build());
				operations.add(ContentProviderOperation.newDelete(PrinofenContract.GROUP_MEMBER)
						.withSelection("group_uri=?", targets).build());
				operations.add(ContentProviderOperation.newDelete(PrinofenContract.MESSAGE_URI).
						withSelection("target=?", targets).build());
				operations.add(ContentProviderOperation.newDelete(PrinofenContract.RECENT_CONVERSATION_URI). 
						withSelection("target=?", targets).build());
				
				ContentValues values = new ContentValues();
				
				String group_name = member.getGroupName();
				String group_uri = member.getGroupUri();
				String admin_name = member.getAdminName();
				
				values.put("msg_title", group_name);
				values.put("msg_sender_identifier", group_uri);
				values.put("msg_content", admin_name);
				values.put("msg_content_extra2", PrinofenUtil.cutOutGroupIdFromUri(group_uri));
				values.put("msg_sender_uri", group_uri);
				values.put("msg_type", -8);
				values.put("msg_create_time",
						DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
				operations.add(ContentProviderOperation.newInsert(PrinofenContract.SYSTEM_MESSAGE_URI).withValues(values).build());
				
				values.clear();
				

				values.put("message_category", 3);
				values.put("display_title", group_name);
				values.put("message_type", -8);
				values.put("content", admin_name);
				values.put("last_active_date",
						DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
				values.put("send_sort_key", System.currentTimeMillis());
				values.put("target", "default_chattarget_system");
				// The system recent row is written straight away by setUnReadCount, before the
				// deletion batch.
				setUnReadCount(values, "default_chattarget_system");
				
				// The group's unread count is read before the batch deletes its recent row, so the
				// kick-out broadcast reports what the user had not read.
				int unReadCount = PrinofenUtil.getUnReadCountByTarget(targets, mService);
				
				try {
					mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
				} catch (RemoteException e) {
					e.printStackTrace();
				} catch (OperationApplicationException e) {
					e.printStackTrace();
				} finally {
					operations.clear();
				}
				
				//notify
				final Intent newSysMsgNotifyIntent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
				newSysMsgNotifyIntent.putExtra("message_category", 3);
				newSysMsgNotifyIntent.putExtra("message_type", -7);
				newSysMsgNotifyIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 3);
				newSysMsgNotifyIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID", "default_chattarget_system");
				mService.sendBroadcast(newSysMsgNotifyIntent);
				
				
				//发送聊天页面关闭广播
				final Intent kickOutIntent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_PG_KICKOUT_ME");
				kickOutIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_NAME", group_name);
				kickOutIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET", group_uri);
				kickOutIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_UNREAD_COUNT", unReadCount);
				mService.sendBroadcast(kickOutIntent);
			} else {
				// For another member the version is updated and the count lowered by one, for
				// example from 12 to 11. Without a group row only the version is put and the
				// update matches nothing.
				ContentValues values = new ContentValues();
				values.put("memberlist_majorversion", member.getMemberListMajorVersion());
				// 修改群成员人数
				Cursor cursor = null;
				int count = -1;
				try {
					cursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, 
							new String[] {"current_member_count"}, 
							"group_uri=?", 
							targets, 
							null);
					if (cursor != null && cursor.moveToNext()) {
						count = cursor.getInt(0);
					}
					if (count != -1) {
						count = count - 1;
						values.put("current_member_count", count);
					}
					operations.add(ContentProviderOperation.newUpdate(PrinofenContract.GROUP_URI).
							withSelection("group_uri=?", targets).
							withValues(values).build());
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				
				try {
					mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
				} catch (RemoteException e) {
					e.printStackTrace();
				} catch (OperationApplicationException e) {
					e.printStackTrace();
				} finally {
					operations.clear();
				}
			}
		}
	}

	/**
	 * Removes a member who left a group and lowers the stored count by one, in one batch.
	 */
	private void doPgMemberQuit(SocketResponse response) {
		final BNPGExitGroupV5ReqArgs request = (BNPGExitGroupV5ReqArgs) response.getProtoEntity();
		final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		
		operations.add(ContentProviderOperation.newDelete(PrinofenContract.GROUP_MEMBER).
				withSelection("group_uri=? and user_id=?",
						new String[] { request.getGroupUri(), request.getGroupExitUserId() + "" }).build());
		
		ContentValues values = new ContentValues();
		values.put("memberlist_majorversion", request.getGroupMemberListMajorVersion());
		// 修改群成员人数
		Cursor cursor = null;
		int count = -1;
		try {
			cursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, 
					new String[] {"current_member_count"}, 
					"group_uri=?", 
					new String[] { request.getGroupUri() }, 
					null);
			if (cursor != null && cursor.moveToNext()) {
				count = cursor.getInt(0);
			}
			// Without a stored group row the count stays unknown and only the version is written.
			if (count != -1) {
				count = count - 1;
				values.put("current_member_count", count);
			}
			operations.add(ContentProviderOperation.newUpdate(PrinofenContract.GROUP_URI).
					withSelection("group_uri=?", new String[] {request.getGroupUri()}).
					withValues(values).build());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		try {
			mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds a member row for a join. When the joiner is the signed-in user, the group row is
	 * created or updated; otherwise the stored count rises by one.
	 */
	private void doPgMemberJoinGroup(SocketResponse response) {
		final BNPGJoinGroupV5ReqArgs request = (BNPGJoinGroupV5ReqArgs) response.getProtoEntity();
		
		
		ContentValues values = new ContentValues();
		values.put("group_uri", request.getGroupUri());
		values.put("uri", request.getGroupMemberUri());
		
		// An empty nick name is replaced by the member id that PrinofenUtil.cutOutMemberIdFromUri
		// takes from the member uri.
		if (TextUtils.isEmpty(request.getGroupMemberNickname())) {
			values.put("nickname", PrinofenUtil.cutOutMemberIdFromUri(request.getGroupMemberUri()));
		} else {
			values.put("nickname", request.getGroupMemberNickname());
		}
		
		values.put("user_id", request.getGroupMemberUserid());
		values.put("identity", 3);
		mService.getContentResolver().insert(PrinofenContract.GROUP_MEMBER, values);
		
		if (mService.getUserId(-1) == request.getGroupMemberUserid()) {
			//本人加入群
			values = new ContentValues();
			values.put("group_id", PrinofenUtil.cutOutGroupIdFromUri(request.getGroupUri()));
			values.put("group_uri", request.getGroupUri());
			values.put("group_name", request.getGroupName());
			values.put("identity", request.getGroupIdentity());
			values.put("identify_sort", 0);
			values.put("group_nickename", request.getGroupMemberNickname());
			values.put("memberlist_majorversion", request.getGroupMemberListMajorVersion());
			
			Cursor cursor = null;
			try {
				cursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, new String[] {"_id"}, 
						"group_uri=?",new String[] { request.getGroupUri() }, null);
				// The group row is inserted when none exists for the uri and updated otherwise, so
				// repeated joins do not duplicate it.
				if (cursor == null || !cursor.moveToFirst()) {
					mService.getContentResolver().insert(PrinofenContract.GROUP_URI, values);
				} else {
					mService.getContentResolver().update(PrinofenContract.GROUP_URI, values, "group_uri=?", new String[] {request.getGroupUri()});
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} else {
			//他人加入群
			values = new ContentValues();
			values.put("memberlist_majorversion", request.getGroupMemberListMajorVersion());
			// 修改群成员人数
			Cursor cursor = null;
			int count = -1;
			try {
				cursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, 
						new String[] {"current_member_count"}, 
						"group_uri=?", 
						new String[] { request.getGroupUri() }, 
						null);
				if (cursor != null && cursor.moveToNext()) {
					count = cursor.getInt(0);
				}
				// Without a stored group row the count stays unknown, and only the version is
				// written.
				if (count != -1) {
					count = count + 1;
					values.put("current_member_count", count);
				}
				mService.getContentResolver().update(PrinofenContract.GROUP_URI, values, "group_uri=?", new String[] {request.getGroupUri()});
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
	}

    /**
     * Stores a discussion group created elsewhere with only its uri and name.
     */
    public void doForeignDgCreate(SocketResponse response) {
        BNDGForeignCreateReqArgs reqArgs = (BNDGForeignCreateReqArgs) response.getProtoEntity();
        ContentValues values = new ContentValues();
        values.put("group_uri", reqArgs.getGroupUri());
        values.put("group_name", reqArgs.getGroupName());
        mService.getContentResolver().insert(PrinofenContract.DISCUSSION_GROUP_URI, values);

    }

    /**
     * Records a request to approve invited users into a group. The invitees are kept as serialized
     * objects, and their nick names joined by commas, for example "Ann,Bo,Cy", become the visible
     * text.
     */
    public void doPgApproveInviteJoin(SocketResponse response) {
        BNApproveInviteJoinV5ReqArgs reqArgs = (BNApproveInviteJoinV5ReqArgs) response.getProtoEntity();
        List<BNPGApproveInviteJoinV5User> users = reqArgs.getGroupUserList();
        List<ApproveInviteJoinV5Req> userInvite = new ArrayList<ApproveInviteJoinV5Req>();

        // A push without users stores nothing and sends no broadcast.
        if (users == null || users.size() <= 0) {
            return;
        } else {

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < users.size(); i++) {
                ApproveInviteJoinV5Req invite = new ApproveInviteJoinV5Req();
                invite.setUserNickname(users.get(i).getNickname());
                invite.setUserUri(users.get(i).getUri());
                userInvite.add(invite);
                stringBuilder.append(users.get(i).getNickname());
                if (i < (users.size() - 1)) {
                    stringBuilder.append(",");
                }

            }

            // The invitee list is written with Java object serialization into blob_object. If
            // serialization throws, blob_object is stored as null.
            byte[] inviteData = null;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos;
            try {
                oos = new ObjectOutputStream(baos);
                oos.writeObject(userInvite);

                inviteData = baos.toByteArray();

            } catch (IOException e) {
                e.printStackTrace();
            }
            ContentValues systemMessage = new ContentValues();
            systemMessage.put("msg_title", reqArgs.getGroupName());
            systemMessage.put("msg_sender_identifier", reqArgs.getGroupUri());
            systemMessage.put("msg_content", reqArgs.getGroupInviterNickname());
            systemMessage.put("msg_content_extra1", stringBuilder.toString());
            systemMessage.put("msg_content_extra2", reqArgs.getGroupInviterRemark());
            systemMessage.put("blob_object", inviteData);
            systemMessage.put("msg_sender_uri", reqArgs.getGroupInviterUri());
            systemMessage.put("msg_operation_type", 1);
            systemMessage.put("msg_operation_result", 3);
            systemMessage.put("msg_type", -10);

            systemMessage.put("msg_create_time", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());

            mService.getContentResolver().insert(PrinofenContract.SYSTEM_MESSAGE_URI, systemMessage);

            systemMessage.clear();
            systemMessage.put("message_category", 3);
            systemMessage.put("display_title", reqArgs.getGroupName());
            systemMessage.put("message_type", -10);
            systemMessage.put("content", stringBuilder.toString());
            systemMessage.put("content_extra1", reqArgs.getGroupInviterNickname());
            systemMessage.put("last_active_date", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
            systemMessage.put("send_sort_key", System.currentTimeMillis());
            systemMessage.put("target", "default_chattarget_system");
            setUnReadCount(systemMessage, "default_chattarget_system");

            Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
            intent.putExtra("message_category", 3);
            intent.putExtra("message_type", -10);
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 3);
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID", "default_chattarget_system");
            mService.sendBroadcast(intent);

        }
    }

    /**
     * Records each application to join a group as a notice of type -6 with the applicant's nick
     * name and note. For every applicant it also bumps the system recent row and broadcasts,
     * unless applyBatch throws.
     */
    private void doApproveApplyJoin(SocketResponse response) {

        BNPGApplyGroupV5 applyGroupV5 = (BNPGApplyGroupV5) response.getProtoEntity();

        ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<ContentProviderOperation>();

        for (BNPGApplyGroupV5Group group : applyGroupV5.getGroupList()) {
            // The group name is looked up once per group and shared by all of its applicants.
            String groupName = PrinofenUtil.getGroupName(group.getUri(), mService);
            for (BNPGApplyGroupV5GroupUser user : group.getUserList()) {
                ContentValues systemMessage = new ContentValues();
                systemMessage.put("msg_title", groupName);
                systemMessage.put("msg_sender_identifier", group.getUri());
                systemMessage.put("msg_content", user.getNickname());
                systemMessage.put("msg_content_extra1", user.getNote());
                systemMessage.put("msg_sender_uri", user.getUri());
                systemMessage.put("msg_operation_type", 1);
                systemMessage.put("msg_operation_result", 3);

                systemMessage.put("msg_type", -6);

                systemMessage.put("msg_create_time", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());

                mService.getContentResolver().insert(PrinofenContract.SYSTEM_MESSAGE_URI, systemMessage);

                ContentValues system = new ContentValues();
                system.put("message_category", 3);
                system.put("display_title", groupName);
                system.put("message_type", -6);
                system.put("content", user.getNickname());
                system.put("content_extra1", user.getNote());
                system.put("last_active_date", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
                system.put("send_sort_key", System.currentTimeMillis());
                system.put("target", "default_chattarget_system");
                setUnReadCount(system, "default_chattarget_system");

                try {

                    mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", contentProviderOperations);
                    Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
                    intent.putExtra("message_category", 3);
                    intent.putExtra("message_type", -10);
                    intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 3);
                    intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID", "default_chattarget_system");
                    mService.sendBroadcast(intent);
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (OperationApplicationException e) {
                    e.printStackTrace();
                }

            }
        }

    }



    /**
     * Removes a deleted group with its messages and recent row, stores notice type -7 in the same
     * batch, then notifies the message list and any open group screen.
     */
    private void doPgDeleteGroup(SocketResponse res) {
        BNPGGroupDeletedV5ReqArgs reqArgs = (BNPGGroupDeletedV5ReqArgs) res.getProtoEntity();

        ArrayList<ContentProviderOperation> batchList = new ArrayList<ContentProviderOperation>();
        String uri = reqArgs.getGroupUri();
        String groupName = reqArgs.getGroupName();
        String[] selectionArgs = new String[] {
            uri
        };
        batchList.add(ContentProviderOperation.newDelete(PrinofenContract.GROUP_URI).withSelection("group_uri" + "=?\t", selectionArgs).build());
        batchList.add(ContentProviderOperation.newDelete(PrinofenContract.MESSAGE_URI).withSelection("target=?", selectionArgs).build());
        batchList.add(ContentProviderOperation.newDelete(PrinofenContract.RECENT_CONVERSATION_URI).withSelection("target=?", selectionArgs).build());

        // insert system message --------------------------------------
        ContentValues systemMessage = new ContentValues();
        systemMessage.put("msg_title", groupName);
        systemMessage.put("msg_sender_identifier", uri);
        systemMessage.put("msg_content_extra2", PrinofenUtil.cutOutGroupIdFromUri(uri));
        systemMessage.put("msg_sender_uri", uri);
        systemMessage.put("msg_type", -7);
        systemMessage.put("msg_create_time", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());

        batchList.add(ContentProviderOperation.newInsert(PrinofenContract.SYSTEM_MESSAGE_URI).withValues(systemMessage).build());

        systemMessage.clear();
        systemMessage.put("message_category", 3);
        systemMessage.put("display_title", groupName);
        systemMessage.put("message_type", -7);
        systemMessage.put("content", groupName);
        systemMessage.put("last_active_date", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        systemMessage.put("send_sort_key", System.currentTimeMillis());
        systemMessage.put("target", "default_chattarget_system");
        // The system recent row is written before the batch, and the group's unread count is read
        // before the batch deletes its recent row.
        setUnReadCount(systemMessage, "default_chattarget_system");
        int unReadCount = PrinofenUtil.getUnReadCountByTarget(selectionArgs, mService);
        try {

            mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", batchList);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }

        // Both broadcasts are sent even when the batch fails.
        Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
        intent.putExtra("message_category", 3);
        intent.putExtra("message_type", -7);
        intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 3);
        intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID", "default_chattarget_system");
        mService.sendBroadcast(intent);


        Intent updateItent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_PG_DELETE");
        updateItent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_NAME", groupName);
        updateItent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET", uri);
        updateItent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_UNREAD_COUNT", unReadCount);
        mService.sendBroadcast(updateItent);

    }

    /**
     * 对中文进行转拼音
     */
    public static String hanZiZhuanPinYin(String hanzi) {
        // Empty names, and names starting with anything else, get the string "40870" as their key.
        String strTemp = String.valueOf(40870);
        if (!TextUtils.isEmpty(hanzi)) {
            String temp = hanzi.substring(0, 1);
            if (MatcherUtil.isCJK(temp) || MatcherUtil.isLetter(temp.toCharArray()[0])) {
                strTemp = PinyinHelper.getInstance().getPinyins(hanzi, " ");
            }
        }

        return strTemp;
    }

    /**
     * Gathers the pieces of one picture message under its file name: the segment from
     * insertRichTextMessage, thumbnail and file parts from share pushes, and the ids of message
     * rows showing it. Once all are present it fills those messages' rich-text rows.
     */
    private class PicMessageHolder {
        // 存储消息体内容
        Map<String, List<Object>> mContent;
        // 存储id集合
        Map<String, Set<Long>> mIdMap;

        /**
         * True only when the list holds at least one segment, one thumbnail and one file part, of
         * either group kind.
         */
        private boolean isCommonContent(List<Object> contentList) {
            boolean bSpliteMsg = false;
            boolean bThumb = false;
            boolean bFile = false;

            for (Object object : contentList) {
                if (object instanceof MsgSpliter.SpliteMsg) {
                    bSpliteMsg = true;
                } else if (object instanceof PGShareContentThumb) {
                    bThumb = true;
                } else if (object instanceof DGShareContentThumb) {
                    bThumb = true;
                } else if (object instanceof PGShareContentFile) {
                    bFile = true;
                } else if (object instanceof DGShareContentFile) {
                    bFile = true;
                }
            }

            if (!bSpliteMsg || !bThumb || !bFile) {
                return false;
            }

            return true;
        }

        /**
         * Turns the collected pieces into one rich-text update for every message id recorded under
         * md5, consuming both the id set and the list.
         */
        private void handleMessageBody(List<Object> contentList, String md5) {
            ContentResolver resolver = mService.getContentResolver();
            ContentValues values = new ContentValues();
            String filePath = null;
            // The id set prints as, for example, "[3, 8]"; stripping the brackets leaves "3, 8"
            // for the IN clause below.
            String cids = mIdMap.remove(md5).toString();
            cids = cids.substring(1, cids.length() - 1);
            for (int i = 0; i < contentList.size(); i++) {
                Object object = contentList.get(i);
                if (object instanceof MsgSpliter.SpliteMsg) {
                    MsgSpliter.SpliteMsg spliteMsg = (MsgSpliter.SpliteMsg) object;
                    Log.d("picture", "spliteMsg.content = " + spliteMsg.content);
                    filePath = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE), md5).getPath();
                    // Handled elements are removed while walking, and i-- keeps the index on the
                    // element that moved into this slot.
                    contentList.remove(object);
                    i--;
                    values.put("file_md5", filePath);
                } else if (object instanceof PGShareContentThumb) {
                    PGShareContentThumb thumbFile = (PGShareContentThumb) object;
                    String data = thumbFile.getData();
                    String fileName = thumbFile.getFilename();
                    String isThumb = thumbFile.getThumb();
                    // Only a thumbnail whose file name equals the key is written, and only inside
                    // the image directory. The message rows showing the plain path then get the
                    // absolute path.
                    if (md5.equals(fileName)) {
                        File file = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE), fileName);
                        boolean re = isInImageDir(file) && FileUtil.writeBytesToFile(file, Base64.decode(data, Base64.DEFAULT), true);

                        if (re) {
                            ContentValues cv = new ContentValues();
                            cv.put("content", file.getAbsolutePath());
                            resolver.update(PrinofenContract.MESSAGE_URI, cv, "content" + "=?", new String[] {file.getPath()});
                            // Only a part whose thumb field is "false" sets save_path; other
                            // matching parts still write the file and update the message content.
                            if ("false".equals(isThumb)) {
                                Log.d("picture", "thumb.getThumb() = " + "is thumb");
                                values.put("save_path", file.getAbsolutePath());
                            }
                        }
                    }
                    contentList.remove(object);
                    i--;
                } else if (object instanceof DGShareContentThumb) {
                    DGShareContentThumb thumbFile = (DGShareContentThumb) object;
                    String data = thumbFile.getData();
                    String fileName = thumbFile.getFilename();
                    String isThumb = thumbFile.getThumb();
                    if (md5.equals(fileName)) {
                        File file = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE), fileName);
                        boolean re = isInImageDir(file) && FileUtil.writeBytesToFile(file, Base64.decode(data, Base64.DEFAULT), true);

                        if (re) {
                            ContentValues cv = new ContentValues();
                            cv.put("content", file.getAbsolutePath());
                            resolver.update(PrinofenContract.MESSAGE_URI, cv, "content" + "=?", new String[] {file.getPath()});
                            if ("false".equals(isThumb)) {
                                Log.d("picture", "thumb.getThumb() = " + "is thumb");
                                values.put("save_path", file.getAbsolutePath());
                            }
                        }
                    }
                    contentList.remove(object);
                    i--;
                } else if (object instanceof PGShareContentFile) {
                    PGShareContentFile file = (PGShareContentFile) object;
                    String url = file.getUrl();
                    String fileName = file.getFilename();
                    String fileSize = file.getFilesize();
                    // A file part with a matching name supplies the download url and size.
                    if (md5.equals(fileName)) {
                        values.put("url", url);
                        values.put("size", fileSize);
                    }
                    contentList.remove(object);
                    i--;
                } else if (object instanceof DGShareContentFile) {
                    DGShareContentFile file = (DGShareContentFile) object;
                    String url = file.getUrl();
                    String fileName = file.getFilename();
                    String fileSize = file.getFilesize();
                    if (md5.equals(fileName)) {
                        values.put("url", url);
                        values.put("size", fileSize);
                    }
                    contentList.remove(object);
                    i--;
                }
            }
            // When no part gave a save path, one is reused from an earlier rich row with the same
            // file_md5, provided that file still exists.
            if (!TextUtils.isEmpty(filePath) && TextUtils.isEmpty(values.getAsString("save_path"))) {
                // 从DB相同的一条消息取出path
                Cursor c = null;
                try {
                    c = mService.getContentResolver().query(PrinofenContract.RICH_TEXT_MESSAGE_URI, null, "file_md5" + " = ?", new String[] {
                        filePath
                    }, null);
                    if (c != null && c.moveToFirst()) {
                        String path = c.getString(c.getColumnIndex("save_path"));
                        LogF.d("ReceiverLogic", "handleMessageBody -- savePath === " + path);
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            values.put("save_path", path);
                        }
                    }
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }
            }
            // Every message that used this picture receives the same values, because all their ids
            // are in the clause.
            resolver.update(PrinofenContract.RICH_TEXT_MESSAGE_URI, values, "conversation_id" + " in(" + cids + ")", null);
        }

        /**
         * Same canonical-path containment test as isInsideDir, fixed to the image directory.
         */
        private boolean isInImageDir(File file) {
            try {
                String base = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE), "").getCanonicalPath();
                return file.getCanonicalPath().startsWith(base + File.separator);
            } catch (IOException e) {
                return false;
            }
        }

        public PicMessageHolder() {
            mContent = new HashMap<String, List<Object>>();
            mIdMap = new HashMap<String, Set<Long>>();
        }

        /**
         * Several messages may share one picture, so ids collect in a set per file name.
         */
        public void setConversationId(String md5, long cid) {
            Set<Long> cids = mIdMap.get(md5);
            if (cids == null) {
                cids = new HashSet<Long>();
                mIdMap.put(md5, cids);
            }
            cids.add(cid);
        }

        public boolean hasConversationId(String md5) {
            return mIdMap.containsKey(md5);
        }

        /**
         * Adds a piece and, when at least three pieces and some message ids are known for md5,
         * tries to complete the picture.
         */
        public void addMessageBody(String md5, Object body) {
            List<Object> contentList = mContent.get(md5);
            if (contentList == null) {
                contentList = new ArrayList<Object>();
                mContent.put(md5, contentList);
            }
            contentList.add(body);
            // An incomplete mix keeps waiting. For example, segment, thumbnail and a second
            // thumbnail give three pieces but no file part, so nothing happens until a file part
            // arrives as the fourth.
            if (contentList.size() >= 3 && hasConversationId(md5)) {
                LogF.d("picture", "final deel the picture to rich message DB");
                if (!isCommonContent(contentList)) {
                    LogF.d("picture", "can not contain 123 so return;");
                    return;
                }
                handleMessageBody(contentList, md5);
                contentList.clear();
                mContent.remove(md5);
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
        throw (T) exception;
    }
}
