// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served). User words in the SDK's JSON form
// {"userword":[{"name":"key","words":["w1","w2"]}]}.
package com.iflytek.cloud.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserWords {
    private Map<String, ArrayList<String>> words;

    public UserWords(String json) {
        try {
            JSONArray groups = new JSONObject(json).getJSONArray("userword");
            Map<String, ArrayList<String>> map = new LinkedHashMap<String, ArrayList<String>>();
            for (int i = 0; i < groups.length(); i++) {
                JSONObject g = groups.getJSONObject(i);
                JSONArray list = g.optJSONArray("words");
                ArrayList<String> w = new ArrayList<String>();
                for (int j = 0; list != null && j < list.length(); j++) {
                    w.add(list.getString(j));
                }
                map.put(g.getString("name"), w);
            }
            words = map;
        } catch (Exception e) {
            words = null;
        }
    }

    /** Null when the text was not user words. */
    public ArrayList<String> getKeys() {
        return words == null ? null : new ArrayList<String>(words.keySet());
    }
}
