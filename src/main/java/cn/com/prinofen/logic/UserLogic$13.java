package cn.com.prinofen.logic;

import android.content.ContentValues;
import android.content.Intent;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.SetContactInfoV5Rsp;
import cn.com.prinofen.protobuf.user.SetContactInfoV5RspArgs;
import cn.com.prinofen.store.PrinofenContract;

import java.util.List;

/**
 * Callback for a set-contact-info request. Stores the first returned contact's local name and the
 * new contact list version.
 */
class UserLogic$13 implements NetworkManager.OnSocketResponse<SetContactInfoV5RspArgs> {
    final UserLogic this$0;
    private final Intent intent;

    UserLogic$13(UserLogic this$0, Intent intent) {
        this.this$0 = this$0;
        this.intent = intent;
    }

    @Override
    public void onSocketResponse(boolean serverResponse, SetContactInfoV5RspArgs rspArgs, int nativeStatusCode) {
        if (serverResponse && 200 == rspArgs.getStatusCode()) {
            List contacts = rspArgs.getContacts();
            // Only contacts.get(0) is used; any further entries are ignored.
            if (contacts != null && contacts.size() > 0) {
                ContentValues contactValues = new ContentValues();
                // When local_name is null, contactValues stays empty for the contact update.
                if (((SetContactInfoV5Rsp) contacts.get(0)).getLocalName() != null) {
                    contactValues.put("local_name", ((SetContactInfoV5Rsp) contacts.get(0)).getLocalName());
                }
                this.this$0.mService.getContentResolver().update(PrinofenContract.CONTACT_URI, contactValues, "user_id=?", new String[]{new StringBuilder(String.valueOf(((SetContactInfoV5Rsp) rspArgs.getContacts().get(0)).getUserId())).toString()});
                ContentValues userValues = new ContentValues();
                // The contact list version is saved on the current user's row, found by _id equal
                // to mService.getUserId(-1).
                userValues.put("contact_version", rspArgs.getContactListVersion());
                this.this$0.mService.getContentResolver().update(PrinofenContract.USER_URI, userValues, "_id=?", new String[]{new StringBuilder(String.valueOf(this.this$0.mService.getUserId(-1))).toString()});
                LogF.d("prinofen", "nickName = " + ((SetContactInfoV5Rsp) contacts.get(0)).getLocalName());
            }
        } else {
            LogF.d("prinofen", " setUserInfo      failure");
        }
        // This checks rspArgs for null instead of serverResponse, so any returned args supply the
        // code even when the request failed.
        int statusCode = rspArgs != null ? rspArgs.getStatusCode() : nativeStatusCode;
        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", statusCode);
        this.this$0.mService.sendBroadcast(this.intent);
    }
}
