/*
 * Constructor sets the inherited act to 35, and prmIn is created eagerly.
 */
package com.renverix.commhelper.bean.prinofen;

import com.renverix.commhelper.bean.BaseReqBean;

public class AddPrinofenReq_Bean extends BaseReqBean {
    public AddPrinofenReq_Bean() {
        this.act = 35;
    }

    public AddPrinofenReq_PrmIn prmIn = new AddPrinofenReq_PrmIn();

}
