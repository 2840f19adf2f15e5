package cn.com.prinofen.logic;

import android.content.ContentValues;
import android.content.Intent;

import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.SetUserInfoV5RspArgs;
import cn.com.prinofen.store.PrinofenContract;

/**
 * Callback for a set-user-info request. Copies the returned profile fields into the current user's
 * row.
 */
class UserLogic$12 implements NetworkManager.OnSocketResponse<SetUserInfoV5RspArgs> {
    final UserLogic this$0;
    private final Intent intent;

    UserLogic$12(UserLogic this$0, Intent intent) {
        this.this$0 = this$0;
        this.intent = intent;
    }

    @Override
    public void onSocketResponse(boolean serverResponse, SetUserInfoV5RspArgs v5RspArgs, int nativeStatusCode) {
        if (serverResponse && 200 == v5RspArgs.getStatusCode()) {
            ContentValues values = new ContentValues();
            // Only fields the server returned are written; null fields keep their stored value.
            if (v5RspArgs.getName() != null) {
                values.put("name", v5RspArgs.getName());
            }
            if (v5RspArgs.getNickname() != null) {
                values.put("nick_name", v5RspArgs.getNickname());
            }
            if (v5RspArgs.getImpresa() != null) {
                values.put("impresa", v5RspArgs.getImpresa());
            }
            if (v5RspArgs.getBirthDate() != null) {
                values.put("birth_date", v5RspArgs.getBirthDate());
            }
            if (v5RspArgs.getUserRegion() != null) {
                values.put("user_region", v5RspArgs.getUserRegion());
            }
            // A gender of 0 is treated as not returned and leaves the column unchanged.
            if (v5RspArgs.getGender() != 0) {
                values.put("gender", Integer.valueOf(v5RspArgs.getGender()));
            }
            // The row is chosen by _id equal to mService.getUserId(-1).
            this.this$0.mService.getContentResolver().update(PrinofenContract.USER_URI, values, "_id=?", new String[]{new StringBuilder(String.valueOf(this.this$0.mService.getUserId(-1))).toString()});
        }
        // The action is always set and the broadcast always sent, including on failure, carrying
        // either the server code or nativeStatusCode.
        this.intent.setAction("cn.com.prinofen.logic.UserLogic.ACTION_SET_USERINFO");
        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                serverResponse ? v5RspArgs.getStatusCode() : nativeStatusCode);
        this.this$0.mService.sendBroadcast(this.intent);
    }
}
