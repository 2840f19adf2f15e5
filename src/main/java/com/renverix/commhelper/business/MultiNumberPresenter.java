/*
 * Sends M+ requests for the logged-in number. The state query, open or cancel, and time-strategy
 * change all use one BusinessHttp. Each of these has a request object that is built on first use
 * and then reused with updated fields. Their replies go to the Context passed in, which must
 * implement BusinessHttp.ResultCallback. The asynchronous open, cancel and list calls go through
 * BossApi with a caller-supplied ResultListener after the loading dialog is shown; this class
 * never dismisses that dialog.
 */
package com.renverix.commhelper.business;

import android.content.Context;

import com.b.a.telecom.BossApi;
import com.b.a.telecom.ResultListener;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.multinumber.ReqMultiNumOpen_Bean;
import com.renverix.commhelper.bean.multinumber.ReqMultiNumState_Bean;
import com.renverix.commhelper.bean.multinumber.ResMultiNumResp_Bean;
import com.renverix.commhelper.bean.multinumber.ResMultiNumState_Bean;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.custom.LoadingDialog;

/**
 * @ClassName: MultiNumberPresenter
 */
public final class MultiNumberPresenter {
    /** HTTP请求代理对象 */
    public BusinessHttp http;
    /** 请求查询M+状态的请求对象 */
    public BusinessRequest queryMultiNumState;
    /** 请求开通M+之类关键操作 */
    public BusinessRequest openRequest;
    /** 请求修改M+到期处理方式之类对象 */
    public BusinessRequest changeRequest;
    /** 状态对话框对象 */
    public LoadingDialog loadingDialog;

    private BossApi apiClient;
    /** 当前页面操作结果的回调 */
    private BusinessHttp.ResultCallback resultCallback;

    /**
     * 构造
     * @param context       页面Activity的上下文对象，同时作为操作结果回调
     */
    public MultiNumberPresenter(Context context) {
        // A Context that does not implement ResultCallback fails here with ClassCastException.
        this.resultCallback = (BusinessHttp.ResultCallback) context;
        this.http = new BusinessHttp(context);
        this.loadingDialog = new LoadingDialog(context);
        apiClient = new BossApi(context);
    }

    /**
     * 请求查询M+开通状态
     */
    public final void queryMultiNumState() {
        // Built once, with the login number read at that moment. Later calls resend the same
        // request, so a change of login number is not picked up.
        if (queryMultiNumState == null) {
            queryMultiNumState = new BusinessRequest();

            ReqMultiNumState_Bean reqBean = new ReqMultiNumState_Bean();
            reqBean.prmIn.majorNumber = PhoneInfoUtils.getLoginPhoneNum();
            queryMultiNumState.paramsObject = reqBean;
            queryMultiNumState.classResult = ResMultiNumState_Bean.class;
            // The callback is set only while a request is first built. All three requests share
            // this one BusinessHttp and the same callback.
            http.setResultCallback(resultCallback);
        }

        http.startRequest(queryMultiNumState);
    }

    /**
     * 执行M+的开通/ 取消
     * @param isOpen    true：开通，false: 取消
     * @param minorNum    开通/取消的副号码
     * @param actType    本次请求的类型
     */
    public final void openMultiNumRequest(boolean isOpen, String minorNum, int actType) {
        if (openRequest == null) {
            openRequest = new BusinessRequest();
            // isCancelProDialog is set to false on the open and change requests, not on the state
            // query.
            openRequest.isCancelProDialog = false;

            ReqMultiNumOpen_Bean bean = new ReqMultiNumOpen_Bean();
            bean.prmIn.majorNumber = PhoneInfoUtils.getLoginPhoneNum();
            openRequest.paramsObject = bean;
            openRequest.classResult = ResMultiNumResp_Bean.class;
            http.setResultCallback(resultCallback);
        }

        // 更新请求类型
        openRequest.reqTypeInt = actType;

        // The same bean is reused, so each call overwrites the previous call's act and
        // minorNumber. act is 31 to open and 32 to cancel.
        ReqMultiNumOpen_Bean bean = (ReqMultiNumOpen_Bean) openRequest.paramsObject;
        bean.act = isOpen ? 31 : 32;
        bean.prmIn.minorNumber = minorNum;

        // 执行操作请求
        http.startRequest(openRequest);
    }

    /**
     * 修改M+副号的时间策略
     * @param isOpen    true：策略"103"，false: 策略"101"
     * @param minorNum    要修改的副号码
     * @param actType    修改动作的类型
     */
    public final void changeMultiNumTime(boolean isOpen, String minorNum, int actType) {
        if (changeRequest == null) {
            changeRequest = new BusinessRequest();
            changeRequest.isCancelProDialog = false;
            ReqMultiNumOpen_Bean bean = new ReqMultiNumOpen_Bean();
            bean.prmIn.majorNumber = PhoneInfoUtils.getLoginPhoneNum();
            changeRequest.paramsObject = bean;
            changeRequest.classResult = ResMultiNumResp_Bean.class;
            http.setResultCallback(resultCallback);
        }

        // reqTypeInt is the only field that tells these replies apart from openRequest's, because
        // both use ResMultiNumResp_Bean.
        changeRequest.reqTypeInt = actType;

        // 更新请求参数
        ReqMultiNumOpen_Bean bean = (ReqMultiNumOpen_Bean) changeRequest.paramsObject;
        bean.prmIn.minorNumber = minorNum;
        // Strategy "103" when isOpen is true and "101" when false. The bean is shared between
        // calls like openRequest's.
        bean.prmIn.timeStartegy = isOpen ? "103" : "101";
        http.startRequest(changeRequest);
    }

    /**
     * 请求异步开通M+服务
     * @param minorNum 副号码
     * @param resultListener 异步回调对象
     */
    public final void openMultiNumAsync(String minorNum, ResultListener resultListener) {
        // Open and cancel differ only in the third argument, which is "1" here and "2" in
        // cancelMultiNumAsync.
        loadingDialog.setMessage(R.string.proDialog_multiOpening);
        loadingDialog.show();
        apiClient.submitAuthRequest(
                PhoneInfoUtils.getLoginPhoneNum(),
                minorNum,
                "1", "1", resultListener);
    }

    /**
     * 请求异步取消M+服务
     * @param minorNum 副号码
     * @param resultListener 异步回调对象
     */
    public final void cancelMultiNumAsync(String minorNum, ResultListener resultListener) {
        loadingDialog.setMessage(R.string.proDialog_multiCanceling);
        loadingDialog.show();
        apiClient.submitAuthRequest(
                PhoneInfoUtils.getLoginPhoneNum(),
                minorNum,
                "2", "1", resultListener);
    }

    /**
     * 请求M+加入列表
     * @param resultListener 回调对象
     */
    public final void queryMultiNumList(ResultListener resultListener) {
        loadingDialog.setMessage(R.string.proDialog_multiRequestMultiList);
        loadingDialog.show();
        // Shows the list message, then queries with only the login number; the reply goes to
        // resultListener.
        apiClient.queryProductList(
                PhoneInfoUtils.getLoginPhoneNum(), resultListener);
    }
}
