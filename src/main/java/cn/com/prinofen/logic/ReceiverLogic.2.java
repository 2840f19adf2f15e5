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
import android.util.Base64;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.network.SocketResponse;
import cn.com.prinofen.protobuf.multimedia.MMFinishDownloadReqArgs;
import cn.com.prinofen.protobuf.receiver.BNAddBuddyApplicationV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGExitGroupReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGGetGroupListReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGInviteJoinGroupReqArgs;
import cn.com.prinofen.protobuf.receiver.BNMMCreateConvReqArgs;
import cn.com.prinofen.protobuf.receiver.BNMMSendDataReqArgs;
import cn.com.prinofen.protobuf.receiver.BNMMSendFinishReqArgs;
import cn.com.prinofen.protobuf.receiver.BNRegistrationReqArgs;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.PrinofenUtil;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.MatcherUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({ "rawtypes" })
public class ReceiverLogic extends BaseLogic {
    private final PrinofenSdkService mService;
    // Every entry is created by doCreateMMConversation. Audio pushes for an id with no entry are
    // ignored.
    private final HashMap<String, ArrayList<byte[]>> mAudioBufferMap;//存放多媒体会话的音频数据,key为会话ID
    // Uris are only appended here; updateDgList adds every group the server has that the local
    // table lacks.
    private final ArrayList<String> insertDgCache;    //需要添加的讨论组Uri缓存


    /**
     * 注册成功的server push数据
     */
    private void doRegistration(SocketResponse response) {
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
        if (mmConvId1 != null) {
            // This replaces any buffer already held for the same id, so chunks received earlier
            // for that id are dropped.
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
            ArrayList<byte[]> buff = mAudioBufferMap.get(mmConvId);
            // Data for an id with no buffer from doCreateMMConversation is dropped.
            if (buff != null) {
                // Each push carries Base64 text; only the decoded bytes are kept.
                buff.add(Base64.decode(args.getData(), Base64.DEFAULT));
            }
        }
    }

