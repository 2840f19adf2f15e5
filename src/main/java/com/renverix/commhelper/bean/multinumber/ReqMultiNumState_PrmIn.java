/*
 * Query parameter carrying only the major number, as a string.
 */
package com.renverix.commhelper.bean.multinumber;

public class ReqMultiNumState_PrmIn
{

    /**
     * 主号
     */
    public String majorNumber;
}
