/*
 * Holds the signed-in user's session in static fields. Login name, encrypted password and login
 * type load from Config at init. Profile columns come from the user content URI. Online, kicked,
 * epid and credential status are updated by broadcasts. init must run first: it stores the
 * application context and, only in the main process, registers a receiver for login, logout, exit,
 * keep-alive, registration and connectivity actions. Every process also observes the user URI so a
 * change reloads the profile, while the user id itself is read and written through Config.
 */
package cn.com.prinofen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import cn.com.prinofen.protobuf.receiver.BNRegistrationReqArgs;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.AndroidUtil;

import java.net.HttpURLConnection;

public class Account {
    private static final String TAG = "Account";

    public static final String ACTION_SET_ACCOUNT_CACHE = "cn.com.prinofen.Account.ACTION_SET_ACCOUNT_CACHE";
    public static final String EXTRA_USER_ID = "cn.com.prinofen.Account.EXTRA_USER_ID";
    public static final String EXTRA_LOGIN_NAME = "cn.com.prinofen.Account.EXTRA_LOGIN_NAME";
    public static final String EXTRA_ENCRYPTED_PASSWORD = "cn.com.prinofen.Account.EXTRA_ENCRYPTED_PASSWORD";
    public static final String EXTRA_IS_ONLINE = "cn.com.prinofen.Account.EXTRA_IS_ONLINE";
    public static final String EXTRA_EPID = "cn.com.prinofen.Account.EXTRA_EPID";
    public static final String EXTRA_CREDENTIAL = "cn.com.prinofen.Account.EXTRA_CREDENTIAL";
    public static final String EXTRA_PORTRAIT = "cn.com.prinofen.Account.EXTRA_PORTRAIT";
    public static final String EXTRA_UPDATE_ALWAYS_SHOW = "cn.com.prinofen.Account.EXTRA_UPDATE_ALWAYS_SHOW";
    public static final String EXTRA_VERSION_HIGHEST = "cn.com.prinofen.Account.EXTRA_VERSION_HIGHEST";
    public static final String EXTRA_VERSION_COMPATIBLE = "cn.com.prinofen.Account.EXTRA_VERSION_COMPATIBLE";
    public static final String EXTRA_DESCRIPTION = "cn.com.prinofen.Account.EXTRA_VERSION_DESCRIPTION";
    public static final String EXTRA_INSTALL_URL = "cn.com.prinofen.Account.EXTRA_VERSION_INSTALL_URL";
    /** Signature permission that the manifest declares and holds: before Android 13 only this app (and the system) may send to its receivers. */
    public static final String PERMISSION_PRIVATE_BROADCAST = "com.renverix.commhelper.permission.PRIVATE_BROADCAST";

    /**
     * Loaded once from Config in init. The setter changes only this in-memory copy.
     */
    private static int sLoginType;
    /**
     * reloadUserInfo does nothing while this is null, so the profile stays empty until init has
     * run.
     */
    private static Context sContext;

    private static int sSid;
    private static String sUri;
    private static String sName;
    private static String sMobileNumber;

    private static String sLoginName;
    private static String sEncryptedPassword;
    /**
     * These four status fields are what clearStatus resets, and what the receiver updates.
     */
    private static String sEpid = null;
    private static String sCredential = null;
    private static boolean sIsOnline = false;
    private static boolean sIsKicked = false;
    private static BroadcastReceiver sReceiver;
    private static ContentObserver sObserver;

