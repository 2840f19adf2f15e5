/*
 * Sends chat messages and downloads received images for a messaging service. For each outgoing
 * message it writes a row to the message table through the service's content resolver and
 * refreshes the recent-conversation row for the target. It then hands a socket request, built by
 * overridable builder methods, to the service. A resend reuses the stored row: it first marks the
 * row with updateResendMessage, then reads content and target back before building the request.
 * Audio is sent in start, body and end steps chosen by an intent extra. Image download reads a
 * message's rich-text row and streams bytes through one UpDownloader, which the constructor
 * creates with limits from NavConfig and destroy releases.
 */
package cn.com.prinofen.logic;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;

import cn.com.prinofen.Account;
import cn.com.prinofen.LogF;
import cn.com.prinofen.config.BehaviorTally;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.protocol.http.UpDownloader;
import cn.com.prinofen.protocol.socket.ObjectMsg;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.MatcherUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

/**
 * Subclasses must supply insertMessage, getTextMessageRequest, sendImageMessage and
 * uploadOpenApiRichMediaFile. The protected request builders return null here. sendAudioMessage
 * skips a null request, while sendTextMessage and sendGroupAudioMessage pass whatever they get
 * straight to mService.sendSocketRequest.
 */
public abstract class BaseMessageLogic extends BaseLogic {

    /**
     * Log tag used when reading a message back for a resend fails in sendTextMessage.
     */
    private static final String TAG = "BaseMessageLogic";

    /** 消息完整内容 */
    public static final String EXTRA_MESSAGE_CONTENT = "cn.com.prinofen.logic.BaseMessageLogic.EXTRA_MSG_CONTENT";

    /** 从发消息界面转化过的消息内容 */
    public static final String EXTRA_MESSAGE_FORMAT_CONTENT = "cn.com.prinofen.logic.BaseMessageLogic.EXTRA_MSG_FORMAT_CONTENT";

    public static final String CONTACT_INFO_TARGET_GROUP_ID = "cn.com.prinofen.logic.BaseMessageLogic.CONTACT_INFO_TARGET_GROUP_ID";

    /** 当前会话目标 */
    public static final String CONVERSATION_TARGET = "cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET";

    public static final String CONVERSATION_TARGET_URI = "CONVERSATION_TARGET_URI";

    /** 当前会话目标类型 */
    public static final String CONVERSATION_TARGET_TYPE = "cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET_TYPE";

    /** 重发消息 **/
    public static final String RE_SEND_MESSAGE = "cn.com.prinofen.logic.BaseMessageLogic.RE_SEND_MESSAGE";

    public static final String MESSAGE_MEDIA_SELF = "cn.com.prinofen.logic.BaseMessageLogic.MESSAGE_MEDIA_SELF";

    public static final String EXTRA_IS_SERVER_CODE = "cn.com.prinofen.logic.GroupLogic.EXTRA_IS_SERVER_CODE";

    public static final String EXTRA_OBJECT_CONTENT_VALUE = "cn.com.prinofen.logic.MessageOpenApiLogic.EXTRA_OBJECT_CONTENT_VALUE";

    /** 当前消息的sid */
    public static final String EXTRA_MESSAGE_SID = "cn.com.prinofen.logic.MessageLogic.EXTRA_SID";

    /** 图片消息收到时用于传给界面图片路径 */
    public static final String EXTRA_MESSAGE_IMAGE_PATH = "cn.com.prinofen.logic.MessageLogic.EXTRA_IMAGE_PATH";

    /** 图片消息收到时用于传给界面会话id */
    public static final String EXTRA_MESSAGE_CONVERSATION_ID = "cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONVERSATION_ID";

    /** 图片消息收到时用于传给界面图片是否过期 */
    public static final String EXTRA_MESSAGE_IMAGE_EXPIRED = "cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_IMAGE_EXPIRED";

    public static final String EXTRA_GROUP_AUDIO_FILE_NAME = "cn.com.prinofen.logic.MessageLogic.EXTRA_GROUP_AUDIO_FILE_NAME";

    public static final String EXTRA_GROUP_AUDIO_FILE_MD5 = "cn.com.prinofen.logic.MessageLogic.EXTRA_GROUP_AUDIO_FILE_MD5";

