package com.chinamobile.icloud.im.sync.platform;

import org.json.JSONException;
import org.json.JSONObject;

public class VCardParser {
    /** Parses a reply body, dropping a leading byte-order mark. */
    public static JSONObject getJsonObj(String text) throws JSONException {
        String s = text.trim();
        if (s.startsWith("\ufeff")) {
            s = s.substring(1);
        }
        return new JSONObject(s);
    }
}
