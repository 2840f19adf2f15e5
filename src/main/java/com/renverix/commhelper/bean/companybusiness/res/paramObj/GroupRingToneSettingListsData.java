package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import java.util.ArrayList;

/**
 * 成员应答包
 */
public class GroupRingToneSettingListsData {
    //彩铃时段列表	    
    public ArrayList<RingBannerListsData> toneDetails;

    //时分秒 开始时间	
    public String startTime; 
    //时分秒 结束时间	
    public String endTime; 
    //播放时间	
    public String timeType; 

}