    public static final String EXTRA_GROUP_AUDIO_FILE_SIZE = "cn.com.prinofen.logic.MessageLogic.EXTRA_GROUP_AUDIO_FILE_SIZE";

    public static final String EXTRA_GROUP_AUDIO_FILE_URL = "cn.com.prinofen.logic.MessageLogic.EXTRA_GROUP_AUDIO_FILE_URL";

    public static final String EXTRA_GROUP_AUDIO_FILE_TIME = "cn.com.prinofen.logic.MessageLogic.EXTRA_GROUP_AUDIO_FILE_TIME";

    public static final String EXTRA_GROUP_AUDIO_FILE_RATE = "cn.com.prinofen.logic.MessageLogic.EXTRA_GROUP_AUDIO_FILE_RATE";

    public static final String EXTRA_GROUP_AUDIO_FILE_PRAGMA = "cn.com.prinofen.logic.MessageLogic.EXTRA_GROUP_AUDIO_FILE_PRAGMA";

    /** 消息内容类型 */
    public static final String EXTRA_MESSAGE_CONTENT_TYPE = "cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE";

    public static final String MESSAGE_CONTENT_TYPE_HTML_FRAGMENT = "text/html-fragment";

    public static final String MESSAGE_CONTENT_TYPE_TEXT_PLAIN = "text/plain";

    public static final String MESSAGE_CONTENT_TYPE_TEXT_SMS = "text/sms";

    /**
     * Content type stored with messages built from an ObjectMsg in uploadRichMediaFile.
     */
    public static final String MESSAGE_CONTENT_TYPE_OBJECT = "text/object";

    /**
     * Intent extra key that sendAudioMessage reads as an int to choose the audio step. The
     * expected values are the three constants below; a missing extra gives -1, which sends
     * nothing.
     */
    public static final String MESSAGE_CONTENT_TYPE_AUDIO_SIGN_BODY = "cn.com.prinofen.logic.MessageLogic.EXTRA_VIDEO_SIGN";

    public static final int MESSAGE_CONTENT_TYPE_AUDIO_START = 0;

    public static final int MESSAGE_CONTENT_TYPE_AUDIO_BODY = 1;

    public static final int MESSAGE_CONTENT_TYPE_AUDIO_END = 2;

    /**
     * Int extra giving the position of an audio body chunk; a missing value reaches
     * getAudioSendRequest as -1.
     */
    public static final String MESSAGE_CONTENT_TYPE_AUDIO_CONTENT_INDEX = "cn.com.prinofen.logic.MessageLogic.EXTRA_VIDEO_CONTENT_INDEX";

    /**
     * Byte-array extra holding the audio body chunk for the body step.
     */
    public static final String MESSAGE_CONTENT_TYPE_AUDIO_CONTENT = "cn.com.prinofen.logic.MessageLogic.EXTRA_VIDEO_CONTENT";

    public static final String MESSAGE_RICHTEXT_DETAIL_TYPE = "cn.com.prinofen.logic.MessageLogic.MESSAGE_RICHTEXT_DETAIL_TYPE";

    public static final int RICHTEXT_TYPE_EXTRESSION = 0;

    public static final int RICHTEXT_TYPE_PICTURE = 1;

    /**
     * Shared by every image download from this instance; configured once in the constructor and
     * released in destroy, so it must not be used after destroy.
     */
    protected final UpDownloader mUpDownloader;

    protected final PrinofenSdkService mService;

    /**
     * Registers this object with the service for the given action strings; null or empty varargs
     * skip registration. The upload/download limits are read from NavConfig for the current login
     * name at construction time, so later config changes are not picked up by this instance.
     */
    public BaseMessageLogic(PrinofenSdkService service, String... actions) {
        super(service);
        this.mService = service;
        if (actions != null && actions.length > 0) {
            mService.registerAction(this, Arrays.asList(actions));
        }
        mUpDownloader = new UpDownloader();
        String maxSizeStr = NavConfig.getValue(service, Account.getLoginName(), "max-share-content-size", null);
        // The size limit is only applied when MatcherUtil.isDigit accepts the string; otherwise
        // the UpDownloader keeps whatever limit it already has.
        if (MatcherUtil.isDigit(maxSizeStr)) {
            mUpDownloader.setMaxShareContentSize(Long.parseLong(maxSizeStr));
        }
        String type = NavConfig.getValue(service, Account.getLoginName(), "forbidden-share-content-type", null);
        // The type list is applied when it is not empty. For example, "a;b" becomes {"a",
        // "b"}, and a single type with no ';' becomes {"a"}.
        if (!TextUtils.isEmpty(type)) {
            mUpDownloader.setForbiddenShareContentType(type.split(";"));
        }
    }

