/*
 * Request parameters for a statistics upload: a device identifier, a phone field and a list of
 * statistics items.
 */
package com.renverix.commhelper.bean.statistics.req;

import com.renverix.commhelper.bean.statistics.StatisticasDataBean;

import java.util.ArrayList;

public class StatisticasUploadReqPrmIn {
    public String imei;
    public String fromtelphone;
    public ArrayList<StatisticasDataBean> items;
}
