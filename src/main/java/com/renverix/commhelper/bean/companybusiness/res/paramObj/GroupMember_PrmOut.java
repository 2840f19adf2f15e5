package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

import java.util.ArrayList;

/**
 * 成员管理应答包
 */
public class GroupMember_PrmOut extends BaseResponsePrmout{
	//成员管理内容块参数
    public ArrayList<GroupMemberInfoData> orderlist = new ArrayList<GroupMemberInfoData>();
}
