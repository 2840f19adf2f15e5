package cn.com.prinofen.logic;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateFormat;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.network.SocketResponse;
import cn.com.prinofen.protobuf.message.ReceiveMessageResponseReqArgs;
import cn.com.prinofen.protobuf.receiver.BNAsynDGGetGroupInfoGroup;
import cn.com.prinofen.protobuf.receiver.BNAsynDGGetGroupInfoReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGJoinGroupReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGPropertyChangedGroup;
import cn.com.prinofen.protobuf.receiver.BNDGPropertyChangedReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPublicPlatformMsgV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNReceiveOfflineV5ReqArgs;
import cn.com.prinofen.protocol.http.PublicPlatformMsgParser;
import cn.com.prinofen.protocol.socket.MsgSpliter;
import cn.com.prinofen.protocol.socket.ObjectMsg;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.store.PrinofenSdkProvider;
import cn.com.prinofen.util.Utils;

import com.feinno.util.StringUtils;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles pushed socket responses for discussion groups and offline or public-platform messages.
 * It writes them through the content provider under authority "cn.com.prinofen.sdk" and announces
 * some results by broadcast intents.
 */
public class ReceiverLogic extends BaseLogic {

    private final PrinofenSdkService mService;

    /**
     * Holds the most recent offline message ids, at most 50, so a repeated delivery can be
     * dropped.
     */
    private final LinkedList<String> msgIdCache;
    /**
     * Group info waiting to be flushed. It is only touched while holding updateDgLockObject.
     */
    private final ArrayList<BNAsynDGGetGroupInfoGroup> dgInfoCache;
    /**
     * Group uris with no local row yet. A group listed here is inserted rather than updated, and
     * is removed once it is written.
     */
    private final ArrayList<String> insertDgCache;
    private final Object updateDgLockObject;
    /**
     * A single timer thread runs the delayed group-info flush.
     */
    private final Timer updateDgInfoTimer;
    private UpdateDgInfoTask updateDgInfoTask;

