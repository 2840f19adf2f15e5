/*
 * Keeps a content-provider app list and its banner rows in step with a remote AMS configuration. A
 * successful login, or an explicit ACTION_GETAMS, reads the screen width and calls doGetAMS.
 * doGetAMS seeds the table when it is empty, re-checks installed state on open rows, and posts an
 * XML request. When the parser reports an update, the response callback rewrites the app rows and
 * then the banner rows, and broadcasts the triggering intent. The static mVersion carries the last
 * stored AMS version from one response into the next request body.
 */
package cn.com.prinofen.logic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.com.prinofen.Account;
import cn.com.prinofen.LogF;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protocol.http.AmsInfo;
import cn.com.prinofen.protocol.http.AmsParser;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app table behind PrinofenContract.APP_URI in step with the AMS config. It fetches the
 * config after a successful login or on ACTION_GETAMS, rewrites the app and banner rows, and
 * broadcasts ACTION_GETAMS when they change.
 */
public class AMSLogic extends BaseLogic {

    final PrinofenSdkService mService;

    public static final String ACTION_GETAMS = "cn.com.prinofen.logic.AMSLogic.ACTION_GETAMS";
    /**
     * Stored in icon_url to mark the single "add" tile row; storeAmsAppInfo keeps that row, and
     * updateAppStatus never makes it available.
     */
    public static final String AMS_URL_ADD = "AMS_URL_ADD";
    /**
     * app_status values: "2" marks banner rows, "0" marks rows treated as open, and "1" is what
     * updateAppStatus sets on open rows whose package is not installed.
     */
    public static final String AMS_TITLE = "2";
    public static final String AMS_OPEN = "0";
    public static final String AMS_AVALIABLE = "1";
    /**
     * owner values: uninstalled rows owned by AMS_APP_OWNER_RECOMMEND keep their open status in
     * updateAppStatus.
     */
    public static final String AMS_APP_OWNER_USER = "0";
    public static final String AMS_APP_OWNER_RECOMMEND = "1";
    private final String fTag = "AMSLogic";

    /**
     * Static, so it is shared by every instance; it is null until the first response callback
     * reads AMS_VERSION from user config.
     */
    static String mVersion;

    /**
     * Subscribes to ACTION_GETAMS directly, and to the login action through the account notifier,
     * so both arrive in onHandleAction.
     */
    public AMSLogic(PrinofenSdkService service) {
        super(service);
        mService = service;
        List<String> mActions = new ArrayList<String>();
        mActions.add(ACTION_GETAMS);
        mService.registerAction(this, mActions);

        mActions = new ArrayList<String>();
        mActions.add("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN");
        mService.registerAccountNotify(this, mActions);
    }

    @Override
    public void onHandleAction(Intent intent) {
        String action = intent.getAction();
        if ("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN".equals(action)) {
            // Only a login reported with status 200 starts a fetch; a missing status extra
            // defaults to -1 and is ignored.
            if (200 == intent.getIntExtra(BaseLogic.EXTRA_STATUS_CODE, -1)) {
                WindowManager wm = (WindowManager) mService.getSystemService(Context.WINDOW_SERVICE);
                int phoneWidth = wm.getDefaultDisplay().getWidth();
                // A new ACTION_GETAMS intent is built so that the later broadcast carries the AMS
                // action, not the login intent.
                doGetAMS(new Intent(AMSLogic.ACTION_GETAMS), phoneWidth);
            }
        } else if (ACTION_GETAMS.equals(action)) {
            WindowManager wm = (WindowManager) mService.getSystemService(Context.WINDOW_SERVICE);
            int phoneWidth = wm.getDefaultDisplay().getWidth();
            // The caller's own intent is passed on, so the broadcast after an update returns it
            // with its extras.
            doGetAMS(intent, phoneWidth);
        }

    }

