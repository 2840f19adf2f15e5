/*
 * Request parameters naming a major number, a minor number and a mode string.
 */
package com.renverix.commhelper.bean.multinumber;

public class ReqMultiNum
{

    /**
     * 主号
     */
    public String majorNumber;

    /**
     * 副号
     */
    public String minorNumber;

    /**
     * 开通或更改的模式
     */
    public String timeStartegy;
}
