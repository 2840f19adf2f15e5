package cn.com.prinofen.logic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedRsp;
import cn.com.prinofen.protobuf.user.AddToBlacklistV5RspArgs;
import cn.com.prinofen.store.PrinofenContract;

import java.util.Iterator;
import java.util.List;

/**
 * Callback for an add-to-black-list request. Marks each accepted user as blocked in the contacts
 * table, then always broadcasts the intent with a status code.
 */
class UserLogic$1 implements NetworkManager.OnSocketResponse<AddToBlacklistV5RspArgs> {
    final UserLogic this$0;
    private final Intent intent;

    UserLogic$1(UserLogic this$0, Intent intent) {
        this.this$0 = this$0;
        this.intent = intent;
    }

    @Override
    public void onSocketResponse(boolean serverResponse, AddToBlacklistV5RspArgs rspArgs, int nativeStatusCode) {
        // 1 unless an entry of the black list came back with a non-200 status
        int statusCode;
        // rspArgs is read only when serverResponse is true.
        if (serverResponse && 200 == rspArgs.getStatusCode()) {
            List buddies = rspArgs.getBlackList();
            ContentValues values = new ContentValues();
            ContentResolver resolver = this.this$0.mService.getContentResolver();
            Iterator iterator = buddies.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    statusCode = 1;
                    break;
                }
                AddToBlacklistV5BlackedRsp buddy = (AddToBlacklistV5BlackedRsp) iterator.next();
                // The first non-200 entry stops the loop. Rows before it stay marked blocked and
                // later ones are not touched; for example, statuses 200, 200, 404 update two rows.
                if (200 != buddy.getStatusCode()) {
                    statusCode = 0;
                    break;
                }
                String userId = Integer.toString(buddy.getUserId());
                // values holds only is_blocked, so reusing it for every row writes that one column
                // each time.
                values.put("is_blocked", Integer.valueOf(1));
                resolver.update(PrinofenContract.CONTACT_URI, values, "user_id=?", new String[]{userId});
                LogF.d("UserLogic", "ok...............doAddContactToBlack.getStatusCode = " + rspArgs.getStatusCode());
                LogF.d("UserLogic", "doAddContactToBlack.buddies = " + buddy);
            }
        } else {
            LogF.d("UserLogic", "fail ............doAddContactToBlack.getStatusCode = "
                    + (serverResponse ? rspArgs.getStatusCode() : nativeStatusCode));
            statusCode = 1;
        }
        // A server reply reports its own code unless an entry failed. In that case, and when there
        // was no server reply, nativeStatusCode is sent.
        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                serverResponse && statusCode != 0 ? rspArgs.getStatusCode() : nativeStatusCode);
        this.this$0.mService.sendBroadcast(this.intent);
    }
}
