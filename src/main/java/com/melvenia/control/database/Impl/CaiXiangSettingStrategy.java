/*
 * Stores and loads the CaiXiangSetting record in the caixiang_setting table through
 * ISettingDBStrategy. objectToValues turns the object into a ContentValues row, passing phone_num,
 * password, username and signname through SecretUtils.encryptMode, and insert hands that row to
 * db.insert. getEntity reads the cursor's current row back, passes the same four columns through
 * SecretUtils.decryptMode, and returns null when there is no row or a read fails. getSafeEntity
 * always returns null, so getEntity is the only reader that yields a setting.
 */
package com.melvenia.control.database.Impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.melvenia.control.bean.CaiXiangSetting;
import com.melvenia.control.database.ISettingDBStrategy;
import com.melvenia.control.util.encry.SecretUtils;

public class CaiXiangSettingStrategy extends
		ISettingDBStrategy<CaiXiangSetting> {
	/**
	 * Must match the name the constructor gives super.tableName, since insert writes through this
	 * field.
	 */
	private final String tableName = "caixiang_setting";
	/**
	 * Each name here has a matching put in objectToValues and a matching read in getEntity; a name
	 * read in getEntity that the query did not return makes getColumnIndexOrThrow throw, and
	 * getEntity then returns null.
	 */
	private final String[] columns = new String[] { "isfirst", "afterCalling",
			"contactui", "savelogin", "galleryguide", "isUpdateContact",
			"showRing", "mode", "phone_num", "password", "isMatch",
			"updatemode", "loginmode", "guidemask", "showstyle", "username",
			"signname", "member", "trimMember", "diypath", "truck",
			"shortbind", "woyaoxiu", "sendcaiman", "defaultSystemUrl",
			"defaultSystemContentID", "defaultUrl", "isOpenTextTrim",
			"serverAddress", "clientid", "clientKey" };

	public CaiXiangSettingStrategy(Context context) {
		super(context);
		super.tableName = "caixiang_setting";
		super.columns = columns;
	}

	/**
	 * Returns true only for a positive result from db.insert; a null setting is never passed to
	 * objectToValues, which would fail on its first getter call.
	 */
	@Override
	protected boolean insert(CaiXiangSetting obj) {
		boolean result = false;
		if (obj != null) {

			ContentValues contentValues = objectToValues(obj);

			long ret = -1;
			ret = db.insert(contentValues, tableName);
			if (ret > 0) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Public, so this mapping can be used outside insert; obj must not be null because every line
	 * calls a getter on it.
	 */
	public ContentValues objectToValues(CaiXiangSetting obj) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("isfirst", obj.getIsFirstTimeEnter());
		contentValues.put("afterCalling", obj.getAfterCalling());
		contentValues.put("contactui", obj.getContactui());
		contentValues.put("savelogin", obj.getSavelogin());
		contentValues.put("galleryguide", obj.getGalleryguide());
		contentValues.put("isUpdateContact", obj.getIsUpdateContact());
		contentValues.put("showRing", obj.getShowRing());
		contentValues.put("mode", obj.getMode());
		// These four values go through encryptMode before storage, and getEntity applies
		// decryptMode to exactly these four on the way back.
		contentValues.put("phone_num", SecretUtils.encryptMode(obj.getPhone_num()));
		contentValues.put("password", SecretUtils.encryptMode(obj.getPassword()));
		contentValues.put("isMatch", obj.getIsMatch());
		contentValues.put("updatemode", obj.getUpdatemode());
		contentValues.put("loginmode", obj.getLoginmode());
		contentValues.put("guidemask", obj.getGuidemask());
		contentValues.put("showstyle", obj.getShowstyle());
		contentValues.put("username", SecretUtils.encryptMode(obj.getUsername()));
		contentValues.put("signname", SecretUtils.encryptMode(obj.getSignname()));
		contentValues.put("member", obj.getMember());
		contentValues.put("trimMember", obj.getTrimMember());
		contentValues.put("diypath", obj.getDiyPath());
		// Column and getter names differ in a few places: truck holds getTryLuck, isfirst holds
		// getIsFirstTimeEnter and isOpenTextTrim holds getTextTrim.
		contentValues.put("truck", obj.getTryLuck());
		contentValues.put("shortbind", obj.getShortbind());
		contentValues.put("woyaoxiu", obj.getWoyaoxiu());
		contentValues.put("sendcaiman", obj.getSendcaiman());
		contentValues.put("defaultSystemUrl", obj.getDefaultSystemUrl());
		contentValues.put("defaultSystemContentID",
				obj.getDefaultSystemContentID());
		contentValues.put("defaultUrl", obj.getDefaultUrl());
		contentValues.put("isOpenTextTrim", obj.getTextTrim());
		contentValues.put("serverAddress", obj.getServerAddress());

		contentValues.put("clientid", obj.getClientid());
		contentValues.put("clientKey", obj.getClientKey());
		return contentValues;
	}

	/**
	 * Unlike the showing strategies, this returns null rather than an empty object for a null
	 * cursor, an empty cursor or any read error, so callers must check for null.
	 */
	@Override
	protected CaiXiangSetting getEntity(Cursor c) {
		CaiXiangSetting sp = new CaiXiangSetting();
		if (c != null) {
			try {
				if (c.getCount() > 0) {
					sp.setIsFirstTimeEnter(c.getString(c
							.getColumnIndexOrThrow("isfirst")));
					sp.setAfterCalling(c.getString(c
							.getColumnIndexOrThrow("afterCalling")));
					sp.setContactui(c.getString(c
							.getColumnIndexOrThrow("contactui")));
					sp.setSavelogin(c.getString(c
							.getColumnIndexOrThrow("savelogin")));
					sp.setGalleryguide(c.getString(c
							.getColumnIndexOrThrow("galleryguide")));
					sp.setIsUpdateContact(c.getString(c
							.getColumnIndexOrThrow("isUpdateContact")));
					sp.setShowRing(c.getString(c
							.getColumnIndexOrThrow("showRing")));
					sp.setMode(c.getString(c.getColumnIndexOrThrow("mode")));
					sp.setPhone_num(SecretUtils.decryptMode(c.getString(c
							.getColumnIndexOrThrow("phone_num"))));
					sp.setPassword(SecretUtils.decryptMode(c.getString(c
							.getColumnIndexOrThrow("password"))));
					sp.setIsMatch(c.getString(c.getColumnIndexOrThrow("isMatch")));
					sp.setUpdatemode(c.getString(c
							.getColumnIndexOrThrow("updatemode")));
					sp.setLoginmode(c.getString(c
							.getColumnIndexOrThrow("loginmode")));
					sp.setGuidemask(c.getString(c
							.getColumnIndexOrThrow("guidemask")));
					sp.setShowstyle(c.getString(c
							.getColumnIndexOrThrow("showstyle")));
					sp.setUsername(SecretUtils.decryptMode(c.getString(c
							.getColumnIndexOrThrow("username"))));
					sp.setSignname(SecretUtils.decryptMode(c.getString(c
							.getColumnIndexOrThrow("signname"))));
					sp.setMember(c.getString(c.getColumnIndexOrThrow("member")));
					sp.setTrimMember(c.getString(c
							.getColumnIndexOrThrow("trimMember")));
					sp.setDiyPath(c.getString(c
							.getColumnIndexOrThrow("diypath")));
					sp.setTryLuck(c.getString(c.getColumnIndexOrThrow("truck")));
					sp.setShortbind(c.getString(c
							.getColumnIndexOrThrow("shortbind")));
					sp.setWoyaoxiu(c.getString(c
							.getColumnIndexOrThrow("woyaoxiu")));
					sp.setSendcaiman(c.getString(c
							.getColumnIndexOrThrow("sendcaiman")));
					sp.setDefaultSystemContentID(c.getString(c
							.getColumnIndexOrThrow("defaultSystemContentID")));
					sp.setDefaultSystemUrl(c.getString(c
							.getColumnIndexOrThrow("defaultSystemUrl")));
					sp.setDefaultUrl(c.getString(c
							.getColumnIndexOrThrow("defaultUrl")));
					sp.setTextTrim(c.getString(c
							.getColumnIndexOrThrow("isOpenTextTrim")));
					sp.setServerAddress(c.getString(c
							.getColumnIndexOrThrow("serverAddress")));
					sp.setClientid(c.getString(c
							.getColumnIndexOrThrow("clientid")));
					sp.setClientKey(c.getString(c
							.getColumnIndexOrThrow("clientKey")));

				} else {
					// An empty cursor means no stored setting, reported as null.
					sp = null;
				}
			} catch (Exception e) {
				// A missing column or any other failure drops the partly filled object.
				sp = null;
				e.printStackTrace();
			}
		} else {
			sp = null;
		}
		return sp;
	}

	/**
	 * Returns null for every cursor; there is no read of the settings that skips decryptMode.
	 */
	@Override
	protected CaiXiangSetting getSafeEntity(Cursor c) {
		return null;
	}
}
