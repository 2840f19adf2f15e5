/*
 * Handles the reply to a balance query. Both callbacks first dismiss the activity's loading
 * dialog. A non-empty result string is parsed with fastjson into UserBalanceRes. When the code is
 * "0" and data is present, the total balance, common balance and owing go into the activity's
 * userData, and the total and common balances are shown in two text views. A failed request only
 * shows a network toast.
 */
package com.renverix.commhelper.view.activity.center;

import com.renverix.commhelper.bean.bil.UserBalanceRes;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * 话费监听类
 */
final class BalanceCallback implements com.b.a.telecom.ResultListener {
    final CenterActivity activity;

    BalanceCallback(CenterActivity centerActivity) {
        this.activity = centerActivity;
    }

    @Override
    public final void onResult(String result) {
        // Dismissed before the result is checked, so the dialog also closes on a null or empty
        // result.
        this.activity.dismissLoadingDialog();

        if (result != null) {
            try {
                if (result.length() > 0) {

                    System.out.println(result);

                    // A parse failure, or a null code in the reply, throws and lands in the catch
                    // below, leaving userData and both text views as they were.
                    UserBalanceRes res = com.alibaba.fastjson.JSON.parseObject(result, UserBalanceRes.class);
                    //判断返回是否为空
                    if (res.res != null) {
                        //code为0,并且账单对象不为空 才取数据
                        if (res.res.code.equals("0") && res.res.data != null) {
                            this.activity.userData.setCurrentBill(res.res.data.total_balance);
                            this.activity.userData.setCurrentCommonBill(res.res.data.common_balance);
                            this.activity.userData.setCurrentUserOwn(res.res.data.user_owing);
                            //设置value
                            this.activity.billText.setText(this.activity.userData.getCurrentBill());
                            this.activity.commonBillText.setText(this.activity.userData.getCurrentCommonBill());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onErrorCode(int errorCode) {
        this.activity.dismissLoadingDialog();

        // The errorCode value is not used; every error code gets the same toast.
        ToastUtil2.showShort("网络有点不给力哦~");
    }
}
