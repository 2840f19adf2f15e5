/*
 * Processes a contact-info reply by storing the first returned contact's data and broadcasting it
 * to listeners. A per-contact 404 only updates that contact's basicServiceStatus column. Any other
 * per-contact code has UserLogic.updateContactInfo persist the record, and the profile fields are
 * copied into the Intent. Nothing is broadcast unless the socket call succeeded with status 200.
 */
package cn.com.prinofen.logic;

import android.content.ContentValues;
import android.content.Intent;

import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.GetContactInfoV5Rsp;
import cn.com.prinofen.protobuf.user.GetContactInfosV5RspArgs;
import cn.com.prinofen.store.PrinofenContract;

class GetContactInfosCallback implements NetworkManager.OnSocketResponse<GetContactInfosV5RspArgs> {
    private final Intent intent;
    final UserLogic userLogic;

    GetContactInfosCallback(UserLogic userLogic, Intent intent) {
        this.userLogic = userLogic;
        this.intent = intent;
    }

    @Override
    public void onSocketResponse(boolean status, GetContactInfosV5RspArgs args, int cmdId) {
        if (status && 200 == args.getStatusCode()) {
            // Only the first entry of the contact list is read. Any further entries are ignored.
            GetContactInfoV5Rsp cir = args.getContactList().get(0);
            int basicServiceStatus = cir.getBasicServiceStatus();
            // The basic service status extra is put before the 404 check, so receivers get it in
            // both branches.
            this.intent.putExtra("cn.com.prinofen.logic.UserLogic.EXTRA_BASIC_SERVICE_STATUS", basicServiceStatus);
            if (cir.getStatusCode() == 404) {
                ContentValues values = new ContentValues();
                values.put("basicServiceStatus", Integer.valueOf(cir.getBasicServiceStatus()));
                // The row is matched by user_id alone, and only the basicServiceStatus column
                // changes. No profile extras are added in this branch.
                this.userLogic.mService.getContentResolver().update(PrinofenContract.CONTACT_URI, values, "user_id=?", new String[]{new StringBuilder(String.valueOf(cir.getUserId())).toString()});
            } else {
                this.userLogic.updateContactInfo(cir);
                this.intent.putExtra("cn.com.prinofen.logic.UserLogic.EXTRA_USERINFO_NAME", cir.getName());
                this.intent.putExtra("cn.com.prinofen.logic.UserLogic.EXTRA_USERINFO_NICK_NAME", cir.getNickName());
                this.intent.putExtra("cn.com.prinofen.logic.UserLogic.EXTRA_USERINFO_IMPRESA", cir.getImpresa());
                this.intent.putExtra("cn.com.prinofen.logic.UserLogic.EXTRA_USERINFO_GENDER", cir.getGender());
                this.intent.putExtra("cn.com.prinofen.logic.UserLogic.EXTRA_USERINFO_BIRTH_DATE", cir.getBirthDate());
                this.intent.putExtra("cn.com.prinofen.logic.UserLogic.EXTRA_USERINFO_USER_REGION", cir.getUserRegion());
                this.intent.putExtra("cn.com.prinofen.logic.UserLogic.EXTRA_USERINFO_ADDBUDDY_MOBILE", cir.getMobileNo());
                this.intent.putExtra("cn.com.prinofen.logic.UserLogic.EXTRA_USERINFO_ADDBUDDY_SID", cir.getSid());
                this.intent.putExtra("cn.com.prinofen.logic.UserLogic.EXTRA_GETCONTACT_INFO_VERSON", cir.getVersion());
                this.intent.putExtra("cn.com.prinofen.logic.UserLogic.EXTRA_USERINFO_CARRIER", cir.getCarrier());
            }
            // The broadcast goes out for both branches, but only inside the success check. A
            // failed call or non-200 status sends nothing.
            this.userLogic.mService.sendBroadcast(this.intent);
        }
    }
}
