/*
 * Handles the string delivered to this ResultListener for a pending send of tag to phones. When
 * the JSON has res.code 0 and a non-blank res.data.msisdn, a PhoneLookupRetryRunnable on a new
 * thread sends using that value. Every other outcome falls back to sendInBackground with the same
 * tag and phones: an empty result, a JSON error, another code, a missing or blank msisdn, or an
 * error code.
 */
package com.renverix.commhelper.view.activity.sms;

import android.text.TextUtils;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

final class PhoneLookupCallback implements com.b.a.telecom.ResultListener {
    final SmsCreateMessage activity;
    private final String tag;
    private final Set phones;

    @Override
    public void onResult(String result) {
        activity.dismissSendDialog();
        if (TextUtils.isEmpty(result)) {
            activity.sendInBackground(tag, phones);
            return;
        }
        try {
            JSONObject jsonObjects = new JSONObject(result)
                    .getJSONObject("res");
            // getInt throws JSONException when code is missing or not numeric, which reaches the
            // catch and the fallback. A non-zero code skips the branch and reaches the same final
            // fallback.
            String value = jsonObjects.getInt("code") + "";
            if ((value != null) && (value.equals("0"))) {
                JSONObject value1 = jsonObjects.getJSONObject("data");
                if (value1.has("msisdn")) {
                    final String value2 = value1.getString("msisdn");
                    if ((value2 != null) && (!"".equals(value2.trim()))) {
                        new Thread(new PhoneLookupRetryRunnable(
                                this, value2, tag, phones)).start();
                        return;
                    } else {
                        activity.sendInBackground(tag, phones);
                        return;
                    }
                } else {
                    activity.sendInBackground(tag, phones);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.sendInBackground(tag, phones);
    }

    /**
     * done makes onErrorCode fall back only on its first call, so repeated error codes do not send
     * twice. onResult neither reads nor sets it.
     */
    boolean done = false;

    @Override
    public void onErrorCode(int errorCode) {
        if (!done)
            activity.sendInBackground(tag, phones);
        done = true;
    }

    PhoneLookupCallback(
            SmsCreateMessage activity, String tag,
            Set phones) {
        super();
        this.activity = activity;
        this.tag = tag;
        this.phones = phones;
    }
}
