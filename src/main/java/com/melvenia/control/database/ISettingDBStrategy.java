/*
 * Base class for typed data-access objects over the settings database. A subclass supplies the
 * table name, the column list and the mapping from a cursor row to an entity, and the shared
 * methods run the query through the single SettingDBHelper instance. Every read method follows the
 * same path: get a cursor from the helper (already on its first row, or null on failure), walk it
 * from the first row to past the last, then close the cursor and call db.close(). Writes go
 * straight to the helper, which serializes them on its own lock.
 */
package com.melvenia.control.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存抽象策略类，包括默认实现的一些缓存操作
 *
 * @param <T>
 */
public abstract class ISettingDBStrategy<T> {

    /**
     * The process-wide helper from getInstance. Its close() does nothing, so the db.close() calls
     * below leave the connection open for other strategies.
     */
    public SettingDBHelper db = null;
    public Context mContext;
    /**
     * Set by subclasses. The filter, id, delete and update methods address this table, while
     * insert(ContentValues, String) takes its table as an argument. A null columns array selects
     * all columns.
     */
    protected String tableName = null;
    protected String[] columns = null;

    public ISettingDBStrategy(Context context) {
        mContext = context;

        db = SettingDBHelper.getInstance(mContext);
    }

    public ArrayList<T> getListByFilter(String whereClause, String[] whereArgs) {
        ArrayList<T> resultlist = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = db.query(tableName, columns, whereClause, whereArgs, null);
            if (cursor != null) {
                // The helper has already moved to the first row, so moving again does no harm. On
                // an empty result isAfterLast is true and the loop never runs, so an empty list is
                // returned. A null cursor from a failed query also gives an empty list.
                cursor.moveToFirst();
                while (cursor != null && !cursor.isAfterLast()) {
                    // There is no catch here, so an exception from getEntity reaches the caller
                    // after the finally block has closed the cursor.
                    resultlist.add(getEntity(cursor));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return resultlist;
    }

    public ArrayList<T> getListByFilter(String whereClause, String[] whereArgs, String orderBy) {
        ArrayList<T> resultlist = new ArrayList<T>();
        Cursor cursor = null;
        try {
            // orderBy is an ORDER BY body without the keyword, for example "ID DESC". Null leaves
            // the order unspecified.
            cursor = db.query(tableName, columns, whereClause, whereArgs, orderBy);
            if (cursor != null) {
                cursor.moveToFirst();
                while (cursor != null && !cursor.isAfterLast()) {
                    resultlist.add(getEntity(cursor));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return resultlist;
    }


    public ArrayList<T> getSafeListByFilter(String whereClause, String[] whereArgs, String orderBy) {
        ArrayList<T> resultlist = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = db.query(tableName, columns, whereClause, whereArgs, orderBy);
            if (cursor != null) {
                cursor.moveToFirst();
                while (cursor != null && !cursor.isAfterLast()) {
                    // The walk is the same as in the orderBy overload of getListByFilter, but each
                    // row is mapped by the subclass's getSafeEntity instead of getEntity.
                    resultlist.add(getSafeEntity(cursor));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return resultlist;
    }






    public ArrayList<T> getListByFilter(String whereClause, String[] whereArgs, String orderBy, String groupBy) {
        ArrayList<T> resultlist = new ArrayList<T>();
        Cursor cursor = null;
        try {
            // This helper overload takes columns before the table name and also accepts groupBy.
            // having is always null here.
            cursor = db.query(columns, tableName, whereClause, whereArgs, groupBy, null, orderBy);
            if (cursor != null) {
                cursor.moveToFirst();
                while (cursor != null && !cursor.isAfterLast()) {
                    resultlist.add(getEntity(cursor));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return resultlist;
    }

    public T getEntityByFilter(String whereClause, String[] whereArgs) {
        T entity = null;
        Cursor cursor = null;
        try {
            cursor = db.query(tableName, columns, whereClause, whereArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // Every matching row is mapped and only the last one is kept, so with three
                // matches the third row in cursor order is returned. With no match the result
                // stays null.
                while (cursor != null && !cursor.isAfterLast()) {
                    entity = getEntity(cursor);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return entity;
    }

    /**
     * 根据id获得实体
     *
     * @param id
     * @return
     */
    public T getEntityById(int id) {
        // The id is bound as text through the placeholder, so 42 becomes the argument "42". The
        // subclass's table must have a column named ID.
        String idString = id + "";
        T entity = null;
        Cursor cursor = null;
        try {
            cursor = db.query(tableName, columns, "ID = ?", new String[]{idString}, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (cursor != null && !cursor.isAfterLast()) {
                    entity = getEntity(cursor);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return entity;
    }

    /**
     * by sql
     *
     * @param sql
     * @param params
     * @return
     */
    public List<T> getListByQuery(String sql, String[] params) {
        List<T> resultList = new ArrayList<T>();
        // The cursor is fetched outside the try, and a null return from a failed query is handled
        // by the null check. params bind in order to the ? placeholders in sql.
        Cursor cursor = db.queryBySql(sql, params);
        try {
            if (cursor != null) {
                cursor.moveToFirst();
                while (cursor != null && !cursor.isAfterLast()) {
                    resultList.add(getEntity(cursor));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭游标
            if (cursor != null) {
                cursor.close();
            }
            // 关闭数据库
            db.close();
        }
        return resultList;
    }

    /**
     * Returns the number of rows deleted, or 0 when the helper catches a failure. A null
     * whereClause deletes every row.
     */
    public int delete(String whereClause, String[] whereArgs) {
        return db.delete(tableName, whereClause, whereArgs);
    }

    /**
     * 抽象类中为没有实现的空方法
     */
    protected abstract T getEntity(Cursor cursor);
    /**
     * Used only by getSafeListByFilter. The cursor is on the current row and the caller's loop
     * advances it, so moving it here would skip or repeat rows.
     */
    protected abstract T getSafeEntity(Cursor cursor);

    /**
     * Implemented by subclasses. SettingDBContext.insert delegates here and returns this result.
     */
    protected abstract boolean insert(final T entity);

    public long insert(ContentValues values, String table) {
        // Writes to the named table rather than tableName. Returns the new row id, or -1 when the
        // insert fails.
        return db.insert(values, table);
    }

    /**
     * Protected, but reachable from SettingDBContext in the same package. Returns the number of
     * rows changed, or 0 on failure.
     */
    protected int update(final ContentValues values, final String whereClause, final String[] whereArgs) {
        return db.update(tableName, values, whereClause, whereArgs);
    }
}
