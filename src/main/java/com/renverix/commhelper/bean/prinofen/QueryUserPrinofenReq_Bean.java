/*
 * Constructor sets the inherited act to 34, and prmIn is created eagerly, so callers can add
 * entries to prmIn.mobiles right away.
 */
package com.renverix.commhelper.bean.prinofen;

import com.renverix.commhelper.bean.BaseReqBean;

public class QueryUserPrinofenReq_Bean extends BaseReqBean {
    public QueryUserPrinofenReq_Bean() {
        this.act = 34;
    }

    public QueryUserPrinofenReq_PrmIn prmIn = new QueryUserPrinofenReq_PrmIn();

}
