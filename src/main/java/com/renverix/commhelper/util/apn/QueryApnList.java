/*
 * Reads the APN rows marked current from the telephony carriers provider once, in the constructor,
 * and keeps each row's id, proxy, port and apn in a list.
 */
package com.renverix.commhelper.util.apn;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

public class QueryApnList {	
	private static final Uri ALL_APN_URI = Uri.parse("content://telephony/carriers");
	private ArrayList<ApnObject> apnList=new ArrayList<ApnObject>();
	
	public QueryApnList(Context context){
		ContentResolver contentResolver=context.getContentResolver();		
		Cursor cursor=contentResolver.query(ALL_APN_URI,null,"current=1",null,null);
		// A null or empty cursor skips the loop and leaves the list empty.
		if (cursor != null && cursor.moveToFirst())
		do {
			 int id=cursor.getInt(cursor.getColumnIndex("_id")); 
			 String proxy=cursor.getString(cursor.getColumnIndex("proxy")); 
			 int port=cursor.getInt(cursor.getColumnIndex("port")); 
			 String apn=cursor.getString(cursor.getColumnIndex("apn")); 
			 ApnObject apnObject=new ApnObject();
			 apnObject.apn=apn;
			 apnObject.id=id;
			 apnObject.proxy=proxy;
			 apnObject.port=port;
			 apnList.add(apnObject);
		} while (cursor.moveToNext());
		if (cursor != null) cursor.close();
	}
	
	/**
	 * The argument is a position in the list, not the _id column; a position outside the list
	 * throws IndexOutOfBoundsException.
	 */
	public ApnObject getApn(int id){
		return apnList.get(id);		
	}
	
}
