package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

/**
 * 成员管理应答包
 */
public class GroupOrderMember_PrmOut extends BaseResponsePrmout{
}