    /**
     * Flushes dgInfoCache on the timer thread under the same lock doGetDiscussGroupInfo uses, so
     * adding and flushing never interleave. It is marked finished only after the flush, and a
     * finished task counts as no pending task.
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
     * Writes a member join as one batch: a relationship row, a member row only if the member is
     * not known yet, the group's new version and count, and a system notice. The broadcast goes
     * out only if the batch applies; on an error it is printed and nothing is sent.
     */
    private void doJoinDg(SocketResponse response) {
        BNDGJoinGroupReqArgs args = (BNDGJoinGroupReqArgs) response
                .getProtoEntity();
        ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();

        ContentValues values = new ContentValues();
        values.put("group_uri", args.getGroupUri());
        values.put("user_id", args.getGroupMemberId());
        batch.add(ContentProviderOperation
                .newInsert(PrinofenContract.DISCUSSION_GROUP_RELATIONSHIP_URI)
                .withValues(values).build());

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

        // System notice: sender -100 named "system", message_type 3 with member_action 1, and the
        // joiner's nickname as content.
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
        values.put("member_action", 1);
        batch.add(ContentProviderOperation
                .newInsert(PrinofenContract.MESSAGE_URI).withValues(values)
                .build());

        try {
            mService.getContentResolver().applyBatch(
                    "cn.com.prinofen.sdk", batch);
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
        // Debounces group-info responses. Groups pile up in dgInfoCache. At 10 or more they are
        // flushed at once; below that a flush is rescheduled 2000 ms out, so each new small
        // response pushes it back. For example, three responses of 3 groups within 2 s give one
        // flush of 9, 2 s after the last. A fourth response bringing 12 flushes immediately.
        List<BNAsynDGGetGroupInfoGroup> groups = ((BNAsynDGGetGroupInfoReqArgs) response
                .getProtoEntity()).getGroupList();
        // A null or empty list leaves the cache and the timer untouched.
        if (groups == null || groups.isEmpty()) {
            return;
        }
        synchronized (updateDgLockObject) {

            dgInfoCache.addAll(groups);
            boolean retval = false;
            if (dgInfoCache.size() >= 10) {
                if (updateDgInfoTask == null || updateDgInfoTask.isFinish()) {
                    retval = true;
                } else {
                    // cancel() is false when the task has already started. Its run() then waits on
                    // the lock held here and will flush everything, including the groups just
                    // added, so no flush is needed here.
                    retval = updateDgInfoTask.cancel();
                    updateDgInfoTask = null;
                }
                if (retval) {
                    batchInsertOrUpdateDg();
                }
            } else {
                if (updateDgInfoTask == null || updateDgInfoTask.isFinish()) {
                    retval = true;
                } else {
                    // Same as above: if the task has already started, it will pick up the new
                    // groups, so no new task is scheduled.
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
     * The caller must hold updateDgLockObject. Each group is inserted if listed in insertDgCache,
     * otherwise updated by group_uri, and its recent-conversation title is renamed in the same
     * batch. Because the uri is removed after its first use, a second entry for the same group in
     * one flush becomes an update. The cache is cleared only after the batch applies; on an error
     * the groups stay for the next flush.
     */
    private void batchInsertOrUpdateDg() {
        ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();
        for (BNAsynDGGetGroupInfoGroup dgInfo : dgInfoCache) {
            ContentValues values = new ContentValues();
            fillDgContent(values, dgInfo);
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
            insertDgCache.remove(dgInfo.getGroupUri());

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
            dgInfoCache.clear();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields missing from the message are left out, so an update keeps the stored values. A null
     * string is skipped, and so is a member count of -1. The sort key is derived from group_name.
     */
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
        if (-1 != groupList.getGroupCurrentMemberCount()) {
            values.put(
                    "invite_group_current_member_count",
                    groupList.getGroupCurrentMemberCount());
        }
        PrinofenSdkProvider.SetBaseSortKey(values,
                new String[] { "group_name" });
    }

    /**
     * For each changed group, updates the group row, adds a notice message (message_type 3,
     * member_action 3, with the new name as content) and renames the recent conversation, all in
     * one batch. Unlike fillDgContent, all four group values are written even when null.
     */
    private void doUpdateDgProperty(SocketResponse response) {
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

    private void doAsynGetDgPersonInfo(SocketResponse response) {

    }

    /**
     * A message without an id is always stored and acknowledged. A message with an id is stored
     * and acknowledged only the first time it is seen within the last 50 ids. The result of the
     * acknowledgement is ignored.
     */
    private void doReceiverOffline(SocketResponse response) {
        BNReceiveOfflineV5ReqArgs args = (BNReceiveOfflineV5ReqArgs) response
                .getProtoEntity();
        final String messageId = args.getMessageId();
        if (StringUtils.isNullOrEmpty(messageId) || !duiplicateMsg(messageId)) {
            storeOrUpdateConversation(args);
            // 通知服务器消息已收到
            ReceiveMessageResponseReqArgs req = new ReceiveMessageResponseReqArgs();
            req.setUserId(args.getUserId());
            req.setContentType(args.getContentType());
            req.setMessageId(args.getMessageId());
            mService.sendSocketRequest(new SocketRequest<ReceiveMessageResponseReqArgs>(
                    req, new SocketRequestListener() {
                        @Override
                        public void onSuccess(SocketResponse socketResponse) {
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    }));
        }
    }

    /**
     * Returns true if the id is already cached. Otherwise it records the id and drops the oldest
     * when 50 are held. For example, after the 51st distinct id the first one is evicted and would
     * be accepted again.
     */
    private boolean duiplicateMsg(String messageId) {
        boolean duplicate = false;
        if (msgIdCache.size() <= 0) {
            msgIdCache.add(messageId);
        } else {
            if (msgIdCache.contains(messageId)) {
                duplicate = true;
            } else {
                if (msgIdCache.size() >= 50) {
                    msgIdCache.remove(0);
                }
                msgIdCache.add(messageId);
            }
        }
        return duplicate;
    }

    /**
     * Adds the caller's values to the recent conversation for target. An existing row gets its
     * stored unread_count plus one (2 becomes 3); if there is no row, one is inserted with
     * unread_count 1. The values argument is modified.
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
            if (cursor != null && cursor.moveToNext()) {
                int unreadCount = cursor.getInt(0);
                values.put("unread_count",
                        unreadCount + 1);
                resolver.update(PrinofenContract.RECENT_CONVERSATION_URI, values,
                        "target=?",
                        new String[] { target });
            } else {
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
     * Uses the first non-empty field among local_name, nick_name, mobile_no and sid. Returns null
     * for an id of 0 or less, or when there is no contact row.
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

    /**
     * A non-media message is split into parts, each stored as its own message row. Picture parts
     * store a file path under the message-image directory and get a rich-text row. A media message
     * is stored as one row with message_type 5 plus a rich-text row. Either way, the recent
     * conversation is updated with one more unread.
     */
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
        // A non-empty al of "cc" or "sms" stores send_flag 0 instead of 1.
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
        if (!ObjectMsg.isMediaMsg(encodedMsg)) {
            list = MsgSpliter.spliteMessage(encodedMsg, mService);
            for (MsgSpliter.SpliteMsg spliteMsg : list) {
                // Copies the shared fields for each part, so one part's content and type never
                // carry into the next.
                ContentValues cvs = new ContentValues(values);

                if (spliteMsg.isPicture) {
                    // 为图片消息
                    String path = Config.getPublicDir(Config.DIR_MESSAGE_IMAGE);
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
                if (uri != null && spliteMsg.isPicture) {
                    // richValues is reused across parts, but every picture part sets all three
                    // keys, so nothing carries over.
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

            // The last part decides the preview type and text. spliteMessage must return at least
            // one part here, or get() throws.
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

            // Only this text path sends the new-message broadcast.
            Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID",
                    String.valueOf(revMessage.getUserId()));
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 1);
            mService.sendBroadcast(intent);

        } else {
            values.put("message_type", 5);
            ObjectMsg objMsg = ObjectMsg.unbuild(encodedMsg);
            ContentValues richvalues = new ContentValues();
            richvalues.put("rich_message_type", objMsg.type);
            richvalues.put("url", objMsg.url);

            // The stored content is the XML-decoded raw message, not the parsed object.
            content = Utils.xmlDecode(encodedMsg);
            values.put("content", content);
            ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(
                    1);
            deleteOperation = ContentProviderOperation
                    .newInsert(PrinofenContract.MESSAGE_URI).withValues(values)
                    .build();
            operations.add(deleteOperation);

            conversationValues.put("message_type", 4);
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

    /**
     * A public-platform message row uses message_category 4, while its recent conversation uses
     * category 5 with empty preview content. If parsing returns null, the row has no sender name
     * or content.
     */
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

        if (publicMsg != null) {
            values.put("sender_nick_name",
                    publicMsg.getSenderNickName());
            publicMsg.getContent();
            String content_cp = "<img src=\"http://media.example/uploads/imgs/sample.jpg\"><br/><Font>群发消息，的是否大多数但上房顶上</Font>"
                    + "<img src=\"http://media.example/uploads/imgs/sample.jpg\"><br/><Font>群发消息，的是否大多数但上房顶上</Font>"
                    + "<img src=\"http://media.example/uploads/imgs/sample.jpg\"><br/><Font>群发消息，的是否大多数但上房顶上</Font>"
                    + "<br/><a href=’www.163.com’>更多内容</a>";
            values.put("content", content_cp);
        }
        resolver.insert(PrinofenContract.MESSAGE_URI, values);

        values = new ContentValues();
        values.put("message_type", 1);
        // conversationValues is the fresh map just created, so none of the message fields above
        // reach the conversation row.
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

}
