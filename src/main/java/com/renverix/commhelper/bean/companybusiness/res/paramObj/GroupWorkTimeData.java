package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 成员应答包
 */
public class GroupWorkTimeData {
	//时分秒 开始时间	
    public String starttime; 
    
    //时分秒 结束时间	
    public String endtime;

}
