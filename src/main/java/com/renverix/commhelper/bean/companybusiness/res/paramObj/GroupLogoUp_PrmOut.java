/*
 * Adds an img string to the fields inherited from BaseResponsePrmout.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

/**
 * 修改LOGO应答包
 */
public class GroupLogoUp_PrmOut extends BaseResponsePrmout{
    public String img;
}
