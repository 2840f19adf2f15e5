/*
 * Deletes phone or other data rows of a raw contact. The delete also reaches every raw contact
 * tied to it by a keep-together aggregation exception. Each method first queries the exception
 * table for pairs that hold the given id and collects both ids of each pair. It then closes that
 * cursor and deletes the matching Data rows in one call. With no such pairs, only the given raw
 * contact's rows are matched.
 */
package com.renverix.commhelper.market;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.AggregationExceptions;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;

import com.renverix.commhelper.CommHelperApp;

/**
 * 联系人电话表
 *
 */
public final class ContactPhoneEditor {
	/**
	 * Every resolver call in this class goes through the application context captured here when
	 * the object is built.
	 */
	public Context context = CommHelperApp.appContext;
	
	public ContactPhoneEditor(){
		
	}
	
	public final void deletePhoneData(long raw_contact_id){
		
		// Finds keep-together aggregation exception rows where this raw contact appears on either
		// side of the pair.
		Cursor cursor = context.getContentResolver().query(ContactsContract.AggregationExceptions.CONTENT_URI, null,
				"( " + ContactsContract.AggregationExceptions.RAW_CONTACT_ID1 + " = ? or " + ContactsContract.AggregationExceptions.RAW_CONTACT_ID2 + " = ? ) and " + ContactsContract.AggregationExceptions.TYPE + " = ? ", 
			    new String[]{String.valueOf(raw_contact_id),String.valueOf(raw_contact_id),String.valueOf(AggregationExceptions.TYPE_KEEP_TOGETHER)},null);
		int counts = cursor.getCount();
		String where = null;
		String[] whereParams = null;
		
		// With linked raw contacts, the ids are gathered into a comma list. For raw id 5 and one
		// exception row (5, 8), the loop builds "5,8," and then appends 5, which gives "in ( 5,8,5
		// )".
		if(counts > 0){
			StringBuilder sb = new StringBuilder();
			for(int i = 0 ; i < counts ;i ++){
				cursor.moveToPosition(i);
				// Both RAW_CONTACT_ID1 and RAW_CONTACT_ID2 are collected, so each row also adds
				// this contact's own id; repeats in the IN list are harmless.
				sb.append(cursor.getLong(cursor.getColumnIndex(AggregationExceptions.RAW_CONTACT_ID1)));
				sb.append(',');
				sb.append(cursor.getLong(cursor.getColumnIndex(AggregationExceptions.RAW_CONTACT_ID2)));
				sb.append(',');
			}
			where = Data.MIMETYPE + " = ? " + " AND " + 
					Data.RAW_CONTACT_ID + " in ( " + sb.append(raw_contact_id).toString() + " ) ";
			whereParams = new String[]{Phone.CONTENT_ITEM_TYPE};
		}else{
			where = Data.RAW_CONTACT_ID + " = ? " + " AND " + Data.MIMETYPE + " = ? ";
			whereParams = new String[]{String.valueOf(raw_contact_id),Phone.CONTENT_ITEM_TYPE};
		}
		
		// The cursor is needed only to build the id list, so it is closed before the delete. A
		// failure while closing is only printed.
		try {
			if(cursor!=null&&!cursor.isClosed())cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Removes the matched Data rows in a single call.
		context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI, where, whereParams);

	}
	
	/**
	 * Works like deletePhoneData, except the MIME type comes from the caller and only rows whose
	 * DATA1 equals value are removed.
	 */
	public final void deletePhoneDataByValue(String mimeType, long raw_contact_id, String value){
		
		Cursor cursor = context.getContentResolver().query(ContactsContract.AggregationExceptions.CONTENT_URI, null,
				"( " + ContactsContract.AggregationExceptions.RAW_CONTACT_ID1 + " = ? or " + ContactsContract.AggregationExceptions.RAW_CONTACT_ID2 + " = ? ) and " + ContactsContract.AggregationExceptions.TYPE + " = ? ", 
			    new String[]{String.valueOf(raw_contact_id),String.valueOf(raw_contact_id),String.valueOf(AggregationExceptions.TYPE_KEEP_TOGETHER)},null);
		int counts = cursor.getCount();
		String where = null;
		String[] whereParams = null;
		if(counts > 0){
			StringBuilder sb = new StringBuilder();
			for(int i = 0 ; i < counts ;i ++){
				cursor.moveToPosition(i);
				sb.append(cursor.getLong(cursor.getColumnIndex(AggregationExceptions.RAW_CONTACT_ID1)));
				sb.append(',');
				sb.append(cursor.getLong(cursor.getColumnIndex(AggregationExceptions.RAW_CONTACT_ID2)));
				sb.append(',');
			}
			where = Data.MIMETYPE + " = ? AND " + Data.DATA1 + "=? AND "
					+ Data.RAW_CONTACT_ID + " in ( " + sb.append(raw_contact_id).toString() + " ) ";
			// The parameters follow the placeholder order of the linked branch: MIME type, then
			// value.
			whereParams = new String[]{mimeType, value};
		}else{
			where = Data.RAW_CONTACT_ID + " = ? " + " AND " + Data.DATA1 + "=?" + " AND " + Data.MIMETYPE + "=?";
			// Here the placeholder order is raw contact id, value, MIME type, which differs from
			// the linked branch.
			whereParams = new String[]{String.valueOf(raw_contact_id),value,mimeType};	
		}
		try {
			if(cursor!=null&&!cursor.isClosed())cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI, where, whereParams);
		
	}
}
