package cn.com.prinofen.logic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.RemoveFromBlacklistV5RspArgs;
import cn.com.prinofen.store.PrinofenContract;

import java.util.Iterator;
import java.util.List;

/**
 * Callback for a remove-from-black-list request. Clears is_blocked for each returned user id, then
 * always broadcasts the intent.
 */
class UserLogic$2 implements NetworkManager.OnSocketResponse<RemoveFromBlacklistV5RspArgs> {
    final UserLogic this$0;
    private final Intent intent;

    UserLogic$2(UserLogic this$0, Intent intent) {
        this.this$0 = this$0;
        this.intent = intent;
    }

    @Override
    public void onSocketResponse(boolean serverResponse, RemoveFromBlacklistV5RspArgs rspArgs, int nativeStatusCode) {
        // 1 unless a returned user id is -1
        int statusCode;
        // rspArgs is read only when serverResponse is true.
        if (serverResponse && 200 == rspArgs.getStatusCode()) {
            List<Integer> buddies = rspArgs.getBlockedUserId();
            ContentValues values = new ContentValues();
            ContentResolver resolver = this.this$0.mService.getContentResolver();
            Iterator<Integer> iterator = buddies.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    statusCode = 1;
                    break;
                }
                Integer buddy = iterator.next();
                // An id of -1 stops the loop. Ids before it stay unblocked and later ids are
                // untouched; for example, 5, -1, 7 updates only user 5.
                if (buddy.intValue() == -1) {
                    statusCode = 0;
                    break;
                }
                // values holds only is_blocked, so reusing it for each row writes the same single
                // column.
                values.put("is_blocked", Integer.valueOf(0));
                resolver.update(PrinofenContract.CONTACT_URI, values, "user_id=?", new String[]{Integer.toString(buddy.intValue())});
                LogF.d("UserLogic", "ok...............doRemoveContactFromBlack.getStatusCode = " + rspArgs.getStatusCode());
                LogF.d("UserLogic", "doRemoveContactFromBlack.buddies = " + buddy);
            }
        } else {
            LogF.d("UserLogic", "fail ............doAddContactToBlack.getStatusCode = "
                    + (serverResponse ? rspArgs.getStatusCode() : nativeStatusCode));
            statusCode = 1;
        }
        // A -1 id makes the broadcast carry nativeStatusCode instead of the server's code.
        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                serverResponse && statusCode != 0 ? rspArgs.getStatusCode() : nativeStatusCode);
        this.this$0.mService.sendBroadcast(this.intent);
    }
}
