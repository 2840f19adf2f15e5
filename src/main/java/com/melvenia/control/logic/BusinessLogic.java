/*
 * Wraps two tariff-package calls, a query and an order, in one guard chain before passing them to
 * the shared ServiceDao instance. The constructor reads the stored CaiXiangSetting once and copies
 * the phone number, password, client id and key, login flag, mode and server address into fields
 * that both calls forward. Each public method checks the network, then the login flag, then the
 * DAO reference. When a check fails, it returns a locally built result with code 18, 9 or 8
 * instead of contacting the server.
 */
package com.melvenia.control.logic;

import android.content.Context;

import com.melvenia.control.bean.BusinessPackageResult;
import com.melvenia.control.bean.CaiXiangSetting;
import com.melvenia.control.dao.ServiceDao;
import com.melvenia.control.network.NetworkUtil;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;
import com.melvenia.control.util.client.Setting;

public class BusinessLogic {
    private ServiceDao businessDao = null;
    String phoneNum = "";
    String password = "";
    String mode = "1";
    boolean isLocal = false;
    int serverAddress = 3;
    String clientid;
    String clientKey;
    String saveLogin = "0";
    Context mContext = null;

    /**
     * Values are copied once here, so a later change to the stored settings, such as a login,
     * reaches only instances created afterwards. When no setting exists the field defaults stay,
     * leaving saveLogin at "0", so both calls then return code 9.
     */
    public BusinessLogic(Context mContext) {
        this.mContext = mContext;
        Setting.initSetting(mContext);
        businessDao = ServiceDao.getInstance();
        CaiXiangSettingManager caiXiangSettingManager = new CaiXiangSettingManager(mContext);
        CaiXiangSetting caiXiangSetting = caiXiangSettingManager.getCaiXiangSetting();
        if (caiXiangSetting != null) {
            phoneNum = caiXiangSetting.getPhone_num();
            password = caiXiangSetting.getPassword();
            clientid = caiXiangSetting.getClientid();
            clientKey = caiXiangSetting.getClientKey();
            saveLogin = caiXiangSetting.getSavelogin();
            mode = caiXiangSetting.getMode();
            serverAddress = Integer.valueOf(caiXiangSetting.getServerAddress());
        }
    }

    /**
     * 套餐下资费包查询
     **/
    public ResultUtil<BusinessPackageResult> getProductInfo(String contentid) {
        ResultUtil<BusinessPackageResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            // Only the exact value "1" passes, and the null test keeps a null flag from throwing.
            // Because the network is checked first, an offline, logged-out user gets code 18, not
            // 9.
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                if (businessDao != null) {
                    result = businessDao.getProductInfo2(phoneNum, password, mode, contentid, serverAddress, mContext, clientid, clientKey);
                } else {
                    result = new ResultUtil<BusinessPackageResult>(8, "未知异常", null);
                }
            } else {
                result = new ResultUtil<BusinessPackageResult>(9, "未登录", null);
            }
        } else {
            result = new ResultUtil<BusinessPackageResult>(18, "未连接网络", null);
        }
        return result;
    }
    /** 资费下单接口*/
    public ResultEntity postProductInfo(String contentid, String productid, String productidserial) {
        // Same guard order as getProductInfo; contentid, productid and productidserial are
        // forwarded unchanged, with no checks here.
        ResultEntity result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                if (businessDao != null) {
                    result = businessDao.postProductInfo2(phoneNum, password, contentid, productid, productidserial, mode, serverAddress, mContext, clientid, clientKey);
                } else {
                    result = new ResultEntity(8, "未知异常");
                }
            } else {
                result = new ResultEntity(9, "未登录");
            }
        } else {
            result = new ResultEntity(18, "未连接网络");

        }
        return result;
    }
}
