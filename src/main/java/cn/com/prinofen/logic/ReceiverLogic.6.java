package cn.com.prinofen.logic;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.SocketResponse;
import cn.com.prinofen.protobuf.group.DGShareContent;
import cn.com.prinofen.protobuf.group.DGShareContentFile;
import cn.com.prinofen.protobuf.group.DGShareContentThumb;
import cn.com.prinofen.protobuf.receiver.BNDGReceiveMessageReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGReceiveShareContentReqArgs;
import cn.com.prinofen.protobuf.receiver.BNMMSendImageNotifyReqArsg;
import cn.com.prinofen.protobuf.receiver.BNPGGroupListReq;
import cn.com.prinofen.protobuf.receiver.BNPGGroupListV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNSystemMessageReqArgs;
import cn.com.prinofen.protobuf.receiver.Buddy;
import cn.com.prinofen.protocol.socket.MsgSpliter;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.MatcherUtil;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns server push payloads into rows in the Prinofen content provider and broadcasts
 * ACTION_NEWMESSAGE_NOTIFY so the message centre can refresh.
 */
public class ReceiverLogic extends BaseLogic {
    private Map<String, ContentValues> mOperationsAddGroupList;
    private List<Integer> mBlackBuddies;
    private final PrinofenSdkService mService;
    PicMessageHolder mDgPicMsgHolder;