    /**
     * 初始化账户信息，从本地配置中读取保存的数据。 <br>
     */
    public static void init(final Context context, boolean isMainProcess) {
        sContext = context.getApplicationContext();
        // Missing keys give null for the strings and 0 for the login type.
        sLoginName = Config.User.getString("USER_LONIN_NAME", null);
        sEncryptedPassword = Config.User.getString("USER_ENCRYPTED_PASSWORD", null);
        sLoginType = Config.User.getInt("USER_ENCRYPTED_LOGIN_TYPE", 0);

        // Other processes register no receiver, so there the online, kicked, epid and credential
        // fields change only through direct setter calls.
        if (isMainProcess) {
            IntentFilter filter = new IntentFilter();
            // 用户登录相关广播
            filter.addAction("cn.com.prinofen.logic.AccountLogic.ACTION_GET_NAV_INFO");
            filter.addAction("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_FOR_CACHE");
            filter.addAction("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN");
            filter.addAction("cn.com.prinofen.logic.AccountLogic.ACTION_CANCEL_LOGIN");
            filter.addAction("cn.com.prinofen.logic.AccountLogic.ACTION_LOGOUT");

            filter.addAction("cn.com.prinofen.logic.AccountLogic.ACTION_EXIT");

            filter.addAction("cn.com.prinofen.logic.AccountLogic.ACTION_REGISTRATION");

            filter.addAction("cn.com.prinofen.ACTION_KEEP_ALIVE_RESPONSE");
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            sReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    LogF.d(TAG, "onReceive.intent = " + AndroidUtil.toString(intent));
                    if ("cn.com.prinofen.logic.AccountLogic.ACTION_GET_NAV_INFO".equals(intent.getAction())) {
                        // The id changes only when the status extra is 200. A missing extra
                        // defaults to -1 and fails this test, yet the login name below is set
                        // either way, possibly to null.
                        if (HttpURLConnection.HTTP_OK == intent.getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1)) {
                            setUserId(intent.getIntExtra(EXTRA_USER_ID, -1));
                        }

                        setLoginName(intent.getStringExtra(EXTRA_LOGIN_NAME));
                    } else if ("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN".equals(intent.getAction())
                            || "cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_FOR_CACHE".equals(intent.getAction())) {
                        // The query uses the user id already in Config, so it picks up an id
                        // stored by an earlier ACTION_GET_NAV_INFO. Extras missing from this
                        // intent become null or false.
                        reloadUserInfo();
                        setEncryptedPassword(intent.getStringExtra(EXTRA_ENCRYPTED_PASSWORD));
                        setOnline(intent.getBooleanExtra(EXTRA_IS_ONLINE, false));
                        setEpid(intent.getStringExtra(EXTRA_EPID));
                        setCredential(intent.getStringExtra(EXTRA_CREDENTIAL));
                    } else if ("cn.com.prinofen.logic.AccountLogic.ACTION_CANCEL_LOGIN".equals(intent.getAction())
                            || "cn.com.prinofen.logic.AccountLogic.ACTION_LOGOUT".equals(intent.getAction())
                            || "cn.com.prinofen.logic.AccountLogic.ACTION_EXIT".equals(intent.getAction())) {
                        // EXIT also unregisters the receiver and observer through destroy, while
                        // cancel and logout only reset the status and keep listening.
                        if ("cn.com.prinofen.logic.AccountLogic.ACTION_EXIT".equals(intent.getAction())) {
                            destroy();
                        } else {
                            clearStatus();
                        }
                    } else if ("cn.com.prinofen.ACTION_KEEP_ALIVE_RESPONSE".equals(intent.getAction())) {
                        setOnline(intent.getBooleanExtra(EXTRA_IS_ONLINE, false));
                        setCredential(intent.getStringExtra(EXTRA_CREDENTIAL));
                    } else if ("cn.com.prinofen.logic.AccountLogic.ACTION_REGISTRATION".equals(intent.getAction())) {
                        // This is the only place kicked becomes true, and only clearStatus sets it
                        // back. Every registration event marks the user offline.
                        if (BNRegistrationReqArgs.isKicked(intent.getStringExtra("cn.com.prinofen.logic.AccountLogic.EXTRA_REGISTRATION_EVENT_TYPE"))) {
                            setKicked(true);
                        }
                        setOnline(false);
                    } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        NetworkInfo info = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                        // Losing the network marks the user offline, but reconnecting does not set
                        // online; that waits for a keep-alive or login broadcast.
                        if (null != info && !info.isConnected()) {
                            setOnline(false);
                        }
                    }
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out, while system broadcasts
                // such as CONNECTIVITY_ACTION are still delivered.
                sContext.registerReceiver(sReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                // A null Handler runs onReceive on the main thread.
                sContext.registerReceiver(sReceiver, filter, PERMISSION_PRIVATE_BROADCAST, null);
            }
        }

        // With a null Handler, onChange runs on a binder thread, not on the main thread where the
        // receiver runs.
        sObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                reloadUserInfo();
            }
        };
        // notifyForDescendants is false, so only notifications for exactly USER_URI trigger a
        // reload.
        sContext.getContentResolver().registerContentObserver(PrinofenContract.USER_URI, false, sObserver);
    }

    public static void reloadUserInfo() {
        if (sContext != null) {
            // If no row has this _id, for example when the stored id is -1, nothing is read and
            // the previous profile values remain.
            Cursor cu = sContext.getContentResolver().query(PrinofenContract.USER_URI,
                    new String[]{"sid", "uri", "name", "mobile_no"},
                    "_id = ?", new String[]{String.valueOf(getUserId())}, null);
            try {
                if (cu != null && cu.moveToFirst()) {
                    // All four columns are in the projection, so getColumnIndex finds each one.
                    setSid(cu.getInt(cu.getColumnIndex("sid")));
                    setUri(cu.getString(cu.getColumnIndex("uri")));
                    setName(cu.getString(cu.getColumnIndex("name")));
                    setMobileNumber(cu.getString(cu.getColumnIndex("mobile_no")));
                }
            } finally {
                // The cursor is closed in finally, even when a getter throws.
                if (cu != null) cu.close();
            }
        }
    }

    /**
     * 获取UserId<br>
     */
    public static int getUserId() {
        // The id is not cached here; every call goes to Config.
        return Config.getUserId();
    }

    /**
     * 设置 UserId<br>
     */
    public static void setUserId(int userId) {
        Config.setUserId(userId);
    }

    public static String getLoginName() {
        return sLoginName;
    }

    public static void setLoginName(String loginName) {
        sLoginName = loginName;
    }

    public static String getEncryptedPassword() {
        return sEncryptedPassword;
    }

    public static void setEncryptedPassword(String encryptedPassword) {
        sEncryptedPassword = encryptedPassword;
    }

    public static boolean isOnline() {
        return sIsOnline;
    }

    public static void setOnline(boolean isOnline) {
        sIsOnline = isOnline;
    }

    public static boolean isKicked() {
        return sIsKicked;
    }

    public static void setKicked(boolean isKicked) {
        sIsKicked = isKicked;
    }

    public static String getEpid() {
        return sEpid;
    }

    public static void setEpid(String epid) {
        sEpid = epid;
    }

    public static String getCredential() {
        return sCredential;
    }

    public static String generteCredential(String from, int eventId) {
        // The engine's result becomes the current credential until a later login or keep-alive
        // broadcast, or clearStatus, replaces it.
        sCredential = PrinofenEngine.getEngine().generteCredential(from, eventId);
        return sCredential;
    }

    public static void setCredential(String credential) {
        sCredential = credential;
    }

    public static int getsLoginType() {
        return sLoginType;
    }

    public static void setsLoginType(int sLoginType) {
        Account.sLoginType = sLoginType;
    }

    public static void clearStatus() {
        // Only the session flags are reset. The login name, password, login type, profile fields
        // and user id survive, so a later login can reuse them.
        sIsOnline = false;
        sIsKicked = false;
        sEpid = null;
        sCredential = null;
    }

    public static void destroy() {
        // sReceiver stays null outside the main process, so there only the observer is
        // unregistered. sContext must already be set by init.
        if (sReceiver != null) {
            sContext.unregisterReceiver(sReceiver);
        }
        if (sObserver != null) {
            sContext.getContentResolver().unregisterContentObserver(sObserver);
        }
        Account.clearStatus();
    }

    public static int getSid() {
        return sSid;
    }

    public static void setSid(int sid) {
        sSid = sid;
    }

    public static String getUri() {
        return sUri;
    }

    public static void setUri(String uri) {
        sUri = uri;
    }

    public static String getName() {
        return sName;
    }

    public static void setName(String name) {
        sName = name;
    }

    public static String getMobileNumber() {
        return sMobileNumber;
    }

    public static void setMobileNumber(String mobileNumber) {
        sMobileNumber = mobileNumber;
    }
}
