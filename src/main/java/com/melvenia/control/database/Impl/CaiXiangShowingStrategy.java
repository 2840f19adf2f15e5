/*
 * Maps CaiXiangShowingObject records to and from the caixiang_showing table for IDBStrategy, with
 * no gid, description, iscurrent or isgif columns. insert writes the row, passing missdn, greeting
 * and uid through SecretUtils.encryptMode. getEntity reads the current cursor row with decryptMode
 * on those three, while getSafeEntity returns them as stored.
 */
package com.melvenia.control.database.Impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.melvenia.control.bean.CaiXiangShowingObject;
import com.melvenia.control.database.IDBStrategy;
import com.melvenia.control.util.encry.SecretUtils;

public class CaiXiangShowingStrategy extends IDBStrategy<CaiXiangShowingObject> {
	private final String tableName = "caixiang_showing";
	/**
	 * autoid is listed here but is neither put by insert nor read by either entity reader.
	 */
	private final String[] columns = new String[] { "autoid", "missdn", "cid",
			"set_date", "guo_qi_date", "greeting", "url", "start_time",
			"end_time", "show_method", "uid", "thum_url" };

	public CaiXiangShowingStrategy(Context context) {
		super(context);
		super.tableName = "caixiang_showing";
		super.columns = columns;
	}

	/**
	 * True only when db.insert returns a positive value; a null object writes nothing and gives
	 * false.
	 */
	@Override
	protected boolean insert(CaiXiangShowingObject obj) {
		boolean result = false;
		if (obj != null) {
			ContentValues contentValues = new ContentValues();
			// missdn, greeting and uid are the only columns passed through encryptMode here,
			// matching the decryptMode calls in getEntity.
			contentValues.put("missdn", SecretUtils.encryptMode(obj.getMissdn()));
			contentValues.put("cid", obj.getCid());
			contentValues.put("set_date", obj.getSetDate());
			contentValues.put("guo_qi_date", obj.getGuoQiDate());
			contentValues.put("greeting", SecretUtils.encryptMode(obj.getGreeting()));
			contentValues.put("url", obj.getUrl());
			contentValues.put("start_time", obj.getStart_time());
			contentValues.put("end_time", obj.getEnd_time());
			contentValues.put("show_method", obj.getShow_method());
			contentValues.put("uid", SecretUtils.encryptMode(obj.getUid()));
			contentValues.put("thum_url", obj.getThum_url());
			long ret = -1;
			ret = db.insert(contentValues, tableName);
			if (ret > 0) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Reads the cursor's current row without moving it; a null or empty cursor gives an object
	 * with no fields set, and any exception gives null.
	 */
	@Override
	protected CaiXiangShowingObject getEntity(Cursor c) {
		CaiXiangShowingObject sp = new CaiXiangShowingObject();
		try {
			if (c != null) {
				if (c.getCount() > 0) {
					sp.setMissdn(SecretUtils.decryptMode(c.getString(c.getColumnIndexOrThrow("missdn"))));
					sp.setCid(c.getString(c.getColumnIndexOrThrow("cid")));
					sp.setSetDate(c.getString(c.getColumnIndexOrThrow("set_date")));
					sp.setGuoQiDate(c.getString(c.getColumnIndexOrThrow("guo_qi_date")));
					sp.setGreeting(SecretUtils.decryptMode(c.getString(c.getColumnIndexOrThrow("greeting"))));
					sp.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
					sp.setStart_time(c.getString(c.getColumnIndexOrThrow("start_time")));
					sp.setEnd_time(c.getString(c.getColumnIndexOrThrow("end_time")));
					sp.setShow_method(c.getString(c.getColumnIndexOrThrow("show_method")));
					sp.setUid(SecretUtils.decryptMode(c.getString(c.getColumnIndexOrThrow("uid"))));
					sp.setThum_url(c.getString(c.getColumnIndexOrThrow("thum_url")));
				}
			}
		} catch (Exception e) {
			sp = null;
			e.printStackTrace();
		}
		return sp;
	}

	/**
	 * Same field mapping as getEntity without decryptMode, so the three encoded columns come back
	 * in their stored form.
	 */
	@Override
	protected CaiXiangShowingObject getSafeEntity(Cursor c) {
		CaiXiangShowingObject sp = new CaiXiangShowingObject();
		try {
			if (c != null) {
				if (c.getCount() > 0) {
					sp.setMissdn(c.getString(c.getColumnIndexOrThrow("missdn")));
					sp.setCid(c.getString(c.getColumnIndexOrThrow("cid")));
					sp.setSetDate(c.getString(c.getColumnIndexOrThrow("set_date")));
					sp.setGuoQiDate(c.getString(c.getColumnIndexOrThrow("guo_qi_date")));
					sp.setGreeting(c.getString(c.getColumnIndexOrThrow("greeting")));
					sp.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
					sp.setStart_time(c.getString(c.getColumnIndexOrThrow("start_time")));
					sp.setEnd_time(c.getString(c.getColumnIndexOrThrow("end_time")));
					sp.setShow_method(c.getString(c.getColumnIndexOrThrow("show_method")));
					sp.setUid(c.getString(c.getColumnIndexOrThrow("uid")));
					sp.setThum_url(c.getString(c.getColumnIndexOrThrow("thum_url")));
				}
			}
		} catch (Exception e) {
			sp = null;
			e.printStackTrace();
		}
		return sp;
	}

}
