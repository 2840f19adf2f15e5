/*
 * Holds the settings for one request that BusinessHttp.startRequest and its task read directly
 * from public fields: URL, method, parameters, upload files, result class and UI flags. The
 * defaults are POST, UTF-8, a shown and cancelable loading dialog, and a toast when offline. The
 * static dismiss releases a used request.
 */
package com.renverix.commhelper.util.http;

import com.renverix.commhelper.constant.ServerConfig2;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.ListUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求参数设置
 */
public class BusinessRequest {
    public static final int REQUEST_TYPE_GET = 0;// 各网络请求类型
    public static final int REQUEST_TYPE_POST = 1;
    public static final int REQUEST_TYPE_UPLOAD = 2;
    public static final int REQUEST_COLOR_RING = 3;// 彩铃请求
    public static final int REQUEST_GZIP = 4;// 压缩方式请求
    public static final int REQUEST_TYPE_XML = 4;
    public boolean jiaMi = false;// 是否加密
    public String encode = "UTF-8";// 请求编码
    /**
     * Turned true by startRequest only when a task is actually started; it stays false when
     * offline.
     */
    public boolean reqState = false;// 请求状态

    public Map<String, Object> paramsMap;// UI端请求参数
    public HashMap<String, File> files;// 上传的文件对象
    public Object paramsObject;// UI端请求参数
    public String paramsJSON;// http异步请求中的JSON串
    public String paramsXML;// http异步请求中的XML请求

    public String requestPhoneNumber;// 当前请求手机号
    /**
     * When set, it overrides the BusinessHttp shared callback for this request alone.
     */
    public BusinessHttp.ResultCallback rCallback;// 回调对象
    public Object preParams;// 预请求参数

    /**
     * The default comes from ServerConfig2.address applied to a fixed base.
     */
    public String url = ServerConfig2.address("http://203.0.113.10/IVBSYS/spring/ivb");// 请求URL地址
    public String reqTypeStr;// 请求方法字符串
    public int requestType = BusinessRequest.REQUEST_TYPE_POST;// 请求方法类型

    public Class<?> classResult;// 响应报文转换的类
    public int reqTypeInt;// 请求类型int
    public int reqTypeInt2;// 请求类型int2

    /**
     * Also decides whether the task is recorded for dialog cancellation and whether its message id
     * is saved.
     */
    public boolean isShowProDialog = true;// 是否需要显示等待框,默认显示
    /**
     * Applied to the dialog only when this request is the one that shows it.
     */
    public boolean isCancelProDialog = true;// 是否需要取消等待框,默认取消
    public int proDialogMsgId = R.string.pro_base_loading;// 加载框提示

    /**
     * Read only when the network is unavailable.
     */
    public boolean isShowToast = true; // 无网络时是否提示，默认显示

    /**
     * 清空请求对象，释放资源
     */
    public static void dismiss(BusinessRequest br) {
        // Empties the map and files and nulls the URL and encoding, so a dismissed request needs
        // those reset before reuse; callback, JSON, XML and dialog flags are kept.
        if (br != null) {
            ListUtils.setEmpty(br.paramsMap);
            ListUtils.setEmpty(br.files);
            br.paramsObject = null;
            br.reqTypeStr = null;
            br.url = null;
            br.encode = null;
            br.requestPhoneNumber = null;
        }

    }

}
