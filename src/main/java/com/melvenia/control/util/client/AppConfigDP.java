/*
 * Holds static client identification values shared across the app; V starts as "1.0.0" and
 * Setting.setVersion overwrites it at runtime, while P and F are fixed.
 */
package com.melvenia.control.util.client;

/**
 * App初始化配置参数
 * 
 */
public class AppConfigDP {
    
    public static final String P = "android";      // 平台
    public static final String F = "0000";
    
    // 客户端版本号
    public static String V = "1.0.0";
    public static String MAC = "";
    public static  String api="7";
    public static  String clientid = "YOUR_CLIENT_ID";// 客户端id
    public static  String clientKey = "YOUR_CLIENT_KEY";
    public static String getPackageName(){
        return  "w-android-480x450";
    }
}
