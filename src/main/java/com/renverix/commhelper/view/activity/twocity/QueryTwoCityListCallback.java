/*
 * Handles the reply to the opened two-city list query for a TwoCityActivity, writing into that
 * activity's fields and widgets. The progress dialog is dismissed first on every path. The JSON is
 * then parsed into ResQueryTwoCityCombo, and each data entry goes by product_id either to the
 * Fujian side (openedCities, fjOrderId) or to the other-province side (openedProvinces,
 * otherOrderId). Each non-empty list is shown through an ArrayAdapter that is bound once and only
 * refreshed afterwards. An unparsable reply or an error code ends in
 * TwoCityActivity.showOtherNotOpen, while an empty reply string changes nothing beyond closing the
 * dialog.
 */
package com.renverix.commhelper.view.activity.twocity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.json.util.JsonHelper;
import com.b.a.telecom.Logger;
import com.b.a.telecom.ResultListener;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.twocity.ResQueryTwoCityCombo;
import com.renverix.commhelper.bean.twocity.ResQueryTwoCityCombo_data;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.netmonitor.ViewInfo;

/** 获取两城一家列表 */
final class QueryTwoCityListCallback implements ResultListener {

    /**
     * The screen whose lists, order ids, adapters and views this callback fills.
     */
    final TwoCityActivity activity;

    QueryTwoCityListCallback(TwoCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String res) {
        activity.orderManager.dismissProgress(R.string.proDialog_QueryTwoCityList);
        if (!TextUtils.isEmpty(res)) {
            Logger.debug("NetUtils",
                    "获取已开通的两城一家列表的响应onResult====" + res);
            ResQueryTwoCityCombo resQueryTwoCityCombo = JsonHelper.parseObject(res,
                    ResQueryTwoCityCombo.class);
            // A null parse result or missing res envelope shows the not-open state. A present
            // envelope with null or empty data leaves the screen exactly as it was.
            if (resQueryTwoCityCombo != null && resQueryTwoCityCombo.res != null) {
                if (resQueryTwoCityCombo.res.data != null) {
                    Logger.info("NetUtils", "resQueryTwoCityCombo.res.data====" + resQueryTwoCityCombo.res.data.size());
                    if (resQueryTwoCityCombo.res.data.size() > 0) {
                        for (int i = 0; i < resQueryTwoCityCombo.res.data.size(); i++) {
                            ResQueryTwoCityCombo_data data = resQueryTwoCityCombo.res.data.get(i);
                            Logger.info("NetUtils", "data.product_id====" + data.product_id);
                            // Only the entry with this product_id counts as Fujian, and every
                            // other entry is treated as the other-province product. Two non-Fujian
                            // entries therefore overwrite each other, and the later one wins.
                            if (data.product_id.equals("9020480001")) {
                                /** 处理福建数据 */
                                int openSize = data.user_product_para_list.size();
                                Logger.info("NetUtils", "福建省=openSize===" + openSize);
                                if (openSize > 0) {
                                    /** 福建的订单号 */
                                    if (!TextUtils.isEmpty(data.subscription_id)) {
                                        // subscription_id must be a decimal number in long range,
                                        // otherwise Long.valueOf throws NumberFormatException out
                                        // of onResult. An empty id stores 0.
                                        activity.fjOrderId = Long.valueOf(data.subscription_id);
                                    } else {
                                        activity.fjOrderId = 0L;
                                    }
                                    // Cleared before refilling because the adapter wraps this same
                                    // list object, so the list must end up holding exactly this
                                    // entry's names.
                                    activity.openedCities.clear();
                                    for (int j = 0; j < openSize; j++) {
                                        activity.openedCities.add(data.user_product_para_list.get(j).para_value_name);
                                    }
                                } else {
                                    // An entry with no parameters stops the whole loop, so later
                                    // entries are never read. For example, with an empty Fujian
                                    // entry first and an other-province entry second,
                                    // openedProvinces keeps whatever it held before.
                                    break;
                                }
                            } else {
                                /** 处理其他省数据 */
                                int openSize = data.user_product_para_list.size();
                                Logger.info("NetUtils", "外省=openSize===" + openSize);
                                if (openSize > 0) {
                                    /** 外省订单号 */
                                    if (!TextUtils.isEmpty(data.subscription_id)) {
                                        activity.otherOrderId = Long.valueOf(data.subscription_id);
                                    } else {
                                        activity.otherOrderId = 0L;
                                    }
                                    activity.openedProvinces.clear();
                                    for (int j = 0; j < openSize; j++) {
                                        activity.openedProvinces.add(data.user_product_para_list.get(j).para_value_name);
                                    }
                                } else {
                                    break;
                                }
                            }
                        }

                        Logger.info("NetUtils", "listOpenFJ====" + activity.openedCities.size());
                        Logger.info("NetUtils", "listOpenOther====" + activity.openedProvinces.size());
                        // An empty list neither shows nor hides openLayout, so a section shown by
                        // an earlier reply stays visible.
                        if (!ListUtils.isEmpty(activity.openedCities)) {
                            if (activity.fjCityAdapter == null) {
                                // Created on the first non-empty reply around the activity's own
                                // list. Later replies only need notifyDataSetChanged after the
                                // list was cleared and refilled above.
                                activity.fjCityAdapter = new ArrayAdapter<String>(activity,
                                        R.layout.two_city_open_city_item, activity.openedCities);
                                activity.fjCityList.setAdapter(activity.fjCityAdapter);
                            } else {
                                activity.fjCityAdapter.notifyDataSetChanged();
                            }
                            activity.openLayout.setVisibility(View.VISIBLE);
                            // Runs after the adapter is bound or notified, so it sees the refilled
                            // list.
                            ViewInfo.setLvHeight(activity.fjCityList);
                        }

                        if (!ListUtils.isEmpty(activity.openedProvinces)) {
                            if (activity.otherCityAdapter == null) {
                                activity.otherCityAdapter = new ArrayAdapter<String>(activity,
                                        R.layout.two_city_open_city_item, activity.openedProvinces);
                                activity.otherCityList.setAdapter(activity.otherCityAdapter);
                            } else {
                                activity.otherCityAdapter.notifyDataSetChanged();
                            }
                            activity.openLayout.setVisibility(View.VISIBLE);
                            ViewInfo.setLvHeight(activity.otherCityList);
                        }
                    }
                }
            } else {
                TwoCityActivity.showOtherNotOpen(activity);
            }
        }
    }

    @Override
    public final void onErrorCode(int errorCode) {
        // The dialog closes here as well, so it never stays open after an error code, and any code
        // shows the not-open state.
        activity.orderManager.dismissProgress(R.string.proDialog_QueryTwoCityList);
        TwoCityActivity.showOtherNotOpen(activity);
        Logger.debug("NetUtils",
                "获取已开通的两城一家列表的响应onError============" + errorCode);
    }
}
