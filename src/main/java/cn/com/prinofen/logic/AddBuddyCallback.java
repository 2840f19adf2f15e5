/*
 * Handles the server's reply to an add-buddy request by saving each accepted buddy as a local
 * contact and reporting a status code for each buddy through a broadcast. A contact row is updated
 * if one already exists under the lookup key, and inserted otherwise. If a group id was given, a
 * contact-group relation row is also added when none exists. The owning UserLogic supplies the
 * service, used for the ContentResolver and broadcasts, and fillContent, which maps buddy fields
 * to columns.
 */
package cn.com.prinofen.logic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.AddBuddyV5BuddyRsp;
import cn.com.prinofen.protobuf.user.AddBuddyV5RspArgs;
import cn.com.prinofen.store.PrinofenContract;

/**
 * One instance serves one request, and the same Intent is broadcast once for each buddy in the
 * reply. The phone, sid and group id are the values the request was made with.
 */
class AddBuddyCallback implements NetworkManager.OnSocketResponse<AddBuddyV5RspArgs> {
    private final Intent intent;
    private final String sid;
    private final String phone;
    private final String groupId;
    final UserLogic userLogic;

    AddBuddyCallback(UserLogic userLogic, String phone, String sid, String groupId, Intent intent) {
        this.userLogic = userLogic;
        this.phone = phone;
        this.sid = sid;
        this.groupId = groupId;
        this.intent = intent;
    }

    @Override
    public void onSocketResponse(boolean status, AddBuddyV5RspArgs args, int cmdId) {
        // Per-buddy handling happens only when the socket call succeeded and the overall status is
        // 200. Any other reply yields a single broadcast from the end of the method.
        if (status && 200 == args.getStatusCode()) {
            for (AddBuddyV5BuddyRsp buddy : args.getBuddies()) {
                if (buddy.getStatusCode() == 200) {
                    boolean exist;
                    ContentValues values;
                    Cursor cursor;
                    String userId;
                    // Every variable is reset for each buddy, so the lookup and the values written
                    // never carry over from the previous buddy.
                    ContentResolver cr = this.userLogic.mService.getContentResolver();
                    exist = false;
                    values = new ContentValues();
                    cursor = null;
                    String value;
                    String selection;
                    try {
                        // The lookup key is chosen in this order: a non-empty phone, then a
                        // non-empty sid, then the buddy's own user id. For example, with an empty
                        // phone and sid "s1", the lookup is "sid=?" with "s1".
                        if (!TextUtils.isEmpty(this.phone)) {
                            value = this.phone;
                            selection = "mobile_no=?";
                        } else if (TextUtils.isEmpty(this.sid)) {
                            value = buddy.getUserId();
                            selection = "user_id=?";
                        } else {
                            value = this.sid;
                            selection = "sid=?";
                        }
                        cursor = cr.query(PrinofenContract.CONTACT_URI, new String[]{"_id"}, selection, new String[]{value}, null);
                        if (cursor != null && cursor.getCount() > 0) {
                            exist = true;
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // contact_status is put after fillContent, so 0 is what gets stored for that
                    // column whatever fillContent set.
                    this.userLogic.fillContent(values, buddy, this.phone, this.sid);
                    values.put("contact_status", Integer.valueOf(0));
                    userId = buddy.getUserId();
                    // Existence is found by the lookup key, and the update matches on the same key.
                    if (exist) {
                        cr.update(PrinofenContract.CONTACT_URI, values, selection, new String[]{value});
                    } else {
                        cr.insert(PrinofenContract.CONTACT_URI, values);
                    }
                    // The relation row is inserted only when no row exists for this user id and
                    // group id, so repeated adds into one group do not create duplicates.
                    if (this.groupId != null) {
                        boolean isUpdate = false;
                        try {
                            // The cursor variable is reused here. The earlier cursor was already
                            // closed in the finally block above.
                            cursor = cr.query(PrinofenContract.CONTACT_GROUP_RELATION_URI, new String[]{"_id"}, "user_id=? and group_id=?", new String[]{userId, this.groupId}, null);
                            if (cursor != null && cursor.getCount() > 0) {
                                isUpdate = true;
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        if (!isUpdate) {
                            values = new ContentValues();
                            values.put("group_id", this.groupId);
                            values.put("user_id", userId);
                            cr.insert(PrinofenContract.CONTACT_GROUP_RELATION_URI, values);
                        }
                    }
                    // The status-code extra is overwritten for each buddy, so each broadcast
                    // carries the code of the buddy just handled.
                    this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", buddy.getStatusCode());
                    this.userLogic.mService.sendBroadcast(this.intent);
                } else {
                    this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", buddy.getStatusCode());
                    this.userLogic.mService.sendBroadcast(this.intent);
                }
            }
            LogF.d("UserLogic", "addBuddy  200    addBuddy.getStatusCode = " + args.getStatusCode());
            return;
        }
        // When the socket call itself failed, cmdId goes into the status-code extra in place of a
        // server status code.
        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", status ? args.getStatusCode() : cmdId);
        this.userLogic.mService.sendBroadcast(this.intent);
    }
}
