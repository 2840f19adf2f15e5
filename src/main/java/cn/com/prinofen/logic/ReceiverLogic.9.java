package cn.com.prinofen.logic;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.SocketResponse;
import cn.com.prinofen.protobuf.group.DGShareContentFile;
import cn.com.prinofen.protobuf.group.DGShareContentThumb;
import cn.com.prinofen.protobuf.pgroup.ApproveInviteJoinV5Req;
import cn.com.prinofen.protobuf.receiver.BNApproveInviteJoinV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNDGForeignCreateReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGApplyGroupV5;
import cn.com.prinofen.protobuf.receiver.BNPGApplyGroupV5Group;
import cn.com.prinofen.protobuf.receiver.BNPGApplyGroupV5GroupUser;
import cn.com.prinofen.protobuf.receiver.BNPGApproveInviteJoinV5User;
import cn.com.prinofen.protobuf.receiver.BNPGGroupDeletedV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.PGShareContentFile;
import cn.com.prinofen.protobuf.receiver.PGShareContentThumb;
import cn.com.prinofen.protocol.socket.MsgSpliter;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.PrinofenUtil;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.MatcherUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

import net.sourceforge.pinyin4j.lite.PinyinHelper;

public class ReceiverLogic extends BaseLogic {

    /**
     * Stores only the uri and name of the discussion group; no notice or broadcast follows.
     */
    public void doForeignDgCreate(SocketResponse response) {
        BNDGForeignCreateReqArgs reqArgs = (BNDGForeignCreateReqArgs) response.getProtoEntity();
        ContentValues values = new ContentValues();
        values.put("group_uri", reqArgs.getGroupUri());
        values.put("group_name", reqArgs.getGroupName());
        mService.getContentResolver().insert(PrinofenContract.DISCUSSION_GROUP_URI, values);

    }

