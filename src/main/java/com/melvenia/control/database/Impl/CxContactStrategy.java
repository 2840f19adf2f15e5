/*
 * Reads contact_info rows as CxContact objects built only from the contact number, using a column
 * list without shortnum. getEntity decrypts contactnum, getSafeEntity takes it as stored, and
 * insert writes nothing.
 */
package com.melvenia.control.database.Impl;

import android.content.Context;
import android.database.Cursor;

import com.melvenia.control.bean.CxContact;
import com.melvenia.control.database.IDBStrategy;
import com.melvenia.control.util.encry.SecretUtils;

public class CxContactStrategy extends IDBStrategy<CxContact> {
	private final String tableName = "contact_info";
	private final String [] columns = new String[]{"autoid", "contactnum", "contactname", "defaultcontactnum",
			"contactid", "statu", "type","namepinyin","photouri","set_time"};

	public CxContactStrategy(Context context) {
		super(context);
		super.tableName = tableName;
		super.columns = columns;
	}

	@Override
	protected CxContact getEntity(Cursor cursor) {
		// Starts as null, so a null or empty cursor also returns null. It reads the cursor's
		// current row, which the caller must already have positioned.
		CxContact info = null;
		try{
			if(cursor != null && cursor.getCount() >0){
				String phoneNumber = SecretUtils.decryptMode(cursor.getString(cursor.getColumnIndexOrThrow("contactnum")));
				info = new CxContact(phoneNumber);
			}
		}catch (Exception e){
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	@Override
	protected CxContact getSafeEntity(Cursor cursor) {
		CxContact info = null;
		try{
			if(cursor != null && cursor.getCount() > 0 ){
				String phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow("contactnum"));
				info = new CxContact(phoneNumber);
			}
		}catch (Exception e){
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	@Override
	protected boolean insert(CxContact entity) {
		// Always returns false without touching the database.
		return false;
	}
}
