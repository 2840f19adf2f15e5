/*
 * Payload for act 121 with opruser and eccode, both null until set.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class DaibanInfo_PrmIn {
      public String opruser;
      public String eccode;
}
