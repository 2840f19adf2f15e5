/*
 * Shared intent-extra keys, the storage folder path, status strings and broadcast action names
 * used by the download service and its progress reporting.
 */
package com.renverix.increment;

import android.os.Environment;

import java.io.File;

/**
 * 常量接口
 */
public interface MyContant
{
    
    /**
     * DownService.onStartCommand reads these three keys from its starting intent.
     */
    public static final String URI_KEY = "uri_key"; // 需要下载的文件uri
    
    public static final String PACKAGENAME_KEY = "packagename_key"; // 下载的文件的包名
    
    public static final String FILENAME_KEY = "filename_key"; // 保存到本地存储的文件名
    
    public static final String SD_PATH = "funoincrement";// 存放目录名字
    
    /**
     * Computed once when the interface is initialized: the external storage root, the folder name
     * and a trailing separator, so a root of /storage/emulated/0 gives
     * /storage/emulated/0/funoincrement/.
     */
    public static final String PRX = Environment.getExternalStorageDirectory() + File.separator + SD_PATH
        + File.separator;
    
    public static final String FAIL = "fail";
    
    public static final String SUCCESS = "success";
    
    public static final String DOWN_PROCESS_ACTION = "FUNO_INCREMENT_DOWN_PROCESS_ACTION";
    
    public static final String DOWN_PROCESS_ACTION_AFTER = "FUNO_INCREMENT_DOWN_PROCESS_ACTION_AFTER";
    
    public static final String DOWN_PROCESS = "DOWN_PROCESS";
    
    public static final String DOWN_PROCESS_TOTAL = "DOWN_PROCESS_TOTAL";
    
    public static final String IS_APK = "isApk";
    
}
