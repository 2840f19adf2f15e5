/*
 * Maps rows of the caiyin_showing table to and from CaiYinShowingObject for the IDBStrategy base,
 * which receives this class's table name and column list in the constructor. insert encrypts uid,
 * missdn and greeting with SecretUtils before storing them and copies the other fields unchanged.
 * getEntity and getSafeEntity decrypt the same three columns and copy the rest as stored. Both
 * read methods do exactly the same thing, and both return null when a column is missing or any
 * read throws.
 */
package com.melvenia.control.database.Impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.melvenia.control.bean.CaiYinShowingObject;
import com.melvenia.control.database.IDBStrategy;
import com.melvenia.control.util.encry.SecretUtils;

/**
 * 彩音显示配置数据操作实现类
 */
public class CaiYinShowingStrategy extends IDBStrategy<CaiYinShowingObject> {
    /**
     * Handed to the base class in the constructor; insert also uses it directly as the target
     * table.
     */
    private final String tableName = "caiyin_showing";//表名
    /**
     * Column list handed to the base class; the read methods use fifteen of these, skipping autoid
     * and last_time, and insert writes the same fifteen.
     */
    private final String[] columns = new String[]{"autoid","uid", "missdn", "cid", "priority", "settingId",
            "dateType", "settingWeek", "settingStartDate", "settingEndDate", "settingStartTime", "settingEndTime",
            "timing", "greeting", "url", "posterUrl","last_time"};//字段

    public CaiYinShowingStrategy(Context context) {
        super(context);
        // These are set only after super(context) returns, so they are not yet available to the
        // base class while its constructor runs.
        super.tableName = tableName;
        super.columns = columns;
    }

    @Override
    protected CaiYinShowingObject getEntity(Cursor cursor) {
        // The object is created up front, so a null or empty cursor gives an object with every
        // field unset rather than null; only an exception gives null.
        CaiYinShowingObject info = new CaiYinShowingObject();
        try {
            // getCount only checks that the result is non-empty and does not move the cursor, so
            // the caller must already have it on a row; on an unpositioned cursor getString throws
            // and the method returns null.
            if (cursor != null && cursor.getCount() > 0) {
                // uid, missdn and greeting are stored encrypted by insert, so they are decrypted
                // here; every other column is read as stored.
                info.setUid(SecretUtils.decryptMode(cursor.getString(cursor.getColumnIndexOrThrow("uid"))));
                info.setMissdn(SecretUtils.decryptMode(cursor.getString(cursor.getColumnIndexOrThrow("missdn"))));
                info.setCid(cursor.getString(cursor.getColumnIndexOrThrow("cid")));
                info.setPriority(cursor.getString(cursor.getColumnIndexOrThrow("priority")));
                info.setSettingId(cursor.getString(cursor.getColumnIndexOrThrow("settingId")));
                info.setDateType(cursor.getString(cursor.getColumnIndexOrThrow("dateType")));
                info.setSettingWeek(cursor.getString(cursor.getColumnIndexOrThrow("settingWeek")));
                info.setSettingStartDate(cursor.getString(cursor.getColumnIndexOrThrow("settingStartDate")));
                info.setSettingEndDate(cursor.getString(cursor.getColumnIndexOrThrow("settingEndDate")));
                info.setSettingStartTime(cursor.getString(cursor.getColumnIndexOrThrow("settingStartTime")));
                info.setSettingEndTime(cursor.getString(cursor.getColumnIndexOrThrow("settingEndTime")));
                info.setTiming(cursor.getString(cursor.getColumnIndexOrThrow("timing")));
                info.setGreeting(SecretUtils.decryptMode(cursor.getString(cursor.getColumnIndexOrThrow("greeting"))));
                info.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                info.setPosterUrl(cursor.getString(cursor.getColumnIndexOrThrow("posterUrl")));
            }
        } catch (Exception e) {
            // Any exception ends up here, for instance from getColumnIndexOrThrow when a column is
            // absent, and the fields already filled are discarded.
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    @Override
    protected CaiYinShowingObject getSafeEntity(Cursor cursor) {
        // Same mapping as getEntity, including decryption of uid, missdn and greeting, with the
        // same results for a null cursor, an empty cursor and a thrown exception.
        CaiYinShowingObject info = new CaiYinShowingObject();
        try {
            if (cursor != null && cursor.getCount() > 0) {
                info.setUid(SecretUtils.decryptMode(cursor.getString(cursor.getColumnIndexOrThrow("uid"))));
                info.setMissdn(SecretUtils.decryptMode(cursor.getString(cursor.getColumnIndexOrThrow("missdn"))));
                info.setCid(cursor.getString(cursor.getColumnIndexOrThrow("cid")));
                info.setPriority(cursor.getString(cursor.getColumnIndexOrThrow("priority")));
                info.setSettingId(cursor.getString(cursor.getColumnIndexOrThrow("settingId")));
                info.setDateType(cursor.getString(cursor.getColumnIndexOrThrow("dateType")));
                info.setSettingWeek(cursor.getString(cursor.getColumnIndexOrThrow("settingWeek")));
                info.setSettingStartDate(cursor.getString(cursor.getColumnIndexOrThrow("settingStartDate")));
                info.setSettingEndDate(cursor.getString(cursor.getColumnIndexOrThrow("settingEndDate")));
                info.setSettingStartTime(cursor.getString(cursor.getColumnIndexOrThrow("settingStartTime")));
                info.setSettingEndTime(cursor.getString(cursor.getColumnIndexOrThrow("settingEndTime")));
                info.setTiming(cursor.getString(cursor.getColumnIndexOrThrow("timing")));
                info.setGreeting(SecretUtils.decryptMode(cursor.getString(cursor.getColumnIndexOrThrow("greeting"))));
                info.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                info.setPosterUrl(cursor.getString(cursor.getColumnIndexOrThrow("posterUrl")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    @Override
    protected boolean insert(CaiYinShowingObject bean) {
        // A null bean writes nothing and reports false.
        if (null != bean) {
            // Values are keyed by column name; autoid and last_time are not put, so they take
            // whatever the table gives a column that was left out.
            ContentValues cv = new ContentValues();
            cv.put("uid", SecretUtils.encryptMode(bean.getUid()));//用户ID加密
            cv.put("missdn", SecretUtils.encryptMode(bean.getMissdn()));//要显示彩音的号码
            cv.put("cid", bean.getCid());//要显示的彩音内容
            cv.put("priority", bean.getPriority());//优先级
            cv.put("settingId", bean.getSettingId());
            cv.put("dateType", bean.getDateType());
            cv.put("settingWeek", bean.getSettingWeek());
            cv.put("settingStartDate", bean.getSettingStartDate());//策略开始日期
            cv.put("settingEndDate", bean.getSettingEndDate());//策略结束日期
            cv.put("settingStartTime", bean.getSettingStartTime());//策略开始时间
            cv.put("settingEndTime", bean.getSettingEndTime());//策略结束时间
            cv.put("timing", bean.getTiming());
            cv.put("greeting", SecretUtils.encryptMode(bean.getGreeting()));//问候语
            cv.put("url", bean.getUrl());//彩音地址
            cv.put("posterUrl", bean.getPosterUrl());//彩音海报地址

            // Only a result above zero counts as success; zero or any negative result gives false.
            long suc = db.insert(cv, tableName);
            if (suc > 0) {
                return true;
            }
        }
        return false;
    }



}
