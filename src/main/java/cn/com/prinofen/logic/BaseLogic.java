/*
 * Abstract base for the logic handlers. It defines the intent extra keys and the status-handling
 * action that they share. It also provides no-op destroy and onHandleAction methods, so each
 * subclass overrides only what it needs.
 */
package cn.com.prinofen.logic;

import android.content.Intent;

import cn.com.prinofen.ActionListener;
import cn.com.prinofen.service.PrinofenSdkService;

public abstract class BaseLogic implements ActionListener {

    public static final String EXTRA_RSPARG_CLASS_SIMPLENAME =
            "cn.com.prinofen.logic.BaseLogic.EXTRA_RSPARG_CLASS_SIMPLENAME";
    /**
     * 消息处理响应码
     */
    public static final String EXTRA_STATUS_CODE = "cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE";
    /**
     * 消息处理latr-reason
     */
    public static final String EXTRA_ERROR_REASON = "cn.com.prinofen.logic.BaseLogic.EXTRA_STATUS_ERROR_REASON";
    /**
     * 是否是服务器返回错误码,true表示是服务器错误码，false表示是SDK自己定义的错误
     */
    public static final String EXTRA_IS_SERVER_CODE = "cn.com.prinofen.logic.BaseLogic.EXTRA_IS_SERVER_CODE";

    /**
     * 错误码处理通用协议
     */
    public static final String ACTION_HANDLE_STATUS_COE =
            "cn.com.prinofen.logic.BaseLogic.ACTION_HANDLE_STATUS_COE";

    /**
     * The service argument is not kept here; subclasses store their own reference.
     */
    public BaseLogic(PrinofenSdkService service) {

    }

    public void destroy() {

    }

    @Override
    public void onHandleAction(Intent intent) {

    }

}
