/*
 * Holds monthly usage records and builds two chart arrays from them, one for GPRS flow and one for
 * WLAN flow and time. The arrays are not kept in step with data on their own, so
 * initializeGraphViewData must run after data is set and again after it changes.
 */
package com.renverix.commhelper.bean.netmonitor.res.paramObj;

import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.view.custom.graph.MonthItemView;

import java.util.ArrayList;

/**
 * 
  * @ClassName: UserProductMonth_PrmOut
  * @Description: 用户产品办理清单 月情况响应消息
  *
 */
public class UserProductMonth_PrmOut {
	
	public ArrayList<UserProductMonthData> data;
	
	//绘图Gprs需要的实体数据
	public MonthItemView.MonthData graphViewDataGprs[];
	//绘图wlan需要的实体数据
	public MonthItemView.MonthData graphViewDataWLAN[];
	
	public void initializeGraphViewData(){
		if (ListUtils.isEmpty(data)) {
			// An empty list leaves both arrays null, not empty.
			graphViewDataGprs = null;
			graphViewDataWLAN = null;
			return ;
		}
		
		int size = data.size();
		graphViewDataGprs = new MonthItemView.MonthData[size];
		graphViewDataWLAN = new MonthItemView.MonthData[size];
		
		for(int i=0 ;i< size ;i++){
			UserProductMonthData curData = data.get(i);
			graphViewDataGprs[i]=new MonthItemView.MonthData(curData.getFormatMonth(), i,curData.used_gprsFlow);
			graphViewDataWLAN[i]=new MonthItemView.MonthData(curData.getFormatMonth(), i, curData.used_wlanFlow,curData.used_wlanTime);
		}
	}
	
	
	
}
