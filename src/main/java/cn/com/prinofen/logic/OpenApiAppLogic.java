/*
 * Fetches open-API configuration and app lists over HTTP and mirrors them into the open-API
 * content-provider table. doGetOpenApiRoot posts an XML config body to a URL from NavConfig;
 * doGetOpenApiList posts to a URL kept in user config. On a reported update the list path rewrites
 * the not-installed rows through storeApiInfo, and both paths rebroadcast the triggering intent.
 * Both write the raw response to a file in the public open-API directory, and the parser gets
 * content only when the SD card is ready. Right after handing its request to the service, each
 * calls updateLocalApiInfo to reconcile locally installed open-API apps with the table.
 */
package cn.com.prinofen.logic;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import cn.com.prinofen.Account;
import cn.com.prinofen.LogF;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protocol.android.OpenApi;
import cn.com.prinofen.protocol.http.OpenApiInfo;
import cn.com.prinofen.protocol.http.OpenApiParser;
import cn.com.prinofen.protocol.http.OpenApiRootParser;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.AndroidUtil;
import cn.com.prinofen.util.FileUtil;

import com.feinno.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OpenApiAppLogic extends BaseLogic {
    /**
     * get open api root information. </br> This action use method POST.</br>
     * Target URL: get-ams-config </br>
     */
    public static final String ACTION_GET_OPEN_API_ROOT = "cn.com.prinofen.logic.OpenApiLogic.ACTION_GET_OPEN_API_ROOT";

    /**
     * get open api list. </br> This action use method POST. </br>
     * 
     * request params:${type},${version},${pagesize},${curpage}-0,0
     */
    public static final String ACTION_GET_OPEN_API_LIST = "cn.com.prinofen.logic.OpenApiLogic.ACTION_GET_OPEN_API_LIST";

    /**
     * 0: listed by the server list and not installed locally
     */
    public static final String API_DOWNLOAD = "0";

    /**
     * Status value 1 in the open_status column, next to 0 (listed, not installed) and 2 (installed
     * and found locally).
     */
    public static final String API_DONE = "1";
    /**
     * 2: installed and found through the local open API interface
     */
    public static final String API_AVALIABLE = "2";

    /**
     * Log tag used when a list response arrives.
     */
    private final String fTag = "OpenApiLogic";

    final PrinofenSdkService mService;
    /**
     * Static, so the version read before sending is the one the response callback passes to
     * parserAms. A later call on any instance overwrites it before an earlier response arrives.
     */
    static String mRootVersion;
    /**
     * Holds the list version for the callback in the same way, and may be null when nothing is
     * stored.
     */
    static String mListVersion;

    public OpenApiAppLogic(PrinofenSdkService service) {
        super(service);
        mService = service;
        List<String> actions = new ArrayList<String>();

        actions.add(ACTION_GET_OPEN_API_ROOT);
        actions.add(ACTION_GET_OPEN_API_LIST);
        mService.registerAction(this, actions);
    }

    @Override
    public void onHandleAction(Intent intent) {
        final String action = intent.getAction();
        // Any other action is ignored.
        if (ACTION_GET_OPEN_API_ROOT.equals(action)) {
            doGetOpenApiRoot(intent);

        } else if (ACTION_GET_OPEN_API_LIST.equals(action)) {
            doGetOpenApiList(intent);
        }
    }

    private void doGetOpenApiRoot(final Intent intent) {
        // The root URL is looked up per login name under the key get-ams-config; with no URL the
        // method returns before sending and before updateLocalApiInfo.
        String url = NavConfig.getValue(mService, Account.getLoginName(), "get-ams-config", null);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mRootVersion = Config.User.getString("ROOT_APP_VERSION", null);
        if (StringUtils.isNullOrEmpty(mRootVersion)) {
            // A missing stored version is sent as "0".
            mRootVersion = "0";
        }
        StringBuffer buffer = new StringBuffer();
        // For example, with version name V, uid 5 and root version 0 the body is <config><client
        // type="android" version="V" platform="android" oemtag="YOUR_OEM_TAG"/><user
        // uid="5"/><openapi version="0"/></config>.
        buffer.append("<config>").append("<client type=\"android\" version=\"").append(ServerConfig.getVersionName(mService))
                .append("\" platform=\"android\" oemtag=\"YOUR_OEM_TAG\"/>").append("<user uid=\"")
                .append(mService.getUserId(-1)).append("\"/>").append("<openapi version=\"").append(mRootVersion).append("\"/>")
                .append("</config>");
        HttpRequest task = new HttpRequest(url, HttpRequest.POST, new NetworkManager.OnHttpResponse() {

            @Override
            public void onHttpResponse(HttpResponse response) {
                byte[] content = response.getBytes();
                OpenApiRootParser parser = new OpenApiRootParser();

                // If the SD card is not ready or the body is null, the parser never gets input,
                // the null check below fails and no broadcast is sent.
                if (AndroidUtil.isSdcardReady()) {
                    File file = new File(Config.getPublicDir(Config.DIR_OPEN_API), "openapiRoot.xml");
                    if (content != null) {
                        FileUtil.writeBytesToFile(file, content, false);
                        parser.setInputStream(content);
                    }
                }
                // Parsing runs before the input-stream check, unlike the list path, which parses
                // only after it.
                parser.parserAms(mRootVersion);
                if (parser.getInputStream() != null) {
                    if (parser.needUpdate()) {
                        // The triggering intent is rebroadcast unchanged, so listeners get the
                        // same action back.
                        mService.sendBroadcast(intent);
                    }
                }
            }
        });
        // String.getBytes() with no argument encodes with the platform default charset, not
        // necessarily the utf-8 named in the header.
        task.setBody(buffer.toString().getBytes());
        task.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        task.addHeader("Accept-Language", "zh-cn");

        mService.sendHttpRequest(task);

        // Runs right after the request is handed off, without using its response.
        updateLocalApiInfo();
    }

    private void doGetOpenApiList(final Intent intent) {
        // The list URL comes from user config under GET_APP_LIST; if it is absent the method
        // returns before sending and before updateLocalApiInfo.
        String url = Config.User.getString("GET_APP_LIST", null);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mListVersion = Config.User.getString("GET_APP_LIST_VERSION", null);
        // For example, with no stored version this gives
        // url?type=1&version=0&pagesize=0&curpage=0; the request has no body, only these query
        // parameters.
        StringBuffer buffer = new StringBuffer().append(url).append("?type=1").append("&version=")
                .append((StringUtils.isNullOrEmpty(mListVersion) ? 0 : mListVersion)).append("&pagesize=0&curpage=0");
        HttpRequest task = new HttpRequest(buffer.toString(), HttpRequest.POST, new NetworkManager.OnHttpResponse() {

            @Override
            public void onHttpResponse(HttpResponse response) {

                LogF.d(fTag, "Get Open API LIST " + response.getResponseCode());
                byte[] content = response.getBytes();
                OpenApiInfo apiInfo = new OpenApiInfo();
                OpenApiParser parser = new OpenApiParser();
                if (AndroidUtil.isSdcardReady()) {
                    File file = new File(Config.getPublicDir(Config.DIR_OPEN_API), "openapiList.xml");
                    if (content != null) {
                        FileUtil.writeBytesToFile(file, content, false);
                        parser.setInputStream(content);
                    }
                }
                if (parser.getInputStream() != null) {
                    // Unlike the root path, the parsed app info is kept and stored when an update
                    // is reported.
                    apiInfo = parser.parserAms(mListVersion);
                    if (parser.needUpdate()) {
                        storeApiInfo(apiInfo);
                        mService.sendBroadcast(intent);
                    }
                }
            }
        });
        mService.sendHttpRequest(task);

        updateLocalApiInfo();
    }

    /**
     * Deletes every row with status "0", then inserts a status "0" row for each server-listed app
     * whose package is not installed. Rows with other statuses, including those written by
     * updateLocalApiInfo, are left alone.
     */
    final void storeApiInfo(OpenApiInfo mApiInfo) {
        ArrayList<OpenApiInfo.AppInfo> list = mApiInfo.getAppInfo();

        mService.getContentResolver().delete(PrinofenContract.OPEN_API_URI, "open_status=?", new String[] { API_DOWNLOAD });
        for (int i = 0; i < list.size(); i++) {
            // Installed apps are skipped here; updateLocalApiInfo covers them.
            if (AndroidUtil.isAppInstalled(mService, list.get(i).getmApp_packegname()) == false) {
                ContentValues cv = new ContentValues();
                cv.put("open_name", list.get(i).getmApp_name());
                cv.put("open_app_id", list.get(i).getmApp_id());
                cv.put("officialWebsite", list.get(i).getmApp_website());
                cv.put("mainIcon", list.get(i).getmApp_icon());
                cv.put("suffixIcon", list.get(i).getmApp_suffixIcon());
                cv.put("downloadUrl", list.get(i).getmApp_url());
                cv.put("open_package", list.get(i).getmApp_packegname());
                cv.put("androidSign", list.get(i).getmApp_sign());
                cv.put("open_desc", list.get(i).getmApp_desc());
                cv.put("createTime", list.get(i).getmApp_creattime());
                cv.put("open_status", API_DOWNLOAD);
                // The last-operate time is stored as a string of epoch milliseconds.
                cv.put("last_operate_time", String.valueOf(System.currentTimeMillis()));
                mService.getContentResolver().insert(PrinofenContract.OPEN_API_URI, cv);
            }
        }

    }

    /**
     * For each locally discovered open-API app, keyed by app id, this looks up the row with the
     * same package. A status "0" row is promoted to "2", a missing row is inserted with status
     * "2", and rows with any other status are left untouched.
     */
    private void updateLocalApiInfo() {
        // update the local open API information
        Map<String, ComponentName> openApiAppInfo = OpenApi.getOpenApiApps(mService);
        if (openApiAppInfo != null) {
            for (Map.Entry<String, ComponentName> entry : openApiAppInfo.entrySet()) {
                String appId = entry.getKey();
                String packageName = entry.getValue().getPackageName();

                Cursor cursor = mService.getContentResolver().query(PrinofenContract.OPEN_API_URI, null, "open_package=?",
                        new String[] { packageName }, null);
                ContentValues cv = new ContentValues();
                // moveToFirst must run before getString so the cursor sits on a row;
                // short-circuiting skips it when the cursor is null.
                if (cursor != null && cursor.moveToFirst() && "0".equals(cursor.getString(cursor.getColumnIndex("open_status")))) {
                    cv.put("open_status", API_AVALIABLE);
                    mService.getContentResolver().update(PrinofenContract.OPEN_API_URI, cv, "open_package=?", new String[] { packageName });
                } else if (cursor == null || cursor.getCount() <= 0) {
                    cv.put("open_package", packageName);
                    cv.put("open_app_id", appId);
                    // With no server data for this app, the component's short class name serves as
                    // its display name.
                    cv.put("open_name", entry.getValue().getShortClassName());
                    cv.put("open_status", API_AVALIABLE);
                    cv.put("last_operate_time", String.valueOf(System.currentTimeMillis()));
                    mService.getContentResolver().insert(PrinofenContract.OPEN_API_URI, cv);
                }
                // The cursor is closed on every branch, including those that neither insert nor
                // update.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

    }
}
