/*
 * A response bean whose public prmOut field holds the DaibanMemberSeqno_PrmOut payload, null until
 * set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.DaibanMemberSeqno_PrmOut;

public class DaibanMemberSeqnoRes extends BaseResBean {
	public DaibanMemberSeqno_PrmOut prmOut;
}
