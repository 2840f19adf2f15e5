/*
 * Builds device-registration JSON-RPC requests and sends them to the AOE server on background
 * threads. aoiPost hands each request to a shared cached thread pool as an AoiPostTask. The task
 * then reports the outcome to the single OnAoiListener registered here, which AOEServiceHelper
 * sets to itself. Device identifiers are looked up once and cached on the singleton.
 */
package com.chinamobile.icloud.im.aoe.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class  AoiManager {

    private static final String TAG = "Caiyun AoiManager";

    private static AoiManager instance = null;
	OnAoiListener listener;
    Context mContext;

    public static final String ENDPOINTREQUEST_REG = "aoiEndpointRequest_reg";
    public static final String ENDPOINTREQUEST_BIND = "aoiEndpointRequest_bind";

    private AoiManager(Context context) {
        mContext = context;
    }

    /**
     * Not synchronized; the first context passed is kept for the process lifetime.
     */
    public static AoiManager getInstance(Context context) {
        if (instance == null) {
            instance = new AoiManager(context);
        }
        return instance;
    }

    public static ExecutorService mExecutor;

    static {
        mExecutor = Executors.newCachedThreadPool();
    }

    @SuppressWarnings("unused")
    private String action;
    String postData;

    final boolean parseResult(String params) {
        // A response counts as success only when its parsed result code is exactly 1.
        return AoiJSONParser.parserResult(params).getResultCode() == 1;
    }

    public void aoiPost(String action, String postData) {
    	
        Log.d(TAG, "url:" + AOEConfig.getPostUrl() + "aoiPost: postData:" + postData);
        // Posting returns at once; the result arrives later through the listener on a pool thread.
        mExecutor.execute(new AoiPostTask(this, postData, action));
    }
    private String mac, device_id, imei;

    public void doRegister(String app_version, String channel) {
        doRegister(null, app_version, channel);
    }

    public void doRegister(String aoi_token, String app_version, String channel) {
        String postData = getRegisterAoiJsonObj(aoi_token, app_version, channel).toString();
        Log.d(TAG, "doregister:" + postData);
        aoiPost(AoiManager.ENDPOINTREQUEST_REG, postData);
    }

    /**
     * mac, device_id and imei are read from system services only while their cached value is
     * empty, so later calls reuse the first non-empty values.
     */
    public JSONObject getRegisterAoiJsonObj(String aoi_token, String app_version, String channel) {
        if (TextUtils.isEmpty(mac)) {
            WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            mac = wifi.getConnectionInfo().getMacAddress();
        }
        if (TextUtils.isEmpty(device_id)) {
            device_id = AOEHelperUtils.getUUID(mContext);
        }
        if (TextUtils.isEmpty(imei)) {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        }
        // 生成注册Json串
        JSONObject jsonObj = new JSONObject();
        JSONObject jsonObj_parms = new JSONObject();

        try {
            jsonObj.put("id", AOEHelperUtils.generateString(4));
            jsonObj.put("jsonrpc", "2.0");
            jsonObj.put("method", "device/reg");

            jsonObj_parms.put("mac", mac);
            jsonObj_parms.put("device_id", device_id);
            jsonObj_parms.put("imei", imei);
            jsonObj_parms.put("brand", Build.BRAND);
            jsonObj_parms.put("model", Build.MODEL);
            jsonObj_parms.put("os_version", Build.VERSION.RELEASE);

            jsonObj_parms.put("client_id", "4");

            // Optional fields are left out entirely when empty, rather than sent as empty strings.
            if (!TextUtils.isEmpty(aoi_token)) {
                jsonObj_parms.put("aoi_token", aoi_token);
            }
            if (!TextUtils.isEmpty(channel)) {
                jsonObj_parms.put("from", channel);
            }
            if (!TextUtils.isEmpty(app_version)) {
                jsonObj_parms.put("version", app_version);
            }

            jsonObj.put("params", jsonObj_parms);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }
    
    public interface OnAoiListener {
        public abstract void onAoiResult(String action, boolean success);
    }

    /**
     * Holds a single listener; registering another one replaces the previous one.
     */
    public void registListener(OnAoiListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        this.listener = null;
    }
}
