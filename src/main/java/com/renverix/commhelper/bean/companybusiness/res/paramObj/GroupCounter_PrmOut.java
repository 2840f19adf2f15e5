package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import java.util.ArrayList;

/**
 *集团付费柜台查询 应答包
 *
 */
public class GroupCounter_PrmOut {
	//柜台列表
    public ArrayList<GroupCounterInfoData> managerobjlist = new ArrayList<GroupCounterInfoData>();
}
