/*
 * Adds one count string to BaseResponsePrmout; nothing here parses it as a number.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

/**
 * 集团人数
 */
public class GroupPersonCount_PrmOut extends BaseResponsePrmout{
    public String count; 
}
