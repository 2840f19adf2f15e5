/*
 * Envelope with version 1, act 212 and a fresh prmIn.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class DaibanMemberSeqnoReq {
      public int version = 1;
      public int act = 212;
      public DaibanMemberSeqno_PrmIn prmIn = new DaibanMemberSeqno_PrmIn();
}
