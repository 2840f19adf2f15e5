package cn.com.prinofen.logic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.DelBuddyV5BuddyRsp;
import cn.com.prinofen.protobuf.user.DelBuddyV5RspArgs;
import cn.com.prinofen.store.PrinofenContract;

import java.util.Iterator;
import java.util.List;

/**
 * Callback for a delete-buddy request. Deletes each accepted buddy's contact row, then always
 * broadcasts the intent with a status code.
 */
class UserLogic$10 implements NetworkManager.OnSocketResponse<DelBuddyV5RspArgs> {
    final UserLogic this$0;
    private final Intent intent;

    UserLogic$10(UserLogic this$0, Intent intent) {
        this.this$0 = this$0;
        this.intent = intent;
    }

    @Override
    public void onSocketResponse(boolean serverResponse, DelBuddyV5RspArgs v5RspArgs, int nativeStatusCode) {
        // 1 unless a buddy came back with a non-200 status
        int statusCode;
        // rspArgs is read only when serverResponse is true.
        if (serverResponse && 200 == v5RspArgs.getStatusCode()) {
            List buddies = v5RspArgs.getBuddies();
            ContentValues values = new ContentValues();
            ContentResolver resolver = this.this$0.mService.getContentResolver();
            Iterator iterator = buddies.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    statusCode = 1;
                    break;
                }
                DelBuddyV5BuddyRsp buddy = (DelBuddyV5BuddyRsp) iterator.next();
                // The first non-200 buddy stops the loop. Rows deleted before it stay deleted and
                // later buddies are kept; for example, statuses 200, 500, 200 delete one row.
                if (200 != buddy.getStatusCode()) {
                    statusCode = 0;
                    break;
                }
                String userId = buddy.getUserId();
                values.put("user_id", userId);
                // userId is already a String here, and the row is matched on user_id.
                resolver.delete(PrinofenContract.CONTACT_URI, "user_id=?", new String[]{String.valueOf(userId)});
                LogF.d("UserLogic", "ok...............delBuddy.getStatusCode = " + v5RspArgs.getStatusCode());
                LogF.d("UserLogic", "buddies = " + buddies);
            }
        } else {
            LogF.d("UserLogic", "fail ............delBuddy = "
                    + (serverResponse ? v5RspArgs.getStatusCode() : nativeStatusCode));
            statusCode = 1;
        }
        // An entry failure makes the broadcast carry nativeStatusCode instead of the server's
        // code.
        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                serverResponse && statusCode != 0 ? v5RspArgs.getStatusCode() : nativeStatusCode);
        this.this$0.mService.sendBroadcast(this.intent);
    }
}