    /**
     * Copies a discussion-group member into value. Null strings and zero sid or user_id are
     * treated as absent and leave their columns untouched. version and ower_id are always written.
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

        // A dgStatus of 3 overrides the buddy's own relation status. Otherwise contact_status is
        // written only when the relation status is numeric, so a non-numeric value leaves the
        // column unchanged.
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
        // Unlike the boolean overload, this writes version even when it is 0.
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
        // need_download_photo is set whenever the stored CRC differs from the pushed one. This
        // includes the case where no contact row exists yet, because oldUserCrc then stays null.
        if (buddy.getPortraitCrc() != null) {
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
        // A non-numeric relation status is skipped rather than passed to Integer.valueOf, which
        // would throw.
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
        // Blocked ids are loaded only when the list exists, and they are appended on every call.
        // Repeats do not change the contains() check below.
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
        // user_id 0 is not written but is still used for the block lookup.
        int userId = buddy.getUserId();
        if (userId != 0) {
            value.put("user_id", userId);
        }
        // With check set, is_blocked is always written explicitly as 0 or 1. Without it the column
        // is left untouched.
        if (check) {
            if (mBlackBuddies != null && mBlackBuddies.contains(userId)) {
                value.put("is_blocked", 1);
            } else {
                value.put("is_blocked", 0);
            }
        }
    }

    private void doReceiveDgMsg(SocketResponse response) {
        LogF.d("picture", "90155 doReceiveDgMsg()");
        BNDGReceiveMessageReqArgs dgMsg = (BNDGReceiveMessageReqArgs) response.getProtoEntity();
        String msgId = dgMsg.getMessageId();
        // A repeated message id returns before any row is inserted or any broadcast is sent.
        if (duiplicateMsg(msgId)) {
            return;
        }

        ContentValues messageValue = new ContentValues();
        messageValue.put("msg_id", msgId);
        messageValue.put("content_type", dgMsg.getContentType());
        // create_date is local wall-clock time. send_sort_key holds epoch millis and is the value
        // used for ordering.
        SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        messageValue.put("create_date", dateFmt.format(new Date()));
        messageValue.put("send_sort_key",

        System.currentTimeMillis());
        messageValue.put("send_flag", "1");

        // The single-argument URLDecoder.decode uses the platform default charset.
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
            // Each split part gets its own message row, copied from the shared header, so all
            // parts share one msg_id. Pictures are stored as a path under the message image
            // directory.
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
            insertRichTextMessage(mDgPicMsgHolder, msg, uri);

        }

        // The last part becomes the conversation summary. spliteMessage must return at least one
        // part, or get(size - 1) throws.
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
            cursorTmp = mService.getContentResolver().query(PrinofenContract.DISCUSSION_GROUP_URI,
                    new String[] { "group_name" },
                    "group_uri=?",
                    new String[] { dgMsg.getFromGroupUri() }, null);
            if (cursorTmp != null && cursorTmp.moveToFirst()) {
                // display_title is set only if the group is already stored locally.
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

    /**
     * Registers the thumbnail and the file with mDgPicMsgHolder under their own file names.
     * shareContent itself is dereferenced without a null check.
     */
    private void doDgGroupImageInfoNotify(SocketResponse response) {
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
        ContentResolver resolver = mService.getContentResolver();
        BNMMSendImageNotifyReqArsg args = (BNMMSendImageNotifyReqArsg) response.getProtoEntity();
        if (args == null || !args.getFileType().equals("unknown")) {
            byte[] datas;
            try {
                // Flag 0 is Base64.DEFAULT. If decoding fails, the method returns before writing
                // any file or database row.
                datas = Base64.decode(args.getImgData(), 0);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            File imgDir = new File(String.valueOf(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE)));
            File imgFile = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE),
                    args.getFileName());
            // The file name comes from the server. Nothing is written unless the resolved path
            // stays inside the message image directory.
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
            // A remote url takes precedence. save_path is recorded only when no download uri was
            // sent.
            if (!TextUtils.isEmpty(downloadUri)) {
                messageBody.put("url", downloadUri);
            } else {
                // set message body save path
                messageBody.put("save_path", imgFile.getAbsolutePath());
            }
            messageBody.put("receive_status", 0);
            // Both updates key on the exact path string: the rich-text row by file_md5 and the
            // message row by content. This matches rows whose content was built the same way, as
            // in doReceiveDgMsg.
            resolver.update(PrinofenContract.RICH_TEXT_MESSAGE_URI, messageBody,
                    "file_md5=?", new String[] { imgFile.getPath() });
            resolver.update(PrinofenContract.MESSAGE_URI, messageValue,
                    "content=?", new String[] { imgFile.getPath() });

        }

    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing, and an IOException counts as
     * outside. Example: base "/d/img" becomes "/d/img/", so "/d/img/../x.jpg" resolves to
     * "/d/x.jpg" and is rejected.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            // Without the trailing separator, a sibling such as "/d/img2/a.jpg" would pass a
            // prefix check against "/d/img".
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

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

        // A system message whose msg_id is already stored returns early. That skips the
        // message-centre update and the broadcast as well; the finally block still closes the
        // cursor.
        Cursor c = null;
        try {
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

    private void doGetPgGroupList(SocketResponse response) {
        BNPGGroupListV5ReqArgs p = (BNPGGroupListV5ReqArgs) response.getProtoEntity();
        // A null or empty group list returns at once, so it never deletes stored groups or changes
        // the stored version.
        if (p.getGroups() == null || p.getGroups().size() <= 0) {
            return;
        }
        String versionCrm = p.getVersion();
        String versionDB = null;
        Cursor c = null;
        try {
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
        // The push is skipped only when its version equals the stored one and no additions are
        // pending. Pending additions force processing even at the same version.
        if ((mOperationsAddGroupList == null)
                && (!TextUtils.isEmpty(versionDB) && versionDB.equals(versionCrm))) {
            return;
        }
        List<BNPGGroupListReq> pgGrouplist = p.getGroups();
        int size = pgGrouplist.size();
        // Because the list is known to be non-empty here, the map is non-null from this point on.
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
                // A fresh cursor sits before the first row, so moveToNext() visits every row.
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
            // New groups are only queued in mOperationsAddGroupList. This method adds no insert
            // operation for them.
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
                // Identity "4" gets identify_sort 1 and everything else gets 0. A non-numeric
                // identity throws NumberFormatException.
                v.put("identify_sort", Integer.valueOf(g.getIdentity()) == 4 ? 1
                        : 0);
                // 为点对点群组分配一个identifySort值
                mOperationsAddGroupList.put(pgGroupUri, v);
            }
        }
        // Stored groups missing from the push are deleted, and the rest have their identity
        // refreshed. If a URI appears twice in the push, indexOf picks the first entry.
        for (String oldUri : pgGroupListOldUri) {
            if (!pgGroupListNewUri.contains(oldUri)) {
                operations.add(ContentProviderOperation
                        .newDelete(PrinofenContract.GROUP_URI)
                        .withSelection("group_uri=?",
                                new String[] { oldUri }).build());
            } else {
                BNPGGroupListReq g = pgGrouplist.get(pgGroupListNewUri.indexOf(oldUri));
                ContentValues v = new ContentValues();
                v.put("identity", g.getIdentity());
                operations.add(ContentProviderOperation.newUpdate(PrinofenContract.GROUP_URI)
                        .withValues(v)
                        .withSelection("group_uri=?",
                                new String[] { oldUri }).build());
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("pg_group_version", versionCrm);
        // This update has no selection, so it writes the version to every row of the user table.
        // Because it is always added, the batch is never empty.
        operations.add(ContentProviderOperation.newUpdate(PrinofenContract.USER_URI)
                .withValues(contentValues).build());
        if (operations.size() > 0) {
            try {
                // If the batch fails, the exception is only logged.
                mService.getContentResolver().applyBatch("cn.com.prinofen.sdk",
                        operations);
            } catch (Exception e) {
                LogF.d("ReceiverLogic", "Batch Insert PgGroup exception:" + e.getMessage());
            }
        }

    }

}
