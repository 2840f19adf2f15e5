/*
 * Request bean: act is set to 30 after super(), and prmIn starts as a new, empty ReqMultiNum.
 */
package com.renverix.commhelper.bean.multinumber;

import com.renverix.commhelper.bean.BaseReqBean;

public class ReqMultiNumSMS_Bean extends BaseReqBean
{

    /**
     * 入参参数
     */
    public ReqMultiNum prmIn;

    public ReqMultiNumSMS_Bean()
    {
        super();

        this.act = 30;
        this.prmIn = new ReqMultiNum();
    }

}
