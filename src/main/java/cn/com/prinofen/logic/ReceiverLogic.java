package cn.com.prinofen.logic;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.text.format.DateFormat;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.SocketResponse;
import cn.com.prinofen.protobuf.receiver.BNAsynDGGetGroupInfoGroup;
import cn.com.prinofen.protobuf.receiver.BNAsynPGGetGroupInfoV5Group;
import cn.com.prinofen.protobuf.receiver.BNAsynPGGetPersonalInfoV5PersonalProperty;
import cn.com.prinofen.protobuf.receiver.BNChangedEndpoint;
import cn.com.prinofen.protobuf.receiver.BNDGGroupDeletedReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGInviteJoinGroupV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPermissionRequestV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPermissionResponseV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPublicPlatformMsgV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNUpdateEndpointReqArgs;
import cn.com.prinofen.protobuf.receiver.RequestEvent;
import cn.com.prinofen.protobuf.receiver.ResponseEvent;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.PrinofenUtil;
import cn.com.prinofen.util.MatcherUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

public class ReceiverLogic extends BaseLogic {

    public static final String ACTION_NEWMESSAGE_NOTIFY = "cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY";
    public static final String EXTRA_NEWMESSAGE_USERID = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID";
    public static final String EXTRA_MESSAGE_TYPE = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE";

    public static final int MESSAGE_TYPE_TWOPERSON_CONVERSATION = 1;
    public static final int MESSAGE_TYPE_DISCUSSGROUP = 2;
    public static final int MESSAGE_TYPE_SYSTEM = 3;
    public static final int MESSAGE_TYPE_PGROUP = 4;
    public static final String ACTION_PG_DELETE = "cn.com.prinofen.logic.ReceiverLogic.ACTION_PG_DELETE";
    public static final String ACTION_PG_KICKOUT_ME = "cn.com.prinofen.logic.ReceiverLogic.ACTION_PG_KICKOUT_ME";
    private final String fTag = "ReceiverLogic";
    private final String drTag = "picture";
    public static final String ACTION_MUTIL_LOGIN = "cn.com.prinofen.logic.ReceiverLogic.ACTION_MUTIL_LOGIN";
    public static final String EXTRA_MUTIL_LOGIN_DEVICE = "cn.com.prinofen.logic.ReceiverLogic.EXTRA_MUTIL_LOGIN_DEVICE";
    private final String fContactTag = "ContactTag";
    public static final String CONTACT_SAVE_OVER = "contact_save_over";
    public static final String FIRST_BATCH_BUDDY_UPDATE_FINISH = "first_batch_buddy_update_finish";
    private final LinkedList<String> msgIdCache = new LinkedList<String>();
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
     * The string values of these three extras begin with "ACTION_" although the names begin with
     * EXTRA_. Senders and receivers must both use the constants, not a retyped string.
     */
    public static final String EXTRA_PRINOFEN_CONTEXT_ACTIVITY_TARGET = "cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET";
    public static final String EXTRA_PRINOFEN_CONTEXT_ACTIVITY_TARGET_NAME = "cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_NAME";
    public static final String EXTRA_PRINOFEN_CONTEXT_ACTIVITY_TARGET_UNREAD_COUNT = "cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_UNREAD_COUNT";
    /**
     * Unlike the other actions, this value carries no package prefix. Any receiver must use
     * exactly "action_store_finish".
     */
    public static final String ACTION_STORE_FINISH = "action_store_finish";
    public static final String ACTION_DG_ACTIVITYS_FINISH = "cn.com.prinofen.logic.ReceiverLogic.ACTION_DG_ACTIVITYS_FINISH";
    /**
     * Static, so one latch is shared by every ReceiverLogic instance in the process.
     */
    private static CountDownLatch mLatch = null;
    private final ArrayList<String> insertDgCache = new ArrayList<String>();
    private final ArrayList<BNAsynDGGetGroupInfoGroup> dgInfoCache = new ArrayList<BNAsynDGGetGroupInfoGroup>();
    private final Object updateDgLockObject = new Object();
    /**
     * A java.util.Timer runs all its tasks on one background thread. A task that throws ends that
     * thread, and any later schedule on this timer then throws IllegalStateException.
     */
    private final Timer updateDgInfoTimer = new Timer("updateDgInfoTimer");
    private UpdateDgInfoTask updateDgInfoTask = null;
    private int mCount = 0;
    private List<Integer> mBlackBuddies = new ArrayList<Integer>();
    private int mGroupCount;
    private static final String CONTACT_TAG = "contact_tag";
    private static final String CONTACT_COUNT_TAG = "contact_count_tag";
    private String mVersion = null;
    private int mContactCount;
    private Map<String, ContentValues> mOperationsAddGroupList;
    private StringBuffer allContactBuffer = null;
    private final Object updatePgInfoLockObject = new Object();
    private final HashMap<String, BNAsynPGGetGroupInfoV5Group> updateGroupInfosCaches = new HashMap<String, BNAsynPGGetGroupInfoV5Group>();
    private final HashMap<String, BNAsynPGGetPersonalInfoV5PersonalProperty> updateGroupPersonalPropertyCaches = new HashMap<String, BNAsynPGGetPersonalInfoV5PersonalProperty>();
    /**
     * Separate from updateDgInfoTimer, so the two batch jobs never queue behind each other.
     */
    private final Timer updatePgInfoTimer = new Timer("updatePgInfoTimer");
    private UpdatePgInfoTask updatePgInfoTask = null;
    public static final String ACTION_SHOW_DIALOG = "cn.com.prinofen.logic.ReceiverLogic.ACTION_SHOW_DIALOG";

