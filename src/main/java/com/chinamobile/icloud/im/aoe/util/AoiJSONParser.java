package com.chinamobile.icloud.im.aoe.util;

import org.json.JSONObject;

public class AoiJSONParser {
    public static class AoiResult {
        private int resultCode;

        public int getResultCode() {
            return resultCode;
        }
    }

    /** Reads result_code from the JSON-RPC "result" (or "result" itself when it is a code); 0 when unreadable. */
    public static AoiResult parserResult(String json) {
        AoiResult r = new AoiResult();
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject result = obj.optJSONObject("result");
            r.resultCode = result != null ? result.optInt("result_code") : obj.optInt("result");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }
}
