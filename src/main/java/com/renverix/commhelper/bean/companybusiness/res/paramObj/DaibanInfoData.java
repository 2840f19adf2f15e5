package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 待办信息
 */
public class DaibanInfoData {
	//类型 1类型待办流水 2近30日待办
    public String type; 
    // 列表序列号
    public String seqno; 
    //标题
    public String title;
    //内容
    public String msg;
    //日期
    public String createtime;
    
}
