/*
 * Sets and cancels a showing of a content item on the server through the shared ShowingManager,
 * and after a successful set runs a second call chosen by the target type. It also posts group
 * content and box changes. The constructor copies the stored account values into fields once. Each
 * public method then tests the network and the login flag before forwarding those values,
 * returning code 18 or 9 locally when a test fails. The server call always comes before the
 * type-based dispatch, so the dispatch only follows a set that the server accepted.
 */
package com.melvenia.control.logic;

import android.content.Context;

import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.bean.CaiXiangSetting;
import com.melvenia.control.dao.ShowingManager;
import com.melvenia.control.network.NetworkUtil;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.Setting;

import java.util.ArrayList;

public class CaiYinShowLogic {
    private ShowingManager caiYinSetupDao = null;
    String phoneNum = "";
    String password = "";
    String mode = "1";
    int serverAddress = 3;
    String clientid;
    String clientKey;
    String saveLogin = "0";
    Context mContext = null;

    /**
     * A missing setting leaves saveLogin at "0", so every public method here then answers code 9
     * without contacting the server.
     */
    public CaiYinShowLogic(Context mContext) {
        this.mContext = mContext;
        Setting.initSetting(mContext);
        caiYinSetupDao = ShowingManager.getInstance();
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
     * 彩音设置与解除接口
     */

    public ResultEntity setCaiYinShow(CRSProfile crsProfile, String dynamicCode, boolean isSet, String type, String name, String des, ArrayList<String> selectPhones) {
        ResultEntity result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                // Descriptions longer than 52 characters are cut to their first 52, so a
                // 60-character text sends only characters 0 to 51. Null or empty text is passed
                // through unchanged.
                String overLengthDes = des;
                if (des != null && !des.equals("") && des.length() > 52) {
                    overLengthDes = des.substring(0, 52);
                }
                if (isSet) {
                    // The first argument selects the action: "1" when isSet is true and "2" when
                    // cancelling. Every other argument is the same in both branches.
                    result = caiYinSetupDao.setShowing("1", phoneNum, password, crsProfile.getContentId(),
                            type, name, overLengthDes, selectPhones, mode, dynamicCode, serverAddress, mContext, clientid, clientKey);
                    // The local dispatch runs only after a successful set, and its result, when not
                    // null, replaces the server's result. Cancelling never dispatches.
                    if(result != null && result.isSuccessed()){
                        //设置成功后按类型分发
                        ResultEntity dispatchResult = dispatchCaiYinShow(crsProfile, selectPhones,name, type);
                        if (dispatchResult != null) {
                            result = dispatchResult;
                        }
                    }
                } else {
                    result = caiYinSetupDao.setShowing("2", phoneNum, password, crsProfile.getContentId(),
                            type, name, overLengthDes, selectPhones, mode, dynamicCode, serverAddress, mContext, clientid, clientKey);
                }
            } else {
                result = new ResultEntity(9, "未登录");
            }
        } else {
            result = new ResultEntity(18, "未连接网络");
        }

        return result;
    }

    /**
     * 彩音设置后按类型分发
     */
    private ResultEntity dispatchCaiYinShow(CRSProfile crsProfile, ArrayList<String> selectPhones,String name, String type) {
        // Picks the follow-up call from type. "1" goes to showFrequentContact and "2" to
        // showGroupToContacts, each only with a non-empty phone list. Any other type, null
        // included, goes to showToEveryone even when the list is null or empty. A type of "1" or
        // "2" with no phones returns null, which leaves the caller's server result in place.
        ResultEntity result = null;
        if(type != null && type.equals("1")){
            if (selectPhones != null && selectPhones.size() > 0) {
                result = caiYinSetupDao.showFrequentContact(phoneNum,password, crsProfile, selectPhones, name, type, mContext);
            }
        }else if(type != null && type.equals("2")){
            if (selectPhones != null && selectPhones.size() > 0) {
                result = caiYinSetupDao.showGroupToContacts(phoneNum, password, crsProfile, selectPhones, name, type, mContext);
            }
        } else {
            //其他类型
            result = caiYinSetupDao.showToEveryone(phoneNum, password, crsProfile, selectPhones, name, type, mContext);
        }

        return result;
    }

    /**
     * 设置分组内容
     */
    public ResultEntity postSetupContent(String groupID, ArrayList<String> contentList, String type, String num, String dynamicCode) {
        // Forwards groupID, contentList, type, num and dynamicCode with the stored account values.
        // The checks run in the order network, login flag, DAO, so the first failing one decides
        // the code.
        ResultEntity result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                // A null DAO reference yields code 8 before any request is made.
                if (caiYinSetupDao != null) {
                    result = caiYinSetupDao.postSetupContent2(phoneNum, password, mode, groupID, contentList, type, num, dynamicCode, serverAddress, mContext, clientid, clientKey);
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

    /**
     * 添加箱子
     */
    public ResultEntity postSetupBox(String sn, ArrayList<String> selectids, String add, String type, String dynamicCode) {
        // Same guard chain as postSetupContent; sn, selectids, add and type are passed to
        // postSetupBox2 unchanged, with no checks here.
        ResultEntity result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                if (caiYinSetupDao != null) {
                    result = caiYinSetupDao.postSetupBox2(phoneNum, password, mode, sn, selectids, add, type, dynamicCode, serverAddress, mContext, clientid, clientKey);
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
