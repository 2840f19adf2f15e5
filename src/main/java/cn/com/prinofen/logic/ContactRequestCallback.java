/*
 * Applies the server's answer to a contact request to local storage, keyed by the system message
 * that triggered it. A 200 reply may insert a contact and then records the relation status on the
 * message. A 403 reply inserts the contact unconditionally and marks the message with result 4. A
 * failed socket call, or any other status code, changes nothing.
 */
package cn.com.prinofen.logic;

import android.content.ContentResolver;
import android.content.ContentValues;

import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.ContactRequestV5RspArgs;
import cn.com.prinofen.store.PrinofenContract;

class ContactRequestCallback implements NetworkManager.OnSocketResponse<ContactRequestV5RspArgs> {
    private final int messageId;
    final UserLogic userLogic;

    ContactRequestCallback(UserLogic userLogic, int messageId) {
        this.userLogic = userLogic;
        this.messageId = messageId;
    }

    @Override
    public void onSocketResponse(boolean status, ContactRequestV5RspArgs args, int cmdId) {
        ContentValues values;
        ContentResolver cr;
        int relationStatus;
        if (!status || 200 != args.getStatusCode()) {
            // A 403 reply still inserts the contact row. It uses the relation status from the
            // response as contact_status.
            if (status && 403 == args.getStatusCode()) {
                cr = this.userLogic.mService.getContentResolver();
                values = new ContentValues();
                values.put("user_id", Integer.valueOf(args.getUserId()));
                values.put("local_name", args.getLocaName());
                values.put("version", args.getContactsVersion());
                values.put("contact_status", Integer.valueOf(args.getRelationStatus()));
                cr.insert(PrinofenContract.CONTACT_URI, values);
                // The same ContentValues object is cleared before reuse, so none of the contact
                // columns are written into the message row.
                values.clear();
                values.put("msg_operation_result", Integer.valueOf(4));
                cr.update(PrinofenContract.SYSTEM_MESSAGE_URI, values, "_id=?", new String[]{String.valueOf(this.messageId)});
            }
        } else {
            relationStatus = args.getRelationStatus();
            cr = this.userLogic.mService.getContentResolver();
            values = new ContentValues();
            // Only relation status 1 creates a contact row. Any other status is only recorded on
            // the message.
            if (relationStatus == 1) {
                values.put("user_id", Integer.valueOf(args.getUserId()));
                values.put("local_name", args.getLocaName());
                values.put("version", args.getContactsVersion());
                values.put("contact_status", Integer.valueOf(args.getRelationStatus()));
                cr.insert(PrinofenContract.CONTACT_URI, values);
            }
            values.clear();
            // The message's operation result mirrors the relation status. For example, relation
            // status 2 inserts nothing and sets msg_operation_result to 2.
            values.put("msg_operation_result", Integer.valueOf(args.getRelationStatus()));
            cr.update(PrinofenContract.SYSTEM_MESSAGE_URI, values, "_id=?", new String[]{String.valueOf(this.messageId)});
        }
    }
}