    public void doPgApproveInviteJoin(SocketResponse response) {
        BNApproveInviteJoinV5ReqArgs reqArgs = (BNApproveInviteJoinV5ReqArgs) response.getProtoEntity();
        List<BNPGApproveInviteJoinV5User> users = reqArgs.getGroupUserList();
        List<ApproveInviteJoinV5Req> userInvite = new ArrayList<ApproveInviteJoinV5Req>();

        // A null or empty user list writes nothing and sends no broadcast.
        if (users == null || users.size() <= 0) {
            return;
        } else {

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < users.size(); i++) {
                ApproveInviteJoinV5Req invite = new ApproveInviteJoinV5Req();
                invite.setUserNickname(users.get(i).getNickname());
                invite.setUserUri(users.get(i).getUri());
                userInvite.add(invite);
                // Nicknames are joined with commas and no trailing one, e.g. "a", "b", "c" gives
                // "a,b,c".
                stringBuilder.append(users.get(i).getNickname());
                if (i < (users.size() - 1)) {
                    stringBuilder.append(",");
                }

            }

            byte[] inviteData = null;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos;
            try {
                oos = new ObjectOutputStream(baos);
                // If serialization fails, the exception is printed and inviteData stays null, so
                // the row is still inserted with a null blob.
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

            // The same ContentValues is reused for the recent-conversation values; clear() keeps
            // the system-message keys from leaking into it.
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

            // The extras repeat category 3 and type -10 written to the rows above, so listeners
            // can match this notice.
            Intent intent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
            intent.putExtra("message_category", 3);
            intent.putExtra("message_type", -10);
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 3);
            intent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID", "default_chattarget_system");
            mService.sendBroadcast(intent);

        }
    }

    private void doApproveApplyJoin(SocketResponse response) {

        BNPGApplyGroupV5 applyGroupV5 = (BNPGApplyGroupV5) response.getProtoEntity();

        ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<ContentProviderOperation>();

        // The group name is looked up once per group, and one system message is inserted for each
        // applicant in that group.
        for (BNPGApplyGroupV5Group group : applyGroupV5.getGroupList()) {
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
                    // A broadcast is sent for each applicant, not once for the whole request.
                    mService.sendBroadcast(intent);
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (OperationApplicationException e) {
                    e.printStackTrace();
                }

            }
        }

    }



    private void doPgDeleteGroup(SocketResponse res) {
        BNPGGroupDeletedV5ReqArgs reqArgs = (BNPGGroupDeletedV5ReqArgs) res.getProtoEntity();

        ArrayList<ContentProviderOperation> batchList = new ArrayList<ContentProviderOperation>();
        String uri = reqArgs.getGroupUri();
        String groupName = reqArgs.getGroupName();
        String[] selectionArgs = new String[] {
            uri
        };
        // All of these operations go into one batch: the group row, its messages, its recent
        // conversation, then the system notice.
        batchList.add(ContentProviderOperation.newDelete(PrinofenContract.GROUP_URI).withSelection("group_uri" + "=?\t", selectionArgs).build());
        batchList.add(ContentProviderOperation.newDelete(PrinofenContract.MESSAGE_URI).withSelection("target=?", selectionArgs).build());
        batchList.add(ContentProviderOperation.newDelete(PrinofenContract.RECENT_CONVERSATION_URI).withSelection("target=?", selectionArgs).build());

        // insert system message --------------------------------------
        ContentValues systemMessage = new ContentValues();
        systemMessage.put("msg_title", groupName);
        systemMessage.put("msg_sender_identifier", uri);
        // extra2 holds the id cut from the group uri, while the sender fields keep the full uri.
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
        setUnReadCount(systemMessage, "default_chattarget_system");
        // Read before applyBatch, while the group's message and conversation rows still exist.
        int unReadCount = PrinofenUtil.getUnReadCountByTarget(selectionArgs, mService);
        try {

            mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", batchList);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }

        // Both broadcasts are sent even when the batch throws, because the exceptions are only
        // printed.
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

    // UpdateDgInfoTask 是TimerTask的子类
    // run方法会被定时器自动执行
    private class UpdateDgInfoTask extends TimerTask {

        // 私有属性mHaveFinish，表明是否完成了全部的更新
        private boolean mHaveFinish = false;

        /**
         * The flag turns true only after the batch returns inside the lock; if
         * batchInsertOrUpdateDg throws, it stays false.
         */
        @Override
        public void run() {
            // 此时updateDgLockObject被锁定
            synchronized (updateDgLockObject) {
                // 进行插入或更新
                batchInsertOrUpdateDg();
                // 完成全部操作
                mHaveFinish = true;
            }
        }

        // 对外提供isFinish方法，表明是否完成了全部的更新
        public boolean isFinish() {
            return mHaveFinish;
        }
    }

    private class UpdatePgInfoTask extends TimerTask {

        private boolean mHaveFinish = false;

        @Override
        public void run() {
            // Both task types lock on final objects, so runs of the same kind never overlap, while
            // a discussion-group run and a group-info run may.
            synchronized (updatePgInfoLockObject) {
                batchUpdatePgInfo();
                mHaveFinish = true;
            }
        }

        public boolean isFinish() {
            return mHaveFinish;
        }
    }

    private final Object updatePgInfoLockObject;

    /**
     * 对中文进行转拼音
     */
    public static String hanZiZhuanPinYin(String hanzi) {
        // Returned when the input is empty or its first character is neither CJK nor a letter; it
        // is the decimal text of 40870, not a pinyin.
        String strTemp = String.valueOf(40870);
        if (!TextUtils.isEmpty(hanzi)) {
            String temp = hanzi.substring(0, 1);
            // Only the first character is tested, but the whole string is converted, with
            // syllables joined by spaces.
            if (MatcherUtil.isCJK(temp) || MatcherUtil.isLetter(temp.toCharArray()[0])) {
                strTemp = PinyinHelper.getInstance().getPinyins(hanzi, " ");
            }
        }

        return strTemp;
    }

    private class PicMessageHolder {
        // 存储消息体内容
        Map<String, List<Object>> mContent;
        // 存储id集合
        Map<String, Set<Long>> mIdMap;

        /**
         * True only when a split message, a thumb (group or discussion) and a file (group or
         * discussion) are all present. Extra or repeated items do not change the result.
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

        private void handleMessageBody(List<Object> contentList, String md5) {
            ContentResolver resolver = mService.getContentResolver();
            ContentValues values = new ContentValues();
            String filePath = null;
            // Set.toString gives a bracketed list, so ids {5, 9} become "[5, 9]" and then "5, 9"
            // for the IN clause at the end. The md5 must already have ids: addMessageBody only
            // calls here after hasConversationId, and remove() drops the entry so the same ids are
            // not updated twice.
            String cids = mIdMap.remove(md5).toString();
            cids = cids.substring(1, cids.length() - 1);
            for (int i = 0; i < contentList.size(); i++) {
                Object object = contentList.get(i);
                if (object instanceof MsgSpliter.SpliteMsg) {
                    MsgSpliter.SpliteMsg spliteMsg = (MsgSpliter.SpliteMsg) object;
                    Log.d("picture", "spliteMsg.content = " + spliteMsg.content);
                    filePath = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE), md5).getPath();
                    // remove(Object) shifts the later items left, so i-- keeps the loop from
                    // skipping the next one. Each recognised type is removed this way; objects of
                    // other types stay in the list.
                    contentList.remove(object);
                    i--;
                    // The file_md5 column holds the image path built from the md5, not the bare
                    // md5; the lookup further down queries by this same path.
                    values.put("file_md5", filePath);
                } else if (object instanceof PGShareContentThumb) {
                    PGShareContentThumb thumbFile = (PGShareContentThumb) object;
                    String data = thumbFile.getData();
                    String fileName = thumbFile.getFilename();
                    String isThumb = thumbFile.getThumb();
                    // Only a body whose file name equals this md5 is written; a non-matching one
                    // is still removed from the list below.
                    if (md5.equals(fileName)) {
                        File file = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE), fileName);
                        boolean re = isInImageDir(file) && FileUtil.writeBytesToFile(file, Base64.decode(data, Base64.DEFAULT), true);

                        if (re) {
                            ContentValues cv = new ContentValues();
                            cv.put("content", file.getAbsolutePath());
                            // Message rows whose content equals the relative path are repointed to
                            // the absolute path of the written file.
                            resolver.update(PrinofenContract.MESSAGE_URI, cv, "content" + "=?", new String[] {file.getPath()});
                            // save_path is set only when the thumb flag is the exact string
                            // "false", meaning the written data is the full image.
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
            // When a split message was seen but no full image came in this batch, reuse save_path
            // from an earlier rich-text row with the same path, and only if that file still exists
            // on disk.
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
            resolver.update(PrinofenContract.RICH_TEXT_MESSAGE_URI, values, "conversation_id" + " in(" + cids + ")", null);
        }

        private boolean isInImageDir(File file) {
            try {
                String base = new File(Config.getPublicDir(Config.DIR_MESSAGE_IMAGE), "").getCanonicalPath();
                // Canonical paths resolve ".." and links. Adding the separator stops a sibling
                // folder whose name only starts with the same text from matching. Any IOException
                // counts as outside, so the file is not written.
                return file.getCanonicalPath().startsWith(base + File.separator);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Both maps are keyed by md5: one collects the body parts, the other collects the
         * conversation ids that the parts will update.
         */
        public PicMessageHolder() {
            mContent = new HashMap<String, List<Object>>();
            mIdMap = new HashMap<String, Set<Long>>();
        }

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

        public void addMessageBody(String md5, Object body) {
            List<Object> contentList = mContent.get(md5);
            if (contentList == null) {
                contentList = new ArrayList<Object>();
                mContent.put(md5, contentList);
            }
            contentList.add(body);
            // Handling waits for at least three bodies and a known conversation id.
            // setConversationId does not check the list, so only a later body can start it.
            if (contentList.size() >= 3 && hasConversationId(md5)) {
                LogF.d("picture", "final deel the picture to rich message DB");
                // The list is kept so a body still to come can complete the set.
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

    private final Object updateDgLockObject;

    private final PrinofenSdkService mService;

    /**
     * The unchecked cast to T lets a checked exception leave a method that does not declare it.
     * The RuntimeException return type lets callers write "throw rethrow$(e)" so the compiler sees
     * the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
        throw (T) exception;
    }

}
