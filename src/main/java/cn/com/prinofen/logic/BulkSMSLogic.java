/*
 * Sends one text to a group of users over a socket request and records the send in a bulk-message
 * table. It also updates the recent-conversation entry and, when phone numbers are supplied, sends
 * the same text as device SMS. A first send inserts a new row. A resend updates the stored row
 * given by id. The socket callback then sets that row's final status. The message-related
 * overrides required by the base class are left empty here.
 */
package cn.com.prinofen.logic;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.text.format.DateFormat;

import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.protobuf.message.SendBulkSmsV5ReqArgs;
import cn.com.prinofen.protobuf.message.SendBulkSmsV5RspArgs;
import cn.com.prinofen.protocol.socket.ObjectMsg;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.PrinofenContract;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 群发短信处理类
 * 
 */
public class BulkSMSLogic extends BaseMessageLogic {

    private static final String fTag = "BulkSMSLogic";

    public static final String ACTION_SEND_BULK_SMS =
            "cn.com.prinofen.logic.BulkSMSLogic.ACTION_SEND_BULK_SMS";
    /**
     * 群发短信参数
     */
    public static final String EXTRA_MESSAGE_BULK_USERNAMES =
            "cn.com.prinofen.logic.BulkSMSLogic.EXTRA_MESSAGE_BULK_USERNAMES";
    public static final String EXTRA_MESSAGE_BULK_USERIDS =
            "cn.com.prinofen.logic.BulkSMSLogic.EXTRA_MESSAGE_BULK_USERIDS";

    /**
     * 群发短信的短信会话ID
     */
    public static final String EXTRA_MESSAGE_BULK_CONVERSATION_ID =
            "cn.com.prinofen.logic.BulkSMSLogic.EXTRA_MESSAGE_BULD_CONV_ID";

    /**
     * 群发短信参数
     */
    public static final String EXTRA_MESSAGE_BULK_SMS_TARGET_IDS =
            "cn.com.prinofen.logic.BulkSMSLogic.EXTRA_MESSAGE_BULK_SMS_TARGET_IDS";

    public BulkSMSLogic(PrinofenSdkService service) {
        super(service, ACTION_SEND_BULK_SMS);
    }

    @Override
    public void onHandleAction(Intent intent) {
        String action = intent.getAction();
        if (ACTION_SEND_BULK_SMS.equals(action)) {
            doSendBulkSMS(intent);
        }
    }

