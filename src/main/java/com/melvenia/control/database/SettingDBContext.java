/*
 * Thin front over one strategy object. Each method passes its arguments unchanged to the matching
 * ISettingDBStrategy method and returns the result, so the table and entity mapping used depend
 * only on the strategy given to the constructor.
 */
package com.melvenia.control.database;

import android.content.ContentValues;

import java.util.ArrayList;

public class SettingDBContext<T> {
    /**
     * Held as a raw type, so results come back unchecked. getEntityByFilter casts its Object
     * result to T, and the list methods rely on unchecked conversion.
     */
    public ISettingDBStrategy mCacheStrategy;

    public SettingDBContext(ISettingDBStrategy<T> strategy) {
        mCacheStrategy = strategy;
    }

    public ArrayList<T> getListByFilter(String whereClause, String[] whereArgs) {
        return mCacheStrategy.getListByFilter(whereClause, whereArgs);
    }


    public ArrayList<T> getListByFilter(String whereClause, String[] whereArgs, String orderBy) {
        return mCacheStrategy.getListByFilter(whereClause, whereArgs, orderBy);
    }

    public ArrayList<T> getListByFilter(String whereClause, String[] whereArgs, String orderBy, String groupBy) {
        return mCacheStrategy.getListByFilter(whereClause, whereArgs, orderBy, groupBy);
    }

    public T getEntityByFilter(String whereClause, String[] whereArgs) {
        return (T) mCacheStrategy.getEntityByFilter(whereClause, whereArgs);
    }

    public int delete(String whereClause, String[] whereArgs) {
        return mCacheStrategy.delete(whereClause, whereArgs);
    }

    public boolean insert(final T entity) {
        return mCacheStrategy.insert(entity);
    }

    public int update(final ContentValues values, final String whereClause, final String[] whereArgs) {
        return mCacheStrategy.update(values, whereClause, whereArgs);
    }

    public ArrayList<T> getSafeListByFilter(String whereClause, String[] whereArgs, String orderBy) {
        return mCacheStrategy.getSafeListByFilter(whereClause, whereArgs, orderBy);
    }
}
