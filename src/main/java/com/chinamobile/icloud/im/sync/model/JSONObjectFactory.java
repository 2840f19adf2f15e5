/*
 * Builds JSON-RPC 2.0 request bodies through one shared instance; here, the login request.
 */
package com.chinamobile.icloud.im.sync.model;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the JSON-RPC request bodies of the sync API. */
public class JSONObjectFactory {
    private static final JSONObjectFactory instance = new JSONObjectFactory();

    public static JSONObjectFactory getInstance() {
        return instance;
    }

    /**
     * type goes into "auth_type" and username into "mobile"; client_id is always "4" and the id is
     * the current time in milliseconds as a string, so two requests made in the same millisecond
     * share an id.
     */
    public JSONObject createLoginJSONObject(int type, String username, String password,
            String deviceId, String from, String version) {
        JSONObject obj = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            params.put("auth_type", type);
            params.put("mobile", username);
            params.put("password", password);
            params.put("device_id", deviceId);
            params.put("from", from);
            params.put("version", version);
            params.put("client_id", "4");
            obj.put("jsonrpc", "2.0");
            obj.put("method", "auth/login");
            obj.put("params", params);
            obj.put("id", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
