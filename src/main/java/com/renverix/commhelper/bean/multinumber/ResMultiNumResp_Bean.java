/*
 * Response bean extending BaseResBean, whose prmOut carries a numeric code and a description.
 */
package com.renverix.commhelper.bean.multinumber;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 用于多号失败返回解析类
 *
 */
@SuppressWarnings("serial")
public class ResMultiNumResp_Bean extends BaseResBean
{
    public ResMultiNumResp_PrmOut prmOut;
}
