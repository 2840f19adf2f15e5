/*
 * Envelope with act 121, the same act value that GroupWaitingMsgReq uses.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class DaibanInfoReq {
     public int version = 1;
     public int act = 121;
     public DaibanInfo_PrmIn prmIn = new DaibanInfo_PrmIn();
}
