package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupWorkTime_PrmOut;

public class GroupWorkTimeRes extends BaseResBean {
	public GroupWorkTime_PrmOut prmOut;
}
