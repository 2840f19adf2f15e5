/*
 * Extends BaseResponsePrmout with one img string field and no methods.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

/**
 * 查询LOGO应答包
 */
public class GroupLogo_PrmOut extends BaseResponsePrmout{
    public String img;
}
