/*
 * Response bean extending BaseResBean, whose result sits in prmOut as a ResMultiNumState_PrmOut.
 */
package com.renverix.commhelper.bean.multinumber;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 用户多号状态查询返回类
 *
 */
@SuppressWarnings("serial")
public class ResMultiNumState_Bean extends BaseResBean
{
    public ResMultiNumState_PrmOut prmOut;
}
