/*
 * Creates the SQLite schema for a corporate address book: a company table, organisation groups,
 * contacts, and a one-column table for the update time. onUpgrade drops all four tables and
 * rebuilds them through onCreate, so a version change throws away every stored row.
 */
package com.renverix.commhelper.corpaddress.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.renverix.commhelper.util.PhoneInfoUtils;

public class CorpAddressDbHelper extends SQLiteOpenHelper{
	
	/**
	 * Raising this calls onUpgrade on existing databases, which wipes all their data.
	 */
	private final static int DATABASE_VERSION = 1 ;
	public CorpAddressDbHelper(Context context) {
		// The database file name starts with the logged-in phone number, so each login number gets
		// its own file.
		super(context,PhoneInfoUtils.getLoginPhoneNum()+"_EDesktop_new.db", null, DATABASE_VERSION);
		Log.e("SqlLiteHelper", "1SqlLiteHelper1");
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
        StringBuffer sp;
        sp=new StringBuffer("create table corpadresscompany(");
         sp.append("eccode varchar(20) , ecname varchar(200),isload varchar(1));");
 		db.execSQL(sp.toString());
 		
        sp=new StringBuffer("create table corpadressgroups(");
         // The "+-1+" joins the number -1 into the SQL, giving "default -1" for isTop.
         sp.append("orgId varchar primary key,orgName varchar(50),eccode varchar(20),parentId varchar(50),orderaddress varchar(20),version varchar(50),area varchar(20),isTop varchar(50) default "+-1+",orgNamePy varchar(20));");
 		db.execSQL(sp.toString());

        sp=new StringBuffer("create table corpadresscontact(");
        sp.append("contactId varchar(20) primary key ,eccode varchar(20), ");
        sp.append("version varchar(20),");
        sp.append("orderContact varchar(20),");
        sp.append("orgId varchar(20),");
        sp.append("orgName varchar(20),");
        sp.append("userName varchar(20),");
        sp.append("email varchar(20),");
        sp.append("birthday varchar(20),");
        sp.append("gender varchar(5),");
        sp.append("name varchar(20),");
        sp.append("namePy varchar(20),");
        sp.append("mobile varchar(20),");
        sp.append("shortNum varchar(20),");
        sp.append("vnetNum varchar(20),");
        sp.append("positionID varchar(20),");
        sp.append("positionName varchar(20),");
        sp.append("positionOrder varchar(20),");
        sp.append("positionPy varchar(20)");     
        sp.append(");"); 
 		db.execSQL(sp.toString());
 		// SQLite column names ignore case, so EcCode indexes the eccode column.
 		String sp1="create index CONTACTINDEX on corpadresscontact(EcCode);";
 		db.execSQL(sp1);
 		sp=new StringBuffer("create table updateDate(");
        sp.append("updateTime text");
        sp.append(");");
        Log.e("tag", sp.toString());
        db.execSQL(sp.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
		   // IF EXISTS lets the drops succeed even when a table is missing.
		   db.execSQL("DROP TABLE IF EXISTS corpadressgroups");
		   db.execSQL("DROP TABLE IF EXISTS corpadresscontact");
		   db.execSQL("DROP TABLE IF EXISTS corpadresscompany");
		   db.execSQL("DROP TABLE IF EXISTS updateDate");

	        onCreate(db);		
		
	}
}
