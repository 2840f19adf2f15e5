/*
 * Keeps the local SMS category and content tables in step with the server. updateSmsWithCallback
 * and updateSms2 each start a new thread that runs a load. A load checks the network, then fetches
 * categories and then contents; each request sends the highest version already stored for its
 * table and passes the returned items to SmsDatabaseHelper.syncTable. Failures are logged and
 * swallowed, so callers learn of success only through the callback.
 */
package com.renverix.commhelper.components;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.market.SmsDatabaseHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.http.NetUtils;
import com.renverix.commhelper.view.custom.ToastUtil2;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmsUpdater {

    private final static String logTag = SmsUpdater.class.getSimpleName();

    /**
     * Each call starts a separate thread, so repeated calls can run loads that overlap.
     */
    public static void updateSmsWithCallback(SmsLoadCallback callback) {
        LogUtils.d(logTag, "开始转转乐?????updateSMSServer()==============");
        new Thread(new SmsLoadRunnable(callback)).start();
    }

    public static void updateSms2(){
        LogUtils.d(logTag, "开始转转乐?????updateSMSServer()==============");
        new Thread(new SmsRefreshRunnable()).start();
    }

    public static void loadSmsWithCallback(SmsLoadCallback callback) {
        try {
            LogUtils.d(logTag, "开始转转乐请求=网络状态=============" + CommonUtil.isNetworkAvailable(CommHelperApp.appContext));
            if (CommonUtil.isNetworkAvailable(CommHelperApp.appContext)) {
                LogUtils.d(logTag, "开始转转乐请求==============");
                // 获取所有的category
                Long version = SmsDatabaseHelper.getInstance().queryMaxVersion("SmsCategory");
                // Categories are fetched before contents, and each step reads its own table's max
                // version.
                fetchSmsCategories(version);
                // 获取所有的content
                Long ver = SmsDatabaseHelper.getInstance().queryMaxVersion("SmsContent");
                fetchSmsContents(ver);
                // A null callback marks SMS as not loaded even after a successful fetch. Without
                // network, or after an exception, the callback is never called and the flag is
                // left unchanged.
                if (callback != null) {
                    EnterpriseUserData.getInstance().setIsSmsLoad(true);
                    ToastUtil2.showLong("精彩短信初始化完成");
                    callback.onInitFinished(0);
                } else {
                    EnterpriseUserData.getInstance().setIsSmsLoad(false);
                }
            }

        } catch (Exception e) {
            // A failure in the categories fetch also skips the contents fetch.
            e.printStackTrace();
            LogUtils.e(logTag, "updateSms()====异常==" + e.toString());
        }
    }

    /**
     * 更新后台转转乐
     */
    public static void loadSms() {
        // Runs the same two fetches as loadSmsWithCallback, without setting the load flag or
        // showing a toast.
        try {
            LogUtils.d(logTag, "开始转转乐请求=网络状态=============" + CommonUtil.isNetworkAvailable(CommHelperApp.appContext));
            if (CommonUtil.isNetworkAvailable(CommHelperApp.appContext)) {
                LogUtils.d(logTag, "开始转转乐请求==============");
                // 获取所有的category
                Long version = SmsDatabaseHelper.getInstance().queryMaxVersion("SmsCategory");
                fetchSmsCategories(version);
                // 获取所有的content
                Long ver = SmsDatabaseHelper.getInstance().queryMaxVersion("SmsContent");
                fetchSmsContents(ver);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(logTag, "updateSms()====异常==" + e.toString());
        }
    }

    private static void fetchSmsCategories(Long version) throws Exception {
        JSONObject jsonObject = new JSONObject();
        JSONObject prmIn = new JSONObject();
        // With a stored max version of 5, the body is
        // {"prmIn":{"version":5},"act":23,"version":<api version>}.
        prmIn.put("version", version);
        jsonObject.put("prmIn", prmIn);
        jsonObject.put("act", 23);
        jsonObject.put("version", ServerConfig2.apiVersion);
        String jsonString = NetUtils.doHttpPost(ServerConfig2.address("http://203.0.113.10/IVBSYS/spring/ivb"), jsonObject.toString(), false);
        if (jsonString != null) {
            JSONObject object = new JSONObject(jsonString);
            String rtnCode = object.getString("rtnCode");
            // prmOut is read before rtnCode is checked, so a reply without prmOut throws even when
            // rtnCode is not 0.
            JSONObject object2 = object.getJSONObject("prmOut");
            if (rtnCode.equals("0")) {
                JSONArray smsCategory = object2.getJSONArray("items");
                // Old categories are cleared only when the reply has at least one item, so an
                // empty list never wipes the stored categories.
                if (smsCategory != null && smsCategory.length() != 0) {
                    SmsDatabaseHelper.getInstance().clearCategories();
                }
                SmsDatabaseHelper.getInstance().syncTable(
                        smsCategory, "SmsCategory");
            }
        }

    }

    private static void fetchSmsContents(Long version) throws Exception {
        JSONObject jsonObject = new JSONObject();
        JSONObject prmIn = new JSONObject();
        prmIn.put("version", version);
        // In org.json, putting null removes the key, so the request carries no category field.
        prmIn.put("category", null);
        jsonObject.put("prmIn", prmIn);
        jsonObject.put("act", 39);
        jsonObject.put("version", ServerConfig2.apiVersion);
        String jsonString = NetUtils.doHttpPost(ServerConfig2.address("http://203.0.113.10/IVBSYS/spring/ivb"), jsonObject.toString(), false);
        if (jsonString != null) {
            JSONObject object = new JSONObject(jsonString);
            String rtnCode = object.getString("rtnCode");
            JSONObject object2 = object.getJSONObject("prmOut");
            // Unlike categories, the content table is not cleared before syncTable.
            if (rtnCode.equals("0")) {
                JSONArray smsCategory = object2.getJSONArray("items");
                SmsDatabaseHelper.getInstance().syncTable(
                        smsCategory, "SmsContent");
            }
        }

    }

}
