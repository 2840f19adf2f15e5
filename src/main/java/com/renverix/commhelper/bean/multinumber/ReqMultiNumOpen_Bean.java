/*
 * Request bean: act is set to 33 after super(), and prmIn starts as a new, empty ReqMultiNum.
 */
package com.renverix.commhelper.bean.multinumber;

import com.renverix.commhelper.bean.BaseReqBean;

public class ReqMultiNumOpen_Bean extends BaseReqBean
{

    /**
     * 入参参数
     */
    public ReqMultiNum prmIn;

    public ReqMultiNumOpen_Bean()
    {
        super();

        this.act = 33;
        this.prmIn = new ReqMultiNum();
    }

}
