/*
 * Refreshes the logged-in user's home data and tells a HomeDataListener what finished by step
 * number. loadAll starts the ringtone check, the balance query through BossApi with
 * BalanceCallback, the integral request and two product loads. Replies come back in onSuccess and
 * onError, are told apart by request type or result class, and are stored here or in the UserData
 * singleton. Some replies chain a second request. Replies that feed the full refresh call
 * onTaskDone, which reports step 0 once three have finished; abortLoading drops the results and
 * resets that count.
 */
package com.renverix.commhelper.business;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.b.a.telecom.BossApi;
import com.b.a.telecom.ResultListener;
import com.renverix.commhelper.bean.RingBean;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.bean.colorprint.Response.CurCyResponse;
import com.renverix.commhelper.bean.colorprint.Response.GetCyInfoResponse;
import com.renverix.commhelper.bean.integralhall.res.GetHomeInfoRes;
import com.renverix.commhelper.bean.multinumber.ResMultiNumState_Bean;
import com.renverix.commhelper.bean.multinumber.ResMultiNumState_MinorInfo;
import com.renverix.commhelper.bean.netmonitor.res.UserBaseSumProductRes;
import com.renverix.commhelper.bean.netmonitor.res.UserProductRes;
import com.renverix.commhelper.bean.nickname.NickNameResp_Bean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.AllSetToneRespBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingRespon;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SceneUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.ringtone.RingUtil;
import com.renverix.commhelper.view.activity.integralhall.request.IntegralHallApi;

import java.util.List;

/**
 * @ClassName: HomeDataPresenter
 */
public final class HomeDataPresenter implements BusinessHttp.ResultCallback {

    private Activity activity;

    private RingtoneService printLoader;
    private ColorPrintRequester ringtoneLoader;
    HomeDataListener listener;
    /**
     * Tasks finished since the last step 0. onTaskDone changes it under this object's lock, and
     * abortLoading resets it.
     */
    private int pendingCount;
    /**
     * When true, the current print reply reports step 6 instead of counting a task. It is cleared
     * after that use, on step 0 and on abort.
     */
    private boolean waitingPrint;

    // 数据代理
    UserData userData = UserData.getInstance();

    private CyCurBean curPrint = null;
    private RingBean ringBean = null;
    /**
     * Stays zero until an integral reply with a non-empty value arrives.
     */
    private int integral = 0;;
    private List<ResMultiNumState_MinorInfo> minorInfos = null;

    private NetProductService billPresenter;
    private OneKeyLoginManager orderLoader;

    private IntegralHallApi integralHallPresenter;

    public HomeDataPresenter(Activity activity, HomeDataListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.pendingCount = 0;
        this.waitingPrint = false;
        billPresenter = new NetProductService(activity);
    }

    public final int getIntegral() {
        return integral;
    }

    /**
     * Clears only integral, minor numbers and the current print. Unlike abortLoading, it keeps the
     * ring result, the task count and the flag, and reports no step.
     */
    public final void reset() {
        this.integral = 0;
        this.minorInfos = null;
        this.curPrint = null;
    }

    /**
     * Step codes used in this document: 0 refresh done, 1 balance, 2 nickname, 3 group list, 4
     * group messages, 5 aborted, 6 current print, 9 integral, 10 flow products, 11 product sums,
     * 12 company functions.
     */
    public interface HomeDataListener {
        public void onStep(int step);
    }

    //===========================================================
    // progress
    //===========================================================

    // 三项任务都完成后通知刷新完成
    final synchronized void onTaskDone() {
        // The third call completes the refresh. With pendingCount at 2, the increment gives 3, so
        // the count and waitingPrint reset and step 0 goes out. The method lock keeps concurrent
        // increments from being lost.
        if (++this.pendingCount >= 3) {
            this.waitingPrint = false;
            this.pendingCount = 0;
            this.listener.onStep(0);
        }
    }

    public final void loadAll() {
        String phoneNumber = PhoneInfoUtils.getLoginPhoneNum();
        // load user info
        queryRingOrder("0", "");
        // A new BossApi is made on each refresh; BalanceCallback reports step 1 and counts the
        // balance as one task.
        BossApi bossApi = new BossApi(activity);
        ResultListener callback = new BalanceCallback(this);
        bossApi.queryMsisdnStatus(phoneNumber, callback);
        // 请求积分
        if (integralHallPresenter == null) {
            // Created on the first refresh and reused by later ones.
            integralHallPresenter = new IntegralHallApi(activity);
        }
        integralHallPresenter.requestHomeInfo(false);
        // 加载用户所有基础套餐与流量套餐与资费
        billPresenter.loadUserProducts(PhoneInfoUtils.getLoginPhoneNum(), true);
        UserData.getInstance().getUserSumInfoList();
        // The product replies report steps 10 and 11 and never count toward step 0.
        billPresenter.loadUserSumProduct(PhoneInfoUtils.getLoginPhoneNum());
    }

