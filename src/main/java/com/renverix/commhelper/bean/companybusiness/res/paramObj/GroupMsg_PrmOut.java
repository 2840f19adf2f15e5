package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

import java.util.ArrayList;

/**
 * 集团客户资料查询 返回包
 */
public class GroupMsg_PrmOut extends BaseResponsePrmout{
    /**
     *渠道
     */
    public int enableE_channel; 
    
    /**
     * 集团客户全称
     */
    public String ecname; 
    
    /**
     * 机构描述
     */
    public String ecDesc; 
    
    /**
     * 集团经理姓名
     */
    public String ecmanager_name; 
    
    /**
     * 集团电话号码
     */
    public String ecmanager_num; 
    
    /**
     * 管理人员电话号码
     */
    public String ecmanaget_phone; 
    
    /**
     * 管理员电话
     */
    public String ecadmin_phone; 
    
    /**
     * 默认付费账号
     */
    public String paymsisdn;
    //关键号列表
    public ArrayList<GroupMsgData> keymembers = new ArrayList<GroupMsgData>();
}
