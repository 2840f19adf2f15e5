/*
 * Mutable holder for one sync session: ContactManager.initAuth fills it from a login reply, and
 * syncContacts reads the session, marks it signed in or not and stores any server error message on
 * it before handing it back through every SyncListener callback.
 */
package com.chinamobile.icloud.im.sync.model;

/** A sync session: who is signed in, on which device and channel, and how the login went. */
public class Auth {
    /**
     * ContactManager.syncContacts treats a non-empty value as signed in and sends it as "session"
     * with every request.
     */
    private String session;
    private String token;
    private String userId;
    private String username;
    private String channelId;
    /**
     * Sent as "mac" in every sync request.
     */
    private String deviceId;
    /**
     * Taken from the login reply's result_code, which defaults to 1 when that key is missing.
     */
    private int result_code;
    private String sessionkey;
    /**
     * On a failed login, the error message, or the whole reply text when it has no error object;
     * after a JSON-RPC error during sync, that error's message.
     */
    private String message;
    /**
     * Set by initAuth from whether the reply had a result object, then set again by syncContacts
     * from whether session is non-empty.
     */
    private boolean auth;
    private String apkVersion;
    private boolean thirdPart;
    private String aoiToken;
    private String imei;
    private boolean enableSync;
    private String syncSn;
    private boolean autoSync;
    private String mContact_session;

    public String getSession() { return session; }
    public void setSession(String session) { this.session = session; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public int getResult_code() { return result_code; }
    public void setResult_code(int result_code) { this.result_code = result_code; }
    public void setSessionkey(String sessionkey) { this.sessionkey = sessionkey; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public boolean isAuth() { return auth; }
    public void setAuth(boolean auth) { this.auth = auth; }
    public void setApkVersion(String apkVersion) { this.apkVersion = apkVersion; }
    public void setThirdPart(boolean thirdPart) { this.thirdPart = thirdPart; }
    public String getAoiToken() { return aoiToken; }
    public String getImei() { return imei; }
    public boolean getEnableSync() { return enableSync; }
    public String getSyncSn() { return syncSn; }
    public boolean isAutoSync() { return autoSync; }
    public String getmContact_session() { return mContact_session; }
}
