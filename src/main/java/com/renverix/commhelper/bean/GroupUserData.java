/*
 * Lazily created shared object that caches a group user's bill history per phone number and month
 * in SharedPreferences. setGroupBillHistoryAndMonth turns the response into JSON with fastjson and
 * stores it only when it contains bills; getGroupBillHistoryByMonth reads it back and returns null
 * when the entry is missing, cannot be parsed or has no bills. Both use the preferences file
 * number + "_groupbill" and the key "PARAM_GROUP_BillHistory" + the month string.
 */
package com.renverix.commhelper.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.companybusiness.res.BillHistoryQueryRes;
import com.renverix.commhelper.util.sms.SharePreferencesOper;

/**
 *		集团员工账单信息处理
 */
public class GroupUserData {

    private static GroupUserData instance = null;

    public GroupUserData() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; the public
     * constructor still lets other code make separate instances.
     */
    public static GroupUserData getInstance() {
        if (instance == null) {
            instance = new GroupUserData();
        }
        return instance;
    }

    /************************************** 集团公务账单部分 ************************************************/

    private final String PARAM_Group_BillHistory = "PARAM_GROUP_BillHistory"; // 集团用户历史账单

    /**
     * 保存账单信息
     *
     * @param number 号码
     * @param dateString 月份
     * @param history 账单
     */
    public void setGroupBillHistoryAndMonth(String number, String dateString, BillHistoryQueryRes history) {
        try {
            String result = JSON.toJSONString(history);
            // A month with no bills writes nothing, so any entry stored earlier for that number
            // and month is kept; a null history or bill list throws here and is only printed.
            if (history.prmOut != null && history.prmOut.bills.size() > 0) {
                SharePreferencesOper.putSPValue(CommHelperApp.appContext, number + "_groupbill", 2, PARAM_Group_BillHistory + dateString,
                        result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据月份获取账单信息
     *
     * @param number 号码
     * @param dateString 月份
     * @return 账单，无数据时为null
     */
    public BillHistoryQueryRes getGroupBillHistoryByMonth(String number, String dateString) {
        // For number N and month M this reads the key "PARAM_GROUP_BillHistoryM" from the file
        // "N_groupbill", with "" when the key is missing.
        String str = SharePreferencesOper.getSPValue(CommHelperApp.appContext, number + "_groupbill", 2, PARAM_Group_BillHistory
                + dateString, "");
        BillHistoryQueryRes result = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                result = JSON.parseObject(str, BillHistoryQueryRes.class);
                // A stored entry without bills is treated like a missing one, matching the rule
                // used when saving.
                if (result.prmOut == null || result.prmOut.bills.size() == 0) {
                    result = null;
                }
            } catch (Exception e) {
                // A stored string that fastjson cannot parse gives null rather than throwing to
                // the caller.
                return null;
            }
        }
        return result;
    }
}
