/*
 * Response body extending BaseResBeanAppSDK, with the minor-number list under data.
 */
package com.renverix.commhelper.bean.multinumber;

import com.renverix.commhelper.bean.BaseResBeanAppSDK;

public class ResMultiNumChooseNum_res extends BaseResBeanAppSDK
{

    /**
     * 靓号数据
     */
    public ResMultiNumChooseNum_date data;

}
