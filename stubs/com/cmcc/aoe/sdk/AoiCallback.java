// Stand-in for the carrier's AOE push SDK (com.cmcc.aoe.sdk, not served): the app's callbacks. onNotifyData
// answers with the app's own message bean, so its type is left open here.
package com.cmcc.aoe.sdk;

public interface AoiCallback {
    void onInit(int resultCode);

    void onRegister(int resultCode, String aoiToken);

    Object onNotifyData(int resultCode, byte[] data);

    void onPostData(int resultCode, byte[] data);
}
