/*
 * Handles the reply to the user's package type query for a TwoCityActivity. After dismissing its
 * progress dialog, it stores the parsed combo type in operatorType and picks the next step from
 * it. Types -1 and 0 go on to the opened two-city list query with the activity's orderCallback,
 * and type 1 replaces the open-city layout with a not-available message. An empty, unparsable or
 * failed reply shows TwoCityActivity.showOtherNotOpen.
 */
package com.renverix.commhelper.view.activity.twocity;

import android.text.TextUtils;
import android.view.View;

import com.json.util.JsonHelper;
import com.b.a.telecom.Logger;
import com.b.a.telecom.ResultListener;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.twocity.ResQueryUserCombo;

/** 获取套餐类型回调 */
final class QueryUserComboCallback implements ResultListener {
    final TwoCityActivity activity;

    QueryUserComboCallback(TwoCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String res) {
        activity.orderManager.dismissProgress(R.string.proDialog_QueryUserCombo);
        if (!TextUtils.isEmpty(res)) {
            Logger.debug("NetUtils",
                    "获取套餐列表的响应onResult====" + res);
            ResQueryUserCombo resQueryUserCombo = JsonHelper.parseObject(res,
                    ResQueryUserCombo.class);
            if (resQueryUserCombo != null && resQueryUserCombo.res != null
                    && resQueryUserCombo.res.data != null) {
                /** 获取套餐类型 */
                activity.operatorType = resQueryUserCombo.res.data
                        .getComboType();
                switch (activity.operatorType) {
                    case -1:
                    case 0:
                        /** 获取已经开通的城市 */
                        activity.orderManager.queryTwoCityList(activity.orderCallback);
                        break;
                    case 1:
                        /** 该套餐不能开通此业务，显示提示 */
                        activity.openCityLayout.setVisibility(View.GONE);
                        activity.notOpenView.setVisibility(View.VISIBLE);
                        activity.notOpenView.setText(R.string.twoCityNotOpenQQT);
                        break;
                    // Any other type keeps the stored operatorType but leaves the screen unchanged
                    // and starts no further request.
                    default:
                        break;
                }
            } else {
                TwoCityActivity.showOtherNotOpen(activity);
            }
        } else {
            TwoCityActivity.showOtherNotOpen(activity);
        }
    }

    @Override
    public final void onErrorCode(int errorCode) {
        activity.orderManager.dismissProgress(R.string.proDialog_QueryUserCombo);
        // As in onResult, the dialog is dismissed before the message is shown.
        TwoCityActivity.showOtherNotOpen(activity);
        Logger.debug("NetUtils",
                "获取套餐列表的响应onError============" + errorCode);
    }
}
