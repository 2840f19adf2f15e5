package cn.com.prinofen.logic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.DeleteChatFriendV5RspArgs;
import cn.com.prinofen.store.PrinofenContract;

import java.util.List;

/**
 * Callback for a delete-chat-friend request. Removes the returned user ids from the contacts table
 * and broadcasts the outcome.
 */
class UserLogic$11 implements NetworkManager.OnSocketResponse<DeleteChatFriendV5RspArgs> {
    final UserLogic this$0;
    private final Intent intent;

    UserLogic$11(UserLogic this$0, Intent intent) {
        this.this$0 = this$0;
        this.intent = intent;
    }

    @Override
    public void onSocketResponse(boolean serverResponse, DeleteChatFriendV5RspArgs rspArgs, int nativeStatusCode) {
        // 1 when the server accepted the request
        int statusCode;
        if (serverResponse && 200 == rspArgs.getStatusCode()) {
            List<Integer> chatIds = rspArgs.getChatFriendUserIds();
            ContentValues values = new ContentValues();
            // A null or empty id list still counts as success, so nothing is deleted but
            // statusCode is 1.
            if (chatIds != null && chatIds.size() > 0) {
                ContentResolver resolver = this.this$0.mService.getContentResolver();
                for (Integer chatId : chatIds) {
                    int delChatId = chatId;
                    values.put("user_id", Integer.valueOf(delChatId));
                    resolver.delete(PrinofenContract.CONTACT_URI, "user_id=?", new String[]{String.valueOf(delChatId)});
                    // Cleared after each row so the next id does not inherit the previous value.
                    values.clear();
                    LogF.d("UserLogic", "ok...............delChat.getStatusCode = " + rspArgs.getStatusCode());
                    LogF.d("UserLogic", "delChatId ===== " + delChatId);
                }
                statusCode = 1;
            } else {
                statusCode = 1;
            }
        } else {
            // A non-200 server reply also lands here. Because statusCode becomes 0, the broadcast
            // then carries nativeStatusCode rather than the server's code.
            LogF.d("UserLogic", "fail ............delChat = "
                    + (serverResponse ? rspArgs.getStatusCode() : nativeStatusCode));
            statusCode = 0;
        }
        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                serverResponse && statusCode != 0 ? rspArgs.getStatusCode() : nativeStatusCode);
        this.this$0.mService.sendBroadcast(this.intent);
    }
}
