/*
 * Behavior-record response extending BaseResBean, with a BehaviorRecordResult in prmOut that stays
 * null until assigned.
 */
package com.renverix.commhelper.bean.marketactivity.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.marketactivity.res.param.BehaviorRecordResult;

public class BehaviorRecordResp extends BaseResBean {
	public BehaviorRecordResult prmOut;
}