    private void doSendBulkSMS(final Intent intent) {
        ContentResolver cr = mService.getContentResolver();
        // A resend must carry the stored row id; without it the whole request is dropped before
        // anything is sent or stored.
        boolean isResend = intent.getBooleanExtra("cn.com.prinofen.logic.BaseMessageLogic.RE_SEND_MESSAGE", false);
        // An int extra widened to long; -1 means absent.
        long messageId = intent.getIntExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONVERSATION_ID", -1);
        if (isResend && messageId == -1) {
            return;
        }
        String convId = intent.getStringExtra(EXTRA_MESSAGE_BULK_CONVERSATION_ID);
        String content = intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.EXTRA_MSG_CONTENT");
        // For a first send, both lists must be non-null and non-empty, because element 0 is read
        // without a check.
        ArrayList<Integer> userIds = intent.getIntegerArrayListExtra(EXTRA_MESSAGE_BULK_USERIDS);
        ArrayList<String> targetNames = intent.getStringArrayListExtra(EXTRA_MESSAGE_BULK_USERNAMES);

        SendBulkSmsV5ReqArgs reqArgs = new SendBulkSmsV5ReqArgs();
        reqArgs.setTargetUserIds(userIds);
        reqArgs.setContent(content);
        // timeStr is the human-readable send time; sortKey is the same moment in milliseconds,
        // used for ordering.
        String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sortKey = String.valueOf(System.currentTimeMillis());

            if (!isResend) {
                // Joins the ids and names with commas. Example: ids [5, 9] and names ["A", "B"]
                // give "5,9", "A,B", and count 2, where count comes from the id list only.
                String targerUserIds = userIds.get(0).toString();
                String targerUserName = targetNames.get(0);

                int count = userIds.size();
                for (int index = 1; index < userIds.size(); index++) {
                    String tempIds = userIds.get(index).toString();
                    targerUserIds += "," + tempIds;
                }
                for (int index = 1; index < targetNames.size(); index++) {
                    String tempName = targetNames.get(index);
                    targerUserName += "," + tempName;
                }
                messageId = storeSendBulkSMS(content, timeStr, sortKey, targerUserIds, targerUserName, count, convId);
            } else {
                ContentValues values = new ContentValues();
                // A resend puts the existing row back to status 2 with fresh time and sort values,
                // the same state a new row starts in.
                values.put("send_status", Integer.valueOf(2));
                values.put("sort_key", sortKey);
                values.put("send_time", timeStr);
                cr.update(ContentUris.withAppendedId(PrinofenContract.BULK_SMS_MESSAGE_URI, messageId),
                        values, null, null);
            }
        // Copied to a final local so the response callback can reach the row id.
        final long localMessageId = messageId;
        SocketRequest<SendBulkSmsV5ReqArgs, SendBulkSmsV5RspArgs> request =
                new SocketRequest<SendBulkSmsV5ReqArgs, SendBulkSmsV5RspArgs>(reqArgs,
                        new NetworkManager.OnSocketResponse<SendBulkSmsV5RspArgs>() {

                            @Override
                            public void onSocketResponse(boolean success, SendBulkSmsV5RspArgs response,
                                    int resCode) {
                                ContentValues values = new ContentValues();
                                // Status codes 200, 406 and 401 all count as delivered and set
                                // status 1; any other code, a failure or a null response sets 3.
                                if (success
                                        && response != null
                                        && (200 == response.getStatusCode()
                                                || 406 == response.getStatusCode() || 401 == response
                                                .getStatusCode())) {
                                    values.put("send_status", Integer.valueOf(1));
                                } else {
                                    values.put("send_status", Integer.valueOf(3));
                                }
                                mService.getContentResolver().update(
                                        ContentUris.withAppendedId(PrinofenContract.BULK_SMS_MESSAGE_URI, localMessageId),
                                        values, null, null);
                            }
                        });
        mService.sendSocketRequest(request);

        // The recent-conversation entry is written straight after queuing the request, without
        // waiting for the server reply.
        ContentValues values = new ContentValues();
        values.put("last_active_date",
                DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
        values.put("send_sort_key", System.currentTimeMillis());
        values.put("target", convId);
        values.put("message_category", Integer.valueOf(7));
        values.put("message_type", Integer.valueOf(1));
        values.put("content", content);
        values.put("conversation_type", Integer.valueOf(1));
        storeOrUpdateRecentConversation(values);
        // Device SMS is optional and independent of the socket result; an absent or empty number
        // array skips it.
        long[] targetNumbers = intent.getLongArrayExtra(EXTRA_MESSAGE_BULK_SMS_TARGET_IDS);
        if (targetNumbers != null && targetNumbers.length > 0) {
            sendSMS(targetNumbers, content);
        }
    }

    @Override
    public SocketRequest<?, ?> getTextMessageRequest(Intent intent, long messageId, String textMessage,
            String content, String nickName, String setMsgId, boolean isAutoReply) {
        return null;
    }

    @Override
    public void sendImageMessage(Intent intent, boolean isDialogFile, int userId) {

    }

    @Override
    public long insertMessage(String target, String conversationId, String content, String type, int category,
            String nickName) {
        return 0;
    }

    /**
     * Inserts the bulk message with status 2 and returns the new row id, parsed from the Uri that
     * the insert returns.
     */
    private long storeSendBulkSMS(String content, String timeStr,
            String sortKey, String userIds, String targerUserName,
            int count, String convId) {
        ContentResolver cr = mService.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("receiver_count", String.valueOf(count));
        values.put("target_user_ids", userIds);
        values.put("send_time", timeStr);
        values.put("target_name", targerUserName);
        values.put("sort_key", sortKey);
        values.put("ower_id", mService.getUserId(-1));
        values.put("send_status", Integer.valueOf(2));
        values.put("conv_id", convId);
        Uri uri = cr.insert(PrinofenContract.BULK_SMS_MESSAGE_URI, values);
        return ContentUris.parseId(uri);
    }

    private void sendSMS(long[] numbers, String message) {
        SmsManager sm = SmsManager.getDefault();
        // divideMessage splits long text into SMS-sized parts; each number then gets one multipart
        // message, and an empty split sends nothing.
        ArrayList<String> sms = sm.divideMessage(message);
        if (sms != null && sms.size() > 0) {
            for (int index = 0; index < numbers.length; index++) {
                sm.sendMultipartTextMessage(String.valueOf(numbers[index]), null, sms, null, null);
            }
        }

    }

    @Override
    public void uploadOpenApiRichMediaFile(Intent intent, long messageId, String user, File file, ObjectMsg om,
            boolean isdialogFile) {
    }

}