    // Handles the end of a multimedia conversation. It writes the buffered audio to a local .amr
    // file, tells the server the download is done, and stores a message row and a rich-text row
    // for the sender.
    private void doFinishMMConversationAudio(SocketResponse response) {
        BNMMSendFinishReqArgs args = (BNMMSendFinishReqArgs) response.getProtoEntity();
        String mmConvId = args.getConvId();
        //输入检查
        if (TextUtils.isEmpty(mmConvId)) {
            return;
        }

        //取出缓存
        ArrayList<byte[]> buff = mAudioBufferMap.get(mmConvId);
        // With no buffer there was no create push for this id, so nothing is saved and the server
        // is not notified.
        if (null == buff) {
            return;
        }

        //取出对象，先本地音频存储
        String targetUrl = mmConvId.toString();
        // The conversation id must split on '.' into at least two parts, with the second all
        // digits. For example, "a.123" gives target "123". The target is later given to
        // Integer.parseInt, so a non-digit id is rejected here, before any file or row is written.
        String[] strUrls = targetUrl.split("\\.");
        if (strUrls == null || strUrls.length < 2
                || false == MatcherUtil.isDigit(strUrls[1])) {
            return;
        }
        String target = strUrls[1];

        // The file name is the current time in milliseconds, so two finishes in the same
        // millisecond would map to the same path.
        String fileName = Config.getPublicDir(Config.DIR_MESSAGE_AUDIO) + File.separator + System.currentTimeMillis() + ".amr";
        try {
            FileUtil.createNewFileAndParentDir(new File(fileName));
            FileOutputStream fos = new FileOutputStream(new File(fileName));
            // Write the six-byte "#!AMR\n" header first, so the raw frames that follow form a
            // readable .amr file.
            byte[] b = new byte[]{'#', '!', 'A', 'M', 'R', '\n'};
            fos.write(b);
            // Chunks are written in the order they were buffered, which is the order the send-data
            // pushes arrived.
            for (int i = 0; i < buff.size(); i++) {
                fos.write(buff.get(i));
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //通知Server，说客户端OK了
        MMFinishDownloadReqArgs reqArgs = new MMFinishDownloadReqArgs();
        reqArgs.setConvId(mmConvId);
        SocketRequest<MMFinishDownloadReqArgs> socketRequest = new SocketRequest<MMFinishDownloadReqArgs>(reqArgs, null);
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
        Uri uri = cr.insert(PrinofenContract.MESSAGE_URI, value);
        // The id of the new message row links the rich-text row below back to it through
        // conversation_id.
        long conversationId = ContentUris.parseId(uri);
        ContentValues richMedevalue = new ContentValues();
        richMedevalue.put("conversation_id",
                conversationId);
        richMedevalue.put("rich_message_type",
                3);
        richMedevalue.put("save_path", fileName);
        richMedevalue.put("convid", mmConvId);
        richMedevalue.put("time_long", args.getLength());
        cr.insert(PrinofenContract.RICH_TEXT_MESSAGE_URI, richMedevalue);
        
        ContentValues values = new ContentValues();
        values.put("message_category", 1);
        values.put("message_type", 3);
        values.put("last_active_date",
                DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        values.put("send_sort_key", System.currentTimeMillis());
        values.put("target", target);
        // This relies on the digit check above; target is the digits-only second part of the
        // conversation id.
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
        // A missing server list is treated as empty, so every local group then lands in the delete
        // list.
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
            // The version check only runs when local groups exist. With an empty local table, the
            // server list is always applied, even if the versions match.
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

    // New groups are only queued in insertDgCache here, not inserted. Removed groups and the new
    // version go into one batch.
    private void updateDgList(List<String> needAddGroupUriList, List<String> needDeleteGroupUriList, String serviceVersion) {
        ArrayList<ContentProviderOperation> operaries = new ArrayList<ContentProviderOperation>();
        //需要增加的讨论组先放入缓存
        for (String deleteDgUri : needAddGroupUriList) {
            // The cache is filled before the batch runs, so it keeps these entries even if the
            // batch fails.
            insertDgCache.add(deleteDgUri);
        }
        //如果存在需要删除的讨论组，进行讨论组删除
        for (String deleteDgUri : needDeleteGroupUriList) {
            // Each removed group takes three deletes, in this order: member relations, messages
            // targeting the group, then the group row.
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
        // The version update is always last, and it runs even when both lists are empty.
        operaries.add(ContentProviderOperation.newUpdate(PrinofenContract.USER_URI).withValues(valuesForUpdate).
                withSelection("_id=?", new String[]{mService.getUserId(-1) + ""}).build());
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
        BNAddBuddyApplicationV5ReqArgs args = (BNAddBuddyApplicationV5ReqArgs) response.getProtoEntity();
        ContentValues contentValue = new ContentValues();
        contentValue.put("msg_type", -1);
        contentValue.put("msg_sender_uri", args.getUri());
        contentValue.put("msg_sender_identifier", args.getUserId());
        contentValue.put("msg_content", args.getDesc());
        contentValue.put("msg_title", args.getDesc());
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
        // All buddy applications share this one fixed recent-conversation target instead of one
        // per sender.
        String strTarget = "default_chattarget_system";
        contentValue.put("target", strTarget);
        

        setUnReadCount(contentValue, strTarget);
        Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
        // The broadcast carries the applicant's user id, not the fixed target stored above.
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
        BNDGExitGroupReqArgs args = (BNDGExitGroupReqArgs) response.getProtoEntity();
        ArrayList<ContentProviderOperation> operaries = new ArrayList<ContentProviderOperation>();
        String groupUri = args.getGroupUri();
        // The local member count is read before the batch, so the stored count becomes this value
        // minus one. For example, 5 becomes 4.
        int currentCount = GroupLogic.getGroupMemberCount(groupUri, mService);
        // With one member or fewer, nothing is deleted, updated or inserted for this push.
        if (currentCount > 1) {
            //构建讨论组接触关系的 where语句
            StringBuilder whereForDeleteRelation = new StringBuilder();
            whereForDeleteRelation.append("group_uri");
            whereForDeleteRelation.append("=?").append(" AND ");
            whereForDeleteRelation.append("user_id");
            whereForDeleteRelation.append("=?");
            String[] whereArgs = new String[]{groupUri, args.getGroupExitMemberId()};
            // The relation row is matched on both group and member, so only the leaving member is
            // removed.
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
            // This system message row carries the leaver's nickname as its content.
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

            // The delete, the count and version update, and the exit message are applied as one
            // batch.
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
        // Unlike the list sync, this also removes the group's recent-conversation row.
        ContentProviderOperation deleteRc = ContentProviderOperation.newDelete(PrinofenContract.RECENT_CONVERSATION_URI).
                withSelection("target=?", whereParams).
                build();
        operaries.add(deleteDgRelation);
        operaries.add(deleteMessageSend);
        operaries.add(deleteDg);
        operaries.add(deleteRc);
        Cursor cursor = null;
        String corporationName = null;
        try {
            // The name must be read before the batch, because the batch deletes the group row. An
            // empty name falls back to the group uri. If there is no row, the name stays null.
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
        // The unread count is also taken before the batch deletes the group's messages and recent
        // conversation.
        int unReadCount = PrinofenUtil.getUnReadCountByTarget(whereParams, mService);
        try {
            mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operaries);
            // The delete broadcast is sent only after the batch succeeds. On any failure it is
            // only logged.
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
        BNDGInviteJoinGroupReqArgs args = (BNDGInviteJoinGroupReqArgs) response.getProtoEntity();
        ContentValues valuesDbInsert = new ContentValues();
        valuesDbInsert.put("group_name", args.getInviteGroupName());
        valuesDbInsert.put("group_uri", args.getInviteGroupUri());
        // A newly invited group starts at version 0 and member major version 0.
        valuesDbInsert.put("version", 0);
        valuesDbInsert.put("invite_group_current_member_count", args.getInviteGroupCurrentMemberCount());
        valuesDbInsert.put("invite_group_limit_member_count", args.getInviteGroupLimitMemberCount());
        valuesDbInsert.put("member_major_version", 0);
        mService.getContentResolver().insert(PrinofenContract.DISCUSSION_GROUP_URI, valuesDbInsert);
    }
}
