package com.renverix.commhelper.market;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;
import com.renverix.commhelper.business.ContactManager2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 联系人标签缓存
 */
public final class LabelRepository {

	/**
	 * 数据库操作类
	 */
	private SmartLabelDbHelper dbHelper;

	/**
	 * 数据库
	 */
	private SQLiteDatabase db;

	private List<String> smartLabelNames = new ArrayList<String>();

	private List<String> smartLabelIds = new ArrayList<String>();

	private List<String> smartLabelTypes = new ArrayList<String>();

	private List<String> contactLabelsA = new ArrayList<String>();
	private List<String> contactLabelsB = new ArrayList<String>();
	private List<String> contactLabelsC = new ArrayList<String>();
	private List<String> contactLabelsD = new ArrayList<String>();
	private List<String> contactLabelsE = new ArrayList<String>();
	private List<String> contactLabelsF = new ArrayList<String>();

	/**
	 * 上下文Context
	 */
	private Context context;

	/**
	 * 联系人缓存信息
	 */
	private ContactGroupManager cache;

	/**
	 * 联系人设置缓存
	 */
	private ContactManager2 settings;

	/**
	 * Description: 创建一个新的实例 LabelRepository.java
	 * 
	 * @param context
	 */
	public LabelRepository(Context context) {
		// The helper and the writable database are opened here, so building a repository touches
		// disk and may run the helper's create or upgrade.
		this.cache = new ContactGroupManager();
		this.context = context;
		dbHelper = new SmartLabelDbHelper(context);
		db = dbHelper.getWritableDatabase();
		settings = ContactManager2.getInstance();
	}

	/**
	 * 获取联系人智能标签大类
	 * 
	 * @return返回类型 ArrayList<SmartLableTypeInfo>
	 */
	public final ArrayList<SmartLableTypeInfo> getSmartLabelTypes() {
		ArrayList<SmartLableTypeInfo> smartLableTypeInfos = new ArrayList<SmartLableTypeInfo>();
		// Reused for each row; a new object is made per row before it is filled in.
		SmartLableTypeInfo sInfo;
		// Only rows whose label_type is 1 are returned as the top-level label types.
		Cursor cursor = db.rawQuery("SELECT * FROM labelname WHERE label_type = 1", null);
		try {
			if (cursor.moveToFirst()) {
				do {
					sInfo = new SmartLableTypeInfo();
					sInfo.setLableName(cursor.getString(cursor.getColumnIndex("detail_type")));
					sInfo.setLableId(cursor.getInt(cursor.getColumnIndex("small_id")));
					sInfo.setLableType(cursor.getInt(cursor.getColumnIndex("label_type")));
					smartLableTypeInfos.add(sInfo);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// On any read error the rows collected so far are returned, so callers may get a
			// partial or empty list rather than an exception.
			return smartLableTypeInfos;
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return smartLableTypeInfos;
	}

	/**
	 * 统计当前标签的 联系人数量
	 * 
	 * @param detail_type
	 * @return返回类型 int
	 */
	public final int countContactsWithLabel(String detail_type) {

		// A contact can appear in several rows for the same label; the set below counts each
		// contact_id once.
		Cursor cursor = db.rawQuery("SELECT * FROM labelcontact WHERE detail_type = ?", new String[] { detail_type });
		Set<String> l = new HashSet<String>();
		try {
			while (cursor.moveToNext()) {
				l.add(cursor.getString(cursor.getColumnIndex("contact_id")));
			}
		} finally {
			cursor.close();
		}

		// The number of distinct contact ids, e.g. rows for ids 5, 5 and 9 give 2.
		return l.size();
	}
}
