/*
 * Wrapper whose single res field holds the number-choice response.
 */
package com.renverix.commhelper.bean.multinumber;

public class ResMultiNumChooseNum
{
    /**
     * 返回的参数集合
     */
    public ResMultiNumChooseNum_res res;
}