    private final PrinofenSdkService mService;
    private final HashMap<String, ArrayList<byte[]>> mAudioBufferMap;

    /**
     * The service goes to the superclass and is also kept here as mService, which the handlers use
     * for the content resolver and for broadcasts.
     */
    public ReceiverLogic(PrinofenSdkService service) {
        super(service);
        mService = service;
        // Holds byte-array chunks per string key. It is created empty for each instance.
        mAudioBufferMap = new HashMap<String, ArrayList<byte[]>>();
    }

    public void onSocketResponse(SocketResponse response) {
        int cmd = response.getCmd();
        // Logs every incoming command number under the "picture" tag, before dispatch.
        LogF.d(drTag, "" + response.getCmd());

        // Every case ends the method, whether it says return or break, because nothing follows the
        // switch. A command with no case falls to default and is dropped without a log beyond the
        // one above.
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
                // The entity is cast inline, so this command must always carry a
                // BNDGGroupDeletedReqArgs body or a ClassCastException leaves this method. The
                // other handlers cast the same way, so a command number and its handler must agree
                // on the body type.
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

    private void doInviteJoinGroup(SocketResponse response) {
        BNPGInviteJoinGroupV5ReqArgs body = (BNPGInviteJoinGroupV5ReqArgs) response.getProtoEntity();
        ContentValues values = new ContentValues();
        values.put("msg_title", body.getInviteGroupName());
        values.put("msg_sender_uri", body.getInviteInviterUri());
        values.put("msg_content", body.getInviteInviterNickname());
        // Each field calls System.currentTimeMillis() separately, so the create time,
        // last_active_date and send_sort_key can differ by a few milliseconds.
        values.put("msg_create_time", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis())
                .toString());
        values.put("msg_operation_result", 3);
        values.put("msg_operation_type", 2);
        values.put("msg_sender_identifier", body.getInviteGroupUri());
        values.put("msg_content_extra2", PrinofenUtil.cutOutGroupIdFromUri(body.getInviteGroupUri()));
        values.put("msg_sender_uri", body.getInviteInviterUri());
        // The same -5 goes into message_type on the conversation row and in the broadcast, which
        // ties the three together.
        values.put("msg_type", -5);

        mService.getContentResolver().insert(PrinofenContract.SYSTEM_MESSAGE_URI, values);

        // The same ContentValues is reused for the conversation row. Clearing it keeps the
        // system-message columns out of that row.
        values.clear();
        values.put("message_category", 3);// 会话类型
        values.put("display_title", body.getInviteInviterNickname());
        values.put("message_type", -5);
        values.put("content", body.getInviteGroupName());
        values.put("last_active_date",
                DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        values.put("send_sort_key", System.currentTimeMillis());
        // All system notices share this one conversation target, so they appear in a single system
        // thread rather than one per inviter.
        values.put("target", "default_chattarget_system");
        // The conversation values go to setUnReadCount with the system target. This method does no
        // insert of its own for them.
        setUnReadCount(values, "default_chattarget_system");

        Intent intent = new Intent(ACTION_NEWMESSAGE_NOTIFY);
        intent.putExtra("message_category", 3);
        intent.putExtra("message_type", -5);
        // Tells receivers which of the MESSAGE_TYPE_* kinds arrived. Values 1 to 4 are defined
        // above.
        intent.putExtra(EXTRA_MESSAGE_TYPE, MESSAGE_TYPE_SYSTEM);
        intent.putExtra(EXTRA_NEWMESSAGE_USERID, "default_chattarget_system");
        mService.sendBroadcast(intent);
    }

    private void doPublicPlatformMsg(SocketResponse response) {
        BNPublicPlatformMsgV5ReqArgs body = (BNPublicPlatformMsgV5ReqArgs) response.getProtoEntity();
        storePublicPlatforConversation(body);
    }

    private void doPublicMobilePhone(SocketResponse response) {
        BNPermissionRequestV5ReqArgs permissionRequest = (BNPermissionRequestV5ReqArgs) response.getProtoEntity();
        // Each request event gets its own system-message row and its own broadcast. An empty event
        // list writes and sends nothing.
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
            // Here the broadcast user id is the requesting user. doInviteJoinGroup sends the
            // system target id instead.
            intent.putExtra(EXTRA_NEWMESSAGE_USERID, userId + "");
            intent.putExtra("message_category", 3);
            intent.putExtra("message_type", -1);
            intent.putExtra(EXTRA_MESSAGE_TYPE, MESSAGE_TYPE_SYSTEM);
            mService.sendBroadcast(intent);
        }
    }

