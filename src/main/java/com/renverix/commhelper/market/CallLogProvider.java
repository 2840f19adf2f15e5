/*
 * Static helpers over the system call log, built on one shared ContentResolver. They query, delete
 * and update rows. Each method passes the caller's where text straight through with null selection
 * arguments, so any values must already be written into that string.
 */
package com.renverix.commhelper.market;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;

import com.renverix.commhelper.CommHelperApp;

/**
 * 通话记录表
 *
 */
public final class CallLogProvider {
	
	/**
	 * Read once when the class is initialised, so CommHelperApp.appContext must already be set
	 * before any member of this class is first used.
	 */
	private static ContentResolver resolver = CommHelperApp.appContext.getContentResolver();
	public static final String[] callLogColumns = new String[]{
		CallLog.Calls._ID,  
		CallLog.Calls.NUMBER,
		CallLog.Calls.CACHED_NAME,  
		CallLog.Calls.TYPE,  
		CallLog.Calls.DATE,
		CallLog.Calls.DURATION
	}; 
	/**
	 * A raw SQL expression is used as a projection column, aliased as count, to return a count of
	 * numbers next to each number.
	 */
	public static final String[] callCountColumns = new String[]{"count(number) count",CallLog.Calls.NUMBER}; 
	public static final String[] idColumns = new String[]{CallLog.Calls._ID}; 
	
	public static final Uri callLogUri = CallLog.Calls.CONTENT_URI;
	
	public static Cursor queryCallLog(String[] coloumns, String where, String order) {
		 return CallLogProvider.resolver.query(CallLogProvider.callLogUri, coloumns, where, null, order);
	}
	/**
	 * Runs the same query as queryCallLog; any sorting comes only from the order argument.
	 */
	public static Cursor queryCallLogSorted(String[] coloumns, String where, String order) {
			return CallLogProvider.resolver.query(CallLogProvider.callLogUri, coloumns, where, null, order);
	}

	/**
	 * Returns the number of rows removed; a null where matches every call log row.
	 */
	public static int deleteCallLog(String where){
		return CallLogProvider.resolver.delete(CallLogProvider.callLogUri, where, null);
	}
	
	public static void updateCallLog(ContentValues values,String where){
		// The count of updated rows returned by the resolver is dropped.
		CallLogProvider.resolver.update(callLogUri, values, where, null);
	}
	
	
}
