/*
 * Joins speech-recognition words from a JSON result string, reading the "ws" list either under a
 * "cnt" object or at the top level. Unparsable input gives an empty string.
 */
package com.renverix.commhelper.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * @description：语音识别结果处理类
 */
public class ResultsUtil {

	public static String getAsrResult (String resultObj) {
		String result = "";
		JSONTokener jsonTokener = new JSONTokener(resultObj);
		JSONObject JsonObject = null;
		try {
			JsonObject = new JSONObject(jsonTokener);
		} catch (JSONException e) {
			
		}
		try {
			if (JsonObject != null) {
				JSONObject cntJsonObject = null; 
				try {
					// A missing "cnt" key throws, so the whole input is parsed again and used as
					// the word container itself.
					cntJsonObject = JsonObject.getJSONObject("cnt");
				} catch (Exception e1) {
					JSONTokener jsonTokener1 = new JSONTokener(resultObj);
					cntJsonObject = new JSONObject(jsonTokener1);
				}
				JSONArray wordJsonArray = cntJsonObject.getJSONArray("ws");
				for (int i = 0; i < wordJsonArray.length(); i++) {
					JSONObject cwJsonObject = wordJsonArray.getJSONObject(i);
					JSONArray wJsonArray = cwJsonObject.getJSONArray("cw");
					if (wJsonArray.length() > 0) {
						JSONObject wJsonObject = wJsonArray.getJSONObject(0);
						// Only the first "cw" candidate of each word is kept. For example,
						// [{"cw":[{"w":"a"},{"w":"b"}]},{"cw":[{"w":"c"}]}] gives "ac". A later
						// JSONException returns the text joined so far.
						result += wJsonObject.getString("w");
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
