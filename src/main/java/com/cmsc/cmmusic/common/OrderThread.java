/*
 * Background thread that queries the order policy for one service and then either returns a Result
 * to the activity or hands the policy to the OrderDetailView callback. The ReqType extra on the
 * activity's intent steers the flow. Types 4 and 10 return a success code at once; types 14 and 15
 * first attach music details; a verify-code order posts ViewRefreshRunnable instead. User info is
 * attached only when checkUser is set. On any exception the callback gets a bare policy with order
 * type sms, and finally dismisses progress.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.MusicInfo;
import com.cmsc.cmmusic.common.model.MusicInfoResult;
import com.cmsc.cmmusic.common.model.OrderPolicy;
import com.cmsc.cmmusic.common.model.Result;
import com.cmsc.cmmusic.common.model.UserInfo;
import com.cmsc.cmmusic.common.model.UserInfoResult;

/**
 * 判断用户的订购状态
 */
final class OrderThread extends Thread {
    OrderThread(CMMusicActivity activity, String serviceId,
            OrderPolicy.ProductType orderType, boolean flag,
            OrderDetailView orderWindow, boolean checkUser) {
        this.activity = activity;
        this.serviceId = serviceId;
        this.orderType = orderType;
        this.flag = flag;
        this.callback = orderWindow;
        this.checkUser = checkUser;
    }

    public final void run() {
        try {
            OrderPolicy ret = CmmusicApi.queryOrderPolicy(this.activity,
                    this.serviceId, this.orderType, this.flag);

            // A code other than "000000" still reaches the view for ReqType 4 with "100100" and
            // for ReqType 10 with "300002". Any other case is returned as a Result.
            if (!"000000".equals(ret.getResCode())) {
                // getIntExtra gives -1 when ReqType is missing, and -1 matches none of the checked
                // types.
                if ((this.activity.getIntent().getIntExtra("ReqType", -1) == 4 && "100100"
                        .equals(ret.getResCode()))) {
                    this.callback.setOrder(ret);
                } else if ((this.activity.getIntent().getIntExtra("ReqType", -1) == 10 && "300002"
                        .equals(ret.getResCode()))) {
                    this.callback.setOrder(ret);
                } else {
                    Result result = new Result();
                    result.setResCode(ret.getResCode());
                    result.setResMsg(ret.getResMsg());
                    this.activity.returnResult(result);
                }

                // Returns after whichever branch ran, so a non-success policy never reaches the
                // music lookup or the user query.
                return;
            }

            // For ReqType 4, and for 10 just below, a success code ends here as a plain Result and
            // the callback is not called.
            if (this.activity.getIntent().getIntExtra("ReqType", -1) == 4) {
                Result orderResult = new Result();
                orderResult.setResCode(ret.getResCode());
                orderResult.setResMsg(ret.getResMsg());
                this.activity.returnResult(orderResult);
                return;
            }

            if (this.activity.getIntent().getIntExtra("ReqType", -1) == 10) {
                Result orderResult = new Result();
                orderResult.setResCode(ret.getResCode());
                orderResult.setResMsg(ret.getResMsg());
                this.activity.returnResult(orderResult);
                return;
            }

            if ((this.activity.getIntent().getIntExtra("ReqType", -1) == 14)
                    || (this.activity.getIntent().getIntExtra("ReqType", -1) == 15)) {
                MusicInfoResult musicResult = MusicApi.getMusicDetail(
                        this.activity, this.serviceId);
                // A failed music lookup ends the order with that lookup's code and message. A
                // success with null music info leaves the policy unchanged.
                if (!"000000".equals(musicResult.getResCode())) {
                    Result result = new Result();
                    result.setResCode(musicResult.getResCode());
                    result.setResMsg(musicResult.getResMsg());
                    this.activity.returnResult(result);
                    return;
                }

                MusicInfo musicInfo = musicResult.getMusicInfo();
                if (musicInfo != null) {
                    ret.setMusicInfo(musicInfo);
                }
            }

            // This path returns before the user query, so a verify-code policy gets no user info
            // and is not passed to the callback here.
            if (OrderPolicy.OrderType.verifyCode == ret.getOrderType()) {
                this.activity.handler
                        .post(new ViewRefreshRunnable(this));
                return;
            }

            // When checkUser is false, the policy reaches the callback without user info.
            if (this.checkUser) {
                try {
                    
                    // 查询用户信息, 未找到用户时按等级"0"处理
                    UserInfoResult userResult = CmmusicApi
                            .queryUserInfo(this.activity);

                    if (userResult != null) {
                        UserInfo userInfo;
                        if ("301001".equals(userResult.getResCode())) {
                            userInfo = new UserInfo();
                            userInfo.setMemLevel("0");
                        } else {
                            userInfo = userResult.getUserInfo();
                        }

                        ret.setUserInfo(userInfo);
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }

            // 返回正常的结果
            this.callback.setOrder(ret);
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback policy with only the order type set, to sms, so the callback still receives
            // a policy after any error.
            OrderPolicy ret = new OrderPolicy();
            ret.setOrderType(OrderPolicy.OrderType.sms);
            this.callback.setOrder(ret);
        } finally {
            this.activity.dismissProgress();
        }
    }

    final CMMusicActivity activity;
    private final boolean checkUser;
    private final boolean flag;
    private final String serviceId;
    private final OrderDetailView callback;
    private final OrderPolicy.ProductType orderType;
}
