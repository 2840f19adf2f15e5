package com.melvenia.control.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for per-table data access: a subclass names a table and column list and turns a cursor row
 * into an entity. The shared methods run the query through the DBHelper singleton, walk the cursor
 * and collect entities. Every read method closes its cursor in finally, while the db.close() calls
 * reach DBHelper's empty override, so the shared connection stays open. Writes pass straight to
 * DBHelper with tableName, except the two-argument insert, which takes its own table.
 */
public abstract class IDBStrategy<T> {
    /**
     * Set in the constructor from DBHelper.getInstance, so every strategy shares the same helper,
     * lock and connection.
     */
    public DBHelper db = null;
    protected String tableName = null;//数据表名
    /**
     * A null array, the default here, makes each query return every column.
     */
    protected String[] columns = null;//要查询的字段名
    
    public Context mContext;

    public IDBStrategy(Context context) {
        super();
        this.mContext = context;
        db = DBHelper.getInstance(context);
    }

    /**
     * 获得列表集合
     */
    public ArrayList<T> getListByFilter(String whereClause, String[] whereArgs) {
        return getListByFilter(whereClause, whereArgs, null);
    }

    
    
    /**
     * Returns an empty list, never null: when the cursor is null or has no rows, isAfterLast holds
     * at once and the loop adds nothing. An exception from getEntity propagates after the finally
     * block closes the cursor.
     */
    public ArrayList<T> getListByFilter(String whereClause, String[] whereArgs, String orderBy) {
        ArrayList<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = db.query(tableName, columns, whereClause, whereArgs, orderBy);
            if (cursor != null) {
                // DBHelper already moved to the first row; repeating it starts the loop at row one
                // whatever the cursor's position.
                cursor.moveToFirst();
                while ((cursor != null) && (!cursor.isAfterLast())) {
                    result.add(getEntity(cursor));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
            
        }
        return result;
    }
    
    public ArrayList<T> getSafeListByFilter( String whereClause, String[] whereArgs, String orderBy){
        ArrayList<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = db.query(tableName, columns, whereClause, whereArgs, orderBy);
            if (cursor != null) {
                cursor.moveToFirst();
                while ((cursor != null) && (!cursor.isAfterLast())) {
                    // Same walk as getListByFilter, but each row goes through getSafeEntity.
                    result.add(getSafeEntity(cursor));
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
            
        }
        return result;
    }

    /**
     * 游标转对象
     */
    protected abstract T getEntity(Cursor cursor);
    
    /**
     * 用于插入之类操作的时候游标转换对象为了防止多线程并发用同步方法
     */
    protected abstract T getSafeEntity(Cursor cursor);

    /**
     * 插入实体
     */
    protected abstract boolean insert(T info);

    /**
     * 获得列表集合
     */
    public ArrayList<T> getListByFilter(String selection, String[] selectionArgs, String orderBy, String groupBy) {
        
        ArrayList<T> result = new ArrayList<T>();
        
        Cursor cursor = null;
        
        try {
            
            // Uses the columns-first DBHelper overload because it is the one that accepts groupBy;
            // having is passed as null.
            cursor = db.query(columns, tableName, selection, selectionArgs, groupBy, null, orderBy);
            
            if (cursor != null) {
                cursor.moveToFirst();
            	
                while ((cursor != null) && (!cursor.isAfterLast())) {
                    result.add(getEntity(cursor));
                    cursor.moveToNext();
                }
            }
        } finally {
            
            if (cursor != null) {
                cursor.close();
            }
            db.close();
            
        }
        return result;
    }

    /**
     * 获得实体
     */
    public T getEntityByFilter(String selection, String[] selectionArgs) {
        Cursor cursor = null;
        T result = null;
        try {
            cursor = db.query(tableName, columns, selection, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // The loop overwrites result for each row, so with three matches the entity of the
                // third row is returned, and with none the result is null.
                while ((cursor != null) && (!cursor.isAfterLast())) {
                    result = getEntity(cursor);
                    cursor.moveToNext();
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return result;
    }

    /**
     * 根据ID获得实体
     */
    public T getEntityById(int Entry_id) {
        Cursor cursor = null;
        T result = null;
        try {
            // SQLite matches column names case-insensitively, so ID finds a column named id. The
            // int becomes a string argument, so 5 becomes "5".
            cursor = db.query(tableName, columns, "ID = ?", new String[] { Entry_id
                    + "" }, null);
            if (cursor != null) {
                cursor.moveToFirst();
        	
                while ((cursor != null) && (!cursor.isAfterLast())) {
                    result = getEntity(cursor);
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
        return result;
    }

    /**
     * 根据具体查询语句获得集合
     */
    public List<T> getListByQuery(String sql, String[] selectionArgs) {
        List<T> list = new ArrayList<T>();
        // Called outside the try, so the cursor may be null when the query failed; the null check
        // below covers that.
        Cursor cursor = db.queryBySql(sql, selectionArgs);
        try {
            if (cursor != null) {
                cursor.moveToFirst();
                while ((cursor != null) && (!cursor.isAfterLast())) {
                    list.add(getEntity(cursor));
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
        return list;
    }

    /**
     * 删除实体操作
     */
    public int delete(String whereClause, String[] whereArgs) {
        return db.delete(tableName, whereClause, whereArgs);
    }

    
    public long insert(ContentValues cv,String table) {
        // Writes to the given table, not tableName, and returns the new row id or -1.
        return db.insert(cv,table);
    }
    
    /**
     * 更新实体
     */
    protected int update(ContentValues cv, String whereClause, String[] whereArgs) {
        // Returns the number of rows changed, or 0 when DBHelper caught an SQLException.
        int result = db.update(tableName, cv, whereClause, whereArgs);
        return result;
    }
    protected int updateShrotnum(ContentValues cv, String whereClause, String[] whereArgs) {
        // Same body as update; a subclass can override either one on its own.
        int result = db.update(tableName, cv, whereClause, whereArgs);
        return result;
    }
}
