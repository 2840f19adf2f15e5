/*
 * Response body extending BaseResBeanAppSDK with one success flag, which is false by default.
 */
package com.renverix.commhelper.bean.multinumber;

import com.renverix.commhelper.bean.BaseResBeanAppSDK;

public class ResMultiNumOpenMultiNum_res extends BaseResBeanAppSDK
{

    /**
     * 是否成功
     */
    public boolean isSuccess;

}
