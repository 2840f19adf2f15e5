package cn.com.prinofen.logic;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.SocketResponse;
import cn.com.prinofen.protobuf.receiver.BNAsynPGGetGroupInfoV5Group;
import cn.com.prinofen.protobuf.receiver.BNAsynPGGetGroupInfoV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNAsynPGGetPersonalInfoV5PersonalProperty;
import cn.com.prinofen.protobuf.receiver.BNAsynPGGetPersonalInfoV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGApproveResultReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGReceiveMessageV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGReceiveShareContentRequest;
import cn.com.prinofen.protobuf.receiver.PGShareContent;
import cn.com.prinofen.protobuf.receiver.PGShareContentFile;
import cn.com.prinofen.protobuf.receiver.PGShareContentThumb;
import cn.com.prinofen.protocol.socket.MsgSpliter;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.store.PrinofenSdkProvider;
import cn.com.prinofen.util.PrinofenUtil;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles group responses from the socket layer and writes them to the provider. Group info and
 * personal properties are buffered and written together in batches.
 */
public class ReceiverLogic extends BaseLogic {

    private final Timer                     updatePgInfoTimer;
    private UpdatePgInfoTask updatePgInfoTask;
    /**
     * Both caches are keyed by group uri and are only touched while holding
     * updatePgInfoLockObject.
     */
    private final HashMap<String, BNAsynPGGetGroupInfoV5Group>                  updateGroupInfosCaches;
    private final HashMap<String, BNAsynPGGetPersonalInfoV5PersonalProperty>    updateGroupPersonalPropertyCaches;
    private final Object                    updatePgInfoLockObject;

