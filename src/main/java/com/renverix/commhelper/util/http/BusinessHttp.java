/*
 * Runs business requests as background tasks on the shared thread pool, with one loading dialog
 * for the requests that ask for it. startRequest checks the network and records each dialog
 * request's message id and task in two lists. Those lists are shared with onCancel and dismiss.
 * Cancelling the dialog cancels the recorded tasks whose asyncTaskState is set, then clears both
 * lists. Each task gets the request's own callback, or this object's shared one, plus a reference
 * back to this object.
 */
package com.renverix.commhelper.util.http;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.NetStateUtil;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;

public class BusinessHttp implements DialogInterface.OnCancelListener {
    /**
     * Success codes differ per backend: the common interface uses an int, the others use strings
     * of different lengths.
     */
    public static final int RES_CODE_COMM_SUCCESS = 0;// 通用接口返回正确码
    public static final String RES_CODE_139_SUCCESS = "000";// 139接口返回正确码
    public static final String RES_CODE_COLOR_PRINT_SUCCESS = "000000";// 彩印接口返回正确码
    public static final String RES_CODE_COLOR_RING_OPEN_SUCCESS = "000001";// 彩铃开通接口返回正确码

    private Context context;
    private ResultCallback rCallback;// 回调接口

    /**
     * Created lazily by the first request that shows a dialog, reused by later ones, and set to
     * null by dismiss so a fresh one is built next time.
     */
    public LoadingDialog mProDialog;// 请求加载框
    /**
     * One entry per dialog-showing request started while online; duplicates are kept, and onCancel
     * and dismiss empty it.
     */
    public ArrayList<Integer> listProMsg = new ArrayList<Integer>();// 加载框提示消息
    /**
     * Holds only tasks of dialog-showing requests, so these are the only tasks a dialog cancel can
     * stop.
     */
    private ArrayList<RequestTask> listAsyncTask = new ArrayList<RequestTask>();// 存储异步现有的任务
    private static final String TAG = BusinessHttp.class.getSimpleName();// TAG打印log

    /**
     * 网络回调接口
     */
    public interface ResultCallback {
        void onPreExecute(BusinessRequest br);

        void onSuccess(BusinessRequest br, Object result);

        void onError(BusinessRequest br, Object result);
    }

    /**
     * Whenever a request shows the dialog, the context must be an Activity, because startRequest
     * casts it to check isFinishing.
     */
    public BusinessHttp(Context context) {
        this.context = context;
    }

    public void setResultCallback(ResultCallback rCallback) {
        this.rCallback = rCallback;
    }

    /**
     * 发送网络请求
     */
    public RequestTask startRequest(BusinessRequest br) {
        // Stays null when the network is unavailable, so callers get null back and no callback
        // fires.
        RequestTask requestTask = null;
        if (NetStateUtil.isNetworkAvailable(context)) {
            if (mProDialog == null && br.isShowProDialog) {
                mProDialog = new LoadingDialog(context);
            }

            // 网络等待状态中保存加载框提示消息
            if (br.isShowProDialog) {
                if (listProMsg == null) {
                    listProMsg = new ArrayList<Integer>();
                }
                listProMsg.add(br.proDialogMsgId);
            }

            // A second request made while the dialog is already showing keeps the first message
            // and cancel setting on screen, though its message id is still recorded.
            if (br.isShowProDialog && mProDialog != null && !mProDialog.isShowing()
                    && !((Activity) context).isFinishing()) {
                mProDialog.setMessage(br.proDialogMsgId);
                mProDialog.setCancelable(br.isCancelProDialog);
                mProDialog.setOnCancelListener(this);
                // A failure to show is only logged; the task is still created and run.
                try {
                    mProDialog.show();
                } catch (Exception e) {
                    LogUtils.d("contextnull", "contextnull");
                }
            }

            requestTask = new RequestTask();
            if (listAsyncTask == null) {
                listAsyncTask = new ArrayList<RequestTask>();
            }

            // 没有加载框的异步对象不需要保存
            if (br.isShowProDialog) {
                listAsyncTask.add(requestTask);
            }

            requestTask.setBusinessRequest(br);

            // 设置回调对象
            if (br.rCallback != null) {
                requestTask.setResultCallback(br.rCallback);
            } else {
                requestTask.setResultCallback(rCallback);
            }

            // 设置框架对象
            requestTask.setBusinessHttp(this);

            // Set before execution, so the flag is already true when the task starts.
            br.reqState = true;
            // The thread pool lets several requests run in parallel rather than one after another.
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // When offline, nothing runs and the no-network toast appears only if the request
            // allows it.
            if (br.isShowToast) {
                ToastUtil2.showLong(R.string.error_nonet_again);
            }
        }
        return requestTask;
    }

    /**
     * Acts on the instance passed in, which need not be this one; a null argument does nothing.
     */
    public void dismiss(BusinessHttp bh) {
        if (bh != null) {
            ListUtils.setEmpty(bh.listProMsg);
            ListUtils.setEmpty(bh.listAsyncTask);
            if (bh.mProDialog != null) {
                bh.mProDialog.dismiss();
                bh.mProDialog = null;
            }
        }
    }

    // ==============================================
    // 加载框 取消异步任务 start
    // ==============================================
    @Override
    public void onCancel(DialogInterface dialog) {
        LogUtils.v(TAG, "取消异步任务===开始======================");
        if (!ListUtils.isEmpty(listAsyncTask)) {
            for (RequestTask requestTask : listAsyncTask) {
                // Tasks whose asyncTaskState is false are left running, while the others are
                // cancelled with interruption allowed.
                if (requestTask.asyncTaskState) {
                    LogUtils.v(TAG, "正在取消异步任务=========================");
                    requestTask.cancel(true);
                }
            }
            LogUtils.d(TAG, "异步现有数量======================" + listAsyncTask.size());
        }

        // Clearing afterwards means a later cancel will not touch these tasks again.
        if (listAsyncTask != null) {
            listAsyncTask.clear();
        }
        if (listProMsg != null) {
            listProMsg.clear();
        }
    }
    // ==============================================
    // 加载框 取消异步任务 end
    // ==============================================

}
