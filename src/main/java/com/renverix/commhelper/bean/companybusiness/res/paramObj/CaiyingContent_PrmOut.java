package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

/**
 *彩应：成员管理_彩应内容查询
 */
public class CaiyingContent_PrmOut extends BaseResponsePrmout{
}
