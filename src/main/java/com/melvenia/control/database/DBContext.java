/*
 * Forwards every query, insert, update and delete to the IDBStrategy given to the constructor, so
 * callers pick the table logic by choosing a strategy. It adds no locking or caching of its own.
 */
package com.melvenia.control.database;

import android.content.ContentValues;

import java.util.ArrayList;

/**
 * 存放数据库操作实体的上下文类
 */
public class DBContext<T> {

    /**
     * Public and not final, so the strategy can be replaced after construction. Every method
     * dereferences it, so a null strategy throws on the first call.
     */
    public IDBStrategy<T> mCacheStrategy;

    public DBContext(IDBStrategy<T> cacheStrategy) {
        this.mCacheStrategy = cacheStrategy;
    }

    /**
     * 查询一列对象
     */
    public ArrayList<T> getListByFilter(String selection, String[] selectionArgs) {
        return mCacheStrategy.getListByFilter(selection, selectionArgs);
    }
    
    
    public ArrayList<T> getListByFilter(String selection, String[] selectionArgs, String orderBy) {
        return mCacheStrategy.getListByFilter(selection, selectionArgs, orderBy);
    }

    public ArrayList<T> getListByFilter(String selection, String[] selectionArgs, String orderBy, String groupBy) {
        return mCacheStrategy.getListByFilter(selection, selectionArgs, orderBy,groupBy);
    }
    
    /**
     * 查询一个对象
     */
    public T getEntityByFilter(String selection, String[] selectionArgs) {
        // Returns whatever the strategy finds. With IDBStrategy's version that is the last
        // matching row, or null when nothing matches.
        return mCacheStrategy.getEntityByFilter(selection, selectionArgs);
    }

    /**
     * 删除指定表中的指定条件的数据
     */
    public int delete(String whereClause, String[] whereArgs) {
        return mCacheStrategy.delete(whereClause, whereArgs);
    }

    public boolean insert(T entity) {
        return mCacheStrategy.insert(entity);
    }

    public int update(ContentValues values, String whereClause, String[] whereArgs) {
        return mCacheStrategy.update(values, whereClause, whereArgs);
    }
    
    public int updateShrotnum(ContentValues values, String whereClause, String[] whereArgs){
        return mCacheStrategy.updateShrotnum(values, whereClause, whereArgs);
    }
    public ArrayList<T> getSafeListByFilter(String selection, String[] selectionArgs, String orderBy){
        return mCacheStrategy.getSafeListByFilter(selection, selectionArgs, orderBy);
    }
}