    private void doGetAMS(final Intent intent, final int phoneWidth) {

        // The endpoint is looked up per login name; a null or empty value skips the whole fetch,
        // including table seeding and status refresh.
        String url = NavConfig.getValue(mService, Account.getLoginName(), "get-ams-config", null);
        if (!TextUtils.isEmpty(url)) {
            initAmsAppInfo();
            StringBuffer buffer = new StringBuffer();
            // StringBuffer appends a null mVersion as the text "null", so the first request of a
            // process sends version="null".
            buffer.append("<config><client type=\"android\" version=\"").append(ServerConfig.getVersionName(mService))
                    .append("\" platform=\"android\" oemtag=\"examplevendor.fjtxzs.1018.and.001\"/><user uid=\"")
                    .append(mService.getUserId(-1)).append("\"/><vientiane version=\"").append(mVersion)
                    .append("\"/></config>");
            HttpRequest request = new HttpRequest(url, HttpRequest.POST, new NetworkManager.OnHttpResponse() {

                @Override
                public void onHttpResponse(HttpResponse response) {
                    LogF.d(fTag, "Get AMS " + response.getResponseCode());
                    byte[] postmsg = response.getBytes();
                    AmsInfo amsInfo = new AmsInfo();
                    AmsParser amsparser = new AmsParser();
                    if (postmsg != null) {
                        amsparser.setInputStream(postmsg);
                    }
                    // mVersion is reloaded before parsing, so the request body always used the
                    // value from the previous response, not this one.
                    mVersion = Config.User.getString("AMS_VERSION", null);
                    if (amsparser.getInputStream() != null) {
                        // Parsing only happens when response bytes were present; the HTTP response
                        // code is logged but not checked.
                        amsInfo = amsparser.parserAms(mVersion, phoneWidth);
                        if (amsparser.needUpdate()) {
                            storeAmsAppInfo(amsInfo);
                            storeAMSTitleInfo(amsInfo);

                            // Apps are stored first and banners second; each step deletes only its
                            // own rows, so neither wipes the other.
                            mService.sendBroadcast(intent);

                        }
                    }

                }
            });
            // Runs synchronously before the request is sent, so it sees the table as it was before
            // this response.
            updateAppStatus();
            request.setBody(buffer.toString().getBytes());
            request.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            request.addHeader("Accept-Language", "zh-cn");

            mService.sendHttpRequest(request);

        }
    }


    /**
     * 更新应用状态
     */
    private void updateAppStatus() {
        // Only rows with status "0" are re-checked, in ascending last_operate_time order.
        Cursor cursor = mService.getContentResolver().query(PrinofenContract.APP_URI,
                null, "app_status =? ", new String[] {
                    AMS_OPEN
                }, "last_operate_time");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ContentValues cv = new ContentValues();

                String packageName = cursor.getString(cursor.getColumnIndex("package_name"));
                String appUrl = cursor.getString(cursor.getColumnIndex("icon_url"));
                String appOwner = cursor.getString(cursor.getColumnIndex("owner"));

                // Installed packages stay open and become user-owned. Example: package "x" not
                // installed, icon_url a real URL, owner "0" gives status "1". The same row with
                // owner "1" gets no change.
                if (!TextUtils.isEmpty(packageName) &&
                        AndroidUtil.isAppInstalled(mService, packageName)) {
                    cv.put("app_status", AMS_OPEN);
                    cv.put("owner", AMS_APP_OWNER_USER);
                } else if ((TextUtils.isEmpty(packageName) ||
                        !AndroidUtil.isAppInstalled(mService, packageName)) &&
                        !AMS_URL_ADD.equals(appUrl) && !AMS_APP_OWNER_RECOMMEND.equals(appOwner)) {
                    cv.put("app_status", AMS_AVALIABLE);
                }

                // Rows without a package name are never updated, which also keeps the add tile
                // untouched.
                if (!TextUtils.isEmpty(packageName)) {
                    mService.getContentResolver().update(PrinofenContract.APP_URI,
                            cv, "package_name=?", new String[] {
                                packageName
                            });
                }

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

    }

