/*
 * Holds the shared state for a background scan of the phone's contacts. loadContacts starts a
 * ContactLoadTask on a new thread only when no scan is running. The task fills seenAreaCodes and
 * callerInfos and writes its results through the static store, and getContacts reads a label's
 * contacts back from that store. getInstance must be called first, because it creates store and
 * sets the context the task uses.
 */
package com.renverix.commhelper.business;

import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.contact.SimpleContactWithNumber;
import com.renverix.commhelper.market.SmartLabelDbHelper;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 一次性加载所有联系人及其归属地，存入标签库。
 *
 */
public final class ContactCache {

    private static ContactCache instance;

    static Uri phoneUri = Phone.CONTENT_URI;
    final static String[] PROJECTION = { Phone.NUMBER, Phone.DISPLAY_NAME, Phone.CONTACT_ID, Phone.DATA_VERSION };
    static SmartLabelDbHelper store = null;
    Context context = null;

    private boolean loading = false;  //防止多个线程处理同一操作
    HashSet<Integer> seenAreaCodes = new HashSet<Integer>();
	ArrayList<CallerInfo> callerInfos = new ArrayList<CallerInfo>();

    private ContactCache() {
    	
    }

    /**
     * 获取实例，把上下文信息带上
     * @param context
     * @return 
     */
    public static ContactCache getInstance(Context context) {
        if (instance == null) {
            instance = new ContactCache();
            // The database helper is built only on the first call, with that call's context; later
            // calls only replace the context field.
            store = new SmartLabelDbHelper(context);
        }
        instance.context = context;
        return instance;
    }

    /**
     * 检测是否正在加载，否则设置
     * 
     * @return true:可以开始加载
     */
    private synchronized boolean tryStartLoad() {
        // The check and the set happen under the object's lock, so when two callers race only one
        // of them gets true.
        return loading ? false : (loading = true);
    }

    /**
     * 完成加载
     */
    final synchronized void finishLoad() {
    	loading = false;
    }

    /**
     * <br>功能简述:加载通讯录
     * <br>功能详细描述:开启新线程加载
     */
    public final void loadContacts() {
        if (tryStartLoad()) {
            // The task calls finishLoad in a finally block, so the flag is cleared even if the
            // scan throws.
            new Thread(new ContactLoadTask(this)).start();
        }
    }
    
    /**
     * <br>功能简述:通过标签id 获取该标签下的联系人列表
     * @param labelId
     * @return
     */
    public static ArrayList<SimpleContactWithNumber> getContacts(int labelId) {
    	return store.queryLabelContacts(labelId);

    }
}
