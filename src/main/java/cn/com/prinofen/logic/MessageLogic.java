/*
 * Sends outgoing chat messages and records each in the message content provider. Every send action
 * arrives as an intent. onHandleAction picks a sender from the content type: text, SMS relay,
 * rich-text image, object media or audio. The inherited send methods call back into the request
 * builders here, and each request's callback writes send_status (1 on success, 3 on failure) and
 * usually broadcasts the intent with a status code. An image is first uploaded through
 * mUpDownloader and then announced by sendImageContent. An audio resend cuts the stored file into
 * 1600-byte packages, queues each request in mResendRequestList, and lets the finish response
 * resend lacking packages for up to RESEND_MAX_COUNT rounds, counted in mResendCountList.
 */
package cn.com.prinofen.logic;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;

import cn.com.prinofen.Account;
import cn.com.prinofen.LogF;
import cn.com.prinofen.config.BehaviorTally;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.protobuf.message.SendOfflineV5ReqArgs;
import cn.com.prinofen.protobuf.message.SendOfflineV5RspArgs;
import cn.com.prinofen.protobuf.message.SendSMSV5ReqArgs;
import cn.com.prinofen.protobuf.message.SendSMSV5RspArgs;
import cn.com.prinofen.protobuf.multimedia.MMCreateConvReqArgs;
import cn.com.prinofen.protobuf.multimedia.MMCreateConvRspArgs;
import cn.com.prinofen.protobuf.multimedia.MMSendDataReqArgs;
import cn.com.prinofen.protobuf.multimedia.MMSendDataRspArgs;
import cn.com.prinofen.protobuf.multimedia.MMSendFinishReqArgs;
import cn.com.prinofen.protobuf.multimedia.MMSendFinishRspArgs;
import cn.com.prinofen.protobuf.multimedia.MMSendImageNotifArgs;
import cn.com.prinofen.protocol.http.UpDownloader;
import cn.com.prinofen.protocol.socket.ObjectMsg;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.AndroidUtil;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.MD5Util;
import cn.com.prinofen.util.MatcherUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Message logic for one-to-one conversations, built on BaseMessageLogic. onHandleAction serves the
 * actions passed to the base constructor, and the overridden get*Request methods supply the socket
 * requests for text, SMS, audio start/data/finish and image notifications. The two resend maps are
 * shared between resendAudio, addDate, the audio finish callback and destroy.
 */
public class MessageLogic extends BaseMessageLogic {

    /**
     * 发送消息
     */
    public static final String ACTION_SEND_OFFLINE =
            "cn.com.prinofen.logic.MessageLogic.ACTION_SEND_OFFLINE";
    /**
     * 重发消息
     */
    public static final String ACTION_RE_SEND_OFFLINE =
            "cn.com.prinofen.logic.MessageLogic.ACTION_RE_SEND_OFFLINE";

    /**
     * 调用系统短信发送
     */
    public static final String ACTION_SEND_NATIVE_SMS =
            "cn.com.prinofen.logic.MessageLogic.ACTION_SEND_NATIVE_SMS";

    /**
     * 下载图片
     */
    public static final String ACTION_DOWNLOAD_IMAGE =
            "cn.com.prinofen.logic.MessageLogic.ACTION_DOWNLOAD_IMAGE";

    /** 最多重发次数 */
    private static final int RESEND_MAX_COUNT = 3;

    /** 发送短信 */
    public static final String ACTION_SEND_SMS =
            "cn.com.prinofen.logic.MessageLogic.ACTION_SEND_SMS";

    /** 未读消息 */
    public static final String EXTRA_UNREAD_MESSAGE =
            "cn.com.prinofen.logic.MessageLogic.EXTRA_UNREAD_MESSAGE";

    /**
     * 消息ID
     */
    public static final String EXTRA_MESSAGE_ID =
            "cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_ID";

    /**
     * 对方无法接收短信
     */
    public static final int ERROR_NO_RECEIVE_SMS = -100;

    /**
     * 视频、语音消息重发次数
     */
    public static final String EXTRA_AUDIO_MESSAGE_RETYR_TIMES =
            "cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_MESSAGE_RETYR_TIMES";

    /**
     * 语音文件储存路径
     */
    public static final String AUDIO_FILE_PATH = Environment
            .getExternalStorageDirectory().getPath() + File.separator
            + "prinofen/audio/";

    /**
     * Channel count sent as the audio channel in the conversation-create request built by
     * getAudioStartRequest.
     */
    public static final byte AUDIO_CHANNEL_MONO = 1;// 频道

    /**
     * Bit rate sent together with audio type "amr" in the same conversation-create request.
     */
    public static final short AMR_ENCODER_RATE = 12200;// 比特率

    /**
     * Content type value that onHandleAction routes to sendAudioMessage, whether it comes from the
     * intent extra or, on resend, from the stored content_type column.
     */
    public static final String MESSAGE_CONTENT_TYPE_AUDIO = "audio";

    public static final String MESSAGE_RICHTEXT_TYPE = "cn.com.prinofen.logic.MessageLogic.EXTRA_RICHTEXT_TYPE";

    /**
     * 開始发送视频或语音
     */
    public static final int MESSAGE_CONTENT_TYPE_AUDIO_START = 0;
    /**
     * 发送视频或语音
     */
    public static final int MESSAGE_CONTENT_TYPE_AUDIO_BODY = 1;
    /**
     * 结束
     */
    public static final int MESSAGE_CONTENT_TYPE_AUDIO_END = 2;

    /**
     * 录像的video语音的time长度
     */
    public static final String MESSAGE_CONTENT_TYPE_AUDIO_TIME =
            "cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_TIME";

    /**
     * 总包数
     */
    public static final String MESSAGE_CONTENT_TYPE_AUDIO_PACKAGECOUNT = "cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_PACKAGECOUNT";

    /**
     * 视频/语音签名
     */
    public static final String MESSAGE_CONTENT_TYPE_AUDIO_SIGN_BODY =
            "cn.com.prinofen.logic.MessageLogic.EXTRA_VIDEO_SIGN";

    /** 服务器缺少的视频/语音包序号 */
    public static final String EXTRA_AUDIO_MESSAGE_REPEATED_INDEX =
            "cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_MESSAGE_REPEATED_INDEX";

    /** 视频/语音包大小 */
    public static final String EXTRA_AUDIO_MESSAGE_PACKAGE_SIZE =
            "cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_MESSAGE_PACKAGE_SIZE";

    /** 视频/语音储存路径 */
    public static final String EXTRA_AUDIO_MESSAGE_STORED_URL =
            "cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_MESSAGE_STORED_URL";

    /** 视频/语音播放时间 */
    public static final String EXTRA_AUDIO_MESSAGE_TIME_LENGTH =
            "cn.com.prinofen.logic.MessageLogic.EXTRA_AUDIO_MESSAGE_TIME_LENGTH";