    /**
     * Inserts the add tile as an open, user-owned row.
     */
    private void addMore() {
        ContentValues cv = new ContentValues();
        ContentResolver cr = mService.getContentResolver();
        cv.put("app_status", AMS_OPEN);
        cv.put("icon_url", AMS_URL_ADD);
        cv.put("owner", AMS_APP_OWNER_USER);
        // Long.MAX_VALUE makes this row sort after every real row when ordered by
        // last_operate_time ascending.
        cv.put("last_operate_time", Long.MAX_VALUE);
        cr.insert(PrinofenContract.APP_URI, cv);
    }


    /**
     * 初始化数据库，添加自己
     */
    private void initAmsAppInfo() {
        Cursor cursor = null;

        /*
         * 初始化我应用数据库
         */

        try {
            cursor = mService.getContentResolver()
                    .query(PrinofenContract.APP_URI, null,
                            null, null, null);
            // Seeding happens only when the table has no rows at all; a null cursor inserts
            // nothing.
            if (cursor != null && cursor.getCount() <= 0) {

                addMore();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }


    /**
     * 保存滚动广告信息至数据库
     * 
     * @param mAmsInfo AmsInfo
     */
    final void storeAMSTitleInfo(AmsInfo mAmsInfo) {
        ArrayList<AmsInfo.ImageInfo> imageInfo = mAmsInfo.getImageInfo();

        // All existing banner rows are removed first, so an empty image list leaves no banners.
        mService.getContentResolver().delete(PrinofenContract.APP_URI, "app_status =? ",
                new String[] {
                    AMS_TITLE
                });
        for (int index = 0; index < imageInfo.size(); index++) {
            ContentValues values = new ContentValues();

            // Banner rows reuse icon_url for the image content and app_url for its link.
            values.put("icon_url", imageInfo.get(index).getmImg_content());
            values.put("app_url", imageInfo.get(index).getmImg_url());

            values.put("app_status", AMS_TITLE);
            // 插入
            mService.getContentResolver().insert(PrinofenContract.APP_URI,
                    values);
        }
    }

    /**
     * 保存my application信息至数据库
     * 
     * @param appInfo AmsInfo
     */
    final void storeAmsAppInfo(AmsInfo appInfo) {
        ArrayList<AmsInfo.AppInfo> appInfos = appInfo.getAppInfo();
        // Deletes every row except banners and the add tile, then inserts the fresh app list.
        mService.getContentResolver().delete(PrinofenContract.APP_URI, "app_status !=? And icon_url !=? ",
                new String[] {
                        AMS_TITLE, AMS_URL_ADD
                });
        // 插入数据库
        for (int index = 0; index < appInfos.size(); index++) {
            ContentValues values = new ContentValues();
            // 应用名称
            values.put("name", appInfos.get(index).getmApp_name());
            // 所属类别
            values.put("type", appInfos.get(index).getmApp_type());
            // 程序icon地址
            values.put("icon_url", appInfos.get(index).getmApp_icon());
            // Url地址
            values.put("app_url", appInfos.get(index).getmApp_url());
            // 应用包名
            values.put("package_name", appInfos.get(index).getmApp_packegname());
            // 所有者
            values.put("owner", appInfos.get(index).getmApp_owner());
            // 应用当前的状态
            values.put("app_status", appInfos.get(index).getmApp_status());
            // 应用版本号
            values.put("app_version", appInfos.get(index).getmApp_version());
            // 应用描述
            values.put("desc", appInfos.get(index).getmApp_desc());
            // 应用是否全屏显示
            values.put("full_screen", appInfos.get(index).getmApp_fullScreen());
            // 判断应用是否安装
            if (AndroidUtil.isAppInstalled(mService, appInfos.get(index).getmApp_packegname())) {
                // An installed package overrides the server status with "0", whatever status the
                // server sent.
                values.put("app_status", AMS_OPEN);
            }
            // Stored as a millisecond string, which gives insertion order for the
            // last_operate_time sort.
            values.put("last_operate_time", String.valueOf(System.currentTimeMillis()));
            // 插入
            mService.getContentResolver().insert(PrinofenContract.APP_URI, values);
        }
    }

}