    private void doPublicMobilePhoneResponse(SocketResponse response) {
        BNPermissionResponseV5ReqArgs permissionResponse = (BNPermissionResponseV5ReqArgs) response.getProtoEntity();
        for (ResponseEvent event : permissionResponse.getEvents()) {
            // Only events whose permission is "identity" produce a system message. Events for any
            // other permission are skipped with no row and no broadcast.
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
                        // When no contact row exists for the user, the title and the conversation
                        // content are both stored as null.
                        displayName = null;
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                ContentValues values = new ContentValues();
                // -3 marks an identity permission reply. The same value is used for the
                // conversation row and the broadcast below.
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

    private void doUpdateEndpoint(SocketResponse response) {
        BNUpdateEndpointReqArgs body = (BNUpdateEndpointReqArgs) response.getProtoEntity();
        List<BNChangedEndpoint> changedEndpoints = body.getChangedEndpointList();
        // A missing list means nothing changed. An empty list also passes through the loop without
        // effect.
        if (changedEndpoints == null) {
            return;
        }
        for (BNChangedEndpoint changedEndpoint : changedEndpoints) {
            // Both checks compare against the literal first, so a null isSelf or action skips the
            // endpoint instead of throwing. Only another device's register action triggers the
            // multi-login broadcast.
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
     * Separate holders keep personal-group and discussion-group picture messages apart.
     */
    PicMessageHolder mPgPicMsgHolder = new PicMessageHolder();
    PicMessageHolder mDgPicMsgHolder = new PicMessageHolder();

    /**
     * Runs the batched discussion-group write while holding updateDgLockObject, so it cannot
     * overlap any other block that locks the same object. isFinish turns true only after
     * batchInsertOrUpdateDg returns normally. If the batch throws, the flag stays false.
     */
    private class UpdateDgInfoTask extends TimerTask {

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
     * Same pattern as UpdateDgInfoTask, but it guards the group-info and personal-property caches
     * with updatePgInfoLockObject. isFinish reports true only once batchUpdatePgInfo has returned.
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
    }

}
