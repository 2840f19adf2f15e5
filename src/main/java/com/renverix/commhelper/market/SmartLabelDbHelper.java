/*
 * Stores caller-label data in SmartLabel_new.db. The labelname table holds an area code and a
 * location with label_type always 1. The labelcontact table links a contact, its number and its
 * name to a label type. All instances share one static database handle: getDatabase reopens it
 * when it is null or closed. The insert and query methods close it when they finish, so each later
 * call opens it again. clearLabels empties both tables and leaves the handle open.
 */
package com.renverix.commhelper.market;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.contact.SimpleContactWithNumber;

import java.util.ArrayList;

@SuppressLint("NewApi")
public final class SmartLabelDbHelper extends SQLiteOpenHelper {

	private static SQLiteDatabase database;

	public SmartLabelDbHelper(Context context) {
		super(context, "SmartLabel_new.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Square brackets quote identifiers in SQLite; small_id is declared NUMBER, which gives it
		// numeric affinity.
		StringBuffer tabelName = new StringBuffer().append("CREATE TABLE [").append("labelname")
				.append("] (").append("[").append("label_type").append("]").append(" INTEGER,")
				.append("[").append("small_id").append("]").append(" NUMBER,").append("[")
				.append("detail_type").append("]").append(" TEXT)");
		StringBuffer sb = new StringBuffer().append("CREATE TABLE [").append("labelcontact")
				.append("] (").append("[").append("label_type").append("] INTEGER,")
				.append("[detail_type] TEXT,").append("[contact_id] TEXT,")
				.append("[contact_number] TEXT,").append("[contact_name] TEXT,")
				.append("[contact_vison] TEXT)");
		db.execSQL(tabelName.toString());
		db.execSQL(sb.toString());
	}

	public ArrayList<SimpleContactWithNumber> queryLabelContacts(int labelType) {
		ArrayList<SimpleContactWithNumber> labelContacts = new ArrayList<SimpleContactWithNumber>();
		// labelType is an int placed directly in the SQL; rows are matched on the label_type
		// column of labelcontact.
		Cursor cursor = getDatabase().rawQuery(
				"select * from labelcontact where label_type = " + labelType, null);
		try {
			// moveToFirst returns false for an empty result, so the do-while only runs when there
			// is at least one row.
			if (cursor.moveToFirst()) {
				do {
					SimpleContactWithNumber contactWithNumber = new SimpleContactWithNumber();
					// contact_id is a TEXT column but is read as an int, and contact_vison is read
					// the same way.
					contactWithNumber.setContactId(cursor.getInt(cursor
							.getColumnIndex("contact_id")));
					contactWithNumber.setLocation(cursor.getString(cursor
							.getColumnIndex("detail_type")));
					contactWithNumber.setName(cursor.getString(cursor
							.getColumnIndex("contact_name")));
					contactWithNumber.setNumber(cursor.getString(cursor
							.getColumnIndex("contact_number")));
					contactWithNumber.setDataVersion(cursor.getInt(cursor
							.getColumnIndex("contact_vison")));
					labelContacts.add(contactWithNumber);
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {

		} finally {
			// Any exception leaves the list holding the rows read so far, and the shared handle is
			// closed anyway.
			cursor.close();
			getDatabase().close();
		}
		return labelContacts;

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 删除已经存在的表labelname
		db.execSQL("DROP TABLE IF EXISTS " + "labelname");
		// Drops only labelname and then runs onCreate, which creates both tables.
		onCreate(db);
	}

	public void clearLabels() {
		getDatabase().delete("labelname", null, null);
		getDatabase().delete("labelcontact", null, null);
	}

	public void insertLabelNames(ArrayList<CallerInfo> callerInfos) {
		if (null != callerInfos && callerInfos.size() > 0) {
			try {
				// Every getDatabase() call returns the same open handle, so one transaction covers
				// the whole loop.
				getDatabase().beginTransaction();
				for (CallerInfo callerInfo : callerInfos) {
					// label_type is always 1, the area code goes into small_id and the location
					// into detail_type.
					getDatabase().execSQL(
							"INSERT INTO labelname (label_type,small_id,detail_type) VALUES( ?, ?, ?)",
							new Object[] { 1,
									callerInfo.getAreacode(), callerInfo.getStrLocation() });
				}
				getDatabase().setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// endTransaction must run before close; without setTransactionSuccessful it rolls
				// back the whole batch.
				getDatabase().endTransaction();
				getDatabase().close();
			}
		}
	}

	public void insertLabelContacts(ArrayList<SimpleContactWithNumber> contactsWithNumbers) {
		if (null != contactsWithNumbers && contactsWithNumbers.size() > 0) {
			try {
				getDatabase().beginTransaction();
				for (SimpleContactWithNumber contactWithNumber : contactsWithNumbers) {
					getDatabase()
							.execSQL(
									"INSERT INTO labelcontact (label_type,detail_type,contact_id,contact_number,contact_name,contact_vison) VALUES( ?, ?, ?,?, ?, ?)",
									new Object[] { contactWithNumber.getCallerInfo().getAreacode(),
											contactWithNumber.getCallerInfo().getStrLocation(),
											contactWithNumber.getContactId(),
											contactWithNumber.getNumber(),
											contactWithNumber.getName(),
											contactWithNumber.getDataVersion() });
				}
				getDatabase().setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				getDatabase().endTransaction();
				getDatabase().close();
			}
		}
	}

	private SQLiteDatabase getDatabase() {
		// The static handle is shared across instances, so closing it in one method makes the next
		// call here open a new one.
		if (database == null || !database.isOpen())
			database = getWritableDatabase();
		return database;
	}

}
