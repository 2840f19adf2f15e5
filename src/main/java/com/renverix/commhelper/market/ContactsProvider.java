/*
 * Static query, update and delete helpers over the contacts provider's phone, raw contact, contact
 * and data tables. All of them share one resolver taken from the application context. Most methods
 * return the cursor open, and the caller must close it. getContactPhoneMap is the one that reads
 * and closes its own cursor, turning every phone row into a map keyed by normalised number.
 */
package com.renverix.commhelper.market;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.StringOperate;

import java.util.LinkedHashMap;

/**
 * 通讯录表    
 *
 */
public final class ContactsProvider {
	/**
	 * Projection used by queryContacts; callers reading this cursor depend on this column order.
	 */
	public static String[] contactColumns = new String[]{
		Phone.CONTACT_ID,
		Phone.DISPLAY_NAME,
		Phone.NUMBER,
		Phone.TYPE,
		Phone.PHOTO_ID,  
		RawContacts.VERSION,  
		Phone.RAW_CONTACT_ID,
		Phone.STARRED,
	} ;
	/**
	 * getContactPhoneMap reads this by position: 0 is the number, 2 is the display name and 3 is
	 * the contact id.
	 */
	private static String[] phoneDataColumns = new String[]{Phone.NUMBER, Phone.TYPE, Phone.DISPLAY_NAME,Phone.CONTACT_ID};  
	public static final String[] contactSummaryColumns=new String[]{
		Contacts._ID,
		Contacts.DISPLAY_NAME_PRIMARY,
		Contacts.PHOTO_ID,
		Contacts.STARRED,//添加星标联系人字段
	};
	private static Uri phoneUri =Phone.CONTENT_URI;
	/**
	 * Applied in queryContacts only on API level 9 and above.
	 */
	private static String sortOrder="sort_key asc";
	private static Uri rawContactsUri = RawContacts.CONTENT_URI;
	private static Uri contactsUri = Contacts.CONTENT_URI;
	/**
	 * Captured when the class loads, so the application context must already exist.
	 */
	private static ContentResolver resolver=CommHelperApp.appContext.getContentResolver();
	
	public static Cursor queryContacts(String where){
		Cursor cursor = null;
		// Below GINGERBREAD the query is unsorted; from GINGERBREAD on, rows are ordered by
		// sort_key.
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.GINGERBREAD){//自定义排序SORT_KEY仅针对API LEVEL >= 9   
			cursor = resolver.query(phoneUri, contactColumns, where, null, null);
		}else{
			cursor = resolver.query(phoneUri, contactColumns, where, null, sortOrder);
		}
		// Puts the cursor before its first row, so a caller can loop with moveToNext from the
		// start.
		if(cursor!=null&&cursor.getCount()>0)cursor.moveToPosition(-1);
		return cursor;
	}
	
	/**
	 * 根据联系人方案，更新RawContact表星标联系人状态。
	 * @param contact
	 */
	public static int updateRawContactStarred(ContactBean contact) {
		int updateRows = 0;
		ContentValues values = new ContentValues();
		// The explicit Integer cast selects the ContentValues.put overload for Integer.
		values.put(RawContacts.STARRED, (Integer)contact.getStarred());
		// Writes the raw contact version as the bean's version plus one. For version 3, 4 is
		// stored.
		values.put(RawContacts.VERSION, contact.getVersion() + 1);//同时将版本号加1
		// The raw contact id is written directly into the SQL; SQLite accepts == as equality.
		String where = RawContacts._ID + "==" + contact.getRawContactId();
		Uri uri = RawContacts.CONTENT_URI;
		updateRows = resolver.update(uri, values, where, null);
		return updateRows;
	}
	/**
	 * 查询RawContacts表
	 * @param args	查询的列
	 * @return
	 */
	public static Cursor queryRawContacts(String[] args){
		// No selection, so every raw contact row is returned with the requested columns.
		return resolver.query(rawContactsUri, args, null, null, null);
	}
	
	public static Cursor queryContactById(int contactId,String[] args){
		String where=Contacts._ID+"= ?";
		return resolver.query(contactsUri, args, where, new String[]{String.valueOf(contactId)}, null);
	}
	
	public static Cursor queryContactsByNumber(String number){
		// Returns null for a null or empty number, so callers must check for null before using the
		// cursor.
		if(number==null||"".equals(number))return null;
		Cursor cursor = null;
		// The number is normalised the same way getContactPhoneMap normalises its keys, then
		// matched exactly against Phone.NUMBER.
		number = StringOperate.getNumerToPhone(number);
		String selection = Phone.NUMBER + "= ?";
		cursor = resolver.query(phoneUri, phoneDataColumns, selection, new String[]{number}, null);
		return cursor;
	}

	/**
	 * 获取所有通讯录所有号码，放在LinkedHashMap中,key为电话号码，value为联系人实体类,SmsContactInfo
	 * @return				返回LinkedHashMap.
	 */
	public static LinkedHashMap<String, SmsContactInfo> getContactPhoneMap() {
		
		Cursor cursor = null;
		LinkedHashMap<String, SmsContactInfo> map = new LinkedHashMap<String, SmsContactInfo>();
		try{
			// Reads every phone row, with no filter and no order.
			cursor = resolver.query(phoneUri, phoneDataColumns,  null, null, null);  
			if (cursor != null&& cursor.moveToNext()) {
				do{
					String number = cursor.getString(0);
					number = StringOperate.getNumerToPhone(number);
					int contactId = cursor.getInt(3);
					SmsContactInfo info = new SmsContactInfo(contactId);
					info.setName(cursor.getString(2));
					info.setNumber(number);
					// When two rows normalise to the same number, the later row's info replaces
					// the earlier one. The key keeps its first insertion position.
					map.put(number, info);
				}while(cursor.moveToNext());
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return map;
	}
	
	public static Cursor queryPhonesByContactId(int contactId){
		String where = Phone.CONTACT_ID+"= ?";
		return resolver.query(phoneUri, phoneDataColumns, where, 
				new String[]{String.valueOf(contactId)}, null);
	}
	
	public static int deleteRawContactsByContactId(int contactId){
		int deletedRows = 0;
		try {
			// The deleted row count stays 0 when the delete throws.
			deletedRows = resolver.delete(rawContactsUri, Phone.CONTACT_ID+"=?", new String[]{String.valueOf(contactId)});
		} catch (Exception e) {
			e.printStackTrace();
			// A failed delete is also recorded as a statistics event under contact_detail_delete.
			StatisiticUtil.functiontSatistics(CommHelperApp.appContext, "contact_detail_delete");
		}
		return deletedRows;
	}
	
	/**
	 * 根据Id查询Data表，获得data15字段
	 * @param id		Data表的Id
	 * @return			返回查询结果，id不大于0时返回null
	 */
	public static Cursor queryData15(int id){
		// Ids of zero or less return null without a query.
		if(id<=0)return null;
		return resolver.query(Data.CONTENT_URI, new String[]{Data.DATA15}, Data._ID+"=?",new String[]{String.valueOf(id)}, null);
	}
	
	/**
	 * 根据联系人Id，查询Contacts表，获得自定义铃声
	 * @param id
	 * @return
	 */
	public static Cursor queryCustomRingtone(int id){
		// Likewise, ids of zero or less return null instead of a cursor.
		if(id<=0)return null;
		return resolver.query(Contacts.CONTENT_URI, new String[]{Contacts.CUSTOM_RINGTONE}, Contacts._ID+"=?",new String[]{String.valueOf(id)}, null);
	}
	
}