    public final void abortLoading() {
        this.minorInfos = null;
        this.ringBean = null;
        this.integral = 0;
        this.curPrint = null;
        // Any replies still in flight after this start a fresh count from zero. Step 5 tells the
        // listener that loading was dropped.
        this.pendingCount = 0;
        this.waitingPrint = false;
        this.listener.onStep(5);
    }

    public final void queryRingOrder(String functionId, String iccid) {
        if (printLoader == null) {
            // Created lazily on the first check and reused afterwards.
            printLoader = new RingtoneService(activity);
        }
        printLoader.checkOpenSilently(PhoneInfoUtils.getLoginPhoneNum());
    }

    @Override
    public final void onSuccess(BusinessRequest request, Object responseBean) {
        // Typed replies are switched on reqTypeInt. All others fall into default, where they are
        // matched by result class through independent checks.
        int reqType = request.reqTypeInt;

        Class<?> clazz = request.classResult;
        switch (reqType) {
         case 4:
            // 查询用户是否已开通彩铃，开通为0，未开通为2
                if (responseBean instanceof RingRespon) {
                    RingRespon respon = (RingRespon) responseBean;
                    // Return value "1" marks the ringtone open ("0" in UserData) and chains
                    // queryAllSetting without counting a task. Any other value stores "2" and
                    // counts the task. A failed reply also counts, but a reply of another class
                    // counts nothing.
                    if (respon.isSuccess()) {
                        String areaCode = respon.getReturnValue();
                        if ("1".equals(areaCode)) {
                            userData.setOperate_ringtone("0");
                            Log.e("开通彩铃了", "现在马上获取彩铃");
                            printLoader.queryAllSetting(false,PhoneInfoUtils.getLoginPhoneNum());
                        } else {
                            Log.e("未开通彩铃", "====================" );
                            userData.setOperate_ringtone("2");
                            onTaskDone();
                        }
                    } else {
                        onTaskDone();
                    }
                } 
                break;
         
            case 201:// 查询用户是否已开通彩印，开通为0，未开通为2
                {
                // The reply is cast without a type check. Only a successful reply is handled; a
                // failed one counts no task.
                GetCyInfoResponse cyOrderRes = (GetCyInfoResponse) responseBean;
                if (cyOrderRes.isSuccess()) {
                    UserData userData = UserData.getInstance();
                    Log.e("已开通，马上查询当前彩彩印", "====================" );
                    // isOrder "1" stores print state "0" and chains the current print query,
                    // leaving the count to that query. ringtoneLoader is created on first use.
                    if ("1".equals(cyOrderRes.getItems().getIsOrder())) {
                        userData.setOperate_print("0"); 
                        if (ringtoneLoader == null) {
                            ringtoneLoader = new ColorPrintRequester(activity);
                        }
                        ringtoneLoader.queryCurrentCy(PhoneInfoUtils.getLoginPhoneNum());
                    } else {
                        Log.e("未开通彩印", "====================" );
                        userData.setOperate_print("2");
                        onTaskDone();
                    }
                }
                }
                break;
            case 10:
                if (responseBean instanceof AllSetToneRespBean) {
                    AllSetToneRespBean rs = (AllSetToneRespBean) responseBean;
                    // Handles the ring setting reply. On success it builds a RingBean and forces
                    // it open; the task is counted whether or not the reply succeeded.
                    if (rs.isSuccess()) {
                        Log.e("获取彩铃成功", "====================" );
                        this.ringBean = RingUtil.getRingBeanBySetTone(rs);
                        if (null != this.ringBean && !this.ringBean.isOpen()) this.ringBean.setOpen(true);
                    }
                }
                onTaskDone();
                break;
             
            case 205:
                if (responseBean instanceof CurCyResponse) {
                CurCyResponse curCyRes = (CurCyResponse) responseBean;
                LogUtils.d("huhui", "onSuccess()===" + curCyRes.getResult());
                // Success stores the global play print and marks the print open. Result "300011"
                // marks it not open. Other failures leave the state as it was.
                if (curCyRes.isSuccess()) {
                    Log.e("获取彩印成功", "====================" );
                    this.curPrint = SceneUtil.selGlobalPlayPrint(curCyRes);
                    UserData userData = UserData.getInstance();
                    userData.setOperate_print("0");
                } else if ("300011".equals(curCyRes.getResult())) {
                    UserData userData = UserData.getInstance();
                    userData.setOperate_print("2");
                }
                // Reports step 6 for a print query made while waitingPrint is set; otherwise it
                // counts the print task.
                if (this.waitingPrint) {
                    this.waitingPrint = false;
                    this.listener.onStep(6);
                } else {
                    onTaskDone();
                }
            }
                break;
          
              default: 
                  // 请求昵称成功
                  if (NickNameResp_Bean.class.equals(request.classResult)) {
                      NickNameResp_Bean response = (NickNameResp_Bean) responseBean;
                      Log.e("请求昵称成功", "====================" );
                      // The nickname is stored only when non-empty, but step 2 is reported for any
                      // reply of this class.
                      if (response != null && response.prmOut != null && !TextUtils.isEmpty(response.prmOut.nickname)){
                          UserData.getInstance().setUserNickName(response.prmOut.nickname);
                      }
                      this.listener.onStep(2);
                  }
                  
                 if (ResMultiNumState_Bean.class == clazz) {
                     Log.e("请求副号成功", "====================" );
                     ResMultiNumState_Bean responseResult = (ResMultiNumState_Bean) responseBean;
                     int minor_count = 0;
                     // A missing reply, prmOut or count gives zero, and a non-numeric count makes
                     // Integer.valueOf throw. Minor info is kept only for a count above zero: "2"
                     // stores the list, while "0" leaves minorInfos as it was.
                     if (responseResult == null || responseResult.prmOut == null || responseResult.prmOut.getMinorCount() == null) {
                         minor_count = 0;
                     } else {
                         minor_count = Integer.valueOf(responseResult.prmOut.getMinorCount());
                     }
                     @SuppressWarnings("unused")
                     boolean isOpen = responseResult != null && responseResult.prmOut != null
                             && "0".equals(responseResult.prmOut.getResult());
                     if (minor_count > 0) {
                         minorInfos = responseResult.prmOut.getMinorInfo();
                     }
                     onTaskDone();
     
                 }
                 
                 // 请求积分成功
                 if (request.classResult == GetHomeInfoRes.class) {
                     GetHomeInfoRes response = (GetHomeInfoRes) responseBean;
                     // A missing or empty integral keeps the old value, and a non-numeric one
                     // makes parseInt throw. Step 9 follows unless parsing threw.
                     if (response.prmOut != null && response.prmOut.integral != null && !response.prmOut.integral.equals("")) {
                         this.integral = Integer.parseInt(response.prmOut.integral);
                         Log.e("请求积分成功", "====================" );
                     }
                     this.listener.onStep(9);
                 }
                 
                 if (UserProductRes.class.equals(request.classResult)) {
                     UserProductRes pwf = (UserProductRes) responseBean;
                     // Only a reply with items replaces the stored flow product, so an empty reply
                     // keeps the previous one. Step 10 follows either way.
                     if (pwf.prmOut != null && !ListUtils.isEmpty(pwf.prmOut.items))
                         UserData.getInstance().setUserFlowProduct(pwf);
                     listener.onStep(10);
                 }
                 
                 if (UserBaseSumProductRes.class.equals(request.classResult)) {
                 UserBaseSumProductRes nf = (UserBaseSumProductRes) responseBean;
                 // Reads prmOut.data.suminfo_Item, so data must be present whenever prmOut is.
                 // Step 11 follows either way.
                 if (nf.prmOut != null && !ListUtils.isEmpty(nf.prmOut.data.suminfo_Item))
                     UserData.getInstance().setUserSumInfo(nf);
                 listener.onStep(11);
                 }
                 

                break;
        }
    }

    @Override
    public final void onPreExecute(BusinessRequest request) {
    }

    @Override
    public final void onError(BusinessRequest request, Object errorMsg) {
        Log.e("onErroronErroronError", "onErroronErroronErroronError" );

        // A failed task request counts as a finished task so the refresh can still reach three.
        // Integral and product requests are not tasks and count nothing.
        Class<?> clazz = request.classResult;
        if (clazz == GetHomeInfoRes.class || clazz == UserProductRes.class
                || clazz == UserBaseSumProductRes.class) {
            return;
        }
        this.onTaskDone();
    }
}