    /**
     * Log tag for the image send and audio resend debug lines; the audio request callbacks log
     * under "MessageAudio" instead.
     */
    private final String fTag = "MessageLogic";

    /**
     * 每条消息待重发的请求
     */
    /* package */final Map<Long, List<SocketRequest<?, ?>>> mResendRequestList;
    /**
     * 每条消息已重发的次数
     */
    /* package */final Map<Long, Integer> mResendCountList;

    /**
     * Element name checked by isExpressionMsg; sendImageContent writes the same OBJECT element as
     * literal text.
     */
    private static final String sXmlTagObject = "OBJECT";

    /**
     * Both resend maps start empty and are keyed by the local message row id. Only resendAudio
     * (through addDate) fills them, and the audio finish callback and destroy empty them, so they
     * hold entries only while an audio resend is running.
     */
    public MessageLogic(PrinofenSdkService service) {
        // These five action strings are the ones registered with the base class, but
        // onHandleAction only acts on ACTION_SEND_OFFLINE, ACTION_SEND_NATIVE_SMS and
        // ACTION_DOWNLOAD_IMAGE; for the other two this method does nothing.
        super(service, ACTION_SEND_OFFLINE, ACTION_RE_SEND_OFFLINE,
                ACTION_DOWNLOAD_IMAGE, ACTION_SEND_SMS, ACTION_SEND_NATIVE_SMS);
        // For each message, the audio data requests in package order followed by the finish
        // request, as appended by addDate. When every package was queued, package number n sits at
        // index n-1 and the finish request is last.
        mResendRequestList = new HashMap<Long, List<SocketRequest<?, ?>>>();
        // For each message, how many rounds of lacking-package resends have gone out; resendAudio
        // seeds it with 0 and the finish callback increments it after each round.
        mResendCountList = new HashMap<Long, Integer>();
    }

