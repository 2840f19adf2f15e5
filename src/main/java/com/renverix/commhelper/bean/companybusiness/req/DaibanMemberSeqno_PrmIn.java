/*
 * Payload for act 212 carrying message, status and seqno strings, all unset at first.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class DaibanMemberSeqno_PrmIn {
      public String message;
      public String status;
      public String seqno;
}