    /**
     * Returns the message table id of the sent message, or -1 when a resend carries no id. On a
     * resend the id must have been put as an int extra named "_id". getIntExtra returns the -1
     * default for a missing extra or one of another type, such as a long.
     */
    protected long sendTextMessage(Intent intent, boolean isResendMsg, int conversationType, int conversationCategory,
            int messageType) {
        long msgId;// 数据库message表主健
        // 重发消息时需要在intent中将消息id传过来。
        if (isResendMsg) {
            msgId = intent.getIntExtra("_id", -1);
        } else {
            msgId = -1;
        }
        // A resend without an id stops here, before any database write or network request.
        if (msgId == -1 && isResendMsg) {
            return -1L;
        }

        String msgSid = null;
        String toUri = null;
        String content = null;
        // These intent values are the defaults. On a resend they are replaced by the stored row
        // when it is found; if the row is missing, content and toUri stay null.
        String formatContent = intent.getStringExtra(BaseMessageLogic.EXTRA_MESSAGE_FORMAT_CONTENT);
        String contentType = intent.getStringExtra(BaseMessageLogic.EXTRA_MESSAGE_CONTENT_TYPE);

        if (isResendMsg) {
            // The send status is refreshed before the row is read, so it changes even if the query
            // below fails.
            updateResendMessage(msgId);

            Cursor c = null;
            // 查出原消息后继续走正常发送消息的流程
            try {
                c = mService.getContentResolver().query(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, msgId),
                        null, null, null, null);
                if (c != null && c.moveToFirst()) {
                    content = c.getString(c.getColumnIndex("content"));
                    toUri = c.getString(c.getColumnIndex("target"));
                    contentType = c.getString(c.getColumnIndex("content_type"));
                    // The stored message_type replaces the argument, so the SMS and rich-text
                    // branches below follow the type saved with the original message.
                    messageType = c.getInt(c.getColumnIndex("message_type"));
                    msgSid = c.getString(c.getColumnIndex("msg_id"));
                    formatContent = c.getString(c.getColumnIndex("formated_content"));
                }
            } catch (Exception e) {
                LogF.d(TAG, e.getMessage());
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } else {
            // Each fresh send gets a new random sid; resends keep the sid stored in the row.
            msgSid = UUID.randomUUID().toString();
            toUri = intent.getStringExtra(BaseMessageLogic.CONVERSATION_TARGET);
            formatContent = intent.getStringExtra(BaseMessageLogic.EXTRA_MESSAGE_FORMAT_CONTENT);
            content = intent.getStringExtra(BaseMessageLogic.EXTRA_MESSAGE_CONTENT);
            // 保存消息时始终存EXTRA_MESSAGE_CONTENT中的消息内容
            msgId = insertMessage(content, formatContent, msgSid, toUri, messageType, contentType);
        }
        ContentValues cv = new ContentValues();
        // Two separate clock reads: last_active_date is a formatted string, while send_sort_key is
        // epoch milliseconds used for ordering; the two can differ by a few milliseconds.
        cv.put("last_active_date", DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        cv.put("send_sort_key", System.currentTimeMillis());
        cv.put("target", toUri);
        // The conversationType argument fills message_category and conversationCategory fills
        // message_type of the recent-conversation row.
        cv.put("message_category", conversationType);
        cv.put("message_type", conversationCategory);
        cv.put("content", content);

        // Message type 6 marks the recent conversation with conversation_type 1; every other type
        // uses 0.
        if (messageType == 6) {
            cv.put("conversation_type", 1);
        } else {
            cv.put("conversation_type", 0);
        }

        // The recent-conversation row is written before the request is built or sent. A null toUri
        // makes storeOrUpdateRecentConversation do nothing.
        storeOrUpdateRecentConversation(cv);
        // When no formatted content exists, the raw content is what the request carries.
        if (TextUtils.isEmpty(formatContent)) {
            formatContent = content;
        }

        SocketRequest<?, ?> request;
        if (messageType == 6) {
            request = getSMSMessageRequest(intent, msgId, toUri, formatContent, isResendMsg);
        } else {
            // Type 5 adds a rich-text row of type 8 with no path or URL, keyed by the message id.
            // This also runs on resends, so each call adds another row.
            if (messageType == 5) {
                insertRichMessage(msgId, 8, null, null);
            }
            request = getTextMessageRequest(intent, msgId, msgSid, toUri, formatContent, contentType, isResendMsg);
        }
        // The request is handed over even when the builder returned null.
        mService.sendSocketRequest(request);
        return msgId;
    }

    /**
     * 开放接口形式发送图片，语音逻辑
     */
    protected void sendOpenApiMediaMessage(Intent intent, boolean isResendMsg, int conversationType, int messageType) {

    }

    /**
     * 将富文本消息信息插入消息表和富文本表（重发时仅更新消息），然后上传文件
     */
    private void uploadRichMediaFile(Intent intent, long conversationId, String msgSid, String toUri, File path,
            ObjectMsg object, boolean isReSendMessage) {
        // The ObjectMsg is serialized with ObjectMsg.build to become the message content. On a
        // resend conversationId is used as the message id: only its status is refreshed, and no
        // new message or rich-text row is added. A fresh send inserts a type-5 message, targeted
        // from the intent's CONVERSATION_TARGET, and a rich-text row whose type is object.type and
        // whose path is the file's absolute path. The upload then uses the toUri parameter.
        String content = ObjectMsg.build(object);
        String savePath = path.getAbsolutePath();
        String contentType = MESSAGE_CONTENT_TYPE_OBJECT;
        long msgId;
        if (isReSendMessage) {
            msgId = conversationId;
            updateResendMessage(msgId);
        } else {
            msgId = insertMessage(content, null, msgSid, intent.getStringExtra(BaseMessageLogic.CONVERSATION_TARGET),
                    5, contentType);
            insertRichMessage(msgId, object.type, savePath, null);
        }
        uploadOpenApiRichMediaFile(intent, msgId, toUri, path, object, isReSendMessage);
    }

    /**
     * 暂不做类型映射，始终返回-1
     */
    private int prinofenMediaMsgTypeToObjectMsgType(int type) {
        return -1;
    }

    /**
     * 发送图片消息
     */
    public abstract void sendImageMessage(Intent intent, boolean isResendMsg, int messageCategory);

    /**
     * 下载图片消息
     */
    public void downloadImageMessage(final Intent intent) {
        // The EXTRA_MESSAGE_CONVERSATION_ID extra holds a message _id as a string. It selects the
        // message row, which gives the category, and the rich-text rows whose conversation_id
        // matches it.
        final String conversationId = intent.getStringExtra(EXTRA_MESSAGE_CONVERSATION_ID);
        Cursor cursor = null;
        Cursor categoryCursor = null;
        int messageCate = -1;
        try {
            categoryCursor = mService.getContentResolver().query(PrinofenContract.MESSAGE_URI,
                    new String[] { "message_category" }, "_id = ?",
                    new String[] { conversationId }, null);
            if (categoryCursor != null && categoryCursor.moveToFirst()) {
                messageCate = categoryCursor.getInt(categoryCursor.getColumnIndex("message_category"));
            }
            cursor = mService.getContentResolver().query(PrinofenContract.RICH_TEXT_MESSAGE_URI, null,
                    "conversation_id = ?", new String[] { conversationId }, null);
            // A missing rich-text row or a missing category (-1) ends in a broadcast with a null
            // image path and no download.
            if (cursor != null && cursor.moveToFirst() && messageCate != -1) {

                final String savePath = cursor.getString(cursor.getColumnIndex("save_path"));
                final String srcUrl = cursor.getString(cursor.getColumnIndex("url"));
                final long imageSize = cursor.getLong(cursor.getColumnIndex("size"));
                final String fileMd5 = cursor.getString(cursor.getColumnIndex("file_md5"));
                // No download starts when a save path already exists. It is also skipped when
                // fileMd5 is empty or has no '.', because fileMd5 serves as the local file path
                // and its last dot marks where the size suffix goes. In these cases the broadcast
                // carries the stored savePath, which may itself be empty.
                if (!TextUtils.isEmpty(savePath) || TextUtils.isEmpty(fileMd5) || !fileMd5.contains(".")) {
                    intent.putExtra(EXTRA_MESSAGE_IMAGE_PATH, savePath);
                    mService.sendBroadcast(intent);
                    return;
                }

                UpDownloader.DownloadCallback download = new UpDownloader.DownloadCallback() {

                    // Created on the first chunk and then reused by every later callback of this
                    // one download.
                    File file;

                    @Override
                    public void onSucceed(String resourceId, String url, byte[] content, long offset) {
                        if (file == null) {
                            // The suffix in Config.FILE_NAME_IMAGE_BIG is inserted before the last
                            // dot. For example, a fileMd5 of "dir/a.jpg" becomes "dir/a" + suffix
                            // + ".jpg".
                            String bigFilePath = new StringBuffer(fileMd5).insert(fileMd5.lastIndexOf("."),
                                    Config.FILE_NAME_IMAGE_BIG).toString();
                            file = new File(bigFilePath);
                            if (!file.exists()) {
                                FileUtil.createNewFileAndParentDir(file);
                            }
                        }
                        // Chunks are written at their offset only when the file exists, so if
                        // creation failed the bytes are dropped silently.
                        if (file.exists()) {
                            FileUtil.writeBytesToFile(file, content, offset);
                        }
                    }

                    @Override
                    public void onProgressUpdate(long currentDownloaded, long totalSize) {
                        // Completion is detected when the downloaded count reaches the total.
                        // save_path is stored only when the file length matches the total exactly.
                        // The broadcast is sent in both cases; without a file it carries no new
                        // path.
                        if (currentDownloaded >= totalSize) {
                            if (file != null && file.exists()) {
                                if (totalSize == file.length()) {
                                    ContentValues cv = new ContentValues();
                                    cv.put("save_path", file.getAbsolutePath());
                                    String where;
                                    String condition;
                                    // The early return above rules out an empty fileMd5, so rows
                                    // are matched by file_md5 here. That updates every rich-text
                                    // row sharing that value, not just this message's row.
                                    if (!TextUtils.isEmpty(fileMd5)) {
                                        where = "file_md5=?";
                                        condition = fileMd5;
                                    } else {
                                        where = "conversation_id=?";
                                        condition = conversationId;
                                    }
                                    mService.getContentResolver().update(PrinofenContract.RICH_TEXT_MESSAGE_URI, cv,
                                            where, new String[] { condition });
                                }
                                intent.putExtra(EXTRA_MESSAGE_IMAGE_PATH, file.getAbsolutePath());
                                intent.putExtra(EXTRA_MESSAGE_CONVERSATION_ID, conversationId);
                            }
                            mService.sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailed() {
                        // A partial file is removed, so the next attempt starts with a fresh file;
                        // the broadcast carries no image path.
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                        mService.sendBroadcast(intent);
                    }

                    @Override
                    public HttpResponse getHttpResult(HttpRequest request) {
                        return mService.getHttpResult(request);
                    }

                    @Override
                    public void onExpired() {
                        // Expiry is signalled by a true EXTRA_MESSAGE_IMAGE_EXPIRED flag instead
                        // of a path.
                        intent.putExtra(EXTRA_MESSAGE_IMAGE_EXPIRED, true);
                        mService.sendBroadcast(intent);
                    }
                };

                // Category 1 uses a plain download. Categories 2 and 3 use the group download,
                // which also sends the MD5 value, "Android" and the app version name. Any other
                // category starts nothing, and no broadcast is sent.
                if (1 == messageCate) {
                    mUpDownloader.download(srcUrl, imageSize, Account.getCredential(), download);
                } else if (3 == messageCate || 2 == messageCate) {
                    mUpDownloader.downloadForGroup(srcUrl, imageSize, fileMd5, Account.getCredential(),
                            "Android", ServerConfig.getVersionName(mService), download);
                }
            } else {
                intent.putExtra(EXTRA_MESSAGE_IMAGE_PATH, (String) null);
                mService.sendBroadcast(intent);
            }
        } finally {
            // Both cursors are closed here, including on the early return taken when a saved path
            // exists.
            if (null != categoryCursor) {
                categoryCursor.close();
            }
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the new rich-text row id parsed from the inserted URI, or -1 when the insert returns
     * null. click_status is always set to 1.
     */
    public long insertRichMessage(long msgId, int messageType, String savePath, String url) {
        ContentValues cv = null;
        cv = new ContentValues();
        cv.put("conversation_id", msgId);
        cv.put("rich_message_type", messageType);
        cv.put("save_path", savePath);
        cv.put("click_status", 1);
        cv.put("url", url);
        Uri uri = mService.getContentResolver().insert(PrinofenContract.RICH_TEXT_MESSAGE_URI, cv);
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    private final int fAudioDateLength = 3;

    protected SocketRequest<?, ?> getAudioFinishRequest(Intent intent, String conversationId,
            int totalSilenceCount, short totalSeconds, String audioFilePath, boolean xb, Long xbl) {
        return null;
    }

    protected SocketRequest<?, ?> getGroupAudioRequest(String target, String audioName, String audioMD5,
            String audioSize, String audioUrl, String timeLong, String rate, String pragma) {
        return null;
    }

    /**
     * All eight values are read with getStringExtra, so size, time, rate and the other fields must
     * have been put as String extras; an extra of another type reads as null.
     */
    protected void sendGroupAudioMessage(final Intent intent) {
        SocketRequest<?, ?> request = getGroupAudioRequest(
                intent.getStringExtra(BaseMessageLogic.CONVERSATION_TARGET),
                intent.getStringExtra(BaseMessageLogic.EXTRA_GROUP_AUDIO_FILE_NAME),
                intent.getStringExtra(BaseMessageLogic.EXTRA_GROUP_AUDIO_FILE_MD5),
                intent.getStringExtra(BaseMessageLogic.EXTRA_GROUP_AUDIO_FILE_SIZE),
                intent.getStringExtra(BaseMessageLogic.EXTRA_GROUP_AUDIO_FILE_URL),
                intent.getStringExtra(BaseMessageLogic.EXTRA_GROUP_AUDIO_FILE_TIME),
                intent.getStringExtra(BaseMessageLogic.EXTRA_GROUP_AUDIO_FILE_RATE),
                intent.getStringExtra(BaseMessageLogic.EXTRA_GROUP_AUDIO_FILE_PRAGMA));
        mService.sendSocketRequest(request);
    }

    public abstract SocketRequest<?, ?> getTextMessageRequest(Intent intent, long id, String msgSid, String toUri,
            String formatContent, String contentType, boolean mIsReSendMsg);

    protected SocketRequest<?, ?> getAudioStartRequest(Intent intent, String toUri, long id1, boolean isReSend) {
        return null;
    }

    /**
     * 语音消息分开始、数据、结束三段发送；重发时只重发开始请求
     */
    protected void sendAudioMessage(final Intent intent, boolean isReSend, int conversationType) {
        // As in sendTextMessage, a resend needs "_id" as an int extra; otherwise the method
        // returns without doing anything.
        long id = isReSend ? intent.getIntExtra("_id", -1) : -1;
        if (isReSend && id == -1) {
            return;
        }
        String contentType = intent.getStringExtra(EXTRA_MESSAGE_CONTENT_TYPE);
        ContentResolver resolver = mService.getContentResolver();
        String content = null;
        String toUri = null;
        String msgSid = null;
        if (isReSend) {
            // A resend takes content, target and sid from the stored row; a missing row leaves all
            // three null.
            String[] temps = getContentAndTarget(id);
            if (temps != null) {
                content = temps[0];
                toUri = temps[1];
                msgSid = temps[2];
            }
        } else {
            msgSid = UUID.randomUUID().toString();
            toUri = intent.getStringExtra(BaseMessageLogic.CONVERSATION_TARGET);
            content = intent.getStringExtra(BaseMessageLogic.EXTRA_MESSAGE_CONTENT);
        }
        // Guarantees the .amr suffix: "rec/123" becomes "rec/123.amr", "a.amr" stays as it is, and
        // null stays null.
        if (content != null && !content.endsWith(".amr")) {
            content += ".amr";
        }
        int videoSign = intent.getIntExtra(MESSAGE_CONTENT_TYPE_AUDIO_SIGN_BODY, -1);
        SocketRequest<?, ?> request = null;
        if (isReSend) {
            // A resend updates the message status and the recent conversation only when the start
            // builder returns a request. The recent row's target comes from the intent extra, not
            // from the stored toUri.
            request = getAudioStartRequest(intent, toUri, id, isReSend);
            if (request != null) {
                updateResendMessage(id);
                ContentValues cv = new ContentValues();
                cv.clear();
                cv.put("last_active_date",
                        DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
                cv.put("target", intent.getStringExtra(BaseMessageLogic.CONVERSATION_TARGET));
                cv.put("message_category", conversationType);
                cv.put("message_type", 3);
                storeOrUpdateRecentConversation(cv);
                mService.sendSocketRequest(request);
            }
        } else {
            switch (videoSign) {
                case MESSAGE_CONTENT_TYPE_AUDIO_START: {
                    // The start step inserts a type-2 message and a type-3 rich-text row whose
                    // save_path is the .amr content path. The end step later finds this row by
                    // that path.
                    long msgId = insertMessage(content, null, msgSid, toUri, 2, contentType);
                    insertRichMessage(msgId, 3, content, null);
                    request = getAudioStartRequest(intent, toUri, msgId, isReSend);
                    ContentValues cv = new ContentValues();
                    cv.put("last_active_date",
                            DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
                    cv.put("target", intent.getStringExtra(BaseMessageLogic.CONVERSATION_TARGET));
                    cv.put("message_category", conversationType);
                    cv.put("message_type", 3);
                    storeOrUpdateRecentConversation(cv);
                    break;
                }
                case MESSAGE_CONTENT_TYPE_AUDIO_BODY:
                    // Body chunks write nothing to the database; the conversation id is passed on
                    // as the intent's string.
                    request = getAudioSendRequest(intent.getByteArrayExtra(MESSAGE_CONTENT_TYPE_AUDIO_CONTENT),
                            intent.getStringExtra(BaseMessageLogic.EXTRA_MESSAGE_CONVERSATION_ID),
                            intent.getIntExtra(MESSAGE_CONTENT_TYPE_AUDIO_CONTENT_INDEX, -1));
                    break;
                case MESSAGE_CONTENT_TYPE_AUDIO_END: {
                    // The end step must carry the same EXTRA_MESSAGE_CONTENT as the start step.
                    // The time_long update matches rows whose save_path equals that content after
                    // the .amr suffix is added. Missing package-size or time extras give -1.
                    int totalSilenceCount = intent.getIntExtra(
                            "cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_MESSAGE_PACKAGE_SIZE", -1);
                    Short audioSecondsCount = intent.getShortExtra(
                            "cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_MESSAGE_TIME_LENGTH", Short.valueOf("-1"));
                    String conversationId = intent.getStringExtra(BaseMessageLogic.EXTRA_MESSAGE_CONVERSATION_ID);
                    ContentValues cv = new ContentValues();
                    cv.put("time_long", audioSecondsCount);
                    resolver.update(PrinofenContract.RICH_TEXT_MESSAGE_URI, cv, "save_path=? ",
                            new String[] { content });
                    request = getAudioFinishRequest(intent, conversationId, totalSilenceCount, audioSecondsCount,
                            content, false, 0L);
                    break;
                }
                default:
                    break;
            }
            if (request != null) {
                mService.sendSocketRequest(request);
            }
        }
    }

    protected SocketRequest<?, ?> getAudioSendRequest(byte[] audioBodyBuffer, final String conversationId,
            final int audioBodyIndex) {
        return null;
    }

    public abstract long insertMessage(String content, String formatContent, String messageSId, String toUri,
            int messageType, String contentType);

    /**
     * Keeps one recent-conversation row per target. A null cv or null target does nothing. An
     * existing row is updated with cv as given, so its unread_count is left alone. A new row gets
     * unread_count 0 and, when getRecentDisplayName returns text, a display_title. These keys are
     * added to the caller's cv.
     */
    protected void storeOrUpdateRecentConversation(ContentValues cv) {
        if (cv == null || cv.getAsString("target") == null) {
            return;
        }
        ContentResolver resolver = mService.getContentResolver();
        String contactUri = cv.getAsString("target");
        Cursor exists = null;
        try {
            exists = resolver.query(PrinofenContract.RECENT_CONVERSATION_URI, new String[] { "_id" }, "target=?", new String[] { contactUri }, null);
            if (exists != null && exists.getCount() > 0) {
                resolver.update(PrinofenContract.RECENT_CONVERSATION_URI, cv, "target=?", new String[] { contactUri });
            } else {
                if (!TextUtils.isEmpty(contactUri)) {
                    String displayTitle = getRecentDisplayName(contactUri);
                    if (!TextUtils.isEmpty(displayTitle)) {
                        cv.put("display_title", displayTitle);
                    }
                    cv.put("target", contactUri);
                }
                cv.put("unread_count", 0);
                resolver.insert(PrinofenContract.RECENT_CONVERSATION_URI, cv);
            }
        } finally {
            if (exists != null)
                exists.close();
        }
    }

    /**
     * Returns null here, so new recent rows get no display_title unless a subclass overrides this.
     */
    protected String getRecentDisplayName(String contactUri) {
        return null;
    }

    /**
     * Returns {content, target, msg_id} from the message row with this id, or null when the query
     * returns no cursor or no row.
     */
    private String[] getContentAndTarget(long id) {
        Cursor c = null;
        String[] temps = null;
        try {
            c = mService.getContentResolver().query(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, id), null,
                    null, null, null);
            if (c == null) {
                return null;
            } else if (!c.moveToFirst()) {
                return null;
            } else {
                temps = new String[3];
                temps[0] = c.getString(c.getColumnIndex("content"));
                temps[1] = c.getString(c.getColumnIndex("target"));
                temps[2] = c.getString(c.getColumnIndex("msg_id"));
                return temps;
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }

    }

    /**
     * 第三方开放接口自己的文件上传下载逻辑
     */
    public abstract void uploadOpenApiRichMediaFile(Intent intent, long msgId, String toUri, File path,
            ObjectMsg object, boolean isResend);

    /**
     * 发送短信消息请求
     * 
     * @param msgId 短信对应的消息在消息表中的id
     * @return 返回sms的协议请求
     */
    protected SocketRequest<?, ?> getSMSMessageRequest(Intent intent, long msgId, String toUri, String formatContent,
            boolean isReSend) {
        return null;
    }

    /**
     * 更新重发消息的发送状态、排序键和创建日期
     * 
     * @param id 消息id(表主健)
     */
    protected void updateResendMessage(long id) {
        // Sets send_status to 2 and moves the sort key to now so the message sorts as new.
        // create_date uses the device's default time zone and locale.
        ContentValues cv = new ContentValues();

        cv.put("send_status", 2);
        cv.put("send_sort_key", System.currentTimeMillis());
        cv.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        mService.getContentResolver().update(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, id), cv, null,
                null);
        cv.clear();
    }

    protected void sendImageContent(final File compress, final File thumbnail, final String toUri, final String msgSId,
            final String formatContent, final long id) {
    }

    /**
     * Releases the shared UpDownloader before the base class tears down, so any image download
     * started through it should not be relied on afterwards.
     */
    @Override
    public void destroy() {
        if (mUpDownloader != null) {
            mUpDownloader.destroy();
        }
        super.destroy();
    }

    /**
     * 按消息发送耗时分段记录行为统计
     * 
     * @param messageOutgoingTime
     */
    protected void setTextMessageTimeTraceLog(long messageOutgoingTime) {
        // Picks one of three trace codes by threshold: values up to 10, including zero and
        // negatives, use the first code; 11 to 20 use the second; above 20 use the third. For
        // example, 15 records the second code.
        if (messageOutgoingTime <= 10) {
            BehaviorTally.setTraceLog(324010001L);
        } else if (messageOutgoingTime <= 20) {
            BehaviorTally.setTraceLog(324010002L);
        } else {
            BehaviorTally.setTraceLog(324010003L);
        }
    }
}