    /**
     * One-shot timer task that flushes the caches. mHaveFinish is set while holding the same lock
     * the handlers hold, so a handler that holds the lock and reads isFinish() as false knows the
     * flush has not run yet.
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

    private final PrinofenSdkService mService;
    PicMessageHolder            mPgPicMsgHolder;
    private Map<String, ContentValues> mOperationsAddGroupList;

    // Writes every group whose info and personal properties have both arrived, then drops them from the caches
    private void batchUpdatePgInfo() {
        // Returns early unless both caches hold entries, since only uris present in both are
        // written. The caller must hold updatePgInfoLockObject.
        if (updateGroupInfosCaches == null || updateGroupInfosCaches.size() <= 0
                || updateGroupPersonalPropertyCaches == null || updateGroupPersonalPropertyCaches.size() <= 0) {
            return;
        }

        final String sortKeyColumns[] = new String[] {"group_name"};
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        ContentValues values              = null;
        List<String>         removeKeys          = new ArrayList<String>();
        for (String uri : updateGroupInfosCaches.keySet()) {
            // A group whose personal properties have not arrived yet stays cached for a later
            // flush.
            if (!updateGroupPersonalPropertyCaches.containsKey(uri)) {
                continue;
            }
            
            final BNAsynPGGetGroupInfoV5Group property = updateGroupInfosCaches.get(uri);
            final BNAsynPGGetPersonalInfoV5PersonalProperty personalInfoGroup = updateGroupPersonalPropertyCaches.get(uri);
            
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
            // Overwrites group_uri with the same string, since both caches were matched on this
            // uri.
            values.put("group_uri", personalInfoGroup.getGroupUri());
            values.put("iic_name", personalInfoGroup.getIicNickname());
            // Policy 2 is stored as 0, and every other value as 1.
            values.put("sms_receive_policy",
                    Integer.valueOf(personalInfoGroup.getSmsRecvPolicy() == 2 ? 0 : 1));
            values.put("msg_receive_policy", Integer.valueOf(personalInfoGroup.getMsgRecvPolicy()));
            final ContentResolver mContentResolver = mService.getContentResolver();
            Cursor cursor = null;
            try {
                cursor = mContentResolver.query(PrinofenContract.GROUP_URI, new String[]{"portrait_crc"}, "group_uri=?", 
                                                new String[]{property.getUri()}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String portraitCrc = cursor.getString(cursor.getColumnIndex("portrait_crc"));
                    String descCrc     = property.getPortraitCrc();
                    // The photo is flagged for download when no crc is stored yet or the stored
                    // one differs, ignoring case. A newly inserted row gets no flag here.
                    if (TextUtils.isEmpty(portraitCrc) || !portraitCrc.equalsIgnoreCase(descCrc)) {
                        values.put("need_download_photo", Integer.valueOf(1));
                    } else {
                        values.put("need_download_photo", Integer.valueOf(0));
                    }
                    // The sort key is derived from group_name, so it has to be set after
                    // group_name is put.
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
        
        try {
            // Cache entries are removed only after the whole batch applies. On failure every entry
            // stays cached and is written again on the next flush.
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

    private void doGetPgGroupInfo(SocketResponse response) {
        BNAsynPGGetGroupInfoV5ReqArgs content = (BNAsynPGGetGroupInfoV5ReqArgs) response
                .getProtoEntity();
        List<BNAsynPGGetGroupInfoV5Group> groups =
               content.getGroupsGroupList();
               
        // The lock keeps the caches and updatePgInfoTask consistent with the timer thread running
        // batchUpdatePgInfo.
        synchronized (updatePgInfoLockObject) {
            for (BNAsynPGGetGroupInfoV5Group property : groups) {
                updateGroupInfosCaches.put(property.getUri(), property);
            }
            // write at once when enough groups are cached, otherwise wait for more responses
            if (updateGroupInfosCaches.size() >= 10) {
                boolean b = true;
                // cancel() returns false once the task has started. The task is then blocked on
                // this lock and will flush the entries just added, so nothing more is done here. A
                // task that has already finished is left alone.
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
                    // Each response below the threshold restarts a 2000 ms delay, so the flush
                    // runs 2 s after the last response in a burst.
                    updatePgInfoTask = new UpdatePgInfoTask();
                    updatePgInfoTimer.schedule(updatePgInfoTask, 2000L);
                }
            }           
        }
    }

    private void doGetPgGroupPersonalInfo(SocketResponse response) {
        BNAsynPGGetPersonalInfoV5ReqArgs content = (BNAsynPGGetPersonalInfoV5ReqArgs) response
                .getProtoEntity();
        List<BNAsynPGGetPersonalInfoV5PersonalProperty> groups =
               content.getPersonalPropertyList();
               
        synchronized (updatePgInfoLockObject) {
            for (BNAsynPGGetPersonalInfoV5PersonalProperty property : groups) {
                updateGroupPersonalPropertyCaches.put(property.getGroupUri(), property);
            }
            // The threshold counts this cache only, but the flush still writes only the uris
            // present in both caches.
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

    public String cutOutGroupIdFromUri(String groupUri) {
        // Takes the text from index 6 up to the first '@', so "abcdef123@x" gives "123". Throws if
        // there is no '@' or it comes before index 6.
        return groupUri.substring(6, groupUri.indexOf('@'));
    }

    /**
     * Returns null when no contact row has this uri.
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

    private void insertRichTextMessage(PicMessageHolder picMessageHolder, MsgSpliter.SpliteMsg msg, Uri uri) {
        if (!msg.isPicture) {
            return;
        }
        if (uri == null) {
            return;
        }
        // parseId gives -1 for a uri with no last path segment, and then no rich text row is
        // written.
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
        // Read before setConversationId, which would make it true. The body is added only the
        // first time this content gets an id.
        final boolean hasConversationId = picMessageHolder.hasConversationId(content);
        picMessageHolder.setConversationId(content, parseMessageId);
        if (!hasConversationId) {
            picMessageHolder.addMessageBody(content, msg);
        }
    }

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
        // Each piece of the split message becomes its own message row sharing the common columns.
        ArrayList<MsgSpliter.SpliteMsg> spliteMsgList = MsgSpliter.spliteMessage(content.getMessageContent(), mService);

        for (MsgSpliter.SpliteMsg msg : spliteMsgList) {
            // Copied so one piece's content and message_type do not carry over to the next piece.
            ContentValues msgValues = new ContentValues(values);
            if (msg.isPicture) {
                File dir = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE), "");
                File file = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE), msg.content);
                // A picture name whose canonical path leaves the image directory, such as "../x",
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
        // Uses the last piece even if it was skipped above. An empty split list would throw here.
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
        // The sender uri must yield a numeric id here, or Integer.valueOf throws.
        Integer senderCid = Integer.valueOf(cutOutGroupIdFromUri(content.getSenderUri()));
        boolean isFromMe = senderCid.equals(mService.getSidByUserId(mService.getUserId(-1)));
        if (!isFromMe) {
            // Messages from others are shown as "nickname：text" with a fullwidth colon.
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
                // display_title is set only when the group row already exists.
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

    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The trailing separator stops a sibling such as "image2" from matching the prefix
            // "image".
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    private void doPgReceiverShareContent(SocketResponse response) {
        final BNPGReceiveShareContentRequest content = (BNPGReceiveShareContentRequest) response
                .getProtoEntity();
        if (content != null) {
            final PGShareContent shareContent = content.getShareContent();
            PGShareContentThumb thumb = shareContent.getThumb();
            if (thumb != null) {
                LogF.d("picture", "90194 doPgReceiverShareContent() thumb = " + thumb.toString());
                String filename = thumb.getFilename();
                // Thumb and file are keyed by file name, the same key insertRichTextMessage takes
                // from a picture piece's content.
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

    private void doPGReceivePGMultimedia(SocketResponse response) {

    }

    private void doDGReceivePGMultimedia(SocketResponse response) {

    }

    private void doPgHandleApproveResult(SocketResponse response) {
        BNPGApproveResultReqArgs req = (BNPGApproveResultReqArgs) response.getProtoEntity();
        ContentValues groupValue = new ContentValues();
        // Result 1 sets identity 3 and identify_sort 0, and result 2 sets identity 5. Any other
        // result puts nothing.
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

        // Stays empty when the group row is missing, and is then used as the title and content
        // below.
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
        // msg_operation_result and message_status copy the result only for 1 and 2.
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
}
