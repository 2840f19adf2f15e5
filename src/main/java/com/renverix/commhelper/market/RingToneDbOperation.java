/*
 * Saves the ring-tone settings as a JSON string in the ringJson column of the current scene's row.
 * The scene name comes from the "MODEL" preference, or else from the dao's current scene; if
 * neither gives a name, it logs and returns with nothing written. After the update it calls
 * Constant.addFlag(4), which is skipped on that early return.
 */
package com.renverix.commhelper.market;

import android.content.ContentValues;
import android.util.Log;

import com.renverix.commhelper.business.SceneModeDao;
import com.renverix.commhelper.bean.SceneMode;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.Constant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 彩铃设置辅助类
 *
 */
public final class RingToneDbOperation {

	/**
	 * 保存彩铃设置
	 * 
	 * @param settingType
	 * @param total
	 * @param toneIDs
	 * @param toneName
	 * @param url
	 */
	public static void saveRingTone(String settingType, int total, String toneIDs,
			String toneName, String url) {
		// 根据需要，保存彩铃相关信息
		JSONObject ringJson = new JSONObject();
		// The keys are fixed; putting a null value removes that key, so a null toneName or url is
		// simply left out of the JSON.
		try {
			ringJson.put("settingType", settingType);
			ringJson.put("toneIDs", toneIDs);
			ringJson.put("total", total);
			ringJson.put("toneName", toneName);
			ringJson.put("url", url);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		SceneModeDao dao = new SceneModeDao();
		ContentValues values;
		values = new ContentValues();
		values.put("ringJson", ringJson.toString());
		// The stored preference takes priority over the scene the dao reports as current.
		String currentModel = PreferenceHelper.getInstance().getString("MODEL");
		if (currentModel == null) {
			SceneMode currentScene = dao.getCurrentScene();
			if (currentScene != null) {
				currentModel = currentScene.getName();
			}
		}
		String where = "";
		// Single quotes are doubled for the SQL literal, so O'Neil becomes name='O''Neil'.
		if (currentModel != null) {
			where = " name='" + currentModel.replace("'", "''") + "'";
		} else {
			Log.e("RingToneDBOperation", "获取当前场景名称失败");
			return;
		}
		dao.updateScene(values, where);
		Constant.addFlag(4);
	}
}
