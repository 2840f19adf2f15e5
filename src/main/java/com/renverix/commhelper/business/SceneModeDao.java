/*
 * Reads and updates rows of the cur_scene table through the shared CommDatabase and turns each row
 * into a SceneMode. The current scene is the row whose name is saved under the "MODEL" preference.
 * getCurrentScene picks and saves the first row when no name is saved, and updatePrintBean merges
 * new print details into the current scene's printJson. The constructor reads MODEL only once, so
 * updatePrintBean uses the name that was saved when this DAO was built.
 */
package com.renverix.commhelper.business;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.text.TextUtils;

import com.json.util.JsonHelper;
import com.renverix.commhelper.bean.SceneMode;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.market.CommDatabase;
import com.renverix.commhelper.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景模式表的读写
 * 
 */
public class SceneModeDao {
	private static final String TAG = SceneModeDao.class.getSimpleName();
	// 当前场景名
	private String model;
	private CommDatabase dbHelper;

	public SceneModeDao() {
		dbHelper = CommDatabase.getInstance();
		model = PreferenceHelper.getInstance().getString("MODEL");
	}

	/**
	 * 获取所有场景
	 * 
	 * @return
	 */
	public final List<SceneMode> getAllScenes() {

		List<SceneMode> list = null;
		Cursor cursor = dbHelper.queryTable("cur_scene", null, null);
		// An empty table is refilled by resetScenes and queried again; if it is still empty, the
		// method returns null rather than an empty list.
		if (cursor == null || cursor.getCount() <= 0) {// 没有数据则重置场景后再查询
			if (cursor != null)
				cursor.close();
			dbHelper.resetScenes();
			cursor = dbHelper.queryTable("cur_scene", null, null);
		}
		if (cursor != null && cursor.getCount() > 0) {
			list = new ArrayList<SceneMode>(10);
			// Rewinds to before the first row so that the loop's moveToNext starts at row 0.
			cursor.moveToPosition(-1);
			while (cursor.moveToNext()) {
				list.add(cursorToSceneMode(cursor));
			}
			cursor.close();
		}

		return list;
	}

	/**
	 * 获取当前场景
	 * 
	 * @return
	 */
	public final SceneMode getCurrentScene() {
		String name = PreferenceHelper.getInstance().getString("MODEL");
		SceneMode _sceneMode = null;
		// With no saved name, the first row becomes current and its name is saved, so later calls
		// take the else branch.
		if (name == null) {
			List<SceneMode> sceneModeList = getAllScenes();
			if (sceneModeList != null && sceneModeList.size() > 0) {
				_sceneMode = sceneModeList.get(0);
				PreferenceHelper.getInstance().putString("MODEL", _sceneMode.getName());
			}
		} else {
			// sqlEscapeString quotes the name, so a name such as O'Neil becomes 'O''Neil' and
			// cannot break the where clause.
			Cursor cursor = dbHelper.queryTable("cur_scene", null, " name=" + DatabaseUtils.sqlEscapeString(name));
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				_sceneMode = SceneModeDao.cursorToSceneMode(cursor);
			}
			if (cursor != null)
				cursor.close();
		}
		return _sceneMode;
	}

	/**
	 * 通过筛选条件获取场景
	 * 
	 * @return
	 */
	public final SceneMode getSceneBySelection(String selection) {
		SceneMode _sceneMode = null;
		// A null or empty selection skips the query and returns null; any exception from the query
		// is swallowed and also gives null.
		if (!TextUtils.isEmpty(selection)) {
			Cursor cursor = null;
			try {
				cursor = dbHelper.queryTable("cur_scene", null, selection);
				if (cursor != null && cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						_sceneMode = SceneModeDao.cursorToSceneMode(cursor);
					}
				}
			} catch (Exception e) {

			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		return _sceneMode;
	}

	/**
	 * 修改场景
	 * 
	 * @param values
	 * @param where
	 * @return
	 */
	public final int updateScene(ContentValues values, String where) {
		return dbHelper.updateRows("cur_scene", values, where);
	}

	public static boolean clearRingJson() {
		boolean result = true;
		try {
			SceneModeDao sceneDao = new SceneModeDao();
			ContentValues values = new ContentValues();
			values.put("ringJson", "");
			// Only the row with id 1 is cleared; the result is false only when an exception is
			// thrown, not when no row matched.
			sceneDao.updateScene(values, "id==1");
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 保存当前场景的彩印信息printJson
	 * 
	 * @param cyId
	 * @param cyContent
	 */
	public final void updatePrintBean(String cyId, String cyContent, String contentType, String objType, String setObj) {
		// String.valueOf turns a null name into the text "null", so the lookup then matches only a
		// scene with that literal name.
		String sceneName = model;
		Cursor cursor = dbHelper.queryTable("cur_scene", new String[] { "printJson" },
				" name=" + DatabaseUtils.sqlEscapeString(String.valueOf(sceneName)));
		CyCurBean bean = null;
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				String json = cursor.getString(0);
				if (!TextUtils.isEmpty(json))
					bean = JsonHelper.fromJson(json, CyCurBean.class);
			}
		}
		if (cursor != null)
			cursor.close();
		// Without a matching row or stored JSON, a fresh bean is used, so earlier fields are kept
		// only when JSON was already present.
		if (bean == null)
			bean = new CyCurBean();
		// 存储当前彩印信息
		bean.setCyID(cyId);
		bean.setCyContent(cyContent);
		bean.setContentType(contentType);
		bean.setOjbtype(objType);
		bean.setSetObj(setObj);

		ContentValues values = new ContentValues();
		values.put("printJson", bean.toJson());
		// Writes the merged JSON back to the same scene name; if no row has that name, nothing is
		// written.
		updateScene(values, "name=" + DatabaseUtils.sqlEscapeString(String.valueOf(model)));
	}

	private static SceneMode cursorToSceneMode(Cursor cursor) {
		SceneMode sceneMode = new SceneMode();
		sceneMode.setId(cursor.getInt(cursor.getColumnIndex("id")));
		sceneMode.setName(cursor.getString(cursor.getColumnIndex("name")));
		sceneMode.setVolume(cursor.getInt(cursor.getColumnIndex("volume")));
		sceneMode.setShakeType(cursor.getInt(cursor.getColumnIndex("shakeType")));
		String callUri = cursor.getString(cursor.getColumnIndex("callUri"));
		// callUri is decoded when it is read, while smsUri is returned exactly as stored.
		sceneMode.setCallUri(Uri.decode(callUri));
		LogUtils.w(TAG, "来电铃声========" + Uri.decode(callUri));
		sceneMode.setSmsUri(cursor.getString(cursor.getColumnIndex("smsUri")));
		sceneMode.setPrintJson(cursor.getString(cursor.getColumnIndex("printJson")));
		sceneMode.setRingJson(cursor.getString(cursor.getColumnIndex("ringJson")));

		return sceneMode;
	}
}