    /**
     * Dispatches by action. For ACTION_SEND_OFFLINE the content type chooses the sender. On a
     * resend it is read from the stored row, so the same branch runs as on the first send;
     * otherwise it comes from the intent. A content type that matches no branch sends nothing and
     * broadcasts nothing.
     */
    @Override
    public void onHandleAction(Intent intent) {
        String action = intent.getAction();
        if (ACTION_SEND_OFFLINE.equals(action)) {

            // 重发
            boolean reSendMessage =
                    intent.getBooleanExtra("cn.com.prinofen.logic.BaseMessageLogic.RE_SEND_MESSAGE", false);

            // Starts empty, so when a resend row can't be found no branch below matches and
            // nothing is sent.
            String contentType = "";
            // Only used on resend. It stays -1 when the row is missing, and the rich-text check
            // below then takes the plain-text path.
            int richTextType = -1;
            if (reSendMessage) {
                // The row id comes from the _ID extra, or -1 when absent. With -1 the view query
                // finds no row and contentType stays empty.
                final int messageId = intent.getIntExtra(BaseColumns._ID, -1);
                Cursor cursor = null;
                try {
                    // Reads content_type and rich_message_type of the stored message, so that a
                    // resend is routed exactly like the first send was.
                    cursor = mService.getContentResolver().query(
                            ContentUris.withAppendedId(
                                    PrinofenContract.MESSAGE_VIEW_URI,
                                    messageId), null, null, null, null);
                    if (null != cursor && cursor.moveToFirst()) {
                        contentType =
                                cursor.getString(cursor
                                        .getColumnIndex("content_type"));

                        richTextType = cursor
                                .getInt(cursor
                                        .getColumnIndex("rich_message_type"));
                    }

                } finally {
                    // Closing in finally releases the cursor even when a column lookup throws.
                    if (null != cursor) {
                        cursor.close();
                    }
                }

                // Writes the stored type back into the intent, so from here on the intent carries
                // the same content-type extra a first send would have had.
                intent.putExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE", contentType);
            }
            else {
                contentType =
                        intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE");
            }

            // The literal is on the left of each equals, so a null contentType matches no branch
            // instead of throwing.
            if (MESSAGE_CONTENT_TYPE_AUDIO.equals(contentType)) {
                // 音频信息
                sendAudioMessage(intent, reSendMessage, 1);
            }
            else if ("text/plain".equals(contentType)) {
                // 普通文字信息
                sendTextMessage(intent, reSendMessage, 1, 1, 1);
            }
            else if ("text/object".equals(contentType)) {
                // OBJECT消息
                processMediaMessage(intent, reSendMessage);
            }
            else if ("text/html-fragment".equals(contentType)) {

                // Detail type supplied by the caller; only a first send looks at it.
                int type =
                        intent.getIntExtra(
                                "cn.com.prinofen.logic.MessageLogic.MESSAGE_RICHTEXT_DETAIL_TYPE",
                                -1);

                // On resend the stored rich_message_type decides: 2 becomes 1 and takes the image
                // path, any other value becomes 0 and takes the text path. On a first send the
                // intent's detail type must itself be 1. Example: a resend of a row stored with
                // rich_message_type 2 (as sendImageMessage stores it) goes to sendImageMessage.
                if (1 == (reSendMessage ? (richTextType == 2 ? 1 : 0) : type)) {
                    // 富文本消息图文消息
                    String sid =
                            intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_SID");
                    // The image upload URL needs a sid for its To parameter. When the intent
                    // carries none and the target is all digits, the sid is looked up from that
                    // user id. A non-numeric target leaves the sid unset.
                    if (TextUtils.isEmpty(sid)
                            && MatcherUtil.isDigit(intent
                                    .getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET"))) {
                        intent.putExtra(
                                "cn.com.prinofen.logic.MessageLogic.EXTRA_SID",
                                mService.getSidByUserId(Integer.parseInt(intent
                                        .getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET"))));
                    }
                    // sendImageMessage receives the intent with the sid filled in above when one
                    // could be found.
                    sendImageMessage(intent, reSendMessage, 1);

                }
                else {
                    // Rich text that is not an image goes out through the same text path as plain
                    // text.
                    sendTextMessage(intent, reSendMessage, 1, 1, 1);
                }
            }
            else if ("text/sms".equals(contentType)) {
                // 短信消息

                String conversationTarget =
                        intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");

                // When the service answers with its default -1 for the user id, the SMS is
                // refused: the same intent is broadcast with ERROR_NO_RECEIVE_SMS and nothing is
                // sent.
                if (mService.getUserId(-1) == -1) {
                    intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                            ERROR_NO_RECEIVE_SMS);
                    mService.sendBroadcast(intent);
                }
                else {
                    Cursor cursor = null;
                    try {
                        // Looks up the target contact's carrier and SMS status by user_id. When no
                        // contact row matches, nothing is sent and nothing is broadcast.
                        cursor =
                                mService.getContentResolver()
                                        .query(
                                                PrinofenContract.CONTACT_URI,
                                                new String[] {
                                                        "carrier",
                                                        "sms_online_status"
                                                },
                                                "user_id=?",
                                                new String[] {
                                                    conversationTarget
                                                }, null);

                        if (cursor != null && cursor.moveToFirst()) {
                            String carrier = cursor.getString(0);// 运营商
                            String smsOnlineStatus = cursor.getString(1);
                            // Only two carrier values qualify. Among them only the exact status
                            // string checked below sends the text, with 6 as the last argument
                            // where plain text passes 1. Every other case broadcasts
                            // ERROR_NO_RECEIVE_SMS on the intent.
                            if ("CMCC".equals(carrier)
                                    || "CMHK".equals(carrier)) {
                                if ("0.0:0:0".equals(smsOnlineStatus)) {
                                    sendTextMessage(
                                            intent,
                                            reSendMessage,
                                            1,
                                            1,
                                            6);
                                }
                                else {
                                    intent.putExtra(
                                            "cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                                            ERROR_NO_RECEIVE_SMS);
                                    mService.sendBroadcast(intent);
                                }
                            }
                            else {
                                // 非移动或香港移动用户无法接收短信
                                intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                                        ERROR_NO_RECEIVE_SMS);
                                mService.sendBroadcast(intent);
                            }
                        }
                    } finally {
                        // Closed in finally so the cursor is released on every path above,
                        // including the broadcast paths.
                        if (null != cursor) {
                            cursor.close();
                        }
                    }
                }
            }
        }
        else if (ACTION_SEND_NATIVE_SMS.equals(action)) {
            // Opens the system SMS composer for the conversation target; doSendNative swaps in the
            // contact's mobile number when one is stored.
            doSendNative(intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET"));
        }
        else if (ACTION_DOWNLOAD_IMAGE.equals(action)) {
            // The whole intent is handed on, so the download reads its parameters from the same
            // extras.
            downloadImageMessage(intent);
        }
    }

    // 处理OBJECT消息
    private void processMediaMessage(Intent intent, boolean reSendMessage) {
        // The MESSAGE_MEDIA_SELF flag chooses between sending the object content as a text-style
        // message and uploading the media through sendOpenApiMediaMessage.
        boolean isPCSMS =
                intent.getBooleanExtra(
                        "cn.com.prinofen.logic.BaseMessageLogic.MESSAGE_MEDIA_SELF",
                        false);

        if (isPCSMS) {
            // 自己发送的图片或者视频消息
            sendTextMessage(intent, reSendMessage, 1, 4, 5);
        }
        else {
            // 发送图片或视频
            sendOpenApiMediaMessage(intent, reSendMessage, 1, 4);
        }
    }

    /**
     * Starts from the raw target and replaces it only when a contact row has a non-empty
     * mobile_no. A missing row or an empty number opens the composer with the target string
     * itself. String.valueOf turns a null target into the text "null" for the query.
     */
    private void doSendNative(String target) {
        String number = target;
        Cursor cursor = mService.getContentResolver().query(PrinofenContract.CONTACT_URI,
                new String[] {"mobile_no"}, "user_id=?", new String[] {String.valueOf(target)}, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                number = cursor.getString(0);
            }
            cursor.close();
        }
        AndroidUtil.startActivitySmsTo(mService, number);
    }

    /**
     * Runs after the image upload has succeeded. It builds a forced offline message whose body is
     * an OBJECT element naming the image by the MD5 of the original file, and attaches an image
     * notification with the uploaded URL and a Base64 preview made from the scaled file. On
     * response it writes receive_status and send_status: 2 and 1 on success, 3 and 3 on failure.
     */
    @Override
    protected void sendImageContent(final File originalFile,
            final File scaleFile, final String target, final String sfMediaUrl,
            final String messageId, final long startTime) {

        final String extension =
                FileUtil.getFileExtension(originalFile.getAbsolutePath());

        // Name is MD5 plus "." plus the extension, lowercased only when non-empty. Example:
        // "PHOTO.JPG" becomes the file's MD5 followed by ".jpg"; a file with an empty extension
        // gets a bare trailing dot.
        final String fileName =
                MD5Util.getMD5(originalFile)
                        + "."
                        + (TextUtils.isEmpty(extension) ? extension
                                : extension.toLowerCase());

        SendOfflineV5ReqArgs content = new SendOfflineV5ReqArgs();
        // Integer.valueOf throws NumberFormatException when the target is not a decimal number, so
        // this method needs a numeric user id.
        content.setUserId(Integer.valueOf(target));
        // The element's ID is the computed file name and its inner text is a fixed placeholder.
        // isExpressionMsg recognises this form by its opening and closing tags.
        content.setContent("<OBJECT TYPE=\"IMG\" ID=\"" + fileName + "\">"
                + "[\u56fe\u7247]" + "</OBJECT>");
        content.setContentType("text/html-fragment");

        MMSendImageNotifArgs imageInfo = new MMSendImageNotifArgs();
        imageInfo.setFileName(fileName);
        imageInfo.setFileSize(String.valueOf(originalFile.length()));
        imageInfo.setActionType("share-content");
        imageInfo.setTransmitType("block");

        // The preview is optional: when readFileToBytes gives null for the scaled file, the
        // notification goes out without one.
        byte[] previewBytes = FileUtil.readFileToBytes(scaleFile);
        if (previewBytes != null) {
            imageInfo
                    .setPreviewImage(Base64.encodeToString(previewBytes,
                            Base64.NO_WRAP));
        }

        imageInfo.setFileUri(sfMediaUrl);
        imageInfo.setUserId(Integer.valueOf(target));
        imageInfo.setFileType("direct-send-image");

        content.setImageInfo(imageInfo);
        // The event name sent with this request; getTextMessageRequest sends the same request type
        // without setting one.
        content.setEvent("ForceOfflineMsg");

        SocketRequest<?, ?> request =
                new SocketRequest<SendOfflineV5ReqArgs, SendOfflineV5RspArgs>(
                        content,
                        new NetworkManager.OnSocketResponse<SendOfflineV5RspArgs>() {
                            @Override
                            public void onSocketResponse(boolean success,
                                    SendOfflineV5RspArgs res, int statusCode) {

                                ContentValues updateRichTextValues =
                                        new ContentValues();
                                ContentValues updateMessageValues =
                                        new ContentValues();

                                // Success needs both a delivered response and status 200. A
                                // delivered non-200 and a transport failure log different trace
                                // ids, but both mark the rows as failed.
                                if (success && 200 == res.getStatusCode()) {

                                    // 图片上传成功，记录
                                    BehaviorTally.setTraceLog(323010028L);

                                    // 发送图片所用时间
                                    long sendTime =
                                            (System.currentTimeMillis() - startTime) / 1000;
                                    if (AndroidUtil
                                            .isNetworkConnectedByWifi(mService)) {
                                        // wifi下上传图片
                                        if (sendTime <= 2) {
                                            // 1-2秒
                                            BehaviorTally.setTraceLog(323010006L);
                                        }
                                        else if (2 < sendTime && sendTime <= 5) {
                                            // 3-5秒
                                            BehaviorTally.setTraceLog(323010008L);
                                        }
                                        else if (5 < sendTime && sendTime <= 9) {
                                            // 6-9秒
                                            BehaviorTally.setTraceLog(323010010L);
                                        }
                                        else if (9 < sendTime && sendTime <= 14) {
                                            // 10-14秒
                                            BehaviorTally.setTraceLog(323010012L);
                                        }
                                    }
                                    else {
                                        // 非wifi下上传成功图片
                                        if (sendTime <= 2) {
                                            // 1-2秒
                                            BehaviorTally.setTraceLog(323010007L);
                                        }
                                        else if (2 < sendTime && sendTime <= 5) {
                                            // 3-5秒
                                            BehaviorTally.setTraceLog(323010009L);
                                        }
                                        else if (5 < sendTime && sendTime <= 9) {
                                            // 6-9秒
                                            BehaviorTally.setTraceLog(323010011L);
                                        }
                                        else if (9 < sendTime && sendTime <= 14) {
                                            // 10-14秒
                                            BehaviorTally.setTraceLog(323010013L);
                                        }
                                    }

                                    updateRichTextValues.put(
                                            "receive_status",
                                            2);
                                    updateMessageValues
                                            .put("send_status",
                                                    1);

                                }
                                else {

                                    // 图片上传失败，记录
                                    if (success) {
                                        BehaviorTally.setTraceLog(323010029L);
                                    }
                                    else {
                                        BehaviorTally.setTraceLog(323010030L);
                                    }

                                    BehaviorTally.setTraceLog(311010016L);
                                    updateRichTextValues
                                            .put("receive_status",
                                                    3);
                                    updateMessageValues
                                            .put("send_status",
                                                    3);
                                }

                                // The rich text row is matched on conversation_id against the
                                // message row id passed in as a string; the message row is matched
                                // on _ID.
                                mService.getContentResolver().update(
                                        PrinofenContract.RICH_TEXT_MESSAGE_URI,
                                        updateRichTextValues,
                                        "conversation_id"
                                                + "= ?", new String[] {
                                            messageId
                                        });
                                mService.getContentResolver().update(
                                        PrinofenContract.MESSAGE_URI, updateMessageValues,
                                        BaseColumns._ID + "= ?", new String[] {
                                            String.valueOf(messageId)
                                        });
                            }
                        });
        // Sent without waiting; the callback above runs when a response or transport failure
        // arrives.
        mService.sendSocketRequest(request);
    }

    /**
     * True only when the content has both an opening "<OBJECT " (with its trailing space) and a
     * closing "</OBJECT>". The match is case-sensitive, so "<object " fails. Null returns false
     * before contains is reached.
     */
    public static boolean isExpressionMsg(String content) {
        try {
            return null != content && content.contains("<" + sXmlTagObject + " ")
                    && content.contains("</" + sXmlTagObject + ">");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Inserts one outgoing row, read, with send_status 2. The response callbacks later replace
     * that status with 1 on success or 3 on failure. Returns the new row id parsed from the
     * inserted Uri, or -1 when the provider returns null.
     */
    @Override
    public long insertMessage(final String content,
            final String formatedContent, final String msgId,
            final String target, final int msgType, String contentType) {
        ContentValues messageValues = new ContentValues();
        messageValues.put("target", target);
        messageValues.put("msg_id", msgId);
        messageValues.put("content", content);
        messageValues.put("formated_content", formatedContent);
        messageValues.put(
                "create_date",
                DateFormat.format("yyyy-MM-dd kk:mm:ss",
                        System.currentTimeMillis()).toString());
        messageValues.put("message_type", msgType);// 消息类型
        messageValues
                .put("read_status", 1);// 已读未读
        messageValues.put("receive_type",
                1);
        messageValues.put("send_flag", 0);
        // Millisecond ordering key, taken from a separate clock read than create_date; the
        // recent-conversation update in sendImageMessage uses a key of the same kind.
        messageValues.put("send_sort_key", System.currentTimeMillis());
        messageValues.put("send_status", 2);// 发送状态
        messageValues.put("message_category", 1);
        messageValues.put("content_type", contentType);

        // Callers use the returned id both as the rich message key and for every later status
        // update, so a -1 here makes those updates match no row.
        Uri messageUri =
                mService.getContentResolver().insert(PrinofenContract.MESSAGE_URI, messageValues);
        return messageUri == null ? -1 : ContentUris.parseId(messageUri);
    }

    /**
     * Builds the request that tells the server the package count and play time for conversation
     * sign. Its callback settles the final send_status. On a resend that gets status 201, it sends
     * the lacking packages again from mResendRequestList, followed by this same finish request.
     */
    @Override
    protected SocketRequest<?, ?> getAudioFinishRequest(final Intent intent,
            final String sign, final int count, final short timeLength,
            final String storedUrl, final boolean isRsend, final Long msgId) {
        MMSendFinishReqArgs content = new MMSendFinishReqArgs();

        // Call id and content type are fixed to "1", the same values the start request uses and
        // that the data request gets from MESSAGE_CONTENT_TYPE_AUDIO_BODY.
        content.setCallId("1");
        content.setContentType("1");
        content.setConvId(sign);
        content.setPkgCount(count);
        content.setTimeLength(timeLength);
        content.setUserId(mService.getUserId(-1));

        SocketRequest<?, ?> request =
                new SocketRequest<MMSendFinishReqArgs, MMSendFinishRspArgs>(
                        content,
                        new NetworkManager.OnSocketResponse<MMSendFinishRspArgs>() {
                            @Override
                            public void onSocketResponse(boolean success,
                                    MMSendFinishRspArgs res, int statusCode) {

                                LogF.d("MessageAudio",
                                        "send audio finish response,res = "
                                                + res);
                                BehaviorTally.setTraceLog(311010016L);

                                // 1 is kept only on a 200 answer. A delivered non-200 answer gives
                                // 2 while retries remain and 3 once they don't, and a transport
                                // failure gives 3.
                                int sendState = 1;
                                int code = statusCode;
                                if (null != res && success
                                        && 200 == res.getStatusCode()) {
                                    // 成功
                                    code = res.getStatusCode();

                                    // A successful resend ends the cycle, so the queued requests
                                    // and the round count for this message are dropped.
                                    if (isRsend) {
                                        // 重发
                                        List<SocketRequest<?, ?>> requests =
                                                mResendRequestList.remove(msgId);
                                        if (requests != null) {
                                            requests.clear();
                                        }
                                        mResendCountList.remove(msgId);
                                    }

                                }
                                else if (success) {
                                    // 失败
                                    BehaviorTally.setTraceLog(323010029L);
                                    // The retry count comes from the intent. Example: extra 1
                                    // gives sendState 2; an absent extra (-1) or a value of 3 or
                                    // more gives 3.
                                    int retryTimes =
                                            intent.getIntExtra(
                                                    EXTRA_AUDIO_MESSAGE_RETYR_TIMES,
                                                    -1);
                                    if (retryTimes != -1
                                            && retryTimes < RESEND_MAX_COUNT) {
                                        // 最多重发3次
                                        sendState = 2;
                                    }
                                    else {
                                        sendState = 3;
                                    }

                                    code = res.getStatusCode();
                                    // Lacks are 1-based package numbers, the same numbers passed
                                    // as pos to getAudioSendRequest, hence the i-1 index below.
                                    // Example: lacks [2, 5] resends list entries 1 and 4.
                                    if (code == 201) {
                                        // 服务器缺包
                                        List<Integer> lacks = res.getLacks();
                                        if (isRsend) {
                                            // 服务器缺少的包的重发
                                            int resendCount = mResendCountList.containsKey(msgId) ? mResendCountList
                                                                                              .get(msgId) : 0;
                                            // Resending stops once the round count reaches
                                            // RESEND_MAX_COUNT. Example: resendAudio seeds 0,
                                            // three 201 answers raise it to 3, and the fourth 201
                                            // answer takes the else branch and clears the maps.
                                            if (null != lacks
                                                    && resendCount < RESEND_MAX_COUNT) {
                                                List<SocketRequest<?, ?>> requests =
                                                        mResendRequestList
                                                                .get(msgId);
                                                if (null != requests) {
                                                    for (Integer i : lacks) {
                                                        SocketRequest<?, ?> request =
                                                                requests.get(i
                                                                        .intValue() - 1);
                                                        mService.sendSocketRequest(request);
                                                    }
                                                    mResendCountList.put(msgId,
                                                            resendCount + 1);

                                                    // 重发结束请求
                                                    SocketRequest<?, ?> request =
                                                            requests.get(requests
                                                                    .size() - 1);
                                                    mService.sendSocketRequest(request);
                                                }
                                            }
                                            else {
                                                List<SocketRequest<?, ?>> requests =
                                                        mResendRequestList
                                                                .remove(msgId);
                                                if (requests != null) {
                                                    requests.clear();
                                                }
                                                mResendCountList.remove(msgId);
                                            }
                                        }
                                        else {
                                            // 首次发送，记录缺少的包序号
                                            if (lacks != null) {
                                                ArrayList<Integer> lackList =
                                                        new ArrayList<Integer>(
                                                                lacks);
                                                // On a first send the lacking package numbers are
                                                // stored in the intent under
                                                // EXTRA_AUDIO_MESSAGE_REPEATED_INDEX, and they go
                                                // out with the broadcast below.
                                                intent.putIntegerArrayListExtra(
                                                        EXTRA_AUDIO_MESSAGE_REPEATED_INDEX,
                                                        lackList);
                                            }
                                        }
                                    }

                                }
                                else {
                                    // 失败
                                    BehaviorTally.setTraceLog(323010030L);
                                    sendState = 3;
                                }

                                if (sendState == 3) {
                                    BehaviorTally.setTraceLog(311010016L);
                                }

                                // On a resend, any outcome other than a delivered 201 ends the
                                // cycle, so the queued requests and round count are cleared here.
                                if (isRsend && (!success || code != 201)) {
                                    List<SocketRequest<?, ?>> requests =
                                            mResendRequestList.remove(msgId);
                                    if (requests != null) {
                                        requests.clear();
                                    }
                                    mResendCountList.remove(msgId);
                                }

                                // 重发，不用改数据库,也不用发广播
                                if (isRsend
                                        && mResendCountList.get(msgId) != null) {
                                    LogF.d(fTag, "resend msgId = " + msgId
                                            + " -- resendCount = "
                                            + mResendCountList.get(msgId));
                                    return;
                                }

                                ContentValues values = new ContentValues();
                                values.put("send_status",
                                        sendState);
                                // The row is matched by its content column equal to storedUrl;
                                // resendAudio passes the audio file's absolute path here.
                                mService.getContentResolver()
                                        .update(PrinofenContract.MESSAGE_URI, values,
                                                "content" + "=?",
                                                new String[] {
                                                    storedUrl
                                                });

                                intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                                        code);
                                // Only a first send broadcasts; the outcome of a resend shows only
                                // in send_status.
                                if (!isRsend) {
                                    mService.sendBroadcast(intent);
                                }
                            }
                        });
        return request;
    }

    /**
     * Wraps one package as Base64 bytes with package index pos. The callback only logs, so a lost
     * package is noticed only through the lacks list in the finish response.
     */
    @Override
    protected SocketRequest<?, ?> getAudioSendRequest(final byte[] content,
            final String sign, final int pos) {

        MMSendDataReqArgs audio = new MMSendDataReqArgs();

        audio.setCallId("1");
        audio.setContent(Base64.encode(content, Base64.NO_WRAP));
        audio.setContentType(MESSAGE_CONTENT_TYPE_AUDIO_BODY + "");
        audio.setConvId(sign);
        audio.setFromUserId(mService.getUserId(-1));
        audio.setPkgIdx(pos);

        SocketRequest<?, ?> request =
                new SocketRequest<MMSendDataReqArgs, MMSendDataRspArgs>(audio,
                        new NetworkManager.OnSocketResponse<MMSendDataRspArgs>() {
                            @Override
                            public void onSocketResponse(boolean success,
                                    MMSendDataRspArgs res, int statusCode) {
                                LogF.d("MessageAudio",
                                        "send audio finish response,res = "
                                                + res);
                            }
                        });
        return request;
    }

    /**
     * Asks the server to open an audio conversation to destUserId and puts the message id and
     * status code into the intent. On success the server's conversation id is stored in the
     * intent. On a resend that id is then used at once by resendAudio to send every package (pos
     * -1) and the finish request.
     */
    @Override
    protected SocketRequest<?, ?> getAudioStartRequest(final Intent intent,
            final String destUserId, final long messageId,
            final boolean isRsend) {

        MMCreateConvReqArgs content = new MMCreateConvReqArgs();
        content.setAudioChannel(AUDIO_CHANNEL_MONO);
        content.setAudioType("amr");
        content.setBitRate(AMR_ENCODER_RATE);
        content.setCallId("1");
        content.setContentType("1");
        content.setFromEpid(Account.getEpid());
        content.setFromUserId(mService.getUserId(-1));
        content.setSendNotify(true);

        List<Integer> to = new ArrayList<Integer>();
        // parseInt throws NumberFormatException for a non-numeric destination, before any request
        // is built.
        int userId = Integer.parseInt(destUserId);
        to.add(userId);
        content.setToUserId(to);
        content.setVersion(1);

        // Puts the local row id into the intent, so the broadcast sent below carries it.
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);

        SocketRequest<?, ?> request =
                new SocketRequest<MMCreateConvReqArgs, MMCreateConvRspArgs>(
                        content,
                        new NetworkManager.OnSocketResponse<MMCreateConvRspArgs>() {

                            @Override
                            public void onSocketResponse(boolean success,
                                    MMCreateConvRspArgs res, int statusCode) {

                                // A delivered response reports the server's status; a transport
                                // failure keeps the code passed in.
                                statusCode =
                                        success ? res.getStatusCode()
                                                : statusCode;
                                intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                                        statusCode);

                                LogF.d(
                                        "MessageAudio",
                                        "send audio start response,res = "
                                                + (null != res && success && 200 == res
                                                        .getStatusCode())
                                                + " isRsend=" + isRsend);
                                if (null != res && success
                                        && 200 == res.getStatusCode()) {
                                    // 成功
                                    String convId = res.getConvId();
                                    intent.putExtra(
                                            "cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONVERSATION_ID",
                                            convId);
                                    // On a first send this callback only records convId and
                                    // broadcasts. On a resend, a false from resendAudio (missing
                                    // file, missing path or time, or a read error) marks the row
                                    // failed.
                                    if (isRsend
                                            && !resendAudio(intent, messageId,
                                                    convId, -1)) {
                                        ContentResolver resolver =
                                                mService.getContentResolver();
                                        ContentValues values =
                                                new ContentValues();
                                        BehaviorTally.setTraceLog(311010016L);
                                        values.put(
                                                "send_status",
                                                3);
                                        resolver.update(PrinofenContract.MESSAGE_URI, values,
                                                BaseColumns._ID + "=? ",
                                                new String[] {
                                                    String.valueOf(messageId)
                                                });
                                    }

                                }
                                else {
                                    // 失败
                                    ContentResolver resolver =
                                            mService.getContentResolver();
                                    ContentValues values = new ContentValues();
                                    BehaviorTally.setTraceLog(311010016L);
                                    values.put(
                                            "send_status",
                                            3);
                                    resolver.update(
                                            PrinofenContract.MESSAGE_URI,
                                            values,
                                            BaseColumns._ID + "=? ",
                                            new String[] {
                                                String.valueOf(messageId)
                                            });

                                }

                                // Only a first send broadcasts; a resend reports only through
                                // send_status and the finish callback.
                                if (!isRsend) {
                                    mService.sendBroadcast(intent);
                                }
                            }
                        });
        return request;
    }

    /**
     * Sends a stored audio file again under conversation id sign. When pos is -1 every package is
     * sent; otherwise only the package whose number equals pos. Returns false, sending nothing,
     * when the file no longer exists. Returns false when the row has no save_path or time_long, or
     * when reading fails.
     */
    final boolean resendAudio(Intent intent, long messageId, String sign,
            int pos) {
        // Stays true unless an exception escapes while reading or sending below.
        boolean result = true;
        Cursor cursor = null;
        try {
            cursor =
                    mService.getContentResolver().query(
                            ContentUris.withAppendedId(PrinofenContract.MESSAGE_VIEW_URI,
                                    messageId), null, null, null, null);
            String savePath = null;
            // -1 marks a missing play time; both a path and a time are needed before anything is
            // sent.
            short time = -1;
            if (null != cursor && cursor.moveToFirst()) {
                savePath =
                        cursor.getString(cursor
                                .getColumnIndex("save_path"));
                time =
                        cursor.getShort(cursor
                                .getColumnIndex("time_long"));
            }

            if (!TextUtils.isEmpty(savePath) && time != -1) {
                File file = new File(savePath);
                if (!file.exists()) {
                    return false;
                }

                FileInputStream is = null;
                try {
                    is = new FileInputStream(file);

                    // Packages are 1600 bytes. The loop keeps filling the same buffer across
                    // partial reads, because read may return fewer bytes than asked for, and only
                    // a full buffer becomes a package.
                    byte[] buffer = new byte[1600];
                    int bufferLength = 0;
                    int count = 0;

                    // 跳过AMR文件头
                    is.skip(6);
                    byte[] content;
                    int length = 0;
                    try {
                        while ((length =
                                is.read(buffer, bufferLength, 1600
                                        - bufferLength)) > 0) {

                            bufferLength += length;

                            // Example: 4006 bytes, less the 6 skipped, leave 4000. Packages 1 and
                            // 2 take 1600 bytes each, and the remaining 800 are copied into
                            // package 3 after the loop, so count is 3.
                            if (1600 == bufferLength) {
                                bufferLength = 0;
                                content = buffer;
                                // A fresh buffer is allocated for the next package, so the array
                                // passed to getAudioSendRequest is not written again.
                                buffer = new byte[1600];
                                count++;
                                SocketRequest<?, ?> request =
                                        getAudioSendRequest(content, sign, count);
                                // With pos other than -1 every package is still built, but only
                                // the one numbered pos is queued and sent.
                                if (-1 == pos || pos == count) {
                                    addDate(messageId, request);
                                    mService.sendSocketRequest(request);
                                }
                            }
                        }

                        // The last, shorter package is copied into an array of exactly its length,
                        // so no stale bytes from the buffer are sent.
                        if (bufferLength > 0) {
                            content = new byte[bufferLength];
                            System.arraycopy(buffer, 0, content, 0,
                                    bufferLength);
                            count++;
                            SocketRequest<?, ?> request =
                                    getAudioSendRequest(content, sign, count);
                            if (-1 == pos || pos == count) {
                                addDate(messageId, request);
                                mService.sendSocketRequest(request);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The finish request is sent only when at least one package was formed.
                    // Seeding the round count with 0 is what makes the finish callback treat a 201
                    // answer as a resend round.
                    if (count > 0) {
                        // finish request,无论是否需要重发完全部数据包，都发一次,默认重发次数为0
                        SocketRequest<?, ?> request =
                                getAudioFinishRequest(intent, sign, count,
                                        time, file.getAbsolutePath(), true,
                                        messageId);
                        addDate(messageId, request);
                        mResendCountList.put(messageId, 0);
                        mService.sendSocketRequest(request);
                    }

                } catch (Exception e) {
                    // Any failure while opening, reading or sending makes the method return false,
                    // and getAudioStartRequest's callback then marks the row failed.
                    e.printStackTrace();
                    result = false;
                } finally {
                    if (null != is) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return result;
            }
            return false;

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * On resend the row id comes from the intent, and a missing id sends nothing. The stored
     * content holds the scaled image path, and the full-size path is derived from it. On a first
     * send the full-size path comes from the intent, the scaled path is derived from it, and a
     * message row plus a rich message row are inserted. Both cases then update the recent
     * conversation and upload the full-size file; sendImageContent runs on success.
     */
    @Override
    public void sendImageMessage(Intent intent, boolean reSendMessage,
            int target_domain_normal) {

        long messageId = -1;
        if (reSendMessage) {
            messageId = intent.getIntExtra(BaseColumns._ID, -1);
        }
        
        LogF.d(fTag, "send image message,isResend="+reSendMessage+"  msgId="+messageId);

        if (messageId != -1 || reSendMessage == false) {

            String sid =
                    intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_SID");

            final String conversationTarget =
                    intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");

            String content;
            String imagePath;

            if (reSendMessage) {
                Cursor cursor = null;
                try {
                    cursor =
                            mService.getContentResolver().query(
                                    ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI,
                                            messageId), null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        content =
                                cursor.getString(cursor
                                        .getColumnIndex("content"));
                        cursor.getString(cursor
                                .getColumnIndex("msg_id"));
                    }
                    else {
                        content = null;
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // Inserts Config.FILE_NAME_IMAGE_BIG before the last dot of the stored path.
                // Example: with marker M, "/d/img.jpg" becomes "/d/imgM.jpg", the inverse of the
                // replace used on first send.
                imagePath =
                        new StringBuffer(content)
                                .insert(content.lastIndexOf("."),
                                        Config.FILE_NAME_IMAGE_BIG)
                                .toString();

                updateResendMessage(messageId);

            }
            else {

                String message_id = UUID.randomUUID().toString();
                imagePath = intent.getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_IMAGE_PATH");
                // The scaled path is the full-size path with the marker removed, and it is what
                // the message row stores as content, the same content that a resend reads back.
                content =
                        imagePath.replace(Config.FILE_NAME_IMAGE_BIG, "");

                // 存一条消息
                messageId =
                        insertMessage(content, null, message_id, conversationTarget,
                                2,
                                "text/html-fragment");

                // 存一条富文本消息
                insertRichMessage(messageId, 2,
                        imagePath, null);

            }

            // 更新最近会话
            ContentValues recentValues = new ContentValues();
            recentValues.put("last_active_date",
                    DateFormat.format("yyyy-MM-dd kk:mm:ss",
                            System.currentTimeMillis()).toString());
            recentValues.put("send_sort_key",
                    System.currentTimeMillis());
            recentValues.put("target", conversationTarget);
            recentValues.put("message_type",
                    2);
            recentValues.put("message_category",
                    1);
            storeOrUpdateRecentConversation(recentValues);

            // The full-size file is what gets uploaded, and its length goes into FileSize; the
            // scaled file is only read later for the preview.
            final File originalFile = new File(imagePath);
            final String fileLen = String.valueOf(originalFile.length());
            final File scaleFile = new File(content);

            // Effectively final copies so the anonymous callback can capture them. startTime is
            // taken before the upload, so the timing buckets include upload time.
            final long finalMessageId = messageId;
            final long startTime = System.currentTimeMillis();

            // 上传图片
            NavConfig.getValue(mService, Account.getLoginName(),
                    "check-share-content", null);
            // Upload URL is the configured base plus FileSize and To. Example: base +
            // "?FileSize=2048&To=" + sid. A null base or sid appears as the text "null".
            String uri =
                    NavConfig.getValue(mService, Account.getLoginName(),
                            "upload-share-content", null)
                            + "?FileSize="
                            + fileLen
                            + "&To="
                            + sid;

            mUpDownloader.upload(conversationTarget, uri, originalFile,
                    Account.getCredential(),
                    new UpDownloader.UploadCallback() {
                        @Override
                        public void onProgressUpdate(long sendCount,
                                long totalCount) {
                        }

                        @Override
                        public void onSucceed(final String sfMediaUrl) {
                            sendImageContent(originalFile, scaleFile, conversationTarget,
                                    sfMediaUrl, String.valueOf(finalMessageId),
                                    startTime);
                        }

                        @Override
                        public void onFailed() {

                            // Logs a different trace depending on whether the network was still
                            // connected when the upload failed; in both cases the row is marked
                            // failed.
                            if (AndroidUtil.isNetworkConnected(mService)) {
                                BehaviorTally.setTraceLog(323010029L);
                            }
                            else {
                                // 网络已断开
                                BehaviorTally.setTraceLog(323010030L);
                            }

                            ContentValues values = new ContentValues();
                            BehaviorTally.setTraceLog(311010016L);
                            values.put("send_status",
                                    3);
                            Uri messageRichURI =
                                    ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI,
                                            finalMessageId);
                            mService.getContentResolver().update(
                                    messageRichURI, values, null, null);
                        }

                        @Override
                        public HttpResponse getHttpResult(HttpRequest request) {
                            // The uploader performs its HTTP calls through the service.
                            return mService.getHttpResult(request);
                        }
                    });

        }

    }

    /**
     * Uploads the media file to the configured share URL, addressed to the target's sid. On
     * success the returned URL goes into msg, the object text is built, and it is sent through
     * getTextMessageRequest as "text/object" under a fresh client message id. On failure the row
     * is marked failed.
     */
    @Override
    public void uploadOpenApiRichMediaFile(final Intent intent,
            final long messageId, final String target, File uploadFile,
            final ObjectMsg msg, final boolean reSendMessage) {
        NavConfig.getValue(mService, Account.getLoginName(),
                "check-share-content", null);

        // Despite the name, this holds the full upload URL whose To parameter is the sid looked up
        // for target.
        String sid =
                NavConfig.getValue(mService, Account.getLoginName(),
                        "upload-share-content", null)
                        + "?"
                        + "FileSize="
                        + uploadFile.length()
                        + "&To="
                        + mService.getSidByUserId(target);
        mUpDownloader.upload(target, sid, uploadFile,
                Account.getCredential(), new UpDownloader.UploadCallback() {

                    @Override
                    public HttpResponse getHttpResult(HttpRequest request) {
                        return mService.getHttpResult(request);
                    }

                    @Override
                    public void onProgressUpdate(long currentCount,
                            long totalCount) {
                    }

                    @Override
                    public void onSucceed(String imageUrl) {
                        // The uploaded URL has to be set on msg before ObjectMsg.build, so the
                        // built object text includes it.
                        msg.url = imageUrl;
                        String objectMsg = ObjectMsg.build(msg);

                        String messageClientId = UUID.randomUUID().toString();
                        SocketRequest<?, ?> request =
                                getTextMessageRequest(intent, messageId,
                                        messageClientId, target, objectMsg,
                                        "text/object",
                                        reSendMessage);
                        mService.sendSocketRequest(request);
                    }

                    @Override
                    public void onFailed() {
                        ContentValues values = new ContentValues();
                        BehaviorTally.setTraceLog(311010016L);
                        values.put("send_status",
                                3);
                        mService.getContentResolver()
                                .update(ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI,
                                        messageId), values, null, null);
                    }
                });
    }

    private boolean sendAudioPackage(int tag) {
        return false;
    }

    /**
     * Builds an SMS-relay request. Only a delivered response with status 280 counts as sent, and
     * that case does not broadcast. Any other outcome marks the row failed and broadcasts the
     * intent with the server status, or 3 when there is no response.
     */
    @Override
    protected SocketRequest<?, ?> getSMSMessageRequest(final Intent intent,
            final long messageId, final String userId, final String content,
            final boolean isResend) {
        SendSMSV5ReqArgs args = new SendSMSV5ReqArgs();
        args.setUserId(Integer.parseInt(userId));
        args.setContent(content);
        SocketRequest<?, ?> request =
                new SocketRequest<SendSMSV5ReqArgs, SendSMSV5RspArgs>(args,
                        new NetworkManager.OnSocketResponse<SendSMSV5RspArgs>() {

                            @Override
                            public void onSocketResponse(boolean success,
                                    SendSMSV5RspArgs res, int statusCode) {
                                ContentValues values = new ContentValues();
                                // 成功
                                if (success && null != res
                                        && 280 == res.getStatusCode()) {
                                    values.put("send_status",
                                            1);
                                }
                                else {// 失败

                                    BehaviorTally.setTraceLog(311010016L);

                                    values.put("send_status",
                                            3);

                                    intent.putExtra(
                                            "cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                                            (null == res) ? 3
                                                         : res.getStatusCode());
                                    mService.sendBroadcast(intent);
                                }

                                mService.getContentResolver().update(
                                        ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI,
                                                messageId), values, null, null);

                            }
                        });
        return request;
    }

    /**
     * Builds an offline text request. Delivered statuses 200, 280, 401, 404 and 406 all count as
     * sent and store the server reason in error_reason; 280 also switches message_type to 6. Every
     * outcome updates the row and broadcasts the status code, and EXTRA_IS_SERVER_CODE tells
     * whether that code came from the server.
     */
    @Override
    public SocketRequest<?, ?> getTextMessageRequest(final Intent intent,
            final long messageId, final String messageClientId,
            final String destUserId, final String message,
            final String contentType, final boolean isResend) {

        // Taken when the request is built, so the timing trace covers the whole round trip.
        final long time = System.currentTimeMillis();

        SendOfflineV5ReqArgs content = new SendOfflineV5ReqArgs();
        content.setMessageId(messageClientId);
        content.setUserId(Integer.valueOf(destUserId));
        content.setContent(message);
        content.setContentType(contentType); // 信息类型

        String conversationTargetType =
                intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET_TYPE");

        // Compared without regard to case; only a ROBOT target type adds the robot contact type.
        if (conversationTargetType != null
                && conversationTargetType.equalsIgnoreCase("ROBOT")) {

            content.setContactType("robot");
        }

        SocketRequest<?, ?> request =
                new SocketRequest<SendOfflineV5ReqArgs, SendOfflineV5RspArgs>(
                        content,
                        new NetworkManager.OnSocketResponse<SendOfflineV5RspArgs>() {

                            @Override
                            public void onSocketResponse(boolean success,
                                    SendOfflineV5RspArgs res, int statusCode) {

                                // A delivered response reports the server's status; a transport
                                // failure keeps the local code. Either way, the code is what the
                                // checks below and the broadcast use.
                                statusCode =
                                        success ? res.getStatusCode()
                                                : statusCode;
                                ContentValues values = new ContentValues();
                                if (success
                                        && (200 == statusCode
                                                || 280 == statusCode
                                                || 401 == statusCode
                                                || 404 == statusCode || 406 == statusCode)) {
                                    // 成功
                                    values.put("send_status",
                                            1);
                                    values.put("error_reason", res.getReason());
                                    if (280 == statusCode) {
                                        values.put("message_type",
                                                6);
                                    }

                                    BehaviorTally.setTraceLog(BehaviorTally.SEND_TEXT_MESSAGE_OK);
                                    setTextMessageTimeTraceLog(System
                                            .currentTimeMillis() - time);

                                }
                                else {
                                    // 失败
                                    BehaviorTally.setTraceLog(success ? BehaviorTally.SEND_TEXT_MESSAGE_ERROR_SERVER : BehaviorTally.SEND_TEXT_MESSAGE_ERROR_LOACL);
                                    BehaviorTally.setTraceLog(311010016L);

                                    values.put("send_status",
                                            3);
                                    // For a failed object message, the built object text (which
                                    // already includes the uploaded URL) is saved into the row's
                                    // content.
                                    if ("text/object"
                                            .equals(contentType)) {
                                        values.put("content",
                                                message);
                                    }

                                }
                                mService.getContentResolver().update(
                                        ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI,
                                                messageId), values, null, null);

                                intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                                        statusCode);
                                intent.putExtra("cn.com.prinofen.logic.GroupLogic.EXTRA_IS_SERVER_CODE",
                                        success);
                                mService.sendBroadcast(intent);

                                if ("text/object"
                                        .equals(contentType)) {
                                    switch (statusCode) {
                                        default:
                                            break;
                                    }
                                }
                                else if ("text/plain"
                                        .equals(contentType)) {
                                }
                            }
                        });
        return request;
    }

    /**
     * Returns the first non-empty value of local_name, nick_name and mobile_no, or else sid as
     * stored, which may itself be empty or null. Returns null when no contact row matches the
     * target.
     */
    @Override
    protected String getRecentDisplayName(String target) {
        String displayName = null;

        Cursor cursor = null;
        try {
            cursor = mService.getContentResolver().query(PrinofenContract.CONTACT_URI,
                    new String[] {
                            "local_name",
                            "nick_name",
                            "mobile_no",
                            "sid"
                    }, "user_id" + "=?", new String[] {
                        String.valueOf(target)
                    }, null);

            if (cursor != null && cursor.moveToFirst()) {
                // 获取要显示的名字
                displayName = cursor.getString(cursor
                        .getColumnIndex("local_name"));
                if (TextUtils.isEmpty(displayName)) {
                    displayName =
                            cursor.getString(cursor
                                    .getColumnIndex("nick_name"));
                }
                if (TextUtils.isEmpty(displayName)) {
                    displayName =
                            cursor.getString(cursor
                                    .getColumnIndex("mobile_no"));
                }
                if (TextUtils.isEmpty(displayName)) {
                    displayName =
                            cursor.getString(cursor
                                    .getColumnIndex("sid"));
                }

            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return displayName;
    }

    /**
     * Appends request to the list for messageId, creating the list on first use. The order of
     * calls sets the indices that the finish callback uses for lacking packages.
     */
    private void addDate(Long messageId, SocketRequest<?, ?> request) {
        List<SocketRequest<?, ?>> requests = mResendRequestList.get(messageId);
        if (requests == null) {
            requests = new ArrayList<SocketRequest<?, ?>>();
            mResendRequestList.put(messageId, requests);
        }
        requests.add(request);
    }

    /**
     * Drops every queued resend request and round count before the base class shuts down. The
     * count map is cleared only when the request map has entries.
     */
    @Override
    public void destroy() {

        if (mResendRequestList != null && mResendRequestList.size() > 0) {
            // Iterates over a copy of the keys, because removing entries while iterating the live
            // key set would throw ConcurrentModificationException.
            List<Long> msgIds = new ArrayList<Long>(mResendRequestList.keySet());
            for (Long msgId : msgIds) {
                List<SocketRequest<?, ?>> list =
                        mResendRequestList.remove(msgId);
                if (list != null) {
                    list.clear();
                }
            }

            mResendCountList.clear();
            mResendRequestList.clear();
        }

        super.destroy();
    }

}
