/*
 * Request bean for a major-number query: act is set to 30 after super(), and prmIn starts as a
 * new, empty parameter object.
 */
package com.renverix.commhelper.bean.multinumber;

import com.renverix.commhelper.bean.BaseReqBean;

public class ReqMultiNumState_Bean extends BaseReqBean
{

    /**
     * 入参参数
     */
    public ReqMultiNumState_PrmIn prmIn;

    public ReqMultiNumState_Bean()
    {
        super();

        this.act = 30;
        this.prmIn = new ReqMultiNumState_PrmIn();
    }

}
