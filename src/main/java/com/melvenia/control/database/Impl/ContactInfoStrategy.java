/*
 * Stores and reads contact records in the contact_info table through the IDBStrategy base, which
 * gets this class's table name and column list from the constructor. insert encrypts contactid,
 * contactnum and defaultcontactnum with SecretUtils; getEntity decrypts them again, while
 * getSafeEntity returns them as stored. The update methods build raw SQL strings, quote values
 * through sqlValue and find rows by the encrypted contactid. They therefore match a row only if
 * encrypting the id gives the same text that insert stored.
 */
package com.melvenia.control.database.Impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.melvenia.control.bean.ContactInfo;
import com.melvenia.control.database.IDBStrategy;
import com.melvenia.control.util.encry.SecretUtils;

public class ContactInfoStrategy extends IDBStrategy<ContactInfo> {
	private final String tableName = "contact_info";
	/**
	 * The update methods pick columns by position in this array (4 contactid, 5 statu, 6 type, 9
	 * shortnum), so reordering or inserting entries changes which column they write.
	 */
	private final String [] columns = new String[]{"autoid", "contactnum", "contactname", "defaultcontactnum",
			"contactid", "statu", "type","namepinyin","photouri","shortnum","set_time"};

	public ContactInfoStrategy(Context context) {
		super(context);
		super.tableName = tableName;
		super.columns = columns;
	}

	@Override
	protected ContactInfo getEntity(Cursor cursor) {
		// Returns an empty ContactInfo for a null or empty cursor, and null only when something
		// throws, such as a missing column. It reads the cursor's current row, which the caller
		// must already have positioned.
		ContactInfo info = new ContactInfo();
		try{
			if(cursor != null && cursor.getCount() >0){
				info.contactid = SecretUtils.decryptMode(cursor.getString(cursor.getColumnIndexOrThrow("contactid")));
				info.contactnum = SecretUtils.decryptMode(cursor.getString(cursor.getColumnIndexOrThrow("contactnum")));
				info.contactname = cursor.getString(cursor.getColumnIndexOrThrow("contactname"));
				info.statu = cursor.getString(cursor.getColumnIndexOrThrow("statu"));
				info.setBindingShortNum(cursor.getString(cursor.getColumnIndexOrThrow("shortnum")));
				info.defaultcontactnum = SecretUtils.decryptMode(cursor.getString(cursor.getColumnIndexOrThrow("defaultcontactnum")));
				info.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
				info.setPhotoUri(cursor.getString(cursor.getColumnIndexOrThrow("photouri")));
				info.set_time = cursor.getString(cursor.getColumnIndexOrThrow("set_time"));
				info.setNamePinyin(cursor.getString(cursor.getColumnIndexOrThrow("namepinyin")));
			}
		}catch (Exception e){
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	@Override
	protected ContactInfo getSafeEntity(Cursor cursor) {
		// Copies the encrypted columns exactly as stored, without decrypting them, and leaves
		// shortnum unread.
		ContactInfo info = new ContactInfo();
		try{
			if(cursor != null && cursor.getCount() >0){
				info.contactid = cursor.getString(cursor.getColumnIndexOrThrow("contactid"));
				info.contactnum = cursor.getString(cursor.getColumnIndexOrThrow("contactnum"));
				info.contactname = cursor.getString(cursor.getColumnIndexOrThrow("contactname"));
				info.statu = cursor.getString(cursor.getColumnIndexOrThrow("statu"));
				info.defaultcontactnum = cursor.getString(cursor.getColumnIndexOrThrow("defaultcontactnum"));
				info.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
				info.setPhotoUri(cursor.getString(cursor.getColumnIndexOrThrow("photouri")));
				info.set_time = cursor.getString(cursor.getColumnIndexOrThrow("set_time"));
				info.setNamePinyin(cursor.getString(cursor.getColumnIndexOrThrow("namepinyin")));
			}
		}catch (Exception e){
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	@Override
	protected boolean insert(ContactInfo entity) {
		if(null != entity){
			ContentValues cv = new ContentValues();
			cv.put("contactid", SecretUtils.encryptMode(entity.contactid));
			cv.put("contactnum", SecretUtils.encryptMode(entity.contactnum));
			cv.put("contactname", entity.contactname);
			cv.put("statu",entity.statu);
			cv.put("defaultcontactnum",SecretUtils.encryptMode(entity.defaultcontactnum));
			cv.put("type",entity.type);
			cv.put("namepinyin",entity.getNamePinyin());
			cv.put("photouri",entity.getPhotoUri());
			cv.put("shortnum",entity.getBindingShortNum());
			// set_time is not put, so it holds whatever the table assigns to an omitted column.
			// Only a result above zero counts as success.
			long suc = db.insert(cv, tableName);
			if(suc > 0){
				return true;
			}
		}
		return false;
	}

	/**
	 * 修改通讯录中呼叫状态
	 */
	public void update(ContactInfo entity){
		// Example: statu "1" gives set statu='1', and the where clause compares contactid with the
		// quoted encrypted id. A null statu becomes SQL NULL.
		String excuteString = "update " + tableName + " set " + columns[5] + "=" + sqlValue(entity.statu)
				+ " where " + columns[4] + "=" + sqlValue(SecretUtils.encryptMode(entity.contactid));

		db.excute(excuteString);
	}
	/**
	 * 将呼叫状态type=-1恢复默认
	 */
	public void update(){
		// where 1=1 matches every row, so every contact gets type -1.
		String excuteString = "update " + tableName + " set " + columns[6] + "=-1 where 1=1";
		db.excute(excuteString);
	}

	/**
	 * 更新号码绑定的短号
	 */
	public void updateShrotnum(ContactInfo entity){
		// Finds the row the same way as update(ContactInfo): the contactid is encrypted before it
		// is compared.
		String excuteString = "update " + tableName + " set " + columns[9] + "=" + sqlValue(entity.getBindingShortNum())
				+ " where " + columns[4] + "=" + sqlValue(SecretUtils.encryptMode(entity.contactid));

		db.excute(excuteString);
	}

	/**
	 * null becomes the unquoted keyword null. Any other string is wrapped in single quotes with
	 * inner quotes doubled, so it's becomes 'it''s' and cannot end the literal early.
	 */
	private static String sqlValue(String value) {
		return value == null ? "null" : DatabaseUtils.sqlEscapeString(value);
	}
}
