/*
 * Wrapper whose single res field holds the open-result response.
 */
package com.renverix.commhelper.bean.multinumber;

public class ResMultiNumOpenMultiNum
{
    /**
     * 返回的参数集合
     */
    public ResMultiNumOpenMultiNum_res res;
}
