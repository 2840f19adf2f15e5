/*
 * Adds a single string, cycount, to the fields inherited from BaseResponsePrmout.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

/**
 * 彩应：彩应播放次数
 */
public class GroupCaiyingPlayTimes_PrmOut extends BaseResponsePrmout{
    public String cycount; 
}
